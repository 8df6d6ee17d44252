/*
 * Maps a selected rule position from 0 to 3 to one setup method of TQEightBallFragment; any other
 * position is ignored.
 */
package com.talvatia.pay.saas.fragment.zztq

internal class RuleTypeSelectHandler(private val fragment: TQEightBallFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (position) {
            0 -> fragment.initEightBall()
            1 -> fragment.initNineBall2()
            2 -> fragment.initNineBall3()
            3 -> fragment.initNineBall4()
        }
    }

}
