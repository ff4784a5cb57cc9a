/*
 * Renders the mixed search result list, where each row is one of six kinds chosen by its item
 * type: a section header, a horizontal strip of topics, products or users, a single circle card,
 * or a single post card. The strips get a fresh child adapter on every bind, while header, circle
 * and post rows are filled straight from the item. Every clickable element reports to the one
 * OnclickItemClickListener with the row kind, a display name and the backing bean.
 */
package cn.net.vellazo.portal.module.search.adapter;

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
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchSynAdapter extends BaseMultiItemQuickAdapter<SearchResultMultipleItem, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Each click lambda reads this field when it fires rather than capturing it at bind time, so a
     * listener set after binding still gets clicks; while it is null, clicks are dropped.
     */
    private SearchSynAdapter.OnclickItemClickListener mOnclickItemClickListener;
    public SearchSynAdapter(List<SearchResultMultipleItem> data) {
        super(data);
        addItemType(SearchResultMultipleItem.MUL_ITEM_HEADER, R.layout.search_result_header_item);
        addItemType(SearchResultMultipleItem.MUL_ITEM_TOPIC, R.layout.search_result_topic_item);
        addItemType(SearchResultMultipleItem.MUL_ITEM_PRODUCT, R.layout.search_result_product_item);
        addItemType(SearchResultMultipleItem.MUL_ITEM_CIRCLE, R.layout.search_result_circle);
        // Users reuse the product row layout because both only need its R.id.recyclerView to host
        // a horizontal strip; the type value, not the layout, decides which child adapter is
        // built.
        addItemType(SearchResultMultipleItem.MUL_ITEM_USER, R.layout.search_result_product_item);
        addItemType(SearchResultMultipleItem.MUL_ITEM_ARTICLE, R.layout.search_post_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultMultipleItem item) {
        // The holder's view type comes from the item type through the mapping registered in the
        // constructor, so each branch finds the view ids its layout provides.
        switch (holder.getItemViewType()){
            case SearchResultMultipleItem.MUL_ITEM_HEADER:
                View clHeader = holder.getView(R.id.searchHeaderCl);
                TextView searchReHeader = holder.getView(R.id.searchReHeaderTv);
                TextView searchMore = holder.getView(R.id.searchResMoreTv);
                searchReHeader.setText(item.name);
                // Header clicks pass the section name with a null object, so listeners must not
                // assume the third argument is set.
                clHeader.setOnClickListener(v -> {
                    if(mOnclickItemClickListener != null){
                        mOnclickItemClickListener.onItemClick(SearchResultMultipleItem.MUL_ITEM_HEADER,item.name,null);
                    }
                });
                break;
                case SearchResultMultipleItem.MUL_ITEM_TOPIC:
                    RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                    // A new child adapter is built on every bind, so a recycled row cannot keep
                    // showing the strip of the item it held before.
                    SearchTopicAdapter searchTopicAdapter = new SearchTopicAdapter(R.layout.search_result_topic_adapter_item);
                    recyclerView.setAdapter(searchTopicAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
                    searchTopicAdapter.setNewData(item.topicListBeans);
                    searchTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
                        // The position indexes the same list given to setNewData, and the size
                        // check skips the lookup when Utils.getListSize reports it empty.
                        if(mOnclickItemClickListener != null &&Utils.getListSize(item.topicListBeans)> 0){
                            mOnclickItemClickListener.onItemClick(SearchResultMultipleItem.MUL_ITEM_TOPIC,item.topicListBeans.get(position).getTopic_name(), item.topicListBeans.get(position));
                        }
                    });
                    break;
                case SearchResultMultipleItem.MUL_ITEM_PRODUCT:
                    RecyclerView recyclerViewP = holder.getView(R.id.recyclerView);
                    SearchProductAdapter searchProductAdapter = new SearchProductAdapter(R.layout.search_product_item);
                    recyclerViewP.setAdapter(searchProductAdapter);
                    recyclerViewP.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
                    searchProductAdapter.setNewData(item.productListBeans);
                    // The row's RecyclerView is reused across binds while its adapter is replaced,
                    // so the spacing decoration is added only once; without this check each rebind
                    // would stack another decoration and widen the gaps.
                    if (recyclerViewP.getItemDecorationCount()<= 0){
                        recyclerViewP.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                // Reads the adapter attached at layout time, so the offsets follow
                                // whichever product list is currently shown.
                                int itemCount = parent.getAdapter().getItemCount();
                                // The last-item test runs first, so a single product gets 10dp
                                // left and 15dp right; with three products the left offsets are
                                // 15, 10, 10 and the right 0, 0, 15, giving 15dp at both outer
                                // edges and 10dp between cards.
                                if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                                    //最后一个 item
                                    outRect.set(ScreenTools.dip2px(mContext, 10), ScreenTools.dip2px(mContext, 10), ScreenTools.dip2px(mContext, 10+5), ScreenTools.dip2px(mContext, 10));
                                } else if (parent.getChildAdapterPosition(view) == 0){
                                    //第一个 item
                                    outRect.set(ScreenTools.dip2px(mContext, 10+5), ScreenTools.dip2px(mContext, 10), 0, ScreenTools.dip2px(mContext, 10));
                                }else {
                                    //中间 item
                                    outRect.set(ScreenTools.dip2px(mContext, 10), ScreenTools.dip2px(mContext, 10), 0, ScreenTools.dip2px(mContext, 10));
                                }
                            }
                        });
                    }
                    searchProductAdapter.setOnItemClickListener((adapter, view, position) -> {
                        if(mOnclickItemClickListener != null &&Utils.getListSize(item.productListBeans)> 0){
                            mOnclickItemClickListener.onItemClick(SearchResultMultipleItem.MUL_ITEM_PRODUCT,item.productListBeans.get(position).getProduct_name(), item.productListBeans.get(position));
                        }
                    });
                    break;
                case SearchResultMultipleItem.MUL_ITEM_CIRCLE:
                    View searchResultCircle = holder.getView(R.id.searchResultCircle);
                    TextView homeConMyCirItemTv = holder.getView(R.id.homeConMyCirItemTv);
                    ImageView homeConMyCirItemIv = holder.getView(R.id.homeConMyCirItemIv);
                    TextView homeConMyCirJoinItemTv = holder.getView(R.id.homeConMyCirJoinItemTv);
                    TextView homeConMyCirDescItemTv = holder.getView(R.id.homeConMyCirDescItemTv);
                    SearchResultBean.CircleListBean circleListBean = item.circleListBean;
                    if(circleListBean != null){
                        homeConMyCirDescItemTv.setText(Utils.getText(circleListBean.getCircle_desc()));
                        homeConMyCirItemTv.setText(String.valueOf(Utils.getText(circleListBean.getCircle_name())));
                        // The logo URL last loaded into this ImageView is kept as a tag under the
                        // view's own id, and a new image request is made only when the bound logo
                        // differs, so rebinding the same circle skips the reload.
                        if (!TextUtils.equals(circleListBean.getCircle_logo(), (String) homeConMyCirItemIv.getTag(homeConMyCirItemIv.getId()))){
                            GlideUtils.loadImageRound(mContext,homeConMyCirItemIv,circleListBean.getCircle_logo());
                            homeConMyCirItemIv.setTag(homeConMyCirItemIv.getId(), circleListBean.getCircle_logo());
                        }
                        // The handler captures this bind's circle bean and is attached only when
                        // that bean exists.
                        searchResultCircle.setOnClickListener(v -> {
                            if(mOnclickItemClickListener != null){
                                mOnclickItemClickListener.onItemClick(SearchResultMultipleItem.MUL_ITEM_CIRCLE,circleListBean.getCircle_name(),circleListBean);
                            }
                        });
                    }
                    break;
                case SearchResultMultipleItem.MUL_ITEM_USER:
                    RecyclerView recyclerViewU = holder.getView(R.id.recyclerView);
                    SearchUserAdapter searchUserAdapter = new SearchUserAdapter(R.layout.search_user_item);
                    recyclerViewU.setAdapter(searchUserAdapter);
                    recyclerViewU.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
                    searchUserAdapter.setNewData(item.userListBeans);
                    // Reports the user's nick name with the bean, under the same listener and
                    // non-empty list guard as the topic strip.
                    searchUserAdapter.setOnItemClickListener((adapter, view, position) -> {
                        if(mOnclickItemClickListener != null &&Utils.getListSize(item.userListBeans)> 0){
                            mOnclickItemClickListener.onItemClick(SearchResultMultipleItem.MUL_ITEM_USER,item.userListBeans.get(position).getUser_nick_name(), item.userListBeans.get(position));
                        }
                    });
                    break;
                case SearchResultMultipleItem.MUL_ITEM_ARTICLE:
                    LikeView searchResultLikeViewLk = holder.getView(R.id.searchResultLikeViewLk);
                    // Likes are display-only here; the view just shows the admire count set below.
                    searchResultLikeViewLk.setLikeEnable(false);
                    View searchResultPost = holder.getView(R.id.searchResultPost);
                    ImageView postAboutTzIconIv = holder.getView(R.id.postAboutTzIconIv);
                    ImageView postAboutTzIv = holder.getView(R.id.postAboutTzIv);
                    TextView postAboutTzNameTv = holder.getView(R.id.postAboutTzNameTv);
                    TextView postAboutTzTimeTv = holder.getView(R.id.postAboutTzTimeTv);
                    TextView postAboutTzTitleTv = holder.getView(R.id.postAboutTzTitleTv);
                    TextView postAboutTzCommentsTv = holder.getView(R.id.postAboutTzCommentsTv);
                    SearchResultBean.PostListBean postListBeans = item.postListBeans;
                    if(postListBeans != null){
                        searchResultLikeViewLk.setParseNum(postListBeans.getPost_admire(),0,0,"0");
                        postAboutTzCommentsTv.setText(String.valueOf(postListBeans.getPost_replies()));
                        GlideUtils.loadImageCircle(mContext, postListBeans.getUser_portrait(),postAboutTzIconIv);
                        // Visibility is set in both branches because a recycled row may still be
                        // hidden or showing a previous post's cover.
                        if (!TextUtils.isEmpty(postListBeans.getPost_cover())) {
                            postAboutTzIv.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageRound(mContext,postListBeans.getPost_cover(), postAboutTzIv,3);
                        } else {
                            postAboutTzIv.setVisibility(View.GONE);
                        }
                        postAboutTzNameTv.setText(postListBeans.getAuthor_username());
                        postAboutTzTimeTv.setText(postListBeans.getPub_time());
                        postAboutTzCommentsTv.setText(String.valueOf(postListBeans.getPost_replies()));
                        postAboutTzTitleTv.setText(postListBeans.getPost_title());
                        searchResultPost.setOnClickListener(v -> {
                            if(mOnclickItemClickListener != null){
                                mOnclickItemClickListener.onItemClick(SearchResultMultipleItem.MUL_ITEM_ARTICLE,postListBeans.getPost_title(),postListBeans);
                            }
                        });
                    }
                    break;
            default:
        }
    }

    /**
     * Can be called at any time; rows already bound pick up the new listener because each handler
     * reads the field when fired.
     */
    public void setOnclickItemClickListener(OnclickItemClickListener onclickItemClickListener) {
        this.mOnclickItemClickListener = onclickItemClickListener;
    }

    /**
     * Type is one of the SearchResultMultipleItem constants, name is the display text of what was
     * tapped, and object is the matching bean, or null for a header.
     */
    public interface OnclickItemClickListener{
        public void onItemClick(int type,String name,Object object);
    }
}
