/*
 * Builds the crop screen's aspect-ratio options as a suspend block run in a coroutine scope. For
 * each ratio in aspectRatioList it inflates one option, adds it to the activity and
 * wrapperAspectRatioList, and adds a crop view for it. It then clicks every collected option in
 * reverse order and finally dismisses the shared dialog. The AtomicReference holders for the
 * wrapper and text view are overwritten on each pass, while mAspectRatioTextViews and
 * activity.mCropAspectRatioViews accumulate the results.
 */
package com.talvatia.pay.saas.activity.product

import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.MyAspectRatio
import com.yalantis.ucrop.view.widget.AspectRatioTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import java.util.concurrent.atomic.AtomicReference

internal class AspectRatioWidgetSetupBlock(
    private val aspectRatioList: AtomicReference<List<MyAspectRatio>?>,
    private val wrapperAspectRatio: AtomicReference<FrameLayout?>,
    private val activity: ProductPicCropActivity,
    private val lp: LinearLayout.LayoutParams,
    private val aspectRatioTextView: AtomicReference<AspectRatioTextView?>,
    private val mAspectRatioTextViews: AtomicReference<ArrayList<AspectRatioTextView>?>,
    private val wrapperAspectRatioList: LinearLayout
) : suspend (CoroutineScope) -> Unit {

    /**
     * aspectRatioList and mAspectRatioTextViews must hold non-null values before this runs, or the
     * !! calls throw.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        //刚开始加载所有的控件
        for (ratio in aspectRatioList.get()!!) {
            // The layout is inflated with no parent, which is why lp is assigned to it explicitly
            // below.
            wrapperAspectRatio.set(
                activity.layoutInflater.inflate(
                    R.layout.ucrop_aspect_ratio,
                    null
                ) as FrameLayout
            )
            wrapperAspectRatio.get()!!.layoutParams = lp
            aspectRatioTextView.set(
                wrapperAspectRatio.get()!!.getChildAt(0) as AspectRatioTextView
            )
            aspectRatioTextView.get()!!.setActiveColor(
                ContextCompat.getColor(
                    activity,
                    R.color.nav_color
                )
            )
            aspectRatioTextView.get()!!.setAspectRatio(ratio)

            aspectRatioTextView.get()!!.tag = ratio.aspectType
            wrapperAspectRatio.get()!!.tag = ratio.aspectType

            // Each crop view is inserted at index 0, so later ratios sit before earlier ones;
            // nothing is added if cropLayout is null.
            activity.cropLayout?.addView(activity.addCropView(ratio), 0)
            // Suspends for 200 ms per ratio, so three ratios take at least 600 ms in this loop.
            delay(200)
            mAspectRatioTextViews.get()!!.add(aspectRatioTextView.get()!!)
            wrapperAspectRatioList.addView(wrapperAspectRatio.get())
            activity.mCropAspectRatioViews.add(wrapperAspectRatio.get()!!)
        }
        val count = activity.mCropAspectRatioViews.size
        for (i in 0 until count) {
            // Walks the views from last to first: with three views it clicks indexes 2, 1, then 0.
            val view = activity.mCropAspectRatioViews[activity.mCropAspectRatioViews.size - i - 1]
            view.setOnClickListener(activity.onClickListener)
            view.callOnClick()
            delay(200)
        }
        ActivityManager.getInstance().dismissDialog()
    }
}
