// Stand-in for Microsoft Computer Vision Read (v3.x) OCR: text lines with their boxes, read by Debian's tesseract-ocr (tesseract-ocr-eng).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Contract (the Read v3.2 REST shape, host = the microsoft_api_host setting):
 * <pre>
 * 1. POST /vision/v3.2/read/analyze[?language=en]
 *    headers: Ocp-Apim-Subscription-Key: MICROSOFT_SUBSCRIPTION_KEY_PIC, Content-Type: application/octet-stream
 *    body:    the image file's bytes (PNG, JPEG, ...)
 *    reply:   202, empty body, header Operation-Location: http://HOST/vision/v3.2/read/analyzeResults/{id}
 *             (400 {"error":{"code":"InvalidImage","message":..}} when the bytes are no readable image,
 *              401 without a key)
 * 2. GET the Operation-Location URL (same key header) until "status" is "succeeded" (here at once; "failed" never):
 *    {"status":"succeeded","createdDateTime":..,"lastUpdatedDateTime":..,
 *     "analyzeResult":{"version":"3.2.0","modelVersion":"tesseract","readResults":[
 *       {"page":1,"angle":0,"width":W,"height":H,"unit":"pixel","lines":[
 *         {"boundingBox":[x1,y1,x2,y2,x3,y3,x4,y4],"text":"a line",
 *          "words":[{"boundingBox":[8 ints],"text":"a","confidence":0.96}, ...]}, ...]}]}}
 *    Boxes are in the image's own pixels, corners clockwise from top-left. An image without text has "lines":[].
 *    Unknown id: 404 {"error":{"code":"NotFound",..}}.
 * </pre>
 * Only English is read (tesseract-ocr-eng); the language parameter is accepted and ignored.
 */
final class Ocr {

    private final Map<String, JsonObject> results = new ConcurrentHashMap<>();

    void handle(HttpExchange ex, byte[] body) throws IOException {
        String path = ex.getRequestURI().getPath();
        String key = ex.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key");
        if (key == null || key.isEmpty()) {
            LocalServer.reply(ex, 401, LocalServer.error("PermissionDenied", "Access denied due to invalid subscription key."));
        } else if ("POST".equals(ex.getRequestMethod()) && path.matches("/vision/v3\\.\\d+/read/analyze")) {
            JsonObject page;
            try {
                page = read(body);
            } catch (IOException e) {
                LocalServer.reply(ex, 400, LocalServer.error("InvalidImage", "The input data is not a valid image."));
                return;
            }
            String now = Instant.now().toString();
            JsonArray pages = new JsonArray();
            pages.add(page);
            JsonObject analyze = new JsonObject();
            analyze.addProperty("version", "3.2.0");
            analyze.addProperty("modelVersion", "tesseract");
            analyze.add("readResults", pages);
            JsonObject op = new JsonObject();
            op.addProperty("status", "succeeded");
            op.addProperty("createdDateTime", now);
            op.addProperty("lastUpdatedDateTime", now);
            op.add("analyzeResult", analyze);
            String id = UUID.randomUUID().toString();
            results.put(id, op);
            ex.getResponseHeaders().set("Operation-Location",
                    "http://" + ex.getRequestHeaders().getFirst("Host") + path + "Results/" + id);
            LocalServer.reply(ex, 202, "");
        } else if ("GET".equals(ex.getRequestMethod()) && path.matches("/vision/v3\\.\\d+/read/analyzeResults/[^/]+")) {
            JsonObject op = results.get(path.substring(path.lastIndexOf('/') + 1));
            if (op == null) {
                LocalServer.reply(ex, 404, LocalServer.error("NotFound", "The requested operation was not found."));
            } else {
                LocalServer.reply(ex, 200, op.toString());
            }
        } else {
            LocalServer.reply(ex, 404, LocalServer.error("NotFound", "Resource not found."));
        }
    }

    /** Runs tesseract's TSV output and groups its words (level 5) into lines by block, paragraph and line. */
    static JsonObject read(byte[] image) throws IOException {
        if (image.length == 0) {
            throw new IOException("no image");
        }
        File file = File.createTempFile("ocr", ".img");
        String tsv;
        try {
            Files.write(file.toPath(), image);
            Process p = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", "eng", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream is = p.getInputStream()) {
                is.transferTo(out);
            }
            if (!p.waitFor(120, TimeUnit.SECONDS) || p.exitValue() != 0) {
                p.destroy();
                throw new IOException("tesseract could not read the image");
            }
            tsv = out.toString(StandardCharsets.UTF_8);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            file.delete();
        }
        int width = 0;
        int height = 0;
        Map<String, List<String[]>> lines = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] c = row.split("\t", -1);
            if (c.length < 12 || !c[0].matches("\\d+")) {
                continue;
            }
            if (c[0].equals("1")) {
                width = Integer.parseInt(c[8]);
                height = Integer.parseInt(c[9]);
            } else if (c[0].equals("5") && Float.parseFloat(c[10]) >= 0 && !c[11].trim().isEmpty()) {
                lines.computeIfAbsent(c[1] + "/" + c[2] + "/" + c[3] + "/" + c[4], k -> new ArrayList<>()).add(c);
            }
        }
        if (width == 0) {
            throw new IOException("no page");
        }
        JsonArray lineArray = new JsonArray();
        for (List<String[]> words : lines.values()) {
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int right = 0;
            int bottom = 0;
            StringBuilder text = new StringBuilder();
            JsonArray wordArray = new JsonArray();
            for (String[] w : words) {
                int l = Integer.parseInt(w[6]);
                int t = Integer.parseInt(w[7]);
                int r = l + Integer.parseInt(w[8]);
                int b = t + Integer.parseInt(w[9]);
                left = Math.min(left, l);
                top = Math.min(top, t);
                right = Math.max(right, r);
                bottom = Math.max(bottom, b);
                JsonObject word = new JsonObject();
                word.add("boundingBox", box(l, t, r, b));
                word.addProperty("text", w[11].trim());
                // Tesseract gives each word a confidence from 0 to 100, which is scaled here to
                // the service's 0 to 1 range with three decimals: 96.42 gives round(964.2) = 964,
                // so 0.964.
                word.addProperty("confidence", Math.round(Float.parseFloat(w[10]) * 10) / 1000.0);
                wordArray.add(word);
                text.append(text.length() == 0 ? "" : " ").append(w[11].trim());
            }
            JsonObject line = new JsonObject();
            // Line and word boxes here are always axis-aligned rectangles built from tesseract's
            // left, top, width and height, while the service returns rotated quadrilaterals for
            // tilted text.
            line.add("boundingBox", box(left, top, right, bottom));
            line.addProperty("text", text.toString());
            line.add("words", wordArray);
            lineArray.add(line);
        }
        JsonObject page = new JsonObject();
        // This is always a single page 1 with angle 0, whereas the service reports the measured
        // skew angle and gives one entry per page of a multi-page PDF or TIFF.
        page.addProperty("page", 1);
        page.addProperty("angle", 0);
        page.addProperty("width", width);
        page.addProperty("height", height);
        page.addProperty("unit", "pixel");
        page.add("lines", lineArray);
        return page;
    }

    private static JsonArray box(int left, int top, int right, int bottom) {
        JsonArray a = new JsonArray();
        for (int v : new int[]{left, top, right, top, right, bottom, left, bottom}) {
            a.add(v);
        }
        return a;
    }
}
