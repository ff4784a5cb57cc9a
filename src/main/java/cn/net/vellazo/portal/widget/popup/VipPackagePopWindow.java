package cn.net.vellazo.portal.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.net.vellazo.portal.bean.VipMemberPackageBean;

import java.util.List;

/**
 * 会员套餐选择：列出套餐（名称、价格、说明），选一个后点"立即开通"
 */
public class VipPackagePopWindow extends PopupWindow {
    private OnPayClickListener onPayClickListener;
    private int selected;

    public interface OnPayClickListener {
        void onPayClick(String packageId, int jewel);
    }

    public VipPackagePopWindow(Context context, List<VipMemberPackageBean> packages, int position) {
        super(context);
        selected = position >= 0 && position < packages.size() ? position : 0;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("开通会员");
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        RadioGroup group = new RadioGroup(context);
        for (int i = 0; i < packages.size(); i++) {
            VipMemberPackageBean bean = packages.get(i);
            RadioButton button = new RadioButton(context);
            button.setId(i + 1);
            button.setText(bean.getName() + "  ¥" + bean.getPayMoney() / 100f
                    + (bean.getDesp() == null ? "" : "\n" + bean.getDesp()));
            group.addView(button);
        }
        group.check(selected + 1);
        group.setOnCheckedChangeListener((g, checkedId) -> selected = checkedId - 1);
        layout.addView(group);
        Button pay = new Button(context);
        pay.setText("立即开通");
        pay.setOnClickListener(v -> {
            if (onPayClickListener != null && !packages.isEmpty()) {
                VipMemberPackageBean bean = packages.get(selected);
                onPayClickListener.onPayClick(String.valueOf(bean.getPackageId()), bean.getPayJewel());
            }
        });
        layout.addView(pay);
        setContentView(layout);
        setWidth((int) (300 * density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }
}
