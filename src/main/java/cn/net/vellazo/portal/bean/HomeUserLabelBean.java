/*
 * Carries a user's home-page label data: an icon and nickname, two label counts, and a list of
 * labels, each with an id, a name and an int selection status. Every member is a plain field with
 * a getter and setter. Values are stored and returned as given, with no checks or conversion.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class HomeUserLabelBean {


    /**
     * icon :
     * nickname :
     * allLabelCount : 12
     * selectedLabelCount : 6
     * labelList : [{"id":2,"labelName":"标签2","selectedStatus":1},{"id":3,"labelName":"标签3","selectedStatus":1},{"id":4,"labelName":"标签4","selectedStatus":1},{"id":5,"labelName":"标签5","selectedStatus":1}]
     */

    private String icon;
    private String nickname;
    /**
     * Both counts are stored as set. Nothing here derives them from labelList, so they can
     * disagree with the list's size or with how many entries are selected.
     */
    private int allLabelCount;
    private int selectedLabelCount;
    /**
     * Null until setLabelList is called. The getter returns the same list object, so a caller that
     * changes it changes this bean.
     */
    private List<LabelListBean> labelList;

    public int getAllLabelCount() {
        return allLabelCount;
    }

    public String getIcon() {
        return icon;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSelectedLabelCount() {
        return selectedLabelCount;
    }

    public void setAllLabelCount(int allLabelCount) {
        this.allLabelCount = allLabelCount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSelectedLabelCount(int selectedLabelCount) {
        this.selectedLabelCount = selectedLabelCount;
    }

    /**
     * It has the same fields as LabelHomePopBean's nested types but is a separate class, so one
     * cannot be assigned to another.
     */
    public static class LabelListBean {
        /**
         * id : 2
         * labelName : 标签2
         * selectedStatus : 1
         */

        private int id;
        private String labelName;
        private int selectedStatus;
        
        public int getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getSelectedStatus() {
            return selectedStatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setSelectedStatus(int selectedStatus) {
            this.selectedStatus = selectedStatus;
        }
    }
}
