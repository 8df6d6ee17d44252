/*
 * Shows a centered dialog that lists print devices and lets the user pick several to bind to a set
 * of goods and goods types. The caller supplies the devices through setList, fills goodsList and
 * goodsTypeList, and may set a listener before showing it. Each row tap toggles that device's id
 * in selectList, and the rows draw their icons from that set. Submit sends both goods lists and
 * the selected ids in one batch request, then closes the dialog and notifies the listener on
 * success.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentBindBackPrinterBinding
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class BindPrinterFragment : AppCompatDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * The Bundle is empty, because the dialog's data comes from setList and the public fields
         * rather than from arguments.
         */
        fun newInstance(): BindPrinterFragment {
            val fragment = BindPrinterFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: FragmentBindBackPrinterBinding
    private var adapter: QuickAdapter<PrintDeviceModel>? = null
    /**
     * Holds the tmTalvatiaId of each chosen device, so each id is sent at most once.
     */
    private val selectList = mutableSetOf<String>()
    private var list = mutableListOf<PrintDeviceModel>()


    /**
     * Runs once after a successful bind, right after dismiss.
     */
    var listener:BindListener? = null

    interface BindListener{
        fun callback()
    }

    /**
     * These ids are sent unchanged as the goods and goods-type parts of the bind request, so the
     * caller must fill them before submit.
     */
    var goodsList = mutableListOf<Long>()
    var goodsTypeList = mutableListOf<Long>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val window = dialog?.window
        binding = FragmentBindBackPrinterBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT);//全透明
        // The window is 90% of ViewHelps.widthPs by 80% of heightPs, truncated by toInt; a width
        // of 1080 gives 972.
        window?.setLayout((ViewHelps.widthPs * .9).toInt(), (ViewHelps.heightPs * 0.8).toInt())
        window?.setGravity(Gravity.CENTER);
        return binding.root
    }

    /**
     * Before onViewCreated the adapter is still null, so this call only stores the list and skips
     * the refresh.
     */
    fun setList(list: MutableList<PrintDeviceModel>) {
        this.list = list
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = object : QuickAdapter<PrintDeviceModel>(list) {
            override fun getLayoutId(viewType: Int) = R.layout.item_printer_select
            override fun convert(holder: VH?, data: PrintDeviceModel?, position: Int) {
                data?.let {
                    val imageView = holder?.getView<ImageView>(R.id.seleclIv)
                    holder?.setText(R.id.printerNameTv, data.tmNameCn)
                    holder?.setText(R.id.serialNmTv, I18nUtils.getString(R.string.xu_lie_hao_byis, data.tmSerialNo))
                    // Both icon states are set on every bind, since a recycled row view would
                    // otherwise keep the previous row's image.
                    if (selectList.contains(data.tmTalvatiaId)){
                        imageView?.setImageResource(R.mipmap.pic_new_select)
                    }else{
                        imageView?.setImageResource(R.mipmap.pic_new_no_select)
                    }
                    holder?.setText(R.id.printerTypeTv, data.tmType)
                    holder?.itemView?.setOnClickListener {
                        // A tap that ClickUtils reports as a fast repeat is dropped, so a double
                        // tap does not toggle the row twice.
                        if (ClickUtils.isFastDoubleClick()){
                            return@setOnClickListener
                        }
                        // Tapping a row toggles it: add returns false when the id is already
                        // selected, so it is removed instead. Selection is keyed by tmTalvatiaId, so
                        // two rows sharing an id toggle together.
                        if (!selectList.add(data.tmTalvatiaId)){
                            selectList.remove(data.tmTalvatiaId)
                        }
                        notifyItemChanged(position)
                    }
                }
            }
        }

        RecyclerViewUitl.setVertcal(binding.printerRw)
        binding.printerRw.adapter = adapter
        binding.cancelBtn.setOnClickListener(this)
        binding.closeIv.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == binding.cancelBtn.id || id == binding.closeIv.id){
            dismiss()
            return
        }
        if (id == binding.submitBtn.id){
            submit()
        }
    }

    private fun submit() {
        // With nothing chosen, a toast asks for a selection and no request is made.
        if (selectList.isEmpty()){
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_yao_bang_ding_de_hou_chu_da_yin_ji))
            return
        }
        // This progress dialog is dismissed first in the callback, and the server message is shown
        // whether or not the request succeeded.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().batchGoodsTypeToPrinter(goodsList, goodsTypeList, selectList.toList()){ status: HttpStatus<Any> ->
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(status.msg)
            if (status.success){
                // On success the dialog stays open for 1000 ms, then dismisses and calls the
                // listener. On failure it stays open with the selection kept.
                binding.bottomLy.postDelayed({
                    dismiss()
                    listener?.callback()
                },1000)
            }
        }
    }
}
