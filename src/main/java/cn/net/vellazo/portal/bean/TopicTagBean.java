/*
 * Holds one topic tag, three Strings and an int id, and carries them through an Android Parcel;
 * TopicSearchBean keeps lists of these. The Parcel constructor and writeToParcel handle topic_tag,
 * topic_name, topic_id and topic_desc in that same order.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicTagBean implements Parcelable {

    private String topic_tag;
    private String topic_name;
    private int topic_id;
    private String topic_desc;

    public String getTopic_desc() {
        return topic_desc;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getTopic_tag() {
        return topic_tag;
    }

    public void setTopic_desc(String topic_desc) {
        this.topic_desc = topic_desc;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public void setTopic_tag(String topic_tag) {
        this.topic_tag = topic_tag;
    }

    /* 实现 Parcelable 接口 */
    public TopicTagBean() {
    }

    /**
     * Public here, unlike the protected Parcel constructors of the other beans, so other code can
     * build a tag straight from a Parcel. It must still read in writeToParcel's order.
     */
    public TopicTagBean(Parcel in) {
        topic_tag = in.readString();
        topic_name = in.readString();
        topic_id = in.readInt();
        topic_desc = in.readString();
    }

    public static final Creator<TopicTagBean> CREATOR = new Creator<TopicTagBean>() {
        @Override
        public TopicTagBean createFromParcel(Parcel in) {
            return new TopicTagBean(in);
        }

        @Override
        public TopicTagBean[] newArray(int size) {
            return new TopicTagBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because only strings and one int are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topic_tag);
        dest.writeString(topic_name);
        dest.writeInt(topic_id);
        dest.writeString(topic_desc);
    }
}
