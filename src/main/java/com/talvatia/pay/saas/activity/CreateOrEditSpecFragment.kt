/*
 * Shows a full-screen dialog for creating, editing or only viewing a spec template: a named big
 * category plus an ordered list of small specs, each of which can carry bound goods. The launch
 * arguments pick the mode, initViews wires the buttons, and loadSpecDetail fetches an existing
 * template whose result setData copies into detailSpecList and the screen. Child dialogs for
 * editing, sorting and binding goods are given the same item objects held in detailSpecList, so
 * their changes appear once the adapter is refreshed. complete validates that list, turns it into
 * SpecTempParams and saves it through DataManager; the server's reply then replaces local state,
 * and onDismiss hands the final mSpecModel to listener.
 */
package com.talvatia.pay.saas.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.customkeyboard.BubblePopupWindow
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.SmallSpecAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentCreateEditSpecBinding
import com.talvatia.pay.saas.fragment.BatchUnbindSmallSpecBindProductFragment
import com.talvatia.pay.saas.fragment.EditSmallSpecFragment
import com.talvatia.pay.saas.fragment.SmallSpecSortFragment
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.fragment.product.SpecBindProductFragment
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.ShopSpecItemModel.SpecBindProduct
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.SpecTempParams
import com.talvatia.pay.saas.model.SpecTempParams.DetailTempParams
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import com.talvatia.pay.saas.constants.MenuId

/**
 * Lifecycle order: onCreateView reads the arguments and inflates, onViewCreated runs initViews,
 * and onStart sizes the window. All screen state lives in the fields below and is rebuilt by
 * setData.
 */
class CreateOrEditSpecFragment : AppCompatDialogFragment() {
    lateinit var binding: FragmentCreateEditSpecBinding
    /**
     * Id of the template being edited. It is null in create mode and replaced by the server's id
     * after a successful save, so later saves edit instead of creating again.
     */
    var specTempId: Long? = null
    var adapter: SmallSpecAdapter? = null
    /**
     * Working list of small specs. The adapter is built over this same list object, so a change
     * here followed by notifyDataSetChanged is what the screen shows.
     */
    var detailSpecList: MutableList<ShopSpecItemModel> = mutableListOf()
    /**
     * Template last loaded or returned by a save. It stays null until one of those succeeds and is
     * passed to listener on dismiss.
     */
    var mSpecModel: ShopSpecModel? = null
    /**
     * Edit mode unless onCreateView finds no '_index' argument; complete switches it to true after
     * a successful create.
     */
    var isEdit = true
    /**
     * Read-only mode taken from the arguments; setData hides the saving and editing controls when
     * it is set.
     */
    var onlyShow = false
    /**
     * Current user, obtained lazily from the provider on first access. It supplies the shop id,
     * the feeding label choice and the merchant flag checked in gotoBindProducts.
     */
    val mUserModel: UserModel? by lazy(CreateOrEditSpecFragmentUserModelProvider)
    /**
     * Chooses the wording of typeName and the specType sent on save: "02" when true, "00" when
     * false.
     */
    var isFeeding = true

    /**
     * Id value sent for records that do not exist yet, both for the template and for newly added
     * small specs. loadSpecDetail treats this value as having nothing to load.
     */
    var NEW_CREATE: Long = 0
    /**
     * Localized kind name inserted into the titles and the delete confirmation text.
     */
    var typeName =""

