/*
 * Runs order payment and order query requests as HttpTasks, giving each callback this launcher and
 * the order string.
 */
package com.sdk.inner.pay;

import android.app.Activity;
import android.content.Context;

public class PayTaskLauncher
{
  Activity activity;
  
  public PayTaskLauncher(Context context)
  {
    // The cast fails unless the context is an Activity.
    activity = (Activity) context;
  }
  
  public void payWithOrder(final String orderParam)
  {
    new HttpTask(new OrderPayCallback(this, orderParam)).execute();
  }
  
  public void queryOrder(final String merchantOrderId)
  {
    new HttpTask(new OrderQueryCallback(this, merchantOrderId)).execute();
  }
}
