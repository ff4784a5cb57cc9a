/*
 * Bundles up to five content objects, a live id, a share type and a ShareBean into one Parcelable.
 * Any of the object fields may be null. writeToParcel writes the eight fields in a fixed order,
 * and the protected constructor, reached through CREATOR, reads them back in that same order.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.vellazo.portal.share.bean.ShareBean;

public class GfanShareBean implements Parcelable{
    private PostBean        postBean;
    private NewCircleBean          circleBean;
    private NewTopicBean           topicBean;
    private OtherPeopleBean peopleBean;
    private int             liveId;
    private int shareType;
    private ShareBean shareBean;
    private VideoLiveBean liveBean;

    /**
     * Must read fields in exactly the order writeToParcel writes them; swapping two steps on
     * either side shifts every later read onto the wrong data.
     */
    protected GfanShareBean(Parcel in) {
        // Each read uses the class loader of the declared field type, and readParcelable yields
        // null where writeParcelable was given null.
        postBean = in.readParcelable(PostBean.class.getClassLoader());
        circleBean = in.readParcelable(NewCircleBean.class.getClassLoader());
        topicBean = in.readParcelable(NewTopicBean.class.getClassLoader());
        peopleBean = in.readParcelable(OtherPeopleBean.class.getClassLoader());
        // The two ints sit between the parcelables, so their position in the sequence matters as
        // much as the objects' positions.
        liveId = in.readInt();
        shareType = in.readInt();
        shareBean = in.readParcelable(ShareBean.class.getClassLoader());
        liveBean = in.readParcelable(VideoLiveBean.class.getClassLoader());
    }

    /**
     * Android rebuilds instances from a Parcel by looking up this public static CREATOR field.
     */
    public static final Creator<GfanShareBean> CREATOR = new Creator<GfanShareBean>() {
        @Override
        public GfanShareBean createFromParcel(Parcel in) {
            return new GfanShareBean(in);
        }

        @Override
        public GfanShareBean[] newArray(int size) {
            return new GfanShareBean[size];
        }
    };

    /**
     * Leaves every object field null and both ints at 0.
     */
    public GfanShareBean() {

    }

    public NewCircleBean getCircleBean() {
        return circleBean;
    }

    public VideoLiveBean getLiveBean() {
        return liveBean;
    }

    public int getLiveId() {
        return liveId;
    }

    public OtherPeopleBean getPeopleBean() {
        return peopleBean;
    }

    public PostBean getPostBean() {
        return postBean;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public int getShareType() {
        return shareType;
    }

    public NewTopicBean getTopicBean() {
        return topicBean;
    }

    public void setCircleBean(NewCircleBean circleBean) {
        this.circleBean = circleBean;
    }

    public void setLiveBean(VideoLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setPeopleBean(OtherPeopleBean peopleBean) {
        this.peopleBean = peopleBean;
    }

    public void setPostBean(PostBean postBean) {
        this.postBean = postBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTopicBean(NewTopicBean topicBean) {
        this.topicBean = topicBean;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on unchanged to each nested writeParcelable.
        dest.writeParcelable(postBean, flags);
        dest.writeParcelable(circleBean, flags);
        dest.writeParcelable(topicBean, flags);
        dest.writeParcelable(peopleBean, flags);
        dest.writeInt(liveId);
        dest.writeInt(shareType);
        dest.writeParcelable(shareBean, flags);
        dest.writeParcelable(liveBean, flags);
    }
}
