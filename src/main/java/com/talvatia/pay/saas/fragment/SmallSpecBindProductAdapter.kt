/*
 * Binds each product row of the spec-bind list, and the row changes the owning fragment's list and
 * selection directly. A row shows a delete icon when the batch-unbind button's text equals
 * BATCH_UNBIND_TXT, and a checkbox otherwise. Deleting removes the product from mList, goodsIDSet
 * and selectGoods. Toggling adds or removes its goodsId in selectGoods. After either action, the
 * fragment's title count, all-select box and selected count are recomputed from mList and
 * selectGoods.
 */
package com.talvatia.pay.saas.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class SmallSpecBindProductAdapter(private val fragment: SmallSpecBindProductFragment, list: MutableList<ShopSpecItemModel.SpecBindProduct>?) : QuickAdapter<ShopSpecItemModel.SpecBindProduct>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_small_spec_bind_product
    }

    override fun convert(
        holder: VH?,
        data: ShopSpecItemModel.SpecBindProduct?,
        position: Int
    ) {
        val checkBox = holder?.getView<CheckBox>(R.id.checkBox)
        val delete = holder?.getView<ImageView>(R.id.deleteIv)
        // The mode is read at bind time, so rows show a mode switch only after they are rebound.
        if(fragment.BATCH_UNBIND_TXT == fragment.binding.btachUnBindTv.text) {
            checkBox?.visibility = View.GONE
            delete?.visibility = View.VISIBLE
        }else{
            checkBox?.visibility = View.VISIBLE
            delete?.visibility = View.GONE
        }

       data?.let{ product ->
           holder?.setText(R.id.nameTv,product.goodsName)
           delete?.setOnClickListener {
               if(ClickUtils.isFastDoubleClick()){
                   return@setOnClickListener
               }
               // The row's current index is looked up at click time. The guard skips the removal
               // and the notification when the product is no longer in the list.
               val current = fragment.mList.indexOfFirst { it === product }
               if(current >= 0) {
                   fragment.mList.removeAt(current)
                   fragment.goodsIDSet.remove(product.goodsId)
                   fragment.selectGoods.remove(product.goodsId)
               }
               if(fragment.mList.isEmpty()) {
                   fragment.binding.btachUnBindTv.visibility = View.INVISIBLE
               }else{
                   fragment.binding.btachUnBindTv.visibility = View.VISIBLE
               }
               fragment.binding.bindProductTitleTv.text = I18nUtils.getString(R.string.yi_guan_lian_shang_pin_xin_xi_yisge_shang_pin,fragment.mList.size)
                // The all-select box is ticked only for a non-empty list whose size equals the
                // selection size. For example, 3 rows and 3 selected ids tick it, and deleting a
                // selected row leaves 2 and 2, so it stays ticked.
                fragment.binding.allSelectCb.isChecked = fragment.mList.isNotEmpty() && fragment.mList.size == fragment.selectGoods.size
               fragment.binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge,fragment.selectGoods.size)
               if(current >= 0) notifyItemRemoved(current)
           }

           // The checkbox is restored from selectGoods on every bind, so a recycled view does not
           // keep another row's checked state.
           checkBox?.isChecked = fragment.selectGoods.contains(product.goodsId)
           holder?.itemView?.setOnClickListener {
               // The checkbox's shown state decides the toggle: when unchecked the id is added,
               // and in every other case it is removed.
               if(checkBox != null && !checkBox.isChecked){
                   fragment.selectGoods.add(product.goodsId)
               }else{
                   fragment.selectGoods.remove(product.goodsId)
               }
               val current = fragment.mList.indexOfFirst { it === product }
               // Rebinding the row is what refreshes its checkbox from selectGoods. The identity
               // lookup finds the row's current index even after earlier deletions shifted
               // positions.
               if(current >= 0) notifyItemChanged(current)
               fragment.binding.allSelectCb.isChecked = fragment.mList.isNotEmpty() && fragment.mList.size == fragment.selectGoods.size
               fragment.binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge,fragment.selectGoods.size)

           }
       }

    }
}
