package cn.net.vellazo.portal.bean;

import java.util.List;

public class ReplyCircleDetailBean {
    private int admire_count;
    private int admired;
    private String attachment_list;
    private String avatar;
    private String content;
    private String nickname;
    private String op;
    private int pid;
    private String pub_time;
    private int reply_count;
    private List<ReplyListBean> reply_list;
    private int tag;
    private String to_nickname;
    private String to_uid;
    private long uid;
    private String username;

    public int getAdmire_count() {
        return admire_count;
    }

    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public String getAttachment_list() {
        return attachment_list;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOp() {
        return op;
    }

    public int getPid() {
        return pid;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public List<ReplyListBean> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<ReplyListBean> reply_list) {
        this.reply_list = reply_list;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public long getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public static class ReplyListBean {
        private String attachment_list;
        private String avatar;
        private String content;
        private String nickname;
        private int pid;
        private String uid;
        private String username;

        public String getAttachment_list() {
            return attachment_list;
        }

        public void setAttachment_list(String attachment_list) {
            this.attachment_list = attachment_list;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
