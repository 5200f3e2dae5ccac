/*
 * Shows a notice dialog with an image header and HTML content in a scroll view, plus a confirm
 * button placed above a toggle image that acts as a checkbox. onCreate first turns the ratio
 * fields into pixel sizes from the screen size, using the Land ratios when ImageCache.variant is 0
 * and the Port ratios otherwise, and only then builds the views that read those sizes. The HTML
 * comes from the first record of PayOrderManager. The manager is opened while building and stays
 * open until confirm stores the checkbox state as "0" or "1" on record 1, closes it and asks
 * ControlUI to dismiss the dialog.
 */
package com.sdk.inner.ui.notice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.sdk.inner.data.db.PayOrderManager;
import com.sdk.inner.platform.ControlUI;
import com.sdk.inner.ui.BaseDialog;
import com.sdk.inner.ui.ImageCache;
import com.sdk.inner.ui.uiUtils;

public class NoticeDialog extends BaseDialog implements View.OnClickListener {
    /**
     * View ids 1 and 2 are set in the constructor and must differ, because the confirm button is
     * laid out above whichever view carries checkBoxId.
     */
    @IdRes
    int confirmButtonId;

    @IdRes
    int checkBoxId;

    /**
     * Fraction of screenHeight used for the header image area in both the Land and Port branches.
     */
    private final float imageAreaHeightRatio;

    private final float spareRatio;

    private final float scrollHeightRatioPort;

    private final float scrollHeightRatioLand;

    private final float imageAspectRatio;

    private final float imageWidthRatioPort;

    private final float imageWidthRatioLand;

    private final float paddingRatioPort;

    private final float paddingRatioLand;

    private final float buttonTopRatioPort;

    private final float buttonTopRatioLand;

    private final float buttonBottomRatioPort;

    private final float buttonBottomRatioLand;

    private final float buttonWidthRatioPort;

    private final float buttonHeightRatioPort;

    private final float buttonWidthRatioLand;

    private final float buttonHeightRatioLand;

    private final float checkBoxBottomRatioPort;

    private final float checkBoxBottomRatioLand;

    private final float checkBoxHeightRatioPort;

    private final float checkBoxHeightRatioLand;

    /**
     * Checkbox width divided by height: with checkBoxHeight 42 px the width becomes (int)(42 ×
     * 8.66) = 363 px.
     */
    private final float checkBoxAspectRatio;

    /**
     * Pixel sizes that onCreate fills in from the ratio fields. They stay 0 until then, so the
     * views must not be built earlier.
     */
    private int buttonBottomMargin;

    private int buttonHeight;

    private int buttonTopMargin;

    private int buttonWidth;

    private int checkBoxBottomMargin;

    private int checkBoxHeight;

    /**
     * Bitmaps for the agreed and not-agreed states, fetched from ImageCache in buildContentView.
     */
    private Bitmap checkedBitmap;

    /**
     * Opened in buildContentView and closed only in onClick when confirm is tapped.
     */
    private PayOrderManager orderManager;

    private int horizontalPadding;

    private int imageHeight;

    private int imageWidth;

    private ImageView checkBoxView;

    private int scrollHeight;

    private Bitmap uncheckedBitmap;

    private int checkBoxWidth;

    /**
     * Starts true, flips on each tap of the checkbox view and decides which value confirm writes.
     */
    public boolean agreed;

    public NoticeDialog(Context context) {
        this(BaseDialog.TYPE.NOTICE, context);
    }

    /**
     * The type argument is ignored: the dialog always registers with BaseDialog as TYPE.NOTICE,
     * and the one-argument constructor delegates here.
     */
    public NoticeDialog(BaseDialog.TYPE type, Context context) {
        super(TYPE.NOTICE, context);
        this.imageAreaHeightRatio = 0.265f;
        this.spareRatio = 0.4f;
        this.scrollHeightRatioPort = 0.759f;
        this.scrollHeightRatioLand = 0.741f;
        this.imageAspectRatio = 0.761f;
        this.imageWidthRatioPort = 0.199f;
        this.imageWidthRatioLand = 0.179f;
        this.paddingRatioPort = 0.03f;
        this.paddingRatioLand = 0.05f;
        this.buttonTopRatioPort = 0.055f;
        this.buttonTopRatioLand = 0.049f;
        this.buttonBottomRatioPort = 0.027f;
        this.buttonBottomRatioLand = 0.03f;
        this.buttonWidthRatioPort = 0.487f;
        this.buttonHeightRatioPort = 0.1f;
        this.buttonWidthRatioLand = 0.337f;
        this.buttonHeightRatioLand = 0.137f;
        this.checkBoxBottomRatioPort = 0.038f;
        this.checkBoxBottomRatioLand = 0.033f;
        this.checkBoxHeightRatioPort = 0.028f;
        this.checkBoxHeightRatioLand = 0.039f;
        this.checkBoxAspectRatio = 8.66f;
        this.agreed = true;
        this.confirmButtonId = 1;
        this.checkBoxId = 2;
    }

