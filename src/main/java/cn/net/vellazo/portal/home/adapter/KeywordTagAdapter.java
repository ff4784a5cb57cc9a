/*
 * Turns each string in the list into a TextView tag for a flow layout. Each call inflates a fresh
 * view with no parent and sets the string as its only content.
 */
package cn.net.vellazo.portal.home.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import java.util.List;

public class KeywordTagAdapter extends TagAdapter<String> {

    public KeywordTagAdapter(List<String> mTagDatas) {
        super(mTagDatas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) View.inflate(parent.getContext(),R.layout.search_tag_item,null);
        tv.setText(s);
        return tv;
    }
}
