package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AutoReplyBean implements Parcelable {
    private String content;
    private String contentId;
    private List<String> keyword;

    public AutoReplyBean() {
    }

    protected AutoReplyBean(Parcel in) {
        content = in.readString();
        contentId = in.readString();
        keyword = in.createStringArrayList();
    }

    public static final Creator<AutoReplyBean> CREATOR = new Creator<AutoReplyBean>() {
        @Override
        public AutoReplyBean createFromParcel(Parcel in) {
            return new AutoReplyBean(in);
        }

        @Override
        public AutoReplyBean[] newArray(int size) {
            return new AutoReplyBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public List<String> getKeyword() {
        return keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(contentId);
        dest.writeStringList(keyword);
    }
}
