/*
 * Adapts a region list where one code is chosen at a time. A row whose code equals selectedCode is
 * highlighted white with color_c12 text, and every other row is transparent with grey text.
 */
package com.talvatia.pay.saas.activity.login

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.RegionTreeModel

class SelectAccountActivityRegionAdapter(val context: Context, val data: List<RegionTreeModel>, var selectedCode: String?)
    : BaseAdapter() {

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Any = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_region_normal, parent, false)
        val tvName = view.findViewById<TextView>(R.id.tvName)
        val item = data[position]
        val displayName = if (item.getShopCount()>0) "${item.getName()}(${item.getShopCount()})" else item.getName()?:""
        tvName.text = displayName
        // A row with a null or empty code counts as chosen when selectedCode is null or empty; for
        // example, selectedCode "" and a row code of null gives selected.
        val selected = (item.getCode().isNullOrEmpty() && selectedCode.isNullOrEmpty()) || item.getCode() == selectedCode
        if (selected) {
            tvName.setBackgroundColor(Color.WHITE)
            tvName.setTextColor(ContextCompat.getColor(context, R.color.color_c12))
        } else {
            tvName.setBackgroundColor(Color.TRANSPARENT)
            tvName.setTextColor(Color.parseColor("#FF999999"))
        }
        return view
    }
}
