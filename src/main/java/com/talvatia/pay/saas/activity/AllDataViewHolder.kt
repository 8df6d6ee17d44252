/*
 * Binds one group of function menus: a title plus a nested RecyclerView that lists each
 * FuncMenuModel with its icon, its name and a status button. The status button reads as added for
 * menus whose isOpen is true, and as a green add button otherwise. Tapping add hands the menu to
 * the caller's onReportAddCallBack and then rebinds that row, so any change the callback makes to
 * isOpen becomes visible.
 */
package com.talvatia.pay.saas.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.EditMainCommonReportAllBinding
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.translate.I18nUtils

class AllDataViewHolder(itemView: View, private val onReportAddCallBack: ((FuncMenuModel) -> Unit)) :
    RecyclerView.ViewHolder(itemView) {

    val binding = EditMainCommonReportAllBinding.bind(itemView)
    /**
     * Shared by every row this holder binds: Glide rounds the corners with a radius of 8 and shows
     * the placeholder while the icon loads.
     */
    val options = RequestOptions
        .bitmapTransform(RoundedCorners(8))
        .placeholder(R.mipmap.pic_new_smalls)


    fun onBindViewHolder(data: Pair<String, List<FuncMenuModel>>) {
        with(binding) {
            titleTv.text = data.first

            // A new adapter is built on each bind, so a recycled outer holder never keeps the
            // previous group's rows.
            funRecycler.adapter =
                object : QuickAdapter<FuncMenuModel?>(data.second) {
                    override fun getLayoutId(viewType: Int): Int {
                        return R.layout.item_edit_main_common_report_all
                    }

                    override fun convert(
                        holder: VH?,
                        data: FuncMenuModel?,
                        position: Int
                    ) {
                        // A null holder or item leaves the row as it was, with no text, icon or
                        // click listener set.
                        if (holder == null) return
                        if (data == null) return
                        holder.setText(R.id.titleTv, data.menuName)
                        GlideHelp.requestManager().load(data.menuIcon)
                            .apply(options)
                            .into(holder.getView<ImageView>(R.id.iconIv))

                        with(holder.getView<TextView>(R.id.statusTv)) {
                            if (data.isOpen) {
                                this.text = I18nUtils.getString(R.string.yi_tian_jia)
                                this.setTextColor(
                                    ContextCompat.getColor(
                                        holder.itemView.context,
                                        R.color.color_666
                                    )
                                )
                                // Clearing the background (0) undoes the green drawable the other
                                // branch may have set on a recycled view; both branches set text,
                                // colour and background for the same reason.
                                this.setBackgroundResource(
                                    0

                                )
                            } else {
                                this.setTextColor(
                                    ContextCompat.getColor(
                                        holder.itemView.context,
                                        R.color.white
                                    )
                                )
                                this.setBackgroundResource(R.drawable.bg_green_round_btn)
                                this.text = I18nUtils.getString(R.string.tian_jia)
                            }
                            this.setOnClickListener {
                                // Already-added menus and rapid repeat taps are ignored, so the
                                // callback fires at most once per deliberate tap.
                                if (data.isOpen || ClickUtils.isFastDoubleClick()) return@setOnClickListener
                                onReportAddCallBack.invoke(data)
                                // Uses the position captured at bind time to redraw just this row
                                // with the updated state.
                                notifyItemChanged(position)

                            }
                        }

                    }
                }


        }
    }


}
