/*
 * Draws a run of text inside a rounded box with an optional fill and a border. getSize tells the
 * layout how wide the span is: text width plus padding and margin on both sides. draw then paints
 * the fill, the border and the text at that same width. Both methods apply the optional text size
 * to the shared paint before measuring, so the reserved width matches the drawn width. draw
 * restores the paint's color, text size and style afterwards.
 */
package com.talvatia.pay.saas.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * A null backgroundColor skips the fill, and a null textSize keeps the paint's current size; the
 * widths and paddings are in pixels.
 */
class RoundedBackgroundSpan(
    private val backgroundColor: Int? = null, // 背景颜色
    private val borderColor: Int = Color.BLACK, // 边框颜色
    private val borderWidth: Float = 4f, // 边框宽度
    private val cornerRadius: Float = 16f, // 圆角半径
    private val horizontalPadding: Float = 8f, // 水平内边距
    private val verticalPadding: Float = 0f, // 垂直内边距
    private val horizontalMargin: Float = 0f, // 水平外边距
    private val textColor: Int = Color.BLACK,
    private val textSize: Float? = null,
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        textSize?.let {
            paint.textSize = it
        }
        val textWidth = paint.measureText(text.subSequence(start, end).toString())
        // Example: padding 8, text width 40 and margin 0 give 8*2 + 40 + 0 = 56; toInt drops any
        // fraction.
        return (horizontalPadding * 2 + textWidth + horizontalMargin * 2).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val temp = text.subSequence(start, end).toString()
        val saveColor = paint.color
        val saveTextSize = paint.textSize
        val saveStyle = paint.style

        // The size is set before the font metrics are read, so the box height follows the size the
        // text is drawn at.
        textSize?.let {
            paint.textSize = it
        }
        val fontMetrics = paint.fontMetrics
        // The box runs from ascent to descent around baseline y, widened by verticalPadding;
        // ascent is negative, so top lies above y. The line's own top and bottom parameters are
        // shadowed and not used.
        val top = y + fontMetrics.ascent - verticalPadding
        val bottom = y + fontMetrics.descent + verticalPadding

        // 绘制背景
        backgroundColor?.let { color ->
            paint.color = color
            paint.style = Paint.Style.FILL
            val bgRect = RectF(
                x + horizontalMargin, top,
                x + horizontalMargin + (paint.measureText(temp) + horizontalPadding * 2),
                bottom
            )
            canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, paint)
        }

        // 绘制边框
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        // A stroke is centered on the rectangle edge, so the rectangle is inset by half the border
        // width on every side to keep the whole border within the fill's bounds.
        val rect = RectF(
            x + horizontalMargin + borderWidth / 2, top + borderWidth / 2,
            x + horizontalMargin + (paint.measureText(temp) + horizontalPadding * 2) - borderWidth / 2,
            bottom - borderWidth / 2
        )
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)


        // 绘制文字
        paint.color = textColor
        paint.style = Paint.Style.FILL
        // The text starts after the left margin and padding, on the original baseline.
        canvas.drawText(temp, x + horizontalMargin + horizontalPadding, y.toFloat(), paint)

        // 恢复画笔状态
        paint.color = saveColor
        paint.textSize = saveTextSize
        paint.style = saveStyle
    }
}
