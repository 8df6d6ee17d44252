/*
 * Shows a full-screen dialog in which the user types an email address and sends it through
 * DataManager.sendEmail. The input is checked for emptiness first and then for format. A blocking
 * progress dialog covers the request. On success a toast confirms it and the dialog closes after a
 * short delay; on failure the server message is shown and the dialog stays open.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentSendTableCodeToEmailBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.baselibrary.util.FyRes

class SendEmailFragment : AppCompatDialogFragment() {
    /**
     * Read only in initViews, so it must be changed before the view is created to affect the title
     * bar.
     */
    var mTitle: String = FyRes.getString(R.string.send_email_for_table_code)

    companion object {
        fun newInstance(): SendEmailFragment {
            return SendEmailFragment()
        }
    }

    private lateinit var binding: FragmentSendTableCodeToEmailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates with the dialog's content view as parent, falling back to container, so layout
        // params resolve against it; attachToRoot false leaves attaching to the fragment.
        val root = inflater.inflate(
            R.layout.fragment_send_table_code_to_email,
            dialog?.window?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT) ?: container,
            false
        )
        root.setPadding(0, 0, 0, 0)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentSendTableCodeToEmailBinding.bind(root)

        return root
    }

    /**
     * The window is made transparent and full-screen in onStart, when the dialog's window exists.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }


    fun initViews() {
        binding.titleBar.setTitle(mTitle)

        binding.titleBar.setLeftClickListener { dismiss() }
        binding.sendEmailTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            sumbit()
        }

    }


    private fun sumbit() {
        val email = binding.sendEmailEt.text.toString()
        if (TextUtils.isEmpty(email)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_tian_xie_you_xiang_di_zhi_i))
            return
        }
        // Runs only for non-empty input; StringHelp.emailFormat decides validity.
        if (!StringHelp.emailFormat(email)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_tian_xie_zheng_que_you_xiang_di_zhi_i))
            return
        }

        // Dismissed at the start of the callback, so it closes on both success and failure.
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.you_jian_fa_song_zhong))
        DataManager.getInstance().sendEmail(email) {
            ActivityManager.getInstance().dismissDialog()
            if (it.success) {
                AppInfoUtils.toastWithIcon(
                    I18nUtils.getString(R.string.fa_song_cheng_gong_dqing_dao_you_xiang_cha_kan),
                    true
                )
                // Posting on hintTv with an 800 ms delay keeps the dialog open long enough for the
                // success toast to be seen before dismiss.
                binding.hintTv.postDelayed({
                    dismiss()
                }, 800)
            } else {
                AppInfoUtils.toastWithIcon(it.msg, false)

            }
        }
    }

}
