/*
 * Binds raffle events into rows with a rounded banner, the event name, a participated tag when the
 * user's status is 1, and a status line. The status line shows the end-time text for status 1,
 * "已开奖" in red for status 3, and "开奖中" in gray for any other status.
 */
package cn.net.vellazo.portal.adapter2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RaffleBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RaffleAdapter extends BaseQuickAdapter<RaffleBean, BaseViewHolder> {

    public RaffleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override protected void convert(BaseViewHolder helper, RaffleBean item) {
        ImageView iv_banner = helper.getView(R.id.iv_banner);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_open = helper.getView(R.id.tv_open);
        TextView tv_tag_participated = helper.getView(R.id.tv_tag_participated);
        // A null item leaves the row's views as an earlier binding left them.
        if (item != null) {
            GlideImageLoader2.loadRoundedImageDefault(mContext, iv_banner, item.getPicture(),3);
            tv_title.setText(item.getEventName());
            if (item.getUserStatus()==1){
                tv_tag_participated.setVisibility(View.VISIBLE);
            }else {
                tv_tag_participated.setVisibility(View.GONE);
            }
            // Case order does not matter here: status 3 matches its own case even though default
            // is written before it, so default covers every value except 1 and 3.
            switch (item.getStatus()) {
                case 1:
                    tv_open.setTextColor(Color.parseColor("#999999"));
                    // For status 1, an empty or null end-time string hides the line instead of
                    // showing blank text.
                    if (!TextUtils.isEmpty(item.getEndTimeStr())) {
                        tv_open.setVisibility(View.VISIBLE);
                        tv_open.setText(item.getEndTimeStr());
                    } else {
                        tv_open.setVisibility(View.GONE);
                    }
                    break;
                default:
                    tv_open.setVisibility(View.VISIBLE);
                    tv_open.setText("开奖中");
                    tv_open.setTextColor(Color.parseColor("#999999"));
                    break;
                case 3:
                    tv_open.setVisibility(View.VISIBLE);
                    tv_open.setText("已开奖");
                    tv_open.setTextColor(Color.parseColor("#fe3333"));
                    break;
            }
        }
    }

}
