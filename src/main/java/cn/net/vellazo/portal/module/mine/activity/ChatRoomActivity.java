/*
 * Hosts the imported UI kit's recent contacts list under a nav bar with a back arrow that finishes
 * the activity. initViews sets up the bar, then places a new RecentContactsFragment into
 * fl_msg_content.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

@Route(path = "/app/chatroom")
public class ChatRoomActivity extends GfanBaseActivity {
    NavView navView;
    private RecentContactsFragment recentContactsFragment;
    private FragmentTransaction transaction;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_chatroom;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }
    @Override
    protected void initViews() {
        super.initViews();
        initNavView();
        recentContactsFragment = new RecentContactsFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in fl_msg_content. commitAllowingStateLoss does not
        // throw if state was already saved, but then the commit may be lost on restore.
        transaction.replace(R.id.fl_msg_content, recentContactsFragment);
        transaction.commitAllowingStateLoss();
    }
    private void initNavView() {
        // navView must already be bound by ChatRoomActivity_ViewBinding, or this line dereferences
        // a null field.
        navView.getTitleTV().setText("我的消息");
        navView.getLeftIV().setImageResource(R.drawable.ic_back_black);
        navView.getLeftIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
