// Stand-in for the Liulian channel SDK's pay order; fields are public so tests read what the channel got.
package com.game.sdk.entity;

public class LiulianPayInfo {

    public int buyNum, rate, price;
    public String extension, productId, productName, productDesc, roleId, roleLevel, roleName, serverId, serverName;

    public void setBuyNum(int v) { buyNum = v; }
    public void setRate(int v) { rate = v; }
    public void setPrice(int v) { price = v; }
    public void setExtension(String v) { extension = v; }
    public void setProductId(String v) { productId = v; }
    public void setProductName(String v) { productName = v; }
    public void setProductDesc(String v) { productDesc = v; }
    public void setRoleId(String v) { roleId = v; }
    public void setRoleLevel(String v) { roleLevel = v; }
    public void setRoleName(String v) { roleName = v; }
    public void setServerId(String v) { serverId = v; }
    public void setServerName(String v) { serverName = v; }
}
