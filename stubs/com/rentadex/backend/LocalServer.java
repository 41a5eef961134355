// Stand-in backend: a local replacement for the app maker's server, which can't be had. It serves
// every ApiService route under /api/, the danmaku, media, novel/comic files, the feedback upload and
// the live-chat websocket from in-memory state seeded by seed.json beside this file.
// Use: LocalServer s = new LocalServer(); s.start(); HttpHost.host = s.apiBase(); ... s.stop();
package com.rentadex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.ToIntFunction;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import fi.iki.elonen.NanoWSD;

public class LocalServer extends NanoWSD {

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Routes that issue tokens: they ignore the one sent. */
    private static final String OPEN = "user/(visitor|phoneCode|phoneLogin|quickLogin|register|accountLogin|forgetPassword)|auth/token";

    /** How long an issued token stays valid. */
    public long tokenTtlMillis = 7L * 24 * 3600 * 1000;

    private String root;
    private JsonObject seed, adConfig, welfare;
    private byte[] key;
    private final Map<Integer, Title> titles = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, long[]> tokens = new HashMap<>(); // token -> {user id, expiry ms}
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>(); // episode id -> user ids
    private final List<JsonObject> comments = new ArrayList<>(), feedbacks = new ArrayList<>();
    private final Map<Integer, Integer> plays = new HashMap<>(), searches = new HashMap<>();
    private final Map<Integer, List<JsonObject>> chat = new HashMap<>();
    private final Map<Integer, Set<ChatSocket>> online = new HashMap<>();
    private int nextId = 1000, adPages;

    /** A catalogue entry of the seed. Episode ids are id * 1000 + number (from 1). */
    private static final class Title {
        int id, hot, eps, source;
        String typeId, name, classify, area, year, score, director, star, desc;
        List<String> chapters;
        boolean ongoing;

        char kind() {
            return typeId.startsWith("M14") ? 'S' : typeId.charAt(0);
        }

        int count() {
            return chapters != null ? chapters.size() : eps;
        }

        String episode(int n) {
            return kind() == 'N' ? "第" + n + "章" : kind() == 'C' ? "第" + n + "话" : "" + n;
        }
    }

    private static final class User {
        int id, type, coins, streak, challengeAds, adViews, inviter;
        String phone = "", device = "", nick, day = "", lastSign = "", password = "";
        long vipUntil, boxOpened;
        final Map<String, Integer> watched = new HashMap<>();
        final Set<String> received = new HashSet<>();
        final LinkedHashMap<Integer, Integer> collects = new LinkedHashMap<>(); // title -> record id
        final LinkedHashMap<Integer, JsonObject> history = new LinkedHashMap<>(); // title -> record
    }

    public LocalServer() {
        super("127.0.0.1", 0);
    }

    /** Binds a free port on 127.0.0.1, then loads the seed (its URLs point at that port). */
    @Override
    public void start() throws IOException {
        super.start(0, true);
        synchronized (this) {
            root = "http://127.0.0.1:" + getListeningPort() + "/";
            load();
        }
    }

    public String root() {
        return root;
    }

    /** The value for HttpHost.host. */
    public String apiBase() {
        return root + "api/";
    }

    /** The last SMS code sent to phone: there is no SMS gateway, so a test reads it here. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The feedback received so far (there is no admin page to read it on). */
    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** The bytes of a file stored at url (an upload), or null. */
    public synchronized byte[] file(String url) {
        return files.get(url.replace(root, ""));
    }

