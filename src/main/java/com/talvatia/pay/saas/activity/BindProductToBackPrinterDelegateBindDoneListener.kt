/*
 * When printer binding finishes, this callback closes whichever product and type selection
 * fragments the delegate currently holds.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.BindPrinterFragment
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.fragment.product.SelectSpShopProductFragment

/**
 * Dismisses the product / type selection fragments once the printer binding is done.
 */
class BindProductToBackPrinterDelegateBindDoneListener(private val delegate: BindProductToBackPrinterDelegate) :
    BindPrinterFragment.BindListener {
    override fun callback() {
        // Either fragment reference may be null, in which case its dismiss call is skipped.
        val selectFragment: SelectFragment? = delegate.selectFragment
        selectFragment?.dismiss()
        val selectShopProductFragment: SelectSpShopProductFragment? = delegate.selectShopProductFragment
        selectShopProductFragment?.dismiss()
    }
}
