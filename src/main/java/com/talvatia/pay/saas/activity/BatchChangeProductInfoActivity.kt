/*
 * Lets the user apply a batch of field changes, or a batch delete, to a chosen set of goods.
 * toThere starts the activity with function ids and a goods id-to-string map. initViews turns each
 * distinct function id into a BaseBatchSetItem row in a RecyclerView, and lets the user change
 * both the goods selection and the function set. On save, submitInfo checks every item. It then
 * either confirms and deletes, or builds a request map with getRequestParams and sends it through
 * DataManager. When the user has no shopId, it goes through selectSyncShop first. On success it
 * posts UpdateGoodsMessage, removes BatchSettingActivity and finishes after one second.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityBatchChangeProductInfoBinding
import com.talvatia.pay.saas.fragment.product.SelectProductSyncShopFragment
import com.talvatia.pay.saas.fragment.product.SelectSpShopProductWithScreenFragment
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.message.GoodsTypeSelectMessage
import com.talvatia.pay.saas.message.UpdateGoodsMessage
import com.talvatia.pay.saas.model.GoodsSpecInfoModel
import com.talvatia.pay.saas.model.PackageSetInfoModel
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.BatchTypeParams
import com.talvatia.pay.saas.params.CashierSpecInfo
import com.talvatia.pay.saas.params.ShopSpecInfo
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.batchSetViews.BatchSetFunFactory
import com.talvatia.pay.saas.views.batchSetViews.Items.BaseBatchSetItem
import com.talvatia.pay.saas.views.batchSetViews.SelectProductTypeView
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.adapter.FyAdapter
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import com.talvatia.pay.saas.constants.DataConstants

class BatchChangeProductInfoActivity : BaseActivity() {
    lateinit var binding: ActivityBatchChangeProductInfoBinding
    var adapter: FyAdapter? = null
    /**
     * Holds one item per entry of funList that BatchSetFunFactory could build, in funList order;
     * checkData and getRequestParams both walk this list in that order.
     */
    var itemLists = mutableListOf<BaseBatchSetItem>()
    /**
     * Holds the function ids from the intent with duplicates dropped, keeping first-seen order.
     */
    var funList = mutableListOf<Int>()
    /**
     * Maps goods id to a string; the keys become goodsIdList, and deleteGoods sends the keys and
     * the values as two parallel lists.
     */
    var goodsMaps = mutableMapOf<Long, String>()
    /**
     * When true, submitInfo takes the delete-confirmation path instead of sending field updates.
     */
    var isBatchDeleteProductModel = false
    val mUserModel: UserModel by lazy(BatchChangeProductInfoActivityUserModelProvider)
    /**
     * This class only resets this list to null, at the start of each selectSyncShop;
     * getRequestParams reads it for the product type entry and deleteGoods sends it as is.
     */
    var selectSyncShopIdList: MutableList<Long>? = null

    companion object {
        val INTENT_FUNC_IDS = "intent_func_ids"
        val INTEN_GOODS_ID = "intent_goods_ids"

        /**
         * The goods map travels as a Serializable extra and is read back in initViews as Map<Long,
         * String>.
         */
        fun toThere(activity: Activity, intArray: IntArray, goodsMap: HashMap<Long, String>) {
            val intent = Intent()
            intent.putExtra(INTENT_FUNC_IDS, intArray)
            intent.putExtra(INTEN_GOODS_ID, goodsMap as Serializable)
            intent.setClass(activity, BatchChangeProductInfoActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBatchChangeProductInfoBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        setContentView(binding.root)
    }


    override fun initViews() {
        adapter = FyAdapter(this)
        adapter?.setHasStableIds(true)
        binding.includeTitleBarLayout.titleTv.setOnClickListener {
            adapter?.clearItems()
            itemLists.clear()
        }
        binding.rw.adapter = adapter
        binding.rw.addItemDecoration(RecycleViewDivider(this, RecyclerView.VERTICAL, 20, 0))
        // Is null when the activity was started without this extra, in which case goodsMaps stays
        // empty.
        val goodsMap =
            intent.getSerializableExtra(INTEN_GOODS_ID) as Map<Long, String>?
        goodsMap?.let {
            goodsMaps.putAll(it)
        }
        val funIDs = intent.getIntArrayExtra(INTENT_FUNC_IDS)
        // Deduplicates the incoming ids, e.g. [3, 3, 5] becomes [3, 5], so each function gets a
        // single row.
        funList.clear()
        funIDs?.forEach {
            if (!funList.contains(it)) {
                funList.add(it)
            }
        }
        // A delete id anywhere in the list switches the whole screen to delete mode, even if other
        // functions are present.
        if (funList.contains(DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_DELETE)) {
            isBatchDeleteProductModel = true
        } else {
            isBatchDeleteProductModel = false
        }
        // Shows how many goods are selected, i.e. the size of goodsMaps.
        binding.selectProductTv.text =
            I18nUtils.getString(R.string.yi_xuan_yisge, goodsMaps.size)
        itemLists.clear()
        funList.forEach {
            // The factory may return null for an id; such ids get no row and add nothing to the
            // request.
            val item = BatchSetFunFactory.getBatchItem(this, it)
            item?.let { item ->
                itemLists.add(item)
            }
        }
        adapter?.addItems(itemLists, true)
        binding.selectProductTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            showSelectProductFragment()
        }
        binding.selectFunTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Opens the function picker preloaded with the current funList; the chosen set is
            // handed to the callback object.
            BatchSettingFragment.newInstance().run {
                isInActivity = false
                selectSet.addAll(funList)
                selectFunCallBack = BatchChangeProductInfoActivityFunSelectionHandler(this@BatchChangeProductInfoActivity)
                show(supportFragmentManager, "select_batch_fun")
            }
        }

        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            submitInfo()
        }
    }

    private fun showSelectProductFragment() {
        SelectSpShopProductWithScreenFragment.newInstance().run {
            // Only the ids are passed as the preselection, each with an empty string value.
            goodsMaps.keys.forEach {
                selectGoodsMap.put(it, "")
            }
            showNow(supportFragmentManager, "select_sp_product")
            selectListener = object : SelectProductOrTypeListener {
                override fun selectedCallback(
                    list: MutableList<Long>,
                    map: MutableMap<Long, String>,
                    isGoodsId: Boolean
                ) {
                    // Clears before copying so goods the user deselected are dropped, not merged
                    // with the old selection.
                    this@BatchChangeProductInfoActivity.goodsMaps.clear()
                    this@BatchChangeProductInfoActivity.goodsMaps.putAll(map)
                    this@BatchChangeProductInfoActivity.binding.selectProductTv.text = I18nUtils.getString(
                        R.string.yi_xuan_yisge,
                        this@BatchChangeProductInfoActivity.goodsMaps.size
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * Stops at the first item whose checkData returns a non-empty message and toasts it; with no
     * items it returns true.
     */
    private fun checkData(): Boolean {
        itemLists.forEach {
            val checkMsg = it.checkData()
            if (!TextUtils.isEmpty(checkMsg)) {
                toast(checkMsg)
                return false
            }
        }
        return true
    }


    private fun selectSyncShop() {
        // The loading dialog is dismissed here before the shop picker opens or on failure; on the
        // empty-shop path the request starts while it is still shown.
        ActivityManager.getInstance().showDialog()
        selectSyncShopIdList = null
        DataManager.getInstance().loadSPShopList(true) {
            // Built once, when the shop list arrives and while selectSyncShopIdList is still null;
            // the AtomicReference lets the picker listener share this same map.
            val params = AtomicReference<MutableMap<String, Any?>?>(getRequestParams())
            if (it.success) {
                // Only the shop list, the first element of the pair, is used; the group list is
                // ignored.
                val sortRez = it.obj as Pair<List<ShopInfoModel>, List<ShopGroupModel>>
                sortRez.first.let { shopList ->
                    if (shopList.isEmpty()) {
                        if (isBatchDeleteProductModel) {
                            deleteGoods()
                        } else {
                            batchSyncUpdateGoodsFiled(params.get()!!)
                        }
                    } else {
                        ActivityManager.getInstance().dismissDialog()
                        SelectProductSyncShopFragment.newInstance().run {
                            hideOnOFF = true
                            setData(shopList)
                            showNow(supportFragmentManager, "select_sync_shop")
                            listener =
                                BatchChangeProductInfoActivitySyncShopSelectedListener(
                                    this@BatchChangeProductInfoActivity,
                                    params
                                )
                        }
                    }
                }
            } else {
                ActivityManager.getInstance().dismissDialog()
                toast(it.msg)
            }
        }
    }

    fun getRequestParams(): MutableMap<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        // Keys of a MutableMap is a live view, so later changes to goodsMaps show through in this
        // entry.
        params["goodsIdList"] = goodsMaps.keys
        val userModelTemp = mUserModel
        // An empty shopId sends 0; otherwise shopId must parse as a Long.
        if (TextUtils.isEmpty(userModelTemp.shopId)) {
            params["senOpeShopId"] = 0
        } else {
            params["senOpeShopId"] = userModelTemp.shopId.toLong()
        }
        itemLists.forEach {
            val funType = it.funType
            val value = it.data
            val funKey = it.paramKey
            // Items with no funType or an empty paramKey contribute nothing, nor do items whose
            // data is null.
            if (funType != null && !TextUtils.isEmpty(funKey)) {
                when (funType) {
                    // product type ids
                    DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_TYPE -> {
                        if (value != null) {
                            val typeParams = BatchTypeParams()
                            typeParams.goodsIdList.addAll(goodsMaps.keys)
                            typeParams.typeIdList.addAll((value as MutableList<Long>))
                            typeParams.syncShopIdList = selectSyncShopIdList
                            params[funKey!!] = typeParams
                        }
                    }
                    DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_SELL_OUT_OR_CANCEL -> {
                        if (value != null) {
                            params[funKey!!] = value

                            // The flag is added only when this is the sole row: a lone sell-out
                            // item sets onlyUpdateState, but with any second item it is left out.
                            if (itemLists.size == 1) {
                                params["onlyUpdateState"] = true
                            }
                        }
                    }
                    // spec info
                    DataConstants.BATCH_TYPE.BATCH_SET_ADD_FEEDING -> {
                        if (value != null) {
                            val shopSpecInfo = ShopSpecInfo()
                            shopSpecInfo.cashierSpecInfoList = (value as MutableList<CashierSpecInfo>)
                            shopSpecInfo.specInfoList = (value as List<GoodsSpecInfoModel>)
                            params[funKey!!] = shopSpecInfo
                        }
                    }

                    DataConstants.BATCH_TYPE.BATCH_SET_SHU_XING -> {
                        if (value != null) {
                            val shopSpecInfo = ShopSpecInfo()
                            shopSpecInfo.cashierSpecInfoList = (value as MutableList<CashierSpecInfo>)
                            shopSpecInfo.specInfoList = (value as List<GoodsSpecInfoModel>)
                            params[funKey!!] = shopSpecInfo
                        }
                    }

                    // sell time
                    DataConstants.BATCH_TYPE.BATCH_SET_SELL_TIME -> {
                        // A String value sends flag "0" with no sellTimeInfo; a
                        // PackageSetInfoModel sends flag "1" plus the model; any other type adds
                        // nothing.
                        if (value != null) {
                            if (value is String?) {
                                params["sellTimeFlag"] = "0"
                            } else if (value is PackageSetInfoModel) {
                                params["sellTimeFlag"] = "1"
                                params["sellTimeInfo"] = value
                            }
                        }
                    }
                    // bar code generation
                    DataConstants.BATCH_TYPE.BATCH_SET_BAR_CODE -> {
                        // Uses fixed keys rather than the item's paramKey, and always requests
                        // creation with "1".
                        if (value != null) {
                            params["batchCreateBarCode"] = "1"
                            params["barCodeNumType"] = value
                        }
                    }
                    else -> {
                        // Any other function passes its data through unchanged under its own
                        // paramKey.
                        if (value != null)
                            params[funKey!!] = value
                    }
                }
            }
        }
        return params
    }

    internal fun batchSyncUpdateGoodsFiled(bodyParams: MutableMap<String, Any?>) {
        // The map is recast to String? keys to match DataManager's signature; the server message
        // is toasted whether or not the call succeeded.
        DataManager.getInstance().batchSyncUpdateGoodsFiled(bodyParams as MutableMap<String?, Any?>) {
            toast(it.msg)
            if (it.success) {
                // After a one-second delay, it broadcasts a goods refresh, closes
                // BatchSettingActivity and finishes this screen.
                binding.root.postDelayed({
                    EventBus.getDefault().post(UpdateGoodsMessage(0, 0))
                    ActivityManager.getInstance().removeActivity(BatchSettingActivity::class.java)
                    finish()
                }, 1000)
            }

        }
    }


    override fun onDestroy() {
        // Removes the "save_stall_info" cache entry each time this activity is destroyed.
        FyStorage.deleteCache("save_stall_info")
        super.onDestroy()
    }

    internal fun deleteGoods() {
        // Both lists come from the same map, so index i of the ids pairs with index i of the
        // values.
        DataManager.getInstance().deleteGoods(
            goodsMaps.keys.toList(),
            goodsMaps.values.toList(),
            selectSyncShopIdList
        ) {
            toast(it.msg)
            if (it.success) {
                binding.root.postDelayed({
                    EventBus.getDefault().post(UpdateGoodsMessage(0, 0))
                    ActivityManager.getInstance().removeActivity(BatchSettingActivity::class.java)
                    finish()
                }, 1000)
            }
        }
    }

    private fun submitInfo() {
        if (!checkData()) {
            return
        }
        // Reads the user from LoginCtrl here, while getRequestParams uses mUserModel.
        val userModelTemp = LoginCtrl.getInstance().userModel
        if (isBatchDeleteProductModel) {
            var dialog = CommomDialog(
                this,
                I18nUtils.getString(R.string.que_ren_shan_chu_shang_pin_j)
            )
            dialog.setPositiveButton(FyRes.getString(R.string.confirm))
            dialog.setNegativeButton(FyRes.getString(R.string.cancel))
            dialog.setListener { dialog, confirm ->
                if (confirm) {
                    // The sync-shop picker is used only when this flag is set and the user has no
                    // shopId; otherwise deletion uses whatever selectSyncShopIdList currently
                    // holds.
                    val haveKeyModel = userModelTemp.is31WhiteMchntFlag
                    if (haveKeyModel && TextUtils.isEmpty(userModelTemp.shopId)) {
                        selectSyncShop()
                    } else {
                        deleteGoods()
                    }
                }
                // Dismisses the dialog on both confirm and cancel.
                dialog.dismiss()
            }
            dialog.show()
        } else {
            // With no shopId, target shops are chosen first. A single shop syncs to its own
            // shopId, and other users send no syncShopIdList.
            if (TextUtils.isEmpty(userModelTemp?.shopId)) {
                selectSyncShop()
            } else {
                if (userModelTemp.isSingleShop) {
                    var params = getRequestParams()
                    params["syncShopIdList"] = mutableListOf(userModelTemp?.shopId)
                    batchSyncUpdateGoodsFiled(params)
                } else {
                    batchSyncUpdateGoodsFiled(getRequestParams())
                }
            }
        }
    }

    /**
     * Requires a product type row to exist; without one, !! throws. The typeName string "null"
     * clears the selection, giving an empty name and a null id.
     */
    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        if (message is GoodsTypeSelectMessage) {
            itemLists.firstOrNull {
                it.funType == DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_TYPE
            }!!.run {
                (expandView as SelectProductTypeView<*>).setSelect(if (message.typeName!="null") message.typeName else "", if (message.typeName!="null") message.typeId else null)
            }
        }
    }
}
