/*
 * Lets a BaseActivity pick images from three sources: the camera, the device gallery, or an in-app
 * picture library shown as a SelectProductPicFragment dialog. The choice is made in a
 * CustomPopWindow whose callbacks lead to doTakeCarema, doGallery or goNetPic. Camera and gallery
 * go through PictureSelector, with an optional uCrop crop step and Luban compression. Their
 * results, like library picks, become path lists that reach SelectImgListener together with the
 * caller's request code. The customPopWindow reference is shared across these steps and is cleared
 * on cancel, on results, on pause and on regained window focus.
 */
package com.talvatia.pay.saas.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.listener.MyDefaultLifecycleObserver;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.product.SelectProductPicFragment;
import com.talvatia.pay.saas.pictureselector.GlideUtils;
import com.talvatia.pay.saas.pictureselector.PicSelectorListener;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 拾取图片代理
 */
public class PickImgDetegate implements MyDefaultLifecycleObserver {
    /**
     * Read each time the camera or gallery is opened, so it must be set before that call; false
     * makes getCropFileEngine return null and no crop engine is set.
     */
    private boolean isEnableCrop = true;//相册是否需要开启裁剪
    private String searchTxt = "";//搜索关键字
    private String fileType = "";

    /**
     * Both are public and read when a picker is opened; 0 and 0 together make the crop use the
     * source image's own aspect ratio, for example 16 and 9 give a fixed 16:9 frame.
     */
    public int aspect_ratio_x = 1;
    public int aspect_ratio_y = 1;


    private final String TAG = "PickImgDetegate";

    public void setEnableCrop(boolean enableCrop) {
        isEnableCrop = enableCrop;
    }

    public String getSearchTxt() {
        return searchTxt;
    }

