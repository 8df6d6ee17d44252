/*
 * Lets the user pick goods from one menu, filtered by the given channel types, on top of the
 * shared select-products base fragment. onCreateView reads the menu id and channel types from the
 * arguments, and every query below reuses them. initViews sets up the select-all row and fetches a
 * flat goods list into allGoodsList. loadGoodsType loads the goods types and opens the first one
 * through loadGoodsData, which pages through that type's goods. queryGoods fills the search list.
 * Every list reads and writes the same selectGoodsMap (goodsId to goodsName), and complete() hands
 * that map to selectCallBack, so selectCallBack must be assigned before the user completes.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.product.BaseSelectProductsFragment
import com.talvatia.pay.saas.adapter.WebProductAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.model.QueryGoodsParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * 选择商品
 */
class SelectShopProductFragment : BaseSelectProductsFragment() {

    companion object {
        const val INTENT_MENU_ID = "menu_id"
        const val INTENT_CHANNCEL_TYPE = "channcel_type"

        /**
         * Puts the menu id and channel types into the arguments bundle, which onCreateView reads
         * back before the view is built.
         */
        fun newInstance(menuId: Long, channcelTypes: ArrayList<String>): SelectShopProductFragment {
            val selectShopProductFragment = SelectShopProductFragment()
            val bundle = Bundle()
            bundle.putLong(INTENT_MENU_ID, menuId)
            bundle.putStringArrayList(INTENT_CHANNCEL_TYPE, channcelTypes)
            selectShopProductFragment.arguments = bundle
            return selectShopProductFragment
        }
    }

