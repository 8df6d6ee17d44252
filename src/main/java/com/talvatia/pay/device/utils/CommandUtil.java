package com.talvatia.pay.device.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Printer command helpers.
 * <p>
 * convertEscposToBinary reads ESC/POS commands written as text, the way printer manuals spell
 * them, and gives their bytes. Tokens are separated by blanks:
 * <ul>
 * <li>control names: NUL SOH STX ETX EOT ENQ ACK BEL BS HT LF VT FF CR SO SI DLE DC1 DC2 DC3 DC4
 * NAK SYN ETB CAN EM SUB ESC FS GS RS US SP DEL;</li>
 * <li>numbers: decimal (0 to 255), hex as 0x1B or 1Bh;</li>
 * <li>a single printable character such as a, !, 0 gives its ASCII code unless it is a number;</li>
 * <li>text in single quotes, encoded as GBK; inside it \n, \r, \t, \\, \' and \xHH are escapes,
 * so "'SIZE 40 mm\n' LF" gives the text, a newline and LF.</li>
 * </ul>
 * "ESC a 1" gives 1B 61 01 and "'%s' LF" prints a line of text.
 */
public class CommandUtil {

    private static final Charset TEXT_CHARSET = charset("GBK");

    /**
     * Serial port of the built-in scale, keyed by lower-case Build.DEVICE. Devices without an entry
     * have no serial scale.
     */
    public static final Map<String, String> serialMap = new HashMap<>();

    private static final Map<String, Integer> CONTROL_NAMES = new HashMap<>();

    static {
        String[] names = {"NUL", "SOH", "STX", "ETX", "EOT", "ENQ", "ACK", "BEL", "BS", "HT", "LF",
                "VT", "FF", "CR", "SO", "SI", "DLE", "DC1", "DC2", "DC3", "DC4", "NAK", "SYN", "ETB",
                "CAN", "EM", "SUB", "ESC", "FS", "GS", "RS", "US"};
        for (int i = 0; i < names.length; i++) {
            CONTROL_NAMES.put(names[i], i);
        }
        CONTROL_NAMES.put("SP", 0x20);
        CONTROL_NAMES.put("DEL", 0x7F);
    }

    private static Charset charset(String name) {
        try {
            return Charset.forName(name);
        } catch (Exception e) {
            return Charset.defaultCharset();
        }
    }

    /**
     * Converts command text to bytes; see the class comment for the notation. An empty or null
     * text gives an empty array. A token that is none of the above is an IllegalArgumentException.
     */
    public static byte[] convertEscposToBinary(String command) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (command == null) {
            return out.toByteArray();
        }
        int i = 0;
        int length = command.length();
        while (i < length) {
            char c = command.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            if (c == '\'') {
                i = readQuoted(command, i + 1, out);
                continue;
            }
            int end = i;
            while (end < length && !Character.isWhitespace(command.charAt(end))) {
                end++;
            }
            writeToken(command.substring(i, end), out);
            i = end;
        }
        return out.toByteArray();
    }

    /**
     * Reads quoted text from start (just after the opening quote) and returns the index after the
     * closing quote, or the end of the command when the quote is never closed.
     */
    private static int readQuoted(String command, int start, ByteArrayOutputStream out) {
        StringBuilder text = new StringBuilder();
        int i = start;
        while (i < command.length()) {
            char c = command.charAt(i);
            if (c == '\'') {
                i++;
                break;
            }
            if (c == '\\' && i + 1 < command.length()) {
                char next = command.charAt(i + 1);
                switch (next) {
                    case 'n':
                        text.append('\n');
                        i += 2;
                        continue;
                    case 'r':
                        text.append('\r');
                        i += 2;
                        continue;
                    case 't':
                        text.append('\t');
                        i += 2;
                        continue;
                    case '\\':
                    case '\'':
                        text.append(next);
                        i += 2;
                        continue;
                    case 'x':
                        if (i + 3 < command.length()) {
                            int value = hexValue(command.substring(i + 2, i + 4));
                            if (value >= 0) {
                                flushText(text, out);
                                out.write(value);
                                i += 4;
                                continue;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            text.append(c);
            i++;
        }
        flushText(text, out);
        return i;
    }

    private static void flushText(StringBuilder text, ByteArrayOutputStream out) {
        if (text.length() > 0) {
            byte[] bytes = text.toString().getBytes(TEXT_CHARSET);
            out.write(bytes, 0, bytes.length);
            text.setLength(0);
        }
    }

    private static void writeToken(String token, ByteArrayOutputStream out) {
        String upper = token.toUpperCase(Locale.ROOT);
        Integer control = CONTROL_NAMES.get(upper);
        if (control != null) {
            out.write(control);
            return;
        }
        int value = -1;
        if (upper.startsWith("0X") && upper.length() > 2) {
            value = hexValue(upper.substring(2));
        } else if (upper.endsWith("H") && upper.length() > 1) {
            value = hexValue(upper.substring(0, upper.length() - 1));
        } else if (isDigits(upper)) {
            value = Integer.parseInt(upper);
        } else if (token.length() == 1) {
            value = token.charAt(0);
        }
        if (value < 0 || value > 255) {
            throw new IllegalArgumentException("unknown command token: " + token);
        }
        out.write(value);
    }

    private static boolean isDigits(String text) {
        if (text.isEmpty() || text.length() > 3) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int hexValue(String text) {
        if (text.isEmpty() || text.length() > 2) {
            return -1;
        }
        int value = 0;
        for (int i = 0; i < text.length(); i++) {
            int digit = Character.digit(text.charAt(i), 16);
            if (digit < 0) {
                return -1;
            }
            value = value * 16 + digit;
        }
        return value;
    }
}
