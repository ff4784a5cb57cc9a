package cn.net.vellazo.portal.adapter2;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 用户加入的圈子列表：圈子图标、名称、简介、角色、成员数
 */
public class CircleListAdapter extends BaseQuickAdapter<CircleOtherPeopleCircleDataBean, BaseViewHolder> {
    private ItemActionListener listener;

    public CircleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public void addCircles(List<CircleOtherPeopleCircleDataBean> circles) {
        if (circles != null) {
            addData(circles);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleOtherPeopleCircleDataBean item) {
        GlideImageLoader2.loadRoundedImageDefault(mContext, (ImageView) helper.getView(R.id.user_circle_iv_img), item.getCircleLogo(), 3);
        helper.setText(R.id.user_circle_tv_title, item.getCircleName());
        helper.setText(R.id.user_circle_tv_name, item.getCircleAbstract());
        helper.setText(R.id.user_circle_tv_tag, item.getRoleName());
        helper.setText(R.id.user_circle_tv_people_num, item.getLeaguerSum() + "成员");
        helper.itemView.setOnClickListener(v -> {
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (listener != null) {
                listener.onItemSelected(position);
                listener.onCircleClick(v, position, item.getId());
            }
        });
    }
}
