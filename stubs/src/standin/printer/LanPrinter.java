// Stand-in for a LAN receipt printer (the device is not to be had here): a listener on a loopback
// address of its own, port 9100 (the app's network printing always uses that port) and the status
// port 4000, that takes the ESC/POS bytes the app sends and keeps them; text() gives what was printed,
// the GBK text with the ESC/GS commands taken out.
package standin.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Random;

public final class LanPrinter implements AutoCloseable {
    public static final int PORT = 9100, STATUS_PORT = 4000;
    private static final Charset GBK = Charset.forName("GBK");

    private final String host;
    private final ServerSocket print, status;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private LanPrinter(String host, ServerSocket print, ServerSocket status) {
        this.host = host;
        this.print = print;
        this.status = status;
    }

    /** Listens on a free address of 127.0.0.0/8 (other runs on this machine take others). */
    public static LanPrinter start() throws IOException {
        Random random = new Random();
        for (int attempt = 0; ; attempt++) {
            String host = "127." + random.nextInt(256) + "." + random.nextInt(256) + "." + (2 + random.nextInt(250));
            try {
                return startAt(host);
            } catch (BindException e) {
                if (attempt == 50) throw e;
            }
        }
    }

    /** Listens on {@code host} (a printer switched on at an address it had before). */
    public static LanPrinter startAt(String host) throws IOException {
        ServerSocket p = new ServerSocket(), s = new ServerSocket();
        try {
            p.bind(new InetSocketAddress(host, PORT));
            s.bind(new InetSocketAddress(host, STATUS_PORT));
        } catch (BindException e) {
            p.close();
            s.close();
            throw e;
        }
        LanPrinter printer = new LanPrinter(host, p, s);
        printer.serve(p, true);
        printer.serve(s, false);
        return printer;
    }

    /** start(), for callers that cannot go on without the printer. */
    public static LanPrinter startOrFail() {
        try {
            return start();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public String host() {
        return host;
    }

    private void serve(ServerSocket server, boolean keep) {
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket client = server.accept(); InputStream in = client.getInputStream()) {
                    byte[] buf = new byte[4096];
                    for (int n; keep && (n = in.read(buf)) > 0; ) {
                        synchronized (received) {
                            received.write(buf, 0, n);
                        }
                    }
                } catch (IOException closedOrReset) {
                    // the app closes the connection with SO_LINGER 0, i.e. resets it
                }
            }
        }, "lan-printer " + host + ":" + server.getLocalPort());
        t.setDaemon(true);
        t.start();
    }

    public byte[] bytes() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    /** The text printed so far: the GBK text with the ESC/POS commands (and any raster image) left out. */
    public String text() {
        byte[] b = bytes();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < b.length; ) {
            int c = b[i] & 0xff;
            if (c == 0x1B || c == 0x1D) {
                i += command(b, i);
            } else {
                if (c >= 0x20 || c == '\n') out.write(c);
                i++;
            }
        }
        return new String(out.toByteArray(), GBK);
    }

    /** The length of the command at i (ESC or GS and what it takes). */
    private static int command(byte[] b, int i) {
        int c = b[i] & 0xff, op = i + 1 < b.length ? b[i + 1] & 0xff : 0;
        if (c == 0x1B) {
            switch (op) {
                case 0x40: case 0x32: case 0x76: return 2;
                case 0x24: case 0x43: return op == 0x43 ? 5 : 4;
                case 0x42: return 4;
                default: return 3;
            }
        }
        switch (op) {
            case 0x76: // GS v 0 m xL xH yL yH, then xL+256xH bytes by yL+256yH rows
                if (i + 7 >= b.length) return b.length - i;
                int w = (b[i + 4] & 0xff) + 256 * (b[i + 5] & 0xff), h = (b[i + 6] & 0xff) + 256 * (b[i + 7] & 0xff);
                return 8 + w * h;
            case 0x28: // GS ( k pL pH and pL+256pH bytes
                if (i + 4 >= b.length) return b.length - i;
                return 5 + (b[i + 3] & 0xff) + 256 * (b[i + 4] & 0xff);
            case 0x6B: // GS k m n and n bytes
                return i + 3 < b.length ? 4 + (b[i + 3] & 0xff) : b.length - i;
            case 0x50: return 4;
            default: return 3;
        }
    }

    /** Waits (at most 20 s) until the printed text holds {@code part}; gives back the text. */
    public String awaitText(String part) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            if (text().contains(part)) break;
        }
        return text();
    }

    public void clear() {
        synchronized (received) {
            received.reset();
        }
    }

    @Override
    public void close() throws IOException {
        print.close();
        status.close();
    }
}
