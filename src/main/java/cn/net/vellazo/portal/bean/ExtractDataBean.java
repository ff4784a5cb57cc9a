package cn.net.vellazo.portal.bean;

import java.util.List;

public class ExtractDataBean {
    private List<ActivityWithdrawalBean> activityWithdrawal;
    private List<NormalWithdrawalBean> normalWithdrawal;
    private String withdrawalDesp;

    public List<ActivityWithdrawalBean> getActivityWithdrawal() {
        return activityWithdrawal;
    }

    public List<NormalWithdrawalBean> getNormalWithdrawal() {
        return normalWithdrawal;
    }

    public String getWithdrawalDesp() {
        return withdrawalDesp;
    }

    public static class ActivityWithdrawalBean {
        private boolean checked;
        private int convertMark;
        private String desp;
        private int jewel;
        private String label;
        private String moneyString;
        private int packageId;
        private int transferStatus;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getConvertMark() {
            return convertMark;
        }

        public String getDesp() {
            return desp;
        }

        public int getJewel() {
            return jewel;
        }

        public String getLabel() {
            return label;
        }

        public String getMoneyString() {
            return moneyString;
        }

        public int getPackageId() {
            return packageId;
        }

        public int getTransferStatus() {
            return transferStatus;
        }
    }

    public static class NormalWithdrawalBean {
        private boolean checked;
        private int convertMark;
        private String desp;
        private int jewel;
        private String label;
        private String moneyString;
        private int packageId;
        private int transferStatus;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getConvertMark() {
            return convertMark;
        }

        public String getDesp() {
            return desp;
        }

        public int getJewel() {
            return jewel;
        }

        public String getLabel() {
            return label;
        }

        public String getMoneyString() {
            return moneyString;
        }

        public int getPackageId() {
            return packageId;
        }

        public int getTransferStatus() {
            return transferStatus;
        }
    }
}
