// Stand-in for the app's backend server (URLManager's ConfigApi / ApiChange / QuanziApiChange hosts): a loopback HTTP server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * The app's own server, as far as the app's jobs use it. Answers URLManager's paths (its public parameters in the
 * query) in the envelopes the app parses: the config and key replies, EncryptionMain {code, msg, data} with data
 * encrypted as DESUtil.decryptText reads it, plain StatusMain for writes.
 * <p>
 * What the app posts (device registration, period records and daily logs, accounts, profile, topics, comments,
 * likes, collections, follows, special articles, album posts, diary, growth records, cart, coupon claims, orders, private messages, messages to stores, feedback,
 * uploaded pictures) is kept in memory and returned on the matching reads; the message notices (comments and likes on
 * one's posts, new fans, letters) are made from it. Any other write is kept under its path (numeric parts dropped) and
 * acknowledged.
 * <p>
 * Content only the real server has is read from the data folder, one JSON file per read path: the request path's
 * segments joined with '_' plus ".json", the longest such prefix that exists wins (GET /pregnant/info/12 reads
 * pregnant_info_12.json, else pregnant_info.json, else pregnant.json); the query is not used. A file that is an
 * object with a string "code" is a whole reply (the "E00000000" beans) and goes out DES-encrypted as a whole; one
 * with a numeric "code" goes out as it is; anything else is the data of an EncryptionMain reply. A read with no
 * file gets 404. wallpaper_config.json, if present, is the config's data; the server sets its UrlConfig to itself,
 * and its ContentConfig's babyHeightWeightApi, when given, too. A GET of a path ending in ".json" (that host's
 * standard curves) reads the file of the path without it and sends it as it is.
 * <p>
 * Payments never complete (orders stay unpaid, pay requests are refused); VIP stays off.
 */
