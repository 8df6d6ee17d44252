/*
 * Builds the ticket settings screen from two lists: print-count rows drawn with
 * PrintPagerCountView and other setting rows drawn by CfgFirstItemAdapter. Both adapters hold the
 * fragment's own lists, which are changed in place. Counter edits are written straight back into
 * each row's first input model. On every common resume, loadData clears both lists and refreshes
 * the adapters.
 */
package com.talvatia.pay.saas.fragment.config

import android.text.TextUtils

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.CfgFirstItemAdapter
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.config.item.BaseItem
import com.talvatia.pay.saas.config.item.TitleInputItem
import com.talvatia.pay.saas.config.item.TitleItem
import com.talvatia.pay.saas.databinding.FragmentTicketConfigBinding
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.PrintPagerCountView

/**
 * 票据配置
 */
class TicketConfigFragment : BaseFragment() {
    lateinit var binding: FragmentTicketConfigBinding
    /**
     * Passed with otherItems to CfgFirstItemAdapter; it stays null unless set from outside.
     */
    var titleItem: TitleItem? = null
    private var mAdapter: CfgFirstItemAdapter? = null//其他item适配器
    private var onItemClickListener: CfgFirstItemAdapter.OnItemClickListener? = null
    /**
     * Shared by reference with mInputAdapter, so in-place changes here show after a notify.
     */
    private val inputTitleItems = mutableListOf<TitleInputItem>()//打印尺寸item
    private val otherItems: MutableList<BaseItem<*>> = mutableListOf()
    /**
     * Created only once; if initView runs again, the null check reuses the existing adapter and
     * its list.
     */
    var mInputAdapter: QuickAdapter<TitleInputItem>? = null

    override fun contentViewId(): Any {
        binding = FragmentTicketConfigBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        RecyclerViewUitl.setVertcal(binding.printSizeRw)

        if (mInputAdapter == null) {
            mInputAdapter = object : QuickAdapter<TitleInputItem>(inputTitleItems) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_print_pager_count
                }

                override fun convert(holder: VH?, data: TitleInputItem?, position: Int) {
                    val printPagerCountView = holder?.getView<PrintPagerCountView>(R.id.printPagerCountView) as PrintPagerCountView?
                    printPagerCountView?.setTitle1(data?.title)
                    // Only the first itemValue entry is used; null data or a null itemValue gives
                    // a null model and a count of 0.
                    val inpuModel  = if ( data == null ||data?.itemValue == null) null else data?.itemValue!![0]
                    if (TextUtils.isEmpty(inpuModel?.value)) {
                        printPagerCountView?.initCount(0)
                    } else {
                        // For example, "3" shows 3, while "abc" throws, is caught, and the counter
                        // is left uninitialised.
                        try {
                            printPagerCountView?.initCount(inpuModel?.value?.toInt()!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Writes the count back as text, so 2 becomes "2"; if the model is null,
                    // nothing is stored.
                    printPagerCountView?.setListener { count -> inpuModel?.value = "" + count }
                }

            }
        }
        if (mAdapter == null) {
            mAdapter = CfgFirstItemAdapter(requireActivity())
        }
        // Adapters are reattached on every initView so the RecyclerViews show the current
        // instances.
        binding.printSizeRw.adapter = mInputAdapter
        binding.otherRw.adapter = mAdapter
        // Hands over the same otherItems list, so its clearing in loadData reaches this adapter.
        mAdapter?.setDataList(otherItems, titleItem)
    }

    override fun onResumeCommon() {
        super.onResumeCommon()
        loadData()
    }

    fun loadData() {
        // Both lists are emptied before the notify, so in this code both views end up with no
        // rows.
        inputTitleItems.clear()
        otherItems.clear()
        mInputAdapter?.notifyDataSetChanged()
        mAdapter?.notifyDataSetChanged()
    }

}
