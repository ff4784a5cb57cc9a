/*
 * Models a page built from three optional sections, advertisement, banner and thread, each
 * carrying a moduleName and a list. The outer bean and every nested type hold plain fields behind
 * accessors. Any section left unset reads back as null, so callers must check each one before
 * reading its list. Only some nested types implement IViewItem, and each such implementation
 * returns item type 0.
 */
package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class HomeChildContentBean {

    private AdvertisementBean advertisement;
    private BannerBean banner;
    private ThreadBean thread;

    /**
     * Null until setAdvertisement runs; the three section getters are independent, so any mix of
     * sections may be missing.
     */
    public AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(AdvertisementBean advertisement) {
        this.advertisement = advertisement;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public ThreadBean getThread() {
        return thread;
    }

    public void setThread(ThreadBean thread) {
        this.thread = thread;
    }

    public static class AdvertisementBean {

        private String moduleName;
        /**
         * Unlike BannerListBean entries, the elements of this list are IViewItem instances.
         */
        private List<AdvertisementListBean> advertisementList;

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public List<AdvertisementListBean> getAdvertisementList() {
            return advertisementList;
        }

        /**
         * Keeps the given list reference as is; a null argument leaves the section with no list.
         */
        public void setAdvertisementList(List<AdvertisementListBean> advertisementList) {
            this.advertisementList = advertisementList;
        }

        /**
         * IViewItem is implemented on each advertisement item but on the whole banner section.
         * AdvertisementBean and ThreadBean do not implement it.
         */
        public static class AdvertisementListBean implements IViewItem{

            private int id;
            private String image;
            private String jumpUrl;
            private String title;
            /**
             * Always 0, as for BannerBean, so the type value does not separate an advertisement
             * entry from a banner section.
             */
            @Override
            public int getIViewItemType(){
                return 0;
            }
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    public static class BannerBean implements IViewItem{

        private String moduleName;
        /**
         * May be null or empty; the section still reports item type 0 either way.
         */
        private List<BannerListBean> bannerList;

        @Override
        public int getIViewItemType() {
            return 0;
        }

        /**
         * Section label; each of the three sections keeps its own moduleName.
         */
        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        /**
         * Keeps the given list reference; its BannerListBean entries carry no item type of their
         * own.
         */
        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        /**
         * Same fields as AdvertisementListBean but without IViewItem, so the two cannot stand in for
         * each other.
         */
        public static class BannerListBean {

            private int id;
            private String image;
            private String jumpUrl;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Names its list data rather than a section-specific name like advertisementList or
     * bannerList, so its accessors are getData and setData.
     */
    public static class ThreadBean {

        private String moduleName;
        private List<PostBean> data;

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        /**
         * Returns the held PostBean list reference, or null until setData runs.
         */
        public List<PostBean> getData() {
            return data;
        }

        /**
         * Stores the caller's list without copying, so later edits to it are visible here.
         */
        public void setData(List<PostBean> data) {
            this.data = data;
        }

    }
}
