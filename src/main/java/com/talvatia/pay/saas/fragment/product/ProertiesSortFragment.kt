/*
 * Full-screen dialog where the user reorders, selects and deletes spec models, then gets the
 * ordered list back through SortListener. The caller creates it with newInstance, sets mListener
 * and supplies items with setData. mList is the one list held by the adapter and the drag
 * callback, so dragging, toggling and deleting all change it in place. Each change ends in
 * handleNoView, which recomputes which controls show and redraws the adapter. Saving writes each
 * item's position into sort before the callback.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentBatchGoodsSortBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback
import com.talvatia.pay.translate.I18nUtils

import java.util.LinkedList

class ProertiesSortFragment : AppCompatDialogFragment() {

    lateinit var binding: FragmentBatchGoodsSortBinding
    var mListener: SortListener? = null
    var adapter: QuickAdapter<ShopSpecModel>? = null
    /**
     * Handed to both the adapter and ItemDragCallback, and only mutated in place here, so both
     * keep seeing the same items.
     */
    var mList: LinkedList<ShopSpecModel> = LinkedList<ShopSpecModel>()
    var isFeeding = false
    /**
     * When true, row check boxes are hidden; handleNoView sets it and the adapter reads it on
     * every bind.
     */
    internal var isHideCheck = false
    var isEdit = true;
    /**
     * Read once, when the fragment object is constructed.
     */
    var userModel: UserModel? = LoginCtrl.getInstance().userModel

    /**
     * Copies the items into mList instead of keeping the caller's list; if called before the view
     * exists, adapter is still null and init later shows the copied items.
     */
    fun setData(list: LinkedList<ShopSpecModel>) {
        mList?.clear()
        mList?.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    interface SortListener {
        fun callBack(list: LinkedList<ShopSpecModel>)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // -1 is MATCH_PARENT for width and height, so the dialog fills the screen.
        window?.setLayout(-1, -1);
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        // Inflates against the window's content view when there is one, else against container,
        // without attaching.
        val view = inflater.inflate(R.layout.fragment_batch_goods_sort, window?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
                ?: container, false)
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentBatchGoodsSortBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Flags come from newInstance; with no arguments isEdit stays true and isFeeding stays
        // false.
        arguments?.let { bundle ->
            isEdit = bundle.getBoolean(IS_EDIT)
            isFeeding = bundle.getBoolean(IS_FEEDING)
        }
        binding.titleBar.setLeftClickListener {
            dismiss()
        }
        if (isFeeding) {
            binding.titleBar.setTitle(I18nUtils.getString(R.string.jia_liao_cao_zuo))
        } else {
            binding.titleBar.setTitle(I18nUtils.getString(R.string.shu_xing_cao_zuo))
        }
        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val dialog = CommomDialog(requireActivity(),
                    I18nUtils.getString(R.string.que_ren_shi_fou_bao_cun_j))
            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
            dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
            // On confirm, sort becomes each item's current position, e.g. an item dragged from
            // third place to the top gets sort 0, and the listener receives mList itself.
            dialog.setListener { _, isPositive ->
                if (isPositive) {
                    mList.forEachIndexed { index, shopSpecModel -> shopSpecModel.sort = index.toLong() }
                    mListener?.callBack(mList)
                    this@ProertiesSortFragment.dismiss()
                }
                dialog.dismiss()
            }
            dialog.show()
        }

        binding.deleteTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Removes selected items through the iterator so the list is not changed under a
            // for-each loop.
            val iterator = mList.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (bean.isClick) {
                    iterator.remove()
                }
            }
            handleNoView()
        }

        binding.allSelectTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The button's current label picks the action: if it shows the select-all text every
            // item is selected, otherwise every item is cleared.
            val b = I18nUtils.getString(R.string.quan_xuan) == binding.allSelectTv.text.toString()
            mList.forEach {
                it.isClick = b
            }
            handleNoView()
        }
        init()
    }


    /**
     * Keeps the controls in step with mList: deleteTv shows when at least one item is selected,
     * and the select-all label switches to the clear text only when every item is selected.
     */
    internal fun handleNoView() {
        if (!mList.isEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.noDataView.visibility = View.GONE
            binding.deleteTv.visibility = View.GONE
            var isAllClick = true
            mList.forEach {
                if (!it.isClick) {
                    isAllClick = false
                } else {
                    binding.deleteTv.visibility = View.VISIBLE
                }
            }
            // Only editable feeding mode changes check-box visibility: single-shop users and users
            // without a shopId keep the check boxes, others lose them and the select-all button;
            // outside this mode isHideCheck keeps its last value.
            if (isFeeding && isEdit) {
                if (userModel?.isSingleShop == true) {
                    binding.allSelectTv.visibility = View.VISIBLE
                    isHideCheck = false
                } else {
                    if (!TextUtils.isEmpty(userModel?.shopId)) {
                        binding.allSelectTv.visibility = View.INVISIBLE
                        isHideCheck = true
                    } else {
                        binding.allSelectTv.visibility = View.VISIBLE
                        isHideCheck = false
                    }
                }
            }
            if (!isAllClick) {
                binding.allSelectTv.text = I18nUtils.getString(R.string.quan_xuan)
            } else {
                binding.allSelectTv.text = I18nUtils.getString(R.string.qu_xiao_quan_xuan)
            }
        } else {
            binding.allSelectTv.visibility = View.GONE
            binding.deleteTv.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.noDataView.visibility = View.VISIBLE
        }
        adapter?.notifyDataSetChanged()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
    }


    private fun init() {
        RecyclerViewUitl.setVertcal(binding.recyclerView)
        // Each row mirrors isClick in its check box; tapping a row flips isClick, then
        // handleNoView redraws every row and updates the controls.
        adapter = object : QuickAdapter<ShopSpecModel>(mList) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_prorties_sort

            override fun convert(holder: VH?, data: ShopSpecModel?, position: Int) {
                holder?.setText(R.id.nameTv, data?.specName)
                val sortIv = holder?.getView(R.id.sortIv) as ImageView?
                val chechBox = holder?.getView(R.id.chechBox) as CheckBox?
                sortIv?.visibility = View.VISIBLE
                chechBox?.isChecked = data?.isClick ?: false
                if (isHideCheck) {
                    chechBox?.visibility = View.GONE
                } else {
                    chechBox?.visibility = View.VISIBLE
                }
                holder?.itemView?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    run {
                        if (data != null) {
                            data.isClick = !data.isClick
                        }
                    }
                    handleNoView()
                }
            }

        }
        binding.recyclerView.adapter = adapter
        // Drag support gets the same adapter and mList, so a reorder changes the order that saving
        // later writes into sort.
        ItemTouchHelper(ItemDragCallback(adapter, mList)).attachToRecyclerView(binding.recyclerView)
        // Called once here so the first screen already shows the empty or filled state.
        handleNoView()
    }

    companion object {
        /**
         * Flags go into the arguments bundle so onViewCreated can read them.
         */
        fun newInstance(isEdit: Boolean, isFeeding: Boolean): ProertiesSortFragment = ProertiesSortFragment().apply {
            val bundle = Bundle()
            bundle.putBoolean(IS_EDIT, isEdit)
            bundle.putBoolean(IS_FEEDING, isFeeding)
            arguments = bundle
        }

        /**
         * Bundle keys shared by newInstance and onViewCreated.
         */
        var IS_EDIT = "is_edit"
        var IS_FEEDING = "is_FEEDING"
    }

}
