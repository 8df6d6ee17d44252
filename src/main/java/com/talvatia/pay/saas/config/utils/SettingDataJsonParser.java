/*
 * Turns a settings JSON document into a NativeConfigModel whose configInfos is a list of titled
 * groups. parser reads the top-level "configs" array and hands it to parserConfigs, which builds
 * one TitleItem per element through parseTitleItem. Each group's "itemValue" array goes to
 * parsesTitleItemValues, which picks a per-type parser from the integer "itemType". A nested TITLE
 * entry recurses back into parseTitleItem, so groups can hold groups to any depth. Missing fields
 * fall back to the org.json opt defaults: 0, empty string or false, and null for missing objects
 * and arrays.
 */
package com.talvatia.pay.saas.config.utils;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.adapter.NativeConfigModel;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing SettingConst.ItemType lets the switch below use TITLE, TITLE_TEXT and the other
 * type constants unqualified.
 */
public class SettingDataJsonParser implements SettingConst.ItemType {

    /**
     * Returns null for a null or empty string and for text that does not parse as a JSON object. A
     * valid object without a "configs" array still yields a model, with configInfos left null.
     */
    public NativeConfigModel parser(String json) {
        if (!TextUtils.isEmpty(json)) {
            NativeConfigModel model = new NativeConfigModel();
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray configs = jsonObject.optJSONArray("configs");
                model.configInfos = parserConfigs(configs);
                return model;
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("SettingDataJsonParser", "parser:" + e.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * Keeps the array's order and size: an element that is not a JSON object becomes a null entry
     * rather than being skipped. A null or empty array gives null, not an empty list.
     */
    public List<TitleItem> parserConfigs(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() > 0) {
            List<TitleItem> configTitle = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                TitleItem titleItem = parseTitleItem(jsonArray.optJSONObject(i));
                configTitle.add(titleItem);
            }
            return configTitle;
        }
        return null;
    }

    /**
     * Reads only itemKey, title and the child array. Returns null for a null object, and itemValue
     * stays null when the child array is missing or empty.
     */
    public TitleItem parseTitleItem(JSONObject object) {
        if (object != null) {
            TitleItem item = new TitleItem();
            item.itemKey = object.optString("itemKey");
            item.title = object.optString("title");
            item.itemValue = parsesTitleItemValues(object.optJSONArray("itemValue"));
            return item;
        }
        return null;
    }

    /**
     * Unlike parserConfigs, this drops entries that are not objects and objects whose itemType
     * matches none of the six cases. The result can therefore be shorter than the array, or empty
     * when nothing matches, while a null or empty array still returns null.
     */
    public List<BaseItem> parsesTitleItemValues(JSONArray jsonArray) {
        if (jsonArray != null && jsonArray.length() > 0) {
            List<BaseItem> baseItems = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                if (obj != null) {
                    // A missing or non-numeric itemType reads as 0 and goes through the same
                    // switch as any other value.
                    switch (obj.optInt("itemType")) {
                        case TITLE:
                            baseItems.add(parseTitleItem(obj));
                            break;
                        case TITLE_TEXT:
                            baseItems.add(parserTitleCustomItem(obj));
                            break;
                        case TITLE_CHECK:
                            baseItems.add(parserTitleCheckItem(obj));
                            break;
                        case TITLE_CHECK_VAL:
                            baseItems.add(parserTitleCheckValItem(obj));
                            break;
                        case TITLE_RADIO:
                            baseItems.add(parserTitleRadioItem(obj));
                            break;
                        case TITLE_INPUT:
                            baseItems.add(parserTitleInputItem(obj));
                            break;
                    }
                }
            }
            return baseItems;
        }
        return null;
    }

    /**
     * itemValue takes the JSON boolean and is false when absent.
     */
    private TitleCheckItem parserTitleCheckItem(JSONObject obj) {
        if (obj != null) {
            TitleCheckItem item = new TitleCheckItem();
            item.itemType = obj.optInt("itemType");
            item.itemValue = obj.optBoolean("itemValue");
            item.itemKey = obj.optString("itemKey");
            item.title = obj.optString("title");
            return item;
        }
        return null;
    }

