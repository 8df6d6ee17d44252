/*
 * Base for config objects that are filled and read by field name through reflection. The JSON
 * setData assigns one field per key of a JSON object, the two-argument setData assigns a single
 * field, and getData reads one. Each of them finds the field with findField, which searches the
 * runtime class and then its superclasses. convertValue coerces numbers between Java types before
 * a set, and errors are caught per field, so one bad key does not stop the rest.
 */
package com.talvatia.pay.saas.config.model;

import com.elvishew.xlog.XLog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseConfig  implements Serializable {
    /**
     * 利用反射把json中的值赋给Config的同名字段
     */
    public void setData(JSONObject jsonObj) {
        Class<?> objClass = this.getClass();
        Iterator<String> iter = jsonObj.keys();
        String key = null;
        while (iter.hasNext()) {
            key = iter.next();
            try {
                Field field = findField(objClass, key);
                if (field == null) {
                    continue;
                }

                // Config fields are private; without this call, set throws IllegalAccessException.
                field.setAccessible(true);
                Object value = jsonObj.opt(key);
                // A JSON null arrives as JSONObject.NULL rather than Java null, so it passes
                // convertValue unchanged and the set fails for a String or number field; the catch
                // keeps the old value.
                value = convertValue(field, value);
                field.set(this, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 利用反射给Config的字段赋值
     */
    public void setData(String key, Object value) {
        Class<?> objClass = this.getClass();
        try {
            Field field = findField(objClass, key);
            if(field==null){
                return;
            }
            field.setAccessible(true);
            // Array elements go into an ArrayList exactly as opt returns them, without conversion,
            // so the field must accept a List; otherwise set throws and the failure is logged.
            if (value instanceof JSONArray) {
                List<Object> objs = new ArrayList<>();
                for (int i = 0; i < ((JSONArray) value).length(); i++) {
                    objs.add(((JSONArray) value).opt(i));
                }
                field.set(this, objs);
            } else {
                field.set(this, convertValue(field, value));
            }
        } catch (Exception e) {
            XLog.d("反射储存失败，"+objClass+" "+key+"="+value+" 失败原因："+e.getLocalizedMessage());
            return;
        }

    }

    /**
     * 利用反射获取Config字段值
     */
    public Object getData(String key) {
        Class<? extends BaseConfig> objClass = this.getClass();
        Object value = null;
        try {
            Field field = findField(objClass, key);
            if(field==null){
                // Null comes back both for an unknown key and for a field holding null; primitive
                // fields come back boxed, e.g. an int 1 as Integer 1.
                return null;
            }
            field.setAccessible(true);
            value = field.get(this);
        } catch (Exception e) {
            XLog.d("反射获取失败，"+objClass+" "+key+"=null 失败原因："+e.getLocalizedMessage());
        }
        return value;
    }

    private Field findField(Class<?> objClass, String key) {
        Field field = null;
        // getDeclaredField sees the private fields of one class only, hence the walk up to but
        // excluding Object; the lowest declaring class wins.
        while (objClass != null && objClass != Object.class) {
            try {
                field = objClass.getDeclaredField(key);
                return field;
            } catch (NoSuchFieldException e) {
                objClass = objClass.getSuperclass();
            }
        }
        return null;
    }

    /**
     * 根据字段的实际类型自动转换值的类型，解决json字段与Java字段类型不一致的问题
     */
    private Object convertValue(Field field, Object value) {
        if (value == null) return null;

        Class<?> fieldType = field.getType();

        // Only Integer, Double and Long sources are converted; e.g. JSON 2 for a long field
        // becomes 2L, and 2.9 for an int field becomes 2 by truncation.
        if (value instanceof Integer) {
            int i = (Integer) value;
            if (fieldType == long.class || fieldType == Long.class) return (long) i;
            if (fieldType == double.class || fieldType == Double.class) return (double) i;
            if (fieldType == float.class || fieldType == Float.class) return (float) i;
            if (fieldType == String.class) return String.valueOf(i);
        }
        if (value instanceof Double) {
            double d = (Double) value;
            if (fieldType == long.class || fieldType == Long.class) return (long) d;
            if (fieldType == int.class || fieldType == Integer.class) return (int) d;
            if (fieldType == float.class || fieldType == Float.class) return (float) d;
            if (fieldType == String.class) return String.valueOf(d);
        }
        if (value instanceof Long) {
            long l = (Long) value;
            if (fieldType == int.class || fieldType == Integer.class) return (int) l;
            if (fieldType == double.class || fieldType == Double.class) return (double) l;
            if (fieldType == float.class || fieldType == Float.class) return (float) l;
            if (fieldType == String.class) return String.valueOf(l);
        }


        // Anything else passes through as is: an Integer for an int field is unboxed by set, but a
        // string "2" for an int field makes set throw.
        return value;
    }

    /**
     * Hooks for a config that loads or stores itself; the base does nothing.
     */
    protected void loadConfig() {
    }

    protected void saveCofnig() {
    }

}
