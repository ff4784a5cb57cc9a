/*
 * Binds SettingCircleNoticeBean rows that show a circle's logo, name, last update day and a push
 * switch. Each switch toggle is reported to an OnItemSelectListener with the circle id, member id
 * and new push value.
 */
package cn.net.vellazo.portal.adapter2;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SettingCircleNoticeBean;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CircleNoticeAdapter extends BaseQuickAdapter<SettingCircleNoticeBean,BaseViewHolder> {

    /**
     * May stay null; toggles then change only the switch.
     */
    private OnItemSelectListener noticeListener;

    public void setNoticeListener(OnItemSelectListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    public CircleNoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingCircleNoticeBean bean) {
        ImageView circleIcon = helper.getView(R.id.iv_circle_logo);
        TextView circleName = helper.getView(R.id.tv_circle_name);
        TextView circleTime = helper.getView(R.id.tv_recent_update_time);
        Switch noticeStatus = helper.getView(R.id.switch_notice_status);
        GlideImageLoader2.loadRoundedImageDefault(mContext,circleIcon,bean.getCircleLogo(),2);
        circleName.setText(bean.getCircleName());
        // Formats the update date as month and day, without the year.
        String time = "最新更新时间: " + DateUtil.dateToStr(bean.getUpdateDate(),"MM-dd");
        circleTime.setText(time);
        // The old listener is removed before setChecked, so rebinding a recycled row does not
        // report the previous row's circle as toggled.
        noticeStatus.setOnCheckedChangeListener(null);
        // An allowPush of "0" means pushes are on, so the switch is checked; any other value, null
        // included, leaves it off.
        noticeStatus.setChecked("0".equals(bean.getAllowPush()));
        final int circleId = bean.getCircleId();
        final int leaguerId = bean.getLeaguerId();
        noticeStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sends "0" and unchecked sends "1", the same mapping used when binding.
                if(isChecked){
                    if(noticeListener == null){
                        return;
                    }
                    noticeListener.onItemSelect(circleId,leaguerId,"0");
                }else {
                    if(noticeListener == null){
                        return;
                    }
                    noticeListener.onItemSelect(circleId,leaguerId,"1");
                }
            }
        });
    }
}
