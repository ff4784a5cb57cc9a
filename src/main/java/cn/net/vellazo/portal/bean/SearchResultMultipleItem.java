/*
 * One row in the search result list, fed to a BaseRecyclerViewAdapterHelper multi-type adapter
 * through getItemType. Six constructors cover headers, single posts, single circles, and grouped
 * products, topics and users. Each one sets Type and only the fields for that row, so code that
 * binds the row must read the field that matches the type. Nothing checks that the type passed
 * agrees with the fields that were set.
 */
package cn.net.vellazo.portal.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 搜索结果列表类型
 */
public class SearchResultMultipleItem implements MultiItemEntity {

    /**
     * 文章
     */
    public SearchResultMultipleItem(int type, SearchResultBean.PostListBean postListBeans) {
        // The type is stored as given; nothing ties it to the post passed in.
        this.Type = type;
        this.postListBeans = postListBeans;
    }

    /**
     * 圈子
     */
    public SearchResultMultipleItem(int type, SearchResultBean.CircleListBean circleListBean) {
        this.Type = type;
        this.circleListBean = circleListBean;
    }

    /**
     * 标题
     */
    public SearchResultMultipleItem(int type, String name) {
        this.Type = type;
        this.name = name;

    }

    /**
     * 商品
     */
    public SearchResultMultipleItem(int type, String name, List<SearchResultBean.ProductListBean> productListBeans) {
        // The product row holds a name together with the whole product list, rather than one
        // product per row.
        this.Type = type;
        this.name = name;
        this.productListBeans = productListBeans;
    }

    /**
     * 话题
     */
    public SearchResultMultipleItem(int type, List<SearchResultBean.TopicListBean> topicListBeans) {
        this.Type = type;
        this.topicListBeans = topicListBeans;
    }

    /**
     * 用户
     */
    public SearchResultMultipleItem(int type, List<SearchResultBean.UserListBean> userListBeans, String name) {
        // The name comes after the list here. Generic types are erased, so a second (int, List)
        // constructor would clash with the topic one; the trailing String keeps the signatures
        // distinct.
        this.Type = type;
        this.name = name;
        this.userListBeans = userListBeans;
    }


    /**
     * Returned by getItemType and never changed by this class after construction.
     */
    public int                              Type;
    public String                           name;
    public SearchResultBean.PostListBean    postListBeans;
    public SearchResultBean.CircleListBean  circleListBean;
    public List<SearchResultBean.ProductListBean> productListBeans;
    public List<SearchResultBean.TopicListBean>   topicListBeans;
    public List<SearchResultBean.UserListBean>    userListBeans;

    @Override
    public int getItemType() {
        return Type;
    }

    //标题类型
    public static final int MUL_ITEM_HEADER         = 11;
    /**
     * With the header value 11, these five give one value per row kind, from 11 to 16.
     */
    public static final int MUL_ITEM_TOPIC          = 12;//话题
    public static final int MUL_ITEM_PRODUCT        = 13;//商品
    public static final int MUL_ITEM_CIRCLE         = 14;//圈子
    public static final int MUL_ITEM_USER           = 15;//用户
    public static final int MUL_ITEM_ARTICLE        = 16;//文章
}