    private void load() throws IOException {
        InputStream in = LocalServer.class.getResourceAsStream("seed.json");
        byte[] b = in != null ? in.readAllBytes() : Files.readAllBytes(new File(System.getProperty("user.dir"), "stubs/com/rentadex/backend/seed.json").toPath());
        seed = JsonParser.parseString(new String(b, StandardCharsets.UTF_8).replace("${root}", root)).getAsJsonObject();
        key = seed.get("detailKey").getAsString().getBytes(StandardCharsets.UTF_8);
        welfare = seed.getAsJsonObject("welfare");
        adConfig = adConfig();
        for (JsonElement e : seed.getAsJsonArray("titles")) {
            Title t = GSON.fromJson(e, Title.class);
            titles.put(t.id, t);
            if (t.kind() == 'N') {
                files.put("com/book/" + t.id + ".txt", Media.novel(t.name, t.desc, t.chapters));
            } else if (t.kind() == 'C') {
                files.put("com/comic/" + t.id + ".epub", Media.comic(t.id, t.name, t.chapters));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            chat.put(id, new ArrayList<>());
            online.put(id, new HashSet<>());
            chatMessage(id, null, 2, "欢迎来到" + str(e, "name") + "，请文明发言");
        }
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    protected Response serveHttp(IHTTPSession s) {
        String path = s.getUri().replaceAll("^/+", "");
        try {
            if (path.endsWith("uploadOss")) {
                return upload(s);
            }
            byte[] body = new byte[Integer.parseInt(s.getHeaders().getOrDefault("content-length", "0").trim())];
            new DataInputStream(s.getInputStream()).readFully(body);
            synchronized (this) {
                return path.startsWith("api/") ? api(new Req(s, path.substring(4), body)) : file(path, s.getParms());
            }
        } catch (Exception e) {
            return err(500, "服务器错误：" + e);
        }
    }

    /** One API request: query, form and JSON body parameters merged into one object. */
    private static final class Req {
        final String route, token;
        final Map<String, String> headers;
        final JsonObject in = new JsonObject();
        JsonArray ids;
        User user;

        Req(IHTTPSession s, String route, byte[] body) throws Exception {
            this.route = route;
            headers = s.getHeaders();
            token = headers.getOrDefault("token", "").trim();
            s.getParms().forEach(in::addProperty);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (headers.getOrDefault("content-type", "").contains("x-www-form-urlencoded")) {
                for (String kv : text.split("&")) {
                    String[] p = kv.split("=", 2);
                    in.addProperty(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
                }
            } else if (text.startsWith("{")) {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> in.add(e.getKey(), e.getValue()));
            } else if (text.startsWith("[")) {
                ids = JsonParser.parseString(text).getAsJsonArray();
            }
        }

        String s(String k) {
            return str(in, k);
        }

        int i(String k, int def) {
            return num(s(k), def);
        }

        /** A request header, or the parameter of that name. */
        String h(String name) {
            return headers.containsKey(name.toLowerCase()) ? headers.get(name.toLowerCase()) : s(name);
        }

        /** A field of the paging condition, or the plain parameter. */
        String c(String k) {
            return in.has("condition") && in.get("condition").isJsonObject() ? str(in.get("condition"), k) : s(k);
        }

        JsonObject page(JsonArray all) {
            int size = Math.max(1, i("pageSize", 10)), num = Math.max(1, i("pageNum", 1));
            JsonArray rec = new JsonArray();
            for (int k = (num - 1) * size; k < Math.min(all.size(), num * size); k++) {
                rec.add(all.get(k));
            }
            return o("records", rec, "total", all.size(), "size", size, "current", num, "pages", (all.size() + size - 1) / size);
        }
    }

    private static String str(JsonElement o, String k) {
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(String s, int def) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return j;
    }

    private static Response json(JsonObject body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static Response ok(Object data) {
        return json(o("code", 200, "msg", "操作成功", "data", data));
    }

    private static Response err(int code, String msg) {
        return json(o("code", code, "msg", msg));
    }

    private Response api(Req r) throws Exception {
        // An unknown or expired token gets code 3; a route about the user needs one (401 without).
        if (!r.route.matches(OPEN) && !r.token.isEmpty()) {
            long[] t = tokens.get(r.token);
            if (t == null || t[1] < System.currentTimeMillis()) {
                tokens.remove(r.token);
                return err(3, "登录已过期，请重新登录");
            }
            r.user = users.get((int) t[0]);
        }
        User u = r.user;
        if (u == null && (r.route.matches("(user|collect|history|welfare|vip)/.*|praise/do|movie/comment/add|ad/watchAd|feedback/add")
                && !r.route.matches(OPEN + "|history/watchRecord|welfare/videoConfig|vip/(page|recommendList)"))) {
            return err(401, "未获取用户信息，请先登录");
        }
        if (u != null && !u.day.equals(LocalDate.now().toString())) {
            u.day = LocalDate.now().toString(); // daily tasks start again
            u.watched.clear();
            u.received.clear();
            u.challengeAds = 0;
        }
        JsonArray l = new JsonArray();
        Title t = titles.get(r.i(r.route.startsWith("movie/comment") ? "movieId" : "id", 0));
        switch (r.route) {
            // ---- account / config
            case "platform/info":
                return ok(seed.get("platform"));
            case "version/get":
                return "ANDROID".equalsIgnoreCase(r.s("phoneEnum")) ? ok(seed.get("version")) : err(500, "不支持的平台");
            case "ad/taskBaseConfig":
                l.add(adConfig);
                return ok(l);
            case "ad/taskIds":
                return ok(adIds());
            case "user/visitor": {
                // One visitor account per device id (header deviceId); without one, a new visitor each time.
                String device = r.h("deviceId");
                User v = users.values().stream().filter(x -> x.type == 0 && !device.isEmpty() && x.device.equals(device)).findFirst().orElse(null);
                v = v != null ? v : newUser(0, "");
                v.device = device;
                return ok(o("id", v.id, "token", issue(v)));
            }
            case "user/phoneCode":
                if (r.s("phone").matches("1\\d{10}")) {
                    codes.put(r.s("phone"), String.format("%06d", RANDOM.nextInt(1000000)));
                }
                return codes.containsKey(r.s("phone")) ? ok("验证码已发送") : err(500, "请输入正确的手机号");
            case "user/phoneLogin":
                return codes.remove(r.s("phone"), r.s("code")) ? ok(issue(byPhone(r.s("phone")))) : err(500, "验证码错误");
            case "user/register":
            case "user/accountLogin":
            case "user/forgetPassword": {
                // userName is the phone number; a code, when sent, must be the last one sent to it.
                String name = r.s("userName"), pass = r.s("password");
                User a = users.values().stream().filter(x -> x.phone.equals(name)).findFirst().orElse(null);
                User inviter = users.values().stream().filter(x -> r.s("command").equals("R" + x.id)).findFirst().orElse(null);
                if (!r.s("code").isEmpty() && !codes.remove(name, r.s("code"))) {
                    return err(500, "验证码错误");
                } else if (r.route.endsWith("accountLogin")) {
                    return a != null && !pass.isEmpty() && pass.equals(a.password) ? ok(issue(a)) : err(500, "账号或密码错误");
                } else if (!name.matches("1\\d{10}") || pass.length() < 6 || !r.s("command").isEmpty() && inviter == null) {
                    return err(500, "请输入正确的手机号、不少于6位的密码和有效的邀请码");
                } else if (r.route.endsWith("forgetPassword") == (a == null || a.password.isEmpty())) {
                    return err(500, a == null || a.password.isEmpty() ? "账号不存在" : "账号已存在");
                }
                a = byPhone(name);
                a.password = pass;
                if (inviter != null && a.inviter == 0) {
                    a.inviter = inviter.id;
                    invited(inviter);
                }
                return r.route.endsWith("register") ? ok(issue(a)) : ok("密码已修改");
            }
            case "auth/token":
                return r.s("packageName").isEmpty() ? err(500, "缺少应用信息") : ok(o("statusCode", 200, "body", o("code", "OK", "message", "OK",
                        "success", true, "requestId", UUID.randomUUID().toString(), "model", "auth-" + UUID.randomUUID())));
            // A carrier lookup would map the token to the SIM's own number. Here any non-empty
            // verifyToken passes, and the number is 138 followed by eight digits taken from the
            // deviceId header's hash. So the same device always reaches the same account, and two
            // devices whose hashes agree in those digits share one.
            case "user/quickLogin":
                // The carrier resolves the verify token to this device's number.
                return r.s("verifyToken").isEmpty() ? err(500, "一键登录失败")
                        : ok(issue(byPhone(String.format("138%08d", (r.h("deviceId").hashCode() & 0x7fffffff) % 100000000))));
            case "user/info":
                return ok(o("id", u.id, "userName", u.type == 0 ? "visitor" + u.id : u.phone, "nickName", u.nick, "avatar", avatar(u),
                        "userType", u.type, "isSign", u.lastSign.equals(LocalDate.now().toString()), "goldBalance", u.coins, "balance", u.coins / 10000.0,
                        "integral", u.coins, "isVip", u.vipUntil > System.currentTimeMillis() ? 1 : 0, "vipExpire", vipDays(u), "recommend", "R" + u.id,
                        "recommendCount", users.values().stream().filter(x -> x.inviter == u.id).count()));
            case "user/logout":
                tokens.remove(r.token);
                return ok("已退出登录");
            case "user/logOff":
                users.remove(u.id);
                tokens.values().removeIf(x -> x[0] == u.id);
                return ok("账号已注销");
            case "protocol/get":
            case "essay/get": {
                String flag = r.s("essayEnum").isEmpty() ? r.s("protocolEnum") : r.s("essayEnum");
                for (JsonElement e : seed.getAsJsonArray("essays")) {
                    if (str(e, "flag").equals(flag)) {
                        return ok(o("name", str(e, "name"), "flag", flag, "content", str(e, "content")));
                    }
                }
                String name = str(seed.get("protocols"), flag);
                return name.isEmpty() ? err(500, "文章不存在") : ok(o("name", name, "flag", flag, "content", protocolHtml(name)));
            }
            case "essay/aboutList":
                for (JsonElement e : seed.getAsJsonArray("essays")) {
                    if (e.getAsJsonObject().has("about")) {
                        l.add(o("name", str(e, "name"), "flag", str(e, "flag")));
                    }
                }
                return ok(l);
            case "help/center":
                for (JsonElement e : seed.getAsJsonArray("help")) {
                    JsonArray items = new JsonArray();
                    e.getAsJsonObject().getAsJsonArray("items").forEach(i -> items.add(o("name", i.getAsJsonArray().get(0), "content", i.getAsJsonArray().get(1))));
                    l.add(o("name", str(e, "name"), "helpList", items));
                }
                return ok(l);
            case "feedback/add":
                return r.s("content").trim().isEmpty() || !r.s("phone").matches("1\\d{10}") ? err(500, "请填写反馈内容和正确的手机号")
                        : ok(feedbacks.add(o("userId", u.id, "content", r.s("content"), "img", r.s("img"), "phone", r.s("phone"), "createTime", now())));
            case "notice/list":
                return ok(r.page(seed.getAsJsonArray("notices")));
            // ---- home / search / lists
            case "type/checkTypeList":
                return ok(checkTypes());
            case "recommend/type":
                seed.getAsJsonArray("categories").forEach(e -> l.add(o("id", str(e, "id"), "name", str(e, "name"))));
                return ok(l);
            case "recommend/banner":
                for (JsonElement e : seed.getAsJsonArray("banners")) {
                    Title b = titles.get(num(str(e, "target"), 0));
                    l.add(o("id", num(str(e, "id"), 0), "name", str(e, "name"), "sort", l.size() + 1, "img", root + "img/banner" + str(e, "id") + ".png",
                            "jumpUrl", str(e, "url"), "typeId", b == null ? "" : b.typeId, "targetId", b == null ? "" : "" + b.id));
                }
                return ok(l);
            case "recommend/typeList":
                return ok(lists("rows"));
            case "recommend/movieScheduleList":
                return ok(lists("schedules"));
            case "recommend/typeSubList": {
                JsonArray all = lists("rows");
                all.addAll(lists("schedules"));
                all.forEach(e -> l.addAll(str(e, "id").equals(r.s("condition")) ? e.getAsJsonObject().getAsJsonArray("recommendSubList") : new JsonArray()));
                return ok(r.page(l));
            }
            case "recommend/rankList":
            case "type/checkList":
                for (Title x : sorted(r.route.startsWith("recommend") ? "POPULARITY" : r.c("sreecnTypeEnum"))) {
                    if ((r.c("typeId").isEmpty() || r.c("typeId").equals(x.typeId)) && match(x.classify, r.c("classify"))
                            && match(x.area, r.c("region")) && match(x.year, r.c("year"))) {
                        JsonObject it = item(x);
                        it.addProperty("rank", l.size() + 1);
                        l.add(it);
                    }
                }
                return ok(r.page(l));
            case "search/page":
            case "search/tips": {
                boolean tips = r.route.endsWith("tips");
                String value = (tips ? r.s("value") : r.c("value")).trim().toLowerCase(), typeId = tips ? "" : r.c("typeId");
                for (Title x : titles.values()) {
                    if (!value.isEmpty() && (x.name + "|" + x.director + "|" + x.star + "|" + x.classify).toLowerCase().contains(value)
                            && (typeId.isEmpty() || typeId.equals(x.typeId))) {
                        l.add(tips ? o("value", x.name) : item(x));
                        searches.merge(x.id, tips || r.i("pageNum", 1) > 1 ? 0 : 1, Integer::sum);
                    }
                }
                return ok(tips ? l : r.page(l));
            }
            case "search/hotSearch":
            case "search/hotPlay": {
                boolean play = r.route.endsWith("Play");
                sorted(play ? "POPULARITY" : "HOT_SEARCH").stream().limit(8).forEach(x -> l.add(o(play ? "name" : "value", x.name)));
                return ok(l);
            }
            // ---- collect / history
            case "collect/list":
            case "history/list": {
                boolean col = r.route.startsWith("collect");
                List<Integer> ids = new ArrayList<>(col ? u.collects.keySet() : u.history.keySet());
                for (int k = ids.size() - 1; k >= 0; k--) {
                    JsonObject it = item(titles.get(ids.get(k))), h = u.history.get(ids.get(k));
                    it.addProperty("id", col ? u.collects.get(ids.get(k)) : h.get("id").getAsInt());
                    it.addProperty("historyEpisode", h != null ? str(h, "episode") : "");
                    l.add(it);
                }
                return ok(r.page(l));
            }
            case "collect/delete":
            case "history/delete": {
                // A JSON array of record ids, or ids=1,2 as a parameter.
                Set<Integer> ids = new HashSet<>();
                (r.ids != null ? r.ids : GSON.toJsonTree(r.s("ids").split(","))).getAsJsonArray().forEach(e -> ids.add(num(e.getAsString(), -1)));
                int before = u.collects.size() + u.history.size();
                u.collects.values().removeIf(id -> r.route.startsWith("collect") && ids.contains(id));
                u.history.values().removeIf(h -> r.route.startsWith("history") && ids.contains(h.get("id").getAsInt()));
                return ok(before - u.collects.size() - u.history.size());
            }
            case "collect/movie":
                if (t == null) {
                    return err(500, "影片不存在");
                } else if (r.i("action", 1) == 1) {
                    u.collects.putIfAbsent(t.id, ++nextId);
                } else {
                    u.collects.remove(t.id);
                }
                return ok(u.collects.containsKey(t.id) ? "收藏成功" : "已取消收藏");
            case "history/commit": {
                if (t == null) {
                    return err(500, "影片不存在");
                }
                JsonObject old = u.history.remove(t.id);
                u.history.put(t.id, o("id", old != null ? old.get("id").getAsInt() : ++nextId, "episode", r.s("episode"), "playerId", r.i("playerId", 0)));
                plays.merge(t.id, 1, Integer::sum);
                return ok("记录成功");
            }
            case "history/watchRecord": {
                if (u == null || u.history.isEmpty()) {
                    return ok(null);
                }
                Title w = titles.get(new ArrayList<>(u.history.keySet()).get(u.history.size() - 1));
                return ok(o("movieId", w.id, "watchEpisode", str(u.history.get(w.id), "episode"), "cover", cover(w.id), "name", w.name,
                        "typeId", w.typeId, "totalEpisode", w.count()));
            }
            // ---- detail / play
            case "video/detail":
                return t == null ? err(500, "影片不存在") : ok(detail(t, u, r.s("playerId"), r.s("episodeId"), r.s("episodeIndex")));
            case "video/detailNew":
                return detailNew(r, u);
            case "movie/analysisUrl": {
                // playerUrl is a detail's url, root + play/{title}/{episode}.
                String[] p = r.s("playerUrl").replace(root, "").split("/");
                JsonObject player = player(r.s("playerId"));
                return p.length != 3 || !p[0].equals("play") || episodeIndex(num(p[1], 0), num(p[2], 0)) < 0 || player == null
                        ? err(500, "解析失败，请切换线路") : ok(root + "media/" + p[1] + "/" + p[2] + "/" + str(player, "id") + "/index.m3u8");
            }
            case "movie/desc":
                return t == null ? err(500, "影片不存在") : ok(o("id", t.id, "typeId", t.typeId, "name", t.name, "watch", "" + popularity(t),
                        "star", t.star, "cover", cover(t.id), "score", t.score, "classify", t.classify, "area", t.area, "year", t.year,
                        "director", t.director, "introduce", t.desc));
            case "movie/moreLike":
                for (Title x : sorted("POPULARITY")) {
                    if (x.typeId.equals(r.s("typeId")) && x != t && l.size() < 6) {
                        l.add(o("typeId", x.typeId, "name", x.name, "movieId", "" + x.id, "cover", cover(x.id), "totalEpisode", "" + x.count(),
                                "remarks", item(x).get("remarks")));
                    }
                }
                return ok(l);
            case "praise/total":
            case "praise/do": {
                // Long videos name the episode by movieId + episodeIndex (from 0), short dramas and praise/do by its id.
                int eid = r.route.endsWith("do") ? r.i("id", 0) : r.s("episodeId").isEmpty() ? r.i("movieId", 0) * 1000 + r.i("episodeIndex", 0) + 1
                        : r.i("episodeId", 0);
                if (episodeIndex(eid / 1000, eid) < 0) {
                    return err(500, "剧集不存在");
                }
                Set<Integer> who = likes.computeIfAbsent(eid, k -> new HashSet<>());
                if (r.route.endsWith("do") && r.i("action", 1) == 1) {
                    who.add(u.id);
                } else if (r.route.endsWith("do")) {
                    who.remove(u.id);
                }
                return ok(o("praise", u != null && who.contains(u.id), "total", who.size(), "collect", u != null && u.collects.containsKey(eid / 1000)));
            }
            case "movie/comment/page":
                for (int k = comments.size() - 1; k >= 0; k--) {
                    JsonObject c = comments.get(k);
                    if (str(c, "movieId").equals(r.s("movieId")) && (r.i("episodeId", 0) == 0 || str(c, "episodeId").equals(r.s("episodeId")))) {
                        l.add(c);
                    }
                }
                return ok(r.page(l));
            case "movie/comment/add": {
                String content = r.s("content").trim();
                if (t == null || content.isEmpty() || content.length() > 500) {
                    return err(500, "评论内容不能为空且不超过500字");
                }
                comments.add(o("id", ++nextId, "movieId", t.id, "playId", r.i("playId", 0), "episodeId", r.i("episodeId", 0), "content", content,
                        "source", r.i("source", 0), "userId", u.id, "nickName", u.nick, "avatar", avatar(u), "status", 1, "createTime", now()));
                return ok("评论成功");
            }
            // ---- live
            case "live/screenRoom":
                for (JsonElement e : seed.getAsJsonArray("rooms")) {
                    String id = str(e, "id"), lines = "线路1$" + root + "live/" + id + "/1/index.m3u8\n线路2$" + root + "live/" + id + "/2/index.m3u8";
                    if (num(str(e, "type"), 0) == num(r.c("type"), 0)) {
                        l.add(o("id", id, "name", str(e, "name"), "subName", str(e, "subName"), "sort", l.size() + 1, "cover", root + "img/room" + id + ".png",
                                "barrage", "1", "playUrlContent", lines, "watch", "" + online.get(num(id, 0)).size(), "status", 1));
                    }
                }
                return ok(r.page(l));
            case "live/chat/latest": {
                List<JsonObject> msgs = chat.getOrDefault(r.i("roomId", 0), new ArrayList<>());
                msgs.subList(Math.max(0, msgs.size() - r.i("limit", 50)), msgs.size()).forEach(l::add);
                return chat.containsKey(r.i("roomId", 0)) ? ok(l) : err(500, "放映厅不存在");
            }
            // ---- welfare: watch tasks per WelfareFlagEnum, challenge tasks per reward ad, box, sign-in
            case "welfare/addWatchTime": {
                String flag = r.s("welfareFlagEnum").isEmpty() ? "WATCH" : r.s("welfareFlagEnum");
                return ok(u.watched.merge(flag, Math.max(0, Math.min(3600, r.i("watchDuration", 0))), Integer::sum));
            }
            case "ad/watchAd":
                return r.i("adConfigId", 0) < 1 || r.i("adConfigId", 0) > adPages ? err(500, "广告配置不存在") : ok(++u.adViews);
            case "welfare/videoConfig":
                return ok(o("coin", str(welfare, "adCoin")));
            case "welfare/watchDetails":
            case "welfare/challengeDetails":
            case "welfare/rewards":
            case "welfare/challengeReward": {
                boolean ch = r.route.contains("hallenge"), claim = r.route.contains("ward");
                String flag = ch ? "CHALLENGE" : r.s("WelfareFlagEnum").isEmpty() ? r.s("welfareFlagEnum") : r.s("WelfareFlagEnum");
                JsonElement tasks = ch ? welfare.get("challenge") : welfare.getAsJsonObject("watch").get(flag);
                if (tasks == null) {
                    return err(500, "任务不存在");
                }
                int got = ch ? u.challengeAds : u.watched.getOrDefault(flag, 0), sum = 0;
                for (int k = 0; k < tasks.getAsJsonArray().size(); k++) {
                    JsonArray task = tasks.getAsJsonArray().get(k).getAsJsonArray();
                    boolean done = got >= task.get(0).getAsInt(), rec = u.received.contains(flag + k);
                    if (claim && done && !rec) {
                        u.received.add(flag + k);
                        sum += task.get(1).getAsInt();
                    }
                    l.add(o("taskNum", task.get(0).getAsInt(), "rewardNum", task.get(1).getAsString(), "isDone", done, "isReceive", rec));
                }
                u.coins += sum;
                return !claim ? ok(l) : sum == 0 ? err(500, "暂无可领取的奖励") : ok("" + sum);
            }
            case "welfare/challenge":
                return r.s("adId").isEmpty() ? err(500, "缺少广告标识") : ok(++u.challengeAds);
            case "welfare/moreReward":
                u.coins += r.s("adId").isEmpty() ? 0 : welfare.get("adCoin").getAsInt();
                return r.s("adId").isEmpty() ? err(500, "缺少广告标识") : ok(str(welfare, "adCoin"));
            case "welfare/boxTime":
            case "welfare/openBox": {
                long left = u.boxOpened + welfare.get("boxMinutes").getAsLong() * 60000 - System.currentTimeMillis(), min = left <= 0 ? 0 : left / 60000 + 1;
                if (r.route.endsWith("boxTime") || min > 0) {
                    return r.route.endsWith("boxTime") ? ok("" + min) : err(500, "宝箱还未到开启时间");
                }
                u.boxOpened = System.currentTimeMillis();
                u.coins += welfare.get("boxCoin").getAsInt();
                return ok(str(welfare, "boxCoin"));
            }
            case "welfare/signDetails":
            case "welfare/sign": {
                JsonArray days = welfare.getAsJsonArray("sign");
                String today = LocalDate.now().toString();
                boolean yesterday = u.lastSign.equals(LocalDate.now().minusDays(1).toString());
                if (r.route.endsWith("sign")) {
                    if (u.lastSign.equals(today)) {
                        return err(500, "今日已签到");
                    }
                    u.streak = yesterday ? u.streak + 1 : 1;
                    u.lastSign = today;
                    u.coins += days.get((u.streak - 1) % days.size()).getAsInt();
                    return ok(days.get((u.streak - 1) % days.size()).getAsString());
                }
                // Days signed in the current cycle; a missed day starts a new one.
                int done = u.lastSign.equals(today) ? (u.streak - 1) % days.size() + 1 : yesterday ? u.streak % days.size() : 0;
                for (int k = 0; k < days.size(); k++) {
                    l.add(o("number", "" + (k + 1), "rewardNum", days.get(k).getAsString(), "isDone", k < done));
                }
                return ok(l);
            }
            // ---- VIP / pay: an order stays unpaid (nothing here confirms a payment)
            case "pay/list":
                return ok(seed.get("payTypes"));
            case "vip/page":
            case "vip/recommendList":
                for (JsonElement e : seed.getAsJsonArray(r.route.equals("vip/page") ? "vipPlans" : "inviteRules")) {
                    if (r.c("type").isEmpty() || r.route.endsWith("List") || str(e, "type").equals(r.c("type"))) {
                        l.add(e);
                    }
                }
                return ok(r.page(l));
            case "vip/open":
            case "vip/memberInfo": {
                JsonObject plan = null;
                for (JsonElement e : seed.getAsJsonArray("vipPlans")) {
                    plan = str(e, "id").equals(r.s(r.route.endsWith("open") ? "vipId" : "id")) ? e.getAsJsonObject() : plan;
                }
                String pay = r.s("payTypeEnum");
                if (r.route.endsWith("memberInfo")) {
                    return ok(o("isVip", u.vipUntil > System.currentTimeMillis() ? 1 : 0, "vipExpire", vipDays(u), "plan", plan));
                } else if (plan == null || pay.equals("APPLE") || !seed.getAsJsonArray("payTypes").contains(GSON.toJsonTree(pay))) {
                    return err(500, "套餐或支付方式无效");
                }
                return ok("out_trade_no=VIP" + System.currentTimeMillis() + (++nextId) + "&subject=" + str(plan, "name") + "&total_amount="
                        + str(plan, "price") + "&pay_type=" + pay);
            }
            default:
                return err(404, "接口不存在：" + r.route);
        }
    }

    // ---------------------------------------------------------------- users

    private User newUser(int type, String phone) {
        User u = new User();
        u.id = ++nextId;
        u.type = type;
        u.phone = phone;
        u.nick = type == 0 ? "游客" + u.id : "用户" + phone.substring(phone.length() - 4);
        users.put(u.id, u);
        return u;
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElseGet(() -> newUser(1, phone));
    }

    private String issue(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, new long[]{u.id, System.currentTimeMillis() + tokenTtlMillis});
        return t;
    }

    /**
     * Grants what the inviter's new invite count earns under the served inviteRules, as their page words them: an isForever
     * or type 0 rule once, on reaching recommendNum (forever is 100 years); any other type again at each multiple of it
     * ("无限叠加"). The days run on from the VIP time left, or from now.
     */
    private void invited(User u) {
        long n = users.values().stream().filter(x -> x.inviter == u.id).count(), days = 0;
        for (JsonElement e : seed.getAsJsonArray("inviteRules")) {
            int need = num(str(e, "recommendNum"), 1);
            if (str(e, "isForever").equals("1") || str(e, "type").equals("0") ? n == need : n % need == 0) {
                days += str(e, "isForever").equals("1") ? 36500 : num(str(e, "giveVipDay"), 0);
            }
        }
        u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + days * 86400000;
    }

    private static long vipDays(User u) {
        return Math.max(0, (u.vipUntil - System.currentTimeMillis() + 86399999) / 86400000);
    }

    private String avatar(User u) {
        return u == null ? "" : root + "img/avatar" + u.id + ".png";
    }

    // ---------------------------------------------------------------- catalogue

    /** Index (from 0) of episode eid in title tid, or -1. */
    private int episodeIndex(int tid, int eid) {
        Title t = titles.get(tid);
        return t != null && eid / 1000 == tid && eid % 1000 >= 1 && eid % 1000 <= t.count() ? eid % 1000 - 1 : -1;
    }

    private String cover(int tid) {
        return root + "img/cover" + tid + ".png";
    }

    private JsonObject item(Title t) {
        int n = t.count();
        String remarks = t.kind() == 'N' ? "共" + n + "章" : t.kind() == 'C' ? "共" + n + "话" : n == 1 ? "HD" : (t.ongoing ? "更新至" : "全") + n + "集";
        String type = "";
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            type = str(e, "id").equals(t.typeId) ? str(e, "name") : type;
        }
        return o("id", t.id, "movieId", "" + t.id, "typeId", t.typeId, "name", t.name, "cover", cover(t.id), "desc", t.desc, "remarks", remarks,
                "area", t.area, "year", t.year, "classify", t.classify, "score", t.score, "type", type, "totalEpisode", n, "source", "" + t.source);
    }

    private int popularity(Title t) {
        return t.hot + 10 * plays.getOrDefault(t.id, 0);
    }

    private static boolean match(String value, String wanted) {
        return wanted.isEmpty() || wanted.equals("全部") || wanted.equals(value);
    }

    /** Titles in the order a sort tab asks for (catalogue order for none). */
    private List<Title> sorted(String sort) {
        List<Title> l = new ArrayList<>(titles.values());
        ToIntFunction<Title> key = "LATEST".equals(sort) ? t -> num(t.year, 0) : "SCORE".equals(sort) ? t -> (int) (Double.parseDouble(t.score) * 10)
                : "HOT_SEARCH".equals(sort) ? t -> searches.getOrDefault(t.id, 0) * 10000 + t.hot : "POPULARITY".equals(sort) ? this::popularity : t -> 0;
        l.sort(Comparator.comparingInt(key).reversed());
        return l;
    }

    /** Categories with the filter rows 类型/地区/年份, whose values come from the catalogue. */
    private JsonArray checkTypes() {
        JsonArray l = new JsonArray();
        String[] names = {"类型", "地区", "年份"};
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            String id = str(e, "id");
            JsonArray groups = new JsonArray();
            for (int g = 0; g < 3; g++) {
                String gid = id + "-" + g;
                Set<String> values = new TreeSet<>(Comparator.reverseOrder());
                for (Title t : titles.values()) {
                    if (t.typeId.equals(id)) {
                        values.add(g == 0 ? t.classify : g == 1 ? t.area : t.year);
                    }
                }
                JsonArray ch = new JsonArray();
                values.forEach(v -> ch.add(o("id", gid + "-" + (ch.size() + 1), "name", v, "parentId", gid, "sort", ch.size() + 1)));
                groups.add(o("id", gid, "name", names[g], "parentId", id, "sort", g + 1, "children", ch));
            }
            l.add(o("id", id, "name", str(e, "name"), "sort", l.size() + 1, "parentId", "0", "children", groups));
        }
        return l;
    }

