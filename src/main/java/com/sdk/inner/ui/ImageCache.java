/*
 * Decodes every file under the assets folder into one shared static map when load runs, and
 * records the orientation at that moment; uiUtils.loadBitmap and PayActivity read both later.
 */
package com.sdk.inner.ui;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The images of the assets folder "inner", by file name without ".png"; variant 0 is landscape,
 * 1 portrait.
 */
public class ImageCache {
    /**
     * Written only by load; PayActivity reads it to choose between the dialog and the content
     * view.
     */
    public static int variant;
    private static final Map<String, Bitmap> images = new ConcurrentHashMap<>();

    public static void load(Activity activity) {
        // Any orientation other than portrait, including undefined or square, counts as landscape.
        variant = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 0;
        AssetManager assets = activity.getAssets();
        try {
            for (String file : assets.list("inner")) {
                try (InputStream in = assets.open("inner/" + file)) {
                    // A later load replaces bitmaps under the same key, and an IOException on one
                    // file stops the loop for all the files after it.
                    images.put(file.replace(".png", ""), BitmapFactory.decodeStream(in));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Map<String, Bitmap> getImages() {
        return images;
    }
}
