/*
 * Builds one printable ticket as an ordered list of line beans, plus print settings such as width,
 * copy count, printer host and device type. Callers append lines directly, or through helpers that
 * make dashed separator lines sized to the ticket width, optionally with a centred caption.
 * beginEmptyLine and autoAddEmptyLine work as a pair to add a blank line only when new lines were
 * added in between. The bean can also carry a stored ticket model, an action id and info ids, and
 * copy merges another bean's state into this one.
 */
package com.talvatia.pay.device.bean;

import android.text.TextUtils;

import com.talvatia.pay.device.Constants;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.config.SettingConst;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TicketPrintBean {
    /**
     * The lineStr initializer declared further down calls createLine, which reads width. Field
     * initializers run top to bottom, so width is already set when createLine reads it.
     */
    private int width = SSAppConfig.getTicketConfig().getWidth();
    public static final int SIMPLE_LINE_BEAN = 0;
    public static final int COLUMN_LINE_BEAN = 1;
    public static final int QRCODE_BEAN = 2;
    public static final int IMAGE_BEAN = 3;
    public static final int BARCODE_BEAN = 4;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
        // Rebuilds the cached line so its length fits the new width; it always uses "-", whatever
        // tag was used before.
        lineStr = createLine("-");
    }

    public static final String LINE_TAG_DEFAULT = "-";
    public static final String LINE_TAG_MI = "*";

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    /**
     * Number of copies, 1 unless set.
     */
    private int printCount = 1;//打印份数

    public String printId;//uuid
    public String printerHost;

    public List<AbstractLineBean> getLineList() {
        return lineList;
    }

    private List<AbstractLineBean> lineList = new ArrayList<>();
    public HashMap<Long, Integer> groupMap = null;
    public boolean formOtherAppSn;
    public DeviceConnectType deviceType = null;
    private String printType = "";
    /**
     * List size recorded by beginEmptyLine or by the last autoAddEmptyLine that added a line; it
     * is compared with the current size to detect new lines.
     */
    private int lastIndex = 0;
    public boolean isBitmapPrint = false; //是否为位图打印

    private DBTicketModel dbTicketModel;
    private List<Long> infoIdList;
    private String actionId = "0";

    public TicketPrintBean() {

    }

    public void addLineBean(AbstractLineBean bean) {
        // Null beans are dropped here, while insertLineBean and setLineBean pass their bean to the
        // list unchecked.
        if (bean == null) {
            return;
        }
        lineList.add(bean);
    }

    public void addLineBeanList(List<ColumnLineBean> list) {
        lineList.addAll(list);
    }

    public void insertLineBean(int index, AbstractLineBean bean) {
        lineList.add(index, bean);
    }


    public void setLineBean(int index, AbstractLineBean bean) {
        lineList.set(index, bean);
    }

    public void addLineStr() {
        // Full-width dashed line with no caption.
        lineList.add(new SimpleLineBean(TicketAlign.CENTER, getLineStr(null), true, ""));
    }

    public void addLineStr(String text, String lineTag) {
        lineList.add(new SimpleLineBean(TicketAlign.CENTER, getLineStr(text, lineTag), true, text, lineTag));
    }

    public void addLineStr(String text) {
        lineList.add(new SimpleLineBean(TicketAlign.CENTER, getLineStr(text), true, text));
    }

    public void addEmptyLine() {
        lineList.add(new SimpleLineBean(TicketAlign.LEFT, " "));
    }

    public void beginEmptyLine() {
        lastIndex = lineList.size();
    }

    /**
     * For example, beginEmptyLine at size 5 and two added lines give size 7, so a blank line is
     * added and lastIndex becomes 8. A second call then adds nothing until more lines arrive.
     */
    public void autoAddEmptyLine() {
        if (lastIndex != lineList.size()) {
            addEmptyLine();
            this.lastIndex = lineList.size();
        }
    }

    public String getLineStr(String text) {
        return getLineStr(text, LINE_TAG_DEFAULT);
    }

    /**
     * Reuses the cached lineStr when it starts with the requested tag; otherwise it builds a new
     * line from that tag at the current width.
     */
    public String getLineStr(String text, String lineTag) {
        String str = lineStr;
        if (this.lineStr == null) {
            str = createLine(lineTag);
        } else if (!str.startsWith(lineTag)) {
            str = createLine(lineTag);
        }

        // The caption replaces as many middle characters as its display width. For example, with a
        // 46-character line and "TOTAL", startIndex is (46-5)/2 = 20 and characters 20 to 24 are
        // swapped out. "合计" has display width 4 but string length 2, so the string shrinks by 2
        // characters and stays the same printed width.
        if (text != null && !text.isEmpty()) {
            int length = calLength(text);
            int startIndex = (str.length() - length) / 2;
            int endIndex = startIndex + length;
            StringBuffer temp = new StringBuffer(str);
            temp.delete(startIndex, endIndex);
            temp.insert(startIndex, text);
            str = temp.toString();
        }
        return str.trim();
    }

    /**
     * Display width: each character outside 0x00-0xFF counts 2 and every other character counts 1.
     * Null or empty gives 0, and a string with no such character just uses length(). For example,
     * "A合" gives 3.
     */
    private static int calLength(String str) {
        int length = 0;
        if (TextUtils.isEmpty(str)) return 0;
        String zfPattern = ".*[^\\x00-\\xff].*";
        if (str.matches(zfPattern)) {
            for (int i = 0; i < str.length(); i++) {
                String s;
                if (i == str.length() - 1) {
                    s = str.substring(i);
                } else {
                    s = str.substring(i, i + 1);
                }
                if (s.matches("[^\\x00-\\xff]")) {
                    length = length + 2;
                } else {
                    length = length + 1;
                }
            }
        } else {
            length = str.length();
        }
        return length;
    }

    public SimpleLineBean getLineBean(String text) {
        return new SimpleLineBean(TicketAlign.LEFT, getLineStr(text));
    }

    private String lineStr = createLine("-");

    private String createLine(String lineTag) {
        int lineSize;
        // Characters per line are 46 for width 80, 38 for width 76, and the 58-width constant for
        // every other width.
        if (width == SettingConst.TicketWidth.WIDTH_80) {
            lineSize = 46;
        } else if (width == SettingConst.TicketWidth.WIDTH_76) {
            lineSize = 38;
        } else {
            lineSize = Constants.LineSize.WIDTH_58_LINE_SIZE;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lineSize; i++) {
            sb.append(lineTag);
        }

        return sb.toString();
    }

    public void setPrintType(String type) {
        this.printType = type;
    }

    public String getPrintType() {
        return printType;
    }

    /**
     * Shows the stored model when one is set; otherwise it shows the action id and info ids.
     */
    @Override
    public String toString() {
        if (dbTicketModel!=null){
            return "TicketPrintBean: " + "printId=" + printId + " "+dbTicketModel.toString();
        }else {
            return "TicketPrintBean: " + "printId=" + printId + " actionId=" +actionId +" infoIdList="+infoIdList;
        }
    }

    public void setDbTicketModel(DBTicketModel dbTicketModel) {
        this.dbTicketModel = dbTicketModel;
    }

    public DBTicketModel getDbTicketModel() {
        return dbTicketModel;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String infoId) {
        this.actionId = infoId;
    }

    public List<Long> getInfoIdList() {
        return infoIdList;
    }

    public void setInfoIdList(List<Long> infoIdList) {
        this.infoIdList = infoIdList;
    }

    /**
     * Appends the other bean's lines after any existing ones rather than replacing them. The line
     * beans, model and info id list are shared, not duplicated. printerHost, groupMap and
     * isBitmapPrint are not copied.
     */
    public void copy(TicketPrintBean bean){

        this.width = bean.width;
        this.lineStr=bean.lineStr;
        this.printCount=bean.printCount;
        this.deviceType=bean.deviceType;
        this.lineList.addAll(bean.lineList);
        this.printId=bean.printId;
        this.formOtherAppSn=bean.formOtherAppSn;

        this.printType = bean.printType;
        this.lastIndex = bean.lastIndex;
        this.dbTicketModel = bean.dbTicketModel;
        this.infoIdList = bean.infoIdList;
        this.actionId = bean.actionId;
    }
}
