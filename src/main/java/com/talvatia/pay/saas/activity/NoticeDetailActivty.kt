/*
 * Shows the title, creation time and content of one notice taken from the base activity's model.
 * Without a FyMessageModel, it shows an error toast and closes before any layout is set.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ActivityNoticeDetailBinding
import com.talvatia.pay.saas.model.FyMessageModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

class NoticeDetailActivty : BaseActivity() {
    lateinit var binding: ActivityNoticeDetailBinding
    var messageModel: FyMessageModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing model leaves messageModel null, and the check below finishes the activity.
        messageModel = model as? FyMessageModel
        if (messageModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_iii))
            finish()
            return
        }
        // Inflating only after the model check means the early-return path never builds the
        // layout, so binding stays unassigned there.
        binding = ActivityNoticeDetailBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
    }

    override fun initViews() {
        // A null title, date or content leaves that text view empty.
        binding.messageTitleTv.setText(messageModel?.title)
        binding.msgDateTv.setText(messageModel?.createTime)
        binding.contentTv.setText(messageModel?.content)

    }
}
