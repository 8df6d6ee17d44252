/*
 * Declares a PopupWindow subclass that adds no fields or behaviour of its own.
 */
package com.talvatia.pay.saas.views;

import android.widget.PopupWindow;

public class CartShopBottomView extends PopupWindow {
}
