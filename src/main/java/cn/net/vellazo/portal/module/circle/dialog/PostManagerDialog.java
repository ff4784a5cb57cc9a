/*
 * Shows a grid of moderation actions for one thread in a circle and turns each tap into a
 * presenter request; each result callback shows a toast and, in most cases, closes the dialog. The
 * comma-separated code string given to a constructor decides which actions appear. Each
 * constructor also fixes the thread id and circle id, and only the category-row constructor sets a
 * category id. The dialog registers on the default EventBus in onCreate and unregisters in
 * dismiss. While it is registered, an OnEditSortEvent or OnTopicChangeEvent sends a second request
 * for the same thread, and several success callbacks post EventBus events carrying the thread id.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.bean.CircleCategoryBean;
import cn.net.vellazo.portal.bean.CircleDetailBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.eventbus.OnCircleTopThreadEvent;
import cn.net.vellazo.portal.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.portal.eventbus.OnEditSortEvent;
import cn.net.vellazo.portal.eventbus.OnRecommendCircleMainEvent;
import cn.net.vellazo.portal.eventbus.OnTopicChangeEvent;
import cn.net.vellazo.portal.eventbus.OnUpdateCircleMainModuleEvent;
import cn.net.vellazo.portal.module.circle.dialog.adapter.IconTextAdapter;
import cn.net.vellazo.portal.module.circle.dialog.editsort.PostManagerPresenter;
import cn.net.vellazo.portal.module.circle.dialog.editsort.PostManagerView;
import cn.net.vellazo.portal.module.circle.dialog.model.CategoryBean2;
import cn.net.vellazo.portal.module.circle.dialog.model.CircleDialogItem;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostManagerDialog extends BaseDialog<PostManagerView, PostManagerPresenter> implements PostManagerView {
    /**
     * Comma-separated action codes, for example "1,5,11". An empty or null value makes initContent
     * close the dialog at once.
     */
    private String categoryCodes;


    /**
     * 分类id
     */
    private int categoryId;
    /**
     * topicTitle and draftBean are read only in openCreateTopic, in the branch used when
     * threadBean is null.
     */
    private String topicTitle;
    /**
     * Set only by the PostBean constructor. openCreateTopic checks it to decide which launch call
     * to make.
     */
    private PostBean threadBean;
    private PostBean draftBean;
    /**
     * Sent as "tid", or as "contentId" for the two module requests, in each request map built
     * here, and carried in the thread events posted on success.
     */
    private int threadId;
    private int circleId;
    /**
     * Filled in by PostManagerDialog_ViewBinding. It must be set before initContent runs, which
     * uses it without a null check.
     */
    RecyclerView recyclerView;

    public PostManagerDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * bean must not be null, because its thread id and circle id are read at once. categoryId
     * stays 0 here, so codes 3 and 4 send category_id 0.
     */
    public PostManagerDialog(@NonNull Context context, String category, PostBean bean) {
        this(context);
        categoryCodes = category;
        threadBean = bean;
        threadId = threadBean.getTid();
        circleId = threadBean.getCircle_id();
    }

    /**
     * For the circle style list, which has a category row rather than a PostBean: the thread id
     * comes from the row, and the circle and category ids are given. The circle name is not kept.
     */
    public PostManagerDialog(@NonNull Context context, String category, int circleId, int categoryId, String circleName, CircleCategoryBean bean) {
        this(context);
        categoryCodes = category;
        this.circleId = circleId;
        this.categoryId = categoryId;
        threadId = bean.getTid();
    }

    /**
     * Like the PostBean constructor, but the bean is not kept, so openCreateTopic finds no bean
     * and does nothing. categoryId also stays 0.
     */
    public PostManagerDialog(@NonNull Context context, String category, CircleDetailBean bean) {
        this(context);
        categoryCodes = category;
        threadId = bean.getTid();
        circleId = bean.getCircle_id();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_post_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in dismiss. While it lasts, the two
        // onMessageEvent subscribers receive events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initContent() {
        // With no codes there is nothing to show, so the dialog closes before the list is built.
        if (TextUtils.isEmpty(categoryCodes)) {
            dismiss();
            return;
        }
        String[] codes = categoryCodes.split(",");
        final List<CircleDialogItem> items = new ArrayList<>();
        // Each code is looked up in DialogConstants.allCodes, and its index picks the icon and
        // title resources from the two arrays, so every code must appear in allCodes. The icon id
        // goes into setPosition and the title id into setCount. For example, "1,5" yields two
        // items labelled "1" and "5"; the label is what onOptionSelected later switches on.
        for (String code : codes) {
            int position = DialogConstants.allCodes.indexOf(code);
            CircleDialogItem item = new CircleDialogItem();
            item.setLabel(code);
            item.setPosition(DialogConstants.iconResIds[position]);
            item.setCount(DialogConstants.titleResIds[position]);
            items.add(item);
        }
        // Lays the items out four to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter<CircleDialogItem, BaseViewHolder> adapter = new IconTextAdapter(R.layout.item_manager, items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the clicked position to read from the same list that was handed to the
                // adapter.
                CircleDialogItem item = items.get(position);
                onOptionSelected(item);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void onOptionSelected(CircleDialogItem item) {
        // Every action needs a logged-in user. Otherwise the login screen opens and this dialog
        // stays open.
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        String code = item.getLabel();
        // The codes are strings, so "1" and "10" are separate cases. Codes not listed here, such
        // as "12", fall to default and do nothing.
        switch (code) {
            case "1":
                requestCircleTopRemoval();
                break;
            case "2":
                requestCategoryTop();
                break;
            case "3":
                removeCategory();
                break;
            case "4":
                setCategoryTop();
                break;
            case "5":
                //编辑分类
                showEditSortDialog();
                break;
            case "6":
                //修改话题
                openTopicSearch();
                break;
            case "7":
                doNothing();
                break;
            case "8":
                setThreadPublic();
                break;
            case "9":
                setThreadPrivate();
                break;
            case "15":
                submitModuleRecommend();
                break;
            case "14":
                requestThreadAction();
                break;
            case "11":
                requestThreadRemoval();
                break;
            case "13":
                openCreateTopic();
                break;
            case "10":
                setCircleTop();
                break;
            case "16":
                submitModuleRemoval();
                break;
            default:
                break;
        }
    }

    /**
     * Code 11 sends only the thread id, to unblockPost. The view callback onUnblockSuccess posts
     * OnDeleteThreadEvent for this thread.
     */
    private void requestThreadRemoval() {
        Map<String, Object> map = new HashMap<>();
        map.put("tid", threadId);
        mPresenter.unblockPost(map);
    }

    /**
     * Code 3 sends categoryId with the thread id to removePost. categoryId is 0 unless the
     * category-row constructor was used.
     */
    private void removeCategory() {
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", categoryId);
        map.put("tid", threadId);
        mPresenter.removePost(map);
    }

    /**
     * Code 16 builds the same map as submitModuleRecommend (circleId, contentId, moduleType "0")
     * but passes it to deleteComment. These keys are camelCase, unlike the snake_case keys of the
     * other requests.
     */
    private void submitModuleRemoval() {
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        map.put("contentId", threadId);
        map.put("moduleType", "0");
        mPresenter.deleteComment(map);
    }

    private void setCircleTop() {
    }

    /**
     * Code 4 sends the same category_id and tid map as removeCategory, but to hidePost.
     */
    private void setCategoryTop() {
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", categoryId);
        map.put("tid", threadId);
        mPresenter.hidePost(map);
    }

    /**
     * Code 14 sends only the thread id, to reportPost.
     */
    private void requestThreadAction() {
        Map<String, Object> map = new HashMap<>();
        map.put("tid", threadId);
        mPresenter.reportPost(map);
    }

    /**
     * Codes 8 and 9 differ only in is_private, 0 here and 1 below; both go to updatePostPrivacy.
     */
    private void setThreadPublic() {
        //设置为公开
        Map<String, Object> map = new HashMap<>();
        map.put("is_private", 0);
        map.put("tid", threadId);
        mPresenter.updatePostPrivacy(map);
    }

    private void setThreadPrivate() {
        Map<String, Object> map = new HashMap<>();
        map.put("is_private", 1);
        map.put("tid", threadId);
        mPresenter.updatePostPrivacy(map);
    }

    private void submitModuleRecommend() {
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        map.put("contentId", threadId);
        map.put("moduleType", "0");
        mPresenter.recommendPost(map);
    }

    /**
     * Code 13 prefers the PostBean given at construction; the draft branch also passes topicTitle
     * and circleId. When both beans are null nothing happens, which is the case after the
     * category-row and CircleDetailBean constructors.
     */
    private void openCreateTopic() {
        if (threadBean != null) {
            RouterUtils.getInstance().launchCreateTopic(threadBean);
        } else if (draftBean != null) {
            RouterUtils.getInstance().launchCreateTopic(draftBean, topicTitle, circleId);
        }
    }

    private void openTopicSearch() {
        //跳去搜索
        RouterUtils.getInstance().gotoTopicSearch((Activity) mContext, circleId);
    }

    private void showEditSortDialog() {
        //编辑分类
        EditSortDialog editSortDialog = new EditSortDialog(mContext, circleId, threadId);
        editSortDialog.show();
    }

    private void doNothing() {
    }

    /**
     * Code 1 sends circle_id and tid to movePost. onMoveSuccess posts OnCircleTopThreadEvent with
     * true.
     */
    private void requestCircleTopRemoval() {
        Map<String, Object> map = new HashMap<>();
        map.put("circle_id", circleId);
        map.put("tid", threadId);
        mPresenter.movePost(map);
    }

    /**
     * Code 2 sends the same map to deletePost. onDeleteSuccess posts OnCircleTopThreadEvent with
     * false, the counterpart of onMoveSuccess.
     */
    private void requestCategoryTop() {
        Map<String, Object> map = new HashMap<>();
        map.put("circle_id", circleId);
        map.put("tid", threadId);
        mPresenter.deletePost(map);
    }


    /**
     * Each success or failure callback below shows a toast and closes the dialog. The exceptions
     * are onRecommendFailure and onDeleteCommentFailure, which leave it open.
     */
    @Override
    public void onTopSuccess() {
        ToastUtil.showToast(mContext, "成功修改话题");
        dismiss();
    }

    @Override
    public void onTopFailure(String message) {
        ToastUtil.showToast(mContext, message);
        dismiss();
    }

    @Override
    public void onLockSuccess() {
        ToastUtil.showToast(mContext, "成功修改分类");
        // Among the callbacks here, only this one posts OnChangeCircleBottomInfoEvent.
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
        dismiss();
    }

    @Override
    public void onLockFailure(String message) {
        ToastUtil.showToast(mContext, message);
        dismiss();
    }

    @Override
    public void onRemoveSuccess() {
        ToastUtil.showToast(mContext, "设置分类置顶成功");
        dismiss();
    }

    @Override
    public void onRemoveFailure(String message) {
        ToastUtil.showToast(mContext, message);
        dismiss();
    }

    @Override
    public void onHideSuccess() {
        ToastUtil.showToast(mContext, "取消分类置顶成功");
        dismiss();
    }

    @Override
    public void onHideFailure(String message) {
        ToastUtil.showToast(mContext, message);
        dismiss();
    }

    @Override
    public void onMoveSuccess() {
        // Both events are posted before dismiss. The flag true here, against false in
        // onDeleteSuccess, is the only difference between the two pairs.
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new OnCircleTopThreadEvent(true, threadId));
        ToastUtil.showToast(mContext, "设置全局置顶成功");
        dismiss();
    }

    @Override
    public void onMoveFailure(String message) {
        ToastUtil.showToast(mContext, message);
        dismiss();
    }

    /**
     * Bound to taps on the view_dis view by PostManagerDialog_ViewBinding.
     */
    void clickDis() {
        dismiss();
    }

    /**
     * Unregisters after super.dismiss, so every close path, including the early one in
     * initContent, ends the EventBus subscription.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected PostManagerPresenter initPresenter() {
        return new PostManagerPresenter(mContext);
    }

    @Override
    public void onPrivateSuccess() {
        ToastUtil.showToast(mContext, "设为私密成功");
        dismiss();
    }

    @Override
    public void onPrivateFailure(String message) {
        ToastUtil.showToast(mContext, message);
        dismiss();
    }

    @Override
    public void onUnblockSuccess() {
        // Posts the deletion event with the thread id before closing.
        EventBus.getDefault().post(new OnDeleteThreadEvent(threadId));
        ToastUtil.showToast(mContext, "删除成功");
        dismiss();
    }

    @Override
    public void onUnblockFailure(String message) {
        ToastUtil.showToast(mContext, message);
        dismiss();
    }

    @Override
    public void onRecommendSuccess() {
        ToastUtil.showToast(mContext, "推荐成功");
        EventBus.getDefault().post(new OnUpdateCircleMainModuleEvent());
        // Posts true here, while onDeleteCommentSuccess posts false for the same thread.
        EventBus.getDefault().post(new OnRecommendCircleMainEvent(threadId, true));
        dismiss();
    }

    /**
     * Shows the message but leaves the dialog open.
     */
    @Override
    public void onRecommendFailure(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onDeleteSuccess() {
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new OnCircleTopThreadEvent(false, threadId));
        ToastUtil.showToast(mContext, "取消全局置顶成功");
        dismiss();
    }

    @Override
    public void onDeleteFailure(String message) {
        ToastUtil.showToast(mContext, message);
        dismiss();
    }

    @Override
    public void onDeleteCommentSuccess() {
        ToastUtil.showToast(mContext, "取消推荐成功");
        EventBus.getDefault().post(new OnUpdateCircleMainModuleEvent());
        EventBus.getDefault().post(new OnRecommendCircleMainEvent(threadId, false));
        dismiss();
    }

    @Override
    public void onDeleteCommentFailure(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onReportSuccess() {
        ToastUtil.showToast(mContext, "推荐到首页成功");
        dismiss();
    }

    @Override
    public void onReportFailure(String message) {
        ToastUtil.showToast(mContext, message);
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnEditSortEvent event) {
        // Maps each CategoryBean2 to its id, keeping list order. For example, beans with ids 3 and
        // 7 give category_ids [3, 7], and an empty list sends an empty id list.
        List<CategoryBean2> list = event.list;
        List<Integer> ints = new ArrayList<>();
        for (CategoryBean2 bean : list) {
            ints.add(bean.getId());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("category_ids", ints);
        map.put("tid", threadId);
        mPresenter.lockPost(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnTopicChangeEvent event) {
        Map<String, Object> map = new HashMap<>();
        map.put("tid", threadId);
        // Only one topic is sent, wrapped in a one-element int array; topic id 42 gives topic_ids
        // [42].
        int[] ints = {event.topicSearchBean.getTopic_id()};
        map.put("topic_ids", ints);
        mPresenter.topPost(map);
    }
}
