/*
 * Shared keyboard constants that NumKeyWork inherits by implementing this interface.
 */
package com.talvatia.pay.saas.keyboard;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public interface FyKeyboardConst {



    /**
     * Interface fields are static and final, so these localized strings are fetched once, when the
     * interface is first initialized.
     */
    String[] ALL_KEYBOARD= new String[]{
             I18nUtils.getString(R.string.qdwdedrdtdydudidodpdshan_chu_dqidbadjiu ),
            I18nUtils.getString(R.string.xiao_dadsdddfdgdhdjdkdlddsidwudliu ), I18nUtils.getString(R.string.zhong_wen_dzdxdcdvdbdndmdque_ren_dlingdyiderdsan )
    };
    /**
     * The first two rows are literal comma-separated key labels. The last two rows come from
     * localized resources.
     */
    String[] ALL_KEYBOARD_1= new String[]{
            "1,2,3,4,5,6,7,8,9,0",
            "q,w,e,r,t,y,u,i,o,p,.",
            I18nUtils.getString(R.string.xiao_dadsdddfdgdhdjdkdldshan_chu ),
                    I18nUtils.getString(R.string.zhong_wen_dzdxdcdvdbdndmdqing_kong_dshou_qi)
    };
    /**
     * NumKeyWork uses this to split text into integer and fractional parts and to detect a decimal
     * point key.
     */
    String TEXT_POINT=".";
    /**
     * NumKeyWork treats this both as the zero key and as a "no bound" value for min and max.
     */
    String TEXT_0="0";
}
