/*
 * Builds a full-screen dialog that lists the batch product operations the current user may run,
 * filtered by account flags, app type and permission checks, and lets the user pick one or more.
 * Picked operation ids collect in selectSet, which the row adapter and the confirm handler also
 * change. In activity mode, Next opens a product picker and passes the ids and the chosen products
 * to BatchChangeProductInfoActivity. Otherwise the ids go to selectFunCallBack and the dialog
 * closes. isInActivity and selectFunCallBack must be set before the view is created, because
 * initViews reads them only once.
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FramentBatchSettingBinding
import com.talvatia.pay.saas.fragment.product.SelectSpShopProductWithScreenFragment
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.constants.DataConstants

class BatchSettingFragment : AppCompatDialogFragment() {
    /**
     * Set in onCreateView, so reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FramentBatchSettingBinding
    var mAdapter: QuickAdapter<BatchSettingFunc>? = null
    /**
     * Receives the picked ids when the dialog is not in activity mode. If it is null, tapping Next
     * does nothing and the dialog stays open.
     */
    var selectFunCallBack: ((MutableList<Int>) -> Unit)? = null
    /**
     * Holds the ids of the picked operations. A linked set keeps pick order and drops repeats, so
     * the list handed on follows the order of first selection.
     */
    var selectSet = mutableSetOf<Int>()
    /**
     * Both labels are filled from string resources in initViews and compared against the toggle's
     * text to tell which multi-select state is showing.
     */
    var CANCEL_MORE_SELECT_TXT = ""
    var MORE_SELECT_TXT = ""
    /**
     * Rows shown by the adapter. initViews appends to this list, so calling initViews again would
     * duplicate the rows.
     */
    var mList = mutableListOf<BatchSettingFunc>()
    /**
     * When true, back closes the host activity and Next opens the product picker. When false, back
     * only dismisses the dialog and Next hands the ids to selectFunCallBack.
     */
    var isInActivity = true
    /**
     * Fetched from LoginCtrl on first use and then kept for this fragment's lifetime.
     */
    val mUserModel: UserModel by lazy { LoginCtrl.getInstance().userModel }
    var syncShopTipsList = mutableListOf(DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_TYPE, DataConstants.BATCH_TYPE.BATCH_SET_SHU_XING, DataConstants.BATCH_TYPE.BATCH_SET_ADD_FEEDING)

    companion object {
        fun newInstance(): BatchSettingFragment {
            val fragment = BatchSettingFragment()
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        // A transparent background plus MATCH_PARENT size makes the dialog cover the whole screen,
        // showing only the layout's own backdrop.
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogWindow?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialogWindow?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater passed in.
        binding = FramentBatchSettingBinding.inflate(layoutInflater)
        val dialogWindow = dialog?.window
        binding.root.setPadding(0, 0, 0, 0)
        // Dialog windows pad their decor view by default; setting the padding to zero lets the
        // content reach the screen edges.
        dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun initViews() {
        // In activity mode the back button closes the whole host activity; otherwise it closes
        // only this dialog.
        binding.includeTitleBarLayout.setLeftClickListener {
            if (isInActivity) {
                requireActivity().finish()
            } else {
                dismiss()
            }
        }

        CANCEL_MORE_SELECT_TXT = getString(R.string.cancel)
        MORE_SELECT_TXT = getString(R.string.xuan_ze_duo_ge_cao_zuo)
        binding.selectMoreSettingTv.text = MORE_SELECT_TXT

        // Accounts with a goods type limit get only the sell-out toggle. All other operations are
        // built in the else branch, and each is added only if its permission ids pass.
        if (mUserModel.isGoodsTypeLimit) {
            mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.gu_qing_gqu_xiao_gu_qing), DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_SELL_OUT_OR_CANCEL), MenuId.FUNC_BATCH_SELL_OUT_ID)
        } else {
            mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.pi_liang_shan_chu_shang_pin), DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_DELETE), MenuId.CASHIER_PRODUCT_DELETE_ID)
            // This row needs both the batch-bind permission and the product edit permission.
            mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.xiu_gai_shang_pin_fen_zu), DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_TYPE), MenuId.FUNC_BATCH_BIND_PRODUCT_TYPE, MenuId.CASHIER_PRODUCT_EDIT_ID)
            mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.gu_qing_gqu_xiao_gu_qing), DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_SELL_OUT_OR_CANCEL), MenuId.FUNC_BATCH_SELL_OUT_ID)
            mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.shou_yin_ji_qi_ting_shou), DataConstants.BATCH_TYPE.BATCH_CASHIER_QI_STOP_SELL), MenuId.FUNC_RPODUCT_BATCH_UP_DOWN_ID)
            mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.xiao_cheng_xu_qi_ting_shou), DataConstants.BATCH_TYPE.BATCH_SMALL_APP_QI_STOP_SELL), MenuId.FUNC_RPODUCT_BATCH_UP_DOWN_ID)
            mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.shu_xing_she_zhi), DataConstants.BATCH_TYPE.BATCH_SET_SHU_XING), MenuId.CASHIER_PRODUCT_EDIT_ID)
            mList.checkPerAndAdd(
                BatchSettingFunc(
                    FyRes.getString(if (LoginCtrl.getInstance().userModel?.showAddFeeding() == true) R.string.product_add_feeding_setting else R.string.product_add_make_way_setting),
                    DataConstants.BATCH_TYPE.BATCH_SET_ADD_FEEDING
                ),
                MenuId.CASHIER_PRODUCT_EDIT_ID
            )
            mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(if (LoginCtrl.getInstance().userModel?.showAddFeeding() == true) R.string.shu_xing_jia_liao_zi_dong_dan_chu else R.string.product_s_m_auto_show), DataConstants.BATCH_TYPE.BATCH_SET_ATTR_OR_FEEDING_AUTO_SHOW), MenuId.CASHIER_PRODUCT_EDIT_ID)
            // Stall binding is offered only when the user model has a non-empty shop id.
            if (!TextUtils.isEmpty(mUserModel.shopId)) {
                mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.she_zhi_dang_kou), DataConstants.BATCH_TYPE.BATCH_SET_STALL_BINDING), MenuId.CASHIER_PRODUCT_EDIT_ID)
            }
            mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.she_zhi_biao_qian_shi_fou_da_yin), DataConstants.BATCH_TYPE.BATCH_SET_MARK_PRINT), MenuId.CASHIER_PRODUCT_EDIT_ID)
            if (!LMAppConfig.isRetailApp()) {
                mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.sheng_cheng_tiao_ma), DataConstants.BATCH_TYPE.BATCH_SET_BAR_CODE), MenuId.CASHIER_PRODUCT_EDIT_ID)
            }
            mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.she_zhi_gu_jia), DataConstants.BATCH_TYPE.BATCH_SET_FIX_PRICE), MenuId.CASHIER_PRODUCT_EDIT_ID)
            // Compared as a string, so any value other than "0", including null, hides the
            // over-sell option.
            if (mUserModel.isOpenBatch == "0") {
                mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.she_zhi_chao_mai), DataConstants.BATCH_TYPE.BATCH_SET_OVER_SELL), MenuId.CASHIER_PRODUCT_EDIT_ID)
            }
            if (!LMAppConfig.isRetailApp()) {
                mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.she_zhi_jin_tao_can_shou_mai), DataConstants.BATCH_TYPE.BATCH_SET_SELL_GOODS), MenuId.CASHIER_PRODUCT_EDIT_ID)
                mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.she_zhi_xiao_shou_shi_duan), DataConstants.BATCH_TYPE.BATCH_SET_SELL_TIME), MenuId.CASHIER_PRODUCT_EDIT_ID)
                mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.she_zhi_qi_mai_shu_liang), DataConstants.BATCH_TYPE.BATCH_SET_SELL_START_COUNT), MenuId.CASHIER_PRODUCT_EDIT_ID)
                mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.she_zhi_xian_gou_shu_liang), DataConstants.BATCH_TYPE.BATCH_SET_LIMIT_BUY_COUNT), MenuId.CASHIER_PRODUCT_EDIT_ID)
                mList.checkPerAndAdd(BatchSettingFunc(I18nUtils.getString(R.string.she_zhi_xu_ni_xiao_liang), DataConstants.BATCH_TYPE.BATCH_SET_XU_NI_COUNT), MenuId.CASHIER_PRODUCT_EDIT_ID)
            }
        }

        RecyclerViewUitl.setVertcal(binding.settingRw)
        // The adapter gets the fragment itself so it can read and change selectSet.
        mAdapter = BatchSettingFragmentFuncAdapter(this, mList)
        binding.nextBtn.setOnClickListener {
            // Ignores a second tap that comes too soon, so the picker or the callback is not
            // triggered twice.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Tapping Next with nothing picked only shows a toast.
            if (selectSet.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_yao_pi_liang_she_zhi_de_gong_neng_i))
                return@setOnClickListener
            }
            if (isInActivity) {
                showSelectProductFragment(selectSet.toIntArray())
            } else {
                selectFunCallBack?.let {
                    // Passes a fresh list copy, so later changes to selectSet do not reach the
                    // receiver.
                    it(selectSet.toMutableList())
                    dismiss()
                }

            }

        }
        binding.settingRw.adapter = mAdapter

        // Outside activity mode, multi-select is on from the start: the toggle is hidden and Next
        // is always shown.
        if (!isInActivity) {
            binding.selectMoreSettingTv.text = CANCEL_MORE_SELECT_TXT
            binding.selectMoreSettingTv.visibility = View.GONE
            binding.nextBtn.visibility = View.VISIBLE
        } else {
            binding.selectMoreSettingTv.setOnClickListener {
                // The toggle's current label decides the state. If it shows the multi-select
                // prompt, multi-select is off, so tapping turns it on and reveals Next.
                if (MORE_SELECT_TXT == binding.selectMoreSettingTv.text) {
                    binding.selectMoreSettingTv.text = CANCEL_MORE_SELECT_TXT
                    binding.nextBtn.visibility = View.VISIBLE
                } else {
                    binding.selectMoreSettingTv.text = MORE_SELECT_TXT
                    binding.nextBtn.visibility = View.GONE
                }
                // Clearing the selection on every toggle keeps picks from one mode from carrying
                // into the other. The adapter is redrawn to remove their marks.
                selectSet.clear()
                mAdapter?.notifyDataSetChanged()
            }
        }


    }

    // Adds the item only when every given permission is granted
    fun MutableList<BatchSettingFunc>.checkPerAndAdd(item: BatchSettingFunc, vararg permissionIds: Long) {
        // With no permission ids the item is always added. The loop stops at the first denied id:
        // with ids A and B, if A fails, B is never checked and the row is skipped.
        var isAdd = true
        for (i in permissionIds) {
            if (!AppPermissionHelps.actionCheckPermission(i)) {
                isAdd = false
                break;
            }
        }
        if (isAdd) {
            add(item)
        }
    }

    /**
     * Opens the product picker as a child dialog. Its callback, not this method, starts the batch
     * edit screen.
     */
    fun showSelectProductFragment(funIds: IntArray) {
        var fragment = SelectSpShopProductWithScreenFragment.newInstance()
        // showNow commits the transaction immediately, so the picker is attached before its
        // listener is set.
        fragment.showNow(childFragmentManager, "select_sp_product")
        fragment.selectListener = object : SelectProductOrTypeListener {
            override fun selectedCallback(list: MutableList<Long>, map: MutableMap<Long, String>, isGoodsId: Boolean) {
                // The picker may answer after this fragment is detached. requireActivity would
                // then throw, so the callback is dropped.
                if (!isAdded) return
                // The selected products map is copied into a new HashMap before it is passed along
                // with the operation ids.
                BatchChangeProductInfoActivity.toThere(requireActivity(), funIds, HashMap<Long, String>().apply {
                    putAll(map)
                })
            }
        }
    }

    /**
     * One row: the label shown to the user and the BATCH_TYPE constant that becomes its id in
     * selectSet.
     */
    data class BatchSettingFunc(
        val name: String,
        val funcId: Int
    )
}
