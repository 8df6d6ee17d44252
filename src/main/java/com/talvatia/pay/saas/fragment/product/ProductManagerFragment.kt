package com.talvatia.pay.saas.fragment.product

import android.view.View
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.product.AddNewProductActivity
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.listener.OnItemActionListener
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.RTProductFilterParams
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.ProductUtils
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.talvatia.pay.saas.constants.AppConst

/**
 * 商品库（在售）
 *
 * The product library of the product management screen: the shop's (or head office's) products
 * from the server, by category, with search and, in retail, the product filter. A tap opens the
 * product for editing when the account may edit products, else read only; the add button creates
 * a product.
 */
class ProductManagerFragment : BaseProductTypeFragment() {

    companion object {
        fun newInstance(): ProductManagerFragment {
            return ProductManagerFragment()
        }
    }

    /** The retail product filter in force, or null. */
    var productFilter: RTProductFilterParams? = null

    /** The shop's goods menu, passed on when a product is edited; 0 when it has none. */
    private var shopMenuId: Long = 0L

    private val mUserModel: UserModel? by lazy(ProductManagerUserModelProvider)

    override val scenesType: Int
        get() = AppConst.ShopCartScenes.PRODUCT_MANAGER

    override fun initView() {
        // The library comes from the server, page by page, not from the local product store.
        dataFormDB = false
        super.initView()
        binding?.titleTv?.text = I18nUtils.getString(R.string.shang_pin_ku)
        binding?.couponConsumeTv?.visibility = View.GONE
        if (AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_ADD_ID)) {
            binding?.addProductFy?.visibility = View.VISIBLE
            binding?.addProductFy?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                FyRoute.startActivity(requireActivity(), FyRoute.Destination.PRODUCT_CREATE.path)
            }
        }
        binding?.tvFilter?.visibility = View.VISIBLE
        binding?.tvFilter?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val filterFragment = RTProductFilterFragment.getNewInstance()
            filterFragment.filterParams = productFilter
            filterFragment.callBack = ProductManagerFilterHandler(this)
            filterFragment.showNow(childFragmentManager, "product_filter")
        }
        // The rows' buttons: edit or view (the row, 编辑/查看), change price, sold out and back.
        productAdapter?.setCanType(AppPermissionHelps.actionCheckPermission(MenuId.FUNC_PRODUCT_CHANGE_PRICE_MANAGER_ID), isCanEditProductInfo)
        productAdapter?.setOnActionListener(OnItemActionListener<ProductModel> { adapter, action, model, pos ->
            when (action) {
                R.id.overStockBtn -> ProductUtils.prouctSellOutAction(childFragmentManager, model as SpProductModel, adapter, pos)
                R.id.editPriceBtn -> ProductUtils.prouctEditPriceAction(activity as? BaseActivity, model, adapter, pos)
                R.id.editInfoBtn, R.id.itemLy -> onClickModel(model)
            }
        })
        loadShopGoodsMenu()
    }

    override fun getProductQueryParams(typeId: Long, queryTxt: String?): ProductQueryParams {
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams()
        }
        val params = productQueryParams!!
        params.type = typeId
        params.seachText = queryTxt
        params.sceneType = scenesType
        // Scene 22 also marks the query as the product manager's (ProductQueryParams.isProductManager).
        params.pageCount = 50
        params.shopId = mUserModel?.shopId ?: ""
        return params
    }

    override suspend fun loadProductTypeList(): List<ProductTypeModel>? {
        return suspendCancellableCoroutine { coroutine ->
            DataManager.getInstance().getSpProductTypeListWithCount(
                ProductManagerProductTypeListListener(coroutine, this)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadProductList(queryParams: ProductQueryParams): List<ProductModel> {
        return suspendCancellableCoroutine { coroutine ->
            val listener = ProductManagerProductListListener(queryParams, this, coroutine)
            DataManager.getInstance().getSpProductList(
                queryParams, "0", null, productFilter,
                listener as OnDataListener<Pair<Long, List<SpProductModel>?>?>
            )
        }
    }

    /**
     * The shop's goods menu id, which product editing needs; head office has none.
     */
    private fun loadShopGoodsMenu() {
        if (mUserModel?.shopId.isNullOrEmpty()) {
            return
        }
        DataManager.getInstance().getGoodsMenu(object : OnDataListener<Long> {
            override fun callBack(status: HttpStatus<Long>) {
                if (status.success && status.obj != null) {
                    shopMenuId = status.obj
                }
            }
        })
    }

    /**
     * Suspending form of the goods menu query, for callers that need the id before going on.
     */
    suspend fun getShopGoodsMenu(): Long = suspendCancellableCoroutine { coroutine ->
        DataManager.getInstance().getGoodsMenu(ProductManagerGoodsMenuListener(coroutine))
    }

    override fun onClickModel(productModel: ProductModel?) {
        val model = productModel ?: return
        val activity = activity as? BaseActivity ?: return
        val index = productList.indexOf(model)
        if (isCanEditProductInfo && model is SpProductModel) {
            ProductUtils.prouctEditAction(activity, model, index, shopMenuId)
        } else {
            AddNewProductActivity.toThere(activity, "" + model.goodsId, index, shopMenuId, viewOnly = true, spProductModel = model)
        }
    }

    override fun onClickModel(productModel: ProductModel?, isCartAdd: Boolean) {
    }

    /**
     * Reloads the current category after a product was edited or created.
     */
    fun updateUi() {
        loadData(false, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        // A product saved or deleted on its own screen (UpdateGoodsMessage) reloads the current category.
        if (message.what == MessageType.EDIT_PRODUCT) {
            updateUi()
        }
    }
}
