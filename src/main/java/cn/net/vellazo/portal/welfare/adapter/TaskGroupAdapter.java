/*
 * Renders the task card of the welfare page: the type name, one horizontal row holding the tasks
 * of every task list in order, and a prompt that totals the unclaimed rewards. While it appends
 * each non-empty list to a single TaskAdapter, it adds up the rewards of completed but unclaimed
 * tasks (status 2) and rewrites the prompt. The prompt, whatever its text, opens the task center
 * at index 0.
 */
package cn.net.vellazo.portal.welfare.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

/**
 * @description: 任务中心适配器
 */
public class TaskGroupAdapter extends AbsBaseViewItem<WelfareBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_welfare_task_type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, WelfareBean item, int position) {
        if (item != null) {
            TextView type = holder.getView(R.id.item_type);   //类型名字
            TextView more = holder.getView(R.id.item_more);        //更多
            RecyclerView welfareList = holder.getView(R.id.welfare_list);   //任务列表

            type.setText(item.getTypeName());

            LinearLayoutManager layout = new LinearLayoutManager(context);
            layout.setOrientation(LinearLayoutManager.HORIZONTAL);
            welfareList.setLayoutManager(layout);

            // One TaskAdapter is made per bind and holds the tasks of all lists together.
            com.chad.library.adapter.base.BaseQuickAdapter<WelfareBean.TaskListBean.TaskUserVosBean, com.chad.library.adapter.base.BaseViewHolder> adapter = new TaskAdapter(R.layout.item_welfare_task);

            List<WelfareBean.TaskListBean> list = item.getTaskList();
            more.setText("做任务赚金钻 >");
            // Example: a first list with one status-2 task worth 10 and a second list with only
            // status-1 tasks total 10, giving "你还有10金钻未领取 >".
            int number = 0;
            for (int i = 0; i < list.size(); i++) {
                WelfareBean.TaskListBean taskListBean = list.get(i);
                // A null list, or one whose tasks are null or empty, is skipped: it adds nothing
                // to the row and leaves the prompt unchanged.
                if (taskListBean != null && taskListBean.getTaskUserVos() != null && taskListBean.getTaskUserVos().size() > 0) {
                    for (int j = 0; j < taskListBean.getTaskUserVos().size(); j++) {
                        if (taskListBean.getTaskUserVos().get(j).getStatus() == 2) {
                            number = number + taskListBean.getTaskUserVos().get(j).getRewards();
                        }
                    }
                    // This is rewritten for each non-empty list, so the last one shows the full
                    // total. If no list has entries, the default prompt set above remains.
                    more.setText(number > 0 ? "你还有" + number + "金钻未领取 >" : "做任务赚金钻 >");
                    // Inserting at the current item count appends, so each list's tasks follow the
                    // ones before them in the row.
                    adapter.addData(adapter.getItemCount(), taskListBean.getTaskUserVos());
                }
            }

            welfareList.setAdapter(adapter);

            more.setOnClickListener(v -> RouterUtils.getInstance().launchTaskCenter(0));
        }
    }
}
