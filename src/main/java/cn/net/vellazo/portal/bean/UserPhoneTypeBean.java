/*
 * Holds fourteen independent values for one record, named in snake_case, each reached through a
 * matching get/set pair. No method here validates or derives a value: numbers default to 0 and
 * strings to null until they are set.
 */
package cn.net.vellazo.portal.bean;

public class UserPhoneTypeBean {


    /**
     * circle_id and id are separate fields, and setting one leaves the other unchanged.
     */
    private int circle_id;
    private String circle_name;
    private int circle_users;
    private String corver;
    /**
     * curr_os and os are stored separately, and nothing here keeps them in step.
     */
    private String curr_os;
    private int current;
    private int id;
    private String os;
    private String product_detial;
    /**
     * The only floating-point field, so a value such as 4.5 keeps its fraction, while star_num, an
     * int, holds whole numbers only.
     */
    private double product_grade;
    /**
     * Text, not a number, so any size comparison needs a parse first.
     */
    private String screen_size;
    private String short_name;
    private int star_num;
    /**
     * A bare int with no range check, so any int value can be stored.
     */
    private int update_status;

    public int getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public int getCircle_users() {
        return circle_users;
    }

    public void setCircle_users(int circle_users) {
        this.circle_users = circle_users;
    }

    public String getCorver() {
        return corver;
    }

    public void setCorver(String corver) {
        this.corver = corver;
    }

    public String getCurr_os() {
        return curr_os;
    }

    public void setCurr_os(String curr_os) {
        this.curr_os = curr_os;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getProduct_detial() {
        return product_detial;
    }

    public void setProduct_detial(String product_detial) {
        this.product_detial = product_detial;
    }

    public double getProduct_grade() {
        return product_grade;
    }

    public void setProduct_grade(double product_grade) {
        this.product_grade = product_grade;
    }

    public String getScreen_size() {
        return screen_size;
    }

    public void setScreen_size(String screen_size) {
        this.screen_size = screen_size;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public int getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(int update_status) {
        this.update_status = update_status;
    }
}
