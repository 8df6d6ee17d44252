/*
 * Shows a full-screen dialog that lists product types fetched from DataManager, with search,
 * per-item checking and select-all, and on submit passes the checked set to an OnComfirmListener.
 * getDatas turns the callback-based fetch into a suspend call. onViewCreated loads the unfiltered
 * list once into list and builds a flattened allList from it. Typed text is debounced through
 * handler messages, and queryProductType reloads list for a filter. selectModelSet and
 * singleSelect are handed to the adapter in onViewCreated, so they must be set before the view is
 * created; canNoSelect and sunmitAndDismiss are read only at submit.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.MultiAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentProductTypeBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.talvatia.pay.saas.constants.MenuId

/**
 * Implements OnClickListener itself, so the close and submit buttons share the one onClick
 * dispatcher.
 */
class SelectProductTypeFragment : AppCompatDialogFragment(), View.OnClickListener {
    val SEARCH_TYPE = 1
    /**
     * Search text changes are queued on this handler as SEARCH_TYPE messages, so later keystrokes
     * can cancel earlier ones.
     */
    internal val handler = SelectProductTypeSearchHandler(this)
    private var selectModelSet: MutableSet<ProductTypeModel> = mutableSetOf()
    /**
     * Holds every top-level type plus its direct subtypes from the first load only; select-all
     * adds from it, so searching never narrows what select-all covers.
     */
    private var allList: MutableList<ProductTypeModel> = mutableListOf()
    private var selectList: ArrayList<Long>? = null
    var list:MutableList<ProductTypeModel> = mutableListOf()
    internal var adapter: MultiAdapter? = null
    var canNoSelect = true
    var singleSelect = false
    /**
     * groupType and filterNoGoods are passed unchanged to every fetch, and groupType is also
     * passed to the add-type dialog.
     */
    var groupType: String = "00"
    var showSubType = true
    var sunmitAndDismiss = true
    var filterNoGoods: String = "0"
    private var canCheck = false
    var listener: OnComfirmListener? = null

    lateinit var searchBinding:IncludeSearchProductLayoutBinding
    lateinit var binding:FragmentProductTypeBinding

    fun setSelectSet(selectSet: Set<ProductTypeModel> ){
        // Keeps the caller's set itself rather than a copy, and onViewCreated passes that set to
        // the adapter.
        this.selectModelSet = selectSet as MutableSet<ProductTypeModel>
    }

