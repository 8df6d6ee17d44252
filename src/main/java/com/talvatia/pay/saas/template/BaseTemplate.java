/*
 * Base for print templates. Each subclass gives a type code and fills fieldMap with PrintField
 * entries keyed by fieldId. loadTemplate then applies a configuration that decides which fields
 * print and with what size, text and alignment. Renderers query isShow, getTextSize and
 * isHorizontalArrange by field id.
 */
package com.talvatia.pay.saas.template;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseTemplate {

    //全部数据元素
    protected Map<String, PrintField> fieldMap;

    public BaseTemplate() {
        // reset runs from this constructor, before any subclass field initializers, so subclasses
        // must build fieldMap without relying on their own fields.
        reset();
    }

    public abstract String getType();

    /**
     * 重置所有数据元素
     */
    protected abstract void reset();

    /**
     * 重置所有数据元素
     */
    protected void changeAll(boolean show) {
        // Sets show to false on every registered field.
        Collection<PrintField> fields = fieldMap.values();
        for (PrintField field : fields) {
            field.show = false;
        }
    }

    /**
     * Returns the live map, so changes made through it affect this template.
     */
    public Map<String, PrintField> getFields() {
        return fieldMap;
    }

    protected void addField(PrintField field) {
        // Null fields are ignored, and a fieldId already present is replaced by the new field.
        if (fieldMap != null && field != null) {
            fieldMap.put(field.fieldId, field);
        }
    }

    public boolean isHorizontalArrange(String fieldId) {
        PrintField printField = getField(fieldId);
        if (printField != null) {

            // Only arrangeType 01 counts as horizontal. loadTemplate never sets arrangeType, so
            // the field keeps whatever value it was given directly.
            if ("01".equals(printField.arrangeType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加载模板
     *
     * @param json
     */
    public void loadTemplate(JSONObject json) {
        // Every field is hidden first, so after loading only the fields listed in
        // invoiceDetailList print; a missing or empty list leaves all of them hidden.
        changeAll(false);
        JSONArray invoiceDetailList = json.optJSONArray("invoiceDetailList");
        for (int i = 0; invoiceDetailList != null && i < invoiceDetailList.length(); i++) {
            JSONObject invoiceData = invoiceDetailList.optJSONObject(i);
            // Entries whose fieldId has no field in this template are skipped.
            PrintField printField = fieldMap.get(invoiceData.optString("fieldId"));
            if (printField != null) {
                printField.show = true;
                // optString yields an empty string for a missing key, so fieldSize and remark
                // overwrite earlier values even when absent. For example, an empty fieldSize later
                // maps to normal size.
                printField.textSize = invoiceData.optString("fieldSize");
                printField.text = invoiceData.optString("remark");
                String alignType = invoiceData.optString("alignmentMode");
                // alignmentMode 01 means left and 03 means right; anything else, including a
                // missing value, centers.
                if ("01".equals(alignType)) {
                    printField.align = TicketAlign.LEFT;
                } else if ("03".equals(alignType)) {
                    printField.align = TicketAlign.RIGHT;
                } else {
                    printField.align = TicketAlign.CENTER;
                }

            }
        }
    }


    public PrintField getField(String fieldId) {
        return fieldMap.get(fieldId);
    }

    public boolean isShow(String fieldId) {
        PrintField field = getField(fieldId);
        // Unknown ids count as hidden.
        return field != null ? field.show : false;
    }

    /**
     * 获取字体大小
     *
     * @param fieldId
     * @return
     */
    public TicketTextSize getTextSize(String fieldId) {
        PrintField field = getField(fieldId);
        return getTextSize(field);
    }

    /**
     * 获取字体大小  （主要做兼容）
     *
     * @param field
     * @return
     */
    public TicketTextSize getTextSize(PrintField field) {
        // Missing or hidden fields map to HIDE so callers can skip them.
        if (field == null || !field.show) {
            return TicketTextSize.HIDE;
        }
        TicketTextSize textSize = TicketTextSize.FONT_SIZE_NORMAL;
        // Templates other than type 01 map codes 01 to 05 to distinct sizes, and unknown codes
        // stay normal. Type 01 has only normal for 01 and big for everything else, so code 03
        // gives MAX_BIG on a ticket but BIG on a label.
        if (!"01".equals(getType())) {
            switch (field.textSize) {
                case "01":
                    break;
                case "02":
                    textSize = TicketTextSize.FONT_SIZE_BIG;
                    break;
                case "03":
                    textSize = TicketTextSize.FONT_SIZE_MAX_BIG;
                    break;
                case "04":
                    textSize = TicketTextSize.FONT_SIZE_WIDTH_X1;
                    break;
                case "05":
                    textSize = TicketTextSize.FONT_SIZE_HEIGHT_X1;
                    break;
            }
        } else if (!"01".equals(field.textSize)) {
            //标签打印，需要分2种格式
            textSize = TicketTextSize.FONT_SIZE_BIG;
        }
        return textSize;


    }
}
