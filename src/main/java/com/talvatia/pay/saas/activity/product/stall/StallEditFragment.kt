/*
 * Shows a full-screen dialog for creating or editing a stall, made of a name plus a list of bound
 * goods. When `stallId` is empty the dialog creates a new stall. When it is set, the title
 * switches to edit mode, a delete button appears and the stall's current goods are loaded. `mList`
 * is the one shared list: the adapter draws it, the row delete buttons and the product selector
 * change it, and save sends its ids. `updateUi` redraws the name, count, list and empty view after
 * each change. Callers must set `stallId` and `stallName` before the view is created, because
 * `onViewCreated` reads them once.
 */
package com.talvatia.pay.saas.activity.product.stall

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat

import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentStallEditBinding
import com.talvatia.pay.saas.fragment.product.SelectSpShopProductFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class StallEditFragment : AppCompatDialogFragment() {

    companion object {

        fun newInstance(): StallEditFragment {
            return StallEditFragment()
        }

    }

    /**
     * Bound in `onCreateView`, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentStallEditBinding

    /**
     * Built in `onViewCreated` over `mList`; it stays null until then, hence the safe call in
     * `updateUi`.
     */
    var adapter: QuickAdapter<CloudPrinterInfoModel.BindDetialModel>? = null

    /**
     * An empty value means create mode. Any other value is sent to the query, update and delete
     * calls.
     */
    var stallId = ""
    /**
     * Kept in sync by the name field's text listener, and written back into that field by
     * `updateUi`.
     */
    var stallName: String = ""
    /**
     * Only read by `updateUi` to detect the all-goods case, where it holds a single entry whose id
     * is -1.
     */
    var originList: MutableList<CloudPrinterInfoModel.BindDetialModel> = mutableListOf()
    /**
     * Backs the adapter, so any change must be followed by a notify call, which `updateUi` makes.
     */
    internal val mList = mutableListOf<CloudPrinterInfoModel.BindDetialModel>()

    private var isFirst = true

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The window is laid out here, since the dialog's window exists by `onStart`. A
        // transparent background with match-parent size lets the layout fill the screen.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        // Inflates against the dialog's content view so the layout params resolve, falling back to
        // `container`. Attach is false because the dialog adds the view itself.
        val rootView = window?.findViewById<ViewGroup>(android.R.id.content) ?: container
        val view = inflater.inflate(R.layout.fragment_stall_edit, rootView, false)
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentStallEditBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Edit mode only: sets the edit title and the delete icon, then starts loading the bound
        // goods.
        if (stallId.isNotEmpty()) {
            binding.stallEditTitlebar.setTitle(I18nUtils.getString(R.string.bian_ji_dang_kou))
            binding.stallEditTitlebar.setRightBackViewVisible(View.VISIBLE)
            binding.stallEditTitlebar.rightImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.stallEditTitlebar.setRightImage(R.mipmap.icon_black_delete)
            binding.stallEditTitlebar.setRightImageClickListener {
                val commomDialog = CommomDialog(activity, I18nUtils.getString(R.string.qing_que_ren_shi_fou_shan_chu_dang_kou_dshan_chu_hou_yi_bang_ding_de_shang_pin_jiang_bu_hui_zai_da_yin))
                commomDialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setNegativeButton(I18nUtils.getString(R.string.cancel))
                commomDialog.setListener { dialog, isPositive ->
                    if (isPositive) {
                        deleteStall()
                    }
                    dialog.dismiss()
                }
                commomDialog.show()
            }

            queryStallGoods()
        }

        binding.stallEditTitlebar.setLeftClickListener {
            dismiss()
        }

        binding.stallNameEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                text?.let {
                    // Shows the typed length against 10, e.g. "abc" gives "3/10". It also keeps
                    // `stallName` current for save.
                    binding.inputNoticeTv.text = "${it.length}/10"
                    stallName = it
                }
            }
        })

        binding.saveBtn.setOnClickListener {
            // A tap is ignored when `isFastDoubleClick` reports true.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            if (stallName.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_dang_kou_ming_cheng_i))
                return@setOnClickListener
            }

            val commomDialog = CommomDialog(activity, I18nUtils.getString(R.string.que_ren_bao_cun_ci_ci_bang_ding_ma_j))
            commomDialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setNegativeButton(I18nUtils.getString(R.string.cancel))
            commomDialog.setListener { dialog, isPositive ->
                if (isPositive) {
                    // The same confirm path either creates or updates, chosen by whether `stallId`
                    // is set.
                    if (stallId.isEmpty()) {
                        createStall()
                    } else {
                        updateStall()
                    }
                }
                dialog.dismiss()
            }
            commomDialog.show()


        }

        RecyclerViewUitl.setVertcal(binding.rw)
        adapter = object : QuickAdapter<CloudPrinterInfoModel.BindDetialModel>(mList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_text
            }

            // Each row shows the goods name and a delete button. After confirmation, the delete
            // button removes the row at `position` from `mList`.
            override fun convert(holder: VH?, data: CloudPrinterInfoModel.BindDetialModel?, position: Int) {
                val nameTv = holder?.getView(R.id.nameTv) as TextView?
                nameTv?.text = data?.name
                val deleteBtn = holder?.getView(R.id.deleteBtn) as ImageView?
                deleteBtn?.setOnClickListener {
                    if (!ClickUtils.isFastDoubleClick()) {
                        val commomDialog = CommomDialog(activity, I18nUtils.getString(R.string.que_ren_shan_chu_ma_j))
                        commomDialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setNegativeButton(I18nUtils.getString(R.string.cancel))
                        commomDialog.setListener { dialog, isPositive ->
                            if (isPositive) {
                                mList.removeAt(position)
                                notifyItemRemoved(position)
                                // Refreshes the count text and the empty view after the removal.
                                updateUi()
                            }
                            dialog.dismiss()
                        }
                        commomDialog.show()
                    }
                }
            }

        }
        binding.rw.adapter = adapter
        // Draws the initial state before any goods arrive, so a new stall shows the no-data view.
        updateUi()

        binding.goToBindBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val selectFragment = SelectSpShopProductFragment.newInstance()
            selectFragment.showSpecProduct=true
            selectFragment.inActivity = false
            // Seeds the selector with the ids and names already bound, so it opens with the
            // current choice.
            selectFragment.selectGoodsMap.clear()
            for (i in mList) {
                selectFragment.selectGoodsMap.put(i.id, i.name)
            }

            selectFragment.show(this.childFragmentManager, "select_product")
            // The listener is set after `show`, but it is only called later, when the user
            // confirms a selection.
            selectFragment.selectListener = object : SelectProductOrTypeListener {
                override fun selectedCallback(typeList: MutableList<Long>, goodsMap: MutableMap<Long, String>, isGoodsId: Boolean) {
                    // The selection replaces `mList` rather than adding to it. For example, a map
                    // of {3="Tea", 7="Cake"} yields two rows in map order, and an empty map
                    // unbinds everything.
                    if (goodsMap.isNotEmpty()) {
                        var newList = mutableListOf<CloudPrinterInfoModel.BindDetialModel>()
                        for (entry in goodsMap.entries) {
                            val model = CloudPrinterInfoModel.BindDetialModel()
                            model.id = entry.key
                            model.name = entry.value
                            newList.add(model)
                        }
                        mList.clear()
                        mList.addAll(newList)

                    } else {
                        mList.clear()
                    }
                    updateUi()
                    selectFragment.dismiss()
                }
            }
        }
    }

    /**
     * Rebuilds every view that depends on `stallName`, `mList` and `originList`. It is called
     * after each change to those, and it needs an attached context because of `requireContext`.
     */
    internal fun updateUi() {

        binding.goToBindBtn.text = I18nUtils.getString(R.string.bang_ding_shang_pin)
        // Rewrites the name field from `stallName`. The text listener then sets `stallName` to the
        // same value.
        binding.stallNameEt.setText(stallName)
        val spanString = SpannableStringBuilder(I18nUtils.getString(R.string.yi_bang_shang_pin_b))
        var isShowList = true
        // The all-goods case applies when no goods are listed and `originList` is exactly [id -1].
        // The label then reads "all goods" instead of a count, and the no-data view stays hidden
        // even though the list is empty.
        if (mList.isEmpty() && originList.size == 1 && originList.first().id == -1L) {
            // 展示全部商品
            spanString.append(I18nUtils.getString(R.string.productlist_all_goods), ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.orange_hign)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            isShowList = false
        } else {
            // Otherwise the highlighted part is the number of bound goods, e.g. "2" for two rows.
            spanString.append(mList.size.toString(), ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.orange_hign)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.aleardyBindCountv.text = spanString
        // The no-data view shows only for a truly empty list; the all-goods case keeps the list
        // area visible.
        if (mList.isEmpty() && isShowList) {
            binding.rw.visibility = View.INVISIBLE
            binding.noDataView.visibility = View.VISIBLE
        } else {
            binding.rw.visibility = View.VISIBLE
            binding.noDataView.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 请求该档口的所有商品
     */
    private fun queryStallGoods() {

        if (stallId.isNotEmpty()) {
            // Loads the goods already bound to this stall and appends them to `mList`.
            DataManager.getInstance().queryStallGoods(stallId.toString()) {
                // `isAdded` is checked so that a reply arriving after the dialog closed does not
                // touch the binding.
                if (it.success && isAdded) {
                    val newList = mutableListOf<CloudPrinterInfoModel.BindDetialModel>()
                    for (bean in it.obj) {
                        val model = CloudPrinterInfoModel.BindDetialModel()
                        // A missing `goodsId` falls back to id 0.
                        model.id = bean["goodsId"]?.toLong() ?: 0
                        model.name = bean["goodsName"].toString()
                        newList.add(model)
                    }
                    mList.addAll(newList)
                    updateUi()
                }
            }
        }
    }

    private fun createStall() {
        // Joins the bound ids with commas, e.g. ids 5 and 8 give "5,8". An empty list gives "",
        // which creates a stall with no goods.
        val tempSb = StringBuilder()
        for (goods in mList) {
            if (!TextUtils.isEmpty(tempSb.toString())) tempSb.append(",")
            tempSb.append(goods.id)
        }
        ActivityManager.getInstance().showDialog()
        // A progress dialog shows until the reply arrives. On success this dialog closes;
        // otherwise the reply's message is toasted.
        DataManager.getInstance().createStall(stallName, tempSb.toString()) {
            ActivityManager.getInstance().dismissDialog()
            if (it?.success == true) {
                dismiss()
            } else {
                AppInfoUtils.toast(it?.msg)
            }
        }
    }

    /**
     * Same id joining and reply handling as `createStall`, but it also sends `stallId` to change
     * the existing stall.
     */
    private fun updateStall() {
        val tempSb = StringBuilder()
        for (goods in mList) {
            if (!TextUtils.isEmpty(tempSb.toString())) tempSb.append(",")
            tempSb.append(goods.id)
        }
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().updateStall(stallId, stallName, tempSb.toString()) {
            ActivityManager.getInstance().dismissDialog()
            if (it?.success == true) {
                dismiss()
            } else {
                AppInfoUtils.toast(it?.msg)
            }
        }
    }

    /**
     * Reached only from the edit-mode delete confirmation, so `stallId` is set. On success the
     * dialog closes; on failure the reply's message is shown.
     */
    private fun deleteStall() {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().deleteStall(stallId) {
            ActivityManager.getInstance().dismissDialog()
            if (it?.success == true) {
                ActivityManager.getInstance().dismissDialog()
                dismiss()
            } else {
                AppInfoUtils.toast(it?.msg)
            }

        }
    }

}
