/*
 * Stand-in backend of this app: uploads, publishing, post detail, replies, likes and collections,
 * the home feeds, topics and search over what is stored.
 */
package cn.net.vellazo.portal.backend;

import static cn.net.vellazo.portal.backend.StandInBackend.Fail;
import static cn.net.vellazo.portal.backend.StandInBackend.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static Store.Attachment saveAttachment(StandInBackend.Req r, byte[] data, String type, String name) {
        Store.Attachment a = new Store.Attachment();
        a.aid = r.store.nextId();
        a.data = data;
        a.name = name == null ? "file" : name;
        boolean video = (type != null && type.startsWith("video")) || a.name.toLowerCase(Locale.ROOT).endsWith("mp4");
        a.contentType = type != null && !type.isEmpty() ? type : video ? "video/mp4" : "image/jpeg";
        a.type = video ? 2 : 1;
        if (video) {
            int[] size = videoSize(data);
            a.width = size[0];
            a.height = size[1];
        } else {
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
                if (img != null) {
                    a.width = img.getWidth();
                    a.height = img.getHeight();
                }
            } catch (Exception | LinkageError ignored) {
                // size unknown
            }
        }
        r.store.attachments.put(a.aid, a);
        return a;
    }

    /** A video's frame size from the first mp4 track header (tkhd) that has one, turned as its matrix turns it; 0x0 if none. */
    static int[] videoSize(byte[] d) {
        for (int i = 4; i + 4 < d.length; i++) {
            if (d[i] != 't' || d[i + 1] != 'k' || d[i + 2] != 'h' || d[i + 3] != 'd') continue;
            int matrix = i + 4 + (d[i + 4] == 1 ? 52 : 40);   // version 1 has 64-bit times
            if (matrix + 44 > d.length) break;
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(d);
            int w = b.getInt(matrix + 36) >>> 16, h = b.getInt(matrix + 40) >>> 16;
            if (w > 0 && h > 0) return b.getInt(matrix) == 0 ? new int[]{h, w} : new int[]{w, h};
        }
        return new int[2];
    }

    /** A video's length in whole seconds from the mp4 movie header (mvhd: its time scale and duration); 0 if none. */
    static long videoSeconds(byte[] d) {
        for (int i = 4; i + 4 < d.length; i++) {
            if (d[i] != 'm' || d[i + 1] != 'v' || d[i + 2] != 'h' || d[i + 3] != 'd') continue;
            boolean wide = d[i + 4] == 1;   // version 1 has 64-bit times
            int scale = i + 4 + (wide ? 20 : 12);
            if (scale + (wide ? 12 : 8) > d.length) break;
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(d);
            long units = wide ? b.getLong(scale + 4) : b.getInt(scale + 4) & 0xFFFFFFFFL;
            return b.getInt(scale) > 0 ? Math.round(units / (double) b.getInt(scale)) : 0;
        }
        return 0;
    }

    /**
     * A still for a video, saved as an image: the server can't decode the video here, so it is a plain dark frame
     * of the video's shape; "" when the size is unknown.
     */
    static String poster(StandInBackend.Req r, Store.Attachment video) throws java.io.IOException {
        if (video.width == 0 || video.height == 0) return "";
        float scale = 320f / Math.max(video.width, video.height);
        BufferedImage img = new BufferedImage(Math.max(1, Math.round(video.width * scale)),
                Math.max(1, Math.round(video.height * scale)), BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x424242));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return fileUrl(r, saveAttachment(r, out.toByteArray(), "image/png", "poster.png"));
    }

    static String fileUrl(StandInBackend.Req r, Store.Attachment a) {
        return r.base + "files/" + a.aid + (a.type == 2 ? ".mp4" : ".jpg");
    }

    static JsonObject uploadBean(StandInBackend.Req r, Store.Attachment a) throws java.io.IOException {
        String url = fileUrl(r, a);
        return o("aid", a.aid, "url", url, "file_path", a.type == 2 ? poster(r, a) : url, "file_type", a.type, "file_width", a.width,
                "file_height", a.height, "file_size", String.valueOf(a.data.length), "video_time", String.valueOf(a.type == 2 ? videoSeconds(a.data) : 0));
    }

    /** Plain text of a post body: rich JSON pieces or the editor's [url=..]..[/url] markup. */
    static String plain(String content) {
        String c = content == null ? "" : content.trim();
        if (c.startsWith("[") && c.endsWith("]")) {
            try {
                StringBuilder sb = new StringBuilder();
                for (JsonElement e : JsonParser.parseString(c).getAsJsonArray()) {
                    if (e.isJsonObject()) {
                        for (String k : new String[]{"text", "content", "value"}) {
                            JsonElement v = e.getAsJsonObject().get(k);
                            if (v != null && v.isJsonPrimitive()) sb.append(v.getAsString());
                        }
                    }
                }
                return sb.toString();
            } catch (RuntimeException ignored) {
                // not JSON: markup below
            }
        }
        return c.replaceAll("\\[url=[^\\]]*\\]", "").replaceAll("\\[/url\\]", "").replaceAll("\\{tag_img:[^}]*\\}", "");
    }

    static Store.Live live(StandInBackend.Req r) {
        Store.Live l = r.store.lives.get(r.l("id", "live_id"));
        if (l == null) throw new Fail(StandInBackend.NOT_FOUND, "直播不存在");
        return l;
    }

    static Store.Post post(StandInBackend.Req r) {
        Store.Post p = r.store.posts.get(r.l("tid", "id", "threadId", "thread_id", "contentId"));
        if (p == null || p.removed || (p.isPrivate && p.uid != r.myId())) {
            throw new Fail(StandInBackend.NOT_FOUND, "该内容不存在或已被删除");
        }
        return p;
    }

    static boolean canManage(StandInBackend.Req r, Store.Post p) {
        if (p.uid == r.myId()) return true;
        Store.Member m = r.store.member(p.circleId, r.myId());
        return m != null && !"3".equals(m.role);
    }

    static boolean matches(String text, String key) {
        return !key.isEmpty() && text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }

    static List<Store.Post> searchPosts(StandInBackend.Req r, String key, long circleId) {
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : r.store.livePosts()) {
            if (p.isPrivate || (circleId != 0 && p.circleId != circleId)) continue;
            if (matches(p.title, key) || matches(p.text, key)) out.add(p);
        }
        return out;
    }

    static List<Store.User> searchUsers(StandInBackend.Req r, String key, long circleId) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : r.store.users.values()) {
            if (circleId != 0 && r.store.member(circleId, u.id) == null) continue;
            if (matches(u.nickName, key) || key.equals(u.phone)) out.add(u);
        }
        return out;
    }

    static List<Store.Circle> searchCircles(StandInBackend.Req r, String key) {
        List<Store.Circle> out = new ArrayList<>();
        for (Store.Circle c : r.store.circles.values()) if (matches(c.name, key) || matches(c.abstract_, key)) out.add(c);
        return out;
    }

    static List<Store.Topic> searchTopics(StandInBackend.Req r, String key) {
        List<Store.Topic> out = new ArrayList<>();
        for (Store.Topic t : r.store.topics.values()) if (matches(t.name, key) || matches(t.desc, key)) out.add(t);
        return out;
    }

    static String keyword(StandInBackend.Req r) {
        String k = r.s("keywords", "keyword", "searchString", "key", "q", "content", "word").trim();
        if (!k.isEmpty()) {
            r.store.searchWords.remove(k);
            r.store.searchWords.add(0, k);
        }
        return k.toLowerCase(Locale.ROOT);
    }

    static JsonObject topic(StandInBackend.Req r, Store.Topic t) {
        int count = 0;
        for (Store.Post p : r.store.posts.values()) if (!p.removed && p.topicIds.contains(t.id)) count++;
        boolean followed = t.followers.contains(r.myId());
        return o("topic_id", t.id, "id", t.id, "topic_name", t.name, "topicName", t.name, "title", t.name,
                "topic_desc", t.desc, "description", t.desc, "topic_logo", t.logo, "topic_icon", t.logo, "cover", t.logo,
                "topic_tag", "#" + t.name + "#", "followed", followed ? 1 : 0, "followStatus", followed ? 1 : 0,
                "followes", t.followers.size(), "views", t.views, "readCount", t.views, "replies", count,
                "contentCount", count, "trend", count, "circle_id", t.circleId, "color", "#FFF3E0");   // the band a hot topic shows on
    }

    static List<JsonObject> topics(StandInBackend.Req r, List<Store.Topic> list) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Topic t : list) out.add(topic(r, t));
        return out;
    }

    static List<Store.Topic> hotTopics(StandInBackend.Req r) {
        List<Store.Topic> list = new ArrayList<>(r.store.topics.values());
        list.sort(Comparator.comparingInt((Store.Topic t) -> t.followers.size() + t.views).reversed());
        return list;
    }

    /** Home feed items (bean/NewHomeRecommondBean): posts, then a circle card (4) and a topic card (3), as NewHomeRecommondAdapter reads them. */
    static List<JsonObject> homeItems(StandInBackend.Req r, List<Store.Post> posts, boolean cards) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Post p : posts) out.add(o("hurdlesType", "1", "circleId", p.circleId, "threadDetailDto", Views.post(r.store, p, r.myId())));
        if (cards && !r.store.circles.isEmpty()) {
            List<JsonObject> cs = new ArrayList<>();
            for (Store.Circle c : CircleRoutes.hotCircles(r)) {
                if (cs.size() < 6 && !c.members.containsKey(r.myId())) cs.add(Views.circle(r.store, c, r.myId()));
            }
            if (!cs.isEmpty()) out.add(Math.min(out.size(), 3), o("hurdlesType", "4", "recommendSocialCircleDtos", cs));
        }
        if (cards && !r.store.topics.isEmpty()) {
            List<JsonObject> ts = topics(r, hotTopics(r).subList(0, Math.min(6, r.store.topics.size())));
            out.add(Math.min(out.size(), 6), o("hurdlesType", "3", "topicSimpleInfoDtos", ts));
        }
        return out;
    }

    /** Posts by followed users and in joined circles, newest first. */
    static List<Store.Post> followed(StandInBackend.Req r) {
        List<Store.Post> out = new ArrayList<>();
        Store.User u = r.user;
        if (u == null) return out;
        for (Store.Post p : r.store.livePosts()) {
            if (p.isPrivate && p.uid != u.id) continue;
            if (u.following.contains(p.uid) || r.store.member(p.circleId, u.id) != null) out.add(p);
        }
        return out;
    }

    /** Visible posts, those recommended to the home page first. */
    static List<Store.Post> recommended(StandInBackend.Req r) {
        List<Store.Post> all = visible(r);
        all.sort(Comparator.comparing((Store.Post p) -> !p.indexRecommended));
        return all;
    }

    static List<Store.Post> visible(StandInBackend.Req r) {
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : r.store.livePosts()) {
            Store.Circle c = r.store.circles.get(p.circleId);
            boolean hiddenCircle = c != null && "1".equals(c.privateCircle) && !c.members.containsKey(r.myId());
            if (!p.isPrivate && !hiddenCircle && (r.user == null || !r.user.blocked.contains(p.uid))) out.add(p);
        }
        return out;
    }

    static void register(StandInBackend b) {
        // ---- uploads and publishing ----
        b.on("gfan-attachment-web/attacment/upload_attachment", r -> {
            r.me();
            JsonObject first = null;
            for (List<StandInBackend.Part> ps : r.parts.values()) {
                for (StandInBackend.Part p : ps) {
                    if (p.filename == null) continue;
                    JsonObject bean = uploadBean(r, saveAttachment(r, p.data, p.contentType, p.filename));
                    if (first == null) first = bean;
                }
            }
            if (first == null) throw new Fail("没有收到文件");
            return first;
        });
        b.on("publish/data_init", r -> {
            JsonArray fs = new JsonArray();
            String[][] codes = {{"image", "图片"}, {"video", "视频"}, {"notes", "笔记"}, {"rich_text", "图文"},
                    {"add_circle", "创建圈子"}, {"add_topic", "创建话题"}};
            for (String[] c : codes) fs.add(o("code", c[0], "name", c[1], "icon", ""));
            long now = System.currentTimeMillis();
            return o("function_list", fs, "calendar_info", o("date", Views.day(now), "year", Views.day(now).substring(0, 4),
                    "month", Views.day(now).substring(5, 7), "week", "", "chinese_calendar", "", "cover", "",
                    "circle_id", 0, "circle_logo", "", "circle_name", ""));
        });
        b.on("publish/common_pub_init", r -> {
            Store.Circle c = r.store.circles.get(r.l("circle_id", "circleId"));
            String code = r.s("function_code");
            boolean video = "video".equals(code);
            return o("form_rule", o("image_file_types", "jpg,jpeg,png,gif", "max_content_length", 10000,
                            "max_image_count", 9, "max_title_length", 50, "max_video_count", 1, "max_video_second", 600,
                            "min_content_length", 0, "min_title_length", 0, "min_video_second", 1, "video_file_types", "mp4"),
                    "function_rule", o("allow_add_expression", 1, "allow_add_external_link", 1, "allow_add_images", video ? 0 : 1,
                            "allow_add_related_link", 1, "allow_add_tag", 1, "allow_add_video", video ? 1 : 0,
                            "allow_hidden_title", 1),
                    "circle_info", c == null ? null : Views.circle(r.store, c, r.myId()));
        });
        b.on("publish/submit_publish", r -> {
            Store.User u = r.me();
            Store.Post p = new Store.Post();
            p.uid = u.id;
            p.title = r.s("title").trim();
            if ("null".equals(p.title)) p.title = "";
            p.content = r.s("content");
            p.text = plain(p.content).trim();
            p.hiddenTitle = r.s("hidden_title");
            String code = r.s("function_code");
            p.linkMode = "rich_text".equals(code) || "long_text".equals(code) ? code : "common";
            p.circleId = r.l("circle_id", "circleId");
            if (p.circleId != 0) {
                Store.Circle c = r.store.circles.get(p.circleId);
                if (c == null) throw new Fail("圈子不存在");
                Store.Member m = c.members.get(u.id);
                if (m == null) throw new Fail("加入圈子后才能发布");
                if ("1".equals(m.forbidden)) throw new Fail("你已被禁言");
                for (String id : r.list("category_ids_str", "category_ids")) {
                    try {
                        p.categoryIds.add((int) Double.parseDouble(id));
                    } catch (NumberFormatException ignored) {
                        // not an id
                    }
                }
            }
            for (String url : r.list("imgs")) {
                Store.Image i = new Store.Image();
                i.url = url;
                i.thumb = url;
                Store.Attachment a = attachmentOf(r, url);
                if (a != null) {
                    i.width = a.width;
                    i.height = a.height;
                }
                p.images.add(i);
            }
            List<Store.Attachment> files = new ArrayList<>();   // a rich body's files, by their file_index
            for (String part : new String[]{"image_files", "files", "file"}) {
                for (StandInBackend.Part f : r.files(part)) {
                    Store.Attachment a = saveAttachment(r, f.data, f.contentType, f.filename);
                    if ("files".equals(part)) files.add(a);
                    if (a.type == 2) {
                        p.videoUrl = fileUrl(r, a);
                        p.videoThumb = poster(r, a);
                        p.videoWidth = a.width;
                        p.videoHeight = a.height;
                        p.videoTime = String.valueOf(videoSeconds(a.data));
                    } else if (a.contentType.startsWith("image")) {
                        Store.Image i = new Store.Image();
                        i.url = fileUrl(r, a);
                        i.thumb = i.url;
                        i.width = a.width;
                        i.height = a.height;
                        p.images.add(i);
                    }
                }
            }
            if (!files.isEmpty()) p.content = richBody(r, p.content, files);
            for (StandInBackend.Part f : r.files("video_file")) {
                p.videoUrl = fileUrl(r, saveAttachment(r, f.data, "video/mp4", f.filename));
            }
            if (r.has("video_url")) {
                p.videoUrl = r.s("video_url");
                p.videoThumb = r.s("video_thumb");
                p.videoTime = r.s("video_time");
                p.videoWidth = r.i("video_width");
                p.videoHeight = r.i("video_height");
            }
            long topicId = r.l("topic_id");
            if (topicId != 0 && r.store.topics.containsKey(topicId)) p.topicIds.add(topicId);
            for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("#([^#\\s]{1,30})#").matcher(p.text); m.find(); ) {
                Store.Topic t = r.store.topicByName(m.group(1));
                if (t != null && !p.topicIds.contains(t.id)) p.topicIds.add(t.id);
            }
            String quote = r.s("quote_content");   // the link's card (PublishLinkBean), or "null"
            if (quote.startsWith("{")) p.quote = JsonParser.parseString(quote).getAsJsonObject().toString();
            if (p.title.isEmpty() && p.text.isEmpty() && p.images.isEmpty() && p.videoUrl.isEmpty() && p.quote.isEmpty()) {
                throw new Fail("内容不能为空");
            }
            p.tid = r.store.nextId();
            r.store.posts.put(p.tid, p);
            r.store.progress(u, "TC1002");
            for (long fan : r.store.fansOf(u.id)) {
                r.store.notify(fan, u.id, "notice", p.tid, 0, u.nickName + " 发布了新内容");
            }
            return o("tid", p.tid, "link_mode", p.linkMode);
        });
        b.on("publish/group_circle_list", r -> {
            List<JsonObject> joined = new ArrayList<>(), others = new ArrayList<>();
            for (Store.Circle c : CircleRoutes.hotCircles(r)) {
                (c.members.containsKey(r.myId()) ? joined : others).add(Views.circle(r.store, c, r.myId()));
            }
            List<JsonObject> out = new ArrayList<>();
            if (!joined.isEmpty()) out.add(o("group_name", "我加入的圈子", "circle_list", joined));
            if (!others.isEmpty()) out.add(o("group_name", "推荐圈子", "circle_list", others));
            return out;
        });
        b.on("publish/user_circle_thread_category_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Circle c : r.store.circlesOf(r.me().id)) out.add(Views.circle(r.store, c, r.myId()));
            return out;
        });
        b.on("publish/thread_category_list", r -> {
            Store.Circle c = CircleRoutes.circle(r);
            return Views.circle(r.store, c, r.myId()).get("category_list");
        });
        b.on("publish/user_related_link/thread", r -> r.page(relatedThreads(r)));
        b.on("publish/user_related_link/user", r -> r.page(relatedUsers(r)));
        b.on("publish/user_related_link/product", r -> StandInBackend.none());
        b.on("publish/user_related_link/synthesize", r -> {
            List<JsonObject> threads = relatedThreads(r), users = relatedUsers(r);
            return o("thread_list", cap(threads), "user_list", cap(users), "product_list", StandInBackend.none(),
                    "recent_use_list", StandInBackend.none());
        });
        b.on("publish/check_media_link", r -> {
            String url = r.s("url", "link", "sourceUrl");
            java.net.URI uri;
            try {
                uri = new java.net.URI(url.trim());
            } catch (Exception e) {
                throw new Fail("链接无效");
            }
            if (uri.getHost() == null) throw new Fail("链接无效");
            // the page itself can't be read from here: type -1, a link the app shows as it is (time is a media length)
            return o("sourceUrl", url, "fileUrl", url, "title", url, "imageUrl", "", "from", uri.getHost(),
                    "author", "", "time", 0, "width", 0, "height", 0, "type", -1);
        });
        b.on("publish/reply", r -> {
            Store.User u = r.me();
            Store.Post p = post(r);
            String content = r.s("content", "message", "reply_content").trim();
            List<String> imgs = new ArrayList<>();
            for (String a : r.list("attachmentList", "attachment_list", "imgs", "images")) {
                if (a.startsWith("{")) {
                    JsonObject f = JsonParser.parseString(a).getAsJsonObject();
                    JsonElement url = f.has("image_url") ? f.get("image_url") : f.get("url");
                    if (url != null && !url.isJsonNull()) imgs.add(url.getAsString());
                } else {
                    imgs.add(a);
                }
            }
            if (content.isEmpty() && imgs.isEmpty()) throw new Fail("回复内容不能为空");
            if (p.locked) throw new Fail("该内容已锁定，不能回复");
            Store.Reply x = new Store.Reply();
            x.pid = r.store.nextId();
            x.tid = p.tid;
            x.uid = u.id;
            x.content = content;
            x.images.addAll(imgs);
            long parent = r.l("pid", "parent_pid", "reply_pid", "repquote");
            Store.Reply to = r.store.replies.get(parent);
            if (to != null) {
                x.parentPid = to.parentPid != 0 ? to.parentPid : to.pid;
                x.toUid = r.l("to_uid") != 0 ? r.l("to_uid") : to.uid;
            }
            p.replies.add(x);
            r.store.replies.put(x.pid, x);
            r.store.progress(u, "TC1003");
            r.store.notify(to != null ? x.toUid : p.uid, u.id, "reply", p.tid, x.pid, content);
            return Views.reply(r.store, x, u.id);
        });

        // ---- post detail and actions ----
        StandInBackend.Handler detail = r -> {
            Store.Post p = post(r);
            p.views++;
            JsonObject o = Views.post(r.store, p, r.myId());
            List<Store.Post> live = r.store.livePosts();
            int idx = live.indexOf(p);
            o.addProperty("next_tid", idx >= 0 && idx + 1 < live.size() ? live.get(idx + 1).tid : 0);
            o.add("related_thread_list", StandInBackend.toJson(related(r, p)));
            o.addProperty("content", p.content);   // the body as written: the lists carry its plain text
            o.add("content_list", contentList(p));
            o.addProperty("html_templete_content", r.store.articleTemplate);
            return o;
        };
        b.on("thread/detail", detail);
        b.on("thread/thread_video_detail", detail);
        b.on("thread/thread_pictures_detail", detail);
        b.on("index/info_outline", r -> {
            Store.Post p = post(r);
            return o("collected", p.collectors.contains(r.myId()) ? 1 : 0, "comments", p.replies.size());
        });
        b.on("thread/detail/related_thread_list", r -> related(r, post(r)));
        b.on("thread/reply_detail/reply_list", r -> {
            Store.Post p = post(r);
            List<JsonObject> out = new ArrayList<>();
            String order = r.s("order_by", "sort");
            boolean asc = !("1".equals(order) || "desc".equals(order));
            long after = r.l("start_pid");   // the live comments ask only for replies newer than the last they have
            for (Store.Reply x : p.replies) if (!x.removed && x.parentPid == 0 && x.pid > after) out.add(Views.reply(r.store, x, r.myId()));
            if (!asc) java.util.Collections.reverse(out);
            return r.page(out);
        });
        b.on("thread/reply_detail/chat_reply_list", r -> {
            Store.Post p = post(r);
            List<JsonObject> out = new ArrayList<>();
            for (Store.Reply x : p.replies) if (!x.removed) out.add(Views.reply(r.store, x, r.myId()));
            return r.page(out);
        });
        b.on("thread/post_reply_detail/reply_list", r -> {
            Store.Reply top = r.store.replies.get(r.l("pid", "id"));
            if (top == null || top.removed) throw new Fail(StandInBackend.NOT_FOUND, "该回复不存在或已被删除");
            List<JsonObject> out = new ArrayList<>();
            for (Store.Reply x : r.store.posts.get(top.tid).replies) {
                if (!x.removed && x.parentPid == top.pid) out.add(Views.reply(r.store, x, r.myId()));
            }
            return r.page(out);
        });
        b.on("thread/thread_admire", r -> {
            Store.User u = r.me();
            Store.Post p = post(r);
            if (toggle(r, p.admirers, u.id)) {
                p.tramplers.remove(u.id);
                r.store.progress(u, "TC1004");
                r.store.notify(p.uid, u.id, "like", p.tid, 0, u.nickName + " 赞了你的内容");
            }
            return o("admired", p.admirers.contains(u.id) ? 1 : 0, "admire_count", p.admirers.size());
        });
        b.on("thread/thread_trample", r -> {
            Store.User u = r.me();
            Store.Post p = post(r);
            if (toggle(r, p.tramplers, u.id)) p.admirers.remove(u.id);
            return o("trampled", p.tramplers.contains(u.id) ? 1 : 0);
        });
        StandInBackend.Handler collect = r -> {
            Store.User u = r.me();
            Store.Post p = post(r);
            if (toggle(r, p.collectors, u.id)) r.store.notify(p.uid, u.id, "collect", p.tid, 0, u.nickName + " 收藏了你的内容");
            return o("collected", p.collectors.contains(u.id) ? 1 : 0, "collect_count", p.collectors.size());
        };
        b.on("thread/thread_collect", collect);
        b.on("collection/info/add_collection", r -> {
            Store.Post p = post(r);
            p.collectors.add(r.me().id);
            return null;
        });
        b.on("collection/info/del_collection", r -> {
            Store.Post p = post(r);
            p.collectors.remove(r.me().id);
            return null;
        });
        b.on("browse_history/info/add_history", r -> null);
        b.on("thread/reply_admire", r -> {
            Store.User u = r.me();
            Store.Reply x = r.store.replies.get(r.l("pid", "id"));
            if (x == null || x.removed) throw new Fail(StandInBackend.NOT_FOUND, "该回复不存在或已被删除");
            if (toggle(r, x.admirers, u.id)) r.store.notify(x.uid, u.id, "like", x.tid, x.pid, u.nickName + " 赞了你的回复");
            return o("admired", x.admirers.contains(u.id) ? 1 : 0, "admire_count", x.admirers.size());
        });
        b.on("thread/reply_admire_status", r -> {
            Store.Reply x = r.store.replies.get(r.l("pid", "id"));
            return x != null && x.admirers.contains(r.myId()) ? 1 : 0;
        });
        b.on("thread/del_reply", r -> {
            r.me();
            Store.Reply x = r.store.replies.get(r.l("pid", "id"));
            if (x == null || x.removed) throw new Fail(StandInBackend.NOT_FOUND, "该回复不存在或已被删除");
            Store.Post p = r.store.posts.get(x.tid);
            if (x.uid != r.myId() && !canManage(r, p)) throw new Fail("没有权限");
            x.removed = true;
            return null;
        });
        StandInBackend.Handler remove = r -> {
            r.me();
            Store.Post p = post(r);
            if (!canManage(r, p)) throw new Fail("没有权限");
            p.removed = true;
            return o("returnStatus", "success");
        };
        b.on("thread/remove_thread", remove);
        b.on("thread/modify_thread_power", r -> {
            Store.Post p = post(r);
            if (p.uid != r.me().id) throw new Fail("没有权限");
            // the app (my posts menu) sends the post's current is_private and the server switches it
            p.isPrivate = r.has("is_private", "power") ? !"1".equals(r.s("is_private", "power")) : !p.isPrivate;
            return o("is_private", p.isPrivate ? 1 : 0);
        });
        // PostManagerDialog's moderation paths: pin circle-wide or in a category, recommend to the home page or to the
        // circle page's hot module
        String[][] flags = {{"thread/thread_global_placement", "top", "1"}, {"thread/cancel_thread_global_placement", "top", "0"},
                {"thread/thread_categoryPlacement", "categoryTop", "1"}, {"thread/cancel_thread_category_placement", "categoryTop", "0"},
                {"thread/thread_recommend_to_index", "indexRecommended", "1"},
                {"circleIndexChange/addThreadToHotRemmond", "recommended", "1"}, {"circleIndexChange/delThreadToHotRemmond", "recommended", "0"}};
        for (String[] f : flags) {
            b.on(f[0], r -> {
                r.me();
                Store.Post p = post(r);
                Store.Member m = r.store.member(p.circleId, r.myId());
                if (m == null || "3".equals(m.role)) throw new Fail("没有权限");
                boolean on = "1".equals(f[2]);
                if ("top".equals(f[1])) p.top = on;
                else if ("categoryTop".equals(f[1])) p.categoryTop = on;
                else if ("indexRecommended".equals(f[1])) p.indexRecommended = on;
                else p.recommended = on;
                return o("returnStatus", "success");
            });
        }
        StandInBackend.Handler modifyCategory = r -> {
            r.me();
            Store.Post p = post(r);
            if (!canManage(r, p)) throw new Fail("没有权限");
            p.categoryIds.clear();
            for (String id : r.list("category_ids", "category_id", "categoryIds")) p.categoryIds.add((int) Double.parseDouble(id));
            return o("returnStatus", "success");
        };
        b.on("thread/thread_modify_category", modifyCategory);
        b.on("thread/modifyCategory", modifyCategory);
        b.on("thread/thread_modify_topic", r -> {
            r.me();
            Store.Post p = post(r);
            if (!canManage(r, p)) throw new Fail("没有权限");
            p.topicIds.clear();
            for (String id : r.list("topic_ids", "topic_id")) p.topicIds.add((long) Double.parseDouble(id));
            return o("returnStatus", "success");
        });
        b.on("publish/thread_modify_category_init", r -> {
            Store.Post p = r.store.posts.get(r.l("tid"));
            Store.Circle c = r.store.circles.get(p != null ? p.circleId : r.l("circle_id", "circleId"));
            List<JsonObject> out = new ArrayList<>();
            if (c != null) {
                for (Store.Category k : c.categories) {
                    boolean sel = p != null && p.categoryIds.contains(k.id);
                    out.add(o("id", k.id, "name", k.name, "permission", p != null && canManage(r, p) ? 1 : 0,
                            "selected", sel ? 1 : 0, "status", sel ? 1 : 0));
                }
            }
            return out;
        });
        b.on("thread/submit_disincline", r -> {
            Store.Post p = post(r);
            r.me().blocked.add(p.uid);
            return null;
        });

        // ---- my and others' content ----
        b.on("thread/my/publish_thread_list", r -> r.page(Views.posts(r.store, byAuthor(r, r.me().id, true), r.myId())));
        b.on("thread/other/publish_thread_list", r -> {
            long uid = r.l("uid", "userId", "otherUid");
            if (uid == 0) uid = r.myId();   // the user's own page sends no uid
            return r.page(Views.posts(r.store, byAuthor(r, uid, uid == r.myId()), r.myId()));
        });
        StandInBackend.Handler myReplies = r -> {
            long uid = r.l("uid", "userId", "otherUid");
            if (uid == 0) uid = r.me().id;
            List<JsonObject> out = new ArrayList<>();
            List<Store.Reply> all = new ArrayList<>(r.store.replies.values());
            java.util.Collections.reverse(all);
            for (Store.Reply x : all) {
                Store.Post p = r.store.posts.get(x.tid);
                if (x.uid != uid || x.removed || p == null || p.removed) continue;
                Store.Circle c = r.store.circles.get(p.circleId);
                JsonObject row = Views.post(r.store, p, r.myId());
                row.addProperty("replay_content", x.content);
                row.addProperty("pid", x.pid);
                row.addProperty("pub_time", Views.time(x.time));
                row.addProperty("circle_logo", c == null ? "" : c.logo);
                out.add(row);
            }
            return r.page(out);
        };
        b.on("thread/my/reply_thread_list", myReplies);
        b.on("thread/other/reply_thread_list", myReplies);
        b.on("thread/my/collect_thread_list", r -> {
            long me = r.me().id;
            List<Store.Post> out = new ArrayList<>();
            for (Store.Post p : r.store.livePosts()) if (p.collectors.contains(me)) out.add(p);
            return r.page(Views.posts(r.store, out, me));
        });
        b.on("thread/my/admire_thread_list", r -> {
            long me = r.me().id;
            List<Store.Post> out = new ArrayList<>();
            for (Store.Post p : r.store.livePosts()) if (p.admirers.contains(me)) out.add(p);
            return r.page(Views.posts(r.store, out, me));
        });
        StandInBackend.Handler categoryList = r -> {
            long circleId = r.l("circle_id", "circleId");
            int category = r.i("category_id", "categoryId", "themeId");
            long uid = r.path.startsWith("thread/my/") ? r.me().id : 0;
            List<Store.Post> out = new ArrayList<>();
            for (Store.Post p : visible(r)) {
                if (circleId != 0 && p.circleId != circleId) continue;
                if (category != 0 && !p.categoryIds.contains(category)) continue;
                if (uid != 0 && p.uid != uid) continue;
                out.add(p);
            }
            out.sort(Comparator.comparing((Store.Post p) -> !(category != 0 ? p.categoryTop : p.top)));
            return r.page(Views.posts(r.store, out, r.myId()));
        };
        b.on("thread/category_thread_list", categoryList);
        b.on("thread/my/category_thread_list", categoryList);
        b.on("thread/thread_top_detail_list", r -> topPosts(r));
        b.on("circle/getThreadTopList", r -> topPosts(r));

        // ---- home feeds ----
        b.on("home/indexPage1", r -> {
            // the first page of the list that load-more goes on with: recommendThreadList from page 2, in pages of
            // 10 (HomeNewRecommendFragment)
            List<Store.Post> all = recommended(r);
            return homeItems(r, all.subList(0, Math.min(10, all.size())), true);
        });
        StandInBackend.Handler recommend = r -> {
            List<Store.Post> page = r.page(recommended(r));
            return homeItems(r, page, r.pageNo() == 1);
        };
        b.on("home/recommendThreadList", recommend);
        b.on("home/index/page", r -> homeItems(r, r.page(visible(r)), false)); // circle square: read as posts only
        b.on("home/page/gfan/recommend/page", r -> r.page(Views.posts(r.store, visible(r), r.myId())));
        b.on("home/followContentList", r -> r.page(Views.posts(r.store, followed(r), r.myId())));
        b.on("home/indexRecommendContentList", r -> r.page(Views.posts(r.store, visible(r), r.myId())));
        b.on("home/listRecommendOrFollowThreadVo", r -> {
            JsonObject o = new JsonObject();
            o.add("thread_list", StandInBackend.toJson(Views.posts(r.store, r.page(followed(r)), r.myId())));
            List<JsonObject> one = new ArrayList<>();
            one.add(o);
            return one;
        });
        b.on("home/listThreadByCircleIds", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Post p : r.page(followed(r))) {
                Store.Circle c = r.store.circles.get(p.circleId);
                out.add(o("tid", String.valueOf(p.tid), "title", p.title.isEmpty() ? p.text : p.title, "uid", String.valueOf(p.uid),
                        "leaguerNick", Views.nick(r.store, p.uid), "leaguerImage", Views.avatar(r.store, p.uid),
                        "circleId", String.valueOf(p.circleId), "circleName", c == null ? "" : c.name, "circleLogo", c == null ? "" : c.logo,
                        "images", Views.cover(p), "imagesSize", p.images.size(), "attType", String.valueOf(Views.attType(p)),
                        "admireCount", p.admirers.size(), "admireCountText", String.valueOf(p.admirers.size()),
                        "admired", p.admirers.contains(r.myId()) ? 1 : 0, "trampled", p.tramplers.contains(r.myId()) ? 1 : 0,
                        "pub_time", Views.time(p.pubTime), "link_mode", p.linkMode, "url", ""));
            }
            return out;
        });
        b.on("followContentList2", r -> {
            // one path read as MainCircleJoinBean, MainCircleAttentionBean and NewHomeCircleTopBean
            List<Store.Post> inCircles = new ArrayList<>();
            for (Store.Post p : followed(r)) if (p.circleId != 0) inCircles.add(p);
            List<JsonObject> posts = Views.posts(r.store, r.page(inCircles), r.myId());
            List<JsonObject> mine = new ArrayList<>(), cards = new ArrayList<>();
            for (Store.Circle c : r.user == null ? new ArrayList<Store.Circle>() : r.store.circlesOf(r.user.id)) {
                JsonObject o = Views.circle(r.store, c, r.myId());
                o.addProperty("_id", String.valueOf(c.id));
                o.addProperty("jumpUrl", "");
                mine.add(o);
            }
            for (Store.Circle c : CircleRoutes.hotCircles(r)) {
                if (cards.size() < 10 && !c.members.containsKey(r.myId())) cards.add(Views.circle(r.store, c, r.myId()));
            }
            List<JsonObject> ts = new ArrayList<>();
            for (Store.Topic t : hotTopics(r)) if (ts.size() < 10) ts.add(o("id", t.id, "title", t.name, "type", "topic", "jumpUrl", ""));
            return o("circleNumber", mine.size(), "socialCirclesDtos", mine, "threadDetailDtos", posts,
                    "threadStatus", inCircles.isEmpty() ? "0" : "1", "type", mine.isEmpty() ? 0 : 1,
                    "circle", o("moduleName", "推荐圈子", "circleList", cards),
                    "topic", o("moduleName", "热门话题", "topicList", ts),
                    "recommend", o("moduleName", "", "recommendList", StandInBackend.none()));
        });
        b.on("home/page/follow/new/count", r -> {
            long since = r.l("tid", "id");
            int n = 0;
            for (Store.Post p : followed(r)) if (p.tid > since) n++;
            return o("count", n);
        });
        b.on("circle/follow/new/count", r -> {
            long since = r.l("tid", "id");
            int n = 0;
            for (Store.Post p : followed(r)) if (p.tid > since && p.circleId != 0) n++;
            return o("count", n);
        });
        StandInBackend.Handler concernTab = r -> {
            Store.User me = r.user;
            List<JsonObject> authors = new ArrayList<>();
            if (me != null) {
                for (long id : me.following) {
                    Store.User f = r.store.users.get(id);
                    if (f == null) continue;
                    List<Store.Post> theirs = byAuthor(r, id, false);
                    JsonObject row = Views.userRow(r.store, f, me.id);
                    row.add("thread", StandInBackend.toJson(Views.posts(r.store, theirs.subList(0, Math.min(3, theirs.size())), me.id)));
                    authors.add(row);
                }
            }
            List<JsonObject> suggest = new ArrayList<>();
            for (Store.User x : suggestedUsers(r)) if (suggest.size() < 10) suggest.add(Views.userRow(r.store, x, r.myId()));
            List<JsonObject> posts = Views.posts(r.store, r.page(followed(r)), r.myId());
            return o("thread", o("title", "关注动态", "data", authors), "user", o("title", "推荐关注",
                    "hasNoFollow", me == null || me.following.isEmpty(), "data", suggest, "type", 1),
                    "threadList", posts, "list", posts);
        };
        b.on("home/page/attention/tab/data", concernTab);
        b.on("home/page/attention/tab/login/data", concernTab);
        b.on("home/page/attention/user/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            if (r.user != null) {
                for (long id : r.user.following) {
                    Store.User f = r.store.users.get(id);
                    if (f != null) out.add(Views.userRow(r.store, f, r.myId()));
                }
            }
            return r.page(out);
        });
        b.on("home/page/no/attention/user/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.User x : suggestedUsers(r)) out.add(Views.userRow(r.store, x, r.myId()));
            return r.page(out);
        });
        b.on("home/page/recommend/static/data/v2", r -> {
            List<JsonObject> interest = new ArrayList<>();
            for (Store.User x : suggestedUsers(r)) {
                if (interest.size() < 10) {
                    interest.add(o("id", x.id, "nickname", x.nickName, "icon", x.portrait, "description", x.autograph,
                            "jumpUrl", "", "attention", false));
                }
            }
            return o("recommend", o("moduleName", "推荐", "recommendList", Views.posts(r.store, r.page(visible(r)), r.myId())),
                    "attention", o("moduleName", "关注", "attentionList", Views.posts(r.store, followed(r), r.myId())),
                    "interest", o("moduleName", "可能感兴趣的人", "interestList", interest),
                    "banner", o("moduleName", "", "bannerList", StandInBackend.none(), "imageList", StandInBackend.none(), "titleList", StandInBackend.none()),
                    "advertisement", o("moduleName", "", "advertisementList", StandInBackend.none()),
                    "look", o("moduleName", "", "lookList", StandInBackend.none()));
        });
        StandInBackend.Handler channels = r -> {
            List<JsonObject> out = new ArrayList<>();
            out.add(o("id", 0, "name", "推荐", "type", 0, "style", 0, "is_new", 0, "url", "", "subTab", StandInBackend.none()));
            for (Store.Circle c : CircleRoutes.hotCircles(r)) {
                if ("1".equals(c.privateCircle)) continue;
                out.add(o("id", c.id, "name", c.name, "type", 1, "style", 0, "is_new", 0, "url", "", "subTab", StandInBackend.none()));
            }
            List<Long> order = r.store.channelOrder.get(r.myId());
            if (order != null) {
                out.sort(Comparator.comparingInt((JsonObject x) -> {
                    int i = order.indexOf(x.get("id").getAsLong());
                    return i < 0 ? Integer.MAX_VALUE : i;
                }));
            }
            long moved = r.l("tab_id");
            int position = r.i("position");   // 1-based place the user dropped the channel on
            if (moved != 0 && position > 0) {
                List<Long> ids = new ArrayList<>();
                for (JsonObject x : out) if (x.get("id").getAsLong() != moved) ids.add(x.get("id").getAsLong());
                ids.add(Math.min(position - 1, ids.size()), moved);
                r.store.channelOrder.put(r.myId(), ids);
            }
            return out;
        };
        b.on("home/page/tab/list", channels);
        b.on("home/label/getIndexChannelList", channels);
        b.on("home/label/getCircleChannelList", r -> StandInBackend.none()); // operator-booked H5 tabs: none here
        b.on("home/label/updateIndexChannel", channels);
        b.on("index/index_channel_list", channels);
        b.on("home/label/getIndexChannelIcon", r -> o("icon", 0));
        b.on("home/page/tab/content/list", r -> {
            long id = r.l("id", "tab_id", "channel_id", "circle_id");
            List<Store.Post> list = new ArrayList<>();
            for (Store.Post p : visible(r)) if (id == 0 || p.circleId == id) list.add(p);
            return o("thread", o("moduleName", "", "data", Views.posts(r.store, r.page(list), r.myId())),
                    "banner", o("moduleName", "", "bannerList", StandInBackend.none()),
                    "advertisement", o("moduleName", "", "advertisementList", StandInBackend.none()));
        });
        b.on("home/indexTopInfo", r -> o("search_hot_words", r.store.searchWords.subList(0, Math.min(10, r.store.searchWords.size()))));
        b.on("home/interestLabel", r -> null);

        // ---- topics ----
        b.on("publish/topic_publish", r -> {
            Store.User u = r.me();
            String name = r.s("topic_name", "topicName", "name", "title").trim().replace("#", "");
            if (name.isEmpty()) throw new Fail("话题名称不能为空");
            if (r.store.topicByName(name) != null) throw new Fail("该话题已存在");
            Store.Topic t = new Store.Topic();
            t.id = r.store.nextId();
            t.uid = u.id;
            t.name = name;
            t.desc = r.s("topic_desc", "description", "desc");
            t.logo = r.s("topic_logo", "logo", "cover");
            t.circleId = r.l("circle_id", "circleId");
            Store.Post from = r.store.posts.get(r.l("related_tid"));   // 转为话题: the post the topic is made from joins it
            if (from != null) from.topicIds.add(t.id);
            t.followers.add(u.id);
            r.store.topics.put(t.id, t);
            return o("topic_id", t.id);
        });
        b.on("topic/topic_modify", r -> {
            Store.Topic t = topicOf(r);
            if (t.uid != r.me().id) throw new Fail("没有权限");
            if (r.has("topic_name")) t.name = r.s("topic_name");
            if (r.has("topic_desc", "description")) t.desc = r.s("topic_desc", "description");
            if (r.has("topic_logo", "logo")) t.logo = r.s("topic_logo", "logo");
            return null;
        });
        b.on("topic/remove_topic", r -> {
            Store.Topic t = topicOf(r);
            if (t.uid != r.me().id) throw new Fail("没有权限");
            r.store.topics.remove(t.id);
            return null;
        });
        b.on("publish/topic/init", r -> {
            List<Store.Topic> recent = new ArrayList<>();
            List<Store.Post> mine = r.user == null ? new ArrayList<>() : byAuthor(r, r.user.id, true);
            for (Store.Post p : mine) {
                for (long id : p.topicIds) {
                    Store.Topic t = r.store.topics.get(id);
                    if (t != null && !recent.contains(t)) recent.add(t);
                }
            }
            List<Store.Topic> hot = hotTopics(r);
            return o("hot_topic_list", topics(r, hot.subList(0, Math.min(10, hot.size()))), "recent_use_list", topics(r, recent));
        });
        b.on("publish/topic/search", r -> topics(r, searchTopics(r, keyword(r))));
        b.on("topic/topic_detail_v2", r -> {
            Store.Topic t = topicOf(r);
            t.views++;
            JsonObject o = topic(r, t);
            List<JsonObject> threads = Views.posts(r.store, topicPosts(r, t), r.myId());
            o.add("content_list", StandInBackend.toJson(java.util.Collections.singletonList(
                    o("view_mode", "TP04", "title", "动态", "thread_view_mode", "1", "thread_list", threads))));
            o.add("top_list", voteList(r, t));
            o.addProperty("allow_op", t.uid == r.myId() ? 1 : 0);
            o.addProperty("permit_posting", 1);
            o.addProperty("permit_reply", 1);
            o.addProperty("allow_choice_circle", 1);
            o.addProperty("bg_color", "");
            o.addProperty("short_review", "");
            o.addProperty("category_name", "");
            o.addProperty("content_view_type", 1);
            o.addProperty("show_replies", 1);
            o.addProperty("show_related_threads", 1);
            o.addProperty("original_link", "");
            o.addProperty("pub_time", Views.time(t.created));
            return o;
        });
        b.on("topic/topic_detail", r -> {
            Store.Topic t = topicOf(r);
            t.views++;
            JsonObject o = topic(r, t);
            o.add("content_list", new JsonArray());
            o.add("topic_list", new JsonArray());
            return o;
        });
        StandInBackend.Handler topicThreads = r -> r.page(Views.posts(r.store, topicPosts(r, topicOf(r)), r.myId()));
        b.on("topic/thread_list", topicThreads);
        b.on("topic/common_thread_list_v2", topicThreads);
        StandInBackend.Handler followTopic = r -> {
            Store.User u = r.me();
            Store.Topic t = topicOf(r);
            boolean follow = r.has("type", "status", "follow") ? !"0".equals(r.s("type", "status", "follow")) && !"2".equals(r.s("type", "status", "follow"))
                    : !t.followers.contains(u.id);
            if (follow) t.followers.add(u.id);
            else t.followers.remove(u.id);
            return follow ? 1 : 0;
        };
        b.on("topic/follow_topic", followTopic);
        b.on("topic/my/follow_topic_list", r -> {
            long me = r.me().id;
            List<Store.Topic> out = new ArrayList<>();
            for (Store.Topic t : r.store.topics.values()) if (t.followers.contains(me)) out.add(t);
            return r.page(topics(r, out));
        });
        b.on("topic/recommend/follow_topic_list", r -> r.page(topics(r, hotTopics(r))));
        b.on("topic/square/get_topicSquareList", r -> r.page(topics(r, hotTopics(r))));
        b.on("topic/index_hot_search_topic_list", r -> {
            List<JsonObject> out = topics(r, hotTopics(r));
            for (int i = 0; i < out.size(); i++) {
                out.get(i).addProperty("top_no", i + 1);
                out.get(i).addProperty("is_top", i < 3 ? 1 : 0);
                out.get(i).addProperty("type", 1);
            }
            return r.page(out);
        });
        b.on("topic/topic_list", r -> {
            long circleId = r.l("circle_id", "circleId");
            List<Store.Topic> out = new ArrayList<>();
            for (Store.Topic t : r.store.topics.values()) if (circleId == 0 || t.circleId == circleId) out.add(t);
            return r.page(topics(r, out));
        });
        b.on("topic/getTopicVmTp06", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Post p : topicPosts(r, topicOf(r))) {
                out.add(o("title", p.title.isEmpty() ? p.text : p.title, "cover", Views.cover(p), "att_type", Views.attType(p),
                        "avatar", Views.avatar(r.store, p.uid), "username", Views.nick(r.store, p.uid), "pub_time", Views.time(p.pubTime), "url", ""));
            }
            return r.page(out);
        });
        b.on("topic/getTopicVmTp08", r -> {
            Store.Topic t = topicOf(r);
            List<JsonObject> out = new ArrayList<>();
            for (Store.Post p : topicPosts(r, t)) {
                Store.Circle c = r.store.circles.get(p.circleId);
                if (c != null && out.size() < 20) {
                    JsonObject row = Views.circle(r.store, c, r.myId());
                    row.addProperty("update_info", Views.time(p.pubTime));
                    row.addProperty("user_title", "");
                    row.addProperty("url", "");
                    out.add(row);
                }
            }
            return out;
        });
        b.on("topic/getTopicVmTp11", r -> StandInBackend.none());
        b.on("topic/media_track_content_list", r -> StandInBackend.none());
        b.on("topic/topic_action", r -> null);
        StandInBackend.Handler vote = r -> {
            Store.User u = r.me();
            Store.Topic t = null;
            for (Store.Topic x : r.store.topics.values()) if (!x.voteItems.isEmpty() && x.voteId == r.i("vote_id")) t = x;
            if (t == null) throw new Fail(StandInBackend.NOT_FOUND, "投票不存在");
            if (t.votes.containsKey(u.id)) throw new Fail("您已经投过票了！");
            List<Integer> picks = new ArrayList<>();
            for (String id : r.list("item_ids", "item_id")) {
                int item = (int) Double.parseDouble(id);
                if (t.voteItems.containsKey(item) && !picks.contains(item)) picks.add(item);
            }
            if (picks.isEmpty() || picks.size() > t.maxOptions) throw new Fail("请选择投票选项");
            t.votes.put(u.id, picks);
            return null;
        };
        b.on("topic/submit_vote", vote);
        b.on("topic/submit_vote_v2", vote);
        b.on("topic/live_telecast/detail", r -> {
            Store.Live l = live(r);
            Store.User me = r.user;
            return o("id", l.id, "tid", l.tid, "live_name", l.name, "live_cover", l.cover, "live_desc", l.desc,
                    "live_type", 1, "live_status", l.status, "live_tag", l.tag, "play_url", l.playUrl,
                    "online_count", l.viewers.size(), "view_count", l.viewers.size(), "uid", l.uid,
                    "username", Views.nick(r.store, l.uid), "avatar", Views.avatar(r.store, l.uid),
                    "is_follow", me != null && me.following.contains(l.uid) ? 1 : 0, "pub_time", Views.time(l.created),
                    "tab_list", java.util.Arrays.asList(o("data_id", l.tid, "title", "评论", "view_mode", "TP16", "thread_view_mode", "")));
        });
        b.on("topic/live_telecast/online_count", r -> live(r).viewers.size());
        b.on("topic/live_telecast/online_report", r -> {
            live(r).viewers.add(r.me().id);
            return null;
        });
        b.on("topic/live_telecast/offline_report", r -> {
            live(r).viewers.remove(r.me().id);
            return null;
        });

        // ---- search ----
        b.on("search/new/all", r -> {
            String key = keyword(r);
            String type = r.s("type");
            boolean all = type.isEmpty() || "all".equals(type) || "0".equals(type);
            long circleId = "circle".equals(r.s("source")) ? r.l("contentId") : 0;   // searched from a circle's page
            List<JsonObject> circles = new ArrayList<>();
            for (Store.Circle c : searchCircles(r, key)) circles.add(Views.circle(r.store, c, r.myId()));
            List<JsonObject> users = new ArrayList<>();
            for (Store.User u : searchUsers(r, key, circleId)) users.add(Views.userRow(r.store, u, r.myId()));
            List<JsonObject> threads = Views.posts(r.store, searchPosts(r, key, circleId), r.myId());
            List<JsonObject> goods = MiscRoutes.commodities(r, key);
            JsonObject o = o("type", all ? 0 : 1);
            if (all || "circle".equals(type)) o.add("circle", o("name", "圈子", "circleList", all ? cap(circles) : r.page(circles)));
            if (all || "topic".equals(type)) o.add("topic", o("name", "话题", "topicList", all ? cap(topics(r, searchTopics(r, key))) : r.page(topics(r, searchTopics(r, key)))));
            if (all || "post".equals(type) || "thread".equals(type)) o.add("thread", o("name", "帖子", "threadList", all ? threads : r.page(threads)));
            if (all || "user".equals(type)) o.add("user", o("name", "用户", "userList", all ? cap(users) : r.page(users)));
            if (all || "commodity".equals(type) || "product".equals(type)) o.add("commodity", o("name", "商品", "commodityList", all ? cap(goods) : r.page(goods)));
            return o;
        });
        b.on("search/new/fuzzy", r -> {
            String key = keyword(r);
            List<JsonObject> data = new ArrayList<>();
            for (Store.Circle c : searchCircles(r, key)) data.add(o("id", c.id, "title", c.name, "type", "circle", "cover", c.logo, "hit", 1, "readCount", c.members.size(), "contentCount", 0));
            for (Store.Topic t : searchTopics(r, key)) data.add(o("id", t.id, "title", t.name, "type", "topic", "cover", t.logo, "hit", 1, "readCount", t.views, "contentCount", topicPosts(r, t).size()));
            for (Store.User u : searchUsers(r, key, 0)) data.add(o("id", u.id, "title", u.nickName, "type", "user", "cover", u.portrait, "hit", 1, "readCount", 0, "contentCount", 0));
            for (Store.Post p : searchPosts(r, key, 0)) data.add(o("id", p.tid, "title", p.title.isEmpty() ? p.text : p.title, "type", "thread", "cover", Views.cover(p), "hit", 0, "readCount", p.views, "contentCount", p.replies.size()));
            return o("keyword", key, "data", cap(data));
        });
        StandInBackend.Handler oldSearch = r -> {
            String key = keyword(r);
            long circleId = r.l("circle_id", "circleId");
            String type = r.s("type");
            List<JsonObject> posts = new ArrayList<>();
            for (Store.Post p : searchPosts(r, key, circleId)) {
                posts.add(o("post_id", String.valueOf(p.tid), "post_title", p.title.isEmpty() ? p.text : p.title,
                        "post_cover", Views.cover(p), "post_admire", p.admirers.size(), "post_replies", String.valueOf(p.replies.size()),
                        "author_username", Views.nick(r.store, p.uid), "user_portrait", Views.avatar(r.store, p.uid),
                        "pub_time", Views.time(p.pubTime), "link_mode", p.linkMode));
            }
            List<JsonObject> users = new ArrayList<>();
            for (Store.User u : searchUsers(r, key, circleId)) {
                users.add(o("user_id", u.id, "user_nick_name", u.nickName, "user_portrait", u.portrait,
                        "user_phone_model", u.phoneModel, "is_fan", r.user != null && r.user.following.contains(u.id) ? 1 : 0));
            }
            List<JsonObject> circles = new ArrayList<>();
            for (Store.Circle c : searchCircles(r, key)) {
                circles.add(o("circle_id", String.valueOf(c.id), "circle_name", c.name, "circle_logo", c.logo, "circle_desc", c.abstract_));
            }
            List<JsonObject> ts = new ArrayList<>();
            for (Store.Topic t : searchTopics(r, key)) ts.add(o("topic_id", String.valueOf(t.id), "topic_name", t.name));
            List<JsonObject> ps = new ArrayList<>();
            for (Store.Product p : r.store.products.values()) {
                if (!key.isEmpty() && p.name.toLowerCase().contains(key.toLowerCase())) {
                    ps.add(o("product_id", String.valueOf(p.id), "product_name", p.name, "product_cover", p.cover, "circle_id", p.circleId,
                            "grade", MiscRoutes.grade(p), "os", p.os, "main_screen_size", p.screenSize, "camera", p.camera));
                }
            }
            boolean all = type.isEmpty() || "all".equals(type);
            return o("post_list", all || "post".equals(type) || "thread".equals(type) ? r.page(posts) : StandInBackend.none(),
                    "user_list", all || "user".equals(type) ? (all ? cap(users) : r.page(users)) : StandInBackend.none(),
                    "circle_list", all || "circle".equals(type) ? (all ? cap(circles) : r.page(circles)) : StandInBackend.none(),
                    "topic_list", all || "topic".equals(type) ? cap(ts) : StandInBackend.none(),
                    "product_list", all || "product".equals(type) ? (all ? cap(ps) : r.page(ps)) : StandInBackend.none(), "is_hit", 0, "hit_url", "");
        };
        b.on("search/search", oldSearch);
        b.on("search/search3", oldSearch);
        b.on("search/searchTopicAndCircle", r -> {
            List<JsonObject> circles = new ArrayList<>();
            for (Store.Circle c : CircleRoutes.hotCircles(r)) {
                if (circles.size() < 10) circles.add(o("circle_id", c.id, "circleName", c.name, "circleLogo", c.logo, "leaguerSum", c.members.size()));
            }
            List<Store.Topic> hot = hotTopics(r);
            return o("type", 0, "circleLists", circles, "topicLists", topics(r, hot.subList(0, Math.min(10, hot.size()))),
                    "useLists", r.store.searchWords.subList(0, Math.min(10, r.store.searchWords.size())));
        });
        b.on("search/listRecommend", r -> {
            List<JsonObject> circles = new ArrayList<>();
            for (Store.Circle c : CircleRoutes.hotCircles(r)) if (circles.size() < 10) circles.add(Views.circle(r.store, c, r.myId()));
            List<Store.Topic> hot = hotTopics(r);
            return o("cicleId", r.l("circle_id", "circleId"), "hostCircles", circles, "hostTopics", topics(r, hot.subList(0, Math.min(10, hot.size()))));
        });
    }

    /** A rich body (RichVo JSON) with each file piece given the address of the file its file_index names. */
    private static String richBody(StandInBackend.Req r, String content, List<Store.Attachment> files) {
        JsonArray body = JsonParser.parseString(content).getAsJsonArray();
        for (JsonElement e : body) {
            JsonObject piece = e.getAsJsonObject();
            int index = piece.has("file_index") ? piece.get("file_index").getAsInt() : 0;
            if (piece.get("type").getAsInt() == 0 || index >= files.size()) continue;
            Store.Attachment a = files.get(index);
            piece.addProperty("att_url", fileUrl(r, a));
            piece.addProperty("image_url", fileUrl(r, a));
            piece.addProperty("file_name", a.name);
            piece.addProperty("file_size", a.data.length);
        }
        return body.toString();
    }

    /** The body as the rich reader's pieces (RichVo): a rich post's own, else its text, images and video. */
    private static JsonArray contentList(Store.Post p) {
        String c = p.content.trim();
        if (c.startsWith("[") && c.endsWith("]")) {
            try {
                JsonArray pieces = JsonParser.parseString(c).getAsJsonArray();
                if (pieces.size() > 0 && pieces.get(0).isJsonObject()) return pieces;
            } catch (RuntimeException ignored) {
                // markup, not pieces
            }
        }
        JsonArray out = new JsonArray();
        out.add(o("type", 0, "content", p.content));
        for (Store.Image i : p.images) out.add(o("type", 1, "att_url", i.url, "image_url", i.url));
        if (!p.videoUrl.isEmpty()) out.add(o("type", 2, "att_url", p.videoUrl));
        return out;
    }

    /** My posts as links to put into a new post (bean/AboutBean.ThreadListBean). */
    private static List<JsonObject> relatedThreads(StandInBackend.Req r) {
        String key = r.s("keyword", "keywords").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (Store.Post p : byAuthor(r, r.me().id, false)) {
            if (!key.isEmpty() && !matches(p.title, key) && !matches(p.text, key)) continue;
            Store.Circle c = r.store.circles.get(p.circleId);
            out.add(o("title", p.title.isEmpty() ? p.text : p.title, "cover", Views.cover(p), "avatar", Views.avatar(r.store, p.uid),
                    "username", Views.nick(r.store, p.uid), "circle_name", c == null ? "" : c.name, "category_name", "",
                    "category_logo", "", "pub_time", Views.time(p.pubTime), "replies", String.valueOf(p.replies.size()),
                    "related_link", r.base + "thread/" + p.tid));
        }
        return out;
    }

    /** The users I follow, to mention (bean/AboutBean.UserListBean). */
    private static List<JsonObject> relatedUsers(StandInBackend.Req r) {
        String key = r.s("keyword", "keywords").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (long id : r.me().following) {
            Store.User u = r.store.users.get(id);
            if (u == null || (!key.isEmpty() && !matches(u.nickName, key))) continue;
            out.add(o("username", u.nickName, "avatar", u.portrait, "phone_model", u.phoneModel, "user_title", "",
                    "related_link", r.base + "user/" + u.id));
        }
        return out;
    }

    private static <T> List<T> cap(List<T> list) {
        return list.size() > 5 ? new ArrayList<>(list.subList(0, 5)) : list;
    }

    private static boolean toggle(StandInBackend.Req r, java.util.Set<Long> set, long uid) {
        String explicit = r.s("is_admire", "is_collect", "action");
        boolean on = explicit.isEmpty() ? !set.contains(uid) : !("0".equals(explicit) || "2".equals(explicit) || "cancel".equals(explicit));
        if (on) return set.add(uid);
        set.remove(uid);
        return false;
    }

    private static Store.Attachment attachmentOf(StandInBackend.Req r, String url) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/files/(\\d+)").matcher(url);
        return m.find() ? r.store.attachments.get(Long.parseLong(m.group(1))) : null;
    }

    private static List<JsonObject> related(StandInBackend.Req r, Store.Post p) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Post x : visible(r)) {
            if (x == p || out.size() >= 5) continue;
            if ((p.circleId != 0 && x.circleId == p.circleId) || x.uid == p.uid) {
                Store.Circle c = r.store.circles.get(x.circleId);
                List<JsonObject> imgs = new ArrayList<>();
                for (Store.Image i : x.images) imgs.add(o("thumb_url", i.thumb));
                out.add(o("tid", x.tid, "title", x.title.isEmpty() ? x.text : x.title, "link_mode", x.linkMode,
                        "circle_id", String.valueOf(x.circleId), "circle_name", c == null ? "" : c.name, "image_list", imgs));
            }
        }
        return out;
    }

    private static List<Store.Post> byAuthor(StandInBackend.Req r, long uid, boolean withPrivate) {
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : r.store.livePosts()) if (p.uid == uid && (withPrivate || !p.isPrivate)) out.add(p);
        return out;
    }

    private static Object topPosts(StandInBackend.Req r) {
        long circleId = r.l("circle_id", "circleId");
        List<JsonObject> out = new ArrayList<>();
        for (Store.Post p : r.store.livePosts()) {
            if (p.top && p.circleId == circleId) {
                JsonObject o = Views.post(r.store, p, r.myId());
                o.addProperty("title", p.title.isEmpty() ? p.text : p.title);
                out.add(o);
            }
        }
        return out;
    }

    private static List<Store.User> suggestedUsers(StandInBackend.Req r) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : r.store.users.values()) {
            if (u.id != r.myId() && (r.user == null || !r.user.following.contains(u.id))) out.add(u);
        }
        out.sort(Comparator.comparingInt((Store.User u) -> r.store.fansOf(u.id).size()).reversed());
        return out;
    }

    /** The topic page's vote (bean NewTopicBean.TopListBean): options with their counts, and the caller's picks. */
    private static JsonArray voteList(StandInBackend.Req r, Store.Topic t) {
        JsonArray out = new JsonArray();
        if (t.voteItems.isEmpty()) return out;
        List<Integer> mine = t.votes.getOrDefault(r.myId(), new ArrayList<>());
        int total = 0;
        for (List<Integer> v : t.votes.values()) total += v.size();
        List<JsonObject> items = new ArrayList<>();
        for (java.util.Map.Entry<Integer, String> e : t.voteItems.entrySet()) {
            int n = 0;
            for (List<Integer> v : t.votes.values()) if (v.contains(e.getKey())) n++;
            int percent = total == 0 ? 0 : 100 * n / total;
            items.add(o("item_id", e.getKey(), "title", e.getValue(), "votes", n, "percent", String.valueOf(percent),
                    "percent_str", percent + "%", "color", "", "checked", mine.contains(e.getKey()) ? 1 : 0));
        }
        out.add(o("view_mode", t.voteMode, "title", t.voteTitle, "vote_id", t.voteId, "vote_name", t.voteName,
                "vote_status", mine.isEmpty() ? 0 : 1, "max_opt_count", t.maxOptions, "item_list", items));
        return out;
    }

    private static Store.Topic topicOf(StandInBackend.Req r) {
        Store.Topic t = r.store.topics.get(r.l("topic_id", "topicId", "id"));
        if (t == null) throw new Fail(StandInBackend.NOT_FOUND, "话题不存在");
        return t;
    }

    private static List<Store.Post> topicPosts(StandInBackend.Req r, Store.Topic t) {
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : visible(r)) if (p.topicIds.contains(t.id)) out.add(p);
        return out;
    }
}
