/*
 * Binds one user per row, showing the nick name, the phone model as the description line, a
 * circular portrait and a button whose text and background depend on whether the row is the
 * current user and on the is_fan flag. Taps on the button go to the registered OnclickListener
 * with the row position and bean, leaving any request and refresh to the caller.
 */
package cn.net.vellazo.portal.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchUserListAdapter extends BaseQuickAdapter<SearchResultBean.UserListBean,BaseViewHolder> {
    /**
     * Package-private and read when the button is tapped; while null, taps are dropped.
     */
    OnclickListener mOnclickListener;
    public SearchUserListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultBean.UserListBean item) {
        TextView homeConMyCirItemTv = holder.getView(R.id.homeConMyCirItemTv);
        ImageView homeConMyCirItemIv = holder.getView(R.id.homeConMyCirItemIv);
        TextView homeConMyCirJoinItemTv = holder.getView(R.id.homeConMyCirJoinItemTv);
        TextView homeConMyCirDescItemTv = holder.getView(R.id.homeConMyCirDescItemTv);
        homeConMyCirDescItemTv.setText(String.valueOf(Utils.getText(item.getUser_phone_model())));
        homeConMyCirItemTv.setText(String.valueOf(item.getUser_nick_name()));
        GlideUtils.loadImageCircle(mContext,item.getUser_portrait(),homeConMyCirItemIv);
        // Made visible first because a recycled row may have been hidden for the current user's
        // own entry.
        homeConMyCirJoinItemTv.setVisibility(View.VISIBLE);
        // The current user's own entry hides the button; otherwise is_fan 0 selects the
        // search_about text and shape, and any other value the search_has_about pair.
        if (item.getUser_id() == UserInfoControl.getUserId()) {
            homeConMyCirJoinItemTv.setVisibility(View.GONE);
        } else if (item.getIs_fan() == 0) {
            homeConMyCirJoinItemTv.setText(R.string.search_about);
            homeConMyCirJoinItemTv.setBackgroundResource(R.drawable.shape_search_about);
        } else {
            homeConMyCirJoinItemTv.setBackgroundResource(R.drawable.shape_search_has_about);
            homeConMyCirJoinItemTv.setText(R.string.search_has_about);
        }
        homeConMyCirJoinItemTv.setOnClickListener(v -> {
            if(mOnclickListener != null){
                // The position is read at tap time, not captured at bind, so it reflects the row's
                // place in the latest layout rather than where it was first bound.
                mOnclickListener.onAboutListener(holder.getLayoutPosition(),item);
            }
        });
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.mOnclickListener = onclickListener;
    }

    public interface OnclickListener{
        public void onAboutListener(int position,SearchResultBean.UserListBean userListBean);
    }
}
