/*
 * A single image slot for picking and uploading pictures: it shows a rounded image loaded through
 * Glide, plus an optional delete icon. updateImg stores the URL in picUrl and either shows the
 * default drawable with the delete icon hidden, or loads the URL. Taps on the image or the delete
 * icon pass a fast-double-click check and are then forwarded to an UpLoadListener. Whether picUrl
 * is empty decides between the add and select callbacks. oldPath is only stored for callers.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;

public class UploadPicView extends LinearLayout
        implements View.OnClickListener {
    private Context mContext;
    private View rootView;
    public ImageView imgIv;
    public ImageView deleteIv;
    private boolean canDel = true;
    public UpLoadListener loadListener;
    public String oldPath;
    public String picUrl;
    private Drawable defaultImg;

    public UploadPicView(Context context) {
        this(context, null);
    }

    public UploadPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    RequestOptions options;

    public UploadPicView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.latout_add_img, this);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.UploadPicView);

        // canDel defaults to true; when false, the delete icon never gets a click listener.
        canDel = ta.getBoolean(R.styleable.UploadPicView_canDel, true);
        defaultImg = ta.getDrawable(R.styleable.UploadPicView_defaultImg);
        // Without a defaultImg attribute the bundled icon is used, so defaultImg is never null
        // after this point.
        if (defaultImg == null) {
            defaultImg = getResources().getDrawable(R.mipmap.icon_defaut_pic);
        }

        initView();
    }

    private void initView() {
        RequestOptions options = new RequestOptions().error(defaultImg);
        // Used for every load: corners rounded by 6 pixels, with the default drawable shown while
        // loading.
        this.options =RequestOptions.bitmapTransform(new RoundedCorners(6)).placeholder(defaultImg);
        imgIv = (ImageView) rootView.findViewById(R.id.imgIv);
        deleteIv = (ImageView) rootView.findViewById(R.id.img_deleteIv);
        if (canDel) {
            deleteIv.setVisibility(VISIBLE);
            deleteIv.setOnClickListener(this);
        } else {
            deleteIv.setVisibility(GONE);
        }
        // The view starts empty, so the default image shows and the delete icon is hidden even
        // when canDel is true.
        updateImg("");
        imgIv.setOnClickListener(this);
    }


    public void updateImg(String url) {
        // picUrl is updated before loading, so the next tap already sees the new state. A null or
        // empty url counts as no picture.
        setPicUrl(url);
        if (TextUtils.isEmpty(url)) {
            GlideHelp.requestManager().load(defaultImg)
                    .apply(options).dontAnimate().into(imgIv);
            deleteIv.setVisibility(GONE);
        } else {
            GlideHelp.requestManager().load(url).apply(options).dontAnimate().into(imgIv);
            if (canDel) {
                deleteIv.setVisibility(VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the delete icon's space in the layout.
                deleteIv.setVisibility(INVISIBLE);
            }
        }
    }


    public String getPicUrl() {
        return picUrl;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public String getOldPath() {
        return oldPath;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.img_deleteIv) {//删除
            if (ClickUtils.isFastDoubleClick())
                return;
            if (loadListener != null) {
                // The listener handles the deletion, and this view does not clear its own image;
                // to show the empty state again, updateImg("") has to be called.
                loadListener.viewdeleteImg(this);
            }

        } else if (i == R.id.imgIv) {//添加
            if (ClickUtils.isFastDoubleClick())
                return;
            if (loadListener != null) {
                // An empty picUrl means there is no picture yet, so the tap asks the listener to
                // add one; otherwise viewselectImg is called for the existing picture.
                if (TextUtils.isEmpty(picUrl)) {
                    loadListener.viewAddImg(this);
                } else {
                    loadListener.viewselectImg(this);
                }
            }
        }
    }

    public void setLoadListener(UpLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public interface UpLoadListener {

        void viewAddImg(UploadPicView upLoadImgView);

        void viewdeleteImg(UploadPicView upLoadImgView);

        void viewselectImg(UploadPicView upLoadImgView);
    }

}
