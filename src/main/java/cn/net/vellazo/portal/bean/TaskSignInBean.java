/*
 * Holds three ints, dayNum, jewel and status, with accessors and Parcel support. writeToParcel and
 * the Parcel constructor handle the three values in the same order.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskSignInBean implements Parcelable {

    private int dayNum;
    private int jewel;
    private int status;

    public int getDayNum() {
        return dayNum;
    }

    public int getJewel() {
        return jewel;
    }

    public int getStatus() {
        return status;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "TaskSignInBean{" +
                "dayNum=" + dayNum +
                ", jewel=" + jewel +
                ", status=" + status +
                '}';
    }

    /**
     * All three values stay 0 until they are set or read from a Parcel.
     */
    public TaskSignInBean() {
    }

    /**
     * Must read dayNum, jewel and status in writeToParcel's order. All three are ints, so swapping
     * two lines would exchange their values without any error.
     */
    protected TaskSignInBean(Parcel in) {
        dayNum = in.readInt();
        jewel = in.readInt();
        status = in.readInt();
    }

    public static final Creator<TaskSignInBean> CREATOR = new Creator<TaskSignInBean>() {
        @Override
        public TaskSignInBean createFromParcel(Parcel in) {
            return new TaskSignInBean(in);
        }

        @Override
        public TaskSignInBean[] newArray(int size) {
            return new TaskSignInBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because only three ints are written and there are no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dayNum);
        dest.writeInt(jewel);
        dest.writeInt(status);
    }
}
