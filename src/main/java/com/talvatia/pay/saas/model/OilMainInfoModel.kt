/*
 * Three integer totals marked @JvmField so that Java reads them as public fields.
 */
package com.talvatia.pay.saas.model

class OilMainInfoModel : BaseModel() {
    @JvmField
    var totalCount: Int = 0

    @JvmField
    var totalPayAmt: Int = 0

    @JvmField
    var totalAddUser: Int = 0
}
