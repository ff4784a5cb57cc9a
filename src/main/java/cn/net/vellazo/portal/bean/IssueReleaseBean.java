/*
 * Holds one released post: its id, title, cover, author fields, publish time, and reply and
 * reaction counters. It carries a subset of IssueCollectBean's fields under the same snake_case
 * names and types, without any circle, link, image or video data. Every member is a plain getter
 * or setter.
 */
package cn.net.vellazo.portal.bean;

public class IssueReleaseBean {

    /**
     * "pub_time":1450852980一级首页
     * "tid":3386235一级首页
     * "uid":2727067一级首页
     * "username":""一级首页
     * "admire_count":10二级首页
     * "admired":0二级首页
     * "reply_count":12三级首页
     * "title":"【无忧教育大数据】初一数学+初二数学+初三数学+初三物理+小升初数学  只要137,连续积累送录音新课10部"
     * "trampled":0三级首页
     * "avatar":" "三级首页
     * "cover":" "三级首页
     * "nickname":" "三级首页
     */

    private int admire_count;
    /**
     * admired and trampled are ints, not booleans, so they keep any number set. The sample shows 0
     * for both.
     */
    private int admired;
    private String avatar;
    private String cover;
    private String nickname;
    /**
     * Stored as a String, although the sample value is numeric. Parse it before comparing or
     * sorting by time.
     */
    private String pub_time;
    /**
     * The counters have no range checks and default to 0 when never set.
     */
    private int reply_count;
    private int tid;
    private String title;
    private int trampled;
    private int uid;
    private String username;

    public int getAdmire_count() {
        return admire_count;
    }

    public int getAdmired() {
        return admired;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPub_time() {
        return pub_time;
    }

    public int getReply_count() {
        return reply_count;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public int getTrampled() {
        return trampled;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
