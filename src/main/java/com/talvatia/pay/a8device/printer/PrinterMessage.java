/*
 * Collects print items in order for PrinterHelper.startPrint, which reads the package-private
 * list, sends each item to the printer according to its type and then clears it. The add methods
 * only record their arguments; no checks happen until printing, where null or empty content and
 * non-positive feeds are dropped.
 */
package com.talvatia.pay.a8device.printer;

import java.util.LinkedList;
import java.util.List;

public class PrinterMessage {
    /**
     * -1 means unset; startPrint applies gray only when it lies between 0 and 10.
     */
    public int gray = -1;
    /**
     * Insertion order here is the order in which items are queued to the printer.
     */
    List<PrinterItem> list = new LinkedList<>();

    /**
     * bold is stored as Text.underline and reaches the printer under the underline key.
     */
    public void addText(int fontSize, int align, boolean bold, boolean autoTrunc, String text) {
        list.add(new Text(fontSize, align, bold, autoTrunc, text));
    }

    public void addBarCode(int align, int height, String data) {
        list.add(new BarCode(align, height, data));
    }

    public void addQrCode(int align, int size, String data) {
        list.add(new Qrcode(align, size, data));
    }

    public void addImage(int align, int height, int width, byte[] data) {
        list.add(new Image(align, height, width, data));
    }

    public void feedLine(int step) {
        list.add(new Feedline(step));
    }

    /**
     * Marker type with no members; startPrint chooses the printer call with instanceof checks.
     */
    interface PrinterItem {
    }

    static class Text implements PrinterItem {
        public int font;
        public int align;
        public boolean underline;
        public boolean autoTrunc;
        public String text;

        public Text(int font, int align, boolean underline, boolean autoTrunc, String text) {
            this.font = font;
            this.align = align;
            this.underline = underline;
            this.autoTrunc = autoTrunc;
            this.text = text;
        }
    }

    final static class BarCode implements PrinterItem {
        public int align;
        public int height;
        public String barcode;

        public BarCode(int align, int height, String barcode) {
            this.align = align;
            this.height = height;
            this.barcode = barcode;
        }
    }

    final static class Qrcode implements PrinterItem {
        /**
         * offest is passed to PrinterHelper.addQrCode as align, which sends it under the offset
         * key.
         */
        public int offest;
        public int height;
        public String qrcode;

        public Qrcode(int offest, int height, String qrcode) {
            this.offest = offest;
            this.height = height;
            this.qrcode = qrcode;
        }
    }

    final static class Image implements PrinterItem {
        public int offest;
        public int height;
        public int width;
        public byte[] image;

        public Image(int offest, int height, int width, byte[] image) {
            this.offest = offest;
            this.height = height;
            this.width = width;
            this.image = image;
        }
    }
    final static class Feedline implements PrinterItem{
        public int line;

        public Feedline(int line) {
            this.line = line;
        }
    }
}
