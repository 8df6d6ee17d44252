/*
 * Lets staff change a member's point total by resetting it to, adding or subtracting a typed
 * amount, with a live preview and then a server submit. onCreate loads the member and shows the
 * current total. The radio group and text watcher both call calcNewPoint, which keeps type and
 * newPoint matching the screen. submit validates newPoint, sends it through DataManager, and on
 * success posts an update event, prints a slip and closes.
 */
package com.talvatia.pay.saas.activity.vip

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.RadioGroup
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityVipPointModifyBinding
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.message.VipUpdateMessage
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import kotlin.jvm.JvmStatic

/**
 * 描述：积分调整
 */
class VipPointModifyActivity : BaseActivity() {

    lateinit var binding: ActivityVipPointModifyBinding
    protected var vipModel: MemberInfoModel? = null
    /**
     * Set by the radio group; calcNewPoint reads it to decide whether the typed number replaces,
     * adds to or subtracts from the current total.
     */
    var type = 0 //0:重置，1:增加,2:减少
    /**
     * Holds the latest preview result. It stays 0 until calcNewPoint first runs, and submit sends
     * this value rather than re-reading the field.
     */
    var newPoint: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityVipPointModifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getModel() must yield a MemberInfoModel; a null or other type makes this cast throw.
        vipModel = getModel() as MemberInfoModel

        binding.memberInfoView.setModel(vipModel)
        binding.tvCurrentPoint.text = vipModel!!.getTotalPoint().toString()
    }

    override fun initViews() {
        // This is checked before the listener is attached, so it does not trigger calcNewPoint.
        binding.rbTypeReset.isChecked = true
        binding.rgType.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.rb_type_reset) {
                type = 0
            } else if (checkedId == R.id.rb_type_plus) {
                type = 1
            } else if (checkedId == R.id.rb_type_minus) {
                type = 2
            }
            // Recomputes on every mode switch so the preview follows the new mode with the same
            // typed amount.
            calcNewPoint()
        }
        binding.etEditPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                calcNewPoint()
            }

        })
        binding.sumbitTv.setOnClickListener {
            submit()
        }
    }

    fun calcNewPoint() {
        val s: String = binding.etEditPoint.text.toString()
        // Example with 120 points and 30 typed: reset gives 30, plus gives 150 and minus gives 90.
        // An empty field previews the unchanged 120.
        if (s.isNotEmpty()) {
            if (type == 0) {
                newPoint = s.toLong()
            } else if (type == 1) {
                newPoint = vipModel!!.getTotalPoint() + s.toLong()
            } else if (type == 2) {
                // This may go below zero; submit rejects a negative result instead of clamping it
                // here.
                newPoint = vipModel!!.getTotalPoint() - s.toLong()
            }
        } else {
            newPoint = vipModel!!.getTotalPoint()
        }
        binding.tvNewPoint.text = newPoint.toString()
    }

    fun submit() {
        // An empty field gets a prompt here. Otherwise it would reach the equality check below,
        // where newPoint equals the current total and the screen would just close.
        if (binding.etEditPoint.text.toString().isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_ji_fen_diao_zheng_zhi_i))
            return
        }
        if (newPoint < 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ji_fen_diao_zheng_hou_de_zhi_xu_da_yu_lingi))
            return
        }
        // No change, such as resetting 120 to 120 or adding 0, closes the screen without a server
        // call.
        if (newPoint == vipModel!!.getTotalPoint()) {
            finish()
            return
        }
        val remark = binding.etRemark.text.toString()
        DataManager.getInstance().editVipPoint(
            vipModel!!,
            newPoint,
            remark
        ) {
            // Only on success are the event, the print and finish performed; a failure shows the
            // server message and keeps the screen open.
            if (it.success) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ji_fen_diao_zheng_cheng_gong_i))
                EventBusHelp.post(VipUpdateMessage(vipModel!!.getQueryTxt(), vipModel?.openId))
                // Prints the same newPoint and remark that were sent to the server.
                PrintManager.getInstance().printPointEditInfo(vipModel, newPoint, remark)
                finish()
            } else {
                AppInfoUtils.toast(it.msg)
            }
        }
    }

    companion object {
        @JvmStatic
        fun toThere(
            activity: Activity,
            model: MemberInfoModel
        ) = activity.startActivity(Intent().apply {
            setClass(activity, VipPointModifyActivity::class.java)
            putExtra("_model", model)
        })

    }
}
