/*
 * Before each test a fresh ReportServer starts and its address goes to the example game as the
 * domain extra; the activity is set up and the main looper run, so the ball posted in onCreate is
 * already showing. After each test the ball is removed and the server stopped.
 */
package com.game.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.game.sdk.floatview.FloatView;
import com.game.sdk.util.RUtil;
import com.game.server.ReportServer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the server stand-in and the example game, with helpers to touch and read the ball. */
@RunWith(RobolectricTestRunner.class)
public abstract class ExampleGameCase {
    protected ReportServer server;
    protected ActivityController<ExampleGameActivity> game;
    protected ExampleGameActivity activity;
    private Bundle metaData;

    @Before
    public void startGame() throws Exception {
        server = new ReportServer();
        game = Robolectric.buildActivity(ExampleGameActivity.class,
                new Intent().putExtra("domain", server.domain())).setup();
        activity = game.get();
        idle();
    }

    @After
    public void stopGame() {
        // The activity is never destroyed here and FloatView is one shared instance, so the ball
        // is removed directly.
        FloatView.getInstance().onDestroyFloatView();
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForCountdown() throws InterruptedException {
        // A real sleep, since the countdown runs on its own thread; idle then runs whatever it
        // posted to the main looper.
        Thread.sleep(3300);
        idle();
    }

    protected static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The game's manifest meta-data without key. */
    protected void withoutMetaData(String key) {
        ApplicationInfo app = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
        // Only the first call saves the real meta-data, so each call starts from it and removes
        // just its own key: dropping LLHY_GDT_ID, then LLHY_GDT_KEY, leaves only the key missing.
        metaData = metaData == null ? app.metaData : metaData;
        app.metaData = new Bundle(metaData);
        app.metaData.remove(key);
    }

    protected View ball() {
        return FloatView.getInstance().getContentView().findViewById(
                RUtil.getRInfo(activity, "llhy_img_floatwindows", "id"));
    }

    /** A finger event on the ball at (x, y), which is the point both on screen and in the ball. */
    protected void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // With no offset, raw and view coordinates are the same point; the 0 is the meta state.
        ball().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    /** The name of the ball's background and the popup's x. */
    protected String ballState() {
        int background = shadowOf(ball().getBackground()).getCreatedFromResId();
        // x comes from the popup window's root layout params, so it is the window's place on
        // screen.
        return activity.getResources().getResourceEntryName(background) + " at x="
                + ((WindowManager.LayoutParams) ball().getRootView().getLayoutParams()).x;
    }
}
