/*
 * Holds nine values describing one file: an attachment id, image and video strings, size text,
 * pixel width and height, a String type and a separate int file_type, and a duration as text. It
 * carries all nine through an Android Parcel. writeToParcel and the protected Parcel constructor
 * visit the fields in the same order, and they must change together when a field is added.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFileBean  implements Parcelable {

    private int att_id;
    private String image_url;
    /**
     * type is a String and file_type is an int; they are stored separately and nothing here keeps
     * them in agreement.
     */
    private String type;
    private String video_url;
    /**
     * file_size and video_duration are Strings, so this class does no numeric parsing or unit
     * conversion.
     */
    private String file_size;
    /**
     * width and height are 0 until set, so any aspect ratio computed from them needs a guard
     * against a height of 0.
     */
    private int width;
    private int height;
    private int file_type;
    private String video_duration;

    public int getAtt_id() {
        return att_id;
    }

    public String getFile_size() {
        return file_size;
    }

    public int getFile_type() {
        return file_type;
    }

    public int getHeight() {
        return height;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getType() {
        return type;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getWidth() {
        return width;
    }

    public void setAtt_id(int att_id) {
        this.att_id = att_id;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_duration(String video_duration) {
        this.video_duration = video_duration;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Quoted strings print '' for an empty value and 'null' for an unset one, which tells the
        // two apart in logs.
        return "UploadFileBean{" +
                "att_id=" + att_id +
                ", image_url='" + image_url + '\'' +
                ", type='" + type + '\'' +
                ", video_url='" + video_url + '\'' +
                ", file_size='" + file_size + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", file_type=" + file_type +
                ", video_duration='" + video_duration + '\'' +
                '}';
    }

    public UploadFileBean() {
    }

    /**
     * Reads in writeToParcel's order: an int, four strings, three ints, then one string. A
     * mismatch would shift every later value, and a string read at an int slot would corrupt the
     * rest.
     */
    protected UploadFileBean(Parcel in) {
        att_id = in.readInt();
        image_url = in.readString();
        type = in.readString();
        video_url = in.readString();
        file_size = in.readString();
        width = in.readInt();
        height = in.readInt();
        file_type = in.readInt();
        video_duration = in.readString();
    }

    public static final Creator<UploadFileBean> CREATOR = new Creator<UploadFileBean>() {
        @Override
        public UploadFileBean createFromParcel(Parcel in) {
            return new UploadFileBean(in);
        }

        @Override
        public UploadFileBean[] newArray(int size) {
            return new UploadFileBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout that the constructor reads back, and the flags
        // argument is not used.
        dest.writeInt(att_id);
        dest.writeString(image_url);
        dest.writeString(type);
        dest.writeString(video_url);
        dest.writeString(file_size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(file_type);
        dest.writeString(video_duration);
    }
}
