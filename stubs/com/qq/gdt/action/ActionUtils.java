/* Stand-in for the GDT action SDK's ActionUtils: it logs each call with its values. */
package com.qq.gdt.action;

import android.util.Log;

public class ActionUtils {
    private static final String TAG = "ActionUtils";

    public static void onLogin(String loginMethod, boolean isSuccess) {
        Log.i(TAG, "onLogin " + loginMethod + " " + isSuccess);
    }

    public static void onPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                  String paymentChannel, String currency, int value, boolean isSuccess) {
        Log.i(TAG, "onPurchase " + contentType + " " + contentName + " " + contentId + " " + contentNumber
                + " " + paymentChannel + " " + currency + " " + value + " " + isSuccess);
    }
}
