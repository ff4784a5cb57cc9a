/*
 * Binds circle entries into rows of a BaseQuickAdapter list, showing each circle's logo, name and
 * role, and forwards taps and long presses to an IIssueAdapterListener. Every bind also reports
 * the row's circle id through onCircleId, so the listener hears about each circle as it is drawn,
 * not only on user action.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.utils.Strings;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MineUserInfoCircleAdapter extends BaseQuickAdapter<CircleOtherPeopleCircleDataBean, BaseViewHolder> {



    private IIssueAdapterListener mIIssueAdapterListener;

    public MineUserInfoCircleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setmIIssueAdapterListener(IIssueAdapterListener IIssueAdapterListener) {
        mIIssueAdapterListener = IIssueAdapterListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, CircleOtherPeopleCircleDataBean date) {

        ImageView iconImageView = helper.getView(R.id.user_info_circle_list_iv_icon);
        TextView titleTextView = helper.getView(R.id.user_info_circle_list_tv_title);
        TextView tagTextView = helper.getView(R.id.user_info_circle_list_tv_tag);
        ImageView isCheckImageView = helper.getView(R.id.user_info_circle_list_iv_ck);

        // Skips reloading when this recycled view already holds the same logo URL, tracked in a
        // tag keyed by the view's id.
        if (!TextUtils.equals(date.getCircleLogo(), (String) iconImageView.getTag(iconImageView.getId()))) {
            GlideUtils.loadImageRoundNoFrame(mContext, iconImageView, date.getCircleLogo());
            iconImageView.setTag(iconImageView.getId(), date.getCircleLogo());
        }
        titleTextView.setText(date.getCircleName());

        // A blank role name falls back to a fixed default label, so the tag view never keeps a
        // recycled row's old text.
        if (Strings.isBlank(date.getRoleName())) {
            tagTextView.setText("成员");
        } else {
            tagTextView.setText(date.getRoleName());
        }
        final int tid = date.getId();
        if(mIIssueAdapterListener != null){
            mIIssueAdapterListener.onCircleId(tid);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, MineUserInfoCircleAdapter.class);

                if (mIIssueAdapterListener != null) {
                    // Uses the holder's layout position at click time rather than a value fixed at
                    // bind time.
                    mIIssueAdapterListener.onClickListener(view,helper.getLayoutPosition(), tid);
                }
            }
        });

        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (mIIssueAdapterListener != null) {
                    mIIssueAdapterListener.onCircleId(tid);
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                return true;
            }
        });

    }
}
