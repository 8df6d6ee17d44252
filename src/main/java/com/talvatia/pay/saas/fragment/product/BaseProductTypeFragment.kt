/*
 * Abstract product-browsing screen that reads product categories from the local product store and
 * lists them on one side. It loads the products of the selected category into a list or grid, and
 * a search field is filled either by typing or by a scanner. Categories load on a background
 * coroutine. A main-looper handler then applies the result, selects the first category and runs
 * loadDataList, which fills productList through loadProductList. The category loads, the page
 * loads and the searches all share one mutable productQueryParams, plus the state in
 * productTypeIndex, typeId, isSelectSubType and isActive. Subclasses supply scenesType and the
 * click hooks. Bus messages reload the current category or refresh the counts.
 */
package com.talvatia.pay.saas.fragment.product

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.stock.StockReturnConfrimActivity
import com.talvatia.pay.saas.adapter.ProductAdapter
import com.talvatia.pay.saas.adapter.ProductTypeAdapter
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentProductListBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.jarmodel.DetailStandardModel
import com.talvatia.pay.saas.listener.OnItemMultiClickListener
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.OrderCacheManager
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.message.ShopCartMessage
import com.talvatia.pay.saas.model.CartActionModel
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AnimatorUtils
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.Logger
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView
import com.talvatia.pay.ui.tab.top.FyTabTopInfo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.constants.AppConst

