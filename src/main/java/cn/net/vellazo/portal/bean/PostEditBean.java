/*
 * Bundles the rules for editing a post: form limits in FormRuleBean, feature switches in
 * FunctionRuleBean and a CircleBean, with the outer object made Parcelable. Only circle_info is
 * written to and read from the Parcel; form_rule and function_rule are not part of the parcel
 * format, so an instance rebuilt through CREATOR has them null until they are set again. The two
 * nested rule classes are plain holders with a getter and setter per field and no checks.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帖子功能bean
 */

public class PostEditBean implements Parcelable {

    /**
     * Set only through setForm_rule and left out of writeToParcel, so it does not survive a trip
     * through a Parcel; function_rule two lines down behaves the same way.
     */
    private FormRuleBean form_rule;
    private CircleBean circle_info;
    private FunctionRuleBean function_rule;

    /**
     * Leaves all three fields null; they are filled only through the setters.
     */
    public PostEditBean() {
    }

    public CircleBean getCircle_info() {
        return circle_info;
    }

    public FormRuleBean getForm_rule() {
        return form_rule;
    }

    public FunctionRuleBean getFunction_rule() {
        return function_rule;
    }

    public void setCircle_info(CircleBean circle_info) {
        this.circle_info = circle_info;
    }

    public void setForm_rule(FormRuleBean form_rule) {
        this.form_rule = form_rule;
    }

    public void setFunction_rule(FunctionRuleBean function_rule) {
        this.function_rule = function_rule;
    }

    /**
     * Numeric limits and allowed file types for a post, stored as given. Nothing checks that each
     * min_ value is at most its matching max_ value, and the two file-type fields are single
     * Strings whose format this class does not parse.
     */
    public static class FormRuleBean {

        private String image_file_types;
        private int max_content_length;
        private int max_image_count;
        private int max_title_length;
        private int max_video_count;
        /**
         * max_video_second and min_video_second are ints, so only whole numbers of seconds fit.
         */
        private int max_video_second;
        private int min_content_length;
        private int min_title_length;
        private int min_video_second;
        private String video_file_types;

        public String getImage_file_types() {
            return image_file_types;
        }

        public int getMax_content_length() {
            return max_content_length;
        }

        public int getMax_image_count() {
            return max_image_count;
        }

        public int getMax_title_length() {
            return max_title_length;
        }

        public int getMax_video_count() {
            return max_video_count;
        }

        public int getMax_video_second() {
            return max_video_second;
        }

        public int getMin_content_length() {
            return min_content_length;
        }

        public int getMin_title_length() {
            return min_title_length;
        }

        public int getMin_video_second() {
            return min_video_second;
        }

        public String getVideo_file_types() {
            return video_file_types;
        }

        public void setImage_file_types(String image_file_types) {
            this.image_file_types = image_file_types;
        }

        public void setMax_content_length(int max_content_length) {
            this.max_content_length = max_content_length;
        }

        public void setMax_image_count(int max_image_count) {
            this.max_image_count = max_image_count;
        }

        public void setMax_title_length(int max_title_length) {
            this.max_title_length = max_title_length;
        }

        public void setMax_video_count(int max_video_count) {
            this.max_video_count = max_video_count;
        }

        public void setMax_video_second(int max_video_second) {
            this.max_video_second = max_video_second;
        }

        public void setMin_content_length(int min_content_length) {
            this.min_content_length = min_content_length;
        }

        public void setMin_title_length(int min_title_length) {
            this.min_title_length = min_title_length;
        }

        public void setMin_video_second(int min_video_second) {
            this.min_video_second = min_video_second;
        }

        public void setVideo_file_types(String video_file_types) {
            this.video_file_types = video_file_types;
        }
    }

    /**
     * Each allow_ field is an int rather than a boolean, so this class accepts any int and leaves
     * it to callers to decide how a value is read.
     */
    public static class FunctionRuleBean {

        private int allow_add_expression;
        private int allow_add_external_link;
        private int allow_add_images;
        private int allow_add_related_link;
        private int allow_add_tag;
        private int allow_add_video;
        private int allow_hidden_title;

        public int getAllow_add_expression() {
            return allow_add_expression;
        }

        public int getAllow_add_external_link() {
            return allow_add_external_link;
        }

        public int getAllow_add_images() {
            return allow_add_images;
        }

        public int getAllow_add_related_link() {
            return allow_add_related_link;
        }

        public int getAllow_add_tag() {
            return allow_add_tag;
        }

        public int getAllow_add_video() {
            return allow_add_video;
        }

        public int getAllow_hidden_title() {
            return allow_hidden_title;
        }

        public void setAllow_add_expression(int allow_add_expression) {
            this.allow_add_expression = allow_add_expression;
        }

        public void setAllow_add_external_link(int allow_add_external_link) {
            this.allow_add_external_link = allow_add_external_link;
        }

        public void setAllow_add_images(int allow_add_images) {
            this.allow_add_images = allow_add_images;
        }

        public void setAllow_add_related_link(int allow_add_related_link) {
            this.allow_add_related_link = allow_add_related_link;
        }

        public void setAllow_add_tag(int allow_add_tag) {
            this.allow_add_tag = allow_add_tag;
        }

        public void setAllow_add_video(int allow_add_video) {
            this.allow_add_video = allow_add_video;
        }

        public void setAllow_hidden_title(int allow_hidden_title) {
            this.allow_hidden_title = allow_hidden_title;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, so no CONTENTS_FILE_DESCRIPTOR flag is reported for this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes circle_info together with the class name of its runtime type so the reader can
        // rebuild it, and passes the flags argument i on to it; this single write is the whole
        // parcel format for this class.
        parcel.writeParcelable(this.circle_info, i);
    }

    protected PostEditBean(Parcel in) {
        // Must mirror writeToParcel with exactly one readParcelable; CircleBean's class loader is
        // passed so the stored class name can be resolved when the object is rebuilt.
        this.circle_info = in.readParcelable(CircleBean.class.getClassLoader());
    }

    /**
     * Looked up by the name CREATOR to rebuild instances; createFromParcel hands the Parcel to the
     * protected constructor and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<PostEditBean> CREATOR = new Parcelable.Creator<PostEditBean>() {
        @Override
        public PostEditBean createFromParcel(Parcel source) {
            return new PostEditBean(source);
        }

        @Override
        public PostEditBean[] newArray(int size) {
            return new PostEditBean[size];
        }
    };
}
