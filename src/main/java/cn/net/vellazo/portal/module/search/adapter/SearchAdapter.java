/*
 * Binds a mixed search list of header rows, a row of recent tags, hot topic rows and hot circle
 * rows; each item's type selects one of four layouts registered in the constructor. convert
 * switches on the holder's view type and fills views from the matching field of
 * SearchMultipleItem. Clicks go to one optional listener set through setOnclickItemClickListener,
 * which receives the type constant, a name and, for topics and circles, the bean. While no
 * listener is set, clicks only run their local effects.
 */
package cn.net.vellazo.portal.module.search.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SearchBean;
import cn.net.vellazo.portal.bean.SearchMultipleItem;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchMultipleItem, BaseViewHolder> {
    /**
     * One listener shared by every row. It stays null until setOnclickItemClickListener runs, so
     * each callback site checks it first.
     */
    private OnclickItemClickListener mOnclickItemClickListener;

    public SearchAdapter(List<SearchMultipleItem> data) {
        super(data);
        // The type each item reports decides which of these layouts its row inflates, so a new
        // item type needs its own addItemType call here.
        addItemType(SearchMultipleItem.MUL_ITEM_HEADER, R.layout.search_result_header_item);
        addItemType(SearchMultipleItem.MUL_ITEM_RECENTER, R.layout.post_about_recent_user_item);
        addItemType(SearchMultipleItem.MUL_ITEM_HOT_TOPIC, R.layout.search_topic_item);
        addItemType(SearchMultipleItem.MUL_ITEM_HOT_CIRCLE, R.layout.search_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMultipleItem item) {
        switch (helper.getItemViewType()) {
            case SearchMultipleItem.MUL_ITEM_HEADER:
                View cL = helper.getView(R.id.searchHeaderCl);
                ImageView moreIv = helper.getView(R.id.searchResMoreIv);
                TextView title = helper.getView(R.id.searchReHeaderTv);
                TextView moreTv = helper.getView(R.id.searchResMoreTv);
                // The header name picks the trailing control: the first literal shows only the
                // text, the second only the icon, and any other name shows neither. Both views are
                // set on every bind because holders are recycled across headers.
                if ("热门话题".equals(item.name)) {
                    moreIv.setVisibility(View.GONE);
                    moreTv.setVisibility(View.VISIBLE);
                } else if ("最近使用".equals(item.name)) {
                    moreTv.setVisibility(View.GONE);
                    moreIv.setVisibility(View.VISIBLE);
                } else {
                    moreIv.setVisibility(View.GONE);
                    moreTv.setVisibility(View.GONE);
                }
                title.setText(item.name);
                // The icon removes the first two entries of the backing list and redraws the whole
                // list before it notifies the listener. remove(0) fails on a list that has fewer
                // entries than that.
                moreIv.setOnClickListener(v -> {
                    mData.remove(0);
                    mData.remove(0);
                    notifyDataSetChanged();
                    if (mOnclickItemClickListener != null) {
                        mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_HEADER, item.name, null);
                    }

                });

                //点击监听
                cL.setOnClickListener(v -> {
                    // A tap anywhere on the header sends the same callback as the icon but leaves
                    // the list unchanged.
                    if (mOnclickItemClickListener != null) {
                        mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_HEADER, item.name, null);
                    }
                });

                break;
            case SearchMultipleItem.MUL_ITEM_RECENTER:
                TagFlowLayout tagFlowLayout = helper.getView(R.id.postAboutRecentTag);
                // A new tag adapter is built on every bind from this item's recent strings.
                tagFlowLayout.setAdapter(new SearchRecentTagAdapter(item.recenterList));
                // Height is only known after layout, so the check runs in a posted task. A taller
                // row is clamped to 114dp, and width is set to match parent.
                tagFlowLayout.post(() -> {
                    LogUtil.i("height ===>>> " + tagFlowLayout.getHeight());
                    if (tagFlowLayout.getHeight() > ScreenTools.dip2px(mContext, 114)) {
                        ViewGroup.LayoutParams layoutParam = tagFlowLayout.getLayoutParams();
                        layoutParam.height = ScreenTools.dip2px(mContext, 114);
                        layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        tagFlowLayout.setLayoutParams(layoutParam);
                    }
                });

                tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                    // The get(position) lookup runs only when getListSize reports entries. The
                    // tapped string becomes the name and no bean is passed.
                    if (mOnclickItemClickListener != null && Utils.getListSize(item.recenterList) > 0) {
                        mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_RECENTER, item.recenterList.get(position), null);
                    }
                    return false;
                });
                break;

            case SearchMultipleItem.MUL_ITEM_HOT_TOPIC:
                View topicRow = helper.getView(R.id.aboutTzCl);
                TextView titleTv = helper.getView(R.id.homeRecomTitleOneTV);
                ImageView iv = helper.getView(R.id.homeRecomUpOneIv);
                View bgViewBottom = helper.getView(R.id.viewLineBg);
                View bgViewTop = helper.getView(R.id.viewLineBgOne);
                // The arrow icon is always hidden on topic rows.
                iv.setVisibility(View.GONE);
                SearchBean.HostTopicsBean topicListBean = item.topicListBean;
                if (null != topicListBean) {
                    // isBootom selects the divider: 1 shows the bottom line, 2 the top line, and
                    // any other value neither. A row whose topic bean is null gets no text,
                    // divider or click listener, so it keeps what a recycled holder last held.
                    if (item.isBootom == 1) {
                        bgViewBottom.setVisibility(View.VISIBLE);
                        bgViewTop.setVisibility(View.GONE);
                    } else if (item.isBootom == 2) {
                        bgViewTop.setVisibility(View.VISIBLE);
                        bgViewBottom.setVisibility(View.GONE);
                    } else {
                        bgViewBottom.setVisibility(View.GONE);
                        bgViewTop.setVisibility(View.GONE);

                    }
                    // For a topic named X, the title reads #X#.
                    titleTv.setText("#" + topicListBean.getTopic_name() + "#");
                    topicRow.setOnClickListener((v) -> {
                        if (mOnclickItemClickListener != null) {
                            mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_HOT_TOPIC, topicListBean.getTopic_name(), topicListBean);
                        }
                    });
                }

                break;

            case SearchMultipleItem.MUL_ITEM_HOT_CIRCLE:
                View cl = helper.getView(R.id.searchCircleCl);
                TextView cirTv = helper.getView(R.id.homeConMyCirItemTv);
                ImageView cirIv = helper.getView(R.id.homeConMyCirItemIv);
                TextView joinTv = helper.getView(R.id.homeConMyCirJoinItemTv);
                TextView cirDescTv = helper.getView(R.id.homeConMyCirDescItemTv);
                SearchBean.HostCirclesBean circleListBean = item.circleListBean;
                if (null != circleListBean) {
                    cirDescTv.setText(circleListBean.getCircleAbstract());
                    cirTv.setText(circleListBean.getCircleName());
                    GlideUtils.loadImageRound(mContext,
                            circleListBean.getCircleLogo(),
                            cirIv, 4);
                    // The circle name and its bean are both passed to the listener.
                    cl.setOnClickListener(v -> {
                        if (mOnclickItemClickListener != null) {
                            mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_HOT_CIRCLE, circleListBean.getCircleName(), circleListBean);
                        }
                    });
                }

                break;
        }


    }


    public interface OnclickItemClickListener {
        /**
         * The first argument receives one of the item type constants, not a list position. item is
         * the topic or circle bean, or null for headers and tags.
         */
        void onItemClick(int position, String name, Object item);
    }

    public void setOnclickItemClickListener(OnclickItemClickListener onclickItemClickListener) {
        this.mOnclickItemClickListener = onclickItemClickListener;
    }
}
