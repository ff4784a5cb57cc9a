/*
 * Binds recommended circles into rows showing a logo, name, abstract and member count. Tapping the
 * delete icon removes that row from the adapter's own data list and animates its removal.
 */
package cn.net.vellazo.portal.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewHomeRecommondBean;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;

public class NewHomeGxqAdapter extends BaseQuickAdapter<NewHomeRecommondBean.RecommendSocialCircleDtosBean, BaseViewHolder> {
    public NewHomeGxqAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewHomeRecommondBean.RecommendSocialCircleDtosBean item) {
        ImageView homeConMyCirItemIv = helper.getView(R.id.homeConMyCirItemIv);
        TextView homeConMyCirItemTv = helper.getView(R.id.homeConMyCirItemTv);
        TextView homeConMyCirJoinItemTv = helper.getView(R.id.homeConMyCirJoinItemTv);
        TextView homeConMyCirDescItemTv = helper.getView(R.id.homeConMyCirDescItemTv);
        TextView homeConMyCirJoinNumItemTv = helper.getView(R.id.homeConMyCirJoinNumItemTv);
        ImageView concernDelIv = helper.getView(R.id.concernDelIv);
        // For a null item the views keep whatever they showed before, but the delete listener is
        // still set.
        if (item != null) {
            homeConMyCirDescItemTv.setText(Utils.getText(item.getCircleAbstract()));
            // The member count is joined with the suffix, so 12 shows as "12人已加入".
            homeConMyCirJoinNumItemTv.setText(String.valueOf(item.getCircleLeaguerSum() + "人已加入"));
            homeConMyCirItemTv.setText(Utils.getText(item.getCircleName()));
            // The last loaded logo URL is stored as a tag keyed by the view's own id. An unchanged
            // logo is then not reloaded on a reused row.
            if (!TextUtils.equals(item.getCircleLogo(), (String) homeConMyCirItemIv.getTag(homeConMyCirItemIv.getId()))) {
                GlideUtils.loadImageRound(mContext, homeConMyCirItemIv, item.getCircleLogo());
                homeConMyCirItemIv.setTag(homeConMyCirItemIv.getId(), item.getCircleLogo());
            }
        }
        concernDelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 CrashTrail.getInstance().onClickEventEnter(view, NewHomeGxqAdapter.class);
                 // The position is read at click time, not captured at bind time, so it is still
                 // correct after earlier rows have been removed. A negative value means the holder
                 // has no current adapter position, and the click is ignored.
                 final int position = helper.getAdapterPosition();
                 if (position < 0) {
                     return;
                 }
                 // Removes the first entry that is the same object (by reference, not equals) as
                 // the one at position. The loop stops after one removal.
                 Iterator<NewHomeRecommondBean.RecommendSocialCircleDtosBean> it = mData.iterator();
                    while (it.hasNext()) {
                        NewHomeRecommondBean.RecommendSocialCircleDtosBean x = it.next();
                        if (mData.get(position) == x) {
                            it.remove();
                            break;
                        }
                    }

                    // Only the removed row is reported, so the change is animated instead of
                    // rebinding the whole list.
                    notifyItemRemoved(position);
            }
        });



    }
}
