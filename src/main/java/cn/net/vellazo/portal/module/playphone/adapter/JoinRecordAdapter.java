/*
 * Binds participation-record rows. For each JoinRecordBean it loads the cover image, fills in the
 * title and participant count, and shows one of two status labels. The whole row opens the
 * record's URL in a web view titled with the participation-details label.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.JoinRecordBean;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Function ： 参与记录适配器
 */
public class JoinRecordAdapter extends BaseQuickAdapter<JoinRecordBean, BaseViewHolder> {

    public JoinRecordAdapter(@Nullable List<JoinRecordBean> data) {
        super(R.layout.activity_join_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinRecordBean item) {
        TextView joinProce = helper.getView(R.id.join_detail_proce);
        TextView joinEnd = helper.getView(R.id.join_detail_end);
        ImageView joinIv = helper.getView(R.id.join_detail_iv);
        ImageUtil.loadImage(mContext, item.getCover(), joinIv);
        helper.setText(R.id.join_detail_des, item.getTitle());
        // The count is joined to the "people have joined" label, so 12 becomes "12人 已参与".
        helper.setText(R.id.join_detail_participant, item.getJoins() + "人 已参与");
        // Status 0 shows the in-progress label and status 1 the ended label. Each branch sets both
        // views' visibility because holders are recycled. Any other status leaves both views as
        // the previous bind left them.
        if (item.getStatus() == 0) {
            joinProce.setText("进行中");
            joinProce.setVisibility(View.VISIBLE);
            joinEnd.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            joinEnd.setText("已结束");
            joinEnd.setVisibility(View.VISIBLE);
            joinProce.setVisibility(View.GONE);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, JoinRecordAdapter.class);
                // item comes from the enclosing convert call, and the listener is replaced on
                // every bind, so a click always opens the URL of the record currently bound.
                RouterUtils.getInstance().launchWebView("参与详情", item.getUrl());
            }
        });
    }
}
