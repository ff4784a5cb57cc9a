/*
 * Stand-in backend of this app: messages and notices, tasks, sign-in and jewels, wallet records,
 * VIP packages, the shop's catalogue and lists, reports and shares, the robot auto-reply, and
 * statistics (accepted and kept in the store); and what the operator publishes, held in the store
 * with a small default set: the mine tab's tiles, welfare labels, the tasks, ads and pop-ups, the
 * jewel turntable, app releases (the version check), phones, VIP packages, circle backgrounds and
 * group covers, a live, sign-in rewards, withdrawals, report reasons, shop categories, a lottery and
 * the plain pages the app opens in its web view (agreements, the team's help), served as files;
 * and the orders reported for users.
 */
package cn.net.vellazo.portal.backend;

import static cn.net.vellazo.portal.backend.StandInBackend.Fail;
import static cn.net.vellazo.portal.backend.StandInBackend.o;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MiscRoutes {

    private MiscRoutes() {
    }

    /** Jewels per yuan when withdrawing. */
    private static final int JEWELS_PER_YUAN = 100;

    // ---- tasks ----

    static int done(Store.User u, String code) {
        if ("TC2001".equals(code)) return u.phone.isEmpty() ? 0 : 1;
        if ("TC2002".equals(code)) return u.portrait.isEmpty() && u.autograph.isEmpty() ? 0 : 1;
        if ("TC1001".equals(code)) return u.signDays.contains(Store.today()) ? 1 : 0;
        return u.taskDone.getOrDefault(Store.today() + "|" + code, 0);
    }

    /** Whether the task is done by visiting its page (the visit report 去完成 sends), not by an act. */
    static boolean visit(Store s, String code) {
        for (Store.Task t : s.tasks) if (t.code.equals(code)) return t.visit;
        return false;
    }

    static int gained(Store.User u, Store.Task t) {
        String key = t.type == 2 ? "ever|" + t.code : Store.today() + "|" + t.code;
        return u.taskGained.getOrDefault(key, 0);
    }

    /** 1 to do, 2 ready to claim, 3 claimed. */
    static int status(Store.User u, Store.Task t) {
        if ("TC1001".equals(t.code)) return done(u, "TC1001") > 0 ? 3 : 1;
        int got = gained(u, t);
        if (got >= t.limit) return 3;
        return Math.min(done(u, t.code), t.limit) > got ? 2 : 1;
    }

    static int gainable(StandInBackend.Req r, Store.User u) {
        int n = 0;
        for (Store.Task t : r.store.tasks) if (status(u, t) == 2) n++;
        return n;
    }

    /** The store's task at index (its id is index + 1) for the asking user. */
    static JsonObject task(StandInBackend.Req r, int index) {
        List<Store.Task> all = r.store.tasks;
        Store.Task t = all.get(index);
        Store.User u = r.user;
        int st = u == null ? 1 : status(u, t);
        return o("id", index + 1, "taskCode", t.code, "name", t.name, "desp", t.desc, "rewards", t.jewel, "taskType", t.type,
                "taskTypeName", t.group, "upperLimit", t.limit, "jumpType", t.jumpType,
                "redirectUrl", t.url, "icon", url(r, t.icon), "status", st, "statusValue", st == 1 ? "去完成" : st == 2 ? "领取" : "已完成",
                "notGainUserCount", 0, "threadCount", t.limit, "finishThreadCount", u == null ? 0 : Math.min(done(u, t.code), t.limit),
                "showTaskType", index == 0 || all.get(index - 1).type != t.type,   // the first and last of its group
                "isBottom", index == all.size() - 1 || all.get(index + 1).type != t.type);
    }

    static List<JsonObject> taskGroups(StandInBackend.Req r) {
        Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
        for (int i = 0; i < r.store.tasks.size(); i++) groups.computeIfAbsent(r.store.tasks.get(i).type, k -> new ArrayList<>()).add(task(r, i));
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet()) {
            out.add(o("taskType", g.getKey(), "taskTypeName", g.getValue().get(0).get("taskTypeName"), "taskUserVos", g.getValue()));
        }
        return out;
    }

    /** Days in the current sign-in streak, today included if signed. */
    static int streak(Store.User u) {
        int n = 0;
        java.time.LocalDate d = java.time.LocalDate.now();
        if (!u.signDays.contains(d.toString())) d = d.minusDays(1);
        while (u.signDays.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** The sign-in cycle's day rows (as many as the store has rewards), the days of the current streak signed. */
    static List<JsonObject> signWeek(Store s, Store.User u) {
        int streak = streak(u), days = s.signRewards.size();
        int inCycle = streak == 0 ? 0 : (streak - 1) % days + 1;
        List<JsonObject> out = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            out.add(o("dayNum", i, "jewel", s.signRewards.get(i - 1), "status", i <= inCycle ? 1 : 0, "isShowLine", i < days));
        }
        return out;
    }

    static Object signIn(StandInBackend.Req r) {
        Store.User u = r.me();
        String today = Store.today();
        if (!u.signDays.contains(today)) {
            u.signDays.add(today);
            int day = (streak(u) - 1) % r.store.signRewards.size();
            r.store.addJewel(u, r.store.signRewards.get(day), "签到第" + (day + 1) + "天", 2, "TC1001");
        }
        return signWeek(r.store, u);
    }

    static long todayStart() {
        return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static int todayJewel(Store.User u) {
        int n = 0;
        long start = todayStart();
        for (Store.Record x : u.records) if (x.time >= start && x.jewel > 0) n += x.jewel;
        return n;
    }

    static int totalIncome(Store.User u) {
        int n = 0;
        for (Store.Record x : u.records) if (x.jewel > 0) n += x.jewel;
        return n;
    }

    static String money(int jewel) {
        return String.format(Locale.ROOT, "%.2f", jewel / (double) JEWELS_PER_YUAN);
    }

    /** Jewels gained per day, newest first. */
    static List<JsonObject> days(Store.User u) {
        Map<String, Integer> byDay = new LinkedHashMap<>();
        for (int i = u.records.size() - 1; i >= 0; i--) {
            Store.Record x = u.records.get(i);
            if (x.jewel > 0) byDay.merge(Views.day(x.time), x.jewel, Integer::sum);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : byDay.entrySet()) {
            long day = java.time.LocalDate.parse(e.getKey()).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            out.add(o("uid", u.id, "jewel", e.getValue(), "createDay", day, "createDayString", e.getKey(), "id", out.size() + 1));
        }
        return out;
    }

    static Store.Product product(StandInBackend.Req r) {
        Store.Product p = r.store.products.get(r.l("productId", "product_id"));
        if (p == null) throw new Fail(StandInBackend.NOT_FOUND, "产品不存在");
        return p;
    }

    static Store.Appraise appraise(Store.Product p, long uid) {
        for (Store.Appraise a : p.appraises) if (uid != 0 && a.uid == uid) return a;
        return null;
    }

    /** The average review grade, 0 to 10. */
    static double grade(Store.Product p) {
        double sum = 0;
        for (Store.Appraise a : p.appraises) sum += a.grade;
        return p.appraises.isEmpty() ? 0 : Math.round(sum * 10 / p.appraises.size()) / 10.0;
    }

    /** The stored phone the user's phone model names, or null. */
    static Store.Product phoneOf(Store s, Store.User u) {
        for (Store.Product p : s.products.values()) if (p.name.equalsIgnoreCase(u.phoneModel)) return p;
        return null;
    }

    /** Users whose phone is this product. */
    static int usings(StandInBackend.Req r, Store.Product p) {
        int n = 0;
        for (Store.User u : r.store.users.values()) if (p.name.equalsIgnoreCase(u.phoneModel)) n++;
        return n;
    }

    /** The product's review tags, each with how many reviews picked it. */
    static List<JsonObject> tagUse(Store.Product p) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Integer, String> t : p.tags.entrySet()) {
            int n = 0;
            for (Store.Appraise a : p.appraises) if (a.tagIds.contains(t.getKey())) n++;
            out.add(o("tag_id", t.getKey(), "tag_name", t.getValue(), "users", n));
        }
        return out;
    }

    static List<JsonObject> ranking(StandInBackend.Req r) {
        List<Store.User> users = new ArrayList<>(r.store.users.values());
        users.sort(Comparator.comparingInt((Store.User u) -> totalIncome(u)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Store.User u : users) {
            out.add(o("uid", u.id, "id", u.id, "userName", u.nickName, "portrait", u.portrait, "ranking", out.size() + 1,
                    "jewel", totalIncome(u), "type", 0, "price", "", "signImg", "", "redirectUrl", "",
                    "createTime", u.registTime, "awardName", "", "awardIcon", ""));
        }
        return out;
    }

    // ---- messages ----

    static boolean inBox(Store.Message m, String box) {
        switch (box) {
            case "interact":
                return "like".equals(m.type) || "collect".equals(m.type) || "reply".equals(m.type);
            case "mall":
                return "mall".equals(m.type);
            default:
                return "notice".equals(m.type) || "follow".equals(m.type) || "join".equals(m.type) || "win".equals(m.type);
        }
    }

    static String box(StandInBackend.Req r) {
        String main = r.s("mainType");
        if ("2".equals(main)) return "mall";
        if ("3".equals(main) || r.has("circleId")) return "notice";   // with circleId: that circle's notices (join requests)
        if (r.path.contains("Notice") && !r.path.contains("CircleNotice") || r.path.equals("message/readAllMessages")) return "notice";
        return "interact";
    }

    static JsonObject message(StandInBackend.Req r, Store.Message m) {
        Store.Post p = r.store.posts.get(m.tid);
        Store.Circle c = r.store.circles.get(m.circleId);
        Store.User from = r.store.users.get(m.fromUid);
        int view = p == null ? 0 : Views.attType(p);
        String title = "like".equals(m.type) ? "赞了你" : "collect".equals(m.type) ? "收藏了你的内容"
                : "reply".equals(m.type) ? "回复了你" : "follow".equals(m.type) ? "关注了你" : "join".equals(m.type) ? "申请加入圈子" : "通知";
        Store.Reply reply = r.store.replies.get(m.pid);
        return o("id", String.valueOf(m.id), "TId", m.tid, "tId", m.tid, "PId", m.pid, "pId", m.pid, "pid", m.pid,
                "circleId", m.circleId, "circleName", c == null ? "" : c.name, "date", Views.time(m.time),
                "icon", p == null ? "" : Views.cover(p), "link_mode", p == null ? "" : p.linkMode,
                "messageTitle", title, "messageType", "join".equals(m.type) ? "入圈审核" : m.type,
                "mainType", "mall".equals(m.type) ? 2 : 1,
                "newMessage", m.text, "oldMessage", m.oldText, "phoneType", from == null ? "" : from.phoneModel,
                "praiseStatus", reply != null && reply.admirers.contains(r.myId()) ? 1 : 0, "sendUserId", m.fromUid,
                "status", m.read ? 1 : 0, "subType", m.pid != 0 ? 1 : 0,
                "url", "win".equals(m.type) ? "/app/write_address?eventId=" + m.tid   // the prize address of the lottery won
                        : !"join".equals(m.type) || c == null ? "" : "/app/msg_notice_detail?circleId=" + c.id + "&circleName="
                        + URLEncoder.encode(c.name, StandardCharsets.UTF_8).replace("+", "%20"),   // the circle's join requests
                "userIcon", from == null ? "" : from.portrait, "userNickname", from == null ? "" : from.nickName,
                "viewModel", "join".equals(m.type) ? 1 : inBox(m, "notice") ? 2 : p == null ? 0 : view,
                "auditStatus", !"join".equals(m.type) || c != null && c.pending.contains(m.fromUid) ? 0
                        : c != null && c.members.containsKey(m.fromUid) ? 1 : 2, "unreadNumber", m.read ? 0 : 1);
    }

    static List<JsonObject> box(StandInBackend.Req r, String box, boolean markRead) {
        long me = r.me().id, circle = r.l("circleId");
        List<JsonObject> out = new ArrayList<>();
        for (int i = r.store.messages.size() - 1; i >= 0; i--) {
            Store.Message m = r.store.messages.get(i);
            if (m.toUid != me || !inBox(m, box) || circle != 0 && m.circleId != circle) continue;
            out.add(message(r, m));
            if (markRead) m.read = true;
        }
        return out;
    }

    // ---- shop ----

    /** A goods row: its rebate, the jewels the operator stocked it with, is goldenDiamond (返N金钻) and returnDiamonds. */
    static JsonObject commodity(StandInBackend.Req r, Store.Commodity c) {
        boolean collected = c.collectors.contains(r.myId());
        return o("id", c.id, "num_iid", c.id, "title", c.title, "pict_url", c.pict, "small_images", c.pict,
                "reserve_price", c.price, "zk_final_price", c.finalPrice, "zk_final_price_wap", c.finalPrice,
                "coupon_info", c.coupon, "couponPrice", c.coupon.replaceAll("[^0-9.]", ""), "arrivalPrice", c.finalPrice, "shop_title", c.shop,
                "nick", c.shop, "volume", c.volume, "category", c.category, "favorites_id", c.category,
                "type", "jd".equals(c.source) ? 2 : "yz".equals(c.source) ? 3 : 1, "status", 1, "user_type", 0,
                "provcity", "", "item_url", "", "click_url", "", "coupon_click_url", "", "jumpUrl", c.url, "h5JumpUrl", c.url,
                "imageUrl", c.pict, "price", c.finalPrice, "coupon", c.coupon, "returnDiamonds", c.rebate,
                "goldenDiamond", String.valueOf(c.rebate), "tk_rate", "0", "isTop", false, "dataType", 1, "collected", collected ? 1 : 0);
    }

    static List<JsonObject> commodities(StandInBackend.Req r, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Commodity c : r.store.commodities.values()) {
            if (key.isEmpty() || c.title.toLowerCase(Locale.ROOT).contains(key)) out.add(commodity(r, c));
        }
        return out;
    }

    static List<JsonObject> shopList(StandInBackend.Req r, String source, boolean byVolume) {
        int category = r.i("favorites_id", "categoryId", "category", "category_id", "cat_id", "id", "material_id");
        String key = r.s("keyword", "keywords", "q", "content").toLowerCase(Locale.ROOT);
        List<Store.Commodity> list = new ArrayList<>();
        for (Store.Commodity c : r.store.commodities.values()) {
            if (source != null && !source.equals(c.source)) continue;
            if (category != 0 && c.category != category) continue;
            if (!key.isEmpty() && !c.title.toLowerCase(Locale.ROOT).contains(key)) continue;
            list.add(c);
        }
        int sort = r.i("sort");   // the search's sort tabs: 1 综合, 2 销量, 3 price high to low, 4 low to high, 5 新品
        sort(list, sort == 3 ? "price:desc" : sort == 4 ? "price:asc" : sort == 5 ? "created_time:desc" : byVolume || sort == 2 ? "sold_num" : "");
        List<JsonObject> out = new ArrayList<>();
        for (Store.Commodity c : r.page(list)) out.add(commodity(r, c));
        return out;
    }

    /** Orders goods by sales, by price (":asc" or ":desc") or newest first; any other order keeps the catalogue's. */
    static void sort(List<Store.Commodity> list, String order) {
        if (order.startsWith("sold_num")) list.sort(Comparator.comparingLong((Store.Commodity c) -> c.volume).reversed());
        else if (order.startsWith("price")) list.sort(Comparator.comparingDouble((Store.Commodity c) -> Double.parseDouble(c.finalPrice)));
        if (order.equals("price:desc") || order.endsWith("_time:desc")) java.util.Collections.reverse(list);
    }

    /** The shop's catalogue: categories and goods the shop screens list, each with its rebate in jewels (100 a yuan). */
    static void stockCatalogue(Store s) {
        Object[][] goods = {
                {"tb", 1, "手机壳 防摔透明", "29.90", "19.90", "10元券", "数码配件店", 5210, 300},
                {"tb", 1, "快充数据线 1米", "19.90", "12.90", "5元券", "数码配件店", 8830, 150},
                {"tb", 2, "无线蓝牙耳机", "199.00", "149.00", "50元券", "音频旗舰店", 2310, 1200},
                {"tb", 2, "头戴式降噪耳机", "599.00", "499.00", "100元券", "音频旗舰店", 640, 2500},
                {"tb", 3, "20000毫安移动电源", "129.00", "99.00", "30元券", "电源专营店", 3120, 600},
                {"jd", 1, "钢化膜 两片装", "25.00", "15.00", "10元券", "京东自营", 12040, 200},
                {"jd", 3, "65W氮化镓充电器", "149.00", "109.00", "40元券", "京东自营", 4400, 800},
                {"yz", 2, "便携音箱", "259.00", "219.00", "", "有赞精选", 380, 1000}};
        for (Object[] g : goods) {
            Store.Commodity c = new Store.Commodity();
            c.id = s.nextId();
            c.source = (String) g[0];
            c.category = (Integer) g[1];
            c.title = (String) g[2];
            c.price = (String) g[3];
            c.finalPrice = (String) g[4];
            c.coupon = (String) g[5];
            c.shop = (String) g[6];
            c.volume = ((Integer) g[7]).longValue();
            c.rebate = (Integer) g[8];
            c.pict = "";
            c.url = "https://activity.example/JF_activity/jf_web_2019/shop_details.html?num_iid=" + c.id;
            s.commodities.put(c.id, c);
        }
    }

    // ---- what the operator publishes: tiles, labels, ads, the turntable, releases, phones, VIP, a live, tasks... pages; orders ----

    /** A plain placeholder picture (one solid colour) kept as an attachment; its path on this server. */
    static String art(Store s, int rgb, int width, int height) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, width, height);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Store.Attachment a = new Store.Attachment();
        a.aid = s.nextId();
        a.data = png.toByteArray();
        a.contentType = "image/png";
        a.name = "art.png";
        a.type = 1;
        a.width = width;
        a.height = height;
        s.attachments.put(a.aid, a);
        return "files/" + a.aid + ".png";
    }

    /** A plain page of the operator's (a title and its text) in the store's page template, kept as a file; its path on this server. */
    static String page(Store s, String title, String text) {
        Store.Attachment a = new Store.Attachment();
        a.aid = s.nextId();
        a.data = s.articleTemplate.replace("{{content}}", "<h3>" + title + "</h3><p>" + text.replace("\n", "</p><p>") + "</p>")
                .getBytes(StandardCharsets.UTF_8);
        a.contentType = "text/html;charset=utf-8";
        a.name = "page.html";
        s.attachments.put(a.aid, a);
        return "files/" + a.aid + ".html";
    }

    /** A path on this server as the app fetches it; a full URL stays as it is. */
    static String url(StandInBackend.Req r, String path) {
        return path.isEmpty() || path.contains("://") ? path : r.base + path;
    }

    static void tile(Store s, int id, String group, String name, String url, String icon) {
        Store.Function f = new Store.Function();
        f.id = id;
        f.group = group;
        f.name = name;
        f.url = url;
        f.icon = icon;
        s.functions.add(f);
    }

    /** The small default set the running app shows; none of it newer than the app (no update is offered). */
    static void stockOperatorData(Store s, String base) {
        String orderIcon = art(s, 0xF5A623, 96, 96), toolIcon = art(s, 0x4A90E2, 96, 96);
        // the order tiles open the tabs of /app/my_order in its order; 26 carries the count of jewels to claim
        Object[][] orderTiles = {{21, "全部订单"}, {22, "自购订单"}, {23, "分享单"}, {24, "团队订单"}, {26, "待领金钻"}};
        for (int i = 0; i < orderTiles.length; i++) {
            tile(s, (Integer) orderTiles[i][0], "我的订单", (String) orderTiles[i][1], "/app/my_order?index=" + i, orderIcon);
        }
        String[][] tools = {{"我的发布", "/app/mine_issue"}, {"我的圈子", "/app/my_circle"}, {"任务中心", "/app/mine_task_center"},
                {"我的钱包", "/app/mine_gold_diamond"}, {"我的机型", "/app/my_phone_type"}, {"我的G币", "/app/gf_gb_list"},
                {"抽奖活动", "/app/raffle_activity"}, {"我的团队", "/app/my_team"}, {"商品搜索", "/app/commodity_search_main"},
                {"精选好物", "/app/shop_list?categoryId=2&title=影音娱乐"}, {"京东精选", "/app/jd_commodity_list?eliteId=1&title=京东精选"},
                {"商品收藏", "/app/shop_collect_list"}, {"我的产品库", "/app/my_product_library"}};
        for (int i = 0; i < tools.length; i++) tile(s, i + 1, "常用功能", tools[i][0], tools[i][1], toolIcon);

        s.welfareLabels.add(new String[]{"任务中心", ""});
        s.welfareLabels.add(new String[]{"金钻攻略", "https://portal.example/JF_activity/jf_web_2019_agreement/gold_drill_desc.html"});

        Object[][] ads = {{"home_cover", "手机配件节", 0xE8743B, "/app/shop_list?categoryId=1&title=手机配件"},
                {"first_frame", "影音好物", 0xD0021B, "/app/taobaoke_commodity_list?material_id=2&title=影音娱乐"},
                {"circle.square", "京东精选", 0x4A90E2, "/app/jd_commodity_list?eliteId=1&title=京东精选"},
                {"circle.follow", "充电好物", 0x7ED321, "/app/shop_list?categoryId=3&title=充电设备"},
                {"circle.hot_recommend", "圈子分类", 0x9013FE, "/app/circle_sort"},
                {"circle.hot_recommend", "口碑手机", 0x50E3C2, "/app/phone_brand_list?rankingId=2&title=口碑手机"},
                {"circle.hot_recommend", "青柚手机", 0xF5A623, "/app/phone_detail_list?id=1&name=青柚"}};
        for (Object[] a : ads) {
            Store.Ad ad = new Store.Ad();
            ad.id = s.nextId();
            ad.position = (String) a[0];
            ad.name = (String) a[1];
            ad.image = art(s, (Integer) a[2], 540, 960);
            ad.url = (String) a[3];
            s.ads.add(ad);
        }
        java.util.Collections.addAll(s.turntable, 1, 2, 5, 8, 10, 20, 50, 100);
        Object[][] releases = {{4006, "4.0.6", "修复已知问题"}, {4007, "4.0.7", "福利中心上线"}};
        for (Object[] v : releases) {
            Store.Version version = new Store.Version();
            version.code = (Integer) v[0];
            version.name = (String) v[1];
            version.desc = (String) v[2];
            s.versions.add(version);
        }

        s.brands.put(1, new String[]{"青柚", "Q"});
        s.brands.put(2, new String[]{"云岚", "Y"});
        Object[][] phones = {{"青柚 Note 5", 1, "长续航大屏", "Android 14", "6.7英寸", "5000万像素", 1999},
                {"青柚 Mini 3", 1, "小屏轻薄", "Android 14", "6.1英寸", "4800万像素", 1499},
                {"云岚 M2", 2, "影像旗舰", "Android 13", "6.5英寸", "1亿像素", 2499}};
        for (Object[] ph : phones) {
            Store.Product p = new Store.Product();
            p.id = s.nextId();
            p.name = (String) ph[0];
            p.brandId = (Integer) ph[1];
            p.trait = (String) ph[2];
            p.os = (String) ph[3];
            p.screenSize = (String) ph[4];
            p.camera = (String) ph[5];
            p.price = (Integer) ph[6];
            p.tags.put(1, "续航好");
            p.tags.put(2, "拍照清晰");
            p.tags.put(3, "系统流畅");
            s.products.put(p.id, p);
        }
        Object[][] vip = {{1, "月度会员", 30, 1000, 1500}, {2, "季度会员", 90, 2700, 4000}, {3, "年度会员", 365, 9000, 12800}};
        for (Object[] v : vip) {
            Store.VipPackage p = new Store.VipPackage();
            p.id = (Integer) v[0];
            p.name = (String) v[1];
            p.days = (Integer) v[2];
            p.jewel = (Integer) v[3];
            p.price = (Integer) v[4];
            s.vipPackages.add(p);
        }
        for (String colour : new String[]{"#4A90E2", "#50E3C2", "#F5A623", "#D0021B", "#9013FE", "#7ED321"}) {
            s.circleBackgrounds.add(new String[]{colour, art(s, Integer.parseInt(colour.substring(1), 16), 360, 180)});
        }
        for (int rgb : new int[]{0x5C6BC0, 0x26A69A, 0xFFA726, 0xEC407A}) s.groupCovers.add(art(s, rgb, 320, 320));

        // a live on air, hosted by the operator's own account (no phone: nobody logs in as it); its thread's replies are its comments
        Store.User host = s.newUser("");
        host.nickName = "官方直播间";
        Store.Post thread = new Store.Post();
        thread.tid = s.nextId();
        thread.uid = host.id;
        thread.title = "新机发布会直播";
        thread.text = thread.content = "新机发布会正在直播，欢迎在评论区提问。";
        s.posts.put(thread.tid, thread);
        Store.Live live = new Store.Live();
        live.id = s.nextId();
        live.tid = thread.tid;
        live.uid = host.id;
        live.name = thread.title;
        live.desc = thread.text;
        live.cover = base + art(s, 0x6A1B9A, 640, 360);   // a full address: the thread's rows carry it too
        s.lives.put(live.id, live);
        // the operator's official public circles, owned by the same account: their categories are the hobbies of the
        // first launch and the circle labels; each takes one of the backgrounds above, a logo of its colour
        String[][] official = {{"玩机", "玩机交流", "新机体验、使用技巧和系统玩法"}, {"玩机", "手机摄影", "用手机拍出好照片"},
                {"游戏", "手游天地", "热门手游的攻略和组队"}, {"游戏", "主机玩家", "主机和掌机游戏的交流"},
                {"生活", "美食分享", "家常菜谱和探店笔记"}, {"生活", "旅行见闻", "旅途中的风景和攻略"}};
        for (int i = 0; i < official.length; i++) {
            Store.Circle c = new Store.Circle();
            c.id = s.nextId();
            c.ownerUid = host.id;
            c.name = official[i][1];
            c.abstract_ = official[i][2];
            c.backgroundId = i + 1;
            c.logo = base + art(s, Integer.parseInt(s.circleBackgrounds.get(i)[0].substring(1), 16), 160, 160);
            Store.Category k = new Store.Category();
            k.id = (int) s.nextId();
            k.name = official[i][0];
            k.icon = c.logo;
            c.categories.add(k);
            Store.Member owner = new Store.Member();
            owner.uid = host.id;
            owner.leaguerId = s.nextId();
            owner.role = "1";
            owner.nick = host.nickName;
            c.members.put(host.id, owner);
            s.circles.put(c.id, c);
            if (i == 0) {   // the live's thread sits in 玩机交流, in its category: its lists and the search show the live
                thread.circleId = c.id;
                thread.categoryIds.add(k.id);
            }
        }
        for (Store.Product p : s.products.values()) {   // each stocked phone's product circle, the operator's too
            Store.Circle c = new Store.Circle();
            c.id = s.nextId();
            c.ownerUid = host.id;
            c.name = p.name;
            c.abstract_ = p.trait;
            Store.Member owner = new Store.Member();
            owner.uid = host.id;
            owner.leaguerId = s.nextId();
            owner.role = "1";
            owner.nick = host.nickName;
            c.members.put(host.id, owner);
            s.circles.put(c.id, c);
            p.circleId = c.id;
        }

        // the task centre: code, name, description, jewels, type (1 daily, 2 newbie), daily limit, jump type, its page
        String dailyIcon = art(s, 0xF5A623, 96, 96), newbieIcon = art(s, 0x7ED321, 96, 96);
        Object[][] tasks = {
                {"TC1001", "每日签到", "连续签到奖励递增", 5, 1, 1, 4, ""},
                {"TC1002", "发布内容", "发布一条帖子", 10, 1, 1, 1, "/app/new_publish"},
                {"TC1003", "回复内容", "回复他人的帖子", 5, 1, 3, 1, "/app/topic_square"},
                {"TC1004", "点赞内容", "给喜欢的内容点赞", 2, 1, 5, 1, "/app/topic_square"},
                {"TC1005", "分享内容", "分享一条内容给好友", 5, 1, 1, 1, "/app/topic_square"},
                {"TC1006", "使用30分钟", "今日累计使用30分钟", 10, 1, 1, 1, "/app/topic_square"},
                {"TC1007", "浏览推荐", "浏览首页推荐内容", 5, 1, 1, 1, "/app/topic_square"},
                {"TC2001", "绑定手机", "绑定手机号", 20, 2, 1, 1, "/app/bind_phone"},
                {"TC2002", "完善资料", "设置头像或签名", 20, 2, 1, 2, ""}};
        for (Object[] x : tasks) {
            Store.Task t = new Store.Task();
            t.code = (String) x[0];
            t.name = (String) x[1];
            t.desc = (String) x[2];
            t.jewel = (Integer) x[3];
            t.type = (Integer) x[4];
            t.group = t.type == 1 ? "每日任务" : "新手任务";
            t.limit = (Integer) x[5];
            t.jumpType = (Integer) x[6];
            t.url = (String) x[7];
            t.icon = t.type == 1 ? dailyIcon : newbieIcon;
            s.tasks.add(t);
        }
        java.util.Collections.addAll(s.signRewards, 5, 5, 10, 10, 15, 15, 30);
        for (int[] w : new int[][]{{1, 100}, {2, 500}, {3, 1000}, {4, 5000}}) {
            Store.WithdrawPackage p = new Store.WithdrawPackage();
            p.id = w[0];
            p.jewel = w[1];
            p.label = p.id == 2 ? "热门" : "";
            s.withdrawPackages.add(p);
        }
        java.util.Collections.addAll(s.reportReasons, "垃圾广告", "色情低俗", "政治敏感", "人身攻击", "侵犯权益", "其他");
        s.shopCategories.put(1, "手机配件");
        s.shopCategories.put(2, "影音娱乐");
        s.shopCategories.put(3, "充电设备");
        // a running lottery; its page here is a plain one with its rules (full addresses: its rows carry them as they are)
        Store.Lottery lottery = new Store.Lottery();
        lottery.id = s.nextId();
        lottery.name = "蓝牙耳机免费抽";
        lottery.picture = base + art(s, 0xFF7043, 690, 280);
        lottery.jumpUrl = base + page(s, lottery.name, "活动期间每位用户可参与一次，开奖后中奖名单在此公布。\n中奖用户请在“我的”中填写收货地址。");
        lottery.endTime = System.currentTimeMillis() + 7 * 24 * 3600 * 1000L;
        s.lotteries.put(lottery.id, lottery);
        s.circleOwnerAgreement = page(s, "圈主协议", "创建圈子即表示你同意担任圈主，管理圈内内容，遵守社区规范。\n圈子内不得发布违法违规内容，圈主应及时处理成员的举报。");
        s.publicCircleAgreement = page(s, "公开圈子协议", "公开后圈子对所有用户可见，任何人都可以浏览圈内内容。\n圈主应保证圈内内容符合社区规范。");
        s.teamHelp = page(s, "团队说明", "通过你的邀请注册的用户会成为你的团队成员。\n团队成员完成任务时，你将获得金钻奖励。");
    }

    static Store.Ad ad(Store s, String position) {
        for (Store.Ad a : s.ads) if (a.position.equals(position)) return a;
        return null;
    }

    /** The play-phone row of a phone (bean/PhoneDetailDataBean) at its place in the list. */
    static JsonObject phone(StandInBackend.Req r, Store.Product p, int ranking) {
        return o("id", p.id, "product_name", p.name, "corver", p.cover, "circle_id", p.circleId, "brand_id", p.brandId,
                "ranking", ranking, "ranking_icon", "", "show_ranking_icon", ranking <= 3 ? 1 : 0, "system", p.os,
                "screen", p.screenSize, "trait", p.trait, "grade", grade(p), "tag", "", "star_num", (int) Math.round(grade(p) / 2),
                "bottom_price", p.price, "highest_price", p.price, "follow_count", usings(r, p), "review_count", p.appraises.size());
    }

    /** The phone rankings (product/product_rank_list's rankingId 1 and 2, the 玩机 pages' lists): name, and the order they rank by. */
    static final String[][] RANKINGS = {{"热门手机", "hot"}, {"口碑手机", "recommend"}};

    /** Phones of a brand (0: all), as rows of phone(), in the order asked (see ordered()). */
    static List<JsonObject> phones(StandInBackend.Req r, int brandId, String order) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Product p : ordered(r, brandId, order)) out.add(phone(r, p, out.size() + 1));
        return r.page(out);
    }

    /** Phones of a brand (0: all) in the order asked: recommend (by grade), price_asc, price_desc, new, or hot (most used and reviewed). */
    static List<Store.Product> ordered(StandInBackend.Req r, int brandId, String order) {
        List<Store.Product> list = new ArrayList<>();
        for (Store.Product p : r.store.products.values()) if (brandId == 0 || p.brandId == brandId) list.add(p);
        Comparator<Store.Product> hot = Comparator.comparingInt((Store.Product p) -> usings(r, p) + p.appraises.size()).reversed();
        Comparator<Store.Product> price = Comparator.comparingInt((Store.Product p) -> p.price);
        list.sort("recommend".equals(order) ? Comparator.comparingDouble(MiscRoutes::grade).reversed()
                : "price_asc".equals(order) ? price : "price_desc".equals(order) ? price.reversed()
                : "new".equals(order) ? Comparator.comparingLong((Store.Product p) -> p.id).reversed() : hot);
        return list;
    }

    static final String[] ORDER_TYPES = {"", "京东", "天猫", "有赞", "", "淘宝"};

    /** bean/OrderBean: the order and its one product. */
    static JsonObject order(Store.Order x) {
        String status = x.status == 1 ? "WAIT_BUYER_PAY" : x.status == 2 ? "WAIT_BUYER_CONFIRM_GOODS" : "TRADE_SUCCESS";
        JsonObject product = o("id", x.id, "orderId", x.id, "productNum", "GF" + x.id, "title", x.title, "itemName", x.title,
                "icon", x.icon, "facePrice", x.price, "jewel", x.jewel, "productSum", 1, "productUrl", "", "createTime", x.time);
        return o("id", x.id, "uid", x.uid, "orderNum", "GF" + x.id, "orderSource", 1, "orderType", x.type,
                "orderTypeValue", ORDER_TYPES[x.type] + "订单", "status", x.status, "orderStatus", status,
                "orderStatusValue", x.status == 1 ? "待付款" : x.status == 2 ? "待收货" : "已收货", "jewel", x.jewel,
                "jewelShowValue", x.jewel + "金钻", "jewelStatus", x.jewelStatus, "jewelGetTime", x.jewelStatus == 2
                        ? Views.day(x.time + 7 * 24 * 3600 * 1000L) + "可领" : "", "createTime", x.time, "modifyTime", x.time,
                "title", x.title, "icon", x.icon, "facePrice", x.price, "itemName", x.title, "orderUrl", "", "productUrl", "",
                "orderProducts", java.util.Arrays.asList(product));
    }

    /** The user's orders in one tab of the order screen: 0 all, 6 bought oneself, 3 shared, 5 the team's, 4 jewels to claim. */
    static List<Store.Order> orders(StandInBackend.Req r, int tab) {
        long me = r.me().id;
        List<Store.Order> out = new ArrayList<>();
        for (Store.Order x : r.store.orders) {
            if (x.uid == me && (tab == 0 || (tab == 4 ? x.jewelStatus == 3 : x.relation == tab))) out.add(0, x);
        }
        return out;
    }

    static Store.Order myOrder(StandInBackend.Req r, long id, String number) {
        for (Store.Order x : r.store.orders) if (x.uid == r.me().id && (x.id == id || number.equals("GF" + x.id))) return x;
        throw new Fail(StandInBackend.NOT_FOUND, "订单不存在");
    }

    static void register(StandInBackend b) {
        stockCatalogue(b.store);
        stockOperatorData(b.store, b.base);

        // ---- startup, ads, version, statistics ----
        b.on("ad/home_cover", r -> {
            Store.Ad a = ad(r.store, "home_cover");
            return a == null ? null : o("id", a.id, "type", 0, "status", 1, "image_url", url(r, a.image), "open_url", a.url,
                    "link_mode", 0, "iscircle", 0, "duration", 3, "begin_time", 0, "end_time", 0);
        });
        b.on("ad/pop_window_ad", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Ad a : r.store.ads) {
                if (a.position.equals(r.s("position"))) {
                    out.add(o("id", a.id, "name", a.name, "desc", a.desc, "url", a.url, "type", a.type, "style_id", 2,
                            "covers", java.util.Arrays.asList(url(r, a.image)), "icon", "", "package_name", ""));
                }
            }
            return out;
        });
        b.on("ad/content_ad_click", r -> null);
        b.on("version/update", r -> {
            int current = r.header.has("client_version") ? r.header.get("client_version").getAsInt() : 0;
            Store.Version newest = null;
            boolean forced = false;
            for (Store.Version v : r.store.versions) {
                if (v.code <= current) continue;
                forced |= v.forced;
                if (newest == null || v.code > newest.code) newest = v;
            }
            return newest == null ? o("update_flag", 0, "is_coerce", 0, "version_name", "", "update_desc", "已是最新版本", "download_url", "")
                    : o("update_flag", 1, "is_coerce", forced ? 1 : 0, "version_name", newest.name, "update_desc", newest.desc,
                    "download_url", url(r, newest.url));
        });
        StandInBackend.Handler accepted = r -> {
            r.store.statistics.add(new String[]{r.path, r.s("actionType"), r.s("info")});
            return null;
        };
        for (String p : new String[]{"statistics/collect/launch", "statistics/collect/info", "gfan/request", "gfan/user/info",
                "gfan/user/source", "gfan/user/source/url", "gfan/user/use/time", "gfan/page/info/count"}) {
            b.on(p, accepted);
        }
        b.on("gfan-user-service/startup/gender", r -> {
            if (r.user != null) r.user.sex = r.s("gender", "sex");
            return null;
        });
        b.on("startup/phoneModel", r -> o("product_name", r.header.has("model") ? r.header.get("model").getAsString() : "",
                "corver", "", "defeat_percent", "", "gifts", StandInBackend.none(), "ranking_list", StandInBackend.none(),
                "apprise_tag_list", StandInBackend.none()));
        b.on("link/url_covert", r -> {
            String url = r.s("url", "link");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:tid=|/thread/)(\\d+)").matcher(url);
            boolean thread = m.find() && r.store.posts.containsKey(Long.parseLong(m.group(1)));
            Store.Post p = thread ? r.store.posts.get(Long.parseLong(m.group(1))) : null;
            return o("url", url, "router", "", "content_id", p == null ? "" : String.valueOf(p.tid),
                    "content_type", p == null ? "" : "thread", "link_mode", p == null ? "" : p.linkMode);
        });

        // ---- messages ----
        b.on("message/getMessagesCount", r -> {
            long me = r.me().id;
            int notice = 0, interact = 0, comment = 0, stored = 0, mall = 0;   // messageCount: the 赞和收藏 page's unread
            for (Store.Message m : r.store.messages) {
                if (m.toUid != me || m.read) continue;
                if (inBox(m, "interact")) interact++;
                if ("reply".equals(m.type)) comment++;
                else if ("collect".equals(m.type)) stored++;
                else if ("mall".equals(m.type)) mall++;
                else if (inBox(m, "notice")) notice++;
            }
            return o("noticeCount", notice, "messageCount", interact, "commentCount", comment, "storedCount", stored, "mallCount", mall);
        });
        StandInBackend.Handler list = r -> r.page(box(r, box(r), false));
        b.on("message/getMessagesList", list);
        b.on("message/getCircleNoticeList", list);
        b.on("message/getGfanNoticeList", list);
        b.on("message/getGfanNoticeListV3", list);
        StandInBackend.Handler readAll = r -> {   // the box's messages, now read
            box(r, box(r), true);
            return r.page(box(r, box(r), false));
        };
        b.on("message/readAllMessages", readAll);
        b.on("message/updateAllMessages", readAll);
        b.on("message/readAllTyeMessage", r -> {
            box(r, box(r), true);
            return null;
        });
        b.on("message/updateOneMessages", r -> {
            long id = r.l("messageId", "id");
            for (Store.Message m : r.store.messages) if (m.id == id && m.toUid == r.me().id) m.read = true;
            return null;
        });
        b.on("message/deleteMessage", r -> {
            long id = r.l("messageId", "id");
            long me = r.me().id;
            r.store.messages.removeIf(m -> m.id == id && m.toUid == me);
            return null;
        });

        // ---- tasks, sign-in, jewels ----
        b.on("jewel/taskList", MiscRoutes::taskGroups);
        b.on("jewel/signIn", MiscRoutes::signIn);
        b.on("user/check_in", MiscRoutes::signIn);
        b.on("jewel/getSignInDate", r -> {
            Store.User u = r.me();
            int streak = streak(u);
            return o("signDay", streak, "endDay", r.store.signRewards.size(), "status", u.signDays.contains(Store.today()) ? 1 : 0,
                    "signInVos", signWeek(r.store, u));
        });
        b.on("jewel/gainJewel", r -> {
            Store.User u = r.me();
            List<String> ids = r.list("taskIds", "id", "taskId");
            String code = r.s("taskCode", "task_code");
            int number = 0;
            boolean found = false;
            for (int i = 0; i < r.store.tasks.size(); i++) {
                Store.Task t = r.store.tasks.get(i);
                if (!ids.contains(String.valueOf(i + 1)) && !t.code.equals(code)) continue;
                found = true;
                if (status(u, t) != 2) continue;
                String key = t.type == 2 ? "ever|" + t.code : Store.today() + "|" + t.code;
                u.taskGained.merge(key, 1, Integer::sum);
                r.store.addJewel(u, t.jewel, t.name, 1, t.code);
                number += t.jewel;
            }
            if (!found) throw new Fail("任务不存在");
            if (number == 0) throw new Fail("任务未完成或已领取");
            return o("number", number);
        });
        StandInBackend.Handler finish = r -> {
            Store.User u = r.me();
            String code = r.s("taskCode", "task_code", "code");
            int id = r.i("id");   // the task centre sends the task's id (its index + 1)
            if (code.isEmpty() && id > 0 && id <= r.store.tasks.size()) code = r.store.tasks.get(id - 1).code;
            if (r.path.endsWith("useTimefinish")) code = "TC1006";
            if (code.isEmpty()) code = "TC1007";
            if ("jewel/finishTask".equals(r.path) && !visit(r.store, code)) return null;   // 去完成's visit report: only a visit task
            if (done(u, code) == 0) r.store.progress(u, code);
            return null;
        };
        b.on("jewel/finishTask", finish);
        b.on("jewel/h5finishTask", finish);
        b.on("jewel/useTimefinish", finish);
        b.on("task/report", r -> {
            if (r.user == null) return StandInBackend.none();
            String code = r.s("task_code", "taskCode");
            if (code.toLowerCase(Locale.ROOT).contains("share") || "TC1005".equals(code)) code = "TC1005";
            if ("reading".equals(code)) code = "TC1007";   // a post read for ten seconds: 浏览推荐
            r.store.progress(r.user, code);
            return StandInBackend.none();
        });
        b.on("task/task_complete_status", r -> {
            Store.User u = r.me();
            String code = r.s("task_code", "taskCode");
            return done(u, code) > 0 ? 1 : 0;
        });
        b.on("jewel/getJewel", r -> {
            Store.User u = r.me();
            List<JsonObject> rank = ranking(r);
            int mine = 0;
            for (JsonObject x : rank) if (x.get("uid").getAsLong() == u.id) mine = x.get("ranking").getAsInt();
            return o("jewel", String.valueOf(u.jewel), "jewelString", String.valueOf(u.jewel), "money", money(u.jewel),
                    "jewelMonths", String.valueOf(totalIncome(u)), "jewelRanking", String.valueOf(mine),
                    "rankings", rank.subList(0, Math.min(3, rank.size())), "rankingsUrl", "", "todayJewel", todayJewel(u),
                    "totalIncome", String.valueOf(totalIncome(u)), "waitingGetJewel", "0");
        });
        b.on("jewel/myWallet", r -> {
            Store.User u = r.me();
            JsonObject profit = o("selfOrder", "0", "selfPredictRevenue", "0", "selfReward", "0", "shareOrder", "0",
                    "sharePredictRevenue", "0", "shareReward", "0", "teamOrder", "0", "teamReward", "0");
            List<JsonObject> days = days(u);
            int seven = 0;
            for (JsonObject d : days.subList(0, Math.min(7, days.size()))) seven += d.get("jewel").getAsInt();
            return o("jewel", u.jewel, "jewelString", String.valueOf(u.jewel), "money", money(u.jewel),
                    "todayJewel", todayJewel(u), "jewelSevenDays", String.valueOf(seven), "totalIncome", money(totalIncome(u)),
                    "waitingGetJewel", "0", "dayList", days, "todayProfit", profit, "weekProfit", profit, "monthProfit", profit,
                    "totalProfit", profit, "expensesDetailJumpUrl", r.store.incomeDetailUrl, "orderListJumpUrl", r.store.orderListUrl,
                    "waitingGetJewelJumpUrl", r.store.waitingJewelUrl);
        });
        // its one caller (the jewel screen) reads the result as the exchange page's address: none here
        b.on("jewel/userBalance", r -> {
            r.me();
            return "";
        });
        b.on("jewel/getProfitRecord", r -> r.page(days(r.me())));
        // type 1: jewels gained, 2: jewels paid out; each row carries its kind, the amount and that kind's total
        b.on("jewel/expensesDetail", r -> {
            Store.User u = r.me();
            boolean income = r.i("type") != 2;
            int total = 0;
            for (Store.Record x : u.records) if (x.jewel != 0 && x.jewel > 0 == income) total += Math.abs(x.jewel);
            List<JsonObject> out = new ArrayList<>();
            for (int i = u.records.size() - 1; i >= 0; i--) {
                Store.Record x = u.records.get(i);
                if (x.jewel == 0 || x.jewel > 0 != income) continue;
                out.add(o("id", x.id, "uid", u.id, "rewards", Math.abs(x.jewel), "money", Math.abs(x.jewel), "createTime", x.time,
                        "createTimeString", Views.time(x.time), "desp", x.desp, "summary", x.desp, "type", income ? 1 : 2,
                        "totalIncomeOrPay", total, "ladderId", 0, "taskId", 0));
            }
            return r.page(out);
        });
        b.on("jewel/withdrawalPackageV2", r -> {
            List<JsonObject> normal = new ArrayList<>();
            for (Store.WithdrawPackage p : r.store.withdrawPackages) {
                normal.add(o("packageId", p.id, "jewel", p.jewel, "moneyString", money(p.jewel), "label", p.label,
                        "desp", "", "checked", normal.isEmpty(), "convertMark", 0,
                        "transferStatus", r.user == null || r.user.wechat.isEmpty() ? 0 : 1));
            }
            return o("normalWithdrawal", normal, "activityWithdrawal", StandInBackend.none(),
                    "withdrawalDesp", JEWELS_PER_YUAN + "钻石可提现1元");
        });
        b.on("jewel/toExtract", r -> {
            Store.User u = r.me();
            int id = r.i("packageId", "id");
            for (Store.WithdrawPackage p : r.store.withdrawPackages) {
                if (p.id != id) continue;
                if (u.wechat.isEmpty()) throw new Fail("提现需要绑定微信");
                if (u.jewel < p.jewel) throw new Fail("钻石余额不足");
                r.store.addJewel(u, -p.jewel, "提现" + money(p.jewel) + "元", 3, "");
                return null;
            }
            throw new Fail("提现档位不存在");
        });
        b.on("jewel/extractRecord", r -> {
            Store.User u = r.me();
            List<JsonObject> out = new ArrayList<>();
            for (int i = u.records.size() - 1; i >= 0; i--) {
                Store.Record x = u.records.get(i);
                if (x.type == 3) {
                    out.add(o("createTimeString", Views.time(x.time), "desp", "提现成功", "moneyString", money(-x.jewel),
                            "rewards", String.valueOf(-x.jewel)));
                }
            }
            return r.page(out);
        });
        b.on("jewel/submitIncome", r -> null);
        // "jewel" is what the G-coin held exchanges for (one jewel each): the exchange page offers and sends it
        b.on("jewel/getUserGB", r -> {
            Store.User u = r.me();
            return o("uid", u.id, "gcoin", u.gcoin, "jewel", u.gcoin, "createTime", u.registTime, "updateTime", System.currentTimeMillis());
        });
        b.on("jewel/gbExchangeJewel", r -> {
            Store.User u = r.me();
            int n = r.i("gcoin", "number", "count");
            if (n <= 0 || n > u.gcoin) throw new Fail("G币余额不足");
            u.gcoin -= n;
            r.store.addJewel(u, n, "G币兑换", 4, "");
            return null;
        });
        b.on("jewel/jewelRanking", r -> r.page(ranking(r)));
        b.on("jewel/jewelRankingV2", r -> {
            List<JsonObject> rank = ranking(r);
            String mine = "";
            for (JsonObject x : rank) if (x.get("uid").getAsLong() == r.myId()) mine = x.get("ranking").getAsString();
            return o("myRanking", mine, "myJewel", r.user == null ? "0" : String.valueOf(totalIncome(r.user)),
                    "redirectUrl", "", "rankingVOList", r.page(rank));
        });
        b.on("jewel/firstFrame", r -> {
            Store.Ad a = ad(r.store, "first_frame");
            return a == null ? o("status", 0, "image", "", "url", "") : o("status", 1, "image", url(r, a.image), "url", a.url);
        });
        // the turntable: once a day for a signed-in user, who draws one of its cells' jewels or gives up
        b.on("jewel/jewelTurntable", r -> {
            boolean open = r.user != null && !r.store.turntable.isEmpty() && !Store.today().equals(r.store.turntableDays.get(r.user.id));
            return o("status", open ? 1 : 0, "title", "金钻转盘", "desp", "每天一次，最高可得"
                    + (r.store.turntable.isEmpty() ? 0 : java.util.Collections.max(r.store.turntable)) + "金钻", "rewards", r.store.turntable);
        });
        b.on("jewel/joinJewelTurntable", r -> {
            Store.User u = r.me();
            if (r.store.turntable.isEmpty() || Store.today().equals(r.store.turntableDays.get(u.id))) throw new Fail("今天已经抽过了");
            r.store.turntableDays.put(u.id, Store.today());
            if (r.i("type") != 1) return o("rewards", 0);
            int won = r.store.turntable.get(new java.util.Random().nextInt(r.store.turntable.size()));
            r.store.addJewel(u, won, "金钻转盘", 1, "");
            return o("rewards", won);
        });
        b.on("order/orderGainJewel", r -> 0);
        // the claim button of an order whose jewels are due: pays them and answers how many
        b.on("order/orderCount", r -> {
            Store.Order x = myOrder(r, r.l("id"), "");
            if (x.jewelStatus != 3) throw new Fail("该订单暂不可领取");
            x.jewelStatus = 4;
            r.store.addJewel(r.me(), x.jewel, "订单奖励", 1, "");
            return x.jewel;
        });
        b.on("order/listV2", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Order x : orders(r, r.i("status"))) out.add(order(x));
            return r.page(out);
        });
        b.on("order/orderStatusNum", r -> {
            int pay = 0, receive = 0;
            for (Store.Order x : orders(r, 0)) {
                if (x.status == 1) pay++;
                if (x.status == 2) receive++;
            }
            return o("WAIT_BUYER_PAY", pay, "WAIT_BUYER_CONFIRM_GOODS", receive, "WAIT_GET_JEWEL", orders(r, 4).size());
        });
        b.on("ecommerce/order/detail", r -> {
            Store.Order x = myOrder(r, 0, r.s("orderId"));
            return o("id", x.id, "tradeId", "GF" + x.id, "orderType", ORDER_TYPES[x.type], "itemTitle", x.title, "itemImg", x.icon,
                    "itemNum", 1, "itemId", 0, "alipayTotalPrice", String.format(Locale.ROOT, "%.2f", x.price / 100.0),
                    "tkCreateTime", Views.time(x.time), "sellerShopTitle", ORDER_TYPES[x.type], "uid", x.uid,
                    "tkStatus", x.status == 1 ? 15 : x.status == 2 ? 16 : 14);
        });
        b.on("user/getGcoinLogList", r -> {
            Store.User u = r.me();
            List<JsonObject> out = new ArrayList<>();
            for (Store.Record x : u.records) {
                if (x.type == 4) out.add(o("credit", String.valueOf(x.jewel), "credit_desc", "兑换钻石", "log_time", Views.time(x.time), "summary", x.desp, "type", 2));
            }
            return r.page(out);
        });
        b.on("user/getWinningOrderList", r -> r.page(new ArrayList<>()));
        b.on("user/getExchangeLogList", r -> r.page(new ArrayList<>()));
        b.on("user/getActivityJoinLogList", r -> {
            long me = r.me().id;
            List<JsonObject> out = new ArrayList<>();
            for (Store.Lottery l : r.store.lotteries.values()) {
                if (l.entrants.contains(me)) out.add(o("title", l.name, "cover", l.picture, "url", l.jumpUrl,
                        "joins", String.valueOf(l.entrants.size()), "status", l.status == 1 ? 0 : 1));
            }
            java.util.Collections.reverse(out);
            return r.page(out);
        });
        b.on("welfare/lable", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String[] l : r.store.welfareLabels) out.add(o("lableName", l[0], "redirectUrl", l[1], "type", l[1].isEmpty() ? 1 : 2));
            return out;
        });
        b.on("welfare/welfareData", r -> {
            Store.User u = r.user;
            List<JsonObject> tasks = new ArrayList<>();
            for (int i = 0; i < r.store.tasks.size(); i++) {
                JsonObject t = task(r, i);
                t.add("id", StandInBackend.toJson(java.util.Collections.singletonList(i + 1)));   // WelfareBean reads an int[]
                tasks.add(t);
            }
            return java.util.Arrays.asList(o("dataType", 1, "type", 1, "typeName", "任务中心", "redirectUrl", "",
                    "taskList", java.util.Arrays.asList(o("taskUserVos", tasks)),
                    "getJewel", u == null ? null : o("jewelString", String.valueOf(u.jewel), "money", money(u.jewel),
                            "todayJewel", String.valueOf(todayJewel(u)), "totalIncome", String.valueOf(totalIncome(u)),
                            "jewelRanking", "", "rankings", StandInBackend.none(), "rankingsUrl", ""),
                    "details", StandInBackend.none(), "duibaProductVoList", StandInBackend.none()));
        });
        b.on("welfare/welfare_center", r -> StandInBackend.none());
        b.on("duiba/autologin", r -> {
            throw new Fail("积分商城暂不可用");
        });

        // ---- VIP ----
        b.on("member/memberPackage", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.VipPackage v : r.store.vipPackages) {
                out.add(o("packageId", v.id, "name", v.name, "takeEffectTime", v.days, "takeEffectTimeShow", v.days + "天",
                        "payJewel", v.jewel, "payMoney", v.price, "markingPrice", String.valueOf(v.price / 100),
                        "desp", "", "remarks", "", "config", "", "memberDespUrl", "", "memberServiceUrl", "", "sort", out.size() + 1,
                        "status", 1, "createTime", 0, "isChecked", out.isEmpty()));
            }
            return out;
        });
        b.on("memberPay/order", r -> {
            Store.User u = r.me();
            int id = r.i("packageId", "id");
            String channel = r.s("channel", "payType");
            for (Store.VipPackage v : r.store.vipPackages) {
                if (v.id != id) continue;
                String trade = "VIP" + r.store.nextId();
                if ("jewel".equals(channel)) {
                    if (u.jewel < v.jewel) throw new Fail("钻石余额不足");
                    r.store.addJewel(u, -v.jewel, "开通" + v.name, 4, "");
                    u.memberStatus = 1;
                    r.store.paidOrders.add(trade);
                }
                return o("channel", channel, "outTradeNo", trade, "prepayId", "", "timeStamp", (int) (System.currentTimeMillis() / 1000),
                        "nonceStr", trade, "sign", "", "packageName", "");
            }
            throw new Fail("套餐不存在");
        });
        b.on("memberPay/getOrderInfo", r -> r.store.paidOrders.contains(r.s("outTradeNo", "orderNo", "paymentSn")));

        // ---- shop ----
        b.on("ecommerce/static/data", r -> {
            List<JsonObject> cats = new ArrayList<>();
            for (Map.Entry<Integer, String> c : r.store.shopCategories.entrySet()) {
                cats.add(o("id", c.getKey(), "favorites_id", c.getKey(), "favorites_title", c.getValue(), "cover", "", "type", 1));
            }
            return o("category", cats, "channels", StandInBackend.none(), "bannerList", StandInBackend.none(),
                    "banner", StandInBackend.none(), "top_banner", null, "fixed_banner", null, "fixed_banner2", null);
        });
        b.on("ecommerce/commodity/list", r -> shopList(r, r.has("appKey") ? "jd" : "tb", false));   // the JD search sends its app key; the other lists are Taobao's
        b.on("ecommerce/commodity/tbk/guess/you/like/list", r -> shopList(r, "tb", true));
        b.on("ecommerce/commodity/tbk/item/material/list", r -> shopList(r, "tb", false));
        b.on("ecommerce/commodity/jd/jingfen/goods/list", r -> shopList(r, "jd", false));
        b.on("ecommerce/commodity/jd/goods/search", r -> shopList(r, "jd", false));
        b.on("ecommerce/commodity/search", r -> shopList(r, null, false));
        b.on("ecommerce/search/page/conent", r -> {
            List<JsonObject> hot = new ArrayList<>();
            for (String w : r.store.searchWords) if (hot.size() < 10) hot.add(o("title", w, "icon", "", "color", "", "btnTitle", "", "jumpUrl", "", "cover", ""));
            // the operator's tip card over the hot words: none booked here, so its fields are empty
            return o("header", o("title", "", "icon", "", "color", "", "btnTitle", "", "jumpUrl", "", "cover", ""), "hot", hot);
        });
        b.on("ecommerce/commodity/detail", r -> {
            Store.Commodity c = r.store.commodities.get(r.l("id", "item_id", "num_iid"));
            if (c == null) throw new Fail(StandInBackend.NOT_FOUND, "商品不存在");
            return o("item_id", c.id, "category_id", c.category, "item_url", "", "coupon_click_url", "", "coupon_info", c.coupon,
                    "coupon_remain_count", 0, "coupon_total_count", 0, "max_commission_rate", "0", "coupon_start_time", "",
                    "coupon_end_time", "", "coupon_type", 0, "adzoneId", "", "pid", "");
        });
        StandInBackend.Handler byText = r -> {
            String text = r.s("content", "code").toLowerCase(Locale.ROOT);
            for (Store.Commodity c : r.store.commodities.values()) {
                if (!text.isEmpty() && (text.contains(c.title.toLowerCase(Locale.ROOT)) || text.contains(String.valueOf(c.id)))) return commodity(r, c);
            }
            throw new Fail(StandInBackend.NOT_FOUND, "未识别到商品");
        };
        b.on("ecommerce/commodity/tkl/detail", byText);
        b.on("ecommerce/commodity/jd/goods/distinguish/info", byText);
        b.on("ecommerce/create/tpwd/id", r -> "￥" + r.l("id", "item_id") + "￥");
        b.on("ecommerce/commodity/jd/jingfen/goods/clickUrl", r -> r.base + "goods/" + r.l("id", "item_id", "skuId"));
        b.on("ecommerce/commodity/tbkshop/sharelink/info", r -> o("pid", "", "adzoneId", "", "clickUrl", r.base + "goods/" + r.l("id", "item_id")));
        b.on("ecommerce/commodity/collect/list", r -> {
            long me = r.me().id;
            List<JsonObject> out = new ArrayList<>();
            for (Store.Commodity c : r.store.commodities.values()) if (c.collectors.contains(me)) out.add(commodity(r, c));
            return r.page(out);
        });
        b.on("ecommerce/commodity/cancel/collect/batch", r -> {
            long me = r.me().id;
            for (String id : r.list("ids", "id", "item_ids")) {
                Store.Commodity c = r.store.commodities.get((long) Double.parseDouble(id));
                if (c != null) c.collectors.remove(me);
            }
            List<JsonObject> out = new ArrayList<>();
            for (Store.Commodity c : r.store.commodities.values()) if (c.collectors.contains(me)) out.add(commodity(r, c));
            return out;
        });
        b.on("mall/mallData", r -> {
            List<JsonObject> items = new ArrayList<>();
            String q = r.s("q").toLowerCase(Locale.ROOT);
            List<Store.Commodity> goods = new ArrayList<>(r.store.commodities.values());
            sort(goods, r.s("orderBy"));
            for (Store.Commodity c : goods) {
                if ("yz".equals(c.source) && c.title.toLowerCase(Locale.ROOT).contains(q)) {
                    items.add(o("title", c.title, "image", c.pict, "price", (int) Math.round(Double.parseDouble(c.finalPrice) * 100),
                            "origin", c.price, "jewel", c.rebate, "detail_url", c.url));
                }
            }
            return o("bannerList", StandInBackend.none(), "productList", o("items", r.page(items)), "recommendProduct", StandInBackend.none());
        });
        b.on("youzan/login", r -> {
            Store.User u = r.me();
            return o("access_token", u.token, "cookie_key", "open_cookie", "cookie_value", String.valueOf(u.id));
        });
        b.on("youzan/logout", r -> true);

        // ---- reports and shares ----
        b.on("report/report_type_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String reason : r.store.reportReasons) out.add(o("type_id", String.valueOf(out.size() + 1), "type_name", reason));
            return out;
        });
        b.on("report/submit_report_simple", r -> {
            r.store.reports.add(new String[]{String.valueOf(r.me().id), r.s("tid", "pid", "uid", "id", "content_id"), r.s("type_id", "type", "report_type_id"), r.s("content", "remark", "reason")});
            return null;
        });
        b.on("report/revoke_report", r -> null);
        b.on("user/impeachList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String t : r.store.reportReasons) out.add(o("content", t, "checked", false));
            return out;
        });
        b.on("user/toImpeach", r -> {
            r.store.reports.add(new String[]{String.valueOf(r.me().id), r.s("uid", "userId", "impeachUid"), r.s("content", "impeachContent")});
            return null;
        });
        b.on("user/cancelImpeach", r -> null);
        b.on("report/share_content", r -> {
            long id = r.l("tid", "id", "content_id");
            int type = r.i("content_type");   // ShareDialog: 0 circle, 2 topic, 3 user, 4 live, else a post
            String kind = null, title = "", content = "", image = "";
            if (type == 0 && r.store.circles.containsKey(id)) {
                Store.Circle c = r.store.circles.get(id);
                kind = "circle"; title = c.name; content = c.abstract_; image = c.logo;
            } else if (type == 2 && r.store.topics.containsKey(id)) {
                Store.Topic t = r.store.topics.get(id);
                kind = "topic"; title = t.name; content = t.desc; image = t.logo;
            } else if (type == 3 && r.store.users.containsKey(id)) {
                Store.User u = r.store.users.get(id);
                kind = "user"; title = u.nickName; content = u.autograph; image = u.portrait;
            } else if (type == 4 && r.store.lives.containsKey(id)) {
                Store.Live l = r.store.lives.get(id);
                kind = "live"; title = l.name; content = l.desc; image = l.cover;
            } else if (type == 0 || type >= 2 && type <= 4) {
                throw new Fail(StandInBackend.NOT_FOUND, "该内容不存在或已被删除");
            }
            if (kind != null) {
                String url = r.base + "share/" + kind + "/" + id;
                return o("id", id, "title", title, "content", content, "image_url", image, "linkMode", "common", "url", url,
                        "pc_url", url, "mini_icon", "", "mini_path", "", "xcx_qrcode_url", "");
            }
            Store.Post p = r.store.posts.get(id);
            if (p == null || p.removed) throw new Fail(StandInBackend.NOT_FOUND, "该内容不存在或已被删除");
            String url = r.base + "share/thread/" + p.tid;
            return o("id", p.tid, "title", p.title.isEmpty() ? Views.nick(r.store, p.uid) + "的分享" : p.title,
                    "content", p.text.length() > 60 ? p.text.substring(0, 60) : p.text, "image_url", Views.cover(p),
                    "linkMode", p.linkMode, "url", url, "pc_url", url, "mini_icon", "", "mini_path", "", "xcx_qrcode_url", "");
        });
        b.on("report/build_share_images", r -> StandInBackend.none());

        // ---- lottery and prize address ----
        b.on("appUserLottery/getLotteryList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Lottery l : r.store.lotteries.values()) {
                out.add(o("id", l.id, "eventName", l.name, "picture", l.picture, "jumpUrl", l.jumpUrl, "topicId", l.topicId,
                        "status", l.status, "createTime", l.created, "startTime", l.created, "endTime", l.endTime,
                        "endTimeStr", l.endTime == 0 ? "" : Views.time(l.endTime) + " 开奖", "userNumber", l.entrants.size(),
                        "userStatus", l.entrants.contains(r.myId()) ? 1 : 0, "eventDetail", "", "eventRule", ""));
            }
            java.util.Collections.reverse(out);
            return r.page(out);
        });
        b.on("appUserLottery/lotteryEntrance", r -> {   // the mine tab's banner: the running lotteries, each opening its page
            List<JsonObject> out = new ArrayList<>();
            for (Store.Lottery l : r.store.lotteries.values()) if (l.status == 1) out.add(0, o("picture", l.picture, "jumpUrl", l.jumpUrl));
            return out;
        });
        b.on("appUserLottery/getAddress", r -> {
            Store.User u = r.me();
            return u.address.isEmpty() ? null    // none written yet
                    : o("name", u.addressName, "phone", u.addressPhone, "address", u.address, "addressDetail", u.addressDetail, "remark", "");
        });
        b.on("appUserLottery/addAddress", r -> {
            Store.User u = r.me();
            u.addressName = r.s("name");
            u.addressPhone = r.s("phone");
            u.address = r.s("address");
            u.addressDetail = r.s("addressDetail");
            return null;
        });

        // ---- mine page ----
        b.on("user/commonFunctionv2", r -> {
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (Store.Function f : r.store.functions) {
                List<JsonObject> group = groups.computeIfAbsent(f.group, k -> new ArrayList<>());
                group.add(o("id", f.id, "name", f.name, "redirectUrl", f.url, "icon", url(r, f.icon), "redMarkNum", 0,
                        "sort", group.size() + 1, "status", 1, "type", groups.size(), "typeName", f.group));
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) out.add(o("type", out.size() + 1, "name", g.getKey(), "functions", g.getValue()));
            return out;
        });
        b.on("user/myTeamMembersList", r -> {
            // order_by: 0 newest first, 1 oldest first, 2 most reward first, 3 least reward first
            int order = r.i("order_by");
            Comparator<Store.User> by = order >= 2 ? Comparator.comparingInt(u -> u.inviteReward) : Comparator.comparingLong(u -> u.registTime);
            List<Store.User> team = r.store.teamOf(r.me().id);
            team.sort(order % 2 == 0 ? by.reversed() : by);
            List<JsonObject> out = new ArrayList<>();
            for (Store.User u : r.page(team)) {
                out.add(o("nickname", u.nickName, "avatar", u.portrait, "join_time", Views.time(u.registTime), "reward", u.inviteReward));
            }
            return out;
        });
        b.on("user/myTeamMembersInfo", r -> o("member_count", r.store.teamOf(r.me().id).size(), "help_url", url(r, r.store.teamHelp)));
        b.on("user/getPhoneModel", r -> {
            Store.User u = r.me();
            if (u.phoneModel.isEmpty() && r.header.has("model")) u.phoneModel = r.header.get("model").getAsString();   // as user/phoneModel keeps it
            Store.Product p = phoneOf(r.store, u);
            int mine = p == null ? 0 : p.price, others = 0, beaten = 0;   // the share of the other users whose phone costs less
            for (Store.User x : r.store.users.values()) {
                if (x == u) continue;
                others++;
                Store.Product q = phoneOf(r.store, x);   // a phone not in the store counts as 0
                if ((q == null ? 0 : q.price) < mine) beaten++;
            }
            Store.Appraise review = p == null ? null : appraise(p, u.id);   // my review, from 去评价 (product/pub_content)
            List<JsonObject> places = new ArrayList<>();   // its places in the rankings
            for (String[] k : p == null ? new String[0][] : RANKINGS) {
                places.add(o("icon", "", "name", k[0], "ranking", String.valueOf(ordered(r, 0, k[1]).indexOf(p) + 1)));
            }
            return o("product_name", u.phoneModel, "product_id", p == null ? 0 : p.id, "corver", p == null ? "" : p.cover,
                    "defeat_percent", String.valueOf(others == 0 ? 0 : beaten * 100 / others), "comment_status", review == null ? 0 : 1,
                    "apprise_tag_list", p == null ? StandInBackend.none() : tagUse(p), "ranking_list", places,
                    "service", StandInBackend.none(),   // the store holds no services for a phone
                    "comment_info", review == null ? null : o("content", review.content, "grade", review.grade, "time", Views.time(review.time)));
        });
        b.on("user/phoneModel", r -> {
            Store.User u = r.me();
            String model = r.header.has("model") ? r.header.get("model").getAsString() : "";
            if (r.has("model", "phoneModel")) u.phoneModel = r.s("model", "phoneModel");
            else if (u.phoneModel.isEmpty()) u.phoneModel = model;
            return java.util.Arrays.asList(o("id", 1, "short_name", u.phoneModel, "curr_os", "", "os", "", "current", 1,
                    "circle_id", 0, "circle_name", "", "circle_users", 0, "corver", "", "product_detial", "", "product_grade", 0,
                    "screen_size", "", "star_num", 0, "update_status", 0));
        });
        b.on("product/product_index", r -> {
            List<JsonObject> brands = new ArrayList<>();
            for (Map.Entry<Integer, String[]> e : r.store.brands.entrySet()) {
                brands.add(o("id", e.getKey(), "name", e.getValue()[0], "initial", e.getValue()[1], "cover", "", "url", ""));
            }
            return java.util.Arrays.asList(o("view_mode", "PC01", "content_list", java.util.Arrays.asList(
                    o("id", 1, "name", RANKINGS[0][0], "initial", "", "cover", "", "url", ""), o("id", 2, "name", RANKINGS[1][0], "initial", "", "cover", "", "url", ""))),
                    o("view_mode", "PC02", "content_list", brands), o("view_mode", "PC04", "content_list", brands));
        });
        b.on("product/product_rank_list", r -> phones(r, 0, RANKINGS[r.i("rankingId") == 2 ? 1 : 0][1]));
        b.on("product/product_list", r -> phones(r, r.i("brandId"), r.s("orderBy")));
        b.on("product/product_info", r -> {
            Store.Product p = product(r);
            List<JsonObject> topics = new ArrayList<>();
            for (Store.Topic t : r.store.topics.values()) if (p.circleId != 0 && t.circleId == p.circleId) topics.add(o("topic_name", t.name));
            Store.Appraise last = p.appraises.isEmpty() ? null : p.appraises.get(p.appraises.size() - 1);
            return o("circleId", p.circleId, "product_name", p.name, "product_count", "1", "trait", p.trait,
                    "short_review", last == null ? null : o("content", last.content), "evaluating_list", StandInBackend.none(),
                    "topic_list", topics, "grade_Info", o("grade", (int) grade(p), "appraises",   // its block leads to the reviews, the first one too
                            String.valueOf(p.appraises.size()), "usings", String.valueOf(usings(r, p)), "tagList", tagUse(p)));
        });
        b.on("product/product_appraise_info", r -> {
            Store.Product p = product(r);
            Store.Appraise mine = appraise(p, r.myId());
            List<JsonObject> rows = new ArrayList<>(), stars = new ArrayList<>();
            for (Store.Appraise a : p.appraises) {
                JsonObject x = o("uid", a.uid, "user_name", Views.nick(r.store, a.uid), "avatar", Views.avatar(r.store, a.uid), "grade", a.grade,
                        "starNum", (a.grade + 1) / 2, "content", a.content, "pubTime", Views.time(a.time));
                if (a == mine) rows.add(0, x);
                else rows.add(x);
            }
            for (int star = 1; star <= 5; star++) {
                int n = 0;
                for (Store.Appraise a : p.appraises) if ((a.grade + 1) / 2 == star) n++;
                stars.add(o("star", star, "rate", p.appraises.isEmpty() ? 0 : n * 100 / p.appraises.size()));
            }
            return o("shortReview", p.appraises.isEmpty() ? "" : p.appraises.get(p.appraises.size() - 1).content,
                    "allowAppraise", mine == null ? 1 : 0, "appraiseList", rows, "gradeInfoDto", o("grade", grade(p),
                            "starNum", (int) Math.round(grade(p) / 2), "usings", usings(r, p), "appraises", p.appraises.size(),
                            "tagList", tagUse(p), "starList", stars));
        });
        b.on("product/pub_content_init", r -> {
            Store.Product p = r.store.products.get(r.l("productId", "product_id"));
            if (p == null) return o("commentDto", null, "tagList", StandInBackend.none());
            Store.Appraise mine = appraise(p, r.myId());
            return o("commentDto", mine == null ? null : o("content", mine.content, "grade", mine.grade), "tagList", tagUse(p));
        });
        b.on("product/pub_content", r -> {
            Store.User u = r.me();
            Store.Product p = product(r);
            int grade = r.i("grade");
            if (grade < 1 || grade > 10) throw new Fail("请选择星级评价~");
            String content = r.s("content").trim();
            if (content.length() < 3) throw new Fail("最少输入三个字~");
            Store.Appraise a = appraise(p, u.id);
            if (a == null) {
                a = new Store.Appraise();
                a.uid = u.id;
            }
            p.appraises.remove(a);
            p.appraises.add(a);
            a.grade = grade;
            a.content = content;
            a.time = System.currentTimeMillis();
            a.tagIds.clear();
            for (String t : r.list("appraise_tag_ids")) {
                int id = (int) Double.parseDouble(t);
                if (p.tags.containsKey(id)) a.tagIds.add(id);
            }
            return null;
        });

        // ---- circle chat robot ----
        b.on("RobotReply/getRobotMessage", r -> {   // a circle's top entries, or the user guide of entry contentId
            long circleId = r.l("circleId", "circle_id"), parentId = r.l("contentId");
            List<JsonObject> out = new ArrayList<>();
            for (Store.AutoReply a : r.store.autoReplies.values()) {
                if (a.circleId == circleId && a.parentId == parentId) out.add(o("contentId", String.valueOf(a.id), "content", a.content, "keyword", a.keywords));
            }
            return out;
        });
        StandInBackend.Handler saveRobot = r -> {
            Store.User u = r.me();
            long id = r.l("contentId", "id");
            Store.AutoReply a = r.store.autoReplies.get(id);
            if (a == null) {
                a = new Store.AutoReply();
                a.id = r.store.nextId();
                a.uid = u.id;
                a.circleId = r.l("circleId", "circle_id");
                a.parentId = r.l("parentId");
                r.store.autoReplies.put(a.id, a);
            }
            a.content = r.s("content");
            a.keywords.clear();
            a.keywords.addAll(r.list("keyword", "keywords"));
            if (a.content.isEmpty() || a.keywords.isEmpty()) {
                r.store.autoReplies.remove(a.id);
                throw new Fail("关键词和回复内容不能为空");
            }
            return (int) a.id;
        };
        b.on("RobotReply/addRobotMessage", saveRobot);
        b.on("RobotReply/updateRobotMessage", saveRobot);
        b.on("RobotReply/deleteRobotMessage", r -> {
            r.me();
            r.store.autoReplies.remove(r.l("contentId", "id"));
            return null;
        });
        b.on("RobotReply/robotMessageSort", r -> {   // a list's entries in their new order: each goes behind the one before
            r.me();
            for (com.google.gson.JsonElement e : r.bodyArray) {
                Store.AutoReply a = r.store.autoReplies.remove(e.getAsJsonObject().get("id").getAsLong());
                if (a != null) r.store.autoReplies.put(a.id, a);
            }
            return null;
        });
        b.on("RobotReply/switchRobot", r -> 1);
        b.on("RobotReply/checkRobot", r -> "0");
        b.on("RobotReply/getKeywords", r -> {
            long circleId = r.l("circleId", "circle_id");
            List<JsonObject> out = new ArrayList<>();
            for (Store.AutoReply a : r.store.autoReplies.values()) {
                if (circleId == 0 || a.circleId == circleId) for (String k : a.keywords) out.add(o("keyword", k));
            }
            return out;
        });
    }
}
