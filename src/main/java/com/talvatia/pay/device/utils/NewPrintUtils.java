/*
 * Renders a ticket's list of line beans into one black-on-white receipt bitmap for image-mode
 * printing, or a single text line into its own bitmap. Rendering makes two passes over the same
 * beans: measureBeanHeight adds up the height of each line, then drawBeanOnCanvas paints each line
 * at a running y offset. Both passes build their StaticLayouts with the same width, text size and
 * spans, so the measured and drawn heights stay equal. Text is split into CJK and non-CJK runs,
 * each with its own typeface, and can be snapped to a fixed character grid. Static state holds the
 * receipt font, loaded by init, and an optional generator for QR and bar codes, set by
 * setCodeBitmapGenerator.
 */
package com.talvatia.pay.device.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.DataConstants;

import java.util.ArrayList;
import java.util.List;

public class NewPrintUtils {

    /**
     * Typeface for CJK runs and separator titles; created once when the class loads.
     */
    private static final Typeface sCjkTypeface =
            Typeface.create("sans-serif-light", Typeface.NORMAL);

    /**
     * Stays null until init runs, so every reader falls back to Typeface.MONOSPACE when it is
     * missing.
     */
    private static Typeface sReceiptTypeface;

    /**
     * When this is null, QR and bar code lines draw nothing but still take up their reserved
     * height.
     */
    private static CodeBitmapGenerator sCodeGenerator;

    /**
     * Loads the asset font once; later calls do nothing. If loading throws, MONOSPACE is stored,
     * so the asset is not retried.
     */
    public static void init(Context context) {
        if (sReceiptTypeface == null) {
            try {
                sReceiptTypeface = Typeface.createFromAsset(
                        context.getAssets(), "font/5Recieptprint.ttf");
            } catch (Exception e) {
                XLog.w("NewPrintUtils", "load receipt font failed, fallback to MONOSPACE");
                sReceiptTypeface = Typeface.MONOSPACE;
            }
        }
    }

    public static void setCodeBitmapGenerator(CodeBitmapGenerator generator) {
        sCodeGenerator = generator;
    }

    /**
     * On success the bean's lines are replaced by a single left-aligned image line and the bean is
     * flagged for bitmap printing; when rendering returns null the bean is left unchanged.
     */
    public static void handleTicketBitmap(TicketPrintBean ticketPrintBean) {
        Bitmap bitmap = createCustomReceiptBitmap(ticketPrintBean);
        if (bitmap != null) {
            ticketPrintBean.isBitmapPrint = true;
            ticketPrintBean.getLineList().clear();
            ticketPrintBean.addLineBean(new TicketImageBean(TicketAlign.LEFT, bitmap));
        }
    }

    public static Bitmap createCustomReceiptBitmap(TicketPrintBean ticketPrintBean) {
        // Defaults: concentration 1.0 and no grid snapping.
        return createCustomReceiptBitmap(ticketPrintBean, true, 1.0f, false);
    }

    public static Bitmap createCustomReceiptBitmap(
            TicketPrintBean ticketPrintBean, boolean autoTrimTailBlank, float printConcentration) {
        return createCustomReceiptBitmap(ticketPrintBean, autoTrimTailBlank, printConcentration, false);
    }

