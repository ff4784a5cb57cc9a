package cn.net.vellazo.portal.adapter2;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MyTeamBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的团队成员列表：头像、昵称、加入时间、奖励
 */
public class MyTeamAdapter extends BaseQuickAdapter<MyTeamBean, BaseViewHolder> {

    public MyTeamAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void addItems(List<MyTeamBean> items) {
        if (items != null) {
            addData(items);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamBean item) {
        GlideImageLoader2.loadCircleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head), true);
        helper.setText(R.id.tv_user_name, item.getNickname())
                .setText(R.id.tv_time, "加入时间：" + item.getJoin_time())
                .setText(R.id.tv_team_reward, "奖励" + item.getReward() + "金钻");
    }
}
