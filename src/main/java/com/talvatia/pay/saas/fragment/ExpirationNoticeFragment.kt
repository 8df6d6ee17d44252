/*
 * Shows an expiration notice as a full-screen dialog, with the shop name and formatted date at the
 * top and a vertical list holding one row per expiring item. The caller creates it with
 * newInstance and must set expirationNotice before the view is created, because onViewCreated
 * reads it once and never refreshes. onCreateView inflates and binds the layout, onStart sizes the
 * window, and onViewCreated wires the close button and fills the list.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentExpirationNoticeBinding
import com.talvatia.pay.saas.model.ExpirationItem
import com.talvatia.pay.saas.model.SystemNoticeModel
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class ExpirationNoticeFragment : AppCompatDialogFragment() {

    companion object {

        fun newInstance(): ExpirationNoticeFragment {
            return ExpirationNoticeFragment()
        }

    }

    public var expirationNotice: SystemNoticeModel? = null
    lateinit var binding: FragmentExpirationNoticeBinding
    var mList : List<ExpirationItem> = arrayListOf()

    var adapter: QuickAdapter<ExpirationItem> ? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated against the dialog's content view, falling back to container, so
        // the root layout params resolve against a real parent. attachToRoot is false because the
        // dialog attaches the returned view itself.
        val window = dialog?.window
        val parent = if (window != null) {
            window.findViewById<ViewGroup>(android.R.id.content) ?: container
        } else {
            container
        }
        val view = inflater.inflate(R.layout.fragment_expiration_notice, parent, false)
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentExpirationNoticeBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Sizing is done in onStart because the dialog window exists by then. A ColorDrawable of 0
        // is fully transparent, so only the layout's own background shows, stretched to fill the
        // screen.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeTitleBarLayout.setLeftClickListener {
            dismiss()
        }
        expirationNotice?.let {
            binding.tvNoticeShop.text = it.shopName
            binding.tvNoticeTime.text = it.formatDate()
        }
        RecyclerViewUitl.setVertcal(binding.rw)
        // A null or empty item list returns before any adapter is set, so the list stays blank
        // while the shop and date header still show.
        if (expirationNotice?.lifeNoticeBaseList == null || expirationNotice?.lifeNoticeBaseList!!.isEmpty()){
            return
        }
        val list = expirationNotice?.lifeNoticeBaseList
        adapter = object : QuickAdapter<ExpirationItem>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_expiration_notice
            }

            override fun convert(holder: VH, data: ExpirationItem, position: Int) {
                data.apply {
                    holder.setText(R.id.tv_goods_name,goodsName)
                    // Each text is a localized label followed directly by the field's value, with
                    // no separator added between them.
                    holder.setText(R.id.tv_produce_date, I18nUtils.getString(R.string.sheng_chan_ri_qi_b)+proDate)
                    holder.setText(R.id.tv_expiration_date, I18nUtils.getString(R.string.dao_qi_ri_b)+dueDate)
                    holder.setText(R.id.tv_remain_days, I18nUtils.getString(R.string.sheng_yu_tian_shu_b)+dueDays)
                    holder.setText(R.id.tv_batch_no, I18nUtils.getString(R.string.pi_ci_hao_b) +batchSsn)
                }
            }
        }
        binding.rw.adapter = adapter

    }


}
