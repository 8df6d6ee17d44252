/*
 * Drives a shop form screen: when isCreate is set, initViews seeds a fresh CreateShopInfoModel,
 * and updateShopInfo passes the submitted model to DataManager.createShopInfo. initViews also
 * starts an asynchronous load of two device lists into termList and shopInputInfoAppSnList, then
 * wires three device pickers. Each picker stores its choice in the tag of a text view:
 * cashierSnTv, takeDeviceSnTv or defDeviceSnTv. The three sales channel buttons, handled in
 * onCheckedChanged, decide which picker rows are visible. sumbit applies matching rules to those
 * tags, copies the chosen devices into shopDataModel, and then hands over to the base class.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityCreateNewShopBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.CreateShopInfoModel
import com.talvatia.pay.saas.model.ShopSimpleInfoModel
import com.talvatia.pay.saas.model.TermModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.translate.I18nUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Registers itself as the checked-change listener of all three sales channel buttons, so a single
 * onCheckedChanged serves them all.
 */
class CreateNewShopActivity : BaseShopFormActivity(), CompoundButton.OnCheckedChangeListener {

    /**
     * Returned by getPoiIsCreate; when true, initViews builds a new model, and the edit-only
     * checks in initSellChannelListeners and initShopModelClick are skipped.
     */
    var isCreate = true

    companion object {
        /**
         * Puts the given model under the extra key "_model"; nothing in this class reads that
         * extra or changes isCreate, so isCreate stays true.
         */
        fun toThere(activity: AppCompatActivity, shopDataModel: ShopSimpleInfoModel) {
            val intent = Intent()
            intent.setClass(activity, CreateNewShopActivity::class.java)
            intent.putExtra("_model", shopDataModel)
            activity.startActivity(intent)
        }
    }
    lateinit var binding: ActivityCreateNewShopBinding
    /**
     * Candidates for the default terminal picker, appended by the coroutine in initViews.
     */
    var termList = mutableListOf<TermModel>()
    /**
     * Candidates for the cashier device picker; while this list is empty, sumbit skips every
     * device check on the cashier path.
     */
    var shopInputInfoAppSnList = mutableListOf<TermModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pickImgDetegate = PickImgDetegate(this)
        HiStatusBar.setStatusBar(activity, true, Color.WHITE,false)
        binding = ActivityCreateNewShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun getPoiIsCreate(): Boolean {
        return isCreate
    }

    // first: terminals for the default device, second: cashier device list
    suspend fun loadDevices(): Pair<List<TermModel>?, List<TermModel>?>? {
        // Suspends until CreateNewShopActivityGetShopDeviceSnsCallback resumes the continuation. A
        // null result stands for "no device data", and the caller treats it as two empty lists.
        return suspendCancellableCoroutine<Pair<List<TermModel>?, List<TermModel>?>?> { continuation ->
            DataManager.getInstance().getShopDeviceSns(CreateNewShopActivityGetShopDeviceSnsCallback(continuation))
        }
    }


    override fun initViews() {
        if (isCreate) {
            val shopModel = CreateShopInfoModel()
            // Business model code: "14" for the retail build, "1" otherwise.
            if (LMAppConfig.isRetailApp()) {
                shopModel.busiModel = "14"
            } else {
                shopModel.busiModel = "1"
            }
            // Only merchants flagged as abroad inherit the user's time zone; all others start with
            // an empty value.
            if (mUserModel.isAbroadMchntFlag) {
                shopModel.timeZoneVal = mUserModel.timeZoneVal
            } else {
                shopModel.timeZoneVal = ""
            }
            shopModel.titu = mUserModel.titu
            shopModel.gitu = mUserModel.gitu
            shopDataModel = shopModel
        }
        // Appends to the lists rather than replacing them; a missing half of the pair adds
        // nothing.
        lifecycleScope.launch {
            loadDevices().let {
                termList.addAll(it?.first ?: emptyList())
                shopInputInfoAppSnList.addAll(it?.second ?: emptyList())
            }
        }
        initDeviceSelection()
        super.initViews()

        initSellChannelListeners()

        shopAuthDisableTv.visibility = View.GONE
        initShopModelClick()
    }

