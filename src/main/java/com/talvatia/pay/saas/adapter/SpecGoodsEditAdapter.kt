/*
 * A RecyclerView adapter that edits a product's list of specs (SpecGoodsInfo entries), one card
 * per spec. Only the row whose index equals currnetExpandIndex shows its edit area; the others
 * show just a header. setList stores the entries, and initViewHolder binds each row's model, the
 * first entry as the main spec, and the row index, then calls update(). update() copies model
 * fields into the views and re-attaches the listeners. Edits flow back into the same model objects
 * through text watchers, checkbox toggles and the dismiss callbacks of one shared custom keyboard
 * dialog. Actions the host must perform, such as delete, scan, barcode generation and unit choice,
 * go to ActionListener with the row index.
 */
package com.talvatia.pay.saas.adapter

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.databinding.ItemSpecGoodsEditBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.ProductUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import java.math.BigDecimal
import com.talvatia.pay.saas.constants.MenuId

/**
 * isEdit, canEdit and viewOnly decide how much of an expanded row stays editable. With isEdit true
 * and canEdit false, barcode generation and scanning are hidden. With canEdit false, existing
 * goods (goodsId > 0) cannot be renamed or deleted. viewOnly disables the whole row.
 * productTypeCheckSet is handed unchanged to each row's printer settings view.
 */
