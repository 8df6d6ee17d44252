/*
 * Keeps one MinaTcpClient per host and port in a lazily created process-wide instance, keyed by
 * the string from getHostId. The writeToClient overloads find or create the client, then close and
 * reconnect it when its session is down. After that they pass bytes, a bean or an ESC command to
 * WriteUtils over the client's session. writeToClientSync runs the command write on a new thread
 * and waits for it. getNetTicketState works apart from the map, opening a short-lived plain socket
 * to read a printer's status bytes.
 */
package com.talvatia.pay.device.socket;

import android.util.Log;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.STBaseBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class SocketClientManager {
    private static final String TAG = "PrintManager";
    private static SocketClientManager instance;


    /**
     * Keyed by getHostId, so one host on two ports gives two entries; it is a plain HashMap used
     * by both synchronized and unsynchronized methods of this class.
     */
    public HashMap<String, MinaTcpClient> clientHashMap = new HashMap<>(5);

    public static synchronized SocketClientManager getInstance() {
        if (instance == null) {
            instance = new SocketClientManager();
        }
        return instance;
    }

    /**
     * 是否为有效的连接Host
     */
    public boolean isValidHost(String host) {
        // Rejects only null and empty strings; no address format is checked.
        return host != null && host.length() > 0;
    }

    /**
     * 获取Host 对应Id
     */
    public String getHostId(String host, int port) {
        return host + "_" + port;
    }

    /**
     * 是否有对应的Host, ID 对应的Client信息
     */
    public boolean hasClient(String hostId) {
        return clientHashMap.get(hostId) != null;
    }

    /**
     * 通过Host和端口获取
     */
    public MinaTcpClient getClient(String host, int port) {
        return getClient(getHostId(host, port));
    }

    /**
     * 通过Id 获取对应的Client
     */
    public MinaTcpClient getClient(String hostId) {
        return clientHashMap.get(hostId);
    }

    /**
     * 根据Host 端口, 添加Client
     */
    public MinaTcpClient addClient(String host, int port) {
        // An invalid host gives null; an existing entry is returned unchanged, so repeated calls
        // for one host and port share a single client.
        if (!isValidHost(host)) {
            return null;
        }
        String hostId = getHostId(host, port);
        MinaTcpClient mTcpClient = getClient(hostId);
        if (mTcpClient != null) {
            return mTcpClient;
        }
        mTcpClient = new MinaTcpClient(host, port);
        clientHashMap.put(hostId, mTcpClient);
        return mTcpClient;
    }

    /**
     * 关闭并移除对应的client
     */
    public void removeClient(String host, int port) {
        // Unlike close(host, port), this also drops the map entry, so the next write creates a
        // fresh client.
        MinaTcpClient client = getClient(host, port);
        if (client != null) {
            client.close();
            clientHashMap.remove(getHostId(host, port));
        }
    }

    /**
     * 向Client 写入字节信息
     */
    public synchronized void writeToClient(String host, int port, byte[] sendBytes) throws Exception {
        if (!isValidHost(host)) {
            return;
        }
        MinaTcpClient client = clientHashMap.get(getHostId(host, port));
        // isValidHost already passed above, so addClient cannot return null here.
        if (client == null) { //如果为空, 添加新的连接信息
            client = addClient(host, port);
        }
        if (!client.isConnected()) { //如果Mina 连接已经关闭或断开, 请先关闭再进行重连
            // close clears both session and connector, so reconnect always builds a new connector
            // with the client's current timeout.
            client.close();
            try {
                client.reconnect(); //重新连接
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception("【" + host + I18nUtils.getString(R.string.nwang_luo_da_yin_ji_lian_jie_shi_bai));
            }
        }
        // reconnect catches a failed connect itself and returns quietly, so this second check is
        // what turns a failed connect into the not-connected error.
        if (!client.isConnected()) { //判断Client 是否连接上
            throw new Exception(I18nUtils.getString(R.string.xiao_piao_da_yin_ji_wei_lian_jie));
        }
        WriteUtils.write(client.getSession(), sendBytes); //写入信息
    }


    /**
     * 向Client 写入字节信息
     *
     * @param delayTime 写入后等待的时间
     * @throws DeviceException
     */
    public MinaTcpClient writeToClient(String host, int port, STBaseBean stBean, long delayTime) throws DeviceException {

        // An invalid host returns null instead of throwing; otherwise this follows the same find,
        // reconnect and check steps as the byte-array overload, reporting failures as
        // DeviceException code 4.
        if (!isValidHost(host)) {
            return null;
        }
        MinaTcpClient client = clientHashMap.get(getHostId(host, port));
        if (client == null) {
            client = addClient(host, port);
        }

        if (!client.isConnected()) {
            client.close();
            try {
                client.reconnect();
            } catch (Exception e) {
                e.printStackTrace();
                throw new DeviceException(4, "【" + host + I18nUtils.getString(R.string.nwang_luo_da_yin_ji_lian_jie_shi_bai));
            }
        }

        if (!client.isConnected()) {
            throw new DeviceException(4, I18nUtils.getString(R.string.xiao_piao_da_yin_ji_wei_lian_jie));
        }
        WriteUtils.write(client.getSession(), stBean);
        // The pause after writing is in milliseconds; an interrupt ends it early, is only printed,
        // and the client is still returned.
        if (delayTime > 0) {
            try {
                Thread.sleep(delayTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return client;
    }

    /**
     * 同步写入字节信息
     */
    public String writeToClientSync(MinaTcpClient socket, final ESCCommand command) {
        // The write runs on a newly started thread while this thread blocks on get until it ends.
        // An exception from the write arrives as an ExecutionException and, like any other failure
        // here, becomes a RuntimeException with a localized network error message.
        try {
            // 声明耗时操作
            FutureTask<String> futureTask = new FutureTask<String>(
                    new Callable<String>() {
                        @Override
                        public String call() throws Exception {
                            writeToClient(socket, command, 1); //执行同步操作
                            return "success";//执行完毕后返回的结果
                        }
                    });

            new Thread(futureTask).start();
            String result = futureTask.get();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(I18nUtils.getString(R.string.wang_luo_fang_wen_cuo_wu));
        }
    }

    /**
     * 向Client 写入字节信息
     */
    public void writeToClient(MinaTcpClient socket, ESCCommand command, int packetRelayTime) throws Exception {
        // Passes the command's buffer, its size and the per-packet delay straight to WriteUtils on
        // whatever session the client holds; no connect or reconnect is tried here.
        WriteUtils.write(socket.getSession(), command.getCommands(), command.getSize(), packetRelayTime);
    }

    /**
     * 关闭连接对象
     */
    public void close(String host, int port) {
        // The client stays in the map, so the next writeToClient for this host and port reconnects
        // it.
        MinaTcpClient client = getClient(host, port);
        if (client != null) {
            client.close();
        }
    }

    /**
     * 通过网络IP 获取打印机的连接状态
     */
    public List<Byte> getNetTicketState(String ip, int port) {
        List<Byte> byteList = new ArrayList<Byte>();
        Socket tmpSocket = null;
        OutputStream out = null;
        InputStream in = null;
        try {
            tmpSocket = new Socket();
            // Connecting and each later read both give up after 1000 ms.
            tmpSocket.connect(new InetSocketAddress(ip, port), 1000);
            tmpSocket.setSoTimeout(1000);
            out = tmpSocket.getOutputStream(); //获取输出
            out.write(ESCTicketHelps.getTicketStateCmd(DeviceConnectType.NETWORK));
            out.flush();
            in = tmpSocket.getInputStream();
            // Reads at most four bytes and also stops when the printer closes the stream. A read
            // timeout throws into the catch below, so a printer that sends two bytes and then goes
            // quiet yields a list of just those two.
            for (int i = 0; ; ) {
                int status = in.read();
                if (status == -1) {
                    Log.d(TAG, ip + "读取状态关闭");
                    break;
                }
                byteList.add((byte) status);
                i++;
                if (i == 4) {
                    Log.d(TAG, ip + "读取状态完成");
                    Log.d(TAG, ip + "读取状态关闭");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (tmpSocket != null) {
                try {
                    tmpSocket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        return byteList;
    }


}
