/*
 * Stand-in for the Kuaishou SDK, which can't be had here: it logs each call with its values, and
 * asks the OAID proxy when it reports activation.
 */
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

public class TurboAgent {
    private static final String TAG = "TurboAgent";
    private static TurboConfig config;

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
        Log.i(TAG, "init " + config.appId + " " + config.appName + " " + config.appChannel + " debug="
                + config.enableDebug);
    }

    public static void onAppActive() {
        Log.i(TAG, "onAppActive oaid=" + config.oaidProxy.getOAID());
    }

    public static void onPageResume(Activity activity) {
        Log.i(TAG, "onPageResume " + activity.getClass().getSimpleName());
    }

    public static void onPagePause(Activity activity) {
        Log.i(TAG, "onPagePause " + activity.getClass().getSimpleName());
    }

    public static void onRegister() {
        Log.i(TAG, "onRegister");
    }

    public static void onPay(int amount) {
        Log.i(TAG, "onPay " + amount);
    }

    public static void onOrderSubmit(int amount) {
        Log.i(TAG, "onOrderSubmit " + amount);
    }

    public static void onGameCreateRole(String roleName) {
        Log.i(TAG, "onGameCreateRole " + roleName);
    }

    public static void onGameUpgradeRole(int level) {
        Log.i(TAG, "onGameUpgradeRole " + level);
    }
}
