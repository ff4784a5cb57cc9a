/*
 * Holds one task entry with its identity, display text, reward, jump target, status, progress
 * counts and two layout flags for a list adapter, and carries all of them through an Android
 * Parcel. The Parcel constructor and writeToParcel handle the same eighteen fields in the same
 * order, and they must stay that way. A Parcel stores no field names, so a new field has to be
 * added at the same position in both methods. The remaining members only store values; none of
 * them checks or derives anything.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskBean implements Parcelable {
    /**
     * id and taskCode are independent values, and nothing here keeps them in agreement. id is 0
     * until it is set or read from a Parcel.
     */
    private int id;
    private String taskCode;
    /**
     * 任务名称
     */
    private String name;
    /**
     * 描述
     */
    private String desp;
    /**
     * 可获得的奖励
     */
    private int rewards;
    /**
     * 任务类型
     */
    private int taskType;
    /**
     * 跳转类型
     */
    private int jumpType;
    /**
     * 跳转链接
     */
    private String redirectUrl;
    /**
     * 任务图标
     */
    private String icon;
    /**
     * 状态
     */
    private int status;
    /**
     * 任务状态前端显示值
     */
    private String statusValue;
    /**
     * 没有领取奖励的用户数量
     */
    private int notGainUserCount;

    /**
     * Has no comment of its own; besides its accessors, only toString and the parcel pair use it.
     * Its int slot sits between notGainUserCount and threadCount on both the write and the read
     * side.
     */
    private int upperLimit;
    /**
     * 任务关联的帖子数量
     */
    private int threadCount;
    /**
     * 完成任务关联的帖子数量
     */
    private int finishThreadCount;
    /**
     * adapter 任务类型名称
     */
    private String taskTypeName;
    /**
     * adapter 是否展示 任务类型   true 展示
     */
    private boolean showTaskType = false;
    /**
     * adapter 是否是最后一个
     */
    private boolean isBottom = false;

    public String getDesp() {
        return desp;
    }

    public int getFinishThreadCount() {
        return finishThreadCount;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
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

    public String getStatusValue() {
        return statusValue;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    /**
     * The boolean field isBottom is reached through isBottom() and setBottom() under the is-prefix
     * convention, not through getIsBottom().
     */
    public boolean isBottom() {
        return isBottom;
    }

    public boolean isShowTaskType() {
        return showTaskType;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setFinishThreadCount(int finishThreadCount) {
        this.finishThreadCount = finishThreadCount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotGainUserCount(int notGainUserCount) {
        this.notGainUserCount = notGainUserCount;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRewards(int rewards) {
        this.rewards = rewards;
    }

    public void setShowTaskType(boolean showTaskType) {
        this.showTaskType = showTaskType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes, so an empty value prints as '' and an unset
        // one as 'null', which tells the two apart in logs. Ints and booleans print bare.
        return "TaskBean{" +
                "id=" + id +
                ", taskCode='" + taskCode + '\'' +
                ", name='" + name + '\'' +
                ", desp='" + desp + '\'' +
                ", rewards=" + rewards +
                ", taskType=" + taskType +
                ", jumpType=" + jumpType +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", icon='" + icon + '\'' +
                ", status=" + status +
                ", statusValue='" + statusValue + '\'' +
                ", notGainUserCount=" + notGainUserCount +
                ", upperLimit=" + upperLimit +
                ", threadCount=" + threadCount +
                ", finishThreadCount=" + finishThreadCount +
                ", taskTypeName='" + taskTypeName + '\'' +
                ", showTaskType=" + showTaskType +
                ", isBottom=" + isBottom +
                '}';
    }
    /**
     * Leaves every int at 0, every String null and both adapter flags false until setters or a
     * Parcel fill them.
     */
    public TaskBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Several neighbouring fields share a type, so
     * a swapped pair such as rewards and taskType would load the wrong values without any error.
     */
    protected TaskBean(Parcel in) {
        id = in.readInt();
        taskCode = in.readString();
        name = in.readString();
        desp = in.readString();
        rewards = in.readInt();
        taskType = in.readInt();
        jumpType = in.readInt();
        redirectUrl = in.readString();
        icon = in.readString();
        status = in.readInt();
        statusValue = in.readString();
        notGainUserCount = in.readInt();
        upperLimit = in.readInt();
        threadCount = in.readInt();
        finishThreadCount = in.readInt();
        taskTypeName = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads back as true. For example,
        // a stored 1 gives showTaskType = true.
        showTaskType = in.readByte() != 0;
        isBottom = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild a TaskBean and newArray to size arrays of them.
     * The array slots start out null.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel in) {
            return new TaskBean(in);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 flags no file descriptors in the parcel, which fits because only ints, strings and
        // bytes are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes define the parcel layout, and the Parcel constructor mirrors them one for
        // one. The flags argument is not consulted.
        dest.writeInt(id);
        dest.writeString(taskCode);
        dest.writeString(name);
        dest.writeString(desp);
        dest.writeInt(rewards);
        dest.writeInt(taskType);
        dest.writeInt(jumpType);
        dest.writeString(redirectUrl);
        dest.writeString(icon);
        dest.writeInt(status);
        dest.writeString(statusValue);
        dest.writeInt(notGainUserCount);
        dest.writeInt(upperLimit);
        dest.writeInt(threadCount);
        dest.writeInt(finishThreadCount);
        dest.writeString(taskTypeName);
        // true is written as byte 1 and false as byte 0. For example, showTaskType = true and
        // isBottom = false write 1 and then 0.
        dest.writeByte((byte) (showTaskType ? 1 : 0));
        dest.writeByte((byte) (isBottom ? 1 : 0));
    }
}
