/*
 * Implements the picture selector's ImageEngine with Glide, served as one shared instance from
 * createGlideEngine. The image, album-cover and grid loaders first pass the context to
 * ActivityCompatHelper.assertValidRequest and do nothing when it fails. The methods differ in
 * sizing, cropping and fallback images, and one video overload decodes a frame synchronously
 * without Glide.
 */
package com.talvatia.pay.saas.pictureselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideUtils implements ImageEngine {

    private GlideUtils() {
    }

    /**
     * Holder idiom: the instance is built on the first createGlideEngine call, and JVM class
     * initialization makes that happen once even across threads.
     */
    private static final class InstanceHolder {
        static final GlideUtils instance = new GlideUtils();
    }

    public static GlideUtils createGlideEngine() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, int placeId) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url).error(placeId)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull ImageView imageView, @NonNull String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    @Override
    public void loadAlbumCover(@NonNull Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(imageView);
    }

    public void loadVideoThumb(@NonNull Context context, String videoPath, ImageView imageView) {
        loadVideoThumb(context, videoPath, 0, imageView);
    }

    public void loadVideoThumb(@NonNull Context context, String videoPath, int placeId, ImageView imageView) {
        Glide.with(context)
                .load(videoPath)
                .apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(placeId)
                                .placeholder(placeId))
                .into(imageView);
    }

    /**
     * Decodes on the calling thread with no Glide caching; getFrameAtTime with no time lets the
     * platform pick a representative frame.
     */
    public Bitmap loadVideoThumb(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoPath);
        Bitmap bitmap = mmr.getFrameAtTime();
        return bitmap;
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void pauseRequests(@NonNull Context context) {
        // Acts on the request manager Glide returns for this context, so resumeRequests needs a
        // matching context to undo it.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(@NonNull Context context) {
        Glide.with(context).resumeRequests();
    }

}
