/*
 * Manages table QR codes in a two-pane screen, with areas on one side and the selected area's
 * tables on the other, plus entry points for pre-order and take-out codes, binding, sorting,
 * emailing and batch actions. loadAreaList fetches the areas, selects the first one that has
 * tables and calls loadTableList, which resets paging and has requestTableList launch a coroutine
 * task for that area. Pull-to-refresh and matching event-bus messages go back through the same
 * path: they reload the selected area's tables, or reload the areas when none is selected. Batch
 * delete, sort and download run as lifecycleScope tasks, and batch generation runs in a fragment;
 * each is handed this activity.
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.customkeyboard.BubblePopupWindow
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityNewTablelListForQrCodeBinding
import com.talvatia.pay.saas.dialog.BatchGenerateTableFragment
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.SendEmailFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.model.TableCodeUrl
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 餐台码管理
 * */

class NewTableListForQrCodeActivity : BaseActivity() {
    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityNewTablelListForQrCodeBinding


    /**
     * Tables of the selected area, shown by the table adapter; when it is empty, batch delete,
     * sort, email and download stop with a toast instead of running.
     */
    var mTableList: MutableList<TableInfoModel> = mutableListOf()

    /**
     * Holds only areas whose tableNum is above zero, and is what the area column shows.
     */
    var mAreaList: MutableList<EditAreaModel> = mutableListOf()
    /**
     * Holds every area returned, including empty ones, and is handed to the batch-generate
     * fragment so new tables can go into areas that have none yet.
     */
    var mOriginAreaList: MutableList<EditAreaModel> = mutableListOf()

