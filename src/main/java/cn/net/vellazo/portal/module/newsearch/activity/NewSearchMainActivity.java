/*
 * Runs the general search entry screen, which swaps between two lists. One is a sectioned home
 * list of search history, circles and topics; the other is a suggestion list shown while the box
 * has text. initViews injects the routing extras, wires both RecyclerViews and their adapters,
 * then calls getData and schedules the keyboard. Each text change sends a suggestion request, and
 * showFuzzySearchResult replaces the suggestions. showSearchResult rebuilds the home sections
 * through buildSections. A submitted keyword opens the result page with source and contentId and
 * is saved to the general history; onRetry clears that history and its section.
 */
package cn.net.vellazo.portal.module.newsearch.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.NewSearchMainBean;
import cn.net.vellazo.portal.bean.NewSearchMainFuzzyBean;
import cn.net.vellazo.portal.search.SearchHistoryStore;
import cn.net.vellazo.portal.home.adapter.CircleSectionAdapter;
import cn.net.vellazo.portal.home.adapter.HistorySectionAdapter;
import cn.net.vellazo.portal.home.adapter.SearchSuggestAdapter;
import cn.net.vellazo.portal.home.adapter.TopicSectionAdapter;
import cn.net.vellazo.portal.shopsearch.ErrorCallback;
import cn.net.vellazo.portal.shopsearch.RetryCallback;
import cn.net.vellazo.portal.shopsearch.SearchPresenter;
import cn.net.vellazo.portal.shopsearch.SearchView;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

