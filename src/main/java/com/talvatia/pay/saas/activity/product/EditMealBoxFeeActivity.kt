/*
 * Edits the price of the lunch-box fee product: it loads the current fee, shows it in priceEt, and
 * lets the user change it through a custom amount keyboard. On submit, a user with no shopId who
 * lacks is31WhiteMchntFlag is shown a shop-picker sheet, and the chosen shop IDs go with the
 * update. Every other user submits with a null shop list. updateLuncBoxFee needs productModel to
 * have been loaded first; on success it starts a product sync and closes the screen after a short
 * delay.
 */
package com.talvatia.pay.saas.activity.product

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityDishBoxFeeBinding
import com.talvatia.pay.saas.fragment.product.SelectProductSyncShopFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

class EditMealBoxFeeActivity : BaseActivity() {
    lateinit var binding: ActivityDishBoxFeeBinding
    /**
     * Stays null until loadLuncBoxFee succeeds; updateLuncBoxFee refuses to submit while it, or
     * its goodsId, is null.
     */
    var productModel: SpProductModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityDishBoxFeeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.priceTitleTv.text =
            I18nUtils.getString(
                R.string.jia_ge_yis,
                LoginCtrl.getInstance().moneySymbol
            )
        binding.sumbitTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            sumbit()

        }
        binding.backIv.setOnClickListener {
            finish()
        }
        // The load is async, so a submit made before it returns finds productModel null and gets
        // the "no fee set" toast.
        DataManager.getInstance().loadLuncBoxFee() { status ->
            if (status.success) {
                productModel = status.obj as SpProductModel?
                if (productModel != null) {
                    // The !! is reached only after the null check above; discountPrice is shown
                    // through formatMoneyFen.
                    binding.priceEt.setText(StringHelp.formatMoneyFen(productModel?.discountPrice!!))
                }
            }
        }
        binding.priceEt.setOnTouchListener(onTouchListener)
    }

    private fun sumbit() {
        // An empty field stops the submit with a toast; any other text is converted by
        // AmtHelps.strToAmt and sent as a Long.
        var price = binding.priceEt.text.toString()
        if (TextUtils.isEmpty(price)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_jia_ge_i))
            return
        }
        val priceFen = AmtHelps.strToAmt(price)
        val userModel = LoginCtrl.getInstance().userModel
        // Shop selection is offered only when the user exists, has an empty shopId and lacks
        // is31WhiteMchntFlag; every other case updates with a null shop list.
        if (TextUtils.isEmpty(
                userModel?.shopId
            ) && userModel != null && !userModel.is31WhiteMchntFlag
        ) {
            DataManager.getInstance().loadSPShopList(false) { status ->
                if (status.success) {
                    val pair: Pair<List<ShopInfoModel>, List<ShopGroupModel>> =
                        status.obj as Pair<List<ShopInfoModel>, List<ShopGroupModel>>
                    val list: List<ShopInfoModel> = pair.first
                    if (list.isNotEmpty()) {
                        // Any loading dialog is closed before the picker sheet is shown, so the
                        // two are never on screen together.
                        ActivityManager.getInstance().dismissDialog()
                        var fragment =
                            SelectProductSyncShopFragment.newInstance()
                        fragment.hideOnOFF = true
                        fragment.setData(list)
                        fragment.showNow(supportFragmentManager, "select_sync_shop")
                        fragment.listener = object :
                            SelectProductSyncShopFragment.OnComfirmListener {
                            override fun callback(params: SelectProductSyncShopFragment.SyncParams) {
                                val shopList: MutableList<Long> =
                                    ArrayList()
                                // Choosing no shops sends an empty list, not null, which differs
                                // from the two paths that pass null.
                                if (params.models.isEmpty()) {
                                    updateLuncBoxFee(priceFen?.toLong()!!, shopList)
                                } else {
                                    for (i in params.models) {
                                        // Only ShopInfoModel entries give IDs; selected items of
                                        // any other type are skipped.
                                        if (i is ShopInfoModel) {
                                            shopList.add(i.shopId)
                                        }
                                    }
                                    updateLuncBoxFee(priceFen?.toLong()!!, shopList)
                                }
                            }
                        }
                    } else {
                        // If the shop list comes back empty, the update goes ahead with a null
                        // list and no picker is shown.
                        updateLuncBoxFee(priceFen?.toLong()!!, null)
                    }
                }
            }
        } else {
            updateLuncBoxFee(priceFen?.toLong()!!, null)
        }
    }

    internal fun updateLuncBoxFee(price: Long, list: List<Long>?) {
        // The loading dialog is opened here and closed on every exit: the missing-ID return and
        // the response callback.
        ActivityManager.getInstance().showDialog()
        val productId = productModel?.goodsId
        if (productId == null) {
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(I18nUtils.getString(R.string.men_dian_mei_you_she_zhi_da_bao_fei_dqing_dao_sptian_jia_i))
            return
        }
        DataManager.getInstance()
            .updateLuncBoxFee(productId!!, price,
                list
            ) { status ->
                run {
                    if (status.success) {
                        // The toast below shows at once; the sync and finish() wait 1000 ms, so
                        // the message stays visible before the screen closes. On failure the
                        // screen stays open.
                        binding.priceEt.postDelayed({
                            ProductSyncManager.getInstance().nowUpdateProduct()
                            finish()
                        }, 1000)
                    }
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(status.msg)
                }
            }
    }

    /**
     * Created on the first touch of the price field and reused after that, so its settings are
     * applied again on each open.
     */
    val keyBoardDialog: KeyBoardDialog by lazy {
        KeyBoardDialog(this)
    }

    // Opens the amount keyboard for the price field on any touch action other than press-down
    var onTouchListener : View.OnTouchListener = View.OnTouchListener { v, event ->
        if (event.action != MotionEvent.ACTION_DOWN){
            // The amount takes at most two decimal places and at most "1000000".
            keyBoardDialog.setDecimalDigits(2).setIsDecimalInput(true)
            keyBoardDialog.setEtCurrentShow(binding.priceEt)
                .setEtFirstSelected(true)
                .changeSceneType(SceneType.AMT_INPUT)
                .creat(KeyBoardDialogType.POP_BUBBLE)
                .setTextChangeLinkLifeCycle(false)
                .setGravity(Gravity.BOTTOM)
                .setDecimalDigits(2)
                .setMaxNumber("1000000")
                .setBubbleOffset(60.0f)
                .setDismissListener {
                    // If the keyboard is dismissed with an empty field, it is filled with
                    // formatMoneyFen(0) so that submit does not hit the empty-price check.
                    if (TextUtils.isEmpty(binding.priceEt.text.toString())) {
                        binding.priceEt.setText(StringHelp.formatMoneyFen(0))
                    }
                }.show()
            // Returning true consumes the event, so the EditText does not process this touch
            // itself.
            return@OnTouchListener true
        }
        // ACTION_DOWN is not consumed, so the EditText still receives the press that starts the
        // gesture.
        return@OnTouchListener false
    }
}
