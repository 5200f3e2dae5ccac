/*
 * request uploads an ExtraData role record through RoleService. onSuccess turns the response's
 * code into an enter-game call or a -5 error on ControlCenter. Progress and start events are
 * ignored.
 */
package com.sdk.inner.pay;

import com.sdk.inner.base.ExtraData;
import com.sdk.inner.http.HttpResult;
import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.service.RoleService;

class RoleInfoCallback implements HttpCallback
{
  final ExtraData extraData;
  final RoleInfoReporter parent;
  
  RoleInfoCallback(RoleInfoReporter reporter, ExtraData data)
  {
    parent = reporter;
    extraData = data;
  }
  
  @Override
  public void onProgress(int progress) {}
  
  @Override
  public void onStart() {}
  
  @Override
  public void onSuccess(HttpResult httpResult)
  {
    try
    {
      // Code 0 enters the game. Any other code, or any exception, including one from a null
      // result, reports -5 instead.
      if (httpResult.data.getInt("code") == 0) {
        ControlCenter.getInstance().onEnterGameResult();
      } else {
        ControlCenter.getInstance().onResult(-5, "上传游戏角色信息时出错");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // This uses the same -5 code and message as a non-zero response code, so callers cannot tell
      // the two failures apart.
      ControlCenter.getInstance().onResult(-5, "上传游戏角色信息时出错");
    }
  }
  
  @Override
  public HttpResult request()
  {
    return new RoleService().uploadRoleInfo(extraData);
  }
}
