/*
 * Mutable session state shared through ControlCenter; RequestService puts these values into every
 * request.
 */
package com.sdk.inner.base;

import java.util.List;

public class BaseInfo {
    public String gAppId;
    public String gAppKey;
    public String gSessionId;
    public String gChannnel;
    public String platformChannel;
    public String UUID;
    public String serverUrl;
    public String loginResult;
    public List<LoginInfo> loginList;
    public LoginInfo login;
    public boolean isBinding;
    public PayParam payParam;
}
