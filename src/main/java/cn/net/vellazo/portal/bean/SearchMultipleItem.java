/*
 * One row in the search page's multi-type list for a BaseRecyclerViewAdapterHelper adapter:
 * getItemType returns the Type passed to the constructor, and the adapter picks a layout from it.
 * Each constructor fills only the field its row kind needs and leaves the rest null or 0.
 */
package cn.net.vellazo.portal.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 搜索页列表条目
 */
public class SearchMultipleItem implements MultiItemEntity {


    public SearchMultipleItem(int type, SearchBean.HostCirclesBean circleListBean) {
        this.Type = type;
        this.circleListBean = circleListBean;
    }

    /**
     * The only constructor that sets isBootom; rows built any other way keep it at 0.
     */
    public SearchMultipleItem(int type, SearchBean.HostTopicsBean topicListBean, int isBootom) {
        this.Type = type;
        this.topicListBean = topicListBean;
        this.isBootom = isBootom;
    }

    public SearchMultipleItem(int type, String name) {
        this.Type = type;
        this.name = name;
    }

    public SearchMultipleItem(int type, List<String> recenterList) {
        this.Type = type;
        this.recenterList = recenterList;
    }

    /**
     * Public and read straight by getItemType, so changing it after construction changes which
     * layout the adapter uses for the row.
     */
    public int                         Type;
    public String                      name;
    public List<String>                recenterList;//最近搜索
    public SearchBean.HostCirclesBean circleListBean;
    public SearchBean.HostTopicsBean  topicListBean;
    public int                         isBootom;

    @Override
    public int getItemType() {
        return Type;
    }

    //标题类型
    public static final int MUL_ITEM_HEADER         = 21;
    /**
     * With the header value 21, these types span 21 to 24, apart from SearchResultMultipleItem's
     * 11 to 16, so a type value alone tells which class built the row.
     */
    public static final int MUL_ITEM_RECENTER       = 22;
    public static final int MUL_ITEM_HOT_TOPIC      = 23;//热门话题
    public static final int MUL_ITEM_HOT_CIRCLE     = 24;
}
