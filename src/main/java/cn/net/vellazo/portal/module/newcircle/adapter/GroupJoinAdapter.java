/*
 * Lists group chat rooms with name, member count and rounded image, and decides on a tap whether
 * to enter the chat or hand the group id back to the caller. Rows whose item reports isIsLeager
 * start a chat login through NimSessionHelper using the entranceType and openDirectly given at
 * construction. The other rows call the NoticeCallback passed in, so the caller handles joining.
 */
package cn.net.vellazo.portal.module.newcircle.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.GroupRoonBean;
import cn.net.vellazo.portal.module.newcircle.listener.NoticeCallback;
import cn.net.vellazo.portal.nim.NimSessionHelper;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupJoinAdapter extends BaseQuickAdapter<GroupRoonBean, BaseViewHolder> {
    /**
     * Receives the group id for rows that cannot enter directly; it is called without a null
     * check, so it must be non-null whenever such a row is tapped.
     */
    private NoticeCallback joinListener;
    /**
     * This value and openDirectly are only forwarded unchanged to NimSessionHelper.loginForCircle.
     */
    private int entranceType;
    private boolean openDirectly;

    public GroupJoinAdapter(int layoutResId, @Nullable List<GroupRoonBean> data, NoticeCallback listener, int entranceType, boolean openDirectly) {
        super(layoutResId, data);
        this.joinListener = listener;
        this.entranceType = entranceType;
        this.openDirectly = openDirectly;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GroupRoonBean item) {
        TextView groupName = (TextView) holder.getView(R.id.tv_group_name);
        TextView groupNumber = (TextView) holder.getView(R.id.group_number);
        groupName.setText(item.getGroupName());
        // Group_number is used as a format pattern, and the member count is turned into a string
        // first, so the pattern's placeholder must take a string; for example, 12 is passed as
        // "12".
        groupNumber.setText(String.format(mContext.getResources().getString(R.string.Group_number), String.valueOf(item.getUserNumber())));
        ImageView groupImageView = (ImageView) holder.getView(R.id.groupImageView);
        // Read once at bind time; the listener uses this captured value, not a fresh read of the
        // bean.
        final boolean isLeader = item.isIsLeager();
        GlideImageLoader2.loadRoundedImageDefault(mContext, groupImageView, item.getGroupUrl(), 2);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLeader) {
                    // The toast is shown before the login call starts.
                    ToastUtil.showToast(mContext, "正在进入群聊...");
                    NimSessionHelper.loginForCircle(mContext, item.getGroupId(), entranceType, openDirectly);
                } else {
                    joinListener.onNotice(item.getGroupId());
                }
            }
        });
    }
}
