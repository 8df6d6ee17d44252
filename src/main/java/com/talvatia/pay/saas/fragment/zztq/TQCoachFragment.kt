/*
 * Shows a grid of coaches that can be narrowed by a horizontal row of service types or by a search
 * box, and lets the user open the bound table or pick a coach through a dialog. initView binds the
 * layout and wires the listeners. It then loads the types from the local store, sets up both
 * RecyclerViews (which starts the first network load), reads the bound table and registers for
 * event-bus messages until onDestroyView. coachList is the one list handed to the grid adapter, so
 * every load and search changes it in place and then notifies the adapter. allCoachList keeps the
 * unfiltered result that text search filters, and mDeskModel is re-read from MMKV on each table
 * check.
 */
package com.talvatia.pay.saas.fragment.zztq

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.TQCoachAdapter
import com.talvatia.pay.saas.adapter.TQCoachTypeAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentTqCoachBinding
import com.talvatia.pay.saas.delegate.HeavyActionDelegate
import com.talvatia.pay.saas.dialog.CoachSelectDialog
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.listener.OnItemMultiClickListener
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.message.BooleanMessage
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.MechanicModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.translate.I18nUtils
import java.lang.ref.WeakReference

class TQCoachFragment : BaseFragment(), OnItemMultiClickListener,
    TQCoachTypeAdapter.OnProductTypeClickListener {
    lateinit var binding:FragmentTqCoachBinding
    override fun contentViewId(): Any = R.layout.fragment_tq_coach

    protected var coachAdapter: TQCoachAdapter? = null
    protected var coachTypeAdapter: TQCoachTypeAdapter? = null
    protected val coachList = mutableListOf<MechanicModel>()
    /**
     * Index 0 is the added "all" entry with goodsId -1, which becomes coachTypeId and so asks for
     * every type; real types are appended after it, so an adapter position is also the list index.
     */
    protected val coachTypeList = mutableListOf(ProductModel().apply {
        goodsName = I18nUtils.getString(R.string.all)
        goodsId = -1L
    })
    /**
     * Filled only by the unfiltered query in searchCoach; while it is empty, typed searches leave
     * coachList as it is.
     */
    protected val allCoachList = mutableListOf<MechanicModel>()
    /**
     * Starts at -1 to match the "all" entry, which is selected at index 0.
     */
    private var coachTypeId: Long = -1
    private var heavyActionDelegate: HeavyActionDelegate? = null

    override fun initView() {
        // The cast needs mContext to be a BaseActivity; the delegate holds it only through a
        // WeakReference.
        heavyActionDelegate = HeavyActionDelegate(WeakReference(mContext as BaseActivity), true)
        binding= FragmentTqCoachBinding.bind(mRootView)
        binding.tvOpenTable.setOnClickListener {
            if (null == mDeskModel) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_bang_ding_zhuo_tai))
                return@setOnClickListener
            }

            // Self-opening is refused only when the stored flag equals "00"; with no stored value
            // the default "01" lets it through.
            val tqUserId: String = MmkvUtil.get("TQ_ENABLE_CUS_OPEN", "01")
            if (tqUserId == "00") {
                AppInfoUtils.toast(I18nUtils.getString(R.string.zan_bu_yun_xu_gu_ke_zi_zhu_kai_tai_dqing_lian_xi_dian_yuan))
                return@setOnClickListener
            }

            mDeskModel?.let {
                DataManager.getInstance()
                    .saasDeskState(it.termId) {
                        // Desk info is read from the local store after saasDeskState calls back,
                        // instead of being taken from the callback, and is then handed to the
                        // delegate.
                        val deskInfo = SqliteProductManager.getInstance().findDeskInfo(mDeskModel!!.termId)
                        heavyActionDelegate?.selectDesk(
                            false,
                            null,
                            deskInfo
                        )
                    }
            }

        }
        // Clearing focus runs changeListener's unfocused branch, which shows the type row again
        // and reloads the grid for the selected type.
        binding.tvCancel.setOnClickListener {
            binding.mainProductLy.visibility = View.VISIBLE
            binding.searchProductLy.visibility = View.GONE
            binding.searchEt.clearFocus()
        }

        binding.searchEmptyVew.visibility = View.GONE
        binding.searchEt.clearFocus()
        binding.searchEt.onFocusChangeListener = changeListener
        binding.searchEt.addTextChangedListener(onTextChangeListener)
        binding.searchEt.setOnKeyListener(TQCoachSearchKeyListener())

        // Runs before initRecyclerView, so coachTypeAdapter is still null here and the notify is
        // skipped; the adapter gets the already filled list through setDataList.
        loadCoachTypes()

        initRecyclerView()

        queryTableStatus()

        EventBusHelp.register(this)
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.productTypeListView.layoutManager = layoutManager
        coachTypeAdapter = TQCoachTypeAdapter()
        binding.productTypeListView.adapter = coachTypeAdapter
        // Highlights the "all" entry, matching the starting coachTypeId of -1.
        coachTypeAdapter?.selectIndex = 0
        coachTypeAdapter?.setDataList(coachTypeList)
        coachTypeAdapter?.setOnPositionClickListener(this)

        binding.productGridView.layoutManager = GridLayoutManager(requireContext(), 2)
        coachAdapter = TQCoachAdapter(requireContext())
        coachAdapter?.setOnItemClickListener(this)
        binding.productGridView.adapter = coachAdapter
        coachAdapter?.setDataList(coachList)
        // The first fetch comes after coachAdapter exists because the callback notifies it.
        loadData()
        binding.srf.setOnRefreshListener {
            loadData()
        }
        binding.srf.setEnableLoadMore(false)
    }

    private fun loadCoachTypes() {
        val types = SqliteProductManager.getInstance().findServiceProducts()
        if (types.isNotEmpty()) {
            // Appends after the "all" entry; nothing clears the list first.
            coachTypeList.addAll(types)
        }
        coachTypeAdapter?.notifyDataSetChanged()
    }

    private fun loadData() {
        // The list is cleared on every response, so a failed or empty response shows the empty
        // view instead of old coaches.
        DataManager.getInstance()
            .queryMechanicListByType(false, "00", coachTypeId) { netModel ->
                coachList.clear()
                if (netModel.success && netModel.obj.isNotEmpty()) {
                    coachList.addAll(netModel.obj)
                }
                if (coachList.isEmpty()) {
                    binding.emptyGoodsDataView.visibility = View.VISIBLE
                } else {
                    binding.emptyGoodsDataView.visibility = View.GONE
                }
                coachAdapter?.notifyDataSetChanged()
                binding.srf.finishRefresh()
            }
        // Rebuilds typeMap from the local store right after the request is issued, not in the
        // callback.
        initTypes()
    }

    /**
     * With null it fetches every type from the network into allCoachList and copies the result
     * into coachList. With text it filters allCoachList locally by a case-sensitive substring of
     * userName, so "Li" matches "Lily" but not "lily".
     */
    private fun searchCoach(str:String?=null) {
        if (str==null){
            DataManager.getInstance()
                .queryMechanicListByType(false, "00", -1L) { netModel ->
                    allCoachList.clear()
                    if (netModel.success && netModel.obj.isNotEmpty()) {
                        allCoachList.addAll(netModel.obj)
                    }
                    coachList.clear()
                    if (allCoachList.isEmpty()) {
                        binding.emptyGoodsDataView.visibility = View.VISIBLE
                    } else {
                        binding.emptyGoodsDataView.visibility = View.GONE
                        coachList.addAll(netModel.obj)

                    }
                    coachAdapter?.notifyDataSetChanged()
                    binding.srf.finishRefresh()
                }
        }else{
            if (allCoachList.isNotEmpty()){
                val filteredLabels = allCoachList.filter { it.userName.contains(str) }
                coachList.clear()
                coachList.addAll(filteredLabels)
                coachAdapter?.notifyDataSetChanged()
                binding.srf.finishRefresh()
            }
        }

        // In the null branch this check sees whatever coachList holds when the request call
        // returns; the callback sets the empty view again on its own.
        if (coachList.isEmpty()) {
            binding.emptyGoodsDataView.visibility = View.VISIBLE
        } else {
            binding.emptyGoodsDataView.visibility = View.GONE
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            queryTableStatus()
        }
    }

    private fun queryTableStatus() {
        // Built from the current shop id; a null shopId puts the text "null" into the key through
        // string concatenation.
        LMAppConfig.saveTableKey = "save_show_table_" + LoginCtrl.getInstance().userModel?.shopId
        // A stored bound table replaces what setModel set; when nothing is stored, mDeskModel
        // keeps its current value.
        val tableStr = MmkvUtil.get("TQ_BIND_TABLE", "")
        if (tableStr.isNotEmpty()) {
            mDeskModel = ObjectJsonMapper.parseJsonObject(
                tableStr,
                DeskInfoModel::class.java
            )
        }

        mDeskModel?.let {
            val deskModel = SqliteProductManager.getInstance().findDeskInfo(it.termId)
            // The button is hidden only when the local record exists and its state is not "00".
            // When mDeskModel is null, the visibility is left untouched.
            if (null != deskModel && deskModel.tableState != "00") {
                binding.tvOpenTable.visibility = View.GONE
            } else {
                binding.tvOpenTable.visibility = View.VISIBLE
            }
        }
    }

    @JvmField
    protected var mDeskModel: DeskInfoModel? = null
    /**
     * Sets only the field; updateTable (or queryTableStatus) has to run before the open-table
     * button reflects it.
     */
    fun setModel(deskInfoModel: DeskInfoModel?) {
        mDeskModel = deskInfoModel
    }

    // 刷新桌台状态
    fun updateTable() {
        queryTableStatus()
    }

    override fun onItemDeleteOrAddClick(position: Int, win: Boolean) {
    }

    override fun onItemInputCountClick(position: Int) {
    }

    override fun onItemClick(position: Int, viewType: View?) {
        // position indexes coachList, the same list the grid adapter shows.
        val coach = coachList[position]
        // Only a workState of "1" may proceed; any other value shows a toast naming the coach and
        // opens no dialog.
        if ("1" != coach.workState) {
            AppInfoUtils.toast(
                I18nUtils.getString(
                    R.string.myisnwei_shang_ban_dqing_xuan_ze_qi_ta_jiao_lian, coach.userName
                )
            )
            return
        }
        LMAppConfig.saveTableKey = "save_show_table_" + LoginCtrl.getInstance().userModel?.shopId
        val tableStr = MmkvUtil.get("TQ_BIND_TABLE", "")
        if (tableStr.isNotEmpty()) {
            mDeskModel = ObjectJsonMapper.parseJsonObject(tableStr, DeskInfoModel::class.java)
        }

        // The inverse of queryTableStatus's rule: true only when the bound desk exists locally and
        // its state is not "00".
        var hasTable = true
        if (mDeskModel != null) {
            val deskModel = SqliteProductManager.getInstance().findDeskInfo(mDeskModel!!.termId)
            if (null == deskModel || deskModel.tableState == "00") {
                hasTable = false
            }
        } else {
            hasTable = false
        }
        // typeMap is the map built by the most recent loadData.
        CoachSelectDialog(
            requireContext(),
            coach,
            hasTable,
            typeMap,
            CoachSelectConfirmHandler(coach, this)
        ).show(
            requireActivity().window.decorView
        )
    }

    override fun onItemLongClick(adapter: RecyclerView.Adapter<*>?, position: Int) {

    }

    override fun onSubTypeClick(
        groupPostion: Int,
        childPosition: Int,
        item: ProductTypeModel?
    ) {

    }

    override fun onProductTypeClick(position: Int) {
        coachTypeAdapter?.selectIndex = position
        // The "all" entry sends -1, which loadData passes on as a request for every type.
        coachTypeId = coachTypeList[position].goodsId
        loadData()
    }

    lateinit var typeMap: HashMap<Long, ProductModel>
    private fun initTypes() {
        // A fresh map is built on each call, keyed by goodsId; a later product with the same id
        // overwrites an earlier one.
        SqliteProductManager.getInstance().findServiceProducts()?.let {
            typeMap = HashMap()
            it.forEach { item ->
                typeMap.put(item.goodsId, item)
            }
        }
    }

    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        when (message.what) {
            // A table update refreshes both the button and the grid. KEYBOARD_SHOW with false
            // drops search focus, which leaves search mode through changeListener. SHOP_CART only
            // redraws the grid.
            MessageType.TQ_TABLE_INFO_UPDATE -> {
                queryTableStatus()
                loadData()
            }

            MessageType.KEYBOARD_SHOW -> {
                if (!(message as BooleanMessage).success) {
                    binding.searchEt.clearFocus()
                }
            }

            MessageType.SHOP_CART -> {
                coachAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters before super, pairing with the register at the end of initView.
        EventBusHelp.unregister(this)
        super.onDestroyView()
    }

    /**
     * Gaining focus hides the type row and the open-table button, then loads the full list. Losing
     * focus restores the row, recomputes the button and reloads the selected type. The text is
     * cleared in both cases. On gaining focus that clear reaches onTextChangeListener while the
     * field is focused, so searchCoach() is requested a second time.
     */
    var changeListener: View.OnFocusChangeListener = View.OnFocusChangeListener{v, hasFocus ->
        if (hasFocus) {
            KeyboardUtils.showInput(binding.searchEt, mainActivity)
            binding.productTypeListView.visibility = View.GONE
            binding.tvOpenTable.visibility = View.GONE
            searchCoach()
        } else {
            KeyboardUtils.hideInput(binding.searchEt, mainActivity)
            binding.productTypeListView.visibility = View.VISIBLE
            queryTableStatus()
            loadData()
        }
        binding.tvCancel.visibility = if (hasFocus) View.VISIBLE else View.GONE
        binding.searchEt.setText("")
    }

    var onTextChangeListener: OnTextChangeListener = object : OnTextChangeListener() {
        override fun onTextChange(text: String) {
            // Changes made while unfocused are ignored, so the setText("") done on losing focus
            // starts no search.
            if (!binding.searchEt.isFocused){
                return
            }
            // Non-empty text filters locally; emptied text fetches the full list from the network
            // again.
            if (!text.isNullOrEmpty()){
                searchCoach(text)
            }else{
                searchCoach()
            }
        }
    }
}
