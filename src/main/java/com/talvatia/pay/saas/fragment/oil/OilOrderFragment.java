/*
 * Hosts a two-page ViewPager with a matching CommonTabLayout. Page 0 is an OilOrderListFragment
 * and page 1 a VipShopChargeFragment, titled by two localized strings. A tab tap moves the pager
 * and a page swipe moves the tab strip, so the tab index and the page index stay equal. Both paths
 * also call onHiddenChanged(true) on the charge fragment when page 0 is chosen. onResumeCommon
 * forwards to both children once initView has created them.
 */
package com.talvatia.pay.saas.fragment.oil;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.FragmentPageAdapter;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.member.VipShopChargeFragment;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class OilOrderFragment extends BaseFragment {

  private ViewPager viewPager;
  /**
   * Page order here is tab order; initView adds exactly two pages, one for each of the two tab
   * titles.
   */
  List<BaseFragment> fragments = new ArrayList<>();
  private OilOrderListFragment oilOrderListFragment;
  private VipShopChargeFragment vipShopChargeFragment;

  private CommonTabLayout tabLayout;

  public static OilOrderFragment newInstance() {

    return new OilOrderFragment();
  }

  @Override
  public void onResumeCommon() {
    super.onResumeCommon();
    // The children only exist after initView runs, so these null checks cover a resume before
    // that.
    if(oilOrderListFragment!=null){
      oilOrderListFragment.onResumeCommon();
    }
    if(vipShopChargeFragment!=null){
      vipShopChargeFragment.onResumeCommon();
    }
  }

  @Override
  protected void initView() {
    viewPager = findViewById(R.id.viewPager);
    tabLayout = findViewById(R.id.tabLayout);
    String[] strings = new String[2];
    strings[0] = I18nUtils.getString(R.string.you_zhan_ding_dan);
    strings[1] = I18nUtils.getString(R.string.chong_zhi_ding_dan);
    ArrayList<CustomTabEntity> customTabEntityArrayList = new ArrayList<>();
    for (int i = 0; i < strings.length; i++) {
      customTabEntityArrayList.add(new TabEntity(strings[i]));
    }
    tabLayout.setTabData(customTabEntityArrayList);
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        if(vipShopChargeFragment != null && position == 0){
          vipShopChargeFragment.onHiddenChanged(true);
        }
        viewPager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
    fragments.add(oilOrderListFragment = OilOrderListFragment.Companion.newStance());
    fragments.add(vipShopChargeFragment = VipShopChargeFragment.Companion.newStance());
    // A limit of 2 keeps both pages alive while off screen, so switching tabs does not recreate
    // either child.
    viewPager.setOffscreenPageLimit(2);
    tabLayout.setCurrentTab(0);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // A swipe arrives here rather than in onTabSelect, so the hidden notice for the charge
        // page is sent again on this path.
        if(vipShopChargeFragment != null && position == 0){
          vipShopChargeFragment.onHiddenChanged(true);
        }
        tabLayout.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // The child fragment manager ties both pages to this fragment's lifecycle rather than the
    // activity's.
    FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getChildFragmentManager());
    fragmentPageAdapter.setFragments(fragments);
    viewPager.setAdapter(fragmentPageAdapter);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  @Override
  protected Object contentViewId() {
    return R.layout.fragment_oil_order;
  }
}
