/*
 * Shows a centered dialog with one numbered line for each product bound to a spec. The caller
 * fills the public list before the view is created. onViewCreated then builds an adapter over that
 * list whose rows are plain TextViews, and tapping the close text dismisses the dialog.
 */
package com.talvatia.pay.saas.fragment.product

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.DialogShowSpecBindProductBinding
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.utils.RecyclerViewUitl

@SuppressLint("SetTextI18n")
class BindProductsFragment : AppCompatDialogFragment() {

    lateinit var binding: DialogShowSpecBindProductBinding
    var adapter: QuickAdapter<ShopSpecItemModel.SpecBindProduct?>? = null
    var count:Int = 0

    companion object{
        fun newInstance() : BindProductsFragment{
            return BindProductsFragment()
        }

        const val INTENT_BIND_SPEC_GOODS = "intent_bind_goods"
    }

    /**
     * Entries may be null, because the adapter is typed to accept nullable items.
     */
    var list = mutableListOf<ShopSpecItemModel.SpecBindProduct?>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val window = dialog?.window
        binding = DialogShowSpecBindProductBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)); //背景透明
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT);//全透明
        // The window is 90% of ViewHelps.widthPs by 80% of heightPs and centered, so a height of
        // 2000 gives 1600.
        window?.setLayout((ViewHelps.widthPs * .9).toInt(), (ViewHelps.heightPs * 0.8).toInt())
        window?.setGravity(Gravity.CENTER);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUitl.setVertcal(binding.specBindRw)
        binding.let {
            it.closeTv.setOnClickListener {
                dismiss()
            }
            it.specBindRw.setHasFixedSize(false)
          adapter = object : QuickAdapter<ShopSpecItemModel.SpecBindProduct?>(list){
              override fun getLayoutId(viewType: Int)= R.layout.item_spec_bind_goods
              override fun convert(holder: VH?, data: ShopSpecItemModel.SpecBindProduct?, position: Int) {
                  // The item layout's root must be a TextView, because the item view is cast
                  // straight to one and any other root throws ClassCastException.
                  val textView = holder?.itemView as TextView
                  // The typeface and the 5 dp padding on every side are reset on each bind, so
                  // recycled rows look the same.
                  textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                  textView.setPadding(ViewHelps.dipToPx(5f), ViewHelps.dipToPx(5f), ViewHelps.dipToPx(5f), ViewHelps.dipToPx(5f))
                  // Rows count from 1, so position 0 with goodsName "Tea" reads "1、Tea;". A null
                  // entry or name prints as the text null.
                  textView.text = "${position+1}、${data?.goodsName};"
              }

          }
            it.specBindRw.adapter = adapter
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

}
