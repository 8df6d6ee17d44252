/*
 * Shows a member's times cards, or oil cards when the logged-in user is a gas business, in a
 * RecyclerView that works in one of three modes picked by setData. In buy mode, set from the
 * buy_card attribute, it loads the merchant's cards and keeps at most one selected. In pay-order
 * mode it first adds up order quantities per related goods id into timeCardUsedMap, then loads the
 * member's usable cards, and after a delay preselects those listed in defautList through
 * handleCurrentCheck. That method spreads the order quantities across the selected cards' goods.
 * Selection lives in selectCards, which is shared with TimesCardAdapter; selectTMCard reports it
 * to listener.
 */
package com.talvatia.pay.saas.views.vip

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ViewVipTimesCardListBinding
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.OrderProductModel
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.vip.UserCardModel
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.relecyclerViewGrallery.CardAdapterHelper
import com.talvatia.pay.ui.relecyclerViewGrallery.CardScaleHelper

import java.util.concurrent.atomic.AtomicReference

class VipTimesCardListView : LinearLayout {
    lateinit var binding: ViewVipTimesCardListBinding
    /**
     * Set by setData; loadTimeCardList dereferences it with !!, so setData has to run before any
     * direct call to that method.
     */
    var vipModel: MemberInfoModel? = null
    var orderModel: OrderModel? = null
    private var layoutManager: LinearLayoutManager? = null

    var commonDialog: CommomDialog? = null

    //当前的选择的索引
    var selectedIndex = 0

    /**
     * Receives the live selectCards set after every selectTMCard call.
     */
    var listener: SelectCardCallback? = null

    var forBuyCard = false

    private var adapter: QuickAdapter<LocalTimesCardInfo>? = null
    /**
     * Holds timesCardId values to preselect in pay-order mode; setDefaulData must be called before
     * setData for these ids to take effect.
     */
    var defautList: MutableList<Long> = ArrayList()
    /**
     * Passed by reference to the adapter in initView, so every loader clears and refills this same
     * list in place and then notifies the adapter.
     */
    internal val cardList: MutableList<LocalTimesCardInfo> = ArrayList()

    /**
     * Insertion-ordered; buy mode keeps at most one entry here.
     */
    internal val selectCards: LinkedHashSet<LocalTimesCardInfo> = linkedSetOf()

    /**
     * True in buy and pay-order modes, false in plain display mode.
     */
    var canSelect = false

    //储存订单下的 商品映射 商品ID 对应  商品数量
    private val timeCardUsedMap = LongSparseArray<Long>()

    private val isGasBusi: Boolean

    /**
     * Runs before the secondary constructor bodies, so isGasBusi is ready when initView reads it;
     * later login changes do not update it.
     */
    init {
        val userModel = LoginCtrl.getInstance().userModel
        //加气单独处理
        isGasBusi = userModel != null && userModel.isBusiGas
    }

    fun getLayoutManager(): LinearLayoutManager? {
        return layoutManager
    }

    fun setLayoutManager(layoutManager: LinearLayoutManager?) {
        this.layoutManager = layoutManager
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this as root attaches the layout to this view, and bind then looks up its
        // children.
        binding = ViewVipTimesCardListBinding.bind(
            View.inflate(context, R.layout.view_vip_times_card_list, this)
        )
        val array = context.obtainStyledAttributes(attrs, R.styleable.VipTimesCardListView)
        // Read before initView because it decides the list orientation, the empty text and the
        // adapter helper; it defaults to false.
        forBuyCard = array.getBoolean(R.styleable.VipTimesCardListView_buy_card, false)
        initView()
    }

    /**
     * Replaces the stored layoutManager with a new one on rv; a null rv leaves everything
     * unchanged.
     */
    private fun setLinearLayoutManager(rv: RecyclerView?, orientation: Int) {
        if (rv == null) {
            return
        }
        layoutManager = LinearLayoutManager(rv.context)
        layoutManager!!.orientation = orientation
        rv.layoutManager = layoutManager
    }



