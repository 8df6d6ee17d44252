/*
 * Creates a new user-defined payment method, or edits one passed in through getModel(), which
 * switches the screen into edit mode. initViews builds the form from that state: the radio group
 * picks the account, coupon or free type, and a RecyclerView shows the editable coupon rows held
 * in list. save validates the form and fills a PayMentMode, then passes it to editPayType or
 * createPayType. Those two methods, and deletePayType, call DataManager; on success they sync shop
 * info and finish the screen 500 ms later. The loading dialog that save opens is dismissed on each
 * of its early returns and in every server callback.
 */
package com.talvatia.pay.saas.activity.paytype

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.PayMentCouponDisInfoAdapter
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityCreateOrEditPayTypeBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.model.PayMentDisInfo
import com.talvatia.pay.saas.model.PayMentMode
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable

/**
 * 用户创建或者编辑自定义支付方式
 */
class PayTypeCreateOrEditActivity : BaseActivity() {
    lateinit var binding: ActivityCreateOrEditPayTypeBinding
    /**
     * Set once in onCreate. It decides the form layout in initViews, how save fills the model, and
     * whether the edit or the create request is sent.
     */
    var isEdit = false
    var payTypeModel: PayMentMode? = null
    /**
     * Bound to list, so any change to list must be followed by notifyDataSetChanged for the rows
     * to refresh.
     */
    private var adpater: PayMentCouponDisInfoAdapter? = null

