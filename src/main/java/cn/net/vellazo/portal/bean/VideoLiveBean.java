/*
 * Carries one record of ints, strings and a list of nested TabListBean objects, and can pass
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, ending
 * with the tab_list entries. The getters and setters touch only their own field and do no
 * checking.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoLiveBean implements Parcelable {

    private int id;
    private int tid;
    private String live_name;
    private String live_cover;
    private String live_desc;
    private int live_type;
    private int live_status;
    private String live_tag;
    private String play_url;
    private int online_count;
    private int view_count;
    private int uid;
    private String username;
    private String avatar;
    private int is_follow;
    private String pub_time;
    private List<TabListBean> tab_list;

    /**
     * Builds an instance to be filled field by field through setters; tab_list stays null here,
     * unlike after unparceling.
     */
    public VideoLiveBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel data carries no
     * field names, so adding, removing or reordering a read without the matching write shifts
     * every later value into the wrong field, for example a string read where an int was written.
     */
    protected VideoLiveBean(Parcel in) {
        id = in.readInt();
        tid = in.readInt();
        live_name = in.readString();
        live_cover = in.readString();
        live_desc = in.readString();
        live_type = in.readInt();
        live_status = in.readInt();
        live_tag = in.readString();
        play_url = in.readString();
        online_count = in.readInt();
        view_count = in.readInt();
        uid = in.readInt();
        username = in.readString();
        avatar = in.readString();
        is_follow = in.readInt();
        pub_time = in.readString();
        // A fresh ArrayList is created before readList fills it, so tab_list is never null after
        // unparceling.
        tab_list = new ArrayList<TabListBean>();
        // The TabListBean class loader lets the parcel resolve the element class when it reads the
        // list back.
        in.readList(tab_list, TabListBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray makes a typed array of
     * the given size with every slot null.
     */
    public static final Creator<VideoLiveBean> CREATOR = new Creator<VideoLiveBean>() {
        @Override
        public VideoLiveBean createFromParcel(Parcel in) {
            return new VideoLiveBean(in);
        }

        @Override
        public VideoLiveBean[] newArray(int size) {
            return new VideoLiveBean[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public String getLive_cover() {
        return live_cover;
    }

    public String getLive_desc() {
        return live_desc;
    }

    public String getLive_name() {
        return live_name;
    }

    public int getLive_status() {
        return live_status;
    }

    public String getLive_tag() {
        return live_tag;
    }

    public int getLive_type() {
        return live_type;
    }

    public int getOnline_count() {
        return online_count;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getPub_time() {
        return pub_time;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * object's state.
     */
    public List<TabListBean> getTab_list() {
        return tab_list;
    }

    public int getTid() {
        return tid;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public int getView_count() {
        return view_count;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setLive_cover(String live_cover) {
        this.live_cover = live_cover;
    }

    public void setLive_desc(String live_desc) {
        this.live_desc = live_desc;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public void setLive_tag(String live_tag) {
        this.live_tag = live_tag;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public void setOnline_count(int online_count) {
        this.online_count = online_count;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public void setTab_list(List<TabListBean> tab_list) {
        this.tab_list = tab_list;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }


    @Override
    public int describeContents() {
        // Returns 0, declaring that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor follows, so keep both in sync
        // when adding a field.
        dest.writeInt(this.id);
        dest.writeInt(this.tid);
        dest.writeString(this.live_name);
        dest.writeString(this.live_cover);
        dest.writeString(this.live_desc);
        dest.writeInt(this.live_type);
        dest.writeInt(this.live_status);
        dest.writeString(this.live_tag);
        dest.writeString(this.play_url);
        dest.writeInt(this.online_count);
        dest.writeInt(this.view_count);
        dest.writeInt(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeInt(this.is_follow);
        dest.writeString(this.pub_time);
        // writeList writes each element through Parcel.writeValue, which can handle TabListBean
        // because it is Serializable.
        dest.writeList(this.tab_list);
    }

    /**
     * Implements Serializable rather than Parcelable, which is what lets writeList and readList in
     * the enclosing class carry it.
     */
    public static class TabListBean implements Serializable {
        private int data_id;
        private String title;
        private String view_mode;
        private String thread_view_mode;

        public int getData_id() {
            return data_id;
        }

        public String getThread_view_mode() {
            return thread_view_mode;
        }

        public String getTitle() {
            return title;
        }

        public String getView_mode() {
            return view_mode;
        }

        public void setData_id(int data_id) {
            this.data_id = data_id;
        }

        public void setThread_view_mode(String thread_view_mode) {
            this.thread_view_mode = thread_view_mode;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setView_mode(String view_mode) {
            this.view_mode = view_mode;
        }
    }
}
