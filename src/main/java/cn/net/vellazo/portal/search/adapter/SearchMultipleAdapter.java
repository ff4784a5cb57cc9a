/*
 * Adapts the search landing page, which mixes four row types: section headers, a cloud of recent
 * search tags, hot topics and hot circles. The constructor maps each type to its layout, and
 * convert switches on the holder's view type to bind that row. Every click is reported through
 * OnSearchItemClickListener as a type constant, a display string and, for topics and circles, the
 * bean behind the row.
 */
package cn.net.vellazo.portal.search.adapter;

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
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchMultipleAdapter extends BaseMultiItemQuickAdapter<SearchMultipleItem, BaseViewHolder> {
    /**
     * May be null until setListener is called; most click handlers check it before use.
     */
    private OnSearchItemClickListener listener;

    public void setListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 所有类型实例化代码块
     */
    public SearchMultipleAdapter(List<SearchMultipleItem> data) {
        super(data);
        addItemType(SearchMultipleItem.MUL_ITEM_HEADER, R.layout.item_title_view);
        addItemType(SearchMultipleItem.MUL_ITEM_RECENTER, R.layout.item_tag_list);
        addItemType(SearchMultipleItem.MUL_ITEM_HOT_TOPIC, R.layout.item_huanxian);
        addItemType(SearchMultipleItem.MUL_ITEM_HOT_CIRCLE, R.layout.search_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMultipleItem item) {

        switch (helper.getItemViewType()) {
            case SearchMultipleItem.MUL_ITEM_HEADER:
                View contentLl = helper.getView(R.id.iv_title_content_container);
                ImageView ivDelete=helper.getView(R.id.iv_delete);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvAll = helper.getView(R.id.tv_all);
                // The header title text decides which action shows: the hot-topics title shows the
                // "all" link, the recently-used title shows the delete icon, and any other title
                // hides both.
                if ("热门话题".equals(item.name)) {
                    ivDelete.setVisibility(View.GONE);
                    tvAll.setVisibility(View.VISIBLE);
                } else if ("最近使用".equals(item.name)) {
                    tvAll.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.VISIBLE);
                }
                else {
                    ivDelete.setVisibility(View.GONE);
                    tvAll.setVisibility(View.GONE);
                }
                tvTitle.setText(item.name);
                // Deleting removes the first two items of mData, which matches only while the
                // recent-search header and its tag row sit at positions 0 and 1. It then redraws
                // the list and reports a header click so the owner can react.
                ivDelete.setOnClickListener(v->{
                    mData.remove(0);
                    mData.remove(0);
                    notifyDataSetChanged();
                    listener.onItemClick(SearchMultipleItem.MUL_ITEM_HEADER, item.name, null);
                });
                contentLl.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(SearchMultipleItem.MUL_ITEM_HEADER, item.name, null);
                    }
                });
                break;

            case SearchMultipleItem.MUL_ITEM_RECENTER:
                TagFlowLayout layout = helper.getView(R.id.taglayout);
                // A new SearchTagAdapter is built on every bind, so the cloud always shows the
                // current item's recenterList.
                SearchTagAdapter adapter = new SearchTagAdapter(item.recenterList);
                layout.setAdapter(adapter);

                // The real height exists only after layout, so the check is posted. A cloud taller
                // than 114dp is clamped to 114dp at full width. For example,
                // at density 3 the limit is about 342px.
                layout.post(() -> {
                    LogUtil.i("height ===>>> " + layout.getHeight());
                    ViewGroup.LayoutParams params = layout.getLayoutParams();
                    if (layout.getHeight() > ScreenTools.dip2px(mContext, 114)) {
                        params.height = ScreenTools.dip2px(mContext, 114);
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layout.setLayoutParams(params);
                    }
                });

                // position indexes recenterList directly, and the size check stops get from being
                // called on an empty or null list.
                layout.setOnTagClickListener((view, position, parent) -> {
                    if (listener != null && Utils.getListSize(item.recenterList) > 0) {
                        listener.onItemClick(SearchMultipleItem.MUL_ITEM_RECENTER, item.recenterList.get(position), null);
                    }
                    return false;
                });
                break;
            case SearchMultipleItem.MUL_ITEM_HOT_TOPIC:
                View container = helper.getView(R.id.container);
                TextView circleTitleTv = helper.getView(R.id.tv_topic);
                ImageView circleImageIv = helper.getView(R.id.iv_topic);
                View doneView = helper.getView(R.id.view_done);
                View undoneView = helper.getView(R.id.view_undone);
                // Topic rows never show the image view, whatever the data.
                circleImageIv.setVisibility(View.GONE);
                SearchBean.HostTopicsBean topicBean = item.topicListBean;
                if (topicBean != null) {
                    // isBootom picks the line under the row: 1 shows doneView, 2 shows undoneView,
                    // and any other value hides both.
                    if (item.isBootom == 1) {
                        doneView.setVisibility(View.VISIBLE);
                        undoneView.setVisibility(View.GONE);
                    } else if (item.isBootom == 2) {
                        undoneView.setVisibility(View.VISIBLE);
                        doneView.setVisibility(View.GONE);
                    } else {
                        doneView.setVisibility(View.GONE);
                        undoneView.setVisibility(View.GONE);
                    }
                } else {
                    // A null topic bean returns before the text and the click handler are set, so
                    // nothing is bound for that row.
                    return;
                }

                // The topic name is wrapped in hash marks, for example "abc" becomes "#abc#".
                circleTitleTv.setText("#"+topicBean.getTopic_name()+"#");

                container.setOnClickListener(view -> {
                    if (listener != null) {
                        // The plain name without the hash marks is reported, along with the bean.
                        listener.onItemClick(SearchMultipleItem.MUL_ITEM_HOT_TOPIC, topicBean.getTopic_name(), topicBean);
                    }
                });
                break;
            case SearchMultipleItem.MUL_ITEM_HOT_CIRCLE:
                View constraintLayout = helper.getView(R.id.constraint_layout);
                TextView circleNameTv = helper.getView(R.id.tv_circle_name);
                ImageView imageView = helper.getView(R.id.iv_circle_logo);
                TextView circleNumTv = helper.getView(R.id.tv_circle_num);
                TextView circleAbsTv = helper.getView(R.id.tv_circle_abstract);
                SearchBean.HostCirclesBean circleBean = item.circleListBean;

                // As with topics, a null circle bean leaves the row unbound.
                if (circleBean != null) {

                    circleAbsTv.setText(circleBean.getCircleAbstract());
                    circleNameTv.setText(circleBean.getCircleName());
                    GlideImageLoader2.loadRoundedImageDefault(mContext, imageView, circleBean.getCircleLogo(), 2);

                    constraintLayout.setOnClickListener(view -> {
                        if (listener != null) {
                            listener.onItemClick(SearchMultipleItem.MUL_ITEM_HOT_CIRCLE, circleBean.getCircleName(), circleBean);
                        }
                    });
                }else {
                    return;
                }
                break;
        }
    }

    /**
     * type is one of the SearchMultipleItem constants, typeName is the text the row shows, and
     * object is the bean, or null for header and tag clicks.
     */
    public interface OnSearchItemClickListener {
        void onItemClick(int type, String typeName, Object object);
    }

}
