/*
 * Activity typed to the CircleMineContacts view and presenter contracts. It returns layout id 0
 * and a null presenter, and its refresh callback takes a CircleBackgroundBean response without
 * acting on it.
 */
package cn.net.vellazo.portal.module.circle.activity;

import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleBackgroundBean;
import cn.net.vellazo.portal.module.circle.mvp.CircleMineContacts;

public class CircleMineActivity extends GfanBaseActivity<CircleMineContacts.IView, CircleMineContacts.AbPresenter> implements CircleMineContacts.IView {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected CircleMineContacts.AbPresenter initPresenter() {
        return null;
    }

    @Override
    public void onRefreshSuccess(BaseResponse<CircleBackgroundBean> t) {

    }
}
