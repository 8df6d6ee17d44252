/*
 * A WebChromeClient that logs page console errors and, once a page reports full progress, logs
 * that event after a one-second delay. Each new 100% report cancels any pending log task and
 * schedules a fresh one, so a burst of reports yields a single line.
 */
package com.tencent.msepay.sdk.c;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WebViewChromeClient extends WebChromeClient {

    private static final String TAG = "a";

    /**
     * Single-thread scheduler owned by this client. The delayed log task runs on its thread, not
     * on the UI thread.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Most recent delayed task, kept so the next 100% report can cancel it.
     */
    private ScheduledFuture<?> pendingFuture = null;

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        super.onConsoleMessage(consoleMessage);
        // Only ERROR messages are logged, with line number, text and source. The other listed
        // levels fall through to the end of the switch and are dropped.
        switch (consoleMessage.messageLevel()) {
            case ERROR:
                Logger.logError(TAG, "lineNumber: " + consoleMessage.lineNumber(), ",  message: " + consoleMessage.message(), ",  sourceId: " + consoleMessage.sourceId());
                break;
            case DEBUG:
            case LOG:
            case TIP:
            case WARNING:
        }
        // Returning false leaves the message to the WebView's default console handling.
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // For example, progress 80, 100, 100 within one second produces one log line, one second
        // after the last 100.
        if (newProgress == 100) {
            // 当页面加载完成时，取消上一个延迟了X秒执行的任务
            if (pendingFuture != null) {
                pendingFuture.cancel(true);
                pendingFuture = null;
            }

            // 创建一个延迟X秒执行的任务
            pendingFuture = scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    Logger.logInfo(TAG, "onProgressChanged, newProgress = 100");
                }
            }, 1, TimeUnit.SECONDS);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
