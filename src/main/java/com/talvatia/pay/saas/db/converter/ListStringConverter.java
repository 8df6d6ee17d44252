package com.talvatia.pay.saas.db.converter;

import android.text.TextUtils;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Stores a list of strings as a JSON array, e.g. ["6901","6902"]. Queries rely on that form: an
 * exact barcode is found with contains("\"6901\"").
 */
public class ListStringConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // Null, empty or unparsable stored text comes back as an empty list, never null.
        if (!TextUtils.isEmpty(databaseValue)) {
            try {
                JSONArray array = new JSONArray(databaseValue);
                List<String> data = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    if (!array.isNull(i)) {
                        data.add(array.optString(i));
                    }
                }
                return data;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>(0);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new JSONArray(entityProperty).toString();
    }
}