    public void setSearchTxt(String searchTxt) {
        this.searchTxt = searchTxt;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * 忽略压缩文件的大小
     */
    private int ignoreSize = MIN_IGNORE_BY_SIZE;

    /**
     * Default Luban ignoreBy threshold in KB for camera shots; files not larger than this are left
     * uncompressed. The gallery path uses its own fixed value instead.
     */
    private static final int MIN_IGNORE_BY_SIZE = 200;

    public void setIgnoreSize(int ignoreSize) {
        // Any value up to half the minimum falls back to the default: 100 or 0 or a negative
        // becomes 200, while 101 is kept as given, so values from 101 to 199 can still go below
        // the default.
        if (ignoreSize <= MIN_IGNORE_BY_SIZE / 2) {
            this.ignoreSize = MIN_IGNORE_BY_SIZE;
        } else {
            this.ignoreSize = ignoreSize;
        }
    }

    /**
     * 选择图片后回调图片路径
     */
    public interface SelectImgListener {
        /**
         * paths keeps the order of the picker's result list; requestCode is the code passed to the
         * show or pick method that started the selection.
         */
        void selectImg(List<String> paths, int requestCode);
    }

    //选择图片的回调
    SelectImgListener selectImgListener;

    public void setSelectImgListener(SelectImgListener selectImgListener) {
        this.selectImgListener = selectImgListener;
    }

    /**
     * Host for everything the delegate launches: pickers, the fragment manager for the library
     * dialog and the root view used as the default popup anchor.
     */
    BaseActivity activity;
    public SelectProductPicFragment selectProductPicFragment = null;
    /**
     * Points to the popup that is currently open, or null; several callbacks set it to null so a
     * later dismiss does not act on a popup that has already closed.
     */
    public CustomPopWindow customPopWindow;

    public CustomPopWindow getCustomPopWindow() {
        return customPopWindow;
    }

    /**
     * Registering as a lifecycle observer is what makes onPause below run, closing the popup when
     * the page pauses.
     */
    public PickImgDetegate(BaseActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
    }

    /**
     * Upper limit for gallery selection, used only when the request code is 120; every other code
     * allows a single image.
     */
    int canSelectPicCount = 10;


    /**
     * @param context
     * @param mCurrentView 弹出菜单显示指定控件的位置
     * @param searchTxt    图片库搜索关键字
     * @param imgUrl       图片库当前选中的图片地址
     */
    public void showPicSelectorWindow(Context context, View mCurrentView, String searchTxt, String imgUrl, boolean canmoreSelect, int requestCode) {
        // Camera and gallery are launched on the delegate's own activity, not on the context
        // passed in. canmoreSelect only reaches the popup; the gallery limit depends on
        // requestCode alone.
        customPopWindow = DialogUtils.showPicSelectorWindow(context, mCurrentView, canmoreSelect, new PicSelectorListener() {
            @Override
            public void onTakePic(CustomPopWindow popWindow) {
                // The popup is not dismissed here; it is cleared when a result arrives or
                // dismissed if the picker is cancelled.
                doTakeCarema(activity, requestCode);
            }

            @Override
            public void onGallery(CustomPopWindow popWindow) {
                doGallery(activity, requestCode);
            }

            @Override
            public void onNet(CustomPopWindow popWindow) {
                goNetPic(imgUrl, searchTxt, requestCode);


            }

            @Override
            public void onCancel() {
                //主动取消
                customPopWindow = null;
            }
        });
    }

    public void showPicSelectorWindow() {
        // Anchors at the activity root with no search text or library URL, using the single-image
        // code 110.
        showPicSelectorWindow("", "", false, 110);
    }

    /**
     * @param context
     * @param view    弹出菜单显示指定控件的位置
     */
    public void showPicSelectorWindowSelectMorePic(Context context, View view) {
        // Code 120 is the one that lets the gallery select up to canSelectPicCount images.
        showPicSelectorWindow(context, view, "", "", false, 120);
    }

    public void showPicSelectorWindow(Context context, View view, int requestCode) {
        showPicSelectorWindow(context, view, "", "", false, requestCode);
    }

    public void showPicSelectorWindow(String searchTxt, String imgUrl, boolean canmoreSelect) {
        showPicSelectorWindow(searchTxt, imgUrl, canmoreSelect, 110);
    }

    public void showPicSelectorWindow(String searchTxt, String imgUrl, boolean canmoreSelect, int requestCode) {
        // Anchors the popup on the activity's mRootView.
        showPicSelectorWindow(activity, activity.mRootView, searchTxt, imgUrl, canmoreSelect, requestCode);
    }


    private void goNetPic(String imgUrl, String searchTxt, int requestCode) {
        // The fragment is created lazily and reused across calls, so the search text and selected
        // URL are overwritten each time it is shown.
        if (selectProductPicFragment == null) {
            selectProductPicFragment = SelectProductPicFragment.Companion.newInstance();
        }

        if (customPopWindow != null) {
            // The popup is closed before the library dialog opens so the two are never on screen
            // together.
            customPopWindow.dissmiss();
        }

        selectProductPicFragment.setSearchTxt(searchTxt);
        selectProductPicFragment.setMSelectUrl(imgUrl);
        selectProductPicFragment.show(activity.getSupportFragmentManager(), "select_product");
        // The listener is replaced on each call, so a pick is reported with the request code of
        // the latest show.
        selectProductPicFragment.setListener(new SelectProductPicFragment.OnComfirmListener() {
            @Override
            public void callback(@NonNull String url) {
                XLog.i("选择图片库图片 url：" + url);
                if (selectImgListener != null) {
                    // A library pick always gives exactly one URL, wrapped in a fixed-size
                    // single-element list.
                    List<String> imgs = Arrays.asList(url);
                    selectImgListener.selectImg(imgs, requestCode);
                }
            }
        });
    }

    /**
     * Opens the camera directly, without the popup, using the single-image code 110.
     */
    public void doTakeCarema() {
        doTakeCarema(activity, 110);
    }

    /*拍照*/
    private void doTakeCarema(Activity activity, int requestCode) {
        // The output file is named after the current time in milliseconds plus .jpg, so each shot
        // gets a distinct name unless two are taken in the same millisecond.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setOutputCameraImageFileName(System.currentTimeMillis() + ".jpg")
                .setCropEngine(getCropFileEngine(isEnableCrop, aspect_ratio_x, aspect_ratio_y))
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Compression uses the adjustable ignoreSize, and each source is reported
                        // back separately through call, keyed by its source string.
                        Luban.with(context).load(source).ignoreBy(ignoreSize).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // On failure the source is reported with a null path, so no
                                    // compressed path is supplied for that image.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The picker has already covered the popup, so only the reference is
                        // dropped; original files are kept.
                        customPopWindow = null;
                        handleResult(result, false, requestCode);
                    }

                    @Override
                    public void onCancel() {
                        // On cancel the popup is closed only if it is still showing.
                        if (customPopWindow != null && customPopWindow.getPopupWindow().isShowing()) {
                            customPopWindow.dissmiss();
                        }
                    }
                });
    }

    /**
     * @param result
     * @param deleteOrignalFil 是否删除原始文件
     */
    private void handleResult(List<LocalMedia> result, boolean deleteOrignalFil, int requestCode) {
        // A null or empty result returns early and the listener is not called.
        if (result == null || result.isEmpty()) {
            return;
        }
        List<String> selectImgs = new ArrayList<>();
        for (LocalMedia media : result) {
            String path = "";
            // Path choice example: cropped only gives the cut path, cropped and compressed (or
            // compressed only) gives the compressed path, and neither gives the real path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过 未压缩，取裁剪后的路径
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过，取压缩后的路径
                path = media.getCompressPath();
            } else {
                // 没有裁剪 也没有压缩，取原图地址
                path = media.getRealPath();
            }
            selectImgs.add(path);
            logPrint(media, path);
            // When set, the original file at the real path is deleted after its final path has
            // been chosen; the calls shown here pass false.
            if (deleteOrignalFil) {
                FileUtils.deleteFile(media.getRealPath());
            }
        }
        //回调图片地址
        if (selectImgListener != null) {
            // Called once with every path from this result; if no listener is set the paths are
            // dropped.
            selectImgListener.selectImg(selectImgs, requestCode);
        }
    }

    /**
     * Builds a multi-line diagnostic with sizes in whole KB, for example 1536 bytes shows as 1 KB.
     * Any exception is caught and printed, so logging never stops handleResult.
     */
    private void logPrint(LocalMedia media, String path) {
        try {
            StringBuilder sb = new StringBuilder("PickImgDetegate \n ");
            sb.append(I18nUtils.getString(R.string.yuan_tu_di_zhi_b)).append(media.getPath()).append("\n");
            // File.length() returns 0 for a missing file, so a wrong path logs 0 KB instead of
            // failing.
            sb.append(I18nUtils.getString(R.string.yuan_tu_da_xiao_b)).append((new File(media.getRealPath()).length() / 1024)).append(" KB");
            if (media.isCut()) {
                sb.append("\n").append(I18nUtils.getString(R.string.cai_jian_di_zhi_b)).append(media.getCutPath()).append("\n").
                        append(I18nUtils.getString(R.string.cai_jian_hou_wen_jian_da_xiao_b)).append((new File(media.getCutPath()).length() / 1024)).append(" KB");
            }
            if (media.isCompressed()) {
                sb.append("\n");
                sb.append(I18nUtils.getString(R.string.ya_suo_di_zhi_b)).append(media.getCompressPath())
                        .append("\n").append(I18nUtils.getString(R.string.ya_suo_hou_wen_jian_da_xiao_b))
                        .append((new File(media.getCompressPath()).length() / 1024)).append(" KB");
            }
            if (media.isOriginal()) {
                sb.append("\n").append(I18nUtils.getString(R.string.shi_fou_kai_qi_yuan_tu_gong_neng_b))
                        .append(true).append("\n").append(I18nUtils.getString(R.string.kai_qi_yuan_tu_gong_neng_hou_di_zhi_b)).
                        append(media.getOriginalPath());
            }
            sb.append(" handleResult()").append("-path: ").append(path);
            XLog.i(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCanSelectPicCount(int canSelectPicCount) {
        this.canSelectPicCount = canSelectPicCount;
    }

    /**
     * 从相册选择单张图片
     */
    public synchronized void doGallery(Activity activity) {
      // Uses request code 3, which allows only one image.
      doGallery(activity,3);
    }

    /**
     * Synchronized on the delegate instance. Opens the image-only gallery with a Glide thumbnail
     * engine and Luban compression, four columns per row, the shared crop engine and an
     * unspecified orientation.
     */
    public synchronized void doGallery(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideUtils.createGlideEngine())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Fixed 50 KB threshold for gallery images, independent of setIgnoreSize.
                        int ignoreBy = 50;
                        Luban.with(context).load(source).ignoreBy(ignoreBy).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                                //压缩开始前调用，可以在方法内启动 loading UI
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                //压缩成功后调用，返回压缩后的图片文件

                                // 查看图片大小
                                DialogUtil.INSTANCE.getImageInfo(source);

                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                //当压缩过程出现问题时调用
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                // 多选请求码可选多张，其余只选一张
                .setMaxSelectNum(requestCode == 120 ? canSelectPicCount : 1)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setCropEngine(getCropFileEngine(isEnableCrop, aspect_ratio_x, aspect_ratio_y))
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Same handling as the camera result: drop the popup reference and keep
                        // the original files.
                        customPopWindow = null;
                        handleResult(result, false, requestCode);
                    }

                    @Override
                    public void onCancel() {
                        // On cancel the popup is closed only if it is still showing.
                        if (customPopWindow != null && customPopWindow.getPopupWindow().isShowing()) {
                            customPopWindow.dissmiss();
                        }
                    }
                });
    }


    /**
     * uCrop-based crop engine that keeps the aspect ratio it was built with; a new instance is
     * made each time a picker opens, so ratio changes apply from the next open.
     */
    private static class ImageFileCropEngine implements CropFileEngine {

        int aspectRatioX;
        int aspectRatioY;

        public ImageFileCropEngine(int aspect_ratio_x, int aspect_ratio_y) {
            aspectRatioX = aspect_ratio_x;
            aspectRatioY = aspect_ratio_y;
        }

        private UCrop.Options buildOptions() {
            UCrop.Options options = new UCrop.Options();
            // Bottom controls are hidden and free-style cropping is on, so the user resizes the
            // frame directly; the grid is off and the dimmed layer is rectangular.
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(true);
            options.setShowCropFrame(true);
            options.setShowCropGrid(false);
            options.setCircleDimmedLayer(false);
            // Only the pair 0 and 0 selects the source ratio; any other pair is passed to
            // withAspectRatio as given.
            if (aspectRatioX == 0 && aspectRatioY == 0) {
                options.useSourceImageAspectRatio();
            } else {
                options.withAspectRatio(aspectRatioX, aspectRatioY);
            }
            options.isCropDragSmoothToCenter(false);
            // Allows zooming up to 100 times inside the crop view.
            options.setMaxScaleMultiplier(100);
            return options;
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions();
            // dataSource carries the list of images so uCrop can handle more than one when several
            // were selected.
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Crop-screen thumbnails are loaded by Glide at a fixed 180 by 180 size.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // Loads a bitmap bounded by the requested size; onLoadCleared reports null so
                    // the caller still gets a callback when the load is cleared.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // Started through the fragment with the given requestCode, so the crop result goes
            // back to that fragment.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }

    }

    /**
     * 从相册、拍照等页面返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The popup reference is cleared for every result, even one that is ignored.
        customPopWindow = null;
        if (resultCode == Activity.RESULT_OK) {
            // Only successful results for codes 2, 3, 110 and 120 are processed; other codes or a
            // cancelled result do nothing more.
            if (requestCode == 2
                    || requestCode == 3
                    || requestCode == 110
                    || requestCode == 120) {
                // Reads the media list that PictureSelector put in the result Intent, then handles
                // it like a direct callback result.
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                handleResult(result, false, requestCode);
            }
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        //页面暂停时关闭弹窗
        if (customPopWindow != null && customPopWindow.getPopupWindow().isShowing()) {
            // Closes a visible popup when the page pauses; the reference is cleared whether or not
            // it was showing.
            customPopWindow.dissmiss();
        }
        customPopWindow = null;

    }

    /**
     * 窗口重新获得焦点时清空弹窗引用
     *
     * @param b
     */
    public void onWindowFocusChanged(boolean b) {
        // Only regaining focus clears the reference; losing focus leaves it as it is.
        if (b) {
            customPopWindow = null;
        }
    }

    @Nullable
    private static ImageFileCropEngine getCropFileEngine(boolean isEnableCrop, int aspect_ratio_x, int aspect_ratio_y) {
        // A null return means the picker gets no crop engine, so crop is skipped when isEnableCrop
        // is false.
        return isEnableCrop ? new ImageFileCropEngine(aspect_ratio_x, aspect_ratio_y) : null;
    }
}
