/*
 * Fetches the back-of-house printer list and walks the user through binding either products or
 * product groups to those printers. When the delegate is built with a live activity, it shows a
 * loading dialog around a suspended fetch. An empty or failed result ends in an info dialog.
 * Otherwise a two-choice chooser opens: each choice keeps only the printers of its kind, then
 * opens a product or group picker. The picked ids reach selectProductOrTypeListener, which opens
 * BindPrinterFragment with those ids and the matching printers.
 */
package com.talvatia.pay.saas.activity

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.listener.MyDefaultLifecycleObserver
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.product.BindPrinterFragment
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.fragment.product.SelectSpShopProductFragment
import com.talvatia.pay.saas.listener.OnSelectBindCodeListener
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.views.CustomPopWindow
import com.talvatia.pay.translate.I18nUtils
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the activity only weakly, so setup and the final fragment launch are skipped when the
 * activity has already been collected.
 */
class BindProductToBackPrinterDelegate(var activityWeakReference: WeakReference<BaseActivity>) : MyDefaultLifecycleObserver {
    var selectFragment: SelectFragment? = null
    var selectShopProductFragment: SelectSpShopProductFragment? = null
    /**
     * Copy of the fetched printers that both chooser branches and the final listener filter by
     * binding kind; it stays null until a non-empty fetch.
     */
    var mBackPrinterList: MutableList<PrintDeviceModel>? = null
    /**
     * Assigned at the end of init and read only from picker callbacks, which run after user taps,
     * so it is set by the time it is used.
     */
    lateinit var selectProductOrTypeListener:SelectProductOrTypeListener

