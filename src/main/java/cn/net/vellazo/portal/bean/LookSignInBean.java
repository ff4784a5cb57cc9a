/*
 * Holds sign-in status: an end-day count, a sign-day count, an overall int status, and a list of
 * per-day entries. Each entry has a status, a jewel amount and a day number. Entries also carry a
 * local isShowLine flag that the sample data does not contain.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class LookSignInBean {


    /**
     * endDay : 2
     * signDay : 2
     * status : 2
     * signInVos : [{"status":0,"jewel":2,"dayNum":2},{"status":1,"jewel":5,"dayNum":5},{"status":2,"jewel":3,"dayNum":3},{"status":2,"jewel":5,"dayNum":5},{"status":2,"jewel":9,"dayNum":9},{"status":2,"jewel":12,"dayNum":12}]
     */

    private int endDay;
    private int signDay;
    /**
     * A bare int. The sample entries use 0, 1 and 2, and no constants name them.
     */
    private int status;
    private List<SignInVosBean> signInVos;

    public int getEndDay() {
        return endDay;
    }

    public int getSignDay() {
        return signDay;
    }

    public List<SignInVosBean> getSignInVos() {
        return signInVos;
    }

    public int getStatus() {
        return status;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public void setSignInVos(List<SignInVosBean> signInVos) {
        this.signInVos = signInVos;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class SignInVosBean {
        /**
         * status : 0
         * jewel : 2
         * dayNum : 2
         */

        private int status;
        private int jewel;
        private int dayNum;
        /**
         * Starts false and is not among the sample keys, so it changes only when setShowLine is
         * called.
         */
        private boolean isShowLine = false;

        public int getDayNum() {
            return dayNum;
        }

        public int getJewel() {
            return jewel;
        }

        public int getStatus() {
            return status;
        }

        public boolean isShowLine() {
            return isShowLine;
        }

        public void setDayNum(int dayNum) {
            this.dayNum = dayNum;
        }

        public void setJewel(int jewel) {
            this.jewel = jewel;
        }

        /**
         * The setter is named for a showLine property, while the field and getter keep the is
         * prefix.
         */
        public void setShowLine(boolean showLine) {
            isShowLine = showLine;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
