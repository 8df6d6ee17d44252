/*
 * Lists the products flagged as sold out, lets the user filter them by typed text or a barcode
 * scan, and clears the sold-out flag for one product or for all listed products. Typing is
 * debounced through a Handler message that calls loadDatas. loadDatas clears the list, cancels any
 * earlier load job and launches a coroutine that suspends in loadGoodsData until the query
 * listener resumes it. Cancelling goes through moreCancelSellOut, which sends the goods ids with
 * flag "0" and, on success, updates the matching local records, posts an update event and
 * refreshes the list. productModelList backs the adapter directly, and goodsIdList is a shared
 * scratch list that is refilled for each cancel request and cleared in its callback.
 */
package com.talvatia.pay.saas.fragment.product

import android.Manifest
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.databinding.FragmentSellOutProductBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.greenrobot.eventbus.EventBus

class SellOutProductsFragment : BaseFragment() {
    companion object {
        fun newInstance(): SellOutProductsFragment {
            return SellOutProductsFragment()
        }
    }

    /**
     * Assigned in contentViewId, so it must not be read before that runs, for example from
     * initView or the handler.
     */
    lateinit var binding: FragmentSellOutProductBinding
    private var adapter: QuickAdapter<ProductModel>? = null
    var searchEt: EditText? = null
    private lateinit var srf: SmartRefreshLayout
    /**
     * This is the adapter's own backing list, so every change to it needs a notifyDataSetChanged
     * call to reach the screen.
     */
    private val productModelList: MutableList<ProductModel> = ArrayList()
    /**
     * Both the single-row cancel and the cancel-all dialog fill this list, and the request
     * callback clears it afterwards.
     */
    private val goodsIdList: MutableList<Long> = ArrayList()
    /**
     * The message code used for the debounced search; loadDatas removes any pending message with
     * this code.
     */
    private val SEARCH_PRODUCT = 1
    /**
     * Holds the running load so that a new load can cancel it, which keeps an older response from
     * being added to the list after a newer one.
     */
    private var loadJob: Job? = null
    /**
     * The query fetches pages of 100 sold-out products. pageIndex is set back to 0 on every
     * refresh.
     */
    var querGoodsParams: ProductQueryParams = ProductQueryParams().apply {
        pageCount = 100
        pageIndex = 0
        queryOnlySelloutProduct = true
    }


    override fun contentViewId(): Any {
        binding = FragmentSellOutProductBinding.inflate(layoutInflater)
        srf = binding.srf
        return binding.root
    }

