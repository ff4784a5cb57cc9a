package cn.net.vellazo.portal.task.callback;

import cn.net.vellazo.portal.bean.GainTaskResultBean;

/**
 * des：做任务结果回调
 */
public interface GainTaskCallback
{
    /**
     * 返回数据
     */
    void onTaskResult(GainTaskResultBean t);

    /**
     * 失败返回
     */
    void onTaskFailure(String errorMsg);
}
