/*
 * Resource id by name and type in the app's package; unknown names give 0.
 */
package com.game.sdk.util;

import android.content.Context;

public class RUtil {

    /**
     * 按名称和类型取应用包内的资源id
     */
    public static int getRInfo(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
