/*
 * Keeps all back-end state in plain collections, and each method that changes them synchronizes on
 * the store. Questionnaire answers, ban lists, applications, messages and orders take their ids
 * from one shared counter. Uids count up from 10001, and tokens and session ids come from random
 * UUIDs. A login needs a code from sendSms that is under five minutes old; the code is removed
 * once it is used or found expired. The first login for a mobile creates the user, and every login
 * issues a new token, while older tokens stay valid until the account is cancelled. Focus totals
 * clip each session to the requested day window, count an open session up to now, and urgent
 * unlocks are counted per calendar day in the system zone. Reading another user's records needs an
 * agreed application sent by the caller to that user.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the stand-in for the app's HTTP back-end (see StandInServer): its data and rules, in memory: SMS codes,
 * users and tokens, questionnaire answers, banned-app lists, usage sessions, urgent unlocks, usage and screen-time
 * records, guardian applications and messages, VIP products and orders. Every public operation is synchronized on the store.
 */
public final class Store {
    /** Urgent unlocks a user may use per day. */
    public static final int URGENT_PER_DAY = 3;
    static final long SMS_VALID_MILLIS = 5 * 60 * 1000L;

    public static final class User {
        public int uid;
        public String user_name;
        public String nick_name;
        public String head_pic = "";
        public String device_id = "";
        public String types = "";
        public String comment = "";
        public LocalDate urgentDay;
        public int urgentUsed;
    }

    public static final class BanList {
        public String ban_id;
        public int uid;
        public int type;
        public String content;
    }

    public static final class Session {
        public String session_id;
        public int uid;
        public String ban_id;
        public int mode_id;
        public long start;
        public long end;
        public String screen_use_time = "";
        public boolean urgent;
    }

    public static final class Application {
        public String id;
        public int from_uid;
        public int to_uid;
        public int type;
        /** 0 pending, 1 rejected, 2 agreed. */
        public int status;
        public long create_time;
        public String remark;
    }

    public static final class Message {
        public String mid;
        public int uid;
        public String content;
        public long add_time;
        public int is_read;
    }

    public static final class Product {
        public final String mid;
        public final String title;
        public final String price;
        public final int days;

        Product(String mid, String title, String price, int days) {
            this.mid = mid;
            this.title = title;
            this.price = price;
            this.days = days;
        }
    }

    public static final class Order {
        public String order_id;
        public int uid;
        public String mid;
        public int pay_type;
        public String status = "unpaid";
    }

    static final class Option {
        final String id;
        final String text;
        final String image;

        Option(String id, String text, String image) {
            this.id = id;
            this.text = text;
            this.image = image;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final ZoneId zone = ZoneId.systemDefault();
    private int nextUid = 10001;
    private int nextId = 1;

    public final Map<String, String[]> smsCodes = new HashMap<>(); // mobile -> {code, expiry}
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, String> answers = new LinkedHashMap<>(); // answer id -> "app,age,career,phone"
    public final Map<String, BanList> banLists = new LinkedHashMap<>();
    public final List<Session> sessions = new ArrayList<>();
    /** uid -> day -> app_key -> {app_name, seconds}. */
    public final Map<Integer, Map<LocalDate, Map<String, Object[]>>> appUsage = new HashMap<>();
    /** uid -> day -> screen-use time as reported. */
    public final Map<Integer, Map<LocalDate, Long>> screenTime = new HashMap<>();
    public final List<Application> applications = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Every API path received, in order (for tests). */
    public final List<String> received = new CopyOnWriteArrayList<>();

    final List<Product> products = List.of(
            new Product("1", "月度会员", "18.00", 30),
            new Product("2", "季度会员", "45.00", 90),
            new Product("3", "年度会员", "128.00", 365));
    final List<Option> sources = List.of(
            new Option("1", "应用商店", "/static/source_1.png"),
            new Option("2", "朋友推荐", "/static/source_2.png"),
            new Option("3", "社交媒体", "/static/source_3.png"),
            new Option("4", "搜索引擎", "/static/source_4.png"));
    final List<Option> ages = List.of(
            new Option("1", "18岁以下", null), new Option("2", "18-25岁", null),
            new Option("3", "26-35岁", null), new Option("4", "36岁以上", null));
    final List<Option> occupations = List.of(
            new Option("1", "学生", null), new Option("2", "上班族", null),
            new Option("3", "自由职业", null), new Option("4", "其他", null));
    final List<Option> phoneUsages = List.of(
            new Option("1", "少于2小时", null), new Option("2", "2-4小时", null),
            new Option("3", "4-6小时", null), new Option("4", "6小时以上", null));

    private String newId() {
        return String.valueOf(nextId++);
    }

    private long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    private LocalDate today() {
        return LocalDate.now(zone);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    // ------------------------------------------------------------------ accounts

    public synchronized String lastSmsCode(String mobile) {
        String[] c = smsCodes.get(mobile);
        return c == null ? null : c[0];
    }

    public synchronized User userByToken(String token) {
        Integer uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    public synchronized User userByName(String userName) {
        for (User u : users.values()) if (u.user_name.equals(userName)) return u;
        return null;
    }

    synchronized Reply sendSms(String mobile, String type) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return Reply.fail(400, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_VALID_MILLIS)});
        System.out.println("[StandInServer] SMS (type " + type + ") to " + mobile + ": " + code);
        return Reply.ok("发送成功", null);
    }

