/*
 * Role and server fields ControlCenter.submitRoleInfo hands to RoleInfoReporter.
 */
package com.sdk.inner.base;

public class ExtraData {
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String serverId;
    public String serverName;
}
