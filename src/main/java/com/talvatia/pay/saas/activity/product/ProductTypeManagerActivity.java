/*
 * Hosts the category management screen: initViews adds a ProductTypeManagerFragment to the content
 * container, and onResume calls its onResumeCommon each time the screen returns. finish and
 * onDestroy drop the reference, and after that onResume skips the call.
 */
package com.talvatia.pay.saas.activity.product;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.fragment.product.ProductTypeManagerFragment;

//商品分类管理
public class ProductTypeManagerActivity extends BaseActivity {

    private ProductTypeManagerFragment fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, true, Color.WHITE, false);
        setContentView(R.layout.activity_product_type_manager);
    }

    @Override
    protected void initViews() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragment = ProductTypeManagerFragment.Companion.newInstance();
        transaction.add(R.id.contentFl, fragment, fragment.getClass().getSimpleName());
        // The fragment is kept in a field, so onResume reaches it without a tag lookup.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragment != null) {
            fragment.onResumeCommon();
        }
    }

    @Override
    public void finish() {
        if (fragment != null) {
            // Cleared before super.finish, so a later onResume makes no call into the fragment.
            fragment = null;
        }
        super.finish();
    }


    @Override
    protected void onDestroy() {
        if (fragment != null) {
            fragment = null;
        }
        super.onDestroy();
    }
}
