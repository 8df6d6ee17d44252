/*
 * Stores a String-keyed map as JSON object text for ObjectBox and reads it back, returning an
 * empty map when the text cannot be parsed.
 */
package com.talvatia.pay.saas.db.converter;

import io.objectbox.converter.PropertyConverter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class MapStringConverter implements PropertyConverter<Map<String, Object>, String> {

    @Override
    public Map<String, Object> convertToEntityProperty(String databaseValue) {
        try {
            Map<String, Object> data = new HashMap<>();
            JSONObject object = new JSONObject(databaseValue);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value is read through optInt, so the rebuilt map holds Integer values: 2.9
                // comes back as 2, and a non-numeric value comes back as 0.
                data.put(key, object.optInt(key));
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<>(0);
    }

    @Override
    public String convertToDatabaseValue(Map<String, Object> entityProperty) {
        return new JSONObject(entityProperty).toString();
    }
}
