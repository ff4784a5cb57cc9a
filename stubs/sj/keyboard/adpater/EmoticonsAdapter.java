/* Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by Maven Central): only what the app calls. */
package sj.keyboard.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;

/**
 * Grid adapter of one emoticon page: its emoticons, and with DelBtnStatus.LAST a delete key in the
 * page's last cell (the cells between are empty, null in mData).
 */
public class EmoticonsAdapter<T> extends BaseAdapter {
    protected final int mDefalutItemHeight;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected ArrayList<T> mData = new ArrayList<>();
    protected EmoticonPageEntity mEmoticonPageEntity;
    protected double mItemHeightMaxRatio = 2;
    protected int mItemHeightMax;
    protected int mItemHeightMin;
    protected int mItemHeight;
    protected int mDelbtnPosition = -1;
    protected EmoticonClickListener mOnEmoticonClickListener;

    @SuppressWarnings("unchecked")
    public EmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mEmoticonPageEntity = emoticonPageEntity;
        mOnEmoticonClickListener = onEmoticonClickListener;
        mDefalutItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        mItemHeight = mDefalutItemHeight;
        if (emoticonPageEntity.getEmoticonList() != null) {
            mData.addAll(emoticonPageEntity.getEmoticonList());
        }
        EmoticonPageEntity.DelBtnStatus status = emoticonPageEntity.getDelBtnStatus();
        if (status == EmoticonPageEntity.DelBtnStatus.LAST) {
            int cells = emoticonPageEntity.getLine() * emoticonPageEntity.getRow();
            while (mData.size() < cells - 1) {
                mData.add(null);
            }
            mDelbtnPosition = mData.size();
            mData.add(null);
        } else if (status == EmoticonPageEntity.DelBtnStatus.FOLLOW) {
            mDelbtnPosition = mData.size();
            mData.add(null);
        }
    }

    protected boolean isDelBtn(int position) {
        return position == mDelbtnPosition;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        T item = mData.get(position);
        boolean isDelBtn = isDelBtn(position);
        view.setText(isDelBtn ? "\u232b" : item == null ? "" : String.valueOf(item));
        view.setOnClickListener(v -> {
            if (mOnEmoticonClickListener != null && (isDelBtn || item != null)) {
                mOnEmoticonClickListener.onEmoticonClick(item, 1, isDelBtn);
            }
        });
        return view;
    }
}
