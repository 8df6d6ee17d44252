package com.talvatia.pay.dialog.customkeyboard;

/**
 * How a number keyboard is shown.
 */
public enum KeyBoardDialogType {
    /** A popup in the middle of the screen. */
    POP,
    /** A full-width popup at the bottom (or at the gravity set), beside the soft input. */
    POP_BOTTOM,
    /** A bubble pointing at the input field or the anchor set. */
    POP_BUBBLE
}
