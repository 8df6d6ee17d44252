/*
 * Base for request parameter objects that need a loose key-value bag. put and putAll create a
 * HashMap on first use and add to it, and getAttachMap returns null until the first add succeeds.
 */
package com.talvatia.pay.saas.params;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseParams implements Serializable {
    private Map<String, Object> attachMap;

    public Map<String, Object> getAttachMap() {
        return attachMap;
    }

    /**
     * Synchronized so that two threads adding the first entry create only one map; the later
     * writes into the map are not synchronized.
     */
    private synchronized void initAttachMap() {
        if (attachMap == null) {
            attachMap = new HashMap<>(10);
        }
    }

    /**
     * 存放一些特殊数据，key 或 value 为空时忽略
     */
    public void put(String key, Object value) {
        if (key != null && value != null) {
            initAttachMap();
            attachMap.put(key, value);
        }
    }

    /**
     * Unlike put, this copies null keys or values inside the given map, since HashMap allows them;
     * only a null map is skipped.
     */
    public void putAll(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        initAttachMap();
        attachMap.putAll(map);
    }
}