    /**
     * The selected area, compared by areaId for highlighting; while it is null, refresh reloads
     * the areas and load-more does nothing.
     */
    var mCurrentAreaModel: EditAreaModel? = null
    val mUserModel: UserModel by lazy(NewTableListForQrCodeActivityUserModelProvider)
    var adapter: QuickAdapter<TableInfoModel>? = null
    var mAreaAdapter: QuickAdapter<EditAreaModel>? = null
    /**
     * Left-aligned title for the title bar, filled in onCreate.
     */
    private var mTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FyRoute.inject(this)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityNewTablelListForQrCodeBinding.inflate(layoutInflater)
        // Falls back to the localized default when the launching intent carries no
        // "activity_title" extra.
        mTitle = intent.getStringExtra("activity_title")
           ?: I18nUtils.getString(R.string.dian_dan_ma)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Turns the callback-style table request into a suspend call: the coroutine waits until the
     * callback object holding the continuation resumes it, and cancelling the caller ends the wait
     * with a CancellationException.
     */
    suspend fun getAllTableList(): List<TableInfoModel>? {
        return suspendCancellableCoroutine { continuation ->
            DataManager.getInstance()
                .getTableListForQRCode(null, NewTableListForQrCodeActivityGetAllTableListCallback<Any>(continuation))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override  fun onEventMainThread(message:BaseMessage?) {
        super.onEventMainThread(message)
        // A null message matches no branch, so nothing happens.
        when (message?.what) {
            MessageType.UPDATE_TAB, MessageType.TABLE_QRCODE_DELETE_SUCCESS, MessageType.CHILD_TABLE_BIND_SUCCESS ->{
                // autoRefresh runs the refresh listener set in initViews, so it reloads page 1 of
                // the selected area, or the area list if none is selected.
                binding.smartRefreshLayout?.autoRefresh()
            }
        }
    }

    override fun initViews() {
        binding.includeTitleBarLayout.setLeftTitle(mTitle)
        binding.includeTitleBarLayout.setTitle("")
        // Keeps a reference to the activity for lambdas and anonymous adapters, where "this" would
        // mean something else.
        var activty = this
        // These two entries only show for heavy-business users; the scan-code auth check at the
        // end of initViews can hide them again.
        if (mUserModel.isHeavyBusi()) {
            binding.preMakeCodeRl.visibility=View.VISIBLE
            binding.taketOutRl.visibility=View.VISIBLE
            binding.preMakeCodeRl.setOnClickListener {
                if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
                // Asks for the code URL with table id 0 and type "10", shows it in a blue barcode
                // dialog on success, and otherwise toasts the server message.
                DataManager.getInstance().getTableQRCodeUrl(0,"10") {
                    if(it.success){
                        DialogUtils.showBarCodeDialog(
                            activty.getActivity(), (it.obj as TableCodeUrl).qrCodeUrl,I18nUtils.getString(R.string.yu_dian_ma),"#2791FF"
                        )
                    }else{
                        AppInfoUtils.toast(it.msg)
                    }
                }
            }

            binding.taketOutRl.setOnClickListener {
                if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
                // Does the same with type "3" and a green dialog.
                DataManager.getInstance().getTableQRCodeUrl(0,"3"){
                    if(it.success){
                        DialogUtils.showBarCodeDialog(
                            activty.getActivity(), (it.obj as TableCodeUrl).qrCodeUrl,I18nUtils.getString(R.string.wai_mai_ma),"#06BC6F"
                        )
                    }else{
                        AppInfoUtils.toast(it.msg)
                    }
                }
            }
        }
        RecyclerViewUitl.setVertcal(binding.areaRw)
        RecyclerViewUitl.setVertcal(binding.Rw)

        adapter = object : QuickAdapter<TableInfoModel>(mTableList) {

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_table_for_qr_code
            }

            // Rows are recycled, so every visible state and click listener is set on both branches
            // rather than only when it applies.
            override fun convert(h: VH?, item: TableInfoModel, position: Int) {
                h?.setText(R.id.tableNameTv, item.tableNm)
                var qrCodeTv = h?.getView(R.id.editQrcodeTv) as ImageView?
                var qrcodeIv = h?.getView(R.id.qrCodeIv) as ImageView?
                h?.getView<TextView>(R.id.tagTv)?.let {
                    if (item.isPengCode()) {
                        it.text = I18nUtils.getString(R.string.peng_yi_peng)
                        it.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the row layout the same whether or not
                        // the tag shows.
                        it.visibility = View.INVISIBLE
                    }
                }
                // Only editable tables open the editor; the else branch clears the listener so a
                // recycled row doesn't keep a previous table's click.
                if (item.canEdit()) {
                    h?.itemView?.setOnClickListener {
                        if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        // With scan-code auth, fresh QR and take-out URLs are fetched with type
                        // "1" and copied onto the item before the editor opens; without it, the
                        // editor opens with the item as it is.
                        if (mUserModel.handleScanCodeShopAuth()) {
                            DataManager.getInstance()
                                .getTableQRCodeUrl(item.tableId, "1") {
                                    ActivityManager.getInstance().dismissDialog()
                                    if (it.success) {
                                        item.qrCodeUrl = it.obj.qrCodeUrl
                                        item.takeOutUrl = it.obj.takeOutUrl
                                        startActivity(EditTableQrCodeActivity::class.java, item)
                                    } else {
                                        AppInfoUtils.toast(it.msg)
                                    }
                                }
                        } else {
                            startActivity(EditTableQrCodeActivity::class.java, item)
                        }

                    }
                    qrCodeTv?.visibility = View.VISIBLE
                } else {
                    h?.itemView?.setOnClickListener(null)
                    qrCodeTv?.visibility = View.INVISIBLE
                }

                // The QR preview icon shows only with scan-code auth, and tapping it opens the
                // table's code in a barcode dialog titled with the table name.
                if (mUserModel.handleScanCodeShopAuth()) {
                    qrcodeIv?.visibility = View.VISIBLE
                    h?.getView<ImageView>(R.id.qrCodeIv)?.let {
                        it?.setOnClickListener {
                            if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
                            DialogUtils.showBarCodeDialog(
                                getActivity(), item.qrCodeUrl, item.tableNm
                            )
                        }
                    }
                } else {
                    qrcodeIv?.visibility = View.INVISIBLE
                }
            }
        }
        binding.Rw.adapter = adapter

        mAreaAdapter = object : QuickAdapter<EditAreaModel>(mAreaList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_area
            }

            override fun convert(h: VH?, item: EditAreaModel, position: Int) {
                // The item layout's root view is itself the TextView; the cast fails if that
                // layout changes.
                var text = h?.itemView as TextView
                text.text = item.areaName
                // Matches by areaId rather than by object, so the highlight still holds after the
                // area list is reloaded with new objects.
                text.isSelected = mCurrentAreaModel != null && item.areaId == mCurrentAreaModel!!.areaId
                text.setOnClickListener {
                    if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    // Records the selection, redraws every row so the old highlight is cleared,
                    // then loads the first page of the tapped area.
                    mCurrentAreaModel = item
                    notifyDataSetChanged()
                    loadTableList(item.areaId.toString())
                }
            }

        }
        binding.areaRw.adapter = mAreaAdapter

        binding.batchChangeTv.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()) return@setOnClickListener

