/*
 * Draws a mixed list in which each AboutMultipleItem uses the layout registered for its item type:
 * section headers, a flow of recently used tags, product, user and thread cards, and "find more"
 * links. Tappable tags and cards report through one OnclickItemClickListener, passing a link type,
 * a link, a display name and the source bean. Recent tags map their tag_type to a Contacts link
 * type, and cards use a fixed Contacts type. "Find more" rows pass MUL_ITEM_FIND_MORE with a link
 * of "1", "2" or "3".
 */
package cn.net.vellazo.portal.module.post.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.bean.AboutMultipleItem;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AboutSynAdapter extends BaseMultiItemQuickAdapter<AboutMultipleItem, BaseViewHolder> {
    /**
     * Read when a click happens, not when a row is bound, so a listener set after binding still
     * receives clicks; null means clicks are ignored.
     */
    private OnclickItemClickListener mOnclickItemClickListener;

    /**
     * Each item type constant maps to its own layout here; convert reads the matching view ids for
     * that type.
     */
    public AboutSynAdapter(List<AboutMultipleItem> data) {
        super(data);
        addItemType(AboutMultipleItem.MUL_ITEM_HEADER, R.layout.post_about_header_item);
        addItemType(AboutMultipleItem.MUL_ITEM_RECENTER, R.layout.post_about_recent_user_item);
        addItemType(AboutMultipleItem.MUL_ITEM_PRODUCT, R.layout.post_about_product_item);
        addItemType(AboutMultipleItem.MUL_ITEM_USER, R.layout.post_about_user_item);
        addItemType(AboutMultipleItem.MUL_ITEM_TIEZI, R.layout.post_about_tiezi_item);
        addItemType(AboutMultipleItem.MUL_ITEM_FIND_MORE, R.layout.post_about_more_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutMultipleItem item) {
        // Switches on the view type of the holder, so each branch only looks up ids present in
        // that type's layout.
        switch (helper.getItemViewType()) {
            case AboutMultipleItem.MUL_ITEM_HEADER:
                TextView textView = helper.getView(R.id.postAboutHeaderTv);
                textView.setText(item.name);

                break;
            case AboutMultipleItem.MUL_ITEM_RECENTER:
                TagFlowLayout tagFlowLayout = helper.getView(R.id.postAboutRecentTag);
                // A fresh tag adapter and click listener are created on every bind of this row,
                // replacing those set on the recycled TagFlowLayout.
                AboutRecentTagAdapter aboutRecentTagAdapter = new AboutRecentTagAdapter(item.recentUseListBeans);
                tagFlowLayout.setAdapter(aboutRecentTagAdapter);
                tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                    if (mOnclickItemClickListener != null) {
                        if (aboutRecentTagAdapter.getDatas() != null) {
                            AboutBean.RecentUseListBean recentUseListBean = aboutRecentTagAdapter.getDatas().get(position);
                            String relatedLink = recentUseListBean.getRelated_link();
                            // Falls back to 12 when tag_type is empty or not one of the four known
                            // values.
                            int type = 12;
                            // The isEmpty check also guards against null, since a switch on a null
                            // String throws NullPointerException.
                            if (!TextUtils.isEmpty(recentUseListBean.getTag_type())) {
                                switch (recentUseListBean.getTag_type()) {
                                    case "thread":
                                        type = Contacts.MEATION_TZ;
                                        break;
                                    case "related":
                                        type = Contacts.MEATION_PRODUCT;
                                        break;
                                    case "link":
                                        type = Contacts.MEATION_LINK;
                                        break;
                                    case "at":
                                        type = Contacts.MEATION_USER;
                                        break;
                                }
                            }
                            mOnclickItemClickListener.onItemClick(type, relatedLink, recentUseListBean.getTitle(), recentUseListBean);
                        }
                    }
                    return false;
                });
                break;
            case AboutMultipleItem.MUL_ITEM_PRODUCT:
                ImageView iconIv = helper.getView(R.id.postAboutProductIv);
                TextView titleTv = helper.getView(R.id.postAboutProductTitleTv);
                TextView contentTv = helper.getView(R.id.postAboutProductContentTv);
                // With a null productBean the recycled views, and any click listener set earlier,
                // are left as they were.
                if (item.productBean != null) {
                    GlideUtils.loadImage(mContext, item.productBean.getProduct_cover(), iconIv);
                    titleTv.setText(item.productBean.getProduct_name());
                    contentTv.setText(item.productBean.getProduct_desc());
                    setOnClick(helper.getView(R.id.aboutProductCl), item.productBean.getRelated_link(), Contacts.MEATION_PRODUCT, item.productBean.getProduct_name(), item.productBean);
                }
                break;
            case AboutMultipleItem.MUL_ITEM_USER:
                ImageView iconUserIv = helper.getView(R.id.postAboutUserIv);
                TextView titleUserTv = helper.getView(R.id.postAboutUserTitleTv);
                TextView contentUserTv = helper.getView(R.id.postAboutUserContentTv);
                TextView phTypeTv = helper.getView(R.id.postAboutUserPhTypeTv);
                if (item.userBeans != null) {
                    GlideUtils.loadImageCircle(mContext, item.userBeans.getAvatar(), iconUserIv);
                    titleUserTv.setText(item.userBeans.getUsername());
                    // Hides the title line when user_title is empty instead of leaving a blank
                    // gap.
                    contentUserTv.setVisibility(!TextUtils.isEmpty(item.userBeans.getUser_title()) ? View.VISIBLE : View.GONE);
                    contentUserTv.setText(item.userBeans.getUser_title());
                    phTypeTv.setText(item.userBeans.getPhone_model());
                    setOnClick(helper.getView(R.id.aboutUserCl), item.userBeans.getRelated_link(), Contacts.MEATION_USER, item.userBeans.getUsername(), item.userBeans);
                }
                break;
            case AboutMultipleItem.MUL_ITEM_TIEZI:
                ImageView cirIv = helper.getView(R.id.postAboutTzCirIv);
                ImageView tzIconIv = helper.getView(R.id.postAboutTzIconIv);
                ImageView shareIconIv = helper.getView(R.id.postAboutTzIv);
                ImageView tzshareIconIv = helper.getView(R.id.postAboutTzShareIconIv);
                TextView tzClassifyTv = helper.getView(R.id.postAboutTzClasTv);
                TextView tzCirNameTv = helper.getView(R.id.postAboutTzCirNameTv);
                TextView tzNamelTv = helper.getView(R.id.postAboutTzNameTv);
                TextView tzTimeTv = helper.getView(R.id.postAboutTzTimeTv);
                TextView tzTitleTv = helper.getView(R.id.postAboutTzTitleTv);
                TextView tzCommentsTv = helper.getView(R.id.postAboutTzCommentsTv);

                // Same binding as AboutTzAdapter, but guarded against a null bean and with a click
                // listener on the card.
                if (item.tieziBeans != null) {
                    GlideUtils.loadImage(mContext, item.tieziBeans.getCategory_logo(), cirIv);
                    GlideUtils.loadImageCircle(mContext, item.tieziBeans.getAvatar(), tzIconIv);
                    GlideUtils.loadImage(mContext, item.tieziBeans.getCover(), shareIconIv);
                    tzClassifyTv.setText(item.tieziBeans.getCategory_name());
                    tzCirNameTv.setText(item.tieziBeans.getCircle_name());
                    tzNamelTv.setText(item.tieziBeans.getUsername());
                    tzTimeTv.setText(item.tieziBeans.getPub_time());
                    tzCommentsTv.setText(String.valueOf(item.tieziBeans.getReplies()));
                    tzTitleTv.setText(item.tieziBeans.getTitle());
                    setOnClick(helper.getView(R.id.aboutTzCl), item.tieziBeans.getRelated_link(), Contacts.MEATION_TZ, item.tieziBeans.getTitle(), item.tieziBeans);
                }
                break;
            case AboutMultipleItem.MUL_ITEM_FIND_MORE:
                TextView moreTv = helper.getView(R.id.postAboutMoreTv);
                moreTv.setText(item.name);
                // item.name must not be null here. The first keyword it contains picks link "1",
                // "2" or "3"; a name containing none of them gets no new listener.
                if (item.name.contains("产品")) {
                    setOnClick(moreTv, "1", AboutMultipleItem.MUL_ITEM_FIND_MORE, null, null);
                } else if (item.name.contains("用户")) {
                    setOnClick(moreTv, "2", AboutMultipleItem.MUL_ITEM_FIND_MORE, null, null);

                } else if (item.name.contains("帖子")) {
                    setOnClick(moreTv, "3", AboutMultipleItem.MUL_ITEM_FIND_MORE, null, null);
                }
                break;
        }

    }

    /**
     * The arguments are captured by the listener, so each click reports the values from the last
     * bind of that view.
     */
    private void setOnClick(View view, String link, int type, String name, Object object) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click with CrashTrail before the callback runs.
                CrashTrail.getInstance().onClickEventEnter(v, AboutSynAdapter.class);
                if (mOnclickItemClickListener != null) {
                    mOnclickItemClickListener.onItemClick(type, link, name, object);
                }
            }
        });
    }

    public void setOnclickItemClickListener(OnclickItemClickListener mOnclickItemClickListener) {
        this.mOnclickItemClickListener = mOnclickItemClickListener;
    }

    /**
     * linkType receives a Contacts.MEATION_* value, the fallback 12, or MUL_ITEM_FIND_MORE, and
     * object is the bean behind the tapped row or null.
     */
    public interface OnclickItemClickListener {
        /**
         * 点击标签
         *
         * @param linkType 1 用户，2 产品，3 帖子，4 外链
         * @param link     相关链接
         * @param name     名称
         * @param object   选中对象
         */
        void onItemClick(int linkType, String link, String name, Object object);
    }
}