    synchronized Reply loginCode(String mobile, String smsCode, String deviceId) {
        String[] c = mobile == null ? null : smsCodes.get(mobile);
        if (c == null || smsCode == null || !c[0].equals(smsCode)) return Reply.fail(400, "验证码错误");
        if (System.currentTimeMillis() > Long.parseLong(c[1])) {
            smsCodes.remove(mobile);
            return Reply.fail(400, "验证码已过期");
        }
        smsCodes.remove(mobile);
        User user = userByName(mobile);
        if (user == null) {
            user = new User();
            user.uid = nextUid++;
            user.user_name = mobile;
            user.nick_name = "用户" + mobile.substring(mobile.length() - 4);
            users.put(user.uid, user);
        }
        if (deviceId != null) user.device_id = deviceId;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.uid);
        return Reply.ok("登录成功", login(user, token));
    }

    private Map<String, Object> login(User user, String token) {
        return map("login_token", token, "head_pic", user.head_pic, "nick_name", user.nick_name,
                "uid", user.uid, "user_name", user.user_name);
    }

    synchronized Reply submitTypesComment(User user, String token, String types, String comment) {
        String[] ids = types == null ? new String[0] : types.split(",");
        if (ids.length != 4) return Reply.fail(400, "问卷数据错误");
        if (comment != null && !comment.isEmpty() && !answers.containsKey(comment)) return Reply.fail(400, "问卷不存在");
        user.types = types;
        user.comment = comment == null ? "" : comment;
        return Reply.ok("提交成功", login(user, token));
    }

    synchronized Reply userInfo(User user) {
        String least = products.stream().map(p -> p.price).min(Comparator.comparingDouble(Double::parseDouble)).orElse("");
        return Reply.ok("获取成功", map("uid", String.valueOf(user.uid), "user_name", user.user_name,
                "head_pic", user.head_pic, "is_member", 0, "end_time", "",
                "urgent_sum", String.valueOf(urgentLeft(user)), "least_price", least, "nick_name", user.nick_name));
    }

    synchronized Reply modifyUserInfo(User user, String headPic, String nickName, String userName) {
        if (userName != null && !userName.isEmpty() && !userName.equals(user.user_name)) {
            if (userByName(userName) != null) return Reply.fail(400, "账号已存在");
            user.user_name = userName;
        }
        if (nickName != null && !nickName.isEmpty()) user.nick_name = nickName;
        if (headPic != null && !headPic.isEmpty()) user.head_pic = headPic;
        return Reply.ok("修改成功", null);
    }

    synchronized Reply cancelAccount(User user) {
        users.remove(user.uid);
        tokens.values().removeIf(uid -> uid == user.uid);
        applications.removeIf(a -> a.from_uid == user.uid || a.to_uid == user.uid);
        messages.removeIf(m -> m.uid == user.uid);
        banLists.values().removeIf(b -> b.uid == user.uid);
        sessions.removeIf(s -> s.uid == user.uid);
        appUsage.remove(user.uid);
        screenTime.remove(user.uid);
        return Reply.ok("注销成功", null);
    }

