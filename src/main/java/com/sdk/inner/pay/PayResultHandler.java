/*
 * Handles result messages whose what is 1 and whose obj is a Map. It wraps the Map in a PayResult
 * and reports the outcome to ControlCenter, and it ignores any other message.
 */
package com.sdk.inner.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sdk.inner.base.PayResult;
import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.platform.ControlUI;

import java.util.Map;

/**
 * 支付结果返回handler
 *
 */
class PayResultHandler extends Handler
{
  final PayLauncher payLauncher;

  PayResultHandler(PayLauncher payLauncher)
  {
    this.payLauncher = payLauncher;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1: 
      // The loading UI is dismissed before the status is read, so it closes whatever the outcome.
      ControlUI.getInstance().dismissLoading();
      PayResult payResult = new PayResult((Map)msg.obj);
      payResult.getResult();
      String resultStatus = payResult.getResultStatus();
      // Status 9000 reports the order id from the current base info's pay param. 6001, 6002 and
      // any other status, null included, report -3 with a cancel, network or failure message.
      if (TextUtils.equals(resultStatus, "9000")) {
        ControlCenter.getInstance().onPayResult(ControlCenter.getInstance().getBaseInfo().payParam.getOrderId());
      } else if (TextUtils.equals(resultStatus, "6001")) {
        ControlCenter.getInstance().onResult(-3, "用户取消");
      } else if (TextUtils.equals(resultStatus, "6002")) {
        ControlCenter.getInstance().onResult(-3, "网络连接出错");
      } else {
        ControlCenter.getInstance().onResult(-3, "支付不成功");
      }
      break;
    default:
      break;
    }
  }
}
