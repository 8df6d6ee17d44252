/*
 * Shows product management as pager tabs: a product-management fragment always sits at index 0,
 * and a sold-out fragment is added at index 1 only when the logged-in user has a non-empty shop
 * id. initViews builds the fragment and title lists, binds them to the tab layout and ViewPager,
 * and keeps tab and page selection in step both ways. Event-bus messages and onResume refresh the
 * tab titles with counts fetched through a suspending callback wrapper. Back clicks and activity
 * results go to the product-management fragment first.
 */
package com.talvatia.pay.saas.activity.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.FragmentPageAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityProductManagerTestBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.fragment.product.ProductManagerFragment
import com.talvatia.pay.saas.fragment.product.SellOutProductsFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.TabEntity
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.coroutines.resume
import com.talvatia.pay.saas.constants.AppConst

class ProductManagerActivity : BaseActivity() {

    lateinit var binding: ActivityProductManagerTestBinding
    var sellOutFragment: SellOutProductsFragment? = null
    var productManagerFragment: ProductManagerFragment? = null
    /**
     * Kept index-aligned with fragments: tab i shows titles[i] and pager page i shows
     * fragments[i].
     */
    var titles = mutableListOf<String>()
    var fragments = mutableListOf<BaseFragment>()
    var isShopProduct: Boolean = true

    //商品搜索信息
    var productQueryParams: ProductQueryParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FyRoute.inject(this)
        HiStatusBar.setStatusBar(
            this,
            true,
            FyRes.getColor(R.color.home_pager_top_color_1),
            false
        )
        binding = ActivityProductManagerTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        useScannerKey = true
        isSupportA8Scan = true

        productManagerFragment = ProductManagerFragment.newInstance()
        // The sold-out tab exists only when the current user model carries a non-empty shop id.
        if (!TextUtils.isEmpty(LoginCtrl.getInstance().userModel?.shopId)) {
            sellOutFragment = SellOutProductsFragment.newInstance()
        }
        sellOutFragment?.let {
            fragments.add(it)
            // Blank placeholder title; updateTabCount replaces it once a sold-out count arrives.
            titles.add("        ")
        }
        productManagerFragment?.let {
            // Inserted at index 0 so product management always comes first, giving [product,
            // sellOut] when both exist.
            fragments.add(0, it)
            if (fragments.size > 1) {
                titles.add(0, I18nUtils.getString(R.string.zai_shou_2))
            } else {
                titles.add(I18nUtils.getString(R.string.shang_pin_ku))
                binding.tabLayout.setIndicatorHeight(0f)
            }
        }
        val tabEntities = ArrayList<CustomTabEntity>()
        for (title in titles) {
            tabEntities.add(TabEntity(title))
        }

        binding.tabLayout.setTabData(tabEntities)
        // Tab clicks only move the pager when there is a second tab to switch to.
        if (fragments.size > 1) {
            binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.viewPager.currentItem = position
                }

                override fun onTabReselect(position: Int) {

                }
            })
        }
        // A limit of 3 is above the at most two pages, so neither fragment is destroyed when it
        // goes off screen.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Page swipes update the selected tab and the fragments' hidden flags, mirroring the
            // tab-click listener.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
                hideFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        binding.tabLayout.currentTab = 0
        val pagerAdapter =
            FragmentPageAdapter(supportFragmentManager)
        pagerAdapter.setFragments(fragments)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.currentItem = 0
        // Notifies the fragments of the initial selection directly instead of waiting for a
        // page-change callback.
        hideFragment(0)



        binding.back.setOnClickListener {
            // Ignores rapid repeated taps so one back press is not handled twice.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Back is handed to the product fragment while it is attached and not hidden;
            // otherwise the activity closes.
            if (productManagerFragment?.isHidden == false && productManagerFragment?.isAdded == true) {
                productManagerFragment?.onBackAction()
            } else {
                finish()
            }
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        // Both tab-update and sold-out-update messages trigger the same count refresh.
        when (message?.what) {
            MessageType.UPDATE_TAB,
            MessageType.UPDATE_SELL_OUT_PRODUCT,
            -> {
                updateTabCount()
            }
            else -> {

            }
        }
    }

    private fun updateTabCount() {
        // More than one title only occurs when the sold-out tab exists, so single-tab screens skip
        // the request.
        if (titles.size > 1) {
            lifecycleScope.launch(Dispatchers.Main) {
                val count = getCount()
                // The second value is the sold-out count and goes on tab 1; a null value leaves
                // that title unchanged.
                count.second?.let {
                    val tabTile = binding.tabLayout.getTitleView(1)
                    tabTile.text = I18nUtils.getString(R.string.yi_gu_qing_yis, it)
                }
                count.first?.let {
                    // Counts below 100 are formatted into the on-sale title, e.g. 42 gives the
                    // title with 42, while 150 uses a fixed string resource with no number.
                    if (it < 100) {
                        val tabTile = binding.tabLayout.getTitleView(0)
                        tabTile.text = I18nUtils.getString(R.string.zai_shou_yis, it)
                    } else {
                        val tabTile = binding.tabLayout.getTitleView(0)
                        tabTile.text = I18nUtils.getString(R.string.zai_shou_jiujiuh)
                    }
                }
            }
        }
    }


    /**
     * Turns the callback-based count request into a suspend call; a null status or a non-Pair
     * result resumes with (null, null), so neither title changes.
     */
    suspend fun getCount() = suspendCancellableCoroutine<Pair<Int?, Int?>> {
        DataManager.getInstance().getSpProductSellOutCount(object : OnDataListener<Pair<Int?, Int?>?> {
            override fun callBack(status: HttpStatus<Pair<Int?, Int?>?>?) {
                it.resume(status?.obj as? Pair<Int?, Int?> ?: Pair(null, null))
            }
        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**获取商品头部查询参数*/
    protected fun getProductQueryParamsP(): ProductQueryParams? {
        // Lazily creates one shared instance and resets it on every call: type 0, empty search
        // text, product-manager scene and sold-out screening on, overwriting any earlier changes
        // callers made.
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams()
        }
        productQueryParams?.type = 0
        productQueryParams?.seachText = ""
        productQueryParams?.sceneType = AppConst.ShopCartScenes.PRODUCT_MANAGER
        productQueryParams?.screenSelloutProduct = true
        return productQueryParams
    }



    /**
     * Counts are refreshed each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        updateTabCount()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 11 with RESULT_OK triggers updateUi; every other result is forwarded
        // to the product fragment.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            productManagerFragment?.updateUi()
        } else {
            productManagerFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * Calls onHiddenChanged directly rather than running a fragment transaction: with two
     * fragments and position 1, fragments[0] gets true and fragments[1] gets false.
     */
    private fun hideFragment(selectPosition: Int) {
        val pagerSize = fragments.size
        for (i in 0..<pagerSize) {
            if (i == selectPosition) {
                fragments[i].onHiddenChanged(false)
            } else {
                fragments[i].onHiddenChanged(true)
            }
        }
    }


}
