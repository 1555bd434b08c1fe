package com.game.example;

import android.app.Activity;
import android.os.Bundle;

import com.game.sdk.center.LiulianSdkCenter;
import com.game.sdk.floatview.FloatView;
import com.game.sdk.net.service.BaseService;
import com.game.sdk.sdk.GdtSdkReportUtil;
import com.game.sdk.sdk.KSSdkReportUtil;

/**
 * The example game: an Activity that joins the SDK the way a game does. The SDK's server domain
 * comes in the Intent's "domain" extra.
 */
public class ExampleGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseService.create().setDomain(getIntent().getStringExtra("domain"));
        LiulianSdkCenter.getInstance().getRecordInfo().setGameId("1001");
        LiulianSdkCenter.getInstance().getRecordInfo().setUid("u42");
        LiulianSdkCenter.getInstance().getmDeviceParam().setOaid("example-oaid");
        GdtSdkReportUtil.getInstance().init(this);
        KSSdkReportUtil.getInstance().init(this);
        GdtSdkReportUtil.getInstance().startApp(this);
        // the ball needs the window, so it is shown once the window is attached
        getWindow().getDecorView().post(() -> FloatView.getInstance().startFloatView(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        KSSdkReportUtil.getInstance().onResumeReport(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KSSdkReportUtil.getInstance().onPauseReport(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        GdtSdkReportUtil.getInstance().OnRequestPermissionsResult(this, grantResults);
    }

    @Override
    protected void onDestroy() {
        FloatView.getInstance().onDestroyFloatView();
        super.onDestroy();
    }
}
