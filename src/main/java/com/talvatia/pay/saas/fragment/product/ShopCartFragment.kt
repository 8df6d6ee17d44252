/*
 * Lists the products held by the ShopCartManager singleton and keeps that list in step with
 * SHOP_CART events. initView sets the manager's scene, builds the adapter and wires the click
 * handler. A click on a change-price or temporary product stores the tapped item on the manager
 * and opens the matching dialog. When a refresh leaves the cart empty, the host activity is
 * closed.
 */
package com.talvatia.pay.saas.fragment.product

import android.content.Context
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.adapter.ShopCartAdapter
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.databinding.FragmentShopCartBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.model.CartProductModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.talvatia.pay.saas.constants.AppConst

class ShopCartFragment : BaseFragment() {

    /**
     * This is the same list the adapter was given. The click handler indexes into it, so it is
     * replaced together with the adapter data on every refresh.
     */
    protected var list: List<CartProductModel>? = null
    private var adapter: ShopCartAdapter? = null
    lateinit var binding: FragmentShopCartBinding
    var onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        if (list != null && position < list!!.size) {
            if (isAdded) {
                val cModel = list!![position]
                // Items flagged isPreAmt cannot be opened. Change-price items take precedence over
                // temp goods. An item that is neither still becomes the manager's cartProductModel
                // but opens nothing.
                if (cModel.productModel.isPreAmt) return@OnItemClickListener
                ShopCartManager.getInstance().cartProductModel = cModel
                if (cModel.productModel.isChangePriceProduct) {
                    DialogUtils.showTimeProductDialog(getActivity(), cModel, position)
                } else {
                    if (cModel.productModel.isTempGood) {
                        DialogUtils.showTempProductDialog(activity as AppCompatActivity, cModel, position)
                    }
                }
            }
        }
    }


    override fun contentViewId(): Any {
        // binding is only assigned here, so initView, which reads binding, depends on this having
        // run first.
        binding = FragmentShopCartBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        ShopCartManager.getInstance().sceneType = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES
        // The adapter gets the same order-product scene that was just set on the manager.
        adapter = ShopCartAdapter(context, AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES)
        adapter?.setShowAdd(true)
        list = ShopCartManager.getInstance().productList
        adapter?.setDataList(list)
        binding.productListView.adapter = adapter
        binding.productListView.onItemClickListener = onItemClickListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration is tied to attach/detach, so events are received even while the view is not
        // created. The handler skips the adapter until initView has set it.
        EventBusHelp.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        when (message.what) {
            MessageType.SHOP_CART -> {
                list = ShopCartManager.getInstance().productList
                adapter?.setDataList(list)
                // An empty cart closes the host activity; a null list does not.
                if (list != null && list!!.size == 0) activity?.finish()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelp.unregister(this)
    }
}