    /** Home rows or binge lists with their titles. */
    private JsonArray lists(String which) {
        JsonArray l = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(which)) {
            JsonArray subs = new JsonArray();
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("items")) {
                Title t = titles.get(i.getAsInt());
                subs.add(o("id", "" + t.id, "typeId", t.typeId, "name", t.name, "cover", cover(t.id), "remarks", item(t).get("remarks"),
                        "totalEpisode", t.count(), "recommendSubId", num(str(e, "id"), 0), "sort", subs.size() + 1));
            }
            l.add(o("id", num(str(e, "id"), 0), "title", str(e, "title"), "desc", str(e, "desc"), "sort", l.size() + 1,
                    "cover", str(subs.get(0), "cover"), "recommendSubList", subs));
        }
        return l;
    }

    /** A source by id; an empty id or 0 means the first. */
    private JsonObject player(String id) {
        JsonArray ps = seed.getAsJsonArray("players");
        for (JsonElement p : ps) {
            if (str(p, "id").equals(id)) {
                return p.getAsJsonObject();
            }
        }
        return id.isEmpty() || id.equals("0") ? ps.get(0).getAsJsonObject() : null;
    }

    /**
     * VideoDetailBack of t for user u: the episode is episodeId, else episodeIndex (from 0), else
     * the one u watched last, else the first; the source is playerId, else the one u used last.
     */
    private JsonObject detail(Title t, User u, String playerId, String episodeId, String episodeIndex) {
        int n = t.count();
        JsonObject h = u != null ? u.history.get(t.id) : null;
        JsonObject p = player(playerId.isEmpty() && h != null ? str(h, "playerId") : playerId);
        int idx = episodeIndex(t.id, num(episodeId, 0));
        idx = idx >= 0 ? idx : num(episodeIndex, -1);
        for (int k = 0; idx < 0 && h != null && k < n; k++) {
            idx = t.episode(k + 1).equals(str(h, "episode")) ? k : -1;
        }
        idx = Math.max(0, Math.min(n - 1, idx));
        int eid = t.id * 1000 + idx + 1;
        JsonArray eps = new JsonArray(), players = new JsonArray();
        for (int k = 1; k <= n; k++) {
            eps.add(o("id", t.id * 1000 + k, "episode", t.episode(k), "lock", false));
        }
        for (JsonElement e : seed.getAsJsonArray("players")) {
            players.add(o("id", num(str(e, "id"), 0), "moviePlayerName", str(e, "name"), "androidPlayer", str(e, "androidPlayer"), "episodeTotal", n,
                    "dmAnalysUrl", root + "danmu/" + t.id + "/" + eid));
        }
        JsonObject d = item(t);
        d.addProperty("source", t.source);
        // A short drama's id in the DJX stand-in, whose group ids (id * 1000 + n) are our episode ids.
        d.addProperty("thirdPlayId", t.kind() == 'S' ? t.id : 0);
        d.add("moviePlayerList", players);
        d.add("episodeList", eps);
        d.add("currentEpisode", eps.get(idx));
        d.addProperty("playerId", num(str(p != null ? p : player(""), "id"), 0));
        d.addProperty("episodeIndex", idx);
        d.addProperty("currentEpisodeNum", "" + (idx + 1));
        d.addProperty("isCollect", u != null && u.collects.containsKey(t.id) ? 1 : 0);
        d.addProperty("isComplete", t.ongoing ? 0 : 1);
        d.addProperty("url", t.kind() == 'N' ? root + "com/book/" + t.id + ".txt" : t.kind() == 'C' ? root + "com/comic/" + t.id + ".epub"
                : root + "play/" + t.id + "/" + eid);
        return d;
    }

    // ---------------------------------------------------------------- videoDetailNew

    /**
     * The signed detail exchange, the inverse of the app's DeviceUtils: body key and header snjm are
     * Base64(IV || AES-CBC(K, text)); sign = hex(HMAC-SHA256(K, timestamp + s)), s being the body's
     * fields in key order, name then value: id, playerId, source, typeId, userId always (empty when
     * absent), episodeId and episodeIndex only when sent; appsign = hex(HMAC(K, package name)).
     * The answer's data (on code 555, its msg) is encoded the same way.
     */
    private Response detailNew(Req r, User u) throws Exception {
        JsonObject b;
        String version;
        try {
            b = JsonParser.parseString(crypt(false, r.s("key"))).getAsJsonObject();
            version = crypt(false, r.h("snjm"));
        } catch (Exception e) {
            return err(555, crypt(true, "请求参数错误，请升级到最新版本"));
        }
        StringBuilder s = new StringBuilder(r.h("timestamp"));
        for (String f : new String[]{"episodeId", "episodeIndex", "id", "playerId", "source", "typeId", "userId"}) {
            s.append(b.has(f) || !f.startsWith("episode") ? f + str(b, f) : "");
        }
        boolean app = false;
        for (JsonElement p : seed.getAsJsonArray("appPackages")) {
            app |= hmac(p.getAsString()).equals(r.h("appsign"));
        }
        if (num(version, -1) < 0 || !app || !hmac(s.toString()).equals(r.h("sign"))) {
            return err(555, crypt(true, "签名校验失败，请升级到最新版本"));
        } else if (Math.abs(System.currentTimeMillis() / 1000 - num(r.h("timestamp"), 0)) > 300) {
            return err(555, crypt(true, "请求已过期，请校准手机时间"));
        }
        Title t = titles.get(num(str(b, "id"), 0));
        return t == null ? err(500, "影片不存在") : ok(crypt(true, GSON.toJson(detail(t, u, str(b, "playerId"), str(b, "episodeId"), str(b, "episodeIndex")))));
    }

    private String crypt(boolean encode, String text) throws Exception {
        byte[] in = encode ? new byte[16] : Base64.getDecoder().decode(text.trim());
        if (encode) {
            RANDOM.nextBytes(in);
        }
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(encode ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(in, 0, 16));
        if (!encode) {
            return new String(c.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        }
        byte[] enc = c.doFinal(text.getBytes(StandardCharsets.UTF_8)), out = Arrays.copyOf(in, 16 + enc.length);
        System.arraycopy(enc, 0, out, 16, enc.length);
        return Base64.getEncoder().encodeToString(out);
    }

    private String hmac(String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        StringBuilder sb = new StringBuilder();
        for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- ads, protocols

    /** TaskConfigBean from the seed's "guest,user" values: entry id 1 is userType 0, id 2 userType 1. */
    private JsonObject adConfig() {
        JsonArray types = new JsonArray();
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("ads").entrySet()) {
            JsonArray pages = new JsonArray();
            for (Map.Entry<String, JsonElement> p : t.getValue().getAsJsonObject().entrySet()) {
                JsonArray ul = new JsonArray();
                for (String v : p.getValue().getAsString().split(",")) {
                    // Type 0 is an on/off switch ("1" = on), type 1 a number ("-1" = off).
                    ul.add(o("id", ul.size() + 1, "value", v, "type", v.matches("[01]") ? 0 : 1, "userPageId", ++adPages));
                }
                pages.add(o("flag", p.getKey(), "userList", ul));
            }
            types.add(o("flag", t.getKey(), "isEnabled", 1, "adPageConfigList", pages));
        }
        return o("adTypeConfigList", types);
    }

    private JsonObject adIds() {
        JsonArray types = new JsonArray();
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("adIds").entrySet()) {
            JsonArray pages = new JsonArray();
            t.getValue().getAsJsonObject().entrySet().forEach(p -> pages.add(o("id", pages.size() + 1, "flag", p.getKey(), "value", p.getValue())));
            types.add(o("id", types.size() + 1, "flag", t.getKey(), "adPageConfigList", pages));
        }
        return o("id", 1, "flag", "AD", "adTypeConfigList", types);
    }

    private String protocolHtml(String name) {
        String app = str(seed.get("platform"), "name");
        return "<h3>" + app + name + "</h3><p>欢迎使用" + app + "。请在使用前仔细阅读本《" + name + "》。</p><p>更新日期：2024年5月1日</p>";
    }

    // ---------------------------------------------------------------- files, media, upload

    private Response file(String path, Map<String, String> q) {
        String[] p = path.split("/");
        String last = p[p.length - 1], protocol = str(seed.get("protocols"), q.getOrDefault("protocolEnum", ""));
        boolean live = p[0].equals("live") && p.length == 4 && chat.containsKey(num(p[1], 0));
        boolean vod = p[0].equals("media") && p.length == 5 && episodeIndex(num(p[1], 0), num(p[2], 0)) >= 0 && player(p[3]) != null;
        if (files.containsKey(path)) {
            return bytes(path.endsWith(".txt") ? "text/plain; charset=utf-8" : path.endsWith(".epub") ? "application/epub+zip" : "image/*", files.get(path));
        } else if (p[0].equals("img") && last.endsWith(".png")) {
            return bytes("image/png", Media.png(120, 160, path.hashCode()));
        } else if ((live || vod) && last.equals("index.m3u8")) {
            return bytes("application/vnd.apple.mpegurl", Media.playlist(live).getBytes(StandardCharsets.UTF_8));
        } else if ((live || vod) && last.matches("seg\\d+\\.ts")) {
            return bytes("video/mp2t", Media.segment(Long.parseLong(last.replaceAll("\\D", ""))));
        } else if (p[0].equals("danmu") && p.length == 3 && episodeIndex(num(p[1], 0), num(p[2], 0)) >= 0) {
            return danmu(titles.get(num(p[1], 0)), num(p[2], 0));
        } else if (path.equals("protocol.html") && !protocol.isEmpty()) {
            return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"></head><body>"
                    + protocolHtml(protocol) + "</body></html>");
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
    }

    private static Response bytes(String mime, byte[] b) {
        return newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(b), b.length);
    }

    /** DanMuBack (no envelope), rows [seconds, position, colour, size, text]: the seed's lines, then the episode's comments. */
    private Response danmu(Title t, int eid) {
        List<String> texts = new ArrayList<>();
        seed.getAsJsonArray("danmu").forEach(e -> texts.add(e.getAsString()));
        comments.stream().filter(c -> str(c, "episodeId").equals("" + eid)).forEach(c -> texts.add(str(c, "content")));
        JsonArray rows = new JsonArray();
        for (int k = 0; k < texts.size(); k++) {
            rows.add(GSON.toJsonTree(new String[]{"" + (1 + 3 * k), k % 4 == 2 ? "top" : "right", k % 3 == 0 ? "#FFFFFF" : "#FFD700", "25px", texts.get(k)}));
        }
        return json(o("code", 200, "name", t.name + t.episode(eid % 1000), "danum", rows.size(), "danmuku", rows));
    }

    /** Multipart "file" upload (at any path ending in uploadOss); the stored file's URL comes back in msg. */
    private Response upload(IHTTPSession s) throws Exception {
        Map<String, String> tmp = new HashMap<>();
        s.parseBody(tmp);
        String name = s.getParms().getOrDefault("file", "");
        if (tmp.get("file") == null) {
            return err(500, "请选择要上传的文件");
        }
        byte[] b = Files.readAllBytes(new File(tmp.get("file")).toPath());
        synchronized (this) {
            String stored = "upload/" + (++nextId) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            files.put(stored, b);
            return json(o("code", 200, "msg", root + stored, "data", o("size", b.length)));
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- live chat websocket

    private JsonObject chatMessage(int room, User u, int type, String content) {
        JsonObject m = o("id", ++nextId, "msgType", type, "content", content, "userId", u == null ? 0 : u.id, "nickName", u == null ? "系统消息" : u.nick,
                "avatar", avatar(u), "roomId", room, "createTime", now());
        chat.get(room).add(m);
        return m;
    }

    private void broadcast(int room, JsonObject msg) {
        for (ChatSocket c : new ArrayList<>(online.get(room))) {
            try {
                c.send(GSON.toJson(msg));
            } catch (IOException e) {
                online.get(room).remove(c);
            }
        }
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession s) {
        return new ChatSocket(s);
    }

    /** ws://127.0.0.1:PORT/ws/liveChat/{roomId}/{userId} with the join/leave/message envelopes. */
    private final class ChatSocket extends WebSocket {
        final int room;
        final User user;

        ChatSocket(IHTTPSession s) {
            super(s);
            String[] p = s.getUri().split("/");
            synchronized (LocalServer.this) {
                room = p.length == 5 && p[2].equals("liveChat") && chat.containsKey(num(p[3], 0)) ? num(p[3], 0) : -1;
                user = p.length == 5 ? users.get(num(p[4], 0)) : null;
            }
        }

        /** A socket for an unknown room stays open but joins nothing. */
        @Override
        protected void onOpen() {
            synchronized (LocalServer.this) {
                if (room >= 0) {
                    online.get(room).add(this);
                }
            }
        }

        @Override
        protected void onMessage(WebSocketFrame frame) {
            JsonObject m;
            try {
                m = JsonParser.parseString(frame.getTextPayload()).getAsJsonObject();
            } catch (Exception e) {
                return;
            }
            synchronized (LocalServer.this) {
                String content = str(m, "content").trim();
                if (room < 0) {
                    return;
                } else if (str(m, "type").equals("join")) {
                    online.get(room).add(this);
                    broadcast(room, o("type", "join", "onlineCount", online.get(room).size(), "timestamp", System.currentTimeMillis()));
                } else if (str(m, "type").equals("leave")) {
                    leave();
                } else if (!content.isEmpty() && content.length() <= 500) {
                    broadcast(room, o("type", "message", "data", chatMessage(room, user, 0, content)));
                }
            }
        }

        private void leave() {
            if (room >= 0 && online.get(room).remove(this)) {
                broadcast(room, o("type", "leave", "onlineCount", online.get(room).size(), "timestamp", System.currentTimeMillis()));
            }
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean remote) {
            synchronized (LocalServer.this) {
                leave();
            }
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException e) {
            onClose(null, null, false);
        }
    }
}
