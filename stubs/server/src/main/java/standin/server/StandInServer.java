package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's HTTP back-end, written from the app's calls. API calls are {@code /api/<controller>/<action>}
 * (Retrofit base {@code .../api/} plus the paths of ApiRepository), each signed with the headers {@code timestamp}
 * and {@code app-sign} (MD5 of the timestamp), logged-in calls carry {@code login_token}. Answers are
 * {@code {code, msg, data}} with 200 for success. It also serves the {@code page_show?id=N} pages, uploaded images
 * and the questionnaire icons. Run alone with {@code main(port)}; tests use {@link #start()} / {@link #stop()}.
 */
public final class StandInServer {
    private static StandInServer current;

    private final HttpServer http;
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    private StandInServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    // ------------------------------------------------------------------ static start/stop API

    /** Starts a server on a free loopback port (stopping a running one) and returns its base URL. */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        stop();
        try {
            current = new StandInServer("127.0.0.1", port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current = null;
        }
    }

    public static synchronized String baseUrl() {
        return current == null ? null : "http://127.0.0.1:" + current.http.getAddress().getPort();
    }

    public static synchronized Store store() {
        return current == null ? null : current.store;
    }

    /** The last SMS code sent to this mobile (the code the console shows). */
    public static String lastSmsCode(String mobile) {
        Store s = store();
        return s == null ? null : s.lastSmsCode(mobile);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("StandInServer listening on " + baseUrl() + " (Ctrl+C to stop)");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                store.received.add(path);
                Reply reply = api(ex, path.substring("/api/".length()));
                send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                        gson.toJson(reply == null ? Reply.fail(404, "接口不存在") : reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/index/index/page_show")) {
                page(ex, params(ex, null).get("id"));
            } else if (path.startsWith("/uploads/")) {
                byte[] bytes = store.upload(path.substring("/uploads/".length()));
                if (bytes == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "application/octet-stream", bytes);
            } else if (path.matches("/static/source_\\d+\\.png")) {
                send(ex, 200, "image/png", icon(path));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(Reply.fail(500, "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply api(HttpExchange ex, String route) throws IOException {
        List<Part> files = new ArrayList<>();
        Map<String, String> p = params(ex, files);
        String timestamp = ex.getRequestHeaders().getFirst("timestamp");
        String sign = ex.getRequestHeaders().getFirst("app-sign");
        if (timestamp == null || sign == null || !sign.equalsIgnoreCase(md5(timestamp))) return Reply.fail(400, "签名错误");
        String token = p.get("login_token");
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        switch (route) { // calls that need no login
            case "api/send_sms": return store.sendSms(p.get("mobile"), p.get("type"));
            case "api/login_code": return store.loginCode(p.get("user_name"), p.get("sms_code"), p.get("device_id"));
            case "api/get_system_base_config": return Reply.ok("获取成功", config());
            case "api/get_questionnaire": return store.questionnaire(base);
            case "api/submit_questionnaire":
                return store.submitQuestionnaire(p.get("app_id"), p.get("age_id"), p.get("career_id"), p.get("phone_usage_id"));
            case "member/vip_list": return store.vipList();
            default: break;
        }
        Store.User user = store.userByToken(token);
        if (user == null) return knownRoute(route) ? Reply.fail(401, "请先登录") : null;
        switch (route) {
            case "user/get_user_info": return store.userInfo(user);
            case "user/modify_user_info": return store.modifyUserInfo(user, p.get("head_pic"), p.get("nick_name"), p.get("user_name"));
            case "user/cancel_account": return store.cancelAccount(user);
            case "user/submit_types_comment": return store.submitTypesComment(user, token, p.get("types"), p.get("comment"));
            case "upload/img_upload": {
                if (files.isEmpty()) return Reply.fail(400, "请选择图片");
                List<String> urls = new ArrayList<>();
                for (Part f : files) urls.add(base + "/uploads/" + store.saveUpload(f.filename, f.bytes));
                return Reply.ok("上传成功", urls);
            }
            case "usage/add_user_app_ban": return store.addBanList(user, p.get("type"), p.get("content"));
            case "usage/user_start_usage": return store.startUsage(user, p.get("ban_id"), p.get("mode_id"));
            case "usage/user_end_usage": return store.endUsage(user, p.get("screen_use_time"), p.get("urgent"));
            case "usage/user_is_urgent": return store.isUrgent(user);
            case "usage/add_usage_record": return store.addUsageRecord(user, p.get("app_key"), p.get("app_name"), p.get("duration"));
            case "usage/add_screen_use_time": return store.addScreenUseTime(user, p.get("duration"));
            case "usage/get_usage_record": return store.usageRecord(user, p.get("uid"));
            case "usage/get_app_ban_last_info": return store.appBanLastInfo(user, p.get("uid"));
            case "usage/get_user_use_info": return store.userUseInfo(user, p.get("uid"));
            case "usage/get_user_usage_record": return store.userUsageRecord(user);
            case "usage/get_user_usage_time": return store.userUsageTime(user);
            case "guardian/guardian_apply": return store.guardianApply(user, p.get("to_uid"), p.get("type"));
            case "guardian/guardian_deal_apply": return store.dealApply(user, p.get("id"), p.get("status"));
            case "guardian/get_user_message_list": return store.messageList(user);
            case "guardian/get_use_user_list": return store.useUserList(user);
            case "member/pay_member": return store.payMember(user, p.get("mid"), p.get("pay_type"));
            default: return null;
        }
    }

    private static boolean knownRoute(String route) {
        return route.matches("(user|upload|usage|guardian|member)/[a-z_]+");
    }

    private static Map<String, Object> config() {
        Map<String, Object> m = new HashMap<>();
        m.put("version_app", "1.0.0");
        m.put("and_version", "1.0.0");
        m.put("version_note", "");
        m.put("version_down_url", "");
        m.put("version_is_force_update", 0);
        return m;
    }

    private void page(HttpExchange ex, String id) throws IOException {
        String title = "3".equals(id) ? "隐私政策" : "6".equals(id) ? "用户协议" : "10".equals(id) ? "关于我们" : null;
        if (title == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + title + "（page " + id + "）</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] icon(String path) throws IOException {
        int n = Integer.parseInt(path.replaceAll("\\D", ""));
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(Color.getHSBColor((n * 0.23f) % 1f, 0.6f, 0.9f));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ parameters: query, form, multipart

    private static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private static Map<String, String> params(HttpExchange ex, List<Part> files) throws IOException {
        Map<String, String> p = new HashMap<>();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type == null || body.length == 0) return p;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), p);
        } else if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            multipart(body, boundary, p, files);
        }
        return p;
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> fields, List<Part> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, headerEnd, start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataStart = headersEnd + headerEnd.length;
            int dataEnd = Math.max(dataStart, next - 2); // the CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) files.add(new Part(filename, data));
            else if (name != null) fields.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String item : line.split(";")) {
                String t = item.trim();
                if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }
}
