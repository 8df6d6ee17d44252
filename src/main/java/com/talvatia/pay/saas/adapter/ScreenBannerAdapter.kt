/*
 * Supplies image pages to a youth banner. Each page is a full-size ImageView, and Glide loads
 * either the picture of a ShopAdvertPicModel or the item itself, showing errorImg when loading
 * fails.
 */
package com.talvatia.pay.saas.adapter

import android.view.ViewGroup
import android.widget.ImageView

import com.talvatia.pay.saas.model.ShopAdvertPicModel
import com.talvatia.pay.saas.utils.GlideHelp
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 广告位
 */
class ScreenBannerAdapter<T>(urls: List<T>, var isFullScreen: Boolean, var errorImg: Int) :
    BannerAdapter<T, BannerImageHolder>(urls) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        val context = parent!!.context
        val imageView = ImageView(context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = params
        // FIT_XY stretches the picture to fill the whole page and ignores its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerImageHolder(imageView)
    }

    override fun onBindView(holder: BannerImageHolder?, data: T, position: Int, size: Int) {
        holder?.let {
            // Any other item type is passed to Glide unchanged as the load source, and dontAnimate
            // shows the result without a transition.
            GlideHelp.requestManager().load(if (data is ShopAdvertPicModel) data.advertPicture else data)
                .error(errorImg)
                .dontAnimate()
                .into(it.imageView)
        }
    }
}
