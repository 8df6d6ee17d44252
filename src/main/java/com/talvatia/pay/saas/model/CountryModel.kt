/*
 * Serializable country entry extending KeyValueModel that holds continent and country names in Cn
 * and En variants, their codes, and a sort order.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class CountryModel : KeyValueModel() , Serializable {

    var sortOrder: Int = 0;                // Int

    var continentCn: String = "";          // string
    var continentEn: String = "";          // string
    var continentCode: String = "";        // string
    var countryCn: String = "";            // string
    var countryEn: String = "";            // string
    var countryCode: String = "";          // string
}
