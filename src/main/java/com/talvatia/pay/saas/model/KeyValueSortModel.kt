/*
 * Wraps a model of type T with the same transient key, value and content fields as KeyValueModel.
 */
package com.talvatia.pay.saas.model

/*****************************************************
 *
 * 添加key与value-SortModel
 *
 ******************************************************/
open class KeyValueSortModel<T>(var model: T) {
    @JvmField
    @Transient
    var key: String? = null
    @JvmField
    @Transient
    var value: Any? = null
    @JvmField
    @Transient
    var content = ""

    fun setKeyAndValue(key: String?, value: Any?) {
        this.key = key
        this.value = value
    }

    init {
        content = ""
    }

    /**
     * An overload, not an override of Any.equals, so == and collections compare by identity; a
     * match needs equal non-null keys and equal non-null values.
     */
    fun equals(model: KeyValueSortModel<T>?): Boolean {
        if (model == null) return false
        val otherKey = model.key
        if (otherKey != null && otherKey == this.key) {
            val value = model.value
            if (value != null && value == this.value) {
                return true
            }
        }
        return false
    }

}
