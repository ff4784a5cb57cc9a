package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ImageOrVideoBean implements Parcelable {
    private int admired;
    private String avatar;
    private String circle_desc;
    private int circle_id;
    private String circle_logo;
    private String circle_name;
    private int collected;
    private String content;
    private List<ImageListBean> image_list;
    private int next_tid;
    private String nickname;
    private String position;
    private String pub_time;
    private int reply_count;
    private String summary;
    private int tid;
    private String title;
    private String user_title;
    private String username;
    private VideoInfoBean video_info;

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public String getCircle_logo() {
        return circle_logo;
    }

    public void setCircle_logo(String circle_logo) {
        this.circle_logo = circle_logo;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageListBean> image_list) {
        this.image_list = image_list;
    }

    public int getNext_tid() {
        return next_tid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_title() {
        return user_title;
    }

    public String getUsername() {
        return username;
    }

    public VideoInfoBean getVideo_info() {
        return video_info;
    }

    public void setVideo_info(VideoInfoBean video_info) {
        this.video_info = video_info;
    }

    public ImageOrVideoBean() {
    }

    protected ImageOrVideoBean(Parcel in) {
        admired = in.readInt();
        avatar = in.readString();
        circle_desc = in.readString();
        circle_id = in.readInt();
        circle_logo = in.readString();
        circle_name = in.readString();
        collected = in.readInt();
        content = in.readString();
        image_list = in.createTypedArrayList(ImageListBean.CREATOR);
        next_tid = in.readInt();
        nickname = in.readString();
        position = in.readString();
        pub_time = in.readString();
        reply_count = in.readInt();
        summary = in.readString();
        tid = in.readInt();
        title = in.readString();
        user_title = in.readString();
        username = in.readString();
        video_info = in.readParcelable(VideoInfoBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(admired);
        dest.writeString(avatar);
        dest.writeString(circle_desc);
        dest.writeInt(circle_id);
        dest.writeString(circle_logo);
        dest.writeString(circle_name);
        dest.writeInt(collected);
        dest.writeString(content);
        dest.writeTypedList(image_list);
        dest.writeInt(next_tid);
        dest.writeString(nickname);
        dest.writeString(position);
        dest.writeString(pub_time);
        dest.writeInt(reply_count);
        dest.writeString(summary);
        dest.writeInt(tid);
        dest.writeString(title);
        dest.writeString(user_title);
        dest.writeString(username);
        dest.writeParcelable(video_info, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageOrVideoBean> CREATOR = new Creator<ImageOrVideoBean>() {
        @Override
        public ImageOrVideoBean createFromParcel(Parcel in) {
            return new ImageOrVideoBean(in);
        }

        @Override
        public ImageOrVideoBean[] newArray(int size) {
            return new ImageOrVideoBean[size];
        }
    };

    public static class ImageListBean implements Parcelable {
        private String alt;
        private String image_url;
        private String thumb_url;

        public String getAlt() {
            return alt;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public ImageListBean() {
        }

        protected ImageListBean(Parcel in) {
            alt = in.readString();
            image_url = in.readString();
            thumb_url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(alt);
            dest.writeString(image_url);
            dest.writeString(thumb_url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ImageListBean> CREATOR = new Creator<ImageListBean>() {
            @Override
            public ImageListBean createFromParcel(Parcel in) {
                return new ImageListBean(in);
            }

            @Override
            public ImageListBean[] newArray(int size) {
                return new ImageListBean[size];
            }
        };
    }

    public static class VideoInfoBean implements Parcelable {
        private String thumb_url;
        private String video_url;

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public VideoInfoBean() {
        }

        protected VideoInfoBean(Parcel in) {
            thumb_url = in.readString();
            video_url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(thumb_url);
            dest.writeString(video_url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VideoInfoBean> CREATOR = new Creator<VideoInfoBean>() {
            @Override
            public VideoInfoBean createFromParcel(Parcel in) {
                return new VideoInfoBean(in);
            }

            @Override
            public VideoInfoBean[] newArray(int size) {
                return new VideoInfoBean[size];
            }
        };
    }
}
