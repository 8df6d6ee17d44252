/*
 * Converts a List<Long> entity property to and from JSON array text for ObjectBox storage. Reading
 * never returns null: it falls back to an empty list when the text is empty or fails to parse.
 */
package com.talvatia.pay.saas.db.converter;

import android.text.TextUtils;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ListLongConverter implements PropertyConverter<List<Long>, String> {

    @Override
    public List<Long> convertToEntityProperty(String databaseValue) {
        if (!TextUtils.isEmpty(databaseValue)) {
            try {
                JSONArray array = new JSONArray(databaseValue);
                List<Long> data = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    // Elements are read with optLong, so a non-numeric element becomes 0 instead
                    // of failing; for example, [5,"x"] reads back as [5, 0].
                    data.add(array.optLong(i));
                }
                return data;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>(0);
    }

    @Override
    public String convertToDatabaseValue(List<Long> entityProperty) {
        return new JSONArray(entityProperty).toString();
    }
}
