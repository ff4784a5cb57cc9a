/*
 * Page view that receives a fetched SpcialSortBean list response, an error message, or notice that
 * a save succeeded.
 */
package cn.net.vellazo.portal.presenter;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.SpcialSortBean;
import cn.net.vellazo.portal.presenter3.PageView;

import java.util.List;

public interface SpecialSortView extends PageView {

    void showSpecialSorts(BaseResponse<List<SpcialSortBean>> data);

    void showSortError(String msg);

    void showSortSaved();
}
