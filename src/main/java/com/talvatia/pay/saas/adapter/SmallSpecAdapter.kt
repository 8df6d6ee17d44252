/*
 * Binds small-spec rows from a list of ShopSpecItemModel. Each row shows the spec description, a
 * count of linked goods when there are any, and, for some merchant types, a source marker. Row
 * clicks go to mListener with the model and position, after rapid repeat taps are filtered out.
 * The logged-in user model is read lazily, once, and then reused for every bind.
 */
package com.talvatia.pay.saas.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder
import com.talvatia.pay.translate.I18nUtils

class SmallSpecAdapter(
    var context: Context,
    list: MutableList<ShopSpecItemModel>,
    layoutId: Int
):BaseAdapter<ShopSpecItemModel>(list,layoutId) {


    interface ActionListener{
        fun itemClick(specItemModel: ShopSpecItemModel,position: Int)
    }

    val mUseModel: UserModel by lazy { LoginCtrl.getInstance().userModel }

    var mListener : ActionListener ?= null

    override fun bindItemView(
        position: Int,
        holder: BaseHolder<ShopSpecItemModel>?,
        smallSpecModel: ShopSpecItemModel
    ) {
        val smallSpecNameTv = holder?.getView(R.id.smallSpecNameTv) as TextView?
        val productCountTv = holder?.getView(R.id.productCountTv) as TextView?
        val sourceTypeTv = holder?.getView(R.id.sourceTypeTv) as TextView?

        smallSpecNameTv?.text = smallSpecModel.detailDesc
        // An empty list sets the count to an empty string, so a reused row view does not keep a
        // previous row's count.
        if(smallSpecModel.specGoodsInfoList.size > 0){
            productCountTv?.text = I18nUtils.getString(
                R.string.yisge_shang_pin,
                smallSpecModel.specGoodsInfoList.size
            )
        }else{
            productCountTv?.text = ""
        }
        //显示图标
        if(mUseModel.is31WhiteMchntFlag && !mUseModel.isSingleShop){

            if(smallSpecModel.isZBSource){
                sourceTypeTv?.visibility = View.VISIBLE
            }else{
                sourceTypeTv?.visibility = View.GONE
            }
        }

        holder?.itemView?.setOnClickListener {
            // A second tap that comes too soon is dropped, so the listener is not called twice for
            // one row.
            if(ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            mListener?.itemClick(smallSpecModel,position)
        }
    }

    /**
     * Ids equal positions, so an item's id changes when items before it are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
