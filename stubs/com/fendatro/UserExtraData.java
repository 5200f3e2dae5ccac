// Stand-in for the fendatro host framework's role data.
package com.fendatro;

public class UserExtraData {

    private int dataType, vip;
    private long roleCreateTime;
    private String serverID, serverName, roleID, roleName, roleLevel;

    public int getDataType() { return dataType; }
    public void setDataType(int v) { dataType = v; }
    public int getVip() { return vip; }
    public void setVip(int v) { vip = v; }
    public long getRoleCreateTime() { return roleCreateTime; }
    public void setRoleCreateTime(long v) { roleCreateTime = v; }
    public String getServerID() { return serverID; }
    public void setServerID(String v) { serverID = v; }
    public String getServerName() { return serverName; }
    public void setServerName(String v) { serverName = v; }
    public String getRoleID() { return roleID; }
    public void setRoleID(String v) { roleID = v; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String v) { roleName = v; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String v) { roleLevel = v; }
}
