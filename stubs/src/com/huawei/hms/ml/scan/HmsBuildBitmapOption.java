// Stand-in for the Huawei scan kit (not served): colours, margin and logo for a generated code.
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;
import android.graphics.Color;

public class HmsBuildBitmapOption {
    private final int backgroundColor;
    private final int color;
    private final int margin;
    private final Bitmap logo;

    private HmsBuildBitmapOption(Creator creator) {
        backgroundColor = creator.backgroundColor;
        color = creator.color;
        margin = creator.margin;
        logo = creator.logo;
    }

    public int getBitmapBackgroundColor() {
        return backgroundColor;
    }

    public int getBitmapColor() {
        return color;
    }

    public int getBitmapMargin() {
        return margin;
    }

    public Bitmap getQRLogoBitmap() {
        return logo;
    }

    public static class Creator {
        private int backgroundColor = Color.WHITE;
        private int color = Color.BLACK;
        private int margin = 1;
        private Bitmap logo;

        public Creator setBitmapBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.color = color;
            return this;
        }

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Creator setQRLogoBitmap(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(this);
        }
    }
}
