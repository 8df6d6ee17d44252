/*
 * A labelled selection row that leaves the actual choosing to its caller. A tap, throttled by
 * ClickUtils, passes the display TextView to clickCallBack, and the caller later records the
 * choice through setSelect. Validation and data come from either the selected id or the preset
 * list, with the id taking precedence.
 */
package com.talvatia.pay.saas.views.batchSetViews

import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ViewSelectFeedingBinding
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.utils.ClickUtils

class SelectProductTypeView<T> @JvmOverloads constructor(
    context: Context,
    var titleStr: String,
    var hintStr: String,
    var list: List<T>,
    var clickCallBack:((textView: TextView) ->Unit)? = null,
    var tipTxt: String = "",
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CheckAction {
    override var view: ViewGroup? = null
    lateinit var binding: ViewSelectFeedingBinding
    /**
     * Set only through setSelect. When it is non-empty, data returns it and list is ignored.
     */
    var selectTypeId:String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_select_feeding, this)
        binding = ViewSelectFeedingBinding.bind(rootView)
        binding.titleTv.text = titleStr
        binding.selectTv.hint = hintStr
        binding.hintContentTv.text = tipTxt
        binding.selectTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            clickCallBack?.invoke(binding.selectTv)

        }
    }

    /**
     * Joins the detailDesc of every entry in every spec's detailList into showTv, separated by
     * commas. Null lists are skipped. For example, specs holding ["A"] and ["B","C"] give "A,B,C".
     * A comma is added only once builder already has text.
     */
    fun handlePropertiesOrFeedingName(list: List<ShopSpecModel>?, showTv: TextView) {
        val builder = StringBuilder()
        list?.forEach {
            it.detailList?.forEach { it2 ->
                if (!TextUtils.isEmpty(builder.toString())) builder.append(",")
                builder.append(it2.detailDesc)
            }
        }
        if (TextUtils.isEmpty(builder.toString()))
            showTv.text = ""
        else showTv.text = builder.toString()
    }

    /**
     * Follows baseContext through the wrappers until it reaches an AppCompatActivity. The cast
     * throws if the chain ends at anything else.
     */
    fun unwrap(context: Context): AppCompatActivity {
        var context = context
        while (context !is AppCompatActivity && context is ContextWrapper)
            context = context.baseContext
        return context as AppCompatActivity
    }

    override fun checkData(): String {
        // Fails, with the hint as the message, only when list is empty and no id is selected.
        return if (list.isEmpty() && selectTypeId.isNullOrEmpty()) binding.selectTv.hint.toString()
        else ""
    }

    override val data: Any?
        get() {
            if (!selectTypeId.isNullOrEmpty())
                // The id is parsed to Long and wrapped in a one-item list. A non-numeric id throws
                // NumberFormatException.
                return mutableListOf<Long>(selectTypeId!!.toLong())

            if (list.isNotEmpty())
                return list

            // Null when there is neither a selected id nor a non-empty list.
            return null
        }

    fun setSelect(text: String, id: String?) {
        binding.selectTv.text = text
        // Passing a null id clears the selection, so data falls back to list while the shown text
        // stays.
        selectTypeId = id
    }
}
