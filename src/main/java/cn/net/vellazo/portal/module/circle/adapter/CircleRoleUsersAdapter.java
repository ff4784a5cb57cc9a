package cn.net.vellazo.portal.module.circle.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.RoleUsersBean;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 某个角色下的成员：头像、昵称、角色名，右侧"移除"（R.id.removeTV，走 item child 点击）
 */
public class CircleRoleUsersAdapter extends BaseQuickAdapter<RoleUsersBean, BaseViewHolder> {
    private static final int AVATAR_TAG = 1;
    private static final int NAME_TAG = 2;
    private final String roleName;

    public CircleRoleUsersAdapter(Context context, String roleName) {
        super(0);
        this.roleName = roleName;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView avatar = new ImageView(context);
        avatar.setTag(AVATAR_TAG);
        int size = (int) (40 * density);
        row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setTag(NAME_TAG);
        name.setPadding(pad, 0, pad, 0);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView remove = new TextView(context);
        remove.setId(R.id.removeTV);
        remove.setText("移除");
        row.addView(remove);
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleUsersBean item) {
        GlideUtils.loadImageCircle(mContext, item.getLeaguerImage(), (ImageView) helper.itemView.findViewWithTag(AVATAR_TAG));
        ((TextView) helper.itemView.findViewWithTag(NAME_TAG)).setText(item.getLeaguerNick() + "  " + (roleName == null ? "" : roleName));
        helper.addOnClickListener(R.id.removeTV);
    }
}
