/*
 * Mutable payment request the game fills and passes through SDKCore.pay to the pay plug-in;
 * strings left unset stay null and numbers left unset stay 0.
 */
package com.belnotec.yegameSdk.yegame.param;

public class PayParams {

    /**
     * Role and server ids are strings here, while UserExtraData keeps serverID as an int.
     */
    private String orderID, productID, productName, productDesc, roleID, roleName, roleLevel;
    private String serverID, serverName, extension, payNotifyUrl, vip;
    /**
     * A double, so an amount such as 0.1 is not held exactly; round it before turning it into text
     * or cents.
     */
    private double price;
    /**
     * The plug-in receives 0 for any of these counts the game leaves unset.
     */
    private int ratio, buyNum, coinNum;

    public String getOrderID() { return orderID; }
    public void setOrderID(String v) { orderID = v; }
    public String getProductID() { return productID; }
    public void setProductID(String v) { productID = v; }
    public String getProductName() { return productName; }
    public void setProductName(String v) { productName = v; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String v) { productDesc = v; }
    public String getRoleID() { return roleID; }
    public void setRoleID(String v) { roleID = v; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String v) { roleName = v; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String v) { roleLevel = v; }
    public String getServerID() { return serverID; }
    public void setServerID(String v) { serverID = v; }
    public String getServerName() { return serverName; }
    public void setServerName(String v) { serverName = v; }
    public void setExtension(String v) { extension = v; }
    public void setPayNotifyUrl(String v) { payNotifyUrl = v; }
    public void setVip(String v) { vip = v; }
    public double getPrice() { return price; }
    public void setPrice(double v) { price = v; }
    public int getRatio() { return ratio; }
    public void setRatio(int v) { ratio = v; }
    public int getBuyNum() { return buyNum; }
    public void setBuyNum(int v) { buyNum = v; }
    public void setCoinNum(int v) { coinNum = v; }
}
