/*
 * Groups optional shop and terminal configuration into one Serializable object.
 */
package com.talvatia.pay.saas.config.model

import java.io.Serializable

/**
 * 基本配置，包含门店信息和终端信息
 */
class SpBasicConfig : Serializable {
    var shopInfo: SpShopInfoConfig? = null
    var termInfo: TermInfoConfig? = null
}