    init {
        activityWeakReference.get()?.apply {
            // Registered as an observer so that onDestroy drops the fragment references and empties
            // the printer list.
            lifecycle.addObserver(this@BindProductToBackPrinterDelegate)
            // The dialog calls are posted to the root view so that showing and dismissing both run
            // on the view's queue, around the suspension.
            lifecycleScope.launch {
                mRootView.post {
                    ActivityManager.getInstance().showDialog()
                }
                // Null here means either a failed request or a null body, because loadPrinterList
                // resumes with null on failure.
                val printerList = loadPrinterList()
                mRootView.post{
                    ActivityManager.getInstance().dismissDialog()
                }

                // A null list and an empty list are treated the same way: no chooser is shown,
                // only a dialog with a single acknowledge button.
                if(printerList.isNullOrEmpty()){
                    AppInfoUtils.toast("")
                    val dialog = CommomDialog(this@apply)
                    dialog.setPositiveButton("")
                        .setNegativeButton(I18nUtils.getString(R.string.zhi_dao_le))
                        .setContent(I18nUtils.getString(R.string.mei_you_ke_bang_ding_de_da_yin_ji_dqing_dao_spping_tai_tian_jia_i))
                    dialog.show()

                }else{
                    // toMutableList makes a new list. Clearing it in onDestroy does not empty
                    // printerList, which the group branch still reads.
                    mBackPrinterList = printerList.toMutableList()
                    //选择类型
                    DialogUtils.showSelectBindType(this@apply,mRootView,object :OnSelectBindCodeListener{
                        override fun selectFirst(popWindow: CustomPopWindow) {
                            // Product binding only offers printers for which isGoodsBindPrinter is
                            // true; if none exist, a toast is shown and no picker opens.
                            val l1 = mBackPrinterList?.filter { it.isGoodsBindPrinter() }
                            if(l1?.isEmpty() == true){
                                //关联商品
                                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_bang_ding_shang_pin_de_hou_chu_da_yin_ji_dqing_dao_sppei_zhi_i))
                                return
                            }

                            //选择商品
                            selectShopProductFragment = SelectSpShopProductFragment.newInstance().apply {
                                    bindPrinter = true
                                    setHintText(I18nUtils.getString(R.string.wei_bang_ding_da_yin_ji_de_shang_pin_xia_dan_bu_hui_da_yin))
                                    btnTxt = I18nUtils.getString(R.string.next)
                                    inActivity = false
                                    // The picker gets its own copy of the filtered printers, so
                                    // changes made to it do not touch mBackPrinterList.
                                    mPrinterList = l1?.toMutableList()
                                }
                            // The picker reports the chosen product ids through the shared
                            // listener, which then opens the bind screen.
                            selectShopProductFragment?.selectListener = selectProductOrTypeListener
                            selectShopProductFragment?.showNow(supportFragmentManager,"select_product")
                        }

                        override fun selectSecond(popWindow: CustomPopWindow) {
                            // Group binding mirrors the product branch but keeps the printers for
                            // which isTypeBindPrinter is true.
                            val l2 = mBackPrinterList?.filter { it.isTypeBindPrinter() }
                            if(l2?.isEmpty() == true){
                                //关联商品分组
                                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_bang_ding_shang_pin_fen_zu_de_hou_chu_da_yin_ji_dqing_dao_sppei_zhi_i))
                                return
                            }

                            //选择商品分组
                            //获取商品分组
                            ActivityManager.getInstance().showDialog()
                            val selectList= arrayListOf<KeyValueModel>()
                            (DataManager.getInstance() as SPData).getSpProductTypeListWithCount(flag="01"){
                                // The loading dialog is dismissed before the success check, so it
                                // closes whether the request succeeds or fails.
                                ActivityManager.getInstance().dismissDialog()
                               if(it.success){
                                   val typeList = it.obj as List<ProductTypeModel>?
                                   if(!typeList.isNullOrEmpty()){
                                       typeList.forEach {typeBean->
                                           var printers = StringBuilder()
                                           // Uses the captured printerList rather than
                                           // mBackPrinterList.
                                           for (printer in printerList) {
                                               // Any "-1" entry is removed from the goods and group
                                               // id lists of each printer. These are the same model
                                               // objects that mBackPrinterList holds, so the change
                                               // is visible there too.
                                               printer.goodsList.remove("-1")
                                               printer.typesIdList.remove("-1")
                                               // Group ids are compared as strings. For example,
                                               // typeId 12 matches a printer whose typesIdList
                                               // holds "12".
                                               if(printer.isTypeBindPrinter() && printer.typesIdList.contains(typeBean.typeId.toString())){
                                                   // Joins the matching printer names with commas:
                                                   // printers named A and B give "A,B", with no comma
                                                   // before the first.
                                                   if (!TextUtils.isEmpty(printers.toString())) {
                                                       printers.append(",")
                                                   }
                                                   printers.append(printer.tmNameCn)
                                               }

                                           }

                                           // Each row shows the group name and carries its typeId
                                           // as the value; the printer line is only added when at
                                           // least one printer already serves that group.
                                           selectList.add(KeyValueModel().apply {
                                               key = typeBean.typeName
                                               value = typeBean.typeId
                                               if(!TextUtils.isEmpty(printers)){
                                                   content = I18nUtils.getString(R.string.da_yin_ji_byis,printers)
                                               }
                                           })
                                       }
                                   }else{
                                       AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_fen_zu_dqing_xian_chuang_jian_shang_pin_fen_zu_ii))
                                       // Returns only from the response lambda; the loading dialog
                                       // is already closed and no picker is shown.
                                       return@getSpProductTypeListWithCount
                                   }

                                   // Multi-select, full-screen picker that is fed the rows built
                                   // above.
                                   selectFragment = SelectFragment.newInstance(moreSelect = true,
                                       titleName =I18nUtils.getString(R.string.dialogs_select_category)
                                       ,isFullSrceen = true).apply {
                                       sumitAndDismiss=false
                                       setData(selectList)
                                   }
                                   selectFragment?.listener = object :SelectFragment.OnComfirmListener{
                                       override fun callback(list: List<Any>) {
                                           // Confirming with nothing selected only shows a toast;
                                           // the listener is not called.
                                           if(list.isEmpty()){
                                               AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_yao_bang_ding_de_fen_zu_iii))
                                           }else{
                                               // The row values are cast back to Long group ids.
                                               // The empty map and false tell the listener that
                                               // these are group ids, not product ids.
                                               selectProductOrTypeListener.selectedCallback((list as List<KeyValueModel>).map {
                                                   return@map it.value as Long
                                               }.toMutableList(),LinkedHashMap(),false)
                                           }
                                       }

                                   }
                                   selectFragment?.showNow(supportFragmentManager,"select_type")

                               }else{
                                   AppInfoUtils.toast(it.msg)
                               }
                            }
                        }

                        // Dismissing the chooser does nothing further.
                        override fun onCancel() {

                        }

                    })
                }
            }
        }

        selectProductOrTypeListener = object : SelectProductOrTypeListener{
            override fun selectedCallback(
                list: MutableList<Long>,
                map: MutableMap<Long, String>,
                isGoodsId: Boolean
            ) {
                // isGoodsId decides whether the ids go into goodsList or goodsTypeList, so each
                // bind screen carries only one kind of id.
                val bindPrinterFragment = BindPrinterFragment().apply {
                    if(isGoodsId){
                        goodsList.addAll(list)
                    }else{
                        goodsTypeList.addAll(list)
                    }
                    // The printers are filtered by the same kind as the ids. If mBackPrinterList
                    // is null, setList is never called.
                    val l = mBackPrinterList?.filter {
                        if(isGoodsId){
                            it.isGoodsBindPrinter()
                        }else{
                            it.isTypeBindPrinter()
                        }
                    }
                    if (l != null) {
                        this.setList(l.toMutableList())
                    }
                }
                // The done listener receives this delegate, which gives it access to the
                // delegate's state.
                bindPrinterFragment.listener = BindProductToBackPrinterDelegateBindDoneListener(this@BindProductToBackPrinterDelegate)
                // The bind screen opens only while the activity is still reachable through the
                // weak reference.
                activityWeakReference.get()?.apply {
                    bindPrinterFragment.showNow(supportFragmentManager,"select_goods")
                }
            }

        }
    }

    /**
     * Turns the callback-based request into a suspending call: a failed request resumes with null
     * instead of throwing, so the caller checks for null to detect failure.
     */
    suspend fun loadPrinterList(): List<PrintDeviceModel>? = suspendCancellableCoroutine { continuation ->
        (DataManager.getInstance() as SPData).loadBackPrinterList { httpStatus ->
            if(httpStatus.success){
                continuation.resume(httpStatus.obj as List<PrintDeviceModel>?)
            }else{
                continuation.resume(null)
            }
        }
    }




    override fun onDestroy(owner: LifecycleOwner) {
        selectShopProductFragment = null
        selectFragment = null
        // The list is emptied but not set to null, so a callback that arrives later sees no
        // printers and passes an empty list to setList.
        mBackPrinterList?.clear()

        super.onDestroy(owner)
    }

    /**
     * Nothing is dropped on pause: the chooser and the fragments are still used when the screen
     * comes back, so the cleanup waits for onDestroy.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

}
