/*
 * Edits a product's sale-period settings: a switch for timed selling, a date range or "forever",
 * weekdays, time slots held by timeSellTimeView, and a holiday checkbox. initData stores an
 * AddProductData, and updateUi copies its packageSetInfo into the widgets. The date and weekday
 * pickers are dialog fragments whose listeners receive this view. The chosen weekday codes live in
 * selectWeekTv's tag as a list of strings, which handleWeekShow, the picker, sunmit, checkData and
 * data all read or write. sunmit and data each rebuild a PackageSetInfoModel from the current
 * widget state, and only sunmit stores it on the product and reports whether a weekday is chosen.
 */
package com.talvatia.pay.saas.views.productViews

import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ActivityAddNewProductBinding
import com.talvatia.pay.saas.databinding.LayoutProductSelectSellTimeBinding
import com.talvatia.pay.saas.fragment.SelectStartAndEndDateFragment
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.PackageSetInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.views.batchSetViews.CheckAction
import com.talvatia.pay.translate.I18nUtils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 售卖时间段设置
 */
class ProductSelectSellTimeVIew @JvmOverloads constructor(
    context: Context,
    isBatch: Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ProductSettingInterface, CheckAction {
    /**
     * List order sets the display order in the weekday text and the picker; value codes run "2" to
     * "7" and the last entry carries "1".
     */
    var weekList: MutableList<KeyValueModel> = arrayListOf(
        KeyValueModel(I18nUtils.getString(R.string.zhou_yi), "2"),
        KeyValueModel(I18nUtils.getString(R.string.zhou_er), "3"),
        KeyValueModel(I18nUtils.getString(R.string.zhou_san), "4"),
        KeyValueModel(I18nUtils.getString(R.string.zhou_si), "5"),
        KeyValueModel(I18nUtils.getString(R.string.zhou_wu), "6"),
        KeyValueModel(I18nUtils.getString(R.string.zhou_liu), "7"),
        KeyValueModel(I18nUtils.getString(R.string.zhou_ri), "1"),
    )
    var binding: LayoutProductSelectSellTimeBinding? = null
    var timeAdapter: QuickAdapter<String>? = null
    var addNewProductActivity: AppCompatActivity? = null
    override var view: ViewGroup? = null

    init {
        // The view has no parent during construction, so rootView is this frame, which now holds
        // the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_product_select_sell_time, this)
        binding = LayoutProductSelectSellTimeBinding.bind(rootView)
        // Throws ClassCastException if the context chain holds no AppCompatActivity, because
        // unwrap casts its result.
        addNewProductActivity = unwrap(context)


        binding?.foreverCb?.setOnCheckedChangeListener { buttonView, isChecked ->
            binding?.selectDateRl?.visibility = if (isChecked) View.GONE else View.VISIBLE
        }

        // The picker opens with the current start and end texts as its initial range.
        binding?.selectDateRl?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val selectStartAndEndDateFragment = SelectStartAndEndDateFragment.newInstance(
                binding?.startDateTv?.text.toString(),
                binding?.endDateTv?.text.toString()
            )
            selectStartAndEndDateFragment.selectDateListener =
                SellDateRangeListener(this@ProductSelectSellTimeVIew)
            addNewProductActivity?.let {
                selectStartAndEndDateFragment.showNow(
                    it.supportFragmentManager,
                    "selecet_date"
                )
            }
        }

        binding?.selectWeekTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val selectFragment =
                SelectFragment.newInstance(true, I18nUtils.getString(R.string.select_week))
            // The tag is the list of selected weekday codes; ccList preselects matching weekList
            // entries in weekList order, and a null tag passes a null preselection.
            val selectWeek = binding?.selectWeekTv?.tag
            var ccList: MutableList<KeyValueModel>? = null
            if (selectWeek != null) {
                ccList = arrayListOf()
                for (weekModel in weekList) {
                    if ((selectWeek as MutableList<String>?)?.contains(weekModel.value.toString()) == true) {
                        ccList.add(weekModel)
                    }
                }
            }
            selectFragment.setData(weekList, ccList)
            selectFragment.listener = SellWeekdaysListener(this@ProductSelectSellTimeVIew)
            addNewProductActivity?.supportFragmentManager?.let {
                selectFragment.showNow(
                    it,
                    "select_week"
                )
            }
        }
        // Batch mode hides the toggle row, forces the switch on and gives selectRl this view's own
        // visibility; initData(null, null) then applies the defaults: forever, all seven days and
        // no time slots.
        if (isBatch) {
            binding?.topView?.visibility = View.GONE
            binding?.sellTimeSw?.isChecked = true
            binding?.selectRl?.visibility = this@ProductSelectSellTimeVIew.visibility
            initData(null, null);
        } else {
            // Outside batch mode, tapping topView flips the switch and shows or hides the settings
            // block with it.
            binding?.topView?.setOnClickListener {
                if (binding?.sellTimeSw?.isChecked == true) {
                    binding?.sellTimeSw?.isChecked = false
                    binding?.selectRl?.visibility = View.GONE
                } else {
                    binding?.sellTimeSw?.isChecked = true
                    binding?.selectRl?.visibility = this@ProductSelectSellTimeVIew.visibility
                }
            }
        }
    }

    /**
     * Clears the switch, checkboxes and stored product, but leaves the date texts, weekday tag and
     * time slots as they are.
     */
    override fun reset() {
        binding?.sellTimeSw?.isChecked = false
        binding?.selectRl?.visibility = View.GONE
        productM = null
        binding?.foreverCb?.isChecked = false;
        binding?.fafingDateCb?.isChecked = false
    }

    /**
     * Walks the baseContext chain until it reaches an AppCompatActivity or a context that is not a
     * ContextWrapper; the final cast throws in the second case.
     */
    fun unwrap(context: Context): AppCompatActivity {
        var mac = context;
        while (mac !is AppCompatActivity && mac is ContextWrapper) {
            mac = mac.baseContext
        }
        return mac as AppCompatActivity
    }

    var productM: AddProductData? = null
    var product: AddProductData? = null

    override fun initData(
        productData: AddProductData?,
        acticityBinding: ActivityAddNewProductBinding?
    ) {
        productM = productData
        updateUi()
    }

    /**
     * With no packageSetInfo this falls to the defaults branch; otherwise each widget mirrors one
     * field of the model.
     */
    fun updateUi() {
        val packageSetInfo = productM?.packageSetInfo;
        if (packageSetInfo != null) {
            binding?.sellTimeSw?.isChecked = packageSetInfo.isExpire()
            if (binding?.sellTimeSw?.isChecked == false) {
                binding?.selectRl?.visibility = View.GONE
            } else {
                binding?.selectRl?.visibility = View.VISIBLE
            }
            if (packageSetInfo.isForever()) {
                binding?.foreverCb?.isChecked = true
                binding?.selectDateRl?.visibility = View.GONE
                initDate()
            } else {
                binding?.selectDateRl?.visibility = View.VISIBLE
                binding?.foreverCb?.isChecked = false
                val startTime = packageSetInfo.startTm
                val endTime = packageSetInfo.endTm
                // Both times must hold at least ten characters; only the first ten are shown, so a
                // longer timestamp keeps its leading date part. If either time is missing or
                // short, the view falls back to forever with the default range.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && startTime.length >= 10 && endTime.length >= 10) {
                    binding?.startDateTv?.text = startTime?.substring(0, 10)
                    binding?.endDateTv?.text = endTime?.substring(0, 10)
                } else {
                    initDate()
                    binding?.foreverCb?.isChecked = true
                    binding?.selectDateRl?.visibility = View.GONE
                }
            }
            // The comma-separated slots become a list; an empty sellTime yields a list holding one
            // empty string.
            binding?.timeSellTimeView?.setData(packageSetInfo.sellTime.split(",").toMutableList(), addNewProductActivity)
            // The mapping is inverted: checked means no holiday sale, matching sunmit, which
            // writes "0" when checked.
            binding?.fafingDateCb?.isChecked = !packageSetInfo.hasAvailableHoliday()
            handleWeekShow(packageSetInfo.dayOfWeekList)
        } else {
            initDate()
            binding?.foreverCb?.isChecked = true
            binding?.selectDateRl?.visibility = View.GONE
            handleWeekShow(mutableListOf("1","2","3","4","5","6","7"))
            binding?.timeSellTimeView?.setData(null, addNewProductActivity)
        }
    }

    /**
     * Builds the text in weekList order, whatever the input order: ["1","2"] shows the key for
     * "2", a slash, then the key for "1". Codes not found in weekList are skipped. If none match,
     * the tag becomes an empty list; otherwise the tag is the list passed in.
     */
    fun handleWeekShow(week: List<String>?) {
        if(week?.isNotEmpty() == true){
            val weekSb = StringBuilder()
            for (weekModel in weekList) {
                if (week?.contains(weekModel.value.toString()) == true) {
                    if (!TextUtils.isEmpty(weekSb.toString())) weekSb.append("/")
                    weekSb.append(weekModel.key)
                }
            }
            if (TextUtils.isEmpty(weekSb.toString())) {
                binding?.selectWeekTv?.tag = arrayListOf<String>()
                binding?.selectWeekTv?.text = ""
            } else {
                binding?.selectWeekTv?.tag = week
                binding?.selectWeekTv?.text = weekSb.toString()
            }
        }else{
            binding?.selectWeekTv?.text = ""
            binding?.selectWeekTv?.tag =  arrayListOf<String>()
        }
    }

    /**
     * Start is today's date from DateUtil.getCurrentDate2; end is the same day one year later,
     * formatted as yyyy-MM-dd.
     */
    private fun initDate() {
        binding?.startDateTv?.text = DateUtil.getCurrentDate2()
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, 1)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val str = sdf.format(c.time)
        binding?.endDateTv?.text = str
    }

    /**
     * Builds a fresh model from the widgets, attaches it to addProductModel and returns false when
     * no weekday is chosen.
     */
    fun sunmit(addProductModel: AddProductData): Boolean {
        var isSelectWek = true
        val packageSetInfoModel = PackageSetInfoModel()
        packageSetInfoModel.isAvailableHoliday = (if (binding?.fafingDateCb?.isChecked == true) "0" else "1")
        packageSetInfoModel.hasExpire = (if (binding?.sellTimeSw?.isChecked == true) "1" else "0")
        val startDate = binding?.startDateTv?.text.toString()
        val endDate = binding?.endDateTv?.text.toString()
        // The range is stored only when forever is unchecked and both date texts are non-empty;
        // otherwise the model is set to forever.
        if (binding?.foreverCb?.isChecked == true || TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            packageSetInfoModel.setForever()
        } else {
            packageSetInfoModel.startTm = (startDate)
            packageSetInfoModel.endTm = (endDate)
        }
        // Joins the time slots with commas, the reverse of the split in updateUi.
        var sb = StringBuilder()
        binding?.timeSellTimeView?.mList?.forEach {
            if (!TextUtils.isEmpty(sb.toString())) sb.append(",")
            sb.append(it)
        }
        packageSetInfoModel.sellTime = (sb.toString())
        // Only a list tag is assigned, and the model then holds the same list object as the tag.
        binding?.selectWeekTv?.tag.apply {
            if (this is MutableList<*>) {
                packageSetInfoModel.dayOfWeekList = (this as MutableList<String>)
            }
        }
        // An empty weekday list shows a toast and returns false, but the model is still attached
        // to the product below.
        if (packageSetInfoModel.dayOfWeekList.isEmpty()) {
            isSelectWek = false;
            AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_shou_shi_duan_zhong_dqing_xuan_ze_xing_qi_i))
        }
        addProductModel.packageSetInfo = packageSetInfoModel
        return isSelectWek
    }

    /**
     * Returns an empty string when at least one weekday is chosen; otherwise, including when the
     * tag is not a list, it returns the localized prompt.
     */
    override fun checkData(): String {
        var shoWek = binding?.selectWeekTv?.tag
        var shoWek2: MutableList<String> = arrayListOf<String>()
        if (shoWek != null && shoWek is MutableList<*>) shoWek2 = shoWek as MutableList<String>
        if (shoWek2.isEmpty()) return I18nUtils.getString(R.string.xiao_shou_shi_duan_zhong_dqing_xuan_ze_xing_qi_i)
        return ""
    }



    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

    }

    /**
     * Repeats the model building in sunmit without the weekday check or a toast, and returns a new
     * model on each read without touching any product.
     */
    override val data: Any get() {
        var packageSetInfoModel = PackageSetInfoModel()
        packageSetInfoModel.isAvailableHoliday = (if (binding?.fafingDateCb?.isChecked == true) "0" else "1")
        packageSetInfoModel.hasExpire = (if (binding?.sellTimeSw?.isChecked == true) "1" else "0")
        val startDate = binding?.startDateTv?.text.toString()
        val endDate = binding?.endDateTv?.text.toString()
        if (binding?.foreverCb?.isChecked == true || TextUtils.isEmpty(startDate) || TextUtils.isEmpty(
                endDate
            )
        ) {
            packageSetInfoModel.setForever()
        } else {
            packageSetInfoModel.startTm = (startDate)
            packageSetInfoModel.endTm = (endDate)
        }
        var sb = StringBuilder()
        binding?.timeSellTimeView?.mList?.forEach {
            if (!TextUtils.isEmpty(sb.toString())) sb.append(",")
            sb.append(it)
        }
        packageSetInfoModel.sellTime = (sb.toString())
        binding?.selectWeekTv?.tag.apply {
            if (this is MutableList<*>) {
                packageSetInfoModel.dayOfWeekList = (this as MutableList<String>)
            }
        }
        return packageSetInfoModel;
    }
}
