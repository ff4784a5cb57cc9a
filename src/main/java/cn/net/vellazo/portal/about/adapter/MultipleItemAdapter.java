/*
 * Binds a mixed RecyclerView list of about-page rows. Each item's type picks a layout and a switch
 * branch, which fills the row from the item's header name, recent-tag list, product, user or post
 * data. Clickable parts are wired through bindClick or the tag listener. All of them forward to a
 * single ItemClickListener with a jump type, a link, a title and the source bean. That listener is
 * read when a click happens, not when the row is bound, so it may be set before or after binding.
 */
package cn.net.vellazo.portal.about.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.AboutBean;
import cn.net.vellazo.portal.bean.AboutMultipleItem;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MultipleItemAdapter extends BaseMultiItemQuickAdapter<AboutMultipleItem, BaseViewHolder> {

    public MultipleItemAdapter(List<AboutMultipleItem> data) {
        super(data);
        // item view type -> layout
        addItemType(AboutMultipleItem.MUL_ITEM_HEADER, R.layout.post_about_header_item);
        addItemType(AboutMultipleItem.MUL_ITEM_RECENTER, R.layout.post_about_recent_user_item);
        addItemType(AboutMultipleItem.MUL_ITEM_PRODUCT, R.layout.post_about_product_item);
        addItemType(AboutMultipleItem.MUL_ITEM_USER, R.layout.post_about_user_item);
        addItemType(AboutMultipleItem.MUL_ITEM_TIEZI, R.layout.post_about_tiezi_item);
        addItemType(AboutMultipleItem.MUL_ITEM_FIND_MORE, R.layout.post_about_more_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutMultipleItem item) {
        // The item view type (11 to 16); the switch keys on it.
        int viewType = helper.getItemViewType();
        // These are declared outside the switch because all cases share one scope, and several
        // cases reuse the same names, such as imgAvatar and tvUserName.
        ImageView imgBg;
        ImageView imgAvatar;
        ImageView imgCover;
        ImageView imgTag;
        TextView tvCategory;
        TextView tvCircle;
        TextView tvUserName;
        TextView tvTime;
        TextView tvTitle;
        TextView tvReplies;
        TextView tvName;
        TextView tvUserTitle;
        TextView tvUserPhoneModel;
        ImageView imgProduct;
        TextView tvProductName;
        TextView tvProductContent;
        TagFlowLayout tagFlowLayout;
        switch (viewType) {
            case AboutMultipleItem.MUL_ITEM_HEADER:
                tvName = helper.getView(R.id.tv_header_name);
                tvName.setText(item.name);
                break;
            case AboutMultipleItem.MUL_ITEM_RECENTER:
                tagFlowLayout = helper.getView(R.id.flow_layout);
                // A new tag adapter is built on each bind, so a recycled row always shows this
                // item's own recent-use list.
                final RecentTagAdapter recentTagAdapter = new RecentTagAdapter(item.recentUseListBeans);
                tagFlowLayout.setAdapter(recentTagAdapter);
                // pos indexes the tag adapter's data list, and the click is forwarded only while a
                // listener is set and that list is non-null.
                tagFlowLayout.setOnTagClickListener((view, pos, parent) -> {
                    if (itemClickListener != null && recentTagAdapter.getDatas() != null) {
                        AboutBean.RecentUseListBean tagBean = recentTagAdapter.getDatas().get(pos);
                        String relatedLink = tagBean.getRelated_link();
                        int jumpType;
                        // The tag type picks the jump type: "thread", "related", "link" and "at"
                        // map to the post, product, link and user constants. An empty or
                        // unrecognised type falls back to 12, so "video" would yield 12.
                        if (!TextUtils.isEmpty(tagBean.getTag_type())) {
                            String tagType = tagBean.getTag_type();
                            switch (tagType) {
                                case "thread":
                                    jumpType = Contacts.MEATION_TZ;
                                    break;
                                case "related":
                                    jumpType = Contacts.MEATION_PRODUCT;
                                    break;
                                case "link":
                                    jumpType = Contacts.MEATION_LINK;
                                    break;
                                case "at":
                                    jumpType = Contacts.MEATION_USER;
                                    break;
                                default:
                                    jumpType = 12;
                                    break;
                            }
                        } else {
                            jumpType = 12;
                        }
                        itemClickListener.onItemClick(jumpType, relatedLink, tagBean.getTitle(), tagBean);
                    }
                    return false;
                });
                break;
            case AboutMultipleItem.MUL_ITEM_PRODUCT:
                imgProduct = helper.getView(R.id.img_product_cover);
                tvProductName = helper.getView(R.id.tv_product_name);
                tvProductContent = helper.getView(R.id.tv_product_desc);
                if (item.productBean != null) {
                    GlideImageLoader2.loadRoundedImageDefault(mContext, imgProduct, item.productBean.getProduct_cover(), 2);
                    tvProductName.setText(item.productBean.getProduct_name());
                    tvProductContent.setText(item.productBean.getProduct_desc());
                    bindClick(helper.getView(R.id.related_link), item.productBean.getRelated_link(), Contacts.MEATION_PRODUCT, item.productBean.getProduct_name(), item.productBean);
                } else {
                    // Without a product, the link view's listener is cleared so that a recycled
                    // row cannot keep firing the previous item's product click.
                    helper.getView(R.id.related_link).setOnClickListener(null);
                }
                // no break: continues into the user case
            case AboutMultipleItem.MUL_ITEM_USER:
                // Product rows arrive here too and look up the user views. When userBeans is null,
                // binding stops here; otherwise product rows also get user fields and a user
                // click.
                imgAvatar = helper.getView(R.id.img_user_avatar);
                tvUserName = helper.getView(R.id.tv_about_user_name);
                tvUserTitle = helper.getView(R.id.tv_user_title);
                tvUserPhoneModel = helper.getView(R.id.tv_user_phone_model);
                if (item.userBeans == null) {
                    return;
                }
                GlideImageLoader2.loadCircleImage(mContext, item.userBeans.getAvatar(), imgAvatar, false);
                tvUserName.setText(item.userBeans.getUsername());
                // An empty or null title collapses the view with GONE so it takes no space;
                // setText still runs with the empty value.
                tvUserTitle.setVisibility(TextUtils.isEmpty(item.userBeans.getUser_title()) ? View.GONE : View.VISIBLE);
                tvUserTitle.setText(item.userBeans.getUser_title());
                tvUserPhoneModel.setText(item.userBeans.getPhone_model());
                bindClick(helper.getView(R.id.related_user_link), item.userBeans.getRelated_link(), Contacts.MEATION_USER, item.userBeans.getUsername(), item.userBeans);
                break;
            case AboutMultipleItem.MUL_ITEM_TIEZI:
                imgBg = helper.getView(R.id.img_category_logo);
                imgAvatar = helper.getView(R.id.img_avatar);
                imgCover = helper.getView(R.id.img_cover);
                imgTag = helper.getView(R.id.img_warn_tag);
                tvCategory = helper.getView(R.id.tv_category_name);
                tvCircle = helper.getView(R.id.tv_circle_name);
                tvUserName = helper.getView(R.id.tv_user_name);
                tvTime = helper.getView(R.id.tv_pub_time);
                tvTitle = helper.getView(R.id.tv_thread_title);
                tvReplies = helper.getView(R.id.tv_thread_replies);
                // Without post data, nothing below is bound for this row.
                if (item.tieziBeans == null) {
                    return;
                }
                GlideImageLoader2.loadRoundedImageDefault(mContext, imgBg, item.tieziBeans.getCategory_logo(), 2);
                GlideImageLoader2.loadCircleImage(mContext, item.tieziBeans.getAvatar(), imgAvatar, false);
                GlideImageLoader2.loadRoundedImageDefault(mContext, imgCover, item.tieziBeans.getCover(), 2);
                tvCategory.setText(item.tieziBeans.getCategory_name());
                tvCircle.setText(item.tieziBeans.getCircle_name());
                tvUserName.setText(item.tieziBeans.getUsername());
                tvTime.setText(item.tieziBeans.getPub_time());
                // If the count is an int, setText(int) would read it as a string resource id;
                // String.valueOf passes text instead.
                tvReplies.setText(String.valueOf(item.tieziBeans.getReplies()));
                tvTitle.setText(item.tieziBeans.getTitle());
                // The whole card container is the click target and reports the post's link and
                // title.
                bindClick(helper.getView(R.id.container), item.tieziBeans.getRelated_link(), Contacts.MEATION_TZ, item.tieziBeans.getTitle(), item.tieziBeans);
                break;
            case AboutMultipleItem.MUL_ITEM_FIND_MORE:
                tvName = helper.getView(R.id.tv_title);
                tvName.setText(item.name);
                String type;
                // The first keyword found in the row name chooses the section code, checked in the
                // order product, user, post. A name holding both the product and post keywords
                // therefore gets "1". A name with none returns without binding a click, and
                // item.name must be non-null here.
                if (item.name.contains("产品")) {
                    type = "1";
                } else if (item.name.contains("用户")) {
                    type = "2";
                } else if (item.name.contains("帖子")) {
                    type = "3";
                } else {
                    return;
                }
                // The section code travels in the url argument, the type is MUL_ITEM_FIND_MORE
                // itself, and title and object are null, so the listener tells this case apart by
                // type.
                bindClick(tvName, type, AboutMultipleItem.MUL_ITEM_FIND_MORE, null, null);
                break;
            default:
                break;
        }
    }

    /**
     * A fresh listener is set on every bind and replaces the one left from the view's previous
     * item. The captured values are fixed at bind time, while itemClickListener is looked up at
     * click time.
     */
    private void bindClick(View view, final String url, final int reloadType, final String title, final Object object) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(reloadType, url, title, object);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * This stays null until setItemClickListener is called; every click path checks it first, so
     * clicks are dropped while it is null.
     */
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        /**
         * type is a jump constant or MUL_ITEM_FIND_MORE; url holds a link or, for find-more rows,
         * a section code; object is the bean behind the clicked view, or null.
         */
        void onItemClick(int type, String url, String title,Object object);
    }
}
