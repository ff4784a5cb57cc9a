/*
 * RecyclerView adapter for circles on the user center: each row shows the circle logo, name, role
 * tag, abstract and member count, and forwards clicks to an optional IUserInfoCircleCallBack.
 * mData is the only data store; setData appends a page with a ranged insert notice, while
 * notifyData replaces every row and redraws all. The callback may be set at any time, since each
 * click reads the field when it fires.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.utils.Strings;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

//输出用户中心的圈子appAdapter
public class MineFmAdapter extends RecyclerView.Adapter<MineFmAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so notifyData changes are visible to the
     * caller. A null list from the caller is replaced by a new empty one.
     */
    private final List<CircleOtherPeopleCircleDataBean> mData;
    private final Context mContext;
    /**
     * Null until set; while null, clicks are only reported to CrashTrail.
     */
    private IUserInfoCircleCallBack mIUserInfoCircleCallBack;

    public MineFmAdapter(Context context, List<CircleOtherPeopleCircleDataBean> data) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView attaches the row itself.
        View holder = LayoutInflater.from(mContext).inflate(R.layout.mine_user_create_circle_item, parent, false);
        return new ViewHolder(holder);
    }

    public void setmIUserInfoCircleCallBack(IUserInfoCircleCallBack iIssueAdapterListener) {
        this.mIUserInfoCircleCallBack = iIssueAdapterListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final CircleOtherPeopleCircleDataBean date = mData.get(position);
        GlideUtils.loadImageRoundNoFrame(mContext, holder.img, date.getCircleLogo());
        holder.title.setText(date.getCircleName());
        String roleName = date.getRoleName();
        // A blank role falls back to the member label "成员".
        if (Strings.isBlank(roleName)) {
            holder.tag.setText("成员");
        } else {
            holder.tag.setText(roleName);
        }
        holder.name.setText(date.getCircleAbstract());

        //10人已加入
        int number = date.getLeaguerSum();

        // A count of zero or less clears the text so a recycled row shows no old number; 10 reads
        // "10人已加入".
        if (number > 0) {
            holder.peopleNum.setText(number + "人已加入");
        } else {
            holder.peopleNum.setText("");
        }

        // The bean and position are captured at bind time, so the callback gets the values from
        // this row's latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MineFmAdapter.class);
                int id = date.getId();
                if (null != mIUserInfoCircleCallBack) {
                    mIUserInfoCircleCallBack.onClickListener(v, position, id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Appends a page: start is the old size, so with 20 rows and 10 new ones, rows 20 to 29 are
     * reported as inserted. circleBeans must not be null, since addAll throws on null.
     */
    public void setData(List<CircleOtherPeopleCircleDataBean> circleBeans) {
        int start = mData.size();
        mData.addAll(circleBeans);
        notifyItemRangeInserted(start, circleBeans.size());
    }

    /**
     * Replaces all rows inside the same list object and redraws everything; data must not be null.
     */
    public void notifyData(List<CircleOtherPeopleCircleDataBean> data) {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, found once when the holder is created so binding needs no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView img;
        private final TextView tag;
        private final TextView peopleNum;
        private final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.user_circle_iv_img);
            title = itemView.findViewById(R.id.user_circle_tv_title);
            name = itemView.findViewById(R.id.user_circle_tv_name);
            tag = itemView.findViewById(R.id.user_circle_tv_tag);
            peopleNum = itemView.findViewById(R.id.user_circle_tv_people_num);

        }

    }

}
