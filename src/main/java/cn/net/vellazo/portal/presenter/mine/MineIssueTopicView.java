package cn.net.vellazo.portal.presenter.mine;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.MineIssueTopicBean;
import cn.net.vellazo.portal.presenter3.DataCallback;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

/**
 * Callbacks for the issue topic list: first page, failure, cache, more and refresh.
 */
public interface MineIssueTopicView extends PageView, DataCallback {

    void showTopicFirst(BaseResponse<List<MineIssueTopicBean>> data);

    void showTopicFail(BaseResponse<List<MineIssueTopicBean>> data);

    /**
     * Cached topics arrive as a plain list, not wrapped in a response.
     */
    void showCachedTopics(List<MineIssueTopicBean> list);

    void showTopicMore(BaseResponse<List<MineIssueTopicBean>> data);

    void showTopicRefresh(BaseResponse<List<MineIssueTopicBean>> data);
}