    private fun initDeviceSelection() {
        // 默认收款设备
        if (!termList.isNullOrEmpty()) {
            // Preselects the first terminal by storing the TermModel itself in the tag; sumbit
            // later reads tmTalvatiaId from that tag.
            termList.first().let {
                binding.defDeviceSnTv?.tag = it
                binding.defDeviceSnTv?.text = it.tmSerialNo
            }
        }
        // 选择授权收银设备
        binding.cashierSnRl.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // With nothing to choose from, a toast is shown instead of the picker.
            if (shopInputInfoAppSnList.isNullOrEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_she_bei_i))
                return@setOnClickListener
            }
            // The tag holds the current cashier selection as a MutableList<TermModel>; with no
            // tag, the picker opens with nothing preselected.
            val selectList = binding.cashierSnTv.getTag()?.let {
                it as MutableList<TermModel>
            } ?: mutableListOf<TermModel>()

            SelectFragment.newInstance(true).apply {
                // toList hands the picker a copy, so it cannot change the list stored in the tag.
                setData(shopInputInfoAppSnList, selectList.toList())
                listener = CreateNewShopActivityCashierDevicesSelectedListener(this@CreateNewShopActivity)
            }.showNow(supportFragmentManager, "1")
        }
        // 选择接单设备
        binding.takeDeviceSnRl.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Candidates for the order-taking device are the cashier devices already chosen, not a
            // separate list.
            val takeTermList = binding.cashierSnTv.tag?.let {
                it as MutableList<TermModel>
            }

            // Zero candidates clear the choice, one candidate is taken without a dialog, and two
            // or more open a picker. For example, cashier devices [A] set takeDeviceSnTv to A's
            // serial number directly.
            if (takeTermList.isNullOrEmpty()) {
                binding.takeDeviceSnTv?.text = ""
                binding.takeDeviceSnTv?.tag = null
            } else if (takeTermList.size == 1) {
                takeTermList.first()?.let {
                    binding.takeDeviceSnTv?.text = it.tmSerialNo
                    binding.takeDeviceSnTv?.tag = it
                }
            } else {
                SelectFragment.newInstance(false)
                    .apply {
                        canCancelSelect = false
                        // The same AtomicReference goes to the listener, so the preselection and
                        // the listener share one holder.
                        val selectOne = AtomicReference<TermModel?>(this@CreateNewShopActivity.binding.takeDeviceSnTv?.tag as? TermModel)
                        // If the stored order-taking device is no longer among the cashier
                        // devices, for example after the cashier selection changed, the first
                        // candidate replaces it and is shown before the dialog opens.
                        if (!takeTermList.contains(selectOne.get())) {
                            selectOne.set(takeTermList.get(0))
                            this@CreateNewShopActivity.binding.takeDeviceSnTv?.tag = selectOne.get()
                            this@CreateNewShopActivity.binding.takeDeviceSnTv?.text = selectOne.get()?.tmSerialNo
                        }
                        setData(takeTermList, selectOne.get()?.let { listOf(it) } ?: emptyList())
                        listener =
                            CreateNewShopActivityTakeDeviceSelectedListener(selectOne, this@CreateNewShopActivity)
                    }.showNow(supportFragmentManager, "111")
            }
        }
        binding.defDeviceSnRl.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Default terminal picker over termList; it preselects the TermModel held in the tag
            // of defDeviceSnTv, and an empty tag gives no preselection.
            SelectFragment.newInstance(false)
                .apply {
                    canCancelSelect = false
                    val selectOne = AtomicReference<TermModel?>(this@CreateNewShopActivity.binding.defDeviceSnTv?.tag as? TermModel)
                    setData(termList, selectOne.get()?.let { listOf(it) } ?: emptyList())
                    listener =
                        CreateNewShopActivityDefaultDeviceSelectedListener(selectOne, this@CreateNewShopActivity)
                }.showNow(supportFragmentManager, "111")
        }
    }

    private fun initSellChannelListeners() {
        // When editing, both mini-program channels can only be toggled if handleScanCodeShopAuth
        // returns true; in create mode their enabled state is left as it is.
        if (!isCreate) {
            sellChannelXCXTangRb.isEnabled = mUserModel.handleScanCodeShopAuth()
            sellChannelXCXWaiMaiRb.isEnabled = mUserModel.handleScanCodeShopAuth()
        }
        sellChannelCasiherRb.setOnCheckedChangeListener(this)
        sellChannelXCXWaiMaiRb.setOnCheckedChangeListener(this)
        sellChannelXCXTangRb.setOnCheckedChangeListener(this)
    }

    private fun initShopModelClick() {
        // In the retail build the business model cannot be changed: the trailing icon is removed
        // and no click handler is set.
        if (LMAppConfig.isRetailApp()) {
            shopModelEt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            return
        }
        shopModelEt.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Editing needs at least two supported business models to switch between; a list of
            // zero or one entries shows its own toast and stops here.
            if (!isCreate) {
                val supportBusiModelList = mUserModel.supportBusiModelList
                val size = supportBusiModelList.size
                if (size < 1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ni_xian_mtong_bu_men_dian_shu_ju_nzai_shi))
                    return@setOnClickListener
                } else if (size < 2) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_men_dian_bu_zhi_chi_xiu_gai_jing_ying_mo_shi_i))
                    return@setOnClickListener
                }
            }
            DialogUtils.showBusiDialog(
                activity,
                true,
                isCreate,
                CreateNewShopActivityShopModelSelectedCallback(this)
            )
        }
    }

    /**
     * Checks run in this order, and each failure shows a toast and returns before super.sumbit.
     * First, at least one sales channel must be checked. With the cashier channel and a non-empty
     * cashier device list, an order-taking device is then needed if a mini-program channel is also
     * on. Without the cashier channel, a default terminal is needed.
     */
    override fun sumbit() {
        if (!sellChannelCasiherRb.isChecked && !sellChannelXCXTangRb.isChecked && !sellChannelXCXWaiMaiRb.isChecked) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_xiao_shou_fang_shi))
            return
        }
        if (sellChannelCasiherRb.isChecked) {
            // With no cashier devices loaded, both the id join and the order-taking check are
            // skipped.
            if (shopInputInfoAppSnList.isNotEmpty()) {
                binding.cashierSnTv.getTag()?.let {
                    val list = (it as MutableList<TermModel>)
                    shopDataModel?.let {
                        // Joins the selected device ids with commas, e.g. ids "A" and "B" give
                        // "A,B". An empty selection gives "". With no tag set, tmTalvatiaId keeps its
                        // earlier value.
                        var ids = StringBuilder()
                        list.forEach {
                            if (!TextUtils.isEmpty(ids.toString())) {
                                ids.append(",")
                            }
                            ids.append(it.tmTalvatiaId)
                        }
                        it.tmTalvatiaId = ids.toString()
                    }
                }
                // Cashier plus a mini-program channel requires the order-taking device, whose
                // serial number becomes appSn.
                if (sellChannelXCXTangRb.isChecked || sellChannelXCXWaiMaiRb.isChecked) {
                    binding.takeDeviceSnTv.getTag()?.let {
                        shopDataModel?.appSn = (it as TermModel).tmSerialNo
                    } ?: let{
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_jie_dan_she_bei_i))
                        return
                    }
                }
            }
        } else {
            // Without the cashier channel, a default terminal is mandatory, and its tmTalvatiaId
            // becomes defTermId.
            binding.defDeviceSnTv.getTag()?.let {
                shopDataModel?.defTermId = (it as TermModel).tmTalvatiaId
            } ?: let{
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_mo_ren_zhong_duan_i))
                return
            }
        }
        super.sumbit()
    }

    override fun setCountryVisibility(isVisible: Boolean) {
        val status = if (isVisible) View.VISIBLE else View.GONE
        binding.countryTv.visibility = status
        binding.countryTitleTv.visibility = status
    }

    override fun setTimeZoneVisibility(isVisible: Boolean) {
        val status = if (isVisible) View.VISIBLE else View.GONE
        binding.timeZoneTv.visibility = status
        binding.timeZoneTitleTv.visibility = status
    }

    /**
     * Ignores isVisible: the amount format row is always hidden on this screen.
     */
    override fun setAmtFormatVisibility(isVisible: Boolean) {
        binding.amtFormatTitleTv.visibility = View.GONE
        binding.amtFormatTv.visibility = View.GONE
    }

    /**
     * Ignores isVisible: the currency position row is always hidden on this screen.
     */
    override fun setCurrencyPositionVisibility(isVisible: Boolean) {
        binding.currencyPositionTitleTv.visibility = View.GONE
        binding.currencyPositionTv.visibility = View.GONE
    }

    override fun setLatlonVisibility(isVisible: Boolean) {
        val status = if (isVisible) View.VISIBLE else View.GONE
        binding.latlonTv.visibility = status
        binding.latlonTitleTv.visibility = status
    }

    /**
     * Always calls createShopInfo, whatever the value of isCreate; the result goes to the callback
     * together with shopModel.
     */
    override fun updateShopInfo(shopModel: ShopSimpleInfoModel) {
        DataManager.getInstance().createShopInfo(
            shopModel,
            CreateNewShopActivityCreateShopInfoCallback(shopModel, this)
        )
    }

    /**
     * Keeps the device rows in step with the rules in sumbit. The cashier row follows the cashier
     * button, and with no mini-program channel both device rows hide. Otherwise, cashier on shows
     * the order-taking row and cashier off shows the default terminal row. For example, with
     * cashier and sellChannelXCXTangRb checked, the cashier and order-taking rows are visible and
     * the default row is gone.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(buttonView?.id) {
            binding.sellChannelCasiherRb.id -> {
                if (isChecked) { binding.cashierSnRl.visibility = View.VISIBLE }
                else { binding.cashierSnRl.visibility = View.GONE }
                if (!binding.sellChannelXCXWaiMaiRb.isChecked && !binding.sellChannelXCXTangRb.isChecked) {
                    binding.takeDeviceSnRl.visibility = View.GONE
                    binding.defDeviceSnRl.visibility = View.GONE
                } else {
                    // Here isChecked is the new state of the cashier button itself.
                    if (isChecked) {
                        binding.takeDeviceSnRl.visibility = View.VISIBLE
                        binding.defDeviceSnRl.visibility = View.GONE
                    } else { 
                        binding.takeDeviceSnRl.visibility = View.GONE
                        binding.defDeviceSnRl.visibility = View.VISIBLE
                    }
                }
            }
            binding.sellChannelXCXWaiMaiRb.id -> {
                // This branch and the next are identical; both read the cashier state from the
                // view.
                if (!binding.sellChannelXCXWaiMaiRb.isChecked && !binding.sellChannelXCXTangRb.isChecked) {
                    binding.takeDeviceSnRl.visibility = View.GONE
                    binding.defDeviceSnRl.visibility = View.GONE
                } else {
                    if (binding.sellChannelCasiherRb.isChecked) {
                        binding.takeDeviceSnRl.visibility = View.VISIBLE
                        binding.defDeviceSnRl.visibility = View.GONE
                    } else {
                        binding.takeDeviceSnRl.visibility = View.GONE
                        binding.defDeviceSnRl.visibility = View.VISIBLE
                    }
                }
            }
            binding.sellChannelXCXTangRb.id -> {
                if (!binding.sellChannelXCXWaiMaiRb.isChecked && !binding.sellChannelXCXTangRb.isChecked) {
                    binding.takeDeviceSnRl.visibility = View.GONE
                    binding.defDeviceSnRl.visibility = View.GONE
                } else {
                    if (binding.sellChannelCasiherRb.isChecked) {
                        binding.takeDeviceSnRl.visibility = View.VISIBLE
                        binding.defDeviceSnRl.visibility = View.GONE
                    } else {
                        binding.takeDeviceSnRl.visibility = View.GONE
                        binding.defDeviceSnRl.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
