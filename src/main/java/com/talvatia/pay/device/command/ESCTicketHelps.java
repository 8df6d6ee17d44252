/*
 * Turns a TicketPrintBean into a filled ESCCommand and holds small helpers for ticket caches and
 * stored commands. print walks the bean's lines in order and chooses by line type between text,
 * column rows, images, QR codes and barcodes. Along the way it renders Uyghur or Tibetan text as
 * bitmaps, and it ends with feed and cut commands chosen by device and ticket type. The id helpers
 * convert between a list of ticket ids and a comma-separated string. makeupESC edits a stored hex
 * command string on its DBTicketModel, inserting the make-up text into the first line.
 */
package com.talvatia.pay.device.command;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.NewPrintUtils;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.DBTicketModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 小票相关的
 * 1.制作小票的ESC打印指令，小票数据转换成字节码
 * 2.小票缓存字段，相关辅助方法
 * 3.一些制作 小票需要的数据
 */

public class ESCTicketHelps {
    private static final String TAG = "ESCTicketHelps";

    /**
     * Same as print with outpaper true, so the right-margin command is added wherever the device
     * check allows it.
     */
    public static ESCCommand print(TicketPrintBean printBean) {
        return print(printBean, true);
    }

    public static ESCCommand print(TicketPrintBean printBean, boolean outpaper){
        ESCCommand command = new ESCCommand(printBean.getWidth());
        // Queued first so every ticket starts from printer defaults.
        command.initializePrinter();
        // When the config asks for bitmap tickets and the bean is not marked as one yet,
        // handleTicketBitmap works on the bean before its lines are read.
        if (SSAppConfig.getTicketConfig().isPrintTicketBmp() && ! printBean.isBitmapPrint) {
            XLog.d(TAG + "使用整张图片打印小票: ");
            NewPrintUtils.handleTicketBitmap(printBean);
        }
        for (int i = 0; i < printBean.getLineList().size(); i++) {
            AbstractLineBean item = printBean.getLineList().get(i);
            // Null lines or lines without a size are logged and skipped; HIDE lines are skipped
            // silently.
            if(item==null || item.textSize==null){
                XLog.e(TAG+" 诡异的异常，对象："+item);
                continue;
            }
            if (item.textSize == TicketTextSize.HIDE) {
                continue;
            }
            AbstractLineBean finalItem = null;
            TicketImageBean imgTemp = null;
            if (item.getType() == 0) { //普通文本行
                SimpleLineBean line = ((SimpleLineBean) item);
                String text = line.text;

                // Uyghur or Tibetan text is drawn to a bitmap at the ticket width and printed as
                // an image with the line's alignment; other text goes through the printer's text
                // commands.
                if (StringUtils.containsUyghur(text) || StringUtils.isTibetan(text)) {
                    //需要特殊打印的文字，转成图片打印
                    imgTemp = NewPrintUtils.generateBitmapByBean(line, printBean.getWidth());
                    finalItem = imgTemp;
                }

                if (finalItem == null) {
                    command.selectAlignment(line.align.getVal());
                    command.selectTextSize(line.textSize);
                    command.addTurnEmphasizedModeOnOrOff(line.textEmphasized);
                    command.setText(line.text);
                    command.printAndFeedLine();
                } else {
                    command.addImage(imgTemp.image, line.align.getVal());
                }
            } else if (item.getType() == 1) { //多列文本行
                ColumnLineBean line = ((ColumnLineBean) item);
                finalItem = line;
                // Column rows with no texts print nothing.
                if (line.texts.length > 0) {
                    String text = line.texts[0].replaceAll("", "");
                    // Resets modes before each column row so styles from the previous line do not
                    // carry over.
                    command.initializePrinter();
                    boolean isTransform = false;//语言转换标记
                    TicketImageBean ticketImageBean = null;
                    // With isImgPrint the whole row becomes one image and finalItem is cleared, so
                    // no text follows. With special script in the first column, only that cell is
                    // drawn, and texts[0] is blanked on the bean itself so the column layout
                    // leaves it empty.
                    if (line.isImgPrint) {
                        //整行转成图片打印
                        ticketImageBean = NewPrintUtils.generateBitmapByBean(line, printBean.getWidth());
                        isTransform = false;
                    } else if (StringUtils.containsUyghur(text) || StringUtils.isTibetan(text) || line.isImgPrint) {
                        //需要特殊打印的文字，第一列转成图片打印
                        ticketImageBean = PrintUtils.getTextBitmapBean(text, line.textSize, TicketAlign.LEFT, printBean.getWidth());
                        isTransform = true;
                    }

                    if (ticketImageBean != null) {
                        try{
                            // Waits 150 ms before queuing the image; an interruption is rethrown
                            // unchecked and ends the whole print call.
                            Thread.sleep(150);
                        }catch (InterruptedException e){
                            throw new RuntimeException(e);
                        }
                        if (isTransform) {
                            //去除第一个字段内容，直接使用空字符串，其余列照常打印
                            line.texts[0] = "";
                        } else {
                            //整行已作为图片打印
                            finalItem = null;
                        }
                        command.addImage(ticketImageBean.image, TicketAlign.LEFT.getVal());
                    }

                    if (finalItem != null) {
                        command.addTurnEmphasizedModeOnOrOff(((ColumnLineBean) finalItem).textEmphasized);
                        command.addTextRow(((ColumnLineBean) finalItem).textSize, ((ColumnLineBean) finalItem).texts, ((ColumnLineBean) finalItem).widths, ((ColumnLineBean) finalItem).aligns, ((ColumnLineBean) finalItem).isByWidthsPrintLine);
                    }
                }
            } else if (item.getType() == 3) { //图片
                TicketImageBean line = ((TicketImageBean) item);
                if (line.image!=null){
                    command.addImage(line.image, line.align.getVal());
                }
            }else if (item.getType() == 2){ //二维码
                QrcodeBean model = (QrcodeBean) item;
                // Resets before the QR code so only this line's alignment applies.
                command.initializePrinter();
                command.selectAlignment(model.align.getVal());
                command.printQRCode(model.qrcoddeStr);
                command.printAndFeedLine();
            }else if (item.getType() == 4){ //条形码
                BarCodeBean model =(BarCodeBean) item;
                command.initializePrinter();
                command.selectAlignment(model.align.getVal());
                command.addOneBarCode(model.content,model.barHeight,model.barWidth);
            }
        }

        // A POS device printing a customer-copy type only cuts. Otherwise the feed depends on the
        // device: 4 lines plus a line feed for isMFDevice, one line feed for the two types checked
        // next, 4 lines for the rest. Then the right-margin command is added when outpaper is set
        // and the device is not MTM1, then the cut.
        if(AppGlobals.INSTANCE.isPosDevice() && DataConstants.TicketTemplateType.customersTickets.contains(printBean.getPrintType())){
            //顾客联，直接切纸
            command.cutPaper();
        }else {
            if(AppGlobals.INSTANCE.isMFDevice()){//密付机类型的
                command.printAndMoveLine(4);
                command.printAndFeedLine();
            }else if(AppGlobals.INSTANCE.isUMIDIGIDevice() || AppGlobals.INSTANCE.isMTM1Device()){//这2种机型只换一行
                command.printAndFeedLine();
            }else {
                command.printAndMoveLine(4);
            }
            if(outpaper && !AppGlobals.INSTANCE.isMTM1Device()){
                command.speedRight(3);//添加右边距
            }
            command.cutPaper();
        }
        return command;
    }

