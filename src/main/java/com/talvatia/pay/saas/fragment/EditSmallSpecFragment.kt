/*
 * Shows a full-screen dialog for creating or editing one small spec item (a ShopSpecItemModel). It
 * fills the views from the model and writes the user's edits back into that same object. Callers
 * set mShopSpecItemModel, isEdit, bigSpecName and listener before the view is created, because
 * onViewCreated and updata read them right away. Price input goes through a custom KeyBoardDialog
 * that stores tmpPrice when it closes. Goods linking opens one of several child fragments, and the
 * product-picker callback appends goods and refreshes the count. submit copies the form into the
 * model, uploads a local picture if there is one, and then passes the model to
 * ActionListener.update.
 */
package com.talvatia.pay.saas.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.SelectShopProductFragment
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentCreateOrEditSmallSpecBinding
import com.talvatia.pay.saas.fragment.product.BindProductsFragment
import com.talvatia.pay.saas.fragment.product.SpecBindProductFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.UploadPicView
import com.talvatia.pay.translate.I18nUtils
import java.util.Arrays
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.talvatia.pay.saas.constants.MenuId

/**
 * 小类  编辑/创建  界面
 */
class EditSmallSpecFragment : AppCompatDialogFragment() {
    /**
     * Created in onViewCreated; its listener shows only the first picked URL in uploadPicView, and
     * an empty pick clears the picture.
     */
    var pickImgDetegate: PickImgDetegate? = null
    lateinit var binding: FragmentCreateOrEditSmallSpecBinding
    /**
     * Built lazily on the first touch of the price field and reused for later touches.
     */
    var keyBoardDialog: KeyBoardDialog? = null
    /**
     * Mutated in place by the price keyboard, the goods picker and submit, so the listener
     * receives the same object the caller passed in.
     */
    var mShopSpecItemModel: ShopSpecItemModel? = null//小类
    var listener: ActionListener? = null
    /**
     * Picks the title and whether the delete icon is visible; it does not change how submit
     * behaves.
     */
    var isEdit: Boolean = false
    var bigSpecName: String? = ""
    /**
     * Computed once on first access and may be null, so every use below checks for null or uses
     * safe calls.
     */
    val mUserModel: UserModel? by lazy(EditSmallSpecUserModelProvider)

