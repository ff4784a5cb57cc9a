package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ReplyCircleDetailBean implements Parcelable {
    private int admire_count;
    private int admired;
    private List<UploadFileBean> attachment_list;
    private String avatar;
    private String content;
    private String nickname;
    private String op;
    private int pid;
    private String pub_time;
    private int reply_count;
    private List<ReplyListBean> reply_list;
    private int tag;
    private String to_nickname;
    private int to_uid;
    private int uid;
    private String username;

    public int getAdmire_count() {
        return admire_count;
    }

    public void setAdmire_count(int admire_count) {
        this.admire_count = admire_count;
    }

    public int getAdmired() {
        return admired;
    }

    public void setAdmired(int admired) {
        this.admired = admired;
    }

    public List<UploadFileBean> getAttachment_list() {
        return attachment_list;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getPid() {
        return pid;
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

    public List<ReplyListBean> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<ReplyListBean> reply_list) {
        this.reply_list = reply_list;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public ReplyCircleDetailBean() {
    }

    protected ReplyCircleDetailBean(Parcel in) {
        admire_count = in.readInt();
        admired = in.readInt();
        attachment_list = in.createTypedArrayList(UploadFileBean.CREATOR);
        avatar = in.readString();
        content = in.readString();
        nickname = in.readString();
        op = in.readString();
        pid = in.readInt();
        pub_time = in.readString();
        reply_count = in.readInt();
        reply_list = in.createTypedArrayList(ReplyListBean.CREATOR);
        tag = in.readInt();
        to_nickname = in.readString();
        to_uid = in.readInt();
        uid = in.readInt();
        username = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(admire_count);
        dest.writeInt(admired);
        dest.writeTypedList(attachment_list);
        dest.writeString(avatar);
        dest.writeString(content);
        dest.writeString(nickname);
        dest.writeString(op);
        dest.writeInt(pid);
        dest.writeString(pub_time);
        dest.writeInt(reply_count);
        dest.writeTypedList(reply_list);
        dest.writeInt(tag);
        dest.writeString(to_nickname);
        dest.writeInt(to_uid);
        dest.writeInt(uid);
        dest.writeString(username);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReplyCircleDetailBean> CREATOR = new Creator<ReplyCircleDetailBean>() {
        @Override
        public ReplyCircleDetailBean createFromParcel(Parcel in) {
            return new ReplyCircleDetailBean(in);
        }

        @Override
        public ReplyCircleDetailBean[] newArray(int size) {
            return new ReplyCircleDetailBean[size];
        }
    };

    public static class ReplyListBean implements Parcelable {
        private List<UploadFileBean> attachment_list;
        private String avatar;
        private String content;
        private String nickname;
        private int pid;
        private long uid;
        private String username;

        public List<UploadFileBean> getAttachment_list() {
            return attachment_list;
        }

        public void setAttachment_list(List<UploadFileBean> attachment_list) {
            this.attachment_list = attachment_list;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public ReplyListBean() {
        }

        protected ReplyListBean(Parcel in) {
            attachment_list = in.createTypedArrayList(UploadFileBean.CREATOR);
            avatar = in.readString();
            content = in.readString();
            nickname = in.readString();
            pid = in.readInt();
            uid = in.readLong();
            username = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(attachment_list);
            dest.writeString(avatar);
            dest.writeString(content);
            dest.writeString(nickname);
            dest.writeInt(pid);
            dest.writeLong(uid);
            dest.writeString(username);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ReplyListBean> CREATOR = new Creator<ReplyListBean>() {
            @Override
            public ReplyListBean createFromParcel(Parcel in) {
                return new ReplyListBean(in);
            }

            @Override
            public ReplyListBean[] newArray(int size) {
                return new ReplyListBean[size];
            }
        };
    }
}
