package cn.net.vellazo.portal.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/** Indexed by its brand initial in the product list's index bar. */
public class PhoneBrandBean extends BaseIndexPinyinBean {
    private String cover;
    private String id;
    private String initial;
    private String name;
    private String url;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    @Override
    public String getTarget() {
        return initial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
