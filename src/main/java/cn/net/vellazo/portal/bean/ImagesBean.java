/*
 * Holds a start index and a list of photo strings, and implements Parcelable so the pair can
 * travel in an Intent or Bundle between Android components. writeToParcel writes the index and
 * then the list. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImagesBean implements Parcelable {

    /**
     * index : 0
     * photos : ["https://www.baidu.com/","http://ww.ai.com"]
     */

    private int index;
    private List<String> photos;

    /**
     * Leaves index at 0 and photos null until the setters run.
     */
    public ImagesBean() {

    }

    protected ImagesBean(Parcel in) {
        index = in.readInt();
        photos = in.createStringArrayList();
    }

    public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
        @Override
        public ImagesBean createFromParcel(Parcel in) {
            return new ImagesBean(in);
        }

        @Override
        public ImagesBean[] newArray(int size) {
            return new ImagesBean[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    @Override
    public String toString() {
        return "ImagesBean{" +
                "index=" + index +
                ", photos=" + photos +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        // The list is written last. A null list comes back as null after a round trip, because
        // writeStringList records a negative length that createStringArrayList turns back into
        // null.
        dest.writeStringList(photos);
    }
}
