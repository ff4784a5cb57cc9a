/*
 * Callbacks StyleTopicPresenter drives: a hot and a style topic list, each delivered as a whole
 * BaseResponse and each with its own error callback taking a message.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.StyleTopicBean;
import cn.net.vellazo.portal.presenter3.DataCallback;

import java.util.List;

public interface StyleTopicView extends DataCallback {
	void showHotTopics(BaseResponse<List<StyleTopicBean>> response);

	void showStyleTopics(BaseResponse<List<StyleTopicBean>> response);

	void showStyleTopicsError(String msg);

	void showHotTopicsError(String msg);
}
