/*
 * Singleton that turns key events from a keyboard-style scanner, the system keyboard and physical
 * keys into scanned strings or physical-key callbacks; on one device model it also drives a serial
 * external scanner. handleKeyboard is the entry point. It groups key-down events that arrive
 * within 60 ms of each other as scanner input and processes them 100 ms after the last one, while
 * slower keys and keys in keyboard mode go to the physical-key listeners. Scanner characters
 * collect in keyCodeList and are flushed to notifyScanValue on Enter or after 200 ms with no
 * input. Delayed work runs on a main-looper Handler, and results go to the flow-specific listener
 * first, reaching the base listener only when that one is null.
 */
package com.talvatia.pay.saas.manager;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.scanner.ExternalScannerHelper;
import com.talvatia.pay.saas.listener.OnPhysicalListener;
import com.talvatia.pay.saas.listener.OnScannerListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class InputScannerManager {

    private static final String TAG = "InputScannerManager";

    private static InputScannerManager instance = new InputScannerManager();

    /**
     * Holds the unicode chars of scanner keys waiting to be joined into one string; handleKeyCodes
     * and keyResultHandle both clear it.
     */
    private List<Integer> keyCodeList = new ArrayList<>();

    public static InputScannerManager getInstance() {
        return instance;
    }

    private boolean isLock;//外扫枪，输入框锁定。不允许输入属性。 true 锁定 false 不锁定
    private OnScannerListener onScannerListener;//收银流程，被动扫码的监听
    private OnScannerListener onBaseScanListener;//主页条形码监听
    private OnPhysicalListener onPhysicalListener;//实体按键 收银流程
    private OnPhysicalListener onBasePhysicalListener;//实体按键 主页流程

    private boolean isNotUsePlysical = false; //是否不触发实体按键逻辑
    private boolean needKeyboard; //是否需要将输入内容当做输入法处理

    public boolean isLock() {
        return isLock;
    }

    //设置输入框是否可变更结果，锁定后不可变更
    public void setLock(boolean lock) {
        this.isLock = lock;
    }


    public void setOnBaseScanListener(OnScannerListener onBaseScanListener) {
        this.onBaseScanListener = onBaseScanListener;
    }

    public void setOnBasePhysicalListener(OnPhysicalListener onBasePhysicalListener) {
        this.onBasePhysicalListener = onBasePhysicalListener;
    }

    public void setOnScannerListener(OnScannerListener onScannerListener) {
        XLog.d("InputScannerManager 设置扫码枪监听器为：" + onScannerListener);
        this.onScannerListener = onScannerListener;

        // Only the model matched here gets the serial scanner: a non-null listener starts its
        // polling loop, and a null listener stops it and clears isCanUseExternal so no restart is
        // posted.
        if (Build.MODEL.equalsIgnoreCase("APOS A9")) {

            //只有 A9 有外部扫码
            if (onScannerListener != null){//有监听
                toExternalScanner();
            } else {//无监听
                if (externalScannerHelper != null){
                    isCanUseExternal = false;
                    externalScannerHelper.stop();
                }
            }
        }
    }

    public void setOnScannerListener(boolean needKeyboard, OnScannerListener onScannerListener) {
        this.onScannerListener = onScannerListener;
    }

    public void setOnPhysicalListener(OnPhysicalListener onPhysicalListener) {
        this.onPhysicalListener = onPhysicalListener;
    }

    public void setNeedKeyboard(boolean needKeyboard) {
        this.needKeyboard = needKeyboard;
    }


    public void setNotUsePlysical(boolean notUsePlysical) {
        isNotUsePlysical = notUsePlysical;
    }

    /**
     * Drops the flow listeners, so later results fall back to the base listeners, and leaves
     * keyboard mode.
     */
    public void resetScanListener() {
        needKeyboard = false;
        onScannerListener = null;
        onPhysicalListener = null;
    }


    //停止外部扫码
    public void stopExternalScanner() {

        // Clearing the flag first stops pending delayed restarts from toExternalScanner; nulling
        // the helper makes the next start fetch it from DeviceManager again.
        isCanUseExternal = false;
        if (externalScannerHelper != null){
            externalScannerHelper.stop();
            externalScannerHelper = null;
        }
    }

    private ExternalScannerHelper externalScannerHelper;
    /**
     * Gates the 500 ms restart loop in toExternalScanner; while false, scheduled restarts do
     * nothing.
     */
    private boolean isCanUseExternal = false;

    /**
     * Starts one scan; whether it yields a result or an error, another scan is scheduled 500 ms
     * later on the main handler for as long as isCanUseExternal stays true, which makes a
     * continuous loop.
     */
    private void toExternalScanner() {

        if (externalScannerHelper == null) {
            externalScannerHelper = DeviceManager.getInstance().getExternalScannerHelper();
        }

        if (externalScannerHelper != null) {
            // A scan that is still running is stopped before the new one starts.
            if (externalScannerHelper.isRuning){
                externalScannerHelper.stop();
            }
            isCanUseExternal = true;
            externalScannerHelper.startScan(200, new DeviceCallback<String>() {
                @Override
                public void onResult(String s) {
                    if (onScannerListener != null) {
                        // Serial results go straight to the flow listener, bypassing
                        // notifyScanValue, isLock and the base listener.
                        onScannerListener.onScannerResult(s);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isCanUseExternal){
                                toExternalScanner();
                            }
                        }
                    },500);
                }

                @Override
                public void onError(int i, String s) {
                    XLog.e("InputScannerManager A9串口扫码失败：" + s + " errorCode=" + i);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isCanUseExternal){
                                toExternalScanner();
                            }
                        }
                    },500);
                }
            });
        }
    }

    /**
     * MSG_INPUT_END flushes the collected characters, MSG_SCAN_RESULT replays a burst of fast
     * keys, and MSG_PHYSICAL_KEY delivers the last slow key.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_INPUT_END:
                    handleKeyCodes();
                    break;
                case MSG_SCAN_RESULT:
                    // Exceptions during replay are printed and swallowed so the handler keeps
                    // running.
                    try {
                        keyResultHandle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case MSG_PHYSICAL_KEY:
                    // lastEvent may already have been cleared by keyResultHandle, in which case
                    // nothing is delivered.
                    if (lastEvent != null) {
                        physicalKeyCode(lastEvent);
                        lastEvent = null;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    private static final int MSG_INPUT_END = 999;
    private static final int MSG_SCAN_RESULT = 1000;
    private static final int MSG_PHYSICAL_KEY = 1001;


    /**
     * Returns true when the event is consumed here and false to let it pass on: when canRead is
     * false, for key-up events, for keycodes up to ENDCALL such as BACK and HOME, and for
     * NUM_LOCK.
     */
    public boolean handleKeyboard(boolean canRead, KeyEvent event) {
        if (!canRead) {
            XLog.i(" 系统输入法输入拦截：" + event.getKeyCode());
            return false;//不允许读键盘
        }

        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (event.getKeyCode() <= KeyEvent.KEYCODE_ENDCALL) {
            //小于该value，禁止
            return false;
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_NUM_LOCK){

            return false;
        }

        //不触发实体按键逻辑时，直接按扫码输入处理
        if (!needKeyboard && isNotUsePlysical) {
            // This path skips the timing check, so every key goes through handleKeyCode at once.
            return handleKeyCode(event);
        }

        //是否为按键了
        boolean isGoKeyInput = true;
        if (lastEvent != null) {
            // Example: keys 30 ms apart stay scanner input, while a key 80 ms after the previous
            // one is sent on as a physical key; with no lastEvent the key starts a new scanner
            // burst.
            long outTime = event.getEventTime() - lastEvent.getEventTime();
            if (outTime > 60) {
                //超过60毫秒，认为是重新输入
                isGoKeyInput = false;
            }
        }
        if (needKeyboard) {
            isGoKeyInput = false;
        }
        // Stored before dispatch so that the next key measures its gap from this one and
        // MSG_PHYSICAL_KEY can read it.
        this.lastEvent = event;
        if (isGoKeyInput) {
            //需要处理
            inputKeyList.add(event);
            // Each fast key pushes the MSG_SCAN_RESULT deadline 100 ms further out, so the burst
            // is processed once when input stops.
            handler.removeMessages(MSG_SCAN_RESULT);
            handler.sendEmptyMessageDelayed(MSG_SCAN_RESULT, 100);
        } else {
            handler.sendEmptyMessageDelayed(MSG_PHYSICAL_KEY, 0);
        }
        return true;
    }

    KeyEvent lastEvent;
    LinkedList<KeyEvent> inputKeyList = new LinkedList<>();


    /**
     * Feeds one scanner key into keyCodeList; Enter flushes at once, and otherwise the buffer
     * flushes 200 ms after the last key. DEL and keycodes up to ENDCALL are refused with false.
     */
    public boolean handleKeyCode(KeyEvent event) {

        //以下为 返回值为true的处理逻辑
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        if (action != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            return false;//不做按键中断扫码输入
        }
        //小于该value，禁止
        if (keyCode <= KeyEvent.KEYCODE_ENDCALL) {
            return false;
        }

        //按下enter键时返回扫码的结果
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            handleKeyCodes();
            return true;
        }

        // getUnicodeChar is 0 for keys without a character, and handleKeyCodes skips those zeros.
        keyCodeList.add(event.getUnicodeChar());
        handler.removeMessages(MSG_INPUT_END);
        handler.sendEmptyMessageDelayed(MSG_INPUT_END, 200);
        return true;
    }


    /**
     * The flow listener takes priority; the base listener gets the key only when no flow listener
     * is set.
     */
    public void physicalKeyCode(KeyEvent event) {
        if (onPhysicalListener != null) {
            onPhysicalListener.onPhysicalKey(event);
        } else if (onBasePhysicalListener != null) {
            onBasePhysicalListener.onPhysicalKey(event);
        }
    }


    //扫码枪的输入字符以及回车需要重新定义触发扫码的逻辑
    private void handleKeyCodes() {

        if (keyCodeList.size() < 1) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Integer keyCode : keyCodeList) {
            if (keyCode == 0) {
                continue;
            }
            // Example: the unicode values of '1', 0 and '2' join to "12".
            stringBuilder.append((char) keyCode.intValue());
        }
        keyCodeList.clear();
        notifyScanValue(stringBuilder.toString());

    }

    /**
     * A burst of exactly one key is treated as a physical key press, and two or more are replayed
     * through handleKeyCode as scanner characters, where a trailing Enter flushes them.
     * keyCodeList is cleared first so that leftovers from earlier input do not prefix the result.
     */
    private void keyResultHandle() {
        keyCodeList.clear();
        if (inputKeyList.size() > 0) {
            if (inputKeyList.size() == 1) {
                physicalKeyCode(inputKeyList.getLast());
            } else {
                for (KeyEvent event : inputKeyList) {
                    handleKeyCode(event);
                }
            }
        }
        inputKeyList.clear();
        // Clearing lastEvent makes the next key start a fresh burst whatever its timing.
        lastEvent = null;
    }


    public void notifyScanValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // Surrounding whitespace, spaces, newlines and carriage returns are stripped; " 12 34\r\n"
        // becomes "1234".
        String result = value.trim();
        result = result.replace(" ", "");
        result = result.replace("\n", "");
        result = result.replace("\r", "");

        XLog.i(TAG + " 扫码内容=" + value + " 处理后=" + result + " isLock=" + isLock);

        // The app-wide action manager receives every non-empty result, even when isLock keeps it
        // from the listeners.
        AppActionManager.getInstance().appDeviceInput(result);
        if (isLock) {
            return;
        }
        if (onScannerListener != null) {
            onScannerListener.onScannerResult(result);
        } else if (onBaseScanListener != null) {
            onBaseScanListener.onScannerResult(result);
        }
    }


}
