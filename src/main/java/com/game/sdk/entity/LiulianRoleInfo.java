/*
 * Role data the game fills in for a role report; dataType picks which event, if any, is sent.
 */
package com.game.sdk.entity;

/**
 * 角色信息，由游戏填写；dataType 2为创建角色，4为角色升级
 */
public class LiulianRoleInfo {
    private int dataType;
    private String roleName;
    /**
     * Kept as text; the tests report "12" as an upgrade level but send nothing for "twelve".
     */
    private String roleLevel;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
}
