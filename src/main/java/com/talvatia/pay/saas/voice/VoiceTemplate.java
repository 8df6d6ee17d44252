package com.talvatia.pay.saas.voice;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the list of sound clips of an announcement: an optional lead clip, a number read out the
 * Chinese way (digits "0".."9" and the units "ten", "hundred", "thousand", "ten_thousand",
 * "hundred_million", "dot"), and an optional closing clip. VoiceSpeaker plays the clips in order.
 * Example: prefix("collection").numString("12.30").suffix("yuan") gives
 * [collection, ten, 2, dot, 3, yuan].
 */
public class VoiceTemplate {

    private String prefix;
    private String numString;
    private String suffix;

    public VoiceTemplate prefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public VoiceTemplate numString(String numString) {
        this.numString = numString;
        return this;
    }

    public VoiceTemplate suffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    /** The clips; the list may be changed by the caller. */
    public List<String> gen() {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(prefix)) {
            list.add(prefix);
        }
        if (!TextUtils.isEmpty(numString)) {
            list.addAll(genReadableMoney(numString));
        }
        if (!TextUtils.isEmpty(suffix)) {
            list.add(suffix);
        }
        return list;
    }

    /**
     * The clips of a number as it is read: "105" gives [1, hundred, 0, 5], "0.5" gives [0, dot, 5].
     * Grouping separators and currency signs are ignored; anything else that is no digit is read
     * character by character.
     */
    public List<String> genReadableMoney(String number) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(number)) {
            return list;
        }
        StringBuilder clean = new StringBuilder();
        for (char c : number.trim().toCharArray()) {
            if (Character.isDigit(c) || c == '.') {
                clean.append(c);
            }
        }
        String text = clean.toString();
        if (text.isEmpty()) {
            return list;
        }
        String integer = text;
        String decimal = "";
        int dot = text.indexOf('.');
        if (dot >= 0) {
            integer = text.substring(0, dot);
            decimal = text.substring(dot + 1).replace(".", "");
        }
        // trailing zeros of the decimal part are not read
        while (decimal.endsWith("0")) {
            decimal = decimal.substring(0, decimal.length() - 1);
        }
        list.addAll(readInteger(integer.isEmpty() ? "0" : integer));
        if (!decimal.isEmpty()) {
            list.add("dot");
            for (char c : decimal.toCharArray()) {
                list.add(String.valueOf(c));
            }
        }
        return list;
    }

    private List<String> readInteger(String digits) {
        List<String> list = new ArrayList<>();
        String value = digits.replaceFirst("^0+(?=\\d)", "");
        if ("0".equals(value)) {
            list.add("0");
            return list;
        }
        if (value.length() > 12) {
            // too long to read by units: read the digits
            for (char c : value.toCharArray()) {
                list.add(String.valueOf(c));
            }
            return list;
        }
        // split into groups of four digits: hundred millions, ten thousands, ones
        String[] bigUnits = {"", "ten_thousand", "hundred_million"};
        List<String> groups = new ArrayList<>();
        for (int end = value.length(); end > 0; end -= 4) {
            groups.add(0, value.substring(Math.max(0, end - 4), end));
        }
        boolean zeroPending = false;
        for (int g = 0; g < groups.size(); g++) {
            String group = groups.get(g);
            int unitIndex = groups.size() - 1 - g;
            int groupValue = Integer.parseInt(group);
            if (groupValue == 0) {
                zeroPending = !list.isEmpty();
                continue;
            }
            if (zeroPending || (!list.isEmpty() && group.length() == 4 && group.charAt(0) == '0')) {
                list.add("0");
            }
            zeroPending = false;
            list.addAll(readGroup(String.format("%4s", group).replace(' ', '0'), list.isEmpty()));
            if (!bigUnits[unitIndex].isEmpty()) {
                list.add(bigUnits[unitIndex]);
            }
        }
        return list;
    }

    /** Reads four digits (leading zeros allowed); "1x" at the very start is read "ten x". */
    private List<String> readGroup(String four, boolean first) {
        String[] units = {"thousand", "hundred", "ten", ""};
        List<String> list = new ArrayList<>();
        boolean zero = false;
        boolean started = false;
        for (int i = 0; i < 4; i++) {
            int d = four.charAt(i) - '0';
            if (d == 0) {
                if (started) {
                    zero = true;
                }
                continue;
            }
            if (zero) {
                list.add("0");
                zero = false;
            }
            boolean skipOne = first && !started && i == 2 && d == 1;
            if (!skipOne) {
                list.add(String.valueOf(d));
            }
            if (!units[i].isEmpty()) {
                list.add(units[i]);
            }
            started = true;
        }
        return list;
    }
}
