package cn.net.vellazo.portal.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 排序方式下拉列表，当前选中项高亮
 */
public class SortPopupWindow<T> extends PopupWindow {
    private final ListView listView;
    private int selection;

    public SortPopupWindow(Context context, List<T> items, AdapterView.OnItemClickListener listener) {
        super(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(position == selection ? Color.parseColor("#00B4B4") : Color.parseColor("#333333"));
                return view;
            }
        });
        listView.setOnItemClickListener(listener);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setSelection(int position) {
        selection = position;
        ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
    }
}