    fun initView() {
        val desc =
            if (isGasBusi) I18nUtils.getString(R.string.vip_oil_card) else I18nUtils.getString(R.string.vip_times_card)

        // Holds a CardAdapterHelper only in gas buy mode; in every other mode the adapter gets an
        // empty reference.
        val cardAdapterHelper = AtomicReference<CardAdapterHelper?>()
        if (isGasBusi) {
            if (forBuyCard) {
                cardAdapterHelper.set(CardAdapterHelper())
                // Gas buy mode shows a horizontal gallery that starts at item 0; the scroll
                // listener gets the scale helper and this view.
                val mCardScaleHelper = AtomicReference<CardScaleHelper?>(CardScaleHelper())
                mCardScaleHelper.get()!!.setCurrentItemPos(0)
                mCardScaleHelper.get()!!.attachToRecyclerView(binding.tmCardRw)
                RecyclerViewUitl.setHorizontal(binding.tmCardRw)
                binding.tmCardRw.addOnScrollListener(TimesCardScrollListener(mCardScaleHelper, this))
            } else {
                RecyclerViewUitl.setVertcal(binding.tmCardRw)
            }
        } else {
            RecyclerViewUitl.setVertcal(binding.tmCardRw)
        }

        // Buy mode uses a formatted "none to buy" text built from desc; the other modes use the
        // generic no-data text.
        binding.emptyDataView.setNoDataTv(
            if (forBuyCard) I18nUtils.getString(R.string.zan_wu_ke_gou_mai_yis, forBuyCard, desc) else I18nUtils.getString(
                R.string.no_data
            )
        )
        binding.buyCardTitleTv.text =
            I18nUtils.getString(R.string.xuan_ze) + desc + I18nUtils.getString(R.string.lei_xing_b)

        adapter = TimesCardAdapter(cardAdapterHelper, this, cardList)
        binding.tmCardRw.adapter = adapter
    }


    /**
     * Maps the status code in stats to a label: only "1" gets the nav colour and the normal
     * background, while "0", "2", "3", "4" and "5" keep colour c11 and the default background. Any
     * other code hides tv.
     */
    fun LocalTimesCardInfo.handelStatus(tv: TextView) {
        var resId = R.color.color_c11
        var backGroudResId = R.drawable.bg_vip_time_card_status
        val status = when (stats) {
            "1" -> {
                resId = R.color.nav_color
                backGroudResId = R.drawable.bg_vip_time_card_status_normal
                I18nUtils.getString(R.string.normal)
            }
            "4" -> {
                I18nUtils.getString(R.string.history_order_status_error)
            }
            "5" -> {
                I18nUtils.getString(R.string.dai_sheng_xiao)
            }
            "2" -> {
                I18nUtils.getString(R.string.wine_out_time)
            }
            "0" -> {
                I18nUtils.getString(R.string.wu_xiao)
            }
            "3" -> {
                I18nUtils.getString(R.string.yi_zuo_fei)
            }
            else -> {
                ""
            }
        }

        if (!TextUtils.isEmpty(status)) {
            tv.visibility = View.VISIBLE
            tv.text = status
            tv.setTextColor(FyRes.getColor(resId))
            tv.setBackgroundDrawable(FyRes.getDrawble(backGroudResId))
        } else {
            tv.visibility = View.GONE
        }
    }

    /**
     * Scrolls to selectedIndex, which selectTMCard sets to -1 when it clears the buy selection.
     */
    fun selectedItemToTop() {
        RecyclerViewUitl.MoveToPosition(
            binding.tmCardRw.layoutManager as LinearLayoutManager?,
            binding.tmCardRw,
            selectedIndex
        )
    }

