/*
 * STAND-IN for the app's server (the real back end of com.cw.nxwear can't be had here).
 * A small local HTTP server written from the app's calls (com.cw.nxwear.network.httpinterface.HttpInterface):
 * same paths, same envelope {code, msg, data}, success code 200.
 * Real storage: everything lives in memory and is written to <data>/store.json after each change;
 * feedback pictures go to <data>/feedback/, the e-mail codes it "sends" are printed and appended to <data>/mail.log.
 * No payment ever completes here: orders are created PENDING and can be cancelled; nothing sets them PAID,
 * so VIP stays false.
 *
 * Start:  java -cp <gson.jar> stubs/server/java/nxserver/NxServer.java [--port 18089] [--data target/stub-server]
 *         (or stubs/server/run.sh, which finds gson in ~/.m2). Stop: Ctrl-C / kill <pid>.
 * Tests:  NxServer.start(port, dataDir) ... server.stop()  (compiled into the test classes by the pom).
 */
package nxserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class NxServer {

    static final int OK = 200;
    static final int PARAM_ERROR = 1000;
    static final int NOT_LOGGED_IN = 1001;
    static final int NOT_FOUND = 1002;      // e-mail not registered / no such user
    static final int EMAIL_EXISTS = 1003;
    static final int WRONG_PASSWORD = 1004;
    static final int WRONG_CODE = 1022;
    static final int NOT_ASSOCIATED = 1030; // health data not shared with the caller
    static final int NO_ORDER = 1040;

    // ---------------------------------------------------------------- stored data

    static class User {
        long userId;
        String email;
        String password;   // md5 as the app sends it
        String thirdKey;   // e.g. "google:<id>" for third-party accounts
        int userType;      // 1 email, 2 Facebook, 3 WeChat, 4 QQ, 5 Weibo, 8 Google
        String nickName = "";
        String headIcon = "";
        int sex;
    }

    static class Upload {
        long userId;
        String kind;       // activity, hr, restore, sleep, spo
        long uploadTime;
        Map<String, String> values = new LinkedHashMap<>();
    }

    static class Mental {
        int stateId;
        long userId;
        long recordingTime;
        int userEmotions;
        int mood;
        int effect;
    }

    static class Menstrual {
        long userId;
        long startTime;
        int cycleDays;
        int periodDays;
    }

    static class Relation {
        long fromUserId;   // the one who applied (carer)
        long toUserId;     // the one asked
        int status;        // 0 pending, 1 passed, 2 ignored
        boolean seen;
    }

    static class Code {
        String code;
        long expires;
    }

    static class Track {
        int musicId;
        int tagTypeId;
        String musicName;
        double price;
        List<String> subiectList = new ArrayList<>();
        int tone;          // Hz of the generated WAV
    }

    static class Tag {
        int tagTypeId;
        String tagTypeName;
    }

    static class Feedback {
        long userId;
        String content;
        String contact;
        String labels;
        List<String> pictures = new ArrayList<>();
        long time;
    }

    static class Order {
        String orderNumber;
        long userId;
        String channel;    // wx, zfb, google
        String orderType;  // 1 month, 2 quarter, 3 year, 5 permanent, 4 single game
        String orderName;
        String gid;
        String price;
        String gamePriceSymbol = "$";
        String imgUrl = "";
        String currency;
        String googleOrderId;
        String state = "PENDING"; // PENDING or CANCELLED; never PAID here
        long createdAt;
    }

    static class Card {
        int id;
        String memberType;
        double price;
        int days;          // 0 = permanent
    }

    static class Store {
        long nextUserId = 10001;
        int nextStateId = 1;
        long nextOrder = 1;
        List<User> users = new ArrayList<>();
        Map<String, Long> tokens = new HashMap<>();
        Map<String, Code> resetCodes = new HashMap<>();
        List<Upload> uploads = new ArrayList<>();
        List<Mental> mental = new ArrayList<>();
        List<Menstrual> menstrual = new ArrayList<>();
        List<Relation> relations = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<Track> tracks = new ArrayList<>();
        Map<Long, List<Integer>> favourites = new HashMap<>();
        List<Feedback> feedbacks = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        Map<String, String> config = new LinkedHashMap<>();
        String appVersion = "1.1.0";
        Map<String, String> firmware = new HashMap<>(); // customer id -> latest firmware version
        double gamePrice = 1.99;
    }

    /** An answer with a code other than 200. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters (query + form or multipart fields), files, token and host. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String token;
        String host;

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        String need(String key) {
            String v = get(key);
            if (v.isEmpty())
                throw new ApiError(PARAM_ERROR, key + " is required");
            return v;
        }

        int getInt(String key) {
            try {
                return Integer.parseInt(need(key));
            } catch (NumberFormatException e) {
                throw new ApiError(PARAM_ERROR, key + " must be a number");
            }
        }

        long getLong(String key) {
            try {
                return Long.parseLong(need(key));
            } catch (NumberFormatException e) {
                throw new ApiError(PARAM_ERROR, key + " must be a number");
            }
        }
    }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    // ---------------------------------------------------------------- server

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Gson storeGson = new GsonBuilder().setPrettyPrinting().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final File dataDir;
    private final File storeFile;
    private Store store;
    private HttpServer http;

    public NxServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.storeFile = new File(dataDir, "store.json");
        dataDir.mkdirs();
        load();
        routes();
    }

    public static NxServer start(int port, File dataDir) throws IOException {
        NxServer server = new NxServer(dataDir);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newFixedThreadPool(4));
        server.http.start();
        log("listening on http://127.0.0.1:" + port + "/, data in " + dataDir.getAbsolutePath());
        return server;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        int port = 18089;
        File data = new File("target/stub-server");
        String appVersion = null;
        Map<String, String> firmware = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--data": data = new File(args[i + 1]); break;
                case "--app-version": appVersion = args[i + 1]; break;
                case "--firmware": { // <customerId>=<version>
                    String[] kv = args[i + 1].split("=", 2);
                    firmware.put(kv[0], kv[1]);
                    break;
                }
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        NxServer server = start(port, data);
        synchronized (server) {
            if (appVersion != null)
                server.store.appVersion = appVersion;
            server.store.firmware.putAll(firmware);
            server.save();
        }
    }

    static void log(String line) {
        System.out.println("[NxServer] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Handler handler = routes.get(path.startsWith("/") ? path.substring(1) : path);
            Map<String, Object> body = new LinkedHashMap<>();
            if (handler == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            Req req = readRequest(ex);
            try {
                Object data;
                synchronized (this) {
                    data = handler.handle(req);
                    save();
                }
                body.put("code", OK);
                body.put("msg", "success");
                body.put("data", data);
            } catch (ApiError e) {
                body.put("code", e.code);
                body.put("msg", e.getMessage());
                body.put("data", null);
            }
            log(ex.getRequestMethod() + " " + path + " -> " + body.get("code"));
            byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Req readRequest(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.token = ex.getRequestHeaders().getFirst("token");
        req.host = ex.getRequestHeaders().getFirst("Host");
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty())
            return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body; parts with a filename are files, the others are fields. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
                break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headerEnd);
            if (headerEnd < 0 || next < 0)
                break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (filename != null)
                req.files.put(filename, content);
            else if (name != null)
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0)
            marker = ";" + key + "=\"";
        i = headers.indexOf(marker);
        if (i < 0)
            return null;
        int s = i + marker.length();
        return headers.substring(s, headers.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File file = new File(new File(dataDir, "files"), name);
        if (name.contains("..") || !file.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".wav") ? "audio/wav" : name.endsWith(".png") ? "image/png" : "application/octet-stream");
        ex.sendResponseHeaders(200, file.length());
        try (OutputStream os = ex.getResponseBody()) {
            Files.copy(file.toPath(), os);
        }
        ex.close();
    }

    // ---------------------------------------------------------------- storage

    private void load() throws IOException {
        if (storeFile.isFile()) {
            store = storeGson.fromJson(new String(Files.readAllBytes(storeFile.toPath()), StandardCharsets.UTF_8), Store.class);
        } else {
            store = new Store();
            seed();
            save();
        }
        makeMediaFiles();
    }

    private void save() throws IOException {
        File tmp = new File(dataDir, "store.json.tmp");
        Files.write(tmp.toPath(), storeGson.toJson(store).getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), storeFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** First start: the music catalogue, the VIP cards and the app config. */
    private void seed() {
        String[] tagNames = {"Nature", "White noise", "Meditation"};
        for (int i = 0; i < tagNames.length; i++) {
            Tag tag = new Tag();
            tag.tagTypeId = i + 1;
            tag.tagTypeName = tagNames[i];
            store.tags.add(tag);
        }
        String[][] tracks = {
                {"1", "Rain", "220"}, {"1", "Forest", "262"},
                {"2", "Soft noise", "294"}, {"2", "Fan", "330"},
                {"3", "Breathing", "349"}, {"3", "Body scan", "392"}};
        for (int i = 0; i < tracks.length; i++) {
            Track t = new Track();
            t.musicId = i + 1;
            t.tagTypeId = Integer.parseInt(tracks[i][0]);
            t.musicName = tracks[i][1];
            t.tone = Integer.parseInt(tracks[i][2]);
            t.subiectList.add(tagNames[t.tagTypeId - 1]);
            store.tracks.add(t);
        }
        Object[][] cards = {{1, "Monthly card", 4.99, 30}, {2, "Quarter card", 12.99, 90}, {3, "Year card", 39.99, 365}, {5, "Permanent card", 99.99, 0}};
        for (Object[] c : cards) {
            Card card = new Card();
            card.id = (Integer) c[0];
            card.memberType = (String) c[1];
            card.price = (Double) c[2];
            card.days = (Integer) c[3];
            store.cards.add(card);
        }
        store.config.put("GestureCameraSwitch", "1");
    }

    /** Tiny audio (a 2 s sine tone, 8 kHz mono WAV) and a cover picture for each track. */
    private void makeMediaFiles() throws IOException {
        File dir = new File(dataDir, "files/music");
        dir.mkdirs();
        for (Track t : store.tracks) {
            File wav = new File(dir, t.musicId + ".wav");
            if (!wav.isFile())
                Files.write(wav.toPath(), wav(t.tone, 2));
            File png = new File(dir, t.musicId + ".png");
            if (!png.isFile()) {
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 64; x++)
                    for (int y = 0; y < 64; y++)
                        img.setRGB(x, y, (t.tone * 997 + x * 3) & 0xffffff);
                javax.imageio.ImageIO.write(img, "png", png);
            }
        }
    }

    static byte[] wav(int hz, int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++)
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return b.array();
    }

    // ---------------------------------------------------------------- helpers

    private User me(Req req) {
        Long id = req.token == null ? null : store.tokens.get(req.token);
        if (id == null)
            throw new ApiError(NOT_LOGGED_IN, "please log in");
        return user(id);
    }

    private User user(long id) {
        for (User u : store.users)
            if (u.userId == id)
                return u;
        return null;
    }

    private User userByEmail(String email) {
        for (User u : store.users)
            if (email.equalsIgnoreCase(u.email))
                return u;
        return null;
    }

    private User userParam(Req req, String key) {
        User u;
        try {
            u = user(Long.parseLong(req.need(key)));
        } catch (NumberFormatException e) {
            u = null;
        }
        if (u == null)
            throw new ApiError(NOT_FOUND, "user does not exist");
        return u;
    }

    /** UserInfo as the app reads it; the token only for the one who logged in. */
    private Map<String, Object> info(User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        if (token != null) {
            m.put("token", token);
            m.put("email", u.email);
        }
        m.put("userType", u.userType);
        m.put("nickName", u.nickName);
        m.put("headIcon", u.headIcon);
        m.put("sex", u.sex);
        return m;
    }

    private Map<String, Object> session(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, u.userId);
        return info(u, token);
    }

    private User newUser(int userType) {
        User u = new User();
        u.userId = store.nextUserId++;
        u.userType = userType;
        store.users.add(u);
        return u;
    }

    /** A third-party id makes or finds an account. */
    private Map<String, Object> thirdLogin(String kind, int userType, String id, String nickName, String headIcon) {
        if (id == null || id.isEmpty())
            throw new ApiError(PARAM_ERROR, kind + " id is required");
        String key = kind + ":" + id;
        User found = null;
        for (User u : store.users)
            if (key.equals(u.thirdKey))
                found = u;
        if (found == null) {
            found = newUser(userType);
            found.thirdKey = key;
            found.nickName = nickName == null ? "" : nickName;
            found.headIcon = headIcon == null ? "" : headIcon;
            log("new " + kind + " account " + found.userId);
        }
        return session(found);
    }

    private boolean associated(long a, long b) {
        for (Relation r : store.relations)
            if (r.status == 1 && ((r.fromUserId == a && r.toUserId == b) || (r.fromUserId == b && r.toUserId == a)))
                return true;
        return false;
    }

    private String url(Req req, String file) {
        return "http://" + req.host + "/files/" + file;
    }

    private Map<String, Object> musicBean(Req req, Track t, long userId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("musicId", t.musicId);
        m.put("musicName", t.musicName);
        m.put("imgUrl", url(req, "music/" + t.musicId + ".png"));
        m.put("fileUrl", url(req, "music/" + t.musicId + ".wav"));
        m.put("price", t.price);
        m.put("state", favourites(userId).contains(t.musicId) ? 1 : 0);
        m.put("subiectList", t.subiectList);
        m.put("isOnlineMusic", true);
        return m;
    }

    private List<Integer> favourites(long userId) {
        return store.favourites.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private Track track(int musicId) {
        for (Track t : store.tracks)
            if (t.musicId == musicId)
                return t;
        throw new ApiError(NOT_FOUND, "music does not exist");
    }

    private Card card(String id) {
        for (Card c : store.cards)
            if (String.valueOf(c.id).equals(id))
                return c;
        return null;
    }

    private String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    /** Creates a PENDING order; orderType is the card code (1,2,3,5) or 4 for one game. */
    private Order newOrder(User u, String channel, String orderType, String gid, String name, String price, String imgUrl) {
        Order o = new Order();
        o.orderNumber = "NX" + System.currentTimeMillis() + String.format("%04d", store.nextOrder++);
        o.userId = u.userId;
        o.channel = channel;
        o.orderType = orderType;
        o.gid = gid;
        Card c = card(orderType);
        o.orderName = name != null && !name.isEmpty() ? name : c != null ? c.memberType : "game " + gid;
        o.price = price;
        o.imgUrl = imgUrl == null ? "" : imgUrl;
        o.createdAt = System.currentTimeMillis();
        store.orders.add(o);
        log("order " + o.orderNumber + " created (" + channel + ", type " + orderType + ", " + o.price + ") - PENDING, no payment completes here");
        return o;
    }

    private Map<String, Object> orderInfo(Order o, String sign) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("outTradeNo", o.orderNumber);
        // In this stub appId, partnerId and prepayId are empty strings, and getOrderInfo passes an
        // empty sign. A WeChat Pay app payment needs the merchant's app id, the merchant id, a
        // prepay id issued by WeChat and a signature over them, so no WeChat payment can start
        // from this answer.
        m.put("appId", "");
        m.put("partnerId", "");
        m.put("prepayId", "");
        m.put("nonceStr", Long.toHexString(random.nextLong()));
        m.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("sign", sign);
        return m;
    }

    private void cancel(User u, String outTradeNo) {
        for (Order o : store.orders)
            if (o.orderNumber.equals(outTradeNo) && o.userId == u.userId) {
                if ("PENDING".equals(o.state))
                    o.state = "CANCELLED";
                return;
            }
        throw new ApiError(NO_ORDER, "order does not exist");
    }

    /** End of VIP time from PAID card orders (there are none here), 0 = none, -1 = permanent. */
    private long vipEnd(User u) {
        long end = 0;
        for (Order o : store.orders) {
            if (o.userId != u.userId || !"PAID".equals(o.state))
                continue;
            Card c = card(o.orderType);
            if (c == null)
                continue;
            if (c.days == 0)
                return -1;
            end = Math.max(end, o.createdAt) + c.days * 86400000L;
        }
        return end;
    }

    private Upload latest(long userId, String kind) {
        Upload last = null;
        for (Upload up : store.uploads)
            if (up.userId == userId && up.kind.equals(kind))
                last = up;
        return last;
    }

    private Object upload(Req req, String kind, String... keys) {
        Upload up = new Upload();
        up.userId = me(req).userId;
        up.kind = kind;
        up.uploadTime = System.currentTimeMillis();
        for (String k : keys)
            up.values.put(k, req.get(k));
        store.uploads.add(up);
        return null;
    }

    static int compareVersion(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q)
                return Integer.compare(p, q);
        }
        return 0;
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // --- accounts
        routes.put("user/register", req -> {
            String email = req.need("email").trim();
            String password = req.need("password");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                throw new ApiError(PARAM_ERROR, "e-mail format error");
            if (userByEmail(email) != null)
                throw new ApiError(EMAIL_EXISTS, "e-mail already registered");
            User u = newUser(1);
            u.email = email;
            u.password = password;
            log("registered " + email + " as " + u.userId);
            return session(u);
        });
        routes.put("user/login", req -> {
            User u = userByEmail(req.need("email").trim());
            if (u == null || u.password == null)
                throw new ApiError(NOT_FOUND, "e-mail not registered");
            if (!u.password.equalsIgnoreCase(req.need("password")))
                throw new ApiError(WRONG_PASSWORD, "wrong password");
            return session(u);
        });
        routes.put("user/googleLogin", req -> thirdLogin("google", 8, req.get("googleId"), req.get("nickName"), req.get("headIcon")));
        routes.put("user/qqLogin", req -> thirdLogin("qq", 4, req.get("openId"), req.get("nickName"), req.get("headIcon")));
        routes.put("user/fbLogin", req -> thirdLogin("facebook", 2, req.get("fbId"), req.get("nickName"), req.get("headIcon")));
        routes.put("user/wbLogin", req -> thirdLogin("weibo", 5, req.get("openId"), null, null));
        routes.put("user/wxLogin", req -> thirdLogin("wechat", 3, req.get("code"), null, null));
        routes.put("user/getEmailVerify", req -> {
            String email = req.need("email").trim();
            if (userByEmail(email) == null)
                throw new ApiError(NOT_FOUND, "e-mail not registered");
            Code code = new Code();
            code.code = String.format("%06d", random.nextInt(1000000));
            code.expires = System.currentTimeMillis() + 10 * 60 * 1000;
            store.resetCodes.put(email.toLowerCase(), code);
            String line = Instant.now() + " to " + email + ": your verification code is " + code.code + "\n";
            log("MAIL " + line.trim());
            Files.write(new File(dataDir, "mail.log").toPath(), line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            return null;
        });
        routes.put("user/resetPassword", req -> {
            String email = req.need("email").trim();
            User u = userByEmail(email);
            if (u == null)
                throw new ApiError(NOT_FOUND, "e-mail not registered");
            Code code = store.resetCodes.get(email.toLowerCase());
            if (code == null || code.expires < System.currentTimeMillis() || !code.code.equals(req.get("code")))
                throw new ApiError(WRONG_CODE, "verification code error");
            u.password = req.need("password");
            store.resetCodes.remove(email.toLowerCase());
            store.tokens.values().removeIf(id -> id == u.userId);
            return null;
        });
        routes.put("user/getUserInfo", req -> {
            User u = me(req);
            return info(u, req.token);
        });
        routes.put("user/updateUserInfo", req -> {
            User u = me(req);
            if (req.params.containsKey("nickName"))
                u.nickName = req.get("nickName");
            if (req.params.containsKey("sex"))
                u.sex = req.getInt("sex");
            if (req.params.containsKey("headIcon"))
                u.headIcon = req.get("headIcon");
            return info(u, req.token);
        });

        // --- versions and config
        routes.put("app/checkAppVersion", req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            String v = req.get("version");
            m.put("updateFlag", !v.isEmpty() && compareVersion(store.appVersion, v) > 0 ? 1 : 0);
            m.put("version", store.appVersion);
            return m;
        });
        routes.put("app/getOtaUpdateInfo", req -> {
            Map<String, Object> m = new LinkedHashMap<>();
            String latest = store.firmware.get(req.get("customerId"));
            m.put("updateFlag", latest != null && compareVersion(latest, req.get("softwareVer")) > 0 ? 1 : 0);
            m.put("version", latest == null ? req.get("softwareVer") : latest);
            return m;
        });
        routes.put("app/selectCutomerld", req -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map.Entry<String, String> e : store.config.entrySet()) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("configKey", e.getKey());
                m.put("configValue", e.getValue());
                list.add(m);
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("list", list);
            return bean;
        });

        // --- health data uploads
        routes.put("data/uploadActivityData", req -> upload(req, "activity", "steps", "distance", "calories"));
        routes.put("data/uploadHrData", req -> upload(req, "hr", "hrMax", "hrMin", "hrAvg", "hrJson"));
        routes.put("data/uploadRestoreData", req -> upload(req, "restore", "restoreScore"));
        routes.put("data/uploadSleepData", req -> upload(req, "sleep", "sleepTime", "sleepScore", "sleepJson"));
        routes.put("data/uploadSpoData", req -> upload(req, "spo", "spoMax", "spoMin", "spoAvg", "spoJson"));

        // --- mental state and menstrual cycle
        routes.put("psychology/addPsychologyData", req -> {
            Mental m = new Mental();
            m.stateId = store.nextStateId++;
            m.userId = me(req).userId;
            m.userEmotions = req.getInt("userEmotions");
            m.mood = req.getInt("mood");
            m.effect = req.getInt("effect");
            m.recordingTime = req.getLong("recordingTime");
            store.mental.add(m);
            return null;
        });
        routes.put("psychology/findPsychologyData", req -> {
            long userId = me(req).userId;
            LocalDate day = Instant.ofEpochMilli(req.getLong("time")).atZone(ZoneId.systemDefault()).toLocalDate();
            Mental last = null;
            for (Mental m : store.mental)
                if (m.userId == userId && Instant.ofEpochMilli(m.recordingTime).atZone(ZoneId.systemDefault()).toLocalDate().equals(day)
                        && (last == null || m.recordingTime >= last.recordingTime))
                    last = m;
            if (last == null)
                return null;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("stateId", last.stateId);
            bean.put("recordingTime", last.recordingTime);
            bean.put("userEmotions", last.userEmotions);
            bean.put("mood", last.mood);
            bean.put("effect", last.effect);
            return bean;
        });
        routes.put("menstrual/addMenstrualCycle", req -> {
            Menstrual m = new Menstrual();
            m.userId = me(req).userId;
            m.startTime = req.getLong("startTime");
            m.cycleDays = req.getInt("cycleDays");
            m.periodDays = req.getInt("periodDays");
            store.menstrual.add(m);
            return null;
        });
        routes.put("menstrual/selFirstState", req -> {
            long userId = me(req).userId;
            Menstrual last = null;
            for (Menstrual m : store.menstrual)
                if (m.userId == userId && (last == null || m.startTime >= last.startTime))
                    last = m;
            if (last == null)
                return null;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("startTime", last.startTime);
            bean.put("cycleDays", last.cycleDays);
            bean.put("periodDays", last.periodDays);
            return bean;
        });

        // --- family care
        routes.put("family/findUser", req -> {
            me(req);
            return info(userParam(req, "userId"), null);
        });
        routes.put("family/applyAssociatedUser", req -> {
            User u = me(req);
            User other = userParam(req, "userId");
            if (other.userId == u.userId)
                throw new ApiError(PARAM_ERROR, "can not add yourself");
            if (associated(u.userId, other.userId))
                return null;
            for (Relation r : store.relations)
                if (r.fromUserId == u.userId && r.toUserId == other.userId && r.status == 0)
                    return null;
            Relation r = new Relation();
            r.fromUserId = u.userId;
            r.toUserId = other.userId;
            store.relations.add(r);
            return null;
        });
        routes.put("family/findUserApplication", req -> {
            User u = me(req);
            List<Object> list = new ArrayList<>();
            for (Relation r : store.relations)
                if (r.toUserId == u.userId && r.status == 0)
                    list.add(info(user(r.fromUserId), null));
            return list;
        });
        routes.put("family/applicationReviewUsers", req -> {
            User u = me(req);
            String status = req.need("status");
            if (!"1".equals(status) && !"2".equals(status))
                throw new ApiError(PARAM_ERROR, "status must be 1 or 2");
            long from = userParam(req, "userId").userId;
            for (Relation r : store.relations)
                if (r.fromUserId == from && r.toUserId == u.userId && r.status == 0) {
                    r.status = Integer.parseInt(status);
                    r.seen = true;
                    return null;
                }
            throw new ApiError(NOT_FOUND, "no such application");
        });
        routes.put("family/findAssociatedList", req -> {
            User u = me(req);
            List<Object> list = new ArrayList<>();
            for (Relation r : store.relations)
                if (r.status == 1 && (r.fromUserId == u.userId || r.toUserId == u.userId))
                    list.add(info(user(r.fromUserId == u.userId ? r.toUserId : r.fromUserId), null));
            return list;
        });
        routes.put("family/findCorrelationUserData", req -> {
            User u = me(req);
            User other = userParam(req, "userId");
            if (other.userId != u.userId && !associated(u.userId, other.userId))
                throw new ApiError(NOT_ASSOCIATED, "health data sharing was cancelled");
            Map<String, String> bean = new LinkedHashMap<>();
            for (String kind : new String[]{"activity", "hr", "sleep", "spo", "restore"}) {
                Upload up = latest(other.userId, kind);
                if (up != null)
                    bean.putAll(up.values);
            }
            return bean;
        });
        routes.put("family/findCorrelationStatus", req -> {
            User u = me(req);
            for (Relation r : store.relations)
                if (r.toUserId == u.userId && r.status == 0 && !r.seen)
                    return "1";
            return "0";
        });
        routes.put("family/updCorrelationStatus", req -> {
            User u = me(req);
            for (Relation r : store.relations)
                if (r.toUserId == u.userId)
                    r.seen = true;
            return null;
        });

        // --- sleep music
        routes.put("music/getMusicTagTypeList", req -> store.tags);
        routes.put("music/getMusicList", req -> {
            long userId = req.token != null && store.tokens.containsKey(req.token) ? store.tokens.get(req.token) : 0;
            int tag = req.getInt("tagTypeId");
            List<Object> list = new ArrayList<>();
            for (Track t : store.tracks)
                if (t.tagTypeId == tag)
                    list.add(musicBean(req, t, userId));
            return list;
        });
        routes.put("music/getWhetherCollectionMusic", req -> favourites(me(req).userId).contains(track(req.getInt("musicId")).musicId) ? 1 : 0);
        routes.put("music/musicCollection", req -> {
            List<Integer> fav = favourites(me(req).userId);
            int id = track(req.getInt("musicId")).musicId;
            if (!fav.contains(id))
                fav.add(id);
            return null;
        });
        routes.put("music/cancelMusicCollection", req -> {
            favourites(me(req).userId).remove((Integer) track(req.getInt("musicId")).musicId);
            return null;
        });

        // --- feedback
        routes.put("feedback/sendProblemFeedBack", req -> {
            Feedback f = new Feedback();
            f.userId = me(req).userId;
            f.content = req.need("content");
            f.contact = req.get("contact");
            f.labels = req.get("labels");
            f.time = System.currentTimeMillis();
            File dir = new File(dataDir, "feedback");
            dir.mkdirs();
            int n = 0;
            for (Map.Entry<String, byte[]> e : req.files.entrySet()) {
                String name = store.feedbacks.size() + 1 + "_" + (n++) + "_" + new File(e.getKey()).getName();
                Files.write(new File(dir, name).toPath(), e.getValue());
                f.pictures.add(name);
            }
            store.feedbacks.add(f);
            return null;
        });

        // --- orders and VIP (nothing here marks an order PAID)
        routes.put("order/getOrderInfo", req -> {
            Order o = newOrder(me(req), "wx", req.need("goodsType"), req.get("goodsId"), req.get("description"), req.need("totalAmount"), req.get("object"));
            return orderInfo(o, "");
        });
        routes.put("order/getZfbOrderInfo", req -> {
            Order o = newOrder(me(req), "zfb", req.need("goodsType"), req.get("goodsId"), req.get("subject"), req.need("totalAmount"), req.get("extra"));
            // unsigned: the Alipay SDK rejects it, so the payment ends there, unpaid
            String orderInfo = "out_trade_no=" + o.orderNumber + "&total_amount=" + o.price + "&subject=" + o.orderName;
            return orderInfo(o, orderInfo);
        });
        routes.put("order/cancelWxOrder", req -> {
            cancel(me(req), req.need("outTradeNo"));
            return null;
        });
        routes.put("order/cancelZfbOrder", req -> {
            cancel(me(req), req.need("outTradeNo"));
            return null;
        });
        routes.put("order/googleCreateOrder", req -> {
            // no purchase token is sent, so the purchase can't be verified: the order stays PENDING
            Order o = newOrder(me(req), "google", req.need("orderType"), req.get("gid"), req.get("orderName"), req.get("price"), req.get("imgUrl"));
            o.googleOrderId = req.get("googleOrderId");
            o.currency = req.get("currency");
            return null;
        });
        routes.put("order/getOrderPageList", req -> {
            User u = me(req);
            int pageNum = Math.max(1, req.params.containsKey("pageNum") ? req.getInt("pageNum") : 1);
            int pageSize = Math.max(1, req.params.containsKey("pageSize") ? req.getInt("pageSize") : 20);
            List<Order> mine = new ArrayList<>();
            for (Order o : store.orders)
                if (o.userId == u.userId)
                    mine.add(0, o);
            List<Object> page = new ArrayList<>();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
                Order o = mine.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderType", o.orderType);
                m.put("orderName", o.orderName);
                m.put("orderNumber", o.orderNumber);
                m.put("gamePriceSymbol", o.gamePriceSymbol);
                m.put("price", o.price);
                m.put("createdAt", o.createdAt);
                m.put("state", o.state);
                m.put("imgUrl", o.imgUrl);
                page.add(m);
            }
            return page;
        });
        routes.put("game/motionSensingGamePage", req -> {
            User u = me(req);
            long end = vipEnd(u);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vip", end == -1 || end > System.currentTimeMillis());
            m.put("permanent", end == -1);
            if (end > 0) {
                Map<String, Object> members = new LinkedHashMap<>();
                members.put("membershipEndDate", end);
                m.put("userSensoryGameMembers", members);
            }
            List<Object> cards = new ArrayList<>();
            for (Card c : store.cards) {
                Map<String, Object> cm = new LinkedHashMap<>();
                cm.put("id", c.id);
                cm.put("memberType", c.memberType);
                cm.put("gamePriceAll", "$" + money(c.price));
                cm.put("preferentialAll", "");
                cm.put("preferentialNumber", 0.0);
                cm.put("gamePriceNumber", c.price);
                cards.add(cm);
            }
            m.put("gameMemberLists", cards);
            return m;
        });
        routes.put("game/sensoryGameCharge", req -> {
            User u = me(req);
            String gid = req.need("gid");
            long end = vipEnd(u);
            boolean bought = false;
            for (Order o : store.orders)
                if (o.userId == u.userId && "4".equals(o.orderType) && gid.equals(o.gid) && "PAID".equals(o.state))
                    bought = true;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vip", end == -1 || end > System.currentTimeMillis());
            m.put("state", bought ? "0" : "1");
            m.put("gamePrice", money(store.gamePrice));
            m.put("symbol", "$");
            return m;
        });
    }
}
