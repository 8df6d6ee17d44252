/*
 * Shows a horizontally scrolling row of product types above a two-column product grid, plus a
 * separate search grid. Item taps go to subclasses, which decide what each tap does to the cart.
 * Types load off the main thread in loadProductTypes, and in the PRODUCT_TQ_GOODS scene each type
 * gets a count of matching cart items; a delayed UPDATE_PRODUCT_TYPE message then selects the
 * first type, which drives loadDataList to query its products. Every query goes through the one
 * productQueryParams object built in initView, so type, page and search text left by one path stay
 * in place for the next. Search typing is debounced through the main-thread handler, and EventBus
 * messages about cart or product changes refresh the adapters or reload the current type and
 * search.
 */
package com.talvatia.pay.saas.fragment.zztq

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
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
import com.talvatia.pay.saas.adapter.TQProductAdapter
import com.talvatia.pay.saas.adapter.TQProductTypeAdapter
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentTqGoodsBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.listener.OnItemMultiClickListener
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.message.BooleanMessage
import com.talvatia.pay.saas.message.ShopCartMessage
import com.talvatia.pay.saas.model.CartActionModel
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.Logger
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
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
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.talvatia.pay.saas.constants.AppConst

/**
 * Subclasses supply the query params, the scene type and the click behaviour. This base class owns
 * loading, search, the empty views and event handling. It listens to both the type adapter and the
 * product adapters, so every click callback below funnels into one place.
 */
