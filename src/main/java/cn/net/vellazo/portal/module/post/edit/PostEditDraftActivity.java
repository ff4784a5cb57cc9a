/*
 * A screen listing locally saved post drafts. Each resume reloads every draft from the repository
 * into the adapter, or shows the empty state when none exist. Tapping a draft decodes its stored
 * JSON columns and reopens it in the rich editor or the publish screen, depending on its code. A
 * long press asks for confirmation, then deletes the draft from storage and from the list.
 */
package cn.net.vellazo.portal.module.post.edit;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.dao.access.PostEditInfoRepository;
import cn.net.vellazo.portal.about.adapter.PostAdapter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.module.publish.PublishTab;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter path that other screens use to open this list.
 */
@Route(path = "/app/post_draft")
public class PostEditDraftActivity extends BaseRecycleViewActivity {

    PostEditInfoRepository draftDao;
    /**
     * Holds the list last loaded from the repository and given to the adapter; deletions remove
     * from it by position.
     */
    List<PostEditInfo> drafts = new ArrayList<>();

    @Override
    public void getData() {
        super.getData();
        // The refresh indicator is ended before the load, because loadAll returns its result
        // directly.
        refreshCompleted();
        draftDao = DaoProvider.getInstance().getPostEditInfoRepository();
        drafts = draftDao.loadAll();
        // An empty result replaces the list with the no-data view.
        if (Utils.getListSize(drafts) <= 0) {
            showNoData(null);
        } else {
            showCompleted();
            mAdapter.setNewData(drafts);
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        setTitle(R.string.title_post_draft);
        ImmersionBar configurator = ImmersionBar.with(mContext);
        configurator.statusBarDarkFont(true);
        configurator.init();
        fullScreen();

        // The adapter must exist before init(mAdapter) attaches it and before the click listeners
        // below are set on it.
        mAdapter = new PostAdapter(R.layout.post_draft_item);
        // The loading view stays until getData, called from onResume, shows either the list or the
        // empty state.
        showLoading();
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                .VERTICAL, false));
        // Every draft arrives in one load, so there is no next page to fetch.
        mRefreshLayout.setEnableLoadMore(false);
        // Tap a draft: reopen it in the rich editor or the publish screen
        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            PostEditInfo draft = (PostEditInfo) mAdapter.getData().get(position);
            // categoryIds is stored as a JSON array and decoded into Integer ids for the screen
            // being launched.
            ArrayList<Integer> integers = (ArrayList<Integer>) JsonUtils.fromJsonList(draft
                    .categoryIds, Integer.class);
            // A "rich_text" draft goes back to the rich editor with its saved PostEditBean, and
            // its status column is passed on as the topic id of a TopicTagBean.
            if ("rich_text".equals(draft.code)) {
                TopicTagBean tagBean = new TopicTagBean();
                tagBean.setTopic_id(draft.status);
                RouterUtils.getInstance().launchRichEdit(mContext, draft.circleId, integers, JsonUtils.fromJson(draft.postEditJson,
                        PostEditBean
                                .class), draft.code, tagBean, draft.createTime);
            } else {
                // Media paths are stored as a JSON list. "video" and "notes" drafts read
                // videoPath, and every other code reads photoPath; for example, code "notes" gives
                // the decoded videoPath list.
                ArrayList<String> strings = (ArrayList<String>) JsonUtils.fromJsonList("video".equals(draft.code) || "notes".equals(draft.code) ? draft.videoPath : draft.photoPath, String
                        .class);

                // The publish screen opens only when the user has a phone number. Otherwise the
                // user is sent to bind a phone and the draft is not opened.
                if (!TextUtils.isEmpty(UserSession.getUserPhone())) {
                    RouterUtils.getInstance().launchPublishUI(draft.circleId, integers, JsonUtils
                            .fromJson(draft
                                    .postEditJson, PostEditBean.class),
                            strings, draft.code, draft.createTime, null, PublishTab.main);
                } else {
                    RouterUtils.getInstance().launchBindPhone();
                }
            }
        });
        // Long press a draft: confirm and delete it
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing is deleted unless the user confirms in this dialog.
                new PositiveNegativeDialog(PostEditDraftActivity.this, R.style.dialog, "确认删除？",
                        (dialog, confirmed) -> {
                            if (confirmed) {
                                dialog.dismiss();
                                // The draft is looked up by the position captured at the long
                                // press, only after confirmation.
                                PostEditInfo draft = (PostEditInfo) mAdapter.getData().get(position);
                                // The draft is removed from storage first, then from the in-memory
                                // list at the same position, and then the whole list is redrawn.
                                draftDao.remove(draft);
                                drafts.remove(position);
                                mAdapter.notifyDataSetChanged();
                                ToastUtil.showToast(mContext, "删除成功！");
                            }
                        }).setTitle("删除该草稿").show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up drafts that were saved or deleted while another
        // screen was in front.
        getData();
    }
}
