/*
 * Stand-in backend of this app: accounts (SMS code, register by code, password log-in, password
 * reset and change, bind phone), profiles, follows and fans, settings.
 */
package cn.net.vellazo.portal.backend;

import static cn.net.vellazo.portal.backend.StandInBackend.Fail;
import static cn.net.vellazo.portal.backend.StandInBackend.o;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(StandInBackend b) {
        // ---- accounts (dxt-customer-service) ----
        b.on("dxt-customer-service/user/mobileAuthCode", r -> {
            String mobile = r.s("mobile", "phone");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            String type = r.s("msgType");
            Store.User owner = r.store.userByPhone(mobile);
            if ("2".equals(type) && owner == null) throw new Fail("该手机号未注册");
            if ("4".equals(type) && owner != null && owner != r.user) throw new Fail("该手机号已绑定其他账号");
            sendCode(r, mobile);
            return null;
        });
        b.on("dxt-customer-service/user/mobileSms/login", r -> {
            String mobile = r.s("mobile", "phone");
            checkCode(r, mobile);
            Store.User u = r.store.userByPhone(mobile);
            if (u == null) u = r.store.newUser(mobile);   // the first SMS log-in registers the number
            return signIn(u);
        });
        StandInBackend.Handler login = r -> {
            Store.User u = r.store.userByAccount(r.s("accountName", "account", "mobile", "username"));
            String pwd = r.s("password", "pwd");
            if (u == null || u.password.isEmpty() || !u.password.equals(pwd)) throw new Fail("账号或密码错误");
            return signIn(u);
        };
        b.on("dxt-customer-service/user/userLogin", login);
        b.on("marketApi/login/user_login", login);
        StandInBackend.Handler social = r -> {
            throw new Fail("第三方登录暂不可用");
        };
        for (String p : new String[]{"weixin/login", "qq/login", "weibo/login", "bindSocialLogin"}) {
            b.on("dxt-customer-service/user/" + p, social);
        }
        b.on("marketApi/login/social_login_v2", social);
        b.on("dxt-customer-service/user/unbindSocialLogin", r -> {
            Store.User u = r.me();
            String type = r.s("bindType", "type");
            if ("1".equals(type) || "wechat".equals(type) || "weixin".equals(type)) u.wechat = "";
            else if ("2".equals(type) || "qq".equals(type)) u.qq = "";
            else u.weibo = "";
            return o("type", type);
        });
        b.on("dxt-customer-service/user/bindSocialLoginCheck", r -> o("userName", ""));
        b.on("dxt-customer-service/user/logout", r -> {
            r.me().token = "";
            return true;
        });
        b.on("dxt-customer-service/user/password/update", r -> {
            Store.User u = r.me();
            u.password = newPassword(r);
            return Views.loginUser(u);
        });
        b.on("dxt-customer-service/user/password/modify", r -> {
            Store.User u = r.me();
            if (!u.password.equals(r.s("oldPassword", "old_password"))) throw new Fail("原密码错误");
            u.password = newPassword(r);
            return null;
        });
        b.on("dxt-customer-service/user/password/modifyByAuthCode", r -> {
            String mobile = r.s("mobile");
            checkCode(r, mobile);
            Store.User u = r.store.userByPhone(mobile);
            if (u == null) throw new Fail("该手机号未注册");
            u.password = newPassword(r);
            return null;
        });
        b.on("dxt-customer-service/user/password/find", r -> {
            Store.User u = r.store.userByAccount(r.s("userName", "mobile", "accountName"));
            if (u == null) throw new Fail("该账号不存在");
            if (u.phone.isEmpty()) throw new Fail("该账号未绑定手机号");
            sendCode(r, u.phone);
            return null;
        });
        b.on("dxt-customer-service/user/password/find/checkAuthCode", r -> {
            Store.User u = r.store.userByAccount(r.s("userName", "mobile"));
            if (u == null) throw new Fail("该手机号未注册");
            checkCode(r, u.phone);
            String ticket = UUID.randomUUID().toString();
            r.store.resetTickets.put(ticket, u.id);
            return o("authCode", ticket, "uid", String.valueOf(u.id), "userName", u.nickName);
        });
        b.on("dxt-customer-service/user/password/reset", r -> {
            String ticket = r.s("authCode", "verifyCode");
            Long uid = r.store.resetTickets.remove(ticket);
            Store.User u = uid == null ? null : r.store.users.get(uid);
            if (u == null && r.has("mobile")) {
                checkCode(r, r.s("mobile"));
                u = r.store.userByPhone(r.s("mobile"));
            }
            if (u == null) throw new Fail("验证码已失效，请重新获取");
            u.password = newPassword(r);
            return u == r.user ? Views.loginUser(u) : signIn(u);   // a signed-in user setting a password keeps the session
        });
        b.on("dxt-customer-service/user/checkUserMobile", r -> {
            return r.me().phone;   // the bound phone; empty when none is bound
        });
        b.on("dxt-customer-service/user/bindMobileCheck", r -> {
            String mobile = r.s("mobile");
            Store.User other = r.store.userByPhone(mobile);
            // no result: the number is free to bind
            return other == null || other == r.user ? null : o("mobile", mobile, "userName", other.nickName);
        });
        b.on("dxt-customer-service/user/bindMobile", r -> {
            Store.User u = r.me();
            String mobile = r.s("mobile");
            checkCode(r, mobile);
            Store.User other = r.store.userByPhone(mobile);
            if (other != null && other != u) throw new Fail("该手机号已绑定其他账号");
            u.phone = mobile;
            return Views.loginUser(u);
        });
        // its one caller (ChangePwdNoOldNoPhoneActivity) gives an account without phone and password both: the number
        // (taken from an account that had it, as the user confirmed) and the password
        b.on("dxt-customer-service/user/unbindMobile", r -> {
            Store.User u = r.me();
            String mobile = r.s("mobile");
            checkCode(r, mobile);
            Store.User other = r.store.userByPhone(mobile);
            if (other != null) other.phone = "";
            u.phone = mobile;
            u.password = newPassword(r);
            return null;
        });
        // its one caller (MineFragment.requestAccountInfo, with accid) takes the result as the IM token
        b.on("dxt-customer-service/user/unbindAccount", r -> r.me().token);
        StandInBackend.Handler im = r -> {
            Store.User u = r.me();
            return o("accid", String.valueOf(u.id), "token", u.token);
        };
        b.on("dxt-message-service/yunxin/user/refreshToken", im);
        b.on("im/getToken", im);
        b.on("api/token/get.php", r -> null);

        // ---- profiles ----
        b.on("user/personalCenter", r -> Views.profile(r.store, r.me(), r.myId()));
        StandInBackend.Handler other = r -> {
            Store.User u = r.store.users.get(r.l("seeUid", "uid", "userId", "otherUid", "id", "user_id"));
            if (u == null) throw new Fail(StandInBackend.NOT_FOUND, "用户不存在");
            return Views.profile(r.store, u, r.myId());
        };
        b.on("user/otherPersonalCenter", other);
        b.on("user/judgeModifyProfile", r -> {
            r.me();
            return o("nickName", 1, "sex", 1);
        });
        b.on("user/modifyProfile", r -> {
            Store.User u = r.me();
            String name = r.s("modifyName");
            String value = r.s("afterModifyValue");
            switch (name) {
                case "nickName":
                    setNick(r, u, value);
                    break;
                case "autograph":
                    u.autograph = value;
                    break;
                case "birthday":
                    u.birthday = value;
                    break;
                case "city":
                    u.city = value;
                    break;
                case "portrait":
                    u.portrait = value;
                    break;
                default:
                    u.sex = value;
                    break;
            }
            return o("id", String.valueOf(u.id), "nickName", u.nickName, "portrait", u.portrait, "autograph", u.autograph,
                    "birthday", u.birthday, "city", u.city, "sex", u.sex, "registTime", String.valueOf(u.registTime));
        });
        b.on("user/uploadPortrait", r -> {
            Store.User u = r.me();
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(r.s("fileData").replaceFirst("^data:[^,]*,", ""));
            } catch (IllegalArgumentException e) {
                throw new Fail("图片数据无效");
            }
            if (data.length == 0) throw new Fail("图片数据无效");
            Store.Attachment a = ContentRoutes.saveAttachment(r, data, "image/jpeg", "portrait.jpg");
            u.portrait = ContentRoutes.fileUrl(r, a);
            return o("url", u.portrait);
        });
        b.on("user/userRedMark", r -> {
            Store.User u = r.me();
            int fans = 0;
            for (Store.Message m : r.store.messages) if (m.toUid == u.id && !m.read && "follow".equals(m.type)) fans++;
            return o("teamCountMark", 0, "fansMark", fans, "jewelMark", MiscRoutes.gainable(r, u), "shoppingCartNum", 0);
        });
        b.on("user/userAction", r -> null);
        b.on("user/activity", r -> new ArrayList<>());
        b.on("user/bindTaobao", r -> {
            r.me().taobao = r.s("taobaoId", "nick", "openId", "taobao");
            return null;
        });

        // ---- follows ----
        b.on("user/toFollow", r -> {
            Store.User u = r.me();
            Store.User t = r.store.users.get(r.l("uid", "userId", "followUid", "followId", "id", "to_uid"));
            if (t == null) throw new Fail("用户不存在");
            if (t.id == u.id) throw new Fail("不能关注自己");
            if (u.following.add(t.id)) r.store.notify(t.id, u.id, "follow", 0, 0, u.nickName + " 关注了你");
            return null;
        });
        b.on("user/cancelFollow", r -> {
            r.me().following.remove(r.l("uid", "userId", "followUid", "followId", "id", "to_uid"));
            return null;
        });
        b.on("user/blockUser", r -> {
            r.me().blocked.add(r.l("uid", "userId", "id"));
            return null;
        });
        b.on("user/followCount", r -> r.me().following.size());
        b.on("user/followV2", r -> {
            Store.User u = target(r);
            List<JsonObject> rows = rows(r, new ArrayList<>(u.following));
            for (JsonObject row : rows) row.add("status", row.get("is_fan"));   // FollowListAdapter: 1 mutual, 0 followed
            return o("userFollowCount", rows.size(), "userFollowList", r.page(rows));
        });
        b.on("user/fansV2", r -> {
            Store.User u = target(r);
            List<JsonObject> fans = rows(r, r.store.fansOf(u.id));
            List<JsonObject> mutual = rows(r, mutual(r, u));
            return o("userFansCount", fans.size(), "mutualFansCount", mutual.size(), "fansList", r.page(fans),
                    "mutualFansList", mutual);
        });
        b.on("user/mutualFans", r -> r.page(rows(r, mutual(r, target(r)))));
        b.on("user/followV3", r -> {
            Store.User u = target(r);
            List<Long> alike = new ArrayList<>();
            Store.User me = r.user;
            for (long id : u.following) if (me != null && me.following.contains(id)) alike.add(id);
            List<JsonObject> all = rows(r, new ArrayList<>(u.following));
            return o("alikeFollowCount", alike.size(), "userFollowCount", all.size(),
                    "alikeFollowList", rows(r, alike), "userFollowList", r.page(all));
        });
        b.on("user/fansV3", r -> {
            Store.User u = target(r);
            List<JsonObject> fans = rows(r, r.store.fansOf(u.id));
            List<JsonObject> mutual = rows(r, mutual(r, u));
            return o("mutualFansCount", mutual.size(), "userFansCount", fans.size(), "fansList", r.page(fans),
                    "mutualFansList", mutual);
        });
        b.on("user/alikeUserFollow", r -> {
            Store.User u = target(r);
            List<Long> alike = new ArrayList<>();
            for (long id : u.following) if (r.user != null && r.user.following.contains(id)) alike.add(id);
            return r.page(rows(r, alike));
        });
        b.on("user/otherUserMutualFans", r -> r.page(rows(r, mutual(r, target(r)))));
        b.on("user/followList", r -> {
            Store.User u = r.me();
            String key = r.s("keyword").toLowerCase();
            List<Long> ids = new ArrayList<>();
            for (long id : u.following) {
                Store.User f = r.store.users.get(id);
                if (f != null && f.nickName.toLowerCase().contains(key)) ids.add(id);
            }
            List<JsonObject> rows = rows(r, ids);
            return o("count", rows.size(), "user_list", r.page(rows));
        });

        // ---- settings ----
        b.on("setup/get", r -> {
            Store.User u = r.me();
            JsonObject s = o("userId", u.id, "createTime", u.registTime);
            // all on; receiveStrangeMsg 0 lets strangers message
            for (String k : SETTINGS) s.addProperty(k, u.settings.getOrDefault(k, "receiveStrangeMsg".equals(k) ? 0 : 1));
            return s;
        });
        b.on("setup/set", r -> {
            Store.User u = r.me();
            for (String k : SETTINGS) if (r.has(k)) u.settings.put(k, r.i(k));
            return null;
        });
        b.on("setup/proposal", r -> {
            Store.User u = r.me();
            String text = r.s("content", "proposal", "advise");
            if (text.isEmpty()) throw new Fail("请填写反馈内容");
            r.store.proposals.add(new String[]{String.valueOf(u.id), text, r.s("images", "imgs", "contact"), r.s("proposalType")});
            return null;
        });
    }

    private static final String[] SETTINGS = {"interactionMessagePush", "mallPush", "messageRemind",
            "pushNotification", "receiveStrangeMsg", "systemNotification", "wifiPlayer"};

    private static void sendCode(StandInBackend.Req r, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.store.smsCodes.put(mobile, code);
        System.out.println("[stand-in backend] SMS code for " + mobile + ": " + code);
    }

    private static void checkCode(StandInBackend.Req r, String mobile) {
        String code = r.s("verifyCode", "authCode", "code", "smsCode");
        String sent = r.store.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) throw new Fail("验证码错误");
        r.store.smsCodes.remove(mobile);
    }

    private static Object signIn(Store.User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return Views.loginUser(u);
    }

    private static String newPassword(StandInBackend.Req r) {
        String p = r.s("newPassword", "password", "pwd");
        if (p.length() < 6) throw new Fail("密码至少6位");
        return p;
    }

    private static void setNick(StandInBackend.Req r, Store.User u, String nick) {
        nick = nick.trim();
        if (nick.isEmpty()) throw new Fail("昵称不能为空");
        for (Store.User x : r.store.users.values()) {
            if (x != u && x.nickName.equals(nick)) throw new Fail("该昵称已被使用");
        }
        u.nickName = nick;
    }

    /** The user a list is about: the body's uid, else the caller. */
    private static Store.User target(StandInBackend.Req r) {
        long id = r.l("uid", "userId", "otherUid", "user_id");
        Store.User u = id == 0 ? r.me() : r.store.users.get(id);
        if (u == null) throw new Fail(StandInBackend.NOT_FOUND, "用户不存在");
        return u;
    }

    private static List<Long> mutual(StandInBackend.Req r, Store.User u) {
        List<Long> out = new ArrayList<>();
        for (long id : r.store.fansOf(u.id)) if (u.following.contains(id)) out.add(id);
        return out;
    }

    private static List<JsonObject> rows(StandInBackend.Req r, List<Long> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (long id : ids) {
            Store.User x = r.store.users.get(id);
            if (x != null) out.add(Views.userRow(r.store, x, r.myId()));
        }
        return out;
    }
}
