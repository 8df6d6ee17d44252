/*
 * Coroutine body that refreshes the product-type screen: a non-empty search keyword picks one
 * empty-state message and an empty keyword another. The placeholder is shown only when the
 * fragment's list is empty, and then the adapter is told the data changed. It reads fragment.list,
 * so it must run after that list has been refilled.
 */
package com.talvatia.pay.saas.fragment.product

import android.text.TextUtils
import android.view.View

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

import kotlinx.coroutines.CoroutineScope

internal class SelectProductTypeListRefresher(
    private val txt: String,
    private val fragment: SelectProductTypeFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!TextUtils.isEmpty(txt)) {
            fragment.binding.noDataIv.setNoDataTv(I18nUtils.getString(R.string.mei_you_fen_zu_dqing_xin_jian_huo_tong_bu_shang_pin_shu_ju))
            if (fragment.list.isEmpty()) {
                fragment.binding.noDataIv.visibility = View.VISIBLE
            } else {
                fragment.binding.noDataIv.visibility = View.GONE
            }
        } else {
            fragment.binding.noDataIv.setNoDataTv(I18nUtils.getString(R.string.mei_you_fen_shu_shu_ju))
            if (fragment.list.isEmpty()) {
                fragment.binding.noDataIv.visibility = View.VISIBLE
            } else {
                fragment.binding.noDataIv.visibility = View.GONE
            }
        }
        fragment.adapter?.notifyDataSetChanged()
    }
}
