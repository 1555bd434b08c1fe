/*
 * Game id and user id sent as game_id and uid in every ad report form; a null field goes as an
 * empty value.
 */
package com.game.sdk.entity;

/**
 * SDK记录的游戏信息，由游戏填写，随每次广告上报发送到服务器
 */
public class RecordInfo {
    private String gameId;
    private String uid;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
