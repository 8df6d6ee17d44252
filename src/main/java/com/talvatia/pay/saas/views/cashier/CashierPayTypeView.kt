/*
 * A compound LinearLayout that inflates the cashier pay type layout into itself and exposes the
 * generated binding.
 */
package com.talvatia.pay.saas.views.cashier

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.LayoutPayTypeCashierBinding

class CashierPayTypeView : LinearLayout {
    var binding: LayoutPayTypeCashierBinding
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_pay_type_cashier,this)
        // In the constructor the view has no parent yet, so rootView is this layout, which now
        // holds the inflated children.
        binding = LayoutPayTypeCashierBinding.bind(rootView)
    }

}
