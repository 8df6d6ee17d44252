/*
 * Shows a bottom-anchored, full-width dialog that lists share targets as a four-column grid of app
 * icons and labels. setChannel copies the ResolveInfo list and stores the listener. onCreate
 * builds the RecyclerView whose ShareAdapter reads that list, so the list should be set before the
 * dialog is first shown. Tapping a cell passes its ResolveInfo to the listener.
 */
package com.talvatia.pay.ability.share

import android.content.Context
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.ability.R
import com.talvatia.pay.baselibrary.util.Tools

class ShowShareDialog(context: Context) : AlertDialog(context) {

    var channels = ArrayList<ResolveInfo>()

    var listener: OnShareChannelListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = RecyclerView(context)
        root.layoutManager = GridLayoutManager(context, 4)
        root.adapter = ShareAdapter()
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height sized to the
        // rows.
        root.layoutParams = ViewGroup.LayoutParams(-1, -2)
        root.setBackgroundResource(R.drawable.ability_share_panel_bg)
        setContentView(root)
        window?.setGravity(Gravity.BOTTOM)
        // A transparent window background means only the panel drawable shows behind the grid.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(-1, -2)
    }

    fun setChannel(list: List<ResolveInfo>, listener: OnShareChannelListener) {
        // The list is copied, so later changes to the caller's list do not reach the dialog.
        this.channels.clear()
        this.channels.addAll(list)
        this.listener = listener
    }

    interface OnShareChannelListener {
        /**
         * Gets the channel that was tapped.
         */
        fun callBack(info: ResolveInfo)
    }


    inner class ShareAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Package manager used to load each channel's label and icon.
         */
        private val pm = context.packageManager

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_share, parent, false)) {

            }
        }

        override fun getItemCount(): Int {
            return channels.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val info = channels[position]
            val iconIv = holder.itemView.findViewById<ImageView>(R.id.iconIv)
            holder.itemView.findViewById<TextView>(R.id.txtTv).text = info.loadLabel(pm)
            iconIv.setImageDrawable(info.loadIcon(pm))
            holder.itemView.setOnClickListener {
                // Taps for which Tools.isFastClick(500) returns true are ignored and never reach
                // the listener.
                if (Tools.isFastClick(500)) {
                    return@setOnClickListener
                }
                listener?.callBack(info)
            }
        }
    }
}
