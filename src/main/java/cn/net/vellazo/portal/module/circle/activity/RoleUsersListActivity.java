/*
 * Activity built on BaseRecycleViewActivity with SimpleObjectPresenter, a MemberAdapter and
 * RoleUsersBean items. Its own setup enables sliding, runs ARouter injection and turns on dark
 * status-bar text after the base initialisation.
 */
package cn.net.vellazo.portal.module.circle.activity;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.adapter.MemberAdapter;
import cn.net.vellazo.portal.presenter.SimpleObjectPresenter;
import cn.net.vellazo.portal.presenter3.PageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 头衔用户列表
 */
@Route(path = "/app/circle_role_user_list")
public class RoleUsersListActivity extends BaseRecycleViewActivity<PageView, SimpleObjectPresenter, MemberAdapter, RoleUsersBean> implements PageView {


    @Override
    public int getLayoutId() {
        return R.layout.activity_role_user_list;
    }

    @Override
    protected SimpleObjectPresenter initPresenter() {
        return new SimpleObjectPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Set after super.initViews returns, so anything the base class does with enableSliding
        // during its own setup sees the earlier value.
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar instance = ImmersionBar.with(mContext);
        instance.statusBarDarkFont(true);
        instance.init();
        Map<String, String> params = new HashMap<>();
    }





}
