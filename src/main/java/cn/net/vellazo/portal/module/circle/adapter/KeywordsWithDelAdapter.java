/*
 * Shows editable keywords as tags, each with a delete button, and joins the keywords that remain
 * into one comma-separated string. The same list is handed to the base adapter and kept in lists,
 * so a deletion made here changes the data the base adapter was built with.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;

import com.bonree.agent.android.harvest.crash.CrashTrail;

import java.util.Iterator;
import java.util.List;

public class KeywordsWithDelAdapter extends TagAdapter<String>{
    /**
     * This is the same list object that was passed to the constructor, so removals also change the
     * caller's list.
     */
    private List<String> lists;
    public KeywordsWithDelAdapter(List<String> datas) {
        super(datas);
        lists = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, final String s) {
        LinearLayout view_tag = (LinearLayout) View.inflate(parent.getContext(), R.layout.item_intelligence_tagitem, null);
        TextView tv = view_tag.findViewById(R.id.textView123);
        tv.setText(s);
        ImageView iv = view_tag.findViewById(R.id.tagDeleteBtn);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, KeywordsWithDelAdapter.class);
                // Removes the first entry equal to s, so with duplicate keywords the earliest copy
                // goes. The shrunk list is then handed back to the base adapter.
                lists.remove(s);
                setNewData(lists);
            }
        });
        return view_tag;
    }

    /**
     * 获取最终输入的关键词
     */
    public String getFinalKeywordsStr(){
        String result="";
        Iterator<String> iterator = lists.iterator();
        while (iterator.hasNext()) {
            result += iterator.next()+",";
        }
        // For ["a", "b"] the loop builds "a,b," and the trailing comma is cut off to give "a,b".
        // With no keywords the cut is skipped.
        if (result.isEmpty()) {
            return result;
        }
        return result.substring(0,result.length()-1);
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {

    }
}