    synchronized String saveUpload(String originalName, byte[] bytes) {
        String ext = "";
        int dot = originalName == null ? -1 : originalName.lastIndexOf('.');
        if (dot >= 0) ext = originalName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        uploads.put(name, bytes);
        return name;
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    // ------------------------------------------------------------------ questionnaire

    synchronized Reply questionnaire(String base) {
        List<Object> source = new ArrayList<>();
        for (Option o : sources) source.add(map("source", o.text, "image", base + o.image, "id", o.id));
        List<Object> age = new ArrayList<>();
        for (Option o : ages) age.add(map("text", o.text, "id", o.id));
        List<Object> usage = new ArrayList<>();
        for (Option o : phoneUsages) usage.add(map("text", o.text, "id", o.id));
        List<Object> occupation = new ArrayList<>();
        for (Option o : occupations) occupation.add(map("occupation", o.text, "id", o.id));
        return Reply.ok("获取成功", map("source", source, "age", age, "phone_usage", usage, "occupation", occupation));
    }

    private static boolean has(List<Option> options, String id) {
        for (Option o : options) if (o.id.equals(id)) return true;
        return false;
    }

    synchronized Reply submitQuestionnaire(String appId, String ageId, String careerId, String phoneUsageId) {
        if (!has(sources, appId) || !has(ages, ageId) || !has(occupations, careerId) || !has(phoneUsages, phoneUsageId))
            return Reply.fail(400, "请完成问卷");
        String id = newId();
        answers.put(id, appId + "," + ageId + "," + careerId + "," + phoneUsageId);
        return Reply.ok("提交成功", map("str", id));
    }

    // ------------------------------------------------------------------ modes, sessions, urgent unlocks

    synchronized Reply addBanList(User user, String type, String content) {
        long t = parseLong(type == null ? "" : type);
        if (t != 1 && t != 2) return Reply.fail(400, "类型错误");
        JsonArray apps;
        try {
            JsonElement parsed = JsonParser.parseString(content == null ? "" : content);
            apps = parsed.getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail(400, "应用列表格式错误");
        }
        BanList ban = new BanList();
        ban.ban_id = newId();
        ban.uid = user.uid;
        ban.type = (int) t;
        ban.content = gson.toJson(apps);
        banLists.put(ban.ban_id, ban);
        return Reply.ok("保存成功", map("ban_id", ban.ban_id));
    }

    private Session openSession(int uid) {
        for (int i = sessions.size() - 1; i >= 0; i--) {
            Session s = sessions.get(i);
            if (s.uid == uid && s.end == 0) return s;
        }
        return null;
    }

    synchronized Reply startUsage(User user, String banId, String modeId) {
        BanList ban = banId == null ? null : banLists.get(banId);
        if (ban == null || ban.uid != user.uid) return Reply.fail(400, "请先设置模式");
        Session open = openSession(user.uid);
        if (open != null) open.end = nowSeconds();
        Session s = new Session();
        s.session_id = UUID.randomUUID().toString().replace("-", "");
        s.uid = user.uid;
        s.ban_id = banId;
        long mode = parseLong(modeId == null ? "" : modeId);
        s.mode_id = (int) Math.max(mode, 0);
        s.start = nowSeconds();
        sessions.add(s);
        return Reply.ok("开始专注", map("session_id", s.session_id));
    }

    private int urgentLeft(User user) {
        if (!today().equals(user.urgentDay)) return URGENT_PER_DAY;
        return Math.max(URGENT_PER_DAY - user.urgentUsed, 0);
    }

    synchronized Reply isUrgent(User user) {
        int left = urgentLeft(user);
        return Reply.ok("获取成功", left > 0
                ? map("status", 1, "msg", "今日剩余" + left + "次")
                : map("status", 0, "msg", "紧急开锁次数已用完"));
    }

    synchronized Reply endUsage(User user, String screenUseTime, String urgent) {
        Session s = openSession(user.uid);
        if (s == null) return Reply.fail(400, "没有进行中的专注");
        boolean isUrgent = "1".equals(urgent);
        if (isUrgent) {
            if (urgentLeft(user) <= 0) return Reply.fail(400, "紧急开锁次数已用完");
            if (!today().equals(user.urgentDay)) {
                user.urgentDay = today();
                user.urgentUsed = 0;
            }
            user.urgentUsed++;
        }
        s.end = Math.max(nowSeconds(), s.start);
        s.urgent = isUrgent;
        s.screen_use_time = screenUseTime == null ? "" : screenUseTime;
        return Reply.ok("结束专注", map("session_id", s.session_id, "duration", s.end - s.start));
    }

    // ------------------------------------------------------------------ usage records

    synchronized Reply addUsageRecord(User user, String appKey, String appName, String duration) {
        long seconds = parseLong(duration == null ? "" : duration);
        if (appKey == null || appKey.isEmpty() || seconds < 0) return Reply.fail(400, "参数错误");
        appUsage.computeIfAbsent(user.uid, k -> new HashMap<>()).computeIfAbsent(today(), k -> new LinkedHashMap<>())
                .put(appKey, new Object[]{appName == null ? "" : appName, seconds});
        return Reply.ok("上报成功", null);
    }

    synchronized Reply addScreenUseTime(User user, String duration) {
        long value = parseLong(duration == null ? "" : duration);
        if (value < 0) return Reply.fail(400, "参数错误");
        screenTime.computeIfAbsent(user.uid, k -> new HashMap<>()).put(today(), value);
        return Reply.ok("上报成功", null);
    }

    /** The user asked for: the caller when uid is empty, else a user the caller supervises. */
    private User target(User caller, String uid) {
        if (uid == null || uid.isEmpty() || uid.equals(String.valueOf(caller.uid))) return caller;
        long id = parseLong(uid);
        for (Application a : applications)
            if (a.status == 2 && a.from_uid == caller.uid && a.to_uid == id) return users.get(a.to_uid);
        return null;
    }

    synchronized Reply usageRecord(User caller, String uid) {
        User user = target(caller, uid);
        if (user == null) return Reply.fail(403, "无权查看该用户");
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object[]> day = appUsage.getOrDefault(user.uid, Map.of()).getOrDefault(today(), Map.of());
        for (Map.Entry<String, Object[]> e : day.entrySet())
            list.add(map("app_key", e.getKey(), "app_name", e.getValue()[0], "duration", e.getValue()[1]));
        list.sort((a, b) -> Long.compare((Long) b.get("duration"), (Long) a.get("duration")));
        return Reply.ok("获取成功", list);
    }

    synchronized Reply appBanLastInfo(User caller, String uid) {
        User user = target(caller, uid);
        if (user == null) return Reply.fail(403, "无权查看该用户");
        BanList last = null;
        for (BanList b : banLists.values()) if (b.uid == user.uid) last = b;
        return Reply.ok("获取成功", last == null ? map("content", "", "type", 0) : map("content", last.content, "type", last.type));
    }

    private long focusSeconds(Session s, long from, long to) {
        long end = s.end == 0 ? nowSeconds() : s.end;
        return Math.max(0, Math.min(end, to) - Math.max(s.start, from));
    }

    private long dayStart(LocalDate day) {
        return day.atStartOfDay(zone).toEpochSecond();
    }

    synchronized Reply userUseInfo(User caller, String uid) {
        User user = target(caller, uid);
        if (user == null) return Reply.fail(403, "无权查看该用户");
        long from = dayStart(today()), to = dayStart(today().plusDays(1));
        long focus = 0;
        for (Session s : sessions) if (s.uid == user.uid) focus += focusSeconds(s, from, to);
        long screen = screenTime.getOrDefault(user.uid, Map.of()).getOrDefault(today(), 0L);
        return Reply.ok("获取成功", map("duration", focus, "screen_use_time", screen));
    }

    synchronized Reply userUsageRecord(User user) {
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern("MM-dd");
        List<Object> list = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            LocalDate day = today().minusDays(i);
            long from = dayStart(day), to = dayStart(day.plusDays(1)), seconds = 0;
            for (Session s : sessions) if (s.uid == user.uid) seconds += focusSeconds(s, from, to);
            list.add(map("date", day.format(fmt), "duration", (int) (seconds / 60)));
        }
        return Reply.ok("获取成功", list);
    }

