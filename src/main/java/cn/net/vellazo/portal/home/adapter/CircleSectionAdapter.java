package cn.net.vellazo.portal.home.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchMainBean;

import d.l.a.a_2;
import d.l.a.b_2;

import java.util.List;

public class CircleSectionAdapter extends a_2<NewSearchMainBean, b_2> {

    @Override
    public int c() {
        return R.layout.item_search_section;
    }

    @Override
    public void a(b_2 helper, NewSearchMainBean item, int position) {
        RecyclerView circleRecyclerView = helper.getView(R.id.section_recycler_view);
        TextView sectionTitle = helper.getView(R.id.tv_section_title);
        sectionTitle.setText(a.getResources().getString(R.string.join_circle));
        List<NewSearchMainBean.CircleListBean> list = item.getCircleLists();
        // trailing "add circle" entry, marked by id -1
        NewSearchMainBean.CircleListBean circleListBean = new NewSearchMainBean.CircleListBean();
        circleListBean.setCircleName("");
        circleListBean.setCircle_id(-1);
        list.add(list.size(), circleListBean);
        circleRecyclerView.setLayoutManager(new GridLayoutManager(a, 2));
        CircleAdapter adapter = new CircleAdapter(R.layout.item_search_circle, list);
        circleRecyclerView.setAdapter(adapter);
    }
}
