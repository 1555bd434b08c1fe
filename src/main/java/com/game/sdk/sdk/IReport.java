/*
 * Calls each ad channel offers: setup from a Context, then registration and payment reports.
 */
package com.game.sdk.sdk;

import android.content.Context;

import com.game.sdk.entity.LiulianPayInfo;

/**
 * 广告上报
 */
public interface IReport {

    void init(Context context);

    void registReport(String method, String uname);

    void payReport(LiulianPayInfo payInfo);
}
