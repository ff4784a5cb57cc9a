/*
 * Stand-in backend of this app: circles (create, join, quit, manage, categories, roles, members,
 * per-circle identity and push settings).
 */
package cn.net.vellazo.portal.backend;

import static cn.net.vellazo.portal.backend.StandInBackend.Fail;
import static cn.net.vellazo.portal.backend.StandInBackend.o;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CircleRoutes {

    private CircleRoutes() {
    }

    /** Powers a role has, by role code (1 owner, 2 admin, 3 member); CL015 opens the manage settings. */
    private static final String[][] POWERS = {{"1", "发帖", "publish", "3"}, {"2", "回复", "reply", "3"},
            {"3", "置顶", "top", "2"}, {"4", "删帖", "delete", "2"}, {"5", "禁言", "forbid", "2"},
            {"6", "编辑圈子", "edit", "2"}, {"7", "转让圈子", "transfer", "1"}, {"8", "解散圈子", "dismiss", "1"},
            {"CL015", "圈子管理设置", "manage", "1"}};

    static List<Store.Circle> hotCircles(StandInBackend.Req r) {
        List<Store.Circle> list = new ArrayList<>(r.store.circles.values());
        list.sort(Comparator.comparingInt((Store.Circle c) -> c.members.size()).reversed());
        return list;
    }

    /** Circle labels: the category names of the public circles, each under its first category's id. */
    static List<Store.Category> labels(StandInBackend.Req r) {
        java.util.Map<String, Store.Category> out = new java.util.LinkedHashMap<>();
        for (Store.Circle c : r.store.circles.values()) {
            if (!"1".equals(c.privateCircle)) for (Store.Category k : c.categories) out.putIfAbsent(k.name, k);
        }
        return new ArrayList<>(out.values());
    }

    static Store.Circle circle(StandInBackend.Req r) {
        Store.Circle c = r.store.circles.get(r.l("circleId", "circle_id", "id", "cid", "moduleId"));
        for (Store.Circle x : r.store.circles.values()) {   // a group chat's screens name only the group
            for (Store.Group g : x.groups) if (c == null && r.has("groupId") && g.id.equals(String.valueOf(r.l("groupId")))) c = x;
        }
        if (c == null) throw new Fail(StandInBackend.NOT_FOUND, "圈子不存在");
        return c;
    }

    /** The circle holding the category: the category screens send only the category's id. */
    static Store.Circle circle(StandInBackend.Req r, int categoryId) {
        for (Store.Circle c : r.store.circles.values()) {
            for (Store.Category k : c.categories) if (k.id == categoryId) return c;
        }
        return circle(r);
    }

    /** The operator's circle backgrounds, numbered from 1 (a circle's backgroundId names one). */
    static List<JsonObject> backgrounds(StandInBackend.Req r) {
        List<JsonObject> lists = new ArrayList<>();
        for (String[] bg : r.store.circleBackgrounds) {
            String picture = MiscRoutes.url(r, bg[1]);
            lists.add(o("id", lists.size() + 1, "colorCode", bg[0], "bgUrl", picture, "bgStatus", "1", "bgMaxImg", picture,
                    "bgName", bg[0], "bgOrder", lists.size(), "createDate", 0, "updateDate", 0, "uid", 0));
        }
        return lists;
    }

    /** The circle of the membership the vest screens name by its leaguer id alone. */
    static Store.Circle leaguerCircle(StandInBackend.Req r) {
        for (Store.Circle c : r.store.circles.values()) {
            for (Store.Member m : c.members.values()) if (m.leaguerId == r.l("leaguerId")) return c;
        }
        return circle(r);
    }

    /** The caller's membership with at least the given rank ("1" owner, "2" admin, "3" member). */
    static Store.Member need(StandInBackend.Req r, Store.Circle c, String rank) {
        Store.Member m = c.members.get(r.me().id);
        if (m == null || m.role.compareTo(rank) > 0) throw new Fail("没有权限");
        return m;
    }

    static List<JsonObject> powers(String role) {
        List<JsonObject> out = new ArrayList<>();
        for (String[] p : POWERS) {
            boolean has = role != null && role.compareTo(p[3]) <= 0;
            out.add(o("id", p[0], "powerName", p[1], "powerUrl", p[2], "powerStatus", has ? "1" : "0",
                    "powerBelong", p[3], "cerateDate", 0, "updateDate", 0, "uid", 0, "relation", has));
        }
        return out;
    }

    static List<JsonObject> roles(Store.Circle c) {
        List<JsonObject> out = new ArrayList<>();
        for (String role : new String[]{"1", "2", "3"}) {
            out.add(o("id", Integer.parseInt(role), "circleId", c.id, "roleName", Views.roleName(role), "roleType", role,
                    "roleCode", role, "roleStaus", "1", "visible", "1", "relation", true, "powerIds", powers(role),
                    "powers", powers(role)));
        }
        return out;
    }

    /** One of the circle's own roles (titles) as SpecialRoleBean. */
    static JsonObject title(Store.Circle c, Store.Role x) {
        return o("id", x.id, "circleId", c.id, "roleName", x.name, "roleType", x.type, "roleCode", String.valueOf(x.id),
                "roleStaus", "1", "visible", "1");
    }

    static Store.Role role(Store.Circle c, int id) {
        for (Store.Role x : c.roles) if (x.id == id) return x;
        return null;
    }

    /** The circle that made the role with this id (role ids are unique in the store), or null for the built-in ones. */
    static Store.Circle circleOfRole(Store s, int id) {
        for (Store.Circle c : s.circles.values()) if (role(c, id) != null) return c;
        return null;
    }

    static int id(String v) {
        return (int) Double.parseDouble(v);
    }

    static JsonObject memberRow(StandInBackend.Req r, Store.Circle c, Store.Member m) {
        List<JsonObject> held = new ArrayList<>();
        held.add(o("roleName", Views.roleName(m.role)));
        for (Store.Role x : c.roles) if (m.titles.contains(x.id)) held.add(o("roleName", x.name, "id", x.id));
        Store.User u = r.store.users.get(m.uid);
        return o("id", m.leaguerId, "leaguerId", m.leaguerId, "uid", m.uid, "circleId", c.id,
                "leaguerNick", m.nick.isEmpty() && u != null ? u.nickName : m.nick,
                "leaguerImage", u == null ? "" : u.portrait, "phoneType", u == null ? "" : u.phoneModel,
                "loginTime", Views.time(m.joined), "checked", false, "forbiddenWords", m.forbidden,
                "circleRoleList", held,
                "roleName", Views.roleName(m.role), "roleType", m.role);
    }

    static Store.Member join(StandInBackend.Req r, Store.Circle c, Store.User u, String role) {
        Store.Member m = new Store.Member();
        m.uid = u.id;
        m.leaguerId = r.store.nextId();
        m.role = role;
        m.nick = u.nickName;
        c.members.put(u.id, m);
        c.pending.remove(u.id);
        return m;
    }

    static Store.Member leaguer(StandInBackend.Req r, Store.Circle c) {
        long id = r.l("leaguerId", "uid", "userId");
        for (Store.Member m : c.members.values()) if (m.leaguerId == id || m.uid == id) return m;
        throw new Fail("成员不存在");
    }

    static void register(StandInBackend b) {
        b.on("circle/listBackground", r -> o("url", MiscRoutes.url(r, r.store.circleOwnerAgreement), "lists", backgrounds(r)));   // url: the 圈主协议 page
        b.on("circle/createCircle", r -> {
            Store.User u = r.me();
            String name = r.s("circleName", "circle_name", "name").trim();
            if (name.isEmpty()) throw new Fail("圈子名称不能为空");
            for (Store.Circle x : r.store.circles.values()) if (x.name.equals(name)) throw new Fail("该圈子名称已存在");
            Store.Circle c = new Store.Circle();
            c.id = r.store.nextId();
            c.name = name;
            c.ownerUid = u.id;
            c.logo = r.s("circleLogo", "logo");
            c.abstract_ = r.s("circleAbstract", "abstract");
            c.cover = r.s("circleCover", "coverUrl");
            c.backgroundId = r.i("backgroundId");
            c.joinType = r.has("joinType") ? r.s("joinType") : "0";
            c.privateCircle = r.has("privateCircle") ? r.s("privateCircle") : "0";
            Store.Category k = new Store.Category();
            k.id = (int) r.store.nextId();
            k.name = "综合";
            c.categories.add(k);
            r.store.circles.put(c.id, c);
            join(r, c, u, "1");
            return c.id;
        });
        StandInBackend.Handler show = r -> {
            Store.Circle c = circle(r);
            Store.Member m = c.members.get(r.myId());
            if ("1".equals(c.privateCircle) && m == null && r.path.contains("Content")) {
                JsonObject o = Views.circle(r.store, c, r.myId());
                o.addProperty("circleUser", false);
                return o;
            }
            JsonObject o = Views.circle(r.store, c, r.myId());
            List<JsonObject> granted = powers(m == null ? null : m.role);
            granted.removeIf(p -> !p.get("relation").getAsBoolean());   // the page gets the powers the viewer has
            o.add("powers", StandInBackend.toJson(granted));
            List<JsonObject> tops = new ArrayList<>();
            for (Store.Post p : r.store.livePosts()) {
                if (p.circleId == c.id && p.top) {
                    tops.add(o("tid", p.tid, "title", p.title.isEmpty() ? p.text : p.title, "link_mode", p.linkMode, "url", "",
                            "image_list", Views.cover(p)));
                }
            }
            o.add("threadDetailDtos", StandInBackend.toJson(tops));
            o.add("threadDetailDtoVoList", StandInBackend.toJson(tops));
            o.add("listThread", StandInBackend.toJson(circleTopics(r, c)));
            o.addProperty("groupBoolean", !c.groups.isEmpty());
            return o;
        };
        b.on("circle/showContent", show);
        b.on("circleIndexChange/getCircleIndexChange", show);
        b.on("circle/selectSocialCircle", r -> {
            Store.Circle c = circle(r);
            JsonObject o = Views.circle(r.store, c, r.myId());
            o.add("list", StandInBackend.arr(backgrounds(r)));   // the backgrounds to pick from
            return o;
        });
        b.on("circleIndexChange/getModuleInfo", r -> {
            Store.Circle c = circle(r);
            List<JsonObject> items = moduleItems(r, c);
            List<JsonObject> out = new ArrayList<>();
            // the circle's newest posts (type 0); the module's id is the circle's, which its 更多 page sends back
            out.add(o("moduleId", c.id, "moduleName", "最新", "moduleType", "0", "moduleOrder", 1, "bigNumber", items.size() > 4,
                    "circleReturnInforList", items.subList(0, Math.min(4, items.size()))));
            // the circle's topics (type 1), under the same id: the manage screens page them with moduleType 1
            List<JsonObject> topics = topicItems(r, c);
            out.add(o("moduleId", c.id, "moduleName", "话题", "moduleType", "1", "moduleOrder", 2, "bigNumber", topics.size() > 4,
                    "circleReturnInforList", topics.subList(0, Math.min(4, topics.size()))));
            return out;
        });
        b.on("circleIndexChange/getListByPage", r -> r.page(r.i("moduleType") == 1 ? topicItems(r, circle(r)) : moduleItems(r, circle(r))));
        StandInBackend.Handler attention = r -> {
            Store.User u = r.me();
            Store.Circle c = circle(r);
            if (c.members.containsKey(u.id)) return o("groupId", groupId(c));   // already in: nothing to do
            if ("2".equals(c.joinType)) throw new Fail("该圈子不允许任何人加入");
            if ("1".equals(c.joinType) || "4".equals(c.joinType)) {   // approval: a pending request, no membership yet
                c.pending.add(u.id);
                Store.Message n = r.store.notify(c.ownerUid, u.id, "join", 0, 0, u.nickName + " 申请加入圈子 " + c.name);
                if (n != null) n.circleId = c.id;
                return o("groupId", "");
            }
            Store.Member m = join(r, c, u, "3");
            if (r.has("leaguerNick")) m.nick = r.s("leaguerNick");
            return o("groupId", groupId(c));
        };
        for (String p : new String[]{"circle/attentionCircle", "circle/attentionCircleDoNotAddGroupChat",
                "circle/attentionCircleDoNotAddGroupChatSender", "circle/addGroupChatByLeaguerId"}) {
            b.on(p, attention);
        }
        b.on("circle/circleLeaguerAuthorizeDoNotAddGroupChat", r -> {
            Store.Circle c = circle(r);
            need(r, c, "2");
            Store.User applicant = r.store.users.get(r.l("uid", "userId"));
            if (applicant == null || !c.pending.contains(applicant.id)) throw new Fail("申请不存在");
            if ("0".equals(r.s("authorizeResult", "status"))) join(r, c, applicant, "3");   // the app sends 0 to agree, 1 to refuse
            else c.pending.remove(applicant.id);
            return null;
        });
        b.on("circle/getCircleJoinStatus", r -> {
            Store.Circle c = circle(r);
            return o("groupId", groupId(c), "status", c.members.containsKey(r.myId()) ? 1 : c.pending.contains(r.myId()) ? 2 : 0);
        });
        StandInBackend.Handler exit = r -> {
            Store.User u = r.me();
            Store.Circle c = circle(r);
            Store.Member m = c.members.get(u.id);
            if (m == null) throw new Fail("你不在该圈子中");
            if ("1".equals(m.role)) throw new Fail("圈主不能退出圈子，请先转让");
            c.members.remove(u.id);
            return null;
        };
        b.on("circle/exitCircle", exit);
        b.on("circle/exitCircle1", r -> {
            Store.Circle c = circle(r);
            if (r.has("leaguerId") || r.has("uid")) {
                need(r, c, "2");
                Store.Member m = leaguer(r, c);
                if ("1".equals(m.role)) throw new Fail("不能移除圈主");
                c.members.remove(m.uid);
                return null;
            }
            return exit.handle(r);
        });
        b.on("circle/delCircleByCircleId", r -> {
            Store.Circle c = circle(r);
            need(r, c, "1");
            r.store.circles.remove(c.id);
            for (Store.Post p : r.store.posts.values()) if (p.circleId == c.id) p.removed = true;
            return null;
        });
        b.on("circle/replaceCircleManager", r -> {
            Store.Circle c = circle(r);
            Store.Member me = need(r, c, "1");
            Store.Member to = leaguer(r, c);
            to.role = "1";
            me.role = "3";
            c.ownerUid = to.uid;
            return null;
        });
        StandInBackend.Handler mine = r -> {
            long uid = r.l("otherUid", "seeUid", "uid");
            if (uid == 0 || r.path.endsWith("listSocialCircle") || r.path.endsWith("selIndexCircle")) uid = r.me().id;
            List<JsonObject> out = new ArrayList<>();
            for (Store.Circle c : r.store.circlesOf(uid)) {
                JsonObject o = Views.circle(r.store, c, uid);
                o.addProperty("type", 0);   // a circle (the home header adds its search entry as 1)
                o.addProperty("updateThread", false);
                out.add(o);
            }
            return r.page(out);
        };
        b.on("circle/listSocialCircle", mine);
        b.on("circle/listSocialCircleByUIdAndOtherUid", mine);
        b.on("selIndexCircle", mine);
        b.on("home/listRecommendSocialCircle", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Circle c : hotCircles(r)) if (!c.members.containsKey(r.myId())) out.add(Views.circle(r.store, c, r.myId()));
            return r.page(out);
        });
        b.on("home/listHomeSocialCircle", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Circle c : hotCircles(r)) out.add(Views.circle(r.store, c, r.myId()));
            return r.page(out);
        });
        b.on("circleNewNeed/getCircleIndex", r -> {
            Store.User u = r.me();
            List<Store.Circle> list = r.store.circlesOf(u.id);
            list.sort(Comparator.comparingLong((Store.Circle c) -> u.circleTop.getOrDefault(c.id, 0L)).reversed());
            List<JsonObject> out = new ArrayList<>();
            for (Store.Circle c : r.page(list)) {
                JsonObject o = Views.circle(r.store, c, u.id);
                Store.Post last = null;
                for (Store.Post p : r.store.livePosts()) if (p.circleId == c.id) {
                    last = p;
                    break;
                }
                o.addProperty("threadTtile", last == null ? "" : last.title.isEmpty() ? last.text : last.title);
                o.addProperty("image", c.logo);
                o.addProperty("itemType", 1);
                o.addProperty("login", true);
                o.addProperty("leaguerTop", u.circleTop.containsKey(c.id) ? "1" : "0");
                o.addProperty("circleCountTips", "");
                o.add("roles", StandInBackend.toJson(java.util.Collections.singletonList(o("roleName", Views.roleName(c.members.get(u.id).role)))));
                out.add(o);
            }
            return o("list", out);
        });
        b.on("circleNewNeed/getRed", r -> o("img", "", "icons", StandInBackend.none()));
        StandInBackend.Handler top = r -> {
            Store.User u = r.me();
            Store.Circle c = circle(r);
            if (u.circleTop.containsKey(c.id) || r.path.endsWith("Out")) u.circleTop.remove(c.id);
            else u.circleTop.put(c.id, System.currentTimeMillis());
            return null;
        };
        b.on("circleNewNeed/setLeaguerTop", top);
        b.on("circleNewNeed/setLeaguerTopOut", top);
        b.on("circleNewNeed/delCircle", exit);
        b.on("delIndexCircle", exit);
        b.on("circle/exchangeCirclePosition", r -> null);
        b.on("circleNewNeed/getHotRecommendList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Circle c : hotCircles(r)) out.add(Views.circle(r.store, c, r.myId()));
            List<JsonObject> banners = new ArrayList<>();   // the page's banner: the operator's ads booked there
            for (Store.Ad a : r.store.ads) if (a.position.equals("circle.hot_recommend")) banners.add(o("url", MiscRoutes.url(r, a.image), "jumpUrl", a.url));
            return o("hotRecommendList", banners, "socialCircleLists", r.page(out));
        });
        StandInBackend.Handler allCircles = r -> {
            List<JsonObject> out = new ArrayList<>();
            String key = r.s("circleName", "keywords", "keyword").toLowerCase();
            List<String> ids = r.list("labelId");  // circles by label, grouped under each label asked for
            for (Store.Category label : ids.isEmpty() ? java.util.Collections.singletonList((Store.Category) null) : labels(r)) {
                if (label != null && !ids.contains(String.valueOf(label.id))) continue;
                for (Store.Circle c : hotCircles(r)) {
                    if (label != null && ("1".equals(c.privateCircle) || c.categories.stream().noneMatch(k -> k.name.equals(label.name)))) continue;
                    if (!key.isEmpty() && !c.name.toLowerCase().contains(key)) continue;
                    JsonObject o = Views.circle(r.store, c, r.myId());
                    if (label != null) {
                        o.addProperty("labelId", label.id);
                        o.addProperty("labelName", label.name);
                    }
                    out.add(o);
                }
            }
            return r.page(out);
        };
        b.on("circleNewNeed/getSocialCirleList", allCircles);
        b.on("circle/circleLeaguerList", allCircles);
        b.on("circle/circleLeaguerLists", allCircles);
        b.on("circle/selectUserByCirclename", allCircles);
        b.on("circle/contentLabelListExceptZero", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Category k : labels(r)) out.add(o("id", k.id, "labelName", k.name, "labelLogo", k.icon));
            return out;
        });
        b.on("circle/getCircleAnnouncement", r -> {
            Store.Circle c = circle(r);
            return o("id", c.id, "imgUrl", c.logo, "notice", c.notice, "circleName", c.name);
        });
        StandInBackend.Handler update = r -> {
            Store.Circle c = circle(r);
            need(r, c, "2");
            if (r.has("circleName")) c.name = r.s("circleName");
            if (r.has("circleLogo")) c.logo = r.s("circleLogo");
            if (r.has("circleAbstract")) c.abstract_ = r.s("circleAbstract");
            if (r.has("circleCover", "coverUrl")) c.cover = r.s("circleCover", "coverUrl");
            if (r.has("notice")) c.notice = r.s("notice");
            if (r.has("joinType")) c.joinType = r.s("joinType");
            if (r.has("joinNotice", "welcomeSpeech")) c.joinNotice = r.s("joinNotice", "welcomeSpeech");
            if (r.has("privateCircle")) c.privateCircle = r.s("privateCircle");
            if (r.has("backgroundId")) c.backgroundId = r.i("backgroundId");
            if (r.has("forbiddenWords")) c.forbiddenWords = r.s("forbiddenWords");
            return null;
        };
        b.on("circle/updateCircle", r -> r.me().phone);   // the circle page asks for the caller's phone before posting
        for (String p : new String[]{"circle/updateSocialCircle", "circle/updateSocialCircleAbstract",
                "circle/updateSocialCircleJoinType", "circle/updateSocialCircleAndJoinNotice", "circle/saveCircleSetting",
                "circle/submitCircleSetting"}) {
            b.on(p, update);
        }
        StandInBackend.Handler settings = r -> {
            Store.Circle c = circle(r);
            Store.Member m = c.members.get(r.myId());
            List<JsonObject> cats = new ArrayList<>();
            for (Store.Category k : c.categories) {
                cats.add(o("id", k.id, "circleId", c.id, "themeName", k.name, "icon", k.icon, "circleRoleDtos", roles(c)));
            }
            List<JsonObject> map = new ArrayList<>();
            for (JsonObject role : roles(c)) map.add(role);
            return o("forbiddenWords", c.forbiddenWords, "chooseRoleStatus", "0", "list", cats, "mapList", map,
                    "listThread", circleTopics(r, c), "roleType", m == null ? "" : m.role);
        };
        b.on("circle/querySocialCircleById", settings);
        b.on("circle/circleManagement", settings);
        b.on("circle/queryRoleAndPower", settings);
        b.on("circle/listCircleTopic", settings);
        b.on("circle/allCircleRoleAndPower", settings);
        b.on("circle/queryRoleAndPowerAddicon", r -> {
            Store.Circle c = circle(r);
            List<JsonObject> out = new ArrayList<>();
            for (Store.Category k : c.categories) out.add(o("id", k.id, "circleId", c.id, "themeName", k.name, "icon", k.icon, "circleRoleDtos", roles(c)));
            return out;
        });
        b.on("circle/showClassify", r -> {
            Store.Circle c = circle(r);
            List<JsonObject> list = new ArrayList<>();
            for (Store.Category k : c.categories) {
                list.add(o("id", String.valueOf(k.id), "styleName", k.name, "styleIco", k.icon, "stylePattern", k.viewMode,
                        "styleStatus", "1", "styleAbstract", "", "mustRequirement", "0", "styleIcoSelection", k.icon,
                        "uid", c.ownerUid, "createDate", c.created, "updateDate", c.created, "relation", true));
            }
            List<JsonObject> powers = roles(c);
            for (Store.Category k : c.categories) {
                if (k.id != r.i("themeId")) continue;
                for (JsonObject role : powers) {   // editing a category: each role's boxes as its powers there
                    List<JsonObject> ids = new ArrayList<>();
                    for (String[] p : Views.CATEGORY_POWERS) {
                        ids.add(o("id", p[0], "powerName", p[1], "relation", Views.categoryPowers(k, role.get("roleType").getAsString()).contains(p[0])));
                    }
                    role.add("powerIds", StandInBackend.toJson(ids));
                }
            }
            return o("list", list, "powers", powers);
        });
        StandInBackend.Handler nameFree = r -> {
            Store.Circle c = circle(r);
            String name = r.s("themeName", "name", "styleName");
            for (Store.Category k : c.categories) if (k.name.equals(name)) return false;
            return true;
        };
        b.on("circle/showClassifyName", nameFree);
        StandInBackend.Handler addCategory = r -> {
            Store.Circle c = circle(r);
            need(r, c, "2");
            String name = r.s("themeName", "name", "styleName").trim();
            int id = r.i("themeId", "id");
            for (Store.Category k : c.categories) {
                if (id != 0 && k.id == id) {
                    if (!name.isEmpty()) k.name = name;
                    if (r.has("icon", "styleIco")) k.icon = r.s("icon", "styleIco");
                    if (r.has("circleThemeRoleVoList")) k.rolePowers = rolePowers(r);
                    return null;
                }
            }
            if (name.isEmpty()) throw new Fail("分类名称不能为空");
            for (Store.Category k : c.categories) if (k.name.equals(name)) throw new Fail("分类名称已存在");
            Store.Category k = new Store.Category();
            k.id = (int) r.store.nextId();
            k.name = name;
            k.icon = r.s("icon", "styleIco");
            k.viewMode = r.has("stylelId", "styleId") ? r.s("stylelId", "styleId") : "1";
            if (r.has("circleThemeRoleVoList")) k.rolePowers = rolePowers(r);
            c.categories.add(k);
            return k.id;
        };
        b.on("circle/removeCategory", addCategory);   // CategoryActivity saves a category through this path
        b.on("circle/updateClassify", addCategory);
        StandInBackend.Handler delCategory = r -> {
            int id = r.i("themeId", "categoryId", "category_id");
            Store.Circle c = circle(r, id);
            need(r, c, "2");
            if (r.has("index")) {   // CategoryListOnSetActivity: where a dragged category was dropped, from 1
                for (Store.Category k : c.categories) {
                    if (k.id == id) {
                        c.categories.remove(k);
                        c.categories.add(Math.max(0, Math.min(r.i("index") - 1, c.categories.size())), k);
                        break;
                    }
                }
                return null;
            }
            if (c.categories.size() <= 1) throw new Fail("至少保留一个分类");
            c.categories.removeIf(k -> k.id == id);
            return null;
        };
        b.on("circle/deleteTheme", delCategory);
        b.on("circle/addCategory", delCategory);   // CategoryListOnSetActivity deletes a category through this path
        b.on("circle/deleteItem", delCategory);
        b.on("circle/exchangeThemePosition", r -> {
            Store.Circle c = circle(r);
            need(r, c, "2");
            List<String> order = r.list("themeIds", "ids");
            c.categories.sort(Comparator.comparingInt(k -> {
                int i = order.indexOf(String.valueOf(k.id));
                return i < 0 ? Integer.MAX_VALUE : i;
            }));
            return null;
        });
        b.on("circle/checkCategoryFollowed", r -> !(Boolean) nameFree.handle(r));   // whether the name is taken
        b.on("circle/listUserUDThemeByLeaguerId", r -> {
            Store.Circle c = leaguerCircle(r);
            Store.Member m = leaguer(r, c);
            List<Store.Category> sorted = new ArrayList<>(c.categories);
            sorted.sort(Comparator.comparingInt(k -> {
                int i = m.themeOrder.indexOf(k.id);
                return i < 0 ? Integer.MAX_VALUE : i;
            }));
            List<JsonObject> out = new ArrayList<>();
            for (Store.Category k : sorted) out.add(o("themeName", k.name, "themeId", k.id));
            return out;
        });
        b.on("circle/themeOrderUDWeb", r -> {
            Store.Member m = leaguer(r, leaguerCircle(r));
            m.themeOrder.clear();
            for (String id : r.list("themeIds")) m.themeOrder.add(Integer.valueOf(id));
            return null;
        });
        b.on("circle/circleTopicRelation", r -> {
            Store.Circle c = circle(r);
            need(r, c, "2");
            Store.Topic t = r.store.topics.get(r.l("topicId", "topic_id"));
            if (t == null) {
                String name = r.s("topicName", "topic_name").trim();
                if (name.isEmpty()) throw new Fail("话题不存在");
                t = r.store.topicByName(name);
                if (t == null) {
                    t = new Store.Topic();
                    t.id = r.store.nextId();
                    t.name = name;
                    t.uid = r.myId();
                    r.store.topics.put(t.id, t);
                }
            }
            t.circleId = c.id;
            return o("id", String.valueOf(t.id));
        });
        b.on("circle/delCircleTopic", r -> {
            Store.Circle c = circle(r);
            need(r, c, "2");
            Store.Topic t = r.store.topics.get(r.l("topicId", "topic_id", "id"));
            if (t != null && t.circleId == c.id) t.circleId = 0;
            return null;
        });
        // the interaction page's topics, as its screens send them: a drag sends the whole order (topicOrder, to
        // addTopicToInteraction), 取消置顶 sends the topic to topicSort, 添加话题 the picked one to delTopicToInteraction
        StandInBackend.Handler interaction = r -> {
            Store.Circle c = circle(r);
            need(r, c, "2");
            List<Long> ids = new ArrayList<>(topics(r, c));
            long topic = r.l("contentId");
            if (r.has("topicOrder")) {
                List<Long> order = new ArrayList<>();
                for (String id : r.list("topicOrder")) order.add(Long.parseLong(id.trim()));
                order.retainAll(ids);
                ids.removeAll(order);
                order.addAll(ids);
                ids = order;
            } else if (r.path.equals("circle/topicSort")) ids.remove(topic);
            else if (!ids.contains(topic) && r.store.topics.containsKey(topic)) ids.add(topic);
            c.topics = ids;
            return null;
        };
        for (String p : new String[]{"circle/topicSort", "circleIndexChange/addTopicToInteraction", "circleIndexChange/delTopicToInteraction"}) {
            b.on(p, interaction);
        }

        // ---- members and roles ----
        StandInBackend.Handler members = r -> {
            Store.Circle c = circle(r);
            String key = r.s("leaguerNick", "keywords", "keyword", "nickName").toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (Store.Member m : c.members.values()) {
                Store.User u = r.store.users.get(m.uid);
                String nick = m.nick.isEmpty() && u != null ? u.nickName : m.nick;
                if (key.isEmpty() || nick.toLowerCase().contains(key)) list.add(memberRow(r, c, m));
            }
            Store.Member me = c.members.get(r.myId());
            return o("list", r.page(list), "goodList", StandInBackend.none(), "powers", powers(me == null ? null : me.role));
        };
        b.on("circle/userList", members);
        b.on("circle/selectUserByUsername", members);
        b.on("circle/selectUserByUsernameAndPower", members);
        b.on("circle/selectUserListByGroupId", members);
        b.on("circle/showTitle", r -> {
            Store.Circle c = circle(r);
            Store.Member m = c.members.get(r.myId());
            return powers(m == null ? null : m.role);
        });
        b.on("circle/showTitleName", r -> {
            Store.Circle c = circle(r);
            String name = r.s("roleName").trim();
            for (Store.Role x : c.roles) if (x.name.equals(name)) return true;
            return name.equals(Views.roleName("1")) || name.equals(Views.roleName("2")) || name.equals(Views.roleName("3"));
        });
        // the titles a member may pick on joining: the circle's own roles of type "2"
        b.on("circle/allChooseCircleRole", r -> {
            Store.Circle c = circle(r);
            List<JsonObject> out = new ArrayList<>();
            for (Store.Role x : c.roles) if ("2".equals(x.type)) out.add(title(c, x));
            return out;
        });
        // the titles one member (leaguerId) holds
        b.on("circle/queryGoodLeaguerByCircleId", r -> {
            long leaguerId = r.l("leaguerId");
            List<JsonObject> out = new ArrayList<>();
            for (Store.Circle c : r.store.circles.values()) {
                for (Store.Member m : c.members.values()) {
                    if (m.leaguerId != leaguerId) continue;
                    for (Store.Role x : c.roles) if (m.titles.contains(x.id)) out.add(title(c, x));
                }
            }
            return out;
        });
        b.on("circle/allCircleRoleAndPowerGroupBy", r -> {
            Store.Circle c = circle(r);
            List<JsonObject> managers = new ArrayList<>();
            List<JsonObject> joins = new ArrayList<>();
            for (String role : new String[]{"1", "2", "3"}) {
                List<JsonObject> users = new ArrayList<>();
                for (Store.Member m : c.members.values()) if (m.role.equals(role)) users.add(memberRow(r, c, m));
                JsonObject row = o("roleName", Views.roleName(role), "id", Integer.parseInt(role), "roleType", role,
                        "userList", users, "powers", powers(role));
                if ("3".equals(role)) joins.add(row);
                else managers.add(row);
            }
            for (Store.Role x : c.roles) {
                List<JsonObject> users = new ArrayList<>();
                for (Store.Member m : c.members.values()) if (m.titles.contains(x.id)) users.add(memberRow(r, c, m));
                List<JsonObject> granted = powers(null);
                for (JsonObject p : granted) p.addProperty("relation", x.powers.contains(p.get("id").getAsString()));
                JsonObject row = o("roleName", x.name, "id", x.id, "roleType", x.type, "userList", users, "powers", granted);
                if ("2".equals(x.type)) joins.add(row);
                else managers.add(row);
            }
            return o("managermapList", managers, "circleJoinmapList", joins);
        });
        b.on("circle/listLeaguerByRoleId", r -> {
            List<JsonObject> out = new ArrayList<>();
            Store.Circle own = circleOfRole(r.store, r.i("roleId"));
            if (own != null) {
                for (Store.Member m : own.members.values()) if (m.titles.contains(r.i("roleId"))) out.add(memberRow(r, own, m));
                return out;
            }
            Store.Circle c = circle(r);
            String role = r.s("roleId", "roleType");
            for (Store.Member m : c.members.values()) if (m.role.equals(role)) out.add(memberRow(r, c, m));
            return out;
        });
        StandInBackend.Handler setRole = r -> {
            List<String> roleIds = r.list("roleIds", "roleId", "roleType");
            Store.Circle own = roleIds.isEmpty() ? null : circleOfRole(r.store, id(roleIds.get(0)));
            if (own != null) {
                // the manager gives one of the circle's own titles to members
                need(r, own, "1");
                List<String> ids = r.list("leaguerIds", "leaguerId", "uid");
                for (Store.Member m : own.members.values()) {
                    if (!ids.contains(String.valueOf(m.leaguerId)) && !ids.contains(String.valueOf(m.uid))) continue;
                    for (String x : roleIds) if (role(own, id(x)) != null) m.titles.add(id(x));
                }
                return null;
            }
            Store.Circle c = circle(r);
            need(r, c, "1");
            String role = roleIds.isEmpty() ? "2" : roleIds.get(0);
            if (!"2".equals(role) && !"3".equals(role)) throw new Fail("角色无效");
            List<String> ids = r.list("leaguerIds", "leaguerId", "uid");
            for (Store.Member m : c.members.values()) {
                if ((ids.contains(String.valueOf(m.leaguerId)) || ids.contains(String.valueOf(m.uid))) && !"1".equals(m.role)) m.role = role;
            }
            return null;
        };
        b.on("circle/circleRoleToLeaguer", setRole);
        b.on("circle/circleRoleToLeaguerOnleOne", setRole);
        // a member picks their titles among the circle's join titles (CircleSelectRoleActivity)
        b.on("circle/ChooseRole", r -> {
            List<String> leaguer = r.list("leaguerId", "leaguerIds");
            long me = r.me().id;
            for (Store.Circle c : r.store.circles.values()) {
                Store.Member m = c.members.get(me);
                if (m == null || leaguer.isEmpty() || m.leaguerId != id(leaguer.get(0))) continue;
                m.titles.removeIf(x -> role(c, x) != null && "2".equals(role(c, x).type));
                for (String x : r.list("roleIds", "roleId")) {
                    Store.Role t = role(c, id(x));
                    if (t != null && "2".equals(t.type)) m.titles.add(t.id);
                }
                return null;
            }
            throw new Fail("你不在该圈子中");
        });
        StandInBackend.Handler dropRole = r -> {
            int roleId = r.i("roleId");
            Store.Circle own = circleOfRole(r.store, roleId);
            if (own != null) {
                need(r, own, "1");
                List<String> ids = r.list("leaguerId", "leaguerIds", "uid");
                if (ids.isEmpty() && !r.path.endsWith("deleteRole")) return null;
                if (ids.isEmpty()) own.roles.removeIf(x -> x.id == roleId);   // the title itself goes
                for (Store.Member m : own.members.values()) {
                    if (ids.isEmpty() || ids.contains(String.valueOf(m.leaguerId)) || ids.contains(String.valueOf(m.uid))) m.titles.remove(roleId);
                }
                return null;
            }
            Store.Circle c = circle(r);
            if (!r.has("leaguerId", "uid")) {
                Store.Member me = c.members.get(r.me().id);
                if (me != null && "2".equals(me.role)) me.role = "3";
                return null;
            }
            need(r, c, "1");
            Store.Member m = leaguer(r, c);
            if (!"1".equals(m.role)) m.role = "3";
            return null;
        };
        b.on("circle/circleRoleToDelLeaguer", dropRole);
        b.on("circle/delLeaguerRole", dropRole);
        b.on("circle/deleteRole", dropRole);
        // creates (roleId 0) or edits one of the circle's own titles; the built-in roles keep their names
        b.on("circle/updateTitle", r -> {
            Store.Circle c = circle(r);
            need(r, c, "1");
            Store.Role x = role(c, r.i("roleId"));
            if (x == null && r.i("roleId") != 0) return null;
            String name = r.s("roleName").trim();
            if (name.isEmpty()) throw new Fail("请输入头衔名称");
            for (Store.Role y : c.roles) if (y != x && y.name.equals(name)) throw new Fail("头衔名称已经存在，请更换！");
            if (x == null) {
                x = new Store.Role();
                x.id = (int) r.store.nextId();
                c.roles.add(x);
            }
            x.name = name;
            x.type = "2".equals(r.s("roleType")) ? "2" : "0";
            x.powers.clear();
            x.powers.addAll(r.list("powerId"));
            return null;
        });
        StandInBackend.Handler forbid = r -> {
            Store.Circle c = circle(r);
            need(r, c, "2");
            Store.Member m = leaguer(r, c);
            if ("1".equals(m.role)) throw new Fail("不能禁言圈主");
            m.forbidden = r.path.endsWith("1") ? "0" : "1";
            return null;
        };
        b.on("circle/circleForbiddenWords", forbid);
        b.on("circle/circleForbiddenWords1", forbid);
        b.on("circle/queryLeaguerIdAndIsCircle", r -> {
            Store.Circle c = circle(r);
            Store.Member m = c.members.get(r.myId());
            return o("leaguerId", m == null ? 0 : m.leaguerId, "isCircle", m != null);
        });
        b.on("circle/updateCircleLeaguer", r -> {   // the circle card names the membership by its leaguer id
            Store.Circle c = leaguerCircle(r);
            Store.Member m = c.members.get(r.me().id);
            if (m == null) throw new Fail("你不在该圈子中");
            if (r.has("leaguerNick", "nickName")) m.nick = r.s("leaguerNick", "nickName");
            if (r.has("userUrl")) m.image = r.s("userUrl");
            return null;
        });
        b.on("circle/listLeaguerMessageStatus", r -> {
            Store.User u = r.me();
            List<JsonObject> out = new ArrayList<>();
            for (Store.Circle c : r.store.circlesOf(u.id)) {
                Store.Member m = c.members.get(u.id);
                out.add(o("allowPush", m.allowPush, "circleId", c.id, "circleLogo", c.logo, "circleName", c.name,
                        "leaguerId", m.leaguerId, "updateDate", m.joined));
            }
            return out;
        });
        b.on("circle/messageSettings", r -> {
            Store.Circle c = circle(r);
            Store.Member m = c.members.get(r.me().id);
            if (m == null) throw new Fail("你不在该圈子中");
            m.allowPush = r.has("allowPush") ? r.s("allowPush") : "1".equals(m.allowPush) ? "0" : "1";
            return null;
        });
        b.on("circle/getUserCircleThreadCount", r -> {
            long uid = r.me().id;
            long circleId = r.l("circleId", "circle_id", "id");
            int n = 0;
            for (Store.Post p : r.store.posts.values()) if (!p.removed && p.uid == uid && (circleId == 0 || p.circleId == circleId)) n++;
            return n;
        });
        // the first launch's privacy notice (HomeNewRecommendFragment)
        b.on("circle/selectPrivacyRights", r -> o("privateTip1", r.store.privacyTip1, "privateTip2", r.store.privacyTip2));
        b.on("circle/getMessageCommomCircle", r -> {
            Store.Circle c = circle(r);
            int threads = 0;
            for (Store.Post p : r.store.posts.values()) if (p.circleId == c.id && !p.removed) threads++;
            return o("status", c.privateCircle, "threadNumber", threads, "circleName", c.name, "notes", "",
                    "leaguerNumber", c.members.size(), "isReport", false, "authorizeId", 0,
                    "days", (int) ((System.currentTimeMillis() - c.created) / 86400000L),
                    "publicCircleAgreement", MiscRoutes.url(r, r.store.publicCircleAgreement), "authorizeStatus", "0");
        });
        for (String p : new String[]{"circle/submitCircleRequest", "circle/submitForm", "circle/updateMessageCommomCircleUpload",
                "circle/updateMessageCommomCircleUploadAddnotes"}) {
            b.on(p, r -> {
                Store.Circle c = circle(r);
                need(r, c, "1");
                c.privateCircle = "0";
                return null;
            });
        }
        b.on("realNameAuthentication/setUserAuthorize", r -> {
            r.me();
            if (!r.has("realName")) throw new Fail("请填写真实姓名");
            return null;
        });
        b.on("circle/circleAdvise", r -> {
            r.store.reports.add(new String[]{String.valueOf(r.me().id), r.s("circleId"), r.s("content")});
            return null;
        });

        // ---- circle group chats (the IM service is a stand-in: a group is an id on the circle) ----
        b.on("circle/getGroupImg", r -> {   // the default covers a new group may pick (a catalogue, like the circle backgrounds)
            List<JsonObject> out = new ArrayList<>();
            for (String cover : r.store.groupCovers) {
                out.add(o("id", out.size() + 1, "dataBelong", "group", "dataFormat", "png", "dataContent", MiscRoutes.url(r, cover)));
            }
            return out;
        });
        b.on("circle/getGroupImgAndCircleImg", r -> {
            Store.Circle c = circle(r);
            Store.User u = r.me();
            return java.util.Collections.singletonList(o("avator", u.portrait, "nickName", u.nickName));
        });
        b.on("circle/createGroupAddPeopleNumber", r -> {
            Store.Circle c = circle(r);
            need(r, c, "2");
            Store.Group g = new Store.Group();
            g.id = String.valueOf(r.store.nextId());
            g.name = r.s("groupName");
            g.max = r.i("circleNumber");
            g.url = r.s("groupUrl");
            g.members.add(r.me().id);
            c.groups.add(g);
            return o("groupId", g.id);
        });
        b.on("circle/getGroupList", r -> {
            Store.Circle c = circle(r);
            List<JsonObject> out = new ArrayList<>();
            for (Store.Group g : c.groups) {
                out.add(o("groupId", g.id, "groupName", groupName(c, g), "groupUrl", groupUrl(c, g),
                        "groupMax", g.max == 0 ? 500 : g.max, "id", c.id, "leagerId", 0, "isLeager", g.members.contains(r.myId()),
                        "userNumber", g.members.size()));
            }
            return out;
        });
        b.on("circle/joinGroup", r -> {
            if (!r.has("groupId")) return attention.handle(r);   // NewSelectCircleActivity joins a circle (its id) here
            Store.Circle c = circle(r);
            group(r, c).members.add(leaguer(r, c).uid);
            return null;
        });
        b.on("circle/updateGroupInfo", r -> {
            Store.Circle c = circle(r);
            need(r, c, "2");
            Store.Group g = group(r, c);
            if (r.has("groupName")) g.name = r.s("groupName");
            if (r.has("groupMax")) g.max = r.i("groupMax");
            if (r.has("icon")) g.url = r.s("icon");
            return null;
        });
        // the IM stand-in holds what this server gives the IM server: the group chats a user joined, by name; a user's name
        com.netease.nimlib.sdk.NIMClient.server = new com.netease.nimlib.sdk.NIMClient.Server() {
            public java.util.Map<String, String> teamsOf(String account) {
                java.util.Map<String, String> out = new java.util.LinkedHashMap<>();
                synchronized (b.store) {
                    for (Store.Circle c : b.store.circles.values()) {
                        for (Store.Group g : c.groups) if (g.members.contains(Long.valueOf(account))) out.put(g.id, groupName(c, g));
                    }
                }
                return out;
            }

            public String nameOf(String account) {
                synchronized (b.store) {
                    return Views.nick(b.store, Long.parseLong(account));
                }
            }
        };
        StandInBackend.Handler groupMembers = r -> {
            Store.Circle c = circle(r);
            Store.Group g = group(r, c);
            List<JsonObject> list = new ArrayList<>();
            for (Store.Member m : c.members.values()) if (g.members.contains(m.uid)) list.add(memberRow(r, c, m));
            if (r.path.endsWith("ByPage")) return r.page(list);
            return o("groupId", g.id, "groupName", groupName(c, g), "groupUrl", groupUrl(c, g), "forbiddenWords", false,
                    "moreThanFour", list.size() > 4, "userNumber", list.size(), "circleLeaguerList", list);
        };
        b.on("circle/getGroupLeaguerListInfo", groupMembers);
        b.on("circle/getGroupLeaguerListByPage", groupMembers);
    }

    /** The category form's permissions: role id -> the power ids checked for it (the form leaves out a role with none). */
    private static java.util.Map<String, List<String>> rolePowers(StandInBackend.Req r) {
        java.util.Map<String, List<String>> out = new java.util.LinkedHashMap<>();
        for (String role : r.list("circleThemeRoleVoList")) {
            JsonObject o = com.google.gson.JsonParser.parseString(role).getAsJsonObject();
            List<String> ids = new ArrayList<>();
            for (com.google.gson.JsonElement p : o.getAsJsonArray("powerIds")) ids.add(p.getAsJsonObject().get("id").getAsString());
            out.put(o.get("roleId").getAsString(), ids);
        }
        return out;
    }

    /** The circle's group chat that the request names by its groupId. */
    private static Store.Group group(StandInBackend.Req r, Store.Circle c) {
        for (Store.Group g : c.groups) if (g.id.equals(String.valueOf(r.l("groupId")))) return g;
        throw new Fail("群聊不存在");
    }

    /** The circle's first group chat, which joining the circle answers with ("" while it has none). */
    static String groupId(Store.Circle c) {
        return c.groups.isEmpty() ? "" : c.groups.get(0).id;
    }

    private static String groupName(Store.Circle c, Store.Group g) {
        return g.name.isEmpty() ? c.name : g.name;
    }

    private static String groupUrl(Store.Circle c, Store.Group g) {
        return g.url.isEmpty() ? c.logo : g.url;
    }

    private static List<JsonObject> circleTopics(StandInBackend.Req r, Store.Circle c) {
        List<JsonObject> out = new ArrayList<>();
        int order = 0;
        for (Store.Topic t : r.store.topics.values()) {
            if (t.circleId == c.id) {
                out.add(o("id", t.id, "circleId", c.id, "topicName", t.name, "topicId", t.id, "uid", t.uid,
                        "createDate", t.created, "updateDate", t.created, "topicOrder", order++, "topicTop", "0"));
            }
        }
        return out;
    }

    /** The topics the circle's interaction page links, in their order: until its manager changes them, the circle's own. */
    static List<Long> topics(StandInBackend.Req r, Store.Circle c) {
        if (c.topics != null) return c.topics;
        List<Long> own = new ArrayList<>();
        for (Store.Topic t : r.store.topics.values()) if (t.circleId == c.id) own.add(t.id);
        return own;
    }

    private static List<JsonObject> topicItems(StandInBackend.Req r, Store.Circle c) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : topics(r, c)) {
            Store.Topic t = r.store.topics.get(id);
            if (t != null) out.add(o("id", t.id, "name", t.name, "logo", t.logo, "fromWhere", c.name, "circleAbstract", t.desc));
        }
        return out;
    }

    private static List<JsonObject> moduleItems(StandInBackend.Req r, Store.Circle c) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Post p : r.store.livePosts()) {
            if (p.circleId != c.id || p.isPrivate) continue;
            out.add(o("id", p.tid, "name", Views.nick(r.store, p.uid), "logo", Views.avatar(r.store, p.uid),
                    "threadName", p.title.isEmpty() ? p.text : p.title, "threadUrl", Views.cover(p),
                    "threadTime", Views.time(p.pubTime), "fromWhere", c.name, "linkMode", p.linkMode,
                    "attType", Views.attType(p), "sourceUrl", "", "h5Url", "", "circleAbstract", c.abstract_,
                    "privateTopic", false));
        }
        return out;
    }
}
