/*
 * Holds a ranking page: the viewer's own rank and jewel count as Strings, a redirect URL, and a
 * list of rows. Each row is a RankingVOListBean. A row is Parcelable so it can be passed between
 * Android components, and it implements IViewItem by returning its type field. The outer class
 * itself is not Parcelable.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class JewelRankingNewBean {


    /**
     * myRanking : 11
     * myJewel : 288
     * rankingVOList : [{"uid":1,"userName":"","portrait":"","jewel":1098290,"ranking":1,"type":1},{"price":1030,"id":20,"signImg":"","type":2},{"uid":1298434,"userName":"","portrait":"","jewel":500010,"ranking":2,"type":1}]
     */

    private String myRanking;
    private String myJewel;
    /**
     * Separate from the per-row redirectUrl in RankingVOListBean. The two are set independently.
     */
    private String redirectUrl;
    private List<RankingVOListBean> rankingVOList;

    public String getMyJewel() {
        return myJewel;
    }

    public String getMyRanking() {
        return myRanking;
    }

    public List<RankingVOListBean> getRankingVOList() {
        return rankingVOList;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setMyJewel(String myJewel) {
        this.myJewel = myJewel;
    }

    public void setMyRanking(String myRanking) {
        this.myRanking = myRanking;
    }

    public void setRankingVOList(List<RankingVOListBean> rankingVOList) {
        this.rankingVOList = rankingVOList;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * One class holds every row shape. The sample list mixes type 1 rows, which carry uid,
     * userName, portrait, jewel and ranking, with a type 2 row carrying price, id and signImg.
     * Fields a row does not use stay at 0 or null.
     */
    public static class RankingVOListBean implements Parcelable, IViewItem {
        /**
         * uid : 1
         * userName :
         * portrait :
         * jewel : 1098290
         * ranking : 1
         * type : 1
         * price : 1030
         * id : 20
         * signImg :
         */
        private int id;
        private int uid;
        private String userName;
        private String portrait;
        private int ranking;
        private int jewel;
        private int type;
        /**
         * A String, although the sample gives a number.
         */
        private String price;
        private String signImg;
        private String redirectUrl;
        /**
         * createTime, awardName and awardIcon are not among the sample keys above. They are still
         * parceled, so they survive a round trip when set.
         */
        private long createTime;
        private String awardName;
        private String awardIcon;

        // type is the last field of the parcel
        protected RankingVOListBean(Parcel in) {
            // Reads must follow writeToParcel's order and types exactly, because a Parcel carries
            // no field names. Swapping two readString calls would silently swap userName and
            // portrait. A readInt where writeLong was used would misalign every later value.
            id = in.readInt();
            uid = in.readInt();
            userName = in.readString();
            portrait = in.readString();
            ranking = in.readInt();
            jewel = in.readInt();
            awardIcon = in.readString();
            awardName = in.readString();
            redirectUrl = in.readString();
            createTime = in.readLong();
            signImg = in.readString();
            price = in.readString();
            type = in.readInt();

        }

        /**
         * Android uses CREATOR to rebuild rows. No no-argument constructor is declared; the only
         * constructor takes a Parcel.
         */
        public static final Creator<RankingVOListBean> CREATOR = new Creator<RankingVOListBean>() {
            @Override
            public RankingVOListBean createFromParcel(Parcel in) {
                return new RankingVOListBean(in);
            }

            @Override
            public RankingVOListBean[] newArray(int size) {
                return new RankingVOListBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public int getJewel() {
            return jewel;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getPrice() {
            return price;
        }

        public int getRanking() {
            return ranking;
        }

        public String getSignImg() {
            return signImg;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJewel(int jewel) {
            this.jewel = jewel;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public void setSignImg(String signImg) {
            this.signImg = signImg;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAwardIcon() {
            return awardIcon;
        }

        public void setAwardIcon(String awardIcon) {
            this.awardIcon = awardIcon;
        }

        public String getAwardName() {
            return awardName;
        }

        public void setAwardName(String awardName) {
            this.awardName = awardName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order defines the parcel layout: two ints, two strings, two ints, three
            // strings, a long, two strings, and an int. Any new field must be added at the same
            // position here and in the Parcel constructor.
            dest.writeInt(id);
            dest.writeInt(uid);
            dest.writeString(userName);
            dest.writeString(portrait);
            dest.writeInt(ranking);
            dest.writeInt(jewel);
            dest.writeString(awardIcon);
            dest.writeString(awardName);
            dest.writeString(redirectUrl);
            dest.writeLong(createTime);
            dest.writeString(signImg);
            dest.writeString(price);
            dest.writeInt(type);

        }

        /**
         * Returns the raw type, so a row with type 2 reports 2. Whatever reads IViewItem types
         * receives every type value that is set, unchecked.
         */
        @Override
        public int getIViewItemType() {
            return type;
        }
    }


}
