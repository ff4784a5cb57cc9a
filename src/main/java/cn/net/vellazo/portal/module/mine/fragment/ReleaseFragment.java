/*
 * Lists posts in a RecyclerView with pull-to-refresh, load-more and a three-way sort, and lets a
 * row be set public or private, or deleted, after a confirmation dialog. initViews builds the sort
 * popup, refresh layout and adapter through initView, then requests page one; the presenter
 * replies through the CirclePostView callbacks below. orderBy feeds every list request. A row's
 * position, title and circle are stored when its menu opens, so onPostSubmitted can remove that
 * row and report it. showMorePopup must run before privacyLabel or privacyButton is used, because
 * it is what assigns them.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.portal.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.portal.adapter2.CircleOtherPostAdapter;
import cn.net.vellazo.portal.adapter2.OnTextViewBindListener;
import cn.net.vellazo.portal.adapter2.OnValueChangedListener;
import cn.net.vellazo.portal.presenter.mine.CirclePostPresenter;
import cn.net.vellazo.portal.presenter.mine.CirclePostView;
import cn.net.vellazo.portal.module.mine.dialog.OptionDialog;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.popup.SortPopupWindow;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseFragment extends BaseRecycleViewFragment<CirclePostView, CirclePostPresenter,
        CircleOtherPostAdapter, CircleOtherPeppleFmPostBean> implements CirclePostView {
    /**
     * Left package-private so ReleaseFragment_ViewBinding can assign it from R.id.tv_sort;
     * clicking it calls getShowPopwindow.
     */
    TextView mSort;
    /**
     * Every close of the sort popup, whether from a pick or an outside tap, swaps the label's
     * right icon back to sousuo_shangla. This undoes the sousuo_xiala icon that getShowPopwindow
     * set.
     */
    private PopupWindow.OnDismissListener onDismissListener = () -> setSortIcon(R.drawable.sousuo_shangla);
    private SortPopupWindow sortPopup;
    /**
     * A label's index is the order_by value sent to the server, so reordering initSortOptions
     * changes the meaning of each choice.
     */
    private List<String> sortTypes;
    private CircleOtherPostAdapter adapter;
    /**
     * circleName and postTitle are captured when a row's menu opens and are sent with the
     * analytics event in onPostSubmitted.
     */
    private String circleName;
    private String postTitle;
    private String postLink;
    /**
     * Adapter index of the row whose menu was opened last; onPostSubmitted removes this index when
     * a delete succeeds.
     */
    private int selectedPosition;
    /**
     * Index of the chosen sort label, 0 until the user picks one; every first-page and next-page
     * request sends it as order_by.
     */
    private int orderBy;

    /**
     * On confirm, shows the progress dialog and sends is_private and tid to loadPostVisibility;
     * the reply arrives in onPostVisibilityUpdated. Close and cancel only dismiss the dialog.
     */
    private void showPrivacyDialog(String message, int isPrivate, int tid) {
        OptionDialog dialog = new OptionDialog(getContext(), true);
        dialog.setMessage(message);
        dialog.setCallback(new OptionDialog.Callback() {

            @Override
            public void onPositive() {
                // On a status of "0", onPostVisibilityUpdated calls getData, and the first-page
                // callbacks then close this progress dialog.
                showDialog();
                Map<String, String> map = new HashMap<>();
                // Sent exactly as passed in. For example, a menu opened on a row with val 0 leads
                // here with 0.
                map.put("is_private", String.valueOf(isPrivate));
                map.put("tid", String.valueOf(tid));
                mPresenter.loadPostVisibility(map);
            }

            @Override
            public void onClose() {
                dismissDialog();
            }

            @Override
            public void onNegative() {
                dismissDialog();
            }
        });
    }

    /**
     * On confirm, sends only the tid to submitPostAction. onPostSubmitted then removes the row at
     * selectedPosition if the status is "0".
     */
    private void showDeleteDialog(String message, int tid) {
        OptionDialog dialog = new OptionDialog(getContext(), true);
        dialog.setMessage(message);
        dialog.setCallback(new OptionDialog.Callback() {
            @Override
            public void onPositive() {
                // onPostSubmitted closes this progress dialog.
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put("tid", String.valueOf(tid));
                mPresenter.submitPostAction(map);
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onNegative() {

            }
        });
    }


    /**
     * setCompoundDrawables draws with each drawable's existing bounds, so the bounds are set to
     * the intrinsic minimum size first. Without that step the icon would not show.
     */
    private void setSortIcon(int bg) {
        Drawable drawable = getResources().getDrawable(bg);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mSort.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Dismissing the popup also fires onDismissListener, which resets the arrow icon. Picking
     * position 2, the third label, stores orderBy = 2 and reloads page one with order_by "2".
     */
    private AdapterView.OnItemClickListener sortItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            sortPopup.dismiss();
            sortPopup.setSelection(position);
            mSort.setText(sortTypes.get(position));
            orderBy = position;
            showDialog();
            getData();
        }
    };

    /**
     * Sends the same query as getData but skips super.getData(). It is used only for the first
     * load in initViews.
     */
    private void requestInitialData() {
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(orderBy));
        mPresenter.loadFirstPage(map);
    }

    /**
     * initSortOptions must run before the SortPopupWindow is built, because the popup is given the
     * sortTypes list.
     */
    private void initView() {
        initSortOptions();
        sortPopup = new SortPopupWindow<>(getContext(), sortTypes, sortItemClickListener);
        sortPopup.setOnDismissListener(onDismissListener);
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pull-down reloads page one through getData and pull-up fetches the next page through
        // getLoadMore; both keep the current orderBy.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // The loading state stays until a callback below calls showCompleted.
        showLoading();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CircleOtherPostAdapter(R.layout.item_release);
        mRecyclerView.setAdapter(adapter);

        // A type of 0 shows the 公开 text and gongkai icon; any other value shows 私密 and the secret
        // icon. The shanchu drawable is always placed on the right. Both drawables get bounds set
        // because setCompoundDrawables needs them.
        adapter.setPrivateStateListener(new OnTextViewBindListener() {
            @Override
            public void onBind(TextView view, int type) {
                Drawable bg = null;
                if (type == 0) {
                    view.setText("公开");
                    bg = getResources().getDrawable(R.drawable.icon_avtar_gongkai);
                } else {
                    view.setText("私密");
                    bg = getResources().getDrawable(R.drawable.icon_avtar_secret);
                }

                Drawable arrow = getResources().getDrawable(R.drawable.shanchu);
                arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                bg.setBounds(0, 0, bg.getMinimumWidth(), bg.getMinimumHeight());
                view.setCompoundDrawables(bg, null, arrow, null);
            }
        });

        // Stores the row's position, title and circle for the delete and analytics steps, then
        // opens the menu. showPostMenu goes first because it inflates the popup that assigns
        // privacyLabel and privacyButton. The lines after it then replace the label that
        // showMorePopup chose from visibility with one based on this row's val: 1 gives 设为公开 with
        // the state1 background, and anything else gives 设为私密 with state0.
        adapter.setTidClickListener(new OnValueChangedListener() {
            @Override
            public void onValueChanged(int tid, int position, int val) {
                selectedPosition = position;
                postTitle = adapter.getData().get(position).getTitle();
                circleName = adapter.getData().get(position).getCircle_name();
                showPostMenu(tid, val);


                if (val == 1) {
                    privacyLabel.setText("设为公开");

                    privacyButton.setBackground(getResources().getDrawable(R.drawable.icon_user_postsettingstate1));
                } else {
                    privacyLabel.setText("设为私密");
                    privacyButton.setBackground(getResources().getDrawable(R.drawable.icon_user_postsettingstate0));
                }

            }
        });


    }

    /**
     * Each call to showMorePopup replaces morePopupWindow, popupView, privacyButton and
     * privacyLabel, so these fields always refer to the newest menu.
     */
    private PopupWindow morePopupWindow;
    private View popupView;
    /**
     * Read by showMorePopup to pick the starting privacy label: 1 chooses the state1 look, and any
     * other value chooses state0.
     */
    private int visibility;
    private TextView privacyButton;
    private TextView privacyLabel;

    /**
     * The order of the labels sets the order_by values: index 0 for the first, 1 for the second
     * and 2 for the third.
     */
    private void initSortOptions() {
        sortTypes = new ArrayList<>();
        sortTypes.add("最新发帖");
        sortTypes.add("最热内容");
        sortTypes.add("最后回复");
    }

    /**
     * Inflates a new menu view on every call. The PopupWindow fills the screen in both directions
     * and is focusable, and clipping is off so it may extend past the screen edges. It is shown at
     * the bottom, centred, with homePage given to showAtLocation as the anchor.
     */
    private void showMorePopup() {
        popupView = View.inflate(getContext(), R.layout.item_release_popupwindow, null);
        privacyButton = popupView.findViewById(R.id.fl_more_privacy_button);
        privacyLabel = popupView.findViewById(R.id.tv_more_privacy_label);
        if (visibility == 1) {
            privacyLabel.setText("设为公开");
            privacyButton.setBackground(getResources().getDrawable(R.drawable.icon_user_postsettingstate1));
        } else {
            privacyLabel.setText("设为私密");
            privacyButton.setBackground(getResources().getDrawable(R.drawable.icon_user_postsettingstate0));
        }
        morePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View homePage = View.inflate(getContext(), R.layout.app_main, null);
        morePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        morePopupWindow.setClippingEnabled(false);
        morePopupWindow.showAtLocation(homePage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Ends the loading state and the refresh animation without a message, whereas onRefreshError
     * also shows msg in a toast.
     */
    @Override
    public void onLoadError(String msg) {
        showCompleted();
        if (null != mRefreshLayout)
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefreshError(String msg) {
        showCompleted();
        if (null != mRefreshLayout)
            mRefreshLayout.finishRefresh();
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Called from the tv_sort click in ReleaseFragment_ViewBinding. It drops the sort list below
     * the label and switches the label to the other icon until the popup closes.
     */
    void getShowPopwindow() {
        sortPopup.showAsDropDown(mSort);
        setSortIcon(R.drawable.sousuo_xiala);
    }

    /**
     * Replaces all rows with page one. The click handler looks up the tapped position in
     * response.getResult(), and any exception there is caught and printed instead of propagating.
     */
    @Override
    public void onFirstPageLoaded(BaseResponse<List<CircleOtherPeppleFmPostBean>> response) {

        dismissDialog();
        showCompleted();

        if (null != mRefreshLayout)
            mRefreshLayout.finishRefresh();

        if (Utils.checkListNotNull(response.getResult())) {
            adapter.setNewData(response.getResult());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    try {
                        CircleOtherPeppleFmPostBean bean = response.getResult().get(position);
                        if (bean != null) {
                            ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), bean.getTid(), false, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * Ends the progress dialog, loading state and refresh animation, then shows the server's error
     * message.
     */
    @Override
    public void onFirstPageFailed(BaseResponse<List<CircleOtherPeppleFmPostBean>> response) {
        dismissDialog();
        showCompleted();

        if (null != mRefreshLayout)
            mRefreshLayout.finishRefresh();
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    /**
     * Same handling as onFirstPageLoaded, but for a plain list. Here the click handler indexes
     * that list with no try/catch around it.
     */
    @Override
    public void onCachedListLoaded(List<CircleOtherPeppleFmPostBean> list) {
        dismissDialog();
        showCompleted();
        if (null != mRefreshLayout)
            mRefreshLayout.finishRefresh();
        if (Utils.checkListNotNull(list)) {
            adapter.setNewData(list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    CircleOtherPeppleFmPostBean bean = list.get(position);
                    if (bean != null) {
                        ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), bean.getTid(), false, false);
                    }
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * Appends the next page. It finishes the load-more animation rather than the refresh one, and
     * shows a no-more toast on an empty result.
     */
    @Override
    public void onNextPageLoaded(BaseResponse<List<CircleOtherPeppleFmPostBean>> response) {
        showCompleted();
        dismissDialog();

        if (null != mRefreshLayout)
            mRefreshLayout.finishLoadMore();

        if (Utils.checkListNotNull(response.getResult())) {
            adapter.addData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }

    }

    /**
     * Only stops the load-more animation and shows the error message; the loading state and
     * progress dialog are not touched here.
     */
    @Override
    public void onNextPageFailed(BaseResponse<List<CircleOtherPeppleFmPostBean>> response) {
        if (null != mRefreshLayout)
            mRefreshLayout.finishLoadMore();

        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    /**
     * Used for pull-to-refresh, sort changes and after a privacy change. category_id and circle_id
     * are fixed at 0, and only order_by varies.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(orderBy));
        mPresenter.loadFirstPage(map);
    }

    /**
     * Carries no page number, so which page comes next is left to the presenter.
     */
    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(orderBy));
        mPresenter.loadNextPage(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_folllow_person;
    }

    @Override
    protected CirclePostPresenter initPresenter() {
        return new CirclePostPresenter(getContext());
    }

    /**
     * initView runs before requestInitialData, so the adapter exists before any result comes back.
     * mPresenter.disposeAll() runs before the first request is sent.
     */
    @Override
    public void initViews() {
        super.initViews();
        initView();
        mPresenter.disposeAll();
        requestInitialData();
    }

    @Override
    public void onPostSubmitted(BaseResponse response) {

        // The row is removed only when the status code is "0". The dialog is closed and the
        // analytics event is sent on every response.
        dismissDialog();
        if ("0".equals(response.getStatusCode())) {
            // Removing a row shifts the ones after it up. For example, deleting index 3 of 10 rows
            // leaves 9, and the old index 4 becomes 3.
            adapter.remove(selectedPosition);
        }

        EventTracker.trackPostPublish(postTitle, circleName, null,
                postLink, false);
    }


    /**
     * Does something only when the status is "0" and the result is non-null. It sets the newest
     * menu's label from the returned is_private, 1 giving 设为公开, and then reloads page one so each
     * row's privacy text comes from the server.
     */
    @Override
    public void onPostVisibilityUpdated(BaseResponse<MineIssueUpdatePostPubOrPriBean> response) {


        MineIssueUpdatePostPubOrPriBean bean = response.getResult();
        if ("0".equals(response.getStatusCode()) && bean != null) {
            if (bean.getIs_private() == 1) {
                privacyLabel.setText("设为公开");
                privacyButton.setBackground(getResources().getDrawable(R.drawable.icon_user_postsettingstate1));
            } else {
                privacyLabel.setText("设为私密");
                privacyButton.setBackground(getResources().getDrawable(R.drawable.icon_user_postsettingstate0));
            }
            adapter.notifyDataSetChanged();
            getData();
        }
    }

    /**
     * Shows a fresh menu and wires each frame/text pair, fl_ and tv_, to the same action; tid and
     * isPrivate are captured in the handlers. The category, topic and edit entries only show a
     * toast and close the menu. The privacy and delete entries close the menu and then open a
     * confirmation dialog.
     */
    public void showPostMenu(final int tid, final int isPrivate) {
        showMorePopup();
        popupView.findViewById(R.id.fl_more_publish1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ToastUtil.showToast(getContext(), "修改分类");
                morePopupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.tv_more_publish1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ToastUtil.showToast(getContext(), "修改分类");
                morePopupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.fl_more_subject1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(getContext(), "修改话题");
                morePopupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.tv_more_subject1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(getContext(), "修改话题");
                morePopupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.fl_more_privacy_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopupWindow.dismiss();
                // A current state of 0 opens the set-private message with 0, and any other value
                // opens the set-public message with 1.
                if (isPrivate == 0) {
                    showPrivacyDialog("是否确定设置私密~",0,tid);
                } else {
                    showPrivacyDialog("是否确定设置公开~",1,tid);
                }
            }
        });
        popupView.findViewById(R.id.tv_more_privacy_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopupWindow.dismiss();
                if (isPrivate == 0) {
                    showPrivacyDialog("是否确定设置私密~",0,tid);
                } else {
                    showPrivacyDialog("是否确定设置公开~",1,tid);
                }
            }
        });
        popupView.findViewById(R.id.fl_more_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(getContext(), "编辑");
                morePopupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.tv_more_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast(getContext(), "编辑");
                morePopupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.fl_more_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopupWindow.dismiss();
                showDeleteDialog("是否确定删除这条帖子~",tid);

            }
        });
        popupView.findViewById(R.id.tv_more_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopupWindow.dismiss();
                showDeleteDialog("是否确定删除这条帖子~",tid);
            }
        });
        // Cancel only closes the menu.
        popupView.findViewById(R.id.tv_more_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopupWindow.dismiss();
            }
        });

    }
}
