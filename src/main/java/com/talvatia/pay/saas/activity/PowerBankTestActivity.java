/*
 * A debug screen for a power-bank serial link, built on the PowerBankManager singleton. Buttons
 * open or close the port and send prebuilt PowerBankCommand frames. Each send is logged as hex
 * with a label. A listener registered in onCreate gets each PowerBankStatus, logs it as a rebuilt
 * frame and refreshes six status views. onDestroy clears that listener. All log writes go through
 * a main-looper Handler, so a status callback arriving on any thread can log safely.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvatia.pay.device.powerbank.PowerBankCommand;
import com.talvatia.pay.device.powerbank.PowerBankManager;
import com.talvatia.pay.device.powerbank.PowerBankStatus;
import com.talvatia.pay.saas.R;

import java.util.Date;

/**
 * 充电宝串口调试界面
 */
public class PowerBankTestActivity extends AppCompatActivity {

    /**
     * Starts the screen with a bare Intent; no extras are read.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PowerBankTestActivity.class));
    }

    // ---- UI ----
    private TextView tvPortStatus;
    private TextView tvLeftConnected, tvRightConnected;
    private TextView tvLeftCharging, tvRightCharging;
    private TextView tvLeftHeartbeat, tvRightHeartbeat;
    private TextView tvLog;
    private ScrollView svLog;

    /**
     * Bound to the main looper so appendLog can run from the manager's callback on any thread and
     * still touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the full log text, which grows until Clear is pressed; tvLog is reset from it on every
     * append.
     */
    private final StringBuilder logBuffer = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide every id looked up below; only bindCmd tolerates a missing view.
        setContentView(R.layout.activity_power_bank_test);

        // ---- 绑定视图 ----
        tvPortStatus      = findViewById(R.id.tv_port_status);
        tvLeftConnected   = findViewById(R.id.tv_left_connected);
        tvRightConnected  = findViewById(R.id.tv_right_connected);
        tvLeftCharging    = findViewById(R.id.tv_left_charging);
        tvRightCharging   = findViewById(R.id.tv_right_charging);
        tvLeftHeartbeat   = findViewById(R.id.tv_left_heartbeat);
        tvRightHeartbeat  = findViewById(R.id.tv_right_heartbeat);
        tvLog             = findViewById(R.id.tv_log);
        svLog             = findViewById(R.id.sv_log);

        // ---- 打开/关闭串口 ----
        findViewById(R.id.btn_open_port).setOnClickListener(v -> openPort());
        findViewById(R.id.btn_close_port).setOnClickListener(v -> closePort());

        // ---- 充电控制 ----
        bindCmd(R.id.btn_open_both,  PowerBankCommand.openBoth(),   "开启左右充电");
        bindCmd(R.id.btn_close_both, PowerBankCommand.closeBoth(),  "关闭左右充电");

        bindCmd(R.id.btn_open_left,  PowerBankCommand.openLeft(),   "开启左侧充电");
        bindCmd(R.id.btn_open_right, PowerBankCommand.openRight(),  "开启右侧充电");
        bindCmd(R.id.btn_close_left,  PowerBankCommand.closeBoth(), "关闭左侧充电(88 00 00)");
        bindCmd(R.id.btn_close_right, PowerBankCommand.closeBoth(), "关闭右侧充电(88 00 00)");

        // ---- 30s心跳保护 ----
        bindCmd(R.id.btn_keepalive_open_both, PowerBankCommand.closeHeartbeatProtection(), "关闭30s无设备断电保护");
        bindCmd(R.id.btn_keepalive_close_both, PowerBankCommand.openHeartbeatProtection(),  "开启30s无设备断电保护");

        // ---- 软件保活心跳 ----
        bindCmd(R.id.btn_heartbeat,
                PowerBankCommand.keepAlive(),
                "软件保活心跳(60s内必发)");
        bindCmd(R.id.btn_reset_keepalive_left,
                PowerBankCommand.resetHeartbeatLeft(),
                "重置左侧30s计时");
        bindCmd(R.id.btn_reset_keepalive_right,
                PowerBankCommand.resetHeartbeatRight(),
                "重置右侧30s计时");

        // ---- 清空日志 ----
        findViewById(R.id.btn_clear_log).setOnClickListener(v -> {
            // Appends already posted to mainHandler but not yet run will still add lines after
            // this reset.
            logBuffer.setLength(0);
            tvLog.setText("");
        });