    /**
     * Sized buttonWidth × buttonHeight, centred horizontally and placed above the checkbox by id.
     * Its margins are horizontalPadding at the sides and buttonTopMargin / buttonBottomMargin
     * vertically, so the bottom margin is the gap above the checkbox. Clicks reach this dialog's
     * onClick, which matches them by confirmButtonId.
     */
    private Button buildConfirmButton() {
        Button confirmButton = new Button(this.baseContext);
        confirmButton.setText("我知道了");
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        confirmButton.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(this.buttonWidth, this.buttonHeight);
        confirmButton.setId(this.confirmButtonId);
        listParams.addRule(RelativeLayout.ABOVE, this.checkBoxId);
        listParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        GradientDrawable painter = new GradientDrawable();
        painter.setShape(GradientDrawable.RECTANGLE);
        painter.setColor(-88831);
        painter.setStroke(uiUtils.dpToPx(1), -3552823);
        // Corner radius is in raw pixels, unlike the 1 dp stroke width.
        painter.setCornerRadius(10.0f);
        confirmButton.setBackground(painter);
        listParams.setMargins(this.horizontalPadding, this.buttonTopMargin, this.horizontalPadding, this.buttonBottomMargin);
        confirmButton.setLayoutParams(listParams);
        confirmButton.setOnClickListener(this);
        return confirmButton;

    }

