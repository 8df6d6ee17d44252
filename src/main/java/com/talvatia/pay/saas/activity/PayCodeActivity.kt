/*
 * Shows a payment-code screen with two pages, a quick pay code and a product code, in a ViewPager
 * under a top tab bar. onCreate inflates the binding and sets the content view, and initViews then
 * fills the tabs and pages from two parallel lists. A tab click moves the pager, and a page change
 * reselects the matching tab. When the user model refuses scan-code shop authorisation, the tabs
 * and pager are hidden and a notice is shown instead.
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ActivityPayCodeBinding
import com.talvatia.pay.saas.fragment.ProductCodeFragment
import com.talvatia.pay.saas.fragment.QuickPayCodeFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.tab.common.IFyTabLayout
import com.talvatia.pay.ui.tab.top.FyTabTopInfo
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 接收支付
 */
class PayCodeActivity : BaseActivity() , CancelAdapt {
    lateinit var  binding: ActivityPayCodeBinding
    /**
     * Starting page index; 0 picks the first tab and fragment.
     */
    protected var fragmentIndex: Int = 0
    /**
     * Parallel to fragments: tab i must match page i, so the add order in initViews has to stay
     * the same in both lists.
     */
    var mTopTabList:MutableList<FyTabTopInfo<*>> = mutableListOf()
    var fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Lazy, so the login controller is only asked for the user model on first use, the shop-auth
     * check in initViews.
     */
    val mUserModel : UserModel by lazy {
        LoginCtrl.getInstance().userModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FyRoute.inject(this)
        binding = ActivityPayCodeBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        setContentView(binding.root)
    }

    /**
     * Reads binding, so it must run only after onCreate has inflated it.
     */
    override fun initViews() {
        val info1 = FyTabTopInfo<Int>(
            I18nUtils.getString(R.string.kuai_su_mai_dan_ma),
            FyRes.getColor(R.color.color_c11),
            FyRes.getColor(R.color.color_c12),
            FyRes.getColor(R.color.nav_color)
        )


        val info2 = FyTabTopInfo<Int>(
            I18nUtils.getString(R.string.dian_zi_shang_pin_ma),
            FyRes.getColor(R.color.color_c11),
            FyRes.getColor(R.color.color_c12),
            FyRes.getColor(R.color.nav_color)
        )
        mTopTabList.add(info1)
        mTopTabList.add(info2)


        binding.titleTopTab.inflateInfo(mTopTabList)
        binding.titleTopTab.defaultSelected(mTopTabList[0])
        binding.viewPager.currentItem = fragmentIndex
        binding.titleTopTab.addTabSelectedChangeListener(tabSelectedListener)
        // Disables swiping, so pages change only through tab clicks.
        binding.viewPager.setNoScroll(true)
        fragments.add(QuickPayCodeFragment.newInstance())
        fragments.add(ProductCodeFragment.newInstance())

        // The adapter is still attached below; hiding the views just keeps the pages out of sight.
        if (!mUserModel.handleScanCodeShopAuth()) {
            binding.viewPager.visibility = View.GONE
            binding.titleTopTab.visibility=View.GONE
            binding.shopAuthDisableTv.visibility=View.VISIBLE
        }
        // Returns the same fragment instances held in fragments, so getCount and getItem stay in
        // step with that list.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }


        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Indexes mTopTabList by page position, which relies on both lists having the same
                // length.
                binding.titleTopTab.defaultSelected(mTopTabList[position])
            }
        })

        val adapter = binding.viewPager.adapter
        adapter?.notifyDataSetChanged()

}
    /**
     * The lambda reads binding only when a tab is clicked, so creating it before onCreate is fine
     * with lateinit.
     */
    var tabSelectedListener =
        // 点击标签切换页面
        IFyTabLayout.OnTabSelectedListener<FyTabTopInfo<*>> { index, prevInfo, nextInfo -> binding.viewPager.currentItem = index }


}
