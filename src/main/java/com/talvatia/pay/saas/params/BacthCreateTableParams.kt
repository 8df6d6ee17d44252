package com.talvatia.pay.saas.params

import java.io.Serializable

/**
 * Batch creation of tables in an area: numbers startNum..endNum, named
 * initialLetter + number + suffixLetter, skipping the unlucky numbers (comma separated).
 */
class BacthCreateTableParams : Serializable {
    var areaId: Long = 0
    var startNum: Int = 1
    var endNum: Int = 10
    var seatNum: Int = 1
    var initialLetter: String = ""
    var suffixLetter: String = ""
    var unluckyNumList: String? = null
}