    override fun onStart() {
        super.onStart()
        // A transparent, match-parent window lets the layout's own background define what the
        // dialog looks like.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }

    /**
     * Inflates against the dialog's content view, or the container if there is none, so layout
     * params resolve; it is never attached here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //去掉dialog自带边边
        var v = dialog?.window?.findViewById<ViewGroup>(android.R.id.content)
        if (v == null) {
            v = container
        }
        val view = inflater.inflate(R.layout.fragment_create_or_edit_small_spec, v, false)
        view.setPadding(0, 0, 0, 0)
        val window = dialog?.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        // The lateinit binding must be set here, because onViewCreated, updata and onDismiss all
        // read it.
        binding = FragmentCreateOrEditSmallSpecBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isEdit)
            binding.titleBaseView.setTitle(I18nUtils.getString(R.string.bian_ji_xiao_lei))
        else binding.titleBaseView.setTitle(I18nUtils.getString(R.string.chuang_jian_xiao_lei))

        // The currency unit comes from LoginCtrl's current user model, not from mUserModel.
        binding.smallSpecPriceTitleTv.text = I18nUtils.getString(R.string.jia_jia_yis, LoginCtrl.getInstance().userModel.getMoneyUint())
        pickImgDetegate = PickImgDetegate(activity as BaseActivity?)
        pickImgDetegate?.setSelectImgListener { urls, _ -> binding.uploadPicView.updateImg(if (urls.isNotEmpty()) urls.first() else "") }
        binding.uploadPicView.setLoadListener(object : UploadPicView.UpLoadListener {
            override fun viewAddImg(uploadPicView: UploadPicView?) {
                pickImgDetegate?.showPicSelectorWindow(requireContext(), this@EditSmallSpecFragment.view, 110)
            }

            override fun viewdeleteImg(uploadPicView: UploadPicView?) {
                uploadPicView?.updateImg("")
            }

            override fun viewselectImg(uploadPicView: UploadPicView?) {
            }
        })
        // Fills the views from the model before the listeners below can change anything.
        updata()
        binding.titleBaseView.setLeftClickListener { dismiss() }
        binding.saveTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            submit()
        }
        if (isEdit) {
            binding.deleteIv.visibility = View.VISIBLE
        } else {
            binding.deleteIv.visibility = View.INVISIBLE
        }
        // A non-empty shop id on a non-single-shop account means multi-shop mode, where goods can
        // only be viewed; this branch needs mShopSpecItemModel to be set.
        if (!TextUtils.isEmpty(mUserModel?.getShopId()) && mUserModel != null && !mUserModel!!.isSingleShop) {
            // 多门店账号下只能查看已关联的商品
            if (mShopSpecItemModel?.getRelateGoodsCount()!! <= 0) {
                // With no linked goods, the arrow icon is removed and no click listener is
                // attached, so the row does nothing.
                binding.bindProductCountTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.bindProductCountTv.isEnabled = false
            } else {
                binding.bindProductView.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Checks the count again at click time, since the model may have changed after
                    // setup.
                    if (mShopSpecItemModel?.getRelateGoodsCount()!! <= 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_guan_lian_shang_pin_i))
                        return@setOnClickListener
                    }
                    val bindProductsFragment = BindProductsFragment.newInstance()
                    // Clearing first means the child list holds exactly the model's linked goods,
                    // with no leftovers.
                    bindProductsFragment.list.clear()
                    bindProductsFragment.list.addAll(mShopSpecItemModel!!.specGoodsInfoList)
                    bindProductsFragment.show(childFragmentManager, "show_product")
                }
            }
        } else {
            binding.bindProductView.setOnClickListener {
                if (ClickUtils.isFastDoubleClick())
                    return@setOnClickListener
                //判断权限
                if (!AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_EDIT_ID)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_shang_pin_bian_ji_quan_xian_dwu_fa_cao_zuo))
                    return@setOnClickListener
                }
                // A shop-level account with no linked goods goes straight to binding new goods;
                // all other cases open the small-spec binding fragment, whose non-null result is
                // handled by SmallSpecBindResultHandler.
                if (mShopSpecItemModel?.getRelateGoodsCount()!! <= 0 && !TextUtils.isEmpty(mUserModel?.getShopId())) {
                    gotoBindProducts(true)
                } else {
                    val bladFragment = SmallSpecBindProductFragment.newStance()
                    bladFragment.smallModel = mShopSpecItemModel
                    bladFragment.callBack = { it?.let(SmallSpecBindResultHandler(this@EditSmallSpecFragment)) }
                    bladFragment.showNow(childFragmentManager, "handle_small_spec_product")
                }
            }
        }
        // Returning false when there is no model leaves the touch to the default EditText
        // handling. Otherwise the event is consumed, the system keyboard is hidden on every event,
        // and the custom keyboard opens only on ACTION_DOWN.
        binding.priceEt?.setOnTouchListener { _, event ->
            val focusView = binding.priceEt
            if (mShopSpecItemModel == null) {
                return@setOnTouchListener false
            }
            if (keyBoardDialog == null)
                keyBoardDialog = KeyBoardDialog(AppUtils.unwrap(context), focusView, SceneType.NORMAL)
            KeyboardUtils.hideInput(focusView, AppUtils.unwrap(context))
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The keyboard takes decimal input only, up to 10000 and at most 9 characters.
                keyBoardDialog!!
                        .setEtCurrentShow(binding.priceEt)
                        .setEtFirstSelected(true)
                        .setTextChangeEnable(true)
                        .setIsDecimalInput(true)
                        .setMaxNumber("10000")
                        .setMaxLength(9)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(60F)
                        .setDismissListener {
                            // When the keyboard closes, empty text resets tmpPrice to the saved
                            // price; otherwise the parsed amount becomes tmpPrice. The field is
                            // then rewritten from showAmt, so what it shows is always the model's
                            // formatted value.
                            val currStr = binding.priceEt.text.toString()
                            if (TextUtils.isEmpty(currStr)) {
                                mShopSpecItemModel?.tmpPrice = mShopSpecItemModel!!.price
                            } else {
                                val dd = AmtHelps.strToAmt(currStr)
                                mShopSpecItemModel?.tmpPrice = dd.toLong()
                            }
                            binding.priceEt.setText(StringHelp.formatMoneyFen(mShopSpecItemModel!!.showAmt))
                        }
                        .show()
            }
            true
        }
        binding.deleteIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Asks for confirmation first; delete is sent to the listener only on the positive
            // button, and the dialog is closed either way, with any error from dismiss just
            // printed.
            val dialog = CommomDialog(context, I18nUtils.getString(R.string.que_ren_shan_chu_xiao_lei_j))
            dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                    .setPositiveButton(I18nUtils.getString(R.string.que_ding))
                    .setListener { _, isPositive ->
                        run {
                            if (isPositive) {
                                listener?.delete()
                            }
                            try {
                                dialog.dismiss()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
            dialog.show()
        }


    }

    /**
     * Does nothing without a model. For accounts where is31WhiteMchntFlag is true, binding goes
     * straight to the product picker with menu id -100 and channels "01" and "00", and unbinding
     * shows a toast. Other accounts first pick a menu and channels in SpecBindProductFragment.
     */
    fun gotoBindProducts(canBindGoods: Boolean) {
        if (mShopSpecItemModel == null)
            return
        if (mUserModel != null && mUserModel!!.is31WhiteMchntFlag()) {
            if (canBindGoods) {//新的绑定关系
                goToSelectProduct(-100, arrayListOf("01", "00"))
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.jie_bang_shang_pin_hai_mei_kai_fa_dxian_bu_kan))
            }
        } else {
            var bdFragment = SpecBindProductFragment.newInstance(binding.smallSpecNameEt.text.toString())
            bdFragment.isBindGoods = canBindGoods
            bdFragment.showNow(childFragmentManager, "spec_bind")
            // The callback is set after showNow; it is read only when the user acts in that
            // fragment, so it is in place by then.
            bdFragment.actionCallback = object : SpecBindProductFragment.ActionCallBack {
                override fun bindGoods(menuId: Long, channcelTypes: ArrayList<String>) {
                    goToSelectProduct(menuId, channcelTypes)
                }

                override fun unBindGoods(channcelTypes: ArrayList<String>) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zan_shi_bu_zhi_chi_i))
                }
            }
        }
    }

    /**
     * 去选择 商品
     */
    private fun goToSelectProduct(menuId: Long, channcelTypes: ArrayList<String>) {
        var selectProductFragment = SelectShopProductFragment.newInstance(menuId, channcelTypes)
        selectProductFragment.showNow(childFragmentManager, "hahahahh")
        // Each selected entry maps a goods id to a goods name. An entry is appended only if
        // isCanAddBindProduct accepts it. isNewAdd is true only when bindGoodsIdSet exists and
        // does not yet contain the id.
        selectProductFragment.selectCallBack = { selectGoods ->
            for (goods in selectGoods) {
                if (mShopSpecItemModel?.isCanAddBindProduct(goods.key) == true) {//可以添加商品
                    mShopSpecItemModel?.specGoodsInfoList?.apply {
                        var spGoods = ShopSpecItemModel.SpecBindProduct()
                        spGoods.goodsId = goods.key
                        spGoods.isNewAdd = (mShopSpecItemModel?.bindGoodsIdSet != null &&
                                !mShopSpecItemModel!!.bindGoodsIdSet!!.contains(goods.key))
                        spGoods.goodsName = goods.value
                        add(spGoods)
                    }
                }
            }
            mShopSpecItemModel?.setRelateGoodsCount(mShopSpecItemModel?.specGoodsInfoList?.size!!.toLong())
            if (mShopSpecItemModel?.getRelateGoodsCount()!! > 0) {
                binding.bindProductCountTv.text = I18nUtils.getString(R.string.yisge_shang_pin, mShopSpecItemModel?.getRelateGoodsCount())
            } else {
                if (TextUtils.isEmpty(mUserModel?.getShopId())) {
                    binding.bindProductCountTv.text = I18nUtils.getString(R.string.wei_guan_lian_shang_pin)
                } else {
                    binding.bindProductCountTv.text = I18nUtils.getString(R.string.qu_tian_jia)
                }
            }
        }
    }

    /**
     * bigSpecName is always shown; the other fields are filled only when a model is set.
     */
    fun updata() {
        binding.bigSpecNameTv.text = bigSpecName
        mShopSpecItemModel?.also {
            binding.uploadPicView.updateImg(it.detailPic)
            binding.priceEt.setText(StringHelp.formatMoneyFen(it.showAmt))
            binding.smallSpecNameEt.setText(it.detailDesc)
            binding.sellStatusRg.check(if (it.isCanSell) R.id.canSellRb else R.id.notSellRb)
            // The label shows the count when it is positive. Otherwise it shows the not-linked
            // text when there is no shop id, or the go-add prompt when there is one.
            if (it.getRelateGoodsCount() > 0) {
                binding.bindProductCountTv.text = I18nUtils.getString(R.string.yisge_shang_pin, it.getRelateGoodsCount())
            } else {
                if (TextUtils.isEmpty(mUserModel?.getShopId())) {
                    binding.bindProductCountTv.text = I18nUtils.getString(R.string.wei_guan_lian_shang_pin)
                } else {
                    binding.bindProductCountTv.text = I18nUtils.getString(R.string.qu_tian_jia)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides any soft keyboard left open by the price field when the dialog closes.
        KeyboardUtils.hideInput(binding.priceEt, activity)
    }

    /**
     * Stops with a toast if the name is empty. Otherwise it writes sell state ("01" when the
     * can-sell button is checked, "00" otherwise), name and price into the model before the
     * asynchronous picture step.
     */
    private fun submit() {
        val name = binding.smallSpecNameEt.text.toString()
        if (TextUtils.isEmpty(name)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_xiao_lei_ming_cheng_i))
            return
        }
        var tmpAmt = 0L
        if (binding.priceEt.tag != null && binding.priceEt.tag is Long) {
            tmpAmt = binding.priceEt.tag as Long
        }
        mShopSpecItemModel?.sellState = if (binding.sellStatusRg.checkedRadioButtonId == binding.canSellRb.id) "01" else "00"
        mShopSpecItemModel?.detailDesc = name
        // Price takes showAmt, so a value typed through the keyboard becomes the saved price.
        mShopSpecItemModel?.price = mShopSpecItemModel?.showAmt!!//最终保存的金额是价格控件上面填写的金额
        // Runs in lifecycleScope so the upload can suspend, and the work is cancelled if this
        // fragment's lifecycle is destroyed first.
        lifecycleScope.launch {
            var url = binding.uploadPicView.getPicUrl()
            // An empty, null or http URL is stored as it is; any other value is treated as a local
            // path and uploaded.
            if (TextUtils.isEmpty(url) || url == null || url.startsWith("http")) {
                mShopSpecItemModel?.detailPic = url
            } else {
                //说明上传了图片,需要联网上传图片
                url = uploadPic(url)
                // If the upload returns null, detailPic keeps its previous value and the model is
                // still sent to the listener.
                if (url != null) {
                    mShopSpecItemModel?.detailPic = url
                    binding.uploadPicView.updateImg(url) //更新图片为服务区的地址
                }
            }
            listener?.update(mShopSpecItemModel!!)
            dismiss()
        }
    }

    /**
     * Turns the callback-based uploadFile into a suspend call with one HttpFile under the form key
     * "file". The coroutine resumes when UploadSpecPicCallback resumes the continuation.
     */
    suspend fun uploadPic(path: String): String? {
        return suspendCancellableCoroutine { continuation ->
            DataManager.getInstance().uploadFile(Arrays.asList(HttpFile().apply {
                filePath = path
                key = "file"
            }), UploadSpecPicCallback(continuation))
        }
    }

    /**
     * Implemented by the caller: update receives the edited model after submit, and delete is
     * called only after the user confirms.
     */
    interface ActionListener {

        fun smallBindProduct()

        fun update(shopSpecItemModel: ShopSpecItemModel)
        fun delete()
    }

    companion object {
        /**
         * Takes no arguments; callers set the public properties on the returned instance before
         * showing it.
         */
        fun newInstance(): EditSmallSpecFragment {
            return EditSmallSpecFragment()
        }
    }
}