    /**
     * The keyboard is hidden on every show or hide, and the list is reloaded each time the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isAlive) {
            searchEt?.let {
                KeyboardUtils.hideInput(it, requireActivity())
            }
            if (!hidden) {
                binding.srf.autoRefresh()
            }
        }
    }

    override fun initView() {
        binding.searchEt.addTextChangedListener(onTextChangeListener)
        binding.searchDeleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick) return@setOnClickListener
            binding.searchEt.setText("")
        }
        binding.searchEt.hint =
            I18nUtils.getString(R.string.qing_shu_ru_ming_cheng_gshou_zi_mu_gbian_hao)
        binding.scanIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick) return@setOnClickListener
            // Request code 2 is matched in onPermissionsGranted, where it opens the scanner.
            appRequestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                getString(R.string.permission_prompt_scan_camera),
                2
            )
        }
        // Kept as a field so that onHiddenChanged and loadGoodsData can reach the search field.
        searchEt = binding.searchEt
        RecyclerViewUitl.setVertcal(binding.selloutRw)
        adapter = object : QuickAdapter<ProductModel>(productModelList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_sell_out_product
            }

            override fun convert(holder: VH?, data: ProductModel?, position: Int) {
                holder?.setText(R.id.productNameTv, data?.getGoodsName())
                holder?.setText(R.id.productBarcodeTv, data?.barCode)
                // The barcode is shown only in the retail app and only when it is not empty. For
                // example, a retail product with barcode "" is GONE, and every product is GONE in
                // other apps.
                if (holder?.getView<View?>(R.id.productBarcodeTv) != null) {
                    val showBarCode =
                        if (LMAppConfig.isRetailApp()) {
                            if (data?.barCode.isNullOrEmpty()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        } else {
                            View.GONE
                        }
                    holder.getView<View>(R.id.productBarcodeTv).visibility = showBarCode
                }
                holder?.setText(R.id.countTv, StringHelp.formatDoubleCount(data?.getGoodsCount()))
                holder?.setText(R.id.unintTv, StringHelp.getUnitName(data?.getStockZhUnit()))
                // Each row's cancel button clears the sold-out flag for that row's product only,
                // and fast double clicks are ignored.
                holder?.getView<View?>(R.id.cancelTv)?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick) return@setOnClickListener
                    singleCancelSellOut(data)
                }

                // Rows are striped by position: row 0 gets white_f9, row 1 gets white, and so on.
                if (position % 2 == 0) {
                    holder?.itemView?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white_f9
                        )
                    )
                } else {
                    holder?.itemView?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
                }
            }
        }
        binding.selloutRw.adapter = adapter
        binding.allCancelBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick) return@setOnClickListener
            // With nothing listed, the user gets a toast and no confirmation dialog is shown.
            if (productModelList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_qu_xiao_gu_qing_de_shang_pin_i))
                return@setOnClickListener
            }
            val dialog =
                CommomDialog(context, I18nUtils.getString(R.string.shi_fou_quan_bu_gu_qing_j))
            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
            dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
            dialog.setListener { dialogInterface, actionId ->
                if (actionId) {
                    // Collects every listed goods id, plus its tmpSingleShopGoodsId when that id
                    // is positive. For example, two products where one has a temp id of 55 send
                    // three ids.
                    goodsIdList.clear()
                    for (model in productModelList) {
                        goodsIdList.add(model.getGoodsId())
                        val tmpSingleShopGoodsId = model.tmpSingleShopGoodsId
                        if (tmpSingleShopGoodsId > 0) {
                            goodsIdList.add(tmpSingleShopGoodsId)
                        }
                    }
                    moreCancelSellOut(goodsIdList)
                    dialogInterface.dismiss()
                } else {
                    dialogInterface.dismiss()
                }
            }
            dialog.show()
        }
        binding.noDataView.setNoDataTv(I18nUtils.getString(R.string.zan_wu_yi_gu_qing_shang_pin))
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always starts again from the first page.
                querGoodsParams.pageIndex = 0
                loadDatas()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                querGoodsParams.pageIndex++
                loadDatas()
            }
        })
        // Load more is switched off, so the list only ever holds the first page of up to 100
        // products, fetched through refresh.
        binding.srf.setEnableLoadMore(false)
        // autoRefresh fires onRefresh above, which performs the first load.
        binding.srf.autoRefresh()
    }

    /**
     * Each change removes the pending search message and posts a new one 800 ms later. Fast typing
     * of "abc" therefore triggers a single load, 800 ms after the last key.
     */
    var onTextChangeListener: OnTextChangeListener = object : OnTextChangeListener() {
        override fun onTextChange(text: String?) {
            var editextH = text ?: ""
            if (TextUtils.isEmpty(text)) {
                binding.searchDeleteIv.visibility = View.INVISIBLE
                editextH = ""
            } else {
                binding.searchDeleteIv.visibility = View.VISIBLE
            }
            handler.removeMessages(SEARCH_PRODUCT)
            val msg = handler.obtainMessage()
            msg.what = SEARCH_PRODUCT
            msg.obj = editextH
            handler.sendMessageDelayed(msg, 800)
        }
    }
    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment.
     */
    private val handler: Handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            // The SEARCH_PRODUCT check runs after the default dispatch, and a matching message
            // reloads the list.
            if (msg.what == SEARCH_PRODUCT) {
                loadDatas()
            }
        }
    }
    /**
     * A non-empty scan result is written into the search field. That fires the text listener,
     * which in turn starts a debounced search.
     */
    var observer = Observer<String> {
        if (!TextUtils.isEmpty(it)) {
            binding.searchEt.setText(it)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        if (requestCode == 2) {
            FyAbility.openHmsScanActivity(mainActivity as AppCompatActivity, observer)
        }
    }

    /**
     * Can be called from a refresh, from a debounced search or after a cancel; each call replaces
     * the result of the previous one.
     */
    fun loadDatas() {
        binding.allCancelBtn.isEnabled = true
        binding.allCancelBtn.visibility = View.GONE
        // Any pending debounced search is dropped, because this load already reads the current
        // search text.
        handler.removeMessages(SEARCH_PRODUCT)
        // The old rows are removed and the adapter is notified before the fetch starts, so stale
        // rows do not stay on screen while the new data loads.
        productModelList.clear()
        adapter?.notifyDataSetChanged()
        // Cancelling the earlier job also cancels its suspended loadGoodsData, so that job never
        // adds its result or finishes the refresh.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            var loadGoodsData = loadGoodsData()
            // A null result is handled like an empty one and leads to the no-data view.
            loadGoodsData?.let {
                productModelList.addAll(it)
            }
            if (productModelList.isEmpty()) {
                binding.noDataView.visibility = View.VISIBLE
                binding.selloutRw.visibility = View.GONE
                binding.allCancelBtn.visibility = View.GONE
            } else {
                binding.allCancelBtn.isEnabled = true
                binding.noDataView.visibility = View.GONE
                binding.allCancelBtn.visibility = View.VISIBLE
                binding.selloutRw.visibility = View.VISIBLE
            }
            adapter?.notifyDataSetChanged()
            // Ends the refresh animation whether or not any products came back.
            binding.srf.finishRefresh()
        }
    }


    /**
     * Marks the model as not sold out locally, then sends its goods id together with a positive
     * tmpSingleShopGoodsId. With a null model the id list stays empty, and moreCancelSellOut only
     * shows a toast.
     */
    fun singleCancelSellOut(model: ProductModel?) {
        goodsIdList.clear()
        model?.setIsSellOut("0")
        model?.getGoodsId()?.let {
            goodsIdList.add(it)
        }
        val tmpSingleShopGoodsId = model?.tmpSingleShopGoodsId ?: 0L
        if (tmpSingleShopGoodsId > 0) {
            goodsIdList.add(tmpSingleShopGoodsId)
        }
        moreCancelSellOut(goodsIdList)
    }

    /**
     * An empty id list shows a toast and sends no request. Otherwise a progress dialog stays up
     * until the callback runs, and the ids are sent with the flag "0".
     */
    private fun moreCancelSellOut(goodsIds: List<Long>) {
        if (goodsIds.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_qu_xiao_gu_qing_de_shang_pin_i))
            return
        }
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().sellOutProduct(
            goodsIds,
            "0",
            object : OnDataListener<Any?> {
                override fun callBack(status: HttpStatus<Any?>?) {
                    if (status?.success == true) {
                        val list: MutableList<ProductModel> = ArrayList()
                        list.addAll(productModelList)
                        // Every listed product whose goods id is in the request gets flag "0" and
                        // is saved to the local product store.
                        for (model in productModelList) {
                            for (goodsId in goodsIds) {
                                if (model.getGoodsId() == goodsId) {
                                    model.setIsSellOut("0")
                                    SqliteProductManager.getInstance()
                                        .saveOrUpdateSimpleProduct(model)
                                    list.remove(model)
                                }
                            }
                        }
                        // The update event is posted, and the list is then reloaded from the
                        // server instead of being edited in place.
                        EventBus.getDefault().post(BaseMessage(MessageType.UPDATE_SELL_OUT_PRODUCT))
                        binding.srf.autoRefresh()
                    }
                    // The dialog is dismissed and the status message is shown for success and
                    // failure alike. When the request came from this fragment, goodsIds is the
                    // same object as goodsIdList, and it is cleared only here, after the loop.
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(status?.msg)
                    goodsIdList.clear()
                }
            },
        )
    }

    /**
     * Loads the sold-out products for the current search text and shop.
     */
    private suspend fun loadGoodsData(): List<ProductModel>? {
        // The coroutine stays suspended until SellOutGoodsDataListener, which gets both this
        // continuation and this fragment, resumes it.
        return suspendCancellableCoroutine { continuation ->
            val loadGoodsDataListener = SellOutGoodsDataListener(continuation, this)
            (DataManager.getInstance() as SPData).apply {
                querGoodsParams.seachText = searchEt?.text.toString()
                // A merchant-level user with an empty shop id queries shop "0". Any other user
                // queries with their own shop id as it is.
                if (LoginCtrl.getInstance().userModel
                        ?.isMchntLevelRole == true
                ) {
                    querGoodsParams.shopId =
                        if (TextUtils.isEmpty(LoginCtrl.getInstance().userModel?.getShopId())) "0"
                        else LoginCtrl.getInstance().userModel?.getShopId()
                } else {
                    querGoodsParams.shopId = LoginCtrl.getInstance().userModel?.getShopId()
                }
                getSpProductList(
                    querGoodsParams, "0", null, null,
                    loadGoodsDataListener
                )
            }


        }
    }

}
