/*
 * Stand-in backend of this app: turns the Store's records into the JSON shapes the app's beans
 * read (bean/PostBean, UserBean, PersonalCenterBean, CircleBaseBean, ...). Field names are the
 * beans' field names.
 */
package cn.net.vellazo.portal.backend;

import static cn.net.vellazo.portal.backend.StandInBackend.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Views {

    private Views() {
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(t));
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(t));
    }

    static String nick(Store s, long uid) {
        Store.User u = s.users.get(uid);
        return u == null ? "" : u.nickName;
    }

    static String avatar(Store s, long uid) {
        Store.User u = s.users.get(uid);
        return u == null ? "" : u.portrait;
    }

    /** bean/UserBean plus the names other login readers use. */
    static JsonObject loginUser(Store.User u) {
        return o("id", u.id, "uid", u.id, "userId", u.id, "name", u.nickName, "username", u.nickName,
                "nickName", u.nickName, "nickname", u.nickName, "phone", u.phone, "mobile", u.phone,
                "token", u.token, "userVipLevel", u.memberStatus, "portrait", u.portrait, "avatar", u.portrait,
                "sex", u.sex, "autograph", u.autograph, "accid", String.valueOf(u.id), "yunxinToken", u.token,
                "hasPassword", !u.password.isEmpty());
    }

    /** bean/PersonalCenterBean, OtherPeopleBean, OtherPeppleBean, ModifyUserInformationBean. */
    static JsonObject profile(Store s, Store.User u, long viewer) {
        int posts = 0, praise = 0;
        for (Store.Post p : s.posts.values()) {
            if (p.uid == u.id && !p.removed) {
                posts++;
                praise += p.admirers.size() + p.collectors.size();
            }
        }
        Store.User v = s.users.get(viewer);
        boolean follows = v != null && v.following.contains(u.id);
        int mutual = !follows ? 0 : u.following.contains(v.id) ? 2 : 1;
        return o("id", String.valueOf(u.id), "uid", u.id, "nickName", u.nickName, "portrait", u.portrait,
                "autograph", u.autograph, "sex", u.sex, "birthday", u.birthday, "city", u.city,
                "mobile", u.phone, "email", u.email, "registTime", u.registTime, "label", u.label,
                "dynamicCount", String.valueOf(posts), "fansCount", s.fansOf(u.id).size(),
                "followCount", u.following.size(), "praiseAndCollect", String.valueOf(praise),
                "memberStatus", u.memberStatus, "memberDesp", u.memberStatus > 0 ? "会员" : "开通会员",
                "memberJewel", String.valueOf(u.jewel), "memberJumpUrl", s.memberCentreUrl,
                "modifyPasswordType", !u.password.isEmpty() ? 1 : !u.phone.isEmpty() ? 2 : 3, "qq", u.qq, "wechat", u.wechat,
                "weibo", u.weibo, "taobao", u.taobao, "teamCount", String.valueOf(s.teamOf(u.id).size()), "model", u.phoneModel,
                "modelCount", 0, "score", u.jewel, "scoreString", String.valueOf(u.jewel), "prize", 0,
                "background", "", "updateTime", u.registTime, "isFollow", follows, "isMutualFollow", mutual,
                "isSendMessage", follows);
    }

    /** Follow/fan list rows (bean/EachOtherBean, HisConcernBean.*ListBean, UserAllAttentionBean...). */
    static JsonObject userRow(Store s, Store.User u, long viewer) {
        Store.User v = s.users.get(viewer);
        boolean iFollow = v != null && v.following.contains(u.id);
        boolean followsMe = v != null && u.following.contains(v.id);
        int status = iFollow ? 1 : 0;   // the user lists read 1 as followed
        return o("userId", u.id, "id", u.id, "uid", u.id, "nickName", u.nickName, "username", u.nickName,
                "portrait", u.portrait, "avatar", u.portrait, "label", u.label, "autograph", u.autograph,
                "fansCount", s.fansOf(u.id).size(), "createTime", u.registTime, "status", status,
                "concerned", iFollow, "followStatus", iFollow ? 1 : 0, "is_fan", followsMe ? 1 : 0,
                "url", "");
    }

    static int attType(Store.Post p) {
        return !p.videoUrl.isEmpty() ? 2 : p.images.isEmpty() ? 0 : 1;
    }

    static String cover(Store.Post p) {
        return !p.images.isEmpty() ? p.images.get(0).thumb : p.videoThumb;
    }

    /** bean/PostBean (also CircleDetailBean, NewHomeRecommondBean.ThreadDetailDtoBean, IssueCollectBean...). */
    static JsonObject post(Store s, Store.Post p, long viewer) {
        Store.Circle c = s.circles.get(p.circleId);
        JsonArray images = new JsonArray();
        for (Store.Image i : p.images) {
            images.add(o("image_url", i.url, "thumb_url", i.thumb, "width", i.width, "height", i.height,
                    "alt", "", "image_type", i.url.endsWith(".gif") ? 1 : 0, "att_id", 0, "type", "image"));   // 1 GIF (its badge), 0 a still picture
        }
        JsonArray topics = new JsonArray();
        for (long id : p.topicIds) {
            Store.Topic t = s.topics.get(id);
            if (t != null) topics.add(o("topic_id", t.id, "topic_name", t.name, "topic_desc", t.desc));
        }
        JsonArray replies = new JsonArray();
        for (Store.Reply r : p.replies) {
            if (!r.removed && r.parentPid == 0 && replies.size() < 3) {
                replies.add(o("content", r.content, "nickname", nick(s, r.uid), "pid", r.pid, "uid", r.uid));
            }
        }
        Store.User v = s.users.get(viewer);
        int replyCount = 0;
        for (Store.Reply r : p.replies) if (!r.removed) replyCount++;
        String summary = p.text.length() > 100 ? p.text.substring(0, 100) : p.text;
        JsonObject video = p.videoUrl.isEmpty() ? null : o("video_url", p.videoUrl, "thumb_url", p.videoThumb,
                "video_time_str", length(p.videoTime), "width", p.videoWidth, "height", p.videoHeight);
        JsonObject out = o("tid", p.tid, "maxId", p.tid, "uid", p.uid, "username", nick(s, p.uid), "nickname", nick(s, p.uid),
                "avatar", avatar(s, p.uid), "curr_avatar", v == null ? "" : v.portrait,
                "title", p.title, "content", p.text, "content_text", p.text, "summary", summary,
                "short_content", summary, "pub_time", time(p.pubTime), "timestamp", p.pubTime,
                "link_mode", p.linkMode, "view_mode", viewMode(p), "att_type", attType(p), "image_count", p.images.size(),
                "image_list", images, "video_info", video, "cover", cover(p),
                "circle_id", p.circleId, "circle_name", c == null ? "" : c.name, "circle_logo", c == null ? "" : c.logo,
                "circle_desc", c == null ? "" : c.abstract_, "leaguerSum", c == null ? "0" : String.valueOf(c.members.size()),
                "admire_count", p.admirers.size(), "admire_count_text", String.valueOf(p.admirers.size()),
                "admired", v != null && p.admirers.contains(v.id) ? 1 : 0,
                "trampled", v != null && p.tramplers.contains(v.id) ? 1 : 0,
                "collect_count", p.collectors.size(), "collected", v != null && p.collectors.contains(v.id) ? 1 : 0,
                "reply_count", replyCount, "reply_list", replies, "topic_list", topics,
                "followed", v != null && v.following.contains(p.uid) ? 1 : 0,
                "is_follow", v != null && v.following.contains(p.uid) ? 1 : 0,
                "is_private", p.isPrivate ? 1 : 0, "displayorder", p.top ? 1 : 0, "views", p.views,
                "phone_model", phoneModel(s, p.uid), "position", "", "op", manages(s, p, viewer) ? (p.top ? "2" : "1")
                        + (p.categoryTop ? ",4" : ",3") + ",5,6,11,13,14," + (p.recommended ? "16" : "15") : "",
                "user_title", "", "url", "", "is_ad", 0, "is_quote", p.quote.isEmpty() ? 0 : 1,
                "threadLink", p.quote.isEmpty() ? null : JsonParser.parseString(p.quote), "hidden_title", p.hiddenTitle);
        for (Store.Live l : s.lives.values()) {
            if (l.tid == p.tid) {   // the thread of a live: its row shows the live and opens it
                out.addProperty("view_mode", "TD21");
                out.add("live_telecast_info", o("id", String.valueOf(l.id), "live_name", l.name, "live_cover", l.cover));
                out.addProperty("url", "/app/video_live?liveId=" + l.id);   // the rows that open a post's url (the search's post tab)
            }
        }
        return out;
    }

    /** A video's length as its rows show it (mm:ss) from the seconds stored; "" when unknown. */
    static String length(String seconds) {
        int n = seconds.matches("\\d+") ? Integer.parseInt(seconds) : 0;
        return n == 0 ? "" : String.format(Locale.ROOT, "%02d:%02d", n / 60, n % 60);
    }

    /** The list row of the post's kind (post/PostListBuilder): article, video, link, else text with its images. */
    static String viewMode(Store.Post p) {
        return !"common".equals(p.linkMode) ? "TD06" : !p.videoUrl.isEmpty() ? "TD12" : !p.quote.isEmpty() ? "TD07" : "TD01";
    }

    static String phoneModel(Store s, long uid) {
        Store.User u = s.users.get(uid);
        return u == null ? "" : u.phoneModel;
    }

    static List<JsonObject> posts(Store s, List<Store.Post> list, long viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Post p : list) out.add(post(s, p, viewer));
        return out;
    }

    /** bean/ReplyCircleDetailBean and CommentReplyBean. */
    static JsonObject reply(Store s, Store.Reply r, long viewer) {
        JsonArray subs = new JsonArray();
        int subCount = 0;
        Store.Post p = s.posts.get(r.tid);
        if (p != null) {
            for (Store.Reply x : p.replies) {
                if (!x.removed && x.parentPid == r.pid) {
                    subCount++;
                    if (subs.size() < 3) {
                        subs.add(o("pid", x.pid, "uid", x.uid, "content", x.content, "nickname", nick(s, x.uid),
                                "username", nick(s, x.uid), "avatar", avatar(s, x.uid)));
                    }
                }
            }
        }
        JsonArray att = new JsonArray();
        for (String url : r.images) {
            att.add(o("url", url, "image_url", url, "thumb_url", url, "type", "image", "file_type", 1, "att_id", 0,
                    "width", 0, "height", 0, "file_size", "0", "video_url", "", "video_duration", ""));
        }
        return o("pid", r.pid, "tid", r.tid, "uid", r.uid, "nickname", nick(s, r.uid), "username", nick(s, r.uid),
                "avatar", avatar(s, r.uid), "content", r.content, "pub_time", time(r.time),
                "admire_count", r.admirers.size(), "admired", r.admirers.contains(viewer) ? 1 : 0,
                "to_uid", r.toUid, "to_nickname", r.toUid == 0 ? "" : nick(s, r.toUid),
                "reply_count", subCount, "reply_list", subs, "attachment_list", att,
                "op", "2" + (r.uid == viewer ? "" : "3")   // the comment menu: 2 copy, 3 report, 4 delete
                        + (r.uid == viewer || p != null && (p.uid == viewer || manages(s, p, viewer)) ? "4" : ""),
                "tag", p != null && p.uid == r.uid ? 1 : 0);
    }

    static String roleName(String role) {
        return "1".equals(role) ? "圈主" : "2".equals(role) ? "管理员" : "成员";
    }

    /** Post management codes (PostManagerDialog) go to the owner and admins of the post's circle. */
    static boolean manages(Store s, Store.Post p, long viewer) {
        Store.Member m = s.member(p.circleId, viewer);
        return m != null && !"3".equals(m.role);
    }

    /** A category's powers: CT001 view, CT002 post, CT003 reply. */
    static final String[][] CATEGORY_POWERS = {{"CT001", "查看"}, {"CT002", "发帖"}, {"CT003", "回复"}};

    /** What a role may do in a category: a visitor views; the owner, and any member where the category form set nothing,
     *  may all three; an admin or member what the form gave their role. */
    static List<String> categoryPowers(Store.Category k, String role) {
        List<String> all = new ArrayList<>();
        for (String[] p : CATEGORY_POWERS) all.add(p[0]);
        if (role == null) return all.subList(0, 1);
        if (k.rolePowers == null || "1".equals(role)) return all;
        return k.rolePowers.getOrDefault(role, new ArrayList<>());
    }

    /** The circle in the names its many beans use (CircleBaseBean, NewCircleBean, MyCircleBean...). */
    static JsonObject circle(Store s, Store.Circle c, long viewer) {
        Store.Member m = c.members.get(viewer);
        int content = 0;
        for (Store.Post p : s.posts.values()) if (p.circleId == c.id && !p.removed) content++;
        JsonArray users = new JsonArray();
        for (Store.Member x : c.members.values()) {
            if (users.size() < 5) users.add(o("userId", x.uid, "userImg", avatar(s, x.uid)));
        }
        JsonArray cats = new JsonArray();
        for (Store.Category k : c.categories) {
            JsonArray powers = new JsonArray();   // what the viewer may do in the category
            for (String[] p : CATEGORY_POWERS) {
                if (categoryPowers(k, m == null ? null : m.role).contains(p[0])) powers.add(o("id", p[0], "powerName", p[1]));
            }
            cats.add(o("category_id", k.id, "category_name", k.name, "view_mode", k.viewMode, "id", k.id,
                    "themeId", k.id, "themeName", k.name, "dtname", k.name, "styleId", k.viewMode, "icon", k.icon,
                    "powerList", powers));
        }
        return o("id", c.id, "circleId", c.id, "circle_id", c.id, "circleName", c.name, "circle_name", c.name,
                "name", c.name, "circleLogo", c.logo, "circle_logo", c.logo, "imgUrl", c.logo, "logo", c.logo,
                "circleAbstract", c.abstract_, "circle_desc", c.abstract_, "describe", c.abstract_,
                "coverUrl", c.cover, "cover", c.logo, "notice", c.notice, "showNotice", c.notice.isEmpty() ? "0" : "1",
                "joinType", c.joinType, "privateCircle", c.privateCircle, "is_private", c.privateCircle,
                "circleStatus", m != null ? "1" : c.pending.contains(viewer) ? "0" : "", "forbiddenWords", c.forbiddenWords, "joinNotice", c.joinNotice,
                "welcomeSpeech", c.joinNotice, "backgroundId", c.backgroundId, "background_id", c.backgroundId,
                "uid", c.ownerUid, "groupId", CircleRoutes.groupId(c), "number", c.members.size(), "leaguerSum", c.members.size(),
                "circleLeaguerSum", String.valueOf(c.members.size()), "userCount", c.members.size(),
                "contentNum", content, "threadNum", content, "circleUser", m != null && "1".equals(m.role), "loginStatus", viewer != 0,
                "joinStatus", m != null ? 1 : c.pending.contains(viewer) ? 2 : 0, "is_join", m != null ? 1 : 0,
                "leaguerStatus", m != null ? "1" : "0", "status", m != null ? 1 : c.pending.contains(viewer) ? 0 : -1,
                "leaguerId", m == null ? 0 : m.leaguerId, "leaguerName", m == null ? "" : m.nick.isEmpty() ? nick(s, m.uid) : m.nick,
                "leaguerNameUrl", m == null ? "" : m.image.isEmpty() ? avatar(s, viewer) : m.image, "allowPush", m == null ? "0" : m.allowPush,
                "chooseRole", "0", "showShare", "1", "roleName", m == null ? "" : roleName(m.role),
                "createTime", time(c.created), "applicationDate", c.created, "users", users,
                "category_list", cats, "listDt", cats, "dtList", cats,
                "colorCode", c.backgroundId > 0 && c.backgroundId <= s.circleBackgrounds.size() ? s.circleBackgrounds.get(c.backgroundId - 1)[0] : "");
    }
}