    override fun onStart() {
        super.onStart()
        // Runs once the dialog exists, so the window can be made transparent and stretched to the
        // full screen here.
        val window: Window? = dialog?.window
        //去掉背景
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 设置宽高
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // A null or empty '_index' means create mode; any other value must parse as a Long, or
        // toLong throws.
        val indexStr = arguments?.getString("_index")
        onlyShow = arguments?.getBoolean(INTENT_ONLY_SHOW, false) == true

        if (TextUtils.isEmpty(indexStr)) {
            isEdit = false
        } else {
            isEdit = true
            specTempId = indexStr?.toLong()
        }
        // When isFeeding is true, the user's showAddFeeding setting chooses between the feeding
        // and make-way labels; otherwise the attribute label is used.
        if (isFeeding) {
            val showAddFeeding = mUserModel?.showAddFeeding() == true
            typeName = FyRes.getString(if (showAddFeeding) R.string.product_add_feeding else R.string.product_add_make_way)
        } else {
            typeName = FyRes.getString(R.string.addproduct_attri)
        }

        // 获取根视图
        var root = dialog?.window?.findViewById<ViewGroup>(android.R.id.content)
        // The dialog's content view gives the inflated layout proper parent layout params, and the
        // container is used if the window has none yet. attachToRoot is false because the fragment
        // returns the view itself.
        if (root == null)
            root = container
        val rootView = inflater.inflate(R.layout.fragment_create_edit_spec, root, false)
        rootView.setPadding(0, 0, 0, 0)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentCreateEditSpecBinding.bind(rootView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        RecyclerViewUitl.setVertcal(binding.smallSpecRw)
        // Without a shop id the association button is made invisible but keeps its space in the
        // layout.
        if (TextUtils.isEmpty(mUserModel?.getShopId()))
            binding.associatedBtn.visibility = View.INVISIBLE

        // The adapter is null when the fragment has no context. Every later use goes through ?.,
        // so a missing adapter only skips refreshes.
        adapter = context?.let { SmallSpecAdapter(it, detailSpecList, R.layout.item_small_spec_new) }
        adapter?.mListener = object : SmallSpecAdapter.ActionListener {
            override fun itemClick(pm: ShopSpecItemModel, position: Int) {
                // The reference is filled before the listener is built, so the listener can reach
                // the edit dialog it belongs to, together with the tapped item and its position.
                // pm is the same object held in detailSpecList.
                val fragRef = AtomicReference<EditSmallSpecFragment?>()
                val frag= EditSmallSpecFragment.newInstance()
                frag.mShopSpecItemModel = pm
                frag.isEdit = true
                frag.bigSpecName = binding.bigSpecNameEt.text.toString()
                fragRef.set(frag)
                frag.listener = CreateOrEditSpecFragmentEditSpecListener(this@CreateOrEditSpecFragment, pm, position, fragRef)
                frag.showNow(childFragmentManager,"small_spec_edit")
            }
        }

        binding.addSpecBtn.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }

            KeyboardUtils.hideInput(binding.bigSpecNameEt, activity)
            val newCreatFragment  = EditSmallSpecFragment.newInstance()
            newCreatFragment.isEdit = false
            // A new small spec starts with price 0, no related goods, sell state "01" and the
            // NEW_CREATE id.
            val smallSpec = ShopSpecItemModel()
            smallSpec.setPrice(0)
            // 新创建时，值为0
            smallSpec.setDetailTempId(NEW_CREATE)
            smallSpec.setRelateGoodsCount(0)
            smallSpec.setSellState("01")
            // The sort number continues from the last item: with an empty list it is 0, and if the
            // last item has detailSn 4 the new one gets 5. This relies on the list being in
            // ascending detailSn order, which is how setData leaves it.
            if (detailSpecList.isEmpty()) {
                smallSpec.setDetailSn(0)
            } else {
                smallSpec.setDetailSn(detailSpecList.last().getDetailSn() + 1)
            }
            newCreatFragment.mShopSpecItemModel = smallSpec
            newCreatFragment.bigSpecName = binding.bigSpecNameEt.text.toString()
            // The item is not added to detailSpecList here; instead, this fragment is handed to
            // the listener.
            newCreatFragment.listener = CreateOrEditSpecFragmentNewSpecListener(this)
            newCreatFragment.showNow(childFragmentManager, "creat_small_spec")
        }
        binding.deleteIv.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // The confirmation text embeds typeName, so it names the same kind as the title.
            val dialog = CommomDialog(context, I18nUtils.getString(R.string.que_ren_shan_chu_yisda_lei_j,typeName))
            dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                .setPositiveButton(I18nUtils.getString(R.string.que_ding))
                .setListener { _, isPositiveBtn ->
                    if (isPositiveBtn) {
                        // With no loaded template nothing is sent. On success this whole dialog
                        // closes, which also fires onDismiss, and the server message is shown
                        // whether or not the delete worked.
                        mSpecModel?.let {
                            DataManager.getInstance().deleteSpecTemp(it.getSpecTempId(), it.getSpecName(), it.getSpecType()) { status ->
                                if (status.success) {
                                    dismiss()
                                }
                                AppInfoUtils.toast(status.msg)
                            }
                        }
                    }
                    // The confirmation dialog is closed after either button; an exception while
                    // dismissing it is only printed, not rethrown.
                    try{
                        dialog.dismiss()
                    }catch (e:java.lang.Exception){
                        e.printStackTrace()
                    }


                }
            dialog.show()
        }
        binding.smallSpecRw.setAdapter(adapter)
        binding.titleBaseView.setLeftClickListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setLeftClickListener
            }

            // In edit mode the screen refuses to close while no small specs are left; in create
            // mode it closes directly.
            if (isEdit) {
                if (detailSpecList.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zhi_shao_tian_jia_yi_ge_xiao_lei_i))
                    return@setLeftClickListener
                }
            }
            dismiss()
        }
        binding.sortBtn.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // Each item's current detailSn is copied into tmSortSn first. The same item objects,
            // not copies, are then handed to the sort dialog, whose result comes back through the
            // handler that is given this fragment.
            if (detailSpecList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_pai_xu_de_xiao_lei_dqing_tian_jia_i))
                return@setOnClickListener
            }
            val smallSpecSort = SmallSpecSortFragment.newStance()
            smallSpecSort.mList.clear()
            detailSpecList.forEach { smallSpec ->
                smallSpec.tmSortSn = smallSpec.getDetailSn()
                smallSpecSort.mList.add(smallSpec)
            }
            smallSpecSort.callBack = CreateOrEditSpecFragmentSpecSortHandler(this)
            smallSpecSort.showNow(childFragmentManager, "small_spec_sort")
        }
        binding.associatedBtn.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // Binding goods needs the product edit permission. This check runs before the keyboard
            // is hidden or the list is looked at.
            if (!AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_EDIT_ID)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_shang_pin_bian_ji_quan_xian_fbu_neng_guan_lian_shang_pin))
                return@setOnClickListener
            }
            KeyboardUtils.hideInput(binding.bigSpecNameEt, activity)

            if (detailSpecList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_tian_jia_xiao_lei_i))
                return@setOnClickListener
            }
            // A bubble popup anchored to the association button offers bind and unbind; each
            // choice starts gotoBindProducts and then closes the popup.
            val popupWindow = BubblePopupWindow(context)
            val popupView = LayoutInflater.from(context).inflate(R.layout.layout_bind_or_unbind_product, null)
            popupView.findViewById<TextView>(R.id.bindProductBtn).setOnClickListener {
                if(ClickUtils.isFastDoubleClick()){
                    return@setOnClickListener
                }
                gotoBindProducts(true)
                popupWindow.dismiss()
            }
            popupView.findViewById<TextView>(R.id.unBindProductBtn).setOnClickListener {
                if(ClickUtils.isFastDoubleClick()){
                    return@setOnClickListener
                }
                gotoBindProducts(false)
                popupWindow.dismiss()
            }
            popupWindow.setWhiteBg(true)
            popupWindow.setBubbleOffset(20)
            popupWindow.setBubbleView(popupView)
            popupWindow.show(binding.associatedBtn)

        }
        binding.completeBtn.setOnClickListener {

            if(ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }

            // Editing first asks which settings to sync to goods. Creating saves at once with
            // empty sync flags, which complete only sends in edit mode.
            if (isEdit) {
                beforeComplete()
            } else {
                complete(true, "", "", CreateOrEditSpecFragmentCreateCompleteNoOp)
            }
        }
        // setData(null) sets up the mode-dependent UI before any data exists; loadSpecDetail then
        // fills the screen when an id is present.
        setData(null)
        loadSpecDetail()
    }

    /**
     * Lets the user choose whether the save should also sync price (value 1) and sell state (value
     * 2) to bound goods, then calls complete with finish set.
     */
    private fun beforeComplete() {
        val select = SelectFragment.newInstance(true, I18nUtils.getString(R.string.xuan_ze_xu_yao_tong_bu_de_pei_zhi))
        select.setData(
            mutableListOf(
                KeyValueModel(I18nUtils.getString(R.string.jia_jia), 1),
                KeyValueModel(I18nUtils.getString(R.string.shang_xia_jia), 2)
            ),
            mutableListOf(KeyValueModel(I18nUtils.getString(R.string.shang_xia_jia), 2))
        )
        select.listener = object : SelectFragment.OnComfirmListener {
            override fun callback(models: List<Any>) {
                // Each chosen value flips its flag from "0" to "1": picking both gives "1"/"1",
                // picking none leaves "0"/"0", and any value other than 1 or 2 is ignored.
                val filterSync = models as MutableList<KeyValueModel>
                var syncGoodsSpecPrice = "0"// 同步价格
                var syncGoodsSellState = "0"// 同步上下架
                if (filterSync.isNotEmpty()) {
                    filterSync
                        .forEach { keyValueModel ->
                            if (keyValueModel.value == 1) {
                                // 同步价格
                                syncGoodsSpecPrice = "1"
                            }
                            if (keyValueModel.value == 2) {
                                // 同步上下架
                                syncGoodsSellState = "1"
                            }
                        }
                }
                complete(true, syncGoodsSpecPrice, syncGoodsSellState, CreateOrEditSpecFragmentEditCompleteNoOp)

            }
        }
        select.showNow(childFragmentManager, "select_sync")
    }

    /**
     * Removes the item at index when the model is non-null and the index is below the list size.
     * The adapter is refreshed even when nothing was removed, and a null model changes nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
     fun removeDetailTemp(smallSpec: ShopSpecItemModel?,index:Int) {
        smallSpec?.let {
            if (index<detailSpecList.size)
                detailSpecList.removeAt(index)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * When back is pressed in edit mode with no small specs, this shows a warning and returns
     * false. Any other key or state returns true, and the caller decides what those values mean.
     */
    fun onKeyDown(pCode: Int, pEvent: KeyEvent?): Boolean {
        if (pCode == KeyEvent.KEYCODE_BACK) {
            if (detailSpecList.isEmpty()&&isEdit) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zhi_shao_tian_jia_yi_ge_xiao_lei_i))
                return false
            }
        }
        return true
    }
    /**
     * Starts binding or unbinding goods for all small specs at once. Nothing happens before a
     * template is loaded or while the list is empty. When is31WhiteMchntFlag is set, binding goes
     * straight to product selection with channels "01" and "00", and unbinding goes straight to
     * the batch unbind dialog. Otherwise SpecBindProductFragment is shown first, and its callbacks
     * supply the goods id and the channels.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun gotoBindProducts(canBindGoods: Boolean, callback: () -> Unit = CreateOrEditSpecFragmentBindProductsNoOp) {
        if (mSpecModel == null || detailSpecList.isEmpty())
            return
        if (mUserModel?.is31WhiteMchntFlag() == true) {
            if (canBindGoods) {
                goToSelectProduct(-100, arrayListOf("01", "00"))
            } else {
                //解绑所有商品
                val totalGoods = mutableSetOf<SpecBindProduct>()
                // Goods bound to several small specs are collected into a set, so equal products
                // appear only once in the unbind list.
                detailSpecList.forEach {
                    totalGoods.addAll(it.getSpecGoodsInfoList())
                }

                val unBindProducts = BatchUnbindSmallSpecBindProductFragment.newStance()
                unBindProducts.mList.clear()
                unBindProducts.mList.addAll(totalGoods.toMutableList())
                // Each chosen product is removed from every small spec, and each item's channels
                // are reset to "01" and "00" before the list is refreshed.
                unBindProducts.callBack = {
                    it.forEach { specBindProduct ->
                        detailSpecList.forEach {
                            it.tmChannels.clear()
                            it.tmChannels.add("01")
                            it.tmChannels.add("00")
                            it.getSpecGoodsInfoList().remove(specBindProduct)
                        }
                    }
                    adapter?.notifyDataSetChanged()
                }
                unBindProducts.showNow(childFragmentManager,"batch_unbind_fragment")
            }
        } else {
            val detailTempIdSet = mutableSetOf<Any>()
            val detailDescBuilder = StringBuilder()
            // Descriptions are joined with commas and nulls are skipped. For example, items
            // described "Small" and "Large" give "Small,Large", which is passed to the bind
            // dialog.
            detailSpecList.forEach {
                detailTempIdSet.add(it.getDetailTempId())
                val detailDesc = it.getDetailDesc()
                detailDesc?.let {
                    if (!TextUtils.isEmpty(detailDescBuilder)) {
                        detailDescBuilder.append(",")
                    }
                    detailDescBuilder.append(detailDesc)
                }
            }
            val frag = SpecBindProductFragment.newInstance(detailDescBuilder.toString())
            frag.isBindGoods = canBindGoods
            frag.showNow(childFragmentManager, "spec_bind")
            // The callback is attached right after showNow. Binding leads to the same product
            // selection used above, with the id and channels chosen in that dialog.
            frag.actionCallback = object : SpecBindProductFragment.ActionCallBack {
                override fun bindGoods(bindGoodsId: Long, channcelTypes: ArrayList<String>) {
                    goToSelectProduct(bindGoodsId, channcelTypes)
                }

                override fun unBindGoods(channcelTypes: ArrayList<String>) {
                    //解绑所有商品
                    val totalGoods = mutableSetOf<SpecBindProduct>()
                    detailSpecList.forEach {
                        totalGoods.addAll(it.getSpecGoodsInfoList())
                    }
                    val unBindProducts = BatchUnbindSmallSpecBindProductFragment.newStance()
                    unBindProducts.mList.clear()
                    unBindProducts.mList.addAll(totalGoods.toMutableList())
                    // Unbinding on this path is finished by a handler that is given this fragment
                    // and the chosen channel types.
                    unBindProducts.callBack = CreateOrEditSpecFragmentUnbindGoodsHandler(this@CreateOrEditSpecFragment, channcelTypes)
                    unBindProducts.showNow(childFragmentManager,"batch_unbind_fragment")
                }


            }
        }

    }
    /**
     * Opens product selection and, when it reports a map of goods id to goods name, adds the goods
     * to every small spec. Each item's channels are replaced by channcelTypes, and a goods entry
     * is added only where isCanAddBindProduct allows it. isNewAdd is true when the id was not in
     * bindGoodsIdSet, which setData fills. relateGoodsCount then equals the new list size.
     * Example: an item loaded with goods 7 that receives goods 7 and 9 marks 7 as not new and 9 as
     * new.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun goToSelectProduct(bindGoodsId: Long, channcelTypes: ArrayList<String>) {
        val bindProduct = SelectShopProductFragment.newInstance(bindGoodsId, channcelTypes)
        bindProduct.showNow(childFragmentManager,"hahahahh")
        bindProduct.selectCallBack = {
            detailSpecList.forEach { smallSpec ->
                smallSpec.tmChannels.clear()
                smallSpec.tmChannels.addAll(channcelTypes)
                it.entries.forEach { map ->
                    if (smallSpec.isCanAddBindProduct(map.key)) {
                        val specBindProduct = SpecBindProduct().apply {
                            goodsId = map.key
                            isNewAdd = !smallSpec.bindGoodsIdSet.contains(map.key)
                            goodsName = map.value
                        }
                        smallSpec.getSpecGoodsInfoList().add(specBindProduct)
                    }
                }
                smallSpec.setRelateGoodsCount(smallSpec.getSpecGoodsInfoList().size.toLong())
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Validates, builds and saves the whole template. finsh closes the dialog after success, and
     * the sync flags are only sent in edit mode. callback runs after a successful save, and
     * isSuccessToast controls whether the success message is shown. The loading dialog is hidden
     * before each early return and in the server callback.
     */
    fun complete(
        finsh: Boolean,
        syncGoodsSpecPrice: String,
        syncGoodsSellState: String,
        callback: () -> Unit,
        isSuccessToast: Boolean = true
    ) {
        if (!checkData()) {
            ActivityManager.getInstance().dismissDialog()
            return
        }
        ActivityManager.getInstance().showDialog()

        val smallSpecParam = SpecTempParams()
        val specName = binding.bigSpecNameEt.text.toString()

        // A new template is sent with NEW_CREATE, while an edit keeps the loaded sort number and
        // the sync flags. In edit mode mSpecModel must already be loaded, because the !! throws a
        // NullPointerException when it is null.
        smallSpecParam.specTempId = if (isEdit) specTempId else NEW_CREATE
        smallSpecParam.specName = specName
        if (isEdit) {
            smallSpecParam.specSn = mSpecModel?.getSort()!!
            smallSpecParam.syncGoodsSpecPrice = syncGoodsSpecPrice
            smallSpecParam.syncGoodsSellState = syncGoodsSellState
        }
        if (isFeeding) {
            smallSpecParam.specType = "02"
        } else {
            smallSpecParam.specType = "00"
        }
        // 检查小类列表数据
        val specNameSet = mutableSetOf<String>()
        // Every item must pass checkDataForCreate and have a distinct description. For two items
        // both named "Large", the second add to the set returns false. Since forEach is inline,
        // the return leaves complete itself and nothing is sent. Items with a null description
        // skip the duplicate check.
        detailSpecList.forEach { smallSpecParm ->
            // 校验数据
            if (smallSpecParm.checkDataForCreate()) {
                //判断小类名称是否重复
                smallSpecParm.getDetailDesc()?.let {
                    if (!specNameSet.add(it)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_lei_ming_cheng_bu_neng_zhong_fu_iii))
                        ActivityManager.getInstance().dismissDialog()
                        return
                    }
                }
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_xiao_lei_xin_xi_bu_wan_zheng_dqing_jian_cha_i))
                ActivityManager.getInstance().dismissDialog()
                return
            }

            val detailTempParams = DetailTempParams()
            val bindProductList = smallSpecParm.getSpecGoodsInfoList()
            bindProductList.forEach { bind ->
                detailTempParams.bindGoodsIdList.add(bind.goodsId)
            }
            detailTempParams.detailTempId = smallSpecParm.getDetailTempId()
            // Channels are sent only when the item has some; otherwise the DetailTempParams
            // default is kept.
            if (smallSpecParm.tmChannels.isNotEmpty()) {
                detailTempParams.channelTypeList = smallSpecParm.tmChannels
            }
            detailTempParams.detailDesc = smallSpecParm.getDetailDesc()
            detailTempParams.detailPic = smallSpecParm.getDetailPic()
            detailTempParams.detailSn = smallSpecParm.getDetailSn()
            detailTempParams.price = smallSpecParm.getPrice()
            detailTempParams.sellState = smallSpecParm.getSellState()
            // Every detail is sent with refreshState "1".
            detailTempParams.refreshState = "1"
            smallSpecParam.detailTempList.add(detailTempParams)
        }
        // On success the server's template replaces local state. isEdit is set before setData so
        // the screen switches to edit titles and buttons, and setData rebuilds detailSpecList from
        // the reply. specTempId is taken from the reply, so the next save edits this template. On
        // failure local state is left untouched and the message is shown.
        DataManager.getInstance().addOrEditSpecTemp(isEdit, smallSpecParam) { status ->
            ActivityManager.getInstance().dismissDialog()
            if (status.success) {
                mSpecModel = status.obj as ShopSpecModel?
                isEdit = true
                setData(mSpecModel)
                specTempId = mSpecModel?.getSpecTempId()
                if (isSuccessToast) {
                    AppInfoUtils.toast(status.msg)
                }
                callback()
                if (finsh) {
                    dismiss()
                }
            } else {
                AppInfoUtils.toast(status.msg)
            }
        }
    }

    /**
     * Receives mSpecModel whenever the dialog is dismissed, so it gets null if nothing was loaded
     * or saved.
     */
    var listener: ActiontListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.callBack(mSpecModel)
    }

    /**
     * Requires at least one small spec and a non-empty big spec name, with the list checked first.
     * For an empty name, the field's hint is shown as the message.
     */
    fun checkData(): Boolean {
        val specName = binding.bigSpecNameEt.text.toString()
        if (detailSpecList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zhi_shao_tian_jia_yi_ge_xiao_lei_i))
            return false
        } else if (TextUtils.isEmpty(specName)) {
            AppInfoUtils.toast(binding.bigSpecNameEt.hint.toString())
            return false
        }
        return true
    }

    /**
     * Copies a template into the screen, then sets visibility and titles for the current mode. A
     * null model leaves detailSpecList and the name field as they are and only updates the mode
     * UI, which is how initViews prepares the first screen.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setData(model: ShopSpecModel?) {
        mSpecModel = model
        mSpecModel?.let { model ->
            binding.bigSpecNameEt.setText(model.getSpecName())
            detailSpecList.clear()
            // bindGoodsIdSet records which goods each item had when loaded; goToSelectProduct uses
            // it to mark additions as new.
            model.getDetailList()?.forEach { t ->
                t.specGoodsInfoList.forEach { p ->
                    t.bindGoodsIdSet.add(p.goodsId)
                }
            }
            // Items are sorted in place in the model's own list by ascending detailSn, so 3, 1, 2
            // becomes 1, 2, 3. The same objects are then shared with detailSpecList.
            model.getDetailList().sortWith { a, b -> a.getDetailSn().toInt() - b.getDetailSn().toInt() }
            detailSpecList.addAll(model.getDetailList())
            adapter?.notifyDataSetChanged()
        }
        // Read-only mode hides the save, add and association controls and disables the name field;
        // the delete icon is not changed here.
        if (onlyShow) {
            binding.completeBtn.visibility = View.GONE
            binding.bigSpecNameEt.isEnabled = false
            binding.addSpecBtn.visibility = View.INVISIBLE
            binding.associatedBtn.visibility = View.INVISIBLE
            binding.titleBaseView.setTitle(I18nUtils.getString(R.string.yisxiang_qing,typeName))
        } else {
            // Edit and create modes differ in delete icon visibility, button style, button text
            // and title.
            if (isEdit) {
                binding.deleteIv.visibility = View.VISIBLE
                binding.completeBtn.setBackgroundResource(R.drawable.bg_green_round_btn)
                binding.completeBtn.text = I18nUtils.getString(R.string.done)
                binding.titleBaseView.setTitle(I18nUtils.getString(R.string.bian_ji_yis,typeName))
            } else {
                binding.deleteIv.visibility = View.INVISIBLE
                binding.completeBtn.setBackgroundResource(R.drawable.orange_btn_radius10)
                binding.titleBaseView.setTitle(I18nUtils.getString(R.string.xin_zeng_yis,typeName))
                binding.completeBtn.text = I18nUtils.getString(R.string.wan_cheng_chuang_jian)
            }
        }
    }

    /**
     * Fetches the template with its small specs when an id is set, and returns at once for null or
     * 0 (NEW_CREATE). callback runs only after a successful load.
     */
    private fun loadSpecDetail(callback: () -> Unit = CreateOrEditSpecFragmentLoadSpecDetailNoOp) {
        if (specTempId == null || specTempId == 0L)
            return
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().querySpecTempWhitDetail(specTempId) { status ->
            ActivityManager.getInstance().dismissDialog()
            if (status.success) {
                mSpecModel = status.obj as ShopSpecModel?
                setData(mSpecModel)
                callback()
            } else {
                AppInfoUtils.toast(status.msg)
            }
        }
    }

    override fun onDestroy() {
        // Hides the keyboard opened for the name field while the fragment is being destroyed,
        // before super.onDestroy runs.
        KeyboardUtils.hideInput(binding.bigSpecNameEt, activity)
        super.onDestroy()
    }

    /**
     * Notified from onDismiss with the template as it stood when the dialog closed.
     */
    interface ActiontListener {

        fun callBack(model: ShopSpecModel?)
    }

    companion object {
        const val INTENT_ONLY_SHOW = "onlyShow"
        const val INTENT_SIMPLE = "simple"

        /**
         * specTempId 为空时新增 否则为编辑
         */

        fun newInstance(specTempId: String?,onlyShow: Boolean = false,simleShow: Boolean = false): CreateOrEditSpecFragment {
            val fragment = CreateOrEditSpecFragment()
            val bundle  = Bundle()
            // A null or empty specTempId opens create mode. Any other value must be a number
            // string, since onCreateView parses it with toLong.
            bundle.putString("_index",specTempId)
            bundle.putBoolean(INTENT_ONLY_SHOW,onlyShow)
            bundle.putBoolean(INTENT_SIMPLE,simleShow)
            fragment.arguments = bundle
            return fragment
        }
        /**
         * Shows a new instance on the activity's support fragment manager under the tag
         * "create_edit_spec".
         */
        fun toThere(activity: AppCompatActivity,specTempId: String?,onlyShow: Boolean = false,simleShow: Boolean = false) {
            newInstance(specTempId, onlyShow, simleShow).show(activity.supportFragmentManager, "create_edit_spec")
        }
    }
}
