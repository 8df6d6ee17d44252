package com.talvatia.pay.saas.fragment

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentAbsListBinding
import com.talvatia.pay.saas.dialog.CenterNoticeDialog
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.workspace.FuncMenuItem
import com.talvatia.pay.saas.fragment.workspace.FuncSupplementItem
import com.talvatia.pay.saas.fragment.workspace.MainAnnualReportItem
import com.talvatia.pay.saas.fragment.workspace.MainCommonReportItem
import com.talvatia.pay.saas.fragment.workspace.MainPagerDataItem
import com.talvatia.pay.saas.fragment.workspace.MainPengBannerItem
import com.talvatia.pay.saas.http.FyHttpThrowable
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.CenterDialogModel
import com.talvatia.pay.saas.model.DataItemModel
import com.talvatia.pay.saas.model.DecorationInfoModel
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.model.FyMessageModel
import com.talvatia.pay.saas.model.MsgNoticeItem
import com.talvatia.pay.saas.model.MsgNoticeShowBean
import com.talvatia.pay.saas.model.ShouldCompleteInfo
import com.talvatia.pay.saas.model.SystemNoticeModel
import com.talvatia.pay.saas.params.FyMessageParams
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AnimatorUtils
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.views.MainDataShowView
import com.talvatia.pay.translate.I18nUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.talvatia.pay.saas.constants.MenuId

class ManageHomePageFragment : AbsLsitFragment() {
    companion object {
        /**
         * Whether the loading placeholder was already shown since the main screen was entered;
         * SelectRoleActivity resets it so the next home page shows the placeholder again.
         */
        @JvmField
        var hasShownSkeleton = false
    }

    var binding: FragmentAbsListBinding? = null

    override fun initAbsBinding() {
        if (absBinding == null) {
            absBinding = binding?.absListLl
        }
    }

    override fun initView() {
        if (this.binding == null && mRootView != null) {
            binding = FragmentAbsListBinding.bind(mRootView!!)
        }
        super.initView()
        // The loading placeholder is shown only the first time after the main screen is entered.
        if (hasShownSkeleton) {
            absBinding?.loaddingView?.contentLoading?.visibility = View.GONE
        }
        hasShownSkeleton = true
        val userModel = LoginCtrl.getInstance().userModel
        if (null != userModel) {
            if (!userModel.isMerTypeOEM) {
                queryCenterDialogData()
            }
        }
        binding?.selectShopBar?.fragment = this
        lifecycleScope.launchWhenResumed {
            binding?.root?.postDelayed({
                queryNotReadMessage()
            }, 1000)
        }
        binding?.selectShopBar?.fragment = this
    }

    override fun contentViewId(): Any {
        return R.layout.fragment_abs_list
    }

    var loading = AtomicBoolean(false)
    var mainPagerDataItem: MainPagerDataItem? = null
    override fun refreshUI() {
        if (loading.compareAndSet(false, true)) {
            lifecycleScope.launch(Dispatchers.Main) {
                val model = LoginCtrl.getInstance().userModel
                itemLists.clear()
                if (FuncMenuManager.allFuncIDSet.isEmpty()) {
                    loading.set(false)
                    absBinding?.loaddingView?.contentLoading?.visibility = View.GONE
                    finshRefresh()
                    return@launch
                }
                val commonList = queryCommonReportData()
                if (!commonList.isNullOrEmpty()) {
                    itemLists.add(MainCommonReportItem(commonList))
                }
                val decorationList = queryDecorationData()
                if (!decorationList.isNullOrEmpty()) {
                    itemLists.add(FuncMenuItem(I18nUtils.getString(R.string.chang_yong_gong_neng), decorationList))
                }
                if (model?.isDisPlayAnnualReport() == true) {
                    itemLists.add(0, MainAnnualReportItem())
                }
                if (LMAppConfig.isOEMKMApp() || LMAppConfig.isQsbApp()) {
                } else if (null != model && !model.isAbroadMchntFlag) {
                    if (LMAppConfig.isRetailApp() && model.merType.lowercase() == "rt") {
                        itemLists.add(0, MainPengBannerItem())
                    } else {
                        if (model.isMerTypeOEM || model.isStockRole) {
                        } else {
                            itemLists.add(0, MainPengBannerItem())
                        }
                    }
                }
                if (FuncMenuManager.allFuncIDSet.contains(SupportFuncMenuModel.FUNC_SMS_SUPPLEMENT.funcId)) {
                    val userModel = LoginCtrl.getInstance().userModel
                    if (null != userModel && !TextUtils.isEmpty(userModel.mobile)) {
                        val mobile = userModel.mobile ?: ""
                        val info = isShouldCompleteInfo(mobile)
                        if (null != info) {
                            itemLists.add(0, FuncSupplementItem(info))
                        }
                    }
                }
                try {
                    mainPagerDataItem =
                        MainPagerDataItem(loadShopData(), dataSelectQueryTypeListener)
                    itemLists.add(0, mainPagerDataItem!!)
                    absBinding?.loaddingView?.contentLoading?.visibility = View.GONE
                    loading.set(false)
                } catch (e: Throwable) {
                    if (e is FyHttpThrowable) {
                        Handler(Looper.getMainLooper()).post {
                            absBinding?.loaddingView?.contentLoading?.visibility = View.GONE
                            AppInfoUtils.toast(e.message)
                        }
                    }
                    loading.set(false)
                }
                finshRefresh()
            }
        }
    }

