/*
 * Builds the pay layout that both orientations share: product and price text, a pay button that
 * turns PayParam into a JSON order for PayTaskLauncher, and a close button whose label and click
 * handler come from the caller. As a LinearLayout, MainPortraitUI fills itself with that layout
 * and routes the close button to CancelListener, while MainLandUI calls build on a plain layout
 * instead.
 */
package com.sdk.inner.ui.Activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.inner.base.PayParam;
import com.sdk.inner.pay.PayTaskLauncher;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPortraitUI extends LinearLayout {
    public interface CancelListener {
        void onCancel();
    }

    public MainPortraitUI(Activity activity, PayParam payParam, CancelListener listener) {
        super(activity);
        build(this, activity, payParam, "取消", v -> listener.onCancel());
    }

    /**
     * Product, price, a pay button that places the order, and a close button.
     */
    static void build(LinearLayout layout, Activity activity, PayParam payParam, String closeText, View.OnClickListener onClose) {
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView product = new TextView(activity);
        product.setText("商品：" + payParam.productName);
        layout.addView(product);
        TextView price = new TextView(activity);
        price.setText("价格：" + payParam.price + "元");
        layout.addView(price);
        Button payButton = new Button(activity);
        payButton.setText("支付");
        // Each click builds a fresh order from payParam's current fields, so a second press calls
        // payWithOrder again.
        payButton.setOnClickListener(v -> {
            JSONObject order = new JSONObject();
            try {
                order.put("orderId", payParam.orderId).put("productName", payParam.productName).put("price", payParam.price);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new PayTaskLauncher(activity).payWithOrder(order.toString());
        });
        layout.addView(payButton);
        Button closeButton = new Button(activity);
        closeButton.setText(closeText);
        closeButton.setOnClickListener(onClose);
        layout.addView(closeButton);
    }
}
