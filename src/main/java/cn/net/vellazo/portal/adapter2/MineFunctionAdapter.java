package cn.net.vellazo.portal.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.bean.MineBottomBean;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我的页"常用功能"宫格：图标 + 名称，点击按 redirectUrl 跳转
 */
public class MineFunctionAdapter extends BaseQuickAdapter<MineBottomBean.FunctionsBean, BaseViewHolder> {
    static final int NAME_TAG = 2;
    static final int MARK_TAG = 3;

    public MineFunctionAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(createItemView(parent.getContext()));
    }

    /**
     * 竖排的图标与名称，图标右上角一个红色数字角标
     */
    static View createItemView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (10 * density);
        layout.setPadding(0, pad, 0, pad);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout iconFrame = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setId(android.R.id.icon);   // by id, not tag: Glide keeps its request in the view's tag
        int size = (int) (28 * density);
        iconFrame.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        TextView mark = new TextView(context);
        mark.setTag(MARK_TAG);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(9);
        mark.setGravity(Gravity.CENTER);
        mark.setMinWidth((int) (14 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(7 * density);
        mark.setBackground(bg);
        mark.setVisibility(View.GONE);
        iconFrame.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        layout.addView(iconFrame, new LinearLayout.LayoutParams((int) (44 * density), (int) (32 * density)));
        TextView name = new TextView(context);
        name.setTag(NAME_TAG);
        name.setTextSize(12);
        name.setGravity(Gravity.CENTER);
        layout.addView(name);
        return layout;
    }

    static void bind(Context context, View itemView, MineBottomBean.FunctionsBean item, boolean showMark) {
        GlideImageLoader2.loadImageSimple(context, (ImageView) itemView.findViewById(android.R.id.icon), item.getIcon(), 3);
        ((TextView) itemView.findViewWithTag(NAME_TAG)).setText(item.getName());
        TextView mark = itemView.findViewWithTag(MARK_TAG);
        int num = item.getRedMarkNum();
        mark.setVisibility(showMark && num > 0 ? View.VISIBLE : View.GONE);
        mark.setText(num > 99 ? "99+" : String.valueOf(num));
        itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getRedirectUrl())) {
                RouterUtils.getInstance().intentPage(item.getRedirectUrl());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBottomBean.FunctionsBean item) {
        bind(mContext, helper.itemView, item, false);
    }
}