abstract class BaseProductTypeFragment : BaseFragment(), ProductTypeAdapter.OnProductTypeClickListener
    , OnItemMultiClickListener {
    // Message codes handled by the handler below; SEARCH_PRODUCTS carries the search text in obj
    // and is removed before every re-send, so only the latest search runs.
    private val UPDATE_UI = 1
    private val SEARCH_UPDATE_PRODUCT = 3
    private val UPDATE_PRODUCT_TYPE = 2
    val SEARCH_PRODUCTS = 4

    @JvmField
    var binding: FragmentProductListBinding? = null
    // Position of the selected category in productTypelList; loadData moves it up or down by one
    // to page across categories, and onProductTypeClick sets it directly.
    protected var productTypeIndex = 0
    // Compared with productList.size in loadData when data is not local: once the loaded count
    // reaches it, load-more switches to the next category instead of the next page.
    var totalCount: Long = 0
    // Set by compareAndSet at the start of loadProductTypes and cleared 200 ms after the load
    // posts its result, so a second call made in between is dropped.
    var isLoadType = AtomicBoolean(false)
    // While true, onTextChangeListener ignores text changes, because the code itself is writing
    // the scanner result into the field.
    private var isCorrectingScannerFill = false
    // Time and text of the last scanner fill; a field value equal to this text written twice
    // within 1000 ms of the fill is reduced back to a single copy.
    private var lastScannerFillTime = 0L
    private var lastScannerFillResult = ""

    // Scene code from the subclass; compared against AppConst.ShopCartScenes values throughout,
    // and also handed to the adapters, the cart manager and the query params.
    abstract val scenesType: Int
    // Default clears every product from the shared cart manager; subclasses may override it.
    protected open fun clearData() {
        ShopCartManager.getInstance().clearProducts()
    }

    /**
     * 限定可销售的商品分类，为空时不限制
     */
    @JvmField
    protected var areaTypes: MutableList<Long> = ArrayList()

    /**
     * 是否取本地数据库的商品数据
     */
    protected var dataFormDB = true
    // Categories shown in productTypeListView; loadProductTypes swaps its contents on the main
    // thread, and loadData/loadDataList index into it with productTypeIndex.
    @JvmField
    protected var productTypelList: MutableList<ProductTypeModel> = ArrayList()
    // Same list instance handed to productAdapter.setDataList, so it is cleared and appended in
    // place and then followed by notifyDataSetChanged, never replaced.
    @JvmField
    var productList: MutableList<ProductModel> = ArrayList()
    // Backing list of searchAdapter, shared the same way; searchProduct clears it and then appends
    // one page of results.
    @JvmField
    protected var searchProductList: MutableList<ProductModel> = ArrayList()
    // Tabs for the selected category's sub-types; each tab's obj holds the sub-type id as a Long,
    // and the tabs are joined into typeTempIdList for retail queries.
    private val subTypeList: MutableList<FyTabTopInfo<*>> = ArrayList()
    var cartActionList: MutableList<CartActionModel> = ArrayList(2)
    @JvmField
    protected var productTypeAdapter: ProductTypeAdapter? = null

    // Collects the positive goods ids listed for a menu's level product. A menu with no map entry
    // or a null id list gives an empty set, and duplicates collapse; for example ids [5, 0, -1, 5]
    // give {5}.
    private fun menuGoodsIds(menu: DetailStandardModel): Set<Long> {
        val memuProduct = SqliteProductManager.getInstance().getLevelProductMap()[menu.goodsId];
        if (memuProduct != null && memuProduct.getGoodsIdList() != null) {
            val collect = ArrayList<Long>();
            for (goodsId in memuProduct.getGoodsIdList()) {
                if (goodsId > 0) {
                    collect.add(goodsId);
                }
            }
            return collect.toSet();
        };
        return setOf();
    }
    @JvmField
    protected var mDeskModel: DeskInfoModel? = null
    // Per-goods quantity already on the desk's stored order. It is built once, in the first
    // loadDataList of the ordering scene that has a desk; null means it has not been built yet.
    protected var orderProductCountData: MutableMap<Long, Double>? = null

    //是否有普通规格
    private var hasNormalStandard: String? = null
    // Filled by filterGoodsId and copied into every query: goodsIds is the union of the menus'
    // goods (null when there are no menus), and levelProductId is the first menu's id or 0.
    protected var goodsIds: Set<Long>? = null
    protected var levelProductId: Long = 0
    private var standardMenus: List<DetailStandardModel> = listOf()

    @JvmField
    protected var productAdapter: ProductAdapter? = null

    @JvmField
    protected var searchAdapter: ProductAdapter? = null

    @JvmField
    protected var productQueryParams: ProductQueryParams? = null
    protected var typeId: Long = 0

    @JvmField
    protected var isDeskBusi = false

    var needSortByNew = false

    @JvmField
    protected var keyBoardDialog: KeyBoardDialog? = null

    // Permission flags read once when the fragment is constructed; showPrice controls the
    // right-hand area of the count dialog, and isCanEditProductInfo controls the sort button.
    @JvmField
    protected var showPrice =
        AppPermissionHelps.actionCheckPermission("501138")
    val isCanEditProductInfo =
        AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_EDIT_ID)

    override fun contentViewId(): Any {
        return R.layout.fragment_product_list
    }

    override fun initView() {
        binding = FragmentProductListBinding.bind(mRootView)
        isDeskBusi = LoginCtrl.getInstance().getUserModel().isDeskBusi
        // getProductQueryParams reuses any existing params object, so this sets up the single
        // shared instance with type 0 and empty search text before any load.
        productQueryParams = getProductQueryParams(0, "").apply { sceneType = scenesType }
        productQueryParams?.pageIndex = 0
        binding?.searchEmptyVew?.visibility = View.GONE
        binding?.backBtn?.setOnClickListener(this)
        // Registered here and unregistered in onDestroyView, so bus messages arrive only while the
        // view exists.
        EventBusHelp.register(this)
        ShopCartManager.getInstance().setSceneType(scenesType)
        binding?.searchEt?.clearFocus()
        // redIntEt takes focus in restoreScannerFocus; turning off its soft input keeps the
        // keyboard from opening when focus moves there.
        binding?.redIntEt?.setShowSoftInputOnFocus(false)
        binding?.searchEt?.onFocusChangeListener = (changeListener)
        binding?.searchEt?.addTextChangedListener(onTextChangeListener)
        binding?.searchEt?.setOnKeyListener(SearchEnterKeyBlockListener())
        binding?.searchEt?.setHint(
            I18nUtils.getString(
                R.string.qing_shu_ru_ming_cheng_gshou_zi_mu_gbian_hao
            )
        )
        // Adapters and layout managers must exist before loadProductTypes, because the handler
        // that applies the categories uses them.
        initRecyclerView()
        if (isActive) {
            ActivityManager.getInstance().showDialog()
        }
        loadProductTypes()
        // Auto load-more is off, so only an explicit pull reaches loadData; pull-up and pull-down
        // move to the next or previous category or page.
        binding?.srf?.setEnableAutoLoadMore(false)
        binding?.srf?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                loadData(true)
            }


            override fun onRefresh(refreshlayout: RefreshLayout) {
                loadData()
            }


        })
        // In the ordering scene with local data, both pull gestures are disabled unless the local
        // config allows moving on to the next category automatically.
        if (scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES && dataFormDB) {
            if (!SSAppConfig.getLocalConfig().isCartPageAutoGoNextType) {
                binding?.srf?.setEnableLoadMore(false)
                binding?.srf?.setEnableRefresh(false)
            }
        }
        // The empty-view button acts only when there are no categories. With local data it syncs
        // shop info and then runs syncProduct, which reloads categories when it finishes;
        // otherwise it reloads categories directly.
        binding?.emptyGoodsDataView?.setListener {
            if (productTypelList.size == 0) {
                ActivityManager.getInstance().showDialog()
                if (dataFormDB) {
                    DataManager.getInstance().syncShopInfo(false, false) { status ->
                        if (status.success) {
                            syncProduct()
                            ActivityManager.getInstance().dismissDialog()
                        } else {
                            ActivityManager.getInstance().dismissDialog()
                            AppInfoUtils.toast(status.msg)
                        }
                    }
                } else {
                    loadProductTypes()
                }
            }
        }
        if (scenesType != AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
            binding?.couponConsumeTv?.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        productTypeLayoutManager = LinearLayoutManager(requireActivity())
        binding?.productTypeListView?.layoutManager = productTypeLayoutManager
        if (LMAppConfig.isRetailApp()) {
            productTypeAdapter = ProductTypeAdapter(scenesType)
        } else {
            productTypeAdapter = ProductTypeAdapter(scenesType, true)
        }
        binding?.productTypeListView?.adapter = productTypeAdapter
        productTypeAdapter?.setOnPositionClickListener(this)
        // In the ordering scene the terminal config's picture-type value selects a 3-column grid
        // for both lists. Every other case uses vertical lists with dividers.
        if (scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES && SSAppConfig.getTermInfoConfig().showPicType == "04") {
            RecyclerViewUitl.setGrid(binding?.searchListView, 3)
            RecyclerViewUitl.setGrid(binding?.productGridView, 3)
            binding?.searchListView?.addItemDecoration(
                GridItemDecoration(
                    requireContext(), ContextCompat.getDrawable(
                        requireContext(), R.drawable.driver_line
                    ), true
                )
            )
            binding?.productGridView?.addItemDecoration(
                GridItemDecoration(
                    requireContext(), ContextCompat.getDrawable(
                        requireContext(), R.drawable.driver_line
                    ), true
                )
            )
        } else {
            RecyclerViewUitl.setVertcal(binding?.searchListView)
            // productLayoutManager is set only in this linear branch; in grid mode it stays null,
            // so the scroll-to-top in loadDataList does nothing.
            productLayoutManager = LinearLayoutManager(requireActivity())
            binding?.productGridView?.layoutManager = productLayoutManager
            binding?.searchListView?.addItemDecoration(RecycleViewDivider(requireContext(), 0))
            binding?.productGridView?.addItemDecoration(RecycleViewDivider(requireContext(), 0))
        }
        val searchListView = binding?.searchListView
        if (searchListView != null) {
            searchAdapter = ProductAdapter(requireContext(), scenesType)
            searchListView.adapter = searchAdapter
        }
        // Both adapters are bound to the fragment's own lists, and this fragment receives every
        // item callback through OnItemMultiClickListener.
        searchAdapter?.setDataList(searchProductList)
        searchAdapter?.setOnItemClickListener(this)
        productAdapter = ProductAdapter(requireContext(), scenesType)
        binding?.productGridView?.adapter = productAdapter
        productAdapter?.setOnItemClickListener(this)
        productAdapter?.setDataList(productList)
        binding?.productGridView?.setFocusable(false)
        binding?.productGridView?.setFocusableInTouchMode(false)
        // Choosing a sub-type tab loads that sub-type alone. Choosing the tab that is already
        // current only clears the sub-type flag, while cancelling reloads the parent category with
        // all of its sub-types.
        binding?.expandView?.setListener(object : FyExpandTopTabView.OnTabSelectListener {
            override fun tabSelect(info: FyTabTopInfo<*>) {
                val tyepId = info.obj as Long
                if (tyepId == typeId) {
                    isSelectSubType = false
                    return
                }
                typeId = tyepId
                isSelectSubType = true
                loadDataList()
            }


            override fun cancelSelect() {
                isSelectSubType = false
                loadDataList()
            }
        })
    }

    // When true, loadDataList keeps typeId at the chosen sub-type and sends an empty
    // typeTempIdList; when false, typeId becomes the category's id and retail apps send every
    // sub-type id.
    private var isSelectSubType: Boolean = false;

    // Entry point for pull-to-refresh and load-more. In the ordering scene with local data, each
    // pull moves one category and stops at either end; for example, pull-up at index 4 of 5
    // categories only finishes the refresh. In other local scenes the pull only changes the page
    // number. When data is not local, it pages inside the current category or moves to the next or
    // previous one.
    fun loadData(isLoadMore: Boolean = false, onlyUpdate: Boolean = false, needSortByNew: Boolean = false) {
        isSelectSubType = false;
        if (dataFormDB) {
            if (scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
                if (isLoadMore) {
                    if (productTypelList!!.size <= productTypeIndex + 1) {
                        binding?.srf?.finishRefresh()
                        binding?.srf?.finishLoadMore()
                        return
                    }
                    productTypeIndex++
                } else {
                    if (productTypeIndex == 0) {
                        binding?.srf?.finishRefresh()
                        binding?.srf?.finishLoadMore()
                        return
                    }
                    productTypeIndex--
                }
            } else {
                if (productQueryParams != null) {
                    if (isLoadMore) {
                        productQueryParams!!.pageIndex++
                    } else {
                        productQueryParams!!.pageIndex = 1
                    }
                }
            }
        } else {
            // Takes the category-switch path unless onlyUpdate is set, or it would step past the
            // first category on refresh or past the last one on load-more; those edge cases fall
            // through to plain paging.
            if (!onlyUpdate && !(productTypeIndex == 0 && !isLoadMore || productTypeIndex == productTypelList!!.size - 1 && isLoadMore)) {
                if (productQueryParams != null) {
                    productQueryParams!!.seachText = ""
                    productQueryParams!!.sortByNew = needSortByNew
                    var needChangeType = productTypeIndex;
                    if (isLoadMore) {
                        // Example: with totalCount 40, 40 loaded products give page 1 of the next
                        // category, while 20 loaded products only advance the page.
                        if (totalCount <= productList!!.size) {
                            productQueryParams!!.pageIndex = 1;
                            needChangeType += 1;
                        } else {
                            productQueryParams!!.pageIndex++
                        }
                        if (productTypelList!!.size <= needChangeType) {
                            binding?.srf?.finishRefresh()
                            binding?.srf?.finishLoadMore()
                            return
                        }
                        productTypeIndex = needChangeType;
                    } else {
                        if (needChangeType == 0) {
                            binding?.srf?.finishRefresh()
                            binding?.srf?.finishLoadMore()
                            return
                        }
                        productTypeIndex = needChangeType - 1
                        productQueryParams!!.pageIndex = 1
                    }
                    // The selection is written only when the adapter exists and points elsewhere,
                    // or when it is null; in the null case the safe call writes nothing.
                    if (productTypeAdapter == null || productTypeAdapter!!.selectIndex != productTypeIndex) {
                        productTypeAdapter?.selectIndex = productTypeIndex
                    }
                    typeId = productTypelList!![productTypeIndex].typeId
                    productQueryParams!!.type = typeId

                    if (!isSelectSubType && LMAppConfig.isRetailApp()) {
                        // joinToString uses ", " as separator, so tab ids 12 and 15 become "12,
                        // 15"; isSelectSubType was reset at the top, so retail apps always take
                        // this branch here.
                        productQueryParams!!.typeTempIdList = subTypeList.map { it.obj }.joinToString()
                    } else {
                        productQueryParams!!.typeTempIdList = ""
                    }

                }
                loadDataList(isLoadMore)
                return
            } else {
                if (productQueryParams != null) {
                    productQueryParams!!.type = typeId
                    productQueryParams!!.sortByNew = needSortByNew
                    if (!isSelectSubType && LMAppConfig.isRetailApp()) {
                        productQueryParams!!.typeTempIdList = subTypeList.map { it.obj }.joinToString()
                    } else {
                        productQueryParams!!.typeTempIdList = ""
                    }
                    productQueryParams!!.seachText = ""
                    if (isLoadMore) {
                        productQueryParams!!.pageIndex++
                    } else {
                        productQueryParams!!.pageIndex = 1
                    }
                }
            }
        }
        loadDataList(isLoadMore)
    }

    // Back and clear-search clicks are ignored during a fast double click; clearing also does
    // nothing when the field is already empty.
    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (id == R.id.backBtn) {
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            onBackAction()
        } else if (id == R.id.search_delete_fl) {
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            if (TextUtils.isEmpty(binding?.searchEt?.text.toString())) {
                return
            }
            KeyboardUtils.hideInput(binding?.searchEt, requireContext())
            binding?.searchEt?.setText("")
        }
    }
    // Returns false after it only dropped the search focus, which brings back the main list
    // through changeListener; otherwise it closes the sub-type popup and returns true.
    public override fun onBackAction(): Boolean {
        val isFocused = binding?.searchEt?.isFocused == true;
        if (isFocused) {
            binding?.searchEt?.clearFocus()
            return false;
        } else {
            binding?.expandView?.hidePopup();
            return true;
        }
    }

    // Applies a scanned code. The post runs after pending view work, and focusing the field shows
    // the search layout. It then cancels any queued search, clears the field and waits 200 ms.
    // After the wait it records the text and time, writes the result with the text listener muted,
    // moves the cursor to the end and queues the search itself.
    fun fillSearchByScannerResult(result: String?) {
        if (TextUtils.isEmpty(result)) {
            return
        }
        result ?: return
        binding?.searchEt?.post {
            val searchEt = binding?.searchEt ?: return@post
            if (!searchEt.isFocused) {
                searchEt.requestFocus()
            }
            handler?.removeMessages(SEARCH_PRODUCTS)
            searchEt.setText("")
            searchEt.postDelayed({
                lastScannerFillResult = result
                lastScannerFillTime = System.currentTimeMillis()
                handler?.removeMessages(SEARCH_PRODUCTS)
                isCorrectingScannerFill = true
                searchEt.setText("")
                searchEt.setText(result)
                searchEt.setSelection(searchEt.text?.length ?: 0)
                isCorrectingScannerFill = false
                searchProductByScannerResult(result)
            }, 200)
        }
    }

    // Queues a search for the given text 100 ms later, replacing any search already queued.
    private fun searchProductByScannerResult(result: String) {
        handler?.removeMessages(SEARCH_PRODUCTS)
        handler?.obtainMessage()?.apply {
            what = SEARCH_PRODUCTS
            obj = result
            handler?.sendMessageDelayed(this, 100)
        }
    }

    // Sends focus to the hidden redIntEt only when the fragment is attached, the search field is
    // not focused and the search list is hidden. The keyboard is hidden in a later post, after the
    // focus change has settled.
    protected fun restoreScannerFocus() {
        if (!isAdded) return
        val searchEt = binding?.searchEt ?: return
        if (searchEt.isFocused) return
        val searchListVisible = binding?.searchProductLy?.visibility == View.VISIBLE
        if (searchListVisible) return
        val redIntEt = binding?.redIntEt ?: return
        redIntEt.requestFocus()
        redIntEt.post {
            KeyboardUtils.hideInput(redIntEt)
        }
    }

    // Defers restoreScannerFocus to the view's message queue and checks again that the fragment is
    // still attached.
    protected fun postRestoreScannerFocus() {
        binding?.redIntEt?.post {
            if (isAdded) {
                restoreScannerFocus()
            }
        }
    }

    // The sub-type popup is closed whenever the fragment is hidden or paused, so it is not left
    // open over another screen.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            binding?.expandView?.hidePopup();
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.expandView?.hidePopup()
    }

    private var animationView: View? = null
    // Unregisters before super so no bus message reaches a view that is being torn down.
    override fun onDestroyView() {
        EventBusHelp.unregister(this)
        super.onDestroyView()
    }

    // Product updates reload the current category and, if search is open, re-run its text after
    // 500 ms; product-manager scenes ignore them. Sell-out updates do the same for every scene
    // with a 100 ms delay. Cart messages from other scenes are dropped.
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        XLog.i(TAG + "   MessageType : " + message.what)
        when (message.what) {
            MessageType.UPDATE_PRODUCT, MessageType.UPDATE_LOCAL_PRODUCT_COUNT -> {
                if (scenesType == AppConst.ShopCartScenes.PRODUCT_MANAGER) {
                    return
                }
                onProductTypeClick(productTypeIndex)
                XLog.i("  商品更新通知 ：  5")
                if (binding?.searchProductLy?.visibility == View.VISIBLE) {
                    handler?.removeMessages(SEARCH_PRODUCTS)
                    handler?.obtainMessage()?.apply {
                        what = SEARCH_PRODUCTS
                        this.obj = binding?.searchEt?.text.toString()
                        handler?.sendMessageDelayed(this, 500)
                    }
                }
            }
            MessageType.UPDATE_SELL_OUT_PRODUCT -> {
                onProductTypeClick(productTypeIndex)
                if (binding?.searchProductLy?.visibility == View.VISIBLE) {
                    handler?.removeMessages(SEARCH_PRODUCTS)
                    handler?.obtainMessage()?.apply {
                        what = SEARCH_PRODUCTS
                        this.obj = binding?.searchEt?.text.toString()
                        handler?.sendMessageDelayed(this, 100)
                    }
                }
            }
            MessageType.SHOP_CART -> {
                message as ShopCartMessage
                if (message.sceneType != scenesType) {
                    return
                }
                if (message.sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
                    // The add animation starts from the item view stored by the last onItemClick;
                    // clearing it afterwards stops a later cart message from animating out of a
                    // stale view.
                    AnimatorUtils.playParabolicAnimation(
                        animationView,
                        binding?.noView,
                        binding?.rootView,
                        R.mipmap.icon_add
                    )
                }
                animationView = null
                if (binding?.searchProductLy?.visibility == View.VISIBLE) {
                    searchAdapter?.notifyDataSetChanged()
                }
                // After a cart change the search text is either fully selected, so the next scan
                // or typing replaces it, or cleared, depending on the local config.
                if (!TextUtils.isEmpty(binding?.searchEt?.text.toString())) {
                    if (SSAppConfig.getLocalConfig().isSearchProductCanContine()) {
                        binding?.searchEt?.setSelection(0, binding?.searchEt?.text.toString().length)
                    } else {
                        binding?.searchEt?.setText("")
                    }
                }
                // Both adapters are refreshed because the category counts and the item counts come
                // from cart state.
                productTypeAdapter?.notifyDataSetChanged();
                productAdapter?.notifyDataSetChanged()
            }
            else -> {}
        }
    }

    // Reloads categories when no load is running. The list is cleared at once, and the query runs
    // on Dispatchers.Default. In the ordering scene, an empty result with a temporary product
    // present adds a "--" category with id 0. Categories outside areaTypes are then dropped, and
    // each kept category's count becomes the sum of cart counts whose typeIdArray contains that
    // category's id.
    protected fun loadProductTypes() {
        if (isLoadType.compareAndSet(false, true)) {
            productTypelList.clear()
            productTypeAdapter?.notifyDataSetChanged()
            ActivityManager.getInstance()
                .showDialog()
            lifecycleScope.launch(Dispatchers.Default) {
                val productTypes = arrayListOf<ProductTypeModel>()
                loadProductTypeList()?.let { productTypes.addAll(it) }
                val newTypeList = ArrayList<ProductTypeModel>()
                if (scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
                    val areaProductTypeList =
                        ArrayList<ProductTypeModel>()
                    if (productTypes.isEmpty()) {
                        val findTempProduct =
                            SqliteProductManager.getInstance().findTempProduct()
                        if (findTempProduct != null) {
                            val productTypeModel = ProductTypeModel()
                            productTypeModel.typeName = "--"
                            productTypeModel.productCount = -1.0
                            productTypeModel.typeId = 0
                            productTypeModel.pid = 0
                            productTypes.add(productTypeModel)
                        }
                    }
                    val models =
                        java.util.ArrayList<CartProductModel>()
                    models.addAll(
                        ShopCartManager.getInstance()
                            .newProductList
                    )
                    for (type in productTypes) {
                        if (areaTypes.isNotEmpty()) { //存在该店员账号配置了上架分类权限
                            if (!areaTypes.contains(type.typeId)) {
                                continue
                            }
                        }
                        // Counts are rebuilt from zero each time; for example, two cart lines of 2
                        // and 1.5 in the same category give 3.5, and each cart line is counted
                        // once per category.
                        type.productCount = 0.0
                        type.isShowCount = false
                        for (cartProductModel in models) {
                            if (cartProductModel.productModel == null || cartProductModel.productModel.typeIdArray == null) {
                                continue
                            }
                            for (j in cartProductModel.productModel.typeIdArray.indices) {
                                val typeId = cartProductModel.productModel.typeIdArray[j]
                                if (typeId == type.id) {
                                    type.productCount += cartProductModel.count
                                    break
                                }
                            }
                        }
                        areaProductTypeList.add(type)
                    }
                    models.clear()
                    newTypeList.addAll(areaProductTypeList)
                } else {
                    newTypeList.addAll(productTypes)
                }
                // The swap is posted to the main looper, and UPDATE_PRODUCT_TYPE is sent 100 ms
                // later on the same looper, so the handler always sees the new list.
                handler?.post {
                    productTypelList.clear()
                    productTypelList.addAll(newTypeList)
                    productTypeAdapter?.notifyDataSetChanged()
                }
                ActivityManager.getInstance().dismissDialog()
                handler?.removeMessages(UPDATE_PRODUCT_TYPE)
                handler?.sendEmptyMessageDelayed(UPDATE_PRODUCT_TYPE, 100)
                handler?.postDelayed({
                    isLoadType.set(false)
                }, 200)
            }
        }
    }

    // Main-looper handler that carries all deferred UI work. UPDATE_PRODUCT_TYPE applies the
    // categories, selects index 0 and loads it, then picks the empty-state text. In the ordering
    // scene with no categories it hides the category list and shows the retry button. onDestroy
    // sets the handler to null, so later posts through handler?. are dropped.
    var handler: Handler? = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            UPDATE_PRODUCT_TYPE -> {
                productTypeAdapter?.setDataList(productTypelList)
                ActivityManager.getInstance().dismissDialog()
                onProductTypeClick(0)
                if (productTypelList!!.size == 0 && AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES == scenesType) {
                    if (areaTypes.isEmpty()) {
                        binding?.emptyGoodsDataView?.setNoDataTv(
                            I18nUtils.getString(
                                R.string.wu_shang_pin_shu_ju_dqing_xian_chuang_jian_shang_pin_huo_tong_bu_shang_pin_shu_ju_shi_shi
                            )
                        )
                    } else {
                        binding?.emptyGoodsDataView?.setNoDataTv(
                            I18nUtils.getString(
                                R.string.gai_zhuo_tai_qu_yu_bang_le_fen_zu_dqing_que_ren_fen_zu_xia_shi_fou_you_shang_pin_huo_tong_bu_shang_pin_shu_ju_shi_shi_i
                            )
                        )
                    }
                    binding?.productTypeListView?.visibility = View.GONE
                    binding?.emptyGoodsDataView?.setBtnVisibility(View.VISIBLE)
                    binding?.emptyGoodsDataView?.visibility = View.VISIBLE
                } else {
                    binding?.emptyGoodsDataView?.setNoDataTv(I18nUtils.getString(R.string.zan_wu_shu_ju_i))
                    binding?.emptyGoodsDataView?.setBtnVisibility(View.GONE)
                    binding?.emptyGoodsDataView?.visibility = View.VISIBLE
                    binding?.productTypeListView?.visibility = View.VISIBLE
                }
                binding?.srf?.finishRefresh()
                binding?.srf?.finishLoadMore()
            }
            // Shows the search results and the empty hint, scrolls the main grid to the top,
            // closes the dialog and ends any refresh still in progress.
            SEARCH_UPDATE_PRODUCT -> {
                searchAdapter?.notifyDataSetChanged()
                binding?.productGridView?.scrollToPosition(0)
                binding?.searchEmptyVew?.visibility = if (searchProductList.isEmpty()) View.VISIBLE else View.GONE
                ActivityManager.getInstance().dismissDialog()
                binding?.srf?.finishRefresh()
                binding?.srf?.finishLoadMore()
            }
            SEARCH_PRODUCTS -> searchProduct(msg.obj as String)
            else -> {}
        }
        true
    }

    // Focus switches between the main layout and the search layout. Losing focus hands it back to
    // the scanner target and auto-refreshes an empty product list. Every change closes the popup
    // and clears both the field and the query's search text.
    var changeListener: View.OnFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            KeyboardUtils.showInput(binding?.searchEt, mContext)
        } else {
            KeyboardUtils.hideInput(binding?.searchEt, mContext)
        }
        binding?.mainProductLy?.visibility = if (hasFocus) View.GONE else View.VISIBLE
        binding?.searchProductLy?.visibility = if (hasFocus) View.VISIBLE else View.GONE
        if (!hasFocus) {
            restoreScannerFocus();
        }
        if (productList.isEmpty() && !hasFocus) {
            binding?.srf?.autoRefresh()
        }
        binding?.expandView?.hidePopup();
        productQueryParams?.seachText = ""
        binding?.searchEt?.setText("")
    }
    // Ignores the code's own writes. A value equal to the last scanner result written twice within
    // 1000 ms, such as "ABCABC" after "ABC", is set back to one copy on the next post and
    // searched. Any other change schedules a search 300 ms later unless search is both hidden and
    // unfocused.
    var onTextChangeListener: OnTextChangeListener = object : OnTextChangeListener() {
        override fun onTextChange(str: String) {
            if (isCorrectingScannerFill) {
                return
            }
            // 扫码结果被重复填入时，还原为单次结果再搜索
            val lastResult = lastScannerFillResult
            if (!TextUtils.isEmpty(lastResult) &&
                str == lastResult + lastResult &&
                System.currentTimeMillis() - lastScannerFillTime < 1000
            ) {
                binding?.searchEt?.post {
                    val searchEt = binding?.searchEt ?: return@post
                    if (searchEt.text.toString() == lastResult + lastResult) {
                        isCorrectingScannerFill = true
                        searchEt.setText(lastResult)
                        searchEt.setSelection(searchEt.text?.length ?: 0)
                        isCorrectingScannerFill = false
                        searchProductByScannerResult(lastResult)
                    }
                }
                return
            }
            if (binding?.searchProductLy?.visibility == View.GONE && binding?.searchEt?.isFocused == false) {
                return
            }
            handler?.removeMessages(SEARCH_PRODUCTS)
            handler?.obtainMessage()?.apply {
                what = SEARCH_PRODUCTS
                this.obj = binding?.searchEt?.text.toString()
                handler?.sendMessageDelayed(this, 300)
            }
        }
    }

    // Runs only while the search layout is visible. It clears the previous results and then
    // queries all categories on page 1 with the given text. The shared productQueryParams keeps
    // type 0 and this text until the next category load sets the type again. @Synchronized covers
    // only the scheduling; the query runs later in the launched coroutine.
    @Synchronized
    protected fun searchProduct(text: String) {
        if (binding?.searchProductLy?.visibility != View.VISIBLE) {
            return
        }
        if (searchProductList.isNotEmpty()) {
            searchProductList?.clear();
            searchAdapter?.notifyDataSetChanged();
        }
        lifecycleScope.launch {
            val productQueryParams = productQueryParams ?: return@launch
            productQueryParams.type = 0
            productQueryParams.typeTempIdList = ""
            productQueryParams.seachText = text
            productQueryParams.pageIndex = 1
            val list = loadProductList(productQueryParams)
            searchProductList.addAll(list);
            handler?.sendEmptyMessage(SEARCH_UPDATE_PRODUCT)
        }
    }

    // Open so subclasses can point at a different category view; the base returns the binding's
    // category list.
    open val productTypeView: RecyclerView?
        get() = binding?.productTypeListView

    // Also used by the bus handlers to reload the current category; it always restarts at page 1
    // with all sub-types.
    override fun onProductTypeClick(position: Int) {
        productTypeIndex = position
        isSelectSubType = false
        productQueryParams?.pageIndex = 1
        loadDataList()
    }

    // Same rule as the tab listener: picking the current sub-type only clears the flag, and any
    // other sub-type is loaded alone.
    override fun onSubTypeClick(position: Int, subPosition: Int, subType: ProductTypeModel) {
        if (subType.typeId == typeId) {
            isSelectSubType = false
            return;
        }
        typeId = subType.typeId
        isSelectSubType = true
        loadDataList()
    }

    private var productTypeLayoutManager: LinearLayoutManager? = null
    private var productLayoutManager: LinearLayoutManager? = null
    // Re-entry guard for loadDataList: it is set before the query is launched and cleared once the
    // products are appended, so overlapping calls are dropped, not queued.
    private var isActive = false
    // Loads one page for the current selection. With a sub-type selected it only updates the
    // header and keeps typeId. Otherwise it scrolls to and selects the category, rebuilds the
    // sub-type tabs and sets typeId to the category's id. The list is cleared on a fresh load, and
    // always in the local ordering scene. The UI update comes 100 ms after the query.
    fun loadDataList(isLoadMore: Boolean = false) {
        if (productTypeIndex >= productTypelList!!.size && scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
            ActivityManager.getInstance().dismissDialog()
            binding?.srf?.finishRefresh()
            binding?.srf?.finishLoadMore()
            return
        }
        if (isActive) {
            return
        }
        Logger.d("获取商品列表数据")
        binding?.productGridView?.stopScroll()
        binding?.searchListView?.stopScroll()
        isActive = true
        // Reached with a sub-type selected or with an index past the end; the inner range check
        // means the header shows a name only in the sub-type case.
        if (isSelectSubType || productTypeIndex >= productTypelList!!.size) {
            if (productTypeIndex < productTypelList!!.size && productTypeIndex >= 0) {
                val productTypeModel = productTypelList!![productTypeIndex]
                if (scenesType == AppConst.ShopCartScenes.PRODUCT_MANAGER) {
                    binding?.topTypeNameTv?.text = productTypeModel.typeNameMainLanguage
                    binding?.reTopViewLl?.setVisibility(View.VISIBLE)
                }
            } else {
                binding?.topTypeNameTv?.text = ""
            }
        } else {
            if (productTypeAdapter == null || productTypeAdapter!!.selectIndex != -1) {
                productTypeLayoutManager?.smoothScrollToPosition(
                    binding?.productTypeListView,
                    RecyclerView.State(),
                    productTypeIndex
                )
            }
            productTypeAdapter?.selectIndex = productTypeIndex
            val productTypeModel =
                productTypelList!![productTypeIndex]
            subTypeList.clear()
            // Sub-types come from a store query in the ordering scene and from the category model
            // in retail apps; any other scene has no tabs.
            if (scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
                val productTypeList = SqliteProductManager.getInstance()
                    .findProductTypesWithSceneType(scenesType, productTypeModel.typeId)
                if (productTypeList != null && productTypeList.size > 0) {
                    binding?.expandView?.visibility = View.VISIBLE
                    for (child in productTypeList) {
                        val typeModel = FyTabTopInfo.getDefaulInstance(child.typeNameMainLanguage)
                        typeModel.obj = child.typeId.toLong()
                        subTypeList.add(typeModel)
                    }
                } else {
                    binding?.expandView?.visibility = View.GONE
                }
            } else if(LMAppConfig.isRetailApp()) {
                //零售只展示二级分类
                binding?.reTopViewLl?.visibility = View.VISIBLE
                if (productTypeModel.subTypeList != null && productTypeModel.subTypeList.size > 0) {
                    binding?.expandView?.visibility = View.VISIBLE
                } else {
                    binding?.expandView?.visibility = View.GONE
                }
                for (child in productTypeModel.subTypeList) {
                    val typeModel = FyTabTopInfo.getDefaulInstance(child.typeNameMainLanguage)
                    typeModel.obj = child.typeId.toLong()
                    subTypeList.add(typeModel)
                }
            } else {
                binding?.expandView?.visibility = View.GONE
            }
            binding?.expandView?.setData(subTypeList)
            typeId = 0;
            if (productTypeIndex >= 0) {
                val productTypeModel = productTypelList!![productTypeIndex]
                typeId = productTypeModel.typeId
                if (scenesType == AppConst.ShopCartScenes.PRODUCT_MANAGER) {
                    binding?.topTypeNameTv?.text = productTypeModel.typeNameMainLanguage
                    binding?.sortBtn?.visibility = View.INVISIBLE
                    binding?.reTopViewLl?.setVisibility(View.VISIBLE)
                }
            } else {
                binding?.topTypeNameTv?.text = ""
            }
        }
        if (dataFormDB && scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
            if (productList!!.size > 0) {
                productList!!.clear()
                productAdapter?.notifyDataSetChanged()
            }
        }
        if (!isLoadMore) {
            productList!!.clear()
            productAdapter?.notifyDataSetChanged()
        }
        lifecycleScope.launch {
            // Built once per fragment: deleted lines are skipped, and a weighed line adds 1
            // instead of its quantity. For example, lines of the same goods with 2 and 3 units
            // plus one weighed line give 6.
            if (mDeskModel != null && scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES && orderProductCountData == null) {
                orderProductCountData = mutableMapOf<Long, Double>();
                val localOrderModel =
                    SqliteProductManager.getInstance().findOrder(mDeskModel!!.actionId)
                if (localOrderModel != null) {
                    for (productModel in localOrderModel.detailList ?: arrayListOf()) {
                        if (productModel.isDelete) {
                            continue
                        }
                        val goodsCount = if (productModel.isWeighGoods) 1.0 else productModel.goodsNumber
                        val count = (orderProductCountData?.get(productModel.goodsId)?:0.0) + goodsCount
                        orderProductCountData?.put(productModel.goodsId, count)
                    }
                }
                productAdapter?.setOrderProductCountData(orderProductCountData)
            }
            val productQueryParams = productQueryParams ?: return@launch
            productQueryParams.type = typeId
            // Type 0 keeps any existing search text, while a real category clears it so the page
            // is not filtered by a leftover search.
            if (productQueryParams.type != 0L) {
                productQueryParams.seachText = "";
            }
            if (!isSelectSubType && LMAppConfig.isRetailApp()) {
                productQueryParams.typeTempIdList = subTypeList.map { it.obj }.joinToString()
            } else {
                productQueryParams.typeTempIdList = ""
            }
            val list = loadProductList(productQueryParams)
            productList!!.addAll(list)
            isActive = false
            handler?.postDelayed({
                binding?.srf?.finishRefresh()
                binding?.srf?.finishLoadMore()
                ActivityManager.getInstance().dismissDialog()
                if (productList!!.isEmpty()) {
                    binding?.sortBtn?.visibility = View.GONE
                    binding?.productGridView?.visibility = View.GONE
                    binding?.emptyGoodsDataView?.visibility = View.VISIBLE
                } else {
                    // In the product-manager scene, the header shows when more than one product is
                    // loaded, and the sort button is visible only when product editing is
                    // permitted.
                    if (scenesType == AppConst.ShopCartScenes.PRODUCT_MANAGER) {
                        if (productList!!.size > 1) {
                            binding?.reTopViewLl?.setVisibility(View.VISIBLE)
                            if (isCanEditProductInfo) {
                                binding?.sortBtn?.visibility = View.VISIBLE
                            } else {
                                binding?.sortBtn?.visibility = View.INVISIBLE
                            }
                        }
                    }
                    binding?.productGridView?.visibility = View.VISIBLE
                    binding?.emptyGoodsDataView?.visibility = View.GONE
                }
                productAdapter?.notifyDataSetChanged()
                // Scrolls to the top only for the first page, so appended pages keep the user's
                // position.
                if (this@BaseProductTypeFragment.productQueryParams?.pageIndex == 1) {
                    productLayoutManager?.smoothScrollToPosition(
                        binding?.productGridView,
                        RecyclerView.State(),
                        0
                    )
                }
            }, 100)

        }
    }

    // Returns the existing shared object after changing it when one exists, so callers always get
    // the same instance back.
    protected open fun getProductQueryParams(
        typeId: Long,
        queryTxt: String?
    ): ProductQueryParams {
        // Screens without their own filters query by type and search text only.
        val params = productQueryParams ?: ProductQueryParams()
        params.type = typeId
        params.seachText = queryTxt
        return params
    }

    private enum class ClickProductAction {
        SIMPLE_CILICK, LONG_CLICK, DEVICE_OR_ADD_CLICK, INPUT_COUNT
    }

    // Keeps the tapped view for the parabolic add animation played on the next cart message.
    override fun onItemClick(position: Int, view: View) {
        animationView = view
        handelProductItemClick(null, ClickProductAction.SIMPLE_CILICK, position)
    }

    override fun onItemLongClick(adapter: RecyclerView.Adapter<*>, position: Int) {
        handelProductItemClick(adapter, ClickProductAction.LONG_CLICK, position)
    }

    override fun onItemDeleteOrAddClick(position: Int, isGoodsAddOut: Boolean) {
        handelProductItemClick(null, ClickProductAction.DEVICE_OR_ADD_CLICK, position, isGoodsAddOut)
    }

    override fun onItemInputCountClick(position: Int) {
        handelProductItemClick(null, ClickProductAction.INPUT_COUNT, position)
    }


    // Takes the product from the search results while the search field has focus, and from the
    // main list otherwise; out-of-range positions are ignored. The keyboard is hidden unless the
    // config allows continuous searching.
    private fun handelProductItemClick(
        adapter: RecyclerView.Adapter<*>?,
        action: ClickProductAction,
        position: Int,
        isCartAdd: Boolean = false
    ) {
        val productModel: ProductModel
        if (binding?.searchEt?.isFocused == true) {
            if (position >= searchProductList.size) {
                return
            }
            if (!SSAppConfig.getLocalConfig().isSearchProductCanContine()) {
                KeyboardUtils.hideInput(binding?.searchEt, mContext)
            }
            productModel = searchProductList[position]
        } else {
            if (position >= productList.size) {
                return
            }
            productModel = productList[position]
        }
        when (action) {
            ClickProductAction.DEVICE_OR_ADD_CLICK -> onClickModel(productModel, isCartAdd)
            ClickProductAction.LONG_CLICK -> onLongClickModel(adapter, productModel, position)
            ClickProductAction.SIMPLE_CILICK -> onClickModel(productModel)
            ClickProductAction.INPUT_COUNT -> showInputDialog(productModel)
            else -> {}
        }
    }

    // Reuses a single dialog. It shows the product's current cart count and uses the stock count
    // as the maximum unless overselling is allowed, when the maximum is blank. On confirm,
    // non-empty text is parsed as a decimal and set as the cart quantity.
    private fun showInputDialog(productModel: ProductModel) {
        val num=ShopCartManager.getInstance().getCountByProductId(productModel.getId());
        if (keyBoardDialog == null) keyBoardDialog =
            KeyBoardDialog(mContext as Activity)
        keyBoardDialog?.changeSceneType(SceneType.RETURN_PRODUCT)
            ?.creat(KeyBoardDialogType.POP)
            ?.setFirstTitleLeftName(productModel.getGoodsNameMainLanguage())
            ?.setSecondTitleLeftBottomNum(num.toString() + "")
            ?.showSecondTitleRightLayout(true)
            ?.setEtFirstSelected(true)
            ?.setTvSecondTitleRithtTop("")
            ?.showSecondTitleRightLayout(!StockReturnConfrimActivity.isStore && showPrice)
            ?.setMaxNumber(if (productModel.isOverSold) "" else StringHelp.formatDoubleCount(productModel.goodsCount))
            ?.hideSoftInputMethod()
            ?.setConfirmClickListener { dialog ->
                val numStr = dialog.secondTitleLeftBottomNum
                if (!TextUtils.isEmpty(numStr)) {
                    CartHelps.cartUpdateProductCount(productModel, AmtHelps.strToBigDecimal(numStr).toDouble())
                }
                dialog.dismissWithAnimation()
            }
            ?.showWithDialog()
    }

    // Hooks for subclasses: a plain tap, and the add/remove buttons with the direction in
    // isCartAdd; long press has an empty default.
    protected abstract fun onClickModel(productModel: ProductModel?)
    protected abstract fun onClickModel(productModel: ProductModel?, isCartAdd: Boolean)
    protected open fun onClickModelForInputNum(productModel: ProductModel?, num: Double) {}
    protected open fun onLongClickModel(
        adapter: RecyclerView.Adapter<*>?,
        productModel: ProductModel?,
        position: Int
    ) {
    }

    // Returns false for a back key-down after running onBackAction, and true for every other key
    // or action.
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    onBackAction()
                    return false
                }
            }
        }
        return true
    }

    // Runs filterGoodsId first so the menu restriction applies, then copies the limits into the
    // shared params and queries categories. The continuation resumes at once, so the query runs on
    // the caller's thread, which is Default when called from loadProductTypes.
    open suspend fun loadProductTypeList(): List<ProductTypeModel>? {
        //筛选levelProductId
        filterGoodsId()
        return suspendCancellableCoroutine { continuation ->
            val types =  SqliteProductManager.getInstance()
                .findProductTypesWithSceneType(0, productQueryParams?.apply {
                    limitTypeIds = getLimitTypeIds(LoginCtrl.getInstance().userModel?.goodsTypeIdList)
                    goodsIds = this@BaseProductTypeFragment.goodsIds
                    levelProductId = this@BaseProductTypeFragment.levelProductId;
                    hasNormalStandard = this@BaseProductTypeFragment.hasNormalStandard;
                })
            continuation.resume(types)
        }
    }

    // Only the ordering scene reads the cached order. Its standard list is used when non-empty,
    // otherwise its single standard model, with entries deduplicated by goods id. With no menus,
    // goodsIds is null and levelProductId is 0.
    protected fun filterGoodsId()  {
        val orderModel = if (scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) OrderCacheManager.orderModel else null
        val standardModelList = orderModel?.standardList?.takeIf { it.isNotEmpty() }
            ?: listOfNotNull(orderModel?.standardModel)
        standardMenus = standardModelList.distinctBy { it.getGoodsId() }
        hasNormalStandard = orderModel?.hasNormalStandard

        goodsIds = if (standardMenus.isNullOrEmpty()) {
            null
        } else {
            standardMenus.flatMap { menuGoodsIds(it) }.toSet()
        }

        levelProductId = standardMenus.firstOrNull()?.id ?: 0
    }

    // Sets the limit ids and returns nothing when menus and area types exist and the account's own
    // type list shares no id with them. It then queries, drops products outside areaTypes and,
    // with menus present, products outside the limit ids. In the ordering scene each product is
    // parsed and sorted. Products with a null typeIdArray survive both filters.
    open suspend fun loadProductList(queryParams: ProductQueryParams): List<ProductModel> {
        queryParams.limitTypeIds = getLimitTypeIds(LoginCtrl.getInstance().userModel?.goodsTypeIdList)
        if (standardMenus.isNotEmpty() && areaTypes.isNotEmpty()) {
            if (!LoginCtrl.getInstance().userModel?.goodsTypeIdList.isNullOrEmpty()
                && queryParams.limitTypeIds.isNullOrEmpty()) {
                return mutableListOf()
            }
        }
        queryParams.goodsIds = goodsIds
        queryParams.levelProductId = levelProductId
        queryParams.hasNormalStandard = hasNormalStandard

        return suspendCancellableCoroutine { continuation ->
            val products = SqliteProductManager.getInstance().findProducts(queryParams)
                .also {
                    filterAreaProducts(it)
                    val limitIds = queryParams.limitTypeIds
                    if (standardMenus.isNotEmpty() && !limitIds.isNullOrEmpty()) {
                        it.removeAll { model: ProductModel ->
                            model.typeIdArray?.none { id -> limitIds.contains(id) } ?: false
                        }
                    }
                    if (scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
                        it.forEach { productModel ->
                            productModel.parseWithJSON()
                        }
                        val sortFunction = SellOutLastCompareFunction(this)
                        it.sortWith(FunctionComparatorAdapter(sortFunction as Function2<Any?, Any?, Any?>))
                    }
                }
            continuation.resume(products)
        }
    }

    /**
     * 获取根据typelist筛选出的按分类数组
     */
    protected open fun getLimitTypeIds(accountTypeIds: List<Long>?): List<Long>? {
        // With areaTypes [1, 2, 3], account ids [2, 4] give [2], and an empty or null account list
        // gives areaTypes; with no area types the account list is returned as is, even null.
        if (areaTypes.isEmpty()) {
            return accountTypeIds
        }

        if (accountTypeIds.isNullOrEmpty()) {
            return areaTypes
        }

        return accountTypeIds.filter { areaTypes.contains(it) }.toMutableList()
    }

    /**
     * 移除不属于任何可销售分类的商品
     */
    private fun filterAreaProducts(list: MutableList<ProductModel>) {
        // Removes items in place through the iterator; an empty areaTypes or list leaves the list
        // untouched, and products with no type array are kept.
        if (areaTypes.isNotEmpty() && list.isNotEmpty()) {
            val set = areaTypes.toHashSet()
            list.iterator().run {
                while (hasNext()) {
                    val model = next()
                    val int = model.typeIdArray ?: continue
                    if (int.none { set.contains(it) }) {
                        remove()
                    }
                }
            }
        }
    }

    /**
     * @param productModel
     * @return 商品是否已售罄
     */
    fun checkGoodsIsSellOut(productModel: ProductModel): Boolean {
        // Sold out when the product is not for sale. It is also sold out when the product is not
        // oversold, has isTakeSelf set and its shown count is 0 or below. For example, a take-self
        // product with show count 0 and overselling off is sold out, while any positive show count
        // makes it available.
        if (productModel.isNotSell) {
            return true
        }
        val residueCount = productModel.goodsCount
        val productOrderSceneShowCounts =
            SqliteProductManager.getInstance().getProductOrderSceneShowCount(productModel)
        val availableCount = productOrderSceneShowCounts.showCount
        val isAvailable = availableCount > 0
        val isOutNoSelect =
            productModel.isOverSold || !productModel.isTakeSelf || (productModel.isTakeSelf && availableCount > 0)
        val residueisOutNoSelect = isAvailable
        return !(isOutNoSelect || residueisOutNoSelect)
    }

    /**
     * 同步商品
     */
    open fun syncProduct() {
        // A sync already running only shows a toast. Otherwise the update dialog runs, and its
        // callback reloads categories whatever status it reports.
        if (ProductSyncManager.getInstance().isSync) {
            toast(I18nUtils.getString(R.string.toast_product_is_sync))
            return
        }
        DialogUtils.updateProduct(
            mainActivity as Activity?,
            true
        ) { status, model, configModel -> loadProductTypes() }
    }

    // Removes every queued message and callback, then nulls the handler so delayed work and
    // coroutine posts made through handler?. are skipped.
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
