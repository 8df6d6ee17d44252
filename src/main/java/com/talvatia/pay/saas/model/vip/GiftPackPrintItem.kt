/*
 * Extends the vip-charge gift pack item with a name for printing.
 */
package com.talvatia.pay.saas.model.vip

import com.talvatia.pay.saas.params.vip.BaseVipChargeParams

class GiftPackPrintItem : BaseVipChargeParams.GiftPackItem() {
    var name: String = ""
}