    private fun queryNotReadMessage() {
        lifecycleScope.launch {
            try {
                val queryPublishNoticeOk = getPublishNoticeList()
                // shop messages are only queried when there is no unread published notice
                if (queryPublishNoticeOk || getShopMessages()) {
                    binding?.selectShopBar?.redPointTv?.visibility = View.VISIBLE
                    AnimatorUtils.setRotateAnim(binding?.selectShopBar?.noticeIv)
                } else {
                    binding?.selectShopBar?.redPointTv?.visibility = View.INVISIBLE
                    binding?.selectShopBar?.noticeIv?.clearAnimation()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun getPublishNoticeList(): Boolean = suspendCancellableCoroutine { continuation ->
        val userModel = LoginCtrl.getInstance().getUserModel()
        if (userModel != null) {
            if (!TextUtils.isEmpty(userModel.shopId)) {
                val params = FyMessageParams()
                params.queryNotAllRead()
                DataManager.getInstance().getMessageList(params, GetPublishNoticeListCallback(continuation) as OnDataListener<List<FyMessageModel>>)
            } else {
                continuation.resume(false)
            }
        } else {
            continuation.resume(false)
        }
    }

    suspend fun getShopMessages(): Boolean = suspendCancellableCoroutine { continuation ->
        val userModel = LoginCtrl.getInstance().getUserModel()
        if (userModel != null) {
            DataManager.getInstance().queryShopMsg(ShopMessagesHandler(continuation, this))
        } else {
            continuation.resume(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        when (message?.what) {
            MessageType.UPDATE_TAB -> {
                refreshUI()
            }
            MessageType.MSG_NOTICE_PUSH -> {
                queryNotReadMessage()
            }
            MessageType.REFRESH_USER_DATA -> {
                binding?.selectShopBar?.refresh()
            }
        }
    }

    internal fun handleImportantNotice(noticeList: List<MsgNoticeItem>) {
        noticeList.firstOrNull { it.toObject == "28" }?.let {
            var bean = ObjectJsonMapper.parseJsonObject(it.msgContent, SystemNoticeModel::class.java)
            //重要通知，需要回执
            DialogUtils.showAlert(activity, BaseLanguage.tips, bean.showContent(), null) { _, _ ->
                DataManager.getInstance().readMessage(bean) { }
            }
        }
    }

    var dataSelectQueryTypeListener: MainDataShowView.SelectCallBack = object : MainDataShowView.SelectCallBack {
        override fun callBack() {
            absBinding?.srf?.autoRefresh()
        }
    }

    suspend fun loadShopData() = suspendCancellableCoroutine<Pair<String, List<DataItemModel>>> { continuation ->
        val funds = FuncMenuManager.funcMap[MenuId.TITLE_MAIN_HOME_PAGE_DATA]
        if (funds.isNullOrEmpty()) {
            continuation.resume(Pair<String, List<DataItemModel>>("", mutableListOf()))
        } else {
            DataManager.getInstance().getHomePageDataPayReceipt(
                MmkvUtil.get(
                    "cache_home_data_query",
                    ""
                ),
                LoadShopDataCallback(continuation, AtomicReference(funds)) as OnDataListener<List<DataItemModel?>?>)
        }
    }

    private suspend fun isShouldCompleteInfo(mobile: String): ShouldCompleteInfo? = suspendCancellableCoroutine { continuation ->
        DataManager.getInstance().isShouldCompleteInfo(
            mobile,
            ShouldCompleteInfoCallback(continuation)
        )
    }

    private suspend fun queryDecorationData() = suspendCancellableCoroutine<List<FuncMenuModel>?> { continuation ->
        DataManager.getInstance().loadDecorationData<Any>(
            DataConstants.DecorationData.HOME_PAGE_COMMON_FUNC,
            true,
            true,
            QueryDecorationDataCallback(continuation)
        )
    }

    private suspend fun queryCommonReportData() = suspendCancellableCoroutine<List<FuncMenuModel>?> { continuation ->
        if (AppPermissionHelps.actionCheckPermission(MenuId.FUN_HOME_COMMON_REPORT)) {
            DataManager.getInstance().loadDecorationData<Any>(
                DataConstants.DecorationData.HOME_PAGE_COMMON_REPORT,
                true,
                true,
                QueryCommonReportDataCallback(continuation)
            )
        } else {
            continuation.resume(mutableListOf())
        }
    }

    private fun queryCenterDialogData() {
        DataManager.getInstance().loadDecorationData<Any>(
            DataConstants.DecorationData.CENTER_DIALOG_INFO,
            false,
            true
        ) { status ->
            if (status.success && status.obj != null) {
                (status.obj as MutableList<CenterDialogModel>).let { cacheList ->
                    val data: MutableList<CenterDialogModel> = mutableListOf()
                    cacheList.forEach {
                        if (it.bannerType == "homepage" && it.needShow()) {
                            it.lastShowDate = DateUtil.getCurrentDate2()
                            data.add(it)
                        }
                    }
                    if (data.isNotEmpty()) {
                        DataManager.getInstance().updateDecorationDataCache(cacheList)
                        val dialog = CenterNoticeDialog(requireActivity(), data)
                        dialog.show(mRootView)
                    }
                }
            }
        }

    }
}
