/*
 * Shows a titled list of FuncMenuModel items in a vertical RecyclerView, inflated in init from
 * item_shop_keeper_server. setData sets the title text and replaces the contents of list, which is
 * the same list object given to ShopKeeperAdapter, then refreshes the adapter.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.ShopKeeperAdapter
import com.talvatia.pay.saas.databinding.ItemShopKeeperServerBinding
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.RecyclerViewUitl

class ShopKeeperFuncView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    var title: String? = null
    var list = mutableListOf<FuncMenuModel>()
    lateinit var binding: ItemShopKeeperServerBinding
    var adapter: ShopKeeperAdapter? = null
    /**
     * Glide request options with 4-pixel rounded corners and a placeholder image.
     */
    val options = RequestOptions.bitmapTransform(
        RoundedCorners(4)
    ).placeholder(R.mipmap.pic_new_smalls)

    init {
        LayoutInflater.from(context).inflate(R.layout.item_shop_keeper_server, this)

        binding = ItemShopKeeperServerBinding.bind(rootView)
        RecyclerViewUitl.setVertcal(binding.funcRw)
        // The adapter is given the list field, so setData changes that list in place instead of
        // reassigning it.
        adapter = ShopKeeperAdapter(list, R.layout.item_sub_keeper_func)
        binding.funcRw.adapter = adapter

    }

    fun setData(pTitle: String?, pList: List<FuncMenuModel>) {
        title = pTitle
        binding.menuTitleTv.text = pTitle
        list.clear()
        list.addAll(pList)
        adapter?.notifyDataSetChanged()
    }
}
