/*
 * Builds one row of a batch-settings screen from a shared layout: a title, a tappable selection
 * label and an optional action view. Subclasses supply the title, choices, action view and setting
 * data, and the base constructor reads them in order: it adds a default choice, calls initData,
 * then wires the label. Tapping the label opens a SelectFragment. Picking a different choice
 * stores it in mSelectItem, updates the label, and shows the action view only when the choice is
 * marked isHandle.
 */
package com.talvatia.pay.saas.views.batchSetViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ViewBatchSettingOneFuncBinding
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

abstract class BaseBatchSetView : ConstraintLayout {
    companion object {
        /**
         * Sentinel id carried by defaultSelectItem.
         */
        const val DEFAUT_ID = Int.MAX_VALUE
    }

    lateinit var binding: ViewBatchSettingOneFuncBinding //根据实际情况初始化

    abstract fun initData()

    /**
     * 标题
     */
    abstract val title: String

    abstract val type: Int

    open var selectContents = mutableListOf<KeyValueModel>()
    var defaultSelectItem = KeyValueModel(I18nUtils.getString(R.string.bao_chi_xian_zhuang), DEFAUT_ID)
    open var mSelectItem: KeyValueModel = defaultSelectItem

    /**
     * 设置项的操作视图，为 null 时不响应选择
     */
    abstract val actionView: View?

    abstract fun checkSetInfo(): String?

    /**
     * 具体设置参数
     */
    abstract val setInfo: Any

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * This runs in the base constructor, so the title, initData, actionView and selectContents
     * overrides execute before any subclass property initializer and must not rely on them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_batch_setting_one_func, this)
        binding = ViewBatchSettingOneFuncBinding.bind(rootView)
        // The default choice is added before initData, so it comes ahead of any choices initData
        // adds.
        selectContents.add(defaultSelectItem)
        //标题
        binding.titleTv.text = title
        initData()
        binding.selectActionTv.text = defaultSelectItem.key
        binding.actionView.removeAllViews()
        // Read only once; a null action view leaves the label inert and the selection fixed at the
        // default.
        val action = actionView
        if (action != null) {
            binding.actionView.addView(action)
            binding.selectActionTv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                val selectFragment = SelectFragment.newInstance(false, "", false)
                selectFragment.setData(selectContents, mutableListOf(mSelectItem))
                selectFragment.listener = object : SelectFragment.OnComfirmListener {
                    override fun callback(models: List<Any>) {
                        if (models.isNotEmpty()) {
                            val first = models.first()
                            // Picking the item that is already selected changes nothing.
                            if (first != null && first != mSelectItem) {
                                mSelectItem = first as KeyValueModel
                                if (mSelectItem.isHandle) {
                                    binding.actionView.visibility = VISIBLE
                                } else {
                                    binding.actionView.visibility = GONE
                                }
                                binding.selectActionTv.text = mSelectItem.key
                            }
                        }
                    }
                }
                // The view's context must be a FragmentActivity, or this cast throws.
                selectFragment.show((context as FragmentActivity).supportFragmentManager, "SelectFragment")
            }
        } else {
            binding.selectActionTv.setOnClickListener(null)
        }

    }
}
