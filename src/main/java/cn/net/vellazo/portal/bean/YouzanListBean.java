package cn.net.vellazo.portal.bean;

import java.util.List;

public class YouzanListBean {
    private List<BannerListBean> bannerList;
    private ProductListBean productList;
    private List<RecommendProductBean> recommendProduct;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public ProductListBean getProductList() {
        return productList;
    }

    public List<RecommendProductBean> getRecommendProduct() {
        return recommendProduct;
    }

    public static class ProductListBean {
        private List<ProductListBean.ItemsBean> items;

        public List<ProductListBean.ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String detail_url;
            private String image;
            private int jewel;
            private String origin;
            private int price;
            private String title;

            public String getDetail_url() {
                return detail_url;
            }

            public String getImage() {
                return image;
            }

            public int getJewel() {
                return jewel;
            }

            public String getOrigin() {
                return origin;
            }

            public int getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    public static class BannerListBean {
        private String icon;
        private String redirectUrl;

        public String getIcon() {
            return icon;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }

    public static class RecommendProductBean {
        private String icon;
        private String name;
        private String productDesp;
        private int productType;
        private String redirectUrl;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getProductDesp() {
            return productDesp;
        }

        public int getProductType() {
            return productType;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
