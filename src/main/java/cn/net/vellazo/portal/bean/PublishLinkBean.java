/*
 * Describes one link or file to publish: a type code, several URLs, a title, source and author, a
 * long time value and a pixel size. It can be passed between Android components as a Parcel or
 * printed through toString. writeToParcel and the protected Parcel constructor move the ten fields
 * in the same fixed order, which CREATOR relies on when rebuilding the object.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishLinkBean implements Parcelable {

    public PublishLinkBean() {
    }

    /**
     * Reads type first, then fileUrl, title, imageUrl, sourceUrl, from, author, time, width,
     * height; this order, not the field declaration order below, defines the parcel layout.
     */
    protected PublishLinkBean(Parcel in) {
        type = in.readInt();
        fileUrl = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        sourceUrl = in.readString();
        from = in.readString();
        author = in.readString();
        // time is read as a long; reading it with readInt instead would leave four bytes unread
        // and shift width and height.
        time = in.readLong();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<PublishLinkBean> CREATOR = new Creator<PublishLinkBean>() {
        @Override
        public PublishLinkBean createFromParcel(Parcel in) {
            return new PublishLinkBean(in);
        }

        @Override
        public PublishLinkBean[] newArray(int size) {
            return new PublishLinkBean[size];
        }
    };

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Fields are declared after the accessors and in a different order than they are parcelled,
     * with type declared last but written first; only the read and write methods have to agree.
     */
    private String fileUrl;
    private String title;//标题
    private String imageUrl;//图片url
    private String sourceUrl;
    private String from;
    private String author;
    private long time;
    private int width;
    private int height;
    private int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(fileUrl);
        parcel.writeString(title);
        parcel.writeString(imageUrl);
        parcel.writeString(sourceUrl);
        parcel.writeString(from);
        parcel.writeString(author);
        parcel.writeLong(time);
        parcel.writeInt(width);
        parcel.writeInt(height);
    }

    @Override
    public String toString() {
        // Prints all ten fields in parcel order; string fields are wrapped in single quotes, so a
        // null one prints as 'null'.
        return "PublishLinkBean{" +
                "type=" + type +
                ", fileUrl='" + fileUrl + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", sourceUrl='" + sourceUrl + '\'' +
                ", from='" + from + '\'' +
                ", author='" + author + '\'' +
                ", time=" + time +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
