/* Stand-in for the Instagram web API, its sign-in page and the other sites' pages: a local HTTP server answering from a small data set it builds. */
package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
    static final String PROP = "storysaver.base", EMPTY_PROP = "storysaver.exploreEmpty";
    // An explore page holds more tiles than an upright phone shows, so the grid scrolls to ask for the next one.
    static final int PAGE = 6, EXPLORE_PAGE = 12, SIZE = 64;
    private static HttpServer server;
    private static String base;

    static final class User {
        long pk; String username, fullName; List<User> follows = new ArrayList<>();
        List<Media> posts = new ArrayList<>(), stories = new ArrayList<>();
    }

    /** A post, a carousel child or a story item: media_type 1 image, 2 video, 8 carousel. */
    static final class Media {
        long pk; String id, code, image, video; int type; User user; List<Media> children = new ArrayList<>();
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Media> posts = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    public static synchronized String start() {
        if (server == null && System.getProperty(PROP) == null) {
            try {
                final StubServer stub = new StubServer();
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", ex -> stub.handle(ex));
                server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
                // Started from a daemon thread so that its dispatcher thread does not keep the JVM alive.
                Thread t = new Thread(server::start);
                t.setDaemon(true);
                t.start();
                t.join();
                base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                System.setProperty(PROP, base);
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return System.getProperty(PROP);
    }

    public static String base() {
        return start();
    }

    /**
     * Signs in through the sign-in form as a browser would and returns the cookies it then holds ("" for an unknown user).
     * Going through HTTP (and a System property below) reaches the one server also from another Robolectric sandbox.
     */
    public static String signIn(String username) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base() + "accounts/login/").openConnection();
            c.setInstanceFollowRedirects(false);
            c.setDoOutput(true);
            c.getOutputStream().write(("username=" + URLEncoder.encode(username, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            StringBuilder cookies = new StringBuilder();
            for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
                if (!"Set-Cookie".equalsIgnoreCase(h.getKey())) continue;
                for (String s : h.getValue()) cookies.append(cookies.length() > 0 ? "; " : "").append(s.split(";")[0]);
            }
            c.disconnect();
            return cookies.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the explore feed answer with no items (true) or with the data set (false). */
    public static void setExploreEmpty(boolean empty) {
        System.setProperty(EMPTY_PROP, String.valueOf(empty));
    }

    private StubServer() throws IOException {
        String[][] people = {{"alice", "Alice Adams"}, {"bob", "Bob Brown"}, {"carol", "Carol Clark"}, {"dave", "Dave Davis"}, {"erin", "Erin Evans"}};
        for (int i = 0; i < people.length; i++) {
            User u = new User();
            u.pk = 101 + i;
            u.username = people[i][0];
            u.fullName = people[i][1];
            users.put(u.username, u);
            image(u.username + ".jpg");
            post(u, 1, 1);
            post(u, 2, 2);
            post(u, 3, 1, 2);
        }
        follow("alice", "bob", "carol", "dave");
        follow("bob", "alice", "erin");
        follow("carol", "alice");
        follow("erin", "alice", "bob");
        story("bob", 1, 2);
        story("carol", 1);
        story("erin", 2);
        image("site.jpg");
        files.put("site.mp4", mp4("site.mp4"));
    }

    private void follow(String who, String... whom) {
        for (String w : whom) users.get(who).follows.add(users.get(w));
    }

    /** Post n of a user: one image or video, or a carousel of the given types. */
    private void post(User u, int n, int... types) throws IOException {
        Media p = item(u, u.pk * 10 + n, u.username + n, types.length > 1 ? 8 : types[0]);
        if (p.type == 8) {
            for (int i = 0; i < types.length; i++) p.children.add(item(u, p.pk * 10 + i, p.code + "_" + i, types[i]));
            p.image = p.children.get(0).image;
        }
        u.posts.add(p);
        posts.add(p);
    }

    private void story(String username, int... types) throws IOException {
        User u = users.get(username);
        for (int t : types) {
            long pk = u.pk * 100 + 50 + u.stories.size();
            u.stories.add(item(u, pk, "s" + pk, t));
        }
    }

    private Media item(User u, long pk, String code, int type) throws IOException {
        Media m = new Media();
        m.pk = pk;
        m.id = pk + "_" + u.pk;
        m.code = code;
        m.type = type;
        m.user = u;
        if (type != 8) m.image = image(code + ".jpg");
        if (type == 2) files.put(m.video = code + ".mp4", mp4(m.video));
        return m;
    }

    private String image(String name) throws IOException {
        // Each picture is a 64 by 64 square of one colour drawn from the name's hash, not a photo.
        files.put(name, png(name.hashCode() & 0xffffff));
        return name;
    }

    private static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        for (int y = 0; y < SIZE; y++) {
            raw.write(0);
            for (int x = 0; x < SIZE; x++) raw.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
        DeflaterOutputStream d = new DeflaterOutputStream(z);
        d.write(raw.toByteArray());
        d.close();
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(SIZE).putInt(SIZE).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** 4 KB starting with an ftyp and an mdat box header, the rest seeded by the name. */
    private static byte[] mp4(String name) {
        byte[] b = new byte[4096];
        new Random(name.hashCode()).nextBytes(b);
        // With no moov box after these headers the file holds no playable track, unlike a real
        // post video, and its length is always 4096.
        ByteBuffer.wrap(b).putInt(16).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .putInt(b.length - 16).put("mdat".getBytes(StandardCharsets.US_ASCII));
        return b;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            route(ex, path, q);
        } catch (RuntimeException e) {
            fail(ex, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        Matcher m;
        // A post page is answered with its graphql JSON, not with HTML as on instagram.com; a reel
        // path matches no route here and gets the plain-text 404 at the end.
        if ((m = Pattern.compile("(p|tv)/([^/]+)/?").matcher(path)).matches()) {
            Media p = null;
            for (Media x : posts) if (x.code.equals(m.group(2))) p = x;
            if (p == null) fail(ex, 404, "Page not found");
            else ok(ex, map("graphql", map("shortcode_media", node(p))));
        } else if (path.startsWith("api/v1/discover/topical_explore")) {
            List<Media> all = Boolean.getBoolean(EMPTY_PROP) ? Collections.<Media>emptyList() : posts;
            Map<String, Object> r = new LinkedHashMap<>();
            List<Media> part = page(all, q.get("max_id"), EXPLORE_PAGE, r);
            List<Object> sections = new ArrayList<>();
            // Sections in turn: a grid of 3, a two-by-two channel with 1 fill item, a two-by-two media.
            String[] layouts = {"media_grid", "two_by_two_left", "two_by_two_right"};
            for (int i = 0, s = 0; i < part.size(); s++) {
                int n = Math.min(3 - s % 3, part.size() - i);
                List<Media> block = part.subList(i, i + n);
                i += n;
                Map<String, Object> content = s % 3 == 0 ? map("medias", wrap(block))
                        : s % 3 == 1 ? map("two_by_two_item", map("channel", map("media", media(block.get(0)))), "fill_items", wrap(block.subList(1, n)))
                        : map("two_by_two_item", map("media", media(block.get(0))));
                sections.add(map("layout_type", layouts[s % 3], "feed_type", "media", "layout_content", content));
            }
            r.put("sectional_items", sections);
            ok(ex, r);
        } else if (path.startsWith("media/") && files.containsKey(path.substring(6))) {
            send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "image/png", files.get(path.substring(6)));
        } else if (path.matches("accounts/login/?")) {
            User u = users.get(q.getOrDefault("username", "").trim().toLowerCase(Locale.ROOT));
            // Only the username is looked up; the password field is never read, whereas
            // Instagram's sign-in rejects a wrong password.
            if ("POST".equals(ex.getRequestMethod()) && u != null) {
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, u);
                ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + token + "; Path=/");
                ex.getResponseHeaders().add("Set-Cookie", "ds_user_id=" + u.pk + "; Path=/");
                ex.getResponseHeaders().add("Location", base);
                ex.sendResponseHeaders(302, -1);
            } else {
                html(ex, "Log in", "", ("POST".equals(ex.getRequestMethod()) ? "<p>Unknown user</p>" : "")
                        + "<form method=\"post\" action=\"/accounts/login/\"><input name=\"username\" placeholder=\"Username\">"
                        + "<input name=\"password\" type=\"password\" placeholder=\"Password\"><button type=\"submit\">Log in</button></form>");
            }
        } else if (path.startsWith("api/v1/")) {
            User me = session(ex);
            if (me == null) fail(ex, 403, "login_required");
            else api(ex, me, path, q);
        } else if (path.matches("[^/]+\\.[^/]+(/.*)?")) {
            // Pages of other sites are all made here: their og tags point at this server's
            // site.mp4 and site.jpg, with no tags when the path holds nomedia and only the image
            // when it holds photo.
            String meta = path.contains("nomedia") ? "" : (path.contains("photo") ? "" : "<meta property=\"og:video\" content=\"" + base + "media/site.mp4\">")
                    + "<meta property=\"og:image\" content=\"" + base + "media/site.jpg\">";
            html(ex, path.split("/")[0], meta, "<p>" + path + "</p>");
        } else if (path.isEmpty()) {
            User me = session(ex);
            html(ex, "Home", "", me == null ? "<a href=\"accounts/login/\">Log in</a>" : "<p>Signed in as " + me.username + "</p>");
        } else {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, User me, String path, Map<String, String> q) throws IOException {
        Matcher m = Pattern.compile("api/v1/(users|friendships)/(\\d+)/(full_detail_info|following)/?").matcher(path);
        User u = null;
        if (m.matches()) for (User x : users.values()) if (x.pk == Long.parseLong(m.group(2))) u = x;
        if (path.startsWith("api/v1/feed/reels_tray")) {
            List<Object> tray = new ArrayList<>();
            for (User f : me.follows) if (!f.stories.isEmpty()) tray.add(map("id", f.pk, "user", user(f), "items", items(f.stories)));
            ok(ex, map("tray", tray, "status", "ok"));
        } else if (path.startsWith("api/v1/feed/timeline")) {
            List<Media> all = new ArrayList<>();
            for (User f : me.follows) all.addAll(f.posts);
            Map<String, Object> r = new LinkedHashMap<>();
            List<Object> items = new ArrayList<>();
            for (Media p : page(all, q.get("max_id"), PAGE, r)) {
                Map<String, Object> item = media(p);
                item.put("user", user(p.user));
                items.add(item);
            }
            r.put("items", items);
            ok(ex, r);
        } else if (path.startsWith("api/v1/users/search")) {
            String query = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            List<Object> found = new ArrayList<>();
            for (User x : users.values()) {
                if (x.username.contains(query) || x.fullName.toLowerCase(Locale.ROOT).contains(query)) found.add(user(x));
            }
            ok(ex, map("users", found, "status", "ok"));
        } else if (u != null && m.group(3).equals("full_detail_info")) {
            Map<String, Object> user = user(u);
            user.put("hd_profile_pic_url_info", version(u.username + ".jpg"));
            ok(ex, map("user_detail", map("user", user), "reel_feed", map("items", items(u.stories)), "status", "ok"));
        } else if (u != null && m.group(3).equals("following")) {
            List<Object> list = new ArrayList<>();
            for (User f : u.follows) list.add(user(f));
            ok(ex, map("users", list, "status", "ok"));
        } else {
            fail(ex, 404, "Page not found");
        }
    }

    private User session(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.<String>emptyList())) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv[0].equals("sessionid") && kv.length == 2 && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
            }
        }
        return null;
    }

    /** The page of a list that starts at max_id (an offset); its paging fields go into r. */
    private static <T> List<T> page(List<T> all, String maxId, int size, Map<String, Object> r) {
        // max_id is read as an offset into the list, so for alice's 9 timeline posts the first
        // page sends 6 and next_max_id "6"; Instagram's paging ids are not plain offsets.
        int from = maxId == null || maxId.isEmpty() ? 0 : Math.min(Integer.parseInt(maxId), all.size());
        int to = Math.min(from + size, all.size());
        r.put("more_available", to < all.size());
        r.put("next_max_id", to < all.size() ? String.valueOf(to) : null);
        r.put("max_id", maxId == null ? "" : maxId);
        r.put("status", "ok");
        return all.subList(from, to);
    }

    private Map<String, Object> user(User u) {
        return map("pk", u.pk, "username", u.username, "full_name", u.fullName, "profile_pic_url", url(u.username + ".jpg"),
                "profile_pic_id", String.valueOf(u.pk * 1000 + 1));
    }

    private Map<String, Object> media(Media x) {
        Map<String, Object> r = map("pk", x.pk, "id", x.id, "code", x.code, "media_type", x.type,
                "video_versions", x.video == null ? null : Arrays.asList(version(x.video)));
        // a carousel's pictures are in its children only
        r.put(x.type == 8 ? "carousel_media" : "image_versions2", x.type == 8 ? items(x.children) : map("candidates", Arrays.asList(version(x.image))));
        return r;
    }

    private List<Object> items(List<Media> list) {
        List<Object> r = new ArrayList<>();
        for (Media x : list) r.add(media(x));
        return r;
    }

    /** The explore feed's wrapping of each media: {"media": MEDIA}. */
    private List<Object> wrap(List<Media> list) {
        List<Object> r = new ArrayList<>();
        for (Object x : items(list)) r.add(map("media", x));
        return r;
    }

    /** The graphql node of a post or carousel child, as the post-detail page gives it. */
    private Map<String, Object> node(Media x) {
        Map<String, Object> r = map("id", x.id, "shortcode", x.code, "is_video", x.type == 2, "video_url", x.video == null ? null : url(x.video),
                "display_url", url(x.image), "display_resources", Arrays.asList(map("src", url(x.image), "config_width", SIZE, "config_height", SIZE)));
        if (x.type == 8) {
            List<Object> edges = new ArrayList<>();
            for (Media c : x.children) edges.add(map("node", node(c)));
            r.put("edge_sidecar_to_children", map("edges", edges));
        }
        return r;
    }

    private Map<String, Object> version(String file) {
        return map("url", url(file), "width", SIZE, "height", SIZE);
    }

    private String url(String file) {
        return base + "media/" + file;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> params(String s) throws IOException {
        Map<String, String> r = new HashMap<>();
        if (s == null) return r;
        for (String p : s.split("&")) {
            String[] kv = p.split("=", 2);
            if (!kv[0].isEmpty()) r.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return r;
    }

    private void ok(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private void fail(HttpExchange ex, int code, String message) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(map("message", message, "status", "fail")).getBytes(StandardCharsets.UTF_8));
    }

    private void html(HttpExchange ex, String title, String head, String body) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><title>" + title + "</title>" + head
                + "</head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
