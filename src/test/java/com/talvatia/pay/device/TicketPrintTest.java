package com.talvatia.pay.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;

import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.UserModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The customer receipt of a dine-in order, printed on the network receipt printer: order JSON ->
 * PrintManager.printCustomerOrder -> TicketTask -> NetTicketTask -> NetworkTicketPrint (ESC/POS
 * bytes) -> TCP port 9100. A ServerSocket on a loopback address stands in for the printer.
 * <p>
 * A plain Application is used, and setUp runs the steps of CustomApplicaiton.onCreate that printing
 * reads: log, MMKV, strings, database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TicketPrintTest {

    private static final Charset GBK = Charset.forName("GBK");
    private static final String SHOP = "湖畔小馆";

    /** Two dishes: 2 x 28.00 and 3 x 2.00 (amounts in fen), on table A8. */
    private static final String ORDER_JSON = "{\"orderNo\":20240501001,\"isMealOrder\":\"1\",\"orderState\":\"01\","
            + "\"channelType\":\"01\",\"tableTermName\":\"A8\",\"cashierId\":\"c01\",\"recUpdTm\":\"2024-05-01 12:00:00\","
            + "\"detailList\":["
            + "{\"detailNo\":1,\"goodsId\":11,\"goodsName\":\"宫保鸡丁\",\"goodsNumber\":2,\"goodsPrice\":2800,"
            + "\"cashierDisPrice\":2800,\"goodsCashierDiscount\":100,\"dishState\":\"1\",\"isDishConfirm\":\"1\",\"addDishChannel\":\"01\"},"
            + "{\"detailNo\":2,\"goodsId\":12,\"goodsName\":\"米饭\",\"goodsNumber\":3,\"goodsPrice\":200,"
            + "\"cashierDisPrice\":200,\"goodsCashierDiscount\":100,\"dishState\":\"1\",\"isDishConfirm\":\"1\",\"addDishChannel\":\"01\"}]}";

    @Before
    public void setUp() {
        AppRun.openStores();
    }

    @Test
    public void customerReceiptOfAnOrderReachesTheNetworkPrinterAsGbkEscPos() throws Exception {
        try (FakePrinter printer = new FakePrinter()) {
            printOrderOn(printer.host);
            byte[] receipt = printer.awaitReceipt();

            assertArrayEquals("starts with ESC @", new byte[]{0x1B, 0x40}, Arrays.copyOf(receipt, 2));
            // shop name centred (ESC a 1) and ended by a line feed
            assertTrue(contains(receipt, concat(new byte[]{0x1B, 0x61, 0x01}, gbk(SHOP + "\n"))));
            // item rows: name left, quantity centred, amount right, filling the 32 columns of 58 mm paper
            assertTrue(contains(receipt, gbk("宫保鸡丁         X2        56.00\n")));
            assertTrue(contains(receipt, gbk("米饭             X3         6.00\n")));
            assertTrue("order total", contains(receipt, gbk("62.00\n")));
            assertTrue("ends by feeding 4 lines (ESC d 4)", contains(receipt, new byte[]{0x1B, 0x64, 0x04}));
        }
    }

    @Test
    public void customerCopiesSettingSendsTheWholeReceiptThatManyTimes() throws Exception {
        SSAppConfig.getTicketConfig().setCustomerPintCount(2);
        try (FakePrinter printer = new FakePrinter()) {
            printOrderOn(printer.host);
            byte[] bytes = printer.awaitReceipt();

            assertEquals(0, bytes.length % 2);
            byte[] first = Arrays.copyOf(bytes, bytes.length / 2);
            assertArrayEquals(first, Arrays.copyOfRange(bytes, bytes.length / 2, bytes.length));
            assertArrayEquals(new byte[]{0x1B, 0x40}, Arrays.copyOf(first, 2));
            assertTrue(contains(first, gbk(SHOP)));
        } finally {
            SSAppConfig.getTicketConfig().setCustomerPintCount(1);
        }
    }

    /** Points the receipt printer setting and the server's printer list at host, then prints the order. */
    private static void printOrderOn(String host) {
        SSDeviceManager devices = SSDeviceManager.getInstance();
        if (devices.getNetworkTicketPrint() == null) {
            devices.init(RuntimeEnvironment.getApplication());
        }
        devices.networkTicketPrintHost(host);
        List<PrintDeviceModel> printers = ObjectJsonMapper.parseJsonList(
                "[{\"tmSerialNo\":\"PRN-1\",\"tmNameCn\":\"Front desk\",\"printIp\":\"" + host + "\"}]",
                new TypeToken<List<PrintDeviceModel>>() { });
        devices.loadNetTickets(printers, true);

        UserModel user = new UserModel();
        user.setShopName(SHOP);
        LoginCtrl.getInstance().setUserModel(user);

        OrderModel order = ObjectJsonMapper.parseJsonObject(ORDER_JSON, OrderModel.class);
        order.setJson(ORDER_JSON);
        PrintManager.getInstance().printCustomerOrder(order);
    }

    private static byte[] gbk(String s) {
        return s.getBytes(GBK);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return true;
        }
        return false;
    }

    /**
     * A network printer: listens on 127.0.0.x:9100 (NetworkTicketPrint always uses port 9100, so a
     * free loopback address stands in for a free port) and keeps every byte it receives.
     */
    private static final class FakePrinter implements AutoCloseable {
        final String host;
        private final ServerSocket server;
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        /** Whether the app has closed a connection that brought bytes (it closes 3 s after its print queue empties). */
        private boolean done;

        FakePrinter() throws IOException {
            Random random = new Random();
            ServerSocket socket = null;
            String address = null;
            for (int attempt = 0; socket == null; attempt++) {
                address = "127.0.0." + (2 + random.nextInt(250));
                socket = new ServerSocket();
                try {
                    socket.bind(new InetSocketAddress(address, 9100));
                } catch (BindException e) {
                    socket.close();
                    socket = null;
                    if (attempt == 20) throw e;
                }
            }
            server = socket;
            host = address;
            Thread reader = new Thread(this::serve, "fake-printer");
            reader.setDaemon(true);
            reader.start();
        }

        private void serve() {
            while (!server.isClosed()) {
                try (Socket client = server.accept(); InputStream in = client.getInputStream()) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        synchronized (received) {
                            received.write(buf, 0, n);
                        }
                    }
                } catch (IOException closedOrReset) {
                    // the printer connection is closed with SO_LINGER 0, i.e. reset
                }
                synchronized (received) {
                    done = received.size() > 0;
                }
            }
        }

        /** The bytes received once the app has closed the connection they came on (at most a minute). */
        byte[] awaitReceipt() throws InterruptedException {
            for (long deadline = System.nanoTime() + 60_000_000_000L; System.nanoTime() < deadline; ) {
                synchronized (received) {
                    if (done) break;
                }
                Thread.sleep(100);
            }
            synchronized (received) {
                return received.toByteArray();
            }
        }

        @Override
        public void close() throws IOException {
            server.close();
        }
    }
}