    /**
     * 选中次卡  购买次卡
     */
    internal fun selectTMCard(cardModel: LocalTimesCardInfo) {
        // 会员购买订卡
        if (forBuyCard) {
            // Tapping the selected card again clears the selection only for a times card; for any
            // other card it returns early, with no adapter refresh and no listener call.
            if (selectCards.contains(cardModel)) {
                if (!cardModel.isTimesCard) {
                    return
                }
                selectedIndex = -1
                selectCards.clear()
            } else {
                //避免多选
                selectCards.clear()
                // Clearing first keeps at most one card selected in buy mode.
                selectCards.add(cardModel)
            }
            adapter?.notifyDataSetChanged()
        }
        // Outside buy mode the selection is not changed here; the listener just gets the current
        // set.
        listener?.selectCard(selectCards, forBuyCard)
    }

    fun setDefaulData(defautList: List<Long>?) {
        if (!defautList.isNullOrEmpty()) {
            this.defautList.clear()
            this.defautList.addAll(defautList)
        }
    }

    fun setData(vipModel: MemberInfoModel, list: List<LocalTimesCardInfo>, forPayOrder: Boolean = false) {
        // Passes a null order, so pay-order mode through this overload leaves timeCardUsedMap
        // empty.
        setData(vipModel, null, list, forPayOrder)
    }

    fun setData(
        vipModel: MemberInfoModel, orderModel: OrderModel?,
        list: List<LocalTimesCardInfo>, forPayOrder: Boolean = false
    ) {
        this.vipModel = vipModel
        // Both collections are reset before the mode is chosen, so no selection survives from an
        // earlier call.
        cardList.clear()
        selectCards.clear()
        canSelect = forPayOrder
        if (forBuyCard) {
            canSelect = true
            binding.buyCardTitleTv.visibility = View.GONE
            // Buy mode ignores the list argument and loads cards from the server instead.
            loadMerCardList()
        } else if (forPayOrder) {
            this.orderModel = orderModel
            // Must run before loadTimeCardList, because the delayed preselection reads
            // timeCardUsedMap.
            handleOrderProductCount()
            loadTimeCardList()
            binding.buyCardTitleTv.visibility = View.VISIBLE
        } else {
            // Display mode shows the given list as it is, with selection turned off.
            cardList.addAll(list)
            adapter?.notifyDataSetChanged()
            if (cardList.isEmpty()) {
                binding.emptyDataView.visibility = View.VISIBLE
                binding.tmCardRw.visibility = View.GONE
            } else {
                binding.emptyDataView.visibility = View.GONE
                binding.tmCardRw.visibility = View.VISIBLE
            }
            binding.buyCardTitleTv.visibility = View.GONE
        }

    }