class SpecGoodsEditAdapter(
    c: Context,
    var isEdit: Boolean,
    var productTypeCheckSet: List<ProductTypeModel>,
    var canEdit: Boolean = true,
    var viewOnly: Boolean = false,
) : BaseRecyclerAdapter(c) {

    /**
     * Index of the single expanded row. It starts at 0, so the first spec opens by default. A
     * header tap changes it and triggers a full redraw, which collapses the previously open row.
     */
    var currnetExpandIndex: Int = 0
    /**
     * Host callbacks. Rows read this field when a click happens, except attAndFeedingView, which
     * copies it once in initView.
     */
    var listener: ActionListener? = null
    /**
     * Row that should get keyboard focus on its next expanded bind; -1 means none. update() resets
     * it to -1 before showing the input, so the focus request fires only once.
     */
    var pendingFocusPosition: Int = -1

    /**
     * The same list reference is handed to setModels, and the rows write edits straight into these
     * entries rather than into copies.
     */
    private var mList: List<SpecGoodsInfo>? = null

    /**
     * When true, stock is held only by the first spec. Other rows then show a stock conversion
     * ratio instead of their own editable count.
     */
    private var isShareStock: Boolean = false

    /**
     * Re-marks every entry before the redraw. With shared stock on, index 0 gets "1" and every
     * other entry gets "0"; with it off, all entries get "0". For example, three specs with
     * sharing on end up as "1", "0", "0". The full redraw is needed because update() also reads
     * isShareStock to lock counts and show the conversion row.
     */
    fun setShareStock(shareStock: Boolean) {
        isShareStock = shareStock
        mList?.forEachIndexed { index, info ->
            if(isShareStock){
                info.isMainSpecGoods = if (index == 0) "1" else "0"
            }else{
                info.isMainSpecGoods = "0"
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Each of these flags is computed by its initializer on first read and then cached for the
     * adapter's lifetime, so a permission change is not seen until a new adapter is built.
     */
    val isShowShopCostPrice: Boolean by lazy(ShopCostPricePermissionProvider)

    val isShowStoreCostPrice: Boolean by lazy(StoreCostPricePermissionProvider)

    val isProductUpPer: Boolean by lazy(ProductUpPermissionProvider)

    var mUserModel: UserModel? = null

    /**
     * One dialog is shared by every row and built on first use from the context passed through
     * AppUtils.unwrap. The touch handler dismisses it when it is already showing instead of
     * opening a second one.
     */
    val keyBoardDialog: KeyBoardDialog by lazy{ KeyBoardDialog(AppUtils.unwrap(mContext)) }

    init {
        // The user model is read once at construction. Money unit labels, the supply flag, shop
        // id, batch flag and store flag all come from this snapshot.
        mUserModel = LoginCtrl.getInstance().userModel
    }

    override fun getModels(): List<*>? {
        return mList;
    }

    /**
     * The list is not copied, so the caller sees every edit the rows make. A full redraw follows
     * because any row may have changed.
     */
    fun setList(itemList: List<SpecGoodsInfo>?) {
        this.mList = itemList
        setModels(this.mList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound and initViewHolder is never reached
        // with a null list.
        return mList?.size ?: 0
    }

    override fun getItem(position: Int): SpecGoodsInfo? {
        // Returns null only when no list is set; an out-of-range position throws from List.get.
        return mList?.get(position)
    }

    override fun getRootViewLayoutId(itemType: Int): Int {
        // Every spec uses the same layout, whatever the item type.
        return R.layout.item_spec_goods_edit
    }

    override fun newViewHolder(rootView: View?, itemType: Int): MyViewHolder? {
        return SpecGoodsHoder(rootView)
    }

    /**
     * mainSpecModel is always entry 0, so every row can read the main spec's stock unit. Because
     * update() runs on every bind, a recycled holder fully re-applies visibility, enabled state
     * and listeners for its new position.
     */
    override fun initViewHolder(holder: MyViewHolder?, position: Int, item: Any?) {
        val hoder = holder as SpecGoodsHoder
        hoder.itemModel = mList?.get(position)
        hoder.mainSpecModel = mList?.get(0)
        hoder.index = position
        holder.update()
    }


    /**
     * initView runs once per created view and wires click handlers that read itemModel and index
     * when the event happens, so they follow the holder across rebinds. update runs on every bind.
     */
    inner class SpecGoodsHoder(itemView: View?) : MyViewHolder(itemView) {

        /**
         * Null until initView binds the row layout; all view access goes through binding?.run.
         */
        var binding: ItemSpecGoodsEditBinding? = null
        var index: Int = 0

        /**
         * The entry bound to this row; edits made in the row are written into this object.
         */
        var itemModel: SpecGoodsInfo? = null

        /**
         * Always the list's first entry; supplies the stock unit shown beside the conversion
         * ratio.
         */
        var mainSpecModel: SpecGoodsInfo? = null

        /**
         * Also sets the money unit labels and shows or hides the cost price groups, which depend
         * only on user data and permissions. These never change per row, so they are set once
         * here.
         */
        override fun initView() {
            binding = ItemSpecGoodsEditBinding.bind(itemView)
            binding?.run {
                specPriceUnintTv.text = mUserModel?.moneyUint
                specLinePriceUnintTv.text = mUserModel?.moneyUint
                specVipPriceUnintTv.text = mUserModel?.moneyUint
                jhPriceUnintTv.text = mUserModel?.moneyUint
                storePriceUnintTv.text = mUserModel?.moneyUint
                // The whole row acts as the toggle, so the checkbox state is flipped by hand and
                // then read back. A weighed spec shows the PLU field in place of the "add copies
                // per tap" field.
                weightLl.setOnClickListener {
                    weightCb?.let { cb->
                        cb.isChecked = !cb.isChecked
                    }
                    val isChecked = weightCb?.isChecked == true

                    if (isChecked) {
                        itemModel?.isWeighGoods = "1"
                        pluET.visibility = View.VISIBLE
                        pluTv.visibility = View.VISIBLE
                        specIncreaseSellCopiesEt.visibility = View.GONE
                        specIncreaseSellCopiesTitleTv.visibility = View.GONE

                        // 检查商品条码，生成PLU码
                        val barcode = specBarcodeEt.text.toString()
                        // With no barcode yet, this simulates a tap on the 7-digit generation
                        // button. That button does something only after update() has attached its
                        // click listener in the expanded state.
                        if (TextUtils.isEmpty(barcode)) {
                            // 没有商品条码，生成条码
                            geneBarcode7Tv.performClick()
                        } else {
                            // 有商品条码，生成PLU码
                            if (TextUtils.isEmpty(pluET.text.toString()) && barcode.length > 3) {
                                // The PLU is filled only when it is empty and the barcode has at
                                // least four characters. It takes the last four characters; for
                                // example, barcode 6901234567892 gives PLU 7892.
                                pluET.setText(barcode.substring(barcode.length - 4))
                            }
                        }
                    } else {
                        itemModel?.isWeighGoods = "0"
                        pluET.visibility = View.GONE
                        pluTv.visibility = View.GONE
                        specIncreaseSellCopiesEt.visibility = View.VISIBLE
                        specIncreaseSellCopiesTitleTv.visibility = View.VISIBLE
                    }
                }
                if (isShowShopCostPrice) {
                    jhPriceGp.visibility = View.VISIBLE
                } else {
                    jhPriceGp.visibility = View.GONE
                }

                if (isShowStoreCostPrice) {
                    storePriceGp.visibility = View.VISIBLE
                } else {
                    storePriceGp.visibility = View.GONE
                }

                // The supply flag wins over both permission checks and hides both cost price
                // groups.
                if (mUserModel?.isSupply2 == true) {
                    jhPriceGp.visibility = View.GONE
                    storePriceGp.visibility = View.GONE
                }

                // The picture view reports loads to a listener that holds both the adapter and
                // this holder, so results can reach this row's model.
                picView.setLoadListener(
                    SpecGoodsPicUploadListener(this@SpecGoodsEditAdapter, this@SpecGoodsHoder)
                )

                // Opens a text input dialog prefilled with the current spec parameters;
                // FormulaSpecTextHandler receives the result for this holder.
                specParamsLl.setOnClickListener {
                    if(ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener
                    }
                    DialogUtil.showInputStrDialog(mContext,specParamsTv.text.toString(),
                        FyRes.getString(R.string.addproduct_spec_params_hint),50,
                        FyRes.getString(R.string.qing_shu_ru_gui_ge_can_shu),InputType.TYPE_CLASS_TEXT,
                        FormulaSpecTextHandler(this@SpecGoodsHoder))
                }
                // Tapping the open row does nothing while its edit area is visible; if that area
                // is hidden, a redraw shows it. Tapping another row moves the expanded index and
                // redraws everything. For example, with row 0 open, tapping row 2 sets
                // currnetExpandIndex to 2, and the redraw collapses row 0.
                topLl.setOnClickListener {
                    if(ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener
                    }
                    if(currnetExpandIndex == index){
                        if(specEditRealView.visibility == View.VISIBLE){
                            return@setOnClickListener
                        }
                        notifyDataSetChanged()
                    }else{
                        currnetExpandIndex = index
                        notifyDataSetChanged()
                    }

                }

                // The checkbox is toggled by hand from the row tap. The model stores "01" for
                // shown and "00" for hidden; the cashier toggle below uses the same codes.
                xcxShowLl.setOnClickListener {
                    xcxShowCp?.let {
                        it.isChecked = !it.isChecked
                    }

                    if(binding?.xcxShowCp?.isChecked == true){
                        itemModel?.isShow = "01"
                    }else{
                        itemModel?.isShow = "00"
                    }
                }

                cashierShowLl.setOnClickListener {
                    cashierShowCp?.let {
                        it.isChecked = !it.isChecked
                    }

                    if(binding?.cashierShowCp?.isChecked == true){
                        itemModel?.isShowCashier = "01"
                    }else{
                        itemModel?.isShowCashier = "00"
                    }
                }

                deleteIv.setOnClickListener {
                    if(ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener }
                    // Only the index is passed; removing the entry and refreshing the list are
                    // left to the host.
                    listener?.deleteSpecGoods(index)
                }

                scanCodeIv.setOnClickListener {
                    if(ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener
                    }
                    // The scanned result is expected back through the host, keyed by this index.
                    listener?.scanCode(index)
                }

                specUnitTv.setOnClickListener {
                    if(ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener
                    }
                    // The last argument false marks this as the stock unit choice; the purchase
                    // unit picker in update() passes true.
                    listener?.selectUnit(index,weightCb.isChecked==true,false)
                }
                // This copies the adapter's listener at view creation, so the listener must be set
                // before rows are first created for this view to receive it.
                attAndFeedingView.listener = listener
            }

        }

        /**
         * Collapsed rows only hide the edit area. Expanded rows re-apply every visibility and
         * enabled state, because a recycled view may carry the state of another spec.
         */
        fun update() {
            XLog.d("spec SpecGoodsHoder update")
            binding?.run {
                // The default title numbers specs from 1, for example "spec 3" for index 2. A
                // non-empty specName replaces it.
                specContentTv.text = I18nUtils.getString(R.string.gui_ge_yis, index + 1)
                specStockConverGp.visibility = View.GONE

                if(!TextUtils.isEmpty(itemModel?.specName)){
                    specContentTv.text = itemModel?.specName
                }
                if(!TextUtils.isEmpty(itemModel?.formulaSpec)){
                    specParamsTv.text = itemModel?.formulaSpec
                }

                // Only one row passes this test at a time, so only the expanded row pays for
                // listener wiring and field filling.
                if (index == currnetExpandIndex) {
                    specEditRealView.visibility = View.VISIBLE
                    if(mUserModel?.isSupply2 == true){
                        specParamsLl.visibility = View.GONE
                        specCountTitleTv.visibility = View.GONE
                        specCountEt.visibility = View.GONE
                        purchaseUnitSelcetTv.visibility = View.GONE
                        purchaseUnitTx.visibility = View.GONE
                        purchaseCoGp.visibility = View.GONE
                    }
                    weightLl.visibility = View.VISIBLE
                    // Weighing is allowed only for a weight stock unit. Any other unit forces
                    // isWeighGoods to "0" in the model at bind time, so changing the unit clears
                    // the weighing flag.
                    if (ProductUtils.isWeightUnit(itemModel?.stockUnit)) {
                        weightLl.isEnabled = true
                    } else {
                        weightLl.isEnabled = false
                        itemModel?.isWeighGoods = "0"
                    }

                    // Non-main rows are always deletable and never main. With shared stock they
                    // show the conversion ratio and their count is locked, because stock lives on
                    // row 0. Row 0 with shared stock is marked "1", shows its label, and can be
                    // deleted only when it is the sole spec.
                    if (0 != index) {
                        mainSpecLabelTv.visibility = View.GONE
                        deleteIv.visibility = View.VISIBLE
                        if (isShareStock) {
                            specStockConverGp.visibility = View.VISIBLE
                            specCountEt.isEnabled = false
                        } else {
                            specCountEt.isEnabled = true
                        }
                        itemModel?.isMainSpecGoods =
                            "0"
                    } else {
                        specCountEt.isEnabled = true
                        if (isShareStock) {
                            if (mList?.size == 1) {
                                deleteIv.visibility = View.VISIBLE
                            } else {
                                deleteIv.visibility = View.INVISIBLE
                            }
                            mainSpecLabelTv.visibility = View.VISIBLE
                            itemModel?.isMainSpecGoods =
                                "1"
                        } else {
                            deleteIv.visibility = View.VISIBLE
                            mainSpecLabelTv.visibility = View.GONE
                            itemModel?.isMainSpecGoods =
                                "0"
                        }
                    }

                    specUnitTv.visibility = View.VISIBLE
                    specUnitTitleTv.visibility = View.VISIBLE

                    // These numeric fields take input from the custom keyboard dialog through
                    // onTouchListener rather than from the system keyboard.
                    specVipPointEt.setOnTouchListener(onTouchListener)
                    specPriceEt.setOnTouchListener(onTouchListener)
                    specVipPriceEt.setOnTouchListener(onTouchListener)
                    jhPriceEt.setOnTouchListener(onTouchListener)
                    storePriceEt.setOnTouchListener(onTouchListener)
                    purchaseCountEt.setOnTouchListener(onTouchListener)
                    purchaseConvertCountEt.setOnTouchListener(onTouchListener)
                    pluET.setOnTouchListener(onTouchListener)
                    specLinePriceEt.setOnTouchListener(onTouchListener)
                    specLimitCopiesEt.setOnTouchListener(onTouchListener)
                    specStartSellCopiesEt.setOnTouchListener(onTouchListener)
                    specIncreaseSellCopiesEt.setOnTouchListener(onTouchListener)
                    specUnitExchangeValueEt.setOnTouchListener(onTouchListener)
                    specCountEt.setOnTouchListener(onTouchListener)

                    // If the user model says the store is not shown, the count field is locked
                    // even when the rules above enabled it.
                    if (specCountEt.isEnabled && mUserModel?.isShowStore == false) {
                        specCountEt.isEnabled = false
                    }

                    // While editing existing goods without edit rights, the barcode cannot be
                    // generated or scanned, and an empty barcode shows "--".
                    if (isEdit && !canEdit) {
                        specBarcodeEt.hint = "--"
                        geneBarcodeTv.visibility = View.INVISIBLE
                        geneBarcode7Tv.visibility = View.INVISIBLE
                        scanCodeIv.visibility = View.INVISIBLE
                    }

                    //商品上下架展示
                    if (!TextUtils.isEmpty(mUserModel?.shopId)) {
                        cashierShowLl.visibility = View.VISIBLE
                        xcxShowLl.visibility = View.VISIBLE
                    }
                    // With batches on ("1"), only the count title is hidden; the update below can
                    // also hide the count field for the supply flag.
                    if (mUserModel?.isOpenBatch == "1") {
                        specCountTitleTv.visibility = View.GONE
                    } else {
                        specCountTitleTv.visibility = View.VISIBLE
                    }

                    if(mUserModel?.isSupply2 == true){
                        specCountTitleTv.visibility = View.GONE
                        specCountEt.visibility = View.GONE
                    }

                    // The holder keeps the same watcher instances and stores each one in the
                    // view's tag. Removing it first stops a rebind from attaching the same watcher
                    // twice, which would make it fire twice per edit. A tag holding another type
                    // fails the cast and is only logged.
                    try {
                        if (null != specNameEt.tag) {
                            specNameEt.removeTextChangedListener(specNameEt.tag as OnTextChangeListener)
                        }
                        if (null != specBarcodeEt.tag) {
                            specBarcodeEt.removeTextChangedListener(specBarcodeEt.tag as OnTextChangeListener)
                        }
                        if (null != pluET.tag) {
                            pluET.removeTextChangedListener(pluET.tag as OnTextChangeListener)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    specNameEt.setOnEditorActionListener(onEditorActionListener);
                    specBarcodeEt.setOnEditorActionListener(onEditorActionListener);

                    // The watchers are attached before the setText calls below, so those
                    // programmatic writes also pass through them.
                    specNameEt.addTextChangedListener(onTextChangeListener)
                    specNameEt.tag = onTextChangeListener
                    specBarcodeEt.addTextChangedListener(barCodetextChangeListener)
                    pluET.addTextChangedListener(pluCodetextChangeListener)
                    specBarcodeEt.tag = barCodetextChangeListener
                    pluET.tag = pluCodetextChangeListener
                    // post defers showing the keyboard until the field is laid out;
                    // pendingFocusPosition is cleared first so a later rebind does not reopen it.
                    if (pendingFocusPosition == index) {
                        pendingFocusPosition = -1
                        specNameEt.post {
                            KeyboardUtils.showInput(
                                specNameEt,
                                AppUtils.unwrap(mContext)
                            )
                        }
                    }
                    // The two buttons ask the host for a barcode for this row, passing 13 or 7 as
                    // num.
                    geneBarcodeTv.setOnClickListener {
                        if(ClickUtils.isFastDoubleClick()){
                            return@setOnClickListener
                        }
                        listener?.generateBarCode(index, 13)
                    }
                    geneBarcode7Tv.setOnClickListener {
                        if(ClickUtils.isFastDoubleClick()){
                            return@setOnClickListener
                        }
                        listener?.generateBarCode(index, 7)
                    }

                    purchaseUnitSelcetTv.setOnClickListener {
                        if(ClickUtils.isFastDoubleClick()){
                            return@setOnClickListener
                        }
                        // true marks this as the purchase unit choice; it shares the host callback
                        // with the stock unit picker.
                        listener?.selectUnit(index,false,true)
                    }

                    // The conversion label always uses the main spec's stock unit, so every row's
                    // ratio is shown relative to row 0.
                    mainSpecModel?.let {
                        mainSpecUnitExchangeTv.text = StringHelp.getUnitName(it.stockUnit)
                    }

                    attAndFeedingView.setSpecProductData(itemModel, index)

                    // The model is dereferenced with !!, so every list entry must be non-null by
                    // the time a row expands.
                    printerSetView.setData(itemModel!!,index,productTypeCheckSet,index!=currnetExpandIndex)
                    itemModel?.run {
                        weightCb.isChecked = "1" == isWeighGoods
                        if (weightCb.isChecked) {
                            pluET.visibility = View.VISIBLE
                            pluTv.visibility = View.VISIBLE
                            specIncreaseSellCopiesEt.visibility = View.GONE
                            specIncreaseSellCopiesTitleTv.visibility = View.GONE
                        } else {
                            pluET.visibility = View.GONE
                            pluTv.visibility = View.GONE
                            specIncreaseSellCopiesEt.visibility = View.VISIBLE
                            specIncreaseSellCopiesTitleTv.visibility = View.VISIBLE
                        }
                        // The weighing checkbox and PLU visibility are recomputed from the model,
                        // because the row-click handler changes them only while the user
                        // interacts.
                        pluET.setText(goodsPluCode)
                        //条码
                        specBarcodeEt.setText(barCode)
                        //会员积分
                        specVipPointEt.setText(cashierMemberPoints.toString())

                        //价格
                        val goodsAmt = getShowDiscontPrice()
                        if (null != goodsAmt) {
                            specPriceEt.setText(StringHelp.formatMoneyFen(goodsAmt))
                        } else {
                            specPriceEt.setText("")
                        }

                        val costPamt = purchasePrice
                        if (null != costPamt) {
                            // Purchase and store cost prices are divided by 100 through AmtHelps
                            // and shown with toPlainString, so no exponent notation appears.
                            jhPriceEt.setText(
                                AmtHelps.getConverAmtByDevide(costPamt, BigDecimal("100")).toPlainString()
                            )
                        } else {
                            jhPriceEt.setText("")
                        }

                        val costPrice = costPrice
                        if (null != costPrice) {
                            storePriceEt.setText(
                                AmtHelps.getConverAmtByDevide(costPrice, BigDecimal("100")).toPlainString()
                            )
                        } else {
                            storePriceEt.setText("")
                        }

                        //线上价格
                        val price = price
                        if (null != price) {
                            specLinePriceEt.setText(StringHelp.formatMoneyFen(price))
                        } else {
                            specLinePriceEt.setText("")
                        }
                        picView.updateImg(goodsLogo)
                        //会员价格
                        val showVipPrice = getShowVipPrice()
                        if (null != showVipPrice) {
                            specVipPriceEt.setText(StringHelp.formatMoneyFen(showVipPrice))
                        } else {
                            specVipPriceEt.setText("")
                        }
                        //会员积分
                        val showVipPoint = getShowVipPoint()
                        if (null != showVipPoint) {
                            specVipPointEt.setText(showVipPoint.toString())
                        } else {
                            specVipPointEt.setText("")
                        }
                        cashierShowCp?.let {
                            it.isChecked = isShowCashier_2()
                        }
                        xcxShowCp?.let {
                            it.isChecked = isShowInXCX()
                        }
                        // With shared stock, a non-main row's count is reset to 0.0 in the model
                        // itself, not only in the field, and the field is locked; the line below
                        // then writes that 0.
                        if (index > 0 && isShareStock) {
                            if (mainSpecModel != null) {
                                goodsCount = 0.0
                                specCountEt.setText(StringHelp.formatDoubleCount(goodsCount))
                                specCountEt.isEnabled = false
                            }
                        }

                        //数量
                        specCountEt.setText(StringHelp.formatDoubleCount(goodsCount))
                        //名称
                        specNameEt.setText(specName)
                        //商品限购
                        specLimitCopiesEt.setText(limitedCopies.toString())
                        //商品起售
                        specStartSellCopiesEt.setText(startSellCopies.toString())
                        //点击加 几份
                        specIncreaseSellCopiesEt.setText(addSaleNum.toString())
                        val stockUnitStr = StringHelp.getUnitName(stockUnit)
                        specUnitTv.setText(stockUnitStr)

                        goodsUnitTv.setText(stockUnitStr)
                        // The label shows one stock unit followed by the ratio field; with unit
                        // name kg it reads "1kg=" before specStockConvert.
                        specExchangeUnitTv.setText("1$stockUnitStr=")
                        specUnitExchangeValueEt.setText(
                            StringHelp.formatDoubleCount(
                                specStockConvert
                            )
                        )

                        // The purchase conversion appears only without shared stock.
                        // isNeedSetValue ends true in two cases: the purchase unit name is empty
                        // (group already hidden) or the convert field exists (group stays
                        // visible). When no conversion object exists, it stays false and the group
                        // is hidden below.
                        var isNeedSetValue = false
                        if (!isShareStock) {
                            val dataG = goodsUnitConversion
                            if (null != dataG) {
                                val goodsUnitStr = StringHelp.getUnitName(dataG.purchaseUnit)
                                if (TextUtils.isEmpty(goodsUnitStr)) {
                                    purchaseUnitSelcetTv.setText("")
                                    purchaseCoGp.visibility = View.GONE
                                    isNeedSetValue = true
                                } else {
                                    purchaseUnitTv.setText("$goodsUnitStr=")

                                    purchaseUnitSelcetTv.setText(goodsUnitStr)
                                    goodsUnitTv.setText(stockUnitStr)

                                    purchaseCoGp.visibility = View.VISIBLE
                                    purchaseCountEt.setText(
                                        StringHelp.formatDoubleCount(
                                            dataG.purchaseCount
                                        )
                                    )
                                    if (null != purchaseConvertCountEt) {
                                        purchaseConvertCountEt.setText(
                                            StringHelp.formatDoubleCount(
                                                dataG.purchaseConvertCount
                                            )
                                        )
                                        isNeedSetValue = true
                                    }
                                }
                            }
                            if (!isNeedSetValue) {
                                purchaseCoGp.visibility = View.GONE
                            }
                            purchaseUnitSelcetTv.visibility = View.VISIBLE
                            purchaseUnitTx.visibility = View.VISIBLE
                        } else {
                            purchaseUnitSelcetTv.visibility = View.GONE
                            purchaseUnitTx.visibility = View.GONE
                            purchaseCoGp.visibility = View.GONE
                        }

                        // The supply flag hides all purchase unit controls, whichever branch ran
                        // above.
                        if(mUserModel?.isSupply2 == true){
                            purchaseUnitSelcetTv.visibility = View.GONE
                            purchaseUnitTx.visibility = View.GONE
                            purchaseCoGp.visibility = View.GONE
                        }
                    }

                    // These controls are re-enabled on every bind, because a recycled view may
                    // still be disabled from another spec. The permission checks below then
                    // disable them again where needed.
                    linePriceGp.visibility = View.VISIBLE
                    specNameEt.isEnabled = true
                    specLinePriceEt.isEnabled = true
                    specPriceEt.isEnabled = true
                    specVipPointEt.isEnabled = true
                    specVipPriceEt.isEnabled = true
                    cashierShowLl.isEnabled = true
                    xcxShowLl.isEnabled = true
                    // Only goods that already exist (goodsId > 0) are locked; new specs stay
                    // editable whatever canEdit says.
                    if (itemModel?.goodsId != null && itemModel?.goodsId!! > 0 && !canEdit) {
                        specNameEt.isEnabled = false
                        deleteIv.visibility = View.INVISIBLE
                        topLl.isEnabled = true
                    }
                    //权限控制
                    if (itemModel?.goodsId != null && itemModel?.goodsId!! > 0 &&
                        (!AppPermissionHelps.actionCheckPermission(MenuId.FUNC_PRODUCT_CHANGE_PRICE_MANAGER_ID)
                                || !AppPermissionHelps.hasVerityAction(VerifyAction.PRODUCT_EDIT_PRICE))) {
                        specLinePriceEt.isEnabled = false
                        specPriceEt.isEnabled = false
                        specVipPointEt.isEnabled = false
                        specVipPriceEt.isEnabled = false
                    }

                    // Without the product up/down permission, existing goods cannot change the
                    // cashier or mini-program visibility toggles.
                    if (itemModel?.goodsId != null && itemModel?.goodsId!! > 0 && !isProductUpPer) {
                        cashierShowLl.isEnabled = false
                        xcxShowLl.isEnabled = false
                    }

                    //仅查看时禁用编辑
                    if (viewOnly) {
                        specNameEt.isEnabled = false
                        deleteIv.visibility = View.INVISIBLE

                        geneBarcodeTv.visibility = View.INVISIBLE
                        geneBarcode7Tv.visibility = View.INVISIBLE
                        scanCodeIv.visibility = View.INVISIBLE
                        topLl.isEnabled = true
                        ProductUtils.viewEndable(root as ViewGroup?, 0)
                    }
                } else {
                    // Collapsed rows show only the header; without edit rights the delete button
                    // is hidden there too.
                    specEditRealView.visibility = View.GONE
                    if (!canEdit) {
                        deleteIv.visibility = View.INVISIBLE
                        topLl.isEnabled = true
                    }
                }
            }

        }


        /**
         * A holder field, so the same instance can be found through the tag and removed on the
         * next bind.
         */
        var onTextChangeListener: OnTextChangeListener = SpecNameChangeListener(this)

        /**
         * Acts only when an event is present and the action is DONE; it then hides the soft input
         * through the spec name field, whichever of the two fields raised it. Returning false lets
         * the default handling run.
         */
        var onEditorActionListener: TextView.OnEditorActionListener =  object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (event != null) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        KeyboardUtils.hideInput(binding?.specNameEt,mContext)
                        return true
                    }
                }
                return false
            }
        };


        var barCodetextChangeListener: OnTextChangeListener = SpecBarCodeChangeListener(this)

        var pluCodetextChangeListener: OnTextChangeListener = SpecPluCodeChangeListener(this)

        /**
         * Every touch first hides the system keyboard and clears focus from the name and barcode
         * fields. ACTION_DOWN then returns false. Every other action reaches the custom keyboard
         * logic. A fast repeat is consumed, and a touch while the dialog is showing only dismisses
         * it.
         */
        var onTouchListener: View.OnTouchListener =  object : View.OnTouchListener {

            override fun onTouch(view: View?, event: MotionEvent): Boolean {
            KeyboardUtils.hideInput(binding?.specBarcodeEt, AppUtils.unwrap(mContext))
            binding?.specBarcodeEt?.clearFocus()
            binding?.specNameEt?.clearFocus()
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN) {
                return false
            } else {
                if (ClickUtils.isFastDoubleClick()) {
                        return true
                    }

                    // The cast holds because only EditText fields are registered with this
                    // listener in update().
                    view as EditText
                    if (keyBoardDialog.isShown) {
                        keyBoardDialog.dismissWithAnimation()
                        return false
                    }
                    val id = view.id

                binding?.run {
                    // Count-like fields use the normal keypad with a minimum of 0. The three
                    // copies fields allow whole numbers only; the rest allow 2 decimals. "Add
                    // copies per tap" is capped at 10000 and the others at 1000000. On dismiss,
                    // the text is parsed and written to the field's own model property. Empty text
                    // rebinds the row from the model instead. For example, typing 3.5 in the count
                    // sets goodsCount to 3.5.
                    if (id == specUnitExchangeValueEt?.id
                        || id == purchaseCountEt?.id
                        || id == purchaseConvertCountEt?.id
                        || id == specCountEt?.id
                        || id == specStartSellCopiesEt?.id
                        || id == specIncreaseSellCopiesEt?.id
                        || id == specLimitCopiesEt?.id
                    ) {
                        keyBoardDialog.changeSceneType(SceneType.NORMAL)
                            .setEtCurrentShow(view)
                            .setEtFirstSelected(true)

                        if (id == specStartSellCopiesEt?.id
                            || id == specLimitCopiesEt?.id
                            || id == specIncreaseSellCopiesEt?.id
                        ) {
                            keyBoardDialog
                                .setDecimalDigits(0)
                                .setIsDecimalInput(false)
                        } else {
                            keyBoardDialog
                                .setDecimalDigits(2)
                                .setIsDecimalInput(true)
                        }
                        if (id == specIncreaseSellCopiesEt?.id) {
                            keyBoardDialog.setMaxNumber("10000")
                        } else {
                            keyBoardDialog.setMaxNumber("1000000")
                        }

                        keyBoardDialog
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(ViewHelps.dipToPx(0f).toFloat())
                            .setMinNumber("0")
                            .setDismissListener {
                                val s: String = view.text.toString()
                                if (!TextUtils.isEmpty(s)) {
                                    val gNum: BigDecimal = AmtHelps.strToBigDecimal(s)

                                    if (id == specCountEt?.id) {
                                        itemModel?.goodsCount = gNum.toDouble()
                                    } else if (id == specStartSellCopiesEt?.id) {
                                        // toLong drops any fraction, though these fields already
                                        // accept whole numbers only.
                                        itemModel?.startSellCopies = gNum.toLong()
                                    } else if (id == specIncreaseSellCopiesEt?.id) {
                                        itemModel?.addSaleNum = gNum.toLong()
                                    } else if (id == specLimitCopiesEt?.id) {
                                        itemModel?.limitedCopies = gNum.toLong()
                                    } else if (id == specUnitExchangeValueEt?.id) {
                                        itemModel?.specStockConvert = gNum.toDouble()
                                    } else if (id == purchaseCountEt?.id) {
                                        //采购到库存
                                        itemModel?.goodsUnitConversion?.purchaseCount = gNum.toDouble()
                                    } else if (id == purchaseConvertCountEt?.id) {
                                        itemModel?.goodsUnitConversion?.purchaseConvertCount =
                                            gNum.toDouble()
                                    }
                                } else {
                                    notifyItemChanged(index)
                                }
                            }
                            .show()

                    } else if (id == specPriceEt?.id ) {
                        // Sale price: money keypad, 2 decimals, up to 1000000. A non-empty value
                        // is converted with yuanFormatFen and written to both cashierDiscountPrice
                        // and discountPrice, so the two stay equal. Empty text clears both and
                        // rebinds the row.
                        keyBoardDialog
                            .setEtCurrentShow(view)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setTextChangeLinkLifeCycle(false)
                            .setGravity(Gravity.BOTTOM)
                            .setDecimalDigits(2)
                            .setIsDecimalInput(true)
                            .setMaxNumber("1000000")
                            .setBubbleOffset(60f)
                            .setDismissListener {
                                val s: String = view.text.toString()
                                if (!TextUtils.isEmpty(s)) {
                                    var costPriceFen = StringHelp.yuanFormatFen(s)
                                    itemModel?.cashierDiscountPrice = costPriceFen
                                    itemModel?.discountPrice = costPriceFen
                                } else {
                                    itemModel?.discountPrice = null
                                    itemModel?.cashierDiscountPrice = null
                                    notifyItemChanged(index)
                                }
                            }
                            .show()
                    } else if (id == jhPriceEt?.id) {
                        // Purchase cost allows 4 decimals up to 9999999 and is stored through
                        // AmtHelps.strToAmt. Empty text stores null without a rebind; the store
                        // cost price below follows the same rules.
                        keyBoardDialog
                            .setEtCurrentShow(view)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.NORMAL)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setTextChangeLinkLifeCycle(false)
                            .setGravity(Gravity.BOTTOM)
                            .setDecimalDigits(4)
                            .setIsDecimalInput(true)
                            .setMaxNumber("9999999")
                            .setBubbleOffset(60f)
                            .setDismissListener {
                                val s: String = view.text.toString()
                                if (!TextUtils.isEmpty(s)) {
                                    var costPriceFen = AmtHelps.strToAmt(s)
                                    itemModel?.purchasePrice = costPriceFen
                                } else {
                                    itemModel?.purchasePrice = null
                                }
                            }
                            .show()
                    } else if (id == storePriceEt?.id) {
                        keyBoardDialog
                            .setEtCurrentShow(view)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.NORMAL)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setTextChangeLinkLifeCycle(false)
                            .setIsDecimalInput(true)
                            .setGravity(Gravity.BOTTOM)
                            .setDecimalDigits(4)
                            .setMaxNumber("9999999")
                            .setBubbleOffset(60f)
                            .setDismissListener {
                                val s: String = view.text.toString()
                                if (!TextUtils.isEmpty(s)) {
                                    var costPriceFen = AmtHelps.strToAmt(s)
                                    itemModel?.costPrice = costPriceFen
                                } else {
                                    itemModel?.costPrice = null
                                }
                            }
                            .show()
                    } else if (id == specVipPointEt?.id) {
                        // Member points are whole numbers up to 100000 and are written to both
                        // memberPoints and cashierMemberPoints. Empty text clears both and
                        // rebinds.
                        keyBoardDialog.setEtCurrentShow(view)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setTextChangeLinkLifeCycle(false)
                            .setDecimalDigits(0)
                            .setIsDecimalInput(false)
                            .setGravity(Gravity.BOTTOM)
                            .setMaxNumber("100000")
                            .setBubbleOffset(60f)
                            .setDismissListener {
                                val s: String = view.text.toString()
                                if (!TextUtils.isEmpty(s)) {
                                    itemModel?.memberPoints = AmtHelps.strToBigDecimal(s).toLong()
                                    itemModel?.cashierMemberPoints = AmtHelps.strToBigDecimal(s).toLong()
                                } else {
                                    itemModel?.memberPoints = null
                                    itemModel?.cashierMemberPoints = null
                                    notifyItemChanged(index)
                                }
                            }
                            .show()
                    } else if (id == specVipPriceEt?.id || id == specLinePriceEt?.id) {
                        // One keypad setup serves both fields; the dismiss callback tells them
                        // apart by id. An empty member price clears both member price properties
                        // without a rebind, while an empty online price clears price and rebinds.
                        keyBoardDialog.setEtCurrentShow(view)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setTextChangeLinkLifeCycle(false)
                            .setIsDecimalInput(true)
                            .setDecimalDigits(2)
                            .setGravity(Gravity.BOTTOM)
                            .setMaxNumber("1000000")
                            .setBubbleOffset(60f)
                            .setDismissListener {
                                val s: String = view.text.toString()
                                if (id == specVipPriceEt?.id) {
                                    if (TextUtils.isEmpty(s)) {
                                        itemModel?.memberPrice = null
                                        itemModel?.cashierMemberPrice = null
                                    } else {
                                        itemModel?.memberPrice = StringHelp.yuanFormatFen(s)
                                        itemModel?.cashierMemberPrice = StringHelp.yuanFormatFen(s)
                                    }
                                } else {
                                    if (TextUtils.isEmpty(s)) {
                                        itemModel?.price = null
                                        notifyItemChanged(index)
                                    } else {
                                        itemModel?.price = StringHelp.yuanFormatFen(s)
                                    }
                                }
                            }
                            .show()
                    } else if(id == pluET?.id){
                        // PLU accepts whole numbers up to 9999. Empty text is stored as an empty
                        // string rather than null, and the row is always rebound so the field and
                        // its watcher match the model.
                        keyBoardDialog.setEtCurrentShow(view)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setTextChangeLinkLifeCycle(false)
                            .setDecimalDigits(0)
                            .setIsDecimalInput(false)
                            .setGravity(Gravity.BOTTOM)
                            .setMaxNumber("9999")
                            .setBubbleOffset(60f)
                            .setDismissListener {
                                val s: String = view.text.toString()
                                if (TextUtils.isEmpty(s)) {
                                    itemModel?.goodsPluCode = ""
                                } else {
                                    itemModel?.goodsPluCode = s
                                }
                                notifyItemChanged(index)
                            }
                            .show()
                    }
                }
                // Non-down events that reach here are consumed, so the system keyboard does not
                // open for these fields.
                return true
            }
        }
        }
    }

    /**
     * Host callbacks keyed by row position. Within this adapter, only deleteSpecGoods, scanCode,
     * generateBarCode and selectUnit are called directly; propertiesSetting defaults its spec type
     * to "00".
     */
    interface ActionListener {
        fun deleteSpecGoods(position: Int)
        fun scanCode(position: Int)
        fun generateBarCode(position: Int, num: Int)
        fun selectUnit(position: Int, isWeight: Boolean, isPurchase: Boolean)
        fun propertiesSetting(
            position: Int,
            specType: String = "00",
        )
        fun selectPic(position: Int)
    }
}
