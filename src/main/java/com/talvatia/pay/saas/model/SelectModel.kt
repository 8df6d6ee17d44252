package com.talvatia.pay.saas.model

/**
 * An option of the select dialog (SelectFragment) is a KeyValueModel: key shown, value chosen.
 */
typealias SelectModel = KeyValueModel