    private fun loadMerCardList() {
        // Gas businesses request type "01"; all others request type "00".
        val type = if (isGasBusi) "01" else "00"
        // On success this replaces cardList and selects the first card, which becomes the only
        // selection and is reported to listener. A failed call keeps cardList and still refreshes;
        // a null or empty result shows the empty view.
        DataManager.getInstance().getMerCardList(type, vipModel?.openId) { t ->
            var tmList: List<LocalTimesCardInfo>? = null
            if (t.success) {
                tmList = t.obj
                cardList.clear()
                for (info in tmList) {
                    //恢复下价格配置
                    info.tmpPrice = info.price!!.toLong()
                    cardList.add(info)
                }
                if (cardList.isNotEmpty()) {
                    selectTMCard(cardList.first())
                }
            }
            adapter?.notifyDataSetChanged()
            if (tmList.isNullOrEmpty()) {
                binding.emptyDataView.visibility = View.VISIBLE
                binding.tmCardRw.visibility = View.GONE
            } else {
                binding.emptyDataView.visibility = View.GONE
                binding.tmCardRw.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 加载 当前会员有哪些 次卡组合
     */
    fun loadTimeCardList() {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().getUserCardList(
            orderModel?.orderNoStr,
            vipModel!!.openId,
            object :
                OnDataListener<Any?> {
                override fun callBack(t: HttpStatus<Any?>?) {
                    // Collects, in server order, the usable cards whose timesCardId is in
                    // defautList; the break keeps a card from being added twice when defautList
                    // holds duplicate ids.
                    val tmList: MutableList<LocalTimesCardInfo> = ArrayList()
                    cardList.clear()
                    selectCards.clear()
                    if (t != null && t.success) {
                        // Assumes a successful response carries a UserCardModel; any other type
                        // makes this cast throw.
                        val model: UserCardModel = t.obj as UserCardModel
                        for (fromJson in model.usableCardList) {
                            cardList.add(fromJson)
                            for (l2 in defautList) {
                                if (l2 == fromJson.timesCardId) {
                                    tmList.add(fromJson)
                                    break
                                }
                            }
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    if (cardList.isEmpty()) {
                        binding.emptyDataView.visibility = View.VISIBLE
                        binding.tmCardRw.visibility = View.GONE
                    } else {
                        ActivityManager.getInstance().showDialog()
                        binding.emptyDataView.visibility = View.GONE
                        binding.tmCardRw.visibility = View.VISIBLE

                        // 延迟选中默认的次卡
                        binding.tmCardRw.postDelayed({
                            for (info in tmList) {
                                handleCurrentCheck(info, true)
                            }
                        }, 500)
                    }
                    ActivityManager.getInstance().dismissDialog()
                }
            })
    }

    /**
     * 统计订单中的商品 关联商品ID 对应 数量
     */
    fun handleOrderProductCount() {
        // Cleared first, so a null order leaves the map empty.
        timeCardUsedMap.clear()
        if (orderModel == null) return
        val productList: List<OrderProductModel> = orderModel!!.getDetailList()
        var orderProductModel: OrderProductModel
        for (i in productList.indices) {

            orderProductModel = productList[i]
            // Deleted lines and lines with zero or negative quantity are left out.
            if (orderProductModel.isDelete || orderProductModel.goodsNumber <= 0) continue

            // 1.  是否是赠送 大于0 表示购买次卡 还有加油券 和 柴油券 处理
            var buyCount = Math.floor(orderProductModel.goodsNumber.toDouble())
                .toLong()
            // Only when the name ends with either suffix is the count replaced by the goods pay
            // amount.
            if (orderProductModel.goodsName
                    .endsWith(I18nUtils.getString(R.string.hao_you_qiang)) || orderProductModel.goodsName
                    .endsWith(I18nUtils.getString(R.string.hao_qiang))
            ) {
                buyCount = orderProductModel.getGoodsPayAmt()
            }

            // Lines whose product is not found in the local product table are not counted.
            val temp: ProductModel? = SqliteProductManager.getInstance()
                .findProductSimple(orderProductModel.getGoodsId())

            // 2. 获取当前商品的 ID 并进行筛选次卡关联的商品 对比
            if (temp != null) {
                XLog.i(
                    "会员次卡    订单商品  ： " + temp.getGoodsName() + "  商品ID： " + temp.getRelateGoodsId() + "" +
                            " GoodsPayAmt : " + orderProductModel.getGoodsPayAmt() + "  count : " + buyCount
                )
                // Lines that share a related goods id add up: quantities 2 and 3 give 5.
                if (timeCardUsedMap.indexOfKey(temp.getRelateGoodsId()) > -1) {
                    buyCount += timeCardUsedMap.get(temp.getRelateGoodsId())
                }
                timeCardUsedMap.put(temp.getRelateGoodsId(), buyCount)
            }
        }
    }

    /**
     * 遍历所有的次卡 根据当前选中的 key value 结构 如果有符合的 则次卡选中，否则取消选中状态 如果不是次卡  则设置当前状态。
     */
    fun handleCurrentCheck(timesCardInfo: LocalTimesCardInfo?, check: Boolean) {
        // Works on a clone so the order totals stay intact and each call recomputes the allocation
        // from the full counts.
        val tmpMap = timeCardUsedMap.clone()
        val tempList: MutableSet<LocalTimesCardInfo> = HashSet<LocalTimesCardInfo>()
        // A card that is not a times card replaces the whole selection when checked and empties it
        // when unchecked.
        if (timesCardInfo!!.isTimesCard) {
            timesCardInfo.allSelect(check)
            if (check) {
                // For the checked card, every related goods with defaultTimes above 0 is selected
                // and, when it is in the order, takes defaultTimes from it. For example, a
                // remaining 5 with defaultTimes 3 gives selectNum 3 and leaves 2; the remainder
                // can go below 0.
                for (model in timesCardInfo.getLocalCardRelateList()) {
                    if (model.defaultTimes > 0) {
                        model.select = (check)
                        val goodsId = model.goodsId
                        XLog.i(
                            " 会员次卡   次卡名称 " +
                                    timesCardInfo.cardName + "  " + timesCardInfo.timesCardId + "" +
                                    "   defaultTimes :    " + model.defaultTimes + "  商品ID： " + goodsId + "  tmpMap : " + tmpMap
                        )
                        // 3. 如果存在 则 剩余值减去当前值
                        if (tmpMap.indexOfKey(goodsId) > -1) {
                            val temp: Long = tmpMap.get(goodsId) - model.defaultTimes
                            model.selectNum = model.defaultTimes
                            tmpMap.put(goodsId, temp)
                        }
                    }
                }
                tempList.add(timesCardInfo)
            } else {
                XLog.i(" 会员次卡 111 选择商品数：  " + selectCards.size)
                // Unchecking removes the card first, so the loop below leaves it out of the new
                // allocation.
                selectCards.remove(timesCardInfo)
                XLog.i(" 会员次卡 222 选择商品数：  " + selectCards.size)
            }

            // 遍历选中的次卡列表
            for (cards in selectCards) {
                if (cards.isTimesCard) {
                    // 2. 遍历次卡关联的商品 进行剩余赠送数量 替换处理
                    var selected = false
                    for (model in cards.getLocalCardRelateList()) {
                        // Goods already marked select take part even when their defaultTimes is 0.
                        if (model.defaultTimes > 0 || model.select) {
                            val goodsId: Long = model.goodsId

                            if (tmpMap.indexOfKey(goodsId) > -1) {
                                val temp: Long = tmpMap.get(goodsId)
                                if (temp > 0) {
                                    if (temp >= model.defaultTimes) {
                                        tmpMap.put(goodsId, temp - model.defaultTimes)
                                        model.selectNum = model.defaultTimes
                                    } else {
                                        tmpMap.put(goodsId, 0L)
                                        model.selectNum = temp
                                    }
                                    selected = true
                                    model.select = true
                                } else {
                                    model.selectNum = 0L
                                    model.select = false // 不进行选中
                                }
                            } else {
                                model.selectNum = 0L
                                model.select = false // 不进行选中
                            }
                        }
                    }
                    // 满足一个次卡 类型 则添加 否则不添加
                    if (selected) {
                        tempList.add(cards)
                    }
                }
            }
        } else {
            tempList.clear()
            if (check) {
                tempList.add(timesCardInfo)
            }
        }
        // selectCards is rebuilt from a HashSet, so its order after this follows that set's
        // iteration, not the order of selection; selected cards that are not times cards are
        // dropped here.
        selectCards.clear()
        selectCards.addAll(tempList)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Returns the live selectCards set itself, not a copy.
     */
    val selectedTmCards: Set<LocalTimesCardInfo>
        get() = selectCards

    /**
     * Dismisses and drops any dialog held in commonDialog before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        if (commonDialog != null) {
            commonDialog?.dismiss()
            commonDialog = null
        }

        super.onDetachedFromWindow()
    }

    /**
     * cardSet is the live selection set; isBuyCard tells whether the view is in buy mode.
     */
    interface SelectCardCallback {
        fun selectCard(cardSet: Set<LocalTimesCardInfo?>, isBuyCard: Boolean)
    }
}
