/*
 * Posts the role's id, name, level, server id and server name to the "role" path through
 * RequestService and returns its HttpResult.
 */
package com.sdk.inner.service;

import com.sdk.inner.base.ExtraData;
import com.sdk.inner.http.HttpResult;

public class RoleService {
    public HttpResult uploadRoleInfo(ExtraData data) {
        return new RequestService().post("role", RequestService.body("roleId", data.roleId, "roleName", data.roleName,
                "roleLevel", data.roleLevel, "serverId", data.serverId, "serverName", data.serverName));
    }
}
