/*
 * Checks the GDT utility through the GDTAction and ActionUtils log lines and the activity's
 * shadow: reports reach the SDK after setup from manifest meta-data, nothing is logged when the id
 * or the key is missing, and the phone-state permission is asked for at start, with settings
 * opened only after a denial.
 */
package com.game.sdk.sdk;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.game.example.ExampleGameCase;
import com.game.sdk.entity.LiulianPayInfo;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class GdtSdkReportUtilTest extends ExampleGameCase {
    /**
     * The singleton the game set up in onCreate, so init has already run.
     */
    private final GdtSdkReportUtil gdt = GdtSdkReportUtil.getInstance();

    @Test
    public void reportsReachGdtSdk() {
        assertTrue(gdt.isInit());
        gdt.registReport("phone", "alice");
        gdt.loginReport("u42");
        gdt.getOrderReport("order-1");
        LiulianPayInfo pay = new LiulianPayInfo();
        pay.setPrice(6);
        pay.setProductName("gems");
        pay.setProductDesc("60 gems");
        pay.setProductId("p1");
        gdt.payReport(pay);
        // Registration and order go through GDTAction with their extras as JSON; login and
        // purchase go through ActionUtils.
        assertEquals(List.of("init 1110 example-gdt-key",
                "logAction REGISTER {\"uname\":\"alice\",\"method\":\"phone\"}", "logAction COMPLETE_ORDER {\"order\":\"order-1\"}"),
                logs("GDTAction"));
        // A price of 6 shows as 600 in the purchase call, with count 1 and currency CNY.
        assertEquals(List.of("onLogin u42 true", "onPurchase gems 60 gems p1 1 llhy CNY 600 true"),
                logs("ActionUtils"));
    }

    @Test
    public void staysOffWithoutIdOrKey() {
        // Each pass drops one key, re-inits and reports; only the init from the game's start may
        // be logged.
        for (String key : new String[] {"LLHY_GDT_ID", "LLHY_GDT_KEY"}) {
            withoutMetaData(key);
            gdt.init(activity);
            assertFalse(gdt.isInit());
            gdt.registReport("phone", "alice");
        }
        assertEquals(List.of("init 1110 example-gdt-key"), logs("GDTAction"));
    }

    @Test
    public void phoneStateIsAskedForAndOnlyDenialOpensSettings() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertEquals(READ_PHONE_STATE, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        String[] permissions = {READ_PHONE_STATE};
        activity.onRequestPermissionsResult(1024, permissions, new int[] {PERMISSION_GRANTED});
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onRequestPermissionsResult(1024, permissions, new int[] {PERMISSION_DENIED});
        assertEquals(1, ShadowToast.shownToastCount());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // A denial shows one toast and opens this app's page in system settings by its package
        // URI.
        assertEquals("package:com.game.example", settings.getDataString());
        // Only one START_APP is logged by now, across the game's start and both results.
        assertEquals(List.of("init 1110 example-gdt-key", "logAction START_APP"), logs("GDTAction"));
        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE);
        // With the permission really held, startApp logs START_APP again as the third line.
        gdt.startApp(activity);
        assertEquals("logAction START_APP", logs("GDTAction").get(2));
    }
}
