/*
 * Shows a full-screen dialog of KeyValueSortModel rows that the user reorders, either by dragging
 * through an ItemTouchHelper or by tapping a row's up arrow to send that row to the top. setData
 * fills mList before the view exists, and initViews builds the adapter over that same list. Each
 * reorder changes mList in place. On submit, the models are taken out of mList in its current
 * order and handed to callback together with the dialog, which stays open until the caller
 * dismisses it.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentSortTableBinding
import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.model.KeyValueSortModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback
import java.util.Collections

class SortFragment<T> : AppCompatDialogFragment() {
    val mList = mutableListOf<KeyValueSortModel<T>>()
    private var adapter: QuickAdapter<KeyValueSortModel<T>>? = null
    private lateinit var binding: FragmentSortTableBinding
    /**
     * Must be assigned before the submit button is tapped, because reading an unset lateinit
     * property throws.
     */
    lateinit var callback: (AppCompatDialogFragment, List<T>) -> Unit
    var mAreaList: List<EditAreaModel> = mutableListOf()
    // 标记是否更新排序
    var isUpdateSort: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        val contentView = inflater.inflate(
            R.layout.fragment_sort,
            window?.findViewById(android.R.id.content) ?: container, false
        )
        contentView.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentSortTableBinding.bind(contentView)
        return contentView
    }

    /**
     * Copies the entries rather than keeping the caller's list, and notifies no adapter, so it is
     * meant to run before the view is created.
     */
    fun setData(list: MutableList<KeyValueSortModel<T>>) {
        mList.clear()
        mList.addAll(list)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(0x00000000))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun initViews() {
        RecyclerViewUitl.setVertcal(binding.Rw)

        adapter = object : QuickAdapter<KeyValueSortModel<T>>(mList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_sort
            }

            override fun convert(holder: VH?, data: KeyValueSortModel<T>, position: Int) {
                holder?.setText(R.id.nameTv, data.key)
                val sortUpIv = holder?.getView<ImageView>(R.id.sortUpIv)
                // Only the first row lacks an up arrow, since it is already at the top. Visibility
                // is set in both branches because recycled rows keep the state of their last
                // binding.
                if (position == 0) {
                    sortUpIv?.visibility = View.GONE
                } else {
                    sortUpIv?.visibility = View.VISIBLE
                }
                sortUpIv?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Row 0 hides its arrow, but the check keeps a stale click from moving the
                    // first item onto itself. The row's current index is read here, as a drag
                    // moves rows without rebinding them.
                    val current = holder?.adapterPosition ?: return@setOnClickListener
                    if (current <= 0) {
                        return@setOnClickListener
                    }
                    if (isAdded) {
                        // Moves the tapped row to index 0 and shifts the rows above it down by
                        // one, e.g. [A, B, C] with current 2 becomes [C, A, B]. The full refresh
                        // rebinds every row, so the arrow hides on the new first row and shows
                        // again on the old one.
                        mList.add(0, mList.removeAt(current))
                        notifyDataSetChanged()
                    }
                }
            }
        }
        binding.Rw.adapter = adapter

        // 创建拖拽回调，以便使用已经创建的项更新mList
        val co = ItemDragCallback(adapter, mList)
        val helper = ItemTouchHelper(co)
        helper.attachToRecyclerView(binding.Rw)

        binding.apply {


            titleBar.setLeftClickListener {
                dismiss()
            }

            cancelBtn.setOnClickListener {
                dismiss()
            }

            submitBtn.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                sumbit()
            }

        }
    }


    private fun sumbit() {

        // Collects only the model of each entry, in the list's current on-screen order, and drops
        // the keys.
        val list = mutableListOf<T>()
        mList.forEach { item ->
            list.add(item.model)
        }

        // Passes the dialog itself so the receiver decides whether and when to dismiss it.
        callback(this, list)
    }

    fun itemMove(fromPosition: Int, toPosition: Int) {
        // Moves one entry by a chain of adjacent swaps, which shifts everything between the two
        // positions by one place. For example, [A, B, C, D] moved from 1 to 3 gives [A, C, D, B],
        // and moved from 3 to 1 gives [A, D, B, C].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(mList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mList, i, i - 1)
            }
        }
        // A move that touches position 0 changes which row is first, and notifyItemMoved does not
        // rebind rows, so the up-arrow visibility set in convert would go stale. A full refresh
        // avoids that.
        if (fromPosition == 0 || toPosition == 0) {
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.notifyItemMoved(fromPosition, toPosition)
        }
    }


    companion object {
        /**
         * Takes no arguments; the list and callback are set on the returned instance.
         */
        fun <T> newInstance(): SortFragment<T> {
            return SortFragment()
        }
    }
}
