/*
 * Holds a seven-slot table, filled when the class loads with 1 to 7 in the order of slots 3, 4, 2,
 * 5, 6, 0, 1.
 */
package com.google.android.libraries.places.internal;

/** Ordinal switch map over the message runtime's method codes. */
final class PhotoRequestSwitchMap {
  static final int[] switchMap;

  static {
    // The returned value is dropped; the call runs first, before the table exists.
    MessageMethod.allValues();
    switchMap = new int[7];
    try {
      switchMap[3] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      switchMap[4] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      switchMap[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      switchMap[5] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      switchMap[6] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      switchMap[0] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      switchMap[1] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
