/*
 * A stand-in, for tests and local runs only: it replaces the blog server (http://config.example/...) and
 * the image host (https://i.pinimg.com/...) that the app's code names, neither of which can be reached
 * from here. It is NOT part of the app: pom.xml keeps stubs/server out of the app build
 * (build.excludes "server/**") and compiles stubs/server/java into the test classpath only.
 *
 * It is a small HTTP proxy on 127.0.0.1 that answers every request from a data folder:
 *   <dataDir>/<host>/<path>   (the query string is ignored; a missing file answers 404)
 * - plain http: absolute-URI proxy requests ("GET http://config.example/2023/10/x.html?... HTTP/1.1");
 * - https: "CONNECT host:443", then TLS is terminated here with a certificate for that host, signed by a
 *   local CA made at first start with the JDK's keytool; a trust store holding only that CA is set as
 *   javax.net.ssl.trustStore, so no real host's certificate is trusted while it runs.
 * start() points the JVM at it through http.proxyHost/http.proxyPort and https.proxyHost/https.proxyPort,
 * which OkHttp and HttpURLConnection honour through the default ProxySelector; the app's URLs stay as
 * they are. stop() closes the server and points those properties at a "down" port of this JVM that drops
 * every connection unanswered: a stopped stand-in looks like an unreachable server, and nothing goes out
 * of this machine (HttpURLConnection would try a direct connection if the proxy port refused outright).
 *
 * Use: StandInServer server = StandInServer.start(new File("stubs/server/data")); ... server.stop();
 * (start() with no argument reads the folder from the system property "standin.data", else
 * stubs/server/data under the working directory). Call start() before the JVM's first TLS connection:
 * HttpsURLConnection keeps the default trust it saw first. Under Robolectric, which puts Conscrypt first
 * among the security providers, both sides of the TLS run on Conscrypt (OkHttp and HttpURLConnection
 * checked against it, and refused without the stand-in's trust store). requests() lists what it was asked;
 * -Dstandin.debug=true prints the connection errors it meets. Alone: see main().
 */
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class StandInServer implements Closeable {

    /** System property naming the data folder for {@link #start()}. */
    public static final String DATA_PROPERTY = "standin.data";

    private static final char[] PASSWORD = "standin".toCharArray();
    private static final Object TLS_LOCK = new Object();
    private static File tlsDir;                                   // one local CA per JVM
    private static final Map<String, SSLContext> HOST_CONTEXTS = new HashMap<>();

    private final File dataDir;
    private final ServerSocket serverSocket;
    private final int port;
    private final ExecutorService workers;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Socket> open = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean running = true;

    private StandInServer(File dataDir) throws IOException {
        this.dataDir = dataDir.getCanonicalFile();
        this.serverSocket = new ServerSocket();
        this.serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.port = serverSocket.getLocalPort();
        this.workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        workers.execute(this::acceptLoop);
    }

    /** Starts on a free loopback port with the data folder from -Dstandin.data (else stubs/server/data). */
    public static StandInServer start() throws IOException {
        return start(defaultDataDir());
    }

    public static File defaultDataDir() {
        return new File(System.getProperty(DATA_PROPERTY, "stubs/server/data"));
    }

    /** Starts on a free loopback port serving dataDir, and points this JVM's proxies and trust store at it. */
    public static StandInServer start(File dataDir) throws IOException {
        if (!dataDir.isDirectory()) throw new IOException("no data folder: " + dataDir.getAbsolutePath());
        File trustStore = new File(tlsDir(), "trust.p12");
        StandInServer server = new StandInServer(dataDir);
        String port = String.valueOf(server.port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return server;
    }

    /**
     * Runs it alone: java stubs/server/java/standin/StandInServer.java [dataDir]. Prints the proxy port and
     * the trust store to give another JVM (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=... and the
     * https.* / javax.net.ssl.trustStore* equivalents), then serves until killed.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = args.length > 0 ? start(new File(args[0])) : start();
        System.out.println("stand-in serving " + server.dataDir() + " as a proxy on 127.0.0.1:" + server.port());
        System.out.println("trust store " + System.getProperty("javax.net.ssl.trustStore") + " (PKCS12, password "
                + new String(PASSWORD) + ")");
        Thread.currentThread().join();
    }

    public int port() {
        return port;
    }

    public File dataDir() {
        return dataDir;
    }

    /** Every request seen, in order, as "GET http://host/path?query" or "GET https://host/path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * Closes the server and every open connection, and points the proxy properties at the JVM's down port
     * (see the file header).
     */
    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        String down = String.valueOf(downPort());
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.setProperty("http.proxyPort", down);
            System.setProperty("https.proxyPort", down);
        }
        synchronized (open) {
            for (Socket s : open) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }
        workers.shutdownNow();
    }

    @Override
    public void close() {
        stop();
    }

    private static int downPort;

    /** One port per JVM that accepts and at once closes every connection: the stand-in when it is down. */
    private static synchronized int downPort() {
        if (downPort == 0) {
            try {
                ServerSocket down = new ServerSocket();
                down.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
                Thread t = new Thread(() -> {
                    while (true) {
                        try {
                            down.accept().close();
                        } catch (IOException ignored) {
                        }
                    }
                }, "stand-in-server-down");
                t.setDaemon(true);
                t.start();
                downPort = down.getLocalPort();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in down port", e);
            }
        }
        return downPort;
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                open.add(socket);
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!running) return;
            } catch (java.util.concurrent.RejectedExecutionException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new Buffered(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (running) {
                Request request = Request.read(in);
                if (request == null) return;
                if (request.method.equals("CONNECT")) {
                    String host = request.target.substring(0, request.target.lastIndexOf(':') < 0
                            ? request.target.length() : request.target.lastIndexOf(':'));
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    serveTls(s, in, host);
                    return;
                }
                if (!answer(request, "http", null, out)) return;
            }
        } catch (IOException e) {
            // the client went away
            if (Boolean.getBoolean("standin.debug")) e.printStackTrace();
        } finally {
            open.remove(socket);
        }
    }

    /** Terminates TLS inside a CONNECT tunnel and answers the requests that come through it. */
    private void serveTls(Socket tunnel, InputStream buffered, String host) throws IOException {
        SSLContext context = contextFor(host);
        // a client that sent its ClientHello before our 200 left it in the buffer: hand it to the TLS socket
        // (clients wait for the 200, so this is empty; the socket's own unread bytes are TLS's to read)
        byte[] early = new byte[((Buffered) buffered).buffered()];
        int n = buffered.read(early, 0, early.length);
        SSLSocket tls = (SSLSocket) (n > 0
                ? context.getSocketFactory().createSocket(tunnel, new java.io.ByteArrayInputStream(early, 0, n), true)
                : context.getSocketFactory().createSocket(tunnel, host, tunnel.getPort(), true));
        tls.setUseClientMode(false);
        try (SSLSocket s = tls) {
            tls.startHandshake();
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (running) {
                Request request = Request.read(in);
                if (request == null || !answer(request, "https", host, out)) return;
            }
        }
    }

    /** Writes the answer for one request; returns false when the connection is to be closed. */
    private boolean answer(Request request, String scheme, String tunnelHost, OutputStream out) throws IOException {
        String host;
        String path;
        if (request.target.startsWith("http://") || request.target.startsWith("https://")) {
            URI uri = URI.create(request.target);
            scheme = uri.getScheme();
            host = uri.getHost();
            path = uri.getRawPath();
            if (request.target.contains("?")) path = path + "?" + uri.getRawQuery();
        } else {
            String hostHeader = request.headers.getOrDefault("host", tunnelHost == null ? "" : tunnelHost);
            host = tunnelHost != null ? tunnelHost : hostHeader.replaceFirst(":\\d+$", "");
            path = request.target;
        }
        requests.add(request.method + " " + scheme + "://" + host + path);

        File file = resolve(host, path);
        int status;
        byte[] body;
        String type;
        if (file != null && file.isFile()) {
            status = 200;
            body = Files.readAllBytes(file.toPath());
            type = contentType(file.getName());
        } else {
            status = 404;
            body = ("Not found on the stand-in: " + host + path + "\n").getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        boolean keepAlive = !"close".equalsIgnoreCase(request.headers.get("connection"))
                && !"HTTP/1.0".equals(request.version);
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n"
                + "Content-Type: " + type + "\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + (keepAlive ? "" : "Connection: close\r\n")
                + "\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!request.method.equals("HEAD")) out.write(body);
        out.flush();
        return keepAlive;
    }

    /** dataDir/host/path, or null when the path leaves the data folder. */
    private File resolve(String host, String path) throws IOException {
        if (host == null || host.isEmpty()) return null;
        int q = path.indexOf('?');
        String plain = URLDecoder.decode(q < 0 ? path : path.substring(0, q), StandardCharsets.UTF_8);
        File file = new File(new File(dataDir, host.toLowerCase(Locale.ROOT)), plain).getCanonicalFile();
        return file.toPath().startsWith(dataDir.toPath()) ? file : null;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    // ---- TLS: one local CA per JVM (trust store), one certificate per host signed by it ----

    private static File tlsDir() throws IOException {
        synchronized (TLS_LOCK) {
            // Robolectric loads this class again in each sandbox, while the JVM keeps the first trust store
            // it sees: every copy shares the one CA through a system property
            String shared = System.getProperty("standin.tls.dir");
            if (tlsDir == null && shared != null) tlsDir = new File(shared);
            if (tlsDir == null) {
                File dir = Files.createTempDirectory("stand-in-tls").toFile();
                dir.deleteOnExit();
                File keys = new File(dir, "keys.p12");
                keytool("-genkeypair", "-alias", "stand-in-ca", "-dname", "CN=Stand-in local CA", "-ext", "bc:c",
                        "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "3650",
                        "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD));
                try {
                    KeyStore trust = KeyStore.getInstance("PKCS12");
                    trust.load(null, null);
                    trust.setCertificateEntry("stand-in-ca", load(keys).getCertificate("stand-in-ca"));
                    try (OutputStream o = Files.newOutputStream(new File(dir, "trust.p12").toPath())) {
                        trust.store(o, PASSWORD);
                    }
                } catch (Exception e) {
                    throw new IOException("stand-in trust store", e);
                }
                new File(dir, "keys.p12").deleteOnExit();
                new File(dir, "trust.p12").deleteOnExit();
                tlsDir = dir;
                System.setProperty("standin.tls.dir", dir.getPath());
            }
            return tlsDir;
        }
    }

    private static SSLContext contextFor(String host) throws IOException {
        String h = host.toLowerCase(Locale.ROOT);
        synchronized (TLS_LOCK) {
            SSLContext context = HOST_CONTEXTS.get(h);
            if (context != null) return context;
            File keys = new File(tlsDir(), "keys.p12");
            String san = h.matches("[0-9.]+") ? "SAN=ip:" + h : "SAN=dns:" + h;
            boolean made;   // by another sandbox's copy of this class
            try {
                made = load(keys).containsAlias(h);
            } catch (Exception e) {
                throw new IOException("stand-in keys", e);
            }
            if (!made) keytool("-genkeypair", "-alias", h, "-signer", "stand-in-ca", "-dname", "CN=" + h, "-ext", san,
                    "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "3650",
                    "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD));
            try {
                KeyStore all = load(keys);
                KeyStore one = KeyStore.getInstance("PKCS12");
                one.load(null, null);
                Certificate[] chain = all.getCertificateChain(h);
                one.setKeyEntry(h, (PrivateKey) all.getKey(h, PASSWORD), PASSWORD, chain);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(one, PASSWORD);
                // the first TLS provider: under Robolectric that is Conscrypt, which it puts first; the JDK's own
                // TLS no longer starts in such a JVM (its EC setup meets Conscrypt's EC parameters first)
                context = SSLContext.getInstance("TLS");
                context.init(kmf.getKeyManagers(), null, null);
            } catch (Exception e) {
                throw new IOException("stand-in certificate for " + h, e);
            }
            HOST_CONTEXTS.put(h, context);
            return context;
        }
    }

    private static KeyStore load(File file) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file.toPath())) {
            ks.load(in, PASSWORD);
        }
        return ks;
    }

    private static void keytool(String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        Collections.addAll(cmd, args);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] output = p.getInputStream().readAllBytes();
        try {
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    /** A BufferedInputStream that tells how many bytes it holds already read from the socket. */
    private static final class Buffered extends BufferedInputStream {
        Buffered(InputStream in) {
            super(in);
        }

        synchronized int buffered() {
            return count - pos;
        }
    }

    // ---- HTTP/1.1 request head ----

    private static final class Request {
        final String method;
        final String target;
        final String version;
        final Map<String, String> headers;

        private Request(String method, String target, String version, Map<String, String> headers) {
            this.method = method;
            this.target = target;
            this.version = version;
            this.headers = headers;
        }

        /** Reads one request head (and skips its body); null at the end of the stream. */
        static Request read(InputStream in) throws IOException {
            String line = readLine(in);
            while (line != null && line.isEmpty()) line = readLine(in);
            if (line == null) return null;
            String[] parts = line.split(" ");
            if (parts.length < 3) throw new IOException("bad request line: " + line);
            Map<String, String> headers = new LinkedHashMap<>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int c = h.indexOf(':');
                if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
            }
            // Only a Content-Length body is skipped; a chunked body, which an HTTP/1.1 server must
            // accept, would be read as the next request.
            long length = Long.parseLong(headers.getOrDefault("content-length", "0"));
            for (long skipped = 0; skipped < length; ) {
                long k = in.skip(length - skipped);
                if (k <= 0) {
                    if (in.read() < 0) break;
                    k = 1;
                }
                skipped += k;
            }
            return new Request(parts[0].toUpperCase(Locale.ROOT), parts[1], parts[2], headers);
        }

        private static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                if (b == '\n') break;
                if (b != '\r') line.write(b);
            }
            if (b < 0 && line.size() == 0) return null;
            return line.toString(StandardCharsets.ISO_8859_1);
        }
    }
}
