/*
 * Keeps the last 20 search keywords in MMKV under one key, newest first; add reads the stored
 * list, edits it, and writes the whole list back.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.utils.MmkvUtil

/**
 * 搜索历史 — 存 MMKV
 */
object SearchHistoryManager {
    private const val KEY = "func_search_history"
    private const val MAX_SIZE = 20

    fun get(): List<String> {
        return MmkvUtil.getArray(KEY, String::class.java)
    }

    fun add(keyword: String) {
        val kw = keyword.trim()
        if (kw.isEmpty()) return
        val list = get().toMutableList()
        // Removing an existing copy before inserting at index 0 moves a repeated keyword to the
        // front rather than duplicating it, e.g. [b, a] plus a gives [a, b].
        list.remove(kw)
        list.add(0, kw)
        if (list.size > MAX_SIZE) {
            while (list.size > MAX_SIZE) {
                list.removeAt(list.size - 1)
            }
        }
        MmkvUtil.setArray(list, KEY)
    }

    fun clear() {
        MmkvUtil.remove(KEY)
    }
}
