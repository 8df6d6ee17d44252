/*
 * Keeps one config object per section key, filled from SSAppConfig when the object is first used,
 * and moves values between JSON and those objects. getDefaultConfig turns each object into a
 * nested JSONObject by reading its fields through reflection. setData walks incoming JSON and
 * passes each leaf value to the setData of the matching section. setConfig instead copies values
 * from the shop, terminal, local and ticket sections into each ConfigItem's fieldNameValue map.
 */
package com.talvatia.pay.saas.config

import android.util.Log

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.config.model.BaseConfig

import java.lang.reflect.Modifier

import org.json.JSONException
import org.json.JSONObject

object NewConfigManager {

    var configMap = HashMap<String, BaseConfig>()
    init {
        configMap[KeyClassName.shopInfoField] = SSAppConfig.getSpShopInfoConfig()
        configMap[KeyClassName.termInfoField] = SSAppConfig.getTermInfoConfig()
        configMap[KeyClassName.cashierDisConfigField] = SSAppConfig.getCashierDisConfig()
        configMap[KeyClassName.localConfigField] = SSAppConfig.getLocalConfig()
        configMap[KeyClassName.ticket] = SSAppConfig.getTicketConfig()
        configMap[KeyClassName.deviceInfo] = SSAppConfig.getDeviceConfig()
    }

    /**
     * The result has one key per configMap entry. Fields that are null are left out, so a section
     * whose fields are all null appears as an empty object.
     */
    fun getDefaultConfig() : JSONObject {
        var data = JSONObject()
        configMap.forEach {
            data.put(it.key, convertEntityToJson(it.value))
        }
        return data
    }

    /**
     * A nested object recurses with its own key as the new className. So {"shopInfo":{"a":1}}
     * sends a to the shop section, whatever className was passed in. Leaf values under a className
     * with no entry in configMap are dropped without an error.
     */
    fun setData(className: String, jsonObject: JSONObject?) {
        jsonObject?.let {
            if (it.length() != 0) {
                it.keys().forEach {
                    val value = jsonObject.opt(it)
                    if (value != null && value is JSONObject) {
                        // 说明上一个获取到的key 值是另外一个类名称，需要递归
                        setData(it, value)
                    } else {
                        configMap[className]?.setData(it, value)
                    }
                }
            }
        }
    }



    fun setConfig(jsonObject: JSONObject?) {
        Log.i("kxyu_f", "设置基础配置 : ${jsonObject}")
        val baseObjectKey1 = jsonObject?.optJSONObject(KeyClassName.shopInfoField)
        val baseObjectKey2 = jsonObject?.optJSONObject(KeyClassName.termInfoField)
        val baseObjectKey3 = jsonObject?.optJSONObject(KeyClassName.localConfigField)
        val baseObjectKey4 = jsonObject?.optJSONObject(KeyClassName.ticket)

        // Both the shop and terminal sections must be present, or nothing changes. The local and
        // ticket sections are optional.
        if (baseObjectKey2 == null || baseObjectKey1 == null) {
            return
        }

        // Only keys already present in an item's map are updated, and no keys are added. For each
        // key, the first source that has it and matches the item's category wins, checked in the
        // order terminal, shop, local, ticket.
        for (configItem in ConfigItem.values()) {
            configItem.fieldNameValue?.keys?.forEach {
                if (baseObjectKey2.has(it) && configItem.isTermInfoField()) {
                    // This value is normalised: "00" and "04" are kept, and any other value
                    // becomes "01". For example, "02", or a number such as 0, ends up as "01".
                    if (it=="showImgType"){
                        configItem.fieldNameValue!![it] = if (baseObjectKey2.opt(it) == "00") {
                            "00"
                        } else if (baseObjectKey2.opt(it) == "04"){
                            "04"
                        }else{

                            "01"
                        }
                    }else
                        configItem.fieldNameValue!![it] = baseObjectKey2.opt(it)
                }else if (baseObjectKey1.has(it) && configItem.isShopInfoField()) {
                    configItem.fieldNameValue!![it] = baseObjectKey1.opt(it)
                } else if (baseObjectKey3 != null && baseObjectKey3.has(it) && configItem.isLocalField()) {
                    configItem.fieldNameValue!![it] = baseObjectKey3.opt(it)
                } else if (baseObjectKey4 != null && baseObjectKey4.has(it) && configItem.isTickeSetting()) {
                    configItem.fieldNameValue!![it] = baseObjectKey4.opt(it)
                } else {
                    // The existing value stays in place; this branch only logs it.
                    XLog.i(" 没有这项配置：${configItem.itemName} $it = ${configItem.fieldNameValue!![it]}")
                }
            }
        }

    }

    @Throws(IllegalAccessException::class, JSONException::class)
    private fun convertEntityToJson(entity: Any): JSONObject {
        val json = JSONObject()
        var clazz: Class<*>? = entity.javaClass
        // A field is read in each class from the runtime class up to Any. If a superclass has a
        // field with the same name, it is visited later, so its value overwrites the subclass
        // value in the JSON.
        while (clazz != null && clazz != Any::class.java) {
            val fields = clazz.declaredFields
            for (field in fields) {
                if (!field.isSynthetic && !Modifier.isStatic(field.modifiers)) {
                    field.isAccessible = true
                    val fieldVal: Any? = field[entity]
                    if (fieldVal != null) {
                        json.put(field.name, fieldVal)
                    }
                }
            }
            clazz = clazz.superclass
        }
        return json
    }

}
