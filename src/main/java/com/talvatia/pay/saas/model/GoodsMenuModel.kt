/*
 * Menu record that can also carry a key-value pair.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * Data-class equality uses these four fields, not inherited key/value.
 */
data class GoodsMenuModel(var menuId: Long, var menuName: String, var mchntCd: String, var isValid: String) :
    KeyValueModel(), Serializable
