/*
 * Shows a product detail panel where the cashier picks specs, practices, remarks, a count and a
 * manual price, then writes the result to the cart, to a coupon flow, or back to an open parent
 * package screen. The companion launchers stash the CartProductModel in a static field, and
 * onCreate reads it back before prepareData copies or normalises it into infoProductModel and
 * currentProductModel. Prices live in productAmtCale: updateTotalAmt sets the undiscounted unit
 * amount, the manual-discount dialog changes the discounted one, and updateAmtText renders both
 * with the count. Submitting runs confirmCart, then confirmCount, then updateProductAmt, or
 * confirmSubProduct in sub-product mode. Event-bus messages from nested instances swap or add
 * package items and then rerun the spec-change listener; onDestroy clears the static field.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.NewProductSpecAdapter
import com.talvatia.pay.saas.adapter.NewProductSpecRemarkAdapter
import com.talvatia.pay.saas.adapter.OnProductSpecListener
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.amount.ProductAmtCale
import com.talvatia.pay.saas.calc.CopyBeanUtils
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.databinding.ActivityProductInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.message.CouponProductEditCompleteMessage
import com.talvatia.pay.saas.message.FindProductMessage
import com.talvatia.pay.saas.message.ProductSubInfoCompleteMessage
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductSpecModel
import com.talvatia.pay.saas.model.SpecItemModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.ProductUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.google.android.flexbox.FlexboxLayoutManager
import java.math.BigDecimal
import java.math.RoundingMode

class ProductInfoActivity : BaseActivity() {

    /**
     * Working cart entry. When adding a new product (cartIndex < 0) it is the cached object
     * itself; when editing a cart row it is a copy, so cancelling leaves the row unchanged.
     */
    private lateinit var mCartProductModel: CartProductModel
    /**
     * Cart row being edited; the default -1 means a new product, and it is also -1 for coupon
     * launches, which never put this extra.
     */
    private val cartIndex: Int by lazy {
        intent.getIntExtra(KEY_PARAMS_CART_INDEX, -1)
    }

    /**
     * Set only by toThereByCoupon; it locks count and price editing and makes confirmCount post a
     * coupon message instead of touching the cart.
     */
    private val isFromCoupon: Boolean by lazy {
        intent.getBooleanExtra(KEY_PARAMS_FROM_COUPON, false)
    }

    /**
     * True when this instance edits a child item inside a package spec; it picks which static
     * cache is read and cleared, and routes submit to confirmSubProduct.
     */
    private val isEditSubProduct: Boolean by lazy {
        intent.getBooleanExtra(KEY_PARAMS_IS_SUB_PRODUCT, false)
    }

    private lateinit var mSpecAdapter: NewProductSpecAdapter
    private lateinit var mSpecRemarkAdapter: NewProductSpecRemarkAdapter

    /**
     * Product on which every spec, practice, remark and price edit is made; it is the productModel
     * of mCartProductModel.
     */
    private lateinit var infoProductModel: ProductModel //商品信息

    /**
     * Holds the unit amounts in the minor units that StringHelp.formatMoneyFen renders: productAmt
     * before discount and discountAmt after it, plus the limits read by isOutDiscount.
     */
    private val productAmtCale = ProductAmtCale()

    private lateinit var mBinding: ActivityProductInfoBinding
    /**
     * The product actually being bought: the selected child for a parent product, otherwise
     * infoProductModel itself. It is null when a parent has no selected child.
     */
    private var currentProductModel: ProductModel? = null

    /**
     * Quantity being bought, held as a Double so weighed goods can carry fractions; the count
     * keyboard allows three decimals.
     */
    private var buyCount = 1.0

    /**
     * Set once in prepareData; when false, the count controls and the manual-discount button are
     * hidden and the count handlers return early.
     */
    private var isCanEditCountPrice = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Configures the status bar before super.onCreate.
        HiStatusBar.setStatusBar(this, true, 0, true)
        super.onCreate(savedInstanceState)
        // Sub-product instances read their own cache, so a nested instance does not overwrite the
        // model of the screen below it.
        val productModel =
            if (isEditSubProduct) cacheSubCartProductModel else cacheCartProductModel
        // No model was stashed by a launcher, so there is nothing to show; finish before any view
        // is inflated.
        if (productModel == null) {
            finish()
            return
        }
        // prepareData runs before inflation because it only fills models and productAmtCale; the
        // views read those values later in initViews.
        prepareData(productModel)
        mBinding = ActivityProductInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initListener()
    }

    /**
     * Uptimes of the latest key event and the latest touch-down, compared by isClickByTouch.
     */
    private var lastKeyDownTime = 0L
    private var lastTouchDownTime = 0L
    /**
     * Records every key event, both down and up, so any keyboard activity counts as more recent
     * than an earlier touch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        event?.let {
            lastKeyDownTime = SystemClock.uptimeMillis()
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Only ACTION_DOWN is recorded, which marks the start of a touch gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (it.actionMasked == MotionEvent.ACTION_DOWN) {
                lastTouchDownTime = SystemClock.uptimeMillis()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * True only if the last touch-down came after the last key event. For example, a touch at 5000
     * ms and a key at 4000 ms gives true, so the click is handled; a click produced by a key such
     * as Enter is ignored.
     */
    private fun isClickByTouch() = lastTouchDownTime > lastKeyDownTime


    /**
     * Normalises the stashed model into the working fields and derives the price lock. It must run
     * before any method that reads infoProductModel or currentProductModel.
     */
    private fun prepareData(productModel: CartProductModel) {
        var copyProductModel: CartProductModel = productModel
        // For a new product the original is mutated directly: cashierDiscount is reset to 100 and
        // the promotion way and id are cleared, so no earlier discount is carried in.
        if (cartIndex < 0) {
            copyProductModel.productModel.cashierDiscount = 100.00
            copyProductModel.productModel.setGoodsPromotionWay("")
            copyProductModel.productModel.promotionId = 0
        } else {
            copyProductModel =
                CopyBeanUtils.copyCartProductModel(productModel)//不能进行直接修改原始对象 如果在页面操作中返回页面还是会态显示
            // These four fields are set from the original after the copy, so the copy has them
            // whatever copyCartProductModel copies.
            copyProductModel.productModel.prePackageedAmt =
                productModel.productModel.prePackageedAmt

            copyProductModel.productModel.calcModel = productModel.productModel.calcModel
            copyProductModel.productModel.goodsSn = productModel.productModel.goodsSn

            copyProductModel.productModel.practiceParamList =
                productModel.productModel.practiceParamList
            // A weighed row that has no real weight yet restarts at 1.0, which updateAmtText shows
            // as the weighing placeholder text.
            if (productModel.productModel.isWeighGoods) {
                if (!productModel.productModel.isUseWeightNum) {
                    copyProductModel.count = 1.0
                }

            }
        }

        mCartProductModel = copyProductModel
        // For coupon products, setPckVerityCount(false) is called on the product model.
        if (isFromCoupon) {
            if (mCartProductModel.productModel != null) {
                mCartProductModel.productModel.setPckVerityCount(false)
            }
        }
        infoProductModel = mCartProductModel.productModel
        buyCount = mCartProductModel.count
        // For a parent product the child chosen earlier becomes the buyable product. The lines
        // below copy its weigh flag, units and goodsSn up to the parent, so later code only has to
        // read infoProductModel.
        currentProductModel =
            if (infoProductModel.isParentProduct) infoProductModel.selectChindModel else infoProductModel
        infoProductModel.isWeighGoods = currentProductModel?.isWeighGoods == true
        infoProductModel.stockUnit = currentProductModel?.stockUnit
        infoProductModel.stockZhUnit = currentProductModel?.stockZhUnit
        currentProductModel?.let {
            infoProductModel.goodsSn = it.goodsSn
        }


        // If a promotion is attached and has moved cashierDisAmt away from the spec price, count
        // and price are locked. For example, goodsSpecsPrice 1000 with cashierDisAmt 800 gives
        // false. Otherwise, editing is allowed unless the launch came from a coupon.
        if (infoProductModel.promotionModel != null && infoProductModel.cashierDisAmt != infoProductModel.goodsSpecsPrice.toLong()) {
            isCanEditCountPrice = false
        } else {
            isCanEditCountPrice = !isFromCoupon
        }
        // productAmt is set by updateTotalAmt, then the discounted unit amount is restored from
        // the cashierDisAmt already stored on the model.
        updateTotalAmt()
        productAmtCale.discountAmt = infoProductModel.cashierDisAmt.toBigDecimal()
    }

    /**
     * Builds the screen from the prepared models. Tab 0 lists specs and tab 1 shows the practice
     * (make-way) view.
     */
    override fun initViews() {
        mBinding.productTabLayout.setTabData(
            arrayOf(
                I18nUtils.getString(R.string.xuan_ze_shu_xing),
                I18nUtils.getString(R.string.product_add_make_way_select)
            )
        )
        mBinding.productTabLayout.setOnTabSelectListener(mOnTabSelectListener)
        mBinding.productPracticeView.initView()
        mBinding.productPracticeView.setProductModel(cartIndex, infoProductModel)
        // Practices get a tab only outside the ZZTQ project, for products that are not packages
        // and that have practices; a practice change refreshes the amounts.
        if (!LMAppConfig.isZZTQProject() && !infoProductModel.isPackage && mBinding.productPracticeView.hasProctice()) {
            mBinding.productPracticeView.setOnChangePracitceListener { updateAmtText() }
            // With no spec relation and no children, specs have nothing to show, so the tab bar is
            // hidden and tab 1 is forced.
            if (!infoProductModel.hasSpecRelate && !infoProductModel.isParentProduct) {
                mBinding.productTabLayout.visibility = View.GONE
                mBinding.productTabLayout.currentTab = 1
            } else {
                mBinding.productTabLayout.visibility = View.VISIBLE
                mBinding.productTabLayout.currentTab = 0
            }
        } else {
            mBinding.productTabLayout.visibility = View.GONE
            mBinding.productTabLayout.currentTab = 0
        }
        // The listener is called directly so the visibility of the spec list and the practice view
        // matches the tab chosen above.
        mOnTabSelectListener.onTabSelect(mBinding.productTabLayout.currentTab)

        initSpecAdapter()
        initRemarkAdapter()
        // Loads the small product image with 4px rounded corners, using the same placeholder while
        // loading and on error.
        GlideHelp.requestManager().load(infoProductModel.goodsPicTiny)
            .apply(
                RequestOptions.bitmapTransform(RoundedCorners(4))
                    .placeholder(R.mipmap.pic_new_smalls)
                    .error(R.mipmap.pic_new_smalls)
            )
            .into(mBinding.goodsImageIv)
        mBinding.goodsNameTv.text = infoProductModel.goodsNameMainLanguage
        if (!isCanEditCountPrice) {
            mBinding.groupCountAmount.visibility = View.GONE
        }

        // The manual-discount button appears only for non-package products when there is room
        // below the price, with editing allowed and no change-price product. For example,
        // productAmt 1000 and minPayAmt 800 allow it; minPayAmt 1000 does not.
        if (!infoProductModel.isPackage && productAmtCale.minPayAmt.toLong() < productAmtCale.productAmt.toLong()) {
            mBinding.manualDisTv.isVisible = isCanEditCountPrice && !infoProductModel.isChangePriceProduct
        } else {
            //不能改
            mBinding.manualDisTv.isVisible = false
        }

        //子商品交易需要的处理
        if (isEditSubProduct) {
            // A package child gets its price from the parent package, so price, member price,
            // discount and count controls are all hidden.
            mBinding.priceTv.isVisible = false
            mBinding.memberPriceTv.isVisible = false
            mBinding.manualDisTv.isVisible = false
            mBinding.groupCountAmount.isVisible = false
        }

        // The ZZTQ project never shows manual discount, and hides the count group for weighed
        // goods.
        if (LMAppConfig.isZZTQProject()) {
            mBinding.manualDisTv.isVisible = false
            if (infoProductModel.isWeighGoods) {
                mBinding.groupCountAmount.isVisible = false
            }
        }

        // checkMinCount may raise buyCount to the minimum sale count, so it runs before the texts
        // are rendered.
        checkMinCount()
        updateSelectedSpecText()
        updateAmtText()
    }

    /**
     * Wires the click handlers. Close, outside-tap and submit go through isClickByTouch and are
     * made non-focusable, so keyboard input cannot trigger them.
     */
    private fun initListener() {
        mBinding.closeIv.setOnClickListener {
            if (!isClickByTouch()) return@setOnClickListener
            finish()
        }
        // Tapping the dimmed area around the panel closes it.
        mBinding.rootView.setOnClickListener {
            if (!isClickByTouch()) return@setOnClickListener
            finish()
        }
        // An empty listener consumes taps inside the panel, so they do not reach rootView and
        // close the screen.
        mBinding.contentView.setOnClickListener { }
        mBinding.rootView.isFocusable = false
        mBinding.rootView.isFocusableInTouchMode = false
        mBinding.closeIv.isFocusable = false
        mBinding.submitTv.isFocusable = false
        mBinding.submitTv.setOnClickListener {
            if (!isClickByTouch()) return@setOnClickListener
            if (isEditSubProduct) {
                confirmSubProduct()
            } else {
                confirmCart()
            }
        }
        // The count buttons and the count text do nothing while isCanEditCountPrice is false; each
        // handler checks it.
        mBinding.addCountTv.setOnClickListener {
            onAddCountClick()
        }
        mBinding.goodsCountTv.setOnClickListener {
            onCountClick()
        }
        mBinding.decCountTv.setOnClickListener {
            onDecCountClick()
        }
        mBinding.manualDisTv.setOnClickListener { showManualDisDialog() }
        // The tag holds the state: null means collapsed. Each tap flips the remark list
        // visibility, the label and the arrow icon.
        mBinding.remarkExpand.setOnClickListener {
            if (mBinding.remarkExpand.tag == null) {
                mBinding.remarkRecycler.visibility = View.VISIBLE
                mBinding.remarkExpand.text = I18nUtils.getString(R.string.shou_qi_xuan_ze_bei_zhu)
                mBinding.remarkExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.arrow_down_black, 0, 0, 0
                )
                mBinding.remarkExpand.tag = true
            } else {
                mBinding.remarkRecycler.visibility = View.GONE
                mBinding.remarkExpand.text = I18nUtils.getString(R.string.zhan_kai_xuan_ze_bei_zhu)
                mBinding.remarkExpand.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.arrow_up_black, 0, 0, 0
                )
                mBinding.remarkExpand.tag = null
            }

        }
        // The tag holds the state here too: null shows one line; otherwise up to 100 lines show
        // the full selection text.
        mBinding.selectedTextTv.setOnClickListener {
            if (mBinding.selectedTextTv.tag == null) {
                mBinding.selectedTextTv.maxLines = 100
                mBinding.selectedTextTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.mipmap.arrow_down_black, 0
                )
                mBinding.selectedTextTv.tag = true
            } else {
                mBinding.selectedTextTv.maxLines = 1
                mBinding.selectedTextTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.mipmap.arrow_up_black, 0
                )
                mBinding.selectedTextTv.tag = null
            }
        }
    }

    /**
     * The adapter edits infoProductModel selections and reports each change through
     * mOnProductSpecListener.
     */
    private fun initSpecAdapter() {
        mSpecAdapter = NewProductSpecAdapter(
            this,
            infoProductModel,
            mOnProductSpecListener
        )
        mBinding.specRecycler.adapter = mSpecAdapter
    }

    /**
     * Sub-product mode skips remarks and never creates mSpecRemarkAdapter. confirmCount, which
     * reads it, is reachable only through confirmCart, which submit does not call in that mode.
     */
    private fun initRemarkAdapter() {
        if (isEditSubProduct) {
            mBinding.remarkLayoutTitle.visibility = View.GONE
            mBinding.remarkRecycler.visibility = View.GONE
            return
        }
        val dishCashierMemo = infoProductModel.dishCashierMemo
        // The adapter asks to expand or collapse, and the recycler and the expand button are then
        // shown one at a time.
        mSpecRemarkAdapter = NewProductSpecRemarkAdapter(dishCashierMemo) { expand ->
            if (expand) {
                mBinding.remarkRecycler.visibility = View.VISIBLE
                mBinding.remarkExpand.visibility = View.GONE
            } else {
                mBinding.remarkRecycler.visibility = View.GONE
                mBinding.remarkExpand.visibility = View.VISIBLE
            }
        }
        // The flexbox layout wraps remark chips onto as many rows as needed.
        mBinding.remarkRecycler.layoutManager = FlexboxLayoutManager(this)
        mBinding.remarkRecycler.adapter = mSpecRemarkAdapter
    }

    /**
     * Opens the numeric keyboard for a typed count, with up to three decimals. Oversold products
     * pass an empty maximum instead of the formatted stock count.
     */
    private fun onCountClick() {
        if (!isCanEditCountPrice) return
        // A translucent overlay stays visible until the dialog is dismissed.
        mBinding.foregroundTran.visibility = View.VISIBLE
        KeyBoardDialog(this).changeSceneType(SceneType.RETURN_PRODUCT)
            .creat(KeyBoardDialogType.POP)
            .setFirstTitleLeftName(currentProductModel?.goodsNameMainLanguage)
            .showSecondTitleRightLayout(false)
            .setEtFirstSelected(true)
            .setGravity(Gravity.CENTER)
            .setDecimalDigits(3)
            .setTextChangeEnable(true)
            .setDismissListener {
                mBinding.foregroundTran.visibility = View.GONE
            }
            .setMaxNumber(
                if (currentProductModel?.isOverSold == true) "" else StringHelp.formatDoubleCount(
                    currentProductModel?.goodsCount
                )
            )
            .hideSoftInputMethod()
            .setConfirmClickListener { dialog ->
                val secondTitleLeftBottomNum = dialog.secondTitleLeftBottomNum
                // Empty input leaves the count unchanged. A typed value sets the count tag, which
                // confirmCart reads as the weight having been confirmed.
                if (!TextUtils.isEmpty(secondTitleLeftBottomNum)) {
                    mBinding.goodsCountTv.tag = true
                    buyCount = AmtHelps.strToBigDecimal(secondTitleLeftBottomNum).toDouble()
                    changeCount(buyCount)
                }
                dialog.dismissWithAnimation()
            }
            .show()
    }


    /**
     * Adds the step returned by CartHelps.addProductCount; the last argument tells it whether an
     * existing cart row is being edited. Setting the count tag also counts as confirming the
     * weight.
     */
    private fun onAddCountClick() {
        if (!isCanEditCountPrice) return
        mBinding.goodsCountTv.tag = true
        buyCount += CartHelps.addProductCount(
            currentProductModel,
            buyCount,
            cartIndex != -1
        )
        changeCount(buyCount)
    }

    private fun onDecCountClick() {
        if (!isCanEditCountPrice) return
        // Steps down by addSaleNum and never below zero. For example, buyCount 1 and addSaleNum 1
        // gives 0, which is allowed; buyCount 0.5 and addSaleNum 1 is refused.
        if (buyCount - infoProductModel.addSaleNum < 0) {
            return
        }
        val tempCount = buyCount - infoProductModel.addSaleNum
        // The minimum sale count is enforced only while the cart holds less than 1 of this
        // product. For example, startSellCopies 2 and tempCount 1 shows the toast and keeps the
        // count. This needs currentProductModel to be non-null.
        if (ShopCartManager.getInstance().getCountByProductId(
                currentProductModel!!.goodsId,
                false
            ) < 1.0
        ) {
            if (tempCount < (currentProductModel?.startSellCopies ?: 0.0)) {
                getActivity().toast(I18nUtils.getString(R.string.dialogs_sell_count_start) + StringHelp.formatDoubleCount(
                    currentProductModel?.startSellCopies
                ) + "")
                return
            }
        }
        changeCount(tempCount)
    }

    /**
     * Single place that changes the count. A weighed product is marked as using a real number, so
     * the weighing placeholder is no longer shown.
     */
    private fun changeCount(newCount: Double) {
        buyCount = newCount
        if (infoProductModel.isWeighGoods) {
            infoProductModel.useWeightNum()
        }
        updateAmtText()
    }


    /**
     * 更新已选择的规格文本
     */
    private fun updateSelectedSpecText() {
        // Renders the chosen spec items and turns the submit button into the first unmet
        // minimum-selection hint.
        val specList = infoProductModel.specList
        if (specList.isNullOrEmpty()) {
            mBinding.selectedTextTv.isVisible = false
            return
        }
        // Joins each spec's non-empty selection with "/", after the localized prefix, formatting
        // each entry with ProductInfoActivitySpecTextFormatter.
        mBinding.selectedTextTv.text =
            infoProductModel.selectSpecItems.values.filterNot { it.isNullOrEmpty() }
                .joinToString(
                    prefix = I18nUtils.getString(R.string.yi_xuan_b),
                    separator = "/",
                    transform = ProductInfoActivitySpecTextFormatter
                )

        //提示信息
        var alertText = ""
        if (!isEditSubProduct) {//子商品不提示规格信息

            // The counts of the selected items are summed per spec. For example, minCount 2 with
            // one item of count 1 gives a total of 1, so the hint names the spec and 2; minCount 1
            // uses the shorter message.
            for (spec in infoProductModel.specList) {
                if (spec.minCount > 0) {
                    val totalCount = infoProductModel.selectSpecItems[spec.specId]
                        ?.fold(initial = 0.0) { acc, specItemModel -> acc + specItemModel.count }
                        ?: 0.0
                    //规格下商品的总计
                    if (totalCount < spec.minCount) {
                        alertText = if (spec.minCount == 1)
                            I18nUtils.getString(R.string.yiswei_xuan_ze, spec.specNameMainLanguage)
                        else I18nUtils.getString(
                            R.string.yiszui_shao_xuan_ze_ersfen,
                            spec.specNameMainLanguage,
                            spec.minCount
                        )
                    }
                    // Only the first unmet spec is reported; the submit button stays disabled
                    // while any hint is shown.
                    if (alertText.isNotEmpty()) {
                        break
                    }
                }
            }
        }

        mBinding.submitTv.text = alertText.ifEmpty { I18nUtils.getString(R.string.que_ding) }
        mBinding.submitTv.isEnabled = alertText.isEmpty()

    }


    /**
     * Tab 0 shows the spec list and tab 1 shows the practice view; reselecting a tab does nothing.
     */
    private val mOnTabSelectListener = object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            mBinding.specRecycler.isVisible = position == 0
            mBinding.productPracticeView.isVisible = position == 1
        }

        override fun onTabReselect(position: Int) {
        }

    }


    /**
     * Runs after every spec change from the adapter and from the event handlers below, and keeps
     * totals, texts and the buyable child in step.
     */
    private val mOnProductSpecListener: OnProductSpecListener = object : OnProductSpecListener {
        override fun onSpecCountChange(
            productModel: ProductModel,
            productSpecModel: ProductSpecModel,
            itemModel: SpecItemModel?,
            isSelectType: Boolean,
        ) {
            if (isSelectType) {
                //单一选择
                if (infoProductModel.isParentProduct && productSpecModel.specId == infoProductModel.goodsId && itemModel != null) {
                    infoProductModel.updateChildSpecItems(itemModel.specDetailId)
                    infoProductModel.promotionModel = null
                    currentProductModel = itemModel.productModel
                    //更新当前主商品称重标识
                    infoProductModel.isWeighGoods = currentProductModel?.isWeighGoods == true
                    infoProductModel.stockUnit = currentProductModel?.stockUnit
                    infoProductModel.stockZhUnit = currentProductModel?.stockZhUnit
                    infoProductModel.goodsSn = currentProductModel!!.goodsSn
                    if (!isCanEditCountPrice) {
                        mBinding.groupCountAmount.visibility = View.GONE
                    }

                    // The spec list may differ for the new child, so the adapter is reloaded and
                    // the new child's minimum sale count is applied.
                    mSpecAdapter.setmDatas(infoProductModel.specList);
                    checkMinCount()

                }

            }
            // Runs for every change, including counts and non-select specs.
            updateTotalAmt()
            updateSelectedSpecText()
            updateAmtText()

        }


    }

    /**
     * Raises a non-weighed count to the current product's minimum. For example, startSellCopies 3
     * and buyCount 1 gives 3; a count already at or above the minimum is kept.
     */
    private fun checkMinCount() {
        if (infoProductModel.isWeighGoods) return
        currentProductModel?.let {
            if (buyCount < it.startSellCopies) {
                changeCount(newCount = it.startSellCopies)
            }
        }
    }

    /**
     * 更新商品总金额
     */
    private fun updateTotalAmt() {
        infoProductModel.refreshUUID(ShopCartManager.getInstance().getCartIndex(cartIndex, infoProductModel))
        var totalAmt: Long = infoProductModel.goodsSpecsAmt
        //组合商品价格计算
        if (infoProductModel.isPackage) {
            // A package starts from its own discountPrice and adds AmtHelps.goodsTotalAmt(price,
            // count) for every selected item under every spec.
            totalAmt = infoProductModel.discountPrice
            infoProductModel.selectSpecItems.keys.forEach {
                //规格项下商品的选择情况
                infoProductModel.selectSpecItems[it]?.forEach { specItemModel ->
                    totalAmt += AmtHelps.goodsTotalAmt(specItemModel.price, specItemModel.count)
                }
            }

        }
        productAmtCale.productAmt = totalAmt.toBigDecimal()
    }

    /**
     * Re-renders the price, member price, count and total. It also pushes buyCount into the
     * practice view so the practice total matches the quantity.
     */
    private fun updateAmtText() {
        mBinding.productPracticeView.setProductCount(buyCount)
        mBinding.productPracticeView.infoProductModel?.updatePracticeTotalAmt(buyCount)

        mBinding.priceTv.text =
            "${SSAppConfig.getLocalConfig().getMoneySymbol()}${productAmtCale.discountAmtStr}"

        //会员价
        val changePriceProduct = infoProductModel.isChangePriceProduct
        // Change-price products show the edited price as the member price; other products show
        // memberSpecsAmt plus the points text when points are positive.
        var memberStr = if (!changePriceProduct) {
            StringHelp.formatMoneyFen(infoProductModel.memberSpecsAmt)
        } else {
            productAmtCale.discountAmtStr
        }
        if (!changePriceProduct && infoProductModel.memberPoints > 0) {
            memberStr += I18nUtils.getString(R.string.hyisji_fen, infoProductModel.memberPoints)
        }

        mBinding.memberPriceTv.text =
            I18nUtils.getString(
                R.string.hui_yuan_jia_yisers,
                SSAppConfig.getLocalConfig().getMoneySymbol(),
                memberStr
            )


        // A weighed product that is still unweighed at exactly 1.0 shows the weighing placeholder
        // instead of the number.
        mBinding.goodsCountTv.text =
            if (infoProductModel.isWeighGoods && !infoProductModel.isUseWeightNum && buyCount == 1.0)
                I18nUtils.getString(R.string.cheng_zhong_shu_liang)
            else StringHelp.formatDoubleCount(buyCount)
        // Total = goodsTotalAmt(discounted unit, buyCount), followed by the practice surcharge
        // text when there is one.
        mBinding.totalPriceTv.text = StringHelp.formatSymbolMoneyFen(
            AmtHelps.goodsTotalAmt(
                productAmtCale.discountAmt.toLong(),
                buyCount
            )
        ) + getPracticeTotalAmtStr()
    }

    /**
     * Adds goodsExtraDisPrice to the practice view's total when it is positive, and returns an
     * empty string when the sum is not positive.
     */
    private fun getPracticeTotalAmtStr(): String {
        var practiceTotalAmt = mBinding.productPracticeView.infoProductModel?.practiceTotalAmt ?: 0L
        if (infoProductModel.goodsExtraDisPrice > 0L) {
            practiceTotalAmt += infoProductModel.goodsExtraDisPrice
        }
        return if (practiceTotalAmt > 0)
            "+${StringHelp.formatMoneyFen(practiceTotalAmt)}${I18nUtils.getString(R.string.zuo_fa_3)}"
        else ""
    }

    /**
     * 展示手动折扣金额的弹框
     */
    private fun showManualDisDialog() {
        // The discounted amount before the edit is kept so the callback can tell whether anything
        // changed.
        val beforeDisAmt = productAmtCale.discountAmt.toLong()

        // The callback's type chooses the branch: 2 is a typed price, 0 is a discount amount, and
        // any other value is a percentage. Change-price products write productAmt instead of
        // discountAmt.
        DialogUtil.showInputDiscountAmtDialog(
            this as FyBaseActivity,
            2L,
            productAmtCale.productAmt.toLong(),
            productAmtCale.maxDisAmt,
            (productAmtCale.disAmt / 100.00).toString(),
            buyCount,
            productAmtCale.discountPctStr,
            false
        ) { type, isTotal, price, discountPct ->

            if (type == 2L) {

                // setScale(2) without a rounding mode throws ArithmeticException for input with
                // more than two decimals. Dividing a total by the count keeps scale 2 with
                // HALF_EVEN rounding; for example, 1700 for 2 items gives 850.00 per unit.
                var priceBigDecimal = price.toBigDecimal().setScale(2)
                //输入的是总价时换算为单价
                if (isTotal && buyCount != 0.0) {
                    priceBigDecimal =
                        priceBigDecimal.divide(BigDecimal.valueOf(buyCount), RoundingMode.HALF_EVEN)
                }

                //加价
                if (infoProductModel.isChangePriceProduct) {
                    productAmtCale.productAmt = priceBigDecimal
                } else {
                    productAmtCale.discountAmt = priceBigDecimal
                }
            } else if (type == 0L) {
                // A per-unit discount is subtracted from productAmt; for example, productAmt 1000
                // minus 150 gives 850. A total discount is subtracted from the line total and then
                // divided by buyCount.
                val priceBigDecimal = price.toBigDecimal().setScale(2)
                if (isTotal && buyCount != 0.0) {
                    //输入的是总优惠时按数量换算为单价
                    val unitAmt = BigDecimal.valueOf(
                        AmtHelps.goodsTotalAmt(productAmtCale.productAmt.toLong(), buyCount)
                    ).subtract(priceBigDecimal)
                        .divide(BigDecimal.valueOf(buyCount), RoundingMode.HALF_EVEN)
                    if (infoProductModel.isChangePriceProduct) {
                        productAmtCale.productAmt = unitAmt
                    } else {
                        productAmtCale.discountAmt = unitAmt
                    }
                } else {
                    //加价
                    if (infoProductModel.isChangePriceProduct) {
                        productAmtCale.productAmt =
                            productAmtCale.productAmt.subtract((priceBigDecimal))
                    } else {
                        productAmtCale.discountAmt =
                            productAmtCale.productAmt.subtract((priceBigDecimal))
                    }
                }

            } else {
                // A percentage only stores discountPctStr; the amounts are left to ProductAmtCale.
                productAmtCale.discountPctStr = discountPct.toString()
            }
            // Checks and re-renders only if the long value of discountAmt moved.
            if (isChangeAmt(beforeDisAmt)) {
                checkZeroPermission()
                updateAmtText()
            }
        }
    }

    /**
     * Compares truncated long values. For example, 850.4 against 850 counts as unchanged.
     */
    private fun isChangeAmt(beforeDisAmt:Long):Boolean{
        return beforeDisAmt != productAmtCale.discountAmt.toLong()
    }

    /**
     * A positive price below the minimum is reset to productAmt; otherwise the count is
     * recalculated. A zero price needs the ProductDiscountZero permission, and on refusal the
     * price is restored and the returned tips are shown.
     */
    private fun checkZeroPermission() {

        if (productAmtCale.discountAmt.toLong() > 0) {//折扣价格如果大于0 结算看是否超过折扣标准

            if (isOutDiscount()) {
                productAmtCale.discountAmt = productAmtCale.productAmt
                updateAmtText()
                return
            }
            updateAmtText()
            //只有折扣价格>0时才计算数量
            totalAmtCalcNum()

        } else {

            ActivityManager.getInstance()
                .verifyMenuAction(VerifyAction.ProductDiscountZero) { isSuccess, tips, _ ->
                    if (isSuccess) {
                        updateAmtText()
                        totalAmtCalcNum()
                    } else {
                        //未开启权限却舍零为0,则不能变动价格
                        productAmtCale.discountAmt = productAmtCale.productAmt
                        updateAmtText()
                        AppInfoUtils.toast(tips)
                    }
                }
        }
    }

    /**
     * 有预包装金额的非称重商品，折扣金额计算出来后按折扣单价计算数量
     */
    private fun totalAmtCalcNum() {
        if (currentProductModel?.prePackageedAmt != 0L) {
            if (!infoProductModel.isWeighGoods && productAmtCale.discountAmt.toLong() == 0L) {
                changeCount(0.0)
            } else if (!infoProductModel.isWeighGoods) {

                changeCount(currentProductModel!!.prePackageedAmt.toBigDecimal()
                    .divide(productAmtCale.discountAmt,3, BigDecimal.ROUND_HALF_UP).toDouble())
            }
        }
    }

    /**
     * 添加到购物车
     */
    private fun confirmCart() {

        //条码秤自检规则  自助台球不需要此逻辑
        if (!LMAppConfig.isZZTQProject() && SSAppConfig.getLocalConfig().isWeightGoodsNeedConfirmWeight) {
            // When weight confirmation is required, the first submit of an unweighed product opens
            // the count keyboard instead. Submit goes through only after the count tag is set by
            // typing or by the buttons.
            if (infoProductModel.isWeighGoods && !infoProductModel.isUseWeightNum && mBinding.goodsCountTv.tag == null) {
                mBinding.goodsCountTv.performClick()
                return
            }
        }

        // Outside ZZTQ the count must be positive.
        if (!LMAppConfig.isZZTQProject() && buyCount <= 0) {
            getActivity().toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0))
            return
        }

        if (isOutDiscount()) return

        if (!ProductUtils.isItemCanBuy(infoProductModel)) {
            return
        }

        // A non-weighed count below startSellCopies is rejected with the minimum in the message.
        if (!infoProductModel.isWeighGoods && (currentProductModel?.startSellCopies
                ?: 0.0) > buyCount
        ) {
            AppInfoUtils.toast(
                I18nUtils.getString(R.string.gai_shang_pin_zui_di_qi_shou_shu_liang_b) + StringHelp.formatDoubleCount(currentProductModel!!.startSellCopies)
            )
            return
        }

        // A price below 1 unit needs the ProductDiscountZero permission, and the add goes ahead
        // only if the check succeeds.
        if (productAmtCale.discountAmt.toLong() < 1) {
            ActivityManager.getInstance()
                .verifyMenuAction(VerifyAction.ProductDiscountZero) { isSuccess, _, _ ->
                    if (isSuccess) {
                        confirmCount()
                    }
                }
        } else confirmCount()

    }

    /**
     * Reports a discount deeper than allowed and toasts the limit. It applies only when editing is
     * allowed and minPayAmt is positive.
     */
    private fun isOutDiscount(): Boolean {

        val outDiscount: Boolean =
            isCanEditCountPrice && productAmtCale.minPayAmt.toLong() > 0 && productAmtCale.discountAmt.toLong() < productAmtCale.minPayAmt.toLong()
        if (outDiscount) {
            // Without minDiscountStr the message shows the largest allowed discount amount. For
            // example, productAmt 1000 and minPayAmt 800 show 200.
            if (TextUtils.isEmpty(productAmtCale.minDiscountStr)) {
                AppInfoUtils.toast(
                    I18nUtils.getString(R.string.dan_pin_zhe_kou_jin_e_bu_neng_chao_guo) + StringHelp.formatSymbolMoneyFen(
                        productAmtCale.productAmt.toLong() - productAmtCale.minPayAmt.toLong()
                    )
                )
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dan_pin_zhe_kou_bu_neng_di_yu) + productAmtCale.minDiscountStr)
            }

        }
        return outDiscount
    }

    /**
     * Final checks and the write-back. For packages, pckProductList is rebuilt from the current
     * selections.
     */
    private fun confirmCount() {
        //组合商品
        if (infoProductModel.isPackage) {
            if (mCartProductModel.pckProductList != null) {
                mCartProductModel.pckProductList.clear()
            } else {
                mCartProductModel.pckProductList = ArrayList(10)
            }
            infoProductModel.selectSpecItems?.let { map ->
                map.keys.forEach {
                    val spModel = infoProductModel.findSpecModel(it)
                    // Returning from the inline forEach leaves confirmCount at once, so nothing is
                    // written to the cart even if pckProductList is already partly refilled.
                    if (spModel.pckVerityCount && spModel.currentCount < spModel.selectCount) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.tao_can_shu_liang_xuan_ze_you_wu_dqing_jian_cha))
                        return
                    }

                    // Each package line's count is packageNumber times the selected count; for
                    // example, 2 and 3 give 6.
                    map[it]!!.forEach {
                        mCartProductModel.pckProductList.add(
                            CartProductModel(
                                AmtHelps.multiply(it.packageNumber, it.count),
                                it.productModel
                            )
                        )
                    }
                }
            }
        }
        if (currentProductModel == null) {
            getActivity().toast(I18nUtils.getString(R.string.qing_xuan_ze_shang_pin))
            return
        }
        if (currentProductModel!!.isNotSell) {
            getActivity().toast(getString(R.string.product_sell_out))
            return
        }

        if (!ProductUtils.isCanBuy(currentProductModel)) return
        // An unweighed weighed product without a pre-packaged amount goes in with a count of 1.0,
        // and the stock check is skipped.
        val canBuyCount = if (infoProductModel.isWeighGoods
            && infoProductModel.prePackageedAmt <= 0
            && !infoProductModel.isUseWeightNum
        ) {
            //称重商品失败时可直接添加到购物车 canBuyCount固定赋为1
            buyCount = 1.0
            1.0
        } else {
            // When editing, the row's own count is passed as the third argument; a new product
            // passes 0.0.
            if (cartIndex < 0) CartHelps.isCanBuyCount(
                currentProductModel,
                buyCount,
                0.0
            ) else CartHelps.isCanBuyCount(
                currentProductModel,
                buyCount,
                mCartProductModel.count
            )
        }
        // A negative result aborts without a message here.
        if (canBuyCount < 0) {
            return
        }
        if (buyCount > canBuyCount) {
            AppInfoUtils.toast(R.string.inventory_shortage)
            return
        }
        // Prices, spec order and remark are written into infoProductModel before it is handed on.
        updateProductAmt()
        infoProductModel.sortSpecSelect()
        infoProductModel.dishCashierMemo = mSpecRemarkAdapter.getRemark()
        // A coupon launch has cartIndex -1, so prepareData mutated the caller's model in place.
        // Posting the message is enough for the caller to read the edits from that model.
        if (isFromCoupon) {
            infoProductModel.refreshUUID(-1)
            EventBusHelp.post(CouponProductEditCompleteMessage())
        } else if (cartIndex < 0) {
            ShopCartManager.getInstance().addProduct(mCartProductModel)
        } else {//修改商品
            // When editing, the results are copied onto the original cached model, which stays set
            // until onDestroy, and the row is refreshed at cartIndex.
            val model = cacheCartProductModel
            if (model != null) {
                model.count = buyCount
                model.productModel = infoProductModel
                model.pckProductList = mCartProductModel.pckProductList
                ShopCartManager.getInstance().refreshProduct(cartIndex, model)

            }
        }
        finish()
    }

    /**
     * Writes the chosen discount into infoProductModel. A change-price product's discountPrice and
     * memberPrice become the unit price minus totalItemAmt, floored at 0; for example, 1200 minus
     * 200 gives 1000.
     */
    private fun updateProductAmt() {
        infoProductModel.cashierDiscount = StringHelp.getMinDiscount(productAmtCale.discountPctStr)
        if (infoProductModel.isChangePriceProduct) {//改价商品会对商品的总金额进行处理
            val subPrice = productAmtCale.discountAmt.toLong() - infoProductModel.totalItemAmt
            infoProductModel.discountPrice = if (subPrice < 0) 0 else subPrice
            infoProductModel.memberPrice = if (subPrice < 0) 0 else subPrice

        }
        infoProductModel.cashierDisAmt = productAmtCale.discountAmt.toLong()
        infoProductModel.updateGoodsExtraDisPrice()
        // A nonzero manual discount on an editable product replaces the promotion.
        if (isCanEditCountPrice && productAmtCale.disAmt != 0L) {
            infoProductModel.promotionModel = null
        }
        mCartProductModel.count = buyCount
        Log.d(
            TAG,
            "PromotionId=${infoProductModel.promotionId} GoodsPromotionWay=${infoProductModel.goodsPromotionWay}"
        )
        Log.d(
            TAG,
            "${I18nUtils.getString(R.string.shang_pin_zong_yuan_jia_b)}${infoProductModel.extraProductPrice}${I18nUtils.getString(R.string.zhe_kou_hou_jia_ge_b)}${infoProductModel.extraProductDisPrice}${I18nUtils.getString(R.string.dan_pin_b)}${infoProductModel.cashierDisAmt}${I18nUtils.getString(R.string.zhe_kou_bi_li_b)}${infoProductModel.cashierDiscount}% goodsExtraPrice：${infoProductModel.goodsExtraPrice} goodsExtraDisPrice：${infoProductModel.goodsExtraDisPrice}"
        )
    }

    /**
     * Sends the edited child back with its spec and item indices so the parent instance can find
     * the slot, then closes.
     */
    private fun confirmSubProduct() {
        val specIndex = intent.getIntExtra(KEY_PARAMS_SPEC_INDEX, -1)
        val specItemIndex = intent.getIntExtra(KEY_PARAMS_SPEC_ITEM_INDEX, -1)
        //子商品修改
        EventBusHelp.post(
            ProductSubInfoCompleteMessage(
                specIndex,
                specItemIndex,
                infoProductModel
            )
        )
        finish()
    }

    /**
     * A sub-product instance ignores ProductSubInfoCompleteMessage, which is how the parent
     * instance below it is the only one that applies the edit.
     */
    override fun onEventMainThread(message: BaseMessage?) {
        if (message == null) return
        when {
            !isEditSubProduct && message is ProductSubInfoCompleteMessage -> {//一个是普通商品的 另一个是查下设，进入两个都可以查，所以都要接到消息
                onSubProductEditSuccess(message)
            }
            // Any open instance handles FindProductMessage.
            message is FindProductMessage -> {
                onFindProSuccess(message)
            }
        }
    }

    /**
     * 查下设商品的后续操作信息
     *
     */
    private fun onFindProSuccess(message: FindProductMessage) {
        val spec = infoProductModel.specList?.firstOrNull {
            it.specId == message.specId
        } ?: return
        //添加的商品是否是购物车已存在的商品
        message.newProductModel.let { productModel ->

            spec.specItemList.forEach {
                if (it.specDetailId == productModel.goodsId) {
                    ActivityManager.getInstance().currentActivity.toast(I18nUtils.getString(R.string.bu_neng_geng_huan_wei_yi_you_de_shang_pin))
                    return
                }
            }
        }

        // The message's specDetailId must match an item of the spec, otherwise nothing changes.
        val originSpecItemModel = spec.specItemList.firstOrNull {
            it.specDetailId == message.specDetailId
        } ?: return

        val recordedSpecDetailId = originSpecItemModel.specDetailId

        //更新当前商品
        originSpecItemModel.run {
            // The first original id is kept only on the first swap, so later swaps still remember
            // it.
            if (changedSpecDetailId <= 0) {
                //存储原始的specDetailId
                changedSpecDetailId = recordedSpecDetailId
            }
            // The item takes the new product's goodsId as its id, with package number 1 and no
            // extra package price.
            specDetailId = message.newProductModel.goodsId
            packageNumber = 1.0
            pkgGoodsExtraPrice = 0
            loadPkgProductModel(message.newProductModel)
            productModel = message.newProductModel

        }

        //改变规格项下的所选子商品
        if (!infoProductModel.selectSpecItems.isNullOrEmpty()
            && infoProductModel.selectSpecItems.containsKey(spec.specId)
        ) {
            // In the selected list, the entry holding either the item's previous id or its first
            // original id is replaced at the same index. The loop then breaks, so removing and
            // inserting cannot shift an index still being visited.
            val selectedItems = infoProductModel.selectSpecItems[spec.specId] as? MutableList
            selectedItems?.let {
                if (it.isNotEmpty()) {
                    for (i in 0 until it.size) {
                        val itemModel = it[i]
                        if (itemModel.specDetailId == recordedSpecDetailId || itemModel.specDetailId == originSpecItemModel.changedSpecDetailId) {
                            it.remove(itemModel)
                            it.add(i, originSpecItemModel)
                            break
                        }
                    }
                }
            }
        }
        // isSelectType is false, so the listener only recomputes totals and texts and leaves the
        // child selection as it is.
        mSpecAdapter.notifyItemChanged(infoProductModel.specList.indexOf(spec))
        //同步调用 子商品变动 可能会导致价格变化等
        mOnProductSpecListener.onSpecCountChange(
            infoProductModel,
            spec,
            originSpecItemModel,
            false
        )
    }

    /**
     * 子商品修改完成后的事件
     */
    private fun onSubProductEditSuccess(message: ProductSubInfoCompleteMessage) {
        val productSpecModel = infoProductModel.specList.getOrNull(
            message.specIndex
        ) ?: return
        // copyNewItemModel keeps the template in specItemList untouched, and the copy gets the
        // edited product, its price and name, and a count of 1.
        var specItemModel =
            productSpecModel.specItemList.getOrNull(message.specItemIndex)?.copyNewItemModel()
                ?: return
        message.productModel.refreshUUID(-1)//此时修改商品 直接刷新UUID
        //修改当前信息
        specItemModel.run {
            productModel = message.productModel
            price = message.productModel.goodsSpecsPrice
            detailDesc = message.productModel.goodsNameMainLanguage
            count = 1.0

        }

        // Creates an empty selection list for the spec if none exists yet.
        val selectItems = infoProductModel.selectSpecItems.getOrPut(
            productSpecModel.specId, defaultValue = {
                mutableListOf()
            }
        ) as MutableList
        // Equality follows SpecItemModel.equals. A new item is put at the head; if an equal item
        // is already there and isCanSelect is true, its count grows and that entry is used from
        // then on; otherwise the list is left as it was.
        if (!selectItems.contains(specItemModel)) {
            selectItems.add(0, specItemModel)//添加同样的商品头插
        } else {
            if (specItemModel.isCanSelect) {//同一款商品进行叠加计算 比如同一款商品不可排序的情况
                selectItems.firstOrNull {
                    it == specItemModel
                }?.let {
                    it.count += specItemModel.count
                    specItemModel = it
                }
            }
        }
        // Adjusts the spec's counts, redraws that row, and then runs the spec-change listener as a
        // single-select change.
        ProductUtils.specItemCountUpdate(productSpecModel, selectItems, specItemModel)
        mSpecAdapter.notifyItemChanged(message.specIndex)
        //同步调用 子商品变动 可能会导致价格变化等
        mOnProductSpecListener.onSpecCountChange(
            infoProductModel,
            productSpecModel,
            specItemModel,
            true
        )

    }

    /**
     * Clears only the cache this instance read. The edit path reads cacheCartProductModel in
     * confirmCount before finish, so clearing it here does not race that read.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isEditSubProduct) cacheSubCartProductModel = null
        else cacheCartProductModel = null
    }

    companion object {
        private const val KEY_PARAMS_IS_SUB_PRODUCT = "key_params_is_sub_product"
        @JvmField
        var isShowProductInfo = false
        private const val KEY_PARAMS_CART_INDEX = "key_params_cart_index"
        private const val KEY_PARAMS_FROM_SCAN = "key_params_from_scan"
        private const val KEY_PARAMS_FROM_COUPON = "key_params_from_coupon"
        private const val KEY_PARAMS_SPEC_INDEX = "key_params_spec_index"
        private const val KEY_PARAMS_SPEC_ITEM_INDEX = "key_params_spec_item_index"

        /**
         * The model passes through these fields rather than the Intent, so the screen works on the
         * caller's object or a copy of it. Keeping two fields lets a sub-product instance open on
         * top of a main instance.
         */
        private var cacheCartProductModel: CartProductModel? = null
        private var cacheSubCartProductModel: CartProductModel? = null

        /**
         * Launches for a normal product, not as a sub-product, with no spec or item indices.
         */
        fun toThere(cartIndex: Int, cartProductModel: CartProductModel, fromScan: Boolean) {
            toThere(cartIndex, cartProductModel, fromScan, false, -1, -1)
        }

        @JvmOverloads
        fun toThere(
            cartIndex: Int,
            cartProductModel: CartProductModel,
            fromScan: Boolean,
            isSubProduct: Boolean,
            subSpecIndex: Int,
            subSpecItemIndex: Int,
        ) {
            if (isSubProduct) {
                cacheSubCartProductModel = cartProductModel
            } else {
                cacheCartProductModel = cartProductModel
            }

            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK.
            CustomApplicaiton.applicaiton.startActivity(
                Intent(
                    CustomApplicaiton.applicaiton,
                    ProductInfoActivity::class.java
                )
                    .putExtra(KEY_PARAMS_CART_INDEX, cartIndex)
                    .putExtra(KEY_PARAMS_FROM_SCAN, fromScan)
                    .putExtra(KEY_PARAMS_IS_SUB_PRODUCT, isSubProduct)
                    .putExtra(KEY_PARAMS_SPEC_INDEX, subSpecIndex)
                    .putExtra(KEY_PARAMS_SPEC_ITEM_INDEX, subSpecItemIndex)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        /**
         * 优惠券的商品
         */
        fun toThereByCoupon(cartProductModel: CartProductModel) {
            // No cart index is put, so cartIndex is -1 and prepareData edits this model in place.
            cacheCartProductModel = cartProductModel
            CustomApplicaiton.applicaiton.startActivity(
                Intent(
                    CustomApplicaiton.applicaiton,
                    ProductInfoActivity::class.java
                )
                    .putExtra(KEY_PARAMS_FROM_COUPON, true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
