/*
 * Stores a Set<Long> as text through ArrayUtils for ObjectBox and rebuilds it as a HashSet on
 * read, returning an empty set if reading throws.
 */
package com.talvatia.pay.saas.db.converter;

import com.talvatia.pay.baselibrary.util.ArrayUtils;

import io.objectbox.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SetLongConverter implements PropertyConverter<Set<Long>, String> {
    @Override
    public Set<Long> convertToEntityProperty(String databaseValue) {
        try {
            return new HashSet<>(ArrayUtils.stringToArray(databaseValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashSet<>();
    }

    @Override
    public String convertToDatabaseValue(Set<Long> entityProperty) {
        // The set is copied into a list first, so element order in the stored text follows the
        // set's iteration order.
        return ArrayUtils.arrayToString(new ArrayList<>(entityProperty));
    }
}
