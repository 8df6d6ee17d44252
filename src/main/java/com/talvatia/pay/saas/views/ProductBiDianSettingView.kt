/*
 * Provides a collapsible panel on the add-product screen for a product's bi-dian setting. A switch
 * (offonCp), flipped by tapping the title, shows or hides the details: a default number of copies
 * and a scope picked from two options with codes "00" and "01". The scope code is kept in
 * selectTableTv's tag while its text shows the label. initData stores an AddProductData and
 * updateUi mirrors it into the views. The getters and checkData read the current state back.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.product.AddNewProductActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.databinding.ActivityAddNewProductBinding
import com.talvatia.pay.saas.databinding.ViewProductBiDianSettingBinding
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.productViews.ProductSettingInterface
import com.talvatia.pay.translate.I18nUtils

import kotlinx.coroutines.launch

/**
 * context must be a non-null AddNewProductActivity: the superclass call force-unwraps it and init
 * casts it, so any other context throws.
 */
class ProductBiDianSettingView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context!!, attrs, defStyleAttr),
    ProductSettingInterface {
    private var addProductData: AddProductData? = null
    private var binding: ViewProductBiDianSettingBinding
    var addNewProductActivity: AddNewProductActivity? = null
    private var acticityBinding: ActivityAddNewProductBinding? = null
    /**
     * The owner must assign this before the copies field is touched, because the touch listener
     * dereferences it with !!.
     */
    var keyBoardDialog: KeyBoardDialog? = null
    /**
     * The first entry, code "00", is the default used by updateUi(true), by reset and by the
     * fallback in getDefGoodsScope.
     */
    private val selectItems: List<KeyValueModel> = listOf(
        KeyValueModel(I18nUtils.getString(R.string.mei_ren), "00"),
        KeyValueModel( I18nUtils.getString(R.string.mei_zhuo),"01")
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.view_product_bi_dian_setting, this)
        // Before the view is attached, getRootView() returns this view itself, whose children now
        // include the inflated layout.
        binding = ViewProductBiDianSettingBinding.bind(getRootView())
        addNewProductActivity = context as AddNewProductActivity
        initView()
    }

    override fun initData(
        productData: AddProductData?,
        _acticityBinding: ActivityAddNewProductBinding?
    ) {
        this.addProductData = productData
        acticityBinding = _acticityBinding
        // Passing true first restores the defaults and then overlays the product's saved settings,
        // if there are any.
        updateUi(true)
    }

    @JvmOverloads
    fun updateUi(isFrist: Boolean = false) {
        if (isFrist) {
            binding.selectTableTv.tag = "00"
            binding.selectTableTv.text = selectItems.first().key
            binding.fenNumEt.setText("1") //默认份数
            binding.expandViewGp.visibility = View.GONE
            binding.offonCp.setChecked(false)
        }
        if (addProductData == null) {
            return
        }
        val product = addProductData
        // The loop matches defGoodsScope against the option codes. An unknown code leaves the
        // previous scope label and tag in place.
        if (product!!.isBiDianDish()) {
            binding.offonCp.setChecked(true)
            binding.fenNumEt.setText(product.defGoodsCopies.toString())
            for (it in selectItems) {
                if (product.defGoodsScope == it.value) {
                    binding.selectTableTv.text = it.key
                    binding.selectTableTv.tag = it.value
                    break
                }
            }
            binding.expandViewGp.visibility = View.VISIBLE
        } else {
            // The default scope is filled only when the label is empty, so an existing choice
            // survives a refresh that isn't the first one. The copies and the switch are still
            // reset.
            if (TextUtils.isEmpty(binding.selectTableTv.text.toString())) {
                binding.selectTableTv.tag = "00"
                binding.selectTableTv.text = selectItems.first().key
            }
            binding.offonCp.setChecked(false)
            binding.fenNumEt.setText("1") //默认份数
            binding.expandViewGp.visibility = View.GONE
        }
    }

    private fun initView() {
        // Returning true consumes every touch, so the field never takes focus or opens the system
        // keyboard. On ACTION_DOWN the KeyBoardDialog opens, bound to fenNumEt as an integer input
        // capped at 99.
        binding.fenNumEt.setOnTouchListener(OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                keyBoardDialog!!.setDecimalDigits(0).setEtCurrentShow(binding.fenNumEt)
                    .setIsDecimalInput(false).setEtFirstSelected(true)
                    .changeSceneType(SceneType.AMT_INPUT)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setTextChangeLinkLifeCycle(false).setGravity(Gravity.BOTTOM)
                    .setMaxNumber("99")
                    .setBubbleOffset(60f)
                    .show()
            }
            true
        })

        // Tied to the activity's lifecycleScope, this dismisses the dialog that ActivityManager
        // tracks and applies the defaults.
        addNewProductActivity?.lifecycleScope?.launch {
            ActivityManager.getInstance().dismissDialog()
            updateUi(true)
        }

        binding.selectTableTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Collects the option whose code equals the current tag, so the picker opens with it
            // preselected.
            val null_list = ArrayList<KeyValueModel>()
            selectItems.forEach {
                if ((it.value as String) == binding.selectTableTv.tag) {
                    null_list.add(it)
                }
            }
            val myfragment = SelectFragment.newInstance(false, "")
            myfragment.showHeightercentage = 0.4
            myfragment.setData(selectItems, null_list)
            addNewProductActivity?.apply {
                supportFragmentManager?.let { it1 ->
                    myfragment.show(
                        it1,
                        "select_table_or_person"
                    )
                }
            }
            // Picking an option copies its label and code back into selectTableTv, and the return
            // ends the callback at the first match. An empty result leaves the selection
            // unchanged.
            myfragment.listener = object : SelectFragment.OnComfirmListener {
                override fun callback(models: List<Any>) {
                    if (models.isNotEmpty()) {
                        val selectValue = models.first() as KeyValueModel
                        selectItems.forEach {
                            if (selectValue.value == it.value) {
                                binding.selectTableTv.text = it.key
                                binding.selectTableTv.tag = it.value
                                return
                            }
                        }
                    }
                }
            }
        }
        // Turning the switch on shows the details, and turning it off hides them.
        val onclick = OnClickListener {
            val isEdit = binding.offonCp.isChecked
            if (isEdit) {
                binding.expandViewGp.visibility = GONE
            } else {
                binding.expandViewGp.visibility = VISIBLE
            }
            binding.offonCp.setChecked(!isEdit)
        }
        binding.titleView.setOnClickListener(onclick)
    }

    /**
     * Applies the same defaults as updateUi(true) but never reads product data.
     */
    override fun reset() {
        binding.selectTableTv.tag = "00"
        binding.selectTableTv.text = selectItems.first().key
        binding.fenNumEt.setText("1")
        binding.expandViewGp.visibility = View.GONE
        binding.offonCp.setChecked(false)
    }

    /**
     * Disabling also resets the panel to its defaults. Enabling re-applies the stored product
     * through updateUi without the default pass.
     */
    fun setEnble(isEnble: Boolean) {
        if (isEnble) {
            binding.titleView.setEnabled(true)
            updateUi()
        } else {
            binding.titleView.setEnabled(false)
            reset()
        }
    }
    fun isOFFOn() : Boolean {
        return binding.offonCp.isChecked
    }

    fun getDefGoodsScope() :String {
        return (binding.selectTableTv.tag ?: "00") as String
    }

    fun getFenNum() :Int {
        val s  = binding.fenNumEt.text.toString()
        if (TextUtils.isEmpty(s)) return 1
        // An empty field counts as 1. intValueExact throws ArithmeticException if the parsed value
        // has a fraction or exceeds the Int range, for example "2.5".
        return AmtHelps.strToBigDecimal(s).intValueExact()
    }

    /**
     * Returns an empty string when the data is valid, otherwise the prompt asking for the copies.
     * An empty copies field is rejected only while the switch is on.
     */
    fun checkData(): String {
        if (TextUtils.isEmpty(binding.fenNumEt.text.toString())) {
            if (binding.offonCp.isChecked) {
                return I18nUtils.getString(R.string.qing_xian_shu_ru_bi_dian_shang_pin_fen_shu_i)
            }
        }
        return ""
    }
}
