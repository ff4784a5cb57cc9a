package cn.net.vellazo.portal.bean;

import java.util.List;

public class CommentReplyBean {
    private int admire_count;
    private int admired;
    private List<UploadFileBean> attachment_list;
    private String avatar;
    private String content;
    private String nickname;
    private String op;
    private int pid;
    private String pub_time;
    private String to_nickname;
    private int to_uid;
    private int uid;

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

    public List<UploadFileBean> getAttachment_list() {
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

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
