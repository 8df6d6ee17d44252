/*
 * A dialog fragment that edits a GenerateNameRule: start and end numbers, a prefix, a suffix and a
 * notSupporNumber text. newInstance stores the rule in arguments. onViewCreated reads it back, or
 * builds a default of 1 to 10 with empty texts, and then fills the fields. The step buttons and
 * the number text watchers write into the same rule object while the user edits. Submit validates
 * the raw field text, copies the text fields into the rule, passes the rule to mCallBack and
 * dismisses. If mCallBack is null, submit delivers nothing.
 */
package com.talvatia.pay.saas.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentGenerateTableNameBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable

class GenerateTableNameFragment : AppCompatDialogFragment() {
    var mCallBack: onGenerateRuleCallback? = null
    var mGenerateNameRule: GenerateNameRule? = null
    lateinit var binding: FragmentGenerateTableNameBinding

    /**
     * Makes the window background transparent and sets the width to 95% of widthPs, with the
     * height wrapping the content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGenerateTableNameBinding.inflate(inflater)
        val dialog = dialog
        val window = dialog?.getWindow()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setLayout((ViewHelps.widthPs * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            val ruleObj = this.getSerializable(INTENT_GENERATE_RULE)
            // The cast throws ClassCastException if the argument is some other Serializable.
            if (ruleObj != null) mGenerateNameRule = ruleObj as GenerateNameRule
        }

        // The default used here runs from 1 to 10, unlike the class field defaults of 1 to 100.
        if (mGenerateNameRule == null) {
            mGenerateNameRule = GenerateNameRule()
            mGenerateNameRule!!.endNumber = 10
            mGenerateNameRule!!.startNumber = 1
            mGenerateNameRule!!.startFlag = ""
            mGenerateNameRule!!.endFlag = ""
            mGenerateNameRule!!.notSupporNumber = ""
        }

        // The text watchers are attached further down, so these setText calls do not fire them.
        mGenerateNameRule?.let {
            binding.endNumEt.setText(it.endNumber.toString())
            binding.startNumEt.setText(it.startNumber.toString())
            binding.nameQzEt.setText(it.startFlag)
            binding.endFlagEt.setText(it.endFlag)
            binding.notSupportNumberEt.setText(it.notSupporNumber)
        }

        // Start never steps below 1: from 1, the result 0 is rejected and nothing changes.
        binding.startNmDownTv.setOnClickListener {
            mGenerateNameRule?.let {
                val startNumber = it.startNumber - 1
                if (startNumber > 0) {
                    mGenerateNameRule?.startNumber = startNumber
                    binding.startNumEt.setText(startNumber.toString())
                }
            }
        }

        // There is no upper limit here, so start can pass end; the submit check rejects that case.
        binding.startNmUpTv.setOnClickListener {
            mGenerateNameRule?.let {
                val startNumber = it.startNumber + 1
                mGenerateNameRule?.startNumber = startNumber
                binding.startNumEt.setText(startNumber.toString())
            }
        }

        binding.endNmDownTv.setOnClickListener {
            mGenerateNameRule?.let {
                val endNumber = it.endNumber - 1
                if (endNumber > 0) {
                    mGenerateNameRule?.endNumber = endNumber
                    binding.endNumEt.setText(endNumber.toString())
                }
            }
        }

        binding.endNmUpTv.setOnClickListener {
            mGenerateNameRule?.let {
                val endNumber = it.endNumber + 1
                mGenerateNameRule?.endNumber = endNumber
                binding.endNumEt.setText(endNumber.toString())
            }
        }

        // Empty text maps to 1, not 0, so startNumber becomes 0 only when the field reads "0" or
        // "00".
        binding.startNumEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                if (TextUtils.isEmpty(text)) {
                    mGenerateNameRule?.startNumber = 1
                } else {
                    // The field takes at most 9 digits, so its text always fits an Int.
                    mGenerateNameRule?.startNumber = text?.toInt()!!
                }

            }
        })

        // Mirrors the start watcher, so an empty end field sets endNumber to 1.
        binding.endNumEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                if (TextUtils.isEmpty(text)) {
                    mGenerateNameRule?.endNumber = 1
                } else {
                    mGenerateNameRule?.endNumber = text?.toInt()!!
                }

            }
        })

        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Validation reads the field text directly instead of the rule.
            var startString = binding.startNumEt.text.toString()
            if (TextUtils.isEmpty(startString)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_kai_shi_shu_zi_i))
                return@setOnClickListener
            }

            if (mGenerateNameRule?.startNumber == 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.kai_shi_shu_zi_bu_neng_wei_ling))
                return@setOnClickListener
            }

            var endString = binding.endNumEt.text.toString()
            if (TextUtils.isEmpty(endString)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_jie_shu_shu_zi_i))
                return@setOnClickListener
            }

            // Compared as Long, and end must be strictly greater: start 5 and end 5 is rejected,
            // while start 1 and end 10 passes.
            if (endString.toLong() <= startString.toLong()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.jie_shu_shu_zi_ying_da_yu_kai_shi_shu_zi_dqing_que_ren_i))
                return@setOnClickListener
            }
            val postfix = binding.endFlagEt.text.toString()
            // Only a suffix that is exactly "-" is rejected; "--" or "-A" pass.
            if ("-" == postfix) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.jie_shu_shu_zi_bu_neng_wei_f))
                return@setOnClickListener
            }
            // The text fields are copied only on submit, so cancelling leaves them as loaded,
            // although the numbers may already have changed through the watchers.
            mGenerateNameRule?.endFlag = postfix

            mGenerateNameRule?.startFlag = binding.nameQzEt.text.toString()

            mGenerateNameRule?.notSupporNumber = binding.notSupportNumberEt.text.toString()

            mCallBack?.generateRule(mGenerateNameRule)
            dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
    }

    interface onGenerateRuleCallback {
        fun generateRule(generateNameRule: GenerateNameRule?)
    }

    /**
     * Hides the keyboard using endNumEt before the fragment closes; binding exists by then because
     * onCreateView has run.
     */
    override fun onDismiss(dialog: DialogInterface) {
        KeyboardUtils.hideInput(binding.endNumEt, AppUtils.unwrap(context))
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * The Bundle key shared by newInstance and onViewCreated.
         */
        const val INTENT_GENERATE_RULE = "generater_rule"
        /**
         * A null rule is allowed; onViewCreated then builds the 1-to-10 default.
         */
        fun newInstance(generateNameRule: GenerateNameRule?): GenerateTableNameFragment {
            val fragment = GenerateTableNameFragment()
            val bundle = Bundle()
            bundle.putSerializable(INTENT_GENERATE_RULE, generateNameRule)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Serializable so it can travel in the Bundle arguments; the 1-to-100 defaults apply only when
     * it is constructed directly elsewhere.
     */
    class GenerateNameRule : Serializable {
        var startFlag = ""
        var endFlag = ""
        var startNumber = 1
        var endNumber = 100
        var notSupporNumber = ""
    }
}
