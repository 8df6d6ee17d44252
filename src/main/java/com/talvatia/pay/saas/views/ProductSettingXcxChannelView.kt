/*
 * Embeds the small-app ordering part of the product editor in AddNewProductActivity: ordering and
 * sub-option switches, box fee, two description texts, hot and spicy ratings, and detail pictures.
 * The host must call initData with the product and the activity's binding; updateUi then fills the
 * controls, and several handlers here also enable or disable controls in the activity's layout. At
 * save time the activity awaits handleSmallAppGoodInfo, which reads prices from the activity's
 * spec view, uploads local pictures one by one through uploadPic, and writes flags, fees and texts
 * into goodsInfo. mDescPicList is the picture state shared by addImg, updateUi, reset and the save
 * step.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.product.AddNewProductActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityAddNewProductBinding
import com.talvatia.pay.saas.databinding.LayoutEditProductXcxChannelBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.productViews.ProductSettingInterface
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ProductSettingXcxChannelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), ProductSettingInterface {
    var listener: ActionListener? = null
    var addNewProductActivity: AddNewProductActivity? = null
    var productM: AddProductData? = null
    /**
     * Holds detail picture entries in display order, either local file paths or addresses starting
     * with "http"; the save step uploads only the local ones.
     */
    var mDescPicList: MutableList<String> = ArrayList()
    var boxPriceEt: EditText? = null
    /**
     * Stays null until initData runs, so every access goes through safe calls and does nothing
     * before then.
     */
    private var acticityBinding: ActivityAddNewProductBinding? = null
    lateinit var binding: LayoutEditProductXcxChannelBinding
    /**
     * Computed once on first access, which happens during init when the label is chosen.
     */
    val mUseModel: UserModel? by lazy(XcxChannelUserModelProvider)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_edit_product_xcx_channel, this)
        binding = LayoutEditProductXcxChannelBinding.bind(rootView)
        // The view can only be built with an AddNewProductActivity context; any other context
        // makes this cast throw.
        addNewProductActivity = context as AddNewProductActivity
        boxPriceEt = binding.boxPriceET
        binding.boxPriceTitleTx.text = I18nUtils.getString(R.string.da_bao_fei_yis, LoginCtrl.getInstance()?.moneySymbol)
        binding.productListDescEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                if (TextUtils.isEmpty(text)) {
                    binding.productListDescCountTv.text = "0/50"
                } else {
                    binding.productListDescCountTv.text = "${text?.length}"
                }
            }
        })
        // Reads the switch state before acting and flips it only at the end, so each branch
        // handles the state being left.
        binding.smallAppSettingRl.setOnClickListener {
            val smallAppState = binding.supportSmallAppSw.isChecked
            if (!smallAppState) {
                binding.xcxLl.visibility = View.VISIBLE
                binding.xcxZqSw.setChecked(true)
                acticityBinding?.smallAppSellStateRl?.isEnabled = true
                acticityBinding?.smallAppSellStateCb?.setChecked(true)
                acticityBinding?.upxcxHintTv?.visibility = GONE
            } else {
                // True when isDeskBusi is null or true; in both cases the activity's sell-state
                // row stays enabled, and only an explicit false unchecks and disables it and shows
                // the hint.
                if (mUseModel?.isDeskBusi != false) {
                    acticityBinding?.smallAppSellStateRl?.isEnabled = true
                    acticityBinding?.upxcxHintTv?.visibility = GONE
                } else {
                    acticityBinding?.smallAppSellStateCb?.setChecked(false)
                    acticityBinding?.smallAppSellStateRl?.isEnabled = false
                    acticityBinding?.upxcxHintTv?.visibility = VISIBLE
                }
                binding.xcxLl.visibility = View.GONE
                binding.xcWmSw.setChecked(false)
                binding.xcxZqSw.setChecked(false)
            }
            binding.supportSmallAppSw.setChecked(!smallAppState)
        }
        binding.xcxDescPicView.setLoadListener(XcxDescPicUploadListener(context, this))
        if (mUseModel?.isDeskBusi == true) {
            binding.ziquOrwaiDaiTv.setText(I18nUtils.getString(R.string.base_to_go))
        } else {
            binding.ziquOrwaiDaiTv.setText(I18nUtils.getString(R.string.zi_qu))
        }
    }

    /**
     * Stores the activity binding before calling updateUi, because updateUi changes controls in
     * that binding.
     */
    override fun initData(productData: AddProductData?, acticityBinding: ActivityAddNewProductBinding?) {
        productM = productData
        this.acticityBinding = acticityBinding
        updateUi()
        // For whitelisted merchants the switches themselves ignore taps and the surrounding rows
        // toggle them instead; each row refuses to clear the last checked option. Example: eat-in
        // on and take-out off, tapping the eat-in row only shows the toast.
        if (mUseModel?.is31WhiteMchntFlag == true) { //是31项白名单,则外带和自取至少选一个
            binding.xcxZqSw.isEnabled = false
            binding.xcxZqSw.isClickable = false
            binding.xcWmSw.isClickable = false
            binding.xcWmSw.isEnabled = false
            binding.smallAppZqLl.setOnClickListener {
                if (binding.xcxZqSw.isChecked && !binding.xcWmSw.isChecked) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_cheng_xu_xiao_shou_fang_shi_dzhi_shao_xuan_yi_ge_i))
                    return@setOnClickListener
                }
                binding.xcxZqSw.setChecked(!binding.xcxZqSw.isChecked)
            }
            binding.smallAppWmLl.setOnClickListener {
                if (!binding.xcxZqSw.isChecked && binding.xcWmSw.isChecked) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_cheng_xu_xiao_shou_fang_shi_dzhi_shao_xuan_yi_ge_i))
                    return@setOnClickListener
                }
                binding.xcWmSw.setChecked(!binding.xcWmSw.isChecked)
            }
        }
    }

    /**
     * Covers three cases: an existing product with goodsInfo is copied into the controls, a
     * product without goodsInfo turns everything off, and a null product (a new one) turns
     * everything on.
     */
    private fun updateUi() {
        productM?.let {
            binding.hotRb.setRating(it.hotLevel.toFloat())
            binding.pepperyRb.setRating(it.spicyLevel.toFloat())
            val goodsInfo = productM?.goodsInfo
            if (goodsInfo != null) {
                // A switch is checked only for the exact value "01"; any other value or null
                // leaves it off.
                binding.xcWmSw.setChecked("01" == goodsInfo.takeOut)
                binding.xcxZqSw.setChecked("01" == goodsInfo.eatInState)
                binding.supportSmallAppSw.setChecked(productM?.isSupportOrder() ?: false)
                binding.boxPriceET.setText(StringHelp.formatMoneyFen(goodsInfo.lunchBoxFee))
                // Ordering with neither sub-option enabled is shown as ordering off, so the detail
                // section below is hidden.
                if (binding.supportSmallAppSw.isChecked && !binding.xcWmSw.isChecked && !binding.xcxZqSw.isChecked) {
                    binding.supportSmallAppSw.setChecked(false)
                }
                if (binding.supportSmallAppSw.isChecked) {
                    binding.xcxLl.visibility = View.VISIBLE
                } else {
                    binding.xcxLl.visibility = View.GONE
                }
                // Pictures are appended to the shared list, and only the first is shown in the
                // picture view while the counter shows the full size.
                goodsInfo.goodsDetailPics?.let { picsList ->
                    if (picsList.isNotEmpty()) {
                        mDescPicList.addAll(picsList)
                        binding.xcxDescPicView.updateImg(mDescPicList.first())
                        updatePicCountView()
                    }
                }
                if (!TextUtils.isEmpty(goodsInfo.goodsDesc)) {
                    binding.produtcDescEt.setText(goodsInfo?.goodsDesc)
                }
                if (!TextUtils.isEmpty(goodsInfo.reserve3)) {
                    binding.productListDescEt.setText(goodsInfo?.reserve3)
                }
            } else {
                binding.supportSmallAppSw.setChecked(false)
                binding.xcxLl.visibility = View.GONE
                binding.xcWmSw.setChecked(false)
                binding.xcxZqSw.setChecked(false)
            }
        } ?: let {
            binding.supportSmallAppSw.setChecked(true)
            binding.xcxLl.visibility = View.VISIBLE
            binding.xcWmSw.setChecked(true)
            binding.xcxZqSw.setChecked(true)
        }
        // The whitelist overrides whatever the product said: the ordering row is hidden, ordering
        // is forced on and the activity's sell-state row stays enabled.
        if (mUseModel?.is31WhiteMchntFlag == true) { //是31项白名单, 默认全部开启, 而且商品可售状态一直开启
            binding.smallAppSettingRl.visibility = GONE
            binding.supportSmallAppSw.setChecked(true)
            binding.xcxLl.visibility = View.VISIBLE
            acticityBinding?.smallAppSellStateRl?.isEnabled = true
            acticityBinding?.upxcxHintTv?.visibility = GONE
        } else {
            binding.smallAppSettingRl.visibility = VISIBLE
        }
    }

    fun updatePicCountView() {
        val size = mDescPicList.size
        // Shows the current number of pictures out of ten, e.g. three pictures give "(3/10)".
        binding.picCountTv.text = "($size/10)"
    }

    /**
     * The picture view always shows the new image, but a path already in the list is not added
     * twice, so the count does not grow for duplicates.
     */
    fun addImg(imgUrl: String) {
        binding.xcxDescPicView.updateImg(imgUrl)
        if (!mDescPicList.contains(imgUrl)) {
            mDescPicList.add(imgUrl)
        }
        updatePicCountView()
    }

    fun getProductDesc(): String {
        return binding.produtcDescEt.text.toString()
    }

    fun getProductListDesc(): String {
        return binding.productListDescEt.text.toString()
    }

    fun getTakeOutOnOff(): Boolean {
        return binding.xcWmSw.isChecked
    }

    fun getEatInOnOff(): Boolean {
        return binding.xcxZqSw.isChecked
    }

    /**
     * Clears texts, box fee and pictures; the switches and ratings keep their current state.
     */
    override fun reset() {
        binding.productListDescEt.setText("")
        binding.produtcDescEt.setText("")
        mDescPicList.clear()
        binding.boxPriceET.setText("")
        binding.xcxDescPicView.updateImg("")
        updatePicCountView()
    }

    /**
     * 处理小程序的商品信息
     */
    suspend fun handleSmallAppGoodInfo(addProductData: AddProductData) {
        var result_price: String
        var result_vip_price: String
        var result_vip_point: String
        var goodsInfo = addProductData.goodsInfo
        // Without goodsInfo only the ordering flag and the two ratings are written, and ordering
        // is always turned off.
        if (goodsInfo == null) {
            addProductData.supportOrdering = "00"
            addProductData.hotLevel = binding.hotRb.getRating().toInt()
            addProductData.spicyLevel = binding.pepperyRb.getRating().toInt()
            return
        }
        // Prices come from the activity's spec view as strings; without that view the prices are
        // empty and the points default to "0".
        val setAttrView = acticityBinding?.productSpecAndPriceShowView
        if (setAttrView != null) {
            result_price = setAttrView.price.toString()
            result_vip_price = setAttrView.vipPrice.toString()
            result_vip_point = setAttrView.vipPoint.toString()
        } else {
            result_price = ""
            result_vip_price = ""
            result_vip_point = "0"
        }
        // An empty price stores 0; an empty member price falls back to the normal price string.
        if (TextUtils.isEmpty(result_price)) {
            goodsInfo!!.discountPrice = 0
        } else {
            goodsInfo!!.discountPrice = StringHelp.yuanFormatFen(result_price)
        }
        if (TextUtils.isEmpty(result_vip_price)) {
            goodsInfo!!.memberPrice = StringHelp.yuanFormatFen(result_price)
        } else {
            goodsInfo!!.memberPrice = StringHelp.yuanFormatFen(result_vip_price)
        }
        // toLong drops any fraction of the parsed value, so "3.7" points become 3.
        goodsInfo!!.memberPoints = AmtHelps.strToBigDecimal(result_vip_point).toLong()
        goodsInfo!!.typeIdArr = addNewProductActivity?.productTypeIdList()
        // Only the first finance type id is kept; it is null when the activity or its list is
        // missing or empty.
        goodsInfo!!.financeTypeId = addNewProductActivity?.productFinanceTypeIdList()?.firstOrNull()
        // The box fee is written only while ordering is on; otherwise goodsInfo keeps its earlier
        // fee.
        if (binding.supportSmallAppSw.isChecked) {
            val boxPrice = binding.boxPriceET.getText().toString()
            if (TextUtils.isEmpty(boxPrice)) {
                goodsInfo!!.lunchBoxFee = 0
            } else {
                goodsInfo!!.lunchBoxFee = StringHelp.yuanFormatFen(boxPrice)
            }
        }

        val specInfoList = acticityBinding?.setAttrView?.mSpecInfoList
        // The spec flag follows the spec list: "01" when it has entries, otherwise "00" with an
        // empty list stored.
        goodsInfo!!.specFlag = if (specInfoList.isNullOrEmpty()) "00" else "01"
        if (!specInfoList.isNullOrEmpty()) {
            goodsInfo!!.specInfoList = specInfoList
        } else {
            goodsInfo!!.specInfoList = mutableListOf()
        }
        val practiceSpecInfoList = acticityBinding?.setAttrView?.mPracticeSpecInfoList
        if (!practiceSpecInfoList.isNullOrEmpty()) {
            goodsInfo!!.practiceSpecInfoList = practiceSpecInfoList
        } else {
            goodsInfo!!.practiceSpecInfoList = mutableListOf()
        }
        // 本地图片先上传, 已是网络地址的直接保留
        val goodsDetailPics: MutableList<String> = ArrayList()
        // Runs sequentially, suspending on each upload, so the result keeps the order of
        // mDescPicList. Failed uploads and empty entries are left out, and entries starting with
        // "http" are kept as they are.
        for (pic in mDescPicList) {
            if (!TextUtils.isEmpty(pic) && !pic.startsWith("http")) {
                val file1 = HttpFile()
                file1.filePath = pic
                file1.key = "file"
                var result: HttpStatus<Any> = uploadPic(file1)
                if (result.success) {
                    // The upload result object must be the remote path string; any other type
                    // makes this cast throw.
                    val filePath = result.obj as String
                    goodsDetailPics.add(filePath)
                }
            } else if (!TextUtils.isEmpty(pic)) {
                goodsDetailPics.add(pic)
            }
        }
        goodsInfo!!.goodsDetailPics = goodsDetailPics
        goodsInfo!!.goodsDesc = getProductDesc()
        goodsInfo!!.reserve3 = getProductListDesc()
        // Sub-option flags follow the switches only when ordering is on; turning ordering off
        // clears both.
        if (binding.supportSmallAppSw.isChecked) {
            addProductData.supportOrdering = "01"
            if (getTakeOutOnOff()) {
                goodsInfo!!.takeOut = "01"
            } else {
                goodsInfo!!.takeOut = "00"
            }
            if (getEatInOnOff()) {
                goodsInfo!!.eatInState = "01"
            } else {
                goodsInfo!!.eatInState = "00"
            }
        } else {
            addProductData.supportOrdering = "00"
            goodsInfo!!.eatInState = "00"
            goodsInfo!!.takeOut = "00"
        }
        // Ordering is forced off when neither eat-in nor take-out is enabled, even if the ordering
        // switch is on.
        if (goodsInfo!!.eatInState == "00" && goodsInfo!!.takeOut == "00") {
            addProductData.supportOrdering = "00"
        }
        if (goodsInfo == null) {
            addProductData.supportOrdering = "00"
        }
        // Ratings are truncated to whole numbers, so a rating of 3.5 is stored as 3.
        addProductData.hotLevel = binding.hotRb.getRating().toInt()
        addProductData.spicyLevel = binding.pepperyRb.getRating().toInt()
    }

    /**
     * Turns the callback-based upload into a suspend call: the coroutine waits until the
     * continuation passed to the listener is resumed, and cancelling the caller cancels this wait.
     */
    internal suspend fun uploadPic(file: HttpFile): HttpStatus<Any> {
        return suspendCancellableCoroutine { cont: CancellableContinuation<HttpStatus<Any>> ->
            DataManager.getInstance().uploadFile(listOf(file), XcxChannelUploadPicListener(cont))
        }
    }

    interface ActionListener {
        fun selectPic()
    }
}
