/*
 * Gathers the data for one shop tab into a single IViewItem. It holds a channel list, two separate
 * banner lists, three single banner objects (top, fixed and a second fixed) and a list of nested
 * CategoryBean entries. Every field is set and read directly, and nothing links the lists to each
 * other.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class MainShopTaobaoKeTabBean implements IViewItem {
    private List<ShopTaobaokeTwoBannerBean> channels;
    /**
     * bannerList holds plain strings while banner holds ShopBean objects; the two lists are set
     * independently and may differ in length.
     */
    private List<String> bannerList;
    private List<ShopBean> banner;
    private ShopTaobaokeThreeBannerBean top_banner;
    private ShopTaobaokeThreeBannerBean fixed_banner;
    private ShopTaobaokeThreeBannerBean fixed_banner2;
    private List<CategoryBean> category;

    public List<ShopBean> getBanner() {
        return banner;
    }

    public List<String> getBannerList() {
        return bannerList;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<ShopTaobaokeTwoBannerBean> getChannels() {
        return channels;
    }

    public ShopTaobaokeThreeBannerBean getFixed_banner() {
        return fixed_banner;
    }

    public ShopTaobaokeThreeBannerBean getFixed_banner2() {
        return fixed_banner2;
    }

    /**
     * Returns the constant 0, like every other IViewItem here.
     */
    @Override
    public int getIViewItemType() {
        return 0;
    }


    public ShopTaobaokeThreeBannerBean getTop_banner() {
        return top_banner;
    }

    public void setBanner(List<ShopBean> banner) {
        this.banner = banner;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public void setChannels(List<ShopTaobaokeTwoBannerBean> channels) {
        this.channels = channels;
    }

    public void setFixed_banner(ShopTaobaokeThreeBannerBean fixed_banner) {
        this.fixed_banner = fixed_banner;
    }

    public void setFixed_banner2(ShopTaobaokeThreeBannerBean fixed_banner2) {
        this.fixed_banner2 = fixed_banner2;
    }


    public void setTop_banner(ShopTaobaokeThreeBannerBean top_banner) {
        this.top_banner = top_banner;
    }

    /**
     * Nested static class, so it can be built without an outer instance. It also implements
     * IViewItem and returns 0, so category entries can go into an adapter list on their own.
     */
    public static class CategoryBean implements IViewItem {

        @Override
        public int getIViewItemType() {
            return 0;
        }

        /**
         * The override sits above the field declarations; Java allows members in any order.
         */
        private String favorites_title;
        private String cover;
        private int type;
        /**
         * id and favorites_id are separate ints, and neither is derived from the other.
         */
        private int id;
        private int favorites_id;

        public String getCover() {
            return cover;
        }

        public int getFavorites_id() {
            return favorites_id;
        }

        public String getFavorites_title() {
            return favorites_title;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setFavorites_id(int favorites_id) {
            this.favorites_id = favorites_id;
        }

        public void setFavorites_title(String favorites_title) {
            this.favorites_title = favorites_title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
