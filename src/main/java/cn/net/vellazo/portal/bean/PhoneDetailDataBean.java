/*
 * Holds one phone's detail data as mutable fields with a plain getter and setter for each, keeping
 * the snake_case names the fields are declared with. No method computes or checks anything, so
 * unset fields stay at 0, 0.0 or null, and any value is stored as given, including a bottom_price
 * larger than highest_price.
 */
package cn.net.vellazo.portal.bean;

/**
 * 手机详情类
 */
public class PhoneDetailDataBean {

    private int id;
    private String product_name;
    private String corver;
    private int circle_id;
    private int brand_id;
    private int ranking;
    /**
     * ranking_icon is a String and show_ranking_icon further down is a separate int; nothing in
     * this class ties the two together or keeps them consistent.
     */
    private String ranking_icon;
    private String system;
    private String screen;
    private String trait;
    /**
     * grade is the only double in the class; every other numeric field is an int, so only grade
     * can hold a fractional value.
     */
    private double grade;
    private String tag;
    /**
     * star_num, follow_count and review_count are ints with no range check, so negative values are
     * stored as given.
     */
    private int star_num;
    private int bottom_price;
    private int highest_price;
    private int follow_count;
    private int review_count;
    private int show_ranking_icon;

    public int getBottom_price() {
        return bottom_price;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public String getCorver() {
        return corver;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public double getGrade() {
        return grade;
    }

    public int getHighest_price() {
        return highest_price;
    }

    public int getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getRanking() {
        return ranking;
    }

    public String getRanking_icon() {
        return ranking_icon;
    }

    public int getReview_count() {
        return review_count;
    }

    public String getScreen() {
        return screen;
    }

    public int getShow_ranking_icon() {
        return show_ranking_icon;
    }

    public int getStar_num() {
        return star_num;
    }

    public String getSystem() {
        return system;
    }

    public String getTag() {
        return tag;
    }

    public String getTrait() {
        return trait;
    }

    public void setBottom_price(int bottom_price) {
        this.bottom_price = bottom_price;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public void setCorver(String corver) {
        this.corver = corver;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public void setHighest_price(int highest_price) {
        this.highest_price = highest_price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setRanking_icon(String ranking_icon) {
        this.ranking_icon = ranking_icon;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setShow_ranking_icon(int show_ranking_icon) {
        this.show_ranking_icon = show_ranking_icon;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTrait(String trait) {
        this.trait = trait;
    }
}
