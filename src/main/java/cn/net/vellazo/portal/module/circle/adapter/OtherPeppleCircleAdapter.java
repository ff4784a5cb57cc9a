/*
 * Shows the circles a user belongs to in a RecyclerView, with each circle's logo, name and role,
 * and reports row taps through IOtherPeppleCircleListener. The adapter owns its own list: setData
 * copies the given items in and refreshes every row, and a null list just empties it. A tap passes
 * the row's current position and the circle id to the listener, if one is set.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.utils.Strings;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherPeppleCircleAdapter extends RecyclerView.Adapter<OtherPeppleCircleAdapter.ViewHolder>{
    private List<CircleOtherPeopleCircleDataBean>mData;
    private IOtherPeppleCircleListener mIOtherPeppleCircleListener;
    private Context mContext;
    public OtherPeppleCircleAdapter(Context mContext) {
        this.mContext = mContext;
        mData= new ArrayList<>();
    }
    /**
     * The list is cleared before copying, so items from an earlier call never remain. Passing null
     * leaves zero rows.
     */
    public void setData(List<CircleOtherPeopleCircleDataBean>mData){
        this.mData.clear();
        if (mData!=null){
            this.mData.addAll(mData);
        }
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.other_pepple_circle_adapter,viewGroup,false);
        return new ViewHolder(view);
    }
    public void setmIOtherPeppleCircleListener(IOtherPeppleCircleListener listener){
        mIOtherPeppleCircleListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        CircleOtherPeopleCircleDataBean itemBean = mData.get(viewHolder.getAdapterPosition());
        // The last loaded logo URL is stored as a view tag keyed by the image view's id. Glide is
        // called only when the URL differs, so rebinding the same circle does not reload its logo,
        // and a null logo on a fresh view loads nothing.
        String oldUrl = (String)viewHolder.mCircleIcon.getTag(viewHolder.mCircleIcon.getId());
        if(!TextUtils.equals(itemBean.getCircleLogo(),oldUrl)){
            GlideUtils.loadImageRound(mContext,viewHolder.mCircleIcon, itemBean.getCircleLogo());
            viewHolder.mCircleIcon.setTag(viewHolder.mCircleIcon.getId(),itemBean.getCircleLogo());
        }
        viewHolder.mCircleTitle.setText(itemBean.getCircleName());
        String roleName = itemBean.getRoleName();
        // A blank role name falls back to the fixed member label.
        if (Strings.isBlank(roleName)){
            viewHolder.mTag.setText("成员");
        }else{
            viewHolder.mTag.setText(roleName);
        }
        // The id is captured at bind time, while the position is read again when the tap happens,
        // so it follows later moves in the list.
        final int id = itemBean.getId();
        viewHolder.itemView.setOnClickListener(view -> {
            if (mIOtherPeppleCircleListener!=null)
                mIOtherPeppleCircleListener.goCircleMainClickListener(view,viewHolder.getAdapterPosition(),id);
        });
    }

    @Override
    public int getItemCount() {
        return mData ==null?0: mData.size();
    }

  public   class ViewHolder extends RecyclerView.ViewHolder {

      private final ImageView mCircleIcon;
      private final TextView mCircleTitle;
      private final TextView mTag;

      public ViewHolder(View view) {
            super(view);
            mCircleIcon =  view.findViewById(R.id.other_pep_adapter_iv_icon);
            mCircleTitle =  view.findViewById(R.id.other_pep_adapter_tv_title);
            mTag =  view.findViewById(R.id.other_pep_adapter_tv_tag);
        }
    }
}
