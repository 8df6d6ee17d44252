/*
 * Shows a pull-to-refresh list of payment modes. Each row shows the mode's name, its enabled state
 * and a category icon, and a tap opens the create/edit screen for that mode. Every resume starts
 * an automatic refresh. The refresh listener calls loadPayTypeList, which fetches through
 * DataManager, refills the shared list the adapter was built on, switches between the empty view
 * and the list, and notifies the adapter.
 */
package com.talvatia.pay.saas.activity.paytype

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityPayTypeManagerBinding
import com.talvatia.pay.saas.model.PayMentMode
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable

/**
 * 支付方式管理
 */
class PayTypeManagerActivity : BaseActivity() {

    lateinit var binding: ActivityPayTypeManagerBinding
    /**
     * The adapter wraps this same list instance, so loadPayTypeList must change it in place with
     * clear and addAll rather than assign a new list, or the adapter would keep showing the old
     * rows.
     */
    var list = mutableListOf<PayMentMode>()
    var adapter: QuickAdapter<PayMentMode>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityPayTypeManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads the list after returning from the create/edit screen,
        // so changes made there appear without a manual pull.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun initViews() {
        FyRoute.inject(this)
        // In the OEM KM build the create button is hidden and never gets a click listener.
        if (LMAppConfig.isOEMKMApp()) {
            binding.createPayTypeBtn.visibility = View.GONE
        } else {
            binding.createPayTypeBtn.setOnClickListener {
                // Rapid repeat taps are ignored, so only one create screen opens.
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                startActivity(PayTypeCreateOrEditActivity::class.java)
            }
        }
        RecyclerViewUitl.setVertcal(binding.payTypeRw)
        adapter = object : QuickAdapter<PayMentMode>(list) {

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_pay_type_manager
            }

            override fun convert(holder: VH?, data: PayMentMode, position: Int) {
                holder?.setText(R.id.payTypeNameTv, data.payName)
                val disableTv = holder?.getView(R.id.disableTv) as TextView?
                val payTypeIv = holder?.getView(R.id.payTypeIv) as ImageView?
                if (data.isOpen()) {
                    disableTv?.text = I18nUtils.getString(R.string.yi_qi_yong)
                } else {
                    disableTv?.text = I18nUtils.getString(R.string.wei_qi_yong)
                }
                // The icon checks run in order: cash, then scan, then account, defined-account or
                // free. Any other mode falls through to the coupon icon.
                if (data.isCashPay()) {
                    payTypeIv?.setBackgroundResource(R.mipmap.pic_new_cash)
                } else if (data.isScanPay()) {
                    payTypeIv?.setBackgroundResource(R.mipmap.pic_new_scan_type)
                } else if (data.isAccountPay() || data.isDefineAccountPay() || data.isFreePay()) {
                    payTypeIv?.setBackgroundResource(R.mipmap.pic_new_account_type)
                } else {
                    payTypeIv?.setBackgroundResource(R.mipmap.pic_new_coupon_type)
                }
                holder?.itemView?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Passes the tapped mode as a Serializable extra, unlike the create button,
                    // which passes none.
                    startActivity(PayTypeCreateOrEditActivity::class.java, data as Serializable)
                }
                // Row views are recycled, so enabled is reset to true on every bind. Without this,
                // a row reused from a disabled coupon row would stay unclickable.
                holder?.itemView?.setEnabled(true)
                // Coupon modes stay tappable and show the right arrow only when they are Saas
                // coupons; other coupon rows are disabled and lose the arrow. Non-coupon rows
                // always show the arrow.
                if (data.isCouponPayMentMode()) {
                    if (data.isSaasCouponPay()) {
                        disableTv?.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.mipmap.icon_right_jian,
                            0
                        )
                    } else {
                        holder?.itemView?.setEnabled(false)
                        disableTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                } else {
                    disableTv?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.icon_right_jian,
                        0
                    )
                }
            }
        }
        binding.payTypeRw.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener {
            loadPayTypeList()
        }
        // Only pull-to-refresh is used; the whole list arrives in one response with no paging.
        binding.smartRefreshLayout.setEnableLoadMore(false)
    }

    private fun loadPayTypeList() {
        DataManager.getInstance().loadPayTypeList { status ->
            if (status.success) {
                // On failure the previous rows are kept and only a toast is shown, so the
                // empty-view check below reflects whatever list remains.
                list.clear()
                list.addAll(status.obj as List<PayMentMode>)
            } else {
                AppInfoUtils.toast(status.msg)
            }
            if (list.isEmpty()) {
                binding.noDataView.visibility = View.VISIBLE
                binding.payTypeRw.visibility = View.GONE
            } else {
                binding.noDataView.visibility = View.GONE
                binding.payTypeRw.visibility = View.VISIBLE
            }
            // Both the refresh and load-more states are finished on success and on failure, so the
            // spinner always stops.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            adapter?.notifyDataSetChanged()
        }
    }

}
