/*
 * Contract for fragments that set up a match through initMatch.
 */
package com.talvatia.pay.saas.fragment.zztq

interface ITQMatchFragment {

    fun initMatch()
}
