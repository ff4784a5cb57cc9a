/*
 * Binds one TaskBean to an item_task row as an AbsBaseViewItem. onBindViewHolder first fills
 * texts, visibilities and backgrounds in one chained pass. It then overrides parts of that pass:
 * the task info for the TC1006 code, the status colour, and the type label through
 * setTaskTypeLabel. Status picks both the button icon, through getTypeIconRes, and the button's
 * text colour.
 */
package cn.net.vellazo.portal.adapter.task;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TaskBean;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.netease.nim.uikit.common.util.sys.TimeUtil;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class TaskAdapter
        extends AbsBaseViewItem<TaskBean, BaseViewHolder> {
    /**
     * Writes the type label into remark and turns the reward text red. Type 2 goes through the
     * task_type_label string as HTML, other types are set as plain text, and unknown types read
     * the same as type 1.
     */
    private void setTaskTypeLabel(int taskType, TextView remark, TextView taskTypeText) {
        String txt = "新手任务";
        switch (taskType) {
            case 1:
                txt = "新手任务";
                break;
            case 2:
                txt = "日常任务";
                break;
            case 3:
                txt = "限时任务";
                break;
            default:
                break;
        }
        if (taskType == 2) {
            remark.setText(Html.fromHtml(context.getResources().getString(R.string.task_type_label, txt)));
        } else {
            remark.setText(txt);
        }
        taskTypeText.setTextColor(context.getResources().getColor(R.color.red_500));
    }

    /**
     * Maps status 1, 2 and 3 to the new, finished and gained icons; any other status falls back to
     * the new icon.
     */
    private int getTypeIconRes(int status) {
        switch (status) {
            case 1:
                return R.drawable.icon_task_new;
            case 2:
                return R.drawable.icon_task_finish;
            case 3:
                return R.drawable.icon_task_gained;
            default:
                break;
        }
        return R.drawable.icon_task_new;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_task;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, final TaskBean task, final int position) {
        int iconRes = getTypeIconRes(task.getStatus());
        // Task info shows the description alone when threadCount is 0 or less; otherwise it adds
        // finished over total, so 2 and 5 give 2/5. A reward of 0 leaves the reward text empty and
        // 30 shows +30. Status 3 disables the status button, and the invite line shows only when
        // some invites are unclaimed.
        viewHolder.setText(R.id.tv_name, task.getName())
                .setText(R.id.tv_task_info, task.getThreadCount() > 0 ? Html.fromHtml(context.getString(R.string.task_info, task.getDesp(), task.getFinishThreadCount() + "/" + task.getThreadCount())) : task.getDesp())
                .setText(R.id.tv_gb_reward, task.getRewards() == 0 ? "" : ("+" + task.getRewards()))
                .setVisibility(R.id.remark, task.isShowTaskType() ? View.VISIBLE : View.GONE)
                .setBackgroundRes(R.id.tv_task_status, iconRes)
                .setEnabled(R.id.tv_task_status, task.getStatus() != 3)
                .setText(R.id.tv_invite, String.format("%s人邀请奖励未领取！", task.getNotGainUserCount()))
                .setVisibility(R.id.tv_invite, task.getNotGainUserCount() > 0 ? View.VISIBLE : View.GONE)
                .setText(R.id.tv_task_status, task.getStatusValue());
        // The divider starts hidden on each bind and only the two non-bottom branches show it
        // again, so a recycled row never keeps an earlier row's divider.
        viewHolder.setVisibility(com.netease.nim.uikit.R.id.line, View.GONE);
        // Rows with a type header get dashed backgrounds, rounded when also at the bottom; other
        // rows get plain white, or the bottom line shape when last.
        if (task.isShowTaskType() && task.isBottom()) {
            viewHolder.setBackgroundRes(R.id.dashed_line_bg, R.drawable.rect_radius_4_dash_white);
        } else if (task.isShowTaskType()) {
            viewHolder.setVisibility(com.netease.nim.uikit.R.id.line, View.VISIBLE);
            viewHolder.setBackgroundRes(R.id.dashed_line_bg, R.drawable.rect_dash_white);
        } else if (!task.isBottom()) {
            viewHolder.setVisibility(com.netease.nim.uikit.R.id.line, View.VISIBLE);
            viewHolder.setBackgroundColor(R.id.dashed_line_bg, context.getResources().getColor(com.netease.nim.uikit.R.color.white));
        } else {
            viewHolder.setBackgroundRes(R.id.dashed_line_bg, R.drawable.line_task_white_bottom);
        }
        // For this task code finishThreadCount is shown as seconds through secToTime. Statuses 2
        // and 3 zero it on the bean, so only the description shows.
        if (TextUtils.equals(task.getTaskCode(), "TC1006")) {
            if (task.getStatus() == 3 || task.getStatus() == 2) {
                task.setFinishThreadCount(0);
            }
            viewHolder.setText(R.id.tv_task_info, task.getFinishThreadCount() == 0 ?
                    task.getDesp() : Html.fromHtml(context.getString(R.string.task_info, task.getDesp(), TimeUtil.secToTime(task.getFinishThreadCount()))));
        }
        // Status 1 is blue, 2 red and 3 gray; other statuses leave the colour the view already
        // had.
        TextView tvType = (TextView) viewHolder.getView(R.id.tv_task_status);
        if (task.getStatus() == 1) {
            tvType.setTextColor(context.getResources().getColor(R.color.blue_500));
        } else if (task.getStatus() == 2) {
            tvType.setTextColor(context.getResources().getColor(R.color.red_500));
        } else if (task.getStatus() == 3) {
            tvType.setTextColor(context.getResources().getColor(R.color.gray_100));
        }
        setTaskTypeLabel(task.getTaskType(), (TextView) viewHolder.getView(R.id.remark), (TextView) viewHolder.getView(R.id.tv_gb_reward));
        viewHolder.setText(R.id.remark, task.getTaskTypeName());
        View recivedBtn = viewHolder.getView(R.id.tv_received_btn);
        // The holder itself is the click listener for the received button.
        recivedBtn.setOnClickListener(viewHolder);

        ImageView srcImg = (ImageView) viewHolder.getView(R.id.iv_head);
        GlideImageLoader2.loadRoundedImageDefault(context, srcImg, task.getIcon(), 3);
        ImageView targetImg = (ImageView) viewHolder.getView(R.id.iv_gb_img);
        GlideImageLoader2.loadImage(context, "", R.drawable.gb_logo, 0, true, false, targetImg, 3);
        GlideImageLoader2.loadResourceImage(context, R.drawable.gb_logo, targetImg);
    }
}
