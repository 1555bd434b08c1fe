/*
 * Posts one ad report as a URL-encoded UTF-8 form built from RecordInfo plus the caller's channel,
 * event, extra and value, then logs the response code; I/O errors are printed, not thrown.
 */
package com.game.sdk.net.service;

import android.util.Log;

import com.game.sdk.entity.RecordInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Requests to the SDK's own server. Each call blocks, so callers run it on a thread of their own.
 */
public class SystemService {
    private final static String TAG = SystemService.class.getSimpleName();

    //广告上报：以表单POST到 BaseUrl + SEND_REPORT_RECORD
    public void sendAdReport2Server(RecordInfo recordInfo, String channel, String event, String extra,
                                    String value) {
        try {
            String form = "game_id=" + encode(recordInfo.getGameId()) + "&uid=" + encode(recordInfo.getUid())
                    + "&channel=" + encode(channel) + "&event=" + encode(event)
                    + "&extra=" + encode(extra) + "&value=" + encode(value);
            // BaseUrl is read at each call, so a domain set later takes effect for the next
            // report.
            HttpURLConnection conn = (HttpURLConnection) new URL(BaseService.BaseUrl
                    + BaseService.SEND_REPORT_RECORD).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            // getResponseCode makes the connection send the request and wait for the reply, so
            // this call must stay.
            Log.i(TAG, "广告上报 " + event + " 返回 " + conn.getResponseCode());
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        // Null becomes an empty value; encoding turns spaces into "+", e.g. "60 gems" into
        // "60+gems".
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
