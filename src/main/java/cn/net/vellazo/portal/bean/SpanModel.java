/*
 * Holds one span or paragraph record of edited text, with position, text and link fields, and
 * parcels it. All fields are public and are set directly by callers. writeToParcel and the Parcel
 * constructor handle nine fields in the same order. mSpans is in neither, so a copy rebuilt from a
 * Parcel has mSpans null.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.vellazo.portal.widget.Edit.span.Mention;

import java.util.List;

public class SpanModel implements Parcelable {

    /**
     * This is the only field left out of parceling. After createFromParcel it is null, though
     * toString still prints it.
     */
    public List<Mention> mSpans;
    /**
     * Starts at -1 for instances made with the no-arg constructor. The Parcel constructor
     * overwrites it with whatever value was written.
     */
    public int paragraphType = -1;
    public String spanString;
    public String imgUrl;
    /**
     * start and end are written and read as two separate ints, start first. No ordering between
     * them, such as start not exceeding end, is enforced here.
     */
    public int start, end;
    public String text;
    public int type;
    public String code;
    public String url;

    public SpanModel() {
    }

    protected SpanModel(Parcel in) {
        paragraphType = in.readInt();
        spanString = in.readString();
        imgUrl = in.readString();
        start = in.readInt();
        end = in.readInt();
        text = in.readString();
        type = in.readInt();
        code = in.readString();
        url = in.readString();
    }

    public static final Creator<SpanModel> CREATOR = new Creator<SpanModel>() {
        @Override
        public SpanModel createFromParcel(Parcel in) {
            return new SpanModel(in);
        }

        @Override
        public SpanModel[] newArray(int size) {
            return new SpanModel[size];
        }
    };

    @Override
    public String toString() {
        return "SpanModel{" +
                "mSpans=" + mSpans +
                ", paragraphType=" + paragraphType +
                ", spanString='" + spanString + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", start=" + start +
                ", end=" + end +
                ", text='" + text + '\'' +
                ", type=" + type +
                ", code='" + code + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(paragraphType);
        dest.writeString(spanString);
        dest.writeString(imgUrl);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeString(text);
        dest.writeInt(type);
        dest.writeString(code);
        dest.writeString(url);
    }
}
