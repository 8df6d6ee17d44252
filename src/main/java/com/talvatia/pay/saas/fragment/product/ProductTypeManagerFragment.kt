/*
 * Lists product types in a pull-to-refresh view, where the user can search them, reorder them, add
 * types and sub types, and open a type for editing. Every load goes through queryProductType,
 * reached from the refresh listener, which autoRefresh fires on each resume, from an 800 ms
 * debounced search handler and after a successful sort save. It suspends in loadProductType until
 * the data listener resumes it, refills list and originList, then hands the search text to a
 * refresher on the main thread. list is the adapter's backing list, so it is cleared and refilled
 * in place. contentViewId must run before initView, because initView reads the lateinit bindings
 * it assigns.
 */
package com.talvatia.pay.saas.fragment.product

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.product.ProductTypeCreateAndEditActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentProductTypeManagerBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.fragment.SortFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.KeyValueSortModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.ProductTypeSortModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ProductTypeManagerFragment : BaseFragment() {

    companion object {

        fun newInstance(): ProductTypeManagerFragment {
            return ProductTypeManagerFragment()
        }
    }

    lateinit var binding: FragmentProductTypeManagerBinding

    /**
     * Built in initView over the shared list, so refilling list changes what the adapter holds
     * without a new adapter.
     */
    var mAdapter: QuickAdapter<ProductTypeModel>? = null

    lateinit var searchBinding: IncludeSearchProductLayoutBinding

    var supportSort = false
    var list: MutableList<ProductTypeModel> = arrayListOf()
    /**
     * Resolved on first access through the lazy provider, then reused for the fragment's lifetime
     * by initView's visibility checks.
     */
    val mUseModel: UserModel? by lazy(ProductTypeManagerUserModelProvider)

    private val SEARCH_TYPE = 1

    /**
     * Carries only the debounce message. When it fires, it searches with the field's text at that
     * moment, not the text at the time it was queued.
     */
    private val handler: Handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == SEARCH_TYPE) {
                queryProductType(binding.inclueSearch.searchEt.text.toString())
            }
        }
    }

    /**
     * Holds only the ids of the last load. Its emptiness decides whether the sort dialog may open.
     */
    var originList: MutableList<Long> = arrayListOf()

    /**
     * Kept so that a newer query can cancel an older one before that one appends into the cleared
     * lists.
     */
    private var queryJob: Job? = null

    // 输入变化后延迟 800ms 再搜索
    var onTextChangeListener: OnTextChangeListener = object : OnTextChangeListener() {
        override fun onTextChange(text: String?) {
            if (TextUtils.isEmpty(text)) {
                searchBinding.searchDeleteIv.visibility = View.INVISIBLE
            } else {
                searchBinding.searchDeleteIv.visibility = View.VISIBLE
            }
            // Removing the pending message first restarts the delay on every keystroke. For
            // example, typing three characters 300 ms apart gives one search, 800 ms after the
            // last character.
            handler.removeMessages(SEARCH_TYPE)
            handler.sendEmptyMessageDelayed(SEARCH_TYPE, 800L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun contentViewId(): Any {
        binding = FragmentProductTypeManagerBinding.inflate(layoutInflater)
        searchBinding = binding.inclueSearch
        return binding.root
    }

    fun queryProductType(txt: String) {
        // Cancelling here also ends a load still suspended in loadProductType, so two loads never
        // interleave their items into list.
        queryJob?.cancel()
        queryJob = lifecycleScope.launch {
            list.clear()
            originList.clear()
            val loadProductType = loadProductType()
            loadProductType?.let {
                // If the fragment is detached while the load suspends, nothing is added and both
                // lists stay empty.
                if (isAdded) {
                    for (i in loadProductType) {
                        originList.add(i.getTypeId())
                        list.add(i)
                    }
                }
            }
            // Launched in lifecycleScope rather than in this coroutine, so it is not a child of
            // queryJob and a later cancel does not stop it.
            lifecycleScope.launch(
                Dispatchers.Main,
                block = ProductTypeManagerListRefresher(txt, this@ProductTypeManagerFragment)
            )
        }

    }

    override fun initView() {
        searchBinding.root.isVisible = false
        searchBinding.searchEt.isEnabled = true
        titleBarLayout.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
            activity?.finish()
        }

        binding.sortBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick()) return
                // With nothing loaded, a toast replaces the sort dialog.
                if (originList.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_yi_pai_xu_fen_zu))
                    return
                }
                val sortFragment = SortFragment.newInstance<ProductTypeModel>()

                val sortList: MutableList<KeyValueSortModel<ProductTypeModel>> =
                    arrayListOf()
                // The sort items come from the currently loaded list, keyed by type name with the
                // type id as value.
                for (item in list) {
                    val tmp = KeyValueSortModel<ProductTypeModel>(item)
                    tmp.setKeyAndValue(item.typeName, item.typeId)
                    sortList.add(tmp)
                }

                sortFragment.setData(sortList)
                sortFragment.show(childFragmentManager, "sort_type")
                sortFragment.callback = { f: AppCompatDialogFragment, tList: List<ProductTypeModel> ->
                    val updateList: MutableList<ProductTypeSortModel> = arrayListOf()
                    ActivityManager.getInstance().showDialog()
                    for (i in tList.indices) {
                        // The new position becomes the sort value. For example, a returned order
                        // of C, A, B sends C as 0, A as 1 and B as 2, and also writes those values
                        // onto the models.
                        val item = tList[i]
                        item.sort = i.toLong()
                        updateList.add(
                            ProductTypeSortModel(
                                item.typeId,
                                i.toLong()
                            )
                        )
                    }

                    DataManager.getInstance().batchProductTypesSort(updateList,
                        object : OnDataListener<Any?> {
                            override fun callBack(status: HttpStatus<Any?>?) {
                                // The loading dialog is dismissed before the isAdded check, so it
                                // does not stay up when the fragment is gone.
                                ActivityManager.getInstance().dismissDialog()
                                if (!isAdded) return
                                AppInfoUtils.toast(
                                    status?.msg
                                )
                                // Only a successful save reloads with the current search text and
                                // closes the sort dialog. On failure the dialog stays open with
                                // the user's order.
                                if (status?.success == true) {
                                    queryProductType(searchBinding.searchEt.text.toString())
                                    f.dismiss()
                                }
                            }
                        })
                }
            }
        })
        // The add entry is hidden and gets no listener when the limit flag is true.
        if (mUseModel?.isGoodsTypeLimit == true) {
            binding.addProductTypeLL.isVisible = false
        } else {
            binding.addProductTypeLL.isVisible = true
            binding.addProductTypeLL.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                DialogUtils.showAddTypeDialog(context,
                    childFragmentManager,
                    ProductTypeAddedListener(this@ProductTypeManagerFragment)
                )
            }
        }
        searchBinding.searchEt.addTextChangedListener(onTextChangeListener)
        searchBinding.searchDeleteIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtils.isFastDoubleClick()) return
                // Setting empty text goes through the text watcher added above, which hides this
                // icon and schedules a search.
                searchBinding.searchEt.setText("")
            }
        })
        searchBinding.searchEt.inputType = InputType.TYPE_CLASS_TEXT
        searchBinding.searchEt.hint = I18nUtils.getString(R.string.qing_shu_ru_fen_zu_ming_cheng)
        binding.srf.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                queryProductType(searchBinding.searchEt.text.toString())
            }

        })
        // Load-more is switched off, and each refresh reloads the whole set in one request.
        binding.srf.setEnableLoadMore(false)
        RecyclerViewUitl.setVertcal(binding.productTypeRw)
        mAdapter = object : QuickAdapter<ProductTypeModel>(
            list
        ) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_product_type_manager
            }

            override fun convert(
                holder: VH?,
                data: ProductTypeModel?,
                position: Int,
            ) {
                val addSubIv = holder?.getView<ImageView>(R.id.addSubIv)
                val editTypeIv = holder?.getView<ImageView>(R.id.editTypeIv)
                val subTypeNameTv = holder?.getView<TextView>(R.id.subTypeNameTv) as TextView
                val sortNmTv = holder?.getView<TextView>(R.id.sortNmTv) as TextView
                holder.setText(R.id.typeNameTv, data?.typeName)
                val productCount = data?.goodsSum
                // The row is made visible again on every bind, because recycled rows may still be
                // hidden by the must-selected check below.
                addSubIv?.isVisible = true
                holder.setText(
                    R.id.productCountTv,
                    (productCount ?: 0).toString() + I18nUtils.getString(R.string.ge_shang_pin)
                )

                val sb = StringBuilder()
                if (data != null) {
                    data.getSubTypeList()?.let {
                        val subList = it
                        // Null entries are skipped. The prefix goes before the first name and a
                        // slash before each later one. For example, sub types A, null and B give
                        // the prefix, then A/B.
                        for (j in subList.indices) {
                            val subBean = subList[j]
                            if (subBean == null) continue
                            if (!TextUtils.isEmpty(sb.toString())) {
                                sb.append("/")
                            } else {

                                // 首个子分组前先拼接前缀
                                sb.append(I18nUtils.getString(R.string.zi_fen_zu_b))

                            }
                            sb.append(subBean.typeName)
                        }
                    }
                }

                // The sub type line is hidden when no non-null sub type produced text.
                if (TextUtils.isEmpty(sb.toString())) {
                    subTypeNameTv.isVisible = false
                } else {
                    subTypeNameTv.isVisible = true
                    subTypeNameTv.text = sb.toString()
                }

                addSubIv?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    if (isAdded) {
                        DialogUtils.showAddTypeDialog(
                            context,
                            data,
                            childFragmentManager,
                            SubProductTypeAddedListener(this@ProductTypeManagerFragment)
                        )
                    }
                }
                // Cleared on every bind so that recycled rows show no leftover text.
                sortNmTv.text = ""

                // Rows flagged as must-selected cannot get sub types, so the add icon is hidden.
                if (data?.isMustSelected == true && addSubIv != null) {
                    addSubIv.isVisible = false
                }
                editTypeIv?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    if (isAdded) {
                        ProductTypeCreateAndEditActivity.toThere(activity!!, data)
                    }
                }
            }
        }
        binding.productTypeRw.adapter = mAdapter
        supportSort = false

        // The sort button is shown when either white-merchant flag or the single-shop flag is
        // true, or when shopId is empty. Otherwise the layout's own visibility is kept.
        if (mUseModel?.isWhiteMchntFlag == true || mUseModel?.is31WhiteMchntFlag == true || TextUtils.isEmpty(mUseModel?.shopId)
            || mUseModel?.isSingleShop == true
        ) {
            binding.sortBtn.isVisible = true
            supportSort = true
        }
    }

    override fun onResumeCommon() {
        super.onResumeCommon()
        if (isAdded) {
            // Firing the refresh on each resume reloads the list through the refresh listener, so
            // changes made in the edit activity appear on return.
            binding.srf.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the queued messages stops a pending debounced search from running after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        handler.removeMessages(SEARCH_TYPE)
    }

    /**
     * 读取商品分类，包含商品数量
     */
    suspend fun loadProductType(): List<ProductTypeModel>? =
        suspendCancellableCoroutine { it ->
            DataManager.getInstance().getSpProductTypeListWithCount(
                "00",
                "02",
                "",
                "0",
                "",
                false,
                ProductTypeManagerTypeListListener(it)
            )
        }
}