        // ---- 注册监听 ----
        PowerBankManager.getInstance().setListener(new PowerBankManager.PowerBankListener() {
            @Override
            public void onStatusReceived(PowerBankStatus status) {
                // 格式: AA 左连接 右连接 左充电 右充电 左心跳 右心跳 BB
                String raw = "AA " + fmt(status.leftConnected)
                        + " " + fmt(status.rightConnected)
                        + " " + fmt(status.leftCharging)
                        + " " + fmt(status.rightCharging)
                        + " " + fmt(status.leftHeartbeatClosed)
                        + " " + fmt(status.rightHeartbeatClosed)
                        + " BB";
                appendLog("[收] " + raw);
                // Unlike appendLog, this sets view text directly, so it relies on the callback
                // arriving on the main thread.
                updateStatus(status);
            }
        });

        // 初始化时刷新一次端口状态
        updatePortStatus();
    }

    private void bindCmd(int btnId, PowerBankCommand cmd, String label) {
        Button btn = findViewById(btnId);
        // A missing button is skipped, so a layout without one of these ids still loads.
        if (btn == null) return;
        String hex = bytesToHex(cmd.toBytes());
        btn.setOnClickListener(v -> {
            // The log line is written before the send, so it appears even if the manager fails to
            // write the frame.
            appendLog("[发] " + hex + "  ← " + label);
            sendCommand(cmd);
        });
    }

    // ---- 串口操作 ----

    private void openPort() {
        boolean ok = PowerBankManager.getInstance().openPort();
        // Only the success flag from openPort is checked; the message text is fixed in this class.
        appendLog(ok ? "[串口] 打开成功 /dev/ttyS2 @9600" : "[串口] 打开失败！请检查权限或设备");
        updatePortStatus();
    }

    private void closePort() {
        // closePort returns nothing here, so "closed" is always logged.
        PowerBankManager.getInstance().closePort();
        appendLog("[串口] 已关闭");
        updatePortStatus();
    }

    private void sendCommand(PowerBankCommand cmd) {
        PowerBankManager.getInstance().sendCommand(cmd);
    }

    // ---- UI 更新 ----

    private void updatePortStatus() {
        // The port indicator is refreshed only after onCreate and the open and close clicks, not
        // when the port state changes by itself.
        boolean open = PowerBankManager.getInstance().isOpened();
        tvPortStatus.setText(open ? "● 已连接" : "● 未连接");
        tvPortStatus.setTextColor(open ? 0xFF81C784 : 0xFFFFCDD2);
    }

    private void updateStatus(PowerBankStatus s) {
        // 连接
        tvLeftConnected .setText(s.leftConnected  ? "✔ 已连接" : "✗ 未连接");
        tvRightConnected.setText(s.rightConnected ? "✔ 已连接" : "✗ 未连接");
        // 充电
        tvLeftCharging  .setText(s.leftCharging   ? "⚡ 充电中" : "— 未充电");
        tvRightCharging .setText(s.rightCharging  ? "⚡ 充电中" : "— 未充电");
        // 保活
        tvLeftHeartbeat .setText(s.leftHeartbeatClosed  ? "🔓 保护关闭(无设备不断电)" : "⏱ 保护开启(30s无设备断电)");
        tvRightHeartbeat.setText(s.rightHeartbeatClosed ? "🔓 保护关闭(无设备不断电)" : "⏱ 保护开启(30s无设备断电)");

        // 颜色区分
        tvLeftConnected .setTextColor(s.leftConnected  ? 0xFF388E3C : 0xFF757575);
        tvRightConnected.setTextColor(s.rightConnected ? 0xFF388E3C : 0xFF757575);
        tvLeftCharging  .setTextColor(s.leftCharging   ? 0xFF388E3C : 0xFF757575);
        tvRightCharging .setTextColor(s.rightCharging  ? 0xFF388E3C : 0xFF757575);
        tvLeftHeartbeat .setTextColor(s.leftHeartbeatClosed  ? 0xFFF57C00 : 0xFFD32F2F);
        tvRightHeartbeat.setTextColor(s.rightHeartbeatClosed ? 0xFFF57C00 : 0xFFD32F2F);
    }

    private void appendLog(String msg) {
        // The timestamp is taken on the caller's thread before posting, so it records when the
        // event happened, not when the UI ran.
        String line = DateFormat.format("HH:mm:ss", new Date()).toString() + "  " + msg + "\n";
        mainHandler.post(() -> {
            logBuffer.append(line);
            tvLog.setText(logBuffer.toString());
            // Posted to the ScrollView so the scroll runs after the new text is laid out;
            // scrolling at once would use the old height.
            svLog.post(() -> svLog.fullScroll(View.FOCUS_DOWN));
        });
    }

    // ---- 工具 ----

    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // For a byte, %02X prints the unsigned two-digit value: byte -1 gives "FF". trim drops the
        // trailing space, and an empty array gives "".
        for (byte b : bytes) sb.append(String.format("%02X ", b));
        return sb.toString().trim();
    }

    private static String fmt(boolean v) { return v ? "01" : "00"; }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this screen from the singleton so status callbacks stop reaching a destroyed
        // activity.
        PowerBankManager.getInstance().setListener(null);
    }
}
