/*
 * Order id, product name and price that ControlCenter.pay stores in BaseInfo.
 */
package com.sdk.inner.base;

public class PayParam {
    public String orderId;
    public String productName;
    public double price;

    public String getOrderId() {
        return orderId;
    }
}
