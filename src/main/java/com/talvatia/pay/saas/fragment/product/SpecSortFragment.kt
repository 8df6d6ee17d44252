/*
 * Shows a full-screen dialog where spec products are reordered by dragging, then returns the new
 * order. setData splits the incoming list: with shared stock, the main spec product is held apart
 * in mainSpecModel and pinned in the top area, and the rest go into specList. specList is the same
 * list the adapter and drag callback work on. Data should arrive before the view is created,
 * because init checks mainSpecModel only once. The title bar's left button puts the main spec back
 * at index 0, numbers every item's goodsSn by position, passes the list to the listener and closes
 * the dialog.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentSpecGoodsSortBinding
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback

import java.util.LinkedList

/**
 * 添加规格排序
 */
class SpecSortFragment() : AppCompatDialogFragment() {

    lateinit var binding: FragmentSpecGoodsSortBinding
    var adapter: QuickAdapter<SpecGoodsInfo>? = null
    /**
     * The adapter and ItemDragCallback both hold this instance, so drags reorder it directly. When
     * stock is shared it excludes the main spec.
     */
    var specList = LinkedList<SpecGoodsInfo>()

    //主规格商品
    var mainSpecModel: SpecGoodsInfo? = null

    //是否共享库存
    var isShareStock: Boolean = false;
    /**
     * Gets the ordered list from the left title button; if it is unset, the order is dropped on
     * dismiss.
     */
    var mListener: SortListener? = null

    fun interface SortListener {
        fun callBack(list: LinkedList<SpecGoodsInfo>)
    }

    /**
     * Appends to specList instead of replacing it. Example: with shared stock and [A(main), B, C],
     * mainSpecModel becomes A and specList gets B, C. Without shared stock, all three go into
     * specList, so A can be dragged too.
     */
    fun setData(list: LinkedList<SpecGoodsInfo>, isShareStock: Boolean) {
        this.isShareStock = isShareStock;
        if (isShareStock) {
            for (info in list) {
                if (info.isMainSpecProduct()) {
                    mainSpecModel = info
                } else {
                    specList.add(info)
                }
            }
        } else {
            specList.addAll(list)
        }
        // adapter is null until init runs, so a call made before the view exists only fills the
        // list.
        adapter?.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Set in onStart, when the dialog window exists; the transparent background and full-size
        // layout let the inflated layout cover the whole screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val window = dialog?.window
        val view = inflater.inflate(R.layout.fragment_spec_goods_sort, window?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT) ?: container, false)
        view.setPadding(0, 0, 0, 0)
        val decorView = window?.decorView
        decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentSpecGoodsSortBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
            mainSpecModel?.let {
                specList.add(0, it)
            }
            // Example: main A inserted before B, C gives goodsSn 0, 1, 2.
            specList.forEachIndexed { index, specGoodsInfo ->
                specGoodsInfo.goodsSn = index
            }
            mListener?.callBack(specList)
            dismiss()
        }
        init()
    }


    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
    }

    private fun init() {
        if (mainSpecModel != null) {
            val firstParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            val mainSpecView = layoutInflater.inflate(R.layout.item_spec_sort, null)
            mainSpecView.layoutParams = firstParam
            //绘制主规格
            mainSpecView.findViewById<TextView>(R.id.nameTv).text = mainSpecModel!!.specName
            //主标签
            mainSpecView.findViewById<View>(R.id.main_spec_label_tv).visibility = View.VISIBLE
            binding.topFl.addView(mainSpecView)
            binding.topFl.visibility = View.VISIBLE
        } else {
            binding.topFl.removeAllViews()
            binding.topFl.visibility = View.GONE
        }
        RecyclerViewUitl.setVertcal(binding.recyclerView)
        adapter = object : QuickAdapter<SpecGoodsInfo>(specList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_spec_sort
            }

            override fun convert(holder: VH?, data: SpecGoodsInfo?, position: Int) {
                holder?.setText(R.id.nameTv, data?.specName)
                holder?.getView<ImageView>(R.id.sortIv)?.visibility = View.VISIBLE
            }
        }
        binding.recyclerView.adapter = adapter
        val dragCallback = ItemDragCallback(adapter!!, specList)
        val itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)


    }


    companion object {
        fun newInstance(): SpecSortFragment {
            val fragment = SpecSortFragment()
            return fragment
        }
    }


}
