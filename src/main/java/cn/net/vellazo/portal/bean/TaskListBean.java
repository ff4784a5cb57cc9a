/*
 * Groups the TaskBean items of one task type under the type code and its display name. Unlike
 * TaskBean it is not Parcelable, so only the inner items can pass through a Parcel.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

public class TaskListBean {
    /**
     * 任务类型
     */
    private int taskType;
    /**
     * 任务类型 - 前端展现的名称
     */
    private String taskTypeName;
    /**
     * 用户任务列表
     */
    private List<TaskBean> taskUserVos;

    public int getTaskType() {
        return taskType;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    /**
     * Returns the stored list itself, which is null until setTaskUserVos is called.
     */
    public List<TaskBean> getTaskUserVos() {
        return taskUserVos;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public void setTaskUserVos(List<TaskBean> taskUserVos) {
        this.taskUserVos = taskUserVos;
    }
}