    synchronized Reply userUsageTime(User user) {
        long total = 0;
        for (Session s : sessions) if (s.uid == user.uid) total += focusSeconds(s, 0, Long.MAX_VALUE);
        return Reply.ok("获取成功", map("total_duration", String.valueOf(total)));
    }

    // ------------------------------------------------------------------ guardians and messages

    synchronized Reply guardianApply(User user, String account, String type) {
        long t = parseLong(type == null ? "" : type);
        if (t != 1 && t != 2) return Reply.fail(400, "关系类型错误");
        User to = account == null ? null : userByName(account);
        if (to == null && account != null) to = users.get((int) parseLong(account));
        if (to == null) return Reply.fail(400, "该账号不存在");
        if (to.uid == user.uid) return Reply.fail(400, "不能关联自己");
        for (Application a : applications) {
            if (a.from_uid != user.uid || a.to_uid != to.uid) continue;
            if (a.status == 2) return Reply.fail(400, "已关联该用户");
            if (a.status == 0) return Reply.fail(400, "已申请，请等待对方处理");
        }
        Application a = new Application();
        a.id = newId();
        a.from_uid = user.uid;
        a.to_uid = to.uid;
        a.type = (int) t;
        a.create_time = nowSeconds();
        a.remark = user.nick_name + "（" + user.user_name + "）申请关联您的账号";
        applications.add(a);
        return Reply.ok("申请已发送", null);
    }