    public static Bitmap createCustomReceiptBitmap(
            TicketPrintBean ticketPrintBean, boolean autoTrimTailBlank,
            float printConcentration, boolean columnGridFit) {

        if (ticketPrintBean == null) {
            return null;
        }

        // A zero or negative concentration would give a zero-width bitmap, so it is reset to 1.0.
        if (printConcentration <= 0f) {
            printConcentration = 1.0f;
        }

        // The concentration scales the paper's pixel width and every size below it. With a
        // maxWidth of 384 and concentration 1, the grid has round(384 / 12) = 32 cells of 12 px
        // each. At concentration 2 the width is 768 and the grid has 768 / 24 = 32 cells of 24 px,
        // so the number of cells stays the same.
        int maxWidth =
                (int) (getMaxWidth(ticketPrintBean.getWidth()) * printConcentration);
        // Width of one grid cell when text is snapped to a fixed character grid; 0 disables the grid
        float columnGridUnit = columnGridFit
                ? (float) maxWidth / Math.max(1, Math.round((float) maxWidth / (12.0f * printConcentration)))
                : 0.0f;
        // Multiplier applied to each TicketTextSize value before getReceiptTextSize converts it to
        // pixels.
        float baseFontSp = 1.85f * printConcentration;
        int lineSpacing = (int) (6f * printConcentration);
        // For a maxWidth of 384, the QR code is (int) 172.8 = 172 px square and the bar code is
        // 326 px wide.
        int qrCodeSize = (int) (maxWidth * 0.45f);
        int barCodeWidth = (int) (maxWidth * 0.85f);
        int barCodeHeight = (int) (80f * printConcentration);

        List<AbstractLineBean> lineList = ticketPrintBean.getLineList();
        // A bean with no lines gives null rather than an empty bitmap.
        if (lineList == null || lineList.isEmpty()) {
            return null;
        }

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);

        // First pass, measuring only. Its skip test must stay the same as the drawing loop's, or
        // the bitmap would be too short or too tall for what is drawn.
        int totalHeight = 0;
        for (AbstractLineBean bean : lineList) {
            if (bean == null || bean.textSize == null || bean.textSize == TicketTextSize.HIDE) {
                continue;
            }
            totalHeight += measureBeanHeight(
                    bean, maxWidth, baseFontSp, lineSpacing, qrCodeSize, barCodeHeight, textPaint, columnGridUnit);
        }

        // Adds one bar-code height beyond the measured content. The trim step below then cuts the
        // bitmap down to the drawn height.
        totalHeight += barCodeHeight;

        Bitmap bitmap = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        float currentY = 0f;
        // The drawing pass uses its own paint, so typeface and size changes made while measuring
        // do not carry over.
        TextPaint drawPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        drawPaint.setColor(Color.BLACK);
        for (AbstractLineBean bean : lineList) {
            if (bean == null || bean.textSize == null || bean.textSize == TicketTextSize.HIDE) {
                continue;
            }
            currentY = drawBeanOnCanvas(canvas, bean, maxWidth, currentY,
                    baseFontSp, lineSpacing, qrCodeSize, barCodeWidth, barCodeHeight, drawPaint, columnGridUnit);
        }

