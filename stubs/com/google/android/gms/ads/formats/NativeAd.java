/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): no ad server is reached;
 * loads are answered here, on the main looper, from what the request holds. See README.md.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/** A native test ad: text in every text asset and plain solid images. */
public abstract class NativeAd {

    final String headline, body, callToAction;
    final List<Image> images;
    private final VideoController videoController = new VideoController();

    NativeAd(String kind, int imageColor) {
        headline = "Test Ad: " + kind;
        body = "This is a test " + kind + " ad.";
        callToAction = "Open";
        images = Collections.singletonList(new Image(imageColor, 320, 100));
    }

    public String getHeadline() { return headline; }

    public String getBody() { return body; }

    public String getCallToAction() { return callToAction; }

    public List<Image> getImages() { return images; }

    public VideoController getVideoController() { return videoController; }

    public void destroy() {}

    public static class Image {

        private final GradientDrawable drawable = new GradientDrawable();

        Image(int color, int width, int height) {
            drawable.setColor(color);
            drawable.setSize(width, height);
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
