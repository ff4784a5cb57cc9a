/*
 * Shows circles in a grid with logo, name, description and a join-status icon, and decides what a
 * tap does. When openDirectly is set, a tap opens the circle's main page through the router and
 * nothing else is wired. Otherwise the join status drives the flow. A joined circle leads to
 * category choice: directly with one category, through a dialog with several, or a no-permission
 * toast with none. Status 2 shows a pending-review toast. Any other status offers joining through
 * the join callback.
 */
package cn.net.vellazo.portal.circle.adapter2;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SelectCircleBean;
import cn.net.vellazo.portal.circle.callback.CategoryCallback;
import cn.net.vellazo.portal.circle.callback.CircleJoinCallback;
import cn.net.vellazo.portal.module.post.dialog.SelectCategoryDialog;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @des CircleListAdapter
 */


public class CircleListAdapter extends BaseQuickAdapter<SelectCircleBean.CircleListBean, BaseViewHolder> {

    private CircleJoinCallback joinCallback;
    private CategoryCallback categoryCallback;
    /**
     * When true, convert returns right after wiring the open-circle click, so the no-permission
     * label and the status icon's listener keep whatever state the layout or an earlier bind left.
     */
    private boolean openDirectly;

    public CircleListAdapter(int layoutResId, @Nullable List<SelectCircleBean.CircleListBean> data, CircleJoinCallback joinCallback, CategoryCallback categoryCallback, boolean openDirectly) {
        super(layoutResId, data);
        this.joinCallback = joinCallback;
        this.categoryCallback = categoryCallback;
        this.openDirectly = openDirectly;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCircleBean.CircleListBean circle) {
        ImageView imgLogo = (ImageView) helper.getView(cn.net.vellazo.portal.R.id.select_circle_logo);
        ImageView imgStatus = (ImageView) helper.getView(cn.net.vellazo.portal.R.id.image);
        TextView txtName = (TextView) helper.getView(cn.net.vellazo.portal.R.id.txt_name);
        TextView txtDes = (TextView) helper.getView(cn.net.vellazo.portal.R.id.txt_des);
        View txtNoPermission = helper.getView(cn.net.vellazo.portal.R.id.txt_no_permission);
        txtDes.setText(circle.getCircle_desc());
        txtName.setText(circle.getCircle_name());
        GlideImageLoader2.loadCircleImage(mContext,
                circle.getCircle_logo(),
                imgLogo,
                false);
        // Status 1 is treated as joined and 2 as awaiting review by the circle owner; every other
        // value falls to the not-joined branch.
        int joinStatus = circle.getIs_join();
        switch (joinStatus) {
            case 1:
                imgStatus.setImageResource(cn.net.vellazo.portal.R.drawable.posts_icon_issue_new);
                break;
            case 2:
                imgStatus.setImageResource(cn.net.vellazo.portal.R.drawable.icon_not_issue);
                break;
            default:
                imgStatus.setImageResource(cn.net.vellazo.portal.R.drawable.icon_frompost_addtag);
                break;
        }

        if (openDirectly) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterUtils.getInstance().circleMain(circle.getCircle_id());
                }
            });
            return;
        }

        // Hidden first so that only the joined-with-no-categories case shows it; otherwise a
        // recycled row could keep a visible label.
        txtNoPermission.setVisibility(View.GONE);
        if (joinStatus == 1) {
            List<SelectCircleBean.CircleListBean.CategoryListBean> categoryList = circle.getCategory_list();
            if (categoryList != null && categoryList.size() > 0) {
                txtNoPermission.setVisibility(View.GONE);
                // With exactly one category, a tap picks it without a dialog. categoryCallback is
                // called here without a null check, so it must be set whenever joined circles are
                // shown.
                if (categoryList.size() == 1) {
                    helper.itemView.setOnClickListener(v -> {
                        categoryCallback.onCategorySelected(circle, categoryList.get(0));
                    });
                } else {
                    // With several categories, a SelectCategoryDialog lists them and reports the
                    // choice through the same callback.
                    helper.itemView.setOnClickListener(v -> new SelectCategoryDialog(mContext,
                            circle.getCategory_list(), circle, categoryCallback).show());
                }
            } else {
                // Joined but with no categories, or a null list: the label is shown and a tap only
                // toasts that the user has no permission to post in this circle.
                txtNoPermission.setVisibility(View.VISIBLE);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.showToast(mContext, "抱歉，您无此圈子的发帖权限");
                    }
                });
            }
            // Clears any join listener a recycled holder may still carry from a not-joined circle,
            // so the status icon of a joined circle does nothing.
            imgStatus.setOnClickListener(null);
        } else if (joinStatus == 2) {
            // For status 2, both the icon and the row show the same toast saying the circle
            // owner's review is pending.
            imgStatus.setOnClickListener(v -> ToastUtil.showToast(mContext, "圈主审核中"));
            helper.itemView.setOnClickListener(v -> ToastUtil.showToast(mContext, "圈主审核中"));
        } else {
            // Tapping the status icon joins right away, without the confirmation that a row tap
            // asks for.
            imgStatus.setOnClickListener(v -> {
                if (null != joinCallback) {
                    joinCallback.joinCircle(circle.getCircle_id());
                }
            });
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row tap asks whether to join, explaining that posting to a circle requires
                    // joining first. The dialog is dismissed on either answer, and the join
                    // request is made only on confirm.
                    new PositiveNegativeDialog(mContext, R.style.dialog,
                            "发布帖子到圈子需要先加入圈子", (dialog, confirm) -> {
                        if (confirm) {
                            if (null != joinCallback) {
                                joinCallback.joinCircle(circle.getCircle_id());
                            }
                        }
                        dialog.dismiss();
                    }).setTitle("是否加入圈子").show();
                }
            });
        }
    }
}
