package com.talvatia.pay.saas.utils;

import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.template.BaseTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds ticket lines from a print template: the column lines (name / price / count / amount)
 * and the two-column lines (text left, text right), each showing only the fields the template
 * shows, at the template's text size. Null means the template shows none of the fields.
 */
public class PrintHelps {

    /**
     * How many copies of the order ticket to print: mini-program orders use the mini-program
     * count, delivery orders the delivery count, the rest the normal count.
     */
    public static int getTicketCount(OrderModel orderModel) {
        int count;
        if (orderModel != null && orderModel.isMiniFastOrder()) {
            count = SSAppConfig.getTicketConfig().getMiniAppPrintCount();
        } else if (orderModel != null && (orderModel.isThirdOrder() || orderModel.isTakeoutIsOut())) {
            count = SSAppConfig.getTicketConfig().getExpressReceiptPrintCount();
        } else {
            count = SSAppConfig.getTicketConfig().getPrintCount();
        }
        return Math.max(1, count);
    }

    /**
     * The columns of these keys that the template shows, with their weights and alignments
     * (first column left, last right, others centred).
     */
    public static PrintColumnModel getColumnModel(BaseTemplate template, String[] keys) {
        PrintColumnModel model = new PrintColumnModel();
        model.keys = new ArrayList<>();
        model.allKeys = new ArrayList<>();
        TicketTextSize size = null;
        for (String key : keys) {
            model.allKeys.add(key);
            TicketTextSize keySize = template.getTextSize(key);
            if (keySize != TicketTextSize.HIDE) {
                model.keys.add(key);
                size = bigger(size, keySize);
            }
        }
        int count = model.keys.size();
        model.weights = new int[count];
        model.aligns = new TicketAlign[count];
        for (int i = 0; i < count; i++) {
            model.weights[i] = weightOf(model.keys.get(i));
            if (i == 0) {
                model.aligns[i] = TicketAlign.LEFT;
            } else if (i == count - 1) {
                model.aligns[i] = TicketAlign.RIGHT;
            } else {
                model.aligns[i] = TicketAlign.CENTER;
            }
        }
        model.textSize = size == null ? TicketTextSize.FONT_SIZE_NORMAL : size;
        return model;
    }

    /**
     * One line of the shown columns. texts are given for all keys of the column model (allKeys,
     * in order); the texts of hidden columns are left out.
     */
    public static AbstractLineBean getColumnBean(BaseTemplate template, PrintColumnModel columnModel, String[] texts) {
        if (columnModel == null || columnModel.keys == null || columnModel.keys.isEmpty()) {
            return null;
        }
        List<String> shown = new ArrayList<>(columnModel.keys.size());
        for (String key : columnModel.keys) {
            int index = columnModel.allKeys.indexOf(key);
            shown.add(texts != null && index >= 0 && index < texts.length && texts[index] != null ? texts[index] : "");
        }
        if (shown.size() == 1) {
            return new SimpleLineBean(columnModel.textSize, TicketAlign.LEFT, shown.get(0));
        }
        return new ColumnLineBean(columnModel.textSize, shown.toArray(new String[0]), columnModel.aligns, columnModel.weights);
    }

    /**
     * Two texts on one line laid out by weight (left text 2 parts, right text 1), each shown if
     * its field is shown. The same key twice puts both texts on the line of that field.
     */
    public static AbstractLineBean getDoubleColum(BaseTemplate template, String leftKey, String rightKey, String leftText, String rightText) {
        return getDoubleColum(template, template.getTextSize(leftKey), template.getTextSize(rightKey), leftText, rightText, false, true);
    }

    /**
     * As getDoubleColum, with the left text on the left edge and the right text on the right edge.
     */
    public static AbstractLineBean getDoubleColumNotByWeight(BaseTemplate template, String leftKey, String rightKey, String leftText, String rightText) {
        return getDoubleColum(template, template.getTextSize(leftKey), template.getTextSize(rightKey), leftText, rightText, false, false);
    }

    public static AbstractLineBean getDoubleColum(BaseTemplate template, TicketTextSize leftSize, TicketTextSize rightSize, String leftText, String rightText) {
        return getDoubleColum(template, leftSize, rightSize, leftText, rightText, false, true);
    }

    /**
     * @param emphasized print the line bold
     * @param byWeight   lay the two texts out by weight (2:1) instead of edge to edge
     */
    public static AbstractLineBean getDoubleColum(BaseTemplate template, TicketTextSize leftSize, TicketTextSize rightSize,
                                                  String leftText, String rightText, boolean emphasized, boolean byWeight) {
        boolean showLeft = leftSize != null && leftSize != TicketTextSize.HIDE;
        boolean showRight = rightSize != null && rightSize != TicketTextSize.HIDE;
        if (!showLeft && !showRight) {
            return null;
        }
        if (!showRight) {
            return new SimpleLineBean(leftSize, TicketAlign.LEFT, leftText == null ? "" : leftText, emphasized);
        }
        if (!showLeft) {
            return new SimpleLineBean(rightSize, TicketAlign.LEFT, rightText == null ? "" : rightText, emphasized);
        }
        ColumnLineBean bean = new ColumnLineBean(bigger(leftSize, rightSize),
                new String[]{leftText == null ? "" : leftText, rightText == null ? "" : rightText},
                new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                byWeight ? new int[]{2, 1} : null);
        bean.textEmphasized = emphasized;
        return bean;
    }

    private static int weightOf(String key) {
        if ("goodsName".equals(key)) {
            return 4;
        }
        if ("goodsAmt".equals(key) || "goodsBeforePrice".equals(key)) {
            return 2;
        }
        return 2;
    }

    private static TicketTextSize bigger(TicketTextSize a, TicketTextSize b) {
        if (a == null || a == TicketTextSize.HIDE) {
            return b;
        }
        if (b == null || b == TicketTextSize.HIDE) {
            return a;
        }
        return b.getVal() > a.getVal() ? b : a;
    }
}
