/*
 * Provides the screen for editing an existing shop: it takes the ShopSimpleInfoModel that toThere
 * puts under "_model", keeps it in the inherited shopDataModel, and changes it in place as the
 * user edits. The business mode picker writes secBusiModel and stores the chosen type code as the
 * tag of shopModelEt. The coordinate dialog parses its input into shopDataModel's gitu and titu.
 * The visibility overrides map boolean hooks from BaseShopFormActivity onto rows of the view
 * binding. updateShopInfo sends the model through DataManager and closes the screen only after the
 * server reports success.
 */
package com.talvatia.pay.saas.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityEditShopManagerBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.InputStringDialog
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.model.BusiTypeModel
import com.talvatia.pay.saas.model.ShopSimpleInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.translate.I18nUtils

class EditShopInfoActivity : BaseShopFormActivity() {

    lateinit var binding: ActivityEditShopManagerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        // The model arrives as a serializable extra under the same "_model" key that toThere
        // writes.
        shopDataModel = intent.getSerializableExtra("_model") as ShopSimpleInfoModel
        if (shopDataModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_iii))
            finish()
            return
        }
        pickImgDetegate = PickImgDetegate(this)

        binding = ActivityEditShopManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        // When the user lacks this shop permission, a notice becomes visible. Otherwise the notice
        // is hidden.
        val canModify = mUserModel.handleScanCodeShopAuth()
        if (!canModify) {
            shopAuthDisableTv.visibility = View.VISIBLE
        } else {
            shopAuthDisableTv.visibility = View.GONE
        }
        // The country field is editable only when the model explicitly allows it. A null model
        // evaluates to false, so the field is locked.
        countryTv.isEnabled = shopDataModel?.canCountryCanModify() == true
        initShopModelClick()
    }

    private fun initShopModelClick() {
        // OEM KM builds hide the whole business mode row, title and value. They return before any
        // click handling is attached.
        if (LMAppConfig.isOEMKMApp()) {
            binding.shopModelRow.visibility = View.GONE
            binding.shopModelEt.visibility = View.GONE
            binding.shopModelTitleTv.visibility = View.GONE
            return
        }

        if (LMAppConfig.isRetailApp()) {
            // Retail builds clear all four compound drawables and attach no click listener, so the
            // mode is shown but cannot be changed.
            shopModelEt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            shopModelEt.setOnClickListener {
                // Ignores rapid repeat taps so that only one picker dialog opens.
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                val busiModelList = mUserModel.supportBusiModelList
                val size = busiModelList.size
                // Changing the mode needs at least two supported modes. With 0 the user is told to
                // sync shop data first, and with 1 the user is told the mode cannot be changed.
                if (size < 1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ni_xian_mtong_bu_men_dian_shu_ju_nzai_shi))
                    return@setOnClickListener
                } else if (size < 2) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_men_dian_bu_zhi_chi_xiu_gai_jing_ying_mo_shi_i))
                    return@setOnClickListener
                }

                DialogUtils.showBusiDialog(activity,
                    true,
                    false,
                    object : Callback<BusiTypeModel> {
                        override fun onCallback(
                            success: Boolean,
                            msg: String,
                            busiTypeModel: BusiTypeModel,
                        ) {
                            // Type "12" opens a second-level category picker. The field then
                            // shows, for example, "Name(Category)", and secBusiModel keeps the
                            // chosen value. Any other type clears secBusiModel so a stale
                            // sub-category is not kept.
                            if ("12" == busiTypeModel.busiModelType) {
                                selectSecondClassisDialog {
                                    secBusiModel = it
                                    shopModelEt.text = busiTypeModel.busiModelName + "(" + ConstHelps.getCategoryMapName(it) + ")"
                                    // The tag keeps the raw type code apart from the display text,
                                    // which may include the category suffix.
                                    shopModelEt.setTag(busiTypeModel.busiModelType);
                                }
                            } else {
                                secBusiModel = ""
                                shopModelEt.text = busiTypeModel.busiModelName
                                shopModelEt.setTag(busiTypeModel.busiModelType);
                            }
                        }
                    })
            }
        }
    }

    override fun onSubViewClick(v: View?) {
        when (v?.id) {
            R.id.latlonTv -> {
                // The dialog is prefilled with the current values as "gitu,titu".
                DialogUtil.showInputStrDialog(this,
                    "${shopDataModel?.gitu},${shopDataModel?.titu}".toString(),
                    I18nUtils.getString(R.string.qing_shu_ru_jing_wei_du),
                    25,
                    I18nUtils.getString(R.string.jing_wei_du),
                    2,
                    object : InputStringDialog.InputCall {
                        override fun callBack(dialog: Dialog, s: String) {
                            if (!TextUtils.isEmpty(s)) {
                                // Full-width commas are turned into ASCII commas so both input
                                // styles split the same way. For example, "12.5，34.75" becomes
                                // "12.5,34.75".
                                val replaceAll = s.replace('，', ',')
                                // exactly one comma, not at the start or the end
                                if (replaceAll.count { it == ',' } == 1
                                    && replaceAll.indexOf(',') != 0 &&
                                    replaceAll.indexOf(',') != replaceAll.length - 1
                                ) {
                                    // at most two decimal points in total
                                    val count = replaceAll.count { it == '.' }
                                    // Dots are counted across the whole string, not per half.
                                    // "12.5,34.75" has two and passes, while "1.2.3,4" has three
                                    // and is rejected.
                                    if (count <= 2) {
                                        // The earlier single-comma check guarantees exactly two
                                        // parts. Part 0 goes to gitu and part 1 to titu.
                                        val split = replaceAll.split(',')
                                        shopDataModel?.gitu = split.get(0)
                                        shopDataModel?.titu = split.get(1)
                                        latlonTv.text =
                                            (I18nUtils.getString(R.string.jing_du_b) + shopDataModel?.gitu + "-" + I18nUtils.getString(
                                                R.string.wei_du_b
                                            ) + shopDataModel?.titu).toString()
                                        dialog.dismiss()
                                        return
                                    }
                                }
                                // Rejected input shows a format error and leaves the dialog open.
                                // Empty input does nothing at all.
                                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_ge_shi_de_jing_wei_du_xin_xi))
                            }
                        }
                    })?.let {
                    it.hasCheck = true
                    // Restricts typing to digits, minus signs, dots and both comma forms, which
                    // matches the checks above.
                    it.dialogBinding.inputEt.keyListener =
                        DigitsKeyListener.getInstance("0123456789.,，-")
                }
            }
        }
    }

    /**
     * The country, time zone and lat/lon hooks each hide the row, value and title views together.
     * The amount format and currency position hooks toggle only the row view.
     */
    override fun setCountryVisibility(visible: Boolean) {
        val isVisible = if (visible) View.VISIBLE else View.GONE
        binding.countryRow.visibility = isVisible
        binding.countryTv.visibility = isVisible
        binding.countryTitleTv.visibility = isVisible
    }

    override fun setTimeZoneVisibility(visible: Boolean) {
        val isVisible = if (visible) View.VISIBLE else View.GONE
        binding.timeZoneRow.visibility = isVisible
        binding.timeZoneTv.visibility = isVisible
        binding.timeZoneTitleTv.visibility = isVisible
    }

    override fun setAmtFormatVisibility(visible: Boolean) {
        binding.amtFormatRow.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCurrencyPositionVisibility(visible: Boolean) {
        binding.currencyPositionRow.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLatlonVisibility(visible: Boolean) {
        val isVisible = if (visible) View.VISIBLE else View.GONE
        binding.latlonRow.visibility = isVisible
        binding.latlonTv.visibility = isVisible
        binding.latlonTitleTv.visibility = isVisible
    }

    override fun updateShopInfo(shopModel: ShopSimpleInfoModel) {
        // The loading dialog is dismissed and the server message is shown whatever the result, so
        // a failure leaves the screen open for another attempt.
        DataManager.getInstance().updateShopInfo(shopModel, object : OnDataListener<Any?> {
            override fun callBack(result: HttpStatus<Any?>?) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(result?.msg)
                if (result?.success == true) {
                    // On success, a shop info sync is started and the screen finishes after 1000
                    // ms. The post is run through shopModelEt's handler.
                    DataManager.getInstance().syncShopInfo(true, false, {})
                    shopModelEt.postDelayed({
                        finish()
                    }, 1000)
                }
            }
        })
    }

    companion object {
        /**
         * Opens EditShopInfoActivity with the model under "_model", the key that onCreate reads
         * back.
         */
        fun toThere(
            activity: AppCompatActivity,
            shopDataModel: ShopSimpleInfoModel,
        ) {
            val intent = Intent()
            intent.setClass(activity, EditShopInfoActivity::class.java)
            intent.putExtra("_model", shopDataModel)
            activity.startActivity(intent)
        }
    }
}
