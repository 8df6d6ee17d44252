/*
 * A selection dialog that shows product categories, a paged product list and a search list, and
 * keeps the user's picks in maps that subclasses read. Subclasses supply category and product
 * loading, search, and confirmation. onViewCreated calls initViews, which wires every view, hands
 * the same selection maps to both list adapters, and ends by calling loadGoodsType. Typing in the
 * search box is debounced through handler messages that end in queryGoods. A scanned code arrives
 * through observer after the camera permission flow, and the back key and the title's left button
 * both go through back().
 */
package com.talvatia.pay.saas.activity.product

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.adapter.WebProductAdapter
import com.talvatia.pay.saas.databinding.ActivitySelectWebProductsBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.nfc.NfcPayDeviceManager
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView
import com.talvatia.pay.ui.tab.top.FyTabTopInfo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import pub.devrel.easypermissions.EasyPermissions

/**
 * 增值功能，微商城商品选择弹框
 */
abstract class BaseSelectProductsFragment : AppCompatDialogFragment(), DialogInterface.OnKeyListener,
    EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: ActivitySelectWebProductsBinding
    /**
     * Taken from binding.searchLy in onCreateView; every search box and delete icon access goes
     * through this reference.
     */
    lateinit var searchBinding: IncludeSearchProductLayoutBinding
    /**
     * Read only by initViews, so a listener set after the views are created never reaches the
     * title bar.
     */
    fun getOnTitleRightClick(): View.OnClickListener? {
        return onTitleRightClick
    }

    /**
     * Store the listener before the views are created; initViews attaches it only when
     * titleRightText is non-empty.
     */
    fun setOnTitleRightClick(onTitleRightClick: View.OnClickListener?) {
        this.onTitleRightClick = onTitleRightClick
    }

    /**
     * 查找条码的msg
     */
    val MEG_QUERY_GOODS = 100

    /**
     * 确认按钮文字
     */
    open var btnTxt: String? = I18nUtils.getString(R.string.que_ding)
    /**
     * Read only in initViews; a non-empty value makes the right title view visible and sets its
     * text.
     */
    fun getTitleRightText(): String? {
        return titleRightText
    }

    /**
     * Set this before the views are created, because initViews reads it only once.
     */
    fun setTitleRightText(titleRightText: String?) {
        this.titleRightText = titleRightText
    }

    /**
     * Read only in initViews; hintTv is shown only when this is non-empty.
     */
    fun getHintText(): String? {
        return hintText
    }

    /**
     * Like the title text, a value set after initViews has no effect on the screen.
     */
    fun setHintText(hintText: String?) {
        this.hintText = hintText
    }

    // 是否 是 添加喂养 选择商品
    var isAddFeeding = false
    /**
     * initViews builds typeAdapter on this list.
     */
    var typeList: MutableList<ProductTypeModel> = ArrayList<ProductTypeModel>()
    /**
     * Backs goodsAdapter; the group select-all button adds or removes exactly the items in this
     * list.
     */
    var goodsList: MutableList<ProductModel> = ArrayList<ProductModel>()
    /**
     * Null until initViews creates it, which is why the callers use safe calls.
     */
    var goodsAdapter: WebProductAdapter? = null
    /**
     * Backs searchGoodsAdapter; it is cleared when the search box loses focus or the delete icon
     * is tapped.
     */
    var searchGoodsList: MutableList<ProductModel> = ArrayList<ProductModel>()
    /**
     * Created in initViews alongside goodsAdapter and given the same selection maps.
     */
    var searchGoodsAdapter: WebProductAdapter? = null
    /**
     * Built in initViews; a category row tap calls notifyDataSetChanged on it so the highlight
     * moves.
     */
    var typeAdapter: QuickAdapter<ProductTypeModel>? = null
    /**
     * Set by a category row tap; rows are highlighted by comparing typeId, and the sub-tab handler
     * searches its subTypeList.
     */
    var selectTypeModel: ProductTypeModel? = null
    /**
     * Copied into both adapters in initViews, so it must be set first; it also decides whether
     * select-all records spec lists.
     */
    var isNeedSelectSpec = false
    /**
     * Read only in initViews, to show the scan icon and attach its click handler.
     */
    var isNeedScanSearch = false // 是否需要扫码搜索
    var scanSearchAutoSelect = false // 搜索 自动选中
    /**
     * Null means no sub-tab is chosen; the tab listener sets it or clears it.
     */
    var selectSubTypeModel: ProductTypeModel? = null
    private var titleRightText: String? = null
    /**
     * back() uses this to choose between finishing the host activity and dismissing the dialog.
     */
    open var inActivity = false // 是否需要独立Activity
    private var hintText: String? = null
    private var onTitleRightClick: View.OnClickListener? = null

    /**
     * On every start, makes the dialog window fill the screen with a transparent background and
     * centre gravity.
     */
    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                /*设置windows背景*/
                window.setBackgroundDrawable(ColorDrawable(0))
                /*设置dialog大小*/
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // With MATCH_PARENT in both dimensions, the centre gravity has no visible effect.
                window.setGravity(Gravity.CENTER)
            }
        }
    }

    /**
     * Inflates the layout, clears the root and decor paddings, and attaches the sub-category tab
     * listener.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivitySelectWebProductsBinding.inflate(layoutInflater)
        val dialog = getDialog()
        val window = dialog?.window
        binding.getRoot().setPadding(0, 0, 0, 0)
        window?.getDecorView()?.setPadding(0, 0, 0, 0)

        searchBinding = binding.searchLy
        searchBinding.searchEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_shang_pin_ming_cheng_gshou_zi_mu))
        binding.expandViewPS.setListener(object : FyExpandTopTabView.OnTabSelectListener {
            override fun tabSelect(indo: FyTabTopInfo<*>) {
                // The cast works because each tab's obj is set to a sub type's typeId (a Long)
                // when the tabs are built in the category click handler.
                val id = indo.obj as Long
                // Tapping a tab whose id equals the parent category clears the sub-selection and
                // returns without reloading.
                if (selectTypeModel != null && id == selectTypeModel!!.typeId) {
                    selectSubTypeModel = null
                    return
                }
                // Yields null when no sub type has this id; loadGoodsData then runs with no
                // sub-selection.
                selectSubTypeModel = selectTypeModel!!.subTypeList.firstOrNull {
                    it.typeId == id
                }
                loadGoodsData(false)
            }

            // Cancelling the tab clears the sub-selection and reloads the list for the whole
            // category.
            override fun cancelSelect() {
                selectSubTypeModel = null
                loadGoodsData(false)
            }
        })
        return binding.getRoot()
    }


    /**
     * Only its size is read here: when select-all makes selectGoodsMap the same size, the overall
     * checkbox is checked.
     */
    var allGoodsList: MutableSet<ProductModel> = LinkedHashSet<ProductModel>()

    /**
     * Tab entries for the chosen category's sub types, rebuilt on each category tap in the retail
     * app.
     */
    private val subTypeList: MutableList<FyTabTopInfo<*>> = ArrayList<FyTabTopInfo<*>>()

    /**
     * 商品 点击选中
     */
    open val type_all_select = I18nUtils.getString(R.string.ben_zu_quan_xuan)

    /**
     * 商品 取消全选
     */
    open val no_type_all_select = I18nUtils.getString(R.string.cancel)
    /**
     * Runs initViews, then wires the group select-all toggle, which adds or removes every item in
     * goodsList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        /**
         * 点击全选 ，更新选中商品数量，数据集合，标题状态
         */
        binding.typeAllSelectTv.setOnClickListener(View.OnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            if (isDetached) return@OnClickListener
            // The button's current label doubles as its state: the select label means add all, and
            // any other label means remove.
            if (type_all_select == binding.typeAllSelectTv.text.toString()) {
                for (item in goodsList) {
                    selectGoodsMap[item.goodsId] = item.goodsName
                    selectGoodsInfoMap[item.goodsId] = item
                    // For a parent product that needs specs, the whole spec list (or an empty list
                    // when null) is stored as its chosen specs.
                    if (item.isParentProduct && isNeedSelectSpec && item is SpProductModel) {
                        val spGoods = item
                        val specGoodsInfoVOList =
                            if (spGoods.specGoodsInfoVOList == null) ArrayList<SpecGoodsInfo>() else spGoods.specGoodsInfoVOList!!
                        selectGoodsSpecMap[item.goodsId] = specGoodsInfoVOList
                    }
                }
                binding.typeAllSelectTv.text = no_type_all_select
                binding.typeAllSelectTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                // Example: 2 earlier picks plus 3 items here make 5 entries; if allGoodsList holds
                // 5, the overall checkbox gets checked.
                if (selectGoodsMap.size == allGoodsList.size) {
                    binding.allSelectCb.isChecked = true
                }

            } else {
                // Removes only the items in the current list; picks from other categories are
                // kept.
                for (item in goodsList) {
                    selectGoodsMap.remove(item.goodsId)
                    selectGoodsSpecMap.remove(item.goodsId)
                    selectGoodsInfoMap.remove(item.goodsId)
                }
                binding.allSelectCb.isChecked = false
                binding.typeAllSelectTv.text = type_all_select
                binding.typeAllSelectTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.nav_color))
            }
            // The count always reflects selectGoodsMap, whichever branch ran.
            binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge, selectGoodsMap.size)
            goodsAdapter?.notifyDataSetChanged()
        })
    }

    /**
     * Sets up the title, hint, lists, listeners and adapters, and calls loadGoodsType last, after
     * everything is in place.
     */
    open fun initViews() {
        if (!titleRightText.isNullOrEmpty()) {
            binding.includeTitleBarLayout.getRightTitleTv().setVisibility(View.VISIBLE)
            binding.includeTitleBarLayout.getRightTitleTv().setText(titleRightText)
            binding.includeTitleBarLayout.setRightTitleTvClickListener(onTitleRightClick)
        }
        if (!hintText.isNullOrEmpty()) {
            binding.hintTv.setVisibility(View.VISIBLE)
            binding.hintTv.setText(hintText)
        }

        // Shows the count of any picks already in selectGoodsMap when the dialog opens.
        binding.alreadySelectCountTv.text = I18nUtils.getString(R.string.yi_xuan_yisge, selectGoodsMap.size)
        searchBinding.searchEt.setInputType(InputType.TYPE_CLASS_TEXT)
        RecyclerViewUitl.setVertcal(binding.typeRw)
        RecyclerViewUitl.setVertcal(binding.goodsRw)
        RecyclerViewUitl.setVertcal(binding.searchRw)
        binding.includeTitleBarLayout.setLeftClickListener(View.OnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            back()
        })
        /**
         * 搜索框焦点 监听
         */
        searchBinding.searchEt.setOnFocusChangeListener { v, hasFocus ->
            // 拿到焦点弹出键盘
            if (hasFocus) {
                KeyboardUtils.showInput(searchBinding.searchEt, activity)
            } else {
                KeyboardUtils.hideInput(searchBinding.searchEt, activity)
            }
            // Gaining focus swaps the main pane for the search pane; losing focus swaps it back.
            binding.mainView.setVisibility(if (hasFocus) View.GONE else View.VISIBLE)
            binding.searchGoodsFl.setVisibility(if (hasFocus) View.VISIBLE else View.GONE)
            binding.expandViewPS.hidePopup()
            // Clearing the text fires the text watcher, which schedules a query in 500 ms; on the
            // way back to the main pane, that message is removed a few lines below.
            searchBinding.searchEt.setText("")
            if (binding.mainView.getVisibility() == View.VISIBLE) {
                binding.allSelectFl.setVisibility(View.VISIBLE)
                handler.removeMessages(MEG_QUERY_GOODS)
                searchGoodsList.clear()
                binding.selectedBtn.setVisibility(View.VISIBLE)
                binding.bottomLy.setVisibility(View.VISIBLE)
                searchGoodsAdapter?.notifyDataSetChanged()
                goodsAdapter?.notifyDataSetChanged()
            } else {
                binding.allSelectFl.setVisibility(View.GONE)
            }
        }
        // Both adapters share the same three map instances, so a pick made in search results also
        // shows in the main list.
        goodsAdapter = WebProductAdapter(goodsList, R.layout.item_web_product)
        goodsAdapter!!.isAddFeeding = isAddFeeding
        goodsAdapter!!.isNeedSelectSpec = isNeedSelectSpec
        goodsAdapter!!.selectGoodsMap = selectGoodsMap
        goodsAdapter!!.selectGoodsSpecMap = selectGoodsSpecMap
        goodsAdapter!!.selectGoodsInfoMap = selectGoodsInfoMap
        searchGoodsAdapter = WebProductAdapter(searchGoodsList, R.layout.item_web_product)
        searchGoodsAdapter!!.isAddFeeding = isAddFeeding
        searchGoodsAdapter!!.isNeedSelectSpec = isNeedSelectSpec
        searchGoodsAdapter!!.selectGoodsMap = selectGoodsMap
        searchGoodsAdapter!!.selectGoodsSpecMap = selectGoodsSpecMap
        searchGoodsAdapter!!.selectGoodsInfoMap = selectGoodsInfoMap
        binding.goodsRw.setAdapter(goodsAdapter)
        binding.searchRw.setAdapter(searchGoodsAdapter)
        // Each edit cancels any pending query and schedules a new one in 500 ms, so typing "ab"
        // quickly runs a single query, for "ab".
        searchBinding.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String) {
                // The scan observer sets the tag before it writes the text, so that write skips
                // the debounce; the tag is then cleared so later edits debounce normally.
                if (searchBinding.searchEt.getTag() != null) {
                    searchBinding.searchEt.setTag(null)
                    return
                }
                handler.removeMessages(MEG_QUERY_GOODS)
                handler.sendEmptyMessageDelayed(MEG_QUERY_GOODS, 500)
            }
        })
        // Category list: highlights the chosen row, shows a positive product count, and switches
        // category on tap.
        typeAdapter = object : QuickAdapter<ProductTypeModel>(typeList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_layout_web_product_type
            }

            override fun convert(holder: QuickAdapter.VH?, data: ProductTypeModel, position: Int) {
                val topCountTv = holder?.getView(R.id.topCountTv) as TextView?
                val rootV = holder?.getView<View>(R.id.rootView)
                val lineV = holder?.getView(R.id.line) as View?
                (holder?.getView(R.id.typeNameTv) as TextView?)?.setText(data.typeName)
                if (selectTypeModel != null) {
                    if (selectTypeModel!!.typeId == data.typeId) {
                        rootV?.setSelected(true)
                        lineV?.visibility = View.VISIBLE
                    } else {
                        rootV?.setSelected(false)
                        lineV?.visibility = View.INVISIBLE
                    }
                }
                if (selectTypeModel != null && selectTypeModel!!.typeId == data.typeId) {
                    rootV?.setSelected(true)
                    lineV?.visibility = View.VISIBLE
                } else {
                    rootV?.setSelected(false)
                    lineV?.visibility = View.INVISIBLE
                }
                // A count of zero or less hides the badge but keeps its space (INVISIBLE).
                if (data.productCount > 0.0) {
                    topCountTv?.setText(data.productCount.toString())
                    topCountTv?.visibility = View.VISIBLE
                    holder?.setText(R.id.topCountTv, data.productCount.toString())
                } else {
                    topCountTv?.visibility = View.INVISIBLE
                }

                // Switching category always resets the sub-selection; only the retail app rebuilds
                // the sub-tabs, hiding the tab view when there are none.
                holder?.itemView?.setOnClickListener(View.OnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@OnClickListener
                    }
                    selectTypeModel = data
                    selectSubTypeModel = null
                    if (LMAppConfig.isRetailApp()) {
                        subTypeList.clear()
                        if (selectTypeModel?.subTypeList.isNullOrEmpty()) {
                            binding.expandViewPS.visibility = View.GONE
                        } else {
                            binding.expandViewPS.visibility = View.VISIBLE
                            selectTypeModel?.subTypeList?.forEach {
                                val info = FyTabTopInfo.getDefaulInstance(it.typeName)
                                info.obj = it.typeId
                                subTypeList.add(info)
                            }
                        }
                        binding.expandViewPS.setData(subTypeList)
                    }
                    // Reloads products for the new category, then redraws the rows so the
                    // highlight follows the selection.
                    loadGoodsData(false)
                    typeAdapter?.notifyDataSetChanged()
                })
            }
        }
        binding.typeRw.setAdapter(typeAdapter)
        // A refresh calls loadGoodsData with false, and a pull to load more calls it with true.
        binding.srf.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadGoodsData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadGoodsData(true)
            }
        })
        // Empties the search box and results; the text change also schedules a debounced query.
        searchBinding.searchDeleteIv.setOnClickListener(View.OnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            searchBinding.searchEt.setText("")
            searchGoodsList.clear()
            searchGoodsAdapter?.notifyDataSetChanged()
        })
        // Pressing the keyboard action hides the keyboard and schedules a query in 800 ms,
        // replacing any pending 500 ms one.
        searchBinding.searchEt.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            KeyboardUtils.hideInput(searchBinding.searchEt, activity)
            handler.removeMessages(MEG_QUERY_GOODS)
            // The lambda's result is this Boolean, which the editor treats as whether the action
            // was handled.
            handler.sendEmptyMessageDelayed(MEG_QUERY_GOODS, 800)
        })
        binding.selectedBtn.setOnClickListener(View.OnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            complete()
        })
        // The scan icon is only shown and wired when scan search is enabled.
        if (isNeedScanSearch) {
            binding.scanIv.setVisibility(View.VISIBLE)
            binding.scanIv.setOnClickListener(View.OnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@OnClickListener
                }
                val pms = listOf<String>(
                    Manifest.permission.CAMERA
                ).toTypedArray()
                val prompt = getString(R.string.permission_prompt_scan_camera)
                // Request code 2 is the value onPermissionsGranted checks before opening the
                // scanner.
                appRequestPermissions(pms, prompt, 2)
            })
        }

        // Runs last, so the type adapter and views already exist when the categories arrive.
        loadGoodsType()

    }


    /**
     * 加载商品类目
     */
    abstract fun loadGoodsType()

    /**
     * 加载商品
     */
    abstract fun loadGoodsData(isLoadMore: Boolean)

    /**
     * 确认 选择了商品数据
     */
    abstract fun complete()

    /**
     * 已选择商品列表 map [商品id] [商品名称]
     */
    var selectGoodsMap: MutableMap<Long, String> = LinkedHashMap<Long, String>()
    /**
     * 商品主规格选择
     */
    var selectGoodsSpecMap: MutableMap<Long, List<SpecGoodsInfo>> =
        LinkedHashMap<Long, List<SpecGoodsInfo>>()
    /**
     * 选择的商品列表
     */
    var selectGoodsInfoMap: MutableMap<Long, ProductModel> = LinkedHashMap<Long, ProductModel>()
    /**
     * 原来已选中的数据
     */
    var originData: MutableMap<Long, String> = LinkedHashMap<Long, String>()
    /**
     * Created together with the fragment, on the current thread's looper; the query message calls
     * queryGoods with its defaults, meaning the current text and not a scan.
     */
    var handler: Handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == MEG_QUERY_GOODS) {
                queryGoods()
            }
        }
    }

    /**
     * 搜索方法实现
     */
    abstract fun queryGoods(queryTxt: String = searchBinding.searchEt.text.toString(), isScan: Boolean = false)


    /**
     * Closes the sub-tab popup when the fragment is hidden, so it does not stay on screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            binding.expandViewPS.hidePopup()
        }
    }

    /**
     * Handles the back key by closing the popup and going back; every other key returns false and
     * passes through.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            binding.expandViewPS.hidePopup()
            back()
            return true
        }
        return false
    }

    /**
     * In search mode, clearing focus fires the focus listener, which restores the main pane; only
     * outside search mode does this close the screen.
     */
    fun back() {
        if (binding.searchGoodsFl.getVisibility() == View.VISIBLE) {
            searchBinding.searchEt.clearFocus()
            goodsAdapter?.notifyDataSetChanged()
            return
        }
        if (inActivity) {
            activity?.finish()
        } else {
            dismiss()
        }
    }

    /**
     * Removes all pending debounced queries, so none runs after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Receives a scanned code; empty values are ignored.
     */
    var observer = Observer<String> { key ->
        if (!TextUtils.isEmpty(key)) {
            // Requesting focus switches to the search pane, and its text-clearing schedules a
            // query, which the next line cancels.
            searchBinding.searchEt.requestFocus()
            handler.removeMessages(MEG_QUERY_GOODS)
            searchBinding.searchEt.tag = true
            searchBinding.searchEt.setText(key)
            // Puts the cursor at the end of the new text, then queries straight away with isScan
            // set to true.
            searchBinding.searchEt.setSelection(if (key == null) 0 else key.length)
            queryGoods(isScan = true)
        }
    }

    /**
     * When a pay device is present and only the camera is asked for, this skips the check and
     * grants at once.
     */
    fun appRequestPermissions(perms: Array<String>, prompt: String, requestCode: Int) {
        if (NfcPayDeviceManager.getInstance().hasPayDevice() && perms.size == 1 && Manifest.permission.CAMERA == perms[0]) {
            onPermissionsGranted(requestCode, perms.toList())
            return
        }
        if (EasyPermissions.hasPermissions(requireContext(), *perms)) {
            onPermissionsGranted(requestCode, perms.toList())
        } else {
            // Otherwise it shows an explanation dialog first, then asks the system; the answer
            // comes back through onRequestPermissionsResult.
            DialogUtils.showPermissionDialog(requireContext(), prompt) {
                EasyPermissions.requestPermissions(
                    this,
                    prompt,
                    requestCode,
                    *perms /*需要的权限列表*/
                )
            }
        }
    }

    /**
     * Applies the same pay-device shortcut as appRequestPermissions, so the two answer alike.
     */
    fun hasPermissions(perms: Array<String>): Boolean {
        if (NfcPayDeviceManager.getInstance().hasPayDevice() && perms.size == 1 && Manifest.permission.CAMERA == perms[0]) {
            return true
        }
        return EasyPermissions.hasPermissions(requireContext(), *perms)
    }

    /**
     * Request code 2 opens the scan screen on the current activity and delivers its result to
     * observer.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == 2) {
            val currentActivity = ActivityManager.getInstance().getCurrentActivity()
            FyAbility.openHmsScanActivity(currentActivity as AppCompatActivity, observer)
        }
    }

    /**
     * A denial does nothing, so the scan simply does not start.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    /**
     * Forwards the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions 不同权限申请 错误回调 包含 用户禁止授权
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
