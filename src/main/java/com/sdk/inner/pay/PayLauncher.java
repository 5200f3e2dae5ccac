/*
 * Starts a payment by running an HttpTask with a PayRequestCallback that holds this launcher and
 * the parameters.
 */
package com.sdk.inner.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

public class PayLauncher
{
  @SuppressLint({"HandlerLeak"})
  Handler handler = new PayResultHandler(this);
  Context context;
  
  public PayLauncher(Context context)
  {
    this.context = context;
  }

  /**
   * 用获取到的数据请求支付接口
   * @param payParams 支付参数
   */
  public void startPay(final String payParams)
  {
    new HttpTask(new PayRequestCallback(this,payParams)).execute();
  }
}
