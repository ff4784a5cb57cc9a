package cn.net.vellazo.portal.widget.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片控件：最多 9 张，1 张时占满宽度的 2/3，4 张时 2 列，其余 3 列
 */
public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private final int mGap;
    private int mColumnCount;
    private int mRowCount;
    private List<T> mImgDataList = new ArrayList<>();
    private NineGridAdapter<T> mAdapter;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setImagesData(List<T> lists) {
        removeAllViews();
        if (lists == null || lists.isEmpty() || mAdapter == null) {
            mImgDataList = new ArrayList<>();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mImgDataList = lists.size() > MAX_SIZE ? new ArrayList<>(lists.subList(0, MAX_SIZE)) : lists;
        int size = mImgDataList.size();
        mColumnCount = size == 1 ? 1 : (size == 4 ? 2 : 3);
        mRowCount = (size + mColumnCount - 1) / mColumnCount;
        for (int i = 0; i < size; i++) {
            final int index = i;
            final ImageView imageView = mAdapter.createImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onItemClick(getContext(), imageView, index, mImgDataList);
                }
            });
            imageView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mAdapter.onItemLongClick(getContext(), imageView, index, mImgDataList);
                }
            });
            addView(imageView, generateDefaultLayoutParams());
            mAdapter.loadImage(getContext(), imageView, mImgDataList.get(i));
        }
        requestLayout();
    }

    private int getCellSize(int width) {
        int cols = mColumnCount == 1 ? 1 : 3;
        int size = (width - getPaddingLeft() - getPaddingRight() - mGap * (cols - 1)) / cols;
        return mColumnCount == 1 ? size * 2 / 3 : size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            int cell = getCellSize(width);
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(spec, spec);
            }
            height = cell * mRowCount + mGap * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = getCellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / mColumnCount;
            int column = i % mColumnCount;
            int left = getPaddingLeft() + (cell + mGap) * column;
            int top = getPaddingTop() + (cell + mGap) * row;
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