    /***
     * 判断字符是否为中文标点符号
     */
    public static boolean isChinesePunctuation(char ch) {
        // Decided by Unicode block alone, so any char in these five blocks counts, including
        // non-Chinese marks in General Punctuation such as the em dash.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(ch);
        return ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
                || ub == Character.UnicodeBlock.VERTICAL_FORMS;
    }

    public static byte[] getTicketStateCmd(DeviceConnectType connType) {
        byte[] cmd = null;

        // Only NETWORK has a state command; other connection types return null.
        switch (connType) {

            case NETWORK:
                cmd = ESCCommand.READ_NETWORK_TICKET_STATE;
                break;
        }

        return cmd;
    }



    /***
     * 小票id，转换成要缓存的字符串
     * @param str
     * @return
     */
    public static String ticketInfoIdToString(List<Long> str) {
        // Example: [12, 34] gives "12,34"; null or an empty list gives "".
        if(str==null || str.isEmpty()){
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.size(); i++) {
            sb.append(str.get(i));
            if (i < str.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /***
     * 将小票缓存的idlist字符串转换成List
     * @param str
     * @return
     */
    public static List<Long> ticketInfoStringToList(String str) {
        // Reverses ticketInfoIdToString, except that empty input gives null rather than an empty
        // list; a non-numeric part throws NumberFormatException.
        if(TextUtils.isEmpty(str)){
            return null;
        }else {
            String[] ids = str.split(",");
            List<Long> list = new ArrayList<>(ids.length);
            for (String s : ids) {
                list.add(Long.parseLong(s));
            }
            return list;
        }
    }

    /**
     * 给小票进行补单
     *
     * @param ticketModel
     * @return
     */
    public static boolean makeupESC(DBTicketModel ticketModel){
        String str = ticketModel.getEscCmd();
        boolean result = false;
        if(!TextUtils.isEmpty(str)){
            byte[] bytes = Convert.hexStringToByte(str);
            // start and end are offsets in the hex string, two hex chars per byte, hence i*2.
            int start = -1;
            int end = -1;
            for (int i = 0; i < bytes.length; i++) {
                // start marks the first ESC E pair (0x1B 0x45); end is the first line feed the
                // scan meets, and the scan stops there.
                if(start<0 && bytes[i]==0x1B &&  bytes[i+1] ==0x45){
                    start = i*2;
                }else{
                    if(bytes[i]==0x0A){
                        end = i*2;
                        break;
                    }
                }
            }

            // Skips 6 hex chars, the three bytes ESC E n, so the substring begins at the line's
            // text.
            start+=6;

            // Example: bytes 1B 45 01 41 42 0A give start 0 then 6 and end 10, so the hex "4142"
            // is decoded as GBK text.
            if(start>0 && end>0 && end>start){
                try {
                    String b = str.substring(start,end);
                    byte[] need = Convert.hexStringToByte(b);
                    String name = new String(need,"GBK");
                    boolean isSaved = !TextUtils.isEmpty(name) ? name.contains(ESCCommand.MAKEUP_TAG) : false;
                    // If the tag is absent, the make-up text is GBK-encoded, turned into uppercase
                    // hex and inserted just before the line feed, and the model is updated. Only
                    // that path returns true; any exception is printed and leaves the result
                    // false.
                    if(!isSaved){
                        byte[] addMsgByte = ESCCommand.MAKEUP_TEXT.getBytes("GBK");
                        String addMsgStr = Convert.bytesToHexString(addMsgByte);

                        StringBuffer sb = new StringBuffer(str);
                        sb.insert(end,addMsgStr.toUpperCase());

                        ticketModel.setEscCmd(sb.toString());

                        result = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

        return result;
    }
}
