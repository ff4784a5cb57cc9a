/*
 * Holds a list of entries, each a PowersBean with string and numeric fields and two long dates. No
 * member validates or derives anything: getters return what setters stored, and the list stays
 * null until setPowers runs.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class UserPermissBean {

    /**
     * Kept by reference, and an empty list and a null list are different states that the caller
     * must tell apart.
     */
    private List<PowersBean> powers;

    public List<PowersBean> getPowers() {
        return powers;
    }

    public void setPowers(List<PowersBean> powers) {
        this.powers = powers;
    }

    public static class PowersBean {

        /**
         * Spelled cerateDate here and in its getter and setter, so any caller must use that
         * spelling.
         */
        private long cerateDate;
        private String id;
        private String powerBelong;
        private String powerName;
        /**
         * A String, not a boolean or int, so any check against it is a text comparison.
         */
        private String powerStatus;
        private String powerUrl;
        private int uid;
        private long updateDate;

        public long getCerateDate() {
            return cerateDate;
        }

        public void setCerateDate(long cerateDate) {
            this.cerateDate = cerateDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPowerBelong() {
            return powerBelong;
        }

        public void setPowerBelong(String powerBelong) {
            this.powerBelong = powerBelong;
        }

        public String getPowerName() {
            return powerName;
        }

        public void setPowerName(String powerName) {
            this.powerName = powerName;
        }

        public String getPowerStatus() {
            return powerStatus;
        }

        public void setPowerStatus(String powerStatus) {
            this.powerStatus = powerStatus;
        }

        public String getPowerUrl() {
            return powerUrl;
        }

        public void setPowerUrl(String powerUrl) {
            this.powerUrl = powerUrl;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }
    }
}