    companion object {
        const val INTENT_SELECT_LIST = "intent_select_product_type"
        const val INTENT_CAN_CHECK_TYPE = "intent_can_check_type"

        @JvmOverloads
        fun newInstance(canCheck: Boolean = false): SelectProductTypeFragment {
            val fragment = SelectProductTypeFragment()
            val bundle = Bundle()
            bundle.putBoolean(INTENT_CAN_CHECK_TYPE, canCheck)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // DialogFragment creates its dialog before onStart, so the window exists here and can be
        // made transparent and full screen.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        //gravity
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductTypeBinding.inflate(inflater)
        searchBinding = binding.inclueSearch
        val window:Window? = dialog?.window
        binding.root.setPadding(0,0,0,0)
        // Zeroing the decor view's padding as well as the root's lets the content fill the
        // full-screen window edge to edge.
        window?.decorView?.setPadding(0,0,0,0)
        return binding.root
    }

    fun queryProductType(txt: String) {
        // Runs on the main thread and refills the shared list once the fetch returns. The adapter
        // holds this same list, and the main-thread block right after refreshes the view.
        lifecycleScope.launch(Dispatchers.Main) {
            val arrayList = getDatas(txt)
            list.clear()
            if (arrayList != null) {
                // With subtypes hidden, each fetched model's subtype list is cleared in place
                // before it is shown.
                if (!showSubType) {
                    for (model in arrayList) {
                        model.subTypeList?.clear()
                        list.add(model)
                    }
                } else {
                    list.addAll(arrayList)
                }
            }
            // View updates must run on the main thread, so the result is handed on through a
            // launch on Dispatchers.Main.immediate, which runs it at once.
            lifecycleScope.launch(
                Dispatchers.Main.immediate,
                block = SelectProductTypeListRefresher(txt, this@SelectProductTypeFragment)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ids arrive as Integers and are widened to Long; if the key is absent, selectList stays
        // an empty list rather than null.
        val integerArrayList = arguments?.getIntegerArrayList(INTENT_SELECT_LIST)
        selectList = ArrayList<Long>()
        integerArrayList?.forEach {
            selectList?.add(it.toLong())
        }
        // The `!!` throws only when the fragment has no arguments; newInstance always supplies
        // them.
        canCheck = arguments?.getBoolean(INTENT_CAN_CHECK_TYPE, false)!!
        if (canCheck) {
            binding.bottomLy.visibility = View.VISIBLE
        } else {
            binding.bottomLy.visibility = View.GONE
        }
        // The listener and visibility set in this block may be replaced further down by the
        // isGoodsTypeLimit check.
        if(AppPermissionHelps.actionCheckPermission(MenuId.FUNC_PRODUCT_TYPE_MANAGER_ID)){
            binding.addTypeBtn.setOnClickListener(this)
           // 分组添加权限
            binding.addTypeBtn.visibility = View.VISIBLE
        }else{
            binding.addTypeBtn.visibility = View.GONE
        }
        adapter = MultiAdapter(context)
        adapter?.setCanCheck(canCheck)
        adapter?.setSingleSelect(singleSelect)
        adapter?.setList(list, selectModelSet, selectList)
        binding.spinListView.adapter = adapter
        val loginModel = LoginCtrl.getInstance().getUserModel()
        // A goods-type limit hides the add button even for users who have the manage permission.
        // Otherwise the click listener set above is replaced by one that opens the add-type
        // dialog.
        if (loginModel?.isGoodsTypeLimit == true) {
            binding.addTypeBtn.visibility = View.GONE
        } else if (AppPermissionHelps.actionCheckPermission(MenuId.FUNC_PRODUCT_TYPE_MANAGER_ID)) {
            binding.addTypeBtn.visibility = View.VISIBLE
            binding.addTypeBtn.setOnClickListener(View.OnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@OnClickListener
                DialogUtils.showAddTypeDialog(
                    context, childFragmentManager, groupType,SelectProductTypeAddedListener(this)
                )
            })
        }
        searchBinding.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(txt: String?) {
                var txt:String? = txt
                // A null or empty query is normalised to "" so that the queued message always
                // carries a string.
                if (TextUtils.isEmpty(txt)) {
                    searchBinding.searchDeleteIv.visibility = View.INVISIBLE
                    txt = ""
                } else {
                    searchBinding.searchDeleteIv.visibility = View.VISIBLE
                }
                // Dropping the pending message gives an 800 ms debounce. For example, typing "a"
                // then "b" within 800 ms leaves only one message, carrying "ab".
                handler.removeMessages(SEARCH_TYPE)
                val message = handler.obtainMessage()
                message.what = SEARCH_TYPE
                message.obj = txt
                handler.sendMessageDelayed(message, 800)
            }
        })
        searchBinding.searchDeleteIv.setOnClickListener(View.OnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@OnClickListener
            // Clearing the text fires the change listener above, which hides the delete icon and
            // queues an empty-string search.
            searchBinding.searchEt.setText("")
        })
        searchBinding.searchEt.setInputType(InputType.TYPE_CLASS_TEXT)
        searchBinding.searchEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_fen_zu_ming_cheng))
        val closeIv = binding.closeIv
        closeIv.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        lifecycleScope.launchWhenCreated {
            // The list is emptied before the fetch. If the fetch fails, the adapter is still
            // notified, but the no-data image is left as it was.
            list.clear()
            val arrayList = getDatas("")
            if (arrayList != null) {
                list.addAll(arrayList)
               // Flattens one level deep. For example, two types where the first has three
               // subtypes give an allList of five; with showSubType off, only the two top-level
               // types are added.
               list.forEach { model ->
                   if (!showSubType) {
                       model.subTypeList?.clear()
                   }
                   allList.add(model)
                   val subTypeList = model.subTypeList
                   if(subTypeList!=null && subTypeList.isNotEmpty()){
                       allList.addAll(subTypeList)
                   }
                }
                if (list.isEmpty()) {
                    binding.noDataIv.visibility = View.VISIBLE
                } else {
                    binding.noDataIv.visibility = View.GONE
                }
            }
            adapter?.notifyDataSetChanged()
        }
        binding.allSelectFl.setOnClickListener {
            val flag:Boolean
            // The checkbox's current state decides the action: checked clears the adapter's
            // checked set, unchecked adds all of allList, and duplicates collapse because it is a
            // set.
            if(binding.allSelectCb.isChecked){
                adapter?.getCheckedSet()?.clear()
                flag = false
            }else{
                adapter?.getCheckedSet()?.addAll(allList)
                flag = true
            }
            binding.allSelectCb.isChecked = flag
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        // Views are matched by id, and only close and submit trigger any action here.
        if (v?.id == binding.closeIv.id) {
            dismiss()
        } else if (v?.id == binding.submitBtn.id) {
            submit()
        }
    }

    private fun submit() {
        // An empty selection is blocked only when canNoSelect is false; otherwise an empty set is
        // delivered.
        if (!canNoSelect) {
            val checkedSet = adapter?.getCheckedSet()
            if (checkedSet?.isEmpty() == true) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_fen_zu_i))
                return
            }
        }
        // The listener receives the adapter's own checked set, not a snapshot of it.
        listener?.callback(adapter?.getCheckedSet())
        if (sunmitAndDismiss) {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Hides the soft keyboard that the search field may have opened, so it does not stay up
        // after the dialog closes.
        KeyboardUtils.hideInput(searchBinding.searchEt, activity)
    }

    interface OnComfirmListener {
        fun callback(checkSet: Set<ProductTypeModel>?)
    }

    suspend fun getDatas(filterText: String?): List<ProductTypeModel>? {
        // Suspends until the DataManager callback resumes the continuation exactly once, either
        // with the list or with null.
        return suspendCancellableCoroutine<List<ProductTypeModel>?> { continuation ->
            DataManager.getInstance()
                .getSpProductTypeListWithCount(groupType, "01", filterText ?: "", filterNoGoods) { status: HttpStatus<List<ProductTypeModel?>?> ->
                        val resultTemp = status.obj
                        if (status.success) {
                            continuation.resume(resultTemp as List<ProductTypeModel>?)
                        } else {
                            // The toast runnable is posted through a view so that it runs on the
                            // UI thread whichever thread delivers the callback. Resuming with null
                            // then tells callers that the fetch failed.
                            binding.searchFl.post(ProductTypeErrorToastRunnable(status))
                            continuation.resume(null)
                        }
                }
        }
    }

}