@Route(path = "/app/new_search_main")
public class NewSearchMainActivity extends GfanBaseActivity<SearchView, SearchPresenter>
        implements SearchView, ErrorCallback,RetryCallback {

    private Handler handler;
    /**
     * source and contentId come from the intent and are only passed on to the result page in
     * onKeywordSearch.
     */
    @Autowired
    String source;
    @Autowired
    int contentId;
    @BindView(R.id.et_new_search_main)
    EditText mEtNewSearchMain;
    @BindView(R.id.tv_new_search_main_cancel)
    TextView mTvNewSearchMainCancel;
    @BindView(R.id.rv_new_search_main_hot)
    RecyclerView mRvNewSearchMainHot;
    @BindView(R.id.rv_fuzzy)
    RecyclerView mRvFuzzy;

    private SearchSuggestAdapter fuzzyAdapter;//模糊搜索的适配器
    private com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter<NewSearchMainBean> contentAdapter; //最外层的adapter
    private DelegateAdapter delegateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_new_search_main;
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.fitsSystemWindows(true);
        statusBar.init();
        enableSliding = true;
        // Injects source and contentId before any search can read them.
        ARouter.getInstance().inject(this);
        handler = new Handler();
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        virtualLayoutManager.setRecycleOffset(30);
        // Created before initAdapter below, which adds contentAdapter to it and would fail on a
        // null field.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        mRvNewSearchMainHot.setLayoutManager(virtualLayoutManager);
        mRvNewSearchMainHot.setAdapter(delegateAdapter);

        mRvFuzzy.setLayoutManager(new LinearLayoutManager(mContext));
        fuzzyAdapter = new SearchSuggestAdapter(R.layout.base_adapter_helper3_new, this);
        mRvFuzzy.setAdapter(fuzzyAdapter);

        initAdapter();

        getData();
        showKeyboard();

        // Starts on the home list; the watcher below flips the two lists as text appears and
        // disappears.
        mRvFuzzy.setVisibility(View.INVISIBLE);
        mRvNewSearchMainHot.setVisibility(View.VISIBLE);

        mEtNewSearchMain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String contentStr = s.toString();
                // Each non-empty edit sends a new suggestion request, so typing "abc" sends three,
                // for "a", "ab" and "abc". Clearing the box only swaps the lists and sends
                // nothing.
                if (!TextUtils.isEmpty(contentStr)) {
                    requestFuzzy(contentStr);
                    mRvFuzzy.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the hidden list's size in the layout.
                    mRvNewSearchMainHot.setVisibility(View.INVISIBLE);
                } else {
                    mRvFuzzy.setVisibility(View.INVISIBLE);
                    mRvNewSearchMainHot.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only the keyboard's search action with non-empty text searches, and the screen stays
        // open afterwards; returning false leaves the default handling in place.
        mEtNewSearchMain.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = v.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    onKeywordSearch(keyword);
                }
            }
            return false;
        });
    }

    @Override
    public void onKeywordSearch(String keyword) {
        // Unlike the product search screen, this passes the injected source and contentId through
        // and does not finish.
        RouterUtils.getInstance().gotoNewSearchResultPage(keyword,source,contentId);
        // Saves to the general history that buildSections shows, not to the product history.
        SearchHistoryStore.saveSearchRecord(keyword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the delayed keyboard open if the screen closes within 300 ms.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.tv_new_search_main_cancel)
    public void onViewClicked() {
        finish();
    }

    /**
     * 清空搜索历史，并移除搜索历史这一项
     */
    @Override
    public void onRetry() {
        SearchHistoryStore.clearSearchHistory();
        // buildSections sets useLists only on the history entry, so the first element with a
        // non-null list is that entry. For example, [history, circles, topics] loses index 0; with
        // no history entry, nothing is removed.
        List<NewSearchMainBean> data = contentAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getUseLists() != null) {//找到搜索历史对应的元素
                contentAdapter.removeData(i);
                // Stops after one removal, because the indexes and the cached size no longer match
                // the shortened list.
                break;
            }
        }
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.disposeAll();
    }

    //请求模糊搜索
    private void requestFuzzy(String input) {
        Map<String, String> option = new HashMap<>();
        option.put("keyword", input);
        mPresenter.searchFuzzy(option);
    }

    //展示搜索结果的页面
    @Override
    public void showSearchResult(NewSearchMainBean bean) {
        buildSections(bean);
    }

    @Override
    public void showSearchError(String message) {

    }

    //展示模糊搜索的结果
    @Override
    public void showFuzzySearchResult(NewSearchMainFuzzyBean bean) {
        if (fuzzyAdapter != null) {
            // Replaces the whole suggestion list with the response, so suggestions from earlier
            // requests do not pile up.
            fuzzyAdapter.setNewData(bean.getData());
        }
    }

    @Override
    public void showFuzzyError(String message) {

    }

    //在更新数据的时候，将搜索历史、circleLists和topicLists组装起来
    private void buildSections(NewSearchMainBean bean) {
        List<NewSearchMainBean> realData = new ArrayList<>(); //框架adapter需要的List<Model>
        // A null response returns before touching the adapter, so the screen keeps the sections it
        // already shows.
        if (bean == null) {
            return;
        }
        List<String> histories = SearchHistoryStore.getSearchHistory();//获取搜索历史
        // The history entry is added only when there is history, so the list holds two or three
        // entries, and circles always come right after any history.
        if (histories != null && histories.size() > 0) {//若有搜索历史，封装为NewSearchMainBean并作为realData的第一个元素
            NewSearchMainBean useBean = new NewSearchMainBean();
            useBean.setUseLists(histories);
            realData.add(useBean);
        }
        NewSearchMainBean circleBean = new NewSearchMainBean();
        circleBean.setCircleLists(bean.getCircleLists());
        // 2 and 1 match the codes listed in initAdapter's types array, where 2 means circles and 1
        // means topics.
        circleBean.setType(2);//标志位
        realData.add(circleBean);

        NewSearchMainBean topicBean = new NewSearchMainBean();
        topicBean.setTopicLists(bean.getTopicLists());
        topicBean.setType(1);//标志位
        realData.add(topicBean);
        // Replaces all sections at once; history is re-read from the store on each rebuild, so a
        // cleared history stays out.
        contentAdapter.updateList(realData);//adapter刷新所有数据
    }


    //初始化adapter
    private void initAdapter() {
        final int[] types = {0, 1, 2};//0:搜索历史 1:帖子 2:圈子

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The activity goes into both callback arguments of the history adapter.
        contentAdapter = new com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter<NewSearchMainBean>(this, null, linearLayoutHelper, types, //框架adapter 初始化
                new HistorySectionAdapter(this, this), //历史使用过的加入到adapter交给框架管理
                new TopicSectionAdapter(),                                            //帖子内容加在第二个
                new CircleSectionAdapter());                                          //圈子内容加在第三个
        contentAdapter.setViewTypeOffset(100);
        delegateAdapter.addAdapter(contentAdapter);    //delegateAdapter添加框架adapter
    }

    private void showKeyboard() {
        handler.postDelayed(() -> EmoticonsKeyboardUtils.openSoftKeyboard(mEtNewSearchMain), 300);
    }
}