    /**
     * Declared lateinit, so calling complete() before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectCallBack: ((Map<Long, String>) -> Unit)
    var specTempId: Long? = null
    var channelTypeList: MutableList<String> = mutableListOf()
    var menuId: Long? = 0
    /**
     * This params object is kept between calls so its pageIndex survives from one load-more to the
     * next, and loadGoodsData resets it on a refresh.
     */
    var queryParams = QueryGoodsParams().apply { pageSize = 5000 }
    /**
     * Runs when either adapter calls back, and only compares counts: with 3 goods loaded, 3
     * selected ticks select-all and 2 selected clears it.
     */
    var mListener: WebProductAdapter.OnSelectListener = object : WebProductAdapter.OnSelectListener {
        override fun callback() {
            binding.allSelectCb.isChecked = (selectGoodsMap.size == allGoodsList.size)
            binding.alreadySelectCountTv.text =
                I18nUtils.getString(R.string.yi_xuan_yisge, selectGoodsMap.size)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before the base onCreateView runs, so the flag is already in place while the base
        // builds the view.
        isAddFeeding = true
        // When the arguments bundle is null, the safe call makes menuId null, overwriting the 0
        // default; when the bundle exists but lacks the key, it gets -10L.
        menuId = arguments?.getLong(INTENT_MENU_ID, -10L)
        arguments?.getStringArrayList(INTENT_CHANNCEL_TYPE)?.let {
            channelTypeList.addAll(it)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        binding.selectedBtn.visibility = View.VISIBLE
        binding.alreadySelectCountTv.visibility = View.VISIBLE
        binding.topShowRl.visibility = View.VISIBLE
        // Toggles against the checkbox's current state: a ticked box clears the whole selection,
        // otherwise every good in allGoodsList is put into the map, where repeated ids just
        // overwrite. Both adapters are refreshed because their rows read the same map.
        binding.allSelectFl.setOnClickListener {
            val nextCheck = if (binding.allSelectCb.isChecked) {
                selectGoodsMap.clear()
                false
            } else {
                allGoodsList.forEach {
                    selectGoodsMap[it.goodsId] = it.goodsName
                }
                true
            }
            binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge, selectGoodsMap.size)
            binding.allSelectCb.isChecked = nextCheck
            goodsAdapter?.notifyDataSetChanged()
            searchGoodsAdapter?.notifyDataSetChanged()
        }
        // Giving both adapters one listener keeps the counter and select-all state in step between
        // the browse and search lists.
        goodsAdapter?.mListener = mListener
        searchGoodsAdapter?.mListener = mListener
        // Asks for goods of the menu with empty query text and no type, and this result fills only
        // allGoodsList, the set that select-all uses.
        DataManager.getInstance().getGoodsInfoPageListByTypeId(QueryGoodsParams().apply {
            queryParam = ""
            this.menuId = this@SelectShopProductFragment.menuId
            this.channelTypeList = this@SelectShopProductFragment.channelTypeList
            pageSize = 500
            this.typeId = null
        }) {
            // On failure, allGoodsList keeps its old contents, the row stays hidden and no toast
            // is shown.
            if (it.success) {
                allGoodsList.clear()
                it.obj.forEach { productModel -> allGoodsList.add(productModel) }
                // The select-all row appears only after a successful fetch of 1 to 499 goods;
                // since this query asks for pageSize 500, a full page may mean more goods exist
                // than were loaded, so select-all stays hidden rather than select a partial set.
                if (allGoodsList.isNotEmpty() && allGoodsList.size < 500) {
                    binding.allSelectFl.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun loadGoodsType() {
        ActivityManager.getInstance().showDialog()
        // menuId must be non-null here, or !! throws. Fetched types are appended to typeList, and
        // the first one becomes the selection that loads page 1.
        DataManager.getInstance().queryGoodsTypeLink(menuId!!, channelTypeList) {
            ActivityManager.getInstance().dismissDialog()
            if (it.success) {
                if (it.obj != null) {
                    val typeList = it.obj
                    this.typeList.addAll(typeList)
                    selectTypeModel = this.typeList.firstOrNull()
                    if (null != selectTypeModel) {
                        loadGoodsData(false)
                        typeAdapter?.notifyDataSetChanged()
                    }
                }
            } else {
                AppInfoUtils.toast(it.msg)
            }
            // This runs after both the success and the failure branch, so an empty type list
            // always shows the empty view.
            if (this.typeList.isEmpty()) {
                binding.typeRw.visibility = View.GONE
                binding.emptyDataView.visibility = View.VISIBLE
            } else {
                binding.typeRw.visibility = View.VISIBLE
                binding.emptyDataView.visibility = View.GONE
            }
        }
    }

    /**
     * Dismisses first, then passes the live selectGoodsMap itself to the caller.
     */
    override fun complete() {
        dismiss()
        selectCallBack.invoke(selectGoodsMap)
    }

    override fun loadGoodsData(isLoad: Boolean) {

        // With no type to query, the refresh and load-more spinners are still finished so the pull
        // gesture does not stay stuck.
        if (selectTypeModel == null || selectTypeModel?.typeId == null) {
            binding.srf.finishRefresh()
            binding.srf.finishLoadMore()
            binding.topShowRl.visibility = View.GONE
            return
        }
        val typeId = selectTypeModel?.typeId
        ActivityManager.getInstance().showDialog()
        // Load-more moves to the next page and a refresh starts again at page 1. If a load-more
        // fails, the decrement below undoes the step: from page 2 the request asks for 3, and a
        // failure sets it back to 2 so a retry asks for page 3 again.
        if (isLoad) {
            queryParams.pageIndex++
        } else {
            queryParams.pageIndex = 1
        }
        binding.topShowRl.visibility = View.VISIBLE
        selectTypeModel?.let { binding.typeNameTv.text = it.typeName }
        queryParams.apply {
            // Clearing the text query keeps leftover search text out of the type-filtered paging
            // request.
            queryParam = null
            this.typeId = typeId
            channelTypeList = this@SelectShopProductFragment.channelTypeList
            menuId = this@SelectShopProductFragment.menuId
        }
        DataManager.getInstance().getGoodsInfoPageListByTypeId(queryParams) {
            if (it.success) {
                // A refresh replaces the list, while a successful load-more appends to it.
                if (!isLoad) {
                    goodsList.clear()
                }
                goodsList.addAll(it.obj)
                goodsAdapter?.let { adapter -> adapter.notifyDataSetChanged() }
            } else {
                if (isLoad) {
                    queryParams.pageIndex--
                }
                AppInfoUtils.toast(it.msg)
            }

            if (goodsList.isEmpty()) {
                binding.goodsRw.visibility = View.GONE
                binding.emptyDataView.visibility = View.VISIBLE
                binding.selectedBtn.visibility = View.GONE
                binding.typeAllSelectTv.visibility = View.INVISIBLE
            } else {
                binding.typeAllSelectTv.visibility = View.VISIBLE
                binding.goodsRw.visibility = View.VISIBLE
                binding.emptyDataView.visibility = View.GONE
                binding.selectedBtn.visibility = View.VISIBLE
                // The per-type label is checked against the whole loaded list. If all 4 loaded
                // goods of a type are in the map, it shows no_type_all_select in red, otherwise
                // type_all_select in nav_color.
                val allSelected = goodsList.all { productModel ->
                    selectGoodsMap.containsKey(productModel.goodsId)
                }
                if (allSelected) {
                    binding.typeAllSelectTv.text = no_type_all_select
                    binding.typeAllSelectTv.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red
                        )
                    )
                } else {
                    binding.typeAllSelectTv.text = type_all_select
                    binding.typeAllSelectTv.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.nav_color
                        )
                    )
                }
                goodsList.forEach { }
            }
            // The dialog and both spinners are closed on success and on failure alike.
            ActivityManager.getInstance().dismissDialog()
            binding.srf.finishRefresh()
            binding.srf.finishLoadMore()
        }
    }

    override fun queryGoods(queryTxt: String, isScan: Boolean) {
        // Empty text clears the results and shows the empty search view without any request.
        if (TextUtils.isEmpty(queryTxt)) {
            searchGoodsList.clear()
            searchGoodsAdapter?.notifyDataSetChanged()
            binding.searchRw.visibility = View.GONE
            binding.emptySearchDataView.visibility = View.VISIBLE
            return
        }

        // A local params object shadows the field, so a search leaves the type paging state and
        // its pageIndex untouched.
        val queryParams = QueryGoodsParams().apply {
            queryParam = queryTxt
            menuId = this@SelectShopProductFragment.menuId
            channelTypeList = this@SelectShopProductFragment.channelTypeList
            pageSize = 500
        }
        DataManager.getInstance().getGoodsInfoPageListByTypeId(queryParams) {
            ActivityManager.getInstance().dismissDialog()
            // On failure, the previous search results stay in place.
            if (it.success) {
                searchGoodsList.clear()
                searchGoodsList.addAll(it.obj)
            } else {
                AppInfoUtils.toast(it.msg)
            }

            // An empty result also hides the selected button and the bottom bar, and a non-empty
            // one shows them again.
            if (searchGoodsList.isEmpty()) {
                binding.searchRw.visibility = View.GONE
                binding.emptySearchDataView.visibility = View.VISIBLE
                binding.selectedBtn.visibility = View.GONE
                binding.bottomLy.visibility = View.GONE
            } else {
                binding.searchRw.visibility = View.VISIBLE
                binding.emptySearchDataView.visibility = View.GONE
                binding.selectedBtn.visibility = View.VISIBLE
                binding.bottomLy.visibility = View.VISIBLE
            }
            searchGoodsAdapter?.notifyDataSetChanged()
            binding.srf.finishRefresh()
            binding.srf.finishLoadMore()
        }
    }
}
