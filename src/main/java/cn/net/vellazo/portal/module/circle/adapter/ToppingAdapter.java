/*
 * Lists pinned thread titles and opens the thread detail on tap, passing the item's link mode and
 * thread id.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ToppingAdapter extends BaseQuickAdapter<CircleBaseBean.ToppingBean, BaseViewHolder> {
    public ToppingAdapter(int layoutResId, @Nullable List<CircleBaseBean.ToppingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleBaseBean.ToppingBean item) {
        TextView tvContent = helper.getView(R.id.tv_circle_main_item_topping);
        tvContent.setText(item.getTitle());
        // The listener is set again on every bind, so a recycled row opens the item it now shows,
        // not the one it showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ToppingAdapter.class);
                // The link mode and tid come from the item captured when this row was bound.
                ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(), item.getTid(), false, false);
            }
        });
    }
}
