/*
 * Shows a full-screen dialog that lists the products bound to a spec, each with a checkbox, and
 * hands the chosen ones back through callBack when the unbind button is pressed. The selection
 * lives in selectGoods, which is shared by the row clicks, the select-all row and the adapter's
 * binding. Each change to it recomputes the count label and the select-all checkbox. The rows come
 * from mList, which the adapter is built on in onViewCreated. callBack must be assigned before the
 * unbind button is used.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentBatchUnbindProductBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class BatchUnbindSmallSpecBindProductFragment : AppCompatDialogFragment() {
  companion object {
    fun newStance(): BatchUnbindSmallSpecBindProductFragment {
      return BatchUnbindSmallSpecBindProductFragment()
    }
  }

  /**
   * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException when
   * unbind is pressed.
   */
  lateinit var callBack: (List<ShopSpecItemModel.SpecBindProduct>) -> Unit

  lateinit var binding: FragmentBatchUnbindProductBinding
  var mAdapter: QuickAdapter<ShopSpecItemModel.SpecBindProduct>? = null
  var mList: MutableList<ShopSpecItemModel.SpecBindProduct> = mutableListOf()
  /**
   * A set, so adding an already selected product again does not change the count. Comparing its
   * size with mList.size decides whether select-all shows as checked.
   */
  var selectGoods: MutableSet<ShopSpecItemModel.SpecBindProduct> = mutableSetOf()
  val mUserModel: UserModel by lazy {
    LoginCtrl.getInstance().userModel
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.run {
      // A transparent background plus a MATCH_PARENT layout lets the inflated layout cover the
      // whole screen.
      setBackgroundDrawable(ColorDrawable(0))
      setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      setGravity(Gravity.CENTER)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val window = dialog?.window
    // The window's content view is passed only as the parent for layout params; attachToRoot is
    // false, so the dialog attaches the view itself.
    val view = inflater.inflate(
      R.layout.fragment_batch_unbind_product,
      window?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT) ?: container,
      false
    )
    view.setPadding(0, 0, 0, 0)
    window?.decorView?.setPadding(0, 0, 0, 0)
    binding = FragmentBatchUnbindProductBinding.bind(view)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    RecyclerViewUitl.setVertcal(binding.bindProductRw)
    binding.alreadySelectCountTv.text =
      I18nUtils.getString(R.string.yi_xuan_yisge, selectGoods.size)
    binding.titleBaseView.setLeftClickListener {
      if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
      dismiss()
    }

    //批量解绑
    binding.unbindBtn?.setOnClickListener {
      if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
      if (selectGoods.isEmpty()) {
        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_yao_jie_bang_de_shang_pin_i))
        return@setOnClickListener
      }
      // toMutableList hands the receiver a new list rather than the fragment's own set.
      callBack(selectGoods.toMutableList())
      dismiss()
    }

    //全选
    binding.allSelectFl.setOnClickListener {
      if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
      // The checkbox state before the click picks the branch. With 3 rows, 1 selected and the box
      // unchecked, all rows are added, the size becomes 3 and the box turns checked.
      if (!binding.allSelectCb.isChecked) {
        mList.forEach {
          selectGoods.add(it)
        }
      } else {
        selectGoods.clear()
      }
      // If mList is empty this stays unchecked, even right after a select-all click.
      binding.allSelectCb.isChecked = mList.isNotEmpty() && mList?.size == selectGoods.size
      binding.alreadySelectCountTv.text =
        I18nUtils.getString(R.string.yi_xuan_yisge, selectGoods.size)
      mAdapter?.notifyDataSetChanged()
    }
    mAdapter = object : QuickAdapter<ShopSpecItemModel.SpecBindProduct>(mList) {
      override fun convert(
        holder: VH?, data: ShopSpecItemModel.SpecBindProduct?, position: Int
      ) {
        val checkBox: CheckBox? = holder?.getView(R.id.checkBox)
        val ivDelate: ImageView? = holder?.getView(R.id.deleteIv)
        // The row layout is shared, so the delete icon is hidden and the checkbox is shown in this
        // screen.
        checkBox?.visibility = View.VISIBLE
        ivDelate?.visibility = View.GONE
        data?.apply {
          holder?.setText(R.id.nameTv, goodsName)
          // Rows are recycled, so the checkbox is reset from the set on every bind.
          checkBox?.isChecked = selectGoods.contains(this@apply)

          holder?.itemView?.setOnClickListener {
            // The toggle reads the checkbox as it was before this click. The position used below
            // is the one captured at bind time.
            if (checkBox != null && !checkBox.isChecked) {
              selectGoods.add(this@apply)
            } else {
              selectGoods.remove(this@apply)
            }
            // Rebinding this row redraws its checkbox from the updated set.
            notifyItemChanged(position)
            binding.allSelectCb.isChecked =
              mList.isNotEmpty() && mList?.size == selectGoods.size
            binding.alreadySelectCountTv.text =
              I18nUtils.getString(R.string.yi_xuan_yisge, selectGoods.size)
          }
        }
      }

      override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_small_spec_bind_product
      }
    }
    binding.bindProductRw.adapter = mAdapter
  }
}
