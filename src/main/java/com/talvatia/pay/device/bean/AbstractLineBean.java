/*
 * Base for one printable ticket line: each subclass returns a numeric type, and shared public
 * fields hold the line id, info id, text size, tag, tag value and red-colour flag. getJSONObject
 * fills the JSON through packageJson, which subclasses extend, and after that returns the same
 * cached object.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketTextSize;

import org.json.JSONObject;

public abstract class AbstractLineBean {

    // 类型
    public abstract int getType();

    // 打印行id
    public int lineId = 0;
    // 行id
    public String infoId = "";
    // 字体高度
    public TicketTextSize textSize = TicketTextSize.FONT_SIZE_NORMAL;
    // 行标记
    public String tag = null;
    // 行对应值
    public Object tagValue = null;
    // 是否以图片方式打印
    public boolean isImgPrint = false;
    public boolean isHignColor = false;// 红色

    // 所有字符串对应的json
    JSONObject json = new JSONObject();

    public void updateAlign() {
    }

    @Override
    public String toString() {
        return "AbstractLineBean{" +
                "textSize=" + textSize +
                '}';
    }

    public JSONObject getJSONObject() {
        // A non-empty json counts as already built, so field changes made after the first call do
        // not show in later results.
        if (json.length() > 0) {
            return json;
        }
        try {
            packageJson();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    protected void packageJson() throws Exception {
        json.put("type", getType());
        json.put("lineId", lineId);
        json.put("infoId", infoId);
        json.put("textSize", textSize);
        json.put("tag", tag);
        json.put("tagValue", tagValue);
        json.put("isHignColor", isHignColor);
    }
}
