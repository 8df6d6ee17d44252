/*
 * Decides whether the app may run by checking the device for an su binary and for battery readings
 * that look emulated. isAllowRun combines a file-path check, a `which su` process check and a
 * battery check, and refuses if any of them reports a hit. The helpers are independent and keep no
 * state, so they can also be called on their own.
 */
package com.talvatia.pay.baselibrary;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class CheckUtils {

  public static boolean isAllowRun(Context context) {

    try {
      // The || short-circuits, so the process check runs only when no su file was found on the
      // listed paths.
      boolean root = checkRootPathSU() || checkRootWhichSU();
      boolean adopt = isAdopt(context);
      if (adopt || root) {
        return false;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }

  /**
   * 检查常用路径 判断设备是否root
   * 样例：
   * system/xbin/su
   * system/bin/su
   **/
  public static boolean checkRootPathSU() {

    String[] paths = new String[]{
        "/system/bin/",
        "/system/xbin/",
        "/system/sbin/",
        "/sbin/",
        "/vendor/bin/",
    };
    try {
      for (String path : paths) {
        // A path such as "/system/xbin/" becomes "/system/xbin/su". A hit on any one directory
        // returns true immediately.
        File file = new File(path + "su");
        if (file.exists()) {
          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * 检查命令 判断设备是否root
   * 样例：
   * system/xbin/which su
   */
  public static boolean checkRootWhichSU() {

    String[] cmd = new String[]{"/system/xbin/which", "su"};
    // A hit requires the process to start and print at least one line. executeCommand returns a
    // non-null list whenever the process starts. Null is returned only when exec itself
    // throws.
    ArrayList<String> result = executeCommand(cmd);
    return result != null && !result.isEmpty();
  }

  public static ArrayList<String> executeCommand(String[] command) {
    ArrayList<String> ret = new ArrayList<String>();
    Process p = null;
    try {
      p = Runtime.getRuntime().exec(command);
    } catch (Exception e) {
      return null;
    }

    BufferedWriter stdin = new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));
    BufferedReader stdout = new BufferedReader(new InputStreamReader(p.getInputStream()));

    String line;
    try {
      // Reads stdout line by line until the process closes it. Stderr is not read, so error output
      // never counts as a hit.
      while ((line = stdout.readLine()) != null) {
        ret.add(line);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ret;
  }

  /**
   * 根据电池电压和温度判断设备环境是否异常
   */
  public static boolean isAdopt(Context context) {

    try {
      // Passing a null receiver returns the current sticky battery intent without registering
      // anything. If that intent is null, getIntExtra throws, the catch handles it and the method
      // returns false.
      Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
      //电池电压
      int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 99999);
      //电池温度
      int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 99999);

      if ((voltage == 0 && temperature == 0) || (voltage == 10000 && temperature == 0)) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }
}
