// Stand-in for the app's backend (http://global.example/app-api) and the Microsoft REST services (Translator, Read OCR): one loopback HTTP server.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Serves, on 127.0.0.1 only:
 * <ul>
 * <li>/app-api/api/... : the app's backend ({@link Backend});</li>
 * <li>POST /translate?api-version=3.0&amp;to=..[&amp;to=..][&amp;from=..] and
 * GET /languages?api-version=3.0&amp;scope=translation : Microsoft Translator v3 ({@link MachineTranslator});</li>
 * <li>POST /vision/v3.2/read/analyze and GET /vision/v3.2/read/analyzeResults/{id} : Read OCR ({@link Ocr});</li>
 * <li>GET /banner.png and /banner : the home banner of the config, a placeholder image and its page.</li>
 * </ul>
 * Start command: {@code java -cp target/classes:<gson jar> localserver.LocalServer [port]} (default 18321).
 */
public final class LocalServer {

    public static final int DEFAULT_PORT = 18321;

    private static final Map<Integer, LocalServer> RUNNING = new HashMap<>();

    private final HttpServer server;
    private final ExecutorService pool;
    private final Backend backend = new Backend();
    private final Ocr ocr = new Ocr();
    private final int port;

    private LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "localserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1:port, or returns the one this JVM already runs there. */
    public static synchronized LocalServer start(int port) {
        LocalServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        try {
            running = new LocalServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        RUNNING.put(running.port, running);
        return running;
    }

    /** Stops this server; its users, codes, sessions and orders are dropped (a new start begins empty). */
    public void stop() {
        synchronized (LocalServer.class) {
            RUNNING.remove(port);
        }
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last code mailed to this address by a running server, or null. */
    public static synchronized String lastCode(String email) {
        for (LocalServer s : RUNNING.values()) {
            String code = s.backend.lastCode(email);
            if (code != null) {
                return code;
            }
        }
        return null;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("LocalServer listening on http://127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/app-api")) {
                reply(ex, 200, backend.handle(path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(),
                        new String(body, StandardCharsets.UTF_8)));
            } else if (path.equals("/translate")) {
                translate(ex, new String(body, StandardCharsets.UTF_8));
            } else if (path.equals("/languages")) {
                String accept = ex.getRequestHeaders().getFirst("Accept-Language");
                reply(ex, 200, MachineTranslator.languages(accept).toString());
            } else if (path.startsWith("/vision/")) {
                ocr.handle(ex, body);
            } else if (path.equals("/banner.png")) {
                send(ex, 200, "image/png", bannerImage());
            } else if (path.equals("/banner")) {
                send(ex, 200, "text/html; charset=utf-8",
                        "<html><body><h1>AI Audio Translate</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 404, error(404, "Resource not found"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                reply(ex, 500, error(500, String.valueOf(e)));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** Translator v3: body [{"Text":".."}], reply [{"detectedLanguage"?,"translations":[{"text","to"}]}]. */
    private void translate(HttpExchange ex, String body) throws IOException {
        Map<String, List<String>> q = params(ex.getRequestURI().getRawQuery());
        List<String> tos = q.get("to");
        String from = q.containsKey("from") ? q.get("from").get(0) : "";
        String key = ex.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key");
        if (!q.containsKey("api-version") || !"3.0".equals(q.get("api-version").get(0))) {
            reply(ex, 400, error(400021, "The API version parameter is missing or invalid."));
            return;
        }
        // Any non-empty Ocp-Apim-Subscription-Key is accepted here, while the real Translator also
        // answers 401 to a key it does not recognise, so a wrong key goes unnoticed against this
        // stub.
        if (key == null || key.isEmpty()) {
            reply(ex, 401, error(401000, "The request is not authorized because credentials are missing or invalid."));
            return;
        }
        if (tos == null) {
            reply(ex, 400, error(400036, "The target language is not valid."));
            return;
        }
        JsonArray texts;
        try {
            texts = JsonParser.parseString(body).getAsJsonArray();
        } catch (RuntimeException e) {
            reply(ex, 400, error(400074, "The body of the request is not valid JSON."));
            return;
        }
        JsonArray out = new JsonArray();
        for (JsonElement item : texts) {
            String text = item.getAsJsonObject().get("Text").getAsString();
            JsonObject result = new JsonObject();
            if (from.isEmpty()) {
                JsonObject detected = new JsonObject();
                detected.addProperty("language", MachineTranslator.detect(text));
                // The score is always 1.0 here, while the real Translator reports its confidence
                // in the detected language as a value between 0 and 1.
                detected.addProperty("score", 1.0);
                result.add("detectedLanguage", detected);
            }
            JsonArray translations = new JsonArray();
            for (String to : tos) {
                JsonObject t = new JsonObject();
                t.addProperty("text", MachineTranslator.translate(text, from, to));
                t.addProperty("to", to);
                translations.add(t);
            }
            result.add("translations", translations);
            out.add(result);
        }
        reply(ex, 200, out.toString());
    }

    static Map<String, List<String>> params(String rawQuery) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    /** Decodes a query part as a server does: percent escapes, and '+' as a space. */
    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Microsoft's error body; Translator uses numeric codes, Vision text codes. */
    static String error(Object code, String message) {
        JsonObject err = new JsonObject();
        if (code instanceof Number) {
            err.addProperty("code", (Number) code);
        } else {
            err.addProperty("code", String.valueOf(code));
        }
        err.addProperty("message", message);
        JsonObject r = new JsonObject();
        r.add("error", err);
        return r.toString();
    }

    /** The home banner's placeholder: one solid teal band. */
    private static byte[] bannerImage() throws IOException {
        BufferedImage image = new BufferedImage(640, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x00897B));
        g.fillRect(0, 0, 640, 160);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static void reply(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }
}
