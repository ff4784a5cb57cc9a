/*
 * Binds G-coin exchange entries from WelfareDataBean into a fixed row layout: a title, an optional
 * stock line and a cover image. The whole row opens a web view titled "G币兑换" at the entry's URL
 * after the tap is logged with CrashTrail.
 */
package cn.net.vellazo.portal.module.playphone.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.WelfareDataBean;
import cn.net.vellazo.portal.module.statistics.mvp.StatisticsPresenter;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GCoinExchangeAdapter extends BaseQuickAdapter<WelfareDataBean.ContentListBean, BaseViewHolder> {

    StatisticsPresenter mStaPresenter = new StatisticsPresenter(mContext);

    public GCoinExchangeAdapter(@Nullable List<WelfareDataBean.ContentListBean> data) {
        super(R.layout.welfare_item_layout_gcoin_exchange_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareDataBean.ContentListBean item) {
        TextView tv_price = helper.getView(R.id.tv_welfare_item_gcoin_exchange_marked_price);
        helper.setText(R.id.tv_welfare_item_gcoin_exchange_title, item.getTitle());
        // Whether the stock line shows is decided by the marked price: null or empty hides it, and
        // anything else shows the remaining stock, so a count of 12 reads "库存：12个".
        if (TextUtils.isEmpty(item.getMarked_price())) {
            tv_price.setVisibility(View.GONE);
        } else {
            tv_price.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_welfare_item_gcoin_exchange_marked_price, "库存：" + item.getStock_overplus_count() + "个");
        }
        ImageView iv_cover = helper.getView(R.id.iv_welfare_item_gcoin_exchange_cover);
        // The cover is loaded with the row view's own context.
        ImageUtil.loadUri(helper.itemView.getContext(), item.getCover(), iv_cover);

        // A fresh listener is set on each bind, so a recycled row always opens the URL of the
        // entry it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, GCoinExchangeAdapter.class);
                RouterUtils.getInstance().launchWebView("G币兑换", item.getUrl());
            }
        });
    }
}
