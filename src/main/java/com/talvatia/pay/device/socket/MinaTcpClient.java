/*
 * Wraps one MINA NIO connector and the session it opens to a single host and port, and acts as
 * that connector's event handler. reconnect blocks until the connect attempt finishes and stores
 * the session. isConnected and getSession read that stored session. close drops both connector and
 * session, so the next reconnect starts from a new connector. Session open and close events set
 * socket options and tell the registered OnSocketListener whether the link is up.
 */
package com.talvatia.pay.device.socket;

import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.R;
import com.talvatia.pay.translate.I18nUtils;

import java.net.InetSocketAddress;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * mina 的Socket 连接管理
 */
public class MinaTcpClient extends IoHandlerAdapter {
    private static final String TAG = "MinaTcpClient";
    /**
     * Milliseconds. Read only when the connector is first created, so a change after that has no
     * effect until close() or a failed connect clears the connector.
     */
    public int timeout = 30000; //连接服务器超时时间

    private IoConnector connector; //用于连接服务器
    private IoSession session; // 用于与服务器交互的会话
    private String host;  // 远程服务器地址
    private int port;  //指定的就远程的端口号

    private OnSocketListener onSocketListener; //socket 连接监听

    public MinaTcpClient(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * 创建连接对象并连接服务器
     */
    public void reconnect() {
        // Registering this object as the handler makes the sessionOpened and sessionClosed
        // callbacks below fire for every session this connector creates.
        if (connector == null) {
            connector = new NioSocketConnector();
            // 设置事件处理器
            connector.setHandler(this);
            //连接超时
            connector.setConnectTimeoutMillis(timeout);
        }
        // connect() returns at once; the connector is built once and reused on every reconnect
        // until close() or a failed connect sets it back to null.
        ConnectFuture connectFuture = connector.connect(new java.net.InetSocketAddress(host, port));
        // awaitUninterruptibly blocks the caller until the connect succeeds, fails or reaches the
        // connect timeout; if getSession throws, the catch returns before session is set, and the
        // finally block still runs first.
        try {
            //等待连接创建完成
            connectFuture.awaitUninterruptibly();
            session = connectFuture.getSession(); //获取会话
            Log.d(TAG, host + " 连接成功");
        } catch (Exception e) {
            e.printStackTrace();
            XLog.i( " MQTT Exception :  " + e.getMessage() + " host : " + host);
            return;
        }finally {
            // 连接已结束但未连接成功时释放连接器
            if(connectFuture.isDone() && !connectFuture.isConnected()){
                // Clearing the field as well as disposing it makes the next reconnect build a new
                // connector and read the current timeout again.
                connector.dispose();
                connector = null;
                new Exception(I18nUtils.getString(R.string.wang_luo_da_yin_ji_lian_jie_chao_shi));
            }
        }

    }


    /**
     * 获取连接会话
     */
    public IoSession getSession() {
        return session;
    }

    /**
     * 判断是否已经连接
     */
    public boolean isConnected() {
        // False before the first successful reconnect and after close, because both leave session
        // null.
        return session != null && session.isConnected();
    }

    /**
     * 关闭会话和socket服务器
     */
    public void close() {
        // The connector is disposed only when a session exists; without one the reference is just
        // dropped. Both fields are cleared in every case, so isConnected returns false afterwards.
        if (session != null) {
            try {
                connector.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        connector = null;
        session = null;
    }

    /**
     * 当连接会话打开时
     */
    @Override
    public void sessionOpened(IoSession session) throws Exception {
        super.sessionOpened(session);
        Log.d(TAG, host + " 连接成功回调");
        // Keep-alive lets the operating system probe an idle link; linger 0 makes a later socket
        // close reset the connection at once, discarding unsent data.
        SocketSessionConfig cfg = (SocketSessionConfig) session.getConfig();
        cfg.setKeepAlive(true);
        cfg.setSoLinger(0);
        // The listener hears true from this connector callback, not from reconnect itself.
        if (onSocketListener != null) {
            onSocketListener.onConnectListener(true);
        }
    }

    /**
     * 当连接会话关闭时
     */
    @Override
    public void sessionClosed(IoSession session) throws Exception {
        super.sessionClosed(session);
        try {
            // Any exception from closing the session is only printed, so the log line and the
            // listener call below still run.
            session.closeNow();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, host + " 已经断开连接");
        if (onSocketListener != null) {
            onSocketListener.onConnectListener(false);
        }
    }

    /**
     * 当接收到服务器的信息时
     */
    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        super.messageReceived(session, message);
        Log.d(TAG, host + " read:" + message);
    }

    /**
     * 当信息已经发送给服务器后
     */
    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        super.messageSent(session, message);
        Log.d(TAG, host + " send:" + message);
    }

    public void setOnSocketListener(MinaTcpClient.OnSocketListener onSocketListener) {
        this.onSocketListener = onSocketListener;
    }

    /**
     * 连接成功失败
     */
    public interface OnSocketListener {

        void onConnectListener(boolean isSuccess);

    }
}
