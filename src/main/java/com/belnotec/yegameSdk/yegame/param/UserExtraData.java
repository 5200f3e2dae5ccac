/*
 * Role and server data the game reports through SDKCore.submitExtraData to the user plug-in; every
 * field starts unset, as null or 0.
 */
package com.belnotec.yegameSdk.yegame.param;

public class UserExtraData {

    /**
     * serverID is an int here, unlike the string serverID in PayParams, so callers convert between
     * them.
     */
    private int dataType, serverID;
    private long roleCTime;
    private String serverName, roleID, roleName, roleLevel, payLevel, extension;

    public int getDataType() { return dataType; }
    public void setDataType(int v) { dataType = v; }
    public int getServerID() { return serverID; }
    public void setServerID(int v) { serverID = v; }
    public long getRoleCTime() { return roleCTime; }
    public void setRoleCTime(long v) { roleCTime = v; }
    public String getServerName() { return serverName; }
    public void setServerName(String v) { serverName = v; }
    public String getRoleID() { return roleID; }
    public void setRoleID(String v) { roleID = v; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String v) { roleName = v; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String v) { roleLevel = v; }
    public void setPayLevel(String v) { payLevel = v; }
    public void setExtension(String v) { extension = v; }
}
