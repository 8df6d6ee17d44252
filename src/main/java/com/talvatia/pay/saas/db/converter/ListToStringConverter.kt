/*
 * Stores an ObjectBox List<String> property as one comma-joined string and rebuilds the list on
 * read; null and empty lists both store as "" and read back as an empty list.
 */
package com.talvatia.pay.saas.db.converter

import android.text.TextUtils
import io.objectbox.converter.PropertyConverter

/**
 * 数据库中字符串列表与逗号分隔字符串互转
 */
class ListToStringConverter : PropertyConverter<List<String>, String> {
    override fun convertToDatabaseValue(entityProperty: List<String>?): String {
        if (entityProperty == null || entityProperty.isEmpty()) return ""
        val sb = StringBuilder()
        entityProperty.forEach() {
            // Every item gets a trailing comma, so ["a", "b"] is stored as "a,b,".
            sb.append(it).append(",")
        }
        return sb.toString()
    }


    override fun convertToEntityProperty(databaseValue: String?): MutableList<String> {
        val list: MutableList<String> = ArrayList()
        if(TextUtils.isEmpty(databaseValue)){
            return list
        }

        databaseValue?.apply {
            // toMutableSet removes duplicates while keeping first-seen order, so "a,b,a," reads
            // back as [a, b].
            val sets = this.split(",").toMutableSet()
            sets.forEach {
                // 存储值以逗号结尾，跳过末尾产生的空项
                if (it.isNotEmpty()) {
                    list.add(it)
                }
            }
        }
        return list
    }
}
