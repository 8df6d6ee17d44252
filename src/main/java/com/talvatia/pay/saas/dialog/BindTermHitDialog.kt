/*
 * Shows a binding prompt for a terminal. When the dialog appears, it fills in the old and new
 * merchant info from termModelInfo. It then picks the hint, the button labels and the submit
 * action by errorCode. Confirming hands this dialog and two flags to bindTermCallBack.continueBind
 * and then dismisses, while cancel and close only dismiss. The content is filled in the show
 * listener, so it is redone on every show rather than once in onCreate.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogBindTremHintBinding
import com.talvatia.pay.saas.model.BindTermIndoModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * Both constructor values are public vars that the show listener reads, so replacing them before a
 * later show changes what that show displays.
 */
class BindTermHitDialog(context: Context,var termModelInfo: BindTermIndoModel,var bindTermCallBack: BindTermCallBack): BaseDialog(context) {
    /**
     * Stays null until onCreate inflates it, and the safe calls make any access before then do
     * nothing.
     */
    var binding:DialogBindTremHintBinding?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DialogBindTremHintBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }
        setOnShowListener {
            binding?.oldTremInfo?.text=termModelInfo.getOldMchntInfo()
            binding?.newTremInfo?.text=termModelInfo.getNewMchntInfo()
            // A code that matches none of the branches leaves the hint, the labels and the submit
            // button as the layout defines them.
            when(termModelInfo.errorCode){
                "SAAS100001"->{
                    binding?.hintTv?.text= I18nUtils.getString(R.string.gai_zhong_duan_wei_bang_ding_guo_men_dian_dshi_fou_que_ren_ding_bang_dao_ci_men_dian_xia)
                    binding?.cancelBtn?.text=I18nUtils.getString(R.string.cancel)
                    binding?.sumbitBtn?.text=I18nUtils.getString(R.string.confirm)
                    binding?.sumbitBtn?.visibility=View.VISIBLE
                    binding?.sumbitBtn?.setOnClickListener {
                        // Drops a tap that comes too soon after the last one, so a single confirm
                        // does not call continueBind twice.
                        if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        // Here this is the BindTermHitDialog itself, and continueBind runs before
                        // dismiss().
                        bindTermCallBack.continueBind(this,bindToMer = false,bindToShop=true)
                        dismiss()
                    }
                }
                "SAAS100002"->{
                    binding?.hintTv?.text= I18nUtils.getString(R.string.gai_zhong_duan_wei_bang_ding_guo_shang_hu_dshi_fou_que_ren_ding_bang_dao_ci_shang_hu_xia)
                    binding?.cancelBtn?.text=I18nUtils.getString(R.string.cancel)
                    binding?.sumbitBtn?.text=I18nUtils.getString(R.string.confirm)
                    binding?.sumbitBtn?.visibility=View.VISIBLE
                    binding?.sumbitBtn?.setOnClickListener {
                        if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        // This code and SAAS100003 send the same flags, bindToMer true and
                        // bindToShop false, and differ only in the hint text.
                        bindTermCallBack.continueBind(this,bindToMer = true,bindToShop=false)
                        dismiss()
                    }
                }
                "SAAS100003"->{
                    binding?.hintTv?.text= I18nUtils.getString(R.string.dang_qian_she_bei_zhong_duan_yi_bang_ding_guo_shang_hu_dshi_fou_que_ren_qie_huan_dao_xin_shang_hu_xia)
                    binding?.cancelBtn?.text=I18nUtils.getString(R.string.cancel)
                    binding?.sumbitBtn?.text=I18nUtils.getString(R.string.confirm)
                    binding?.sumbitBtn?.visibility=View.VISIBLE
                    binding?.sumbitBtn?.setOnClickListener {
                        if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        bindTermCallBack.continueBind(this,bindToMer = true,bindToShop=false)
                        dismiss()
                    }
                }
                "SAAS100006"->{
                    binding?.hintTv?.text= I18nUtils.getString(R.string.gai_zhong_duan_bu_shu_yu_nin_ming_xia_dwu_fa_qie_huan)
                    binding?.cancelBtn?.text=I18nUtils.getString(R.string.zhi_dao_le)
                    // With submit gone the user can only close the dialog, and nothing calls
                    // continueBind for this code.
                    binding?.sumbitBtn?.visibility=View.GONE
                }
            }
        }
        // Cancel and the close icon dismiss without notifying bindTermCallBack.
        binding?.cancelBtn?.setOnClickListener {
            dismiss()
        }
        binding?.closeIv?.setOnClickListener {
            dismiss()
        }
    }

    interface BindTermCallBack{
        fun continueBind(dialog: BaseDialog,bindToMer:Boolean,bindToShop:Boolean)
    }
}
