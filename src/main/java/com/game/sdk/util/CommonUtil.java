/*
 * Reads application meta-data from the manifest by key; a missing package or missing meta-data
 * falls back to an empty Bundle, so the getters get an empty Bundle rather than null.
 */
package com.game.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class CommonUtil {

    //读取manifest中application的meta-data，没有时返回""
    public static String getStringFromMateData(Context context, String key) {
        Object value = getMetaData(context).get(key);
        // toString turns numbers stored in meta-data into text.
        return value == null ? "" : value.toString();
    }

    //读取manifest中application的meta-data，没有时返回0
    public static int getIntFromMateData(Context context, String key) {
        // getInt also gives 0 when the key holds a value that isn't an int.
        return getMetaData(context).getInt(key);
    }

    private static Bundle getMetaData(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                return metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Bundle.EMPTY;
    }
}
