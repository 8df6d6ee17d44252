/*
 * Suspend function, run inside a coroutine scope after the product type list loads, that updates
 * the fragment's empty-state view, ends the pull-to-refresh and redraws the adapter. It reads the
 * fragment's list, binding and adapter directly, so it must run after list holds the new data.
 */
package com.talvatia.pay.saas.fragment.product

import android.text.TextUtils
import android.view.View
import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

import kotlinx.coroutines.CoroutineScope

internal class ProductTypeManagerListRefresher(
        private val txt: String?,
        private val fragment: ProductTypeManagerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.run {
            // A non-empty txt picks one empty-state message and a null or empty txt picks the
            // other; in both branches the view is shown only when list is empty.
            if (!TextUtils.isEmpty(txt)) {
                binding.noDataIv.setNoDataTv(I18nUtils.getString(R.string.mei_you_fen_zu_dqing_xin_jian_huo_tong_bu_shang_pin_shu_ju))
                if (list.isEmpty()) {
                    binding.noDataIv.visibility = View.VISIBLE
                } else {
                    binding.noDataIv.visibility = View.GONE
                }
            } else {
                binding.noDataIv.setNoDataTv(I18nUtils.getString(R.string.mei_you_fen_shu_shu_ju))
                if (list.isEmpty()) {
                    binding.noDataIv.visibility = View.VISIBLE
                } else {
                    binding.noDataIv.visibility = View.GONE
                }
            }
            // Ends the refresh animation before the adapter redraws from list.
            binding.srf.finishRefresh()
            mAdapter?.notifyDataSetChanged()
        }
    }
}
