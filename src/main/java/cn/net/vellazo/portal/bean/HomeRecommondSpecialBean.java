package cn.net.vellazo.portal.bean;

public class HomeRecommondSpecialBean {
    private PostBean threadDetailDto;

    public PostBean getThreadDetailDto() {
        return threadDetailDto;
    }
}
