package com.sdk.inner.service;

import com.sdk.inner.base.ExtraData;
import com.sdk.inner.http.HttpResult;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleService {
    public HttpResult uploadRoleInfo(ExtraData data) {
        JSONObject body = new JSONObject();
        try {
            body.put("roleId", data.roleId).put("roleName", data.roleName).put("roleLevel", data.roleLevel)
                    .put("serverId", data.serverId).put("serverName", data.serverName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new RequestService().post("role", body);
    }
}
