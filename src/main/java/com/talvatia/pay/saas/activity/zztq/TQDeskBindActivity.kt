/*
 * Hosts a TQDeskListFragment without its top view and provides the route into the desk list
 * screen. initViews adds the fragment. Each onResume refreshes the app serial number, exits any
 * current desk and replays the fragment's shown path. onDestroy stops the shared net-print status
 * timer and listeners. toThere reaches the desk list in one of two ways. If it has a model and the
 * local desk table is empty, it first loads desk areas and products. Otherwise it routes at once,
 * passing the model under "_model".
 */
package com.talvatia.pay.saas.activity.zztq

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.NetPrintStatusDialog
import com.talvatia.pay.saas.fragment.zztq.TQDeskListFragment
import com.talvatia.pay.saas.manager.DeskActionWorkManager
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.NetPrintStatusManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.OpenDeskModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils

class TQDeskBindActivity : BaseActivity() {

    private var fragmentManager: FragmentManager? = null
    private var fragment: TQDeskListFragment? = null
    private var netPrintNotUseCountTv: TextView? = null
    private var netPrintInfoLayout: View? = null
    private var netPrintInfoBtn: ImageButton? = null
    private var netPrintStatusDialog: NetPrintStatusDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FyRoute.inject(this)
        setContentView(R.layout.activity_tq_desk_bind)
    }

    override fun onResume() {
        super.onResume()
        LMAppConfig.appSn = AppInfoUtils.getAppSN()
        // This runs on every return to this screen, so coming back here always leaves the current
        // desk.
        DeskActionWorkManager.getInstance().exitDesk()
        // The fragment is null until initViews runs. Adding a fragment does not fire
        // onHiddenChanged, so calling it by hand runs the fragment's shown logic on each resume.
        if(fragment != null) {
            fragment?.onHiddenChanged(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the shared loading dialog so it does not stay up after this screen loses focus.
        ActivityManager.getInstance().dismissDialog()
    }

    override fun initViews() {
        fragmentManager = supportFragmentManager
        var tran = fragmentManager?.beginTransaction()
        fragment = TQDeskListFragment()
        fragment?.needTopView = false
        // The fragment is tagged with its class simple name. commitAllowingStateLoss does not
        // throw if state was already saved, but the add can then be lost on restore.
        tran?.add(R.id.contentFl, fragment!!, fragment?.javaClass?.simpleName)
        tran?.commitAllowingStateLoss()

        netPrintNotUseCountTv = findViewById(R.id.netPrintNotUseCountTv)
        netPrintInfoLayout = findViewById(R.id.netPrintInfoLayout)

        titleBarLayout.setLeftClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is reached through getInstance, so this clears the timer and both listeners
        // it may still hold for this screen.
        NetPrintStatusManager.getInstance().removeTimer()
        NetPrintStatusManager.getInstance().removeOnCheckListener()
        NetPrintStatusManager.getInstance().removeOnTimerCheckListener()
    }


    companion object {

        /**
         * The model can be null. A null model always takes the direct route and puts null under
         * "_model".
         */
        fun toThere(
            activity: Activity,
            openDeskModel: OpenDeskModel?
        ) {
            // Only a non-null model together with an empty local desk list starts the preload. For
            // example, a model with zero stored desks loads first, while a model with stored desks
            // routes at once.
            if (openDeskModel != null && SqliteProductManager.getInstance().findDeskInfoList()
                    .isEmpty()
            ) {
                ActivityManager.getInstance().showDialog()
                // On success, desk states are refreshed and products updated before routing. On
                // failure, the message is shown and this screen stays open.
                DataManager.getInstance().loadDeskArea(true) {
                    if (it.success) {
                        DeskStateManager.getInstance()
                            .refreshAllDesk(
                                false,
                                "go deskListAct no desk data."
                            )
                        // The callback ignores its three arguments, so routing happens whatever
                        // the product update reports. Routing waits 500 ms on the decor view.
                        DialogUtils.updateProduct(activity, true) { d, s, m ->
                            activity.window.decorView.postDelayed({
                                FyRoute.startActivity(
                                    activity,
                                    FyRoute.Destination.TQ_DESK_LIST.path,
                                    Bundle().apply {
                                        putSerializable("_model", openDeskModel)
                                    }
                                )
                                activity.finish()
                            }, 500)
                        }
                    } else {
                        AppInfoUtils.toast(it.msg)
                    }
                    // This runs in both branches as soon as the branch returns. It does not wait
                    // for updateProduct's callback.
                    ActivityManager.getInstance().dismissDialog()
                }
            } else {
                FyRoute.startActivity(
                    activity,
                    FyRoute.Destination.TQ_DESK_LIST.path,
                    Bundle().apply {
                        putSerializable("_model", openDeskModel)
                    }
                )
                // Finishing after the start removes the calling screen from the back stack.
                activity.finish()
            }
        }
    }
}
