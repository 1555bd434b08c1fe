/*
 * Checks the forms the server receives: each GDT and Kuaishou report is mirrored with the game id
 * and uid the game set, and a new domain sends later reports to the new server.
 */
package com.game.sdk.net.service;

import static org.junit.Assert.assertEquals;

import com.game.example.ExampleGameCase;
import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.sdk.GdtSdkReportUtil;
import com.game.sdk.sdk.KSSdkReportUtil;
import com.game.server.ReportServer;

import java.util.List;
import java.util.Set;

import org.junit.Test;

public class AdReportTest extends ExampleGameCase {
    /**
     * Path and form as ReportServer records them; the expected forms show GDT reports on channel 4
     * and Kuaishou ones on 8.
     */
    private static final String REPORT = "/api/ad/report?game_id=1001&uid=u42&channel=";

    @Test
    public void reportsAreMirroredWithRecordInfo() throws Exception {
        LiulianPayInfo pay = new LiulianPayInfo();
        pay.setPrice(6);
        pay.setProductDesc("60 gems");
        GdtSdkReportUtil.getInstance().registReport("phone", "alice");
        GdtSdkReportUtil.getInstance().payReport(pay);
        KSSdkReportUtil.getInstance().registReport("phone", "bob");
        KSSdkReportUtil.getInstance().payReport(pay);
        // Compared as sets so arrival order doesn't matter; the act form comes from the game's
        // start.
        assertEquals(Set.of(REPORT + "8&event=act&extra=&value=", REPORT + "4&event=reg&extra=&value=alice",
                REPORT + "4&event=pay&extra=&value=60060+gems", REPORT + "8&event=reg&extra=&value=bob",
                REPORT + "8&event=pay&extra=&value=6"), Set.copyOf(server.await(5)));
    }

    @Test
    public void reportsGoToTheDomainSet() throws Exception {
        // The start's form lands on the first server first, so the count below stays exactly 1.
        server.await(1); // the game's activation report
        ReportServer other = new ReportServer();
        BaseService.create().setDomain(other.domain());
        assertEquals(other.domain() + "/api", BaseService.BaseUrl);
        assertEquals(other.domain() + "/api/", BaseService.QUICK_LOGIN_BY_PHONE);
        KSSdkReportUtil.getInstance().registReport("phone", "bob");
        assertEquals(List.of(REPORT + "8&event=reg&extra=&value=bob"), other.await(1));
        assertEquals(1, server.reports.size());
        other.stop();
    }
}
