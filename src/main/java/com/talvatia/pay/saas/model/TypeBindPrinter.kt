/*
 * Serializable binding of a type name to a terminal id and name.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class TypeBindPrinter : Serializable {
    var typeName = ""
    var termId = ""
    var tmName = ""
}
