/*
 * Carries one circle's details and label together with an int count, and can be flattened into an
 * Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor must walk the
 * fields in the same order: id, the three circle strings, labelId, labelName, then leaguerSum.
 * Reordering only one side makes the rebuilt object read the wrong values into its fields.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectCirBean implements Parcelable {

    private String circleAbstract;
    private String circleLogo;
    private String circleName;
    private int id;
    private int labelId;
    private String labelName;
    private int leaguerSum;

    public SelectCirBean() {
    }

    /**
     * Reads exactly the sequence that writeToParcel writes. A mismatch in type or position
     * corrupts every later field instead of raising an error.
     */
    protected SelectCirBean(Parcel in) {
        id = in.readInt();
        circleName = in.readString();
        circleLogo = in.readString();
        circleAbstract = in.readString();
        labelId = in.readInt();
        labelName = in.readString();
        leaguerSum = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name and type.
     */
    public static final Creator<SelectCirBean> CREATOR = new Creator<SelectCirBean>() {
        @Override
        public SelectCirBean createFromParcel(Parcel in) {
            return new SelectCirBean(in);
        }

        @Override
        public SelectCirBean[] newArray(int size) {
            return new SelectCirBean[size];
        }
    };

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public String getCircleLogo() {
        return circleLogo;
    }

    public void setCircleLogo(String circleLogo) {
        this.circleLogo = circleLogo;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getLeaguerSum() {
        return leaguerSum;
    }

    public void setLeaguerSum(int leaguerSum) {
        this.leaguerSum = leaguerSum;
    }

    /**
     * Returning 0 declares that the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored and all seven fields are always written. Null strings
     * survive the round trip because writeString and readString carry null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(circleName);
        parcel.writeString(circleLogo);
        parcel.writeString(circleAbstract);
        parcel.writeInt(labelId);
        parcel.writeString(labelName);
        parcel.writeInt(leaguerSum);
    }
}
