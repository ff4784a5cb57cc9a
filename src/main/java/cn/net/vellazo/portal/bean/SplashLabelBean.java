/*
 * Holds an icon string plus two lists of label records, one of TopLabelBean and one of
 * NormalLabelBean, with plain getters and setters. The two nested classes declare the same twelve
 * fields, with the same types and accessors, but they are separate types. A list of one cannot
 * hold the other, and a change to one shape must be copied to the other by hand. Nothing here
 * sorts, filters or checks the entries; labelOrder and score are stored exactly as given.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class SplashLabelBean {

    private String icon;
    /**
     * Both lists are stored and returned by reference, and are null until set. An empty list and a
     * null list are therefore distinct states that callers must handle separately.
     */
    private List<TopLabelBean> topLabel;
    private List<NormalLabelBean> normalLabel;

    public String getIcon() {
        return icon;
    }

    public List<NormalLabelBean> getNormalLabel() {
        return normalLabel;
    }

    public List<TopLabelBean> getTopLabel() {
        return topLabel;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNormalLabel(List<NormalLabelBean> normalLabel) {
        this.normalLabel = normalLabel;
    }

    public void setTopLabel(List<TopLabelBean> topLabel) {
        this.topLabel = topLabel;
    }

    /**
     * Shares no supertype with TopLabelBean other than Object, even though the fields match one
     * for one, so neither class can stand in for the other.
     */
    public static class NormalLabelBean {

        /**
         * createDate and updateDate are longs, so large epoch values fit. No unit is fixed here,
         * and an unset value reads 0.
         */
        private long createDate;
        private int id;
        /**
         * labelLogo and superiorLabel are typed Object and null by default. A caller must test the
         * runtime type before casting either one.
         */
        private Object labelLogo;
        private String labelName;
        /**
         * labelOrder and score are ints defaulting to 0, so an unset order ties with a real order
         * of 0 whenever entries are compared.
         */
        private int labelOrder;
        /**
         * labelRecommend, labelTop and labelType are Strings rather than booleans or ints. Any
         * flag test is a string comparison, and null must be handled.
         */
        private String labelRecommend;
        private String labelTop;
        private String labelType;
        private int score;
        private Object superiorLabel;
        /**
         * uid is an int here, unlike the Object uid fields of the circle and role beans in this
         * package.
         */
        private int uid;
        private long updateDate;

        public long getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public Object getLabelLogo() {
            return labelLogo;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getLabelOrder() {
            return labelOrder;
        }

        public String getLabelRecommend() {
            return labelRecommend;
        }

        public String getLabelTop() {
            return labelTop;
        }

        public String getLabelType() {
            return labelType;
        }

        public int getScore() {
            return score;
        }

        public Object getSuperiorLabel() {
            return superiorLabel;
        }

        public int getUid() {
            return uid;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabelLogo(Object labelLogo) {
            this.labelLogo = labelLogo;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setLabelOrder(int labelOrder) {
            this.labelOrder = labelOrder;
        }

        public void setLabelRecommend(String labelRecommend) {
            this.labelRecommend = labelRecommend;
        }

        public void setLabelTop(String labelTop) {
            this.labelTop = labelTop;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSuperiorLabel(Object superiorLabel) {
            this.superiorLabel = superiorLabel;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }
    }

    /**
     * Declares the same twelve fields and accessors as NormalLabelBean. Because the two are kept
     * separate, code handling both needs two paths or an explicit conversion.
     */
    public static class TopLabelBean {

        /**
         * Long timestamps as in NormalLabelBean. An unset value reads 0, with no unit fixed here.
         */
        private long createDate;
        private int id;
        /**
         * Typed Object like superiorLabel, so its runtime type must be checked before any cast.
         */
        private Object labelLogo;
        private String labelName;
        /**
         * labelOrder and score default to 0 until set, and nothing here keeps them unique or in
         * range.
         */
        private int labelOrder;
        private String labelRecommend;
        private String labelTop;
        private String labelType;
        private int score;
        private Object superiorLabel;
        private int uid;
        private long updateDate;

        public long getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public Object getLabelLogo() {
            return labelLogo;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getLabelOrder() {
            return labelOrder;
        }

        public String getLabelRecommend() {
            return labelRecommend;
        }

        public String getLabelTop() {
            return labelTop;
        }

        public String getLabelType() {
            return labelType;
        }

        public int getScore() {
            return score;
        }

        public Object getSuperiorLabel() {
            return superiorLabel;
        }

        public int getUid() {
            return uid;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabelLogo(Object labelLogo) {
            this.labelLogo = labelLogo;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setLabelOrder(int labelOrder) {
            this.labelOrder = labelOrder;
        }

        public void setLabelRecommend(String labelRecommend) {
            this.labelRecommend = labelRecommend;
        }

        public void setLabelTop(String labelTop) {
            this.labelTop = labelTop;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSuperiorLabel(Object superiorLabel) {
            this.superiorLabel = superiorLabel;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }
    }
}
