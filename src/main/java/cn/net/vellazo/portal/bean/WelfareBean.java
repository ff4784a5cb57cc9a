package cn.net.vellazo.portal.bean;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;
import java.util.List;

public class WelfareBean implements IViewItem {
    private int dataType;
    private List<DetailsBean> details;
    private List<DuibaProductVoListBean> duibaProductVoList;
    private GetJewelBean getJewel;
    private String redirectUrl;
    private List<TaskListBean> taskList;
    private int type;
    private String typeName;

    public int getDataType() {
        return dataType;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public List<DuibaProductVoListBean> getDuibaProductVoList() {
        return duibaProductVoList;
    }

    public GetJewelBean getGetJewel() {
        return getJewel;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    @Override
    public int getIViewItemType() {
        return type;
    }

    public static class DetailsBean {
        private String image;
        private String jewel;
        private String price;
        private String redirectUrl;
        private String title;

        public String getImage() {
            return image;
        }

        public String getJewel() {
            return jewel;
        }

        public String getPrice() {
            return price;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class TaskListBean {
        private List<TaskListBean.TaskUserVosBean> taskUserVos;

        public List<TaskListBean.TaskUserVosBean> getTaskUserVos() {
            return taskUserVos;
        }

        public static class TaskUserVosBean {
            private String desp;
            private int finishThreadCount;
            private String icon;
            private int[] id;
            private int jumpType;
            private String name;
            private int notGainUserCount;
            private String redirectUrl;
            private int rewards;
            private int status;
            private String statusValue;
            private String taskCode;
            private int taskType;
            private int threadCount;

            public String getDesp() {
                return desp;
            }

            public int getFinishThreadCount() {
                return finishThreadCount;
            }

            public void setFinishThreadCount(int finishThreadCount) {
                this.finishThreadCount = finishThreadCount;
            }

            public String getIcon() {
                return icon;
            }

            public int[] getId() {
                return id;
            }

            public int getJumpType() {
                return jumpType;
            }

            public String getName() {
                return name;
            }

            public int getNotGainUserCount() {
                return notGainUserCount;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public int getRewards() {
                return rewards;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusValue() {
                return statusValue;
            }

            public void setStatusValue(String statusValue) {
                this.statusValue = statusValue;
            }

            public String getTaskCode() {
                return taskCode;
            }

            public int getTaskType() {
                return taskType;
            }

            public int getThreadCount() {
                return threadCount;
            }
        }
    }

    public static class DuibaProductVoListBean {
        private String credits;
        private String smallImage;
        private String title;
        private String url;

        public String getCredits() {
            return credits;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class GetJewelBean {
        private String jewelRanking;
        private String jewelString;
        private String money;
        private List<GetJewelBean.RankingsBean> rankings;
        private String rankingsUrl;
        private String todayJewel;
        private String totalIncome;

        public String getJewelRanking() {
            return jewelRanking;
        }

        public String getJewelString() {
            return jewelString;
        }

        public String getMoney() {
            return money;
        }

        public List<GetJewelBean.RankingsBean> getRankings() {
            return rankings;
        }

        public String getRankingsUrl() {
            return rankingsUrl;
        }

        public String getTodayJewel() {
            return todayJewel;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public static class RankingsBean {
            private String portrait;

            public String getPortrait() {
                return portrait;
            }
        }
    }
}