            // Reuses the table-setting popup layout, relabelling its two entries as batch delete
            // and batch add.
            var w = BubblePopupWindow(activty)
            w.isDebug = true
            var bubbleView = LayoutInflater.from(binding.Rw.context)
                .inflate(R.layout.layout_table_setting_view, null)
            var tv=    bubbleView.findViewById<TextView>(R.id.sendEmailTv)
            tv?.setText(I18nUtils.getString(R.string.pi_liang_shan_chu))
            tv?.setOnClickListener {
                if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (activty.mTableList.isEmpty()) {
                    AppInfoUtils.toast(FyRes.getString(R.string.no_table_and_to_create))
                    return@setOnClickListener
                }
                // The blocking dialog goes up before the delete task starts; the task runs in
                // lifecycleScope, which cancels it if the activity is destroyed.
                ActivityManager.getInstance().showDialog()
                activty.lifecycleScope.launch(block = NewTableListForQrCodeActivityBatchDeleteTask(activty))
                w.dismiss()

            }
            bubbleView.findViewById<TextView>(R.id.batchDownloadTv)?.let {
                it.setText(I18nUtils.getString(R.string.pi_liang_xin_zeng))
                it.setOnClickListener {
                    if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    BatchGenerateTableFragment.newInstance().apply {
                        // Gives the generator the full area list, not just areas that already have
                        // tables.
                        mAreaList = activty.mOriginAreaList
                        mCallBack = NewTableListForQrCodeActivityGenerateRuleCallback(activty)
                    }.showNow(activty.supportFragmentManager, "batch_generate_table")

                    w.dismiss()
                }
            }

