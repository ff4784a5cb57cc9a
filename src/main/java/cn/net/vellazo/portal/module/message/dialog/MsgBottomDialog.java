package cn.net.vellazo.portal.module.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.module.message.listener.OnReplyClickListener;
import cn.net.vellazo.portal.user.listener.OnItemMovedListener;
import cn.net.vellazo.portal.utils.ThreadDetailUtils;

/**
 * 点赞/收藏消息的底部菜单：回复、查看原帖、取消
 */
public class MsgBottomDialog extends Dialog {

    private interface ReplyAction {
        void reply(int threadId, int postId);
    }

    public MsgBottomDialog(Context context, LikeAndCollectionBean bean, OnReplyClickListener listener) {
        this(context, bean, (ReplyAction) (threadId, postId) -> {
            if (listener != null) listener.onReplyClick(threadId, postId);
        });
    }

    public MsgBottomDialog(Context context, LikeAndCollectionBean bean, OnItemMovedListener listener) {
        this(context, bean, (ReplyAction) (threadId, postId) -> {
            if (listener != null) listener.onItemMoved(threadId, postId);
        });
    }

    private MsgBottomDialog(Context context, LikeAndCollectionBean bean, ReplyAction action) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        addItem(layout, "回复", () -> action.reply(bean.getTId(), bean.getPId()));
        addItem(layout, "查看原帖", () -> ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), bean.getTId(), false, false));
        addItem(layout, "取消", null);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private void addItem(LinearLayout layout, String text, Runnable action) {
        TextView item = new TextView(getContext());
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(15);
        item.setText(text);
        item.setOnClickListener(v -> {
            dismiss();
            if (action != null) {
                action.run();
            }
        });
        layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
