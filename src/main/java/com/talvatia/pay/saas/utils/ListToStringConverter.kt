/*
 * Converts an ObjectBox string-list property to a single comma-joined string with a trailing
 * comma, and splits that string back into a list on read.
 */
package com.talvatia.pay.saas.utils

import android.text.TextUtils
import io.objectbox.converter.PropertyConverter

class ListToStringConverter : PropertyConverter<List<String>, String> {

    override fun convertToEntityProperty(databaseValue: String?): List<String> {
        val list = ArrayList<String>()

        if (TextUtils.isEmpty(databaseValue))
            return list

        // duplicate entries are dropped
        val set = databaseValue!!.removeSuffix(",").split(",").toMutableSet()
        set.forEach{
            list.add(it)
        }
        return list
    }

    override fun convertToDatabaseValue(entityProperty: List<String>?): String {
        if(entityProperty.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        entityProperty.forEach{
            sb.append(it).append(",")
        }
        return sb.toString()
    }
}
