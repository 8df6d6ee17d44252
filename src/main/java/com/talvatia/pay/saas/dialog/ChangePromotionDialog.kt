/*
 * Lets the user choose which applicable promotion to apply to one cart product, or choose none.
 * onCreate inflates the binding and sets the width. initAdapter then fills a
 * ProductChangePromotionAdapter from AppCalcManager's list for the product and preselects the
 * entry whose promotionId matches the product's current one. The adapter's mSelectIndex holds the
 * selection: item clicks and the clear link write it, and updateCurrentPromotion reads it to
 * redraw the summary line. Submit passes the selected item, or null, to
 * ShopCartManager.appointPromotionBuyGiftProcess and then closes the dialog.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.databinding.DialogChangePromotionLayoutBinding
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class ChangePromotionDialog : Dialog {
    private lateinit var context: AppCompatActivity
    private lateinit var cartProductModel: CartProductModel
    private lateinit var mAdapter: ProductChangePromotionAdapter
    constructor(context: AppCompatActivity, cartProductModel: CartProductModel) : super(
        context,
        R.style.fullDialog
    ) {
        this.context = context
        this.cartProductModel = cartProductModel
    }

    private lateinit var mBinding: DialogChangePromotionLayoutBinding

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogChangePromotionLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        val window = getWindow()
        val attr = window?.attributes
        if (attr != null) {
            // The dialog is 90% of ViewHelps.widthPs wide; for example, a widthPs of 1080 gives
            // 972.
            attr.width = (ViewHelps.widthPs * 0.9).toInt()
            getWindow()?.attributes = attr
        }

        initAdapter()

        //btn init
        mBinding.clearTv.setOnClickListener {
            // An index of -1 means no promotion: updateCurrentPromotion shows the "none selected"
            // text, and submit sends null.
            mAdapter.mSelectIndex = -1
            updateCurrentPromotion()
        }
        mBinding.cancelBtn.setOnClickListener { dismiss() }
        mBinding.submitBtn.setOnClickListener {
            // getOrNull turns the -1 index into null instead of throwing, so clearing the
            // selection and submitting passes no promotion.
            ShopCartManager.getInstance().appointPromotionBuyGiftProcess(
                cartProductModel,
                mAdapter.data.getOrNull(mAdapter.mSelectIndex)
            )
            dismiss()
        }
    }


    private fun initAdapter() {
        // A null list falls back to an empty one, so indexOfFirst below gives -1 and the dialog
        // opens with nothing selected.
        var proList = AppCalcManager.getInstance().getCanPromotionListByGoodsId(cartProductModel.getProductModel()) ?: listOf()
        mAdapter = ProductChangePromotionAdapter(proList, R.layout.recycler_change_promotion_item)
        // preselect the promotion currently applied to the product
        var index = proList.indexOfFirst { it.promotionId.equals(cartProductModel.getProductModel().promotionId) }
        // indexOfFirst returns -1 when the product's current promotionId is not in the list, and
        // that shows the same as no selection.
        mAdapter.mSelectIndex = index
        mAdapter.setOnItemClick { position, v, item ->
            mAdapter.mSelectIndex = position
            updateCurrentPromotion()
        }
        // This runs after mSelectIndex is set, so the summary line reflects the preselected
        // promotion before the list is shown.
        updateCurrentPromotion()
        mBinding.recyclerView.setAdapter(mAdapter)
    }

    private fun updateCurrentPromotion() {
        if (mAdapter.mSelectIndex < 0) {
            mBinding.currentTv.text = I18nUtils.getString(R.string.wei_xuan_ze_ren_he_huo_dong)
            return
        }
        val sb: SpannableStringBuilder = SpannableStringBuilder()
        sb.append(I18nUtils.getString(R.string.dang_qian_xuan_ze_huo_dong_b))
        // The early return above keeps the index in range here; the selected item's promotionMemo
        // is added after the prefix through StringHelp.hignStr.
        StringHelp.hignStr(sb, mAdapter.data.get(mAdapter.mSelectIndex).promotionMemo, -0x10000)
        mBinding.currentTv.setText(sb)
    }
}