    /**
     * Reads the same fields as parserTitleRadioItem into a TitleCheckValItem. The nested
     * radioModel is built only when "radioModel" is a JSON object; otherwise the field keeps its
     * default.
     */
    private TitleCheckValItem parserTitleCheckValItem(JSONObject obj) {
        if (obj != null) {
            TitleCheckValItem item = new TitleCheckValItem();
            item.itemType = obj.optInt("itemType");
            item.radioType = obj.optString("radioType");
            item.itemValue = obj.optBoolean("itemValue");
            item.title = obj.optString("title");
            item.itemKey = obj.optString("itemKey");
            JSONObject objRadioModel = obj.optJSONObject("radioModel");
            if (objRadioModel != null) {
                RadioModel radioModel = new RadioModel();
                // opt keeps the raw JSON value, so value may be a String, Number, Boolean, nested
                // JSON type, or null when absent.
                radioModel.value = objRadioModel.opt("value");
                radioModel.text = objRadioModel.optString("text");
                radioModel.key = objRadioModel.optString("key");
                radioModel.checked = objRadioModel.optBoolean("checked");
                item.radioModel = radioModel;
            }
            return item;
        }
        return null;
    }

    private TitleRadioItem parserTitleRadioItem(JSONObject obj) {
        if (obj != null) {
            TitleRadioItem item = new TitleRadioItem();
            item.itemType = obj.optInt("itemType");
            item.radioType = obj.optString("radioType");
            item.itemValue = obj.optBoolean("itemValue");
            item.title = obj.optString("title");
            item.itemKey = obj.optString("itemKey");
            JSONObject objRadioModel = obj.optJSONObject("radioModel");
            if (objRadioModel != null) {
                RadioModel radioModel = new RadioModel();
                radioModel.value = objRadioModel.opt("value");
                radioModel.text = objRadioModel.optString("text");
                radioModel.key = objRadioModel.optString("key");
                radioModel.checked = objRadioModel.optBoolean("checked");
                item.radioModel = radioModel;
            }
            return item;
        }
        return null;
    }

    /**
     * Text items carry no value of their own, only type, key and title.
     */
    private TitleCustomItem parserTitleCustomItem(JSONObject obj) {
        if (obj != null) {
            TitleCustomItem item = new TitleCustomItem();
            item.itemType = obj.optInt("itemType");
            item.itemKey = obj.optString("itemKey");
            item.title = obj.optString("title");
            return item;
        }
        return null;
    }

    /**
     * Reads "itemValue" as an array of input rows. As in parserConfigs, a non-object element
     * becomes a null InputModel, and a missing or empty array leaves item.itemValue unset.
     */
    private TitleInputItem parserTitleInputItem(JSONObject obj) {
        if (obj != null) {
            TitleInputItem item = new TitleInputItem();
            item.title = obj.optString("title");
            item.itemType = obj.optInt("itemType");
            item.itemKey = obj.optString("itemKey");
            item.onOff = obj.optBoolean("onOff");
            JSONArray inputModels = obj.optJSONArray("itemValue");
            if (inputModels != null && inputModels.length() > 0) {
                List<InputModel> models = new ArrayList<>();
                for (int i = 0; i < inputModels.length(); i++) {
                    JSONObject models_obj = inputModels.optJSONObject(i);
                    InputModel model = parserInputModel(models_obj);
                    models.add(model);
                }
                item.itemValue = models;
            }
            return item;
        }
        return null;
    }

    /**
     * When absent, inputType defaults to 0, showable to false, and the string fields to empty
     * strings.
     */
    private InputModel parserInputModel(JSONObject obj) {
        if (obj != null) {
            InputModel model = new InputModel();
            model.showable = obj.optBoolean("showable");
            model.inputType = obj.optInt("inputType");
            model.unit = obj.optString("unit");
            model.value = obj.optString("value");
            model.title = obj.optString("title");
            return model;
        }
        return null;
    }
}
