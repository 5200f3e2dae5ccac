// Stand-in for the Liulian channel SDK's role report; fields are public so tests read what the channel got.
package com.game.sdk.entity;

public class LiulianRoleInfo {

    public int dataType;
    public long roleCreateTime;
    public String serverID, serverName, roleName, roleLevel, roleID, moneyNum, gender;

    public void setDataType(int v) { dataType = v; }
    public void setRoleCreateTime(long v) { roleCreateTime = v; }
    public void setServerID(String v) { serverID = v; }
    public void setServerName(String v) { serverName = v; }
    public void setRoleName(String v) { roleName = v; }
    public void setRoleLevel(String v) { roleLevel = v; }
    public void setRoleID(String v) { roleID = v; }
    public void setMoneyNum(String v) { moneyNum = v; }
    public void setGender(String v) { gender = v; }
}
