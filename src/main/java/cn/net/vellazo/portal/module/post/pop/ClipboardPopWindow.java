/*
 * Lists the text entries currently on the system clipboard in a popup about 95% of the screen
 * wide, so the user can pick one. initView reads the primary clip and fills a vertical list
 * through TitleAdapter. A tapped entry's string is forwarded to the registered ItemSelectListener.
 * hasItems reports true only after initView has run and found text.
 */
package cn.net.vellazo.portal.module.post.pop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.about.adapter.TitleAdapter;
import cn.net.vellazo.portal.base.BasePopWindow;
import cn.net.vellazo.portal.utils.ScreenTools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ClipboardPopWindow extends BasePopWindow {

    RecyclerView recyclerView;

    TitleAdapter adapter;

    private ItemSelectListener itemListener;

    public ClipboardPopWindow(Context context) {
        super(context);
    }

    public void setItemListener(ItemSelectListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * True only when the adapter exists and holds at least one entry, which means initView has run
     * and the clipboard had non-empty text.
     */
    public boolean hasItems() {
        return adapter != null && adapter.getData() != null && adapter.getData().size() > 0;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.popwindow_clipboard;
    }

    @Override
    protected int getViewWidth() {
        DecimalFormat df = new DecimalFormat("#");
        // Formats the scaled width with no decimals and parses it back, which gives a rounded int;
        // for example, a 1080 px screen gives 1026.0, which becomes 1026.
        return Integer.parseInt(df.format(ScreenTools.getWidthInPx(mContext) * 0.95));
    }

    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        List<String> sb = new ArrayList<>();
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 获取剪贴板的剪贴数据集
        ClipData clipData = cm.getPrimaryClip();
        // getPrimaryClip returns null when the clipboard holds nothing, and the list is then left
        // empty.
        if (clipData != null) {
            // 获取数据集中的数据
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                // Items without text, such as URI-only entries, return null text and are skipped
                // along with empty strings.
                if (item != null && !TextUtils.isEmpty(item.getText())) {
                    sb.add(String.valueOf(item.getText()));
                }
            }
        }

        adapter = new TitleAdapter(R.layout.item_popwindow_whatsnew);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter.setNewData(sb);
        // The adapter's position callback only dismisses the popup; the chosen text is reported
        // through the item click listener below.
        adapter.setPositionClickListener(po -> dismiss());
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            if (itemListener != null) {
                // Reads the string back from the adapter by position, so the listener gets exactly
                // the clipboard text shown in that row.
                itemListener.onItemSelected(ClipboardPopWindow.this.adapter.getItem(position));
            }
        });
    }


    public interface ItemSelectListener {
        void onItemSelected(String info);
    }
}
