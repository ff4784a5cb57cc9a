/*
 * Adapts the search results page with six row types: section headers, horizontal lists of topics,
 * products and users, and single rows for circles and articles. convert switches on the holder's
 * view type. The three list rows build a new nested adapter and horizontal LinearLayoutManager on
 * each bind and fill them from the item's list. Every click goes to OnSearchResultClickListener
 * with a type constant, a display name and the clicked bean, or null for headers.
 */
package cn.net.vellazo.portal.search.adapter;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchResultBean;
import cn.net.vellazo.portal.bean.SearchResultMultipleItem;
import cn.net.vellazo.portal.module.like.LikeView;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<SearchResultMultipleItem, BaseViewHolder> {
    private OnSearchResultClickListener listener;

    /**
     * 所有类型实例化代码块
     */
    public SearchResultAdapter(List<SearchResultMultipleItem> data) {
        super(data);
        addItemType(SearchResultMultipleItem.MUL_ITEM_HEADER, R.layout.item_title_view);
        addItemType(SearchResultMultipleItem.MUL_ITEM_TOPIC, R.layout.search_result_topic_item);
        addItemType(SearchResultMultipleItem.MUL_ITEM_PRODUCT, R.layout.search_result_product_item);
        addItemType(SearchResultMultipleItem.MUL_ITEM_CIRCLE, R.layout.search_result_circle);
        // Users share the product row layout because both only need the nested rv_other list.
        addItemType(SearchResultMultipleItem.MUL_ITEM_USER, R.layout.search_result_product_item);
        addItemType(SearchResultMultipleItem.MUL_ITEM_ARTICLE, R.layout.search_post_item);
    }

    public void setListener(OnSearchResultClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultMultipleItem item) {
        switch (helper.getItemViewType()) {
            case SearchResultMultipleItem.MUL_ITEM_HEADER:
                View contentLl = helper.getView(R.id.iv_title_content_container);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvAll = helper.getView(R.id.tv_all);
                tvTitle.setText(item.name);
                // A header click reports its title, so the owner can tell which section was
                // tapped.
                contentLl.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(SearchResultMultipleItem.MUL_ITEM_HEADER, item.name, null);
                    }
                });
                break;
            case SearchResultMultipleItem.MUL_ITEM_TOPIC:
                RecyclerView rv = helper.getView(R.id.rv_other);
                TopicAdapter topicAdapter = new TopicAdapter(R.layout.item_horizontal_topic);
                rv.setAdapter(topicAdapter);
                rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                topicAdapter.setNewData(item.topicListBeans);

                // position indexes topicListBeans, the same list given to the nested adapter, and
                // the size check guards the get.
                topicAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                    if (listener != null && Utils.getListSize(item.topicListBeans) > 0) {
                        listener.onItemClick(SearchResultMultipleItem.MUL_ITEM_TOPIC, item.topicListBeans.get(position).getTopic_name(), item.topicListBeans.get(position));
                    }
                });
                break;
            case SearchResultMultipleItem.MUL_ITEM_PRODUCT:
                RecyclerView rvProduct = helper.getView(R.id.rv_other);
                SearchProductGridAdapter productGridAdapter = new SearchProductGridAdapter(R.layout.item_search_product_grid);
                rvProduct.setAdapter(productGridAdapter);
                rvProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                productGridAdapter.setNewData(item.productListBeans);
                // Row holders are reused, so without this check every bind would add another
                // decoration and the spacing would grow each time.
                if (rvProduct.getItemDecorationCount() <= 0) {
                    rvProduct.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // Offsets are 10dp top and bottom for every tile. The last tile gets
                            // 10dp left and 15dp right, the first gets 15dp left, and the rest get
                            // 10dp left. The last-tile test runs first, so a list of one tile gets
                            // 10dp left and 15dp right. With three tiles, positions 0, 1 and 2 get
                            // 15, 10 and 10dp left, and only position 2 has a right margin.
                            int listItemCount = parent.getAdapter().getItemCount();

                            if (parent.getChildAdapterPosition(view) == listItemCount - 1) {
                                int left = ScreenTools.dip2px(mContext, 10);
                                int top = ScreenTools.dip2px(mContext, 10);
                                int right = ScreenTools.dip2px(mContext, 5 + 10);
                                int bottom = ScreenTools.dip2px(mContext, 10);
                                outRect.set(left, top, right, bottom);
                            } else if (parent.getChildAdapterPosition(view) == 0) {
                                int left = ScreenTools.dip2px(mContext, 5 + 10);
                                int top = ScreenTools.dip2px(mContext, 10);
                                int bottom = ScreenTools.dip2px(mContext, 10);
                                outRect.set(left, top, 0, bottom);
                            } else {
                                int left = ScreenTools.dip2px(mContext, 10);
                                int top = ScreenTools.dip2px(mContext, 10);
                                int bottom = ScreenTools.dip2px(mContext, 10);
                                outRect.set(left, top, 0, bottom);
                            }
                        }
                    });
                }
                // The product name and bean at position are reported; the size check keeps get off
                // an empty list.
                productGridAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                    if (listener != null && Utils.getListSize(item.productListBeans) > 0) {
                        listener.onItemClick(SearchResultMultipleItem.MUL_ITEM_PRODUCT, item.productListBeans.get(position).getProduct_name(), item.productListBeans.get(position));
                    }
                });
                break;
            case SearchResultMultipleItem.MUL_ITEM_CIRCLE:
                View container = helper.getView(R.id.search_circle_container);
                TextView tvCircleName = helper.getView(R.id.tv_circle_name);
                ImageView ivCircleLogo = helper.getView(R.id.iv_circle_logo);
                TextView tvCircleNum = helper.getView(R.id.tv_circle_num);
                TextView tvCircleAbstract = helper.getView(R.id.tv_circle_abstract);

                SearchResultBean.CircleListBean circleListBean = item.circleListBean;
                // A null circle bean leaves the row unbound and without a click handler.
                if (circleListBean != null) {
                    tvCircleAbstract.setText(Utils.getText(circleListBean.getCircle_desc()));
                    tvCircleName.setText(String.valueOf(Utils.getText(circleListBean.getCircle_name())));
                    GlideImageLoader2.loadRoundedImageDefault(mContext, ivCircleLogo, circleListBean.getCircle_logo(), 2);

                    container.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(SearchResultMultipleItem.MUL_ITEM_CIRCLE, circleListBean.getCircle_name(), circleListBean);
                        }
                    });
                }
                break;
            case SearchResultMultipleItem.MUL_ITEM_USER:
                RecyclerView rvUser = helper.getView(R.id.rv_other);
                // Users get their own UserAdapter in the shared rv_other list, and a click reports
                // the user's nick name and bean.
                UserAdapter userAdapter = new UserAdapter(R.layout.item_search_user);
                rvUser.setAdapter(userAdapter);
                rvUser.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                userAdapter.setNewData(item.userListBeans);

                userAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                    if (listener != null && Utils.getListSize(item.userListBeans) > 0) {
                        listener.onItemClick(SearchResultMultipleItem.MUL_ITEM_USER, item.userListBeans.get(position).getUser_nick_name(), item.userListBeans.get(position));
                    }
                });
                break;
            case SearchResultMultipleItem.MUL_ITEM_ARTICLE:

                // Liking is turned off, so the LikeView only displays the admire count on results.
                LikeView likeView = helper.getView(R.id.like_view_common);
                likeView.setLikeEnable(false);
                View postContainer = helper.getView(R.id.ll_post_container);
                ImageView ivAvatar = helper.getView(R.id.iv_avatar);
                ImageView postCoverIv = helper.getView(R.id.iv_post_cover);
                TextView tvAuthor = helper.getView(R.id.tv_author);
                TextView tvDateTime = helper.getView(R.id.tv_date_time);
                TextView tvPostTitle = helper.getView(R.id.tv_post_title);
                TextView tvReplyCount = helper.getView(R.id.tv_reply_count);
                SearchResultBean.PostListBean postListBeans = item.postListBeans;
                if (postListBeans != null) {
                    likeView.setParseNum(postListBeans.getPost_admire(), 0, 0,"0");
                    tvReplyCount.setText(String.valueOf(postListBeans.getPost_replies()));
                    //头像
                    GlideImageLoader2.loadCircleImage(mContext, postListBeans.getUser_portrait(), ivAvatar, false);
                    //封面
                    if (!TextUtils.isEmpty(postListBeans.getPost_cover())) {
                        postCoverIv.setVisibility(View.VISIBLE);
                        GlideImageLoader2.loadRoundedImageDefault(mContext, postCoverIv, postListBeans.getPost_cover(), 3);
                    } else {
                        postCoverIv.setVisibility(View.GONE);
                    }

                    tvAuthor.setText(postListBeans.getAuthor_username());
                    tvDateTime.setText(postListBeans.getPub_time());
                    tvReplyCount.setText(String.valueOf(postListBeans.getPost_replies()));
                    //标题
                    tvPostTitle.setText(postListBeans.getPost_title());

                    // An article click reports the post title and the PostListBean.
                    postContainer.setOnClickListener(v -> {
                        listener.onItemClick(SearchResultMultipleItem.MUL_ITEM_ARTICLE, postListBeans.getPost_title(), postListBeans);
                    });
                }
                break;
        }
    }

    /**
     * type is one of the SearchResultMultipleItem constants, typeName the name shown for the
     * clicked entry, and object its bean or null for headers.
     */
    public interface OnSearchResultClickListener {
        void onItemClick(int type, String typeName, Object object);
    }
}
