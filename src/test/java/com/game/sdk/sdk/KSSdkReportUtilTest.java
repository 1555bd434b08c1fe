/*
 * Checks the Kuaishou utility through the TurboAgent log lines: the game's start leaves three
 * fixed lines, and later reports, pauses and role events follow them.
 */
package com.game.sdk.sdk;

import static org.junit.Assert.assertEquals;

import com.game.example.ExampleGameCase;
import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.entity.LiulianRoleInfo;

import java.util.List;

import org.junit.Test;

public class KSSdkReportUtilTest extends ExampleGameCase {
    private final KSSdkReportUtil ks = KSSdkReportUtil.getInstance();
    // what the game's start reports
    private final List<String> started = List.of("init 2220 example-game 1 debug=true",
            "onAppActive oaid=example-oaid", "onPageResume ExampleGameActivity");

    @Test
    public void reportsReachTurboAgent() {
        // Pausing first puts onPagePause at index 3, ahead of the reports.
        game.pause();
        ks.registReport("phone", "alice");
        LiulianPayInfo pay = new LiulianPayInfo();
        pay.setPrice(6);
        ks.payReport(pay);
        // The order amount passes through unchanged, 30 to 30.
        ks.getOrderReport(30);
        assertEquals(List.of("onPagePause ExampleGameActivity", "onRegister", "onPay 6", "onOrderSubmit 30"),
                logs("TurboAgent").subList(3, 7));
        assertEquals(started, logs("TurboAgent").subList(0, 3));
    }

    @Test
    public void onlyCreatedRolesAndWholeLevelsAreReported() {
        LiulianRoleInfo role = new LiulianRoleInfo();
        role.setRoleName("hero");
        role.setRoleLevel("12");
        // Types 2 and 4 report and 3 does not; after that "twelve" gives nothing for 3 or 4,
        // leaving five lines in all.
        for (int type : new int[] {2, 4, 3}) {
            role.setDataType(type);
            ks.onRoleData(role);
        }
        role.setRoleLevel("twelve");
        ks.onRoleData(role);
        role.setDataType(4);
        ks.onRoleData(role);
        assertEquals(List.of("onGameCreateRole hero", "onGameUpgradeRole 12"), logs("TurboAgent").subList(3, 5));
        assertEquals(5, logs("TurboAgent").size());
    }

    @Test
    public void staysOffWithoutIdOrName() {
        // Each pass drops one key and re-inits; neither the init nor the report may add a line.
        for (String key : new String[] {"LLHY_KS_ID", "LLHY_KS_NAME"}) {
            withoutMetaData(key);
            ks.init(activity);
            ks.registReport("phone", "alice");
        }
        assertEquals(started, logs("TurboAgent"));
    }
}
