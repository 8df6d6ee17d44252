/*
 * Keeps score for billiards on one screen, in two modes: a best-of-N match between two players
 * (eight-ball), or a chase-points layout for two, three or four seats plus a fa_fen entry
 * (nine-ball). Each PlayerScoreView reports changes through a listener, and isNineBall decides
 * whether the change goes into matchRecord or into playerList. Ending a round compares the two
 * current scores, adds a RoundRecord, clears the scores and checks whether one side has reached
 * totalRounds / 2 + 1 wins. When a side has, the record is saved through SqliteProductManager and
 * a new match starts with the same names and round count. initView must create binding before
 * initMatch runs, because initMatch writes to the views.
 */
package com.talvatia.pay.saas.fragment.zztq

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentTqEightBallBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.TQMatchRecordDialog
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.RoundRecord
import com.talvatia.pay.saas.model.TQMatchRecord
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.views.zztq.Player
import com.talvatia.pay.saas.views.zztq.PlayerScoreView
import com.talvatia.pay.translate.I18nUtils

class TQEightBallFragment : BaseFragment(), ITQMatchFragment {


    /**
     * Replaced by a new object for each match in initMatch and initRound, so any listener that
     * reads it before initMatch runs would throw.
     */
    private lateinit var matchRecord: TQMatchRecord
    /**
     * Rounds finished in the current eight-ball match, in order; each record's roundNumber comes
     * from this list's size.
     */
    private var roundRecords = mutableListOf<RoundRecord>()
    lateinit var binding: FragmentTqEightBallBinding
    /**
     * Chooses where listener updates go and what the reset button clears; the initEightBall and
     * initNineBall methods set it.
     */
    private var isNineBall = false
    /**
     * Indices 0 to 3 are the seats, and index 4 (id -1) is the fa_fen entry. The nine-ball layouts
     * bind these same objects to the views, so names and scores carry over between nine-ball
     * layouts.
     */
    private val playerList: MutableList<Player> = mutableListOf(
        Player(0, I18nUtils.getString(R.string.wan_jia_yihao), 0),
        Player(1, I18nUtils.getString(R.string.wan_jia_erhao), 0),
        Player(2, I18nUtils.getString(R.string.wan_jia_sanhao), 0),
        Player(3, I18nUtils.getString(R.string.wan_jia_sihao), 0),
        Player(-1, I18nUtils.getString(R.string.fa_fen), 0)// 仅九球规则使用
    )


    override fun contentViewId(): Any = R.layout.fragment_tq_eight_ball

