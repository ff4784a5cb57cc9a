/*
 * Holds a theme name and a numeric theme id, and parcels them as a string followed by an int.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpcialSortBean implements Parcelable {

    private String themeName;
    /**
     * An int, so an unset id is 0 both before and after parceling.
     */
    private int themeId;

    public SpcialSortBean() {
    }

    /**
     * Reads the string before the int, matching writeToParcel. Swapping either side would misread
     * the data instead of failing cleanly.
     */
    protected SpcialSortBean(Parcel in) {
        themeName = in.readString();
        themeId = in.readInt();
    }

    public static final Creator<SpcialSortBean> CREATOR = new Creator<SpcialSortBean>() {
        @Override
        public SpcialSortBean createFromParcel(Parcel in) {
            return new SpcialSortBean(in);
        }

        @Override
        public SpcialSortBean[] newArray(int size) {
            return new SpcialSortBean[size];
        }
    };

    public int getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(themeName);
        dest.writeInt(themeId);
    }
}
