package com.talvatia.pay.ability.share;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

/**
 * 分享类型
 **/
public interface ShareType {
    // 网页分享
    int SHARE_URL = 0;
    // 图片分享
    int SHARE_IMG = 1;
    // 微信小程序分享
    int SHARE_WX_MINI_APP = 2;

    /**
     * Holds every share type constant above, in the order 0, 1, 2; the list is fixed-size and
     * cannot be added to.
     */
    List<Integer> shareList = Arrays.asList(SHARE_URL,SHARE_IMG,SHARE_WX_MINI_APP);

    /**
     * Marks an int that holds one of the share types above.
     */
    final class Companion {
        @IntDef({SHARE_URL, SHARE_IMG, SHARE_WX_MINI_APP})
        @Retention(RetentionPolicy.SOURCE)
        public @interface __ShareType {
        }
    }
}
