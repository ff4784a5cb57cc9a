package cn.net.vellazo.portal.home.concern;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeConcernBean;
import cn.net.vellazo.portal.module.home.fragment.concern.ConcernUserAdapter;
import cn.net.vellazo.portal.widget.header.CircleGroupTitle;

import d.e.a.c.a.c_2;

import d.l.a.a_2;
import d.l.a.b_2;

public class ThreadGroupProvider extends a_2<HomeConcernBean.ThreadBean, b_2> {

    @Override
    public void a(b_2 helper, HomeConcernBean.ThreadBean data, int position) {
        CircleGroupTitle circleGroupTitle = (CircleGroupTitle) helper.getView(R.id.homecontentitemtitle2);
        if (!TextUtils.isEmpty(data.getTitle())) {
            circleGroupTitle.setTitle(data.getTitle());
            circleGroupTitle.setVisibility(View.VISIBLE);
        } else {
            circleGroupTitle.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.concern_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(a);
        recyclerView.setLayoutManager(layoutManager);
        d.e.a.c.a.b_2<HomeConcernBean.ThreadBean.DataBean, c_2> circleFeedAdapter1 = new ConcernUserAdapter();
        circleFeedAdapter1.setNewData(data.getData());
        recyclerView.setAdapter(circleFeedAdapter1);
    }

    @Override
    public int c() {
        return R.layout.item_concern_card;
    }
}