    synchronized Reply messageList(User user) {
        List<Object> applies = new ArrayList<>();
        for (Application a : applications)
            if (a.to_uid == user.uid && a.status == 0)
                applies.add(map("id", a.id, "mid", "", "remark", a.remark, "content", "", "r_id", a.from_uid,
                        "status", a.status, "is_read", 0, "create_time", String.valueOf(a.create_time), "add_time", ""));
        List<Object> list = new ArrayList<>();
        for (Message m : messages)
            if (m.uid == user.uid) {
                list.add(map("id", m.mid, "mid", m.mid, "remark", "", "content", m.content, "r_id", 0, "status", 0,
                        "is_read", m.is_read, "create_time", "", "add_time", String.valueOf(m.add_time)));
                m.is_read = 1;
            }
        return Reply.ok("获取成功", map("apply_list", applies, "massage_list", list));
    }

    synchronized Reply dealApply(User user, String id, String status) {
        long st = parseLong(status == null ? "" : status);
        if (st != 1 && st != 2) return Reply.fail(400, "处理状态错误");
        Application a = null;
        for (Application x : applications) if (x.id.equals(id)) a = x;
        if (a == null || a.to_uid != user.uid) return Reply.fail(400, "申请不存在");
        if (a.status != 0) return Reply.fail(400, "申请已处理");
        a.status = (int) st;
        Message m = new Message();
        m.mid = newId();
        m.uid = a.from_uid;
        m.content = user.nick_name + "（" + user.user_name + "）" + (st == 2 ? "同意" : "拒绝") + "了您的关联申请";
        m.add_time = nowSeconds();
        messages.add(m);
        return Reply.ok("处理成功", null);
    }

    synchronized Reply useUserList(User user) {
        List<Object> list = new ArrayList<>();
        for (Application a : applications) {
            User ward = a.status == 2 && a.from_uid == user.uid ? users.get(a.to_uid) : null;
            if (ward != null) list.add(map("uid", String.valueOf(ward.uid), "user_name", ward.user_name));
        }
        return Reply.ok("获取成功", list);
    }

    // ------------------------------------------------------------------ VIP (billing stand-in: never paid)

    synchronized Reply vipList() {
        List<Object> list = new ArrayList<>();
        for (Product p : products) list.add(map("id", p.mid, "title", p.title, "amount", p.price, "days", p.days));
        return Reply.ok("获取成功", list);
    }

    synchronized Reply payMember(User user, String mid, String payType) {
        Product product = null;
        for (Product p : products) if (p.mid.equals(mid)) product = p;
        if (product == null) return Reply.fail(400, "会员商品不存在");
        long type = parseLong(payType == null ? "" : payType);
        if (type != 1 && type != 2) return Reply.fail(400, "请选择支付方式");
        Order o = new Order();
        o.order_id = "NO" + Instant.now().toEpochMilli() + newId();
        o.uid = user.uid;
        o.mid = product.mid;
        o.pay_type = (int) type;
        orders.add(o);
        // No payment channel stands behind this server: every order stays unpaid.
        return new Reply(402, "支付未完成，订单未支付", map("order_id", o.order_id, "status", o.status));
    }
}
