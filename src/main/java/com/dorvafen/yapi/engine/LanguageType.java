/*
 * Holds a single shared int constant; no other language codes are defined here.
 */
package com.dorvafen.yapi.engine;

public class LanguageType {
    public static final int ENGLISH = 2; //英文
}
