/*
 * Shows the product search entry screen: a search box, with the keyboard raised after a short
 * delay, and a tag cloud of past product searches. Submitting the box or tapping a tag goes
 * through search. search opens the result page for the "shop" type, saves the keyword to the
 * product history and closes this screen. The Handler created in initViews carries the delayed
 * keyboard call and is emptied in onDestroy.
 */
package cn.net.vellazo.portal.module.newsearch.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.search.SearchHistoryStore;
import cn.net.vellazo.portal.home.adapter.KeywordTagAdapter;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

@Route(path = "/app/commodity_search_main")
public class CommoditySearchMainActivity extends GfanBaseActivity {
    /**
     * Created in initViews before showKeyboard posts to it; onDestroy expects it to be set.
     */
    private Handler handler;

    @BindView(R.id.et_new_search_main)
    EditText mEtNewSearchMain;
    @BindView(R.id.tag_flow)
    TagFlowLayout mTagFlow;
    @BindView(R.id.ll_search_record)
    LinearLayout mLlSearchRecord;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.act_commodity_main;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter: this screen only reads and writes the local search history and navigates.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTopMenu(mRootView);
        handler = new Handler();
        showKeyboard();
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.fitsSystemWindows(true);
        statusBar.init();
        enableSliding = true;

        // Only the keyboard's search action with non-empty text starts a search; returning false
        // leaves the event to the default handling.
        mEtNewSearchMain.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = v.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword);
                }
            }
            return false;
        });

        // A null or empty history hides the whole record section instead of showing an empty tag
        // cloud.
        List<String> records = SearchHistoryStore.getCommoditySearchHistory();
        if (records != null && records.size() > 0) {
            mTagFlow.setAdapter(new KeywordTagAdapter(records));
            mTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // records is the list read once above, so tag positions match the tags shown.
                    String keyword = records.get(position);
                    search(keyword);
                    return false;
                }
            });
        } else {
            mLlSearchRecord.setVisibility(View.GONE);
        }

        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored product history and hides the section; the tags stay inside
                // the hidden layout.
                SearchHistoryStore.clearCommoditySearchHistory();
                mLlSearchRecord.setVisibility(View.GONE);
            }
        });
    }

    private void search(String keyword) {
        RouterUtils.getInstance().gotoNewSearchResultPage(keyword,"shop",0);
        // Closing after navigating means Back from the result page does not return to this screen.
        SearchHistoryStore.saveCommoditySearchRecord(keyword);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending keyboard open so it cannot run on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.tv_new_search_main_cancel)
    public void onViewClicked() {
        finish();
    }

    private void showKeyboard() {
        // Posted to run 300 ms later rather than at once; onDestroy cancels it if the screen
        // closes first.
        handler.postDelayed(() -> EmoticonsKeyboardUtils.openSoftKeyboard(mEtNewSearchMain), 300);
    }
}
