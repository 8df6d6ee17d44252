/*
 * Shows a paged list of electronic product codes loaded through DataManager, and lets the user
 * open a code for editing or bind a new one by scanning. All loads go through loadQuickPayCode,
 * which adjusts the shared pageParams, waits for the callback-based request through loadECodeList,
 * then rebuilds the shared list that the adapter renders. Binding runs in a fixed order: camera
 * and storage permission, the scan screen, a product picker sheet, a name prompt, and finally
 * bindECode, which saves the code and reloads page 1. The isShow flag stops the picker from
 * opening twice.
 */
package com.talvatia.pay.saas.fragment

import android.Manifest
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.EditEProductCodeActivity
import com.talvatia.pay.saas.activity.ScanTableCodeActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentProudctCodeBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.fragment.product.SelectSpShopProductFragment
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ProductCodeModel
import com.talvatia.pay.saas.params.PageParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductCodeFragment : BaseFragment() {
    lateinit var binding: FragmentProudctCodeBinding
    /**
     * The adapter is built over this list, and loadQuickPayCode only changes it in place before
     * calling notifyDataSetChanged.
     */
    var list = mutableListOf<ProductCodeModel>()
    /**
     * Paging state shared by all loads: pageIndex starts again at 1 on a refresh and goes up by
     * one on load-more, and pageSize is set to 20 on each load.
     */
    var pageParams = PageParams()
    /**
     * Set when the product picker opens for a scan result and cleared by its dismissCallback, so a
     * scan callback that arrives while the picker is showing is ignored.
     */
    var isShow = false
    var adapter: QuickAdapter<ProductCodeModel>? = null

    companion object {
        fun newInstance(): ProductCodeFragment {
            return ProductCodeFragment()
        }
    }

    override fun contentViewId(): Any {
        binding = FragmentProudctCodeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Reloads page 1 each time the fragment resumes, for example after coming back from the edit
     * screen, so changes made there appear without a manual refresh.
     */
    override fun onResume() {
        super.onResume()
        loadQuickPayCode(false)
    }

    /**
     * An UPDATE_TAB message starts the same first-page reload; other message types reach only the
     * base handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        when (message?.what) {
            MessageType.UPDATE_TAB -> {
                loadQuickPayCode(false)
            }
        }
    }

    override fun initView() {
        RecyclerViewUitl.setVertcal(binding.Rw)

        adapter = object : QuickAdapter<ProductCodeModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_table_for_qr_code
            }

            // Each row shows the code name; a tap fetches the code's details first and opens the
            // edit screen only on success, passing the returned object as a Serializable.
            override fun convert(holder: VH?, data: ProductCodeModel, position: Int) {
                holder?.setText(R.id.tableNameTv, data.eCodeName)
                val editEcode = holder?.getView(R.id.editQrcodeTv) as ImageView?
                val lookErCode = holder?.getView(R.id.qrCodeIv) as ImageView?
                holder?.itemView?.setOnClickListener {
                    // Without this guard a quick double tap would send two detail requests and
                    // could open the edit screen twice.
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    ActivityManager.getInstance().showDialog()
                    DataManager.getInstance().queryECodeDetal(data.eCode) {
                        ActivityManager.getInstance().dismissDialog()
                        if (it.success) {
                            startActivity(EditEProductCodeActivity::class.java, it.obj as Serializable)
                        } else {
                            AppInfoUtils.toast(it.msg)
                        }
                    }
                }

                editEcode?.visibility = View.VISIBLE
                lookErCode?.visibility = View.VISIBLE


            }
        }
        binding.Rw.adapter = adapter
        // Pull-down reloads page 1 and pull-up asks for the next page; both go through
        // loadQuickPayCode, which closes both indicators when it finishes.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            //下拉刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadQuickPayCode(false)
            }

            //加载更多
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadQuickPayCode(true)
            }
        })


        binding.scanBindBtn.setOnClickListener {
            //扫码绑定电子商品码
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (!isAlive()) return@setOnClickListener
            // The root view's tag acts as a flag: only an explicit Boolean false shows the
            // blocking dialog, while a null or non-Boolean tag goes on to the permission request.
            var tag = binding.root.tag
            if (tag is Boolean && !tag) {
                CommomDialog(
                    requireContext(),
                    I18nUtils.getString(R.string.gai_shang_hu_bu_shi_shi_yong_xin_ban_xiao_cheng_xu_de_shang_hu_dwu_fa_bang_ding_e)
                ).apply {
                    setTitle(BaseLanguage.tips)
                    setNegativeButton(I18nUtils.getString(R.string.zhi_dao_le))
                    setListener { confirm, bean -> this.dismiss() }
                    show()
                }
                // 商户不是新版小程序不能使用两码
            } else {
                // Request code 2 is passed, and scanning continues in onPermissionsGranted.
                appRequestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    I18nUtils.getString(R.string.sao_dian_zi_shang_pin_ma_bang_ding_dxu_yao_kai_qi_pai_zhao_quan_xian_e),
                    2
                )
            }
        }
        //隐藏生成二维码按钮
        binding.generateTableQrCodeBtn.visibility = View.GONE
        // 非新版小程序商户隐藏扫码绑定按钮
        val userModel = LoginCtrl.getInstance().userModel
        // A missing user model is handled the same way as a merchant that is not on the new mini
        // program, so the scan button is hidden.
        if (userModel == null || !userModel.isNewSmallProgram()) {
            binding.scanBindBtn.visibility = View.GONE
        }
    }

    /**
     * Saves the scanned code with the chosen name and goods IDs; the toast shows the returned
     * message on success and on failure, and the list reloads from page 1 in both cases.
     */
    internal fun bindECode(eCode: String, name: String, goodsList: List<Long>) {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().saveECode(eCode, name, goodsList) {
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(it.msg)
            loadQuickPayCode(false)
        }
    }

    private fun loadQuickPayCode(isLoad: Boolean) {
        lifecycleScope.launch {
            if (isLoad) {
                // The index moves before the request, so loadECodeList asks for the new page; for
                // example, after page 1 a load-more requests page 2, and a failure sets it back to
                // 1.
                pageParams.pageIndex++
            } else {
                pageParams.pageIndex = 1
            }
            pageParams.pageSize = 20
            val loadECodeList = loadECodeList()
            // The list is cleared only after the response arrives, so the old rows stay on screen
            // while a refresh is running.
            if (!isLoad) {
                this@ProductCodeFragment.list.clear()
            }
            // A failed request yields null: on refresh this leaves the list empty and shows
            // noDataView, on load-more the existing rows are kept and the page is rolled back.
            if (loadECodeList != null) {
                this@ProductCodeFragment.list.addAll(loadECodeList)
            } else if (isLoad) {
                pageParams.pageIndex--
            }
            if (this@ProductCodeFragment.list.isEmpty()) {
                binding.noDataView.visibility = View.VISIBLE
                binding.Rw.visibility = View.GONE
            } else {
                binding.noDataView.visibility = View.GONE
                binding.Rw.visibility = View.VISIBLE
            }
            adapter?.notifyDataSetChanged()
            // Both indicators are finished on every path, because the same method serves both
            // refresh and load-more.
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
        }
    }

    /**
     * Turns DataManager's callback into a suspend call: it resumes with the response object cast
     * to a list on success, or with null on failure, which is how loadQuickPayCode tells a failed
     * page apart from a returned one.
     */
    private suspend fun loadECodeList(): List<ProductCodeModel>? = suspendCancellableCoroutine { c ->
        DataManager.getInstance().loadECodeList(pageParams) {
            if (it.success) {
                c.resume(it.obj as List<ProductCodeModel>?)
            } else {
                c.resume(null)
            }
        }
    }


    /**
     * Opens the scan screen with request code 102; a null result, or a picker that is already
     * open, ends the flow here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        //bindEcode
        ScanTableCodeActivity.toThere(requireActivity() as AppCompatActivity, 102) { model ->
            if (model == null || isShow) return@toThere
            isShow = true
            // The picker is set to query products for code binding, with its button labelled bind;
            // these fields are set before showNow so the picker reads them when it shows.
            SelectSpShopProductFragment.newInstance().let {
                it.isQueryProductForBindEcode = true
                it.inActivity = false
                it.btnTxt = I18nUtils.getString(R.string.bang_ding)
                it.selectListener = object : SelectProductOrTypeListener {
                    override fun selectedCallback(list: MutableList<Long>, map: MutableMap<Long, String>, isGoodsId: Boolean) {
                        // After products are chosen, a name prompt opens; its callback binds the
                        // scanned code with the entered name and a copy of the selected IDs, then
                        // dismisses the picker.
                        DialogUtil.showInputStrDialog(
                            activity,
                            "",
                            I18nUtils.getString(R.string.qing_shu_ru),
                            6,
                            I18nUtils.getString(R.string.qing_shu_ru_ming_cheng),
                            1
                        ) { eName: String ->
                            //绑定
                            bindECode(model.eCode, eName, list.toMutableList())
                            it.dismiss()
                        }
                    }
                }
                it.dismissCallback = {
                    isShow = false
                }
                // showNow adds the sheet at once to the child fragment manager under the tag
                // scan_code_fragment.
                it.showNow(childFragmentManager, "scan_code_fragment")
            }
        }
    }
}
