/*
 * Spins an image around its own centre, one full turn every second, forever.
 */
package com.sdk.inner.base;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class SpinnerAnimation {
    public static void start(ImageView view) {
        RotateAnimation rotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);
        // Linear, so the speed stays even across each repeat instead of easing at every turn.
        rotation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotation);
    }
}
