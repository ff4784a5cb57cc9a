/*
 * Shared base for the search tabs hosted by AboutActivity. It reads the keyword from the fragment
 * arguments, creates the AboutPresenter, and implements the AboutView callbacks: successes end the
 * refresh, and failures toast the message and show the error state. Subclasses call super, then
 * fill their adapter. A tap is turned into an activity result carrying a type, a link and a title,
 * and the host then finishes. search and setKeyword let the host rerun the current tab's request
 * with new text.
 */
package cn.net.vellazo.portal.module.post.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.module.post.activity.AboutActivity;
import cn.net.vellazo.portal.presenter2.AboutPresenter;
import cn.net.vellazo.portal.presenter2.AboutView;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 描述：话题列表Fragment
 */
public class AboutBaseFragment extends BaseRecycleViewFragment<AboutView, AboutPresenter, BaseQuickAdapter, AboutBean>
        implements AboutView {
     /**
      * Host activity, set in initViews; selectTab and setResultAndFinish use it without a null
      * check, so they need initViews to have run.
      */
     AboutActivity activity;
    /**
     * 搜索关键词
     */
    protected String keyword;

    @Override
    public void initViews() {
        super.initViews();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (AboutActivity) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The initial keyword shares the "INTENT_DATA_ONE" key that the result also uses for
            // the link.
            keyword = arguments.getString("INTENT_DATA_ONE");
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<AboutBean.ProductListBean>> baseResponse) {
        // Success callbacks here only end the refresh; each subclass calls super and then loads
        // its own data.
        refreshCompleted();
    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {
        showError(baseResponse.getErrorMsg());
    }

    @Override
    public void onLoadError(String str) {

    }

    @Override
    public void onAboutSuccess(BaseResponse<AboutBean> baseResponse) {
        refreshCompleted();
    }

    @Override
    public void onAboutFail(BaseResponse<AboutBean> baseResponse) {
        showError(baseResponse.getErrorMsg());
    }

    @Override
    public void onUserListSuccess(BaseResponse<List<AboutBean.UserListBean>> baseResponse) {
        refreshCompleted();
    }

    @Override
    public void onUserListFail(BaseResponse<List<AboutBean.UserListBean>> baseResponse) {
        showError(baseResponse.getErrorMsg());
    }

    @Override
    public void onThreadListSuccess(BaseResponse<List<AboutBean.ThreadListBean>> baseResponse) {
        refreshCompleted();
    }

    @Override
    public void onThreadListFail(BaseResponse<List<AboutBean.ThreadListBean>> baseResponse) {
        showError(baseResponse.getErrorMsg());
    }

    @Override
    public void onUserListError(String str) {
        showError(str);
    }

    @Override
    public void onError2(String str) {
        showError(str);
    }

    /**
     * Every failure path goes through here: a toast with the message, then the fragment's error
     * state.
     */
    public void showError(String str) {
        ToastUtil.showToast(mContext, str);
        this.setError();
    }

    public void search(String keyword) {
        // Nothing happens before initViews has set activity. Otherwise the host's search box is
        // updated and the data is reloaded.
        if (null != activity) {
            activity.setSearchText(keyword);
            setKeyword(keyword);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Reloading calls the subclass's getData, so the new keyword goes out in that tab's own
        // request.
        getData();
    }

    protected void selectTab(int i) {
        activity.setCurrentTab(i);
    }

    /**
     * The result extras are INTENT_DATA (the type as an int), INTENT_DATA_ONE (the link) and
     * INTENT_DATA_TWO (the title). The subclasses here pass type 1 for users, 2 for products and 3
     * for articles.
     */
    protected void setResultAndFinish(int type, String link, String title) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA", type);
        intent.putExtra("INTENT_DATA_ONE", link);
        intent.putExtra("INTENT_DATA_TWO", title);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected AboutPresenter initPresenter() {
        // The presenter is built with the fragment's context.
        return new AboutPresenter(mContext);
    }
}
