/*
 * Small UI helpers: a white layout with rounded corners and padding chosen by LAYOUT, lookup of
 * cached bitmaps by name, and conversion from dp to pixels using the system display density.
 */
package com.sdk.inner.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public class uiUtils {
    public enum LAYOUT {LOADING_BG, NOTICE}

    public static LinearLayout createLayout(LAYOUT layout, Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dpToPx(8));
        linearLayout.setBackground(background);
        int padding = dpToPx(layout == LAYOUT.LOADING_BG ? 8 : 16);
        linearLayout.setPadding(padding, padding, padding, padding);
        return linearLayout;
    }

    public static Bitmap loadBitmap(String name) {
        // Null when no image of that name was loaded.
        return ImageCache.getImages().get(name);
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, which truncates to 28
        // px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
