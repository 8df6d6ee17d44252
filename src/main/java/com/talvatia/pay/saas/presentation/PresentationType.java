/*
 * Two presentation kinds, PT_CART_SHOP and PT_K12, with no fields or behavior.
 */
package com.talvatia.pay.saas.presentation;

public enum PresentationType {
    PT_CART_SHOP,
    PT_K12
}
