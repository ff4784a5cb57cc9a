/*
 * Stand-in for the NetEase NIM SDK (basesdk 3.2.0, the only version served, lacks util.NIMUtil and the chatroom
 * package that the app calls, and its server is out of reach):
 * an in-process, in-memory IM. Login accepts the account with the token the backend gave; sent
 * messages are stored per session (custom attachments go through the registered parser, as when
 * the real SDK reads them back), recent contacts are kept, and registered observers are called. Teams and
 * users' names are what the app's server gave the IM server (Server, which the backend stand-in sets).
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {
    private static Context context;
    private static SDKOptions options;
    private static boolean notificationEnabled = true;
    private static LoginInfo loginInfo;
    private static final Auth AUTH = new Auth();
    private static final Msg MSG = new Msg();

    /** What the app's server keeps on the IM server through its server API: an account's teams (id -> name), its name. */
    public interface Server {
        Map<String, String> teamsOf(String account);

        String nameOf(String account);
    }

    public static Server server;

    public static void init(Context ctx, LoginInfo info, SDKOptions sdkOptions) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        options = sdkOptions != null ? sdkOptions : new SDKOptions();
        // A saved login passed at init signs in at once, as the real SDK's auto-login does.
        if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
            loginInfo = info;
        }
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    /** The signed-in account, or null. */
    public static String getAccount() {
        return loginInfo == null ? null : loginInfo.getAccount();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH;
        }
        if (clazz == MsgService.class || clazz == MsgServiceObserve.class) {
            return (T) MSG;
        }
        if (clazz == TeamService.class) {
            return (T) (TeamService) () -> {
                List<Team> teams = new ArrayList<>();
                if (server != null && getAccount() != null) {
                    for (Map.Entry<String, String> t : server.teamsOf(getAccount()).entrySet()) {
                        teams.add(new Info(t.getKey(), t.getValue()));
                    }
                }
                return teams;
            };
        }
        if (clazz == UserService.class) {
            return (T) (UserService) account -> server == null ? null : new Info(account, server.nameOf(account));
        }
        throw new IllegalArgumentException("no service " + clazz);
    }

    private static void post(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private static class Auth implements AuthService {
        @Override
        public void login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
            post(new Runnable() {
                @Override
                public void run() {
                    // 302: the account or the token is missing, as the server answers a bad token.
                    if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                        if (callback != null) {
                            callback.onFailed(302);
                        }
                        return;
                    }
                    loginInfo = info;
                    if (callback != null) {
                        callback.onSuccess(info);
                    }
                }
            });
        }

        @Override
        public void logout() {
            loginInfo = null;
        }
    }

    /** A team or a user: its id and name. */
    private static class Info implements Team, NimUserInfo {
        final String id, name;

        Info(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getAccount() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    private static class Contact implements RecentContact {
        final String contactId;
        final SessionTypeEnum sessionType;
        String content;
        long time;
        int unread;

        Contact(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        public String getContactId() {
            return contactId;
        }

        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }

        public int getUnreadCount() {
            return unread;
        }
    }

    private static class Msg implements MsgService, MsgServiceObserve {
        private MsgAttachmentParser parser;
        // Kept as the real SDK keeps it: it only screens notifications pushed by the server,
        // and nothing is pushed here.
        private IMMessageFilter filter;
        private final Map<String, List<IMMessage>> messages = new LinkedHashMap<>();
        private final Map<String, Contact> contacts = new LinkedHashMap<>();
        private final List<Observer<List<RecentContact>>> contactObservers = new ArrayList<>();

        private static String key(String sessionId, SessionTypeEnum type) {
            return type + "/" + sessionId;
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser p) {
            parser = p;
        }

        @Override
        public void registerIMMessageFilter(IMMessageFilter f) {
            filter = f;
        }

        @Override
        public synchronized void sendMessage(IMMessage message, boolean resend) {
            if (message == null) {
                return;
            }
            // The attachment is stored as its json and read back through the parser.
            if (message instanceof MessageBuilder.Message && message.getAttachment() != null && parser != null) {
                ((MessageBuilder.Message) message).setAttachment(parser.parse(message.getAttachment().toJson(false)));
            }
            String k = key(message.getSessionId(), message.getSessionType());
            List<IMMessage> list = messages.get(k);
            if (list == null) {
                list = new ArrayList<>();
                messages.put(k, list);
            }
            list.add(message);
            Contact c = contacts.remove(k);
            if (c == null) {
                c = new Contact(message.getSessionId(), message.getSessionType());
            }
            c.content = message.getContent() != null ? message.getContent() : "[自定义消息]";
            c.time = message.getTime();
            contacts.put(k, c);
            final List<RecentContact> changed = Collections.<RecentContact>singletonList(c);
            final List<Observer<List<RecentContact>>> co = new ArrayList<>(contactObservers);
            post(new Runnable() {
                @Override
                public void run() {
                    for (Observer<List<RecentContact>> o : co) {
                        o.onEvent(changed);
                    }
                }
            });
        }

        @Override
        public synchronized int getTotalUnreadCount() {
            int n = 0;
            for (Contact c : contacts.values()) {
                n += c.unread;
            }
            return n;
        }

        @Override
        public synchronized List<RecentContact> queryRecentContactsBlock() {
            List<RecentContact> list = new ArrayList<RecentContact>(contacts.values());
            Collections.reverse(list);
            return list;
        }

        @Override
        public synchronized List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum sessionType) {
            List<IMMessage> list = messages.get(key(sessionId, sessionType));
            return list == null ? new ArrayList<IMMessage>() : new ArrayList<>(list);
        }

        @Override
        public synchronized void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            if (register) {
                contactObservers.add(observer);
            } else {
                contactObservers.remove(observer);
            }
        }
    }
}
