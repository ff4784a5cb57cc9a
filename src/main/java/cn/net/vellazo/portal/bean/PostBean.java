package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import com.iswsc.jacenrecyclerviewadapter.IViewItem;
import java.util.List;

public class PostBean implements IViewItem, Parcelable {
    private AdInfo ad_info;
    private int admire_count;
    private String admire_count_text;
    private int admired;
    private int att_type;
    private String attentionTitle;
    private String avatar;
    private String circle_desc;
    private int circle_id;
    private String circle_logo;
    private String circle_name;
    private int collect_count;
    private int collected;
    private String content;
    private List<RichVo> content_list;
    private String content_text;
    private String curr_avatar;
    private String desc1;
    private String desc2;
    private int displayorder;
    private String ext;
    private int followed;
    private String html_templete_content;
    private int image_count;
    private List<ImageListBeanX> image_list;
    private int is_ad;
    private int is_follow;
    private int is_quote;
    private String link_mode;
    private LiveInfoBean live_telecast_info;
    private String maxId;
    private int next_tid;
    private String nickname;
    private String op;
    private String personalizedSignature;
    private String position;
    private String pub_time;
    private String recommendTitle;
    private String recommend_source;
    private List<ShopBean> ref_goods_list;
    private int reply_count;
    private List<ReplyListBeanX> reply_list;
    private String short_content;
    private boolean showBottom;
    private boolean showOtherTitle;
    private boolean showTitle;
    private String summary;
    private List<ThreadTagInfoDto> tag_list;
    private ThreadLink threadLink;
    private int tid;
    private String title;
    private List<TopicListBeanX> topic_list;
    private int trampled;
    private int type;
    private int uid;
    private String url;
    private String user_label;
    private String user_title;
    private String username;
    private VideoInfoBean video_info;
    private String view_mode;

    public AdInfo getAd_info() {
        return ad_info;
    }

