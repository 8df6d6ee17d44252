/*
 * Extends the uCrop crop ratio with an extra type string; title and ratio values go to the parent
 * constructor unchanged.
 */
package com.talvatia.pay.saas.model;

import com.yalantis.ucrop.model.AspectRatio;

/**
 * 裁剪预设模式
 */

public class MyAspectRatio extends AspectRatio {
    public String getAspectType() {
        return aspectType;
    }

    private String aspectType;
    public MyAspectRatio(String aspectRatioTitle, float aspectRatioX, float aspectRatioY,String aspectType) {
        super(aspectRatioTitle, aspectRatioX, aspectRatioY);
        this.aspectType=aspectType;
    }
}
