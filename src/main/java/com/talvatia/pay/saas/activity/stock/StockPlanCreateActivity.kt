/*
 * Lets the user create a stock plan. initViews fills in a generated plan code, the current
 * cashier, the date and the shop. The add button sends those fields, the lock checkbox and the
 * remark to DataManager.createStockPlan. On success it starts a product update through
 * DialogUtils.updateProduct, unless ProductSyncManager reports that a sync is already running.
 * When that dialog's callback runs, the current stock plan is requested so its detail screen can
 * open in stocking mode, and this screen is finished.
 */
package com.talvatia.pay.saas.activity.stock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityStockPlanCreateBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.model.StockPlanModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.utils.StockUtils
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable

class StockPlanCreateActivity : BaseActivity() {
    lateinit var binding: ActivityStockPlanCreateBinding
    var mUserModel: UserModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStockPlanCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initViews() {
        mUserModel = LoginCtrl.getInstance().userModel
        // The plan code is generated here with the PRO_PLAN sheet type and then read back from the
        // text view in createPlan, so the code shown is the code sent.
        val str = StockUtils.generateSerialCode(StockUtils.StockSheetType.PRO_PLAN)
        binding.tvPlanCode.text = str
        binding.tvCreateUser.text = mUserModel?.cashierId
        binding.tvCreateDate.text = DateUtil.getCurrentDate2()
        binding.tvCreateShop.text = mUserModel?.shopName

        binding.addBtn.setOnClickListener {
            createPlan()
        }
    }

    private fun createPlan() {
        DataManager.getInstance().createStockPlan(
            binding.tvPlanCode.text.toString(),
            binding.tvCreateDate.text.toString(),
            binding.lockCb.isChecked,
            binding.etPlanRemark.text.toString()
        ) {
            XLog.d("httpStatus", it.toString())
            // Only the code "000000" counts as success; any other response shows its msg and
            // leaves the screen open for another attempt.
            if (it.code == "000000") {
                toast(I18nUtils.getString(R.string.chuang_jian_cheng_gong))
                syncProduct()
            } else {
                toast(it.msg)
            }
        }
    }

    private fun syncProduct() {
        // While a sync is running, the toast is the only feedback and the screen stays open,
        // because finish is reached only from the update callback.
        if (ProductSyncManager.getInstance().isSync) {
            toast(I18nUtils.getString(R.string.toast_product_is_sync))
            return
        }
        DialogUtils.updateProduct(this as Activity, true) { _, _, _ ->
            DataManager.getInstance().getCurrentStockPlan {

                XLog.d(
                    "currentPlan: " + it.obj.toString(),
                )
                if (it.obj != null) {
                    val intent = Intent(baseContext, StockPlanDetailActivity::class.java)
                    // The plan is put under the "data" key as a Serializable, together with the
                    // isStocking flag; when obj is null, no screen is started.
                    intent.putExtra("data", it.obj as StockPlanModel as Serializable)
                    intent.putExtra("isStocking", true)
                    startActivity(intent)
                }
            }
            finish()
        }
    }



}