    public int getAdmire_count() {
        return admire_count;
    }

    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public String getAdmire_count_text() {
        return admire_count_text;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public int getAtt_type() {
        return att_type;
    }

    public void setAtt_type(int att_type) {
        this.att_type = att_type;
    }

    public String getAttentionTitle() {
        return attentionTitle;
    }

    public void setAttentionTitle(String attentionTitle) {
        this.attentionTitle = attentionTitle;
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

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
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

    public List<RichVo> getContent_list() {
        return content_list;
    }

    public String getContent_text() {
        return content_text;
    }

    public void setContent_text(String content_text) {
        this.content_text = content_text;
    }

    public String getCurr_avatar() {
        return curr_avatar;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public String getExt() {
        return ext;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getHtml_templete_content() {
        return html_templete_content;
    }

    public int getImage_count() {
        return image_count;
    }

    public List<ImageListBeanX> getImage_list() {
        return image_list;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_quote() {
        return is_quote;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public void setLink_mode(String link_mode) {
        this.link_mode = link_mode;
    }

    public LiveInfoBean getLive_telecast_info() {
        return live_telecast_info;
    }

    public String getMaxId() {
        return maxId;
    }

    public int getNext_tid() {
        return next_tid;
    }

    public void setNext_tid(int next_tid) {
        this.next_tid = next_tid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getPersonalizedSignature() {
        return personalizedSignature;
    }

    public String getPosition() {
        return position;
    }

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public String getRecommendTitle() {
        return recommendTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    public String getRecommend_source() {
        return recommend_source;
    }

    public List<ShopBean> getRef_goods_list() {
        return ref_goods_list;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public List<ReplyListBeanX> getReply_list() {
        return reply_list;
    }

    public String getShort_content() {
        return short_content;
    }

    public boolean isShowBottom() {
        return showBottom;
    }

    public boolean isShowOtherTitle() {
        return showOtherTitle;
    }

    public void setShowOtherTitle(boolean showOtherTitle) {
        this.showOtherTitle = showOtherTitle;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getSummary() {
        return summary;
    }

    public List<ThreadTagInfoDto> getTag_list() {
        return tag_list;
    }

    public ThreadLink getThreadLink() {
        return threadLink;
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

    public List<TopicListBeanX> getTopic_list() {
        return topic_list;
    }

    public int getTrampled() {
        return trampled;
    }

    public void setTrampled(int trampled) {
        this.trampled = trampled;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_label() {
        return user_label;
    }

    public void setUser_label(String user_label) {
        this.user_label = user_label;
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

    public String getView_mode() {
        return view_mode;
    }

    @Override
    public int getIViewItemType() {
        return type;
    }

    public PostBean() {
    }

    protected PostBean(Parcel in) {
        ad_info = in.readParcelable(AdInfo.class.getClassLoader());
        admire_count = in.readInt();
        admire_count_text = in.readString();
        admired = in.readInt();
        att_type = in.readInt();
        attentionTitle = in.readString();
        avatar = in.readString();
        circle_desc = in.readString();
        circle_id = in.readInt();
        circle_logo = in.readString();
        circle_name = in.readString();
        collect_count = in.readInt();
        collected = in.readInt();
        content = in.readString();
        content_text = in.readString();
        curr_avatar = in.readString();
        desc1 = in.readString();
        desc2 = in.readString();
        displayorder = in.readInt();
        ext = in.readString();
        followed = in.readInt();
        html_templete_content = in.readString();
        image_count = in.readInt();
        image_list = in.createTypedArrayList(ImageListBeanX.CREATOR);
        is_ad = in.readInt();
        is_follow = in.readInt();
        is_quote = in.readInt();
        link_mode = in.readString();
        live_telecast_info = in.readParcelable(LiveInfoBean.class.getClassLoader());
        maxId = in.readString();
        next_tid = in.readInt();
        nickname = in.readString();
        op = in.readString();
        personalizedSignature = in.readString();
        position = in.readString();
        pub_time = in.readString();
        recommendTitle = in.readString();
        recommend_source = in.readString();
        ref_goods_list = in.createTypedArrayList(ShopBean.CREATOR);
        reply_count = in.readInt();
        reply_list = in.createTypedArrayList(ReplyListBeanX.CREATOR);
        short_content = in.readString();
        showBottom = in.readByte() != 0;
        showOtherTitle = in.readByte() != 0;
        showTitle = in.readByte() != 0;
        summary = in.readString();
        tag_list = in.createTypedArrayList(ThreadTagInfoDto.CREATOR);
        threadLink = in.readParcelable(ThreadLink.class.getClassLoader());
        tid = in.readInt();
        title = in.readString();
        topic_list = in.createTypedArrayList(TopicListBeanX.CREATOR);
        trampled = in.readInt();
        type = in.readInt();
        uid = in.readInt();
        url = in.readString();
        user_label = in.readString();
        user_title = in.readString();
        username = in.readString();
        video_info = in.readParcelable(VideoInfoBean.class.getClassLoader());
        view_mode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ad_info, flags);
        dest.writeInt(admire_count);
        dest.writeString(admire_count_text);
        dest.writeInt(admired);
        dest.writeInt(att_type);
        dest.writeString(attentionTitle);
        dest.writeString(avatar);
        dest.writeString(circle_desc);
        dest.writeInt(circle_id);
        dest.writeString(circle_logo);
        dest.writeString(circle_name);
        dest.writeInt(collect_count);
        dest.writeInt(collected);
        dest.writeString(content);
        // content_list is not written: its elements are not Parcelable.
        dest.writeString(content_text);
        dest.writeString(curr_avatar);
        dest.writeString(desc1);
        dest.writeString(desc2);
        dest.writeInt(displayorder);
        dest.writeString(ext);
        dest.writeInt(followed);
        dest.writeString(html_templete_content);
        dest.writeInt(image_count);
        dest.writeTypedList(image_list);
        dest.writeInt(is_ad);
        dest.writeInt(is_follow);
        dest.writeInt(is_quote);
        dest.writeString(link_mode);
        dest.writeParcelable(live_telecast_info, flags);
        dest.writeString(maxId);
        dest.writeInt(next_tid);
        dest.writeString(nickname);
        dest.writeString(op);
        dest.writeString(personalizedSignature);
        dest.writeString(position);
        dest.writeString(pub_time);
        dest.writeString(recommendTitle);
        dest.writeString(recommend_source);
        dest.writeTypedList(ref_goods_list);
        dest.writeInt(reply_count);
        dest.writeTypedList(reply_list);
        dest.writeString(short_content);
        dest.writeByte((byte) (showBottom ? 1 : 0));
        dest.writeByte((byte) (showOtherTitle ? 1 : 0));
        dest.writeByte((byte) (showTitle ? 1 : 0));
        dest.writeString(summary);
        dest.writeTypedList(tag_list);
        dest.writeParcelable(threadLink, flags);
        dest.writeInt(tid);
        dest.writeString(title);
        dest.writeTypedList(topic_list);
        dest.writeInt(trampled);
        dest.writeInt(type);
        dest.writeInt(uid);
        dest.writeString(url);
        dest.writeString(user_label);
        dest.writeString(user_title);
        dest.writeString(username);
        dest.writeParcelable(video_info, flags);
        dest.writeString(view_mode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostBean> CREATOR = new Creator<PostBean>() {
        @Override
        public PostBean createFromParcel(Parcel in) {
            return new PostBean(in);
        }

        @Override
        public PostBean[] newArray(int size) {
            return new PostBean[size];
        }
    };

    public static class AdInfo implements Parcelable {
        private List<String> covers;
        private String desc;
        private String icon;
        private int id;
        private String name;
        private int style_id;
        private String tag_name;
        private int type;
        private String url;

        public List<String> getCovers() {
            return covers;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStyle_id() {
            return style_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public AdInfo() {
        }

        protected AdInfo(Parcel in) {
            covers = in.createStringArrayList();
            desc = in.readString();
            icon = in.readString();
            id = in.readInt();
            name = in.readString();
            style_id = in.readInt();
            tag_name = in.readString();
            type = in.readInt();
            url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(covers);
            dest.writeString(desc);
            dest.writeString(icon);
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(style_id);
            dest.writeString(tag_name);
            dest.writeInt(type);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
            @Override
            public AdInfo createFromParcel(Parcel in) {
                return new AdInfo(in);
            }

            @Override
            public AdInfo[] newArray(int size) {
                return new AdInfo[size];
            }
        };
    }

    public static class RelatedThreadListBean {
        private String circle_id;
        private String circle_name;
        private List<RelatedThreadListBean.ImageListBean> image_list;
        private String link_mode;
        private int tid;
        private String title;

        public String getCircle_id() {
            return circle_id;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public List<RelatedThreadListBean.ImageListBean> getImage_list() {
            return image_list;
        }

        public String getLink_mode() {
            return link_mode;
        }

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public static class ImageListBean {
            private String thumb_url;

            public String getThumb_url() {
                return thumb_url;
            }
        }
    }

    public static class ImageListBeanX implements Parcelable {
        private String alt;
        private int height;
        private int image_type;
        private String image_url;
        private String thumb_url;
        private int width;

        public String getAlt() {
            return alt;
        }

        public int getHeight() {
            return height;
        }

        public int getImage_type() {
            return image_type;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public int getWidth() {
            return width;
        }

        public ImageListBeanX() {
        }

        protected ImageListBeanX(Parcel in) {
            alt = in.readString();
            height = in.readInt();
            image_type = in.readInt();
            image_url = in.readString();
            thumb_url = in.readString();
            width = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(alt);
            dest.writeInt(height);
            dest.writeInt(image_type);
            dest.writeString(image_url);
            dest.writeString(thumb_url);
            dest.writeInt(width);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ImageListBeanX> CREATOR = new Creator<ImageListBeanX>() {
            @Override
            public ImageListBeanX createFromParcel(Parcel in) {
                return new ImageListBeanX(in);
            }

            @Override
            public ImageListBeanX[] newArray(int size) {
                return new ImageListBeanX[size];
            }
        };
    }

    public static class VideoInfoBean implements Parcelable {
        private int height;
        private String thumb_url;
        private String video_time_str;
        private String video_url;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public String getVideo_time_str() {
            return video_time_str;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getWidth() {
            return width;
        }

        public VideoInfoBean() {
        }

        protected VideoInfoBean(Parcel in) {
            height = in.readInt();
            thumb_url = in.readString();
            video_time_str = in.readString();
            video_url = in.readString();
            width = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(height);
            dest.writeString(thumb_url);
            dest.writeString(video_time_str);
            dest.writeString(video_url);
            dest.writeInt(width);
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

    public static class TopicListBeanX implements Parcelable {
        private String topic_desc;
        private int topic_id;
        private String topic_name;

        public String getTopic_desc() {
            return topic_desc;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public TopicListBeanX() {
        }

        protected TopicListBeanX(Parcel in) {
            topic_desc = in.readString();
            topic_id = in.readInt();
            topic_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(topic_desc);
            dest.writeInt(topic_id);
            dest.writeString(topic_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TopicListBeanX> CREATOR = new Creator<TopicListBeanX>() {
            @Override
            public TopicListBeanX createFromParcel(Parcel in) {
                return new TopicListBeanX(in);
            }

            @Override
            public TopicListBeanX[] newArray(int size) {
                return new TopicListBeanX[size];
            }
        };
    }

    public static class ThreadLink implements Parcelable {
        private String author;
        private String from;
        private String imageUrl;
        private String sourceUrl;
        private String time;
        private String title;
        private int type;

        public String getAuthor() {
            return author;
        }

        public String getFrom() {
            return from;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public ThreadLink() {
        }

        protected ThreadLink(Parcel in) {
            author = in.readString();
            from = in.readString();
            imageUrl = in.readString();
            sourceUrl = in.readString();
            time = in.readString();
            title = in.readString();
            type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(author);
            dest.writeString(from);
            dest.writeString(imageUrl);
            dest.writeString(sourceUrl);
            dest.writeString(time);
            dest.writeString(title);
            dest.writeInt(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ThreadLink> CREATOR = new Creator<ThreadLink>() {
            @Override
            public ThreadLink createFromParcel(Parcel in) {
                return new ThreadLink(in);
            }

            @Override
            public ThreadLink[] newArray(int size) {
                return new ThreadLink[size];
            }
        };
    }

    public static class LiveInfoBean implements Parcelable {
        private String id;
        private String live_cover;
        private String live_name;

        public String getId() {
            return id;
        }

        public String getLive_cover() {
            return live_cover;
        }

        public String getLive_name() {
            return live_name;
        }

        public LiveInfoBean() {
        }

        protected LiveInfoBean(Parcel in) {
            id = in.readString();
            live_cover = in.readString();
            live_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(live_cover);
            dest.writeString(live_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LiveInfoBean> CREATOR = new Creator<LiveInfoBean>() {
            @Override
            public LiveInfoBean createFromParcel(Parcel in) {
                return new LiveInfoBean(in);
            }

            @Override
            public LiveInfoBean[] newArray(int size) {
                return new LiveInfoBean[size];
            }
        };
    }

    public static class ReplyListBeanX implements Parcelable {
        private List<UploadFileBean> attachment_list;
        private String content;
        private String nickname;

        public List<UploadFileBean> getAttachment_list() {
            return attachment_list;
        }

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public ReplyListBeanX() {
        }

        protected ReplyListBeanX(Parcel in) {
            attachment_list = in.createTypedArrayList(UploadFileBean.CREATOR);
            content = in.readString();
            nickname = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(attachment_list);
            dest.writeString(content);
            dest.writeString(nickname);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ReplyListBeanX> CREATOR = new Creator<ReplyListBeanX>() {
            @Override
            public ReplyListBeanX createFromParcel(Parcel in) {
                return new ReplyListBeanX(in);
            }

            @Override
            public ReplyListBeanX[] newArray(int size) {
                return new ReplyListBeanX[size];
            }
        };
    }

    public static class ThreadTagInfoDto implements Parcelable {

        public ThreadTagInfoDto() {
        }

        protected ThreadTagInfoDto(Parcel in) {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ThreadTagInfoDto> CREATOR = new Creator<ThreadTagInfoDto>() {
            @Override
            public ThreadTagInfoDto createFromParcel(Parcel in) {
                return new ThreadTagInfoDto(in);
            }

            @Override
            public ThreadTagInfoDto[] newArray(int size) {
                return new ThreadTagInfoDto[size];
            }
        };
    }
}
