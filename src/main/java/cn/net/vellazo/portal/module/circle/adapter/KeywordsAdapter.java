/*
 * Renders each keyword string of a list as a plain text tag in a FlowLayout. Selection is passed
 * on to the base TagAdapter, and deselection does nothing.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

public class KeywordsAdapter extends TagAdapter<String>{

    public KeywordsAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // A new view is inflated with no parent on every call, so tag views are never reused
        // between positions.
        TextView tv = (TextView) View.inflate(parent.getContext(), R.layout.item_intelligence_tagitem_onlytext, null);
        tv.setText(s);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {

    }
}
