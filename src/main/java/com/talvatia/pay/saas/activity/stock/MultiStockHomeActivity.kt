/*
 * Shows the stock-taking home screen as a three-column grid of the menu entries from
 * MultiStockMenuModel.getList(), each opening a different flow when tapped. The pre-check entry
 * opens the pre-stock list and the audit entry opens the stock plan list directly. The in-progress
 * entry first asks DataManager for the current stock plan. If no plan comes back, the user goes to
 * plan creation; otherwise a dialog shows the existing plan instead.
 */
package com.talvatia.pay.saas.activity.stock

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.MultiStockMenuModel
import com.talvatia.pay.saas.model.StockPlanModel

/**
 * 多场景盘点首页
 */
class MultiStockHomeActivity : BaseActivity() {

    private lateinit var rvMultiMenu: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_multi_stock_home)
        super.onCreate(savedInstanceState)

        isSupportA8Scan = false

        LoginCtrl.getInstance().userModel.getPermissionMenuList()

    }

    override fun initViews() {

        rvMultiMenu = findViewById(R.id.rv_multi_menu)
        // Three columns, so the menu entries fill the grid row by row, three per row.
        rvMultiMenu.layoutManager = GridLayoutManager(this, 3)
        val list = MultiStockMenuModel.getList()
        rvMultiMenu.adapter = object : QuickAdapter<MultiStockMenuModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_multi_stock_menu
            }

            // Each menu cell shows its name and icon, and the click is wired per cell using the
            // bound entry.
            override fun convert(holder: VH, data: MultiStockMenuModel, position: Int) {
                holder.getView<TextView>(R.id.tv_name).text = data.menuName
                holder.getView<ImageView>(R.id.iv_menu_icon).setImageResource(data.imgResId)
                holder.itemView.setOnClickListener {
                    // Compares the bound entry with the menu constants, so any entry other than
                    // these three does nothing on tap.
                    when (data) {
                        MultiStockMenuModel.PRE_CHECK -> {
                            startActivity(PreStockListActivity::class.java)
                        }

                        MultiStockMenuModel.PRO_CHECK -> {
                            checkCurrentPlan()
                        }

                        MultiStockMenuModel.PRO_CHECK_AUDIT -> {
                            startActivity(StockPlanListActivity::class.java)
                        }

                        else -> {}
                    }
                }
            }
        }

        getStockPlanList()
    }

    /**
     * The answer comes back through a callback, so the screen switch happens only after
     * DataManager replies.
     */
    private fun checkCurrentPlan() {
        DataManager.getInstance().getCurrentStockPlan { currentPlan ->
            XLog.d("currentPlan: ${currentPlan.obj}")
            // A null obj means there is no current plan, so a new one must be created first.
            if (currentPlan.obj == null) {
                startActivity(StockPlanCreateActivity::class.java)
            } else {
                DialogUtils.showCurrentStockDialog(
                    this,
                    mRootView,
                    currentPlan.obj as StockPlanModel
                )
            }
        }
    }

    private fun getStockPlanList() {

    }
}
