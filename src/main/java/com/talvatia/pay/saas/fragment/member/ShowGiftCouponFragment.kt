/*
 * Full-screen, transparent dialog that lists the CouponModel entries in mList with a title bar
 * whose left button closes it. mList is handed to the adapter once in onViewCreated, so it must be
 * filled before the view is created. onCreateView inflates the layout against the window's content
 * view when there is one, and onStart then sizes the window to match its parent and centres it.
 */
package com.talvatia.pay.saas.fragment.member

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.vip.CouponAdapter
import com.talvatia.pay.saas.databinding.FragmentVipGiftCouponBinding
import com.talvatia.pay.saas.model.CouponModel

class ShowGiftCouponFragment : AppCompatDialogFragment() {

    var mList: MutableList<CouponModel> = arrayListOf()
    lateinit var binding: FragmentVipGiftCouponBinding

    companion object {

        fun newInstance(): ShowGiftCouponFragment {
            val args = Bundle()
            val fragment = ShowGiftCouponFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart, where the dialog is shown, so this size and background are
        // set on the window as it appears.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var container = container
        val window = dialog?.window
        if(window!=null){
            // The content view only supplies layout params for inflation, since the view is not
            // attached here. If it is absent, the container passed in is used.
            val tempContainer = window.findViewById(android.R.id.content) as ViewGroup?
            if(tempContainer!=null){
                container = tempContainer
            }
        }
        val view =
            inflater.inflate(R.layout.fragment_vip_gift_coupon, container, false)
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentVipGiftCouponBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeTitleBarLayout.setLeftClickListener { dismiss() }
        val couponListView = binding.couponListView
        val adapter = CouponAdapter(context)
        // mList is read once here, so entries must be added before the view is created.
        adapter.setList(mList)
        couponListView.adapter = adapter
    }
}
