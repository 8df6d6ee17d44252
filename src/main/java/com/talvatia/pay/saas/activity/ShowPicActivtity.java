/*
 * Full-screen viewer for a single image URL. toThere puts the URL in an intent extra, onCreate
 * reads it, and initViews loads it with Glide, fit-centred, with a placeholder while loading.
 * Tapping the image or the back button closes the screen.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ActiviityShowPicBinding;
import com.talvatia.pay.saas.utils.GlideHelp;

public class ShowPicActivtity extends BaseActivity implements View.OnClickListener {

    public static final int PREVIEW_SHOW = 99;
    public static final String INTENT_IMG_URL = "IMG_URL";
    public static final String INTENT_URI_POS = "intent_uri_position";
    private String mImgUrl = "";
    ActiviityShowPicBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before anything else, so mImgUrl is already set whenever initViews runs and loads
        // it.
        mImgUrl = getIntent().getStringExtra(INTENT_IMG_URL);
        super.onCreate(savedInstanceState);
        binding = ActiviityShowPicBinding.inflate(getLayoutInflater());
        HiStatusBar.INSTANCE.setStatusBar(this,false,0,true);
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.pic_new_smalls);

        // RoundedCorners(1) clips the bitmap to a one-pixel corner radius. The placeholder image
        // shows until loading finishes.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(1))    //圆角
                .fitCenter()
                .placeholder(R.mipmap.pic_new_smalls);
        GlideHelp.requestManager().load(mImgUrl).apply(options).into(binding.imgIv);

        binding.imgIv.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first; then a tap on either the image or the back button
        // finishes the activity.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.imgIv || id == R.id.backBtn) {
            finish();
        }
    }

    public static void toThere(Activity mContext, String url) {
        Intent intent = new Intent();
        intent.setClass(mContext, ShowPicActivtity.class);
        intent.putExtra(INTENT_IMG_URL, url);
        mContext.startActivity(intent);
    }
}
