// Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the app's requests in the shape JsonHttpClient parses ({"code", "message", "data"}),
// computed from each request and the data files in data/. Every activation-code check refuses.
// Run on its own: java stubs/server/StandInServer.java [PORT] [DATA_DIR]
package com.dravefen.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request path goes through handle, which switches on the URI path, rereads the matching
 * file in the data directory on each call so edits apply without a restart, and builds absolute
 * video and download URLs from the request's Host header. Posted values are pulled out by field
 * with a regex rather than a JSON parser. Replies go through ok, which wraps the payload in a code
 * 0 envelope, or straight through send. Unknown paths and missing videos give 404, and a
 * RuntimeException, such as a non-numeric ver, gives 500 with the exception text.
 */
public class StandInServer {
    private final Path dataDir;
    private final HttpServer server;

    public StandInServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        new StandInServer(port, data).start();
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        try {
            switch (path) {
                case "/app_v/": {
                    Properties p = load("app_v.properties");
                    String ver = field(body, "ver");
                    boolean newer = ver == null || Integer.parseInt(p.getProperty("latest")) > Integer.parseInt(ver);
                    ok(exchange, "{\"update\":" + (newer ? 1 : 0) + ",\"force\":" + p.getProperty("force")
                            + ",\"url\":" + quote(base + p.getProperty("url")) + ",\"tip\":" + quote(p.getProperty("tip")) + "}");
                    break;
                }
                case "/app/latest": {
                    Properties p = load("app_latest.properties");
                    ok(exchange, "{\"version_code\":" + p.getProperty("version_code") + ",\"force\":" + p.getProperty("force")
                            + ",\"url\":" + quote(base + p.getProperty("url")) + ",\"title\":" + quote(p.getProperty("title")) + "}");
                    break;
                }
                case "/skus_new_new/":
                    ok(exchange, Files.readString(dataDir.resolve("skus.json")));
                    break;
                case "/vip/price": {
                    Properties p = load("price.properties");
                    ok(exchange, "{\"price\":" + quote(p.getProperty("price")) + ",\"price_tip\":" + quote(p.getProperty("price_tip"))
                            + ",\"pay_tip\":" + quote(p.getProperty("pay_tip")) + "}");
                    break;
                }
                case "/make_video/": {
                    String link = field(body, "link_url");
                    String file = link == null ? null : load("videos.properties").getProperty(link);
                    if (file == null) {
                        send(exchange, 200, "{\"code\":1,\"message\":\"无法解析该链接\"}", "application/json");
                    } else {
                        ok(exchange, "{\"video\":" + quote(base + "video/" + file) + ",\"cover\":\"\"}");
                    }
                    break;
                }
                // licence checks: no code is ever accepted here
                case "/pay_with_code/":
                case "/vip/pay":
                    send(exchange, 200, "{\"code\":-2001,\"message\":\"激活码无效\"}", "application/json");
                    break;
                case "/help/qa":
                    send(exchange, 200, Files.readString(dataDir.resolve("qa.html")), "text/html; charset=utf-8");
                    break;
                default:
                    if (path.startsWith("/video/") && Files.isRegularFile(dataDir.resolve(path.substring(7)))) {
                        byte[] bytes = Files.readAllBytes(dataDir.resolve(path.substring(7)));
                        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
                        exchange.sendResponseHeaders(200, bytes.length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(bytes);
                        }
                    } else {
                        send(exchange, 404, "not found", "text/plain");
                    }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e), "text/plain");
        }
    }

    private Properties load(String name) throws IOException {
        Properties p = new Properties();
        try (Reader reader = Files.newBufferedReader(dataDir.resolve(name), StandardCharsets.UTF_8)) {
            p.load(reader);
        }
        return p;
    }

    /** The value of a top-level field of the posted JSON: a number as written, a string unescaped. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\":(\"((?:[^\"\\\\]|\\\\.)*)\"|-?[0-9.]+)").matcher(json);
        if (!m.find()) {
            return null;
        }
        return m.group(2) == null ? m.group(1) : m.group(2).replaceAll("\\\\(.)", "$1");
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private static void ok(HttpExchange exchange, String data) throws IOException {
        send(exchange, 200, "{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}", "application/json");
    }

    private static void send(HttpExchange exchange, int status, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
