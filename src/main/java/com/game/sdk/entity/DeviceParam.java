/*
 * Carries the device OAID the game hands in; null until set.
 */
package com.game.sdk.entity;

/**
 * 设备参数，oaid由游戏传入
 */
public class DeviceParam {
    private String oaid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
