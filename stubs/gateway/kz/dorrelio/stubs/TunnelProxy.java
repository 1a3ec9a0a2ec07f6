/*
 * Stand-in for an HTTP proxy between the app and the gateway, on a free loopback port: it answers
 * CONNECT host:port by opening that connection, replies 200 and relays the bytes both ways. It
 * notes each CONNECT request line.
 */
package kz.dorrelio.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TunnelProxy {
    /** The CONNECT request lines seen, in order. */
    public final List<String> connects = new CopyOnWriteArrayList<String>();

    private final ServerSocket server;

    public TunnelProxy() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread() {
            public void run() {
                try {
                    while (true) {
                        tunnel(server.accept());
                    }
                } catch (IOException closed) {
                    // the proxy is gone
                }
            }
        };
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    private void tunnel(final Socket client) throws IOException {
        InputStream in = client.getInputStream();
        String request = readLine(in);
        connects.add(request);
        while (!readLine(in).isEmpty()) {
            // the request's headers
        }
        String[] target = request.split(" ")[1].split(":");
        Socket site = new Socket(target[0], Integer.parseInt(target[1]));
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
        relay(in, site);
        relay(site.getInputStream(), client);
    }

    private static void relay(final InputStream from, final Socket to) {
        Thread t = new Thread() {
            public void run() {
                byte[] buf = new byte[4096];
                try {
                    OutputStream out = to.getOutputStream();
                    for (int n; (n = from.read(buf)) > 0;) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException closed) {
                    // either side closed
                }
                try {
                    to.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != '\n' && c != -1;) {
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
