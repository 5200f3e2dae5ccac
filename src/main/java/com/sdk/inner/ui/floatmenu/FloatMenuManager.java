/*
 * One shared instance keeps the last button it added; show adds a new button only when the
 * activity differs from that button's context.
 */
package com.sdk.inner.ui.floatmenu;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.inner.ui.uiUtils;

/**
 * A small floating button on the game's activity, added once per activity.
 */
public class FloatMenuManager {
    private static final FloatMenuManager instance = new FloatMenuManager();
    private ImageView button;

    public static FloatMenuManager getInstance() {
        return instance;
    }

    public void show(Activity activity) {
        // Repeat calls for the same activity keep the one button; for a different activity the old
        // reference is dropped without removing its button.
        if (button != null && button.getContext() == activity) {
            return;
        }
        button = new ImageView(activity);
        button.setImageBitmap(uiUtils.loadBitmap("game_loading_user"));
        int size = uiUtils.dpToPx(48);
        activity.addContentView(button, new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
    }
}
