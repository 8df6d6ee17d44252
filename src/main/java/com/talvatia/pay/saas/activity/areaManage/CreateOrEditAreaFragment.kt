/*
 * Dialog fragment that creates a new dining area for a shop or edits an existing one, then saves
 * it through DataManager. onCreateView reads the arguments built by newInstance: a serialized
 * model switches the dialog to edit mode, and the shop id, name and desk-business flag are kept in
 * fields. initViews fills the form from that model, or creates a blank model with area id 0, and
 * wires the buttons. The group and required-dish pickers run coroutines in lifecycleScope and
 * write selections into the shared areaModel. save copies the form into areaModel, submits it, and
 * on success notifies createListener and dismisses.
 */
package com.talvatia.pay.saas.activity.areaManage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityEditAreaBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.CanBuyProductType
import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.model.ShopBDProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 创建或编辑区域
 */
class CreateOrEditAreaFragment : AppCompatDialogFragment() {

    /**
     * lateinit and bound in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: ActivityEditAreaBinding
    /**
     * Shared with picker callbacks such as BiDianSelectionCallback, which write selections into
     * it. After initViews it is non-null, because the create path assigns a fresh model.
     */
    var areaModel: EditAreaModel? = null
    var createListener: CreateListener? = null
    var shopName: String? = null
    /**
     * Set to false only when the arguments carry a model. save uses it to decide whether to force
     * areaId back to 0.
     */
    var isCreate: Boolean = true
    var shopId: String = ""
    var isDeskBusi = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Edit mode depends only on the "_model" key, which newInstance adds only when a model is
        // passed.
        if (arguments?.containsKey("_model") == true) {
            areaModel = arguments?.getSerializable("_model") as EditAreaModel
            // Called before initViews reads the display names from the model.
            areaModel?.parseWithJSON()
            isCreate = false
        }
        shopId = arguments?.getString(INTENT_SHOP_ID).toString()
        // With an empty shop id a toast is shown and the dialog closes after 800 ms. The view is
        // still inflated and returned in the meantime.
        if (TextUtils.isEmpty(shopId)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_iii))
            Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 800)
        }
        // Bundle.getString with a default returns the localized store label when the name is
        // absent or stored as null.
        shopName = arguments?.getString(INTENT_SHOP_NAME, I18nUtils.getString(R.string.men_dian))
        isDeskBusi = arguments?.getBoolean(INTENT_SHOP_BUSI, false) == true
        val window = dialog?.window
        // Inflates against the dialog's content view when a window exists, otherwise against the
        // passed container, without attaching it.
        val view = inflater.inflate(
            R.layout.activity_edit_area, window?.findViewById<ViewGroup>(android.R.id.content) ?: container, false
        )
        // A transparent background and zero padding on both the view and the decor view let the
        // layout fill the dialog edge to edge.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = ActivityEditAreaBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Sized in onStart, once the dialog exists, so the window covers the whole screen.
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    fun initViews() {
        binding.shopNameTv.text = shopName
        // Hidden by default. It is shown only in edit mode when the area has no tables.
        binding.deleteIv.visibility = View.INVISIBLE
        if (isDeskBusi) {
            binding.deskBusiGroup.visibility = View.VISIBLE
        } else {
            binding.deskBusiGroup.visibility = View.GONE
        }
        binding.includeTitleBarLayout.setLeftClickListener { dismiss() }
        areaModel?.let {
            binding.includeTitleBarLayout.setTitle(I18nUtils.getString(R.string.bian_ji_qu_yu))
            binding.areaNameEt.setText(it.areaName)
            binding.deskCountTv.text = "${it.tableNum}"
            binding.sortTv.setText("${it.areaSn}")
            binding.minPayAmtEt.setText(StringHelp.formatMoneyFen(it.minCostAmt))
            // For example, tableNum 3 makes the icon GONE, so an area that has tables cannot be
            // deleted here, while tableNum 0 makes it visible.
            if (it.tableNum > 0) {
                binding.deleteIv.visibility = View.GONE
            } else {
                binding.deleteIv.visibility = View.VISIBLE
            }
            binding.deleteIv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                // Stops a late click from building a dialog on a detached fragment, whose activity
                // may be null.
                if (isDetached) return@setOnClickListener
                val commomDialog = CommomDialog(
                    activity,
                    I18nUtils.getString(R.string.que_ren_shi_fou_shan_chu_gai_qu_yu_j)
                )
                commomDialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                commomDialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                commomDialog.setListener { dialog, isPositive ->
                    if (isPositive) {
                        ActivityManager.getInstance().showDialog()
                        DataManager.getInstance().deleteShopArea(areaModel!!) {
                            ActivityManager.getInstance().dismissDialog()
                            if (it.success) {
                                AppInfoUtils.toast(
                                    I18nUtils.getString(R.string.shan_chu_cheng_gong_5)
                                )
                                createListener?.callBack()
                                binding.root.postDelayed({ dismiss() }, 1000)
                            } else AppInfoUtils.toast(it.msg)
                        }
                    }
                    dialog.dismiss()
                }
                commomDialog.show()
            }
            binding.groupTv.text = it.getShowProductTypeNameOrParams(true)
            binding.bidianDishTv.text = it.getShowMustGoodsNameOrParams(true)
            binding.tableCountGroup.visibility = View.VISIBLE
        } ?: run {
            // Create path: a fresh model with areaId 0, so the pickers and save always have a
            // model to write into.
            areaModel = EditAreaModel()
            areaModel?.areaId = 0
            binding.includeTitleBarLayout.setTitle(I18nUtils.getString(R.string.chuang_jian_qu_yu))
            binding.tableCountGroup.visibility = View.GONE
        }

        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            save()
        }

        // 必点菜品
        binding.bidianDishTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
            lifecycleScope.launch(block = PickBiDianProductBlock(this@CreateOrEditAreaFragment))
        }

        // 分组选择
        binding.groupTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The loading dialog is shown here, before the group coroutine starts.
            ActivityManager.getInstance().showDialog()
            lifecycleScope.launch(block = PickCanSelectGroupsBlock(this@CreateOrEditAreaFragment))
        }

        // Returning true consumes every touch, so the system keyboard never opens for this field.
        // On ACTION_DOWN the custom amount keyboard is shown instead.
        binding.minPayAmtEt.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                keyBoardDialog.show()
            }
            true
        }
    }

    private fun save() {
        // Every exit path must dismiss this loading dialog: the empty-name check does it before
        // returning, and the save callback does it otherwise.
        ActivityManager.getInstance().showDialog()
        val name = binding.areaNameEt.text.toString()
        if (TextUtils.isEmpty(name)) {
            ActivityManager.getInstance().dismissDialog()
            // The field's hint text is reused as the validation message.
            AppInfoUtils.toast(binding.areaNameEt.hint.toString())
            return
        }
        val area_min_amt = binding.minPayAmtEt.text.toString()
        // An empty amount saves as 0; otherwise StringHelp.yuanFormatFen converts the entered
        // text.
        val area_min_amt_long = if (!TextUtils.isEmpty(area_min_amt)) {
            StringHelp.yuanFormatFen(area_min_amt)
        } else {
            0L
        }
        val sort = binding.sortTv.text.toString()
        // "3" gives 3, while an empty string or a non-number such as "abc" falls back to 0.
        val sort_long = if (!TextUtils.isEmpty(sort)) {
            try {
                sort.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
        } else {
            0L
        }
        // In create mode areaId is forced to 0 again; edit mode keeps the existing id. Both modes
        // update the name and the minimum amount.
        if (isCreate) {
            areaModel?.let {
                it.areaId = 0
                it.areaName = name
                it.minCostAmt = area_min_amt_long
            }
        } else {
            areaModel?.let {
                it.areaName = name
                it.minCostAmt = area_min_amt_long
            }
        }
        areaModel?.let {
            it.areaSn = sort_long
        }
        // Non-null here because initViews always assigns areaModel. The callback dismisses the
        // loading dialog and toasts the message whatever the outcome.
        DataManager.getInstance().saveOrCreateAreaModel(areaModel!!, shopId) {
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(it.msg)
            it?.let {
                if (it.success) {
                    // Desk areas are reloaded only when the saved shop is the logged-in user's
                    // current shop. The completion callback is empty.
                    if (TextUtils.equals(shopId, LoginCtrl.getInstance().userModel?.shopId)) {
                        DataManager.getInstance().loadDeskArea(true){

                        }
                    }
                    // On success the listener is notified and the dialog dismisses after 500 ms.
                    createListener?.callBack()
                    binding.root.postDelayed({
                        dismiss()
                    }, 500)
                }
            }
        }
    }

    /**
     * Wraps the callback-based product type query as a suspend call. The continuation is handed to
     * CanSelectGroupsCallback, so the caller suspends until that callback resumes it.
     */
    internal suspend fun loadCanSelectsGroups() = suspendCancellableCoroutine<List<CanBuyProductType>> {
        DataManager.getInstance()
            .getSpProductTypeListWithCount(
                "00",
                "00",
                "",
                "1",
                shopId,
                false,CanSelectGroupsCallback(it)
                )
    }

    /**
     * Queries only must-order goods for this fragment's shop, excluding package products. It asks
     * for page 1 with a page size of 99999, so one page holds the whole list.
     * BiDianProductCallback receives the continuation.
     */
    internal suspend fun loadBiDianProduct() = suspendCancellableCoroutine<List<ShopBDProductModel>> {
        DataManager.getInstance().getSpProductList(
            ProductQueryParams().apply {
                this.queryOnlyMustGoods = true
                this.pageIndex = 1
                this.hasPKGProduct = false
                this.pageCount = 99999
                this.shopId = this@CreateOrEditAreaFragment.shopId
            }, "0", null, null,
            BiDianProductCallback(it)
        )
    }

    /**
     * 最低消费金额输入键盘
     */
    val keyBoardDialog: KeyBoardDialog by lazy {
        // Built lazily on the first touch of the amount field, after binding exists. It is bound
        // to minPayAmtEt for decimal amount input with a maximum of 1000000 and is shown at the
        // bottom.
        val dialog = KeyBoardDialog(activity)
        dialog.setEtCurrentShow(binding.minPayAmtEt)
        dialog.creat(KeyBoardDialogType.POP_BUBBLE)
        dialog.setEtFirstSelected(true)
        dialog.changeSceneType(SceneType.AMT_INPUT)
        dialog.setIsDecimalInput(true)
        dialog.setMaxNumber("1000000")
        dialog.setGravity(Gravity.BOTTOM)
        dialog.setTextChangeEnable(false)
        dialog.hideSoftInputMethod()
        dialog
    }

    /**
     * Called after a successful save or delete so the host can refresh its area list.
     */
    interface CreateListener {
        fun callBack()
    }

    companion object {

        const val INTENT_SHOP_NAME = "intent_shop_name"

        const val INTENT_SHOP_ID = "intent_shop_id"

        const val INTENT_SHOP_BUSI = "intent_shop_busi"

        /**
         * JvmOverloads generates Java overloads for the defaults. isDeskBusi defaults to false,
         * and passing areaModel opens the dialog in edit mode.
         */
        @JvmOverloads
        fun newInstance(
            shopName: String?,
            shopId: String,
            isDeskBusi: Boolean = false,
            areaModel: EditAreaModel? = null
        ): CreateOrEditAreaFragment {
            val f = CreateOrEditAreaFragment()
            val args = Bundle()
            args.putString(INTENT_SHOP_NAME, shopName)
            args.putString(INTENT_SHOP_ID, shopId)
            args.putBoolean(INTENT_SHOP_BUSI, isDeskBusi)
            // Stored only when non-null, matching the containsKey check in onCreateView.
            areaModel?.let { args.putSerializable("_model", it) }
            f.arguments = args
            return f
        }
    }
}
