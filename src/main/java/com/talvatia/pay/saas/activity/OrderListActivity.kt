/*
 * Hosts the order list screen. onCreate sets the status bar, injects route data and sets the
 * layout. initViews then places a single OrderListFragment in the container, reusing one the
 * manager already holds under its class-name tag.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.order.OrderListFragment
import com.talvatia.pay.saas.route.FyRoute

class OrderListActivity : BaseActivity() {

    var fragment: OrderListFragment? = null
    private var fragmentManager: FragmentManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, false, 0, true)
        FyRoute.inject(this)

        setContentView(R.layout.activity_order_cart)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initViews() {
        fragmentManager = supportFragmentManager
        // Checking the tag first avoids adding a second fragment when the manager has restored the
        // earlier one.
        val restored = fragmentManager!!.findFragmentByTag(OrderListFragment::class.java.simpleName) as? OrderListFragment
        if (restored != null) {
            fragment = restored
            return
        }
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        //订单列表
        fragment = OrderListFragment.getInstance(false)
        if (fragment != null) fragmentTransaction.add(
            R.id.fl,
            fragment!!,
            fragment!!.javaClass.simpleName
        )
        // Commits even after state has been saved, accepting that this change can be lost on
        // restore.
        fragmentTransaction.commitAllowingStateLoss()

    }

}