abstract class BaseTQTypeFragment : BaseFragment(), TQProductTypeAdapter.OnProductTypeClickListener,
    OnItemMultiClickListener {

    /**
     * Null until initView binds the root view. Every view access goes through safe calls, so
     * handler messages or events that arrive before binding do nothing.
     */
    protected var binding: FragmentTqGoodsBinding? = null

    /**
     * Shared with the type adapter by reference through setDataList, so it is cleared and refilled
     * in place, never replaced. productTypeIndex indexes into it.
     */
    protected var productTypelList: MutableList<ProductTypeModel> = mutableListOf()

    /**
     * Passed by reference to productAdapter, so loadDataList fills this same list and only has to
     * call notifyDataSetChanged.
     */
    protected var productList: MutableList<ProductModel> = mutableListOf()

    // 搜索列表
    protected var searchProductList: MutableList<ProductModel> = mutableListOf()

    /**
     * Values for handler.what. Each delayed send removes pending messages of the same kind first,
     * so only the latest request of each kind runs.
     */
    private val UPDATE_UI = 1
    private val SEARCH_UPDATE_PRODUCT = 3
    private val UPDATE_PRODUCT_TYPE = 2
    private val SEARCH_PRODUCTS = 4

    // 是否手动选中子商品类别
    private var isSelectSubType = false

    // 是否是门店业务
    protected var isDeskBusi = false

    // 是否正在加载商品列表
    private var isActive = false

    /**
     * Its obj values are joined into typeTempIdList when a retail app loads a top-level type
     * without a sub-type chosen. The shown code only reads it.
     */
    private val subTypeList: MutableList<FyTabTopInfo<*>> = ArrayList()

    /**
     * When set, and in the PRODUCT_TQ_GOODS scene, loadDataList looks up the order for this desk's
     * action id to build orderProductCountData.
     */
    protected var mDeskModel: DeskInfoModel? = null

    /**
     * Reset value for typeId before a type is chosen.
     */
    protected var totalCount = 0L

    /**
     * Lets only one loadProductTypes run at a time. It is set back to false 200 ms after a load
     * finishes.
     */
    var isLoadType = AtomicBoolean(false)

    var cartActionList: MutableList<CartActionModel> = mutableListOf()

    /**
     * Evaluated once, when the fragment instance is constructed. A permission change after that
     * does not affect whether the input dialog shows the price area.
     */
    protected var showPrice = AppPermissionHelps.actionCheckPermission("501138")

    /**
     * When non-empty, the PRODUCT_TQ_GOODS scene only keeps types whose typeId is in this list.
     */
    protected var areaTypes: MutableList<Long> = mutableListOf()

    /**
     * 是否由本地获取数据
     */
    protected var dataFormDB = true

    /**
     * 单品已点数量统计
     */
    protected var orderProductCountData: MutableMap<Long, Double>? = null


    var needSortByNew = false


    protected var searchAdapter: TQProductAdapter? = null

    private var animationView: View? = null // 点餐动画view

    protected var productAdapter: TQProductAdapter? = null

    protected var keyBoardDialog: KeyBoardDialog? = null

    /**
     * Position in productTypelList of the selected top-level type. onProductTypeClick sets it and
     * loadDataList reads it.
     */
    protected var productTypeIndex = 0

    private var productTypeLayoutManager: LinearLayoutManager? = null

    protected var productTypeAdapter: TQProductTypeAdapter? = null

    /**
     * Type id sent as params.type on the next product query. It comes from the selected top-level
     * type, or from a sub-type picked in the expand view or via onSubTypeClick.
     */
    protected var typeId: Long = 0

    /**
     * Built once in initView from the subclass with typeId 0 and an empty query. Search and list
     * loading both change this same object.
     */
    protected var productQueryParams: ProductQueryParams? = null

    private var productLayoutManager: LinearLayoutManager? = null

    /**
     * Called once from initView. A null result makes searchProduct and loadDataList return without
     * querying.
     */
    protected abstract fun getProductQueryParams(
        typeId: Long, queryTxt: String
    ): ProductQueryParams?

    override fun contentViewId(): Any {
        return R.layout.fragment_tq_goods
    }

    /**
     * 清空购物车商品
     */
    protected open fun clearData() {
        // Empties the whole cart through the ShopCartManager singleton, not just this fragment's
        // view.
        ShopCartManager.getInstance().clearProducts()
    }


    /**
     * @return 当前场景类型
     */
    abstract fun getScenesType(): Int


    /**
     * The order matters. The query params must exist before loadProductTypes runs their query, and
     * EventBus registration here is undone in onDestroyView.
     */
    override fun initView() {
        binding = FragmentTqGoodsBinding.bind(
            mRootView
        )
        isDeskBusi = LoginCtrl.getInstance().userModel.isDeskBusi

        productQueryParams = getProductQueryParams(0, "")

        // 设置默认场景类型
        productQueryParams?.sceneType = getScenesType()

        // 设置初始化查询参数
        productQueryParams?.pageIndex = 0

        // Matches EventBusHelp.unregister in onDestroyView. The fragment receives
        // onEventMainThread messages only while its view exists.
        EventBusHelp.register(this)

        ShopCartManager.getInstance().setSceneType(getScenesType())

        // Cancel leaves search mode by swapping the layouts back and dropping focus. Dropping
        // focus runs changeListener, which also clears the search text.
        binding?.tvCancel?.setOnClickListener {
            binding?.mainProductLy?.visibility = View.VISIBLE
            binding?.searchProductLy?.visibility = View.GONE
            binding?.searchEt?.clearFocus()
        }
        binding?.searchEmptyVew?.visibility = View.GONE
        binding?.searchEt?.clearFocus()
        binding?.searchEt?.onFocusChangeListener = changeListener
        binding?.searchEt?.addTextChangedListener(onTextChangeListener)
        binding?.searchEt?.setOnKeyListener(BaseTQTypeSearchKeyListener())
        binding?.searchEt?.hint = I18nUtils.getString(
            R.string.dialogs_input_goods_name)

        initRecyclerView()

        // isActive is a fragment field, so it outlives view recreation. If a product load was
        // still running, the progress dialog is shown again for the new view.
        if (isActive) {
            ActivityManager.getInstance().showDialog()
        }

        loadProductTypes()

        // Auto load-more and manual load-more are both disabled, so in practice only
        // pull-to-refresh calls loadData, reloading the current type from the start.
        binding?.srf?.setEnableAutoLoadMore(false)
        binding?.srf?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }
        })
        binding?.srf?.setEnableLoadMore(false)

        // The retry button only acts when no types are loaded. With products already listed,
        // tapping the empty view does nothing.
        binding?.emptyGoodsDataView?.setListener {
            if (productTypelList.isEmpty()) {
                ActivityManager.getInstance().showDialog()
                if (dataFormDB) {
                    // With local data, the retry syncs shop info and then products; on failure
                    // the dialog is dismissed and a toast is shown.
                    DataManager.getInstance().syncShopInfo(false, false) { data ->
                        if (data.success) {
                            syncProduct()
                            ActivityManager.getInstance().dismissDialog()
                        } else {
                            ActivityManager.getInstance().dismissDialog()
                            AppInfoUtils.toast(data.msg)
                        }
                    }
                } else {
                    // Not using local data: just reload the types. loadProductTypes ignores the
                    // call if a load is already running.
                    loadProductTypes()
                }
            }
        }
    }

    /**
     * 初始化productRv
     */
    private fun initRecyclerView() {
        // The type row is a horizontal linear list. Both product grids get two columns below.
        productTypeLayoutManager = LinearLayoutManager(
            requireActivity()
        )
        productTypeLayoutManager?.orientation = LinearLayoutManager.HORIZONTAL

        binding?.productTypeListView?.layoutManager = productTypeLayoutManager
        // Retail apps use the one-argument adapter constructor, and other apps pass true as the
        // second argument.
        if (LMAppConfig.isRetailApp()) {
            productTypeAdapter = TQProductTypeAdapter(getScenesType())
        } else {
            productTypeAdapter = TQProductTypeAdapter(getScenesType(), true)
        }

        binding?.productTypeListView?.adapter = productTypeAdapter

        productTypeAdapter?.setOnPositionClickListener(this)

        RecyclerViewUitl.setGrid(binding?.searchListView, 2)
        RecyclerViewUitl.setGrid(binding?.productGridView, 2)

        // search product
        if (binding?.searchListView != null) {
            searchAdapter = TQProductAdapter(
                requireContext(), getScenesType())
            binding?.searchListView?.adapter = searchAdapter
        }
        // Both adapters hold the fragment's own lists, so clearing or filling those lists in place
        // and then notifying is enough to update them.
        searchAdapter?.setDataList(searchProductList)
        searchAdapter?.setOnItemClickListener(this)

        productAdapter = TQProductAdapter(
            requireContext(), getScenesType())
        binding?.productGridView?.adapter = productAdapter
        productAdapter?.setOnItemClickListener(this)
        productAdapter?.setDataList(productList)
        // 商品列表不获取焦点
        binding?.productGridView?.setFocusable(false)
        binding?.productGridView?.setFocusableInTouchMode(false)

        binding?.expandView?.setListener(
            object : FyExpandTopTabView.OnTabSelectListener {
                // The tab's obj must be a Long type id, or the cast throws. Picking the
                // already-active id clears the sub-type flag and does not reload.
                override fun tabSelect(indo: FyTabTopInfo<*>) {
                    val data = indo.obj
                    val newId = data as Long
                    if (newId == typeId) {
                        this@BaseTQTypeFragment.isSelectSubType = false
                        return
                    }

                    typeId = newId
                    this@BaseTQTypeFragment.isSelectSubType = true
                    // With isSelectSubType true, loadDataList keeps this typeId instead of taking
                    // it from the selected top-level type.
                    loadDataList()
                }

                // Cancelling the sub-type falls back to the selected top-level type's id on the
                // next load.
                override fun cancelSelect() {
                    this@BaseTQTypeFragment.isSelectSubType = false
                    loadDataList()
                }
            })
    }

    /**
     * All parameters except isLoadMore are ignored. Any manual sub-type choice is dropped, so the
     * reload uses the selected top-level type.
     */
    fun loadData(isLoadMore: Boolean = false, onlyUpdate: Boolean = false,
        needSortByNew: Boolean = false) {
        isSelectSubType = false
        loadDataList(isLoadMore)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.search_delete_fl -> {
                // Ignores rapid repeat taps, and does nothing when the box is already empty.
                if (ClickUtils.isFastDoubleClick()) return
                val seachStr = binding?.searchEt?.text
                if (TextUtils.isEmpty(seachStr.toString())) return

                KeyboardUtils.hideInput(binding?.searchEt, requireContext())
                binding?.searchEt?.setText("")
            }
        }
    }

    /**
     * 搜索框焦点改变回调
     */
    var changeListener = View.OnFocusChangeListener { view: View?, b: Boolean ->
        if (b) {
            KeyboardUtils.showInput(binding?.searchEt, mainActivity)
        } else {
            KeyboardUtils.hideInput(binding?.searchEt, mainActivity)
        }
        binding?.mainProductLy?.visibility = if (b) View.GONE else View.VISIBLE
        binding?.searchProductLy?.visibility = if (b) View.VISIBLE else View.GONE
        binding?.tvCancel?.visibility = if (b) View.VISIBLE else View.GONE
        //当没有数据加载数据
        if (productList.isEmpty() && !b) binding?.srf?.autoRefresh()

        //只要有焦点变化就隐藏二级分类布局
        binding?.expandView?.hidePopup()
        productQueryParams?.seachText = ""
        binding?.searchEt?.setText("")
    }

    /**
     * Returns false after taking focus off the search box. Otherwise it closes the sub-type popup
     * and returns true.
     */
    override fun onBackAction(): Boolean {
        if (binding != null && binding?.searchEt?.isFocused == true) {
            binding?.searchEt?.clearFocus()
            return false
        } else {
            binding?.expandView?.hidePopup()
            return true
        }
    }

    /**
     * 搜索框输入文字监听
     */
    lateinit var onTextChangeListener: OnTextChangeListener

    /**
     * This block runs while the fragment is being constructed, before handler below is
     * initialised. That is only safe because the listener reads handler when text changes, not
     * here.
     */
    init {
        onTextChangeListener = object : OnTextChangeListener() {
            override fun onTextChange(text: String) {
                // Changes made while the search layout is hidden and the box has no focus are
                // ignored. Example: the setText("") in changeListener after focus is lost starts
                // no search.
                if (binding?.searchProductLy != null && binding?.searchProductLy?.visibility == View.GONE
                    && binding?.searchEt != null && !binding?.searchEt?.isFocused!!) {
                    return
                }

                // Debounce: each change cancels the pending search and schedules a new one 500 ms
                // later. Typing "a" then "ab" 200 ms apart runs only one search, for "ab", 500 ms
                // after the second key.
                handler?.removeMessages(SEARCH_PRODUCTS)
                val msg = handler?.obtainMessage()
                msg?.what = SEARCH_PRODUCTS
                msg?.obj = binding?.searchEt?.text.toString()
                if (msg != null) {
                    handler?.sendMessageDelayed(msg, 500)
                }
            }
        }
    }

    /**
     * Bound to the main looper, so every branch updates views on the UI thread. onDestroy sets it
     * to null, which turns later sends through handler?. into no-ops.
     */
    var handler: Handler? = Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
        when (msg.what) {


            // Runs about 100 ms after loadProductTypes has swapped in the new list. It rebinds the
            // adapter and calls onProductTypeClick(0), which selects the first type and loads its
            // products.
            UPDATE_PRODUCT_TYPE -> {
                productTypeAdapter?.setDataList(productTypelList)

                ActivityManager.getInstance().dismissDialog()
                onProductTypeClick(0)

                // Only the PRODUCT_TQ_GOODS scene with no types shows the "create or sync
                // products" text with its retry button and hides the type row. Every other case
                // shows the plain no-data text with no button.
                if (productTypelList.isEmpty() && AppConst.ShopCartScenes.PRODUCT_TQ_GOODS == getScenesType()) {
                    binding?.emptyGoodsDataView?.setNoDataTv(
                        I18nUtils.getString(R.string.wu_shang_pin_shu_ju_dqing_xian_chuang_jian_shang_pin_huo_tong_bu_shang_pin_shu_ju_shi_shi))
                    binding?.productTypeListView?.visibility = View.GONE
                    binding?.emptyGoodsDataView?.setBtnVisibility(View.VISIBLE)
                    binding?.emptyGoodsDataView?.visibility = View.VISIBLE
                } else {
                    binding?.emptyGoodsDataView?.setNoDataTv(
                        I18nUtils.getString(R.string.zan_wu_shu_ju_i))
                    binding?.emptyGoodsDataView?.setBtnVisibility(View.GONE)
                    binding?.emptyGoodsDataView?.visibility = View.VISIBLE
                    binding?.productTypeListView?.visibility = View.VISIBLE
                }

                binding?.srf?.finishRefresh()
                binding?.srf?.finishLoadMore()
            }

            // Posted by searchProduct once results are in searchProductList. The empty view is
            // shown exactly when that list is empty.
            SEARCH_UPDATE_PRODUCT -> {
                searchAdapter?.notifyDataSetChanged()
                binding?.productGridView?.scrollToPosition(0)
                binding?.searchEmptyVew?.visibility =
                    if (searchProductList.isEmpty()) View.VISIBLE else View.GONE
                ActivityManager.getInstance().dismissDialog()

                binding?.srf?.finishRefresh()
                binding?.srf?.finishLoadMore()
            }

            // Gets the text captured when the message was created, not the box's current text.
            SEARCH_PRODUCTS -> searchProduct(msg.obj as String)

        }
        true
    })

    /**
     * 加载商品类型
     */
    private fun loadProductTypes() {

        // compareAndSet makes an overlapping call return at once. For example, a
        // TQ_GOODS_TYPE_UPDATE event during a load does not start a second load.
        if (isLoadType.compareAndSet(false, true)) {
            productTypelList.clear()
            productTypeAdapter?.notifyDataSetChanged()
            ActivityManager.getInstance().showDialog()
            // Runs on Dispatchers.Default, so the SQLite queries stay off the main thread; the UI
            // and the shared type list are only touched later on the main thread.
            lifecycleScope.launch(Dispatchers.Default) {
                val tempList = ArrayList<ProductTypeModel>()
                loadProductTypeList()?.let { tempList.addAll(it) }

                // Collected into a fresh list and swapped in on the main thread below; this keeps a
                // reload from appending to stale entries.
                val resultList = ArrayList<ProductTypeModel>()

                // Only this scene gets the placeholder type and per-type cart counts. Other scenes
                // take the loaded types as they are.
                if (getScenesType() == AppConst.ShopCartScenes.PRODUCT_TQ_GOODS) {
                    val list = ArrayList<ProductTypeModel>()
                    // With no real types but a temporary product in the database, a single "--"
                    // type with typeId 0 is added so that product can still be listed. The count
                    // of -1.0 is reset to 0.0 below like any other.
                    if (tempList.isEmpty()) {
                        val model = SqliteProductManager.getInstance().findTempProduct()
                        if (model != null) {
                            val typeModel = ProductTypeModel()
                            typeModel.setTypeName("--")
                            typeModel.setProductCount(-1.0)
                            typeModel.setTypeId(0)
                            typeModel.setPid(0)
                            tempList.add(typeModel)
                        }
                    }

                    val tempProductList = ArrayList<CartProductModel>()
                    // Works on a copy of the cart's product list, so changes to the cart during
                    // the loop do not affect it.
                    tempProductList.addAll(ShopCartManager.getInstance().getProductList())

                    for (model in tempList) {
                        if (areaTypes.isNotEmpty() && !areaTypes.contains(model.getTypeId())) {
                            continue
                        }

                        // 统计数量
                        model.setProductCount(0.0)
                        model.isShowCount = false
                        for (temp1 in tempProductList) {
                            val productModel = temp1.getProductModel()
                            if (productModel != null) {
                                val idList = productModel.getTypeIdArray()
                                if (idList == null) {
                                    continue
                                }
                                labFor@ for (id in idList) {
                                    if (id == model.getId()) {
                                        model.setProductCount(
                                            model.getProductCount(
                                            ) + temp1.getCount())
                                        // Stops at the first matching id, so a line whose array
                                        // repeats an id is counted only once per type.
                                        break@labFor
                                    }
                                }
                            }
                        }
                        list.add(model)
                    }

                    tempProductList.clear()
                    resultList.addAll(list)
                } else {
                    resultList.addAll(tempList)
                }

                // Only on the main thread is the shared list cleared and refilled, so the adapter
                // never sees it half-built.
                withContext(Dispatchers.Main) {
                    productTypelList.clear()
                    productTypelList.addAll(resultList)
                    productTypeAdapter?.notifyDataSetChanged()
                }

                ActivityManager.getInstance().dismissDialog()
                // The 200 ms flag reset is posted after the 100 ms update message, so a new type
                // load can only begin after UPDATE_PRODUCT_TYPE has handled this result.
                handler?.removeMessages(UPDATE_PRODUCT_TYPE)
                handler?.sendEmptyMessageDelayed(UPDATE_PRODUCT_TYPE, 100)
                handler?.postDelayed({ isLoadType.set(false) }, 200)
            }
        }
    }

    /**
     * The coroutine resumes inside its own block, so the query runs synchronously on the caller's
     * dispatcher: Default when called from loadProductTypes. Subclasses may override it to get
     * types from elsewhere.
     */
    open suspend fun loadProductTypeList(): List<ProductTypeModel>? {
        return suspendCancellableCoroutine { continuation ->
            continuation.resume(
                SqliteProductManager.getInstance().findProductTypesWithCount(0, productQueryParams))
        }
    }

    /**
     * 加载商品列表
     */
    open suspend fun loadProductList(queryParams: ProductQueryParams
    ): List<ProductModel> {
        // The query runs synchronously on the calling coroutine's dispatcher. searchProduct and
        // loadDataList call it from lifecycleScope.launch with no dispatcher given, which is the
        // main thread.
        return suspendCancellableCoroutine { continuation ->
            //查询商品
            val list = SqliteProductManager.getInstance().findProducts(queryParams)
            // In the PRODUCT_TQ_GOODS scene each model parses its JSON before the list is sorted
            // with the comparator from SellOutCompareFunction. Other scenes keep the database
            // order.
            if (getScenesType() == AppConst.ShopCartScenes.PRODUCT_TQ_GOODS) {
                for (model in list) {
                    model.parseWithJSON()
                }
                val comparator = SellOutCompareFunction(this)
                list.sortWith(FunctionComparator { o1, o2 -> comparator(o1 as ProductModel, o2 as ProductModel) })
            }
            continuation.resume(list)
        }
    }


    /**
     * Locks on the fragment instance only while clearing the list and launching. The query and the
     * list fill happen later in the coroutine, outside the lock.
     */
    @Synchronized
    protected fun searchProduct(text: String) {
        // Does nothing unless the search layout is visible. A debounced message that arrives after
        // the user leaves search is dropped.
        if (binding?.searchProductLy == null || binding?.searchProductLy?.visibility != View.VISIBLE) {
            return
        }

        if (searchProductList.isNotEmpty()) {
            searchProductList.clear()
            searchAdapter?.notifyDataSetChanged()
        }
        lifecycleScope.launch {
            val queryParams = productQueryParams ?: return@launch
            // Changes the shared params: no type or sub-type filter, first page. The search text
            // stays in the params until loadDataList runs with a non-zero type or the focus
            // listener clears it.
            queryParams.type = 0
            queryParams.typeTempIdList = ""
            queryParams.seachText = text
            queryParams.pageIndex = 1
            val list = loadProductList(queryParams)
            searchProductList.addAll(list)
            handler?.sendEmptyMessage(SEARCH_UPDATE_PRODUCT)
        }
    }

    /**
     * Resets to page 1 and drops any sub-type choice, so loadDataList takes typeId from the type
     * at this position. Event handlers call this with the current index to reload in place.
     */
    override fun onProductTypeClick(position: Int) {
        productTypeIndex = position
        isSelectSubType = false
        productQueryParams?.pageIndex = 1
        loadDataList()
    }

    override fun onSubTypeClick(position: Int, subPosition: Int, subType: ProductTypeModel) {
        // Same rule as the expand view's tabSelect: choosing the active sub-type only clears the
        // flag and does not reload.
        if (subType.getTypeId() == typeId) {
            isSelectSubType = false
            return
        }

        typeId = (subType.getTypeId())
        isSelectSubType = true
        loadDataList()
    }

    /**
     * isLoadMore keeps the current products and adds the new page to them. Without it the list is
     * rebuilt.
     */
    private fun loadDataList(isLoadMore: Boolean = false) {
        // In the PRODUCT_TQ_GOODS scene an index past the type list, which includes the empty
        // list, just ends the refresh and dialog with no query.
        if (productTypeIndex >= productTypelList.size
            && getScenesType() == AppConst.ShopCartScenes.PRODUCT_TQ_GOODS) {
            ActivityManager.getInstance().dismissDialog()
            binding?.srf?.finishRefresh()
            binding?.srf?.finishLoadMore()
            return
        }
        // 正在加载数据时 取消后加载
        if (isActive) return
        Logger.d("获取商品列表数据")
        binding?.productGridView?.stopScroll()
        binding?.searchListView?.stopScroll()
        isActive = true

        // Without a manual sub-type, the type row scrolls to and highlights the selected position,
        // and typeId becomes that type's id.
        if (!isSelectSubType && productTypeIndex < productTypelList.size) {
            if (productTypeAdapter?.getSelectIndex() != -1) {
                productTypeLayoutManager?.smoothScrollToPosition(
                    binding?.productTypeListView, RecyclerView.State(), productTypeIndex)
            }
            productTypeAdapter?.setSelectIndex(productTypeIndex)

            val parent1Type = productTypelList[productTypeIndex]
            typeId = 0
            if (productTypeIndex >= 0) {
                typeId = productTypelList[productTypeIndex].getTypeId()
            }
        }

        // In this scene with local data the grid is cleared even for load-more, so the page that
        // follows replaces the old items.
        if (dataFormDB && getScenesType() == AppConst.ShopCartScenes.PRODUCT_TQ_GOODS && productList.isNotEmpty()) {
            productList.clear()
            productAdapter?.notifyDataSetChanged()
        }

        if (!isLoadMore) productList.clear()

        lifecycleScope.launch{

            // Built once per fragment instance. Deleted details are skipped, a weighed item counts
            // as 1 per detail, and other items count by goods number, summed per goods id.
            // Example: goods 9 with a 2.0 line and one weighed line maps to 3.0.
            if (mDeskModel != null && getScenesType() == AppConst.ShopCartScenes.PRODUCT_TQ_GOODS
                && orderProductCountData == null) {
                orderProductCountData = mutableMapOf()
                val orderModel = SqliteProductManager.getInstance()
                    .findOrder(mDeskModel!!.getActionId())
                orderModel?.detailList?.let { detailList ->
                    for (detailModel in detailList) {
                        if (detailModel.isDelete) continue
                        val count =
                            if (detailModel.isWeighGoods) 1.0
                            else detailModel.getGoodsNumber()
                        val orderCount = orderProductCountData?.get(
                            detailModel.getGoodsId()
                        ) ?: 0.0

                        orderProductCountData?.put(
                            detailModel.getGoodsId(), count + orderCount)

                    }
                }
                productAdapter?.setOrderProductCountData(orderProductCountData)
            }
            val params = productQueryParams ?: return@launch
            params.type = typeId
            // Picking a real type drops any leftover search text from the shared params. With type
            // 0 the text is kept.
            if (params.type != 0L) {
                params.seachText = ""
            }
            // In retail apps with no sub-type chosen, the query gets all sub-type ids as one
            // string joined with joinToString's default ", " separator. Otherwise that filter is
            // empty.
            if (!this@BaseTQTypeFragment.isSelectSubType && LMAppConfig.isRetailApp()) {
                params.typeTempIdList =
                    subTypeList.map { it.obj }.joinToString()
            } else {
                params.typeTempIdList = ""
            }
            val list = loadProductList(params)
            productList.addAll(list)
            isActive = false

            // UI updates wait 100 ms and then run on the main thread through the handler. They end
            // the refresh, pick between grid and empty view, and return to the top when the params
            // are on page 1.
            handler?.postDelayed({
                binding?.srf?.finishRefresh()
                binding?.srf?.finishLoadMore()

                ActivityManager.getInstance().dismissDialog()
                val status: Boolean = productList.isEmpty()
                if (status) {
                    binding?.productGridView?.visibility = View.GONE
                    binding?.emptyGoodsDataView?.visibility = View.VISIBLE
                } else {
                    binding?.productGridView?.visibility = View.VISIBLE
                    binding?.emptyGoodsDataView?.visibility = View.GONE
                }
                productAdapter?.notifyDataSetChanged()

                if (productQueryParams != null && productQueryParams!!.pageIndex == 1) {
                    productLayoutManager?.smoothScrollToPosition(
                        binding?.productGridView, RecyclerView.State(), 0
                    )
                }
            }, 100)
        }
    }

    private enum class ClickProductAction {
        SIMPLE_CILICK,  //单击
        LONG_CLICK,  //长按
        DEVICE_OR_ADD_CLICK  //- +按钮点击

        , INPUT_COUNT
    }

    /**
     * Picks the list by where the tap came from. A focused search box means the search grid,
     * anything else the main grid. A position outside the chosen list is ignored.
     */
    private fun handelProductItemClick(
        adapter: RecyclerView.Adapter<*>?, action: ClickProductAction, position: Int,
        isDelete: Boolean = false
    ) {

        val data: List<ProductModel?>?
        if (binding?.searchEt != null && binding?.searchEt?.isFocused == true) {
            if (position >= searchProductList.size) return
            // Unless the local config lets searching continue after a pick, choosing a search
            // result hides the keyboard.
            if (!SSAppConfig.getLocalConfig().isSearchProductCanContine()) {
                KeyboardUtils.hideInput(binding?.searchEt, mainActivity)
            }
            data = searchProductList
        } else {
            if (position >= productList.size) return
            data = productList
        }

        val model = data[position] ?: return

        when (action) {
            ClickProductAction.LONG_CLICK -> onLongClickModel(adapter, model, position)
            ClickProductAction.SIMPLE_CILICK -> onClickModel(model)
            ClickProductAction.DEVICE_OR_ADD_CLICK -> onClickModel(model, isDelete)
            ClickProductAction.INPUT_COUNT -> showInputDialog(model)
        }
    }

    override fun onItemClick(position: Int, view: View) {
        // The tapped view is kept for the order animation. A SHOP_CART event clears it again.
        animationView = view

        handelProductItemClick(null, ClickProductAction.SIMPLE_CILICK, position)
    }

    override fun onItemLongClick(adapter: RecyclerView.Adapter<*>, position: Int) {
        handelProductItemClick(adapter, ClickProductAction.LONG_CLICK, position)
    }

    /**
     * 展示数量输入弹窗
     */
    private fun showInputDialog( model: ProductModel) {
        // The dialog opens on the quantity already in the cart for this product.
        val currentCount: Double =ShopCartManager.getInstance()
                .getCountByProductId( model.getId())

        // One dialog is created lazily and reused. Each call reconfigures it for the tapped
        // product.
        if (keyBoardDialog == null) {

            keyBoardDialog = KeyBoardDialog(mContext as Activity)
        }
        // The maximum is the formatted stock count only for products that cannot be oversold, and
        // empty otherwise. The right-hand price area shows only when
        // StockReturnConfrimActivity.isStore is false and showPrice is true.
        keyBoardDialog?.changeSceneType(SceneType.RETURN_PRODUCT)?.creat(KeyBoardDialogType.POP)?.setFirstTitleLeftName(model.getGoodsName())
            ?.setSecondTitleLeftBottomNum(currentCount.toString() + "")
            ?.showSecondTitleRightLayout(true)?.setEtFirstSelected(true)?.setTvSecondTitleRithtTop("")
            ?.showSecondTitleRightLayout(
                !StockReturnConfrimActivity.isStore && showPrice
            )?.setMaxNumber(
                if (!model.isOverSold()) StringHelp.formatDoubleCount(
                    model.getGoodsCount()
                ) else "")?.hideSoftInputMethod()
            ?.setConfirmClickListener { dialog: KeyBoardDialog ->
                val inputCountStr = dialog.secondTitleLeftBottomNum
                // An empty entry leaves the cart as it is. Anything else is parsed to a BigDecimal
                // and becomes the new cart count for this product.
                if (!TextUtils.isEmpty(inputCountStr)) {
                    val count = AmtHelps.strToBigDecimal(inputCountStr)
                    CartHelps.cartUpdateProductCount(model, count.toDouble())
                }
                dialog.dismissWithAnimation()
            }?.showWithDialog()
    }

    override fun onItemDeleteOrAddClick(position: Int, isDelete: Boolean) {
        handelProductItemClick(null, ClickProductAction.DEVICE_OR_ADD_CLICK, position, isDelete)
    }

    override fun onItemInputCountClick(position: Int) {
        handelProductItemClick(null, ClickProductAction.INPUT_COUNT, position)
    }

    /**
     * Default does nothing. Subclasses that care about long presses override it.
     */
    protected open fun onLongClickModel(
        adapter: RecyclerView.Adapter<*>?, model: ProductModel?, index: Int
    ) {
    }

    /**
     * Called for the item's minus or plus button; isDelete tells which one was pressed.
     */
    protected abstract fun onClickModel(model: ProductModel, isDelete: Boolean)

    protected abstract fun onClickModel(model: ProductModel)

    protected open fun onClickModelForInputNum(
        model: ProductModel, inputNum: Double
    ) {
    }

    /**
     * For a back key-down it runs onBackAction but always returns false, ignoring that result.
     * Every other key and action returns true.
     */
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

    /**
     * The sub-type popup is closed whenever the fragment is hidden or paused, so it never stays
     * over another screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            binding?.expandView?.hidePopup()
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.expandView?.hidePopup()
    }

    /**
     * Delivered on the main thread, and only between initView's register and onDestroyView's
     * unregister.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        XLog.i(TAG + "   MessageType : " + message.what)
        when (message.what) {
            MessageType.SHOP_CART -> {
                // Cart updates from other scenes are ignored. Only ORDER_PRODUCT_SCENES refreshes
                // the badges and counts here.
                if ((message as ShopCartMessage).sceneType != AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) return
                animationView = null
                if (binding?.searchProductLy != null && binding?.searchProductLy?.visibility == View.VISIBLE) {
                    searchAdapter?.notifyDataSetChanged()
                }
                val seachText = binding?.searchEt?.text
                if (!TextUtils.isEmpty(seachText.toString())) {
                    // If the config lets searching continue, the search text is fully selected so
                    // the next typing replaces it. Otherwise it is cleared.
                    if (SSAppConfig.getLocalConfig()
                            .isSearchProductCanContine()
                    ) {
                        if (binding?.searchEt != null) {
                            binding?.searchEt?.setSelection(
                                0, binding?.searchEt?.text.toString().length)
                        }
                    } else {
                        binding?.searchEt?.setText("")
                    }
                }
                productTypeAdapter?.notifyDataSetChanged()
                productAdapter?.notifyDataSetChanged()
            }

            MessageType.KEYBOARD_SHOW -> {
                if (!(message as BooleanMessage).success) {
                    binding?.searchEt?.clearFocus()
                }
            }

            // Reloads the types. An overlapping load is skipped by the isLoadType guard.
            MessageType.TQ_GOODS_TYPE_UPDATE -> loadProductTypes()

            MessageType.UPDATE_PRODUCT, MessageType.UPDATE_LOCAL_PRODUCT_COUNT -> {
                // The PRODUCT_MANAGER scene ignores these updates. The others reload the current
                // type from page 1 and, in search mode, repeat the search after the usual 500 ms
                // debounce.
                if (getScenesType() == AppConst.ShopCartScenes.PRODUCT_MANAGER) return
                onProductTypeClick(productTypeIndex)
                XLog.i("  商品更新通知 ：  5")

                if (binding?.searchProductLy != null && binding?.searchProductLy?.visibility == View.VISIBLE) {
                    handler?.removeMessages(SEARCH_PRODUCTS)
                    val msg = handler?.obtainMessage()
                    msg?.what = SEARCH_PRODUCTS
                    msg?.obj = binding?.searchEt?.text.toString()
                    if (msg != null) {
                        handler?.sendMessageDelayed(msg, 500)
                    }
                }
            }

            // Applies in every scene and repeats the search after only 100 ms.
            MessageType.UPDATE_SELL_OUT_PRODUCT -> {
                onProductTypeClick(productTypeIndex)

                if (binding?.searchProductLy != null && binding?.searchProductLy?.visibility == View.VISIBLE) {
                    handler?.removeMessages(SEARCH_PRODUCTS)
                    val msg2 = handler?.obtainMessage()
                    msg2?.what = SEARCH_PRODUCTS
                    msg2?.obj = binding?.searchEt?.text.toString()
                    if (msg2 != null) {
                        handler?.sendMessageDelayed(msg2, 100)
                    }
                }
            }
        }
    }


    override fun onDestroyView() {

        // Unregistered before super so no event reaches a view that is being torn down.
        EventBusHelp.unregister(this)
        super.onDestroyView()
    }

    open fun getProductTypeView(): RecyclerView? {
        return binding?.productTypeListView
    }

    /**
     * When a product sync is already running it only shows a toast. Otherwise the update dialog's
     * callback reloads the types whatever the result.
     */
    open fun syncProduct() {
        if (ProductSyncManager.getInstance().isSync) {
            toast(
                I18nUtils.getString(
                    R.string.toast_product_is_sync))

            return
        }
        DialogUtils.updateProduct(mainActivity, true) { b, productType, products
            ->
            loadProductTypes()
        }
    }


    /**
     * Cancels every pending message and delayed runnable, including a pending isLoadType reset,
     * and drops the handler so later safe-call sends do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * 检查商品是否售罄
     */
     fun checkGoodsIsSellOut(
        productModel: ProductModel
    ): Boolean {

        // 不售卖的商品直接视为售罄
        if (productModel.isNotSell) {
            return true
        }

        val goodsCount = productModel.getGoodsCount()

        var showCount =
            SqliteProductManager.getInstance().getProductOrderSceneShowCount(productModel)

        // 展示库存为负时，默认不可点餐
        var check = showCount.getShowCount() > 0

        // 不可超卖且展示库存不足时视为售罄
        return !(check || productModel.isOverSold() || !productModel.isTakeSelf()
                || !(showCount.getShowCount() <= 0)
                )
    }
}
