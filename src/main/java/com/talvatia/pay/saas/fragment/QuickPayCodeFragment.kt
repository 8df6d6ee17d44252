/*
 * Shows a list of quick-pay QR code entries fetched from the server, or a single local
 * collection-code entry when the fetch fails or returns nothing. loadQuickPayCode runs in
 * lifecycleScope and suspends on loadQuickCode, which turns the DataManager callback into a
 * coroutine result; it then refills the shared list and notifies the adapter. A reload happens in
 * initView, on pull-to-refresh and on an UPDATE_TAB event. The whitelist answer from isInWhite is
 * kept as a tag on the root view, and the scan-bind button reads that tag later to decide whether
 * binding is allowed.
 */
package com.talvatia.pay.saas.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.ScanTableCodeActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentQuickPayCodeBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.model.TableCodeUrl
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.coroutines.resume

class QuickPayCodeFragment : BaseFragment() {
    /**
     * Assigned in contentViewId, so that must run before initView or loadQuickPayCode touch any
     * view.
     */
    lateinit var binding: FragmentQuickPayCodeBinding
    /**
     * The same list instance is handed to the adapter, so loadQuickPayCode changes it in place
     * instead of replacing it; a new list object would not be seen by the adapter.
     */
    var list = mutableListOf<TableInfoModel>()
    var adapter: QuickAdapter<TableInfoModel>? = null
    override fun contentViewId(): Any {
        binding = FragmentQuickPayCodeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        // Only UPDATE_TAB triggers a reload; a null message or any other type does nothing beyond
        // the base handling.
        when (message?.what) {
            MessageType.UPDATE_TAB -> {
                //加载二维码
                loadQuickPayCode()
            }
        }
    }

    override fun initView() {
        RecyclerViewUitl.setVertcal(binding.Rw)
        adapter = object : QuickAdapter<TableInfoModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_table_for_qr_code
            }

