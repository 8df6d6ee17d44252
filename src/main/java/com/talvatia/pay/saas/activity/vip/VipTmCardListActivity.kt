/*
 * Shows a member's times cards in a list, either just to view or, when started for an order
 * payment, to pick cards for that order. toThere starts view mode. toThereForPayOrder passes the
 * order key and the preselected card ids as extras, and stores a fresh MutableLiveData in the
 * companion that the launching activity observes. onCreate resolves the order and the title flag
 * before initViews builds the list and wires the buttons. In select mode, submit or back posts the
 * current selection to that LiveData and finishes, and onDestroy drops the companion reference.
 */
package com.talvatia.pay.saas.activity.vip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.databinding.ActivityTmCardListBinding
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.vip.VipTimesCardListView
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo
import java.io.Serializable

class VipTmCardListActivity : BaseActivity() {
    lateinit var binding: ActivityTmCardListBinding
    var vipModel: MemberInfoModel? = null
    protected var timesCardListView: VipTimesCardListView? = null
    private var canSelectCard: Boolean = false

    // 如果需要选择次卡 此变量有值
    private var orderModel: OrderModel? = null

    private var isGasBusi: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        vipModel = getModel() as MemberInfoModel
        canSelectCard = intent.getBooleanExtra(INTENT_VIP_SELECT_CARD, false)
        super.onCreate(savedInstanceState)
        // The order is looked up only in select mode. toThere(canSelect = true) sets no order
        // extra, so orderModel stays null and the submit bar stays hidden.
        if (intent.hasExtra(INTENT_VIP_SELECT_ORDER) && canSelectCard) {
            val orderNo = intent.getStringExtra(INTENT_VIP_SELECT_ORDER)
            XLog.i(" VipTmCardListActivity orderNo ：  $orderNo")
            // The extra holds the order's actionId, as put by toThereForPayOrder.
            orderModel =
                SqliteProductManager.getInstance().findOrder(orderNo)
            // An unknown order ends the screen with a toast before the layout is inflated, so
            // nothing below runs.
            if (orderModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_you_wu_i))
                finish()
                return
            }
            orderModel?.parseWithJSON()
        }
        // isBusiGas decides which of the two title strings initViews shows.
        LoginCtrl.getInstance().userModel?.apply {
            isGasBusi = isBusiGas()
        }
        binding = ActivityTmCardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        // Clears the companion reference so this screen's LiveData is not held statically after it
        // closes, and the next launch starts from a new instance.
        liveData = null
        super.onDestroy()
    }

    override fun initViews() {
        // Ids arrive as Ints because toThereForPayOrder narrowed them. They are widened back to
        // Long to match setDefaulData, e.g. 42 becomes 42L.
        val selectIds = intent.getIntegerArrayListExtra(INTENT_VIP_SELECT_TM_CARDS)
        binding.titleBaseView.setLeftClickListener { finish() }
        if (isGasBusi) {
            binding.titleBaseView.setTitle(I18nUtils.getString(R.string.wo_de_you_ka))
        } else {
            binding.titleBaseView.setTitle(I18nUtils.getString(R.string.wo_de_ci_ka))
        }
        timesCardListView = binding.cardListView
        val selectList: MutableList<Long> = ArrayList()
        selectIds?.let {
            selectIds.forEach {
                selectList.add(it.toLong())
            }
        }
        timesCardListView?.setDefaulData(selectList)
        // The order and canSelectCard decide whether the list allows picking. In view mode
        // orderModel is null.
        timesCardListView?.setData(vipModel!!, orderModel, vipModel!!.localTimesCardList, canSelectCard)

        // The submit bar appears only when there is an order to apply the cards to.
        if (canSelectCard && orderModel != null) {
            binding.sumbitBtn.setVisibility(View.VISIBLE)
            binding.btnFl.setVisibility(View.VISIBLE)
            binding.sumbitBtn.setOnClickListener {
                // 点击太快
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // postValue delivers the set on the main thread later, so finish can follow at
                // once. In view launches liveData is null and nothing is sent.
                liveData?.postValue(timesCardListView?.selectedTmCards)
                finish()
            }
        }

        binding.titleBaseView.setLeftClickListener {
            // 点击太快
            if (ClickUtils.isFastDoubleClick()) {
                return@setLeftClickListener
            }
            // Leaving by back in select mode also returns the current selection, so the caller
            // gets the same result as with submit.
            if (canSelectCard && orderModel != null) {
                liveData?.postValue(timesCardListView?.selectedTmCards)
            }
            finish()
        }
    }


    companion object {

        const val INTENT_VIP_SELECT_TM_CARDS: String = "vip_selected_tm_cards"
        const val INTENT_VIP_SELECT_ORDER: String = "vip_order"
        const val INTENT_VIP_SELECT_CARD: String = "vip_select_card"

        @JvmStatic
        fun toThere(activity: Activity, model: MemberInfoModel, canSelect: Boolean) {
            val intent = Intent()
            intent.setClass(activity, VipTmCardListActivity::class.java)
            intent.putExtra("_model", model as Serializable?)
            intent.putExtra(INTENT_VIP_SELECT_CARD, canSelect)
            activity.startActivity(intent)
        }


        /**
         * The current pay-order launch's instance; each launch makes a new one and adds the
         * caller's observer.
         */
        private var liveData: MutableLiveData<Set<TimesCardInfo>>? = null

        /**
         * 余额支付
         * 跳转 到 会员次卡列表 进行次卡选择
         *
         * @param activity
         * @param model
         * @param observer 运行跳转active  带回选择的次卡信息
         */
        @JvmStatic
        fun toThereForPayOrder(
            activity: Activity,
            model: MemberInfoModel,
            orderModel: OrderModel,
            selectSet: Set<TimesCardInfo>,
            observer: Observer<Set<TimesCardInfo>>
        ) {
            val intent = Intent()
            intent.setClass(activity, VipTmCardListActivity::class.java)
            intent.putExtra("_model", model as Serializable?)
            // The order is passed by its actionId and read again from SqliteProductManager in
            // onCreate.
            intent.putExtra(INTENT_VIP_SELECT_ORDER, orderModel.actionId)
            // A new instance per launch: it holds no value, so the observer is called only once a
            // selection is posted, and no result or observer of a previous launch reaches it.
            VipTmCardListActivity.liveData = MutableLiveData()
            // An observer is attached only when the caller is a LifecycleOwner; otherwise the
            // selection is posted with no observer. Because it is bound to the caller's lifecycle,
            // the observer goes away when the caller is destroyed.
            if (activity is LifecycleOwner) {
                VipTmCardListActivity.liveData?.observe(activity, observer)
            }

            // Card ids are narrowed to Int to fit an integer ArrayList extra, and initViews widens
            // them back.
            val selectIds = ArrayList<Int>()
            for (timesCard in selectSet) {
                selectIds.add(timesCard.timesCardId.toInt())
            }

            intent.putIntegerArrayListExtra(
                INTENT_VIP_SELECT_TM_CARDS,
                selectIds
            )
            intent.putExtra(INTENT_VIP_SELECT_CARD, true)
            activity.startActivity(intent)
        }
    }
}
