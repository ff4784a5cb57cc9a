/*
 * Carries a product's review data, made up of short review text, a grade summary and a list of
 * individual reviews, and lets the whole tree pass between Android components as a Parcel. Each of
 * the four Parcelable types writes its fields in writeToParcel and reads them back in the same
 * order in its protected Parcel constructor, which its static CREATOR calls. A Parcel stores no
 * field names, so any change to the order or types on one side must be made on the other side too.
 * Nested lists go through writeList and readList, which rebuild each element through that
 * element's own CREATOR.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductCircleCommentBean implements Parcelable {

    private String shortReview;
    private GradeInfoDtoBean gradeInfoDto;
    /**
     * allowAppraise is an int rather than a boolean, so any value, not just 0 or 1, survives the
     * parcel round trip unchanged.
     */
    private int allowAppraise;

    private List<AppraiseListBean> appraiseList;

    /**
     * Declared because the Parcel constructor would otherwise remove Java's implicit no-argument
     * constructor; it leaves every field at null or 0.
     */
    public ProductCircleCommentBean() {
    }

    protected ProductCircleCommentBean(Parcel in) {
        shortReview = in.readString();
        // Uses the nested class's loader so the class name that writeParcelable stored can be
        // resolved; this read must stay second, matching writeToParcel.
        gradeInfoDto = in.readParcelable(GradeInfoDtoBean.class.getClassLoader());
        allowAppraise = in.readInt();
        // readList adds into an existing list rather than returning one, so a fresh ArrayList is
        // made first; after unparceling, appraiseList is therefore a new non-null list, not the
        // instance that was written.
        appraiseList = new ArrayList<>();
        in.readList(appraiseList,AppraiseListBean.class.getClassLoader());
    }

    /**
     * Android looks this up by the exact field name CREATOR, so it must stay public static final
     * under that name.
     */
    public static final Creator<ProductCircleCommentBean> CREATOR = new Creator<ProductCircleCommentBean>() {
        @Override
        public ProductCircleCommentBean createFromParcel(Parcel in) {
            return new ProductCircleCommentBean(in);
        }

        @Override
        public ProductCircleCommentBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new ProductCircleCommentBean[size];
        }
    };

    public int getAllowAppraise() {
        return allowAppraise;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object.
     */
    public List<AppraiseListBean> getAppraiseList() {
        return appraiseList;
    }

    public GradeInfoDtoBean getGradeInfoDto() {
        return gradeInfoDto;
    }

    public String getShortReview() {
        return shortReview;
    }

    public void setAllowAppraise(int allowAppraise) {
        this.allowAppraise = allowAppraise;
    }

    public void setAppraiseList(List<AppraiseListBean> appraiseList) {
        this.appraiseList = appraiseList;
    }

    public void setGradeInfoDto(GradeInfoDtoBean gradeInfoDto) {
        this.gradeInfoDto = gradeInfoDto;
    }

    public void setShortReview(String shortReview) {
        this.shortReview = shortReview;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The write order here is shortReview, gradeInfoDto, allowAppraise, appraiseList; the flags
     * value i is passed on to the nested parcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(shortReview);
        parcel.writeParcelable(gradeInfoDto,i);
        parcel.writeInt(allowAppraise);
        // writeList writes the element count and then each element through writeValue, which for a
        // Parcelable element also records its class name, so every element type needs its own
        // CREATOR.
        parcel.writeList(appraiseList);
    }

    /**
     * Grade summary holding an average grade as a double, three int counts and two lists; it is
     * parcelled inside the outer bean through writeParcelable.
     */
    public static class GradeInfoDtoBean implements Parcelable{

        /**
         * grade is a double while starNum is an int; each is set separately, and nothing here
         * derives one from the other.
         */
        private double grade;
        private int starNum;
        private int usings;
        private int appraises;
        private List<TagListBean> tagList;
        private List<StarListBean> starList;

        public GradeInfoDtoBean() {
        }

        /**
         * Reads grade, starNum, usings, appraises, then tagList and starList, the same order
         * writeToParcel uses; each list is created empty before readList fills it.
         */
        protected GradeInfoDtoBean(Parcel in) {
            grade = in.readDouble();
            starNum = in.readInt();
            usings = in.readInt();
            appraises = in.readInt();
            tagList = new ArrayList<>();
            in.readList(tagList,TagListBean.class.getClassLoader());
            starList = new ArrayList<>();
            in.readList(starList,StarListBean.class.getClassLoader());
        }

        public static final Creator<GradeInfoDtoBean> CREATOR = new Creator<GradeInfoDtoBean>() {
            @Override
            public GradeInfoDtoBean createFromParcel(Parcel in) {
                return new GradeInfoDtoBean(in);
            }

            @Override
            public GradeInfoDtoBean[] newArray(int size) {
                return new GradeInfoDtoBean[size];
            }
        };

        public int getAppraises() {
            return appraises;
        }

        public double getGrade() {
            return grade;
        }

        public List<StarListBean> getStarList() {
            return starList;
        }

        public int getStarNum() {
            return starNum;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public int getUsings() {
            return usings;
        }

        public void setAppraises(int appraises) {
            this.appraises = appraises;
        }

        public void setGrade(double grade) {
            this.grade = grade;
        }

        public void setStarList(List<StarListBean> starList) {
            this.starList = starList;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        public void setUsings(int usings) {
            this.usings = usings;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeDouble(grade);
            parcel.writeInt(starNum);
            parcel.writeInt(usings);
            parcel.writeInt(appraises);
            // The lists are written last, tags before stars; swapping the two writes would make
            // the reader put StarListBean items into tagList.
            parcel.writeList(tagList);
            parcel.writeList(starList);
        }

        /**
         * One tag entry with an id, a name and an int count, parcelled as int, string, int.
         */
        public static class TagListBean implements Parcelable{

            private int tag_id;
            private String tag_name;
            private int users;

            public TagListBean() {
            }

            protected TagListBean(Parcel in) {
                tag_id = in.readInt();
                tag_name = in.readString();
                users = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(tag_id);
                parcel.writeString(tag_name);
                parcel.writeInt(users);
            }

            public static final Creator<TagListBean> CREATOR = new Creator<TagListBean>() {
                @Override
                public TagListBean createFromParcel(Parcel in) {
                    return new TagListBean(in);
                }

                @Override
                public TagListBean[] newArray(int size) {
                    return new TagListBean[size];
                }
            };

            public int getTag_id() {
                return tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public int getUsers() {
                return users;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public void setUsers(int users) {
                this.users = users;
            }
        }

        /**
         * One star row holding two ints, star and rate, written and read in that order.
         */
        public static class StarListBean  implements Parcelable{

            private int star;
            private int rate;

            public StarListBean() {

            }

            protected StarListBean(Parcel in) {
                star = in.readInt();
                rate = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(star);
                parcel.writeInt(rate);
            }

            public static final Creator<StarListBean> CREATOR = new Creator<StarListBean>() {
                @Override
                public StarListBean createFromParcel(Parcel in) {
                    return new StarListBean(in);
                }

                @Override
                public StarListBean[] newArray(int size) {
                    return new StarListBean[size];
                }
            };

            public int getRate() {
                return rate;
            }

            public int getStar() {
                return star;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public void setStar(int star) {
                this.star = star;
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    /**
     * One individual review; its seven fields are parcelled in declaration order: uid, user_name,
     * avatar, grade, starNum, content, pubTime.
     */
    public static class AppraiseListBean implements  Parcelable{
        private int uid;
        private String user_name;
        private String avatar;
        /**
         * grade here is an int, unlike the double grade in GradeInfoDtoBean, so a value cannot be
         * copied between them without conversion.
         */
        private int grade;
        private int starNum;
        private String content;
        private String pubTime;

        public AppraiseListBean() {
        }

        /**
         * A string written as null is read back as null, so user_name, avatar, content and pubTime
         * may still be null after unparceling.
         */
        protected AppraiseListBean(Parcel in) {
            uid = in.readInt();
            user_name = in.readString();
            avatar = in.readString();
            grade = in.readInt();
            starNum = in.readInt();
            content = in.readString();
            pubTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(uid);
            parcel.writeString(user_name);
            parcel.writeString(avatar);
            parcel.writeInt(grade);
            parcel.writeInt(starNum);
            parcel.writeString(content);
            parcel.writeString(pubTime);
        }

        public static final Creator<AppraiseListBean> CREATOR = new Creator<AppraiseListBean>() {
            @Override
            public AppraiseListBean createFromParcel(Parcel in) {
                return new AppraiseListBean(in);
            }

            @Override
            public AppraiseListBean[] newArray(int size) {
                return new AppraiseListBean[size];
            }
        };

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public int getGrade() {
            return grade;
        }

        public String getPubTime() {
            return pubTime;
        }

        public int getStarNum() {
            return starNum;
        }

        public int getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

}
