/*
 * Binds circle entries into cells that show a name and an image. Type 1 uses the fixed search
 * icon. Any other type loads the circle logo without a frame, and the top marker is always hidden.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.ConInsCircleBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeNewConcernGxqAdapter extends BaseQuickAdapter<ConInsCircleBean, BaseViewHolder> {
    public HomeNewConcernGxqAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConInsCircleBean item) {
        TextView homeConMyCirItemTv = helper.getView(R.id.homeConMyCirItemTv);
        ImageView homeConMyCirItemIv = helper.getView(R.id.homeConMyCirItemIv);
        ImageView homeConMyCirTopItemIv = helper.getView(R.id.homeConMyCirTopItemIv);
        homeConMyCirItemTv.setText(item.getCircleName());
        // There is no tag check here, unlike the other circle adapters, so the image is set again
        // on every bind.
        if (item.getType()==1) {
            homeConMyCirItemIv.setImageResource(R.drawable.ic_con_search);
        } else{
            GlideUtils.loadImageRoundNoFrame(mContext, homeConMyCirItemIv, item.getCircleLogo());
        }
        homeConMyCirTopItemIv.setVisibility(View.GONE);

    }


}
