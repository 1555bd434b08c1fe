/*
 * Keeps one lazily created instance holding the record info and device parameters; the fields are
 * final, so values the game sets at start stay visible to every later report.
 */
package com.game.sdk.center;

import com.game.sdk.entity.DeviceParam;
import com.game.sdk.entity.RecordInfo;

/**
 * SDK的全局信息：游戏的记录信息和设备参数
 */
public class LiulianSdkCenter {
    private static LiulianSdkCenter instance;
    private final RecordInfo recordInfo = new RecordInfo();
    private final DeviceParam mDeviceParam = new DeviceParam();

    public static LiulianSdkCenter getInstance() {
        if (instance == null) {
            instance = new LiulianSdkCenter();
        }
        return instance;
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    public DeviceParam getmDeviceParam() {
        return mDeviceParam;
    }
}
