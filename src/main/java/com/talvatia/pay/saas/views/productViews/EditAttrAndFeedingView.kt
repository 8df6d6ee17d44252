/*
 * A panel for editing a product that holds two lists of spec models (attributes, and a second list
 * opened with the "02" mode) and a required-attribute flag. It shows each list's detail
 * descriptions as comma-joined text and writes the lists back into the product's cashier info.
 * initData or setSpecProductData loads the state. A click on a row either goes to an external
 * ActionListener with mIndex or opens ShowProductProertiesFragment, whose callback replaces the
 * list and refreshes the text; saveInfo then copies the state into AddProductData. The view also
 * enables or disables bidianSetView in the parent binding, depending on whether attributes or spec
 * goods exist.
 */
package com.talvatia.pay.saas.views.productViews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.product.AddNewProductActivity
import com.talvatia.pay.saas.adapter.SpecGoodsEditAdapter
import com.talvatia.pay.saas.databinding.ActivityAddNewProductBinding
import com.talvatia.pay.saas.databinding.ViewAttributeAndFeedingBinding
import com.talvatia.pay.saas.fragment.product.ShowProductProertiesFragment
import com.talvatia.pay.saas.listener.ProertiesListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class EditAttrAndFeedingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, ProductSettingInterface {
    /**
     * Null until initData gets a product; used only to set attrFlag to "01" when attributes are
     * changed through the dialog.
     */
    private var addProductData: AddProductData? = null
    /**
     * When set, a click on either row goes to this listener with mIndex and no dialog opens; the
     * second row also passes "02".
     */
    var listener: SpecGoodsEditAdapter.ActionListener? = null
    /**
     * Position given by setSpecProductData, passed back through listener so the caller knows which
     * spec item was clicked.
     */
    private var mIndex = 0
    /**
     * Assigned in init from the unwrapped context; supplies the fragment manager for the dialogs
     * and priceShowView for the spec-goods check.
     */
    lateinit var activity: AddNewProductActivity

    /**
     * 当前是否是编辑商品
     */
    var isEdit = false

    /**
     * 设置商品属性必选
     */
    var proertiesMust = false

    /**
     * 商品属性
     */
    var mSpecInfoList: List<ShopSpecModel>? = null

    /**
     * 商品练习方式
     */
    var mPracticeSpecInfoList: List<ShopSpecModel>? = null

    /**
     * 规格商品
     */
    var specGoodsInfo: SpecGoodsInfo? = null
    /**
     * These three mirror views from binding and are assigned once in init.
     */
    var arrtriMainRl: View? = null
    var feedingRl: View? = null
    var feedingSettingTv: TextView? = null

    /**
     * 商品属性设置内容
     */
    var propertiesSettingTv: TextView? = null

    /**
     * 页面 binding
     */
    var parentBinding: ActivityAddNewProductBinding? = null
    var binding: ViewAttributeAndFeedingBinding? = null
    /**
     * isEdit is cleared first and set again only when productData is non-null. With null data the
     * lists are left as they were and only the switch is synced to proertiesMust.
     */
    override fun initData(
        productData: AddProductData?,
        acticityBinding: ActivityAddNewProductBinding?
    ) {
        addProductData = productData
        parentBinding = acticityBinding
        isEdit = false
        if (null != productData) {
            // Any value other than "1", including a missing cashierInfo, gives false.
            proertiesMust = "1" == productData.cashierInfo?.isRequiredAttr

            isEdit = true
            mSpecInfoList = productData.cashierInfo?.specInfoList
            // Only a null cashier list falls back to goodsInfo; an empty cashier list is kept as
            // is.
            if (null == mSpecInfoList) {
                mSpecInfoList = productData.goodsInfo?.specInfoList
            }
            // Existing attributes always disable bidianSetView; otherwise it is enabled only when
            // the product has no spec goods.
            if (mSpecInfoList != null && mSpecInfoList?.isNotEmpty() == true) {
                acticityBinding?.bidianSetView?.setEnble(false)
            } else {
                acticityBinding?.bidianSetView?.setEnble(
                    productData.specGoodsInfoVOList.isNullOrEmpty()
                )
            }
            mPracticeSpecInfoList = productData.cashierInfo?.practiceSpecInfoList
            if (null == mPracticeSpecInfoList) {
                mPracticeSpecInfoList = productData.goodsInfo?.practiceSpecInfoList
            }
            handlePropertiesOrFeedingName(mSpecInfoList, binding?.propertiesSettingTv)
            handlePropertiesOrFeedingName(mPracticeSpecInfoList, binding?.feedingSettingTv)
        }
        // Runs on both paths so the switch always matches proertiesMust after loading.
        binding?.autoShowSw?.isChecked = proertiesMust
    }

    /**
     * Clears lists, flag and texts, but leaves isEdit, addProductData, mIndex and bidianSetView
     * unchanged.
     */
    override fun reset() {
        proertiesMust = false
        mSpecInfoList = null
        mPracticeSpecInfoList = null
        binding?.feedingSettingTv?.text = ""
        binding?.propertiesSettingTv?.text = ""
        binding?.autoShowSw?.isChecked = proertiesMust
    }

    override fun onClick(v: View?) {
        // The switch and proertiesMust are flipped together: saveInfo reads the switch while the
        // dialogs are built from the flag.
        if (v?.id == R.id.autoShowLl) {
            if (binding?.autoShowSw?.isChecked == true) {
                binding?.autoShowSw?.isChecked = false
                proertiesMust = false
            } else {
                binding?.autoShowSw?.isChecked = true
                proertiesMust = true
            }
        } else if (v?.id == R.id.arrtriMainRl) {
            // 属性
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            // Delegation takes priority; the bidian check below is skipped in this case.
            if (listener != null) {
                listener!!.propertiesSetting(mIndex)
                return
            }
            // While the bidian switch is on, attributes cannot be edited and only a toast is
            // shown.
            if (parentBinding?.bidianSetView?.isOFFOn() == true) { // 开启了必电商品
                AppInfoUtils.toast(I18nUtils.getString(R.string.bi_dian_shang_pin_bu_neng_she_zhi_shu_xing_dqing_xian_guan_bi_bi_dian_kai_guan_hou_dzai_she_zhi_shang_pin_shu_xing))
            } else {
                val showProductProertiesFragment =
                    ShowProductProertiesFragment.newInstance(proertiesMust, isEdit)
                showProductProertiesFragment.setData(mSpecInfoList, false)
                showProductProertiesFragment.showNow(
                    activity.supportFragmentManager,
                    ShowProductProertiesFragment::class.simpleName
                )
                // The callback replaces the attribute list wholesale and takes the required flag
                // from the dialog, updating the switch to match.
                showProductProertiesFragment.mListener = object : ProertiesListener {
                    override fun proertiesCallBack(list: List<ShopSpecModel>, mustB: Boolean) {
                        addProductData?.attrFlag = "01"
                        mSpecInfoList = list
                        proertiesMust = mustB
                        binding?.autoShowSw?.isChecked = proertiesMust
                        // 有属性的情况下不能设置必电商品, 没有属性的时候,如果设置了规格,也不能设置
                        if (mSpecInfoList != null && mSpecInfoList!!.isEmpty()) {
                            val priceShowView = activity.priceShowView
                            val specGoodsList = priceShowView?.specGoodsList
                            if (specGoodsList == null || specGoodsList.isEmpty()) {
                                parentBinding?.bidianSetView?.setEnble(true)
                            } else {
                                parentBinding?.bidianSetView?.setEnble(false)
                            }
                        } else {
                            parentBinding?.bidianSetView?.setEnble(false)
                        }
                        handlePropertiesOrFeedingName(mSpecInfoList, binding?.propertiesSettingTv)

                    }
                }
            }
        } else if (v?.id == R.id.feedingRl) {
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            if (listener != null) {
                listener!!.propertiesSetting(mIndex, "02")
                return
            }
            // Unlike the attribute row, this path has no bidian check, and its callback updates
            // only mPracticeSpecInfoList and its text, ignoring mustB.
            val showProductProertiesFragment =
                ShowProductProertiesFragment.newInstance(proertiesMust, isEdit, "02")
            showProductProertiesFragment.setData(mPracticeSpecInfoList, false)
            showProductProertiesFragment.showNow(activity.supportFragmentManager, "add_feeding")
            showProductProertiesFragment.mListener = object : ProertiesListener {
                override fun proertiesCallBack(list: List<ShopSpecModel>, mustB: Boolean) {
                    mPracticeSpecInfoList = list
                    handlePropertiesOrFeedingName(mPracticeSpecInfoList, binding?.feedingSettingTv)
                }
            }
        }
    }

    /**
     * 隐藏属性和练习方式
     *
     * @param isHide
     */
    fun hideFeedingAndAttr(isHide: Boolean) {
        // Hides or shows both rows together; autoShowLl is not affected.
        if (isHide) {
            binding?.feedingRl?.visibility = GONE
            binding?.arrtriMainRl?.visibility = GONE
        } else {
            binding?.feedingRl?.visibility = VISIBLE
            binding?.arrtriMainRl?.visibility = VISIBLE
        }
    }

    /**
     * Does nothing when cashierInfo is null. isRequiredAttr is taken from the switch state, not
     * from proertiesMust.
     */
    fun saveInfo(saveData: AddProductData) {
        val cashierInfo = saveData.cashierInfo
        if (cashierInfo != null) {
            cashierInfo.isRequiredAttr = if (binding?.autoShowSw?.isChecked == true) "1" else "0"
            // When this panel is not VISIBLE, both lists are saved as empty and specFlag as "00",
            // whatever the panel holds.
            if (visibility == VISIBLE) {
                // Example: two attribute groups give "01"; a null or empty list gives "00". Null
                // lists are saved as new empty ArrayLists.
                cashierInfo.specFlag =
                    if (null != mSpecInfoList && mSpecInfoList!!.isNotEmpty()) "01" else "00"
                cashierInfo.specInfoList = mSpecInfoList
                    ?: ArrayList<ShopSpecModel>()
                cashierInfo.practiceSpecInfoList =
                    mPracticeSpecInfoList ?: ArrayList<ShopSpecModel>()
            } else {
                cashierInfo.specFlag = "00"
                cashierInfo.specInfoList = ArrayList<ShopSpecModel>()
                cashierInfo.practiceSpecInfoList = ArrayList<ShopSpecModel>()
            }
        }
    }

    /**
     * autoShowLl is hidden for spec items. A null itemModel clears both lists and texts;
     * proertiesMust is kept in either case.
     */
    fun setSpecProductData(itemModel: SpecGoodsInfo?, index: Int) {
        mIndex = index
        binding?.autoShowLl?.visibility = GONE
        if (itemModel != null) {
            specGoodsInfo = itemModel
            mSpecInfoList = itemModel.specInfoList
            mPracticeSpecInfoList = itemModel.practiceSpecInfoList
            handlePropertiesOrFeedingName(mSpecInfoList, binding?.propertiesSettingTv)
            handlePropertiesOrFeedingName(mPracticeSpecInfoList, binding?.feedingSettingTv)
            binding?.autoShowSw?.isChecked = proertiesMust
        } else {
            specGoodsInfo = null
            binding?.propertiesSettingTv?.text = ""
            binding?.feedingSettingTv?.text = ""
            mSpecInfoList = null
            mPracticeSpecInfoList = null
        }
    }

    /**
     * 获取商品属性，商品练习方式的设置内容
     *
     * @param list
     * @param showTv
     */
    fun handlePropertiesOrFeedingName(list: List<ShopSpecModel>?, showTv: TextView?) {
        // Example: groups with details [A, B] and [C] give "A,B,C". Groups whose detailList is
        // null add nothing, and a comma is added only once the builder already has text.
        val strBuffer = StringBuilder()
        if (list != null) {
            for (itemModel in list) {
                if (itemModel.detailList != null) {
                    for (cModel in itemModel.detailList) {
                        if (!TextUtils.isEmpty(strBuffer.toString())) {
                            strBuffer.append(",")
                        }
                        strBuffer.append(cModel.detailDesc)
                    }
                }
            }
        }
        // With no list, no groups or no details, the TextView is cleared.
        if (TextUtils.isEmpty(strBuffer.toString())) {
            showTv?.text = ""
        } else {
            showTv?.text = strBuffer.toString()
        }
    }

    /**
     * Inflates the layout into this view and binds it, then wires the three rows to onClick. The
     * cast throws if the context does not unwrap to AddNewProductActivity.
     */
    init {
        // isEdit starts true; initData sets it again from whether product data is given.
        isEdit = true
        LayoutInflater.from(context).inflate(R.layout.view_attribute_and_feeding, this)
        binding = ViewAttributeAndFeedingBinding.bind(rootView)
        arrtriMainRl = binding?.arrtriMainRl
        feedingRl = binding?.feedingRl
        feedingSettingTv = binding?.feedingSettingTv
        propertiesSettingTv = binding?.propertiesSettingTv

        binding?.feedingRl?.setOnClickListener(this)
        binding?.arrtriMainRl?.setOnClickListener(this)
        binding?.autoShowLl?.setOnClickListener(this)
        activity = AppUtils.unwrap(context) as AddNewProductActivity

        // The user model decides which labels the second row and the auto-show switch use.
        if (LoginCtrl.getInstance().getUserModel()?.showAddFeeding() == true) {
            binding?.feedingTlTv?.setText(I18nUtils.getString(R.string.product_add_feeding))
            binding?.autoShowTitleTv?.setText(I18nUtils.getString(R.string.shu_xing_jia_liao_zi_dong_dan_chu))
        } else {
            binding?.feedingTlTv?.setText(I18nUtils.getString(R.string.product_add_make_way))
            binding?.autoShowTitleTv?.setText(I18nUtils.getString(R.string.product_s_m_auto_show))
        }
    }
}
