/*
 * Renders a topic's news timeline. Each row shows time, title, source name and a round icon, and
 * the connector views are hidden at the two ends of the list. Tapping a row opens the item's url
 * in a web view titled with a fixed label, or shows a toast when the url is empty.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TopicBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 话题 中间新闻时间线
 */
public class TopMediaAdapter extends BaseQuickAdapter<TopicBean.ContentListBeanX.MediaBean, BaseViewHolder> {

	/**
	 * The caller supplies the row layout, which must contain every id read in convert.
	 */
	public TopMediaAdapter(int layoutResId, @Nullable List<TopicBean.ContentListBeanX.MediaBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, TopicBean.ContentListBeanX.MediaBean item) {
		TextView tvTime = (TextView) baseViewHolder.getView(R.id.item_topic_item_media_tv_time);
		TextView tvDesc = (TextView) baseViewHolder.getView(R.id.item_topic_item_media_tv_desc);
		ImageView ivIcon = (ImageView) baseViewHolder.getView(R.id.item_topic_item_media_iv_icon);
		TextView tvName = (TextView) baseViewHolder.getView(R.id.item_topic_item_media_tv_name);
		View viewMedia4 = baseViewHolder.getView(R.id.view_media_4);
		View viewMedia2 = baseViewHolder.getView(R.id.view_media_2);
		// Position picks the connectors: view_media_4 is hidden on the first row and view_media_2
		// on the last. With three items, row 0 hides 4, row 2 hides 2 and row 1 shows both; with
		// one item both are hidden.
		int pos = baseViewHolder.getAdapterPosition();
		viewMedia4.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
		viewMedia2.setVisibility(pos == getItemCount() - 1 ? View.GONE : View.VISIBLE);
		tvTime.setText(item.getTime());
		tvDesc.setText(item.getTitle());
		GlideUtils.loadImageCircle(mContext, item.getIcon(), ivIcon);
		tvName.setText(item.getSource());
		// A listener is set in both branches, so a recycled row never keeps the previous item's
		// click action.
		if (!TextUtils.isEmpty(item.getUrl())) {
			baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reports the click to the crash-trail agent before acting on it.
					CrashTrail.getInstance().onClickEventEnter(v, TopMediaAdapter.class);
					RouterUtils.getInstance().launchWebView("详情", item.getUrl());
				}
			});
		}else {
			baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CrashTrail.getInstance().onClickEventEnter(v, TopMediaAdapter.class);
					ToastUtil.showToast(mContext, "链接是空的~");
				}
			});
		}
	}
}
