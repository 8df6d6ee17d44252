/*
 * Adapts a region list for multi-select. Row 0 is an "all" row with no checkbox, marked selected
 * when selectedCodes is empty. Every other row is checked and highlighted when its non-empty code
 * is in selectedCodes. data and selectedCodes are vars, and new values show the next time rows are
 * drawn.
 */
package com.talvatia.pay.saas.activity.login

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.RegionTreeModel

class SelectAccountActivityDistrictAdapter(
    val context: Context, var data: List<RegionTreeModel>,
    var selectedCodes: List<String>)
    : BaseAdapter() {

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Any = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_region_checkbox, parent, false)
        val cbRegion = view.findViewById<CheckBox>(R.id.cbRegion)
        val tvName = view.findViewById<TextView>(R.id.tvName)

        val item = data[position]
        // A positive shop count is appended; for example, "East" with 3 shops shows "East(3)". A
        // null name with no shops shows "".
        val displayName = if (item.getShopCount()>0) "${item.getName()}(${item.getShopCount()})" else item.getName()?:""
        tvName.text = displayName

        // Row 0 ignores its own code and stands for having nothing selected.
        val selected = if (position == 0) {
            selectedCodes.isEmpty()
        } else {
            !item.getCode().isNullOrEmpty() && selectedCodes.contains(item.getCode())
        }
        if (position == 0) {
            // The checkbox is set on every reused row, so a recycled view never keeps a stale
            // checked state.
            cbRegion.visibility = View.GONE
        } else {
            cbRegion.visibility = View.VISIBLE
            cbRegion.isChecked = selected
        }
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
