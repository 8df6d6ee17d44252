/*
 * Shows a centered dialog, 90% of the screen wide, where the user picks a goods menu and channel
 * checkboxes, then reports the result through ActionCallBack and closes. When isBindGoods is true,
 * submit requires a chosen menu with a menuId and calls bindGoods; otherwise it calls unBindGoods
 * with only the channel codes. The menu list comes from DataManager twice: once quietly when the
 * view is created, and again on each tap of the menu field. A tap that succeeds opens
 * SelectFragment with that list, and its callback stores selectMenuModel. If the list arrives
 * after state is saved, showMenuOnResume holds the picker back until onResume.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.LongSparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentSpecBindProdutcBinding
import com.talvatia.pay.saas.model.GoodsMenuModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import java.util.ArrayList
import java.util.HashSet

class SpecBindProductFragment : AppCompatDialogFragment() {


    lateinit var binding: FragmentSpecBindProdutcBinding
    /**
     * Called on submit; if it is null, submit still dismisses but reports nothing.
     */
    var actionCallback:ActionCallBack?=null
    companion object{
        const val INTENT_SPEC_NAME="intent_spec_name"
        /**
         * The spec name is kept in the arguments Bundle so it survives recreation; onViewCreated
         * reads it back and shows "--" when the key is missing.
         */
        fun newInstance(specsName: String): SpecBindProductFragment {
            val args = Bundle()
            args.putString(INTENT_SPEC_NAME,specsName)
            val fragment =SpecBindProductFragment()
            fragment.arguments = args
            return fragment
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        val window = dialog?.window
        binding = FragmentSpecBindProdutcBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // The width is 90% of ViewHelps.widthPs, so 1080 gives 972, and the height wraps the
        // content.
        window?.setLayout((ViewHelps.widthPs *0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    var specTempId: Long? = 0
    var selectMenuModel: GoodsMenuModel? = null
    var menuList = ArrayList<GoodsMenuModel>()
    var menuMapGoods: LongSparseArray<HashSet<Long>>? = null
    var detailIdList: MutableList<Long> = ArrayList()
    /**
     * Read when the view is created, to set the menu row's visibility, and again on each submit,
     * so set it before showing the dialog.
     */
    var isBindGoods=true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val specBigName = arguments?.getString(INTENT_SPEC_NAME,"--")
        detailIdList.clear()
        binding.bigSpecNameEt.setText(specBigName)

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        if(isBindGoods){
            binding.menuTitleTv.visibility=View.VISIBLE
            binding.selectMenuTv.visibility=View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the menu row's space, so the layout does not shift.
            binding.menuTitleTv.visibility=View.INVISIBLE
            binding.selectMenuTv.visibility=View.INVISIBLE
        }
        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
          if (isBindGoods){
              // Both a missing model and a model without menuId show the menu field's hint text as
              // the toast and keep the dialog open.
              if (selectMenuModel == null) {
                  AppInfoUtils.toast(binding.selectMenuTv.hint.toString())
                  return@setOnClickListener
              }
              if(selectMenuModel?.menuId==null){
                  AppInfoUtils.toast(binding.selectMenuTv.hint.toString())
                  return@setOnClickListener
              }
              // Codes are collected in the order "01" for cashierCb, then "00" for smallCb; with
              // only smallCb checked the list is ["00"].
              val channcelTypes = ArrayList<String>()
                if (binding.cashierCb.isChecked){
                    channcelTypes.add("01")
                }
                if (binding.smallCb.isChecked){
                    channcelTypes.add("00")
                }
                // If neither box is checked, both codes are sent and both boxes are ticked, so the
                // screen matches what was reported.
                if(channcelTypes.isEmpty()){
                    channcelTypes.add("01")
                    channcelTypes.add("00")
                    binding.cashierCb.isChecked=true
                    binding.smallCb.isChecked=true
                }
              // The !! cannot throw here, because the menuId null check above has already
              // returned.
              actionCallback?.bindGoods(selectMenuModel?.menuId!!,channcelTypes)
          }else{
                val channcelTypes = ArrayList<String>()
                if (binding.cashierCb.isChecked){
                    channcelTypes.add("01")
                }
                if (binding.smallCb.isChecked){
                    channcelTypes.add("00")
                }
              if(channcelTypes.isEmpty()){
                  channcelTypes.add("01")
                  channcelTypes.add("00")
                  binding.cashierCb.isChecked=true
                  binding.smallCb.isChecked=true
              }
              actionCallback?.unBindGoods(channcelTypes)
            }

            // Reached in both modes only after the callback, since every validation failure
            // returns earlier.
            dismiss()
        }
        binding.selectMenuTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Fetches again on every tap so the picker shows the current list; an empty successful
            // result shows a toast and opens no picker.
            DataManager.getInstance().getGoodsMenuList { status ->
                ActivityManager.getInstance().dismissDialog()
                if (status.success) {
                    menuList.clear()
                    menuList.addAll(status.obj as List<GoodsMenuModel>)
                    if (menuList.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_shu_ju_ii))
                        return@getGoodsMenuList
                    }
                    showSelectMenuDialog()
                } else {
                    AppInfoUtils.toast( status.msg)
                }
            }
        }
        loadGoodsMenuList()

    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before showing, so the deferred picker opens only once per deferral.
        if (showMenuOnResume) {
            showMenuOnResume = false
            showSelectMenuDialog()
        }
    }

    // Set when the menu list arrives while the state is saved, so the picker opens on return.
    private var showMenuOnResume = false

    internal fun showSelectMenuDialog() {
        // A response can arrive after the fragment is detached, so it does nothing then; showNow
        // would fail once state is saved, so the request is kept for onResume instead.
        if (!isAdded) return
        if (isStateSaved) {
            showMenuOnResume = true
            return
        }
        val selectFragment = SelectFragment.newInstance(false, "")
        selectFragment.setData(menuList)
        // showNow commits at once, and the listener is attached right after.
        selectFragment.showNow(childFragmentManager, "select_fragment")
        selectFragment.listener = (object : SelectFragment.OnComfirmListener {
            override fun callback(models: List<Any>) {
                // An empty selection resets the model to null, the text to empty and the tag to
                // 0L.
                if (models.isNotEmpty()) {
                    selectMenuModel = models[0] as GoodsMenuModel
                    binding.selectMenuTv.text = selectMenuModel?.menuName
                    binding.selectMenuTv.tag = selectMenuModel?.menuId
                } else {
                    selectMenuModel = null
                    binding.selectMenuTv.text = ""
                    binding.selectMenuTv.tag = 0L
                }
            }

        })

    }

    private fun sumbit() {


        dismiss()
    }

    private fun loadGoodsMenuList() {
        // On failure menuList keeps its earlier contents and nothing is shown to the user.
        DataManager.getInstance().getGoodsMenuList { status ->
            if (status.success) {
                menuList.clear()
                menuList.addAll(status.obj as List<GoodsMenuModel>)
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
    /**
     * Implemented by the host to get the submit result; the channel lists hold "01" and/or "00"
     * and are never empty.
     */
    interface ActionCallBack{

        fun  unBindGoods(channcelTypes: ArrayList<String>)

        fun  bindGoods(menuId: Long,channcelTypes: ArrayList<String>)

    }
}
