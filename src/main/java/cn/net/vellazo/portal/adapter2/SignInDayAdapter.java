/*
 * Binds one day of the sign-in list. It shows "N天" for the day number and "+N" for the jewel
 * reward, with a yellow badge when status is 0 and blue for any other status. For example, day 3
 * with 5 jewels reads "3天" and "+5".
 */
package cn.net.vellazo.portal.adapter2;

import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.LookSignInBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SignInDayAdapter extends BaseQuickAdapter<LookSignInBean.SignInVosBean, BaseViewHolder> {
    public SignInDayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookSignInBean.SignInVosBean item) {
        helper.setText(R.id.sign_in_day_tv, item.getDayNum() + "天");
        helper.setText(R.id.sign_in_jewel_tv, "+" + item.getJewel());
        helper.getView(R.id.sign_in_jewel_tv).setBackgroundResource(item.getStatus() == 0 ?
                R.drawable.bg_sign_in_jewel_yellow : R.drawable.bg_sign_in_jewel_blue);
        // The divider is hidden when isShowLine() returns true and shown when it returns false.
        helper.itemView.findViewById(R.id.line_view).setVisibility(item.isShowLine() ? View.GONE : View.VISIBLE);
    }
}
