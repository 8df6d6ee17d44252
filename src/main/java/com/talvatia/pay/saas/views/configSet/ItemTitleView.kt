/*
 * A settings row that combines a title, an optional description line, a right-hand control and an
 * optional expandable area beneath it. Refresh, value collection and validation are delegated to
 * the two child ItemActions. The right control receives a callback that shows or hides the
 * expandable area. The description is considered only when mInitParams has an item.
 */
package com.talvatia.pay.saas.views.configSet

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.databinding.ItemSettingTextBinding

/**
 * 组合样式 [标题]+[右侧按钮类型]
 */
class ItemTitleView @JvmOverloads constructor(
    context: BaseActivity,var title: String, var rightView: ItemAction?, private var mExpandView:ItemAction? =null, private var content: String? = ""
) :
    RelativeLayout(context), ItemAction {
    private var binding: ItemSettingTextBinding?=null
    lateinit var callBack: (Boolean) -> Unit
    var mInitParams : ViewInitParams? =null
    init {
        LayoutInflater.from(context).inflate(R.layout.item_setting_text, this)

        binding = ItemSettingTextBinding.bind(rootView)
        binding?.rightFl?.removeAllViews()
        rightView?.let {
            // The right control must be a BaseRightView, or this cast throws.
            binding?.rightFl?.addView(it as BaseRightView)
        }
        binding?.expandView?.removeAllViews()
        mExpandView?.let {
            (it as View).apply {
                if (parent is ViewGroup) {
                    (parent as ViewGroup).removeView(this)
                }
            }
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            binding?.expandView?.addView(it as View, FrameLayout.LayoutParams(-1, -2))
        }
        // The right control calls this callback with true to show the expand area and false to
        // hide it.
        callBack = {
            binding?.expandView?.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    fun setContent(content: String?) {
        if (!TextUtils.isEmpty(content)) {
            binding?.contentTv?.visibility = View.VISIBLE
            binding?.contentTv?.text = content
        }else  binding?.contentTv?.visibility = View.GONE
    }

    override fun getKeyValue(): Map<String, Any> {
        var map = mutableMapOf<String, Any>()
        // The expand view's entries are added after the right view's, so on a duplicate key the
        // expand view's value wins.
        rightView?.let {
            map.putAll(it.getKeyValue())
        }
        mExpandView?.let {
            map.putAll(it.getKeyValue())
        }
        return map
    }

    override fun setTrue(trueStr: String) {

    }

    override fun updateUi() {
        (rightView as? BaseRightView)?.expandCallBack = callBack
        if (mInitParams?.item !=null){
            // The description shows only when content is non-empty and this is not a pad project;
            // with no mInitParams item, its visibility is left untouched.
            if (!TextUtils.isEmpty(content)&&!LMAppConfig.isPadProject())
            {
                binding?.contentTv?.visibility = View.VISIBLE
                setContent(content)
            }else   {
                binding?.contentTv?.visibility = View.GONE
                setContent("")
            }
        }
        mExpandView?.updateUi()
        binding?.titleTv?.setText(title)
        rightView?.updateUi()
    }

    override fun check(): Boolean {
        // A hidden row, or one with no parent or a hidden parent, passes. Otherwise a null
        // rightView fails (null == true is false), while a null expand view passes.
        return if (visibility != GONE && parent != null && (parent as ViewGroup).visibility != GONE) {
            rightView?.check() == true && (mExpandView?.check() ?: true)
        } else {
            return true
        }
    }


}
