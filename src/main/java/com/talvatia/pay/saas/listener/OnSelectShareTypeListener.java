/*
 * Four no-argument callbacks: two share targets, saving an image, and cancelling.
 */
package com.talvatia.pay.saas.listener;

public interface OnSelectShareTypeListener {
    public void toWXFriends();

    public void toWXMoments();

    public void saveImage();

    public void onCancel();
}
