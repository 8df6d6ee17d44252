/*
 * Preview screen for batch label printing. It lists the products held in
 * BatchProductPrintManager.currentSelectProduct, with each row's name and print count. A row's
 * edit icon opens a settings dialog that refreshes that row when it closes. Submit sends the whole
 * selection, plus the shop name when that setting is on, to the VALID_DATE_PRINT endpoint. The
 * screen closes with RESULT_OK once the request succeeds.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ActivityBatchProductLabelPrintPreviewBinding
import com.talvatia.pay.saas.dialog.BatchProductLabelPrintSettingDialog
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.SPProductPrintLabelItemModel
import com.talvatia.pay.saas.model.SPProductPrintLabelModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider
import com.talvatia.pay.translate.I18nUtils

/**
 * 批量标签打印预览界面
 */
class BatchProductLabelPrintPreviewActivity : BaseActivity() {

    /**
     * Set only after the empty-selection check in onCreate passes, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityBatchProductLabelPrintPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null or empty selection the screen closes without inflating its layout.
        if (BatchProductPrintManager.currentSelectProduct.isNullOrEmpty()) {
            finish()
            return
        }
        HiStatusBar.setStatusBar(
            this,
            false,
            ContextCompat.getColor(this, R.color.nav_color),
            false
        )
        mBinding = ActivityBatchProductLabelPrintPreviewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        mBinding.recyclerView.addItemDecoration(
            RecycleViewDivider(this, LinearLayoutManager.VERTICAL)
        )
        // The adapter wraps the manager's own list, so the dialog's edits to a row object are the
        // data that requestPrint later sends.
        mBinding.recyclerView.adapter = object :
            QuickAdapter<SPProductPrintLabelItemModel>(BatchProductPrintManager.currentSelectProduct) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_layout_label_print_preview
            }

            override fun convert(
                holder: VH?,
                data: SPProductPrintLabelItemModel?,
                position: Int
            ) {
                // A null holder or null item leaves that row unbound.
                if (null == holder) {
                    return
                }
                if (null == data) {
                    return
                }
                // The listener is set again on every bind, so a recycled row always opens the
                // dialog for its current item. The position is captured at bind time and used for
                // the refresh.
                holder.getView<View>(R.id.editIv).setOnClickListener {
                    // A fast second tap is ignored, so two dialogs cannot stack.
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    BatchProductLabelPrintSettingDialog(
                        this@BatchProductLabelPrintPreviewActivity,
                        data,
                        { _: SPProductPrintLabelItemModel ->
                            notifyItemChanged(position)
                        }).show()
                }
                holder.setText(R.id.nameTv, data.goodsName)
                holder.setText(R.id.countTv, data.printCount.toString())
            }
        }


        mBinding.submitTv.setOnClickListener {
            // A fast second tap is ignored, so two print requests cannot go out.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            requestPrint()
        }
    }

    private fun requestPrint() {
        val modelRoot = SPProductPrintLabelModel().apply {
            // The shop name is filled in only when the shop-name setting is on; otherwise the
            // model keeps its default.
            if (BatchProductPrintManager.getCurrentPrintContentSetting().shopName) {
                shopName = LoginCtrl.getInstance().userModel.shopName
            }
            validProducts = BatchProductPrintManager.currentSelectProduct
            if (BatchProductPrintManager.printType == 2) {
                printType = "2"
            }
        }

        val params = HttpUtils.getHttpParamJSON(modelRoot)
        // A loading dialog shows at start and is dismissed on any response. On failure the server
        // message is shown and the screen stays open, so the user can retry.
        HttpUtils.asyncWithUri(HttpUri.VALID_DATE_PRINT, params, object : HttpCallback() {
            override fun onHttpStart() {
                super.onHttpStart()
                ActivityManager.getInstance().showDialog()
            }

            override fun onResponse(status: HttpStatus<*>) {
                ActivityManager.getInstance().dismissDialog()
                if (status.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.da_yin_fa_qi_cheng_gong))
                    setResult(RESULT_OK)
                    finish()
                } else {
                    AppInfoUtils.toast(status.msg)
                }
            }
        })
    }
}
