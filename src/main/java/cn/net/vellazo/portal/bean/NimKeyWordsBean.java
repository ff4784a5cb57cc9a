package cn.net.vellazo.portal.bean;

public class NimKeyWordsBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
