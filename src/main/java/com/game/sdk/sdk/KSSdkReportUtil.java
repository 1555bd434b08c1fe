/*
 * Forwards activation, page resume and pause, registration, payment, role and order events to the
 * Kwai TurboAgent SDK. Activation, registration and payment records also go to the backend through
 * SystemService on new threads. init needs a non-zero LLHY_KS_ID and a non-empty LLHY_KS_NAME.
 * Otherwise isInit stays false and every other method returns at once. Activation is reported
 * inside init, so each successful init call sends one activation.
 */
package com.game.sdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.game.sdk.center.LiulianSdkCenter;
import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.entity.LiulianRoleInfo;
import com.game.sdk.net.service.SystemService;
import com.game.sdk.util.CommonUtil;
import com.kwai.monitor.log.OAIDProxy;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

public class KSSdkReportUtil implements IReport {
    private final static String TAG = KSSdkReportUtil.class.getSimpleName();
    private static Context mContext;
    private static String KS_NAME;
    private static int KS_ID;
    private boolean isInit = false;
    SystemService service = new SystemService();


    private static KSSdkReportUtil instance;

    public static KSSdkReportUtil getInstance() {
        if (instance == null) {
            instance = new KSSdkReportUtil();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        mContext = context;
        KS_ID = CommonUtil.getIntFromMateData(mContext, "LLHY_KS_ID");
        KS_NAME = CommonUtil.getStringFromMateData(mContext, "LLHY_KS_NAME");
        // Without both values the SDK is never initialised, and all later reports are skipped.
        if (KS_ID == 0 || TextUtils.isEmpty(KS_NAME)) {
            isInit = false;
            return;
        }
        // Sets a fixed channel "1" and turns on the SDK's debug mode.
        TurboAgent.init(TurboConfig.TurboConfigBuilder.create(mContext)
                .setAppId(KS_ID + "")
                .setAppName(KS_NAME)
                .setAppChannel("1")
                .setOAIDProxy(new OAIDProxy() {
                    @Override
                    public String getOAID() {
                        // Reads the OAID from LiulianSdkCenter's device parameters each time the
                        // SDK asks, not once at init.
                        return LiulianSdkCenter.getInstance().getmDeviceParam().getOaid();
                    }
                })
                .setEnableDebug(true)
                .build());
        isInit = true;
        // isInit is set before this call. The backend record uses "8" and "act" with empty extra
        // fields.
        TurboAgent.onAppActive();
        Log.i(TAG, "快手onAppActive上报成功");
        new Thread(new Runnable() {
            @Override
            public void run() {
                service.sendAdReport2Server(LiulianSdkCenter.getInstance().getRecordInfo(),
                        "8", "act", "", "");
            }
        }).start();
    }

    public void onResumeReport(Activity activity) {
        if (!isInit) {
            return;
        }
        // Should be called from the Activity's onResume, paired with onPauseReport from onPause.
        TurboAgent.onPageResume(activity);
    }

    public void onPauseReport(Activity activity) {
        if (!isInit) {
            return;
        }
        TurboAgent.onPagePause(activity);
    }

    @Override
    public void registReport(String method, final String uname) {
        if (!isInit) {
            return;
        }
        TurboAgent.onRegister();
        Log.i(TAG, "快手注册上报成功");
        new Thread(new Runnable() {
            @Override
            public void run() {
                service.sendAdReport2Server(LiulianSdkCenter.getInstance().getRecordInfo(),
                        "8", "reg", "", uname);
            }
        }).start();
    }

    @Override
    public void payReport(final LiulianPayInfo payParams) {
        if (!isInit) {
            return;
        }
        // Passes the price as it is, not ×100 as the GDT reporter does. The backend record gets
        // the same value as a string.
        TurboAgent.onPay(payParams.getPrice());
        Log.i(TAG, "快手支付上报成功");
        new Thread(new Runnable() {
            @Override
            public void run() {
                service.sendAdReport2Server(LiulianSdkCenter.getInstance().getRecordInfo(),
                        "8", "pay", "", payParams.getPrice() + "");
            }
        }).start();
    }

    public void onRoleData(LiulianRoleInfo roleInfo) {
        if (!isInit) {
            return;
        }
        // Only data type 2 (role created) and 4 (level up) are reported. Other types are ignored.
        if (roleInfo.getDataType() == 2) {
            //角色创建
            TurboAgent.onGameCreateRole(roleInfo.getRoleName());
        } else if (roleInfo.getDataType() == 4) {
            try {
                // A role level that is not a whole number throws. The exception is swallowed, so
                // no upgrade is reported.
                TurboAgent.onGameUpgradeRole(Integer.parseInt(roleInfo.getRoleLevel()));
            } catch (Exception e) {
            }
        }
    }

    public void getOrderReport(int amount) {
        if (!isInit) {
            return;
        }
        // Passes the amount straight to onOrderSubmit with no conversion.
        TurboAgent.onOrderSubmit(amount);
        Log.i(TAG, "快手onOrderSubmit上报成功");
    }
}
