/*
 * Shows a draggable floating ball as a PopupWindow over an Activity's content, and keeps one
 * shared instance of it. startFloatView removes any earlier ball, inflates and shows a new one,
 * and starts a 100 ms countdown that shrinks the ball into a side icon after about three seconds.
 * mHandler is handed to FloatViewOntouch and reacts to codes 1001–1004. These codes restore the
 * full icon, record the left or right side, or stop the countdown, and each restore or side change
 * restarts it. A click on the ball opens UserCenterDialog.
 */
package com.game.sdk.floatview;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.game.sdk.dialog.UserCenterDialog;
import com.game.sdk.util.LiulianUtil;
import com.game.sdk.util.RUtil;

import java.util.Timer;
import java.util.TimerTask;

public class FloatView extends PopupWindow {
	private Activity mContext;
	private View mParentView, mFloatLayout;
	private ImageButton mFloatView;
	/**
	 * Picks the right-hand small icon and offset when shrinking, and the right-edge position when
	 * the full icon is restored.
	 */
	private boolean isPopInRight = false;// 是否靠右边
	private Timer mTimer;
	/**
	 * Counts ticks since the last start. It is written on the timer thread and reset to 0 by
	 * startTimer and cancelTimer.
	 */
	private int mCnt;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1001:// 恢复正常图标
				// Runs on the UI thread. When docked right, x is screen width minus content width,
				// so the right edge meets the screen edge. The -1, -1 arguments keep the current
				// size.
				mContext.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mFloatView.setBackgroundResource(
								RUtil.getRInfo(mContext, "llhy_float_logo", "drawable"));
						if (isPopInRight) {
							FloatView.this.update(
									LiulianUtil.getScreenWidth(mContext) - getContentView().getWidth(),
									FloatViewOntouch.getInstance().mScreenY, -1, -1);
						}
					}
				});
				FloatViewOntouch.getInstance().setIsFloatSmall(false);
				startTimer();
				break;
			case 1002:// 靠右
				isPopInRight = true;
				startTimer();
				break;
			case 1003:// 靠左
				isPopInRight = false;
				startTimer();
				break;
			case 1004:// 停止计时
				cancelTimer();
				break;
			default:
				break;
			}
		}
	};
	private static FloatView mInstance;
	/**
	 * Stays true only until the first startTimer call on this singleton, so only that call skips
	 * isStartTimer(true).
	 */
	private boolean mIsFirLogin = true;



	public static FloatView getInstance() {
		if (mInstance == null) {
			mInstance = new FloatView();
		}
		return mInstance;
	}

	/**
	 * mContext must be set before initView reads it. onDestroyFloatView runs first so an earlier
	 * popup and its timer don't keep running beside the new ones.
	 */
	public void startFloatView(Activity context) {
		this.mContext = context;
		onDestroyFloatView();
		initView();
		startTimer();
	}

	/**
	 * 初始化浮点
	 */
	private void initView() {
		mFloatLayout = LayoutInflater.from(mContext)
				.inflate(RUtil.getRInfo(mContext, "llhy_floatwindow", "layout"), null, false);
		mFloatView = mFloatLayout
				.findViewById(RUtil.getRInfo(mContext, "llhy_img_floatwindows", "id"));

		// The first child of the decor view is the anchor passed to showAtLocation.
		mParentView = ((ViewGroup) mContext.getWindow().getDecorView()).getChildAt(0);

		int navigationBarHeight = mFloatView.getHeight();       //这里获取高度有误，不过浮点没有高度照样能显示出来
		FloatViewOntouch.getInstance().setTwFloatViewOntouch(mContext, mHandler, this, navigationBarHeight);
		mFloatView.setOnTouchListener(FloatViewOntouch.getInstance());
		mFloatView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new UserCenterDialog().show(mContext.getFragmentManager(), "userCenterDialog");
			}
		});

		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(mFloatLayout);

		// On API 23 and lower the window uses left gravity at offset 0,0. Above that it is placed
		// top-left with y at half the screen height.
		if (mParentView != null || !isShowing()) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
				showAtLocation(mParentView, Gravity.LEFT, 0, 0);
			} else {
				showAtLocation(mParentView, Gravity.LEFT | Gravity.TOP,
						0, LiulianUtil.getScreenHeight(mContext) / 2);
			}
		}
	}

	//开始定时器，100ms计数
	private void startTimer() {
		FloatViewOntouch.getInstance().setIsFloatSmall(false);
		mCnt = 0;
		if (null != mTimer) {
			mTimer.cancel();
		}
		// 首次启动时不调用isStartTimer，之后每次都调用
		if(!mIsFirLogin){
			FloatViewOntouch.getInstance().isStartTimer(true);
		}else {
			mIsFirLogin = false;
		}

		// The local copy lets the task cancel the Timer that scheduled it.
		final Timer timer = mTimer = new Timer();
		mTimer.schedule(new TimerTask() {
			public void run() {
				mCnt++;
				// The first run fires at 0 ms, so mCnt reaches 28 at about 2.7 s and 30 at about
				// 2.9 s.
				if (mCnt == 28) {
					FloatViewOntouch.getInstance().setIsFloatSmall(true);
				}
				if (mCnt >= 30) {
					//停留三秒后浮点球变小并靠边
					FloatViewOntouch.getInstance().setIsFloatSmall(true);
					// The TimerTask runs on the Timer's thread, so the icon and position changes
					// are posted to the view's UI thread.
					mFloatView.post(new Runnable() {
						@Override
						public void run() {
							if (isPopInRight) {
								getContentView().measure(0, 0);
								//设置靠右的小图标
								mFloatView.setBackgroundResource(RUtil.getRInfo(mContext, "llhy_float_logo_small_right", "drawable"));
								// Integer arithmetic, left to right: a content width of 162 gives
								// 162*80/162/2 = 40, so x = screen width − 40.
								FloatView.this.update(
										LiulianUtil.getScreenWidth(mContext) - getContentView().getWidth() * 80 / 162 / 2,
										FloatViewOntouch.getInstance().mScreenY, -1, -1);
							} else {
								mFloatView.setBackgroundResource(
										RUtil.getRInfo(mContext, "llhy_float_logo_small_left", "drawable"));
							}
						}
					});
					// The task cancels its own timer, not mTimer, which a touch may have replaced by
					// now. The current run finishes and no further ticks follow.
					timer.cancel();
				}
			}
			// 立即开始，每100ms执行1次
		}, 0, 100);
	}

	//停止定时器
	private void cancelTimer() {
		if (null != mTimer) {
			mTimer.cancel();
		}
		mCnt = 0;
	}

	//销毁浮点
	public void onDestroyFloatView() {
		// Dismisses the window, clears FloatViewOntouch's shown flag and state, then stops the
		// countdown.
		if (isShowing()) {
			dismiss();
		}
		FloatViewOntouch.getInstance().setIsPopShow(false);
		FloatViewOntouch.getInstance().onDestory();
		cancelTimer();
	}

	/**
	 * 浮点球是否正在显示
	 * @return
	 */
	public boolean onShowing() {
		return isShowing();
	}

}