            // Every row shows the table name and a tappable QR image while the edit icon is
            // hidden.
            override fun convert(holder: VH?, data: TableInfoModel, position: Int) {
                holder?.setText(R.id.tableNameTv, data.tableNm)
                var editQrcodeTv = holder?.getView<ImageView>(R.id.editQrcodeTv)
                val qrCodeIv = holder?.getView<ImageView>(R.id.qrCodeIv)
                holder?.getView<ImageView>(R.id.qrCodeIv)?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    // Matches the local fallback entry (tableId 0, not from the network) while it
                    // has no URL yet, so its URL is requested before the dialog opens; network
                    // entries and entries that already hold a URL open the dialog straight away.
                    if (data.tableId == 0L && !data.isQuickCodeFromNet && TextUtils.isEmpty(data.qrCodeUrl)) {
                        ActivityManager.getInstance().showDialog()
                        DataManager.getInstance()
                            .getTableQRCodeUrl(data.tableId, "7", object : OnDataListener<TableCodeUrl> {
                                override fun callBack(status: HttpStatus<TableCodeUrl>) {
                                    ActivityManager.getInstance().dismissDialog()
                                    if (status.success) {
                                        // Storing the URL on the model makes qrCodeUrl non-empty,
                                        // so later taps on this entry skip the request.
                                        data.qrCodeUrl =
                                            (status.obj as TableCodeUrl).qrCodeUrl
                                        DialogUtils.showQuickCodeDialog(
                                            activity,
                                            data.qrCodeUrl,
                                            data.tableNm
                                        )
                                    } else {
                                        AppInfoUtils.toast(status.msg)
                                    }
                                }
                            })
                    } else {
                        DialogUtils.showQuickCodeDialog(activity, data.qrCodeUrl, data.tableNm)
                    }
                }
                // Clears any row click listener on a recycled holder, so only the QR image
                // responds to taps.
                holder?.itemView?.setOnClickListener(null)
                editQrcodeTv?.visibility = View.INVISIBLE
                qrCodeIv?.visibility = View.VISIBLE
            }

        }
        binding.Rw.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener {
            loadQuickPayCode()
        }
        binding.scanBindBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (!isAlive) {
                return@setOnClickListener
            }
            // Only a known "not whitelisted" tag blocks binding; an unset tag lets it through
            if (binding.root.getTag() != null && binding.root.getTag() is Boolean) {
                // A tag of false means the merchant is known not to be whitelisted; a notice is
                // shown and the scan screen is not opened.
                if (!(binding.root.getTag() as Boolean)) {
                    val commomDialog = CommomDialog(
                        requireContext(),
                        I18nUtils.getString(R.string.gai_shang_hu_bu_shi_shi_yong_xin_ban_xiao_cheng_xu_de_shang_hu_dwu_fa_bang_ding_e)
                    )
                    commomDialog.setTitle(BaseLanguage.tips)
                    commomDialog.setNegativeButton(BaseLanguage.tips)
                    commomDialog
                        .setListener { dialog, confirm ->
                            commomDialog.dismiss()
                        }
                    commomDialog.show()
                    return@setOnClickListener
                }
            }
            ScanTableCodeActivity.toThere(requireActivity() as AppCompatActivity, 101)
        }
        binding.generateTableQrCodeBtn.setVisibility(View.GONE)
        // On success the tag is set and the button is shown even when the answer is false, because
        // the click handler checks it. On failure the button is hidden and the tag stays unset.
        DataManager.getInstance().isInWhite { status ->
            if (status.success) {
                binding.root.setTag(status.obj as Boolean)
                binding.scanBindBtn.setVisibility(View.VISIBLE)
            } else {
                binding.scanBindBtn.setVisibility(View.GONE)
            }

        }
        binding.smartRefreshLayout.setEnableLoadMore(false)
        loadQuickPayCode()
    }

    /**
     * Built once per fragment instance with tableId 0 and isQuickCodeFromNet false, the values the
     * click handler checks, so a URL fetched for it survives later reloads.
     */
    private val collectionQRCodeModel = TableInfoModel(
        0,
        I18nUtils.getString(R.string.shou_kuan_ma)
    ).apply { isQuickCodeFromNet = false }

    private fun loadQuickPayCode() {
        lifecycleScope.launch {
            var quickCodeList = loadQuickCode();
            list.clear();
            // A null result (failed request) or an empty one leaves only the fallback entry; if
            // the server returns three entries, the list holds those three and no fallback.
            if (quickCodeList == null || quickCodeList.isEmpty()) {
                if (!list!!.contains(collectionQRCodeModel)) {
                    list!!.add(0, collectionQRCodeModel);
                }

            } else {
                list!!.addAll(quickCodeList);
            }
            if (list!!.isEmpty()) {
                binding.noDataView.setVisibility(View.VISIBLE);
                binding.Rw.setVisibility(View.GONE);
            } else {
                binding.Rw.smoothScrollToPosition(0)
                binding.noDataView.setVisibility(View.GONE)
                binding.Rw.setVisibility(View.VISIBLE)
            }
            // Both are called because the same reload serves the initial load, events and
            // pull-to-refresh, and the refresh indicator must be closed in each case.
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Resumes once per callback, with the parsed list on success or with null on failure, which
     * the caller treats the same as an empty result.
     */
    private suspend fun loadQuickCode() =
        suspendCancellableCoroutine<List<TableInfoModel>?> { continuation ->
            DataManager.getInstance().loadKSMDCodeList(object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    if (status.success) {
                        val list = ObjectJsonMapper.parseJsonList<TableInfoModel>(
                            status.obj.toString(),
                            object :
                                TypeToken<List<TableInfoModel>>() {})
                        // Marks entries as coming from the network, so tapping them opens the
                        // dialog with their own URL and never starts a fetch.
                        list.forEach { it.isQuickCodeFromNet = true }
                        // Only when there are at least two entries is the raw response JSON kept
                        // on the first one; for example, two entries give list[0] the full JSON,
                        // while a single entry gets none.
                        if (list.size > 1) {
                            list[0].quickCodeJson = status.obj.toString()
                        }
                        continuation.resume(list)
                    } else {
                        continuation.resume(null)
                    }
                }
            })
        }

    companion object {
        /**
         * Creates the fragment with no arguments; all of its data is loaded in initView.
         */
        fun newInstance(): QuickPayCodeFragment {
            return QuickPayCodeFragment()
        }
    }
}
