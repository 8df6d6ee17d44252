/*
 * Shows a full-screen dialog where the caller's list of spec items is reordered, either by
 * dragging rows or by typing a sort number on a row. Drags reach move through ItemDragCallback,
 * which swaps items in place and sets overIsDragSort. Typed numbers set tmSortSn and re-sort the
 * list. Saving copies each item's tmSortSn into detailSn and passes the list to callBack. Leaving
 * with unsaved reordering, tracked by hasSortAction, asks for confirmation first.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.databinding.FragmentSmallSpecSortBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback
import com.talvatia.pay.translate.I18nUtils
import java.util.Collections

class SmallSpecSortFragment: AppCompatDialogFragment() {

    lateinit var binding: FragmentSmallSpecSortBinding

    /**
     * The adapter and the drag callback take this list instance in onViewCreated and all
     * reordering happens on it in place. If the field is reassigned after that, they keep working
     * on the old list.
     */
    var mList = mutableListOf<ShopSpecItemModel>()

    /**
     * This must be assigned before save is tapped, because reading an uninitialised lateinit
     * property throws.
     */
    lateinit var callBack: (list: MutableList<ShopSpecItemModel>) -> Unit
    /**
     * A transparent background with MATCH_PARENT sizing makes the dialog cover the whole window.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window?.setGravity(Gravity.CENTER);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window: Window? = dialog?.window
        // The window's content view is passed only to supply layout params, and attachToRoot is
        // false, so the view is returned unattached for the dialog to host.
        val v = inflater.inflate(
            R.layout.fragment_small_spec_sort,
            window?.findViewById<ViewGroup>(android.R.id.content) ?: container,
            false
        )
        v.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0);
        binding = FragmentSmallSpecSortBinding.bind(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RecyclerViewUitl.setVertcal(binding.smallSpecRw)
        val fragment = this
        // A confirmation prompt appears only if some reorder happened. Otherwise the dialog closes
        // at once.
        binding.titleBaseView.setLeftClickListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setLeftClickListener
            }
            if(hasSortAction){
                val dialog = CommomDialog(context,I18nUtils.getString(R.string.dang_qian_pai_xu_wei_bao_cun_dshi_fou_tui_chu_j))
                dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                    .setPositiveButton(I18nUtils.getString(R.string.que_ding)).setListener { _, confirm ->
                        if(confirm){
                            fragment.dismiss()
                        }
                        try {
                            dialog.dismiss()
                        }catch (e:Exception){e.printStackTrace()}
                    }
                dialog.show()
            }else {
                fragment.dismiss()
            }
        }


       mAdapter = object: QuickAdapter<ShopSpecItemModel>(mList){
           override fun getLayoutId(viewType: Int): Int {
               return R.layout.item_small_spec_sort
           }

           override fun convert(
               holder: VH?,
               data: ShopSpecItemModel?,
               position: Int
           ) {
                val sort = holder?.getView<TextView>(R.id.sortNmTv)
               val name = holder?.getView<TextView>(R.id.nameTv)
               data?.let{
                   sort?.text = it.tmSortSn.toString()
                   name?.text = it.detailDesc
               }
                sort?.setOnClickListener {
                    if(ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener
                    }
                    // The input is prefilled with the row's zero-based position captured when the
                    // row was bound.
                    DialogUtil.showInputStrDialog(activity, position.toString(), I18nUtils.getString(R.string.qing_shu_ru), 6,I18nUtils.getString(R.string.qing_shu_ru_xu_hao), InputType.TYPE_CLASS_PHONE) {

                        if(!TextUtils.isEmpty(it)){

                            val sort = AmtHelps.strToBigDecimal(it).toLong()
                            // After a drag, tmSortSn values no longer match the order, so every
                            // item is renumbered by its index before the typed value is applied.
                            // For example, after a drag of [A,B,C], the items become 0,1,2, and
                            // typing 5 on A gives [B,C,A].
                            if(overIsDragSort){
                                fragment.mList.forEachIndexed { index, model ->
                                    model.tmSortSn = index.toLong()
                                }
                            }
                            data?.let {
                                it.tmSortSn = sort
                            }
                            hasSortAction = true
                            overIsDragSort = false
                            // sortBy is stable, so ties keep their current order. Typing 1 on C in
                            // 0,1,2 leaves B before C.
                            fragment.mList.sortBy {
                                it.tmSortSn
                            }
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        binding.smallSpecRw.adapter = mAdapter
        // The callback reports drag positions to move, which keeps mList in step with the rows on
        // screen.
        val callback = ItemDragCallback(mAdapter!!, mList)
        callback.setPositionCallback { fromPos, toPos ->
            fragment.move(fromPos, toPos)
        }
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(binding.smallSpecRw)
        binding.saveBtn.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // After a drag, sort numbers are rewritten as indices. After typing, the typed numbers
            // stay, gaps included (e.g. 0,1,5), and are copied into detailSn.
            mList.forEachIndexed { index, any ->
                val model = any
                if(overIsDragSort){
                    model.tmSortSn = index.toLong()
                }
                model.detailSn = model.tmSortSn
            }
            callBack?.invoke(mList)
            fragment.dismiss()
        }
    }
    /**
     * True when the last reorder was a drag. A typed sort number clears it.
     */
    var overIsDragSort = false
    /**
     * Swaps adjacent items step by step, so the item ends up at the target and those between shift
     * by one. For example, moving from 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A], which
     * matches a single notifyItemMoved.
     */
    fun move(from: Int, to: Int) {

        //遍历,排序操作!!!
        if (from < to) {
            for (i in from until to) {
                Collections.swap(mList, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(mList, i, i - 1)
            }
        }
        hasSortAction = true
        overIsDragSort = true
        mAdapter?.notifyItemMoved(from, to)
    }
    var mAdapter: QuickAdapter<ShopSpecItemModel>? = null
    /**
     * Set by any drag or typed sort, and read by the back button to decide whether to confirm.
     */
    var hasSortAction = false

    companion object{
        fun newStance(): SmallSpecSortFragment {
            return SmallSpecSortFragment()
        }
    }
}
