/*
 * Lists phone services as rows of icon and name, and hands a tapped row's position and URL to an
 * IMyPhoneListener. The service list is held by reference and sized by getItemCount, where null
 * means no rows. Each bind loads the icon through Glide and attaches a new click listener that
 * closes over that row's bean.
 */
package cn.net.vellazo.portal.module.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MineMyPhoneTypeBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;

import java.util.List;

public class MyPhoneServiceAdapter extends RecyclerView.Adapter<MyPhoneServiceAdapter.ViewHolder> {

    private List<MineMyPhoneTypeBean.ServiceBean> mData;
    private Context mContext;
    /**
     * Optional. Taps are ignored while it is null.
     */
    private IMyPhoneListener myPhoneListener;


    public MyPhoneServiceAdapter(List<MineMyPhoneTypeBean.ServiceBean> mMineMyPhoneTypeBean, Context mContext) {
        this.mData = mMineMyPhoneTypeBean;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.my_phone_service_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    public void setMyPhoneListener(IMyPhoneListener myPhoneListener){
        this.myPhoneListener = myPhoneListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final MineMyPhoneTypeBean.ServiceBean mineMyPhoneTypeBean = mData.get(position);


        // The icon is requested on every bind, with no comparison against a URL already shown in
        // the recycled view.
        GlideUtils.loadImage(mContext, mineMyPhoneTypeBean.getIcon(), viewHolder.icon);
        viewHolder.name.setText(mineMyPhoneTypeBean.getName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, MyPhoneServiceAdapter.class);

                if(myPhoneListener != null){
                    // The URL comes straight from the bean bound to this row, so a recycled holder
                    // reports the URL of its current item along with the position fixed at bind
                    // time.
                    myPhoneListener.setOnClickListener(view,position,mineMyPhoneTypeBean.getUrl());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private final ImageView icon;
        private final TextView name;

        public ViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.my_phone_type_service_img_icon);
            name = view.findViewById(R.id.my_phone_type_service_tv_name);
        }
    }
}
