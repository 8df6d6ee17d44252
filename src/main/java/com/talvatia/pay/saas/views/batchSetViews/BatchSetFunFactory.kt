/*
 * Turns a batch-operation type code into a ready-to-show batch setting row and formats selected
 * spec details for display. `getBatchItem` matches the code against the `DataConstants.BATCH_TYPE`
 * constants. Each matching branch fills a fresh `BaseViewInitConfig` with a title, the code
 * itself, an optional expand view, the request parameter key and the list of choices, then wraps
 * it in a `BatchSetItem` for the given activity. Where the expand view is a
 * `SelectProductTypeView`, the list it shows is created in an `AtomicReference` that is also
 * handed to the selection handler, so the view and the handler start from the same list object.
 * `handlePropertiesOrFeedingName` joins spec detail descriptions with commas into a `TextView`.
 */
package com.talvatia.pay.saas.views.batchSetViews

import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.params.BatchTypeParams
import com.talvatia.pay.saas.views.batchSetViews.Items.BaseBatchSetItem
import com.talvatia.pay.saas.views.batchSetViews.Items.BatchSetItem
import com.talvatia.pay.saas.views.productViews.ProductSelectSellTimeVIew
import com.talvatia.pay.translate.I18nUtils
import java.util.concurrent.atomic.AtomicReference
import com.talvatia.pay.saas.constants.DataConstants

object BatchSetFunFactory {

