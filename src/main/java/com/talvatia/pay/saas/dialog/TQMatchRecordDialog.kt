/*
 * Shows a centred popup that lists recorded matches for one table. Each match row holds a nested
 * list of its rounds. show() stores the table, loads its records from SqliteProductManager into
 * the list the adapter already holds, refreshes it, and dims the host Activity window. Dismissing
 * restores the window alpha. The context must be an Activity, because both show() and the dismiss
 * listener cast it to reach the window.
 */
package com.talvatia.pay.saas.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.util.DisplayUtil
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.RoundRecord
import com.talvatia.pay.saas.model.TQMatchRecord
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class TQMatchRecordDialog(context: Context) : PopupWindow(context) {
    private var mContext: Context = context
    /**
     * The outer adapter is built over this same list instance, so changes made in show() reach it
     * through notifyDataSetChanged.
     */
    private val matchRecordList: MutableList<TQMatchRecord> = mutableListOf()
    private var deskInfoModel:DeskInfoModel? = null
    private lateinit var rvMatchList: RecyclerView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_match_records, null)
        contentView = view
        // The popup is 80% of the display width in pixels, and its height wraps the content.
        val width = (DisplayUtil.getDisplayWidthInPx(context) * 0.8).toInt()
        setWidth(width)
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        setHeight(height)
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        rvMatchList = view.findViewById<View>(R.id.rv_match_list) as RecyclerView
        RecyclerViewUitl.setVertcal(rvMatchList)
        rvMatchList.adapter = object : QuickAdapter<TQMatchRecord>(matchRecordList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_tq_match_record
            }

            override fun convert(holder: VH, match: TQMatchRecord, position: Int) {
                holder.setText(R.id.tv_match_title, match.player1Name + "vs" + match.player2Name)
                holder.setText(R.id.tv_match_point,
                    I18nUtils.getString(R.string.bi_fen_byisfers,match.player1Wins,match.player2Wins))
                holder.setText(R.id.tv_match_winner,
                    I18nUtils.getString(R.string.huo_sheng_fang_byis
                        ,if(match.player1Wins > match.player2Wins) match.player1Name else match.player2Name))
                val rv_round_list = holder.getView<RecyclerView>(R.id.rv_round_list)
                RecyclerViewUitl.setVertcal(rv_round_list)
                // A new inner adapter is created on every bind, using the rounds of the match
                // being bound.
                rv_round_list.adapter = object : QuickAdapter<RoundRecord>(match.roundRecordList) {
                    override fun getLayoutId(viewType: Int): Int {
                        return R.layout.item_tq_round_record
                    }

                    override fun convert(holder: VH, round: RoundRecord, position: Int) {
                        val p1S = holder.getView<TextView>(R.id.tv_player1_score)
                        val p2S = holder.getView<TextView>(R.id.tv_player2_score)
                        holder.setText(R.id.tv_round_num, I18nUtils.getString(R.string.di_yisju,round.roundNumber))
                        holder.setText(R.id.tv_win_name, I18nUtils.getString(R.string.huo_sheng_fang_byis,round.winnerName))
                        holder.setText(R.id.tv_player1_name, match.player1Name)
                        holder.setText(R.id.tv_player1_score, round.player1Score.toString())
                        holder.setText(R.id.tv_player2_name, match.player2Name)
                        holder.setText(R.id.tv_player2_score, round.player2Score.toString())
                        // The higher score is shown in red. On a tie, for example 11 to 11,
                        // player2's score is the one shown red.
                        if (round.player1Score > round.player2Score) {
                            p1S.setTextColor(Color.RED)
                            p2S.setTextColor(Color.BLACK)
                        } else {
                            p1S.setTextColor(Color.BLACK)
                            p2S.setTextColor(Color.RED)
                        }

                        // The divider is hidden only under the last round, so with 3 rounds the
                        // row at position 2 has none.
                        if(position == match.roundRecordList.size - 1){
                            holder.getView<View>(R.id.divider).visibility = View.GONE
                        }else{
                            holder.getView<View>(R.id.divider).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // This resets the host window alpha to 1, undoing the 0.4 dim that show() applies, whether
        // the popup closes by the close icon or by an outside touch.
        setOnDismissListener {
            val window = (mContext as Activity).window
            val layoutParams = window.attributes
            layoutParams.alpha = 1f
            window.attributes = layoutParams
        }
        val imageView = view.findViewById<ImageView>(R.id.iv_notice_close)
        imageView.setOnClickListener { v: View? -> dismiss() }
    }

    /**
     * The order matters: the records are read using table.tableId and the list is refreshed before
     * the window is dimmed and the popup is displayed at the centre of anchor's window.
     */
    fun show(anchor: View,table: DeskInfoModel) {
        val window = (mContext as Activity).window
        val layoutParams = window.attributes
        this.deskInfoModel = table
        matchRecordList.addAll(SqliteProductManager.getInstance().findMatchRecordsOfTable(deskInfoModel!!.tableId).toMutableList())
        rvMatchList.adapter?.notifyDataSetChanged()
        layoutParams.alpha = 0.4f
        window.attributes = layoutParams
        showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }
}
