/*
 * A white, flat card listing common report entries, each with a rounded icon and a title. Tapping
 * an entry opens its menuUrl in WebViewFuncActivity from the current activity. The exception is
 * the DATA_DA_KUAN_DAO_ZHANG entry in the OEM build, which starts a mini app instead. setData
 * stores the models and feeds them to the adapter. The define button passes a mutable copy of that
 * stored list to EditMainCommonReportActivity.
 */
package com.talvatia.pay.saas.fragment.workspace

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.EditMainCommonReportActivity
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ViewMainCommonReportBinding
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.constants.MenuId

class MainCommonReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr) {
    /**
     * Inflated without a parent and attached in init through addView, so the card wraps the
     * binding root.
     */
    private val binding = ViewMainCommonReportBinding.inflate(LayoutInflater.from(context))
    /**
     * Shared by every row: 8-pixel rounded corners on the icon, with pic_new_smalls shown while it
     * loads.
     */
    val options =
        RequestOptions.bitmapTransform(RoundedCorners(8)).placeholder(R.mipmap.pic_new_smalls)
    private var dataItemModels: List<FuncMenuModel>? = null
    private lateinit var adapter: QuickAdapter<FuncMenuModel>

    init {
        addView(binding.root)
        setCardBackgroundColor(Color.WHITE)
        radius = ViewHelps.dipToPx(6f).toFloat()
        cardElevation = 0f
        binding.defineDataTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Before setData this passes null, because dataItemModels is still unset.
            EditMainCommonReportActivity.toThere(dataItemModels?.toMutableList())
        }

        // Created with no data, so rows appear only after setData.
        adapter = object : QuickAdapter<FuncMenuModel>(null) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_main_common_report
            }

            override fun convert(holder: VH?, data: FuncMenuModel?, position: Int) {
                if (holder == null) return
                if (data == null) return
                holder.setText(R.id.titleTv, data?.menuName)
                GlideHelp.requestManager().load(data?.menuIcon)
                    .apply(options)
                    .into(holder.getView<ImageView>(R.id.iconIv))
                holder.itemView.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    // Checked first, so in that build this entry never reaches the web view path.
                    if (LMAppConfig.isOEMKMApp() && data?.menuId == MenuId.DATA_DA_KUAN_DAO_ZHANG) {
                        //快马对卓，使用小程序来处理
                        FyRoute.startMiniApp(AppUtils.unwrap(context), FyRoute.WXMiniApp.KM_DUI_ZHANG)
                        return@setOnClickListener
                    }
                    // Starts the page from the app's current activity, not from this view's
                    // context.
                    val currentActivity = ActivityManager.getInstance().getCurrentActivity()
                    WebViewFuncActivity.toThere(currentActivity, data.menuUrl, data.menuName)
                }

            }
        }
        binding.reportRecycler.adapter = adapter
    }


    fun setData(dataItemModels: List<FuncMenuModel>) {
        this.dataItemModels = dataItemModels
        adapter.setmDatas(dataItemModels)
    }
}
