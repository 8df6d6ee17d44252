/*
 * Keeps a small text file of IP addresses, fy_ping.log in the cache directory from FileUtils, and
 * can upload it. The public wrappers resolve the file through getIpFile and pass it to
 * class-locked helpers that read it whole, read its first line, replace one line in place, or
 * write or append text, so these operations never interleave across threads. All helpers catch and
 * print I/O errors instead of throwing: a failed read yields an empty string (or null from an
 * empty file), and a failed write leaves the file as it was.
 */
package com.talvatia.pay.saas.utils;

import android.util.Log;

import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.translate.I18nUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * 将ip备份到本地
 */
public class IpFileUtil {

    private static final String TAG = "PingIpManager";
    private static final String fileName = "fy_ping.log";
    /**
     * Stays false here, so handleLog prints nothing; setting it true traces each helper's entry
     * and exit.
     */
    private static boolean isNeedLog = false;

    /**
     * Writes ip exactly as given with no line break added; isAppend false replaces the whole file.
     */
    public static void writeFile(String ip, boolean isAppend) {
        addTxtToFileBuffered(getIpFile(), ip, isAppend);
    }

    public static String readFile() {
        return readTxtFromFileBuffered(getIpFile());
    }

    /**
     * Replaces the first line that contains oldIp, wherever it is in the file, with newIp.
     */
    public static void modifyFileFirstLine(String oldIp, String newIp) {
        modifyFile(getIpFile(), oldIp, newIp);
    }

    /**
     * 读取本地存储ip
     */
    public static synchronized String readTxtFromFileBuffered(File file) {
        handleLog("readTxtFromFileBuffered");
        StringBuffer sb = new StringBuffer();
        FileInputStream in = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            in = new FileInputStream(file);
            isr = new InputStreamReader(in, "UTF-8");
            br = new BufferedReader(isr);

            String s = null;
            while ((s = br.readLine()) != null) {
                sb.append(s);
                Log.i(TAG, s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog(I18nUtils.getString(R.string.readtxtfromfilebufferedfliu_yi_zheng_chang_guan_bi));
        }
        return sb.toString();
    }

    public static synchronized String readFirstLine() {
        String ip = "";
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(getIpFile(), "r");
            // RandomAccessFile.readLine turns each byte straight into a char, not decoding UTF-8,
            // and returns null on an empty file.
            ip = randomAccessFile.readLine();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog(I18nUtils.getString(R.string.readfirstlinefliu_yi_zheng_chang_guan_bi));
        }
        return ip;
    }

    private static synchronized boolean modifyFile(File file, String oldText, String newText) {
        handleLog("modifyFile");
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            String line = null;
            long lastPoint = 0; // 当前行的起始位置
            while ((line = raf.readLine()) != null) {
                // After readLine the pointer sits past the line terminator, i.e. at the start of
                // the next line.
                final long ponit = raf.getFilePointer();// 取得文件指针
                if (line.contains(oldText)) {
                    // Because the whole line is the search target, the line and its line end
                    // become exactly newText, which brings its own; the rest follows unchanged.
                    byte[] tail = new byte[(int) (raf.length() - ponit)];
                    raf.seek(ponit);
                    raf.readFully(tail);
                    line = line.replace(line, newText);
                    raf.seek(lastPoint);
                    // writeBytes keeps only the low byte of each char.
                    raf.writeBytes(line);
                    raf.write(tail);
                    // Truncating at the new end drops leftover bytes when newText is shorter than
                    // the line it replaced.
                    raf.setLength(raf.getFilePointer());
                    break;
                }
                lastPoint = ponit; // 把文件指针，存入lastPoint
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog(I18nUtils.getString(R.string.modifyfilefliu_yi_zheng_chang_guan_bi));
        }
        // Returns true whether or not a line matched or an error occurred.
        return true;
    }

    /**
     * 高效写入文件
     */
    public static synchronized void addTxtToFileBuffered(File filePathAndName, String fileContent, boolean isAppend) {
        handleLog("addTxtToFileBuffered");
        BufferedWriter output = null;
        FileOutputStream outputStream = null;
        OutputStreamWriter writer = null;
        try {
            // With isAppend false an existing file is truncated first; a missing file is created
            // if its directory exists.
            outputStream = new FileOutputStream(filePathAndName, isAppend);
            writer = new OutputStreamWriter(outputStream, "UTF-8");
            output = new BufferedWriter(writer);
            output.write(fileContent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            handleLog(I18nUtils.getString(R.string.addtxttofilebufferedfliu_yi_zheng_chang_guan_bi));
        }
    }

    /**
     * Sends the file as a multipart part under the key "file" through DataManager; the outcome is
     * reported to listener.
     */
    public static synchronized void uploadIpFile(OnDataListener listener){
        HttpFile verFile = new HttpFile();
        verFile.setKey("file");
        verFile.setFilePath(getIpFile().getPath());
        DataManager.getInstance().uploadFile(Arrays.asList(verFile),listener);
    }

    private static File getIpFile() {
        String path = FileUtils.getCache();
        return new File(path, fileName);
    }

    private static void handleLog(String s) {
        if (isNeedLog) Log.i(TAG, s);
    }
}