    /**
     * Returns null when `funType` matches none of the branches, so callers must check the result.
     * Every call builds a new config, new views and new lists, so items from separate calls share
     * no state.
     */
    fun getBatchItem(activity: AppCompatActivity, funType: Int): BaseBatchSetItem? {

        // Stays null unless one branch of the `when` assigns it, and it is returned as is.
        var item: BaseBatchSetItem? = null
        when (funType) {
            DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_DELETE -> {

                // Delete has no expand view and an empty option list, so the row carries only its
                // title, its type and the parameter key "9".
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.pi_liang_shan_chu_shang_pin)
                config.type = funType
                config.expandView = null
                config.paramKey = "9"
                config.selectItems = arrayListOf()
                item = BatchSetItem(activity, config)
            }
            DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_TYPE -> {

                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.xiu_gai_shang_pin_fen_zu)
                config.type = funType

                // Starts as a non-null empty list, which is why `groupList.get()!!` below cannot
                // throw. The view gets the list object held at this moment, and the handler gets
                // the reference itself.
                val groupList = AtomicReference<MutableList<Long>?>(ArrayList())
                // A `LinkedHashSet` keeps the selected types in insertion order and drops entries
                // that are equal to ones already present. It is created empty and given only to
                // the handler, together with the config.
                val selectedSet = AtomicReference<MutableSet<ProductTypeModel>?>(LinkedHashSet())
                val view = SelectProductTypeView(
                    activity, I18nUtils.getString(R.string.she_zhi_fen_zu),
                    I18nUtils.getString(R.string.qing_she_zhi_fen_zu),
                    groupList.get()!!,
                    BatchProductTypeSelectHandler(config, activity, selectedSet, groupList)
                )
                config.expandView = view
                config.paramKey = "bacthGroupReqData"
                // Holds a single option whose value is a new `BatchTypeParams` object rather than
                // a string, with the third constructor argument set to true.
                config.selectItems =
                    mutableListOf<KeyValueModel>(
                        KeyValueModel(I18nUtils.getString(R.string.pi_liang_she_zhi), BatchTypeParams(), true)

                    )
                item = BatchSetItem(activity, config)
            }
            DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_SELL_OUT_OR_CANCEL -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.gu_qing_gqu_xiao_gu_qing)
                config.type = funType
                config.expandView = null
                config.paramKey = "isSellOut"
                // Two fixed choices, whose values "1" and "0" are the ones used under the key
                // `isSellOut`.
                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_gu_qing_2), "1"),
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_qu_xiao_gu_qing_1), "0")
                )
                item = BatchSetItem(activity, config)
            }
            DataConstants.BATCH_TYPE.BATCH_CASHIER_QI_STOP_SELL -> {

                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.shou_yin_ji_qi_ting_shou)
                config.type = funType
                config.expandView = null
                config.paramKey = "cashierSellState"
                // Uses the same labels and the values "01"/"00". The branch for the small-app sell
                // state below differs only in title and parameter key.
                config.selectItems = mutableListOf(
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_qi_shou), "01"),
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_ting_shou), "00")
                )
                item = BatchSetItem(activity, config)
            }
            DataConstants.BATCH_TYPE.BATCH_SMALL_APP_QI_STOP_SELL -> {

                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.xiao_cheng_xu_qi_ting_shou)
                config.type = funType
                config.expandView = null
                config.paramKey = "sellState"
                // Same two choices as the cashier branch above, keyed as `sellState` instead of
                // `cashierSellState`.
                config.selectItems = mutableListOf(
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_qi_shou), "01"),
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_ting_shou), "00")
                )
                item = BatchSetItem(activity, config)

            }
            DataConstants.BATCH_TYPE.BATCH_SET_ADD_FEEDING -> {
                var config = BaseViewInitConfig()
                // The title is chosen once, when the item is built. A null user model or a false
                // `showAddFeeding()` both select the make-way title.
                val userModel = LoginCtrl.getInstance().userModel
                config.title = if (userModel != null && userModel.showAddFeeding()) {
                    I18nUtils.getString(R.string.product_add_feeding_setting)
                } else {
                    I18nUtils.getString(R.string.product_add_make_way_setting)
                }
                config.type = funType

                val feedingList = AtomicReference<MutableList<ShopSpecModel>?>(ArrayList())
                // Passes `config.title` as the view's label, so the label follows the same user
                // check as the title.
                config.expandView = SelectProductTypeView(
                    activity, config.title,
                    I18nUtils.getString(R.string.qing_she_zhi),
                    feedingList.get()!!,
                    BatchFeedingSelectHandler(feedingList, activity)
                )

                config.paramKey = "goodsFeedingInfoReqData"
                // Sole option with a null value and the third argument true, unlike the attribute
                // branch, which uses "1".
                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.pi_liang_she_zhi), null, true)
                )
                item = BatchSetItem(activity, config)
            }
            DataConstants.BATCH_TYPE.BATCH_SET_SHU_XING -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.shu_xing_she_zhi)
                config.type = funType

                val attrList = AtomicReference<MutableList<ShopSpecModel>?>(ArrayList())
                // Unlike the other selection views, this one gets a sixth string argument.
                val view = SelectProductTypeView(
                    activity, I18nUtils.getString(R.string.she_zhi_shu_xing),
                    I18nUtils.getString(R.string.qing_she_zhi_shu_xing),
                    attrList.get()!!,
                    BatchAttrSelectHandler(attrList, activity),
                    I18nUtils.getString(R.string.bi_dian_shang_pin_she_zhi_shu_xing_wu_xiao_1)
                )
                // The attribute list reference goes only to the view and the handler, not to the
                // config.
                config.expandView = view

                config.paramKey = "goodsAttrInfoReqData"
                // The trailing comma after the single element is allowed by Kotlin and does not
                // add an item.
                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.pi_liang_she_zhi), "1", true),
                )
                item = BatchSetItem(activity, config)
            }
            DataConstants.BATCH_TYPE.BATCH_SET_MARK_PRINT -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.she_zhi_biao_qian_shi_fou_da_yin)
                config.type = funType
                config.expandView = null
                config.paramKey = "markPrint"
                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_da_yin), "1"),
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_bu_da_yin), "0")
                )
                item = BatchSetItem(activity, config)
            }
            DataConstants.BATCH_TYPE.BATCH_SET_BAR_CODE -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.sheng_cheng_tiao_ma)
                config.type = funType
                config.expandView = null
                config.paramKey = "barCodeNumType"
                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_she_zhi_yisanwei_tiao_ma), "02"),
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_she_zhi_qiwei_tiao_ma), "01")
                )
                item = BatchSetItem(activity, config)

            }
            DataConstants.BATCH_TYPE.BATCH_SET_FIX_PRICE -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.she_zhi_gu_jia)
                config.type = funType
                config.expandView = null
                config.paramKey = "isFixedPriceGoods"
                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_she_wei_shi), "1"),
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_she_wei_fou), "0")
                )
                item = BatchSetItem(activity, config)
            }
            DataConstants.BATCH_TYPE.BATCH_SET_OVER_SELL -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.she_zhi_chao_mai)
                config.type = funType
                config.expandView = null
                config.paramKey = "overSold"

                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_yun_xu_chao_mai), "1"),
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_bu_yun_xu_chao_mai), "0")
                )

                item = BatchSetItem(activity, config)
            }
            DataConstants.BATCH_TYPE.BATCH_SET_SELL_TIME -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.she_zhi_xiao_shou_shi_duan)
                config.type = funType
                // The sell-time branch is the only one whose expand view is
                // `ProductSelectSellTimeVIew`, built with `true`. Its second option, value "1",
                // carries the true flag.
                config.expandView = ProductSelectSellTimeVIew(activity, true)
                config.paramKey = "sellTimeFlag"

                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_bu_xian_shi_xiao_shou), "0"),
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_gu_ding_shi_duan_xiao_shou), "1", true)
                )

                item = BatchSetItem(activity, config)
            }
            DataConstants.BATCH_TYPE.BATCH_SET_SELL_START_COUNT -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.she_zhi_qi_mai_shu_liang)
                config.type = funType
                // The start-count input passes two extra arguments, 1 and true. The limit-count
                // and virtual-count inputs below pass only the activity and two strings.
                config.expandView = InputNumView(
                    activity,
                    I18nUtils.getString(R.string.qi_mai_shu_liang),
                    I18nUtils.getString(R.string.qing_shu_ru_qi_mai_shu_liang),
                    1,
                    true
                )
                config.paramKey = "startSellCopies"

                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.pi_liang_she_zhi), "1", true)
                )

                item = BatchSetItem(activity, config)
            }
            DataConstants.BATCH_TYPE.BATCH_SET_LIMIT_BUY_COUNT -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.she_zhi_xian_gou_shu_liang)
                config.type = funType
                config.expandView = InputNumView(
                    activity,
                    I18nUtils.getString(R.string.xian_gou_shu_liang),
                    I18nUtils.getString(R.string.qing_shu_ru_xian_gou_shu_liang)
                )
                // The limit count reuses the batch-set label with value "1" and the true flag, the
                // same as the start count.
                config.paramKey = "limitedCopies"

                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.pi_liang_she_zhi), "1", true)
                )

                item = BatchSetItem(activity, config)


            }
            DataConstants.BATCH_TYPE.BATCH_SET_XU_NI_COUNT -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.she_zhi_xu_ni_xiao_liang)
                config.type = funType
                config.expandView = InputNumView(
                    activity,
                    I18nUtils.getString(R.string.xu_ni_xiao_liang),
                    I18nUtils.getString(R.string.qing_shu_ru_xu_ni_xiao_liang)
                )
                config.paramKey = "virtualSaleCnt"

                // This branch's option value is "0", while the other single-option input branches
                // use "1".
                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.pi_liang_she_zhi), "0", true)
                )

                item = BatchSetItem(activity, config)
            }
            // Unlike the other selection branches, this one sets the option list before building
            // the view. Order does not matter here, because the view does not read the config.
            DataConstants.BATCH_TYPE.BATCH_SET_STALL_BINDING -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.she_zhi_dang_kou)
                config.type = funType
                config.paramKey = "stallIds"

                // Starts as true and is shared only with `BatchStallSelectHandler`, which receives
                // the same reference object.
                val isFirst = AtomicReference<Boolean?>(true)
                // The first option's value is an empty `ArrayList<String>` rather than a string,
                // so option values differ in type across, and even within, branches.
                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_qing_chu), arrayListOf<String>()),
                    KeyValueModel(I18nUtils.getString(R.string.she_zhi_dang_kou), "1", true)
                )

                // Created non-null, so `list.get()!!` in the view call cannot throw at this point.
                val list = AtomicReference<MutableList<Long>?>(ArrayList())
                val view = SelectProductTypeView(
                    activity,
                    I18nUtils.getString(R.string.she_zhi_dang_kou),
                    I18nUtils.getString(R.string.please_product_select_stall),
                    list.get()!!,
                    BatchStallSelectHandler(isFirst, activity, list)
                )
                config.expandView = view
                item = BatchSetItem(activity, config)
            }
            DataConstants.BATCH_TYPE.BATCH_SET_SELL_GOODS -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.she_zhi_jin_tao_can_shou_mai)
                config.type = funType
                config.expandView = null
                config.paramKey = "isSellGoods"
                // Values "2" and "1" are sent under `isSellGoods`. This is one of the two-option
                // branches that use values other than "1"/"0".
                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_jin_tao_can_shou_mai), "2"),
                    KeyValueModel(I18nUtils.getString(R.string.quan_bu_zheng_chang_shou_mai), "1")
                )
                item = BatchSetItem(activity, config)

            }
            DataConstants.BATCH_TYPE.BATCH_SET_ATTR_OR_FEEDING_AUTO_SHOW -> {
                var config = BaseViewInitConfig()
                config.title = I18nUtils.getString(R.string.shu_xing_jia_liao_zi_dong_dan_chu)
                config.type = funType
                config.expandView = null
                config.paramKey = "isRequiredAttr"

                // Values "1" and "0" map the two labels to the key `isRequiredAttr`. There is no
                // expand view.
                config.selectItems = mutableListOf<KeyValueModel>(
                    KeyValueModel(I18nUtils.getString(R.string.shi_6), "1"),
                    KeyValueModel(I18nUtils.getString(R.string.fou), "0")
                )

                item = BatchSetItem(activity, config)
            }
        }
        // Either the item from the matched branch or null.
        return item
    }
    /**
     * 将选择的规格明细名称以逗号拼接后显示在view上
     */
    internal fun handlePropertiesOrFeedingName(list: List<ShopSpecModel>?, showTv: TextView) {

        // Example: specs with details [A, B] and [C] produce "A,B,C". A null list, or a spec whose
        // `detailList` is null, adds nothing.
        val tempStr = StringBuilder()
        list?.forEach {
            it.detailList?.forEach { detail ->
                if (!TextUtils.isEmpty(tempStr.toString())) {
                    tempStr.append(",")
                }
                tempStr.append(detail.detailDesc)
            }
        }
        // Both branches assign the text, so an earlier value on the `TextView` is always replaced.
        // Empty input clears it to "".
        if (TextUtils.isEmpty(tempStr.toString())) {
            showTv.text = ""
        } else {
            showTv.text = tempStr.toString()
        }

    }
}
