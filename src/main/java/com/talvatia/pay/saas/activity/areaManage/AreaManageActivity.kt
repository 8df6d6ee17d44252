/*
 * Lets a user choose a shop and then browse, create and edit that shop's areas in a paged list
 * with pull-to-refresh and load-more. onResume calls loadData, which resolves the shop: it uses
 * LMAppConfig.shopId when set and hides the shop list, and otherwise it takes the first shop
 * returned by loadShopList. Choosing a shop resets pageNum to 1 and calls loadAreaList, which
 * replaces areaList on page 1 and appends to it on later pages. currentShopId, currentShopName and
 * isMDeskBusi are shared by the adapters, the dialogs and the area-set button, and they must be
 * set before any area request is made.
 */
package com.talvatia.pay.saas.activity.areaManage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.databinding.ActivityAreaManageBinding
import com.talvatia.pay.saas.fragment.AreaPrePaySetFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.AreaModelSet
import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class AreaManageActivity : BaseActivity() {
    lateinit var binding: ActivityAreaManageBinding
    var areaAdapter: QuickAdapter<EditAreaModel>? = null
    var areaList = mutableListOf<EditAreaModel>()

    var shopAdapter: QuickAdapter<ShopInfoModel>? = null
    var shopList = mutableListOf<ShopInfoModel>()

    /**
     * An empty value means no shop has been resolved yet; loadData checks this to decide whether
     * to look up a shop or just refresh.
     */
    var currentShopId = ""
    var currentShopName = ""
    /**
     * One-based page index for loadAreaList: 1 replaces areaList, and any higher value appends to
     * it.
     */
    var pageNum = 1
    /**
     * Decides whether areaSetTv is shown, and is passed to CreateOrEditAreaFragment in both create
     * and edit mode.
     */
    var isMDeskBusi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAreaManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        RecyclerViewUitl.setVertcal(binding.areaRw)
        RecyclerViewUitl.setVertcal(binding.shopRw)

        binding.areaSetTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            // On success, the returned area settings and the current shop id are handed to
            // AreaPrePaySetFragment; on failure, the server message is toasted instead.
            DataManager.getInstance().loadAreaDetail(currentShopId){
                ActivityManager.getInstance().dismissDialog()
                if (it.success) {
                    AreaPrePaySetFragment.newStance().apply {
                        mList.addAll(it.obj as MutableCollection<AreaModelSet>)
                        mShopId = currentShopId
                        showNow(supportFragmentManager, "area_set")
                    }

                } else {
                    AppInfoUtils.toast(it.msg)
                }
            }
        }

        shopAdapter = object : QuickAdapter<ShopInfoModel>(shopList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_shop
            }

            override fun convert(holder: VH?, data: ShopInfoModel?, position: Int) {
                // The item layout's root view is cast straight to TextView, so item_shop must have
                // a TextView as its root.
                val textView = holder?.itemView as TextView
                data ?: return

                textView.text = data.shopName
                // The highlight is recomputed from currentShopId on every bind, so the
                // notifyDataSetChanged below moves it to the newly tapped shop.
                textView.isSelected = currentShopId == data.shopId.toString()

                textView.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    // Tapping the shop that is already selected does nothing. Tapping any other
                    // shop switches the shared state, rebinds the list and reloads its areas from
                    // the first page.
                    if (!textView.isSelected) {
                        currentShopId = data.shopId.toString()
                        currentShopName = data.shopName
                        isMDeskBusi = data.isDeskBusi
                        if (isMDeskBusi) {
                            binding.areaSetTv.visibility = View.VISIBLE
                        }else{
                            binding.areaSetTv.visibility = View.GONE
                        }
                        // Reset so that loadAreaList clears the previous shop's areas instead of
                        // appending to them.
                        pageNum = 1
                        notifyDataSetChanged()
                        loadAreaList()
                    }
                }
            }
        }
        binding.shopRw.adapter = shopAdapter!!

        areaAdapter = object : QuickAdapter<EditAreaModel>(areaList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_area_info
            }

            override fun convert(holder: VH?, data: EditAreaModel?, position: Int) {
                if (data != null) {
                    holder?.setText(R.id.areaNameTv, data.areaName)
                    holder?.setText(R.id.tableCountTv, data.tableNum.toString())
                    holder?.setText(R.id.minPayTv, StringHelp.formatSymbolMoneyFen(data.minCostAmt))
                }
                // Opens the edit dialog prefilled with this area. Its callback runs loadData, and
                // because currentShopId is already set, that only triggers autoRefresh, which
                // reloads the areas from page 1.
                holder?.itemView?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

                    CreateOrEditAreaFragment.newInstance(
                        data?.shopName!!,
                        data.shopId.toString(),
                        isMDeskBusi,
                        data
                    ).apply {
                        createListener = object : CreateOrEditAreaFragment.CreateListener{
                            override fun callBack() {
                                loadData()
                            }
                        }
                        showNow(supportFragmentManager, "create_or_edit_area")
                    }
                }
            }

        }
        binding.areaRw.adapter = areaAdapter!!

        //添加区域
        binding.createAreaTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            // Create mode: no area model is passed, so the dialog uses the current shop's name and
            // id.
            CreateOrEditAreaFragment.newInstance(
                currentShopName,
                currentShopId,
                isMDeskBusi
            ).apply {
                createListener = object : CreateOrEditAreaFragment.CreateListener{
                    override fun callBack() {
                        loadData()
                    }
                }
                showNow(supportFragmentManager, "create_or_edit_area")
            }
        }

        // A pull-down resets to page 1. A pull-up increments pageNum first, so for example page 2
        // is requested and appended to page 1's items.
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                loadAreaList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                loadAreaList()
            }
        })

    }

    /**
     * Has three paths. With no shop chosen and a configured shop id, it adopts that shop and
     * refreshes. With no shop chosen and no configured id, it shows the shop picker and fetches
     * shops. With a shop already chosen, it only refreshes that shop's areas.
     */
    fun loadData() {
        if (TextUtils.isEmpty(currentShopId)) {
            if (!TextUtils.isEmpty(LMAppConfig.shopId)) {
                binding.shopRw.visibility = View.GONE
                binding.shopTitleName.visibility = View.GONE
                currentShopId = LMAppConfig.shopId
                // Falls back to false when there is no user model, which keeps the area-set button
                // hidden.
                isMDeskBusi = LoginCtrl.getInstance().userModel?.isDeskBusi ?: false
                if (isMDeskBusi) {
                    binding.areaSetTv.visibility = View.VISIBLE
                }else{
                    binding.areaSetTv.visibility = View.GONE
                }

                currentShopName = LoginCtrl.getInstance().userModel.shopName
                binding.srf.autoRefresh()
            } else {
                binding.shopRw.visibility = View.VISIBLE
                binding.shopTitleName.visibility = View.VISIBLE
                loadShopList()
            }
        } else {
            binding.srf.autoRefresh()
        }

    }

    /**
     * Runs on every resume, so coming back to this screen reloads the areas for whichever shop is
     * current.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    //加载店铺列表
    private fun loadShopList() {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().loadSPShopList(true) {
            if (it.success) {
                shopList.clear()
                // Shops are read only when the result is a Pair, and only its first list is used.
                // For any other result, shopList stays empty after the clear.
                if (it.obj is Pair<*, *>) {
                    val shopPair = it.obj as Pair<List<ShopInfoModel>, List<ShopGroupModel>>
                    shopList.addAll(shopPair.first)
                }
                shopAdapter?.notifyDataSetChanged()
                // The first shop becomes the default selection. If the list is empty, no area
                // request is made and the area list is left unchanged.
                if (shopList.isNotEmpty()) {
                    currentShopId = shopList.first().shopId.toString()
                    currentShopName = shopList.first().shopName
                    isMDeskBusi = shopList.first().isDeskBusi
                    if (isMDeskBusi) {
                        binding.areaSetTv.visibility = View.VISIBLE
                    }else{
                        binding.areaSetTv.visibility = View.GONE
                    }
                    binding.srf.autoRefresh()
                }
            } else {
                AppInfoUtils.toast(it.msg)
            }
            ActivityManager.getInstance().dismissDialog()

        }
    }


    //加载店铺区域列表
    private fun loadAreaList() {
        ActivityManager.getInstance().showDialog()
        (DataManager.getInstance() as SPData).loadShopAreaInfoList(
            pageNum, currentShopId,
            onDataListener = {
                if (pageNum == 1) {
                    // On page 1 the list is cleared before the success check, so a failed refresh
                    // ends with the empty-state view rather than stale areas.
                    areaList.clear()
                }
                if (it.success) {
                    // Failed pages add nothing, but pageNum keeps its incremented value, so the
                    // next load-more asks for the page after it.
                    areaList.addAll(it.obj as MutableCollection<EditAreaModel>)
                } else {
                    AppInfoUtils.toast(it.msg)
                }
                if (areaList.isEmpty()) {
                    // INVISIBLE keeps the list's space in the layout while noAreaDataView is shown
                    // in its place.
                    binding.areaRw.visibility = View.INVISIBLE
                    binding.noAreaDataView.visibility = View.VISIBLE
                } else {
                    binding.areaRw.visibility = View.VISIBLE
                    // The refresh and load-more indicators are stopped and the dialog is dismissed
                    // on both success and failure, so the spinners never stay running.
                    binding.noAreaDataView.visibility = View.GONE
                }

                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                areaAdapter?.notifyDataSetChanged()
                ActivityManager.getInstance().dismissDialog()
            })
    }
}
