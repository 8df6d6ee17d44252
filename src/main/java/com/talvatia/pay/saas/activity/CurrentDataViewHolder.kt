/*
 * Binds a RecyclerView row that shows the current report entries as removable, draggable menu
 * items. onBindViewHolder builds a QuickAdapter over the given list, wires an ItemTouchHelper
 * whose drag callback reports positions back to move, and sets the adapter on the inner recycler.
 * move reorders the same list object that the adapter displays, so the adapter and mData must keep
 * sharing it. Removal itself is delegated to onReportRemoveCallBack rather than done here.
 */
package com.talvatia.pay.saas.activity

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.EditMainCommonReportCurrentBinding
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback
import com.talvatia.pay.translate.I18nUtils
import java.util.Collections

class CurrentDataViewHolder(
    itemView: View,
    private val onReportRemoveCallBack: (FuncMenuModel) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    val binding: EditMainCommonReportCurrentBinding = EditMainCommonReportCurrentBinding.bind(itemView)
    /**
     * Shared image options: corners rounded by 8 pixels, with a placeholder shown while the icon
     * loads.
     */
    val options: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(8))
        .placeholder(R.mipmap.pic_new_smalls)
    private var mAdapter: QuickAdapter<FuncMenuModel>? = null
    /**
     * Holds the same list passed to onBindViewHolder, so swaps made in move change what the
     * adapter shows.
     */
    private var mData: List<FuncMenuModel>? = null
    private var mItemTouchHelper: ItemTouchHelper? = null


    /**
     * Each bind creates a fresh adapter and drag helper for the given list; the click handlers
     * capture that list.
     */
    fun onBindViewHolder(currentData: List<FuncMenuModel>) {
        this.mData = currentData
        mAdapter = object : QuickAdapter<FuncMenuModel>(currentData) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_edit_main_common_report_current
            }

            override fun convert(holder: VH?, data: FuncMenuModel?, position: Int) {
                if (holder == null || data == null)
                    return

                holder.setText(R.id.titleTv, data.menuName)

                // 加载图片
                GlideHelp.requestManager()
                    .load(data.menuIcon)
                    .apply(options)
                    .into(holder.getView<ImageView>(R.id.iconIv))

                // 删除事件
                holder
                    .getView<View>(R.id.closeIv)
                    .setOnClickListener {
                        // Rapid repeated taps are dropped before any removal request is made.
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        // Checks the list size at click time and refuses to remove the last
                        // remaining entry, showing a toast instead.
                        if (currentData.size <= 1) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.zui_shao_bao_liu_yi_ge))
                        } else {
                            onReportRemoveCallBack(data)
                        }
                    }
            }
        }

        val callback = ItemDragCallback(mAdapter, currentData)
        callback.setPositionCallback { oldPosition: Int, newPosition: Int ->
            move(
                oldPosition, newPosition
            )
        }
        // Detaches the helper left by a previous bind, so drag handling is not attached twice when
        // the holder is rebound.
        mItemTouchHelper?.attachToRecyclerView(null)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.funRecycler)
        mItemTouchHelper = itemTouchHelper
        binding.funRecycler.adapter = mAdapter

        // 添加分割线
        binding.funRecycler.addItemDecoration(
            GridItemDecoration(
                itemView.context,
                ContextCompat.getDrawable(itemView.context, R.drawable.driver_line)
            )
        )
    }

    /**
     * Moves an item by adjacent swaps, shifting the items in between. For example, moving 1 to 3
     * swaps (1,2) then (2,3): the item lands at 3, and the items at 2 and 3 move up to 1 and 2.
     * Moving 3 to 1 swaps (3,2) then (2,1). Equal positions swap nothing. Before any bind, mData
     * is null and the method returns without changes.
     */
    fun move(oldPosition: Int, newPosition: Int) {
        if (mData == null) {
            return
        }
        if (oldPosition < newPosition) {
            for (i in oldPosition until newPosition) {
                Collections.swap(mData, i, i + 1)
            }
        } else {
            for (i in oldPosition downTo newPosition + 1) {
                Collections.swap(mData, i, i - 1)
            }
        }

        if (null != mAdapter) {
            // A single move notification lets the RecyclerView animate the row instead of
            // redrawing every item.
            mAdapter?.notifyItemMoved(oldPosition, newPosition)
        }
    }
}
