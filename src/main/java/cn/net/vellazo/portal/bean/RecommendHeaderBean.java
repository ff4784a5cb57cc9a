package cn.net.vellazo.portal.bean;

import java.util.List;

public class RecommendHeaderBean {
    private List<String> search_hot_words;

    public List<String> getSearch_hot_words() {
        return search_hot_words;
    }
}
