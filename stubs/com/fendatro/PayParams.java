// Stand-in for the fendatro host framework's pay order.
package com.fendatro;

public class PayParams {

    private String orderID, serverName, serverId, roleName, roleId, roleLevel, productName, productDesc;
    private String productId, payNotifyUrl, vip;
    private double price;
    private int ratio, buyNum, coinNum;

    public String getOrderID() { return orderID; }
    public void setOrderID(String v) { orderID = v; }
    public String getServerName() { return serverName; }
    public void setServerName(String v) { serverName = v; }
    public String getServerId() { return serverId; }
    public void setServerId(String v) { serverId = v; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String v) { roleName = v; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String v) { roleId = v; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String v) { roleLevel = v; }
    public String getProductName() { return productName; }
    public void setProductName(String v) { productName = v; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String v) { productDesc = v; }
    public String getProductId() { return productId; }
    public void setProductId(String v) { productId = v; }
    public String getPayNotifyUrl() { return payNotifyUrl; }
    public void setPayNotifyUrl(String v) { payNotifyUrl = v; }
    public String getVip() { return vip; }
    public void setVip(String v) { vip = v; }
    public double getPrice() { return price; }
    public void setPrice(double v) { price = v; }
    public int getRatio() { return ratio; }
    public void setRatio(int v) { ratio = v; }
    public int getBuyNum() { return buyNum; }
    public void setBuyNum(int v) { buyNum = v; }
    public int getCoinNum() { return coinNum; }
    public void setCoinNum(int v) { coinNum = v; }
}
