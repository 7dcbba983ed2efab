// Stand-in for the app's own backend (http://global.example/app-api): users, mailed codes, sessions, balance, rewards, prices, orders, purchase checks, in memory.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Replies use the envelope ApiService decodes: {"code":0,"data":{..}} or {"code":0,"msg":"success"} for success,
 * {"code":n,"msg":".."} (n != 0) for failure, always with HTTP 200.
 * Every request must carry the header "sign" computed as ApiService.setHeader does, over the URL
 * http://global.example/app-api + path; the user is found by the "sessionid" header.
 * Balance units ("vipMM") are those the app charges (one per recorded second, 50 per picture...).
 */
class Backend {

    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    /** Units a new account starts with (600 = ten minutes of real-time recording). */
    static final int FREE_UNITS = 600;
    /** Rewarded videos credited per user and day, and the most one credits. */
    static final int AWARD_COUNT = 5;
    static final int MAX_AWARD = 20;
    /** The phrase LoginFragment and FindPasswordFragment look for in the reply. */
    static final String CODE_SENT = "邮箱验证码已发送";
    static final long CODE_TTL = 10 * 60 * 1000L;
    static final int APP_ID = 90002;

    private static class User {
        int id;
        String email = "";
        String nickName = "";
        String salt;
        String passwordHash;
        int units = FREE_UNITS;
        String awardDay = "";
        int awardsToday;
    }

    private static class Code {
        String value;
        long expires;
        boolean used;
    }

    private static class Price {
        final int id;
        final int type;
        final String name;
        final String subtitle;
        final String sku;
        final double initialPrice;
        final double discountPrice;
        final int off;
        final List<String> subPayPrices;

