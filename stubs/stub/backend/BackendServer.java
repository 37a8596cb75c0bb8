/*
 * Stand-in for the app's backend, for tests and the start command: the Appfox API, the MacCMS vod API
 * (and a second search source), the parse ("jiexi") API, the danmaku API and its search side, douban's
 * search_subjects/search_tags and 360kan's index. Every answer is computed from a data file
 * (stub/backend/data.json by default); "{BASE}" in the data becomes this server's base URL.
 * JDK HTTP server plus Gson, nothing else. Binds 127.0.0.1 only.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class BackendServer {
    public static final String DEFAULT_DATA = "/stub/backend/data.json";
    /**
     * MacCMS's vod API pages by 20 unless told otherwise, while this stub pages every list, vod
     * and Appfox alike, by six; so 13 matches give pagecount (13 + 5) / 6 = 3, and pg=3 holds just
     * the last one.
     */
    private static final int PAGE = 6;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String JSON = "application/json; charset=utf-8", TEXT = "text/plain; charset=utf-8";

    /** Contents posted to /api.php/Appfox/gbook, in order. */
    public final List<String> guestbook = new CopyOnWriteArrayList<>();
    /** Every request received: path, then "?" and the decoded query (a POST form body follows after "&"). */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** "User-Agent | type=..." of each /media/ or /play/ request, in order. */
    public final List<String> mediaHeaders = new CopyOnWriteArrayList<>();
    /** Merged over data.config for /api.php/Appfox/config (a null value sends JSON null). */
    public final Map<String, Object> configOverrides = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Any value but 200 makes /api.php/Appfox/config answer {code, msg: data.configRefusedMsg, data: null}. */
    public volatile int configCode = 200;
    /** /api.php/Appfox/update offers this version to clients with a lower currentVersionCode. */
    public volatile int latestVersionCode;
    /** When true the MacCMS vod APIs answer the plain body "closed" (API switched off). */
    public volatile boolean vodClosed;
    /** A request whose logged line (see requests) contains one of these answers 503 (server down). */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    /** A request whose logged line contains a key is answered only after its milliseconds. */
    public final Map<String, Integer> delays = new ConcurrentHashMap<>();

    // ---- data file model (Gson reads it; names follow the file) ----
    static final class Data {
        JsonObject config;
        String configMsg, configRefusedMsg, downUrl, so360Url;
        Version version;
        Map<String, String> playUrls, officialUrls;
        List<String> officialCodes, sorts;
        Src2 src2;
        List<Type> types;
        List<Vod> videos;
        List<JsonObject> index, nav, top;
        Douban douban;
    }
    static final class Version { int versionCode; boolean forceUpdate; String downloadUrl, description, releaseTime; }
    static final class Src2 { List<Integer> ids; Map<String, String> rename; }
    static final class Type { int type_id, type_pid; String type_name; }
    static final class Vod {
        int id, type, eps, hits;
        String name, area, lang, year, actor, director, remarks, sub, score, pubdate, blurb;
        @SerializedName("class") String cls;
        List<String> from;
    }
    static final class Douban { Map<String, List<String>> tags; List<Subject> movie, tv; }
    static final class Subject { String title, rate, episodes; List<String> tags; }

    /** Which videos a vod API serves and how it names and addresses their sources. */
    private static final class Catalog {
        final List<Vod> vods; final Map<String, String> rename; final boolean official;
        Catalog(List<Vod> vods, Map<String, String> rename, boolean official) {
            this.vods = vods; this.rename = rename; this.official = official;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Data data;
    private final Map<Integer, Vod> vods = new LinkedHashMap<>();
    private final Map<Integer, Type> types = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Catalog mainCatalog, src2Catalog, danmuCatalog;

    private BackendServer(int port, String dataResourceOrFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        data = GSON.fromJson(loadData(dataResourceOrFile).toString().replace("{BASE}", base), Data.class);
        data.types.forEach(t -> types.put(t.type_id, t));
        data.videos.forEach(v -> vods.put(v.id, v));
        latestVersionCode = data.version.versionCode;
        List<Vod> all = new ArrayList<>(vods.values());
        mainCatalog = new Catalog(all, Map.of(), false);
        src2Catalog = new Catalog(all.stream().filter(v -> data.src2.ids.contains(v.id)).collect(Collectors.toList()),
                data.src2.rename, false);
        danmuCatalog = new Catalog(all, Map.of(), true);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) { return start(port, DEFAULT_DATA); }

    public static BackendServer start(int port, String dataResourceOrFile) {
        try {
            return new BackendServer(port, dataResourceOrFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Arguments: [port (default 0 = free)] [data resource or file]. Prints the base URL and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    /** A classpath resource ("/stub/backend/x.json", or a bare name in that folder) or a file; "extends" names a base file whose top-level keys it overrides. */
    private static JsonObject loadData(String name) throws IOException {
        String text;
        InputStream in = BackendServer.class.getResourceAsStream(name.startsWith("/") ? name : "/stub/backend/" + name);
        if (in != null) {
            try (in) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        } else {
            text = Files.readString(Path.of(name), StandardCharsets.UTF_8);
        }
        JsonObject o = JsonParser.parseString(text).getAsJsonObject();
        if (!o.has("extends")) return o;
        JsonObject merged = loadData(o.get("extends").getAsString());
        o.entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
        return merged;
    }

    // ---- HTTP plumbing ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), rawQuery = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            boolean form = !body.isEmpty() && (ctype == null || ctype.contains("x-www-form-urlencoded"));
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(rawQuery, p);
            if (form) parseForm(body, p);
            String q = rawQuery == null ? "" : decode(rawQuery);
            if (form) q = q.isEmpty() ? decode(body) : q + "&" + decode(body);
            String line = q.isEmpty() ? path : path + "?" + q;
            requests.add(line);
            for (Map.Entry<String, Integer> d : delays.entrySet()) {
                if (line.contains(d.getKey())) Thread.sleep(d.getValue());
            }
            if (failing.stream().anyMatch(line::contains)) send(ex, 503, TEXT, "unavailable");
            else route(ex, path, rawQuery, p);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, TEXT, String.valueOf(e));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String path, String rawQuery, Map<String, String> p) throws IOException {
        String r = path.toLowerCase(Locale.ROOT).replaceAll("/+$", "");
        if (r.startsWith("/img/")) { send(ex, 200, "image/png", image(r.substring(5))); return; }
        if (r.startsWith("/media/") || r.startsWith("/play/")) { media(ex, path); return; }
        JsonElement out;
        switch (r) {
            case "/api.php/appfox/config": out = config(); break;
            case "/api.php/appfox/index": out = index(); break;
            case "/api.php/appfox/module_detail": out = moduleDetail(num(p.get("id"), 0), num(p.get("page"), 1)); break;
            case "/api.php/appfox/nav": out = nav(); break;
            case "/api.php/appfox/nav_video": out = navVideo(p.get("id")); break;
            case "/api.php/appfox/top": out = top(); break;
            case "/api.php/appfox/init": out = init(); break;
            case "/api.php/appfox/vodlist": out = vodList(p); break;
            case "/api.php/appfox/update": out = update(num(p.get("currentVersionCode"), 0), num(p.get("userId"), 0)); break;
            case "/api.php/appfox/gbook": out = gbook(p.get("gbook_content")); break;
            case "/api.php/appfox/vod": case "/api.php/provide/vod": out = vod(p, mainCatalog); break;
            case "/src2/api.php/provide/vod": out = vod(p, src2Catalog); break;
            case "/danmu/so": out = vod(p, danmuCatalog); break;
            case "/jiexi": out = jiexi(urlParam(rawQuery)); break;
            case "/danmu": out = danmaku(urlParam(rawQuery)); break;
            case "/index": case "/360kan/index": out = so360(p.getOrDefault("kw", "")); break;
            case "/j/search_subjects": out = doubanSubjects(p); break;
            case "/j/search_tags": out = obj("tags", data.douban.tags.getOrDefault(p.getOrDefault("type", "movie"), List.of())); break;
            default: send(ex, 404, TEXT, "no such path: " + path); return;
        }
        if (out == null) send(ex, 200, TEXT, "closed");
        else send(ex, 200, JSON, GSON.toJson(out));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) { ex.sendResponseHeaders(code, -1); return; }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            into.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    /** The "url" parameter of the parse and danmaku APIs: the rest of the raw query, since callers append an address unencoded. */
    private static String urlParam(String rawQuery) {
        if (rawQuery == null) return "";
        if (rawQuery.startsWith("url=")) return decode(rawQuery.substring(4));
        int i = rawQuery.indexOf("&url=");
        return i < 0 ? "" : decode(rawQuery.substring(i + 5));
    }

    // ---- small helpers ----
    private static int num(String s, int def) {
        try { return s == null || s.isBlank() ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    /** Blank or "全部" means no filter. */
    private static boolean any(String s) { return s == null || s.isBlank() || s.equals("全部"); }

    private static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + size));
    }

    /** A JSON object from key, value pairs (values go through Gson; null becomes JSON null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonObject reply(int code, String msg, Object data) { return obj("code", code, "msg", msg, "data", data); }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static List<Integer> ids(JsonObject o, String key) {
        List<Integer> l = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> l.add(e.getAsInt()));
        return l;
    }

    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    // ---- videos ----
    private List<Vod> vods(List<Integer> ids) {
        return ids.stream().map(vods::get).filter(Objects::nonNull).collect(Collectors.toList());
    }

    private int parentType(int typeId) {
        Type t = types.get(typeId);
        return t == null || t.type_pid == 0 ? typeId : t.type_pid;
    }

    /** A type filter (0 = any) matches the video's own type or its parent. */
    private boolean inType(Vod v, int t) { return t == 0 || v.type == t || parentType(v.type) == t; }

    private String typeName(int typeId) { Type t = types.get(typeId); return t == null ? "" : t.type_name; }

    private static long epoch(Vod v) { return LocalDate.parse(v.pubdate).atTime(20, 0).toEpochSecond(ZoneOffset.ofHours(8)); }

    private static String fill(String template, Vod v, int n) {
        return template.replace("{id}", String.valueOf(v.id)).replace("{n}", String.valueOf(n));
    }

    private static Comparator<Vod> byHits() { return Comparator.comparingInt((Vod v) -> v.hits).reversed(); }

    /** Source codes of a video in a catalog; the danmaku search side keeps the first source and the official ones. */
    private List<String> codes(Vod v, Catalog c) {
        return v.from.stream().filter(code -> !c.official || data.officialCodes.contains(code) || code.equals(v.from.get(0)))
                .map(code -> c.rename.getOrDefault(code, code)).collect(Collectors.toList());
    }

    /** "第1集$url#第2集$url$$$..." for the given source codes. */
    private String playUrl(Vod v, List<String> codes, Catalog c) {
        List<String> groups = new ArrayList<>();
        for (String code : codes) {
            String t = c.official && data.officialUrls.containsKey(code) ? data.officialUrls.get(code) : data.playUrls.get(code);
            groups.add(episodes(v, t));
        }
        return String.join("$$$", groups);
    }

    private static String episodes(Vod v, String template) {
        List<String> eps = new ArrayList<>();
        for (int n = 1; n <= v.eps; n++) eps.add("第" + n + "集$" + fill(template, v, n));
        return String.join("#", eps);
    }

    /** Every field any bean reads from a video; callers pick the keys their bean declares. */
    private JsonObject full(Vod v, Catalog c) {
        List<String> codes = codes(v, c);
        return obj("id", v.id, "vod_id", v.id, "type_id", v.type, "type_id_1", parentType(v.type), "type_name", typeName(v.type),
                "vod_name", v.name, "vod_sub", v.sub, "vod_en", "vod" + v.id, "vod_class", v.cls,
                "vod_pic", base + "/img/" + v.id + ".png", "vod_pic_slide", base + "/img/slide-" + v.id + ".png",
                "vod_actor", v.actor, "vod_director", v.director, "vod_remarks", v.remarks, "vod_lang", v.lang,
                "vod_year", v.year, "vod_area", v.area, "vod_score", v.score, "vod_douban_score", v.score,
                "vod_blurb", v.blurb, "vod_hits", v.hits, "vod_pubdate", v.pubdate, "vod_time", epoch(v),
                "vod_play_from", String.join("$$$", codes), "vod_play_url", playUrl(v, codes, c),
                "vod_down_url", episodes(v, data.downUrl));
    }

    private static final String[] HOME_BANNER = {"id", "vod_id", "vod_name", "vod_pic_slide", "vod_remarks", "vod_actor"};
    private static final String[] HOME_VIDEO = {"id", "vod_id", "vod_name", "vod_pic", "vod_remarks", "vod_actor"};
    private static final String[] CARD = {"vod_id", "vod_name", "vod_hits", "vod_sub", "vod_pic", "vod_remarks", "vod_actor",
            "vod_blurb", "vod_pic_slide", "vod_pubdate", "vod_time"};
    private static final String[] REC = {"vod_id", "vod_name", "vod_pic", "vod_pic_slide", "vod_remarks", "vod_actor", "vod_blurb"};
    private static final String[] LIST = {"vod_id", "vod_name", "type_id", "type_name", "vod_en", "vod_time", "vod_remarks", "vod_play_from"};

    private JsonArray pick(List<Vod> l, String... keys) {
        JsonArray out = new JsonArray();
        for (Vod v : l) {
            JsonObject f = full(v, mainCatalog), o = new JsonObject();
            for (String k : keys) o.add(k, f.get(k));
            out.add(o);
        }
        return out;
    }

    // ---- Appfox API ----
    private JsonObject config() {
        if (configCode != 200) return reply(configCode, data.configRefusedMsg, null);
        JsonObject c = data.config.deepCopy();
        synchronized (configOverrides) {
            configOverrides.forEach((k, v) -> c.add(k, v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v)));
        }
        return reply(200, data.configMsg, c);
    }

    private JsonObject index() {
        JsonArray navs = new JsonArray();
        for (JsonObject n : data.index) {
            JsonArray cats = new JsonArray();
            for (JsonObject c : objects(n, "categories"))
                cats.add(obj("id", c.get("id"), "name", c.get("name"), "videos", pick(vods(ids(c, "videos")), HOME_VIDEO)));
            navs.add(obj("navigationId", n.get("navigationId"), "navigationName", n.get("navigationName"),
                    "banner", pick(vods(ids(n, "banner")), HOME_BANNER), "categories", cats));
        }
        return reply(200, "获取成功", navs);
    }

    /** A home category's full list (its videos, then "more"), six to a page; [] past the end. */
    private JsonObject moduleDetail(int id, int page) {
        for (JsonObject n : data.index) {
            for (JsonObject c : objects(n, "categories")) {
                if (c.get("id").getAsInt() != id) continue;
                List<Integer> all = ids(c, "videos");
                all.addAll(ids(c, "more"));
                return reply(200, "获取成功", obj("categoriesType", c.has("categoriesType") ? c.get("categoriesType") : 0,
                        "name", c.get("name"), "videos", pick(page(vods(all), page, PAGE), CARD)));
            }
        }
        return reply(404, "模块不存在", null);
    }

    private JsonObject nav() {
        JsonArray a = new JsonArray();
        data.nav.forEach(n -> a.add(obj("navigationId", n.get("navigationId"), "navigationName", n.get("navigationName"))));
        return reply(200, "获取成功", a);
    }

    /** The typed rows of one appfox/nav tab (every tab when id is absent). */
    private JsonObject navVideo(String id) {
        JsonArray a = new JsonArray();
        for (JsonObject n : data.nav) {
            if (id != null && !id.isBlank() && n.get("navigationId").getAsInt() != num(id, -1)) continue;
            JsonArray cats = new JsonArray();
            for (JsonObject c : objects(n, "categories")) {
                JsonArray week = new JsonArray();
                for (JsonObject w : objects(c, "videosDate"))
                    week.add(obj("week", w.get("week"), "videos", pick(vods(ids(w, "videos")), CARD)));
                cats.add(obj("categoriesType", c.get("categoriesType"), "name", c.get("name"),
                        "videos", pick(vods(ids(c, "videos")), CARD), "videosDate", week));
            }
            a.add(obj("navigationId", n.get("navigationId"), "navigationName", n.get("navigationName"), "categories", cats));
        }
        return reply(200, "获取成功", a);
    }

    /** Ranking tabs: videos of the tab's type (0 = all) by hits, highest first. */
    private JsonObject top() {
        JsonArray a = new JsonArray();
        for (JsonObject t : data.top) {
            int type = t.get("type_id").getAsInt();
            List<Vod> l = vods.values().stream().filter(v -> inType(v, type)).sorted(byHits())
                    .limit(t.get("limit").getAsInt()).collect(Collectors.toList());
            a.add(obj("navigationId", t.get("navigationId"), "navigationName", t.get("navigationName"), "videos", pick(l, CARD)));
        }
        return reply(200, "获取成功", a);
    }

    private static List<String> distinct(List<Vod> l, Function<Vod, String> f, boolean split) {
        Set<String> s = new LinkedHashSet<>();
        for (Vod v : l) {
            String val = f.apply(v);
            if (val != null && !val.isBlank()) s.addAll(split ? List.of(val.split(",")) : List.of(val));
        }
        return new ArrayList<>(s);
    }

    private static JsonObject filterRow(String name, List<String> values, boolean withAll) {
        List<String> l = new ArrayList<>();
        if (withAll) l.add("全部");
        l.addAll(values);
        return obj("name", name, "list", l);
    }

    /** Top-level types that have videos, each with filter rows computed from those videos. */
    private JsonObject init() {
        JsonArray list = new JsonArray();
        for (Type t : types.values()) {
            if (t.type_pid != 0) continue;
            List<Vod> l = vods.values().stream().filter(v -> inType(v, t.type_id)).collect(Collectors.toList());
            if (l.isEmpty()) continue;
            List<String> cls = distinct(l, v -> v.cls, true), area = distinct(l, v -> v.area, false),
                    lang = distinct(l, v -> v.lang, false), year = distinct(l, v -> v.year, false);
            year.sort(Comparator.reverseOrder());
            String ext = GSON.toJson(obj("class", String.join(",", cls), "area", String.join(",", area),
                    "lang", String.join(",", lang), "year", String.join(",", year)));
            List<Vod> hot = l.stream().sorted(byHits()).limit(PAGE).collect(Collectors.toList());
            JsonArray rows = array(List.of(filterRow("class", cls, true), filterRow("area", area, true),
                    filterRow("lang", lang, true), filterRow("year", year, true), filterRow("sort", data.sorts, false)));
            list.add(obj("type_id", t.type_id, "type_name", t.type_name, "type_extend", ext,
                    "recommend_list", pick(hot, REC), "filter_type_list", rows, "banner_list", new JsonArray()));
        }
        return reply(200, "获取成功", obj("type_list", list));
    }

    private static Comparator<Vod> sortOrder(String sort) {
        switch (sort == null ? "" : sort) {
            case "最热": return byHits();
            case "评分": return Comparator.comparingDouble((Vod v) -> Double.parseDouble(v.score)).reversed();
            case "最新": return Comparator.comparingLong(BackendServer::epoch).reversed();
            default: return Comparator.comparingInt(v -> v.id);
        }
    }

    private JsonObject vodList(Map<String, String> p) {
        int type = num(p.get("type_id"), 0);
        String cls = p.get("class"), area = p.get("area"), lang = p.get("lang"), year = p.get("year");
        Predicate<Vod> keep = v -> inType(v, type) && (any(cls) || List.of(v.cls.split(",")).contains(cls))
                && (any(area) || area.equals(v.area)) && (any(lang) || lang.equals(v.lang)) && (any(year) || year.equals(v.year));
        List<Vod> l = vods.values().stream().filter(keep).sorted(sortOrder(p.get("sort"))).collect(Collectors.toList());
        return reply(200, "获取成功", obj("type_id", type, "type_name", typeName(type),
                "recommend_list", pick(page(l, num(p.get("page"), 1), PAGE), REC)));
    }

    private JsonObject update(int current, int userId) {
        int latest = latestVersionCode;
        if (current >= latest) return reply(200, "已是最新版本", null);
        Version v = data.version;
        return reply(200, "发现新版本", obj("id", latest, "userId", userId, "versionCode", latest, "forceUpdate", v.forceUpdate,
                "downloadUrl", v.downloadUrl.replace("{code}", String.valueOf(latest)),
                "description", v.description, "releaseTime", v.releaseTime));
    }

    private JsonObject gbook(String content) {
        if (content == null || content.isBlank()) return reply(400, "留言内容不能为空", null);
        guestbook.add(content);
        return obj("code", 200, "msg", "ok");
    }

    // ---- MacCMS vod API (main, second search source, danmaku search side) ----
    /** ac=list: class list plus brief entries; ac=detail: full entries. Filters ids, wd, t, year; pages of six by pg. Null = "closed". */
    private JsonObject vod(Map<String, String> p, Catalog c) {
        if (vodClosed) return null;
        String ids = p.get("ids"), wd = p.get("wd") == null ? "" : p.get("wd").trim().toLowerCase(Locale.ROOT), year = p.get("year");
        int t = num(p.get("t"), 0), pg = num(p.get("pg"), 1);
        Set<String> idSet = ids == null || ids.isBlank() ? null : Set.of(ids.split("\\s*,\\s*"));
        Predicate<Vod> keep = v -> (idSet == null || idSet.contains(String.valueOf(v.id)))
                && v.name.toLowerCase(Locale.ROOT).contains(wd) && inType(v, t) && (any(year) || year.equals(v.year));
        List<Vod> l = c.vods.stream().filter(keep).collect(Collectors.toList());
        boolean detail = "detail".equals(p.get("ac")) || "videolist".equals(p.get("ac"));
        JsonArray list = new JsonArray();
        for (Vod v : page(l, pg, PAGE)) {
            JsonObject f = full(v, c), e = new JsonObject();
            // MacCMS gives vod_time as the record's last update time in "Y-m-d H:i:s" form, but
            // here it is always the pubdate with a fixed 20:00:00 appended, so a pubdate D becomes
            // "D 20:00:00".
            f.addProperty("vod_time", LocalDate.parse(v.pubdate) + " 20:00:00");
            f.remove("id");
            if (detail) e = f; else for (String k : LIST) e.add(k, f.get(k));
            list.add(e);
        }
        JsonObject o = obj("code", 1, "msg", "数据列表", "page", pg, "pagecount", Math.max(1, (l.size() + PAGE - 1) / PAGE),
                "limit", String.valueOf(PAGE), "total", l.size(), "list", list);
        if (!detail) o.add("class", GSON.toJsonTree(data.types));
        return o;
    }

    // ---- parse and danmaku APIs, 360kan ----
    /** Resolves any address to a stream on this server named after the address's last path segment. */
    private JsonObject jiexi(String url) {
        // A real parse service looks up the stream behind the address, but this one fetches
        // nothing. It builds a local playlist name from the last path segment, with query,
        // fragment, trailing slashes and one extension removed. So ".../v/abc.html?x=1" gives
        // /media/parsed-abc.m3u8, and an empty segment gives parsed-index.m3u8.
        if (url.isBlank()) return obj("code", 404, "msg", "缺少参数");
        String seg = url.replaceAll("[?#].*$", "").replaceAll("/+$", "");
        seg = seg.substring(seg.lastIndexOf('/') + 1).replaceAll("\\.[A-Za-z0-9]+$", "");
        return obj("code", 200, "url", base + "/media/parsed-" + (seg.isEmpty() ? "index" : seg) + ".m3u8", "type", "m3u8");
    }

    /** Three to five items (DPlayer form: seconds, position, colour, size, text), each text naming the address. */
    private JsonObject danmaku(String url) {
        if (url.isBlank()) return obj("code", 0, "msg", "缺少参数");
        String[] colors = {"#ffffff", "#ffcc00", "#66ccff"};
        // A danmaku service returns stored viewer comments, but none are stored here. The count is
        // 3 plus the address's hashCode mod 3, and each item is invented. For example, the third
        // item is at 6.5 seconds, "top", #66ccff, and every text repeats the address.
        int count = 3 + Math.floorMod(url.hashCode(), 3);
        JsonArray items = new JsonArray();
        for (int i = 0; i < count; i++) {
            items.add(GSON.toJsonTree(List.of(1.5 + i * 2.5, i % 3 == 2 ? "top" : "right", colors[i % 3], "25px",
                    "弹幕" + (i + 1) + "：" + url)));
        }
        return obj("code", 23, "name", url, "danum", count, "danmuku", items);
    }

    /** 360kan search: one row per video whose name contains kw, with a play link per episode. */
    private JsonObject so360(String kw) {
        JsonArray rows = new JsonArray();
        for (Vod v : vods.values()) {
            if (kw.isBlank() || !v.name.contains(kw.trim())) continue;
            List<JsonObject> links = new ArrayList<>();
            for (int n = 1; n <= v.eps; n++) links.add(obj("url", fill(data.so360Url, v, n)));
            rows.add(obj("id", "so" + v.id, "titleTxt", v.name, "year", v.year, "cat_name", typeName(parentType(v.type)),
                    "seriesPlaylinks", array(links)));
        }
        return reply(0, "success", obj("longData", obj("rows", rows)));
    }

    // ---- douban ----
    /** Subjects of one kind carrying the tag, sliced by page_start/page_limit. No "type" key: the app's bean uses type as an int marker. */
    private JsonObject doubanSubjects(Map<String, String> p) {
        boolean tv = "tv".equals(p.get("type"));
        String tag = p.getOrDefault("tag", "热门");
        List<Subject> src = tv ? data.douban.tv : data.douban.movie;
        List<JsonObject> matches = new ArrayList<>();
        for (int i = 0; i < src.size(); i++) {
            Subject s = src.get(i);
            List<String> tags = s.tags == null ? List.of() : s.tags;
            if (!tag.isBlank() && !tags.contains(tag)) continue;
            // Douban answers with its own subject ids and with covers on its own image hosts. Here
            // the id is 1000 for movies or 2000 for tv, plus the list index plus one, so the first
            // tv subject is "2001". The subject and cover links point at this server, and playable
            // is true only for even indexes.
            String id = String.valueOf((tv ? 2000 : 1000) + i + 1);
            matches.add(obj("episodes_info", s.episodes == null ? "" : s.episodes, "rate", s.rate, "cover_x", 270,
                    "title", s.title, "url", base + "/subject/" + id + "/", "playable", i % 2 == 0,
                    "cover", base + "/img/douban-" + id + ".png", "id", id, "cover_y", 400, "is_new", tags.contains("最新")));
        }
        int start = Math.max(0, num(p.get("page_start"), 0)), limit = Math.max(0, num(p.get("page_limit"), 20));
        return obj("subjects", array(matches.stream().skip(start).limit(limit).collect(Collectors.toList())));
    }

    // ---- media and images ----
    /** A two-segment HLS playlist for .m3u8, a small page under /play/, a few bytes for anything else (segments, mp4, apk). */
    private void media(HttpExchange ex, String path) throws IOException {
        mediaHeaders.add(ex.getRequestHeaders().getFirst("User-Agent") + " | type=" + ex.getRequestHeaders().getFirst("type"));
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.endsWith(".m3u8")) {
            String stem = name.substring(0, name.length() - 5);
            // Every playlist lists exactly two 10-second segments named after the stem, whatever
            // address was parsed. Fetching those .ts names lands in the filler branch below, so
            // they never carry MPEG-TS data.
            send(ex, 200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n"
                    + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\n" + stem + "-0.ts\n#EXTINF:10.0,\n" + stem + "-1.ts\n#EXT-X-ENDLIST\n");
        } else if (path.startsWith("/play/")) {
            send(ex, 200, "text/html; charset=utf-8", "<html><body>" + path + "</body></html>");
        } else {
            // These are filler bytes, not media: 2048 bytes repeating the UTF-8 path. An mp4 or
            // apk served here is not a real file of that type, and the same path always gives the
            // same bytes.
            byte[] b = new byte[2048], seed = path.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < b.length; i++) b[i] = seed[i % seed.length];
            send(ex, 200, name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", b);
        }
    }

    /** A solid-colour PNG whose colour follows the name; "slide-" images are landscape. */
    private byte[] image(String name) {
        // Posters here are placeholders, not artwork. Each is one flat colour whose hue is the
        // name's hashCode mod 360, sized 27x40, or 64x36 for "slide-" names. It is built once per
        // name and then served from the cache.
        return images.computeIfAbsent(name, n -> {
            System.setProperty("java.awt.headless", "true");
            boolean wide = n.startsWith("slide-");
            BufferedImage img = new BufferedImage(wide ? 64 : 27, wide ? 36 : 40, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(Math.floorMod(n.hashCode(), 360) / 360f, 0.45f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
            return out.toByteArray();
        });
    }
}
