/*
 * Shows a full-screen dialog where the user builds and edits a product's list of ShopSpecModel
 * entries and returns it to a caller. The caller should use newInstance for the arguments and call
 * setData to fill specList before the view is created. onViewCreated then reads the arguments and
 * wires the buttons. specList is the shared state. The select, sort and batch-setting child
 * dialogs replace or rewrite it, and so does the adapter's delete callback, and each change is
 * followed by initRecycleView, which builds a new adapter over the current list. Save renumbers
 * the entries through getAdapterData, passes them to mListener together with proertiesMust, and
 * dismisses the dialog.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.AttriAdapter
import com.talvatia.pay.saas.databinding.FragmentProductPropertiesBinding
import com.talvatia.pay.saas.fragment.SelectPropertiesFragment
import com.talvatia.pay.saas.listener.ProertiesListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.SpecOffOnSettingView
import com.talvatia.pay.translate.I18nUtils
import java.util.ArrayList
import java.util.LinkedList
import kotlin.math.max

class ShowProductProertiesFragment : AppCompatDialogFragment(), View.OnClickListener {
    lateinit var binding: FragmentProductPropertiesBinding
    /**
     * Passed through to AttriAdapter.setList every time the adapter is rebuilt.
     */
    private var isNotTempProduct: Boolean = false
    /**
     * 商品属性
     */
    private var attriAdapter: AttriAdapter? = null
    /**
     * 是否一定要选择参数
     */
    private var proertiesMust: Boolean = false
    /**
     * Receives the saved list and the proertiesMust flag when the save button is pressed.
     */
    var mListener: ProertiesListener? = null
    /**
     * Reused across batch-setting openings, so values chosen in one batch dialog are kept as the
     * starting point of the next, apart from the fields the batch click overwrites.
     */
    private var mSpecModel: ShopSpecModel? = null
    /**
     * Resolved on first access, which in the code shown happens only when the spec type is "02"
     * and the titles are chosen.
     */
    val mUserModel: UserModel by lazy {
        LoginCtrl.getInstance().userModel
    }
    /**
     * Clears and refills the existing list object instead of replacing it, so a null argument
     * leaves the list empty. It should be called before onViewCreated, because init reads specList
     * to build the first adapter.
     */
    fun setData(list: List<ShopSpecModel>?,isNotTempProduct:Boolean) {
        specList.clear()
        list?.let {
            specList.addAll(it)
        }
        this.isNotTempProduct = isNotTempProduct
    }
    /**
     * True only when the spec type read from the arguments is "02"; this switches the batch flag
     * rules, the titles and the specType written to the batch model.
     */
    fun isFeeding():Boolean{
        return "02" == mSpecType
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, giving the dialog window a transparent background and stretching it
        // to fill the screen.
        dialog?.window?.apply {
            //设置window背景，默认是一个半透明灰色的背景
            setBackgroundDrawable(ColorDrawable(0))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }
    /*
     属性列表
     */
    var specList = LinkedList<ShopSpecModel>()

    companion object {
        const val MUST_CHECK = "proertiesMust"
        const val SPEC_IS_EDIT = "is_edit"
        const val SPEC_TYPE = "spec_type"
        /**
         *  proertiesMust 是否一定要选择一个参数进行保存并返回
         */
        fun newInstance(proertiesMust: Boolean,isEdit :Boolean, specType: String = "00"): ShowProductProertiesFragment {
            val fg = ShowProductProertiesFragment()
            val bundle = Bundle()
            bundle.putBoolean(MUST_CHECK, proertiesMust)
            bundle.putBoolean(SPEC_IS_EDIT,isEdit)
            bundle.putString(SPEC_TYPE, specType)
            fg.arguments = bundle
            return fg
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
    }

    /**
     * 是否可编辑
     */
    private var isEdit:Boolean = true
    private var mSpecType:String = "00"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        // Inflates against the dialog window's content view when one exists, so the root gets
        // layout params from that parent; attachToRoot is false because the dialog attaches the
        // returned view itself.
        val contentView = inflater.inflate(R.layout.fragment_product_properties, window?.findViewById<ViewGroup>(android.R.id.content) ?: container, false)
        contentView.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentProductPropertiesBinding.bind(contentView)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the title shows a toast and redraws the current adapter without rebuilding it.
        binding.titleBar.titleTv.setOnClickListener { AppInfoUtils.toast(I18nUtils.getString(R.string.shua_xin)); attriAdapter?.notifyDataSetChanged();  }
        // Must run before init below, because initRecycleView copies isEdit into the adapter.
        arguments?.apply {
            proertiesMust = getBoolean(MUST_CHECK)
            isEdit = getBoolean(SPEC_IS_EDIT)
            mSpecType = getString(SPEC_TYPE,"00")
        }
        binding.titleBar.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
            dismiss()
        }
        binding.noDataView.setListener { this.showSelectFragmentDialog() }
        binding.batchActionTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if(specList.isEmpty()){
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_cao_zuo_de_da_lei_dqing_xian_tian_jia_i))
                return@setOnClickListener
            }
            // Aggregates over all entries to seed the batch dialog: the largest and smallest
            // detail list sizes, and the largest number of recommended detail items in any single
            // entry.
            val param = SpecOffOnSettingView.OffOnBatchParams(0, 0, 0)
            // The flags start from the first entry, and the loop visits that entry again, which
            // leaves AND and OR results unchanged.
            var editDot = specList.first.isBiDian
            var repeatNumber = specList.first.isMoreSelect
            var isChecked = specList.first.isRepeatSelectSmallSpec
            var isGreaterThanOnPrice = specList.first.moreToOnPrice()
            specList.forEachIndexed { index, model ->
                if(model.detailList.size > param.maxSmallCount){
                    param.maxSmallCount = model.detailList.size
                }
                // Index 0 seeds the minimum, because the starting value 0 would otherwise never be
                // replaced. Example: sizes 3, 1 and 5 give minSmallCount 1 and maxSmallCount 5.
                if(model.detailList.size < param.minSmallCount || index == 0){
                    param.minSmallCount = model.detailList.size
                }
                var remSpecSize = 0
                model.detailList.forEach {
                    if (it.isRecommend){
                        remSpecSize ++
                    }
                }
                if(remSpecSize >  param.maxRemCount){
                    param.maxRemCount = remSpecSize
                }
                // With type "02", editDot and isChecked hold only if every entry has them, and
                // repeatNumber holds if any entry has it. Otherwise, editDot holds if any entry
                // has it, repeatNumber only if all do, and isChecked is always false.
                // isGreaterThanOnPrice needs every entry in both cases.
                if(isFeeding()){
                    editDot = editDot && model.isBiDian
                    repeatNumber = repeatNumber || model.isMoreSelect
                    isChecked = isChecked && model.isRepeatSelectSmallSpec
                    isGreaterThanOnPrice = isGreaterThanOnPrice && model.moreToOnPrice()
                }else{
                    editDot = editDot || model.isBiDian
                    repeatNumber = repeatNumber && model.isMoreSelect
                    isChecked = false
                    isGreaterThanOnPrice = isGreaterThanOnPrice && model.moreToOnPrice()
                }
            }
            if (mSpecModel == null) {
                mSpecModel = ShopSpecModel()
            }
            mSpecModel?.apply {
                detailDesc = ""
                if (isFeeding()) {
                    specType = "02"
                }else{
                    specType = "00"
                }
                if (repeatNumber) {
                    multiChoice = "01"
                    isSupportMulChoice = true
                    // A multi-choice result sets maxChoiceCopies to -1, while the single-choice
                    // branch leaves the previous value untouched.
                    maxChoiceCopies = -1
                } else {
                    multiChoice = "00"
                    isSupportMulChoice = false
                }

                if (isGreaterThanOnPrice){
                    markupType = "02"
                }else{
                    markupType = "01"
                }

                if (editDot) {
                    isRequired = "1"
                    requiredCopies = 1
                } else {
                    isRequired = "0"
                    requiredCopies = 0
                }
                if (isChecked){
                    isRepeatSelect = "1"
                }else{
                    isRepeatSelect = "0"
                }
            }
            SpecOffOnFragment.newStance().apply {
                isAddFeeding = isFeeding()
                specModel = mSpecModel
                mOnBatchParams = param
                // Runs when the batch dialog returns. The chosen specOn is applied to every entry,
                // with requiredCopies and markupPrice recomputed for each one from that entry's
                // own counts.
                callBack = { specOn ->
                    specOn?.let {
                        specList?.apply {
                            // Each lambda call reuses the same specOn object, so the per-entry
                            // values are first written into specOn and then copied into the entry.
                            // After the loop, specOn holds the values of the last entry.
                            replaceAll {
                                specOn.apply {
                                    /**
                                     *  编辑属性下是否必点 最低点份数要受最小数量和有推荐规格的个数的限制
                                     *  注意传递过来的有可能是0
                                     */
                                    if ("1" == specOn.isRequired) {
                                        var minNum = it.minNum
                                        var recNum = it.recommendCount
                                        minNum = Math.max(minNum, it.minCount)
                                        // The ceiling is the larger of minNum and minCount, capped
                                        // by the recommended count, and the floor is 1.
                                        // Example: minNum 2, minCount 4, recommendCount 3 gives
                                        // min(4, 3) = 3 copies, and a recommendCount of 0
                                        // gives 0, so the result is 1.
                                        recNum = Math.min(minNum, recNum)
                                        specOn.requiredCopies = max(recNum, 1)
                                    } else {
                                        specOn.requiredCopies = 0
                                    }
                                }
                                specOn.apply {
                                    //设置高价
                                    if ("02" == specOn.markupType) {
                                        // Takes the highest actlPrice among the entry's detail
                                        // items. maxBy throws on an empty list, so an entry with
                                        // no detail items fails here.
                                        val maxPrice: Long = it.detailList.maxBy {
                                            it.actlPrice
                                        }.actlPrice
                                        // Example: a top price of 500 and minCount 3 give 500 × 2
                                        // + 1 = 1001, and minCount 1 gives 1.
                                        markupPrice = maxPrice * (it.minCount - 1) + 1
                                    } else {
                                        markupPrice = 0
                                    }
                                }

                                it.specType = specOn.specType
                                it.multiChoice = specOn.multiChoice
                                it.markupType = specOn.markupType
                                it.markupPrice = specOn.markupPrice
                                it.isRequired = specOn.isRequired
                                it.requiredCopies = specOn.requiredCopies
                                it.isRepeatSelect = specOn.isRepeatSelect
                                it
                            }
                        }
                    }
                    initRecycleView()
                }
                showNow(this@ShowProductProertiesFragment.childFragmentManager,"set_small_spec")
            }
        }
        binding.sortTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Resets isClick on every entry before the list is handed to the sort dialog.
            specList.forEach {
                it.isClick = false
            }
            ProertiesSortFragment.newInstance(isEdit,isFeeding()).apply {
                setData(specList)
                mListener = (object : ProertiesSortFragment.SortListener {
                    override fun callBack(list: LinkedList<ShopSpecModel>) {
                        // Replaces the field with a new list object; dataListener and
                        // getAdapterData read the field when they run, so they use the sorted
                        // list.
                        specList = LinkedList(list)
                        initRecycleView()
                    }
                })
                showNow(this@ShowProductProertiesFragment.childFragmentManager, "sort_fg")
            }
        }
        init()
        binding.attriListView.addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
            }
        })
        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            // Sends the list returned by getAdapterData, which is specList itself after
            // renumbering, or an empty list if no adapter exists yet.
            mListener?.proertiesCallBack(getAdapterData(), proertiesMust)
            dismiss()
        }
        // The mUserModel.showAddFeeding check picks between two sets of "02" texts for the button,
        // title and header; every other type uses the property texts.
        if(isFeeding()){
            if(mUserModel.showAddFeeding()) {
                binding.selectPropertiesBtn.text = FyRes.getString(R.string.product_add_feeding_select)
                binding.titleBar.setTitle(FyRes.getString(R.string.product_add_feeding_setting))
                binding.arrtriTlTv.text = FyRes.getString(R.string.product_add_feeding)
            }else{
                binding.selectPropertiesBtn.text = FyRes.getString(R.string.product_add_make_way_select)
                binding.titleBar.setTitle(FyRes.getString(R.string.product_add_make_way_setting))
                binding.arrtriTlTv.text = FyRes.getString(R.string.product_add_make_way)
            }
        }else{
            binding.selectPropertiesBtn.text = I18nUtils.getString(R.string.xuan_ze_shu_xing)
            binding.titleBar.setTitle(I18nUtils.getString(R.string.shu_xing_she_zhi))
            binding.arrtriTlTv.text = I18nUtils.getString(R.string.shang_pin_shu_xing)
        }
        binding.selectPropertiesBtn.visibility = View.VISIBLE
        binding.saveBtn.visibility = View.VISIBLE
        binding.selectPropertiesBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            showSelectFragmentDialog()
        }
    }

    private fun init() {
        // Sets the vertical layout before the first adapter is attached. The empty-state
        // visibility is then computed once from the list that setData provided.
        RecyclerViewUitl.setVertcal(binding.attriListView)
        initRecycleView()
        hanldeNoView()
        binding.noDataView.setListener {
            showSelectFragmentDialog()
        }
        binding.selectPropertiesBtn.setOnClickListener {

        }
    }

    /**
     * The adapter reports deletions by position; the bounds check ignores positions that no longer
     * exist, for example after the list shrank.
     */
    var dataListener: AttriAdapter.OnDataListener = object : AttriAdapter.OnDataListener {

        override fun deleteModel(position: Int) {

            if (position >= specList.size) {
                return
            }
            // Removing from the list and then rebuilding the adapter keeps the rows in step with
            // specList.
            specList.removeAt(position)
            initRecycleView()
        }
    }

    public fun initRecycleView() {
        // Builds a new adapter on every call instead of notifying the old one, so each rebuild
        // reapplies isEdit and the data listener. The context is unwrapped and cast to
        // AppCompatActivity, and the cast throws if the unwrapped object is not one.
        attriAdapter = AttriAdapter(context, AppUtils.unwrap(context) as AppCompatActivity).apply {
            isEdit = this@ShowProductProertiesFragment.isEdit
        }
        binding.attriListView.setAdapter(attriAdapter)
        attriAdapter?.setList(specList,isNotTempProduct)
        attriAdapter?.setDataListener(dataListener)
    }

    internal fun hanldeNoView() {

        // The batch button is visible only with two or more entries; INVISIBLE keeps its space in
        // the layout. An empty list hides the attribute area and shows the empty-state view.
        if (!this.specList.isEmpty()) {
            if (specList.size > 1){
                binding.sortTv.visibility = View.GONE
                binding.batchActionTv.visibility = View.VISIBLE
            }else{
                binding.sortTv.visibility = View.GONE
                binding.batchActionTv.visibility = View.INVISIBLE
            }
            binding.attributeLl.visibility = View.VISIBLE
            binding.noDataView.visibility = View.GONE
        } else {
            binding.sortTv.visibility =  View.GONE
            binding.batchActionTv.visibility = View.INVISIBLE
            binding.attributeLl.visibility = View.INVISIBLE
            binding.noDataView.visibility = View.VISIBLE
        }


    }

    private fun showSelectFragmentDialog() {
        SelectPropertiesFragment.getInstance(mSpecType).apply {
            // Passes the current entries as a set, so entries that are equal by equals() reach the
            // picker only once.
            setList(specList.toMutableSet())
            setListener(object : SelectPropertiesFragment.OnComfirmListener {
                override fun selectCallBack(list: List<ShopSpecModel>) {
                    val selectList = list.toMutableList()
                    selectList.apply {
                        // Sorts the picked entries by their sort field in descending order; for
                        // example, sort values 1, 3 and 2 become 3, 2, 1. The list is replaced in
                        // place.
                        this.sortWith { o1, o2 -> o2.sort.compareTo(o1.sort)}
                        specList.apply {
                            clear()
                            addAll(selectList)
                        }
                        initRecycleView()
                        hanldeNoView()
                    }
                }
            })
            showNow(this@ShowProductProertiesFragment.childFragmentManager, "select_fragment")
        }
    }

    /**
     * 重新设置orderNO
     */
    private fun getAdapterData(): List<ShopSpecModel> {
        try {
            if (attriAdapter == null) {
                return ArrayList()
            }
            // The counter i advances for every entry, so reserve1 holds the entry's position in
            // the whole list even when entries without a positive specTempId are skipped.
            var i = 0
            for (model in specList) {
                if (model.specTempId > 0) {
                    XLog.i(" getAdapterData   mSpecType  : ${mSpecType}   属性 name ：  ${model.specName}  multiChoice：  ${model.multiChoice} data.json  : ${model.json} isRepeatSelect :  ${model.isRepeatSelect}")
                    model.setReserve1("" + i)
                    model.specType = mSpecType
                    //小规格的重新赋值
                    val dssm = ArrayList<ShopSpecItemModel>()
                    dssm.addAll(model.detailList)
                    var j = 0
                    dssm.forEach {
                        it.setReserve1(j.toString())
                        j++
                    }
                    model.json = ""
                    model.detailList = dssm
                }
                i++
            }
            // Returns the live specList, so the caller and this fragment share the same model
            // objects.
            return specList
        } catch (e: Exception) {
            e.printStackTrace()
            return ArrayList()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){

        }
    }
}
