/*
 * Shows OCR-recognised products grouped by category by flattening groupList into flatList, where
 * each group header is followed by one card per product, and binding each row by its view type.
 * Name, unit and price edits are written straight into the OCRDishModel objects the cards show.
 * Structural actions such as group edit or delete, product delete and picture pick are passed by
 * position to ActionListener. The indexes in each ListItem are fixed when buildFlatList runs, so
 * whoever changes groupList or a group's products must call refreshData before the next click
 * reports a position. One KeyBoardDialog is created lazily and reused for every price field.
 */
package com.talvatia.pay.saas.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.product.ocr.AiGetDishActivity
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.OCRDishModel
import com.talvatia.pay.saas.model.OCRGroupModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.UploadPicView
import com.talvatia.pay.translate.I18nUtils

/**
 * OCR AI录入商品：分组商品列表适配器（分组头部 + 商品卡片）
 */
class OCRGroupProductAdapter(
    private val activity: AiGetDishActivity,
    private val groupList: MutableList<OCRGroupModel>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row view types stored in ListItem.type; getItemViewType returns them as they are, and
     * onCreateViewHolder uses the product card layout for any other value.
     */
    companion object {
        const val TYPE_GROUP_HEADER = 0
        const val TYPE_PRODUCT_CARD = 1
    }
    /**
     * Resolved once when the adapter is built and shown in blue under a card only when no red
     * validation message applies.
     */
    val SAME_DISH_HINT = I18nUtils.getString(R.string.dian_nei_yi_cun_zai_tong_ming_shang_pin_dbao_cun_hou_bu_hui_zai_chuang_jian_e)
    // 扁平化数据列表，用于RecyclerView展示
    private var flatList = mutableListOf<ListItem>()
    
    /**
     * Set by the host; every call goes through ?. so clicks do nothing while it is null.
     */
    var actionListener: ActionListener? = null
    /**
     * Created on the first price tap with that tap's EditText; later taps point it at their own
     * field through setEtCurrentShow instead of creating a new dialog.
     */
    private var keyBoardDialog: KeyBoardDialog? = null
    init {
        // flatList must be filled before the RecyclerView first asks for getItemCount.
        buildFlatList()
    }
    /**
     * Builds header-then-products order; e.g. two groups with 2 and 0 products give [header0,
     * card(0,0), card(0,1), header1], so getItemCount is 4 and an empty group still shows its
     * header.
     */
    fun buildFlatList() {
        flatList.clear()
        groupList.forEachIndexed { groupIndex, group ->
            // 添加分组头部项
            flatList.add(ListItem(TYPE_GROUP_HEADER, groupIndex, groupModel = group))
            // 添加分组下的商品项
            group.products.forEachIndexed { productIndex, product ->
                flatList.add(ListItem(TYPE_PRODUCT_CARD, groupIndex, productIndex, group, productModel = product))
            }
        }
    }
    /**
     * Rebuilds everything and notifies a full change with no per-item diff; needed after any add,
     * remove or reorder in groupList or in a group's products, because cards keep the indexes from
     * the last build.
     */
    fun refreshData() {
        buildFlatList()
        notifyDataSetChanged()
    }
    override fun getItemViewType(position: Int): Int {
        return flatList[position].type
    }
    override fun getItemCount(): Int = flatList.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_GROUP_HEADER -> {
                val view = inflater.inflate(R.layout.item_ocr_group_header, parent, false)
                GroupHeaderVH(view)
            }
            TYPE_PRODUCT_CARD -> {
                val view = inflater.inflate(R.layout.item_ocr_product_card, parent, false)
                ProductCardVH(view)
            }
            else -> {
                // 默认创建商品卡片
                val view = inflater.inflate(R.layout.item_ocr_product_card, parent, false)
                ProductCardVH(view)
            }
        }
    }
    /**
     * Dispatches on the holder class; this matches the item type because onCreateViewHolder
     * creates the holder from that same type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = flatList[position]
        when (holder) {
            is GroupHeaderVH -> bindGroupHeader(holder, item)
            is ProductCardVH -> bindProductCard(holder, item)
        }
    }
    /**
     * 绑定分组头部
     */
    private fun bindGroupHeader(holder: GroupHeaderVH, item: ListItem) {
        // buildFlatList always sets groupModel on header items, so the early return only guards
        // against a mismatched item.
        val group = item.groupModel ?: return
        val groupIndex = item.groupIndex

        // 显示分组名称和数量
        if (group.typeName.isNotEmpty()) {
            // The count shown is group.productCount, not the size of the products list.
            holder.groupNameTv.text = "${group.typeName}（${group.productCount}）"
            holder.groupNameTv.setTextColor(ContextCompat.getColor(activity, R.color.color_c12))
        } else {
            // A group with no name shows a prompt string formatted with the count, in a different
            // colour to mark that a name is still needed.
            holder.groupNameTv.text = I18nUtils.getString(R.string.qing_shu_ru_fen_zu_ming_cheng_qyisr, group.productCount)
            holder.groupNameTv.setTextColor(ContextCompat.getColor(activity, R.color.color_c11))
        }

        // 人工分组且不需要重命名时，隐藏编辑和删除按钮
        if (group.isManualType && !group.needInputName) {
            holder.editIv.visibility = View.GONE
            holder.deleteIv.visibility = View.GONE
        } else {
            holder.editIv.visibility = View.VISIBLE

            // 需要输入名称或仅剩一个分组时，隐藏删除按钮
            if (group.needInputName) {
                holder.deleteIv.visibility = View.GONE
            } else if (groupList.size > 1) {
                holder.deleteIv.visibility = View.VISIBLE
            } else {
                holder.deleteIv.visibility = View.GONE
            }
        }

        // 设置点击监听器（过滤快速重复点击）
        holder.editIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            actionListener?.onGroupEdit(groupIndex, group)
        }

        holder.deleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            actionListener?.onGroupDelete(groupIndex)
        }
    }
    /**
     * 绑定商品卡片
     */
    private fun bindProductCard(holder: ProductCardVH, item: ListItem) {
        // For product items productIndex is the position inside group.products; only headers keep
        // the default -1.
        val groupIndex = item.groupIndex
        val productIndex = item.productIndex

        // 获取数据
        val data = item.productModel ?: return

        // 判断是否多规格
        val hasSpec = data.specProductList?.isNotEmpty() == true

        // 初始化图片点击监听（只初始化一次）
        holder.initPicListener(this)

        // 设置图片
        holder.picContainer.updateImg(data.picUrl ?: "")
        
        // 更新 currentItem 为当前的 item（确保点击时使用最新的数据）
        holder.currentItem = item

        // 设置商品名称
        setupNameEditText(holder, data)

        // 设置单位
        if (hasSpec) {
            // 多规格情况下隐藏单位
            holder.unitTv.visibility = View.GONE
        } else {
            holder.unitTv.visibility = View.VISIBLE
            holder.unitTv.text = com.talvatia.pay.saas.utils.StringHelp.getUnitName(data.unit)
            // The unit row is only clickable in single-price mode; the picker gets the model and
            // holder through OCRProductUnitConfirmListener.
            holder.unitTv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // 单规格时显示底部单选框供用户选择单位
                val selectUnitFragment = com.talvatia.pay.saas.fragment.product.SelectUnitFragment.newInstance(null)
                selectUnitFragment.listener = OCRProductUnitConfirmListener(data, holder)
                selectUnitFragment.showNow(activity.supportFragmentManager, "select_unit")
            }
        }

        // 删除按钮
        holder.deleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            actionListener?.onProductDelete(groupIndex, productIndex)
        }

        // 校验信息：先空名称检查，然后同名检查
        var showHint = false
        // Red checks run in order: empty name first, then a duplicate name across all groups. The
        // card's own product is in the flattened list, so a size over 1 means another product
        // shares the name; e.g. names Tea, Tea, Coffee give 2 matches for Tea and show the error
        // on both Tea cards.
        if (TextUtils.isEmpty(data.name)) {
            holder.hintTv.text = I18nUtils.getString(R.string.addproduct_name_cannot_null)
            holder.hintTv.setTextColor(android.graphics.Color.RED)
            showHint = true
        } else {
            // 其次检查是否与其他商品同名（跨分组）
            val crossWindowDuplicate = groupList
                .flatMap { it.products }
                .filter { data.name == it.name }

            if (crossWindowDuplicate.size > 1) {
                holder.hintTv.text = I18nUtils.getString(R.string.cai_pin_bu_neng_zhong_fu)
                holder.hintTv.setTextColor(android.graphics.Color.RED)
                showHint = true
            }
        }

        // 互斥显示：优先显示红色错误提示
        if (!showHint && data.hasnSameNameGood()) {
            holder.hintTv.text = SAME_DISH_HINT
            holder.hintTv.setTextColor(ContextCompat.getColor(activity, R.color.blue_hint))
            showHint = true
        }

        // The hint is hidden explicitly when nothing applies so a recycled card does not keep the
        // previous product's message.
        holder.hintTv.visibility = if (showHint) View.VISIBLE else View.GONE

        // 价格区域（单品/多规格）
        if (hasSpec) {
            // 多规格模式：隐藏单品价格行，显示规格表头和规格列表
            holder.singlePriceLy.visibility = View.GONE
            holder.specHeaderLy.visibility = View.VISIBLE
            holder.specListContainer.visibility = View.VISIBLE

            // 绑定规格列表
            bindSpecList(holder, data, item)
        } else {
            // 单品模式：显示单品价格行，隐藏规格表头
            holder.singlePriceLy.visibility = View.VISIBLE
            holder.specHeaderLy.visibility = View.GONE
            holder.specListContainer.visibility = View.GONE

            // 绑定单品价格
            bindSinglePrice(holder, data)
        }
    }

    /**
     * 设置商品名称输入框
     * 通过 tag 保存 TextWatcher 引用，重新绑定时先移除旧监听
     */
    private fun setupNameEditText(holder: ProductCardVH, data: OCRDishModel) {
        // 移除之前的TextWatcher（通过保存引用）
        try {
            // The tag holds the watcher from the previous bind. Removing it before setText stops
            // the new text from being written into the model the recycled card showed before, and
            // the new watcher is added only after setText.
            if (holder.productNameEt.tag != null) {
                val oldWatcher = holder.productNameEt.tag
                if (oldWatcher is OnTextChangeListener) {
                    holder.productNameEt.removeTextChangedListener(oldWatcher)
                }
            }
        } catch (e: Exception) {
            // 忽略异常
        }

        holder.productNameEt.setText(data.name)

        // 光标定位到末尾
        if (data.name != null && data.name!!.isNotEmpty()) {
            // Moves the cursor to the end of the name; a null or empty name leaves the selection
            // alone.
            holder.productNameEt.setSelection(data.name!!.length)
        }

        // 添加新的TextWatcher
        val textWatcher = OCRProductNameChangeListener(data)
        holder.productNameEt.addTextChangedListener(textWatcher)
        // 保存TextWatcher引用到tag中，便于下次移除
        holder.productNameEt.tag = textWatcher
    }

    /**
     * 绑定单品价格
     */
    private fun bindSinglePrice(holder: ProductCardVH, data: OCRDishModel) {
        // Fields show the editable tmPrice and tmMemberPrice values, not price and memberPrice.
        holder.priceEt.setText(com.talvatia.pay.saas.utils.StringHelp.formatMoneyFen(data.tmPrice))
        holder.memberPriceEt.setText(com.talvatia.pay.saas.utils.StringHelp.formatMoneyFen(data.tmMemberPrice))

        // 售卖价格点击弹出键盘
        holder.priceEt.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showPriceKeyboard(holder.priceEt, data, true)
            }
            false
        }

        // 会员价格点击弹出键盘
        holder.memberPriceEt.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showPriceKeyboard(holder.memberPriceEt, data, false)
            }
            false
        }
    }
    
    /**
     * 绑定规格列表
     */
    private fun bindSpecList(holder: ProductCardVH, data: OCRDishModel, item: ListItem) {
        // Old rows are removed first because the holder may be recycled or rebound after a spec
        // delete, and rows would otherwise pile up. Each row is newly inflated, so the spec name
        // watcher is never attached twice.
        holder.specListContainer.removeAllViews()
        val inflater = LayoutInflater.from(activity)

        // Specs are OCRDishModel instances too, so the same price keyboard logic writes their
        // tmPrice and tmMemberPrice.
        data.specProductList?.forEachIndexed { specIndex, spec ->
            val specView = inflater.inflate(R.layout.item_ocr_spec_row, holder.specListContainer, false)
            val specNameEt = specView.findViewById<EditText>(R.id.specNameEt)
            val specPriceEt = specView.findViewById<EditText>(R.id.specPriceEt)
            val specMemberPriceEt = specView.findViewById<EditText>(R.id.specMemberPriceEt)
            val specUnitTv = specView.findViewById<TextView>(R.id.specUnitTv)
            val specDeleteIv = specView.findViewById<ImageView>(R.id.specDeleteIv)

            // 填充数据
            specNameEt.setText(spec.specName)
            specPriceEt.setText(com.talvatia.pay.saas.utils.StringHelp.formatMoneyFen(spec.tmPrice))
            specMemberPriceEt.setText(com.talvatia.pay.saas.utils.StringHelp.formatMoneyFen(spec.tmMemberPrice))
            specUnitTv.text = com.talvatia.pay.saas.utils.StringHelp.getUnitName(spec.unit)

            // 规格名称输入：写入 specName
            specNameEt.addTextChangedListener(OCRSpecNameChangeListener(spec))

            // 售卖价点击弹出键盘
            specPriceEt.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    showPriceKeyboard(specPriceEt, spec, true)
                }
                false
            }

            // 会员价点击弹出键盘
            specMemberPriceEt.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    showPriceKeyboard(specMemberPriceEt, spec, false)
                }
                false
            }

            // 单位点击选择
            specUnitTv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                val selectUnitFragment = com.talvatia.pay.saas.fragment.product.SelectUnitFragment.newInstance(null)
                selectUnitFragment.listener = OCRSpecUnitConfirmListener(spec, specUnitTv)
                // The fragment tag includes specIndex, so each spec row shows its picker under its
                // own tag.
                selectUnitFragment.showNow(activity.supportFragmentManager, "select_spec_unit_$specIndex")
            }

            // 删除规格
            specDeleteIv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // The list is read again at click time. The guards skip the click if the list was
                // emptied or the captured specIndex is now out of range.
                val specs = data.specProductList
                if (specs.isNullOrEmpty()) return@setOnClickListener
                if (specIndex >= specs.size) return@setOnClickListener

                val removed = specs.removeAt(specIndex)

                // 删除后如果没有规格，回退到单品：把被删除的最后一个规格的价格/单位写入数据
                if (data.specProductList.isNullOrEmpty()) {
                    data.price = removed.price
                    data.memberPrice = removed.memberPrice
                    data.tmPrice = removed.tmPrice
                    data.tmMemberPrice = removed.tmMemberPrice
                    data.unit = removed.unit
                    data.specProductList = null
                }

                // 刷新当前商品卡片
                bindProductCard(holder, item)
            }

            holder.specListContainer.addView(specView)
        }
    }

    private fun showPriceKeyboard(et: EditText, data: OCRDishModel, isPrice: Boolean) {
        if (keyBoardDialog == null) {
            keyBoardDialog = KeyBoardDialog(activity, et, SceneType.NORMAL)
        }

        // 隐藏系统键盘（如果已弹出）
        KeyboardUtils.hideInput(et, activity)

        // The dialog is reconfigured on every tap, including the dismiss listener, so each dismiss
        // saves into the et, data and isPrice of the latest tap. It uses amount-input scene, a
        // "10000" max number, 9 max characters and a bottom bubble popup.
        keyBoardDialog!!.setEtCurrentShow(et)
            .setEtFirstSelected(true)
            .setTextChangeEnable(true)
            .setMaxNumber("10000")
            .setMaxLength(9)
            .changeSceneType(SceneType.AMT_INPUT)
            .creat(KeyBoardDialogType.POP_BUBBLE)
            .setGravity(Gravity.BOTTOM)
            .setBubbleOffset(60f)
            .setDismissListener { _ ->
                // 保存数据
                val value = et.text.toString()
                // An empty field falls back to the original amount. For the member price this is
                // memberPrice if it is positive, else price; e.g. memberPrice 0 and price 1500
                // give tmMemberPrice 1500. Non-empty text is parsed by AmtHelps.strToAmt and
                // stored as a Long.
                if (isPrice) {
                    if (TextUtils.isEmpty(value)) {
                        val price = data.price
                        data.tmPrice = price
                        et.setText(com.talvatia.pay.saas.utils.StringHelp.formatMoneyFen(price))
                    } else {
                        data.tmPrice = com.talvatia.pay.saas.amount.AmtHelps.strToAmt(value).toLong()
                    }
                } else {
                    if (TextUtils.isEmpty(value)) {
                        val memberPrice = if (data.memberPrice > 0) data.memberPrice else data.price
                        data.tmMemberPrice = memberPrice
                        et.setText(com.talvatia.pay.saas.utils.StringHelp.formatMoneyFen(memberPrice))
                    } else {
                        data.tmMemberPrice = com.talvatia.pay.saas.amount.AmtHelps.strToAmt(value).toLong()
                    }
                }
            }
            .show()
    }

    // ViewHolder 定义
    class GroupHeaderVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views of the group header row.
         */
        val groupNameTv: TextView = itemView.findViewById(R.id.groupNameTv)
        val editIv: ImageView = itemView.findViewById(R.id.groupEditIv)
        val deleteIv: ImageView = itemView.findViewById(R.id.groupDeleteIv)
    }
    class ProductCardVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picContainer: UploadPicView = itemView.findViewById(R.id.picContainer)
        val productNameEt: EditText = itemView.findViewById(R.id.productNameEt)
        val unitTv: TextView = itemView.findViewById(R.id.unitTv)
        val deleteIv: ImageView = itemView.findViewById(R.id.deleteIv)

        // 单价区域
        val singlePriceLy: View = itemView.findViewById(R.id.singlePriceLy)
        val priceEt: EditText = itemView.findViewById(R.id.priceEt)
        val memberPriceEt: EditText = itemView.findViewById(R.id.memberPriceEt)

        // 规格区域
        val specHeaderLy: View = itemView.findViewById(R.id.specHeaderLy)
        val specListContainer: android.widget.LinearLayout = itemView.findViewById(R.id.specListContainer)

        val hintTv: TextView = itemView.findViewById(R.id.hintTv)

        // 当前绑定的 ListItem
        var currentItem: ListItem? = null
        /**
         * Keeps setLoadListener from being called again on every rebind of the same holder.
         */
        private var listenerInitialized = false

        // 初始化图片点击监听（只初始化一次）
        fun initPicListener(adapter: OCRGroupProductAdapter) {
            if (listenerInitialized) return
            listenerInitialized = true

            // Adding and selecting an image both report onProductPicClick with the current item's
            // positions. productModel!! holds because only product items reach this holder.
            picContainer.setLoadListener(object : com.talvatia.pay.saas.views.UploadPicView.UpLoadListener {
                override fun viewAddImg(view: com.talvatia.pay.saas.views.UploadPicView) {
                    currentItem?.let { item ->
                        adapter.actionListener?.onProductPicClick(item.groupIndex, item.productIndex, item.productModel!!)
                    }
                }

                override fun viewselectImg(view: com.talvatia.pay.saas.views.UploadPicView) {
                    currentItem?.let { item ->
                        adapter.actionListener?.onProductPicClick(item.groupIndex, item.productIndex, item.productModel!!)
                    }
                }

                // Image removal does nothing on this screen.
                override fun viewdeleteImg(view: com.talvatia.pay.saas.views.UploadPicView) {
                    // OCR 页面不处理删除
                }
            })
        }
    }
    /**
     * 扁平化列表项
     */
    data class ListItem(
        val type: Int,
        val groupIndex: Int,
        val productIndex: Int = -1,
        val groupModel: OCRGroupModel? = null,
        val productModel: OCRDishModel? = null
    )
    /**
     * 操作监听器
     */
    interface ActionListener {
        fun onGroupEdit(groupPosition: Int, groupModel: OCRGroupModel)
        fun onGroupDelete(groupPosition: Int)
        fun onProductDelete(groupPosition: Int, productPosition: Int)
        fun onProductPicClick(groupPosition: Int, productPosition: Int, model: OCRDishModel)
        fun onDataChanged()
    }
}
