// Stand-in for the Umeng share SDK (not served): share board texts and style.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;
    public static final int BG_SHAPE_ROUNDED_SQUARE = 2;

    private String titleText;
    private String cancelButtonText;
    private int menuItemBackgroundShape = BG_SHAPE_NONE;

    public ShareBoardConfig setTitleText(String text) {
        titleText = text;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelButtonText = text;
        return this;
    }

    /**
     * The shape is only stored, because the list dialog from ShareAction.open never reads it,
     * while Umeng's board draws it behind each item.
     */
    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public int getMenuItemBackgroundShape() {
        return menuItemBackgroundShape;
    }
}
