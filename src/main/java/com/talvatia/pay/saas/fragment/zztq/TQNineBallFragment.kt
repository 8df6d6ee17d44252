/*
 * Fragment class that joins BaseFragment with the ITQMatchFragment contract, overriding
 * contentViewId, initView and initMatch.
 */
package com.talvatia.pay.saas.fragment.zztq

import com.talvatia.pay.saas.fragment.BaseFragment

class TQNineBallFragment : BaseFragment(), ITQMatchFragment {
    override fun contentViewId(): Any {
        TODO("Not yet implemented")
    }

    override fun initView() {
        TODO("Not yet implemented")
    }

    override fun initMatch() {
        TODO("Not yet implemented")
    }
}
