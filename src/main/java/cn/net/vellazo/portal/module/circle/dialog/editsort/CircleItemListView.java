/*
 * Callback pair for the category-list request: success receives the full BaseResponse wrapping the
 * CategoryBean2 list, and failure receives a message string.
 */
package cn.net.vellazo.portal.module.circle.dialog.editsort;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.module.circle.dialog.model.CategoryBean2;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface CircleItemListView extends PageView {

    void onItemsSuccess(BaseResponse<List<CategoryBean2>> response);

    void onItemsFailure(String message);
}
