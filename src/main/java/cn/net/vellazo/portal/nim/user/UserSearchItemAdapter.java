/*
 * Binds each SearchUserBean to the single user row layout. The leaguer image is loaded as a circle
 * into its ImageView, and the nickname and phone type are written to their text views.
 */
package cn.net.vellazo.portal.nim.user;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchUserBean;
import cn.net.vellazo.portal.utils.ImageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserSearchItemAdapter extends
    BaseQuickAdapter<SearchUserBean, BaseViewHolder> {

  public UserSearchItemAdapter(@Nullable List<SearchUserBean> data) {
    super(R.layout.nim_user_list_item_layout_user, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, SearchUserBean item) {
    ImageView iv_leaguerImage = helper.getView(R.id.iv_leaguerImage);
    // mContext is the context that BaseQuickAdapter supplies to its subclasses.
    ImageUtil.loadImageCircle(mContext, item.getLeaguerImage(), iv_leaguerImage);
    helper.setText(R.id.tv_leaguerNick, item.getLeaguerNick());
    helper.setText(R.id.tv_phoneType, item.getPhoneType());
  }
}
