/*
 * Shows two lists of credit orders in a swipeable pager, one fragment built with newInstance(true)
 * and one with newInstance(false), both fed by the shared search field. The segment tabs and the
 * pager drive each other: picking a tab moves the pager, and a page change moves the tab, hides
 * the keyboard and stores the shown fragment in currentFragment, which the query button then asks
 * to reload. On the APOS A8 model an extra input copies its non-empty text into the search field.
 * Resume and pause are passed on to every fragment.
 */
package com.talvatia.pay.saas.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.FragmentPageAdapter;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.order.CreditOrderFragment;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class CreditOrderActivity extends BaseActivity implements View.OnClickListener {
    View queryRl;
    EditText searchEt;
    ImageView scanIv;
    EditText redIntEt;

    private SegmentTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Pager order is fixed: index 0 is the credit order fragment and index 1 the cancelled-bill
     * one, and hideFragment relies on this index matching the page position.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    private CreditOrderFragment creditOrderFragment;//挂账订单
    private CreditOrderFragment cancelBillFragment;//撤单
    /**
     * The fragment the query button acts on; it starts as the credit order page and is changed
     * only in hideFragment.
     */
    private CreditOrderFragment currentFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FyRoute.INSTANCE.inject(this);
        HiStatusBar.INSTANCE.setStatusBar(this, true, FyRes.INSTANCE.getColor(R.color.home_pager_top_color_1), false);
        setContentView(R.layout.activity_credit_order);
    }

    @Override
    protected void initViews() {
        redIntEt = (EditText) findViewById(R.id.redIntEt);
        searchEt = (EditText) findViewById(R.id.search_et);
        scanIv = (ImageView) findViewById(R.id.scanIv);
        tabLayout = (SegmentTabLayout) findViewById(R.id.tabLayout);
        // true and false select the two list kinds; both share the one search box, so its text
        // applies to whichever page the query runs on.
        creditOrderFragment = CreditOrderFragment.newInstance(true);
        cancelBillFragment = CreditOrderFragment.newInstance(false);
        currentFragment = creditOrderFragment;
        //设置监听
        creditOrderFragment.setSearchEt(searchEt);
        cancelBillFragment.setSearchEt(searchEt);

        fragments.add(creditOrderFragment);
        fragments.add(cancelBillFragment);
        tabLayout = (SegmentTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);

        tabLayout = (SegmentTabLayout) findViewById(R.id.tabLayout);
        // Two tab titles in the same order as the two fragments, so a tab position and a page
        // index always name the same page.
        tabLayout.setTabData(new String[]{I18nUtils.getString(R.string.shift_charge_account), I18nUtils.getString(R.string.shift_change_print_acount)});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // Swipes and tab clicks both end here, so currentFragment follows the page on
                // screen.
                hideFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the first page; currentFragment was already set to match it in advance.
        viewPager.setCurrentItem(0);

        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.queryRl).setOnClickListener(this);
        // Only this device model gets the extra input: any non-empty text it receives is copied
        // into the search field, and a focus key press clears it so the next entry starts empty.
        if (Build.MODEL.equalsIgnoreCase("APOS A8")) {
            redIntEt.addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String ss) {
                    if (!TextUtils.isEmpty(ss)) {
                        searchEt.setText(ss);
                    }
                }
            });
            redIntEt.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_FOCUS) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            redIntEt.setText("");
                        }
                    }
                    // Returning false lets the key event go on to the default handling.
                    return false;
                }
            });
        }
    }

    /**
     * Hides no views itself: each fragment is told through onHiddenChanged whether it is the one
     * shown (false) or not (true), and the shown one becomes currentFragment. For position 1,
     * fragment 0 gets true and fragment 1 gets false.
     */
    private void hideFragment(int position) {
        // Closes the soft keyboard of the shared search box on every page change.
        KeyboardUtils.hideInput(searchEt, this);
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                // The cast holds because initViews adds only CreditOrderFragment instances to the
                // list.
                currentFragment = (CreditOrderFragment) fragments.get(i);
                fragments.get(i).onHiddenChanged(false);
            } else {
                fragments.get(i).onHiddenChanged(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every fragment gets the resume call, whether shown or not.
        for (BaseFragment baseFragment : fragments) {
            baseFragment.onResumeCommon();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each fragment is passed false here, the same value the shown page gets in hideFragment.
        for (BaseFragment baseFragment : fragments) {
            baseFragment.onHiddenChanged(false);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.backBtn) {
            finish();
        } else if (i == R.id.queryRl) {
            // The query runs only on the page currently shown.
            if (currentFragment != null) {
                currentFragment.queryOrderList();
            }

        }
    }


}
