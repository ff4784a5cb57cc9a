/*
 * Binds the rows of a topic screen. It picks one of five layouts by item type and fills each row
 * from the item's content bean: a short review, a horizontal content list, a horizontal product
 * list, a media list with two lists the user switches between, or a two-sided vote. Each nested
 * list gets a fresh inner adapter on every bind. The vote row keeps its views and counts in
 * fields. The host sets a vote listener, and once the listener's request finishes it calls
 * voteSuccess or voteFailure, which update the vote row that was bound last.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewTopicBean;
import cn.net.vellazo.portal.bean.TopicBean;
import cn.net.vellazo.portal.module.topic.listener.OnVoteListener;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.VoteView;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopicMainAdapter extends BaseMultiItemQuickAdapter<TopicItem, BaseViewHolder> {


    /**
     * Records which side the last tapped vote was for. The click handlers set it before calling
     * onVote, so voteSuccess knows which count and which "+1" label to raise.
     */
    private boolean mIsSupportLeft = true;

    /**
     * This field and the vote fields below are overwritten each time a vote row is bound, so
     * voteSuccess and voteFailure act on the views of the vote row bound most recently.
     */
    private LinearLayout mLlSupport;
    private LinearLayout mLlNotSupport;
    private TextView mTvSupportNumber;
    private TextView mTvNotSupportNumber;
    private TextView mTotalText;
    /**
     * Shown in the participant label. It equals the sum of both items' votes at bind time and
     * grows by one on each voteSuccess.
     */
    private int mTotalVote;
    /**
     * Raw vote counts used to recompute the percentage split after a successful vote, because the
     * bean's percent strings arrive already computed.
     */
    private int mSupportNumber;
    private int mNotSupportNumber;
    private VoteView mVoteView;
    private OnVoteListener mVoteListener;
    private TextView mTvSupportAddOne;
    private TextView mTvNotSupportAddOne;
    /**
     * Title and topic id are only passed on to the full media page, which the media row's link
     * opens.
     */
    private String mTitle;
    private int mTopicId;

    /**
     * Registers one layout per item type, and convert switches on the same five numbers, so a new
     * type needs both an entry here and a case there.
     */
    public TopicMainAdapter(List<TopicItem> data, String title, int topicId) {
        super(data);
        addItemType(0, R.layout.topic_item_short);
        addItemType(2, R.layout.topic_item_list_1);
        addItemType(3, R.layout.topic_item_product);
        addItemType(1, R.layout.topic_item_vote);
        addItemType(4, R.layout.topic_item_media);
        this.mTitle = title;
        this.mTopicId = topicId;
    }

    public void setOnVoteListener(OnVoteListener listener) {
        this.mVoteListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicItem item) {
        if (item == null) return;
        // An item type with no case leaves the row as inflated, with nothing bound.
        switch (item.getItemType()) {
            case 1:
                initVoteInfo(holder, item);
                break;
            case 0:
                initShortInfo(holder, item);
                break;
            case 3:
                initProductInfo(holder, item);
                break;
            case 2:
                initContentInfo(holder, item);
                break;
            case 4:
                initMediaInfo(holder, item);
                break;
        }
    }

    private void initShortInfo(BaseViewHolder holder, TopicItem item) {
        TopicBean.ContentListBeanX bean = item.getContentListBeanX();
        if (bean != null) {
            TextView tvDesc = holder.getView(R.id.topic_item_short_tv_desc);
            tvDesc.setText(bean.getShort_review());
        }
    }

    /**
     * Shows the bean's products in a horizontal list. A new layout manager and TopicProductAdapter
     * are made on every bind, and nothing is set when the list is null or empty.
     */
    private void initProductInfo(BaseViewHolder holder, TopicItem item) {
        TopicBean.ContentListBeanX bean = item.getContentListBeanX();
        if (bean != null) {
            List<TopicBean.ContentListBeanX.ProductListBean> productList = bean.getProduct_list();
            if (productList != null && productList.size() > 0) {
                RecyclerView rvProduct = holder.getView(R.id.item_topic_item_product_rv);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvProduct.setLayoutManager(manager);
                TopicProductAdapter adapter = new TopicProductAdapter(R.layout.item_topic_product_list, productList);
                rvProduct.setAdapter(adapter);
            }
        }
    }

    /**
     * Sets the section title, then shows the bean's content list horizontally through a new
     * TopicContentAdapter. The title is set even when the list is null or empty.
     */
    private void initContentInfo(BaseViewHolder holder, TopicItem item) {
        TopicBean.ContentListBeanX bean = item.getContentListBeanX();
        if (bean != null) {
            holder.setText(R.id.topic_item_list_1_tv_title, bean.getTitle());
            List<NewTopicBean.TopListBean.ContentListBean> contentList = bean.getContent_list();
            if (contentList != null && contentList.size() > 0) {
                RecyclerView rvContent1 = holder.getView(R.id.topic_item_list_1_rv);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvContent1.setLayoutManager(manager);
                TopicContentAdapter adapter = new TopicContentAdapter(R.layout.item_topic_content_list_1, contentList);
                rvContent1.setAdapter(adapter);
            }
        }
    }

    /**
     * Needs both the asc and the desc list to be non-null; otherwise the row is left untouched.
     */
    private void initMediaInfo(BaseViewHolder holder, TopicItem item) {
        TopicBean.ContentListBeanX bean = item.getContentListBeanX();
        if (bean != null) {
            List ascMediaList = bean.getAsc_list();
            List descMediaList = bean.getDesc_list();
            if (ascMediaList != null && descMediaList != null) {
                TextView tvAsc = holder.getView(R.id.topic_item_media_tv_asc);
                TextView tvDesc = holder.getView(R.id.topic_item_media_tv_desc);
                RecyclerView rvMedia = holder.getView(R.id.item_topic_media_rv);
                rvMedia.setLayoutManager(new LinearLayoutManager(mContext));
                // The row first shows the desc list. The two tabs below swap the data of this same
                // adapter between the lists with setNewData.
                TopMediaAdapter adapter = new TopMediaAdapter(R.layout.item_topic_media_list_2, descMediaList);
                rvMedia.setAdapter(adapter);
                // Turns off the inner list's own nested scrolling so that it scrolls along with
                // the outer list.
                rvMedia.setNestedScrollingEnabled(false);
                TextView lookFull = holder.getView(R.id.item_topic_media_look_full);
                View mView3 = holder.getView(R.id.view_media_3);
                // The full-page link is hidden when the asc list has at most five items. For
                // example, five items hide it, while six show it and wire it to the media page for
                // mTopicId.
                if (ascMediaList.size() <= 5) {
                    lookFull.setVisibility(View.GONE);
                    mView3.setVisibility(View.GONE);
                } else {
                    lookFull.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, TopicMainAdapter.class);
                            //查看全部
                            RouterUtils.getInstance().gotoTopicMediaPage(mTopicId, mTitle);
                        }
                    });
                }
                // Choosing asc swaps in the asc list and moves the highlighted background and dark
                // text colour to tvAsc. The desc handler below mirrors it.
                tvAsc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, TopicMainAdapter.class);
                        adapter.setNewData(ascMediaList);
                        tvAsc.setBackgroundResource(R.drawable.bg_topic_item_media_1);
                        tvDesc.setBackground(null);
                        tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
                        tvDesc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
                    }
                });
                tvDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, TopicMainAdapter.class);
                        adapter.setNewData(descMediaList);
                        tvDesc.setBackgroundResource(R.drawable.bg_topic_item_media_1);
                        tvAsc.setBackground(null);
                        tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
                        tvDesc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
                    }
                });
            }
        }
    }

    /**
     * Binds a two-choice vote. Index 0 of item_list is the support side and index 1 the other
     * side; with fewer than two items the row stays unbound. A tap on a side needs a logged-in
     * user and a set listener, then hands the side's item id and the vote id to the listener.
     */
    private void initVoteInfo(BaseViewHolder holder, TopicItem item) {
        TopicBean.ContentListBeanX bean = item.getContentListBeanX();
        if (bean != null) {
            List<TopicBean.ContentListBeanX.ItemListBean> list = bean.getItem_list();
            if (list != null && list.size() >= 2) {
                int voteId = bean.getVote_id();
                int voteStatus = bean.getVote_status();
                TopicBean.ContentListBeanX.ItemListBean support = list.get(0);
                TopicBean.ContentListBeanX.ItemListBean notSupport = list.get(1);
                TextView tvSupport = holder.getView(R.id.topic_item_vote_tv_support);
                TextView tvNotSupport = holder.getView(R.id.topic_item_vote_tv_no_support);
                tvSupport.setText(support.getTitle());
                tvNotSupport.setText(notSupport.getTitle());
                mTotalText = holder.getView(R.id.topic_item_vote_tv_total_number);
                // The total is the sum of both sides. For example, 12 and 8 votes give "(20人参与)".
                mTotalVote = support.getVotes() + notSupport.getVotes();
                mTotalText.setText("(" + mTotalVote + "人参与)");

                mLlSupport = holder.getView(R.id.topic_item_ll_support);
                mLlNotSupport = holder.getView(R.id.topic_item_ll_not_support);

                mTvSupportAddOne = holder.getView(R.id.vote_support_tv_add_one);
                mTvNotSupportAddOne = holder.getView(R.id.vote_not_support_tv_add_one);

                mLlSupport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, TopicMainAdapter.class);
                        // Without a login the tap opens the login screen and no vote is sent.
                        if (!Util.isUserLogin()) {
                            RouterUtils.getInstance().launchLogin();
                            return;
                        }
                        if (mVoteListener != null) {
                            mIsSupportLeft = true;
                            // Both sides are disabled before onVote, so a second tap fires nothing
                            // while the first vote is pending. Only voteFailure enables them
                            // again.
                            mLlSupport.setEnabled(false);
                            mLlNotSupport.setEnabled(false);
                            mVoteListener.onVote(support.getItem_id(), voteId);
                        }
                    }
                });

                mLlNotSupport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, TopicMainAdapter.class);
                        if (!Util.isUserLogin()) {
                            RouterUtils.getInstance().launchLogin();
                            return;
                        }
                        if (mVoteListener != null) {
                            mIsSupportLeft = false;
                            mLlSupport.setEnabled(false);
                            mLlNotSupport.setEnabled(false);
                            mVoteListener.onVote(notSupport.getItem_id(), voteId);
                        }
                    }
                });
                mTvSupportNumber = holder.getView(R.id.topic_item_vote_support_tv);
                mTvNotSupportNumber = holder.getView(R.id.topic_item_vote_not_support_tv);

                mVoteView = holder.getView(R.id.vote_view);

                mSupportNumber = support.getVotes();
                mNotSupportNumber = notSupport.getVotes();

                // Percent labels show the bean's own strings here. After a successful vote,
                // voteSuccess replaces them with values computed from the raw counts.
                mTvSupportNumber.setText(support.getPercent_str());
                mTvNotSupportNumber.setText(notSupport.getPercent_str());
                //voteStatus =0 ：没投票 voteStatus =1 ：投赞成票 其他 ：投反对票
                if (voteStatus != 0) {
                    mLlNotSupport.setEnabled(false);
                    mLlSupport.setEnabled(false);
                    // getPercent must be a plain integer string, or parseInt throws
                    // NumberFormatException. Both branches set the bar from the support percent
                    // without animation.
                    mVoteView.setProgress(Integer.parseInt(support.getPercent()), false);
                    mTvSupportNumber.setVisibility(View.VISIBLE);
                    mTvNotSupportNumber.setVisibility(View.VISIBLE);
                    if (voteStatus == 1) {
                        mTvSupportAddOne.setVisibility(View.VISIBLE);
                        mTvNotSupportAddOne.setVisibility(View.INVISIBLE);
                    } else {
                        mTvSupportAddOne.setVisibility(View.INVISIBLE);
                        mTvNotSupportAddOne.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Not yet voted: the bar still shows the current split, but both sides stay
                    // tappable and the labels keep their layout visibility.
                    mVoteView.setProgress(Integer.parseInt(support.getPercent()), false);
                }
            }

        }

    }

    /**
     * Call this only after a vote row has been bound, because it works on the saved view fields.
     * It counts the vote for the side in mIsSupportLeft, recomputes the split from the raw counts
     * and animates the bar. Both sides stay disabled.
     */
    public void voteSuccess() {
        mTotalVote++;
        mTotalText.setText("(" + mTotalVote + "人参与)");
        if (mIsSupportLeft) {
            mTvSupportAddOne.setVisibility(View.VISIBLE);
            mTvNotSupportAddOne.setVisibility(View.INVISIBLE);
            mSupportNumber++;
        } else {
            mTvSupportAddOne.setVisibility(View.INVISIBLE);
            mTvNotSupportAddOne.setVisibility(View.VISIBLE);
            mNotSupportNumber++;
        }

        // The support share is truncated to a whole percent and the other side takes the rest. For
        // example, counts of 2 and 1 give 200/3 = 66% and 34%.
        int progress = mSupportNumber * 100 / (mSupportNumber + mNotSupportNumber);
        mVoteView.setProgress(progress, true);
        mTvSupportNumber.setVisibility(View.VISIBLE);
        mTvNotSupportNumber.setVisibility(View.VISIBLE);
        mTvSupportNumber.setText(progress + "%");
        mTvNotSupportNumber.setText(100 - progress + "%");
    }


    /**
     * Re-enables both sides so the user can try the vote again.
     */
    public void voteFailure() {
        mLlNotSupport.setEnabled(true);
        mLlSupport.setEnabled(true);
    }

}
