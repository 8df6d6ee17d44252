/*
 * Copies text to the system clipboard through the application context held by AppGlobals.
 */
package com.talvatia.pay.baselibrary.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CommomUtil {

    /**
     * 复制内容到剪贴板
     *
     * @param content 要复制的文本
     */
    public static void copyString(String content) {
        ClipboardManager clipboard = (ClipboardManager) AppGlobals.INSTANCE.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text doubles as the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText(content, content));
    }
}
