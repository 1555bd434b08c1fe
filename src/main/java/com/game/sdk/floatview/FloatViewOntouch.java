/*
 * One shared listener turns touches on the floating ball into popup moves and handler messages.
 * setTwFloatViewOntouch must run first; until then isPopShow is false and each event is passed on.
 * Other code sets isFloatSmall (also from the timer thread, hence volatile) and isStartTimer
 * through the setters, and these decide what the next press sends; onDestory drops the held
 * references.
 */
package com.game.sdk.floatview;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.game.sdk.util.LiulianUtil;

/**
 * Touch listener of the floating ball. It moves the popup with the finger, docks it to the nearer
 * screen side on release and tells FloatView's handler (1001 restore, 1002 right, 1003 left, 1004
 * stop the countdown). A touch that does not move is left to the ball's click listener.
 */
public class FloatViewOntouch implements View.OnTouchListener {
	private static FloatViewOntouch mInstance;
	private Activity mContext;
	private Handler mHandler;
	private FloatView mFloatView;
	public int mScreenX, mScreenY;// 浮点当前位置
	private float mTouchX, mTouchY;// 按下时手指在浮点内的位置
	private float mDownX, mDownY;// 按下时手指在屏幕上的位置
	private boolean isMove = false;
	private volatile boolean isFloatSmall = false;// 计时线程也会设置
	private boolean isStartTimer = true;// 首次启动时计时已开始
	private boolean isPopShow = false;

	public static FloatViewOntouch getInstance() {
		if (mInstance == null) {
			mInstance = new FloatViewOntouch();
		}
		return mInstance;
	}

	public void setTwFloatViewOntouch(Activity context, Handler handler, FloatView floatView,
			int navigationBarHeight) {
		this.mContext = context;
		this.mHandler = handler;
		this.mFloatView = floatView;
		this.isPopShow = true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!isPopShow) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isMove = false;
			mTouchX = event.getX();
			mTouchY = event.getY();
			mDownX = event.getRawX();
			mDownY = event.getRawY();
			// Only the first press after the timer is armed stops it; isStartTimer then stays
			// false until isStartTimer(true) is called.
			if (isFloatSmall) {
				mHandler.sendEmptyMessage(1001);// 恢复正常图标
			} else if (isStartTimer) {
				isStartTimer = false;
				mHandler.sendEmptyMessage(1004);// 停止计时
			}
			// Returning false leaves the press with the view, so a touch that never moves still
			// becomes a click.
			return false;
		case MotionEvent.ACTION_MOVE:
			int slop = ViewConfiguration.get(mContext).getScaledTouchSlop();
			if (Math.abs(event.getRawX() - mDownX) > slop || Math.abs(event.getRawY() - mDownY) > slop) {
				isMove = true;
			}
			if (isMove) {
				// The press offset inside the ball keeps it under the finger: pressed at (10,10),
				// a finger at raw (300,200) gives mScreenX 290 and mScreenY 190.
				mScreenX = (int) (event.getRawX() - mTouchX);
				mScreenY = (int) (event.getRawY() - mTouchY);
				mFloatView.update(mScreenX, mScreenY, -1, -1);
			}
			return isMove;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 靠向较近的一边，并重新开始计时
			int screenWidth = LiulianUtil.getScreenWidth(mContext);
			// Compares the ball's centre with the screen's middle: on a 320 px screen a 40 px ball
			// at x=130 has centre 150, not above 160, so it docks left at 0.
			if (mScreenX + v.getWidth() / 2 > screenWidth / 2) {
				mScreenX = screenWidth - v.getWidth();
				mHandler.sendEmptyMessage(1002);
			} else {
				mScreenX = 0;
				mHandler.sendEmptyMessage(1003);
			}
			if (isMove) {
				mFloatView.update(mScreenX, mScreenY, -1, -1);
			}
			// Returning true after a drag swallows the release, so a drag never opens the user
			// center.
			return isMove;
		default:
			return false;
		}
	}

	public void setIsFloatSmall(boolean isFloatSmall) {
		this.isFloatSmall = isFloatSmall;
	}

	//计时重新开始
	public void isStartTimer(boolean isStartTimer) {
		this.isStartTimer = isStartTimer;
	}

	public void setIsPopShow(boolean isPopShow) {
		this.isPopShow = isPopShow;
	}

	public void onDestory() {
		isMove = false;
		isFloatSmall = false;
		mScreenX = 0;
		mContext = null;
		mHandler = null;
		mFloatView = null;
	}
}