public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final String[] MENS_DATES = {"LastYueJingKEY", "LastYueJingEndKEY", "NextYueJingKEY", "PaiLuanRiKEY"};
    private static final String[] MENS_NUMS = {"YueJingComeDaysKEY", "IsYuCeKEY", "IsUnCompleteKey"};
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final File dataDir;
    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final SecureRandom random = new SecureRandom();
    private long lastId = 1000;
    /** What the app posted, by resource ("user", "topic", "mens:USERID" ...), newest first. */
    private final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    private final Map<String, byte[]> keysById = new HashMap<>();
    private final Map<String, byte[]> keysByMid = new HashMap<>();
    /** Devices whose current key the app has confirmed through querykey, so it can read what is encrypted with it. */
    private final Set<String> confirmed = new HashSet<>();
    private byte[] lastKey;
    /** Verification codes by phone: there is no SMS, the code is shown in the reply's msg. */
    private final Map<String, String> codes = new HashMap<>();
    /** The account last signed in on each device (mid), which bind/phone changes when the app has no usid. */
    private final Map<String, String> signedIn = new HashMap<>();
    /** Uploaded files by name, served under /files/. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** Ids of the notices (comments, likes, follows, letters) their receiver has read. */
    private final Set<String> read = new HashSet<>();

    private BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::accept);
    }

    /** Starts on 127.0.0.1 (port 0 = a free port), content from dataDir. */
    public static BackendServer start(int port, File dataDir) throws IOException {
        return new BackendServer(port, dataDir);
    }

    public int port() {
        return socket.getLocalPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    /** java -cp CLASSES:GSON backend.BackendServer PORT DATA_DIR */
    public static void main(String[] args) throws Exception {
        BackendServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("backend stand-in at " + server.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP (plain sockets: the app sends '{', '[' and
    // '|' unescaped in queries, which com.sun.net.httpserver refuses)

    /** Connections being answered, and when the last answer went out: a test waits for the app's requests with them. */
    private final java.util.concurrent.atomic.AtomicInteger open = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastReply;

    /** True when no request is being answered and none was answered in the last ms milliseconds. */
    public boolean quietFor(long ms) {
        return open.get() == 0 && System.currentTimeMillis() - lastReply >= ms;
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                open.incrementAndGet();
                pool.execute(() -> {
                    try {
                        serve(client);
                    } finally {
                        lastReply = System.currentTimeMillis();
                        open.decrementAndGet();
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
                int i = h.indexOf(':');
                headers.put(h.substring(0, i).trim().toLowerCase(Locale.ROOT), h.substring(i + 1).trim());
            }
            byte[] body;
            if (headers.containsKey("content-length")) {
                body = in.readNBytes(Integer.parseInt(headers.get("content-length")));
            } else if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                    all.write(in.readNBytes(n));
                }
                readLine(in);
                body = all.toByteArray();
            } else {
                body = new byte[0];
            }
            Reply out;
            try {
                Req r = new Req(line[0], line[1], headers, new String(body, StandardCharsets.UTF_8).trim());
                r.raw = body;
                synchronized (this) {
                    out = route(r);
                }
            } catch (Exception e) {
                out = new Reply(500, "text/plain", String.valueOf(e));
            }
            byte[] b = out.bytes != null ? out.bytes : out.body.getBytes(StandardCharsets.UTF_8);
            OutputStream os = c.getOutputStream();
            os.write(("HTTP/1.1 " + out.status + " " + (out.status == 200 ? "OK" : "Error") + "\r\nContent-Type: " + out.type
                    + "; charset=utf-8\r\nContent-Length: " + b.length + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            os.write(b);
            os.flush();
        } catch (Exception ignored) {
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                break;
            }
            if (c != '\r') {
                b.write(c);
            }
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private static final class Reply {
        final int status;
        final String type;
        final String body;
        final byte[] bytes;

        Reply(int status, String type, String body) {
            this(status, type, body, null);
        }

        Reply(int status, String type, String body, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.bytes = bytes;
        }
    }

    private static final class Req {
        final String method;
        final String path;
        final String[] seg;
        final String mid;
        final Map<String, String> q = new HashMap<>();
        /** Fields of a JSON object or form body. */
        final Map<String, Object> f = new HashMap<>();
        /** Items of a JSON array body. */
        final List<Object> list = new ArrayList<>();
        /** The body as sent (uploads). */
        byte[] raw = new byte[0];

        @SuppressWarnings("unchecked")
        Req(String method, String target, Map<String, String> headers, String body) {
            this.method = method;
            int qm = target.indexOf('?');
            String p = URLDecoder.decode((qm < 0 ? target : target.substring(0, qm)).replace("+", "%2B"), StandardCharsets.UTF_8)
                    .replaceAll("/+", "/");
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            seg = path.substring(1).split("/");
            form(qm < 0 ? "" : target.substring(qm + 1), q);
            if (String.valueOf(headers.get("content-type")).contains("form-urlencoded")) {
                Map<String, String> fields = new HashMap<>();
                form(body, fields);
                f.putAll(fields);
            } else if (body.startsWith("{")) {
                f.putAll((Map<String, Object>) GSON.fromJson(body, Object.class));
            } else if (body.startsWith("[")) {
                list.addAll((List<Object>) GSON.fromJson(body, Object.class));
            }
            mid = q.containsKey("mid") ? q.get("mid") : decode(headers.getOrDefault("mid", ""));
        }

        String seg(int i) {
            return i < seg.length ? seg[i] : "";
        }

        /** A body field, else a query parameter, else "". */
        String get(String key) {
            return f.containsKey(key) ? str(f.get(key)) : q.getOrDefault(key, "");
        }

        private static void form(String raw, Map<String, String> out) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                if (!part.isEmpty()) {
                    out.putIfAbsent(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
                }
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }
    }

    // ---------------------------------------------------------------- routes

    private Reply route(Req r) throws Exception {
        String p = r.path;
        switch (p) {
            case "/api/v1/device/keys/getdeskey":
                return newKey(r);
            case "/api/v1/device/keys/querykey":
                return queryKey(r);
            case "/wallpaper/config":
                return config(r);
            case "/user/add/default": {
                Map<String, Object> u = find("user", "device", r.get("mid"));
                return status(0, "", (u != null ? u : add("user", map("device", r.get("mid")))).get("id"));
            }
            case "/user/register":
                return register(r);
            case "/user/login": {
                Map<String, Object> u = find("user", "phone", r.get("phone"));
                if (u == null || r.get("password").isEmpty() || !r.get("password").equals(u.get("password"))) {
                    return status(1, "手机号或密码错误", null);
                }
                signedIn.put(r.get("mid"), str(u.get("id"))); // the device id comes in the body
                return status(0, "登录成功", u.get("id"));
            }
            case "/user/forgotpwd":
                return password(r, find("user", "phone", r.get("phone")), true);
            case "/user/ulogin":
            case "/user/onekey/login":
                return status(1, "该登录方式暂不可用", null);
            case "/topic/sn":
            case "/album/photo/sn":
                return json(map("code", 0, "data", str(++lastId)));
            case "/topic/send": {
                Map<String, Object> t = map("id", r.f.containsKey("id") ? r.f.get("id") : ++lastId, "cid", r.f.get("cid"),
                        "userid", r.f.get("userid"), "time", now(), "name", "", "media", r.f.get("media"));
                list("topic").removeIf(o -> str(o.get("id")).equals(str(t.get("id"))));
                add("topic", t);
                return status(0, "发布成功", t.get("id"));
            }
            case "/comment/send":
                return status(0, "评论成功", add("comment", map("tid", r.get("tid"), "userid", r.get("userid"),
                        "content", r.get("content"), "pic", r.get("pic"), "time", now(), "reply", new ArrayList<>())).get("id"));
            case "/comment/sendreply": {
                Map<String, Object> c = find("comment", "id", r.get("cid"));
                if (c == null) {
                    return status(1, "评论不存在", null);
                }
                replies(c).add(map("id", ++lastId, "tid", c.get("tid"), "userid", r.get("userid"), "nickname", nickname(r.get("userid")),
                        "content", r.get("content"), "tuid", num(r.get("tuid")), "tnickname", nickname(r.get("tuid")), "time", now()));
                return status(0, "回复成功", null);
            }
            case "/save/JingQiFuZhuRiZhi":
                for (Object o : (List<?>) GSON.fromJson(r.q.getOrDefault("json_param", "[]"), Object.class)) {
                    Map<String, Object> day = obj(o);
                    List<Map<String, Object>> logs = list("daylog:" + str(day.get("userid")));
                    logs.removeIf(d -> str(d.get("riqi")).equals(str(day.get("riqi"))));
                    logs.add(0, day);
                }
                return status(0, "保存成功", null);
            case "/get/JingQiFuZhuRiZhi": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> d : list("daylog:" + r.get("userid"))) {
                    Map<String, Object> v = new LinkedHashMap<>(d);
                    v.put("friqi", v.remove("riqi"));
                    v.put("isB9", v.remove("isb9"));
                    out.add(v);
                }
                return enc(r, out);
            }
            case "/mall/docart": {
                Map<String, Object> same = null;
                for (Map<String, Object> c : where("cart", "userid", r.get("userid"))) {
                    if (str(c.get("productid")).equals(r.get("productid")) && str(c.get("ppid")).equals(r.get("ppid"))) {
                        same = c;
                    }
                }
                if (same != null) {
                    same.put("count", num(same.get("count")) + num(r.f.get("count")));
                } else {
                    add("cart", new LinkedHashMap<>(r.f));
                }
                return status(0, "添加成功", null);
            }
            case "/mall/submit/order":
            case "/knowledge/recharge/ordersubmit":
            case "/member/submit/order": {
                Map<String, Object> order = new LinkedHashMap<>(r.q);
                order.putAll(r.f);
                order.put("state", 0);
                order.put("time", now());
                return status(0, "订单已创建，待支付", add("order", order).get("id"));
            }
            case "/mall/alipay":
            case "/knowledge/alipay":
            case "/member/wxpay":
            case "/member/alipay":
            case "/mall/product/new/WxAppCallbackApi":
            case "/knowledge/recharge/WxAppCallbackApi":
                return status(1, "支付未开通，订单未支付", null);
            case "/news/feedback":
                if (r.method.equals("GET")) {
                    String uid = r.get("UserId").replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
                    return new Reply(200, "text/html", "<html><body><form method=\"post\" action=\"/news/feedback\">"
                            + "<input type=\"hidden\" name=\"userid\" value=\"" + uid + "\"><textarea name=\"content\"></textarea>"
                            + "<button>提交</button></form></body></html>");
                }
                return status(0, "提交成功", add("feedback", map("userid", r.get("userid"), "content", r.get("content"),
                        "time", now(), "reply", new ArrayList<>())).get("id"));
            case "/news/ajaxfeedback": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> fb : where("feedback", "userid", r.get("userid"))) {
                    Map<String, Object> v = new LinkedHashMap<>(fb);
                    v.put("fid", v.get("id"));
                    out.add(v);
                }
                return json(map("code", 0, "msg", "", "data", out));
            }
            default:
                break;
        }
        String uid = r.seg(2);
        switch (r.seg(0) + "/" + r.seg(1)) {
            case "user/send": { // send/phone/code, send/code
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                codes.put(r.get("phone"), code);
                return status(0, "验证码已发送：" + code, null);
            }
            case "user/set": // set/pwd/{uid}
                return password(r, find("user", "id", r.seg(3)), false);
            case "user/info": {
                Map<String, Object> u = find("user", "id", uid);
                return u == null ? json(map("code", 1, "msg", "用户不存在")) : enc(r, userView(u));
            }
            case "user/update": // update/comminfo/{uid}/{row}/{lock}?value=
                return profile(r, find("user", "id", r.seg(3)), r.seg(4));
            case "comm/save":
                if (p.endsWith("/menseslog")) { // the app uploads all of a user's records each time
                    List<Map<String, Object>> records = new ArrayList<>();
                    for (Object o : r.list) {
                        records.add(obj(o));
                    }
                    if (!records.isEmpty()) {
                        store.put("mens:" + str(records.get(0).get("UserId")), records);
                    }
                    return status(0, "同步成功", null);
                }
                break;
            case "comm/menseslog": { // menseslog/{uid}/{mid}
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> m : list("mens:" + uid)) {
                    Map<String, Object> d = map("ID", out.size() + 1);
                    for (String k : MENS_DATES) {
                        d.put("F" + k, m.get(k));
                    }
                    for (String k : MENS_NUMS) {
                        d.put(k, m.get(k));
                    }
                    out.add(d);
                }
                return enc(r, out);
            }
            case "topic/info": {
                Map<String, Object> t = topic(uid);
                return t == null ? file(r) : enc(r, topicDetail(t));
            }
            case "topic/do": { // do/{type}/{tid}/{state}: type 2 like (1 on, 0 off), type 3 collect (0 on, 1 off)
                String kind = uid.equals("2") ? "like" : uid.equals("3") ? "collect" : "";
                if (!kind.isEmpty()) {
                    String tid = r.seg(3);
                    list(kind).removeIf(o -> str(o.get("tid")).equals(tid) && str(o.get("userid")).equals(r.get("userid")));
                    if (r.seg(4).equals(kind.equals("like") ? "1" : "0")) {
                        add(kind, map("tid", tid, "userid", r.get("userid"), "time", now()));
                    }
                }
                return status(0, "操作成功", null);
            }
            case "topic/gooduser": { // gooduser/{tid} or gooduser/{uid}/{tid}/{page}/{size}
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> like : where("like", "tid", r.seg.length > 3 ? r.seg(3) : uid)) {
                    Map<String, Object> u = find("user", "id", str(like.get("userid")));
                    out.add(map("userid", like.get("userid"), "nickname", u == null ? "" : str(u.get("nickname")),
                            "logo", u == null ? "" : str(u.get("logo")), "isfollow", following(uid, str(like.get("userid"))) ? 1 : 0));
                }
                return enc(r, page(merged(r, out), r.seg(4), r.seg(5)));
            }
            case "topic/mycollect":
            case "topic/mylist": { // {uid}/{page}/{size}
                List<Object> out = new ArrayList<>();
                if (r.seg(1).equals("mylist")) {
                    for (Map<String, Object> t : where("topic", "userid", uid)) {
                        out.add(topicItem(t, uid));
                    }
                } else {
                    for (Map<String, Object> c : where("collect", "userid", uid)) {
                        Map<String, Object> t = topic(str(c.get("tid")));
                        if (t != null) {
                            out.add(topicItem(t, uid));
                        }
                    }
                }
                return enc(r, page(merged(r, out), r.seg(3), r.seg(4)));
            }
            case "comment/list": // list/{tid}/{page}/{size}, list/my/{uid}/{page}/{size}
                if (uid.equals("my")) {
                    return enc(r, page(merged(r, new ArrayList<>(where("comment", "userid", r.seg(3)))), r.seg(4), r.seg(5)));
                }
                if (uid.matches("\\d+")) {
                    List<Object> out = new ArrayList<>();
                    for (Map<String, Object> c : where("comment", "tid", uid)) {
                        out.add(commentView(c));
                    }
                    return enc(r, page(merged(r, out), r.seg(3), r.seg(4)));
                }
                break;
            case "comment/detail": { // detail/{uid}/{tid}/{cid}/{page}/{size}: a comment with its replies
                Map<String, Object> c = find("comment", "id", r.seg(4));
                return c == null ? json(map("code", 1, "msg", "评论不存在")) : enc(r, commentView(c));
            }
            case "comment/delete": { // delete/{tid}/{id}: the comment or reply is gone from the topic (or 专栏 article) and its writer's page, when the device's user wrote it or owns the topic
                String me = asker(r);
                for (String kind : new String[] {"comment", "scomment"}) {
                    String key = kind.equals("comment") ? "tid" : "sid";
                    Map<String, Object> t = kind.equals("comment") ? topic(uid) : find("special", "id", uid);
                    for (Map<String, Object> c : where(kind, key, uid)) {
                        List<Object> rows = new ArrayList<>(replies(c));
                        rows.add(c);
                        if (rows.stream().anyMatch(o -> str(obj(o).get("id")).equals(r.seg(3)) && !me.equals(str(obj(o).get("userid"))))
                                && (t == null || !me.equals(str(t.get("userid"))))) {
                            return status(1, "无权删除该评论", null);
                        }
                        replies(c).removeIf(o -> str(obj(o).get("id")).equals(r.seg(3)));
                    }
                    list(kind).removeIf(c -> str(c.get(key)).equals(uid) && str(c.get("id")).equals(r.seg(3)));
                }
                return status(0, "删除成功", null);
            }
            case "album/diary":
                if (uid.equals("info")) { // diary/info/{uid}/{baby}/{id}, id 0 = today's
                    Map<String, Object> d = diary(r.seg(3), r.seg(4), r.seg(5));
                    return enc(r, diaryView(d != null ? d : map("UserId", r.seg(3), "BabyId", r.seg(4), "FTime", now()), r.seg(3)));
                }
                if (uid.equals("list")) { // diary/list/{uid}/{baby}/{page}/{size}
                    List<Object> out = new ArrayList<>();
                    for (Map<String, Object> d : where("diary", "UserId", r.seg(3))) {
                        out.add(diaryView(d, r.seg(3)));
                    }
                    return enc(r, page(merged(r, out), r.seg(5), r.seg(6)));
                }
                break;
            case "album/growthlog": { // list/{uid}/{baby}/{status}?kind= (the charts, oldest first), info/{uid}/{baby}/{page}/{size} (the history); an empty part drops out
                List<Map<String, Object>> mine = where("w:/album/add/growthlog", "userid", r.seg(3));
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> g : mine) {
                    Map<String, Object> v = new LinkedHashMap<>(g);
                    Map<String, Object> baby = find("w:/album/savebaby", "id", str(g.get("babyid")));
                    String from = baby != null ? str(baby.get("birthday")) : mine.stream().map(m -> str(m.get("time"))).min(String::compareTo).get();
                    v.put("days", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(from), java.time.LocalDate.parse(str(g.get("time")))));
                    v.put("strTime", g.get("time"));
                    v.put("str_time", g.get("time"));
                    if (!g.containsKey("mweight") && str(g.get("babyid")).matches("0?")) { // no baby: the weight the app sent is the mother's
                        v.put("mweight", g.get("weight"));
                    }
                    out.add(v);
                }
                List<Object> all = merged(r, out);
                if (uid.equals("list")) {
                    all.sort(java.util.Comparator.comparing(o -> str(obj(o).get("str_time"))));
                    return enc(r, all);
                }
                all.sort((a, b) -> str(obj(b).get("strTime")).compareTo(str(obj(a).get("strTime")))); // the history: newest first
                return enc(r, page(all, r.seg(r.seg.length - 2), r.seg(r.seg.length - 1)));
            }
            case "album/babygrowthlog": // babygrowthlog/delete/{uid}/{baby}?id=: the user's kept growth record is gone
                if (uid.equals("delete")) {
                    list("w:/album/add/growthlog").removeIf(g -> str(g.get("userid")).equals(r.seg(3)) && str(g.get("id")).equals(r.get("id")));
                    return status(0, "删除成功", null);
                }
                break;
            case "album/SaveMumDiary": // SaveMumDiary/{uid}/{baby}?content=
                return status(0, "保存成功", add("diary", map("UserId", uid, "BabyId", r.seg(3), "Content", r.get("content"),
                        "FTime", now())).get("id"));
            case "album/SetMumDiary": { // SetMumDiary/{uid}/{id}?content=, id 0 = today's
                Map<String, Object> d = diary(uid, null, r.seg(3));
                if (d == null) {
                    d = add("diary", map("UserId", uid, "BabyId", "0", "FTime", now()));
                }
                d.put("Content", r.get("content"));
                return status(0, "保存成功", d.get("id"));
            }
            case "album/photo":
                if (uid.equals("send")) { // send {id, userid, bid, title, content, type (1 milepost), open_type (1 only self), record_time, listPic}
                    Map<String, Object> ph = new LinkedHashMap<>(r.f);
                    ph.put("time", now());
                    list("photo").removeIf(o -> str(o.get("id")).equals(str(ph.get("id"))));
                    return status(0, "发布成功", add("photo", ph).get("id"));
                }
                if (uid.equals("listA")) { // listA/{uid}/{baby}/{page}/{size}?type= (1 mileposts, -1 all)
                    List<Object> out = new ArrayList<>();
                    for (Map<String, Object> ph : where("photo", "bid", r.seg(4))) {
                        if ((!r.get("type").equals("1") || str(ph.get("type")).equals("1"))
                                && (!str(ph.get("open_type")).equals("1") || str(ph.get("userid")).equals(r.seg(3)))) {
                            out.add(photoView(ph, r.seg(3)));
                        }
                    }
                    return enc(r, page(merged(r, out), r.seg(5), r.seg(6)));
                }
                if (uid.equals("info")) { // info/{uid}/{baby}/{id}
                    Map<String, Object> ph = find("photo", "id", r.seg(5));
                    return ph == null ? file(r) : enc(r, photoView(ph, r.seg(3)));
                }
                if (uid.equals("up")) { // up/{uid}/{id}/{baby}/{state}: 1 like, 0 unlike
                    list("photolike").removeIf(o -> str(o.get("pid")).equals(r.seg(4)) && str(o.get("userid")).equals(r.seg(3)));
                    if (r.seg(6).equals("1")) {
                        add("photolike", map("pid", r.seg(4), "userid", r.seg(3)));
                    }
                    return status(0, "操作成功", null);
                }
                break;
            case "album/comment":
                if (uid.equals("send")) { // send {pid, bid, userid, photo_userid, cid (0 = on the post, else the comment replied to), content, pic}
                    Map<String, Object> c = find("photocomment", "id", r.get("cid"));
                    if (c != null) {
                        replies(c).add(map("id", ++lastId, "userid", r.get("userid"), "content", r.get("content")));
                        return status(0, "回复成功", null);
                    }
                    return status(0, "评论成功", add("photocomment", map("pid", r.get("pid"), "userid", r.get("userid"),
                            "content", r.get("content"), "pic", r.get("pic"), "time", now(), "reply", new ArrayList<>())).get("id"));
                }
                if (uid.equals("list")) { // list/{baby}/{photo}/{page}/{size}
                    return enc(r, page(merged(r, photoComments(r.seg(4))), r.seg(5), r.seg(6)));
                }
                if (uid.equals("up")) { // up/{uid}/{baby}/{id}?ok=1: a comment or reply liked, once a user
                    list("commentlike").removeIf(o -> str(o.get("cid")).equals(r.seg(5)) && str(o.get("userid")).equals(r.seg(3)));
                    add("commentlike", map("cid", r.seg(5), "userid", r.seg(3)));
                    return status(0, "操作成功", null);
                }
                break;
            case "mall/cart": {
                List<Map<String, Object>> cart = where("cart", "userid", r.seg(3));
                if (uid.equals("count")) {
                    long n = 0;
                    for (Map<String, Object> c : cart) {
                        n += num(c.get("count"));
                    }
                    return json(map("code", 0, "msg", "", "data", n));
                }
                if (uid.equals("list")) { // rows as posted, with the product fields the app reads as text
                    List<Object> rows = new ArrayList<>();
                    for (Map<String, Object> c : cart) {
                        Map<String, Object> row = map("pic", "", "ppid", "", "ppvalue", "", "cateid", 0);
                        row.putAll(c);
                        rows.add(row);
                    }
                    return enc(r, rows.isEmpty() ? rows
                            : List.of(map("merchantid", 0, "merchantname", "", "logisticsname", "", "product", rows)));
                }
                if (uid.equals("delete")) {
                    List<String> ids = Arrays.asList(r.q.getOrDefault("ids", "").split(","));
                    list("cart").removeIf(c -> str(c.get("userid")).equals(r.seg(3)) && ids.contains(str(c.get("id"))));
                    return status(0, "删除成功", null);
                }
                break;
            }
            case "mall/product":
                if (uid.equals("coupon")) { // coupon/{uid}/{productid}
                    return coupons(r, r.seg(3));
                }
                if (uid.equals("neworderlist")) {
                    return enc(r, page(merged(r, new ArrayList<>(where("order", "userid", r.seg(3)))), r.seg(5), "20"));
                }
                if (uid.equals("querywxpayresult")) {
                    return status(1, "未支付", null);
                }
                break;
            case "mall/alipay": // alipay/query
            case "member/wxquery":
            case "member/aliquery":
                return status(1, "未支付", null);
            case "knowledge/pay": // pay/course, pay/specailcourse: coins come only from recharges, which never complete
                return status(1, "宝妈币余额不足", null);
            case "knowledge/course":
                if (uid.equals("user")) { // course/user/{uid}/{page}/{size}: bought courses, those of the data folder; none is ever paid here
                    return enc(r, page(merged(r, new ArrayList<>()), r.seg(4), r.seg(5)));
                }
                break;
            case "user/bind": // bind/phone?usid=&type=&phone=&code=&pwd=&cnfpwd=; bind/wechat is kept as a write
                if (uid.equals("phone")) {
                    return bindPhone(r);
                }
                break;
            case "usercenter/simple": { // simple/{uid}: bean.userInfoSimple.SimpleData; the app tells new from old users by icreatetime
                Map<String, Object> u = find("user", "id", uid);
                return u == null ? json(map("code", 1, "msg", "用户不存在"))
                        : enc(r, map("icreatetime", num(u.get("icreatetime")), "babyid", 0, "pic", str(u.get("logo")), "str_childbirth", ""));
            }
            case "user/upload": { // upload/{uid}: the avatar, kept as upload() keeps files (named by the id it takes)
                Map<String, Object> u = find("user", "id", uid);
                if (u == null) {
                    return status(1, "用户不存在", null);
                }
                upload(r);
                u.put("logo", url() + "/files/" + lastId + ".png");
                return status(0, "头像已更新", u.get("logo"));
            }
            case "user/tainfo": { // tainfo/{viewer}/{uid}
                Map<String, Object> u = find("user", "id", r.seg(3));
                if (u == null) {
                    return json(map("code", 1, "msg", "用户不存在"));
                }
                Map<String, Object> v = userView(u);
                v.put("isfollowed", following(uid, r.seg(3)) ? 1 : 0);
                return enc(r, v);
            }
            case "user/follow": // POST follow/{uid}/{tuid}; GET follow/{uid}: whom uid follows
                if (r.method.equals("GET")) {
                    return enc(r, people(uid, true, false));
                }
                if (!following(uid, r.seg(3))) {
                    add("follow", map("userid", uid, "tuid", r.seg(3), "time", now()));
                }
                return status(0, "关注成功", null);
            case "user/unfollow": // unfollow/{uid}/{tuid}
                list("follow").removeIf(f -> str(f.get("userid")).equals(uid) && str(f.get("tuid")).equals(r.seg(3)));
                return status(0, "已取消关注", null);
            case "user/fans": // fans/{uid}/{page}/{size}
                return enc(r, people(uid, false, true));
            case "user/friend": // friend/{uid}: who follow each other
                return enc(r, people(uid, true, true));
            case "message/tip": { // tip/{uid}: the kinds of notices with their unread counts
                List<Object> out = new ArrayList<>();
                for (int type : NOTICES) {
                    long unread = notices(uid, type).stream().filter(n -> num(n.get("state")) == 0).count();
                    out.add(map("id", type, "name", NOTICE_NAMES[out.size()], "count", unread));
                }
                return enc(r, out);
            }
            case "message/list": // list/{uid}/{type}/{page}/{size}
                return enc(r, page(new ArrayList<>(notices(uid, (int) num(r.seg(3)))), r.seg(4), r.seg(5)));
            case "message/state": // state/{id}
                read.add(uid);
                return status(0, "", null);
            case "message/setstate": // setstate/{uid}/{type}: all read
                for (Map<String, Object> n : notices(uid, (int) num(r.seg(3)))) {
                    read.add(str(n.get("id")));
                }
                return status(0, "", null);
            case "mall/add":
                if (uid.equals("special")) { // a SpecialCreate
                    Map<String, Object> sp = new LinkedHashMap<>(r.f);
                    sp.put("time", now());
                    return status(0, "发布成功", add("special", sp).get("id"));
                }
                if (uid.equals("merchantmsg")) { // merchantmsg/{merchantid}/{uid}/{text}?contents={product id}: the user's message to a store
                    add("merchantmsg", map("fmerchantid", num(r.seg(3)), "tuserid", num(r.seg(4)), "contents", r.seg(5),
                            "itemid", num(r.get("contents")), "isuserid", 1, "createtime", now(), "time", now()));
                    return status(0, "发送成功", null);
                }
                break;
            case "mall/merchantmsg": // merchantmsg/detail/{merchantid}/{uid}/{page}/{size}: that user's conversation with the store, newest first
                if (uid.equals("detail")) {
                    List<Object> out = new ArrayList<>();
                    for (Map<String, Object> m : where("merchantmsg", "fmerchantid", r.seg(3))) {
                        if (str(m.get("tuserid")).equals(r.seg(4))) {
                            Map<String, Object> u = find("user", "id", r.seg(4));
                            Map<String, Object> v = new LinkedHashMap<>(m);
                            v.put("tlogo", u == null ? "" : str(u.get("logo")));
                            out.add(v);
                        }
                    }
                    return enc(r, page(out, r.seg(5), r.seg(6)));
                }
                if (uid.equals("list")) { // merchantmsg/list/{uid}: the message centre, one row per store the user wrote to, its latest message
                    Map<String, Object> rows = new LinkedHashMap<>();
                    for (Map<String, Object> m : where("merchantmsg", "tuserid", r.seg(3))) {
                        Object store = content("/mall/merchantinfo/" + str(m.get("fmerchantid")));
                        Map<String, Object> v = new LinkedHashMap<>(m);
                        v.put("fnickname", store instanceof Map ? str(obj(store).get("name")) : "");
                        v.put("flogo", store instanceof Map ? str(obj(store).get("logo")) : "");
                        rows.putIfAbsent(str(m.get("fmerchantid")), v);
                    }
                    return enc(r, map("listMerchantMsg", new ArrayList<>(rows.values())));
                }
                break;
            case "mall/give": { // give/coupon/{uid}/{couponid}: the user holds the coupon, unless she holds it already (claimed, or used in the data folder's lists)
                boolean held = where("claim", "userid", r.seg(3)).stream().anyMatch(m -> str(m.get("cid")).equals(r.seg(4)));
                for (String list : new String[] {"/mall/merchant/coupon/list/", "/mall/product/coupon/", "/mall/relate/couponlist/", "/mall/coupon/list/"}) {
                    Object c = content(list + r.seg(3));
                    held |= c instanceof List && ((List<?>) c).stream().anyMatch(o -> str(obj(o).get("id")).equals(r.seg(4)) && num(obj(o).get("isused")) == 1);
                }
                if (held) {
                    return status(1, "您已领取过该优惠券", null);
                }
                add("claim", map("userid", r.seg(3), "cid", r.seg(4)));
                return status(0, "领取成功", null);
            }
            case "mall/relate": // relate/couponlist/{uid}/{page}/{size}/{desc}
            case "mall/coupon": // coupon/list/{uid}
                return coupons(r, r.seg(3));
            case "mall/merchant": // merchant/delete/{uid}/{merchantid}: the user's conversation with the store is gone
                if (uid.equals("coupon")) { // coupon/list/{uid}/{merchantid}
                    return coupons(r, r.seg(4));
                }
                if (uid.equals("delete")) {
                    list("merchantmsg").removeIf(m -> str(m.get("tuserid")).equals(r.seg(3)) && str(m.get("fmerchantid")).equals(r.seg(4)));
                    return status(0, "删除成功", null);
                }
                break;
            case "mall/special": {
                Reply reply = special(r);
                if (reply != null) {
                    return reply;
                }
                break;
            }
            case "mall/gooduser": { // gooduser/{sid} or gooduser/{uid}/{sid}/{page}/{size}
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> like : where("slike", "sid", r.seg.length > 3 ? r.seg(3) : uid)) {
                    String liker = str(like.get("userid"));
                    Map<String, Object> u = find("user", "id", liker);
                    out.add(map("userid", liker, "nickname", nickname(liker), "logo", u == null ? "" : str(u.get("logo")),
                            "isfollow", following(uid, liker) ? 1 : 0));
                }
                return enc(r, page(out, r.seg(4), r.seg(5)));
            }
            case "message/send": { // send/{uid}/{tuid}?content=
                add("message", map("from", uid, "to", r.seg(3), "content", r.get("content"), "time", now()));
                return status(0, "发送成功", null);
            }
            case "message/private":
                if (uid.equals("user")) { // private/user/{uid}: one row per correspondent, latest message
                    Map<String, Object> rows = new LinkedHashMap<>();
                    for (Map<String, Object> m : list("message")) {
                        String me = r.seg(3);
                        String other = me.equals(str(m.get("from"))) ? str(m.get("to")) : me.equals(str(m.get("to"))) ? str(m.get("from")) : null;
                        if (other != null && !rows.containsKey(other)) {
                            Map<String, Object> u = find("user", "id", other);
                            rows.put(other, map("id", m.get("id"), "fuid", other, "tid", 0, "nickname", nickname(other),
                                    "logo", u == null ? "" : str(u.get("logo")), "content", m.get("content"),
                                    "time", m.get("time"), "count", 0, "state", 1));
                        }
                    }
                    return enc(r, new ArrayList<>(rows.values()));
                }
                if (uid.equals("state")) { // private/state/{uid}/{fuid}: fuid's letters to uid are read
                    for (Map<String, Object> m : list("message")) {
                        if (str(m.get("to")).equals(r.seg(3)) && str(m.get("from")).equals(r.seg(4))) {
                            read.add(str(m.get("id")));
                        }
                    }
                    return status(0, "", null);
                }
                if (!uid.equals("state")) { // private/{uid}/{tuid}, newest first; me = 1 for the asker's own
                    List<Object> out = new ArrayList<>();
                    for (Map<String, Object> m : list("message")) {
                        boolean mine = str(m.get("from")).equals(uid) && str(m.get("to")).equals(r.seg(3));
                        if (mine || str(m.get("from")).equals(r.seg(3)) && str(m.get("to")).equals(uid)) {
                            Map<String, Object> u = find("user", "id", str(m.get("from")));
                            out.add(map("content", m.get("content"), "logo", u == null ? "" : str(u.get("logo")), "me", mine ? 1 : 0));
                        }
                    }
                    return enc(r, out);
                }
                break;
            default:
                break;
        }
        if (r.seg(0).equals("files") && files.containsKey(r.seg(1))) {
            return new Reply(200, "application/octet-stream", "", files.get(r.seg(1)));
        }
        if (!r.method.equals("GET") && Arrays.asList(r.seg).contains("upload")) {
            return upload(r);
        }
        if (r.method.equals("GET") && p.endsWith(".json")) { // babyHeightWeightApi's files (standard curves), sent as they are
            Object c = content(p.substring(0, p.length() - 5));
            return c == null ? new Reply(404, "text/plain", "no content for " + p) : json(c);
        }
        if (r.method.equals("GET")) {
            return file(r);
        }
        Map<String, Object> fields = new LinkedHashMap<>(r.q);
        fields.putAll(r.f);
        if (!r.list.isEmpty()) {
            fields.put("items", r.list);
        }
        return status(0, "操作成功", add("w:" + p.replaceAll("/\\d+", ""), fields).get("id"));
    }

    // ---------------------------------------------------------------- keys and config

    private Reply newKey(Req r) throws Exception {
        byte[] key = new byte[8];
        random.nextBytes(key);
        String keyId = Long.toHexString(random.nextLong());
        keysById.put(keyId, key);
        keysByMid.put(r.mid, key);
        lastKey = key;
        confirmed.remove(r.mid);
        return json(map("code", 0, "msg", "", "data", map("data", Protocol.wrapKey(key, r.get("publicKey")), "keyId", keyId)));
    }

    private Reply queryKey(Req r) throws Exception {
        byte[] key = keysById.get(r.get("keyId"));
        if (key == null) {
            return json(map("code", 1, "msg", "unknown keyId"));
        }
        keysByMid.put(r.mid, key);
        lastKey = key;
        confirmed.add(r.mid);
        notifyAll();
        return json(map("code", 0, "msg", "", "data", map("data", Protocol.wrapKey(key, r.get("publicKey")))));
    }

    /** The app asks for the config while its key exchange runs: wait (5 s at most) until it holds its key. */
    private Reply config(Req r) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !confirmed.contains(r.mid) && lastKey == null && System.currentTimeMillis() < end; ) {
            wait(100);
        }
        Object file = content(r.path);
        Map<String, Object> data = file instanceof Map ? obj(file) : new LinkedHashMap<>();
        data.put("UrlConfig", map("ConfigApi", url(), "ApiChange", url(), "QuanziApiChange", url(),
                "FeedbackUrl", url() + "/news/feedback"));
        if (data.get("ContentConfig") instanceof Map && obj(data.get("ContentConfig")).containsKey("babyHeightWeightApi")) {
            obj(data.get("ContentConfig")).put("babyHeightWeightApi", url());
        }
        return whole(r, map("code", "E00000000", "msg", "", "data", data));
    }

    private byte[] key(Req r) {
        byte[] key = keysByMid.get(r.mid);
        return key != null ? key : lastKey;
    }

    // ---------------------------------------------------------------- accounts

    private Reply register(Req r) {
        String phone = r.get("phone");
        String pwd = r.get("password");
        if (phone.isEmpty() || !r.get("code").equals(codes.get(phone))) {
            return status(1, "验证码错误", null);
        }
        if (pwd.isEmpty() || !pwd.equals(r.get("cnfpwd"))) {
            return status(1, "两次输入的密码不一致", null);
        }
        if (find("user", "phone", phone) != null) {
            return status(1, "该手机号已注册", null);
        }
        codes.remove(phone);
        return status(0, "注册成功", add("user", map("phone", phone, "password", pwd, "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "icreatetime", System.currentTimeMillis() / 1000)).get("id"));
    }

    /** Gives the account (by usid, else the one signed in on this device) a new phone and password, with the new phone's code. */
    private Reply bindPhone(Req r) {
        String phone = r.get("phone");
        Map<String, Object> u = r.get("usid").isEmpty() ? find("user", "id", signedIn.getOrDefault(r.mid, "")) : find("user", "usid", r.get("usid"));
        Map<String, Object> other = find("user", "phone", phone);
        if (u == null) {
            return status(1, "请先登录", null);
        }
        if (phone.isEmpty() || !r.get("code").equals(codes.get(phone))) {
            return status(1, "验证码错误", null);
        }
        if (r.get("pwd").isEmpty() || !r.get("pwd").equals(r.get("cnfpwd"))) {
            return status(1, "两次输入的密码不一致", null);
        }
        if (other != null && other != u) {
            return status(1, "该手机号已注册", null);
        }
        codes.remove(phone);
        u.put("phone", phone);
        u.put("password", r.get("pwd"));
        return status(0, "绑定成功", null);
    }

    /** forgotpwd (phone, code) or set/pwd (oldpwd), then pwd and cnfpwd. */
    private Reply password(Req r, Map<String, Object> u, boolean byCode) {
        if (u == null || !(byCode ? r.get("code").equals(codes.get(r.get("phone"))) : r.get("oldpwd").equals(u.get("password")))) {
            return status(1, byCode ? "验证码错误" : "原密码错误", null);
        }
        if (r.get("pwd").isEmpty() || !r.get("pwd").equals(r.get("cnfpwd"))) {
            return status(1, "两次输入的密码不一致", null);
        }
        u.put("password", r.get("pwd"));
        return status(0, "密码已修改", null);
    }

    /** A row of the profile form (/user/commui, from the data folder) by its id; the rows the app edits are 昵称 and 性别. */
    private Reply profile(Req r, Map<String, Object> u, String row) {
        String field = null;
        Object rows = content("/user/commui/" + r.seg(3));
        if (rows instanceof List) {
            for (Object o : (List<?>) rows) {
                if (o instanceof Map && str(obj(o).get("id")).equals(row)) {
                    String name = str(obj(o).get("name"));
                    field = name.equals("昵称") ? "nickname" : name.equals("性别") ? "sex" : null;
                }
            }
        }
        if (u == null || field == null) {
            return status(1, "该项不能修改", null);
        }
        u.put(field, r.get("value"));
        return status(0, "保存成功", null);
    }

    /** bean.userInfo.Data; no VIP (ispurchase 0). */
    private static Map<String, Object> userView(Map<String, Object> u) {
        Map<String, Object> v = map("name", "", "nickname", "", "logo", "", "sex", 0, "brief", "", "phone", "", "character", "",
                "country", "", "province", "", "city", "",
                "openname", "", "usid", "", "logintype", 0, "isfollowed", 0);
        v.putAll(u);
        v.remove("password");
        v.remove("device");
        v.put("ispurchase", 0);
        v.put("expiredate", "");
        return v;
    }

    private String nickname(String uid) {
        Map<String, Object> u = find("user", "id", uid);
        return u == null ? "" : str(u.get("nickname"));
    }

    private boolean following(String uid, String tuid) {
        return list("follow").stream().anyMatch(f -> str(f.get("userid")).equals(uid) && str(f.get("tuid")).equals(tuid));
    }

    /** bean.meFriend.Datum rows: whom uid follows, who follow uid, or both (friends). */
    private List<Object> people(String uid, boolean follows, boolean followed) {
        List<Object> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Map<String, Object> f : list("follow")) {
            String o = str(f.get("userid")).equals(uid) ? str(f.get("tuid")) : str(f.get("tuid")).equals(uid) ? str(f.get("userid")) : null;
            if (o != null && seen.add(o) && (!follows || following(uid, o)) && (!followed || following(o, uid))) {
                Map<String, Object> u = find("user", "id", o);
                out.add(map("tuid", o, "nickname", nickname(o), "logo", u == null ? "" : str(u.get("logo"))));
            }
        }
        return out;
    }

    private static final int[] NOTICES = {2, 9, 4, 6};
    private static final String[] NOTICE_NAMES = {"评论我的", "赞我的", "新的粉丝", "私信"};

    /** bean.meMsgList.Datum rows for uid, newest first: 2 comments on uid's posts, 9 likes of them, 4 new fans, 6 letters (the latest from each sender). */
    private List<Map<String, Object>> notices(String uid, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        Set<String> senders = new HashSet<>();
        String kind = type == 2 ? "comment" : type == 9 ? "like" : type == 4 ? "follow" : type == 6 ? "message" : "";
        for (Map<String, Object> m : list(kind)) {
            String from = str(m.get(type == 6 ? "from" : "userid"));
            Map<String, Object> t = type == 2 || type == 9 ? topic(str(m.get("tid"))) : null;
            boolean mine = type == 4 ? str(m.get("tuid")).equals(uid) : type == 6 ? str(m.get("to")).equals(uid) && senders.add(from)
                    : t != null && str(t.get("userid")).equals(uid);
            if (mine && !from.equals(uid)) {
                Map<String, Object> u = find("user", "id", from);
                out.add(map("id", m.get("id"), "fuid", from, "tid", t == null ? 0 : m.get("tid"), "nickname", nickname(from),
                        "logo", u == null ? "" : str(u.get("logo")), "content", type == 9 ? "赞了你的帖子" : type == 4 ? "关注了你" : m.get("content"),
                        "time", m.get("time"), "count", 0, "state", read.contains(str(m.get("id"))) ? 1 : 0));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- topics and diary

    /** A posted topic, else one from the data folder (topic_info_{tid}.json). */
    private Map<String, Object> topic(String tid) {
        Map<String, Object> t = find("topic", "id", tid);
        if (t == null) {
            Object file = content("/topic/info/" + tid);
            if (file instanceof Map && !obj(file).containsKey("code")) {
                t = new LinkedHashMap<>(obj(file));
                t.put("id", tid);
            }
        }
        return t;
    }

    /** bean.circleDetail.Data */
    private Map<String, Object> topicDetail(Map<String, Object> t) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        String tid = str(t.get("id"));
        Map<String, Object> u = find("user", "id", str(t.get("userid")));
        if (u != null) {
            v.put("nickname", str(u.get("nickname")));
            v.put("logo", str(u.get("logo")));
        }
        v.put("goodcount", num(t.get("goodcount")) + where("like", "tid", tid).size());
        v.put("commentcount", num(t.get("commentcount")) + where("comment", "tid", tid).size());
        return v;
    }

    /** bean.homecommunity.HomeCommunityItem: the first text as brief, the pictures' urls as media. */
    private Map<String, Object> topicItem(Map<String, Object> t, String viewer) {
        Map<String, Object> v = topicDetail(t);
        List<Object> pics = new ArrayList<>();
        String brief = "";
        if (t.get("media") instanceof List) {
            for (Object o : (List<?>) t.get("media")) {
                Map<String, Object> m = obj(o);
                if (!str(m.get("furl")).isEmpty()) {
                    pics.add(m.get("furl"));
                } else if (brief.isEmpty()) {
                    brief = str(m.get("ext"));
                }
            }
        }
        v.put("media", pics);
        v.put("brief", brief);
        v.putIfAbsent("icon", ""); // the circle's icon
        v.putIfAbsent("logo", "");
        String tid = str(t.get("id"));
        v.put("isgood", where("like", "tid", tid).stream().anyMatch(o -> str(o.get("userid")).equals(viewer)) ? 1 : 0);
        v.put("iscollect", where("collect", "tid", tid).stream().anyMatch(o -> str(o.get("userid")).equals(viewer)) ? 1 : 0);
        return v;
    }

    /** bean.circleEvaMain.Datum and bean.circle.evaDetail.EvaDetailData: a comment as shown, its replies with their writers' pictures. */
    private Map<String, Object> commentView(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        Map<String, Object> u = find("user", "id", str(c.get("userid")));
        v.put("nickname", u == null ? "" : str(u.get("nickname")));
        v.put("logo", u == null ? "" : str(u.get("logo")));
        v.put("marks", "");
        v.put("bgpic", str(c.get("pic"))); // the picture at full size
        v.put("likenum", 0);
        List<Object> replies = new ArrayList<>();
        for (Object o : replies(c)) {
            Map<String, Object> reply = new LinkedHashMap<>(obj(o));
            Map<String, Object> writer = find("user", "id", str(reply.get("userid")));
            reply.put("logo", writer == null ? "" : str(writer.get("logo")));
            replies.add(reply);
        }
        v.put("reply", replies);
        return v;
    }

    /** bean.babyPic.pictureTopic: pictureTopicList.PictureTopicItem (the album feed) and pictureTopicDetail.PicDetail: a kept album post as viewer sees it, with its writer, pictures, likes and comments. */
    private Map<String, Object> photoView(Map<String, Object> ph, String viewer) {
        String pid = str(ph.get("id"));
        Map<String, Object> u = find("user", "id", str(ph.get("userid")));
        Map<String, Object> v = new LinkedHashMap<>(ph);
        List<Object> pics = new ArrayList<>();
        for (Object o : (List<?>) ph.get("listPic")) {
            Map<String, Object> pic = new LinkedHashMap<>(obj(o));
            pic.put("definition_pic", pic.get("pic")); // the picture at full size
            pics.add(pic);
        }
        List<Object> likers = new ArrayList<>();
        for (Map<String, Object> like : where("photolike", "pid", pid)) {
            Map<String, Object> liker = find("user", "id", str(like.get("userid")));
            likers.add(map("userid", like.get("userid"), "logo", liker == null ? "" : str(liker.get("logo"))));
        }
        List<Object> comments = photoComments(pid);
        v.put("listPic", pics);
        v.put("brief", ph.get("content"));
        v.put("rname", u == null ? "" : str(u.get("nickname")));
        v.put("logo", u == null ? "" : str(u.get("logo")));
        v.put("strrecord_time", ph.containsKey("record_time") ? ph.get("record_time") : str(ph.get("time")).substring(0, 10));
        v.put("str_birthday", age(str(ph.get("bid")), str(v.get("strrecord_time"))));
        v.put("str_publishtime", ph.get("time"));
        v.put("listUpUser", likers);
        v.put("goodcount", likers.size());
        v.put("islike", where("photolike", "pid", pid).stream().anyMatch(o -> str(o.get("userid")).equals(viewer)) ? 1 : 0);
        v.put("comment", comments);
        v.put("commentcount", comments.size());
        return v;
    }

    /** The baby's age on that date (yyyy-MM-dd...) from its fbirthday in the album's baby content, as 6个月29天 or 1岁1个月; "" without a birthday. */
    private String age(String baby, String date) {
        Object babies = content("/album/baby/list");
        for (Object o : babies instanceof List ? (List<?>) babies : List.of()) {
            String birthday = str(obj(o).get("fbirthday"));
            if (str(obj(o).get("id")).equals(baby) && birthday.length() >= 10) {
                Period p = Period.between(LocalDate.parse(birthday.substring(0, 10)), LocalDate.parse(date.substring(0, 10)));
                return p.isNegative() ? "" : p.getYears() > 0 ? p.getYears() + "岁" + p.getMonths() + "个月" : p.getMonths() + "个月" + p.getDays() + "天";
            }
        }
        return "";
    }

    /** The device's signed-in user, or else the device's default user, whom the app treats as signed in. */
    private String asker(Req r) {
        Map<String, Object> device = find("user", "device", r.mid);
        return signedIn.getOrDefault(r.mid, device == null ? "" : str(device.get("id")));
    }

    /** bean.babyPic.pictureTopic.pictureTopicEva.PicDetailEva rows of an album post, newest first, with their likes and replies (listReply). */
    private List<Object> photoComments(String pid) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : where("photocomment", "pid", pid)) {
            Map<String, Object> v = new LinkedHashMap<>(c);
            Map<String, Object> u = find("user", "id", str(c.get("userid")));
            List<Object> replies = new ArrayList<>();
            for (Object o : replies(c)) {
                Map<String, Object> reply = obj(o);
                replies.add(map("id", reply.get("id"), "rname", nickname(str(reply.get("userid"))), "content", reply.get("content"),
                        "goodcount", where("commentlike", "cid", str(reply.get("id"))).size()));
            }
            v.put("rname", u == null ? "" : str(u.get("nickname")));
            v.put("logo", u == null ? "" : str(u.get("logo")));
            v.put("goodcount", where("commentlike", "cid", str(c.get("id"))).size());
            v.put("listReply", replies);
            out.add(v);
        }
        return out;
    }

    /** By id, or for id 0 the user's latest diary of today (for that baby when given). */
    private Map<String, Object> diary(String uid, String baby, String id) {
        String today = now().substring(0, 10);
        for (Map<String, Object> d : where("diary", "UserId", uid)) {
            if (id.equals("0") ? str(d.get("FTime")).startsWith(today) && (baby == null || str(d.get("BabyId")).equals(baby))
                    : str(d.get("id")).equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** bean.diaryDetail.Data and bean.diaryList.DiaryListItem */
    private Map<String, Object> diaryView(Map<String, Object> d, String uid) throws Exception {
        Map<String, Object> v = new LinkedHashMap<>(d);
        Date time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(str(d.get("FTime")));
        int count = where("diary", "UserId", uid).size();
        Map<String, Object> u = find("user", "id", uid);
        v.put("ID", d.containsKey("id") ? d.get("id") : 0);
        v.put("Count", count);
        v.put("Daynum", "第" + Math.max(count, 1) + "篇");
        v.put("Day", new SimpleDateFormat("dd", Locale.ROOT).format(time));
        v.put("Date", new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(time));
        v.put("Time", new SimpleDateFormat("HH:mm", Locale.ROOT).format(time));
        v.put("Week", WEEK[Integer.parseInt(new SimpleDateFormat("u", Locale.ROOT).format(time)) % 7]);
        v.put("Name", u == null ? "" : str(u.get("nickname")));
        v.put("Pic", u == null ? "" : str(u.get("logo")));
        return v;
    }

    // ---------------------------------------------------------------- special articles and uploads

    /** /mall/special/...: the articles users posted (mall/add/special), their comments, likes and collections. */
    private Reply special(Req r) throws Exception {
        String what = r.seg(2);
        if (what.equals("list") || what.equals("search")) { // list/{cate}/{uid}/{type}/{page}/{size}, search/{page}/{size}?key=
            boolean list = what.equals("list");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sp : list("special")) {
                if (list ? str(sp.get("cateid")).equals(r.seg(3)) : (str(sp.get("title")) + str(sp.get("content"))).contains(r.get("key"))) {
                    Map<String, Object> v = specialView(sp, "");
                    v.put("context", sp.get("content"));
                    out.add(v);
                }
            }
            return enc(r, page(merged(r, out), r.seg(list ? 6 : 3), r.seg(list ? 7 : 4)));
        }
        if (what.equals("detail")) { // detail/{uid}/{sid}
            Map<String, Object> sp = find("special", "id", r.seg(4));
            return sp == null ? file(r) : enc(r, specialView(sp, r.seg(3)));
        }
        if (what.equals("comment")) { // comment/{sid}/{page}/{size}
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : where("scomment", "sid", r.seg(3))) {
                Map<String, Object> v = new LinkedHashMap<>(c);
                List<Object> replies = new ArrayList<>();
                for (Object o : replies(c)) {
                    Map<String, Object> reply = new LinkedHashMap<>(obj(o));
                    reply.put("goodcount", where("scommentlike", "cid", str(reply.get("id"))).size());
                    replies.add(reply);
                }
                v.put("nickname", nickname(str(c.get("userid"))));
                v.put("goodcount", where("scommentlike", "cid", str(c.get("id"))).size());
                v.put("reply", replies);
                out.add(v);
            }
            return enc(r, map("list", page(out, r.seg(4), r.seg(5))));
        }
        if (what.equals("send")) { // send/comment {specailinfoid, userid, content}, send/reply {.., cid}
            if (r.seg(3).equals("comment")) {
                add("scomment", map("sid", r.get("specailinfoid"), "userid", r.get("userid"), "content", r.get("content"),
                        "time", now(), "reply", new ArrayList<>()));
                return status(0, "评论成功", null);
            }
            Map<String, Object> c = find("scomment", "id", r.get("cid"));
            if (c == null) {
                return status(1, "评论不存在", null);
            }
            replies(c).add(map("id", ++lastId, "cid", c.get("id"), "userid", r.get("userid"), "nickname", nickname(r.get("userid")),
                    "content", r.get("content")));
            return status(0, "回复成功", null);
        }
        if (what.equals("goodcount")) { // goodcount/{sid}/{cid}/{state}: the asker's like on a comment or reply, once a user
            String me = asker(r);
            list("scommentlike").removeIf(o -> str(o.get("cid")).equals(r.seg(4)) && str(o.get("userid")).equals(me));
            if (r.seg(5).equals("1")) {
                add("scommentlike", map("cid", r.seg(4), "userid", me));
            }
            return status(0, "操作成功", null);
        }
        if (what.equals("do")) { // do/{uid}/{type}/{sid}/{state}: type 2 like, 3 collect; state 1 on, 0 off
            String kind = r.seg(4).equals("2") ? "slike" : "scollect";
            list(kind).removeIf(o -> str(o.get("sid")).equals(r.seg(5)) && str(o.get("userid")).equals(r.seg(3)));
            if (r.seg(6).equals("1")) {
                add(kind, map("sid", r.seg(5), "userid", r.seg(3)));
            }
            return status(0, "操作成功", null);
        }
        return null;
    }

    /** bean.shopSpecialDetail.Data (and the list's fields) of a posted article, as viewer sees it. */
    private Map<String, Object> specialView(Map<String, Object> sp, String viewer) {
        String sid = str(sp.get("id"));
        String owner = str(sp.get("userid"));
        Map<String, Object> u = find("user", "id", owner);
        List<Object> slider = new ArrayList<>();
        Map<String, Object> cover = map("slider_pic", "", "width", 0, "height", 0);
        if (sp.get("listSliderPic") instanceof List) {
            for (Object o : (List<?>) sp.get("listSliderPic")) {
                slider.add(map("sliderPic", obj(o).get("slider_pic")));
                if (slider.size() == 1) {
                    cover = obj(o);
                }
            }
        }
        return map("id", sid, "isself", owner.equals(viewer) ? 1 : 0, "slider", slider, "coverpic", cover.get("slider_pic"),
                "width", cover.get("width"), "height", cover.get("height"), "userid", owner, "nickname", nickname(owner),
                "logo", u == null ? "" : str(u.get("logo")), "marks", "", "isfollowed", following(viewer, owner) ? 1 : 0,
                "title", sp.get("title"), "fcreatetime", sp.get("time"), "hitcount", 0,
                "collectcount", where("scollect", "sid", sid).size(), "likecount", where("slike", "sid", sid).size(),
                "commentcount", where("scomment", "sid", sid).size(),
                "islike", where("slike", "sid", sid).stream().anyMatch(o -> str(o.get("userid")).equals(viewer)) ? 1 : 0,
                "iscollect", where("scollect", "sid", sid).stream().anyMatch(o -> str(o.get("userid")).equals(viewer)) ? 1 : 0,
                "chapters", List.of(map("text", sp.get("content"))), "relation_product", List.of(), "relation_special", List.of(),
                "shareurl", "");
    }

    /** A multipart upload: keeps the file (served under /files/) and answers bean UploadImageItem in a list, code 0 = accepted. */
    private Reply upload(Req r) throws Exception {
        String body = new String(r.raw, StandardCharsets.ISO_8859_1); // one char a byte, so offsets match
        int start = body.indexOf("\r\n\r\n") + 4;
        int end = body.indexOf("\r\n" + body.substring(0, Math.max(body.indexOf("\r\n"), 0)), start);
        byte[] data = Arrays.copyOfRange(r.raw, start, end < start ? r.raw.length : end);
        String name = ++lastId + ".png";
        files.put(name, data);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
        return enc(r, List.of(map("code", 0, "path", url() + "/files/" + name, "width", image == null ? 0 : image.getWidth(),
                "height", image == null ? 0 : image.getHeight(), "videoimg", "")));
    }

    // ---------------------------------------------------------------- content, envelopes, store

    /** The data folder's file for a path: segments joined with '_', longest existing prefix. */
    private Object content(String path) {
        String[] seg = path.substring(1).split("/");
        for (int n = seg.length; n > 0; n--) {
            File f = new File(dataDir, String.join("_", Arrays.copyOf(seg, n)) + ".json");
            if (f.isFile()) {
                try {
                    return GSON.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Object.class);
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private Reply file(Req r) throws Exception {
        Object c = content(r.path);
        if (c == null) {
            return new Reply(404, "text/plain", "no content for " + r.path);
        }
        Object code = c instanceof Map ? obj(c).get("code") : null;
        return code instanceof String ? whole(r, c) : code instanceof Number ? json(c) : enc(r, c);
    }

    /** The data folder's coupon list, with the coupons that user claimed (mall/give) as used (isused 1). */
    private Reply coupons(Req r, String uid) throws Exception {
        Object c = content(r.path);
        if (!(c instanceof List)) {
            return file(r);
        }
        List<Object> out = new ArrayList<>();
        for (Object o : (List<?>) c) {
            Map<String, Object> v = new LinkedHashMap<>(obj(o));
            if (where("claim", "userid", uid).stream().anyMatch(m -> str(m.get("cid")).equals(str(v.get("id"))))) {
                v.put("isused", 1);
            }
            out.add(v);
        }
        return enc(r, out);
    }

    /** What was posted, newest first, then the data folder's list for the same path. */
    private List<Object> merged(Req r, List<?> posted) {
        List<Object> out = new ArrayList<>(posted);
        Object c = content(r.path);
        if (c instanceof List) {
            out.addAll((List<?>) c);
        }
        return out;
    }

    /** Page p (from 1) of size n; both unparsable = everything. */
    private static List<Object> page(List<Object> all, String p, String n) {
        if (!p.matches("\\d+") || !n.matches("\\d+")) {
            return all;
        }
        int size = Integer.parseInt(n);
        int from = Math.max(Integer.parseInt(p) - 1, 0) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static Reply json(Object o) {
        return new Reply(200, "application/json", GSON.toJson(o));
    }

    /** StatusMain (and LoginMain): data is a string when present. */
    private static Reply status(int code, String msg, Object data) {
        Map<String, Object> m = map("code", code, "msg", msg);
        if (data != null) {
            m.put("data", str(data));
        }
        return json(m);
    }

    /** EncryptionMain {code 0, msg, data = DES text}. */
    private Reply enc(Req r, Object data) throws Exception {
        byte[] key = key(r);
        return key == null ? new Reply(503, "text/plain", "no key exchanged")
                : json(map("code", 0, "msg", "", "data", Protocol.encrypt(GSON.toJson(data), key)));
    }

    /** The whole reply as DES text (config, the "E00000000" beans). */
    private Reply whole(Req r, Object reply) throws Exception {
        byte[] key = key(r);
        return key == null ? new Reply(503, "text/plain", "no key exchanged")
                : new Reply(200, "text/plain", Protocol.encrypt(GSON.toJson(reply), key));
    }

    private List<Map<String, Object>> list(String name) {
        return store.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private List<Map<String, Object>> where(String name, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list(name)) {
            if (m.containsKey(key) && str(m.get(key)).equals(value)) {
                out.add(m);
            }
        }
        return out;
    }

    private Map<String, Object> find(String name, String key, String value) {
        List<Map<String, Object>> found = where(name, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Keeps an item (newest first), giving it an id if it has none. */
    private Map<String, Object> add(String name, Map<String, Object> item) {
        item.putIfAbsent("id", ++lastId);
        list(name).add(0, item);
        return item;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> replies(Map<String, Object> comment) {
        return (List<Object>) comment.get("reply");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }

    private static long num(Object o) {
        try {
            return (long) Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
