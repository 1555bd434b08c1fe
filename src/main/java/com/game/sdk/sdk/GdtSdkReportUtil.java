/*
 * Reports app start, registration, login, order and payment events to the GDT action SDK.
 * Registration and payment records also go to the backend through SystemService on new threads.
 * init reads the id and key through CommonUtil under LLHY_GDT_ID and LLHY_GDT_KEY. If the id is 0
 * or the key is empty, isInit stays false and every reporting method returns without doing
 * anything. On Android 6.0 and later, startApp may request READ_PHONE_STATE and leave START_APP to
 * OnRequestPermissionsResult, which the host Activity has to forward.
 */
package com.game.sdk.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.game.sdk.center.LiulianSdkCenter;
import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.net.service.SystemService;
import com.game.sdk.util.CommonUtil;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtSdkReportUtil implements IReport {

    private final static String TAG = GdtSdkReportUtil.class.getSimpleName();

    private static Context mContext;
    private static String GDT_KEY;
    private static int GDT_ID;
    /**
     * Belongs to the instance, while the context, key and id are static.
     */
    private boolean isInit = false;
    SystemService service = new SystemService();

    private static GdtSdkReportUtil instance;

    public static GdtSdkReportUtil getInstance() {
        if (instance == null) {
            instance = new GdtSdkReportUtil();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        mContext = context;
        GDT_KEY = CommonUtil.getStringFromMateData(mContext, "LLHY_GDT_KEY");
        GDT_ID = CommonUtil.getIntFromMateData(mContext, "LLHY_GDT_ID");
        // This check is the only thing that decides isInit. A missing id or key disables all later
        // reports silently.
        if (GDT_ID == 0 || TextUtils.isEmpty(GDT_KEY)) {
            isInit = false;
            return;
        }
        GDTAction.init(mContext, GDT_ID + "", GDT_KEY);
        Log.i(TAG, GDT_ID + "");
        isInit = true;
        Log.i(TAG, "GDT上报初始化成功");
    }

    public void startApp(Activity activity) {
        if (!isInit) {
            return;
        }
        // Android 6.0及以上先进行动态权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later, START_APP is logged here only when READ_PHONE_STATE is already granted.
            // When the permission has to be requested, OnRequestPermissionsResult logs it on a grant.
            checkAndRequestPermission(activity);
        } else {
            // Below API 23 permissions are granted at install time, so START_APP is logged here
            // directly.
            logAction("START_APP");
            Log.i(TAG, "GDT上报 START_APP 成功");
        }

    }

    public boolean isInit() {
        return isInit;
    }

    @Override
    public void registReport(final String method, final String uname) {
        if (!isInit) {
            return;
        }
        JSONObject obj = new JSONObject();
        // A JSONException is printed and swallowed, so REGISTER is still logged with whatever
        // fields were added.
        try {
            obj.put("uname", uname);
            obj.put("method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logAction("REGISTER", obj);
        // The backend call runs on its own thread, off the caller's thread. The "4" and "reg"
        // arguments are passed as they are.
        new Thread(new Runnable() {
            @Override
            public void run() {
                service.sendAdReport2Server(LiulianSdkCenter.getInstance().getRecordInfo(),
                        "4", "reg", "", uname);
            }
        }).start();
    }

    public void loginReport(String uid) {
        if (!isInit) {
            return;
        }
        // Passes true as the success flag along with uid.
        ActionUtils.onLogin(uid, true);
    }

    public void getOrderReport(String order) {
        if (!isInit) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Calls GDTAction directly rather than the logAction wrapper, so no Logcat line is
        // written.
        GDTAction.logAction("COMPLETE_ORDER", obj);
    }

    @Override
    public void payReport(final LiulianPayInfo payParams) {
        if (!isInit) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("order", payParams.getOrderID());
            obj.put("roleid", payParams.getRoleId());
            obj.put("rolename", payParams.getRoleName());
            obj.put("price", payParams.getPrice());
            // value is price times 100, so a price of 6 gives 600.
            obj.put("value", payParams.getPrice() * 100);
            obj.put("productname", payParams.getProductName());
            obj.put("productid", payParams.getProductId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reports a quantity of 1 in CNY, with the same price×100 amount and a success flag of
        // true.
        ActionUtils.onPurchase(payParams.getProductName(), payParams.getProductDesc(),
                payParams.getProductId(), 1, "llhy", "CNY", payParams.getPrice() * 100, true);
        Log.i(TAG, "GDT上报付费成功");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The price×100 number is joined to the product description with no separator. A
                // price of 6 gives a string that starts with 600 and continues with the
                // description.
                service.sendAdReport2Server(LiulianSdkCenter.getInstance().getRecordInfo(),
                        "4", "pay", "",
                        payParams.getPrice() * 100 + payParams.getProductDesc());
            }
        }).start();
    }

    private void logAction(String action) {
        GDTAction.logAction(action);
        Log.i(TAG, "GDT上报---" + action);
    }

    /**
     * Same as the one-argument wrapper, but also logs the params JSON.
     */
    private void logAction(String action, JSONObject params) {
        GDTAction.logAction(action, params);
        Log.i(TAG, "GDT上报---" + action + ";params:" + params);
    }


    //------------------------动态权限申请-------------------------

    /**
     * 动态权限申请方法。
     */
    private void checkAndRequestPermission(Activity activity) {
        List<String> lackedPermission = new ArrayList<String>();
        // READ_PHONE_STATE is the only permission checked, so the list holds at most one entry.
        if (!(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            logAction("START_APP");
            Log.i(TAG, "GDT上报---START_APP");
        } else {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Passes request code 1024. The result reaches the Activity's
            // onRequestPermissionsResult, not this class.
            ActivityCompat.requestPermissions(activity, requestPermissions, 1024);
        }
    }

    /**
     * Returns true for an empty grantResults array, so an empty result still logs START_APP.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    //需要在重写activity的onRequestPermissionsResult中，调用此方法
    public void OnRequestPermissionsResult(Activity activity, int[] grantResults) {
        if (!isInit) {
            return;
        }
        // On any denial it shows a toast and opens this app's details settings. START_APP is not
        // logged on this path.
        if (!hasAllPermissionsGranted(grantResults)) {
            Toast.makeText(activity, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } else {
            logAction("START_APP");
        }
    }
}
