package cn.net.vellazo.portal.bean;

public class MyContextFragmentBean {
    private String admire_count;
    private String nickname;
    private String reply_count;
    private String title;

    public String getAdmire_count() {
        return admire_count;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getTitle() {
        return title;
    }
}
