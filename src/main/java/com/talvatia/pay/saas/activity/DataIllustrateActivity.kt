/*
 * Explains the metrics on a home data page and lets the user pick one of two turnover
 * explanations, kept as a decoration config value. getData loads the stored value, or for
 * stock-role users hides the switch group and shows a different text. The title bar's left button
 * runs saveData, which writes the choice only if it differs from what was loaded. The switch's
 * selected flag holds the current choice, and checkView keeps that flag and the checkbox icon in
 * step.
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityDataIllustrateBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

import org.json.JSONObject

class DataIllustrateActivity : BaseActivity() {

    /**
     * Value loaded from the server, true only when the config came back as "01". It stays false if
     * loading fails, the result is not a String, or the user is stock-role, so in those cases a
     * selected switch counts as a change on exit.
     */
    var is01Select: Boolean = false

    lateinit var binding: ActivityDataIllustrateBinding

    /**
     * Built when the activity object is constructed, so the strings come from I18nUtils at that
     * moment rather than when the views are shown. This text pairs with a selected switch and
     * TEXT_CONTENT1 with an unselected one.
     */
    private val TEXT_CONTENT =
        I18nUtils.getString(R.string.yiying_ye_e_n) + I18nUtils.getString(R.string.ying_ye_e_dang_ri_dian_nei_ding_dan_han_chong_zhi_he_ying_xiao_hzi_ying_xiao_cheng_xu_zi_qu_wai_mai_hmei_tuan_e_le_me_wai_mai_ding_dan_ftui_kuan_jin_e)


    private val TEXT_CONTENT1 =
        I18nUtils.getString(R.string.yiying_ye_e_n) + I18nUtils.getString(R.string.ying_ye_e_dang_ri_dian_nei_ding_dan_bu_han_chong_zhi_he_ying_xiao_hzi_ying_xiao_cheng_xu_zi_qu_wai_mai_hmei_tuan_e_le_me_wai_mai_ding_dan_ftui_kuan_jin_e)


    /**
     * Replaces the first explanation for stock-role users. Entries are joined by newlines, except
     * that the fifth and sixth titles run directly into their descriptions.
     */
    private val TEXT_CONTENT_STOCK_ROLE =
        I18nUtils.getString(R.string.yicai_gou_shu_liang) + "\n" + I18nUtils.getString(R.string.men_dian_yi_wan_cheng_de_jin_huo_dan_shang_pin_shu_liang) + "\n" + I18nUtils.getString(
            R.string.ercai_gou_jin_e
        ) + "\n" + I18nUtils.getString(R.string.men_dian_yi_wan_cheng_de_jin_huo_dan_suo_you_shang_pin_jin_huo_jia_hui_zong) + "\n" + I18nUtils.getString(
            R.string.sanxiao_shou_shu_liang
        ) + "\n" + I18nUtils.getString(R.string.guan_lian_le_gong_ying_shang_de_men_dian_shang_pin_xiao_liang) + "\n" + I18nUtils.getString(
            R.string.sixiao_shou_jin_e
        ) + "\n" + I18nUtils.getString(R.string.guan_lian_le_gong_ying_shang_de_men_dian_shang_pin_xiao_shou_jin_e) + "\n" + I18nUtils.getString(
            R.string.wulian_ying_xiao_shou_shu_liang
        ) + I18nUtils.getString(R.string.guan_lian_le_gong_ying_shang_qie_jing_xiao_fang_shi_shi_lian_ying_de_men_dian_shang_pin_xiao_liang) + "\n" + I18nUtils.getString(
            R.string.liulian_ying_xiao_shou_jin_e
        ) + I18nUtils.getString(R.string.guan_lian_le_gong_ying_shang_qie_jing_xiao_fang_shi_shi_lian_ying_de_men_dian_shang_pin_jin_e) + "\n"

    /**
     * Second explanation, set for every role by initViews.
     */
    private val TEXT_CONTENT2 =
        I18nUtils.getString(R.string.erding_dan_liang) + "\n" + I18nUtils.getString(R.string.yi_zhi_fu_wei_quan_e_tui_kuan_ding_dan_jiao_yi_bi_shu_dyi_ti_chu_tui_kuan_dan_dyi_qu_xiao_ding_dan) + "\n" + I18nUtils.getString(
            R.string.sanchong_zhi_jin_e
        ) + "\n" + I18nUtils.getString(R.string.suo_you_chong_zhi_ding_dan_de_jiao_yi_jin_e) + "\n" + I18nUtils.getString(
            R.string.sijin_ri_yu_ji_shou_ru
        ) + "\n" + I18nUtils.getString(R.string.dang_ri_sao_ma_zhi_fu_wei_xin_dzhi_fu_bao_dxiao_cheng_xu_posji_yin_xing_ka_deng_jiao_yi_dyu_ji_di_er_tian_hui_da_kuan_de_jin_e_ebu_bao_han_xian_jin_dzi_ding_yi_zhi_fu_dtuan_gou_yan_quan_dmei_tuan_e_le_me_wai_mai) + "\n" + I18nUtils.getString(
            R.string.wuzuo_ri_shou_ru
        ) + "\n" + I18nUtils.getString(R.string.shang_ge_jiao_yi_ri_she_ji_dao_de_sao_ma_zhi_fu_wei_xin_dzhi_fu_bao_dxiao_cheng_xu_posji_yin_xing_ka_deng_jiao_yi_da_kuan_de_jin_e_ebu_bao_han_xian_jin_dzi_ding_yi_zhi_fu_dtuan_gou_yan_quan_dmei_tuan_e_le_me_wai_mai) + "\n" + I18nUtils.getString(
            R.string.liulian_ying_xiao_shou_shu_liang
        ) + I18nUtils.getString(R.string.guan_lian_le_gong_ying_shang_qie_jing_xiao_fang_shi_shi_lian_ying_de_men_dian_shang_pin_xiao_liang) + "\n" + I18nUtils.getString(
            R.string.qiying_xiao_e
        ) + I18nUtils.getString(
            R.string.ying_xiao_e_bao_han_hui_yuan_ying_xiao_de_you_hui_quan_gou_mai_dci_ka_gou_mai_dhui_yuan_deng_ji_gou_mai_dmang_he_gou_mai_de_jiao_yi_jin_e_ying_xiao_e_bao_han_hui_yuan_ying_xiao_de_you_hui_quan_gou_mai_dci_ka_gou_mai_dhui_yuan_deng_ji_gou_mai_dmang_he_gou_mai_de_jiao_yi_jin_e
        ) + "\n"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        // binding is lateinit, so any use of it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = ActivityDataIllustrateBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // Default texts; getData may replace illustrate1Tv's text straight after, once the config
        // or role is known.
        binding.illustrate1Tv.setText(TEXT_CONTENT)
        binding.illustrate2Tv.setText(TEXT_CONTENT2)
        binding.illustrateSwithTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Toggles only the local state, using the same text pairing as getData; nothing is
            // saved until the back button is pressed.
            if (!binding.illustrateSwithTv.isSelected) {
                binding.illustrate1Tv.setText(TEXT_CONTENT)
                checkView(binding.illustrateSwithTv, true)
            } else {
                binding.illustrate1Tv.setText(TEXT_CONTENT1)
                checkView(binding.illustrateSwithTv, false)
            }
        }
        getData()
        binding.includeTitleBarLayout.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setLeftClickListener
            }
            // Back is intercepted to persist the choice; saveData finishes the activity itself.
            saveData()
        }
    }


    private fun getData() {
        // A missing user model counts as not stock-role.
        val stockRole = LoginCtrl.getInstance().userModel?.isStockRole ?: false
        if (stockRole) {
            binding.dataGp.visibility = View.GONE
            binding.illustrate1Tv.setText(TEXT_CONTENT_STOCK_ROLE)
        } else {
            binding.dataGp.visibility = View.VISIBLE
            DataManager.getInstance()
                .loadDecorationData<Any>(DataConstants.DecorationData.HOME_PAGE_DATA_DEFINE_CONFIG, false, false) {
                    if (it.success) {
                        try {
                            // A null or non-String obj throws here and is caught below, leaving
                            // the switch unselected as initViews left it.
                            val s = it.obj as String
                            // Example: "01" selects the switch and shows TEXT_CONTENT; "00", or
                            // any other string, unselects it and shows TEXT_CONTENT1.
                            if ("01" == s) {
                                is01Select = true
                                binding.illustrate1Tv.setText(TEXT_CONTENT)
                                checkView(binding.illustrateSwithTv, true)
                            } else {
                                is01Select = false
                                binding.illustrate1Tv.setText(TEXT_CONTENT1)
                                checkView(binding.illustrateSwithTv, false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        AppInfoUtils.toast(it.msg)
                    }
                }
        }
    }

    private fun saveData() {
        // Example: loaded "01" (is01Select true) and the switch still selected means no request,
        // just finish. finish() does not return, so the second check is what stops the save from
        // also running.
        if (is01Select == binding.illustrateSwithTv.isSelected) {
            XLog.i("  没有改变  ")
            finish()
        }
        if (is01Select != binding.illustrateSwithTv.isSelected) {
            // The dialog stays up for the request and is dismissed in the callback.
            ActivityManager.getInstance().showDialog()
            val json = JSONObject()
            json.put(
                "turnoverWithCharge",
                if (binding.illustrateSwithTv.isSelected) "01" else "00"
            )
            DataManager.getInstance().saveDecorationData(
                DataConstants.DecorationData.HOME_PAGE_DATA_DEFINE_CONFIG,
                json
            ) {
                // The callback does not check success: it always shows the returned message, then
                // closes.
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(it.msg)
                // After 500 ms it posts UPDATE_TAB on the event bus so subscribers can refresh,
                // then closes the activity.
                binding.root.postDelayed(
                    {
                        EventBusHelp.post(BaseMessage(MessageType.UPDATE_TAB))
                        finish()
                    },
                    500
                )
            }
        }
    }

    /**
     * isSelected is what the click handler and saveData read as the choice. The icon goes in the
     * end slot (right in left-to-right layouts) with its intrinsic bounds.
     */
    fun checkView(tv: TextView, isCheck: Boolean) {
        tv.isSelected = isCheck
        val drawableRight = if (isCheck) R.drawable.checkbox_checked
        else R.drawable.checkbox_unchecked
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRight, 0)
    }
}
