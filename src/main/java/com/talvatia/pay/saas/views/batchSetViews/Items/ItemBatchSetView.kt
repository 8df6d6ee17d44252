/*
 * Shows one batch-setting row: a title, a tappable selector, and an action area that hosts
 * config.expandView. The selector lists a default option followed by config.selectItems. The
 * action area is visible only while the chosen option has isHandle set. The choice lives in
 * config.selectedItem, which is shared with whoever holds the config. initData must run before the
 * selector is used, and data and checkData read the selection, delegating to the expand view when
 * the option isHandle.
 */
package com.talvatia.pay.saas.views.batchSetViews.Items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ViewBatchSettingOneFuncBinding
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.batchSetViews.BaseViewInitConfig
import com.talvatia.pay.saas.views.batchSetViews.CheckAction
import com.talvatia.pay.saas.views.batchSetViews.ViewAction
import com.talvatia.pay.translate.I18nUtils

class ItemBatchSetView  @JvmOverloads constructor(
    context: Context,
    var activity: AppCompatActivity,
    var config: BaseViewInitConfig,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ViewAction, CheckAction {

    lateinit var binding: ViewBatchSettingOneFuncBinding
    override var view: ViewGroup? = null

    var selectContents: MutableList<KeyValueModel> = mutableListOf()

    /**
     * The value Int.MAX_VALUE makes data return null while this option is selected. initData
     * always puts it first in selectContents.
     */
    var defaultSelectItem = KeyValueModel(I18nUtils.getString(R.string.bao_chi_xian_zhuang), Int.MAX_VALUE)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_batch_setting_one_func, this)
        // Before the view is attached, rootView is this layout, which now holds the inflated
        // children.
        binding = ViewBatchSettingOneFuncBinding.bind(rootView)
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = layoutParams
    }


    fun initData() {
        // A null selection falls back to the default option, so the selectedItem!! in the click
        // listener below finds a value.
        if (config.selectedItem == null) {
            config.selectedItem = defaultSelectItem
        }
        if (config.selectedItem?.isHandle == true) {
            binding.actionView.visibility = View.VISIBLE
        } else {
            binding.actionView.visibility = View.GONE
        }
        binding.selectActionTv.text = config.selectedItem?.key
        binding.actionView.removeAllViews()
        binding.titleTv.text = config.title
        selectContents.clear()
        selectContents.add(defaultSelectItem)
        selectContents.addAll(config.selectItems)
        // Move the expand view out of its previous container into this item's action area
        config.expandView?.apply {
            this.view?.removeAllViews()
            binding.actionView.removeAllViews()
            // The cast requires expandView to be a View. Detaching it from its previous container
            // first matters because addView fails on a child that already has a parent.
            binding.actionView.addView(this as View)
            // Recording the new container lets the next initData, possibly in another row, detach
            // the view from here.
            this.view = binding.actionView
        }
        binding.selectActionTv.text = config.selectedItem?.key
        // When config.selectItems is empty only the default remains, so there is nothing to pick;
        // INVISIBLE hides the selector but keeps its space.
        if (selectContents.size == 1 && selectContents.contains(defaultSelectItem)) {
            binding.selectActionTv.visibility = View.INVISIBLE
        } else {
            binding.selectActionTv.visibility = View.VISIBLE
        }
        binding.selectActionTv.setOnClickListener {
            // Ignores rapid repeat taps so only one picker opens.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            SelectFragment.newInstance(false, "", false).apply {
                showHeightercentage = 0.4
                // The current selection is passed as the preselected entry.
                setData(selectContents, mutableListOf(config.selectedItem!!))
                listener = object : SelectFragment.OnComfirmListener {
                    override fun callback(models: List<Any>) {
                        if (models.isNotEmpty()) {
                            models.first()?.let {
                                val model = it as KeyValueModel
                                // Re-picking the current option returns early and leaves
                                // visibility and text unchanged.
                                if (config.selectedItem == model) {
                                    return
                                }
                                // Writing into the shared config lets data and checkData see the
                                // new choice at once.
                                config.selectedItem = model
                                if (config.selectedItem?.isHandle == true) {
                                    this@ItemBatchSetView.binding.actionView.visibility = View.VISIBLE
                                } else {
                                    this@ItemBatchSetView.binding.actionView.visibility = View.GONE
                                }
                                this@ItemBatchSetView.binding.selectActionTv.text = config.selectedItem?.key
                            }
                        }
                    }
                }
            }.show(activity.supportFragmentManager, "select_item")
        }
    }

    /**
     * Returns an empty string when the selection is missing or not isHandle, or there is no expand
     * view. Otherwise returns the expand view's own check result.
     */
    override fun checkData(): String? {
        val selectedItem = config.selectedItem
        val expandView = config.expandView
        if (selectedItem == null || !selectedItem.isHandle || expandView == null) {
            return ""
        }
        return expandView.checkData()
    }

    override val data: Any?
        get() {
            // Example: with the default selected (value Int.MAX_VALUE) this gives null. An option
            // with value 3 and isHandle false gives 3. An isHandle option with an expand view
            // gives that view's data.
            if (config.selectedItem?.value == Int.MAX_VALUE) {
                return null
            }
            val selectedItem = config.selectedItem
            val expandView = config.expandView
            if (selectedItem == null || !selectedItem.isHandle || expandView == null) {
                return config.selectedItem?.value
            }
            return expandView.data
        }

    override val funType: Int?
        get() = config.type

    override val paramKey: String?
        get() = config.paramKey

    override val expandView: CheckAction?
        get() = config.expandView

    /**
     * Two views count as equal when their configs have the same type, whatever else differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ItemBatchSetView

        if (config.type != other.config.type) return false

        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    companion object {
        const val DEFAUT_ID = Int.MAX_VALUE
    }

}
