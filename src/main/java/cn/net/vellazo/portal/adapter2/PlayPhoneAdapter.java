package cn.net.vellazo.portal.adapter2;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.UserPhoneTypeBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的产品库：机型封面、名称、系统与屏幕、简介；点一项进该产品的圈子
 */
public class PlayPhoneAdapter extends BaseQuickAdapter<UserPhoneTypeBean, BaseViewHolder> {
    private OnPhoneSelectListener listener;

    public interface OnPhoneSelectListener {
        void onPhoneSelected(int circleId);
    }

    public PlayPhoneAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setListener(OnPhoneSelectListener listener) {
        this.listener = listener;
    }

    public void appendData(List<UserPhoneTypeBean> data) {
        if (data != null) {
            addData(data);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPhoneTypeBean item) {
        GlideUtils.loadImage(mContext, item.getCorver(), (ImageView) helper.getView(R.id.phone_library_iv_head_portrait));
        helper.setText(R.id.phone_library_tv_phone_title, item.getShort_name());
        helper.setText(R.id.phone_library_tv_phone_ver, "系统: " + item.getOs() + "     屏幕: " + item.getScreen_size());
        helper.setText(R.id.phone_library_tv_phone_screen, item.getProduct_detial());
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPhoneSelected(item.getCircle_id());
            }
        });
    }
}
