/*
 * Picks the pay view from ImageCache.variant, which ImageCache.load set from the orientation at
 * load time rather than from this activity's own configuration.
 */
package com.sdk.inner.ui.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.sdk.inner.base.PayParam;
import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.ui.ImageCache;

/**
 * Shows the product and price of ControlCenter's pay parameters: in a dialog in landscape, as the
 * content in portrait.
 */
public class PayActivity extends Activity {
    /**
     * Set only in the landscape branch and stays null in portrait, where the view is the
     * activity's content instead of a dialog.
     */
    public MainLandUI payView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayParam payParam = ControlCenter.getInstance().getBaseInfo().payParam;
        if (ImageCache.variant == 0) {
            payView = new MainLandUI(this, payParam, new DismissCallback(this));
        } else {
            setContentView(new MainPortraitUI(this, payParam, new CancelCallback(this)));
        }
    }
}
