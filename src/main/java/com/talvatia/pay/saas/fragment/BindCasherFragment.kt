/*
 * Shows a full-screen dialog that lists the terminals for a shop and cashier, lets the user pick
 * one, and binds its serial number to that cashier. The shop and cashier ids come from the
 * arguments set by newInstance and are checked in onViewCreated. initView then wires the buttons
 * and loads the terminal list into deviceModels, which the adapter draws. casherDeviceModel holds
 * the current pick: loading preselects the first entry, row clicks replace it, and submit sends
 * it. A successful bind closes the dialog and reports the serial and terminal id to the
 * BindSnListener.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentShopCasherBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.CasherDeviceModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class BindCasherFragment : AppCompatDialogFragment() {

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place and followed by
     * notifyDataSetChanged, so the adapter keeps seeing the same list.
     */
    private val deviceModels = mutableListOf<CasherDeviceModel>()
    private var adapter: QuickAdapter<CasherDeviceModel>? = null
    internal var mListener: BindSnListener? = null

    private var shopId: String? = ""
    private var casherId: String? = ""

    /**
     * Currently selected terminal, read by row drawing and by submit; it stays null until a
     * non-empty list loads or a row is tapped.
     */
    internal var casherDeviceModel: CasherDeviceModel? = null
    lateinit var binding: FragmentShopCasherBinding

    /**
     * Read only when the list loads in initView, so it must be set before the view is created to
     * filter anything.
     */
    var defaultTermId = ""

    /**
     * When true, cancel and close also set LoginCtrl's isLogin to false before dismissing.
     */
    var formLogin = true

    /**
     * Runs once the dialog window exists, making it transparent and full-screen so the inflated
     * layout draws its own frame.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        window?.setBackgroundDrawable(
            ColorDrawable(android.graphics.Color.TRANSPARENT)
        )
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * Inflates against the window's content view, or the container if there is none, with
     * attachToRoot false so layout params resolve without attaching; padding is zeroed on the view
     * and decor view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window: Window? = dialog?.window
        val contentView: ViewGroup? =
            ((window?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)) as ViewGroup?)
                ?: container
        val v: View =
            inflater.inflate(R.layout.fragment_shop_casher, contentView, false)
        v.setPadding(0, 0, 0, 0)
        if (window != null) {
            val decorView: View = window.getDecorView()
            decorView.setPadding(0, 0, 0, 0)
        }
        binding = FragmentShopCasherBinding.bind(v)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shopId = arguments?.getString(SHOP_ID)
        casherId = arguments?.getString(CASHER_ID)

        // With either id missing the dialog closes early, so the adapter is never built and
        // initView never runs.
        if (TextUtils.isEmpty(shopId) || TextUtils.isEmpty(casherId)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_i))
            dismiss()
            return
        }
        adapter = object : QuickAdapter<CasherDeviceModel>(deviceModels) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_bind_casher
            }

            // A row shows as selected only when casherDeviceModel is non-null and equal to its
            // model; the null check keeps a null model from matching an empty selection.
            override fun convert(holder: VH?, model: CasherDeviceModel?, position: Int) {

                holder?.setText(R.id.appSnTv, model?.tmSerialNo)

                val selectedIv: ImageView? = holder?.getView(R.id.selectEdIv) as ImageView?

                if (casherDeviceModel != null && casherDeviceModel == model) {
                    selectedIv?.visibility = View.VISIBLE
                    holder?.itemView?.isSelected = true
                } else {
                    selectedIv?.visibility = View.INVISIBLE
                    holder?.itemView?.isSelected = false
                }

                // Tapping a row replaces the selection and redraws every row, so the mark moves
                // from the old row to the new one.
                holder?.itemView?.setOnClickListener {
                    casherDeviceModel = model
                    notifyDataSetChanged()
                }

            }

        }
        binding.deviceRw.adapter = adapter
        initView();
    }

    fun setListener(listener: BindSnListener) {
        this.mListener = listener
    }

    public fun initView() {
        RecyclerViewUitl.setVertcal(binding.deviceRw)
        binding.cancelBtn.setOnClickListener {
            if (formLogin) {
                LoginCtrl.getInstance().isLogin = false
            }
            dismiss()
        }
        binding.closeBtn.setOnClickListener {
            if (formLogin) {
                LoginCtrl.getInstance().isLogin = false
            }
            dismiss()
        }
        // Guards against double taps; with nothing selected it toasts the title text instead of
        // sending a request.
        binding.sumbitTv.setOnClickListener(View.OnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            if (casherDeviceModel == null) {
                AppInfoUtils.toast(binding.titleTv.text.toString())

                return@OnClickListener
            }

            DataManager.getInstance()
                .bingCashierSn(shopId, casherId, casherDeviceModel?.tmSerialNo, object :
                    OnDataListener<Any> {
                    override fun callBack(obj: HttpStatus<Any?>?) {
                        AppInfoUtils.toast(obj?.msg)
                        // The server message is toasted whatever the result; the listener is
                        // called only on success and only when the chosen serial is non-empty.
                        if (obj != null && obj.success) {
                            dismiss()
                            if (!TextUtils.isEmpty(casherDeviceModel?.tmSerialNo)) {
                                mListener?.bindCashierSn(
                                    casherDeviceModel?.tmSerialNo,
                                    casherDeviceModel?.tmTalvatiaId
                                )
                            }

                        }
                    }
                })
        })

        // Loads the terminal list and preselects the first entry. When defaultTermId is set, only
        // terminals whose tmTalvatiaId equals it are kept; if none match, the whole list is shown
        // instead, so a stale default never leaves the list empty when the server returned
        // terminals.
        DataManager.getInstance().getShopTremList(shopId, casherId) { obj ->
            if (obj != null && obj.success) {
                // Example: defaultTermId "T1" with terminals A (T2) and B (T1) keeps only B, and B
                // becomes the selection; with an empty defaultTermId both are kept and A is
                // selected.
                deviceModels.clear();
                val temp =
                    (obj.obj as Collection<CasherDeviceModel>).filterTo(mutableListOf())
                    { it -> TextUtils.isEmpty(defaultTermId) || it.tmTalvatiaId == defaultTermId }
                deviceModels.addAll(temp)
                // No terminal matches the default terminal id: show them all
                if (deviceModels.isEmpty()) {
                    deviceModels.addAll(obj.obj as Collection<CasherDeviceModel>)
                }
                if (deviceModels.isNotEmpty()) {
                    casherDeviceModel = deviceModels.first()
                }


            } else {
                // On failure the list is left as it was, so any entries from an earlier load stay
                // visible.
                AppInfoUtils.toast(obj?.msg)
            }
            // The empty-state view is updated on both success and failure, so it also shows when
            // the request fails before any list loaded.
            adapter?.notifyDataSetChanged()
            if (deviceModels.isEmpty()) {
                binding.noDateView.visibility = View.VISIBLE
            } else {
                binding.noDateView.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    interface BindSnListener {
        fun bindCashierSn(appSn: String?, termId: String?)
    }

    companion object {
        val SHOP_ID = "intent_shop_id"
        val CASHER_ID = "intent_casher_id"
        /**
         * Stores both ids under SHOP_ID and CASHER_ID; onViewCreated dismisses the dialog if
         * either is null or empty.
         */
        fun newInstance(shopId: String?, casherId: String?): BindCasherFragment {
            val fragment = BindCasherFragment()
            val args: Bundle = Bundle()
            args.putString(SHOP_ID, shopId)
            args.putString(CASHER_ID, casherId)
            fragment.arguments = args
            return fragment
        }
    }
}