    /**
     * Builds a white rounded RelativeLayout holding the checkbox at the bottom, the confirm button
     * above it, and a ScrollView scrollHeight tall containing the header image and the notice
     * WebView. It reads the size fields, so it must run after onCreate has computed them.
     */
    private View buildContentView(Context context) {
        uiUtils.createLayout(uiUtils.LAYOUT.NOTICE, context);
        RelativeLayout mainLayout = new RelativeLayout(this.baseContext);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Being clickable, this layout consumes taps on the dialog's background.
        mainLayout.setClickable(true);
        GradientDrawable layoutDrawable = new GradientDrawable();
        layoutDrawable.setColor(Color.WHITE);
        layoutDrawable.setCornerRadius(12.0f);
        mainLayout.setBackground(layoutDrawable);
        ScrollView mainScrollView = new ScrollView(this.baseContext);
        mainScrollView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.scrollHeight));
        mainScrollView.setVerticalScrollBarEnabled(false);
        mainScrollView.setFocusableInTouchMode(true);
        LinearLayout scrollLayout = new LinearLayout(this.baseContext);
        LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        scrollLayout.setOrientation(LinearLayout.VERTICAL);
        scrollLayout.setLayoutParams(scrollLayoutParams);
        RelativeLayout imageLayout = new RelativeLayout(this.baseContext);
        // The header area is screenHeight × 0.265 tall in both branches, and the image is centred
        // in it at imageWidth × imageHeight.
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * this.imageAreaHeightRatio));
        ImageView imageView = new ImageView(this.baseContext);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(this.imageWidth, this.imageHeight);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setImageBitmap(ImageCache.getImages().get("game_notice"));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        WebView noticeView = new WebView(this.baseContext);
        noticeView.setPadding(this.horizontalPadding, 0, this.horizontalPadding, 0);
        // get(0) needs at least one stored record; that record's content is loaded as HTML with no
        // base URL. The manager opened here is closed only in the confirm branch of onClick.
        this.orderManager = PayOrderManager.getInstance(this.baseContext);
        this.orderManager.open();
        String content = this.orderManager.queryAll().get(0).getContent();
        noticeView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        noticeView.getSettings().setJavaScriptEnabled(true);
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        webViewParams.setMargins(this.horizontalPadding, 0, this.horizontalPadding, 0);
        Button confirmButton = buildConfirmButton();
        this.checkBoxView = new ImageView(this.baseContext);
        this.checkBoxView.setId(this.checkBoxId);
        RelativeLayout.LayoutParams checkBoxParams = new RelativeLayout.LayoutParams(this.checkBoxWidth, this.checkBoxHeight);
        checkBoxParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        checkBoxParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        checkBoxParams.setMargins(0, 0, 0, this.checkBoxBottomMargin);
        this.checkBoxView.setLayoutParams(checkBoxParams);
        this.checkBoxView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.checkedBitmap = ImageCache.getImages().get("game_cb_checked");
        this.uncheckedBitmap = ImageCache.getImages().get("game_cb_unchecked");
        // Starts on the checked image so it matches agreed being true.
        this.checkBoxView.setImageBitmap(this.checkedBitmap);
        this.checkBoxView.setClickable(true);
        imageLayout.addView(imageView, imageParams);
        scrollLayout.addView(imageLayout, imageLayoutParams);
        scrollLayout.addView(noticeView, webViewParams);
        mainLayout.addView(this.checkBoxView, checkBoxParams);
        mainLayout.addView(confirmButton);
        mainScrollView.addView(scrollLayout);
        mainLayout.addView(mainScrollView);
        this.checkBoxView.setOnClickListener(this);
        return mainLayout;
    }

    public boolean isChecked() {
        return this.agreed;
    }

    /**
     * Dispatches by view id. A checkbox tap flips agreed and swaps the bitmap to match. A confirm
     * tap writes "0" to record id 1 when agreed and "1" otherwise, closes the manager and asks
     * ControlUI to dismiss the current dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == this.checkBoxId) {
            if (isChecked()) {
                this.agreed = false;
                this.checkBoxView.setImageBitmap(this.uncheckedBitmap);
            } else {
                this.agreed = true;
                this.checkBoxView.setImageBitmap(this.checkedBitmap);
            }
        }
        if (view.getId() == this.confirmButtonId) {
            if (isChecked()) {
                this.orderManager.update(1L, "0");
            } else {
                this.orderManager.update(1L, "1");
            }
            this.orderManager.close();
            ControlUI.getInstance().dismissDialog();
        }
    }

    /**
     * Sizes must be computed before setContentView, because buildContentView reads them. Land
     * example on a 1920 × 1080 screen: imageWidth = (int)(1920 × 0.179) = 343, imageHeight =
     * (int)(343 × 0.761) = 261, buttonHeight = (int)(1080 × 0.137) = 147, checkBoxHeight =
     * (int)(1080 × 0.039) = 42.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ImageCache.variant == 0) {
            this.imageWidth = (int) (screenWidth * this.imageWidthRatioLand);
            this.imageHeight = (int) (this.imageWidth * this.imageAspectRatio);
            this.horizontalPadding = (int) (screenWidth * this.paddingRatioLand);
            this.buttonTopMargin = (int) (screenHeight * this.buttonTopRatioLand);
            this.buttonWidth = (int) (screenWidth * this.buttonWidthRatioLand);
            this.buttonHeight = (int) (screenHeight * this.buttonHeightRatioLand);
            this.buttonBottomMargin = (int) (screenHeight * this.buttonBottomRatioLand);
            this.checkBoxBottomMargin = (int) (screenHeight * this.checkBoxBottomRatioLand);
            this.checkBoxHeight = (int) (screenHeight * this.checkBoxHeightRatioLand);
            this.checkBoxWidth = (int) (this.checkBoxHeight * this.checkBoxAspectRatio);
            this.scrollHeight = (int) (screenHeight * this.scrollHeightRatioLand);
        } else {
            this.imageWidth = (int) (screenWidth * this.imageWidthRatioPort);
            this.imageHeight = (int) (this.imageWidth * this.imageAspectRatio);
            this.horizontalPadding = (int) (screenWidth * this.paddingRatioPort);
            this.buttonTopMargin = (int) (screenHeight * this.buttonTopRatioPort);
            this.buttonWidth = (int) (screenWidth * this.buttonWidthRatioPort);
            this.buttonHeight = (int) (screenHeight * this.buttonHeightRatioPort);
            this.buttonBottomMargin = (int) (screenHeight * this.buttonBottomRatioPort);
            this.checkBoxBottomMargin = (int) (screenHeight * this.checkBoxBottomRatioPort);
            this.checkBoxHeight = (int) (screenHeight * this.checkBoxHeightRatioPort);
            this.checkBoxWidth = (int) (this.checkBoxHeight * this.checkBoxAspectRatio);
            this.scrollHeight = (int) (screenHeight * this.scrollHeightRatioPort);
        }
        setContentView(buildContentView(this.baseContext), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Neither the back key nor taps outside dismiss the dialog; the confirm handler dismisses
        // it after saving the choice.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
