/*
 * Opens a member's coupons on two pages that a tab bar and a ViewPager keep in step. toThere packs
 * the member model and the redeem flag into the launch intent, and initViews reads them back,
 * builds one coupon fragment per page, then links tabs and pages by position. The two fragments
 * differ only in the boolean passed to newInstance.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.FragmentPageAdapter;
import com.talvatia.pay.saas.databinding.ActivityMemberMoreCouponBinding;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.member.MemberCouponFragment;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员优惠券
 * <p>
 * A member's coupons on two tabs, the usable and the unusable ones, each a
 * {@link MemberCouponFragment}. With isCanHandle the usable coupons can be redeemed here (the
 * fragments redeem through this activity).
 */
public class MemberMoreCouponActivity extends BaseActivity {

    /**
     * Extra key for the redeem flag; it is read with a default of false, so a launch without it
     * shows coupons that cannot be redeemed.
     */
    private static final String INTENT_CAN_HANDLE = "intent_can_handle";

    private ActivityMemberMoreCouponBinding binding;
    private final List<BaseFragment> fragments = new ArrayList<>();

    public static void toThere(Activity activity, MemberInfoModel model, boolean isCanHandle) {
        // A null activity or model starts nothing, so callers get no screen rather than one
        // without a member.
        if (activity == null || model == null) {
            return;
        }
        Intent intent = new Intent(activity, MemberMoreCouponActivity.class);
        intent.putExtra(KEY_MODEL, model);
        intent.putExtra(INTENT_CAN_HANDLE, isCanHandle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, true, Color.WHITE, false);
        binding = ActivityMemberMoreCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        super.initViews();
        MemberInfoModel vipModel = (MemberInfoModel) getModel();
        // Without a member model the screen closes before any fragment or tab is built.
        if (vipModel == null) {
            finish();
            return;
        }
        boolean isCanHandle = getIntent().getBooleanExtra(INTENT_CAN_HANDLE, false);

        // The boolean passed to newInstance is the only thing that separates the usable list from
        // the unusable one.
        MemberCouponFragment canUseFragment = MemberCouponFragment.newInstance(vipModel, "", true);
        // Only the usable page gets the redeem flag; the unusable fragment keeps whatever default
        // it has.
        canUseFragment.setCanHandle(isCanHandle);
        MemberCouponFragment cannotUseFragment = MemberCouponFragment.newInstance(vipModel, "", false);
        // Pages and tab labels are matched only by index, so fragments must be added in the same
        // order as the labels below: 0 usable, 1 unusable.
        fragments.add(canUseFragment);
        fragments.add(cannotUseFragment);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(I18nUtils.getString(R.string.ke_shi_yong)));
        tabEntities.add(new TabEntity(I18nUtils.getString(R.string.bu_ke_shi_yong)));
        binding.typeTabLayout.setTabData(tabEntities);

        FragmentPageAdapter pageAdapter = new FragmentPageAdapter(getSupportFragmentManager());
        pageAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(pageAdapter);
        // A tab tap moves the pager and a swipe moves the tab, so either control keeps the other
        // showing the same index.
        binding.typeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.typeTabLayout.setCurrentTab(position);
            }
        });
        // Both controls start on index 0, the usable coupons.
        binding.typeTabLayout.setCurrentTab(0);
        binding.viewPager.setCurrentItem(0);
    }
}
