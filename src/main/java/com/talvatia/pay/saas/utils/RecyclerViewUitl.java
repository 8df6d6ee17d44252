package com.talvatia.pay.saas.utils;

/**
 * The RecyclerView helpers of the ui module (setVertcal, setHorizontal, setGrid, MoveToPosition)
 * under the app's utils package.
 */
public class RecyclerViewUitl extends com.talvatia.pay.ui.utils.RecyclerViewUitl {
}
