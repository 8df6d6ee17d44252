/*
 * Drives a score board that places an eight-ball child fragment in fl_content. Each child
 * implementing ITQMatchFragment is told to initialize its match at start and on every
 * TQ_MATCH_RESET event. EventBus registration in initView is paired with unregistering in
 * onDestroyView.
 */
package com.talvatia.pay.saas.fragment.zztq

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentTqScoreBoardBinding
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.model.RoundRecord
import com.talvatia.pay.saas.model.TQMatchRecord

/**
 * 计分板页面
 */
class TQScoreBoardFragment : BaseFragment() {
    lateinit var binding: FragmentTqScoreBoardBinding

    private var matchRecord: TQMatchRecord? = null

    private var roundRecords: MutableList<RoundRecord> = mutableListOf()

    override fun contentViewId(): Any {
        return R.layout.fragment_tq_score_board
    }

    override fun initView() {
        EventBusHelp.register(this)
        // contentViewId returns a layout id rather than a view, so the binding is attached to
        // mRootView.
        binding = FragmentTqScoreBoardBinding.bind(mRootView)
        initMatch()
        showEightBall()
    }

    fun showEightBall() {
        val transaction = childFragmentManager.beginTransaction()
        // The replace removes whatever fl_content holds, and the back-stack entry lets Back undo
        // the replacement.
        transaction.replace(R.id.fl_content, TQEightBallFragment())
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    /**
     * 通知子页面初始化比赛
     */
    private fun initMatch() {
        val fragments = childFragmentManager.fragments

        // Children that do not implement ITQMatchFragment are skipped.
        for (f in fragments) {
            if (f is ITQMatchFragment) {
                f.initMatch()
            }
        }
    }

    override fun onDestroyView() {
        EventBusHelp.unregister(this)
        super.onDestroyView()
    }

    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        // A null message is ignored.
        if (message != null) {
            when (message.what) {
                // 重新初始化比赛
                MessageType.TQ_MATCH_RESET -> {
                    initMatch()
                }
            }

        }
    }


}
