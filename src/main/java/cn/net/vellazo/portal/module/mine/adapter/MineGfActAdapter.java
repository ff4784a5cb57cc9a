/*
 * RecyclerView adapter for the user center's activity list: each row shows an activity's name,
 * description and an optional prize text, and a click hands the activity URL and name to an
 * optional IGfActivityListener. The list is used as given, and a null list counts as empty.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PersonalCenterBean;

import com.bonree.agent.android.harvest.crash.CrashTrail;

import java.util.List;

//用户中心更多的活动Adapter
public class MineGfActAdapter extends RecyclerView.Adapter<MineGfActAdapter.ViewHolder> {
    /**
     * The caller's list as passed; if it is null, getItemCount reports zero rows, so
     * onBindViewHolder is never reached.
     */
    private final List<PersonalCenterBean.ActivitiesBean> mData;
    private final Context mContext;
    private IGfActivityListener mIGfActivityListener;

    public MineGfActAdapter(Context context, List<PersonalCenterBean.ActivitiesBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView attaches the row itself.
        View holder = LayoutInflater.from(mContext).inflate(R.layout.mine_gf_activity_adapter_item, parent, false);
        return new ViewHolder(holder);
    }

    public void setmIGfActivityListener(IGfActivityListener mIGfActivityListener) {
        this.mIGfActivityListener = mIGfActivityListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final PersonalCenterBean.ActivitiesBean activitiesBean = mData.get(position);
        holder.title.setText(activitiesBean.getName());
        holder.context.setText(activitiesBean.getDesp());
        String mJf = activitiesBean.getPrize();
        // A null prize hides the label, while an empty string still shows it, empty. Visibility is
        // set in both branches because rows are recycled.
        if (mJf != null) {
            holder.actJf.setVisibility(View.VISIBLE);
            holder.actJf.setText(mJf + "");
        } else {
            holder.actJf.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, MineGfActAdapter.class);
                String html = activitiesBean.getUrl();
                String title = activitiesBean.getName();
                //对象传参
                if (null != mIGfActivityListener) {
                    mIGfActivityListener.setClickHtmlListener(v, position, html, title);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the three text views, found once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView context;
        private final TextView actJf;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.mine_gf_act_item_act_title);
            context = itemView.findViewById(R.id.mine_gf_act_item_act_context);
            actJf = itemView.findViewById(R.id.mine_gf_act_item_act_jf);
        }

    }

}
