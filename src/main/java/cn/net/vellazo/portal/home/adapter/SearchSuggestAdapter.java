/*
 * Lists fuzzy-match search suggestions, one title per row. The constructor passes no data, so rows
 * appear only after data is set through the base adapter. Tapping a row sends its title to the
 * callback's onKeywordSearch. With a null callback the rows do nothing.
 */
package cn.net.vellazo.portal.home.adapter;

import android.support.annotation.LayoutRes;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchMainFuzzyBean;
import cn.net.vellazo.portal.shopsearch.ErrorCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchSuggestAdapter extends BaseQuickAdapter<NewSearchMainFuzzyBean.DataBean, BaseViewHolder> {

    private ErrorCallback listener;

    public SearchSuggestAdapter(@LayoutRes int layoutResId, ErrorCallback listener) {
        super(layoutResId);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSearchMainFuzzyBean.DataBean item) {
        TextView tvKeyword = helper.getView(R.id.tv_keyword);
        tvKeyword.setText(item.getTitle());
        helper.itemView.setOnClickListener(v -> {
            if (SearchSuggestAdapter.this.listener != null) {
                SearchSuggestAdapter.this.listener.onKeywordSearch(item.getTitle());
            }
        });
    }
}
