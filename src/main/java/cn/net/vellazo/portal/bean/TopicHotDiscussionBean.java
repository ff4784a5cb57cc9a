/*
 * Holds one discussion entry as eighteen fields with a getter and setter for each. These cover
 * author fields such as uid, username, nickname and avatar, the entry's own content, counts and
 * ids, and a parallel set of to_ fields naming a second user and reply content. It has no Parcel
 * support and no behaviour beyond storing values.
 */
package cn.net.vellazo.portal.bean;

public class TopicHotDiscussionBean {

    /**
     * admired and admire_count are separate ints, and nothing here keeps them consistent with each
     * other.
     */
    private int admired;
    private int uid;
    private String op;
    private String username;
    private int admire_count;
    private String avatar;
    private String position;
    /**
     * pid and tid are plain ints, 0 until set, and this class never checks or links them.
     */
    private int pid;
    private String nickname;
    private int tid;
    private String content;
    private String phone_model;
    /**
     * pub_time is kept as a String, so no parsing or time-zone handling happens in this class.
     */
    private String pub_time;
    /**
     * The to_ fields are independent of the author fields. They stay null, or 0 for to_uid, unless
     * they are set.
     */
    private String to_username;
    private String to_nickname;
    private String to_reply_content;
    private int to_uid;
    /**
     * displayorder is a String, not an int, so any ordering by it must parse it first. Compared as
     * text, "10" comes before "9".
     */
    private String displayorder;

    public int getAdmire_count() {
        return admire_count;
    }

    public int getAdmired() {
        return admired;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOp() {
        return op;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public int getPid() {
        return pid;
    }

    public String getPosition() {
        return position;
    }

    public String getPub_time() {
        return pub_time;
    }

    public int getTid() {
        return tid;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_reply_content() {
        return to_reply_content;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public String getTo_username() {
        return to_username;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public void setTo_reply_content(String to_reply_content) {
        this.to_reply_content = to_reply_content;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public void setTo_username(String to_username) {
        this.to_username = to_username;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
