/*
 * Holds one module of circle content as plain fields with getters and setters: its id, name, type,
 * order, a boolean flag and a list of CircleReturnInforListBean entries. Nothing is validated,
 * copied or parceled. The list and the two Object-typed entry fields keep whatever reference is
 * assigned, and every field holds its Java default until set.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every field starts at
 * 0, false or null.
 */
public class NewCircleModuleBean {

    private int moduleId;
    private String moduleName;
    private String moduleType;
    private int moduleOrder;
    /**
     * Null until setCircleReturnInforList is called; the getter hands back this same reference,
     * not a copy.
     */
    private List<CircleReturnInforListBean> circleReturnInforList;
    /**
     * False unless setBigNumber is called; it is a primitive boolean, so it can never be null.
     */
    private boolean bigNumber;

    public List<CircleReturnInforListBean> getCircleReturnInforList() {
        return circleReturnInforList;
    }


    public int getModuleId() {
        return moduleId;
    }


    public String getModuleName() {
        return moduleName;
    }


    public int getModuleOrder() {
        return moduleOrder;
    }


    public String getModuleType() {
        return moduleType;
    }

    public boolean isBigNumber() {
        return bigNumber;
    }

    public void setBigNumber(boolean bigNumber) {
        this.bigNumber = bigNumber;
    }

    public void setCircleReturnInforList(List<CircleReturnInforListBean> circleReturnInforList) {
        this.circleReturnInforList = circleReturnInforList;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleOrder(int moduleOrder) {
        this.moduleOrder = moduleOrder;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * One entry of a module's list, holding circle and thread fields side by side. Unlike
     * NewCircleBean's nested beans it does not implement Parcelable, so it cannot be written to a
     * Parcel directly.
     */
    public static class CircleReturnInforListBean {

        private int id;
        private String name;
        private String circleAbstract;
        private String threadName;
        private String threadUrl;
        private String fromWhere;
        /**
         * Typed as Object, so it holds whatever value is assigned with no conversion, and callers
         * must check its runtime type before casting; threadTime is the same.
         */
        private Object privateCircle;
        /**
         * Unlike privateCircle, this is a primitive boolean and reads false until set.
         */
        private boolean privateTopic;
        private String sourceUrl;
        private String logo;
        private int attType;
        private String linkMode;
        private String h5Url;
        private Object threadTime;

        public int getAttType() {
            return attType;
        }


        public String getCircleAbstract() {
            return circleAbstract;
        }


        public String getFromWhere() {
            return fromWhere;
        }


        public String getH5Url() {
            return h5Url;
        }


        public int getId() {
            return id;
        }


        public String getLinkMode() {
            return linkMode;
        }


        public String getLogo() {
            return logo;
        }


        public String getName() {
            return name;
        }


        /**
         * Returns the stored Object unchanged, or null if it was never set.
         */
        public Object getPrivateCircle() {
            return privateCircle;
        }

        public boolean isPrivateTopic() {
            return privateTopic;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }


        public String getThreadName() {
            return threadName;
        }


        public Object getThreadTime() {
            return threadTime;
        }


        public String getThreadUrl() {
            return threadUrl;
        }


        public void setAttType(int attType) {
            this.attType = attType;
        }


        public void setCircleAbstract(String circleAbstract) {
            this.circleAbstract = circleAbstract;
        }


        public void setFromWhere(String fromWhere) {
            this.fromWhere = fromWhere;
        }


        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }


        public void setId(int id) {
            this.id = id;
        }


        public void setLinkMode(String linkMode) {
            this.linkMode = linkMode;
        }


        public void setLogo(String logo) {
            this.logo = logo;
        }


        public void setName(String name) {
            this.name = name;
        }


        public void setPrivateCircle(Object privateCircle) {
            this.privateCircle = privateCircle;
        }


        public void setPrivateTopic(boolean privateTopic) {
            this.privateTopic = privateTopic;
        }


        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }


        public void setThreadName(String threadName) {
            this.threadName = threadName;
        }


        /**
         * Accepts any Object, including null, without checking its type.
         */
        public void setThreadTime(Object threadTime) {
            this.threadTime = threadTime;
        }


        public void setThreadUrl(String threadUrl) {
            this.threadUrl = threadUrl;
        }
    }
}
