/*
 * Pairs a spec template id with its sort number specSn.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

data class SortSpecParam(var specTempId: Long, var specSn: Long) : Serializable