    /**
     * 门券
     */
    var list: MutableList<PayMentDisInfo> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, -1, false)
        binding = ActivityCreateOrEditPayTypeBinding.inflate(layoutInflater)
        // A non-null value is cast straight to PayMentMode, so any other Serializable type throws
        // ClassCastException here.
        val model: Serializable? = getModel()
        if (model != null) {
            payTypeModel = model as PayMentMode
        }
        isEdit = payTypeModel != null
        setContentView(binding.getRoot())
    }

    override fun initViews() {
        // Hidden by default; in edit mode it is shown again only when the model's canDelete()
        // returns true.
        binding.deleteIv.setVisibility(View.GONE)
        adpater = PayMentCouponDisInfoAdapter(list, R.layout.item_paytype_add_copon, this)
        RecyclerViewUitl.setVertcal(binding.couponRw)
        binding.couponRw.setAdapter(adpater)
        binding.deleteIv.setOnClickListener({ view: View ->
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            deletePayType()
        })
        binding.addCouponBtn.setOnClickListener({ view: View ->
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The new row starts empty and is checked only when save runs.
            list.add(PayMentDisInfo())
            if (adpater != null) adpater!!.notifyDataSetChanged()
        })
        // The free option hides both groups, the coupon option shows only the coupon group, and
        // any other id, including the account option, shows only the account group.
        binding.payTypeRp.setOnCheckedChangeListener({ group: RadioGroup?, i: Int ->
            if (i == R.id.payTypeFreeRb) {
                binding.typeAccountGp.setVisibility(View.GONE)
                binding.typeCouponGp.setVisibility(View.GONE)
            } else if (i == R.id.payTypeCouponRb) {
                binding.typeAccountGp.setVisibility(View.GONE)
                binding.typeCouponGp.setVisibility(View.VISIBLE)
            } else {
                binding.typeAccountGp.setVisibility(View.VISIBLE)
                binding.typeCouponGp.setVisibility(View.GONE)
            }
        })
        // Routes taps on the name field to onClick, which opens an input dialog instead of plain
        // typing.
        binding.payTypeNameEt.setOnClickListener(this)

        //编辑还是新建
        if (isEdit) {
            binding.openGp.setVisibility(View.VISIBLE)
            if (payTypeModel != null) {
                // Only sources in SUPPORT_EXCLUDE_FIX_LIST fetch details, because the
                // exclude-fixed-goods flag is needed only for them.
                if (DataConstants.SrcThirdPay.SUPPORT_EXCLUDE_FIX_LIST.contains(
                        payTypeModel!!.srcThirdPay
                    )
                ) {
                    getDetail(payTypeModel!!)
                }
                binding.payTypeNameEt.setText(payTypeModel!!.payName)
                // The codes match save's mapping: "00" account, "01" coupon, "03" free. Calling
                // check fires the radio listener above, which sets the group visibility.
                when (payTypeModel!!.types) {
                    "00" -> {
                        binding.payTypeRp.check(R.id.payTypeccountRb)
                    }

                    "01" -> {
                        binding.payTypeRp.check(R.id.payTypeCouponRb)
                        // The tm fields are the editable copies of each coupon's values; save
                        // writes them back into actualReceipts and faceValue only after
                        // validation.
                        list.clear()
                        if (payTypeModel!!.discountList != null) {
                            list.addAll(payTypeModel!!.discountList!!)
                            for (info in list) {
                                info.tmActualReceipts = info.actualReceipts
                                info.tmFaceValue = info.faceValue
                            }
                        }
                    }

                    "02" -> {
                        // Type "02" checks no radio button, so save() falls through to its edit
                        // branch and keeps the stored type.
                        binding.typeAccountGp.setVisibility(View.GONE)
                        binding.typeCouponGp.setVisibility(View.GONE)
                    }

                    "03" -> {
                        binding.payTypeRp.check(R.id.payTypeFreeRb)
                    }

                    else -> {}
                }
                // Models that cannot be deleted also get a name field that cannot be clicked or
                // focused, so their name stays as loaded.
                if (payTypeModel!!.canDelete()) {
                    binding.deleteIv.setVisibility(View.VISIBLE)
                    binding.payTypeNameEt.setBackgroundResource(R.drawable.edittext_bg)
                } else {
                    binding.deleteIv.setVisibility(View.GONE)
                    binding.payTypeNameEt.setBackgroundResource(R.color.tran)
                    binding.payTypeNameEt.setClickable(false)
                    binding.payTypeNameEt.setFocusableInTouchMode(false)
                    binding.payTypeNameEt.setFocusable(false)
                }
                if (DataConstants.SrcThirdPay.SUPPORT_EXCLUDE_FIX_LIST.contains(
                        payTypeModel!!.srcThirdPay
                    )
                ) {
                    binding.excludeFixTitleTv.setVisibility(View.VISIBLE)
                    binding.excludeFixSw.setVisibility(View.VISIBLE)
                }
                binding.openSw.setChecked(payTypeModel!!.isOpen())
                binding.supportVipChargeSw.setChecked(payTypeModel!!.isSupportRecharge())
                // The type cannot be changed while editing, because the radio group is hidden; the
                // button checked above still decides the type in save.
                binding.payTypeRp.setVisibility(View.GONE)
                binding.payTypeTitleTv.setVisibility(View.GONE)
                if (payTypeModel!!.isAccountPay()) {
                    binding.typeAccountGp.setVisibility(View.GONE)
                }
            }
        } else {
            // For a new method the open switch is hidden. save sets both state fields to "01"
            // itself and never reads the switch.
            binding.openGp.setVisibility(View.GONE)
            binding.openSw.setChecked(true)
            binding.payTypeRp.check(R.id.payTypeccountRb)
            binding.payTypeNameEt.setBackgroundResource(R.drawable.edittext_bg)
        }
        // Needed because the coupon branch above may have refilled list after the adapter was
        // attached.
        if (adpater != null) adpater!!.notifyDataSetChanged()
        binding.saveBtn.setOnClickListener({ view: View ->
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            save()
        })
    }

    /**
     * Works out the type from the checked radio button, validates the name and any coupons, and
     * fills either the edited model or a new one before sending it.
     */
    fun save() {
        ActivityManager.getInstance().showDialog()
        val checkedRadioButtonId: Int = binding.payTypeRp.getCheckedRadioButtonId()
        // When editing, an unchecked or unknown radio id keeps the stored type; otherwise it is
        // saved as "00", the same code the account option uses.
        val type: String = if (checkedRadioButtonId == R.id.payTypeccountRb) {
            "00"
        } else if (checkedRadioButtonId == R.id.payTypeCouponRb) {
            "01"
        } else if (checkedRadioButtonId == R.id.payTypeFreeRb) {
            "03"
        } else if (isEdit) {
            payTypeModel?.types ?: "00"
        } else {
            "00"
        }
        // An empty name stops the save and dismisses the dialog opened above.
        val name: String = binding.payTypeNameEt.getText().toString()
        if (TextUtils.isEmpty(name)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_ming_cheng_ii))
            ActivityManager.getInstance().dismissDialog()
            return
        }
        var ment: PayMentMode?
        if (isEdit) {
            ment = payTypeModel
            // The two state fields use opposite codes. For user-defined types, showState "01"
            // means on; for other types, state "00" means on.
            if (ment != null && ment.isDefinePayType()) {
                ment.showState = if (binding.openSw.isChecked()) "01" else "00"
            } else {
                if (ment != null) ment.state = if (binding.openSw.isChecked()) "00" else "01"
            }
            if (ment != null) {
                ment.isExcludeFixGoods = if (binding.excludeFixSw.isChecked()) "01" else "00"
            }
        } else {
            ment = PayMentMode()
            ment.showState = "01"
            ment.state = "01"
        }
        if (ment != null) {
            ment.payName = name
        }
        if (ment != null) {
            ment.types = type
        }
        if (ment != null) {
            // Every save sends an empty shop id list.
            ment.shopIds = ArrayList()
        }
        // Only the account type "00" keeps the recharge switch value; the other types force
        // supportRecharge to "00".
        if ("00" == type) {
            if (ment != null) {
                ment.supportRecharge = if (binding.supportVipChargeSw.isChecked()) "01" else "00"
            }
            if (ment != null) {
                ment.discountList = null
            }
        } else if ("01" == type) {
            //校验门券
            if (list.isEmpty()) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_tian_jia_quan_nei_rong_i))
                return
            }
            // Each coupon needs a name, a face value above 0, and receipts no larger than the face
            // value. For example, face 1000 with receipts 800 passes, face 500 with receipts 800
            // fails, and face 0 fails.
            for (info in list) {
                if (TextUtils.isEmpty(info.disName)) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(I18nUtils.getString(R.string.you_quan_ming_wei_kong_dqing_que_ren_i))
                    return
                }
                if (info.tmFaceValue <= 0) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(I18nUtils.getString(R.string.quan_de_mian_zhi_yao_da_yu_lingdqing_que_ren_i))
                    return
                }
                if (info.tmFaceValue < info.tmActualReceipts) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(I18nUtils.getString(R.string.quan_de_shi_shou_jin_e_bu_neng_da_yu_quan_de_mian_zhi_dqing_que_ren_i))
                    return
                }
                // Values are copied back item by item as each one passes, so items checked before
                // a failing item already hold their new values.
                info.actualReceipts = info.tmActualReceipts
                info.faceValue = info.tmFaceValue
            }
            if (ment != null) {
                // The model takes the same list instance the adapter shows, not a copy.
                ment.discountList = list
            }
            if (ment != null) {
                ment.supportRecharge = "00"
            }
        } else {
            if (ment != null) {
                ment.discountList = null
            }
            if (ment != null) {
                ment.supportRecharge = "00"
            }
        }
        if (isEdit) editPayType(ment) else createPayType(ment)
    }

    /**
     * The dialog opens with the current name and the field's hint, and its result replaces the
     * field text.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (R.id.payTypeNameEt == v?.getId()) {
            if (ClickUtils.isFastDoubleClick()) return
            //支付方式名称
            DialogUtil.showInputStrDialog(
                getActivity(),
                binding.payTypeNameEt.getText().toString(),
                I18nUtils.getString(R.string.qing_shu_ru),
                50,
                binding.payTypeNameEt.getHint().toString(),
                InputType.TYPE_TEXT_FLAG_MULTI_LINE
            ) { eName -> binding.payTypeNameEt.setText(eName) }
            return
        }
    }

    /**
     * On success, the fetched flag is stored on the model and shown on the switch; save later
     * reads the switch, not this stored value.
     */
    private fun getDetail(payModel: PayMentMode?) {
        if (payModel == null) {
            ActivityManager.getInstance().dismissDialog()
            return
        }
        DataManager.getInstance().getPayTypeDetail(
            payModel
        ) { status ->
            if (status.success) {
                payModel.isExcludeFixGoods = (status.obj as PayMentMode).isExcludeFixGoods
                binding.excludeFixSw.setChecked(payModel.isExcludeFixGoods == "01")
            } else {
                ActivityManager.getInstance().dismissDialog()
            }
        }
    }

    /**
     * On success, shop info is synced before the screen finishes; the dialog is dismissed whether
     * the sync succeeds or fails.
     */
    private fun editPayType(payModel: PayMentMode?) {
        if (payModel == null) {
            ActivityManager.getInstance().dismissDialog()
            return
        }
        DataManager.getInstance().payTypeEdit(
            payModel
        ) { status ->
            AppInfoUtils.toast(status.msg)
            if (status.success) {
                //同步数据
                DataManager.getInstance().syncShopInfo(true) { status1 ->
                    ActivityManager.getInstance().dismissDialog()
                    binding.getRoot().postDelayed({ finish() }, 500)
                }
            } else {
                ActivityManager.getInstance().dismissDialog()
            }
        }
    }

    /**
     * After this guard, payId is non-null, so the !! below cannot throw unless payTypeModel
     * changes in between.
     */
    private fun deletePayType() {
        if (payTypeModel == null || payTypeModel!!.payId == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_i))
            ActivityManager.getInstance().dismissDialog()
            return
        }
        DataManager.getInstance().payTypeDetele(
            (if (payTypeModel == null) null else payTypeModel!!.payId)!!
        ) { status ->
            AppInfoUtils.toast(status.msg)
            if (status.success) {
                //同步数据
                DataManager.getInstance().syncShopInfo(true) { status1 ->
                    ActivityManager.getInstance().dismissDialog()
                    binding.getRoot().postDelayed({ finish() }, 500)
                }
            } else {
                ActivityManager.getInstance().dismissDialog()
            }
        }
    }

    /**
     * Passes false to syncShopInfo, while edit and delete pass true.
     */
    private fun createPayType(payModel: PayMentMode?) {
        if (payModel == null) {
            ActivityManager.getInstance().dismissDialog()
            return
        }
        DataManager.getInstance().payTypeCreate(
            payModel
        ) { status ->
            AppInfoUtils.toast(status.msg)
            if (status.success) {
                //同步数据
                DataManager.getInstance().syncShopInfo(false) { status1 ->
                    ActivityManager.getInstance().dismissDialog()
                    binding.getRoot().postDelayed({ finish() }, 500)
                }
            } else {
                ActivityManager.getInstance().dismissDialog()
            }
        }
    }
}
