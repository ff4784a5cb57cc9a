/*
 * Holds label data for a popup: a total count, a selected count, the full label list and a
 * separate top list. Both element types carry the same id, name and int status fields but are
 * distinct nested classes. Values cannot move between the two lists without copying fields.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class LabelHomePopBean {


    /**
     * allLabelCount : 6
     * selectedLabelCount : 2
     * labelList : [{"id":1,"labelName":"hehe","selectedStatus":0},{"id":5,"labelName":"哈哈","selectedStatus":1},{"id":4,"labelName":"日了狗了","selectedStatus":0},{"id":3,"labelName":"特殊","selectedStatus":0},{"id":2,"labelName":"标签2","selectedStatus":1},{"id":6,"labelName":"而我堕走","selectedStatus":0}]
     * topList : []
     */

    private int allLabelCount;
    /**
     * In the sample the counts match the list: six labels, two of them with selectedStatus 1. The
     * class itself never computes or checks either count.
     */
    private int selectedLabelCount;
    private List<LabelListBean> labelList;
    /**
     * The sample sends an empty array here. For callers, an empty list and a never-set null field
     * are different states.
     */
    private List<TopListBean> topList;

    public int getAllLabelCount() {
        return allLabelCount;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public int getSelectedLabelCount() {
        return selectedLabelCount;
    }

    public List<TopListBean> getTopList() {
        return topList;
    }

    public void setAllLabelCount(int allLabelCount) {
        this.allLabelCount = allLabelCount;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    public void setSelectedLabelCount(int selectedLabelCount) {
        this.selectedLabelCount = selectedLabelCount;
    }

    public void setTopList(List<TopListBean> topList) {
        this.topList = topList;
    }


    /**
     * Same fields as HomeUserLabelBean.LabelListBean, but a different type.
     */
    public static class LabelListBean {
        /**
         * id : 1
         * labelName : hehe
         * selectedStatus : 0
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
    /**
     * A field-for-field copy of LabelListBean. Changing one class does not change the other.
     */
    public static class TopListBean {
        /**
         * id : 1
         * labelName : hehe
         * selectedStatus : 0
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
