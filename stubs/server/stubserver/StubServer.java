/*
 * Stand-in for the app's server, which can't be had: a small in-memory replacement written from
 * the app's own requests and the Gson models that read the replies (src/main/java/com/talrabex/
 * houseStaff: api/Api.java, utils/HttpUtils.java, model/). It listens on 127.0.0.1 only, answers
 * every form POST to /api.php the way those models expect, and serves the few extra URLs its
 * replies point at (captcha image, uploaded faces, placeholder images, web pages, pay links, the
 * update package). State lives in memory and starts from seed.json. The tests and the start run it
 * in their own process (src/test/java/com/talrabex/houseStaff/AppDriver.java); main() runs it alone
 * from the project's root.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** HTTP side: routing, form and multipart parsing. The logic is in {@link Backend}. */
public final class StubServer {
    static { System.setProperty("java.awt.headless", "true"); }

    private static final Pattern PART_NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Backend backend;

    private StubServer(int port, JsonObject seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend = new Backend(this, seed);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Loads seed.json (next to this class on the classpath), starts listening, returns. */
    public static StubServer start(int port) {
        try (InputStream in = open("seed.json")) {
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            StubServer s = new StubServer(port, seed);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A file of the replacement's own (seed.json, staff.apk), next to this class on the classpath. */
    private static InputStream open(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in != null) return in;
        // Fallback when the source folder is not on the classpath as resources (run from the project's root).
        File f = new File("stubs/server/stubserver/" + name);
        if (f.isFile()) return new FileInputStream(f);
        throw new IOException(name + " not found next to stubserver.StubServer on the classpath");
    }

    static byte[] file(String name) throws IOException {
        try (InputStream in = open(name)) { return readAll(in); }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** The address the app posts every request to. */
    public String url() { return baseUrl() + "/api.php"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: the last sms code issued to this mobile, or null. */
    public String lastSmsCode(String mobile) { return backend.lastSmsCode(mobile); }

    /** Test hook: a field of the staff account, e.g. its reported "lat" or its "register_id". */
    public String account(String mobile, String key) { return backend.field(mobile, key); }

    /** Test hook: the text drawn in the current image captcha (null if none is pending). */
    public String captchaCode() { return backend.captchaCode(); }

    /** Test hook: the customer paid order orderId with payment code authCode. */
    public void markPaid(String orderId, String authCode) { backend.markPaid(orderId, authCode); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println(s.url());
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/api.php")) {
                api(ex);
                return;
            }
            Backend.Resource r = backend.resource(path);
            if (r == null) send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, r.type, r.body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), fields);
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        if (ctype != null && ctype.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, ctype, fields, files);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), fields);
        }
        String json = backend.call(fields, files).toString();
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseUrlEncoded(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** Splits a multipart/form-data body: text parts go to fields, parts with a filename to files. */
    static void parseMultipart(byte[] body, String ctype, Map<String, String> fields, Map<String, byte[]> files) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ctype);
        if (!bm.find()) return;
        // ISO-8859-1 maps every byte to one char and back, so binary parts survive the split.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + bm.group(1)), -1)) {
            if (part.startsWith("--")) break;                       // closing delimiter
            if (part.startsWith("\r\n")) part = part.substring(2);
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;                                   // preamble
            String headers = part.substring(0, he);
            String content = part.substring(he + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher nm = PART_NAME.matcher(headers);
            if (!nm.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.toLowerCase().contains("filename=")) files.put(nm.group(1), bytes);
            else fields.put(nm.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
