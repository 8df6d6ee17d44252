/*
 * Dialog that collects a group name and an optional sequence number and submits them through
 * DataManager.addGoodsType as a new goods group. When parentModel is set, the title reads as a
 * sub-group and the parent's typeId is sent; otherwise null is sent as the parent. Submitting
 * validates the name and normalizes an all-zero sequence to "0". A successful response notifies
 * OnTypeListener and dismisses the dialog, while a failed one shows its message and leaves the
 * dialog open.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.model.GoodsMenuModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class AddTypeDialog(
    context: Context,
    var parentModel: ProductTypeModel?,
    var fragmentManager: FragmentManager
) : Dialog(context),
    View.OnClickListener {

    private var typeNameEt: EditText? = null           //分组名称输入框
    private var typeXhEt: EditText? = null             //分组序号

    private var listener: OnTypeListener? = null

    var goodsMenuModelList: List<GoodsMenuModel> = ArrayList()

    /**
     * Sent unchanged as the group-type argument on submit; callers can set it before showing the
     * dialog.
     */
    var groupType: String = "00"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_type)
        // Assigning the attributes back is what applies the full-width change to the window.
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = window?.attributes
        init()
    }

    private fun init() {
        typeNameEt = findViewById(R.id.typeNameEt)
        typeXhEt = findViewById(R.id.typeXhEt)
        val titleTv = findViewById<TextView>(R.id.titleTv)

        // The title depends only on whether parentModel was given, and is chosen once when the
        // dialog is created.
        if (parentModel != null) {
            titleTv.text = I18nUtils.getString(R.string.xin_jian_zi_fen_zu)
        } else {
            titleTv.text = I18nUtils.getString(R.string.xin_jian_fen_zu)
        }

        findViewById<View>(R.id.cancelBtn).setOnClickListener(this)
        findViewById<View>(R.id.submitBtn).setOnClickListener(this)
    }

    fun setListener(listener: OnTypeListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.cancelBtn -> {
                dismiss()
            }
            R.id.submitBtn -> {
                // Taps that ClickUtils treats as a repeat are ignored, so a double tap does not
                // send two add requests.
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                //分组名称
                val typeName = typeNameEt!!.text.toString().trim()
                // Unlike the name, the sequence is not trimmed, so a value with spaces is sent as
                // typed.
                var typeXh = typeXhEt!!.text.toString()

                if (TextUtils.isEmpty(typeName)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.fen_zu_ming_cheng_bu_neng_wei_kong))
                    return
                }

                // Empty input and strings of two to six zeros all become "0". For example "000" is
                // sent as "0", while "0000000" or "007" is sent unchanged.
                if (TextUtils.isEmpty(typeXh) || typeXh == "00" || typeXh == "000"
                    || typeXh == "0000" || typeXh == "00000" || typeXh == "000000"
                ) {
                    typeXh = "0"
                }

                //调用添加接口
                DataManager.getInstance().addGoodsType(
                    typeName,
                    typeXh,
                    parentModel?.typeId,
                    groupType//分组类型
                ) {

                    // Runs when DataManager answers. The listener receives the trimmed name; on
                    // failure the dialog stays open and shows the server message.
                    if (it.success) {
                        listener?.typeCallback(typeName)
                        AppInfoUtils.toast(I18nUtils.getString(R.string.xin_zeng_fen_zu_cheng_gong))
                        dismiss()
                    } else {
                        AppInfoUtils.toast(it.msg)
                    }

                }
            }
        }
    }

    override fun dismiss() {
        // Hides the soft keyboard for both inputs before closing, however the dialog is dismissed.
        KeyboardUtils.hideInput(typeNameEt, context)
        KeyboardUtils.hideInput(typeXhEt, context)
        super.dismiss()
    }

    /**
     * Notified only after a successful add, with the group name that was submitted.
     */
    interface OnTypeListener {
        /**
         * 成功
         */
        fun typeCallback(typeName: String)
    }
}