        // Keeps the drawn height plus a 20 × concentration margin, capped at the allocated height.
        // For example, currentY 900.6 at concentration 1 gives 920, and the bitmap is cropped to
        // that height when 920 is less than totalHeight.
        int actualContentHeight = (int) currentY + (int) (20f * printConcentration);
        actualContentHeight = Math.min(actualContentHeight, totalHeight);
        if (actualContentHeight < totalHeight) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, maxWidth, actualContentHeight);
        }

        return bitmap;
    }

    /**
     * Returns the pixel height one bean will use, line spacing included. Each case must stay in
     * step with the matching case in drawBeanOnCanvas.
     */
    private static int measureBeanHeight(
            AbstractLineBean bean, int maxWidth, float textSizeMultiplier,
            int lineSpacing, int qrCodeSize, int barCodeHeight, TextPaint textPaint,
            float columnGridUnit) {

        int height = 0;
        int type = bean.getType();

        switch (type) {
            case 0: { // simple line
                SimpleLineBean sb = (SimpleLineBean) bean;
                float textSizePx = getReceiptTextSize(sb.textSize, textSizeMultiplier);
                textPaint.setTextSize(textSizePx);
                textPaint.setFakeBoldText(sb.textEmphasized);
                // A separator takes exactly one font line (descent minus ascent), however many tag
                // characters fill it.
                if (sb.isSeparatorLine) {
                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    height += (int) (fm.descent - fm.ascent);
                } else if (!TextUtils.isEmpty(sb.text)) {
                    // The layout width and spans are the ones drawBeanOnCanvas uses, so wrapped
                    // text gets the same height in both passes.
                    SpannableStringBuilder mixedSpan = buildMixedSpan(
                            sb.text, sb.textSize, textSizePx, columnGridUnit);
                    StaticLayout layout = new StaticLayout(
                            mixedSpan, textPaint, layoutWidth(maxWidth, columnGridUnit),
                            toAlignment(sb.align), 1f, 0f, true);
                    height += layout.getHeight();
                }
                break;
            }
            case 1: { // column line
                ColumnLineBean cb = (ColumnLineBean) bean;
                // A column bean with no texts adds only the line spacing.
                if (cb.texts == null || cb.texts.length == 0) {
                    break;
                }
                float textSizePx = getReceiptTextSize(cb.textSize, textSizeMultiplier);
                textPaint.setTextSize(textSizePx);
                textPaint.setFakeBoldText(cb.textEmphasized);
                int available = maxWidth;
                int boundWidth = 0;
                int maxLineHeight = 0;
                float totalWidthVal = calcSumWeight(cb.widths);
                for (int i = 0; i < cb.texts.length; i++) {
                    String currentStr = cb.texts[i] != null ? cb.texts[i] : "";
                    int colWidth;
                    // Weighted widths apply only when there is one weight per text and they sum
                    // above zero. Each column except the last truncates its share, and the last
                    // takes what remains. For example, weights {2,1,1} on 384 px give 192 and 96,
                    // and the last column gets 384 − 288 = 96.
                    if (cb.widths != null && cb.widths.length == cb.texts.length && totalWidthVal > 0) {
                        if (i < cb.texts.length - 1) {
                            colWidth = (int) (available * (cb.widths[i] / totalWidthVal));
                            boundWidth += colWidth;
                        } else {
                            colWidth = available - boundWidth;
                        }
                    } else {
                        // Equal split. The leftover pixels of an uneven division are never used:
                        // 385 px across 3 columns gives 128 each.
                        colWidth = available / cb.texts.length;
                    }
                    SpannableStringBuilder mixedSpan = buildMixedSpan(
                            currentStr, cb.textSize, textSizePx, columnGridUnit);
                    StaticLayout staticLayout = new StaticLayout(
                            mixedSpan, textPaint, Math.max(colWidth, 1),
                            Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
                    // A row is as tall as its tallest wrapped column.
                    if (staticLayout.getHeight() > maxLineHeight) {
                        maxLineHeight = staticLayout.getHeight();
                    }
                }
                height += maxLineHeight;
                break;
            }
            case 2: // QR code
                height += qrCodeSize;
                break;
            case 4: // bar code
                height += barCodeHeight;
                break;
            case 3: { // image
                TicketImageBean ib = (TicketImageBean) bean;
                // An image bean carrying QR data reserves a square QR space instead of its
                // bitmap's height.
                if (!TextUtils.isEmpty(ib.qrData)) {
                    height += qrCodeSize;
                } else if (ib.image != null && !ib.image.isRecycled()) {
                    int modifyWidth = Math.min(ib.image.getWidth(), maxWidth);
                    // Integer scaling to fit the width. A 600 × 300 image on 384 px becomes 300 ×
                    // 384 / 600 = 192 px tall.
                    int newHeight = ib.image.getHeight() * modifyWidth / ib.image.getWidth();
                    height += newHeight;
                }
                break;
            }
        }

        // Every bean, whatever its type, is followed by the same line spacing.
        height += lineSpacing;
        return height;
    }

    /**
     * Renders one simple or column line into a bitmap of its own, using the paper width alone,
     * with no concentration and no grid. It returns null for other types, hidden lines, zero
     * height, or a missing or non-positive width.
     */
    public static TicketImageBean generateBitmapByBean(AbstractLineBean bean, int paperWidth) {

        if (bean == null || paperWidth <= 0) {
            return null;
        }

        int maxWidth = getMaxWidth(paperWidth);

        int type = bean.getType();
        // only simple lines (0) and column lines (1) are rendered
        if (type != 0 && type != 1) {
            return null;
        }
        if (bean.textSize == null || bean.textSize == TicketTextSize.HIDE) {
            return null;
        }

        // A fixed text multiplier, separate from the 1.85 × concentration used for full receipts.
        float textSizeMultiplier = 1.7f;

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);

        // Zero spacing makes the bitmap fit the text exactly. The zero QR and bar code sizes are
        // never read, because only types 0 and 1 get this far.
        int contentHeight = measureBeanHeight(bean, maxWidth, textSizeMultiplier, 0, 0, 0, textPaint, 0f);
        if (contentHeight <= 0) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(maxWidth, contentHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        TextPaint drawPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        drawPaint.setColor(Color.BLACK);

        // The returned y is not needed, because the bitmap was sized from the measured height.
        drawBeanOnCanvas(canvas, bean, maxWidth, 0f, textSizeMultiplier, 0, 0, 0, 0, drawPaint, 0f);

        return new TicketImageBean(TicketAlign.LEFT, bitmap);
    }

    /**
     * Paints one bean with its top at currentY and returns the y where the next bean starts. The
     * paint's size, bold flag and typeface are changed and left set for the next bean.
     */
    private static float drawBeanOnCanvas(
            Canvas canvas, AbstractLineBean bean, int maxWidth, float currentY,
            float textSizeMultiplier, int lineSpacing, int qrCodeSize, int barCodeWidth,
            int barCodeHeight, TextPaint textPaint, float columnGridUnit) {

        int type = bean.getType();
        switch (type) {
            case 0: { // simple line
                SimpleLineBean sb = (SimpleLineBean) bean;
                float textSizePx = getReceiptTextSize(sb.textSize, textSizeMultiplier);
                textPaint.setTextSize(textSizePx);
                textPaint.setFakeBoldText(sb.textEmphasized);
                if (sb.isSeparatorLine) {
                    String lineTag;
                    // An empty tag defaults to "-", so the repeat count below is based on a
                    // measurable width.
                    if (!TextUtils.isEmpty(sb.lineTag)) {
                        lineTag = sb.lineTag;
                    } else {
                        lineTag = "-";
                    }

                    // The separator is built from repeated tag characters in the receipt font, so
                    // measureText gives the width of one repeat.
                    Typeface sepTypeface = sReceiptTypeface != null ? sReceiptTypeface : Typeface.MONOSPACE;
                    textPaint.setTypeface(sepTypeface);
                    float unitWidth = textPaint.measureText(lineTag);
                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    // Ascent is negative, so currentY − ascent puts the top of the glyphs at
                    // currentY.
                    float drawBaseline = currentY - fm.ascent;

                    // The title is centred between two runs of tag characters. For example,
                    // maxWidth 384, a tag 8 px wide and a title 40 px wide give halfRemaining 172
                    // and leftCount 21, so the title starts at x 168. The right run starts at 208
                    // and holds (384 − 208) / 8 = 22 tags. The typeface is switched back and forth
                    // because the title is measured and drawn in the CJK face.
                    if (!TextUtils.isEmpty(sb.separatorTitle)) {
                        textPaint.setTypeface(sCjkTypeface);
                        float titleWidth = textPaint.measureText(sb.separatorTitle);
                        textPaint.setTypeface(sepTypeface);
                        float halfRemaining = ((float) maxWidth - titleWidth) / 2f;
                        int leftCount = unitWidth > 0 ? (int) (halfRemaining / unitWidth) : 0;
                        float titleStartX = leftCount * unitWidth;
                        canvas.drawText(createLine(lineTag, leftCount), 0, drawBaseline, textPaint);
                        textPaint.setTypeface(sCjkTypeface);
                        canvas.drawText(sb.separatorTitle, titleStartX, drawBaseline, textPaint);
                        textPaint.setTypeface(sepTypeface);
                        float rightStart = titleStartX + titleWidth;
                        int rightCount = unitWidth > 0
                                ? Math.max(0, (int) (((float) maxWidth - rightStart) / unitWidth))
                                : 0;
                        canvas.drawText(createLine(lineTag, rightCount), rightStart, drawBaseline, textPaint);
                    } else {
                        // Only whole tag repeats are drawn, so any leftover width at the right
                        // stays blank.
                        int charCount = unitWidth > 0 ? (int) ((float) maxWidth / unitWidth) : 0;
                        canvas.drawText(createLine(lineTag, charCount), 0, drawBaseline, textPaint);
                    }

                    Paint.FontMetrics fm2 = textPaint.getFontMetrics();
                    // Advances by one font line, which is the height measureBeanHeight reserved
                    // for a separator.
                    currentY += fm2.descent - fm2.ascent;
                } else if (!TextUtils.isEmpty(sb.text)) {
                    float textSize = getReceiptTextSize(sb.textSize, textSizeMultiplier);
                    textPaint.setTextSize(textSize);
                    textPaint.setFakeBoldText(sb.textEmphasized);
                    SpannableStringBuilder mixedSpan = buildMixedSpan(
                            sb.text, sb.textSize, textSize, columnGridUnit);
                    StaticLayout layout = new StaticLayout(
                            mixedSpan, textPaint, layoutWidth(maxWidth, columnGridUnit),
                            toAlignment(sb.align), 1f, 0f, true);
                    // StaticLayout draws from the origin, so the canvas is moved to currentY and
                    // then restored, leaving the other beans' coordinates untouched.
                    canvas.save();
                    canvas.translate(0, currentY);
                    layout.draw(canvas);
                    canvas.restore();
                    currentY += layout.getHeight();
                }
                break;
            }
            case 1: { // column line
                ColumnLineBean cb = (ColumnLineBean) bean;
                if (cb.texts == null || cb.texts.length == 0) {
                    break;
                }
                float textSizePx = getReceiptTextSize(cb.textSize, textSizeMultiplier);
                textPaint.setTextSize(textSizePx);
                textPaint.setFakeBoldText(cb.textEmphasized);

                // Every column's layout is built first, because the row height must be known
                // before any column is drawn and y is advanced.
                List<StaticLayout> layoutList = new ArrayList<>(cb.texts.length);
                int[] rowNewWidth = new int[cb.texts.length];
                int drawX = 0;
                int maxHeight = 0;
                float totalWidth = calcSumWeight(cb.widths);

                for (int i = 0; i < cb.texts.length; i++) {
                    // Same width arithmetic as measureBeanHeight, so the wrapping and height here
                    // match what was measured.
                    if (cb.widths != null && cb.widths.length == cb.texts.length && totalWidth > 0) {
                        if (i < cb.texts.length - 1) {
                            rowNewWidth[i] = (int) ((float) maxWidth * (cb.widths[i] / totalWidth));
                            drawX += rowNewWidth[i];
                        } else {
                            rowNewWidth[i] = maxWidth - drawX;
                        }
                    } else {
                        rowNewWidth[i] = maxWidth / cb.texts.length;
                    }

                    // Alignment affects only where text sits inside its column, not the height.
                    // Columns without an entry in aligns are left aligned.
                    Layout.Alignment alignment;
                    if (cb.aligns != null && i < cb.aligns.length) {
                        alignment = toAlignment(cb.aligns[i]);
                    } else {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                    }

                    String currentStr = cb.texts[i] != null ? cb.texts[i] : "";
                    SpannableStringBuilder mixedSpan = buildMixedSpan(
                            currentStr, cb.textSize, textSizePx, columnGridUnit);
                    StaticLayout staticLayout = new StaticLayout(
                            mixedSpan, textPaint, Math.max(rowNewWidth[i], 1),
                            alignment, 1f, 0f, true);
                    layoutList.add(staticLayout);
                    if (staticLayout.getHeight() > maxHeight) {
                        maxHeight = staticLayout.getHeight();
                    }
                }

                // The columns are drawn side by side, each starting at the sum of the widths
                // before it.
                drawX = 0;
                for (int i = 0; i < layoutList.size(); i++) {
                    canvas.save();
                    canvas.translate(drawX, currentY);
                    layoutList.get(i).draw(canvas);
                    canvas.restore();
                    drawX += rowNewWidth[i];
                }
                currentY += maxHeight;
                break;
            }
            case 2: { // QR code
                QrcodeBean qb = (QrcodeBean) bean;
                // The QR bitmap is requested at qrCodeSize square and placed by its alignment; a
                // null align centres it.
                if (!TextUtils.isEmpty(qb.qrcoddeStr) && sCodeGenerator != null) {
                    Bitmap qrBitmap = sCodeGenerator.generateQrCode(qb.qrcoddeStr, qrCodeSize, qrCodeSize);
                    if (qrBitmap != null) {
                        canvas.drawBitmap(qrBitmap, getAlignLeft(qb.align, maxWidth, qrCodeSize), currentY, null);
                    }
                } else if (TextUtils.isEmpty(qb.qrcoddeStr)) {
                    // skip empty content
                } else {
                    XLog.w("NewPrintUtils", "QRCODE_BEAN skipped: CodeBitmapGenerator not set, content=" + qb.qrcoddeStr);
                }
                // The reserved height is added even when nothing was drawn, so later lines stay
                // where they were measured.
                currentY += qrCodeSize;
                break;
            }
            case 4: { // bar code
                BarCodeBean bb = (BarCodeBean) bean;
                if (!TextUtils.isEmpty(bb.content) && sCodeGenerator != null) {
                    Bitmap barcodeBitmap = sCodeGenerator.generateBarCode(bb.content, barCodeWidth, barCodeHeight);
                    if (barcodeBitmap != null) {
                        // Horizontal placement uses the width the generator actually returned,
                        // which may differ from the barCodeWidth requested.
                        canvas.drawBitmap(barcodeBitmap, getAlignLeft(bb.align, maxWidth, barcodeBitmap.getWidth()), currentY, null);
                    }
                } else if (TextUtils.isEmpty(bb.content)) {
                    // skip empty content
                } else {
                    XLog.w("NewPrintUtils", "BARCODE_BEAN skipped: CodeBitmapGenerator not set, content=" + bb.content);
                }
                currentY += barCodeHeight;
                break;
            }
            case 3: { // image
                TicketImageBean ib = (TicketImageBean) bean;
                // A missing or recycled image returns at once, adding neither height nor line
                // spacing.
                if (ib.image == null || ib.image.isRecycled()) {
                    return currentY;
                }
                int modifyWidth = Math.min(ib.image.getWidth(), maxWidth);
                int newHeight = ib.image.getHeight() * modifyWidth / ib.image.getWidth();
                // The image is scaled down only when it is wider than the paper and is never
                // enlarged. The aligned x uses the scaled width.
                Bitmap resized = PrintUtils.resizeImage(ib.image, modifyWidth, newHeight);
                canvas.drawBitmap(resized, getAlignLeft(ib.align, maxWidth, modifyWidth), currentY, null);
                currentY += newHeight;
                break;
            }
            default:
                // Unknown types add no height and no spacing.
                return currentY;
        }

        currentY += lineSpacing;
        return currentY;
    }

    /**
     * Wraps the text in spans that give each run of CJK or non-CJK characters its own typeface. In
     * grid mode the spans also stretch or squeeze glyphs to whole cells. Null or empty text
     * returns a builder with no spans.
     */
    private static SpannableStringBuilder buildMixedSpan(
            String text, TicketTextSize textSize, float basePxSize,
            float columnGridUnit) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        if (text == null || text.isEmpty()) {
            return sb;
        }
        Typeface latin = sReceiptTypeface != null ? sReceiptTypeface : Typeface.MONOSPACE;
        boolean grid = columnGridUnit > 0;
        // Big text takes cells twice as wide, so its characters line up with a doubled grid.
        float extendMultiplier = (textSize == TicketTextSize.FONT_SIZE_BIG) ? 2.0f : 1.0f;
        int runStart = 0;
        boolean runIsCjk = isCjk(text.charAt(0));
        // split the text into runs of CJK / non-CJK characters, each with its own typeface
        for (int i = 1; i <= text.length(); i++) {
            boolean charCjk = i < text.length() && isCjk(text.charAt(i));
            // A run ends at the end of the text or where CJK-ness changes. "Total 合计" gives a
            // non-CJK run [0,6) and a CJK run [6,8).
            if (i == text.length() || charCjk != runIsCjk) {
                Typeface face = runIsCjk ? sCjkTypeface : latin;
                if (grid) {
                    // A non-CJK character fills one cell and a CJK character fills two. With a 12
                    // px unit and big text, a CJK character is 12 × 2 × 2 = 48 px wide.
                    float unit = columnGridUnit * (runIsCjk ? 2.0f : 1.0f) * extendMultiplier;
                    // The reference glyph whose advance is scaled to exactly one cell: a digit for
                    // non-CJK runs and a common ideograph for CJK runs.
                    char measureRef = runIsCjk ? '\u4e2d' : '0';
                    sb.setSpan(new GridTypefaceSpan(face, unit, measureRef),
                            runStart, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    sb.setSpan(new TypefaceSpanCompat(face),
                            runStart, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                runStart = i;
                if (i < text.length()) {
                    runIsCjk = charCjk;
                }
            }
        }
        return sb;
    }

    /**
     * Returns 0 for null or empty weights, which makes both callers fall back to equal column
     * widths.
     */
    private static float calcSumWeight(int[] widths) {
        if (widths == null || widths.length == 0) {
            return 0;
        }
        float sum = 0;
        for (int w : widths) {
            sum += w;
        }
        return sum;
    }

    /**
     * Returns an empty string when the tag is empty or the count is zero or negative, so a
     * separator with no room draws nothing.
     */
    private static String createLine(String tag, int repeatCount) {
        if (TextUtils.isEmpty(tag) || repeatCount <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(tag.length() * repeatCount);
        for (int i = 0; i < repeatCount; i++) {
            sb.append(tag);
        }
        return sb.toString();
    }

    /**
     * A null size is treated as normal. The sp value is the size's value times the multiplier,
     * converted with PrintUtils.textSpToPx.
     */
    private static float getReceiptTextSize(TicketTextSize textSize, float multiplier) {
        if (textSize == null) {
            textSize = TicketTextSize.FONT_SIZE_NORMAL;
        }
        return PrintUtils.textSpToPx(textSize.getVal() * multiplier);
    }

    /**
     * RIGHT maps to ALIGN_OPPOSITE, which is the right edge for left-to-right text. A null value
     * and any other value are left aligned.
     */
    private static Layout.Alignment toAlignment(TicketAlign align) {
        if (align == null) {
            return Layout.Alignment.ALIGN_NORMAL;
        }
        switch (align) {
            case CENTER:
                return Layout.Alignment.ALIGN_CENTER;
            case RIGHT:
                return Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    /**
     * Gives the x offset for a bitmap. Unlike toAlignment, a null align centres here. For example,
     * a 172 px QR code on 384 px starts at (384 − 172) / 2 = 106.
     */
    private static float getAlignLeft(TicketAlign align, int containerWidth, int contentWidth) {
        if (align == null) {
            align = TicketAlign.CENTER;
        }
        switch (align) {
            case CENTER:
                return ((float) containerWidth - contentWidth) / 2f;
            case RIGHT:
                return containerWidth - contentWidth;
            default:
                return 0;
        }
    }

    /**
     * Maps the paper-width setting to the pixel width of the printable image. Any unmapped value
     * gives 320 px.
     */
    private static int getMaxWidth(int paperWidth) {
        switch (paperWidth) {
            case SettingConst.TicketWidth.WIDTH_58:
                return DataConstants.TicketMaxImageWidth.WIDTH_58;
            case SettingConst.TicketWidth.WIDTH_76:
                return DataConstants.TicketMaxImageWidth.WIDTH_76;
            case SettingConst.TicketWidth.WIDTH_80:
                return DataConstants.TicketMaxImageWidth.WIDTH_80;
            default:
                return 320;
        }
    }

    /**
     * Tests a single UTF-16 unit against the CJK Unified Ideographs, Extension A, CJK Symbols and
     * Punctuation, Halfwidth and Fullwidth Forms, CJK Radicals Supplement and CJK Compatibility
     * Ideographs blocks.
     */
    private static boolean isCjk(char ch) {
        return (ch >= '\u4e00' && ch <= '\u9fff')
                || (ch >= '\u3400' && ch <= '\u4dbf')
                || (ch >= '\u3000' && ch <= '\u303f')
                || (ch >= '\uff00' && ch <= '\uffef')
                || (ch >= '\u2e80' && ch <= '\u2eff')
                || (ch >= '\uf900' && ch <= '\ufaff');
    }

    /**
     * In grid mode the layout gets 2 px more than the bitmap width. Both passes call this, so they
     * wrap at the same point.
     */
    private static int layoutWidth(int maxWidth, float columnGridUnit) {
        if (columnGridUnit > 0f) {
            return maxWidth + 2;
        }
        return maxWidth;
    }

    /**
     * Builds code bitmaps at the requested size. A null return is accepted; that line is then left
     * blank, but its height is still reserved.
     */
    public interface CodeBitmapGenerator {

        Bitmap generateQrCode(String content, int width, int height);

        Bitmap generateBarCode(String content, int width, int height);
    }

    /**
     * Swaps only the font family and keeps the style of the paint's current typeface. Applying it
     * the same way for measuring and for drawing keeps the widths consistent.
     */
    private static class TypefaceSpanCompat extends MetricAffectingSpan {
        private final Typeface mTypeface;

        TypefaceSpanCompat(Typeface typeface) {
            mTypeface = typeface;
        }

        @Override
        public void updateMeasureState(TextPaint textPaint) {
            apply(textPaint);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            apply(textPaint);
        }

        private void apply(TextPaint paint) {
            Typeface old = paint.getTypeface();
            int oldStyle = old != null ? old.getStyle() : 0;
            paint.setTypeface(Typeface.create(mTypeface, oldStyle));
        }
    }

    /**
     * Sets the typeface and a horizontal text scale so that the reference character's advance
     * equals the cell width. Other glyphs in the run are stretched by the same factor.
     */
    private static class GridTypefaceSpan extends MetricAffectingSpan {
        private final Typeface mTypeface;
        private final float mCellWidth;
        private final char mReferenceChar;

        GridTypefaceSpan(Typeface typeface, float cellWidth, char referenceChar) {
            mTypeface = typeface;
            mCellWidth = cellWidth;
            mReferenceChar = referenceChar;
        }

        @Override
        public void updateMeasureState(TextPaint textPaint) {
            apply(textPaint);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            apply(textPaint);
        }

        // scales glyphs so that the reference character fills exactly one grid cell
        private void apply(TextPaint paint) {
            Typeface old = paint.getTypeface();
            int oldStyle = old != null ? old.getStyle() : 0;
            paint.setTypeface(Typeface.create(mTypeface, oldStyle));
            // The scale is reset to 1 first, so the advance measured is the font's natural width
            // and not one already stretched by an earlier span. For example, with a 12 px cell and
            // a natural advance of 8 px, the scale becomes 1.5.
            paint.setTextScaleX(1f);
            float advance = paint.measureText(String.valueOf(mReferenceChar));
            // A zero advance, such as for a glyph the font lacks, leaves the scale at 1 instead of
            // dividing by zero.
            if (advance > 0) {
                paint.setTextScaleX(mCellWidth / advance);
            }
        }
    }
}
