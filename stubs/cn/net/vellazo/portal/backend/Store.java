/*
 * Stand-in backend of this app (its real server can't be had here): the in-memory store behind
 * StandInBackend. Users, circles, posts, replies, topics, follows, messages, attachments, sign-in,
 * jewels, the shop's catalogue, what the operator publishes (tiles, labels, tasks, sign-in rewards,
 * withdrawals, report reasons, ads, versions, phones, VIP packages, circle backgrounds, lives,
 * lotteries, agreement pages...) and the orders reported for users live here for as long as the
 * server runs.
 */
package cn.net.vellazo.portal.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    public static class User {
        public long id;
        public String phone = "", password = "", nickName, portrait = "", autograph = "", sex = "0",
                birthday = "", city = "", token = "", phoneModel = "", label = "", email = "";
        public String qq = "", wechat = "", weibo = "", taobao = "";
        public long registTime = System.currentTimeMillis();
        public long invitedBy;          // who invited this user (the invite page on the web records it): their team
        public int inviteReward;        // jewels this invitation brought the inviter
        public int jewel, gcoin, memberStatus;
        public final Set<Long> following = new LinkedHashSet<>();
        public final Set<Long> blocked = new LinkedHashSet<>();
        public final Map<String, Integer> settings = new LinkedHashMap<>();
        public final List<String> signDays = new ArrayList<>();      // yyyy-MM-dd, in order
        public final Map<String, Integer> taskGained = new LinkedHashMap<>(); // "<day>|<taskCode>" -> times claimed
        public final Map<String, Integer> taskDone = new LinkedHashMap<>();   // "<day>|<taskCode>" -> times done
        public final List<Record> records = new ArrayList<>();
        public final Set<Long> followedTopics = new LinkedHashSet<>();
        public final Map<Long, Long> circleTop = new LinkedHashMap<>(); // circle id -> time set on top
        public String address = "", addressName = "", addressPhone = "", addressDetail = "";
    }

    /** One wallet line: jewels gained (positive) or spent (negative). */
    public static class Record {
        public long id, time;
        public int jewel;
        public String desp;
        public int type;        // 1 task, 2 sign-in, 3 withdraw, 4 exchange
        public String taskCode = "";
    }

    public static class Member {
        public long uid, leaguerId, joined = System.currentTimeMillis();
        public String role = "3";           // 1 owner, 2 admin, 3 member
        public String nick = "";
        public String image = "";           // the picture on the member's circle card ("" = the user's own)
        public String allowPush = "0";       // "0" push on, "1" off (as the app's switch writes it)
        public String forbidden = "0";
        public final Set<Integer> titles = new LinkedHashSet<>();   // ids of the circle's own roles (titles) held
        public final List<Integer> themeOrder = new ArrayList<>();   // the member's own order of the categories
    }

    /** A title the circle's manager made: type "2" is offered to members when they join, "0" is given by the manager. */
    public static class Role {
        public int id;
        public String name, type = "0";
        public final List<String> powers = new ArrayList<>();
    }

    public static class Category {
        public int id;
        public String name, viewMode = "1", icon = "";
        public Map<String, List<String>> rolePowers;   // role ("2" admin, "3" member) -> its powers here, as the category form set them (null: never set)
    }

    public static class Circle {
        public long id, ownerUid, created = System.currentTimeMillis();
        public String name, abstract_ = "", logo = "", cover = "", notice = "", joinType = "0",
                privateCircle = "0", joinNotice = "", forbiddenWords = "0", status = "1";
        public int backgroundId;
        public final List<Group> groups = new ArrayList<>();   // the circle's group chats, as created
        public final Map<Long, Member> members = new LinkedHashMap<>();
        public final List<Category> categories = new ArrayList<>();
        public final List<Role> roles = new ArrayList<>();
        public final Set<Long> pending = new LinkedHashSet<>();   // join requests
        public List<Long> topics;   // the topics its interaction page links, in their order (null: its own topics, as made)
    }

    /** A circle's group chat (the IM service is a stand-in: a group is an id on its circle). */
    public static class Group {
        public String id, name = "", url = "";
        public int max;
        public final Set<Long> members = new LinkedHashSet<>();   // members who joined the group chat
    }

    public static class Image {
        public String url, thumb;
        public int width, height;
    }

    public static class Post {
        public long tid, uid, circleId, pubTime = System.currentTimeMillis();
        public String title = "", content = "", text = "", linkMode = "common", hiddenTitle = "0";
        public String videoUrl = "", videoThumb = "", videoTime = "";
        public String quote = "";   // the link the post quotes, as the app's PublishLinkBean JSON
        public int videoWidth, videoHeight, views;
        public final List<Integer> categoryIds = new ArrayList<>();
        public final List<Image> images = new ArrayList<>();
        public final List<Long> topicIds = new ArrayList<>();
        public final Set<Long> admirers = new LinkedHashSet<>(), tramplers = new LinkedHashSet<>(),
                collectors = new LinkedHashSet<>();
        public final List<Reply> replies = new ArrayList<>();
        public boolean isPrivate, removed, top, locked, hidden, recommended, categoryTop, indexRecommended;
    }

    public static class Reply {
        public long pid, tid, uid, toUid, parentPid, time = System.currentTimeMillis();
        public String content = "";
        public final List<String> images = new ArrayList<>();
        public final Set<Long> admirers = new LinkedHashSet<>();
        public boolean removed;
    }

    public static class Topic {
        public long id, uid, circleId, created = System.currentTimeMillis();
        public String name, desc = "", logo = "";
        public int views;
        public final Set<Long> followers = new LinkedHashSet<>();
        public int voteId, maxOptions = 1;                                  // a vote on the topic page, if voteItems
        public String voteName = "", voteTitle = "", voteMode = "TP07";     // TP07 list of options, TP02 two sides
        public final Map<Integer, String> voteItems = new LinkedHashMap<>();  // item id -> option
        public final Map<Long, List<Integer>> votes = new LinkedHashMap<>();  // uid -> picked item ids
    }

    public static class Attachment {
        public long aid;
        public byte[] data;
        public String contentType, name;
        public int width, height, type; // type 1 image, 2 video
    }

    /** A notice in someone's message box. */
    public static class Message {
        public long id, toUid, fromUid, tid, pid, circleId, time = System.currentTimeMillis();
        public String type;      // like, collect, reply, follow, notice, join (a request to join circleId), mall, win (lottery tid won)
        public String text = "", oldText = "";
        public boolean read;
    }

    public static class Commodity {
        public long id;
        public String title, pict, price, finalPrice, coupon, shop, source;   // source: tb, jd, yz
        public String url = "";                                            // the goods page in its shop
        public int rebate;                                                 // the jewels (金钻) a buyer gets back
        public int category;
        public long volume;
        public final Set<Long> collectors = new LinkedHashSet<>();
    }

    /** A phone on the play-phone pages: its circle, the tags offered to reviewers, and the reviews. */
    public static class Product {
        public long id, circleId;
        public String name, cover = "", trait = "", initial = "", os = "", screenSize = "", camera = "";
        public int brandId, price;      // price in yuan
        public final Map<Integer, String> tags = new LinkedHashMap<>();   // appraise tag id -> name
        public final List<Appraise> appraises = new ArrayList<>();      // one a user, newest last
    }

    public static class Appraise {
        public long uid, time = System.currentTimeMillis();
        public int grade;       // 2 to 10: stars times two
        public String content = "";
        public final List<Integer> tagIds = new ArrayList<>();
    }

    /** A live broadcast the operator set up; its comments are the replies of post tid. */
    public static class Live {
        public long id, tid, uid, created = System.currentTimeMillis();
        public String name = "", cover = "", desc = "", tag = "", playUrl = "";
        public int status = 2;          // 2 on air
        public final Set<Long> viewers = new LinkedHashSet<>();   // users watching now
    }

    /** A lottery the operator set up; users take part on its page (jumpUrl). */
    public static class Lottery {
        public long id, topicId, created = System.currentTimeMillis(), endTime;
        public String name = "", picture = "", jumpUrl = "";
        public int status = 1;          // 1 running, 2 drawing, 3 drawn
        public final Set<Long> entrants = new LinkedHashSet<>();
    }

    public static class AutoReply {
        public long id, circleId, uid;
        public long parentId;   // the entry whose user guide this one belongs to; 0 for a top entry
        public String content;
        public final List<String> keywords = new ArrayList<>();
    }

    public final AtomicLong ids = new AtomicLong(1000);
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<Long, Circle> circles = new LinkedHashMap<>();
    public final Map<Long, Post> posts = new LinkedHashMap<>();
    public final Map<Long, Reply> replies = new LinkedHashMap<>();
    public final Map<Long, Topic> topics = new LinkedHashMap<>();
    public final Map<Long, Attachment> attachments = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<Long, Commodity> commodities = new LinkedHashMap<>();
    public final Map<Long, AutoReply> autoReplies = new LinkedHashMap<>();
    public final Map<Long, Product> products = new LinkedHashMap<>();
    public final Map<Long, Live> lives = new LinkedHashMap<>();
    public final Map<Long, Lottery> lotteries = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new LinkedHashMap<>();      // mobile -> last code sent
    public final Map<String, Long> resetTickets = new LinkedHashMap<>();    // auth ticket -> uid
    public final Set<String> paidOrders = new LinkedHashSet<>();
    public String memberCentreUrl = "/service/OpenVIPService";        // operator's member-centre link: the app's VIP packages
    /** The pages the wallet's 金钻收支明细, 订单明细 and 待领取金钻 open (the last on its order tab). */
    public String incomeDetailUrl = "/app/recent_income", orderListUrl = "/app/my_order", waitingJewelUrl = "/app/my_order";
    public final List<String> searchWords = new ArrayList<>();
    public final List<String[]> proposals = new ArrayList<>();        // uid, text, images, proposal type
    public final List<String[]> reports = new ArrayList<>();
    public final Map<Long, List<Long>> channelOrder = new LinkedHashMap<>();  // user id -> home channel ids as the user ordered them
    public final List<String[]> statistics = new ArrayList<>();         // path, action type, info sent
    /** The privacy notice the first launch asks the user to agree to, and what it says to one who declines. */
    public String privacyTip1 = "欢迎使用！我们依据相关法律法规制定了《隐私政策》，说明我们如何收集、使用和保护您的个人信息。请在使用前仔细阅读，点击“同意”即表示您已阅读并同意。",
            privacyTip2 = "您需要同意《隐私政策》才能继续使用。若不同意，将无法使用我们的服务，应用将退出。";
    /** The page an article (long text) is shown in; {{content}} stands for the article's HTML. */
    public String articleTemplate = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<style>body{margin:0 15px;font-size:16px;line-height:1.6;color:#333}img{max-width:100%}</style></head><body>{{content}}</body></html>";

    public long nextId() {
        return ids.incrementAndGet();
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    public User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    public User userByAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        for (User u : users.values()) {
            if (account.equals(u.phone) || account.equals(u.nickName) || account.equals(String.valueOf(u.id))) return u;
        }
        return null;
    }

    public User newUser(String phone) {
        User u = new User();
        u.id = nextId();
        u.phone = phone == null ? "" : phone;
        u.nickName = "用户" + (u.phone.length() >= 4 ? u.phone.substring(u.phone.length() - 4) : String.valueOf(u.id));
        users.put(u.id, u);
        return u;
    }

    public List<Long> fansOf(long uid) {
        List<Long> out = new ArrayList<>();
        for (User u : users.values()) if (u.following.contains(uid)) out.add(u.id);
        return out;
    }

    /** The users whom uid invited (the invite page on the web records it): uid's team. */
    public List<User> teamOf(long uid) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (u.invitedBy == uid) out.add(u);
        return out;
    }

    /** Visible posts, newest first. */
    public List<Post> livePosts() {
        List<Post> out = new ArrayList<>();
        for (Post p : posts.values()) if (!p.removed && !p.hidden) out.add(p);
        Collections.reverse(out);
        return out;
    }

    public Member member(long circleId, long uid) {
        Circle c = circles.get(circleId);
        return c == null ? null : c.members.get(uid);
    }

    public List<Circle> circlesOf(long uid) {
        List<Circle> out = new ArrayList<>();
        for (Circle c : circles.values()) if (c.members.containsKey(uid)) out.add(c);
        return out;
    }

    public Topic topicByName(String name) {
        for (Topic t : topics.values()) if (t.name.equalsIgnoreCase(name)) return t;
        return null;
    }

    public Message notify(long toUid, long fromUid, String type, long tid, long pid, String text) {
        if (toUid == fromUid || toUid == 0) return null;
        Message m = new Message();
        m.id = nextId();
        m.toUid = toUid;
        m.fromUid = fromUid;
        m.type = type;
        m.tid = tid;
        m.pid = pid;
        m.text = text == null ? "" : text;
        Post p = posts.get(tid);
        if (p != null) {
            m.circleId = p.circleId;
            m.oldText = p.title.isEmpty() ? p.text : p.title;
        }
        messages.add(m);
        return m;
    }

    public static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** Counts one more completion of a task for today. */
    public void progress(User u, String taskCode) {
        u.taskDone.merge(today() + "|" + taskCode, 1, Integer::sum);
    }

    /** Adds jewels to a user's wallet with a record line. */
    public void addJewel(User u, int jewel, String desp, int type, String taskCode) {
        u.jewel += jewel;
        Record r = new Record();
        r.id = nextId();
        r.time = System.currentTimeMillis();
        r.jewel = jewel;
        r.desp = desp;
        r.type = type;
        r.taskCode = taskCode == null ? "" : taskCode;
        u.records.add(r);
    }

    // ---- what the operator publishes: MiscRoutes.stockOperatorData puts a small default set in at start ----

    /** A tile on the mine tab in its group ("我的订单" or "常用功能"); a tap opens url. */
    public static class Function {
        public int id;
        public String group, name, url, icon = "";
    }

    /** An ad booked at a position: "home_cover" (the splash), "first_frame" (the home pop-up), a page's pop-up ("circle.square"...) or banner ("circle.hot_recommend"). */
    public static class Ad {
        public long id;
        public String position, name = "", desc = "", image = "", url = "";   // image: a URL, or a path on this server
        public int type;        // 0 a tap opens url, 1 offers the app at url for download
    }

    /** A release of the app; the version check offers the newest one above the client's version code. */
    public static class Version {
        public int code;
        public String name, desc = "", url = "";
        public boolean forced;
    }

    /** A shop order the affiliate networks reported for a user, and the jewels it earns them. */
    public static class Order {
        public long id, uid, time = System.currentTimeMillis();
        public String title = "", icon = "";
        public int type = 5;            // 1 JD, 2 Tmall, 3 Youzan, 5 Taobao
        public int relation = 6;        // 6 bought oneself, 3 bought through one's share, 5 bought by one's team
        public int status = 1;          // 1 unpaid, 2 paid, 3 received
        public int price, jewel;        // price in fen
        public int jewelStatus = 1;     // 1 not yet, 2 seven days after receipt, 3 to claim, 4 claimed
    }

    /** A package the member centre sells: days of membership for jewels, or for money (in fen). */
    public static class VipPackage {
        public int id, days, jewel, price;
        public String name;
    }

    public final List<Function> functions = new ArrayList<>();
    public final List<String[]> welfareLabels = new ArrayList<>();       // name, its web page ("" for the task centre)
    public final List<Ad> ads = new ArrayList<>();
    public final List<Integer> turntable = new ArrayList<>();            // jewels on the home turntable's cells
    public final Map<Long, String> turntableDays = new LinkedHashMap<>();  // user id -> the day they last drew or gave up
    public final List<Version> versions = new ArrayList<>();
    public final Map<Integer, String[]> brands = new LinkedHashMap<>();  // phone brand id -> name, index letter
    public final List<Order> orders = new ArrayList<>();
    public final List<VipPackage> vipPackages = new ArrayList<>();
    public final List<String[]> circleBackgrounds = new ArrayList<>();   // colour code, its picture: what a new circle may take
    public final List<String> groupCovers = new ArrayList<>();           // pictures a new group chat may take as its cover

    /** A task of the task centre in its group (type 1 daily, 2 newbie: paid once ever); "去完成" opens url (jump type 1),
     *  the circles (2), the official group (3), signs in (4) or shows desp (5). */
    public static class Task {
        public String code, name, desc = "", group, url = "", icon = "";
        public int type, jewel, limit = 1, jumpType = 1;
        public boolean visit;   // done by the visit report that 去完成 sends; the others on their act (posting, reading...)
    }

    /** A withdrawal the wallet offers: jewels paid out at their worth in yuan; a label tags it. */
    public static class WithdrawPackage {
        public int id, jewel;
        public String label = "";
    }

    public final List<Task> tasks = new ArrayList<>();                   // the task centre's tasks, group by group
    public final List<Integer> signRewards = new ArrayList<>();          // jewels for day 1, 2... of a sign-in streak's cycle
    public final List<WithdrawPackage> withdrawPackages = new ArrayList<>();
    public final List<String> reportReasons = new ArrayList<>();         // what a report may give as its reason: type 1, 2...
    public final Map<Integer, String> shopCategories = new LinkedHashMap<>();   // the goods' category id -> name
    /** Pages the app opens in its web view (paths on this server): the circle owner's agreement, the public circle's, the team's help. */
    public String circleOwnerAgreement = "", publicCircleAgreement = "", teamHelp = "";
}
