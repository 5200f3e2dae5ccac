/*
 * Shows a loading dialog that cannot be cancelled, with an image on the left and, on the right,
 * the title above a row holding an animated spinner and the message. onCreate records startTime,
 * builds the layout (which creates the spinner) and only then starts the animation.
 * ensureMinDuration uses startTime to hold the caller until the dialog has existed for 800 ms.
 */
package com.sdk.inner.ui.startup;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.inner.base.SpinnerAnimation;
import com.sdk.inner.ui.BaseDialog;
import com.sdk.inner.ui.uiUtils;

public class LoadingDialog extends BaseDialog {
    protected String message;
    protected String title;
    protected ImageView spinner;
    protected Context context;
    /**
     * Wall-clock time taken in onCreate. Before onCreate runs it is 0, so ensureMinDuration sees a
     * huge elapsed time and never sleeps.
     */
    protected long startTime;

    public LoadingDialog(Context context, String title, String message) {
        super(BaseDialog.TYPE.LOADING_DIALOG, context);
        this.context = context;
        this.title = title;
        this.message = message;
    }

    /**
     * Weights passed to the helpers: image column 1 against message column 2, title 3 against the
     * spinner row 2, and spinner 1 against text 7. Inside the spinner column weightSum is 12 and
     * the spinner is given 6.
     */
    private LinearLayout buildLayout(Context context) {
        LinearLayout mainLayout = uiUtils.createLayout(uiUtils.LAYOUT.LOADING_BG, context);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout imageLayout = createImageLayout("game_loading_user", 9.0f, context);
        LinearLayout messageLayout = new LinearLayout(context);
        messageLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        TextView titleView = new TextView(context);
        titleView.setText(this.title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        titleView.setTextColor(Color.BLACK);
        titleLayout.addView(titleView);

        LinearLayout appMessageLayout = new LinearLayout(context);
        appMessageLayout.setOrientation(LinearLayout.HORIZONTAL);
        appMessageLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        LinearLayout activityLayout = new LinearLayout(context);
        activityLayout.setOrientation(LinearLayout.VERTICAL);
        activityLayout.setGravity(Gravity.CENTER_VERTICAL);
        activityLayout.setWeightSum(12.0f);
        spinner = new ImageView(context);
        spinner.setImageBitmap(uiUtils.loadBitmap("game_loading_spinner"));
        activityLayout.addView(spinner, verticalWeightParams(6.0f));
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setGravity(Gravity.CENTER_VERTICAL);

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        textView.setTextColor(Integer.MIN_VALUE);
        textLayout.addView(textView);
        appMessageLayout.addView(activityLayout, horizontalWeightParams(1.0f));
        appMessageLayout.addView(textLayout, horizontalWeightParams(7.0f));
        messageLayout.addView(titleLayout, verticalWeightParams(3.0f));
        messageLayout.addView(appMessageLayout, verticalWeightParams(2.0f));
        mainLayout.addView(imageLayout, horizontalWeightParams(1.0f));
        mainLayout.addView(messageLayout, horizontalWeightParams(2.0f));
        return mainLayout;
    }

    // Keeps the dialog visible for at least 800 ms after it was created.
    protected void ensureMinDuration() {
        long duration = System.currentTimeMillis() - this.startTime;
        long minDuration = 800;
        if (duration < minDuration) {
            SystemClock.sleep(minDuration - duration);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        setContentView(buildLayout(context));
        // Must follow setContentView(buildLayout(...)), which assigns spinner; before that the
        // field is still null.
        SpinnerAnimation.start(spinner);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
