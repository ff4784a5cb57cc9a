/*
 * A list row with an icon key, title, description, target URL and a new-message flag. The row can
 * travel through an Android Parcel. writeToParcel and the Parcel constructor handle the five
 * fields in matching order. main is a standalone helper that builds two sample rows and prints
 * them as a JSON array with Gson.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MainRecommendBean implements Parcelable {

    private String iconUrl;

    private String title;

    private String desc;

    private String intentUrl;


    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean newMsg;

    public MainRecommendBean(){}
    /**
     * The read order must mirror writeToParcel: four strings, then the flag byte.
     */
    protected MainRecommendBean(Parcel in) {
        iconUrl = in.readString();
        title = in.readString();
        desc = in.readString();
        intentUrl = in.readString();
        // Any non-zero byte reads back as true; the writer only ever emits 1 or 0.
        newMsg = in.readByte() != 0;
    }

    public static final Creator<MainRecommendBean> CREATOR = new Creator<MainRecommendBean>() {
        @Override
        public MainRecommendBean createFromParcel(Parcel in) {
            return new MainRecommendBean(in);
        }

        @Override
        public MainRecommendBean[] newArray(int size) {
            return new MainRecommendBean[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIntentUrl() {
        return intentUrl;
    }

    public void setIntentUrl(String intentUrl) {
        this.intentUrl = intentUrl;
    }


    public boolean isNewMsg() {
        return newMsg;
    }

    public void setNewMsg(boolean newMsg) {
        this.newMsg = newMsg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds two rows whose icon and intent values are "recommend" and "classify", both with
     * newMsg true. It prints them with Gson, which skips the static CREATOR and outputs keys
     * iconUrl, title, desc, intentUrl and newMsg.
     */
    public static void main(String[] args){
        Gson serializer = new Gson();
        List<MainRecommendBean> recommendBeanList = new ArrayList<>();
        MainRecommendBean recommendBean1 = new MainRecommendBean();
        recommendBean1.setTitle("热门推荐");
        recommendBean1.setDesc("各大圈子火热讨论中，等你来加入");
        recommendBean1.setIconUrl("recommend");
        recommendBean1.setIntentUrl("recommend");
        recommendBean1.setNewMsg(true);
        recommendBeanList.add(recommendBean1);

        MainRecommendBean recommendBean2 = new MainRecommendBean();
        recommendBean2.setTitle("所有分类");
        recommendBean2.setDesc("老论坛、新模块，尽享全部内容");
        recommendBean2.setIconUrl("classify");
        recommendBean2.setIntentUrl("classify");
        recommendBean2.setNewMsg(true);
        recommendBeanList.add(recommendBean2);
        System.out.println(serializer.toJson(recommendBeanList));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconUrl);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(intentUrl);
        dest.writeByte((byte) (newMsg ? 1 : 0));
    }
}
