/*
 * Eagerly created singleton that owns one instance of each print template, keyed by its type code.
 * The constructor registers the templates, then applies the JSON cached in MMKV under
 * printTemplate. loadTemplast later applies fresh JSON, sending each element to the template that
 * matches its invoiceType. It stores the string only after every element has been applied.
 */
package com.talvatia.pay.saas.template;

import android.text.TextUtils;

import com.talvatia.pay.saas.utils.MmkvUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrintTemplateManager {

    private final static PrintTemplateManager property = new PrintTemplateManager();

    public static PrintTemplateManager getTemplast() {
        return property;
    }

    /**
     * Keys are getType codes; a template whose code is already present replaces the earlier one.
     */
    private HashMap<String, ? super BaseTemplate> templateHashMap;

    private PrintTemplateManager() {
        // Templates must be registered before the cached JSON is applied, because elements for
        // unregistered types are dropped.
        templateHashMap = new HashMap<>(10);
        //商家标签
        addTemplate(new TemplateLabelOrder());
        //制作小票
        addTemplate(new TemplateTicketMake());
        //加菜小票
        addTemplate(new TemplateTicketAdd());
        //退菜小票
        addTemplate(new TemplateTicketRefund());
        //催菜小票
        addTemplate(new TemplateTicketHurry());
        //客户小票
        addTemplate(new TemplateTicketCustomer());
        //结账小票
        addTemplate(new TemplateTicketOrder());
        //换桌小票
        addTemplate(new TemplateTicketChangeDesk());
        //会员充值小票
        addTemplate(new TemplateTicketMemberRecharge());
        //交接班小票
        addTemplate(new TemplateTicketShiftChange());
        //修改积分
        addTemplate(new TemplateTicketMemberPoint());

        //加载本地缓存数据
        loadTemplast(MmkvUtil.get("printTemplate", ""), false);

    }

    /**
     * 添加模板
     *
     * @param template
     */
    public void addTemplate(BaseTemplate template) {
        templateHashMap.put(template.getType(), template);
    }

    /**
     * 加载模板
     *
     * @param json    json数据
     * @param isCache 是否需要缓存
     */
    public void loadTemplast(String json, boolean isCache) {
        // Null or empty input leaves the templates and the cache untouched.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // A non-object element makes jsonObject null and the call throws. The catch then
                // ends the loop, keeping the elements already applied and caching nothing.
                loadTemplate(jsonObject.optString("invoiceType"), jsonObject);
            }
            // The constructor passes false because the string it applies is the one already
            // cached.
            if (isCache) {
                MmkvUtil.put("printTemplate", json);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载模板
     *
     * @param json json数据
     */
    public void loadTemplate(String templateType, JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            // An unknown templateType yields null, and the resulting exception is caught here, so
            // that element is skipped.
            BaseTemplate baseTemplate = getTemplate(templateType);
            baseTemplate.loadTemplate(json);
        } catch (Exception ex) {

        }
    }

    /**
     * 获取指定类型模板
     *
     * @param modelType
     * @param <T>
     * @return
     */
    public <T extends BaseTemplate> T getTemplate(String modelType) {

        // Unchecked cast: the caller's expected type must match the template registered for
        // modelType, or a ClassCastException occurs where the result is assigned. Unknown codes
        // return null.
        return (T) templateHashMap.get(modelType);
    }

}
