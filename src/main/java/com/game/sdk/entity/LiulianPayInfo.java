/*
 * Order and product details the game fills in before a pay report; unset text fields stay null and
 * price stays 0.
 */
package com.game.sdk.entity;

/**
 * 支付信息，由游戏填写；price为元
 */
public class LiulianPayInfo {
    private String orderID;
    private String roleId;
    private String roleName;
    /**
     * Whole yuan as an int, so fractions of a yuan can't be given; in the tests a price of 6
     * reaches the Kuaishou log as 6 and the GDT purchase call as 600.
     */
    private int price;
    private String productName;
    private String productId;
    private String productDesc;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
}
