/*
 * Callbacks for TopicMediaPresenter: a refresh reports through showRefreshedMedia or
 * onMediaRefreshFailed, and later pages through showMoreMedia or onMediaFailed.
 */
package cn.net.vellazo.portal.module.topic.mvp;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.TopicMediaBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface TopicMediaView extends DataCallback {
    void showRefreshedMedia(BaseResponse<List<TopicMediaBean>> mediaResponse);
    void showMoreMedia(BaseResponse<List<TopicMediaBean>> mediaResponse);
    void onMediaFailed();
    void onMediaRefreshFailed();
}
