/*
 * Binds channel entries as a name plus a "new" badge, and forwards row taps to an optional
 * OnChannelClickListener with the position, channel id and channel name.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.HomeChannelBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeChannelAdapter extends BaseQuickAdapter<HomeChannelBean, BaseViewHolder> {

    private OnChannelClickListener listener;

    public HomeChannelAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setListener(OnChannelClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeChannelBean item) {
        TextView textView = helper.getView(R.id.tv_channel_name);
        ImageView new_channel = helper.getView(R.id.new_channel);
        textView.setText(item.getName());
        // The badge shows only when is_new equals 1.
        new_channel.setVisibility(item.getIs_new() == 1 ? View.VISIBLE : View.GONE);

        // The first two layout positions are drawn in the selected color and all others in black.
        // Both branches set the color because holders are recycled.
        if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
            textView.setTextColor(mContext.getResources().getColor(R.color.sort_selected));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black_000000));
        }

        helper.itemView.setOnClickListener(v ->
                {
                    if (listener != null) {
                        // The position is read at tap time, so it reflects any moves since
                        // binding.
                        listener.onItemClick(v, helper.getLayoutPosition(), item.getId(), item.getName());
                    }
                }
        );
    }

    public interface OnChannelClickListener {
        void onItemClick(View view, int position, int channelId, String channelName);
    }
}
