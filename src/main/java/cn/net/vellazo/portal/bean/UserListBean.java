package cn.net.vellazo.portal.bean;

import java.util.List;

public class UserListBean {
    private List<GoodListBean> goodList;
    private List<ListBeanX> list;
    private List<PowersBean> powers;

    public List<GoodListBean> getGoodList() {
        return goodList;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public List<PowersBean> getPowers() {
        return powers;
    }

    public static class GoodListBean {
        private List<CircleRoleListBean> circleRoleList;
        private String leaguerImage;
        private String leaguerNick;
        private List<GoodListBean.ListBean> list;
        private String loginTime;
        private String phoneType;
        private long uid;

        public List<CircleRoleListBean> getCircleRoleList() {
            return circleRoleList;
        }

        public String getLeaguerImage() {
            return leaguerImage;
        }

        public String getLeaguerNick() {
            return leaguerNick;
        }

        public List<GoodListBean.ListBean> getList() {
            return list;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public long getUid() {
            return uid;
        }

        public static class ListBean {
            private int admire_count;
            private int admired;
            private String avatar;
            private String cover;
            private String nickname;
            private String pub_time;
            private int tid;
            private String title;
            private int trampled;

            public int getAdmire_count() {
                return admire_count;
            }

            public void setAdmire_count(int admire_count) {
                this.admire_count = admire_count;
            }

            public int getAdmired() {
                return admired;
            }

            public void setAdmired(int admired) {
                this.admired = admired;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCover() {
                return cover;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPub_time() {
                return pub_time;
            }

            public int getTid() {
                return tid;
            }

            public String getTitle() {
                return title;
            }

            public int getTrampled() {
                return trampled;
            }

            public void setTrampled(int trampled) {
                this.trampled = trampled;
            }
        }
    }

    public static class ListBeanX {
        private boolean checked;
        private String circleId;
        private List<ListBeanX.CircleRoleListBeanX> circleRoleList;
        private int id;
        private String leaguerImage;
        private String leaguerNick;
        private String loginTime;
        private String phoneType;
        private long uid;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getCircleId() {
            return circleId;
        }

        public List<ListBeanX.CircleRoleListBeanX> getCircleRoleList() {
            return circleRoleList;
        }

        public int getId() {
            return id;
        }

        public String getLeaguerImage() {
            return leaguerImage;
        }

        public String getLeaguerNick() {
            return leaguerNick;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public long getUid() {
            return uid;
        }

        public static class CircleRoleListBeanX {
            private String roleName;

            public String getRoleName() {
                return roleName;
            }
        }
    }

    public static class PowersBean {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class CircleRoleListBean {
        private String roleName;

        public String getRoleName() {
            return roleName;
        }
    }
}
