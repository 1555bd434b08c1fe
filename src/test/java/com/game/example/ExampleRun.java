/*
 * Its single test asserts nothing: it runs each kind of report and ball gesture in turn and prints
 * the state, the log lines and the forms the server got, ending with the game's destruction.
 */
package com.game.example;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.entity.LiulianRoleInfo;
import com.game.sdk.floatview.FloatView;
import com.game.sdk.sdk.GdtSdkReportUtil;
import com.game.sdk.sdk.KSSdkReportUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Plays the example game as a player would and prints what the stand-ins and the server got. */
public class ExampleRun extends ExampleGameCase {

    @Before
    @Override
    public void startGame() throws Exception {
        // Set before super.startGame so the log lines of the game's own start, such as the inits,
        // are printed too.
        ShadowLog.stream = System.out;
        super.startGame();
    }

    @Test
    public void run() throws Exception {
        System.out.println("ball showing: " + FloatView.getInstance().onShowing() + ", " + ballState());
        String[] phoneState = {Manifest.permission.READ_PHONE_STATE};
        shadowOf(activity.getApplication()).grantPermissions(phoneState); // the player allows it
        // Granting first makes this result a grant; 1024 is the code the SDK's request used in
        // GdtSdkReportUtilTest.
        activity.onRequestPermissionsResult(1024, phoneState, new int[] {PackageManager.PERMISSION_GRANTED});
        GdtSdkReportUtil.getInstance().registReport("phone", "alice");
        KSSdkReportUtil.getInstance().registReport("phone", "alice");
        GdtSdkReportUtil.getInstance().loginReport("u42");
        GdtSdkReportUtil.getInstance().getOrderReport("order-1");
        KSSdkReportUtil.getInstance().getOrderReport(6);
        LiulianPayInfo pay = new LiulianPayInfo();
        pay.setPrice(6);
        pay.setProductName("gems");
        pay.setProductId("p1");
        pay.setProductDesc("60 gems");
        GdtSdkReportUtil.getInstance().payReport(pay);
        KSSdkReportUtil.getInstance().payReport(pay);
        LiulianRoleInfo role = new LiulianRoleInfo();
        // Type 2 reports a creation, then 4 with a whole-number level reports an upgrade.
        role.setDataType(2);
        role.setRoleName("hero");
        KSSdkReportUtil.getInstance().onRoleData(role);
        role.setDataType(4);
        role.setRoleLevel("12");
        KSSdkReportUtil.getInstance().onRoleData(role);

        touch(ACTION_DOWN, 10, 10);
        // Moving from (10,10) to (300,200) passes the touch slop, so this is a drag that docks
        // right without a click.
        touch(ACTION_MOVE, 300, 200);
        touch(ACTION_UP, 300, 200);
        System.out.println("ball dragged right: " + ballState());
        touch(ACTION_DOWN, 10, 10);
        // Down and up at one point stay a tap, so the user center opens.
        touch(ACTION_UP, 10, 10);
        System.out.println("ball tapped, user center: " + activity.getFragmentManager().findFragmentByTag("userCenterDialog"));
        waitForCountdown();
        System.out.println("ball after 3 s: " + ballState());
        // Returns once five forms have come or after about 5 s, then prints all received.
        server.await(5).forEach(report -> System.out.println("server got " + report));
        // Destroying runs the game's onDestroy, which removes the ball, so the next line prints
        // false.
        game.pause().stop().destroy();
        System.out.println("ball showing after the game's onDestroy: " + FloatView.getInstance().onShowing());
    }
}
