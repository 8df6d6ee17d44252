/*
 * Base class pairing a key with any value, plus content text and an edit flag, for subclasses to
 * inherit.
 */
package com.talvatia.pay.saas.model

/**
 * 添加key与vlue
 */
open class KeyValueModel {

    /**
     * Transient fields are skipped when a Serializable subclass is serialized.
     */
    @JvmField
    @Transient
    var key: String? = null
    @JvmField
    @Transient
    var value: Any? = null

    @JvmField
    @Transient
    var content = ""

    /**
     * 是否编辑
     */
    @JvmField
    @Transient
    var isHandle = false

    constructor(key: String?, value: Any?) {
        this.key = key
        this.value = value
    }

    /**
     * Java deserialization of Serializable subclasses calls this no-arg constructor.
     */
    constructor() {}

    constructor(key: String, value: Any?, hande: Boolean) {
        this.key = key
        this.value = value
        isHandle = hande
    }

    fun setKeyAndValue(key: String?, value: Any?) {
        this.key = key
        this.value = value
    }

    /**
     * Equal only when both keys are non-null and match and the values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is KeyValueModel) return false
        val key = other.key
        return key != null && key == this.key && other.value == value
    }

}
