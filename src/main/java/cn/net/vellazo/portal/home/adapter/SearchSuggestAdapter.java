package cn.net.vellazo.portal.home.adapter;

import android.support.annotation.LayoutRes;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewSearchMainFuzzyBean;
import cn.net.vellazo.portal.shopsearch.ErrorCallback;

import d.e.a.c.a.b_2;
import d.e.a.c.a.c_2;

public class SearchSuggestAdapter extends b_2<NewSearchMainFuzzyBean.DataBean, c_2> {

    private ErrorCallback listener;

    public SearchSuggestAdapter(@LayoutRes int layoutResId, ErrorCallback listener) {
        super(layoutResId);
        this.listener = listener;
    }

    @Override
    protected void a(c_2 helper, NewSearchMainFuzzyBean.DataBean item) {
        TextView tvKeyword = helper.getView(R.id.tv_keyword);
        tvKeyword.setText(item.getTitle());
        helper.itemView.setOnClickListener(v -> {
            if (SearchSuggestAdapter.this.listener != null) {
                SearchSuggestAdapter.this.listener.onError5(item.getTitle());
            }
        });
    }
}