            w.setWhiteBg(true)
            w.setBubbleView(bubbleView)
            w.show(binding.batchChangeTv)
        }
        binding.addNewTableFl.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The input dialog is given the current table list together with a listener bound to
            // this activity.
            DialogUtils.showInputQrCodeDialog(getActivity(), mTableList, NewTableListForQrCodeActivityInputQrCodeListener(activty))
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            // While no area is selected, refresh closes the header and reloads the area list.
            val vm = mCurrentAreaModel
            if (vm != null) {
                loadTableList(vm.areaId.toString())
            } else {
                binding.smartRefreshLayout.finishRefresh()
                loadAreaList()
            }
        }
        // Wired up, but load-more is switched off further down, so it only fires if that is
        // enabled again.
        binding.smartRefreshLayout.setOnLoadMoreListener { loadMoreTableList() }
        loadAreaList()
        binding.bindCodeRl.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // root.tag serves as a flag: the explanation dialog shows only when the tag is exactly
            // Boolean false; a null tag or true goes straight to the scanner.
            if (activty.binding.root.tag != null && activty.binding.root.tag is Boolean && !(activty.binding.root.tag as Boolean)) {
                var commomDialog = CommomDialog(
                    activty,
                    I18nUtils.getString(R.string.gai_shang_hu_bu_shi_shi_yong_xin_ban_xiao_cheng_xu_de_shang_hu_dwu_fa_bang_ding_e)
                )
                commomDialog.setTitle(BaseLanguage.tips)
                commomDialog.setNegativeButton(FyRes.getString(R.string.i_konew))
                commomDialog.setListener { _, _ ->
                    commomDialog.dismiss()
                }
                commomDialog.show()
            } else {
                // Opens the scanner with request code 100.
                ScanTableCodeActivity.toThere(activty, 100)
            }

        }

        binding.sortTv.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (activty.mTableList.isEmpty()) {
                AppInfoUtils.toast(FyRes.getString(R.string.no_table_and_to_create))
                return@setOnClickListener
            }
            ActivityManager.getInstance().showDialog()
            // Sorting also shows the blocking dialog and then runs as a lifecycleScope task, and
            // only when there are tables.
            activty.lifecycleScope.launch(block = NewTableListForQrCodeActivitySortTablesTask(activty))
        }
        LoginCtrl.getInstance().getUserModel()?.let {
            if (it.isNewSmallProgram()) {
                // Sets the root tag flag to true for users of the new mini-program.
                binding.root.tag = true
            }
        }


        // With load-more off, requests normally stay on page 1.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.tableSettingTv.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
            var w = BubblePopupWindow(activty)
            w.isDebug = true
            var bubbleView = LayoutInflater.from(binding.Rw.context)
                .inflate(R.layout.layout_table_setting_view, null)
            // Same popup layout with its default entries: the email fragment and batch download,
            // both refused when there are no tables.
            bubbleView.findViewById<TextView>(R.id.sendEmailTv).setOnClickListener {
                if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (activty.mTableList.isEmpty()) {
                    AppInfoUtils.toast(FyRes.getString(R.string.no_table_and_to_create))
                    return@setOnClickListener
                }
                SendEmailFragment.newInstance().showNow(activty.supportFragmentManager, "send_email")
                w.dismiss()

            }
            bubbleView.findViewById<TextView>(R.id.batchDownloadTv).setOnClickListener {
                if(ClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (activty.mTableList.isEmpty()) {
                    AppInfoUtils.toast(FyRes.getString(R.string.no_table_and_to_create))
                    return@setOnClickListener
                }
                activty.lifecycleScope.launch(block = NewTableListForQrCodeActivityBatchDownloadTask(activty))
                w.dismiss()
            }
            w.setWhiteBg(true)
            w.setBubbleView(bubbleView)
            w.show(binding.tableSettingTv)
        }
        // Without scan-code auth, binding is hidden and both code entries are removed, overriding
        // the heavy-business branch above.
        if (!mUserModel.handleScanCodeShopAuth()) {
            binding.bindCodeRl.visibility = View.INVISIBLE
            binding.preMakeCodeRl.visibility =View.GONE
            binding.taketOutRl.visibility=View.GONE
        }
    }


    /**
     * On failure only the progress indicator is dismissed, and both area lists and the selection
     * stay as they were.
     */
    internal fun loadAreaList() {
        showProgress()
        var activity = this
        DataManager.getInstance().loadAreaListForTableSetting() {
            activity.dismissProgress()
            if (it.success) {
                activity.mAreaList.clear()
                activity.mOriginAreaList.clear()
                // A null result leaves both lists cleared and empty.
                it.obj?.forEach {
                    activity.mOriginAreaList.add(it)
                    // For example, areas A with 3 tables and B with 0 give mAreaList [A] and
                    // mOriginAreaList [A, B].
                    if (it.tableNum > 0) {
                        activity.mAreaList.add(it)
                    }
                }
                // Selects the first non-empty area and loads its tables; if no area has tables,
                // mCurrentAreaModel keeps its previous value and no table request is made.
                if (!activity.mAreaList.isEmpty()) {
                    val model = activity.mAreaList.first()
                    activity.mCurrentAreaModel = model
                    activity.loadTableList(model.areaId.toString())
                }
                // Notified after the selection is set so the first row is drawn highlighted.
                mAreaAdapter?.notifyDataSetChanged()

            }

        }
    }

    /**
     * Pages are numbered from 1, with 20 rows requested per page.
     */
    internal var mPageNum = 1
    internal val mPageSize = 20
    internal fun loadTableList(areaId: String) {
        // Each new area or refresh starts from page 1, which also brings back the progress
        // indicator.
        mPageNum = 1
        requestTableList(areaId)
    }

    private fun loadMoreTableList() {
        mCurrentAreaModel?.let {
            val areaId = it.areaId.toString()
            // The page number goes up before the request, so the first load-more asks for page 2.
            mPageNum++
            requestTableList(areaId)

        }
    }

    private fun requestTableList(areaId: String) {
        // Only the first page shows blocking progress; the flag goes to the task along with the
        // area id.
        val showProgress = mPageNum == 1
        if (showProgress) {
            showProgress()
        }
        // The header shows the selected area's name even while a later page loads.
        binding.areaNmTv.text = mCurrentAreaModel?.areaName
        lifecycleScope.launch(block = NewTableListForQrCodeActivityRequestTableListTask(areaId, this, showProgress))
    }



}
