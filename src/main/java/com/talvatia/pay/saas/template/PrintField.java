/*
 * Holds one printable element of a template: its id, visibility, size code, text, alignment and
 * layout codes. Defaults are size 01, shown, empty text and centered.
 */
package com.talvatia.pay.saas.template;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.PrintUtils;

/**
 * 数据元素
 */
public class PrintField {

    public PrintField(String fieldId) {
        this.fieldId = fieldId;
    }

    public PrintField(String fieldId, String textSize) {
        this.fieldId = fieldId;
        this.textSize = textSize;
    }

    public PrintField(String fieldId, String textSize, boolean show) {
        this.fieldId = fieldId;
        this.textSize = textSize;
        this.show = show;
    }

    public PrintField(String fieldId, boolean show) {
        this.fieldId = fieldId;
        this.show = show;
    }


    public String fieldId;
    /**
     * Code 01 is the standard size; BaseTemplate.getTextSize and PrintUtils turn codes into
     * TicketTextSize values.
     */
    public String textSize = "01";
    public boolean show = true;
    public String text = "";
    public TicketAlign align = TicketAlign.CENTER;
    // 排列方式 00、竖向排列，01、横向排列
    public String arrangeType = "00";
    // 特殊符号 00、空，01 、线
    public String specialSymbols = "00";
    // 特殊符号数量 0、空，1 、1个，2、两个...5、五个
    public String specialSymbolsNum = "0";
    // 字号（小票字体） 00、不变，01、标准，02、二倍大(2)，03、三倍大，04、宽二倍(2H)，05、高二倍(2W)
    public TicketTextSize printTextSize;
    // 商品LOGO
    public String picUrl;
    //订单顺序
    public int fieldSn;

    public void setTextSize(String textSize) {
        this.textSize = textSize;
        // This setter refreshes printTextSize. Assigning textSize directly, as
        // BaseTemplate.loadTemplate does, leaves printTextSize as it was, and a later change to
        // show is not reflected either.
        this.printTextSize = getTextSize(this);
    }

    /**
     * 获取字体大小
     *
     * @param field
     * @return
     */
    public static TicketTextSize getTextSize(PrintField field) {
        // Hidden or null fields give HIDE; otherwise PrintUtils maps the size code.
        if (field == null || !field.show) {
            return TicketTextSize.HIDE;
        }

        return PrintUtils.getTextSize(field.textSize);
    }
}
