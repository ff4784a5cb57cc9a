/*
 * Shows a paged, pull-to-refresh list of posts for one data id in a RecyclerView laid out by
 * vlayout. requestPosts sends page_no, page_size and data_id to PostPresenter, which answers
 * through showPosts or showPostError. The loading flag keeps one request out at a time.
 * refreshPending holds a refresh asked for during a request, and pageNo moves forward after each
 * reply with data. appendPosts gives each post a view type that matches the types registered in
 * initAdapters. It replaces the list on page 1 and appends on later pages, which the footer or the
 * scroll listener near the end can request.
 */
package cn.net.vellazo.portal.module.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.post.ad.AdPostDelegate;
import cn.net.vellazo.portal.post.ad.AdIconPostDelegate;
import cn.net.vellazo.portal.feed.adapter.VideoPostDelegate;
import cn.net.vellazo.portal.feed.adapter.PostItemDelegate;
import cn.net.vellazo.portal.feed.adapter.ImagePostDelegate;
import cn.net.vellazo.portal.module.live.presenter.PostView;
import cn.net.vellazo.portal.module.live.presenter.PostPresenter;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LiveThreadFragment extends GfanBaseFragment<PostView, PostPresenter> implements PostView {

    private JacenVLayoutAdapter<PostBean> postAdapter;
    /**
     * Read from the "data_id" argument; it stays 0 when there are no arguments.
     */
    private int dataId;
    /**
     * Set by requestPosts and cleared in showPosts and showPostError. The load-more paths check it
     * before calling requestPosts, and the refresh path defers through refreshPending instead.
     */
    private boolean loading;
    /**
     * Set when a refresh is asked for while a request is pending. That reply is then dropped and
     * page 1 is requested.
     */
    private boolean refreshPending;
    /**
     * The page to request next: reset to 1 on refresh and incremented after each non-null reply.
     * Example: after page 1 arrives, pageNo becomes 2.
     */
    private int pageNo = 1;
    /**
     * Becomes false after an empty page, which stops the scroll listener from asking for more; a
     * later non-empty page sets it back to true.
     */
    public boolean hasMore = true;
    VirtualLayoutManager layoutManager;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRvRecommendChild;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thread_list;
    }

    public static LiveThreadFragment newInstance(int dataId) {
        LiveThreadFragment fragment = new LiveThreadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_id", dataId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PostPresenter initPresenter() {
        return new PostPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            dataId = arguments.getInt("data_id");
        }
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pull-to-refresh always goes through requestPosts(true), which defers itself if a request
        // is already out.
        mSmartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> requestPosts(true));
        mSmartRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // A footer load-more during a pending request sends nothing; the footer is finished
            // when that request's reply arrives.
            if (!loading) {
                requestPosts(false);
            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleOffset(300);
        mRvRecommendChild.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        initAdapters(adapters);
        delegateAdapter.addAdapters(adapters);
        mRvRecommendChild.setAdapter(delegateAdapter);
        // Requests the first page only after the adapters are attached, so appendPosts has a
        // target.
        getData();
        initScrollListener();
    }

    /**
     * A refresh during a pending request only sets refreshPending and returns, so no second
     * request is sent. Otherwise the request is marked as loading and refresh resets the page to
     * 1. Load-more calls pass false, and their callers check loading.
     */
    private void requestPosts(boolean refresh) {
        if (refresh && loading) {
            refreshPending = true;
            return;
        }
        loading = true;
        if (refresh) {
            pageNo = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", pageNo);
        map.put("page_size", 15);
        map.put("data_id", dataId);
        mPresenter.loadPosts(map);
    }

    private void appendPosts(List<PostBean> data) {
        List<PostBean> postBeans = new ArrayList<>();
        // A null list leaves the adapter and the no-more-data state unchanged, and null entries
        // are skipped.
        if (data != null) {
            if (data.size() > 0) {
                hasMore = true;
                mSmartRefreshLayout.setNoMoreData(false);
                for (PostBean postBean : data) {
                    if (postBean != null) {
                        // Ads map to a view type by style, other posts by view mode
                        int type = 7;
                        if (postBean.getIs_ad() == 1) {
                            PostBean.AdInfo ad_info = postBean.getAd_info();
                            if (ad_info != null) {
                                if (ad_info.getStyle_id() == 1) {
                                    type = 4;
                                    postBean.setType(type);
                                } else if (ad_info.getStyle_id() == 2) {
                                    type = 5;
                                    postBean.setType(type);
                                }
                            }
                        } else if (TextUtils.equals("TD20", postBean.getView_mode())) {
                            type = 8;
                            postBean.setType(type);
                        } else if (TextUtils.equals("TD12", postBean.getView_mode())) {
                            type = 9;
                            postBean.setType(type);
                        } else {
                            postBean.setType(type);
                        }
                        postBeans.add(postBean);
                    }
                }
                // pageNo is still the page that was just requested, because showPosts increments
                // it only after this call. Example: the first reply has pageNo 1 and replaces the
                // list; the next arrives with pageNo 2 and is appended.
                if (pageNo == 1) {
                    postAdapter.updateList(postBeans);
                } else {
                    // Inserted at the current item count, which is the end of the list.
                    postAdapter.addList(postBeans, postAdapter.getItemCount());
                }
            } else {
                // An empty page marks the end of the list; only an empty first page shows the
                // empty-state view.
                mSmartRefreshLayout.setNoMoreData(true);
                hasMore = false;
                if (pageNo == 1) {
                    showNoData("暂无数据");
                }
            }
        }
    }

    @Override
    public void getData() {
        super.getData();
        requestPosts(true);
    }

    /**
     * Both callbacks ask for the next page once the last visible position is within 8 of the end.
     * Example: with 30 items, a last visible position of 22 meets 22 >= 30 - 8. They act only when
     * more data is expected, no request is out and the layout manager is a LinearLayoutManager.
     * Exceptions are printed instead of thrown.
     */
    private void initScrollListener() {
        mRvRecommendChild.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (hasMore && !loading) {
                    RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                    try {
                        if (layoutManager1 instanceof LinearLayoutManager) {
                            LinearLayoutManager lm = ((LinearLayoutManager) layoutManager1);
                            int totalItemCount = recyclerView.getAdapter().getItemCount();
                            int lastVisibleItem = lm.findLastVisibleItemPosition();
                            int childCount = recyclerView.getChildCount();

                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // Returns unless the list is near its end and has laid-out
                                // children.
                                if (!(lastVisibleItem >= totalItemCount - 8) || childCount <= 0) {
                                    return;
                                }
                                requestPosts(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (hasMore && !loading) {
                    try {
                        RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                        if (layoutManager1 instanceof LinearLayoutManager) {
                            LinearLayoutManager lm = ((LinearLayoutManager) layoutManager1);
                            int totalItemCount = recyclerView.getAdapter().getItemCount();
                            int lastVisibleItem = lm.findLastVisibleItemPosition();
                            int childCount = recyclerView.getChildCount();

                            // Runs on every scroll event; since requestPosts sets loading, later
                            // events skip until the reply arrives.
                            if (lastVisibleItem >= totalItemCount - 8 && childCount > 0) {
                                requestPosts(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initAdapters(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // These are the type values appendPosts assigns with setType.
        int[] viewTypes = new int[]{4, 5, 7, 8, 9};
        postAdapter = new JacenVLayoutAdapter<>(mContext, null, linearLayoutHelper, viewTypes,
                new AdIconPostDelegate(),
                new AdPostDelegate(),
                new PostItemDelegate(),
                new ImagePostDelegate(),
                new VideoPostDelegate());
        postAdapter.setViewTypeOffset(300);
        adapters.add(postAdapter);
    }

    @Override
    public void showPosts(List<PostBean> data) {
        // When a refresh was deferred, this reply is dropped, the footer is stopped and page 1 is
        // requested at once; pageNo does not advance.
        loading = false;
        if (refreshPending) {
            refreshPending = false;
            mSmartRefreshLayout.finishLoadMore();
            requestPosts(true);
            return;
        }
        // Both the header and the footer are finished, because the reply may answer either a
        // refresh or a load-more.
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (data != null) {
            appendPosts(data);
            pageNo++;
        }
    }

    @Override
    public void showPostError(String message) {
        loading = false;
        if (refreshPending) {
            refreshPending = false;
            mSmartRefreshLayout.finishLoadMore();
            requestPosts(true);
            return;
        }
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (pageNo == 1) {
            showError();
        }
    }
}
