/*
 * Shows the search-history row: the bean's keyword list as tags in a flow layout, plus a remove
 * button. Tapping a tag posts a SearchIsHistoryEvent on the default EventBus, then passes that
 * keyword to the keyword callback's onKeywordSearch. The remove button calls the history
 * callback's onRetry. Both callbacks come from the constructor and are shared by every bind.
 */
package cn.net.vellazo.portal.home.adapter;

import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchMainBean;
import cn.net.vellazo.portal.eventbus.SearchIsHistoryEvent;
import cn.net.vellazo.portal.shopsearch.ErrorCallback;
import cn.net.vellazo.portal.shopsearch.RetryCallback;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistorySectionAdapter extends AbsBaseViewItem<NewSearchMainBean, BaseViewHolder> {

    private ErrorCallback keywordListener;
    private RetryCallback historyListener;

    public HistorySectionAdapter(ErrorCallback keywordListener, RetryCallback historyListener) {
        this.keywordListener = keywordListener;
        this.historyListener = historyListener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_search_keyword;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, NewSearchMainBean item, int position) {
        ImageView btnRemove = helper.getView(R.id.btn_remove);
        TagFlowLayout flowLayout = helper.getView(R.id.flow_layout);
        List<String> useLists = item.getUseLists();
        KeywordTagAdapter adapter = new KeywordTagAdapter(useLists);
        flowLayout.setAdapter(adapter);
        // The tapped position indexes the same list the tag adapter was built from, so tag and
        // keyword line up. With a null keyword callback the tap does nothing, and no event is
        // posted either.
        flowLayout.setOnTagClickListener((view, position1, parent) -> {
            if (keywordListener != null) {
                EventBus.getDefault().post(new SearchIsHistoryEvent());
                keywordListener.onKeywordSearch(useLists.get(position1));
            }
            return false;
        });
        // There is no null check here, so historyListener must be non-null before a row is bound.
        btnRemove.setOnClickListener(v -> historyListener.onRetry());
    }
}
