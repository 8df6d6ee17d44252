/*
 * Shows the desk list screen by hosting a HeavyDeskListFragment and keeping a blinking badge with
 * the count reported by NetPrintStatusManager's timer listener. The companion's toThere either
 * routes to this screen at once or first loads desk areas, refreshes desks and updates products,
 * then routes. Polling starts in onCreate with a 60-second period. Tapping the print info button
 * stops the timer, and polling restarts when the status dialog is dismissed. onDestroy removes the
 * timer and both listeners from the manager.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.NetPrintStatusDialog
import com.talvatia.pay.saas.fragment.heavyMeal.HeavyDeskListFragment
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.manager.DeskActionWorkManager
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.NetPrintStatusManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.OpenDeskModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils

class DeskListActivity : BaseActivity() {

    companion object {
        fun toThere(activity: Activity,openDeskModel: OpenDeskModel?) {
            // Routes immediately when there is no model or when the local desk list already has
            // entries. For example, a non-null model with an empty desk list takes the loading
            // branch instead.
            if(openDeskModel == null || SqliteProductManager.getInstance().findDeskInfoList().isNotEmpty()
            ) {
                FyRoute.startActivity(activity, FyRoute.Destination.DESK_LIST.path, Bundle().apply {
                    this.putSerializable("_model", openDeskModel)
                })
                // The calling activity is finished once the route has been started, in both
                // branches.
                activity.finish()
            }else{
                // Load table area data first
                ActivityManager.getInstance().showDialog()
                // Only a successful area load leads to navigation. It refreshes all desks, then
                // updates products, and routes 500 ms after the product update callback fires.
                DataManager.getInstance().loadDeskArea(true) { result ->
                    if (result.success) {
                        DeskStateManager.getInstance().refreshAllDesk(false, "go deskListAct no desk data.")
                        // Then update product data
                        DialogUtils.updateProduct(activity, true) { _, _, _ ->
                            // After product data update completes, navigate after a short delay
                            activity.window.decorView.postDelayed({
                                // Navigate to desk list and pass the model
                                FyRoute.startActivity(activity, FyRoute.Destination.DESK_LIST.path, Bundle().apply {
                                    this.putSerializable("_model", openDeskModel)
                                })
                                activity.finish()
                            }, 500)
                        }

                    } else {
                        // On failure the caller stays where it is and only a toast is shown.
                        AppInfoUtils.toast(result.msg)
                    }
                    // Runs once the area load result is handled, whichever branch ran. It does not
                    // wait for the product update or the delayed navigation.
                    ActivityManager.getInstance().dismissDialog()
                }
            }
        }
    }

    /**
     * Kept so onResume can forward onHiddenChanged(false) to the fragment.
     */
    private var fragment: HeavyDeskListFragment? = null
    private var fragmentManager: FragmentManager? = null

    private var netPrintNotUseCountTv: TextView? = null
    private var netPrintInfoLayout: View? = null
    private var netPrintInfoBtn: ImageButton? = null
    /**
     * Replaced by a new dialog on each successful print check.
     */
    var netPrintStatusDialog: NetPrintStatusDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FyRoute.inject(this)
        setContentView(R.layout.activity_desk_list)
        doNetPrintTimerTask()
    }

    override fun onResume() {
        super.onResume()
        LMAppConfig.appSn = AppInfoUtils.getAppSN()
        // Runs on every resume, so returning from a desk always calls exitDesk before the fragment
        // is told it is visible again.
        DeskActionWorkManager.getInstance().exitDesk()
        fragment?.onHiddenChanged(false)
    }

    override fun onPause() {
        super.onPause()
        // Closes the shared progress dialog when leaving the screen.
        ActivityManager.getInstance().dismissDialog()
    }

    override fun initViews() {
        fragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragment = HeavyDeskListFragment()
        fragment?.needTopView = false
        // The non-null assertion holds because fragment was assigned just above. The fragment is
        // tagged with its class simple name.
        fragmentTransaction.add(R.id.contentFl, fragment!!, fragment?.javaClass?.simpleName)
        fragmentTransaction.commitAllowingStateLoss()

        netPrintNotUseCountTv = findViewById(R.id.netPrintNotUseCountTv)
        netPrintInfoLayout = findViewById(R.id.netPrintInfoLayout)
        netPrintInfoBtn = findViewById(R.id.netPrintInfoBtn)

        // Leaving through the title bar empties the shopping cart before finishing.
        titleBarLayout.setLeftClickListener {
            ShopCartManager.getInstance().clearProducts()
            finish()
        }

        netPrintInfoBtn?.setOnClickListener {

            // Polling is stopped while the check and dialog run. The dismiss listener below
            // restarts it.
            NetPrintStatusManager.getInstance().removeTimer()
            DialogUtils.checkNetPrint(this@DeskListActivity, object : Callback<Any?> {
                override fun onCallback(aBoolean: Boolean, msg: String?, obj: Any?) {
                    Log.i(TAG, aBoolean.toString() + "")
                    Log.i(TAG, msg + "")
                    Log.i(TAG, obj.toString() + "")
                    if (aBoolean) {
                        // The dialog is only created if the activity still exists when the
                        // asynchronous check answers.
                        if (isActivityExist()) {
                            //show dialog.
                            netPrintStatusDialog = NetPrintStatusDialog(activity)
                            netPrintStatusDialog?.show()
                            netPrintStatusDialog?.setOnDismissListener {
                                doNetPrintTimerTask()
                            }
                        }
                    }
                }
            })
        }
    }

    fun doNetPrintTimerTask() {
        // The badge stays hidden until the first listener call reports a positive count.
        netPrintNotUseCountTv?.visibility = View.INVISIBLE
        // 60 * 1000 gives a period of 60,000 ms.
        NetPrintStatusManager.getInstance().startCheckWithTimerTask(60 * 1000.toLong(), 1)
        NetPrintStatusManager.getInstance().setOnNetPrintStatusTimerListener { netPrintNotUseCount ->
            Log.i(TAG, "netPrintNotUseCount=$netPrintNotUseCount")
            updateNetPrintNotUseCount(netPrintNotUseCount)
        }
    }

    private fun updateNetPrintNotUseCount(netPrintNotUseCount: Int) {
        // Returns early if the views have not been looked up yet.
        if (netPrintInfoBtn == null || netPrintNotUseCountTv == null) {
            return
        }

        // Old animations are cleared first so repeated timer calls do not leave stale animations
        // running.
        netPrintInfoBtn!!.clearAnimation()
        netPrintNotUseCountTv!!.clearAnimation()
        if (netPrintNotUseCount > 0) {
            // Counts above 99 are capped for display. For example, 150 shows "99" and 7 shows "7".
            netPrintNotUseCountTv!!.text = if (netPrintNotUseCount > 99) {
                "99"
            } else {
                "" + netPrintNotUseCount
            }
            netPrintNotUseCountTv!!.visibility = View.VISIBLE
            netPrintInfoBtn!!.startAnimation(getAlphaAnimation(1000))
            netPrintNotUseCountTv!!.startAnimation(getAlphaAnimation(1000))
        } else {
            // A count of zero or below hides the badge and stops the blinking.
            netPrintNotUseCountTv!!.visibility = View.INVISIBLE
            netPrintInfoBtn!!.clearAnimation()
            netPrintNotUseCountTv!!.clearAnimation()
        }
    }

    private fun getAlphaAnimation(duration: Long): Animation {
        // Fades from 0.1 to full opacity and back, forever. With a duration of 1000 ms, one full
        // pulse takes 2 s.
        val animation = AlphaAnimation(0.1f, 1.0f)
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        animation.duration = duration
        return animation
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer and detaches both listeners that were set on the manager.
        NetPrintStatusManager.getInstance().removeTimer()
        NetPrintStatusManager.getInstance().removeOnCheckListener()
        NetPrintStatusManager.getInstance().removeOnTimerCheckListener()
    }

}
