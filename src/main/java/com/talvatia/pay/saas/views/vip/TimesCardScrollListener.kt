/*
 * Watches a card RecyclerView's scroll state. Each time scrolling settles to idle, it reads the
 * shared CardScaleHelper's current item position and the size of the list view's cardList.
 */
package com.talvatia.pay.saas.views.vip

import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.ui.relecyclerViewGrallery.CardScaleHelper

import java.util.concurrent.atomic.AtomicReference

class TimesCardScrollListener(
    private val mCardScaleHelper: AtomicReference<CardScaleHelper?>,
    private val cardListView: VipTimesCardListView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The reference must hold a helper by then, since !! throws on null.
            mCardScaleHelper.get()!!.currentItemPos
            cardListView.cardList.size
        }
    }
}