        Price(int id, int type, String name, String subtitle, String sku, double initialPrice, double discountPrice,
              String... subPayPrices) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.subtitle = subtitle;
            this.sku = sku;
            this.initialPrice = initialPrice;
            this.discountPrice = discountPrice;
            this.off = (int) Math.round(100 * (1 - discountPrice / initialPrice));
            this.subPayPrices = Arrays.asList(subPayPrices);
        }
    }

    private static class Order {
        String orderNo;
        Price price;
    }

    /** priceType 3: consumable minute packages; priceType 9: VIP subscriptions (combos). */
    private static final List<Price> PRICES = Arrays.asList(
            new Price(301, 3, "60 minutes", "3600 units", "minutes_60", 2.99, 1.99),
            new Price(302, 3, "300 minutes", "18000 units", "minutes_300", 12.99, 7.99),
            new Price(303, 3, "1000 minutes", "60000 units", "minutes_1000", 39.99, 19.99),
            new Price(901, 9, "VIP month", "30 days without charges", "vip_month", 9.99, 6.99,
                    "6.99 every month", "Cancel at any time"),
            new Price(902, 9, "VIP year", "365 days without charges", "vip_year", 99.99, 49.99,
                    "49.99 every year", "Cancel at any time"));
    private static final int PAY_WAY_GOOGLE = 1;

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final File outbox = new File(System.getProperty("localserver.outbox", "target/outbox"));
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;
    private int nextMail = 1;

    synchronized String handle(String path, String rawQuery, Headers headers, String body) {
        if (!signOk(headers, rawQuery)) {
            return err(403, "sign error");
        }
        Map<String, List<String>> query = LocalServer.params(rawQuery);
        JsonObject in = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        String sessionid = headers.getFirst("sessionid");
        User user = sessionid == null ? null : sessions.get(sessionid);
        switch (path) {
            case "/app-api/api/app/appGetConfig":
                return ok(config(user, "http://" + headers.getFirst("Host")));
            case "/app-api/api/user/sendEmailVerify":
                return sendCode(first(query, "email"));
            case "/app-api/api/user/loginByMail":
                return loginByMail(str(in, "email"), str(in, "password"));
            case "/app-api/api/user/registerByMail":
                return register(str(in, "email"), str(in, "password"));
            case "/app-api/api/user/updatePasswordByEmailVerify":
                return resetPassword(str(in, "email"), str(in, "verifyCode"), str(in, "newPassword"));
            case "/app-api/api/user/loginByWxInfo":
                return loginByProvider(str(in, "avatar"), str(in, "unionid"), str(in, "nickName"));
            case "/app-api/api/user/logout":
                if (sessionid != null) {
                    sessions.remove(sessionid);
                }
                return msg("success");
            case "/app-api/api/user/userData":
                return user == null ? err(401, "not logged in") : deduct(user, num(in, "vipmm"));
            case "/app-api/api/user/userAward":
                return user == null ? err(401, "not logged in") : award(user, num(in, "awardplay"), str(in, "status"));
            case "/app-api/api/order/getPayPrice":
                return prices(first(query, "priceType"));
            case "/app-api/api/pay/createPayOrder":
                return user == null ? err(401, "not logged in")
                        : createOrder(first(query, "payPriceId"), first(query, "payWayId"));
            case "/app-api/api/order/googleOrderVerify":
                return verify(in, false);
            case "/app-api/api/order/googleOrderVerifySub":
                return verify(in, true);
            case "/app-api/api/order/orderClientLog":
                System.err.println("orderClientLog " + str(in, "orderNo") + ": " + str(in, "logInfo"));
                return msg("success");
            default:
                return err(404, "unknown api " + path);
        }
    }

    synchronized String lastCode(String email) {
        Code code = codes.get(normal(email));
        return code == null ? null : code.value;
    }

    // ---- signature (as ApiService.setHeader / mapToSignString) ----

    private boolean signOk(Headers headers, String rawQuery) {
        String sign = headers.getFirst("sign");
        return sign != null && (sign.equalsIgnoreCase(sign(headers, rawQuery, false))
                || sign.equalsIgnoreCase(sign(headers, rawQuery, true)));
    }

    /** MD5 of "k=v&..." over the sorted non-empty signed headers and the URL's query values, then "key=". */
    private static String sign(Headers headers, String rawQuery, boolean decoded) {
        Map<String, String> map = new TreeMap<>();
        for (String k : new String[]{"sessionid", "version", "system", "channel", "imei", "time"}) {
            map.put(k, headers.getFirst(k));
        }
        if (rawQuery != null) {
            for (String s : rawQuery.split("&")) {
                if (s.indexOf('=') >= 0) {
                    String[] kv = s.split("=");
                    map.put(kv[0], kv.length > 1 ? (decoded ? LocalServer.decode(kv[1]) : kv[1]) : "");
                }
            }
        }
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            String v = e.getValue();
            if (v != null && !v.isEmpty() && !v.equals("null") && !e.getKey().equals("sign")) {
                b.append(e.getKey()).append('=').append(v).append('&');
            }
        }
        b.append("key=").append(SIGN_KEY);
        return hex("MD5", b.toString());
    }

    // ---- users ----

    /** base: this server's address, which serves the banner's image and page. */
    private JsonObject config(User user, String base) {
        JsonObject d = new JsonObject();
        d.addProperty("MICROSOFT_REGION", "local");
        d.addProperty("MICROSOFT_SUBSCRIPTION_KEY", "local-speech-key");
        d.addProperty("MICROSOFT_REGION_HK", "local");
        d.addProperty("MICROSOFT_SUBSCRIPTION_KEY_HK", "local-speech-translation-key");
        d.addProperty("MICROSOFT_REGION_TXT", "local");
        d.addProperty("MICROSOFT_SUBSCRIPTION_KEY_TXT", "local-translator-key");
        d.addProperty("MICROSOFT_REGION_PIC", "local");
        d.addProperty("MICROSOFT_SUBSCRIPTION_KEY_PIC", "local-vision-key");
        d.addProperty("freeUserTimes", FREE_UNITS);
        d.addProperty("updateUserTimes", 10);
        d.addProperty("googleTranslationKey", "");
        d.addProperty("csjPos", 1);
        d.addProperty("awardCount", String.valueOf(AWARD_COUNT));
        d.addProperty("isShowFacebook", "1");
        JsonArray ads = new JsonArray();
        for (String type : new String[]{"splash", "fullscreen", "rewarded", "feed"}) {
            JsonObject code = new JsonObject();
            code.addProperty("adchannel", "google");
            code.addProperty("appid", "local-ads-app");
            code.addProperty("codeId", "local-" + type);
            code.addProperty("status", "1");
            ads.add(ad(type, code));
        }
        JsonObject banner = new JsonObject();
        banner.addProperty("adchannel", "local");
        JsonObject image = new JsonObject();
        image.addProperty("image", base + "/banner.png");
        image.addProperty("linkFunc", base + "/banner");
        JsonArray images = new JsonArray();
        images.add(image);
        banner.addProperty("codeId", images.toString());
        ads.add(ad("banner", banner));
        d.add("ad", ads);
        d.addProperty("isLogin", user == null ? 0 : 1);
        if (user != null) {
            profile(d, user, "vipMM");
        }
        return d;
    }

    private static JsonObject ad(String type, JsonObject code) {
        JsonArray codes = new JsonArray();
        codes.add(code);
        JsonObject ad = new JsonObject();
        ad.addProperty("adTypeKey", type);
        ad.addProperty("adCode", codes.toString());
        return ad;
    }

    /** appGetConfig names the balance "vipMM", userData and userAward "vipMm". */
    private static JsonObject profile(JsonObject d, User u, String balanceKey) {
        d.addProperty("id", u.id);
        d.addProperty("mobile", "");
        d.addProperty("email", u.email);
        d.addProperty("nickName", u.nickName);
        d.addProperty("intro", "");
        // no purchase is ever confirmed here, so no one has VIP time
        d.addProperty("vipTime", "");
        d.addProperty("vipIsValid", 0);
        d.addProperty(balanceKey, u.units);
        d.addProperty("avatarUrl", "");
        return d;
    }

    private JsonObject login(User u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String sessionid = toHex(bytes);
        sessions.put(sessionid, u);
        JsonObject d = profile(new JsonObject(), u, "vipMm");
        d.addProperty("sessionid", sessionid);
        d.addProperty("appId", APP_ID);
        d.addProperty("points", 0);
        return d;
    }

    private User newUser(String key, String email, String nickName) {
        User u = new User();
        u.id = nextUserId++;
        u.email = email;
        u.nickName = nickName;
        users.put(key, u);
        return u;
    }

    private String sendCode(String email) {
        email = normal(email);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return err(1001, "invalid e-mail address");
        }
        Code code = new Code();
        code.value = String.format("%06d", random.nextInt(1000000));
        code.expires = System.currentTimeMillis() + CODE_TTL;
        String mail = "To: " + email + "\nSubject: Your verification code\nCode: " + code.value + "\n\n"
                + "Your verification code is " + code.value + ". It is valid for 10 minutes.\n";
        try {
            Files.createDirectories(outbox.toPath());
            String name = System.currentTimeMillis() + "-" + (nextMail++) + "-" + email.replaceAll("[^A-Za-z0-9@._-]", "_") + ".txt";
            Files.write(new File(outbox, name).toPath(), mail.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return err(500, "the mail could not be sent");
        }
        codes.put(email, code);
        return msg(CODE_SENT);
    }

    /** A valid code is used up; a wrong one leaves it in place. */
    private boolean takeCode(String email, String value) {
        Code code = codes.get(email);
        if (code == null || code.used || code.expires < System.currentTimeMillis() || !code.value.equals(value)) {
            return false;
        }
        code.used = true;
        return true;
    }

    /** The login page sends the mailed code in "password"; a registered password is accepted too. An unknown address with a valid code gets an account. */
    private String loginByMail(String email, String password) {
        email = normal(email);
        User u = users.get("mail:" + email);
        boolean byCode = takeCode(email, password);
        if (!byCode && (u == null || u.passwordHash == null || !u.passwordHash.equals(hash(u.salt, password)))) {
            return err(1002, "wrong e-mail address, code or password");
        }
        if (u == null) {
            u = newUser("mail:" + email, email, email.substring(0, email.indexOf('@')));
        }
        return ok(login(u));
    }

    private String register(String email, String password) {
        email = normal(email);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return err(1001, "invalid e-mail address");
        }
        if (password.isEmpty()) {
            return err(1003, "the password is empty");
        }
        if (users.containsKey("mail:" + email)) {
            return err(1004, "this e-mail address is already registered");
        }
        setPassword(newUser("mail:" + email, email, email.substring(0, email.indexOf('@'))), password);
        return msg("success");
    }

    private String resetPassword(String email, String code, String password) {
        email = normal(email);
        User u = users.get("mail:" + email);
        if (u == null) {
            return err(1005, "no account has this e-mail address");
        }
        if (password.isEmpty()) {
            return err(1003, "the password is empty");
        }
        if (!takeCode(email, code)) {
            return err(1006, "wrong or expired code");
        }
        setPassword(u, password);
        return ok(login(u));
    }

    /** Google / Facebook login: the provider is sent in "avatar", its user id in "unionid". */
    private String loginByProvider(String provider, String unionid, String nickName) {
        if (provider.isEmpty() || unionid.isEmpty()) {
            return err(1007, "missing account id");
        }
        User u = users.get(provider + ":" + unionid);
        if (u == null) {
            u = newUser(provider + ":" + unionid, "", nickName);
        }
        return ok(login(u));
    }

    private void setPassword(User u, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        u.salt = toHex(salt);
        u.passwordHash = hash(u.salt, password);
    }

    // ---- balance ----

    private String deduct(User u, int amount) {
        if (amount <= 0) {
            return err(1010, "invalid amount");
        }
        u.units = Math.max(0, u.units - amount);
        return ok(profile(new JsonObject(), u, "vipMm"));
    }

    /** A finished rewarded video ("over") credits up to MAX_AWARD units, AWARD_COUNT times a day. */
    private String award(User u, int play, String status) {
        String today = LocalDate.now().toString();
        if (!today.equals(u.awardDay)) {
            u.awardDay = today;
            u.awardsToday = 0;
        }
        JsonArray awards = new JsonArray();
        if ("over".equals(status) && play > 0 && u.awardsToday < AWARD_COUNT) {
            int value = Math.min(play, MAX_AWARD);
            u.units += value;
            u.awardsToday++;
            JsonObject a = new JsonObject();
            a.addProperty("awardval", value);
            awards.add(a);
        }
        JsonObject d = profile(new JsonObject(), u, "vipMm");
        d.add("awards", awards);
        return ok(d);
    }

    // ---- prices, orders, purchase checks ----

    private String prices(String type) {
        if (!"3".equals(type) && !"9".equals(type)) {
            return err(2001, "unknown price type");
        }
        JsonArray list = new JsonArray();
        for (Price p : PRICES) {
            if (String.valueOf(p.type).equals(type)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", p.id);
                o.addProperty("name", p.name);
                o.addProperty("subtitle", p.subtitle);
                o.addProperty("initialPrice", p.initialPrice);
                o.addProperty("discountPrice", p.discountPrice);
                o.addProperty("off", p.off);
                o.addProperty("iapProductId", p.sku);
                JsonArray sub = new JsonArray();
                p.subPayPrices.forEach(sub::add);
                o.add("subPayPrices", sub);
                list.add(o);
            }
        }
        JsonObject way = new JsonObject();
        way.addProperty("id", PAY_WAY_GOOGLE);
        way.addProperty("name", "Google Pay");
        JsonArray ways = new JsonArray();
        ways.add(way);
        JsonObject d = new JsonObject();
        d.add("thePrices", list);
        d.add("theWays", ways);
        return ok(d);
    }

    private String createOrder(String priceId, String wayId) {
        Price price = null;
        for (Price p : PRICES) {
            if (String.valueOf(p.id).equals(priceId)) {
                price = p;
            }
        }
        if (price == null) {
            return err(2002, "unknown package");
        }
        if (!String.valueOf(PAY_WAY_GOOGLE).equals(wayId)) {
            return err(2003, "unknown pay way");
        }
        Order o = new Order();
        o.orderNo = "LS" + System.currentTimeMillis() + (orders.size() + 1);
        o.price = price;
        orders.put(o.orderNo, o);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("money", (int) Math.round(price.discountPrice * 100));
        return ok(d);
    }

    /**
     * The order would be paid once Google Play confirmed the purchase token; Google Play can't be asked from
     * here, so no purchase is confirmed and every check ends unpaid.
     */
    private String verify(JsonObject in, boolean subscription) {
        Order o = orders.get(str(in, "orderNo"));
        if (o == null) {
            return err(2004, "order not found");
        }
        if (!o.price.sku.equals(str(in, "productId")) || (o.price.type == 9) != subscription) {
            return err(2005, "the product does not match the order");
        }
        return err(2007, "the purchase is not paid");
    }

    // ---- helpers ----

    private static String ok(JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.add("data", data);
        return r.toString();
    }

    private static String msg(String text) {
        return err(0, text);
    }

    private static String err(int code, String text) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", text);
        return r.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String first(Map<String, List<String>> query, String key) {
        return query.containsKey(key) ? query.get(key).get(0) : "";
    }

    private static String normal(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }

    private static String hash(String salt, String password) {
        return hex("SHA-256", salt + password);
    }

    private static String hex(String algorithm, String text) {
        try {
            return toHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) {
            b.append(String.format("%02x", x & 0xff));
        }
        return b.toString();
    }
}
