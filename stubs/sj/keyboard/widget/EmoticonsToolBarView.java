/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.imageloader.ImageBase;

/** A button per emoticon set, showing the set's icon; tapping one reports that set. */
public class EmoticonsToolBarView extends RelativeLayout {
    private final LinearLayout mLyTool;
    private final HorizontalScrollView mScrollView;
    private OnToolBarItemClickListener mItemClickListeners;

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mLyTool = new LinearLayout(context);
        mScrollView.addView(mLyTool, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addToolItemView(final PageSetEntity pageSetEntity) {
        ImageView item = new ImageView(getContext());
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        int pad = size / 5;
        item.setPadding(pad, pad, pad, pad);
        String uri = pageSetEntity.getIconUri();
        if (uri != null) {
            String name = ImageBase.Scheme.DRAWABLE.crop(uri);
            int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            if (id == 0) {
                id = getResources().getIdentifier(name, "mipmap", getContext().getPackageName());
            }
            if (id != 0) {
                item.setImageResource(id);
            }
        }
        item.setTag(pageSetEntity);
        item.setOnClickListener(v -> {
            if (mItemClickListeners != null) {
                mItemClickListeners.onToolBarItemClick(pageSetEntity);
            }
        });
        mLyTool.addView(item, new LinearLayout.LayoutParams(size, LayoutParams.MATCH_PARENT));
    }

    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < mLyTool.getChildCount(); i++) {
            View item = mLyTool.getChildAt(i);
            boolean selected = item.getTag() instanceof PageSetEntity && ((PageSetEntity) item.getTag()).getUuid().equals(uuid);
            item.setBackgroundColor(selected ? 0xFFE5E5E5 : 0);
            if (selected) {
                mScrollView.smoothScrollTo(item.getLeft(), 0);
            }
        }
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        mItemClickListeners = listener;
    }

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }
}
