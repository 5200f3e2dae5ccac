/*
 * Base for the SDK's dialogs: it removes the title, makes the window background transparent,
 * captures the screen size at construction and sizes the window by TYPE in onStart. Subclasses
 * build their content with createImageLayout and the weight helpers. These give a size of zero
 * along the weighted axis, so LinearLayout shares that axis out by weight alone.
 */
package com.sdk.inner.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseDialog extends Dialog {
    public enum TYPE {LOADING_DIALOG, NOTICE, LOGIN}

    private final TYPE type;
    protected final Context baseContext;
    /**
     * Screen size in pixels, read once in the constructor, so a later rotation does not update it.
     */
    protected final int screenWidth;
    protected final int screenHeight;

    public BaseDialog(TYPE type, Context context) {
        super(context);
        this.type = type;
        this.baseContext = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // The notice fills the screen; the loading dialog (all weights) needs a fixed height.
    @Override
    protected void onStart() {
        super.onStart();
        // Four fifths of the shorter side, so the width is the same in either orientation: a 1080
        // by 1920 screen gives 1080 * 4 / 5 = 864 pixels.
        int width = Math.min(screenWidth, screenHeight) * 4 / 5;
        if (type == TYPE.NOTICE) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Any type other than NOTICE and LOADING_DIALOG, here LOGIN, takes the height of its
            // content.
            getWindow().setLayout(width, type == TYPE.LOADING_DIALOG ? uiUtils.dpToPx(80) : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // A column with the named image centred, taking weight tenths of its height.
    protected LinearLayout createImageLayout(String name, float weight, Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setWeightSum(10.0f);
        ImageView image = new ImageView(context);
        // loadBitmap reads ImageCache, so the image stays empty until ImageCache.load has run, or
        // when no asset has that name.
        image.setImageBitmap(uiUtils.loadBitmap(name));
        layout.addView(image, verticalWeightParams(weight));
        return layout;
    }

    protected LinearLayout.LayoutParams verticalWeightParams(float weight) {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, weight);
    }

    protected LinearLayout.LayoutParams horizontalWeightParams(float weight) {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight);
    }
}