    @SuppressLint("SetTextI18n")
    override fun initView() {
        EventBusHelp.register(this)
        // Must come before initMatch, which calls setPlayer on psv1 and psv2 through this binding.
        binding = FragmentTqEightBallBinding.bind(mRootView)

        initMatch()
        // With the default of 5 rounds, this shows "5" + ju + "3" + sheng, because 5 / 2 + 1 = 3.
        binding.tvRoundNotice.text =
            "${matchRecord.totalRounds}" + I18nUtils.getString(R.string.ju) + "${matchRecord.totalRounds / 2 + 1}" + I18nUtils.getString(
                R.string.sheng
            )

        // 规则类型选择
        binding.spinnerRuleType.setOnClickListener {
            // The popup is anchored to the spinner; RuleTypeSelectHandler holds this fragment and
            // handles the choice.
            DialogUtil.showScorePopup(binding.spinnerRuleType, RuleTypeSelectHandler(this))
        }

        // 设置局数
        binding.btnSetRounds.setOnClickListener {
            // The dialog starts with the current totalRounds; the callback below checks the
            // entered value.
            DialogUtils.showInputNumDialog(
                mContext as Activity,
                matchRecord.totalRounds,
                21.0,
                null,
                I18nUtils.getString(R.string.shu_ru_dui_ju_shu_dan_shu_dsandai_biao_sanju_ersheng),
                false
            ) { str ->
                if (TextUtils.isEmpty(str)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_dui_ju_shu))

                } else if (str!!.toInt() % 2 != 1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_dui_ju_shu))
                } else {
                    // Only the target changes; wins and rounds already played are kept.
                    matchRecord.totalRounds = str.toInt()

                    binding.tvRoundNotice.text =
                        "${matchRecord.totalRounds}" + I18nUtils.getString(R.string.ju) + "${matchRecord.totalRounds / 2 + 1}" + I18nUtils.getString(
                            R.string.sheng
                        )
                }
            }
        }

        // 选手1得分变更
        binding.psv1.setOnPlayerChangeListener { player ->
            if (isNineBall) {
                // In nine-ball the score goes into the shared playerList entry; in eight-ball it
                // goes into matchRecord.
                playerList[0].score = player.score
                if (player.id >= 0) {
                    playerList[0].name = player.name//保证发分选手不被覆盖
                }
            } else {
                matchRecord.player1Name = player.name
                matchRecord.player1Score = player.score
            }

        }
        // 选手2得分变更
        binding.psv2.setOnPlayerChangeListener { player ->
            if (isNineBall) {
                playerList[1].score = player.score
                if (player.id >= 0) {
                    playerList[1].name = player.name//保证发分选手不被覆盖
                }
            } else {
                matchRecord.player2Name = player.name
                matchRecord.player2Score = player.score
            }
        }

        // 选手3得分变更
        binding.psv3.setOnPlayerChangeListener { player ->
            playerList[2].score = player.score
            // psv3 always writes to playerList[2], even in the two-player layout where it shows
            // the entry with id -1. This check keeps that entry's name out of playerList[2], while
            // its score is still copied.
            if (player.id >= 0) {
                playerList[2].name = player.name//保证发分选手不被覆盖
            }
        }

        // 选手4得分变更
        binding.psv4.setOnPlayerChangeListener { player ->
            playerList[3].score = player.score
            if (player.id >= 0) {
                playerList[3].name = player.name//保证发分选手不被覆盖
            }
        }


        // 结束本局
        binding.btnEndRound.setOnClickListener {


            // 更新胜者
            when {
                // The round goes to the side with the higher current score. Equal scores return
                // below before anything is counted or recorded.
                matchRecord.player1Score > matchRecord.player2Score -> {
                    matchRecord.player1Wins++
                }

                matchRecord.player1Score < matchRecord.player2Score -> {
                    matchRecord.player2Wins++
                }

                else -> {
                    // 平局处理
                    AppInfoUtils.toast(I18nUtils.getString(R.string.bi_fen_xiang_tong_dbu_neng_jie_shu_ben_ju))
                    return@setOnClickListener
                }
            }

            // 保存本局记录
            roundRecords.add(RoundRecord().apply {
                // Computed before add, so numbering starts at 1: the first round gets 0 + 1.
                roundNumber = roundRecords.size + 1
                player1Score = matchRecord.player1Score
                player2Score = matchRecord.player2Score
                // Ties were rejected above, so this comparison always names the player who just
                // had their win counted.
                winnerName =
                    if (matchRecord.player1Score > matchRecord.player2Score) matchRecord.player1Name else matchRecord.player2Name

            })


            // 重置当前局比分
            matchRecord.player1Score = 0
            // The model and the views are both cleared; resetScore leaves the player names on the
            // views.
            matchRecord.player2Score = 0
            binding.psv1.resetScore()//只重置分数，不重置选手
            binding.psv2.resetScore()//只重置分数，不重置选手
            // Shows the new win count before the end-of-match check below.
            updateUI()

            // 检查比赛是否结束
            when {
                // The target is totalRounds / 2 + 1, so 5 rounds need 3 wins. Wins rise by one per
                // round and are checked after every round, so the count cannot skip past the
                // target.
                matchRecord.player1Wins == matchRecord.totalRounds / 2 + 1 -> {
                    // finishMatch replaces matchRecord through initRound, and initRound passes the
                    // same names along. The name read for the alert is therefore still correct,
                    // and the win counters on screen stay stale until the alert's callback calls
                    // updateUI.
                    finishMatch()
                    DialogUtils.showAlert(
                        mContext as Activity,
                        I18nUtils.getString(
                            R.string.you_xi_jie_shu_dyissheng_li,
                            matchRecord.player1Name
                        )
                    ) { _, _ ->
                        updateUI()
                    }
                }

                matchRecord.player2Wins == matchRecord.totalRounds / 2 + 1 -> {
                    finishMatch()

                    DialogUtils.showAlert(
                        mContext as Activity,
                        I18nUtils.getString(R.string.you_xi_jie_shu_dyissheng_li, matchRecord.player2Name)
                    ) { _, _ ->
                        updateUI()
                    }
                }
            }
        }
        // 重置比赛模块
        binding.btnReset.setOnClickListener {
            // On confirm, nine-ball clears only the five views' scores, while eight-ball rebuilds
            // the whole match, names included, through initMatch.
            DialogUtils.showWarnDialog(
                mContext as Activity,
                I18nUtils.getString(R.string.que_ding_yao_zhong_zhi_bi_sai_ma_j)
            ) { dialog, which ->
                if (isNineBall) {
                    binding.psv1.resetScore()//只重置分数，不重置选手
                    binding.psv2.resetScore()//只重置分数，不重置选手
                    binding.psv3.resetScore()
                    binding.psv4.resetScore()
                    binding.psv5.resetScore()
                } else {
                    initMatch()
                }
            }
        }

        // 查看比赛记录
        binding.btnHistory.setOnClickListener {
            // An empty string means no table is bound. The !! throws if the stored JSON does not
            // parse into a DeskInfoModel.
            val dataStr = MmkvUtil.get("TQ_BIND_TABLE", "")
            if (dataStr.isNotEmpty()) {
                val bindTableModel = ObjectJsonMapper.parseJsonObject(
                    dataStr,
                    DeskInfoModel::class.java
                )!!

                TQMatchRecordDialog(
                    requireActivity()
                ).show(mRootView, bindTableModel)
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_bang_ding_zhuo_tai))
            }

        }
    }

    // 初始化8球规则
    fun initEightBall() {
        // Switches back to the two-player layout at normal size, hides psv3 to psv5 and starts a
        // fresh match, which drops any rounds in progress.
        isNineBall = false
        binding.btnSetRounds.visibility = View.VISIBLE
        binding.btnHistory.visibility = View.VISIBLE
        binding.groupEightBall.visibility = View.VISIBLE
        binding.spinnerRuleType.text = I18nUtils.getString(R.string.zhong_ba_wan_fa)
        binding.psv3.visibility = View.GONE
        binding.psv4.visibility = View.GONE
        binding.psv5.visibility = View.GONE
        binding.psv1.setViewScale(PlayerScoreView.ViewScale.NORMAL)
        binding.psv2.setViewScale(PlayerScoreView.ViewScale.NORMAL)
        initMatch()
    }


    // 初始化9球双人追分布局
    @SuppressLint("SetTextI18n")
    fun initNineBall2() {
        // Two seats plus the fa_fen entry, which is shown on psv3 with its own background colour;
        // psv4 and psv5 are hidden.
        isNineBall = true
        binding.btnSetRounds.visibility = View.GONE
        binding.btnHistory.visibility = View.GONE
        binding.groupEightBall.visibility = View.GONE
        binding.spinnerRuleType.text = I18nUtils.getString(R.string.liang_ren_zhui_fen)
        binding.psv3.visibility = View.VISIBLE
        binding.psv4.visibility = View.GONE
        binding.psv5.visibility = View.GONE

        binding.psv1.setViewScale(PlayerScoreView.ViewScale.MEDIUM)
        binding.psv2.setViewScale(PlayerScoreView.ViewScale.MEDIUM)
        binding.psv3.setViewScale(PlayerScoreView.ViewScale.MEDIUM)

        binding.psv3.setScoreBackgroundColor(Color.parseColor("#666D74"))

        // Scores are cleared before the entries are bound, so the views start at 0. The names in
        // playerList stay as they were.
        playerList[0].score = 0
        playerList[1].score = 0
        playerList[4].score = 0
        binding.psv1.setPlayer(playerList[0])
        binding.psv2.setPlayer(playerList[1])
        binding.psv3.setPlayer(playerList[4])
    }

    // 初始化9球三人追分布局
    @SuppressLint("SetTextI18n")
    fun initNineBall3() {
        // Three seats on psv1 to psv3, with the fa_fen entry moved to psv4.
        isNineBall = true
        binding.btnSetRounds.visibility = View.GONE
        binding.btnHistory.visibility = View.GONE
        binding.groupEightBall.visibility = View.GONE
        binding.spinnerRuleType.text = I18nUtils.getString(R.string.san_ren_zhui_fen)
        binding.psv3.visibility = View.VISIBLE
        binding.psv4.visibility = View.VISIBLE
        binding.psv5.visibility = View.GONE

        binding.psv1.setViewScale(PlayerScoreView.ViewScale.MEDIUM)
        binding.psv2.setViewScale(PlayerScoreView.ViewScale.MEDIUM)
        binding.psv3.setViewScale(PlayerScoreView.ViewScale.MEDIUM)
        binding.psv4.setViewScale(PlayerScoreView.ViewScale. MEDIUM)

        binding.psv3.setScoreBackgroundColor(Color.parseColor("#6DBC9A"))
        binding.psv4.setScoreBackgroundColor(Color.parseColor("#666D74"))
        playerList[0].score = 0
        playerList[1].score = 0
        playerList[2].score = 0
        playerList[4].score = 0
        binding.psv1.setPlayer(playerList[0])
        binding.psv2.setPlayer(playerList[1])
        binding.psv3.setPlayer(playerList[2])
        binding.psv4.setPlayer(playerList[4])
    }


    // 初始化9球四人追分布局
    @SuppressLint("SetTextI18n")
    fun initNineBall4() {
        // All four seats plus the fa_fen entry on psv5, at the smallest scale so five views fit.
        isNineBall = true
        binding.btnSetRounds.visibility = View.GONE
        binding.btnHistory.visibility = View.GONE
        binding.groupEightBall.visibility = View.GONE
        binding.spinnerRuleType.text = I18nUtils.getString(R.string.si_ren_zhui_fen)
        binding.psv3.visibility = View.VISIBLE
        binding.psv4.visibility = View.VISIBLE
        binding.psv5.visibility = View.VISIBLE

        binding.psv1.setViewScale(PlayerScoreView.ViewScale.SMALL)
        binding.psv2.setViewScale(PlayerScoreView.ViewScale.SMALL)
        binding.psv3.setViewScale(PlayerScoreView.ViewScale.SMALL)
        binding.psv4.setViewScale(PlayerScoreView.ViewScale. SMALL)
        binding.psv5.setViewScale(PlayerScoreView.ViewScale. SMALL)


        binding.psv3.setScoreBackgroundColor(Color.parseColor("#6DBC9A"))
        binding.psv4.setScoreBackgroundColor(Color.parseColor("#E1B96E"))
        binding.psv5.setScoreBackgroundColor(Color.parseColor("#666D74"))
        playerList[0].score = 0
        playerList[1].score = 0
        playerList[2].score = 0
        playerList[3].score = 0
        playerList[4].score = 0
        binding.psv1.setPlayer(playerList[0])
        binding.psv2.setPlayer(playerList[1])
        binding.psv3.setPlayer(playerList[2])
        binding.psv4.setPlayer(playerList[3])
        binding.psv5.setPlayer(playerList[4])
    }


    // 结束整场比赛
    private fun finishMatch() {
        // Attaches this match's rounds to the record before saving it. The new match then keeps
        // the current names and totalRounds.
        matchRecord.roundRecordList = roundRecords
        SqliteProductManager.getInstance().saveOrUpdateMatchRecord(matchRecord)
        // 完成后重新开始新比赛
        initRound(matchRecord.player1Name, matchRecord.player2Name, matchRecord.totalRounds)
    }

    private fun updateUI() {
        // Reads only matchRecord, so it reflects the eight-ball match and nothing from the
        // nine-ball layouts.
        binding.tvPlayer1Wins.text = matchRecord.player1Wins.toString()
        binding.tvPlayer2Wins.text = matchRecord.player2Wins.toString()
        binding.tvRoundNotice.text =
            "${matchRecord.totalRounds}" + I18nUtils.getString(R.string.ju) + "${matchRecord.totalRounds / 2 + 1}" + I18nUtils.getString(
                R.string.sheng
            )
    }

    /**
     * 初始化8球比赛
     * */
    override fun initMatch() {
        // Default names and a 5-round target. Unlike initRound, this also puts fresh players on
        // the views, so any renamed players are lost.
        val name1 = I18nUtils.getString(R.string.wan_jia_yihao)
        val name2 = I18nUtils.getString(R.string.wan_jia_erhao)
        val score1 = 0
        val score2 = 0
        val rounds1 = 5

        // Fresh Player objects are used here, not the playerList entries, so eight-ball names stay
        // separate from the nine-ball seats.
        binding.psv1.setPlayer(Player(0,name1,0))
        binding.psv2.setPlayer(Player(1,name2,0))

        roundRecords.clear()

        matchRecord = TQMatchRecord().apply {
            player1Name = name1
            player2Name = name2
            player1Score = score1
            player2Score = score2
            player1Wins = 0
            player2Wins = 0
            ruleType = "00"
            totalRounds = rounds1
            timestamp = System.currentTimeMillis()
        }

        // The tableId is only set when a table is bound; otherwise the record keeps
        // TQMatchRecord's default.
        val dataStr = MmkvUtil.get("TQ_BIND_TABLE", "")
        if (dataStr.isNotEmpty()) {
            val bindTableModel = ObjectJsonMapper.parseJsonObject(
                dataStr,
                DeskInfoModel::class.java
            )!!
            matchRecord.tableId = bindTableModel.tableId
        }

        // Sets both win counters to 0 and refreshes the round notice.
        updateUI()
    }

    /**
     * 初始化新的一场比赛（上一场结束后开启）
     * */
    private fun initRound(name1: String  = I18nUtils.getString(R.string.wan_jia_yihao), name2: String  = I18nUtils.getString(R.string.wan_jia_erhao), rounds1: Int  = 5) {
        // Unlike initMatch, this leaves the player names on the views alone and does not call
        // updateUI; the caller's alert callback does the refresh.
        roundRecords.clear()

        matchRecord = TQMatchRecord().apply {
            player1Name = name1
            player2Name = name2
            player1Score = 0
            player2Score = 0
            player1Wins = 0
            player2Wins = 0
            ruleType = "00"
            totalRounds = rounds1
            timestamp = System.currentTimeMillis()
        }
        // Matches the zeroed scores in the new record; the names on psv1 and psv2 stay as they
        // are.
        binding.psv1.resetScore()//只重置分数，不重置选手
        binding.psv2.resetScore()//只重置分数，不重置选手

        val dataStr = MmkvUtil.get("TQ_BIND_TABLE", "")
        if (dataStr.isNotEmpty()) {
            val bindTableModel = ObjectJsonMapper.parseJsonObject(
                dataStr,
                DeskInfoModel::class.java
            )!!
            // Same table lookup as initMatch, so a new match after a win stays linked to the bound
            // table.
            matchRecord.tableId = bindTableModel.tableId
        }

    }


}
