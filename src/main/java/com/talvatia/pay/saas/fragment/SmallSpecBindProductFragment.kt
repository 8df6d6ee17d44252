/*
 * Shows, in a full-screen dialog, the products bound to one small spec, and lets the user add
 * products or batch-unbind them. Edits go to a working list, mList, with goodsIDSet holding the
 * ids in that list. Changes reach smallModel and the callBack only when Save is pressed. The
 * caller must set smallModel before the view is created and must set callBack before Save is
 * clicked. Adding products goes either straight to SelectShopProductFragment or first through
 * SpecBindProductFragment, and both paths end in goToSelectProduct.
 */
package com.talvatia.pay.saas.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.SelectShopProductFragment
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentSmallSpecBindProductBinding
import com.talvatia.pay.saas.fragment.product.SpecBindProductFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

/**
 * 本店绑定的小规格
 */
class SmallSpecBindProductFragment : AppCompatDialogFragment() {
    companion object {
        fun newStance(): SmallSpecBindProductFragment {
            return SmallSpecBindProductFragment()
        }
    }

    lateinit var binding: FragmentSmallSpecBindProductBinding

    /**
     * Source spec item, read in onViewCreated and written back on save; if null, onViewCreated
     * returns before any listener or adapter is set up.
     */
    var smallModel: ShopSpecItemModel? = null
    var mAdapter: QuickAdapter<ShopSpecItemModel.SpecBindProduct>? = null
    /**
     * Working copy of the bound products; unbinding and adding change only this list until Save
     * copies it into smallModel.
     */
    var mList = mutableListOf<ShopSpecItemModel.SpecBindProduct>()
    /**
     * Ids of the products in mList, used to skip duplicates when adding and as the full set for
     * select-all.
     */
    var goodsIDSet = mutableSetOf<Long>()
    /**
     * Ids ticked for unbinding; cleared on every batch-mode toggle.
     */
    var selectGoods = mutableSetOf<Long>()
    /**
     * Read once, on first use in gotoBindProducts.
     */
    val mUserModel: UserModel? by lazy {
        LoginCtrl.getInstance().userModel
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // A transparent background lets the layout draw its own background instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER) // 居中
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog's content view is passed as the parent only so the layout params resolve;
        // with attachToRoot false, the view is returned unattached.
        val view = inflater.inflate(
            R.layout.fragment_small_spec_bind_product,
            dialog?.window?.findViewById<ViewGroup>(android.R.id.content) ?: container,
            false,
        )
        // dialog 统一处理padding
        view.setPadding(0, 0, 0, 0)
        // Removing the decor view padding lets the MATCH_PARENT layout set in onStart reach the
        // window edges.
        dialog?.getWindow()?.getDecorView()?.setPadding(0, 0, 0, 0);
        binding = FragmentSmallSpecBindProductBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a model the dialog stays empty: no list, listeners or adapter are set.
        if (smallModel == null) return
        mList.clear()
        smallModel!!.specGoodsInfoList?.forEach {
            mList.add(it)
            goodsIDSet.add(it.goodsId)
        }
        RecyclerViewUitl.setVertcal(binding.bindProductRw)
        binding.apply {
            smallSpecNameTv.setText(smallModel?.detailDesc)
            bindProductTitleTv.setText(
                I18nUtils.getString(
                    R.string.yi_guan_lian_shang_pin_xin_xi_yisge_shang_pin,
                    mList.size,
                ),
            )
            alreadySelectCountTv.setText(I18nUtils.getString(R.string.yi_xuan_yisge, selectGoods.size))
            // Starts in normal mode; the label text itself serves as the batch-mode flag that the
            // btachUnBindTv listener checks.
            btachUnBindTv.setText(BATCH_UNBIND_TXT)
            titleBaseView.setLeftClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
                // Equal sizes are treated as unchanged. For example, if the model holds 3 products
                // and the user adds 1, 4 ≠ 3, so a confirm dialog appears before leaving.
                val hasSelect = smallModel?.specGoodsInfoList?.size == mList.size
                if (hasSelect) {
                    dismiss()
                } else {
                    val sellerOutDialog = CommomDialog(
                        context,
                        I18nUtils.getString(R.string.que_ren_tui_chu_bian_ji_j),
                    )
                    sellerOutDialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                        .setPositiveButton(I18nUtils.getString(R.string.que_ding))
                        .setListener { dialog, confirm ->
                            if (confirm) {
                                this@SmallSpecBindProductFragment.dismiss()
                            }
                            // Any exception while closing the confirm dialog is printed and
                            // ignored, so the fragment's dismiss above still takes effect.
                            try {
                                sellerOutDialog.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    sellerOutDialog.show()
                }
            }
            addProductBtn.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                gotoBindProducts(true)
            }
            saveBtn.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                // Replaces the model's list contents in place; if specGoodsInfoList is null
                // nothing is copied, but relateGoodsCount is still set from mList.
                smallModel?.specGoodsInfoList?.clear()
                smallModel?.specGoodsInfoList?.addAll(mList)
                smallModel?.relateGoodsCount = mList.size.toLong()
                // Throws if callBack was never assigned, since it is lateinit.
                callBack(smallModel)
                dismiss()
            }
            unbindBtn.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (selectGoods.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_yao_jie_bang_de_shang_pin))
                } else {
                    // An iterator is used so rows can be removed during the loop without a
                    // ConcurrentModificationException; each removed id also leaves selectGoods and
                    // goodsIDSet.
                    val removeIterator = mList.iterator()
                    var productModel: ShopSpecItemModel.SpecBindProduct
                    while (removeIterator.hasNext()) {
                        productModel = removeIterator.next()
                        if (selectGoods.contains(productModel.goodsId)) {
                            removeIterator.remove()
                            selectGoods.remove(productModel.goodsId)
                            goodsIDSet.remove(productModel.goodsId)
                        }
                    }
                    binding.bindProductTitleTv.setText(
                        I18nUtils.getString(
                            R.string.yi_guan_lian_shang_pin_xin_xi_yisge_shang_pin,
                            mList.size,
                        ),
                    )
                    binding.allSelectCb.setChecked(mList.isNotEmpty() && mList.size == selectGoods.size)
                    mAdapter?.notifyDataSetChanged()
                    // Reuses the toggle's handler, which clears the selection, flips the mode
                    // label and panel, and hides the toggle once the list is empty.
                    binding.btachUnBindTv.callOnClick()
                }
            }
            allSelectFl.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (!allSelectCb.isChecked) {
                    // Select-all takes every id in goodsIDSet, which mirrors mList, so the
                    // checkbox below becomes checked whenever the list is non-empty.
                    selectGoods.addAll(goodsIDSet)
                } else {
                    selectGoods.clear()
                }
                allSelectCb.setChecked(mList.isNotEmpty() && mList.size == selectGoods.size)
                alreadySelectCountTv.setText(
                    I18nUtils.getString(
                        R.string.yi_xuan_yisge,
                        selectGoods.size,
                    ),
                )
                mAdapter?.notifyDataSetChanged()
            }
            btachUnBindTv.setOnClickListener {
                // 批量解绑切换状态
                selectGoods.clear()
                if (BATCH_UNBIND_TXT == btachUnBindTv.getText()) {
                    btachUnBindTv.setText(CANCEL_UNBIND_TXT)
                    bottomBindProductView.visibility = View.VISIBLE
                } else {
                    btachUnBindTv.setText(BATCH_UNBIND_TXT)
                    bottomBindProductView.visibility = View.GONE
                }
                // INVISIBLE rather than GONE keeps the toggle's space in the layout when no
                // products remain.
                if (mList.isEmpty()) {
                    btachUnBindTv.visibility = View.INVISIBLE
                } else {
                    btachUnBindTv.visibility = View.VISIBLE
                }
                mAdapter?.notifyDataSetChanged() // 切换状态重新刷选框
            }
        }
        // The adapter gets this fragment together with mList, so rows show the same list the
        // buttons edit.
        mAdapter = SmallSpecBindProductAdapter(this, mList)
        binding.bindProductRw.setAdapter(mAdapter)
    }
    /**
     * getString needs an attached fragment, and the first access happens in onViewCreated.
     */
    val BATCH_UNBIND_TXT by lazy {
        getString(R.string.batch_unbind)
    }
    val CANCEL_UNBIND_TXT by lazy {
        getString(R.string.cancel_batch)
    }

    /**
     * Receives the updated model on Save; it must be assigned before the dialog is used.
     */
    lateinit var callBack: (ShopSpecItemModel?) -> Unit

    /**
     * @param canBindGoods 是否可以绑定商品
     */
    fun gotoBindProducts(canBindGoods: Boolean) {
        if (smallModel == null) return
        // When is31WhiteMchntFlag is true, the product picker opens directly with fixed arguments,
        // and unbinding through this path only shows a toast.
        if (mUserModel?.is31WhiteMchntFlag() == true) {
            if (canBindGoods) {
                goToSelectProduct(-100, arrayListOf("01", "00"))
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.jie_bang_shang_pin_hai_mei_kai_fa_dxian_bu_kan))
            }
        } else {
            // The spec name is read from the bound TextView, so this must run after onViewCreated.
            val bindProductFragment = SpecBindProductFragment.newInstance(
                binding.smallSpecNameTv.text.toString(),
            )
            bindProductFragment.isBindGoods = canBindGoods
            bindProductFragment.showNow(childFragmentManager, "spec_bind")
            bindProductFragment.actionCallback = object : SpecBindProductFragment.ActionCallBack {
                // Forwards the menu and channel choice from the child dialog into the same picker
                // flow.
                override fun bindGoods(menuId: Long, channcelTypes: ArrayList<String>) {
                    goToSelectProduct(menuId, channcelTypes)
                }

                override fun unBindGoods(channcelTypes: ArrayList<String>) {
                }
            }
        }
    }

    private fun goToSelectProduct(menuId: Long, channcelTypes: java.util.ArrayList<String>) {
        val selectFragment = SelectShopProductFragment.newInstance(
            menuId,
            channcelTypes,
        )
        selectFragment.selectGoodsMap.clear() // 清空选择的商品
        selectFragment.showNow(childFragmentManager, "hahahahh")
        // Only ids that goodsIDSet.add accepts are appended, so products already listed are
        // skipped. For example, with mList ids {5, 7}, a pick of {7, 9} adds only 9, and the title
        // count becomes 3.
        selectFragment.selectCallBack = { mp ->
            val selectIterator = mp.iterator()
            var item: Map.Entry<Long, String>
            while (selectIterator.hasNext()) {
                item = selectIterator.next()
                if (goodsIDSet.add(item.key)) {
                    mList.add(
                        ShopSpecItemModel.SpecBindProduct().also {
                            it.goodsId = item.key
                            // isNewAdd is true only when the model's bindGoodsIdSet exists and
                            // lacks the id; a null set makes the comparison null == false, so the
                            // result is false.
                            it.isNewAdd = smallModel?.bindGoodsIdSet?.contains(item.key) == false
                            it.goodsName = item.value
                        },
                    )
                }
            }
            mAdapter?.notifyDataSetChanged()
            binding.bindProductTitleTv.setText(
                I18nUtils.getString(
                    R.string.yi_guan_lian_shang_pin_xin_xi_yisge_shang_pin,
                    mList.size,
                ),
            )
        }
    }
}
