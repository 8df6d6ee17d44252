/*
 * Lets the user pick products, and optionally their specs, in an embedded selection fragment, then
 * turns the picks into print models and either sends a print request to the cashier or opens a
 * label print preview. Subclasses supply printType, the hint text and the print content setting
 * items. onCreate stores printType and the setting items in BatchProductPrintManager, and later
 * steps read the current print content setting back from it. The fragment's selection callback
 * calls parsePrintModel, which opens the settings dialog, and the dialog result decides what
 * happens next. A RESULT_OK from the preview finishes the activity, and onDestroy clears the
 * manager's cache.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ActivityBatchProductLabelPrintBinding
import com.talvatia.pay.saas.dialog.BatchProductLabelPrintSettingDialog
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.fragment.product.SelectSpShopProductFragment
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.SPProductPrintLabelItemModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

abstract class BatchProductPrintActivity : BaseActivity() {
    lateinit var binding: ActivityBatchProductLabelPrintBinding

    /**
     * 打印类型
     * 1 标签
     * 2 机票（发送至收银机打印）
     */
    abstract val printType: Int

    /**
     * Passed to the selection fragment as its hint text.
     */
    abstract val hintText: String

    /**
     * Handed to BatchProductPrintManager.initPrintContentSettingItem in onCreate.
     */
    abstract val printSettingItem: List<String>

    /**
     * Matched in onActivityResult so that only a successful return from the preview closes this
     * activity.
     */
    private val REQUEST_CODE_PRINT = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBatchProductLabelPrintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These values go into the shared manager here so that parsePrintModel and the settings
        // picker later read this subclass's type and items.
        BatchProductPrintManager.printType = printType
        BatchProductPrintManager.initPrintContentSettingItem(printSettingItem)
    }

    override fun onResume() {
        super.onResume()
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
    }

    override fun initViews() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment = SelectSpShopProductFragment.newInstance().apply {
            this.setHintText(this@BatchProductPrintActivity.hintText)
            // The title's right-hand action only has text and a click effect for label printing
            // (type 1); other types get an empty title and a click that does nothing.
            this.setTitleRightText(
                if (printType == 1) I18nUtils.getString(R.string.da_yin_nei_rong_she_zhi) else "")
            this.btnTxt = I18nUtils.getString(R.string.next)
            this.inActivity = true
            this.isNeedSelectSpec = true
            this.isNeedScanSearch = true
            this.scanSearchAutoSelect = true
            this.setOnTitleRightClick {
                if (printType == 1) {
                    showPrintContentSetting()
                }
            }
            this.selectListener = object : SelectProductOrTypeListener {
                override fun selectedCallback(
                    list: MutableList<Long>,
                    map: MutableMap<Long, String>,
                    isGoodsId: Boolean
                ) {
                    //选中的商品
                    val selectGoods = list
                    // This is the fragment's map from id to product; parsePrintModel skips any
                    // selected id that has no entry or is not an SpProductModel.
                    val allGoods = this@apply.selectGoodsInfoMap
                    parsePrintModel(allGoods, this@apply.selectGoodsSpecMap, selectGoods)
                }

            }
        }
        // The fragment is added over android.R.id.content, so it covers the activity's own layout,
        // and commitAllowingStateLoss lets the commit go ahead even after the state has been
        // saved.
        transaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
        transaction.commitAllowingStateLoss()
    }


    private fun parsePrintModel(
        allGoodsList: MutableMap<Long, ProductModel>,
        selectGoodsSpecMap: MutableMap<Long, List<SpecGoodsInfo>>,
        selectGoodsIds: List<Long>
    ) {
        var isCalUnit = false//是否为按重量计算的商品
        val printLabelModels = mutableListOf<SPProductPrintLabelItemModel>()
        // Builds one model per selected product without specs, or one per selected spec. For
        // example, ids [A, B], where A has two specs and B has none, give three models.
        selectGoodsIds.map {
            val goods = allGoodsList[it]
            if (goods != null && goods is SpProductModel) {
                // Once any selected product is a weighed product, this flag stays true for the
                // rest of the loop.
                if (!isCalUnit) {
                    isCalUnit = goods.isWeighGoods
                }
                // An empty spec map, or no spec list for this goodsId, falls back to a single
                // model with a null spec.
                if (selectGoodsSpecMap.isNullOrEmpty() || selectGoodsSpecMap[goods.goodsId].isNullOrEmpty()) {
                    printLabelModels += SPProductPrintLabelItemModel.parseSPProductToPrintModel(
                        printType, goods, null, BatchProductPrintManager.getCurrentPrintContentSetting()
                    )
                } else {
                    selectGoodsSpecMap[goods.goodsId]?.map { specInfo ->
                        printLabelModels += SPProductPrintLabelItemModel.parseSPProductToPrintModel(
                            printType, goods, specInfo, BatchProductPrintManager.getCurrentPrintContentSetting()
                        )
                    }
                }
            }
        }
        // The unit flag is only true for cashier printing (type 2) when at least one weighed
        // product was selected. It is written to the shared current setting before the dialog
        // opens.
        BatchProductPrintManager.getCurrentPrintContentSetting().calUnit =
            isCalUnit && printType == 2
        // The dialog's callback receives the chosen settings as a model: type 2 sends them
        // straight to the cashier, and any other type copies them onto each label.
        BatchProductLabelPrintSettingDialog(this as AppCompatActivity, null) { data ->
            if (printType == 2) {//机票打印
                sendPricePrintRequest(printLabelModels, data)
            } else {
                // printCount is always overwritten. Remark, formula spec, production time and
                // level are only replaced when the dialog value is non-empty, so each product
                // keeps its own values otherwise.
                printLabelModels.forEach {
                    it.printCount = data.printCount
                    if (data.remark?.isNotEmpty() == true) {
                        it.remark = data.remark
                    }
                    if (data.formulaSpec?.isNotEmpty() == true) {
                        it.formulaSpec = data.formulaSpec
                    }
                    if (data.produceTimeStr?.isNotEmpty() == true) {
                        it.produceTimeStr = data.produceTimeStr
                    }
                    if (data.level?.isNotEmpty() == true) {
                        it.level = data.level
                    }
                }
                // The models reach the preview through the manager, not through the Intent.
                BatchProductPrintManager.currentSelectProduct = printLabelModels
                FyRoute.startActivity(
                    this,
                    "/batchProductLabelPrintPreview/activity",
                    requestCode = REQUEST_CODE_PRINT
                )
            }
        }.show()
    }

    /**
     * 发送机票打印请求
     */
    private fun sendPricePrintRequest(
        resultData: List<SPProductPrintLabelItemModel>,
        settingModel: SPProductPrintLabelItemModel
    ) {
        val goodsIdList = resultData.map { it.goodsId }
        //{"goodsIdList":[1762414386143871314,1762414586845980934],"printCount":1,"printUnit":"unit"}
        val goodsIdListJson = mapOf(
            "goodsIdList" to goodsIdList,
            "printCount" to settingModel.printCount,
            "printUnit" to settingModel.calUnit.unitEngId
        )
        // The JSON body goes in the "message" parameter, with a fixed "toObject" value.
        val httpParams = HttpUtils.getHttpParams()
        httpParams.put("message", ObjectJsonMapper.toJson(goodsIdListJson))
        httpParams.put("toObject", "39")
        HttpUtils.asyncWithUri(
            HttpUri.SAAS_SEND_MESSAGE_TO_CASHIER,
            httpParams,
            object : HttpCallback() {
                override fun onHttpStart() {
                    super.onHttpStart()
                    // The loading dialog shown here is dismissed first thing in onResponse,
                    // whatever the outcome.
                    ActivityManager.getInstance().showDialog()
                }

                override fun onResponse(httpStatus: HttpStatus<*>?) {
                    ActivityManager.getInstance().dismissDialog()
                    if (httpStatus != null && httpStatus.success) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.da_yin_fa_qi_cheng_gong))
                        // The activity only closes on success. On failure it stays open, so the
                        // user can send again.
                        finish()
                    } else {
                        var errorMsg = I18nUtils.getString(R.string.da_yin_fa_qi_shi_bai)
                        // The server's message, when present, replaces the generic failure text.
                        if (httpStatus != null && httpStatus.msg != null) {
                            errorMsg = httpStatus.msg
                        }
                        AppInfoUtils.toast(errorMsg)
                    }
                }
            })
    }


    /**
     * 显示打印内容设置
     */
    private fun showPrintContentSetting() {
        val fragment = SelectFragment.newInstance(
            true, I18nUtils.getString(R.string.da_yin_nei_rong_she_zhi)
        )
        // Fills the picker with all available items and marks the currently active ones.
        fragment.setData(
            BatchProductPrintManager.getPrintContentSettingSelectItem(),
            BatchProductPrintManager.getCurrentPrintContentSettingSelectItem()
        )
        fragment.listener =
            SelectFragment.OnComfirmListener { result ->
                if (result.isNullOrEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_shao_xuan_ze_yi_ge_da_yin_xiang_mu_i))
                } else {
                    BatchProductPrintManager.updatePrintContentSetting(result)
                }
            }
        // showNow commits the fragment at once instead of scheduling the transaction.
        fragment.showNow(supportFragmentManager, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result keeps the activity open for another selection.
        if (requestCode == REQUEST_CODE_PRINT && resultCode == Activity.RESULT_OK) {
            //打印成功 退出
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared print state this activity filled, so the next batch starts without the
        // previous selection.
        BatchProductPrintManager.clearCache()
    }
}
