/*
 * Data for one top tab: its name, colors of type String or Integer, font sizes, an optional
 * Fragment class, bitmaps, and which drawing style FyTabTop uses. Each constructor except the
 * no-arg one sets tabType, and getDefaulInstance builds the pill style. Equality and hash use only
 * the name.
 */
package com.talvatia.pay.ui.tab.top;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.talvatia.pay.ui.R;
import com.talvatia.pay.baselibrary.util.FyRes;

import java.util.Objects;

/**
 * Tab 信息
 *
 * @param <Color> 颜色类型，String 或 Integer
 */
public class FyTabTopInfo<Color> {
    public Color defaultColor;
    public Color tintColor;
    /**
     * Unchecked cast: because of erasure the String stays in place even when Color is Integer, and
     * both getTextColor helpers handle a String through instanceof.
     */
    public Color indicatorColor = (Color) ("#04BD6E");

    /**
     * Text sizes in dp as FyTabTop applies them; equal values mean selection does not change the
     * size.
     */
    public int normalFontSize = 13;

    public int selectFontSize = 13;

    /**
     * fragment 时 对应的类
     */
    public Class<? extends Fragment> fragment;

    /**
     * tab 名称
     */
    public String name;

    /**
     * bitMap情况下 图片资源
     */
    public Bitmap defaultBitmap, selectedBitmap;

    /**
     * Chooses FyTabTop's drawing branch; it stays null after the no-arg constructor until it is
     * set.
     */
    public TabType tabType;
    public Drawable selectBackground;
    public Object obj;

    public FyTabTopInfo(String name, Color defaultColor, Color tintColor) {
        this.name = name;
        this.defaultColor = defaultColor;
        this.tintColor = tintColor;
        this.tabType = TabType.TXT;
    }

    public FyTabTopInfo() {

    }

    /**
     * Pill style; the drawable is only stored in selectBackground.
     */
    public FyTabTopInfo(String name, Color defaultColor, Color tintColor, Drawable drawable) {
        this.name = name;
        this.defaultColor = defaultColor;
        this.tintColor = tintColor;
        this.tabType = TabType.DEFAUL;
        this.selectBackground = drawable;
    }

    public FyTabTopInfo(String name, Color defaultColor, Color tintColor, Color indicatorColor, int normalFontSize, int selectFontSize) {
        this.name = name;
        this.defaultColor = defaultColor;
        this.tintColor = tintColor;
        this.tabType = TabType.TXT;

        this.indicatorColor = indicatorColor;
        this.normalFontSize = normalFontSize;
        this.selectFontSize = selectFontSize;
    }

    public FyTabTopInfo(String name, Color defaultColor, Color tintColor, Color indicatorColor) {
        this.name = name;
        this.defaultColor = defaultColor;
        this.indicatorColor = indicatorColor;
        this.tintColor = tintColor;
        this.tabType = TabType.TXT;
    }


    public enum TabType {
        BITMAP, TXT,
        DEFAUL
    }


    /**
     * Uses a raw type, so a String default color and the FyRes color values can share one object;
     * the result uses the pill style.
     */
    public static FyTabTopInfo getDefaulInstance(String name) {
        FyTabTopInfo<Object> fyTabTopInfo = new FyTabTopInfo<>();
        fyTabTopInfo.tintColor = FyRes.INSTANCE.getColor(R.color.nav_color);
        fyTabTopInfo.defaultColor = "#666666";
        fyTabTopInfo.indicatorColor = FyRes.INSTANCE.getColor(R.color.nav_color);
        fyTabTopInfo.name = name;
        fyTabTopInfo.tabType = TabType.DEFAUL;
        return fyTabTopInfo;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class and compares only the name, so two infos with the same
        // name are equal whatever their colors, and the popup grid highlights by name.
        if (o == null || getClass() != o.getClass()) return false;
        FyTabTopInfo<?> that = (FyTabTopInfo<?>) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
