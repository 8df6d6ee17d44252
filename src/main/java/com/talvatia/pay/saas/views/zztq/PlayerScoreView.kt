/*
 * Shows one player's name and score and lets the user change them through plus and minus buttons,
 * a number dialog on the score row and a text dialog on the name row. Each change stores a copy of
 * the Player with the new value, updates the matching label and hands the copy to the change
 * listener. Nothing responds until setPlayer supplies data. setViewScale picks a size preset and
 * also sets isNineBall, which lifts the limits on the buttons.
 */
package com.talvatia.pay.saas.views.zztq

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

class PlayerScoreView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // 视图尺寸类型
    enum class ViewScale {
        NORMAL,  // 普通
        MEDIUM,  // 中 - 分数区域高度缩为 3/4，分数字体缩小
        SMALL    // 小 - 分数区域高度缩为 1/2，分数字体缩小
    }

    private val tvScore: TextView
    private val tvName: TextView
    private val btnAdd: TextView
    private val btnSub: TextView
    private val llModify: LinearLayout
    private val llName: LinearLayout
    private val ivEditName: ImageView
    /**
     * Looked up by the same id as tvScore, so background colors end up on the score TextView.
     */
    private val rootView: View

    /**
     * Null until setPlayer runs; every click handler and resetScore return early while it is null.
     */
    private var player: Player? = null
    private var onPlayerChangeListener: ((Player) -> Unit)? = null

    // 是否支持负数（九个球支持负数）
    private var isNineBall = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_player_score, this, true)

        tvScore = findViewById(R.id.tvPlayerScore)
        tvName = findViewById(R.id.tvPlayerName)
        btnAdd = findViewById(R.id.btnAdd)
        btnSub = findViewById(R.id.btnSub)
        llModify = findViewById(R.id.llScoreModify)
        llName = findViewById(R.id.llPlayerName)
        ivEditName = findViewById(R.id.ivEditName)
        rootView = findViewById(R.id.tvPlayerScore)
        // 读取自定义属性
        if (attrs != null) {
            val typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.PlayerScoreView)
            val scoreBackgroundColor =
                    typedArray.getColor(R.styleable.PlayerScoreView_scoreBackgroundColor, -1)
            // -1 is the default when the attribute is absent, leaving the layout's own background
            // untouched.
            if (scoreBackgroundColor != -1) {
                // 设置背景颜色
                val background = rootView.background
                // mutate() gives this view its own drawable state, so recoloring does not change
                // other views that share the same drawable resource.
                val drawable = background?.mutate()
                if (drawable is GradientDrawable) {
                    // 如果是 GradientDrawable，修改其颜色
                    drawable.setColor(scoreBackgroundColor)
                    rootView.background = drawable
                } else {
                    // 如果是其他类型，直接设置背景色
                    rootView.setBackgroundColor(scoreBackgroundColor)
                }
            }
            typedArray.recycle()
        }

        initListeners()
    }

    private fun initListeners() {

        // 修改选手名字
        llName.setOnClickListener {
            // Dialogs need an Activity; if the view's context is not one, the tap is ignored.
            val activity= context as? Activity?:return@setOnClickListener
            val playerValue = player?:return@setOnClickListener
            if (playerValue.id==-1){
                //默认数据不能编辑
                return@setOnClickListener
            }
            DialogUtils.showComInputDialog(
                activity,
                I18nUtils.getString(R.string.shu_ru_wan_jia_erming_zi),
                playerValue.name,
                6
            ) { dialog, name ->
                if (TextUtils.isEmpty(name)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_ming_zi))
                } else {
                    // The new name goes into a copy of the Player before the label and listener
                    // are updated, and dismiss is called only on this non-empty path.
                    player = playerValue.copy(name = name)

                    tvName.text = player!!.name

                    onPlayerChangeListener?.invoke(player!!)

                    dialog.dismiss()
                }
            }
        }

        // 分数+1
        btnAdd.setOnClickListener {
            val playerValue = player ?: return@setOnClickListener

            // Without isNineBall the score stops at 99: at 98 a tap gives 99, at 99 it shows a
            // toast; with isNineBall there is no upper bound here.
            if (playerValue.score < 99 || isNineBall) {
                player = playerValue.copy(score = playerValue.score + 1)

                tvScore.text = player!!.score.toString()

                onPlayerChangeListener?.invoke(player!!)
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.fen_shu_bu_neng_da_yu_jiujiu))
            }
        }

        // 分数-1
        btnSub.setOnClickListener {
            val playerValue = player ?: return@setOnClickListener
            // Matching lower bound: from 1 a tap gives 0, at 0 a toast appears unless isNineBall
            // is set, in which case 0 becomes -1.
            if (playerValue.score > 0||isNineBall){
                player = playerValue.copy(score = playerValue.score - 1)
                tvScore.text = player!!.score.toString()
                onPlayerChangeListener?.invoke(player!!)

            }else{
                AppInfoUtils.toast(I18nUtils.getString(R.string.fen_shu_bu_neng_xiao_yu_ling))
            }
        }

        // 分数修改
        llModify.setOnClickListener {
            val activity= context as? Activity?:return@setOnClickListener
            val playerValue= player?:return@setOnClickListener

            // The callback receives the entered text; an empty one only toasts, otherwise it is
            // parsed with toInt() into a copy of the Player.
            DialogUtils.showInputNumDialog(
                activity,
                playerValue.score,
                99.0,
                null,
                I18nUtils.getString(R.string.shu_ru_xiu_gai_fen_shu),
                false
            ) { point ->
                if (TextUtils.isEmpty(point)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_yao_xiu_gai_de_fen_shu))
                } else {
                    player = playerValue.copy(score = point.toInt())

                    tvScore.text = player!!.score.toString()

                    onPlayerChangeListener?.invoke(player!!)
                }
            }

        }
    }

    /**
     * 设置选手数据变化监听
     */
    fun setOnPlayerChangeListener(listener: (Player) -> Unit) {
        this.onPlayerChangeListener = listener
    }

    /**
     * 设置选手数据
     */
    fun setPlayer(player: Player) {
        // A copy is stored so that later edits, made through copy() or resetScore, never touch the
        // caller's Player object.
        this.player = player.copy()

        tvName.text = player.name

        tvScore.text = player.score.toString()
        // id -1 marks default data: the edit icon is hidden, matching the name-row handler that
        // ignores taps for that id.
        if (player.id == -1) {
            ivEditName.visibility = GONE
        } else {
            ivEditName.visibility = VISIBLE

        }
    }

    /**
     * 重置分数为0
     */
    fun resetScore() {
        // Unlike the click paths, this sets score on the held instance instead of making a copy,
        // then notifies the listener with that same object.
        val playerValue = player ?: return

        playerValue.score = 0

        tvScore.text = playerValue.score.toString()

        onPlayerChangeListener?.invoke(playerValue)
    }

    /**
     * 设置视图高度
     * @param dp 高度（dp）
     */
    fun setScoreHeight(dp: Int) {
        // dp is converted to pixels by the screen density and truncated, e.g. 100 dp at density
        // 2.75 gives 275 px.
        val newHeight = (dp * resources.displayMetrics.density).toInt()

        // The height is written into the current params and reassigned so the view picks up the
        // change; the view must already have layout params.
        val layoutParams = layoutParams
        layoutParams.height = newHeight
        this.layoutParams = layoutParams

        requestLayout()
    }

    /**
     * 设置视图尺寸类型
     * NORMAL: 普通
     * MEDIUM: 中，分数区域高度 3/4，分数字体缩小
     * SMALL: 小，分数区域高度 1/2，分数字体缩小
     */
    fun setViewScale(viewScale: ViewScale) {

        val density = resources.displayMetrics.density

        val layoutParams = layoutParams
        // Each preset sets isNineBall, the score text size in sp, the name row height and the
        // total height in dp scaled by density.
        when (viewScale) {
            ViewScale.NORMAL -> {
                // 普通
                isNineBall = false

                tvScore.textSize = 60f

                val llNameHeight = (40 * density).toInt()
                llName.layoutParams.height = llNameHeight

                // Converts 240 dp to px, for example density 2.75 gives 240 ×
                // 2.75 = 660 px.
                val viewHeight = (240 * density).toInt()
                layoutParams.height = viewHeight


            }


            ViewScale.MEDIUM -> {
                // 中 - 分数区域高度缩为 3/4，分数字体为 50sp
                isNineBall = true

                tvScore.textSize = 50f

                val llNameHeight = (35 * density).toInt()
                llName.layoutParams.height = llNameHeight

                val viewHeight = (180 * density).toInt()
                layoutParams.height = viewHeight
            }

            ViewScale.SMALL -> {
                // 小 - 分数区域高度缩为 1/2，分数字体为 30sp
                isNineBall = true
                tvScore.textSize = 30f

                val llNameHeight = (30 * density).toInt()
                llName.layoutParams.height = llNameHeight

                val viewHeight = (120 * density).toInt()
                layoutParams.height = viewHeight
            }
        }
        // Reassigning the params and calling requestLayout makes the new heights take effect in
        // the next layout pass.
        this.layoutParams = layoutParams
        requestLayout()
    }

    /**
     * 设置分数区域背景颜色
     */
    fun setScoreBackgroundColor(color: Int) {
        // Same recolor logic as the attribute path in init, usable at runtime.
        val background = rootView.background
        val drawable = background?.mutate()
        if (drawable is GradientDrawable) {
            // 如果是 GradientDrawable，修改其颜色
            drawable.setColor(color)
            rootView.background = drawable
        } else {
            // 如果是其他类型，直接设置背景色
            rootView.setBackgroundColor(color)
        }
    }
}
