/*
 * Registration listener whose callback ignores both type and query text.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.fragment.member.RegisterVipFragment

class NoOpVipRegisterListener internal constructor() : RegisterVipFragment.RegisterListener {
    override fun callBack(type: String, queryTxt: String) {
    }
}
