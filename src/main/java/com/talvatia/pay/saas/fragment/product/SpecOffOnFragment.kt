/*
 * Shows SpecOffOnSettingView full screen for a single ShopSpecModel. Set mOnBatchParams, specModel
 * and callBack before the view is created. onViewCreated passes the params and the model into the
 * view, and submit hands the model to callBack and then dismisses. If specModel is null, submit
 * gets no listener and only cancel closes the dialog.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.databinding.FragmentSpecOffOnBatchSettingBinding
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.views.SpecOffOnSettingView

class SpecOffOnFragment : AppCompatDialogFragment() {


    lateinit var binding: FragmentSpecOffOnBatchSettingBinding
    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        // The MATCH_PARENT size is applied in onStart, where the dialog window exists and its
        // layout is not reset afterwards.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    var isAddFeeding=true
    var mOnBatchParams: SpecOffOnSettingView.OffOnBatchParams? = null

    companion object{
        fun newStance(): SpecOffOnFragment {
            return SpecOffOnFragment()
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        val window = dialog?.window

        binding = FragmentSpecOffOnBatchSettingBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Padding is cleared on both the decor view and the root, so the content fills the whole
        // window.
        window?.decorView?.setPadding(0,0,0,0)

        binding.root.setPadding(0,0,0,0)
        return binding.root
    }

    var specModel: ShopSpecModel? = null
    /**
     * lateinit, so a submit tap before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var callBack:(ShopSpecModel)->Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.offOnView.onBatchParams = mOnBatchParams
        specModel?.let {model->
            binding.offOnView.setData(model)
            binding.sumbitTv.setOnClickListener {
                // callBack gets the same model instance that was passed to setData.
                callBack(model)
                dismiss()
            }
        }
        binding.cancelTv.setOnClickListener {
            dismiss()
        }

    }

}
