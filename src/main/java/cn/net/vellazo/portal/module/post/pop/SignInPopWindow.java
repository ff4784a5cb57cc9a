package cn.net.vellazo.portal.module.post.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.portal.bean.TaskSignInBean;

import java.util.List;

/**
 * 签到结果弹窗：每天一格，显示第几天、奖励金钻，已签到的高亮；点任意处关闭
 */
public class SignInPopWindow extends PopupWindow {
    private final Context context;
    private final LinearLayout daysLayout;

    public SignInPopWindow(Context context) {
        super(context);
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("签到成功");
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        daysLayout = new LinearLayout(context);
        daysLayout.setOrientation(LinearLayout.HORIZONTAL);
        daysLayout.setPadding(0, pad, 0, 0);
        layout.addView(daysLayout);
        layout.setOnClickListener(v -> dismiss());
        setContentView(layout);
        setWidth((int) (320 * density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void bindSignInList(List<TaskSignInBean> list) {
        daysLayout.removeAllViews();
        if (list == null) {
            return;
        }
        for (TaskSignInBean bean : list) {
            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            day.setTextSize(11);
            day.setText("第" + bean.getDayNum() + "天\n+" + bean.getJewel());
            day.setTextColor(bean.getStatus() == 1 ? Color.parseColor("#00B4B4") : Color.GRAY);
            daysLayout.addView(day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
