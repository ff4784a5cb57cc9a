/*
 * Lets the user choose categories of a circle and broadcasts the choice. On setup it asks the
 * presenter to load the category list for the given circle_id and tid, and the CircleItemListView
 * methods below handle the outcome. A success fills the tag flow layout through a
 * CategoryTagAdapter, and a failure shows the message as a toast. Confirm collects the selected
 * entries from that adapter, posts them as an OnEditSortEvent on the default EventBus, and then
 * closes the dialog.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.eventbus.OnEditSortEvent;
import cn.net.vellazo.portal.module.circle.dialog.adapter.CategoryTagAdapter;
import cn.net.vellazo.portal.module.circle.dialog.editsort.CircleItemListPresenter;
import cn.net.vellazo.portal.module.circle.dialog.editsort.CircleItemListView;
import cn.net.vellazo.portal.module.circle.dialog.model.CategoryBean2;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditSortDialog extends BaseDialog<CircleItemListView, CircleItemListPresenter> implements CircleItemListView {

    @BindView(R.id.edit_sort_flowlayout)
    TagFlowLayout tagFlowLayout;

    /**
     * circleId and tid are sent unchanged as the circle_id and tid request parameters.
     */
    private int circleId;
    private int tid;
    private CategoryTagAdapter adapter;

    public EditSortDialog(@NonNull Context context, int circleId, int tid) {
        super(context);
        this.circleId = circleId;
        this.tid = tid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_sort;
    }

    @Override
    protected CircleItemListPresenter initPresenter() {
        return new CircleItemListPresenter(mContext);
    }

    @Override
    protected void initContent() {
        Map<String, Object> params = new HashMap<>();
        params.put("circle_id", circleId);
        params.put("tid", tid);
        mPresenter.loadItems(params);
    }

    @OnClick(R.id.btn_edit_sort_dismiss)
    void clickDismiss() {
        dismiss();
    }

    @Override
    public void onItemsFailure(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onItemsSuccess(BaseResponse<List<CategoryBean2>> listBaseResponse) {
        // Each success builds a new adapter that replaces any earlier one, and confirm reads
        // whichever adapter is current.
        List<CategoryBean2> categoryBeans = listBaseResponse.getResult();
        adapter = new CategoryTagAdapter(categoryBeans);
        tagFlowLayout.setAdapter(adapter);
    }

    @OnClick(R.id.btn_confirm)
    void clickConfirm() {
        // If the list has not loaded yet, adapter is null, and confirm just closes the dialog
        // without posting an event.
        if (null != adapter) {
            List<CategoryBean2> list = adapter.getData();
            if (null != list) {
                // keep only the categories flagged as selected (the status the tags toggle)
                List<CategoryBean2> selectedList = new ArrayList<>();
                for (CategoryBean2 categoryBean2 : list) {
                    if (categoryBean2.getStatus() == 1) {
                        selectedList.add(categoryBean2);
                    }
                }
                // With nothing selected, a toast is shown and the early return keeps the dialog
                // open, so no empty event is posted. For example, three loaded categories that all
                // have status 0 stop here.
                if (0 == selectedList.size()) {
                    ToastUtil.showToast(mContext, "至少选择一个分类");
                    return;
                }
                EventBus.getDefault().post(new OnEditSortEvent(selectedList));
            }
        }
        dismiss();
    }
}
