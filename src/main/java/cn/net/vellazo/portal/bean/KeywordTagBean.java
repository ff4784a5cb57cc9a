/*
 * Wraps a single keyword string as a Parcelable so it can be passed between Android components.
 * The parcel holds just that one string: writeToParcel writes it, and the protected constructor
 * reads it back through CREATOR.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KeywordTagBean implements Parcelable {

    /**
     * keyWord : TryOne高分高飘
     */

    private String keyWord;

    protected KeywordTagBean(Parcel in) {
        keyWord = in.readString();
    }

    /**
     * Builds a tag directly from a string. A null keyword is accepted, and writeString and
     * readString carry it through as null.
     */
    public KeywordTagBean(String keyWord){
        this.keyWord = keyWord;
    }



    public static final Creator<KeywordTagBean> CREATOR = new Creator<KeywordTagBean>() {
        @Override
        public KeywordTagBean createFromParcel(Parcel in) {
            return new KeywordTagBean(in);
        }

        @Override
        public KeywordTagBean[] newArray(int size) {
            return new KeywordTagBean[size];
        }
    };

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(keyWord);
    }
}
