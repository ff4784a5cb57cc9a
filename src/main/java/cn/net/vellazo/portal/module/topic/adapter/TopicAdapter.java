/*
 * Renders the topic page as a multi-type list. Each TopicItem is sent by its type to a banner, a
 * tag cloud, a multi-option vote, a horizontal content list or a two-option vote. Vote taps are
 * reported to the OnSelectionChangedListener given to the constructor, and results come back
 * through onVoteSubmitted or onVoteSuccess. Those two methods work on fields that the latest
 * bindVote or bindTwoOptionVote call filled with that row's views and data. A bind of the matching
 * row must therefore come first, and only one row of each vote kind is tracked at a time.
 */
package cn.net.vellazo.portal.module.topic.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.bean.ImagesBean;
import cn.net.vellazo.portal.bean.NewTopicBean;
import cn.net.vellazo.portal.module.circle.activity.DownLoadImgActivity;
import cn.net.vellazo.portal.module.topic.callback.OnSelectionChangedListener;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TopicAdapter extends BaseMultiItemQuickAdapter<TopicItem, BaseViewHolder> {

    /**
     * 投票模块
     */
    private TopicVoteAdapter voteAdapter;
    /**
     * voteButton, totalVotesText, voteAdapter and totalVotes hold the views and running count of
     * the most recently bound multi-option vote row, and onVoteSubmitted updates them.
     */
    private TextView voteButton;
    private TextView totalVotesText;
    /**
     * Receives every vote submission, from both the multi-option submit button and the two-option
     * vote images.
     */
    private OnSelectionChangedListener presenter;
    private int totalVotes;
    /**
     * Set only by onVoteSuccess and never reset here; once it is true, a tap on either two-option
     * image only shows the already-voted toast.
     */
    private boolean hasVoted = false;


    /**
     * 二选一投票
     */
    private TextView leftPercentText, rightPercentText,
            leftCheckMark, rightCheckMark;
    /**
     * These fields, together with topListBean, are reassigned on every bindTwoOptionVote call and
     * read by onVoteSuccess to animate and resize that row.
     */
    private View leftBar,rightBar;
    /**
     * Item ids of the two options, compared with the id passed to onVoteSuccess to pick which side
     * gets the check animation.
     */
    private int leftItemId,rightItemId;
    private ImageView dividerImage,leftVoteImage, rightVoteImage;
    private NewTopicBean.TopListBean topListBean;

    public TopicAdapter(List<TopicItem> data,
                        OnSelectionChangedListener presenter) {
        super(data);
        // Types 3, 4 and 5 share item_topic_list; convert tells them apart by the type it passes
        // on to bindTopicList.
        addItemType(0, R.layout.item_topic_banner);
        addItemType(3, R.layout.item_topic_list);
        addItemType(1, R.layout.item_topic_tags);
        addItemType(4, R.layout.item_topic_list);
        addItemType(5, R.layout.item_topic_list);
        addItemType(2, R.layout.item_topic_vote);
        addItemType(6, R.layout.item_topic_two_vote);

        this.presenter = presenter;
    }

    /**
     * Plays a 1000 ms sequence on v: it shrinks to zero over 250 ms, grows back over 250 ms, then
     * wobbles through -15, 0, 15 and 0 degrees over 500 ms. The check mark becomes visible when
     * the sequence ends. A null v returns before anything changes, leaving the mark as it was.
     */
    private void showCheckAnimation(View v, TextView checkMark) {
        if (v == null) {
            return;
        }
        ObjectAnimator scaleOut = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat(View.SCALE_X,
                        1.0f, 0.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y,
                        1.0f, 0.0f));
        scaleOut.setDuration(250);

        ObjectAnimator scaleIn = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat(View.SCALE_X,
                        0.0f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y,
                        0.0f, 1.0f));
        scaleIn.setDuration(250);

        ObjectAnimator rotate = ObjectAnimator.ofFloat(v, View.ROTATION, 0.0f, -15.0f, 0.0f, 15.0f, 0.0f);
        rotate.setDuration(500);
        rotate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                checkMark.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // Chaining scaleOut before scaleIn, and scaleIn before rotate, makes the three animations
        // run one after another instead of together.
        animatorSet.play(scaleOut).before(scaleIn);
        animatorSet.play(scaleIn).before(rotate);

        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                checkMark.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the image list from each banner entry's cover in banner_list order, so the page
     * position given to the page-change and click callbacks indexes banner_list directly. A null
     * or empty banner_list leaves the banner untouched.
     */
    private void bindBanner(BaseViewHolder helper, NewTopicBean.TopListBean item) {
        Banner banner = helper.getView(R.id.item_topic_banner);
        ImageView attTypeIcon = helper.getView(R.id.iv_banner_video);

        List<NewTopicBean.TopListBean.BannerListBean> bannerList = item.getBanner_list();
        if (bannerList != null && bannerList.size() > 0) {
            List<String> images = new ArrayList<>();
            for (NewTopicBean.TopListBean.BannerListBean entity :
                    bannerList) {
                images.add(entity.getCover());
            }

            banner.setImages(images);
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setImageLoader(new GlideImageLoader());
            banner.setBannerAnimation(Transformer.Default);
            banner.setDelayTime(5000);
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            banner.start();

            // The first page's icon is set here because onPageSelected only fires when the page
            // changes; att_type 2 shows the video icon and any other value hides it.
            if (item.getBanner_list().get(0).getAtt_type() == 2) {
                attTypeIcon.setVisibility(View.VISIBLE);
            } else {
                attTypeIcon.setVisibility(View.GONE);
            }

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (item.getBanner_list().get(position).getAtt_type() == 2) {
                        attTypeIcon.setVisibility(View.VISIBLE);
                    } else {
                        attTypeIcon.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // With no url, att_type 1 opens the cover alone in the image viewer at index
                    // 0, att_type 2 plays video_url, and any other type does nothing; a non-empty
                    // url is routed through intentPage instead.
                    NewTopicBean.TopListBean.BannerListBean entity = item.getBanner_list().get(position);
                    String data = entity.getUrl();
                    if (TextUtils.isEmpty(data)) {
                        int attType = entity.getAtt_type();
                        //跳转图片大图
                        if (attType == 1) {
                            ImagesBean imagesBean = new ImagesBean();
                            List<String> photos = new ArrayList<>();
                            photos.add(entity.getCover());
                            imagesBean.setIndex(0);
                            imagesBean.setPhotos(photos);
                            DownLoadImgActivity.start(mContext, imagesBean);
                        } else if (attType == 2) {
                            RouterUtils.getInstance().gotoPlayVideo(entity.getVideo_url());
                        }
                    } else {
                        RouterUtils.getInstance().intentPage(data);
                    }
                }
            });


        }
    }


    /**
     * Shows the row's content_list as a horizontal list: type 3 uses the item_topic_content layout
     * and types 4 and 5 the related layout. The more link appears only when is_more is 1. It
     * routes by type with the row's data_id: 3 to hot recommend, 4 to handpicked apps, 5 to
     * related circles. A new content adapter is created on every bind.
     */
    private void bindTopicList(BaseViewHolder helper, NewTopicBean.TopListBean item,
                               int type) {
        TextView topicName = helper.getView(R.id.tv_title);
        RecyclerView recyclerView = helper.getView(R.id.rv_topic_content);
        TextView more = helper.getView(R.id.tv_more);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        BaseQuickAdapter topicContentAdapter;
        if (type == 3) {
            topicContentAdapter = new TopicContentAdapter(R.layout.item_topic_content, item.getContent_list());
        } else {
            topicContentAdapter = new TopicContentAdapter(R.layout.item_topic_content_related, item.getContent_list());
        }
        recyclerView.setAdapter(topicContentAdapter);
        topicName.setText(item.getTitle());

        if (item.getIs_more() == 1) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 5) {
                    RouterUtils.getInstance().gotoTopicRelatedCircle(item.getData_id());
                } else if (type == 4) {
                    RouterUtils.getInstance().gotoHandpickedApp(item.getData_id());
                } else if (type == 3) {
                    RouterUtils.getInstance().gotoTopicHotRecommend(item.getData_id());
                }
            }
        });
    }

    /**
     * Binds a multi-option vote. It writes the title as title|  #vote_name#, shows one
     * TopicVoteAdapter row per item_list entry, and displays the vote total. It also stores its
     * views and adapter in the shared fields so that onVoteSubmitted can update this row later.
     */
    private void bindVote(BaseViewHolder helper, NewTopicBean.TopListBean item) {
        if (item == null) {
            return;
        }
        TextView title = helper.getView(R.id.tv_vote_title);
        voteButton = helper.getView(R.id.tv_vote_button);
        totalVotesText = helper.getView(R.id.tv_vote_count);

        title.setText(item.getTitle() + "|  #" + item.getVote_name() + "#");

        RecyclerView voteList = helper.getView(R.id.rv_vote_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        voteList.setLayoutManager(linearLayoutManager);

        voteAdapter = new TopicVoteAdapter(R.layout.item_topic_vote_content, item.getItem_list());
        int voteStatus = item.getVote_status();
        // The last argument is true when vote_status is 1 or more.
        voteAdapter.setConfig(presenter, item.getVote_id(), item.getMax_opt_count(),
                voteStatus >= 1);
        voteList.setAdapter(voteAdapter);

        int maxOpt = item.getMax_opt_count();
        // The submit button shows only when more than one option may be picked and vote_status is
        // not 1; for example max_opt_count 3 with status 0 shows it, while max_opt_count 1 hides
        // it.
        if (voteStatus == 1 || maxOpt <= 1) {
            voteButton.setVisibility(View.GONE);
        } else {
            voteButton.setVisibility(View.VISIBLE);
        }

        voteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login and nothing is submitted.
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // Copies the selected ids into a list and submits them with true as the third
                // argument; the two-option vote passes false instead.
                Set<Integer> voteSet = voteAdapter.getSelectedIds();
                List<Integer> voteIds = new ArrayList<>(voteSet);
                presenter.onSelectionChanged(voteIds, item.getVote_id(), true);
            }
        });

        // Reset before summing so a rebind does not add to the previous row's total; for example
        // votes of 4, 2 and 0 give 6, which is formatted into the forum_pk_sum string.
        totalVotes = 0;
        for (NewTopicBean.TopListBean.ItemListBean itemList : item.getItem_list()) {
            totalVotes += itemList.getVotes();
        }
        totalVotesText.setText(String.format(mContext.getResources().getString(R.string.forum_pk_sum), String.valueOf(totalVotes)));
    }

    /**
     * An adapter is set only for a non-empty topic_list, and tapping a tag opens that topic's page
     * by its topic_id.
     */
    private void bindTopicTags(BaseViewHolder helper, NewTopicBean.TopListBean item) {
        List<NewTopicBean.TopListBean.TopicListBean> topics = item.getTopic_list();
        if (topics != null && topics.size() > 0) {
            TagFlowLayout topicLayout = helper.getView(R.id.flow_topic);
            TopicTagFlowAdapter adapter = new TopicTagFlowAdapter(topics);
            topicLayout.setAdapter(adapter);
            topicLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    RouterUtils.getInstance().gotoNewTopicPage(topics.get(position).getTopic_id());
                    return false;
                }
            });

        }
    }

    /**
     * 二选一绑定
     *
     * @param helper Recyclerview Item
     * @param item   Topic Component Data
     *
     */

    private void bindTwoOptionVote(BaseViewHolder helper, NewTopicBean.TopListBean item) {
        // A null item returns before any shared field changes. Otherwise topListBean and the views
        // are stored first. So when item_list does not hold exactly two entries and the method
        // returns early, onVoteSuccess still finds this row's views.
        if (item == null) {
            return;
        }
        topListBean = item;
        TextView titleLeft, titleRight;
        titleLeft = helper.getView(R.id.tv_two_vote_item_title_left);
        titleRight = helper.getView(R.id.tv_two_vote_item_title_right);
        leftBar = helper.getView(R.id.vote_bar_left);
        rightBar = helper.getView(R.id.vote_bar_right);
        dividerImage = helper.getView(R.id.iv_vote_divider);
        leftCheckMark = helper.getView(R.id.test_left_check_mark);
        rightCheckMark = helper.getView(R.id.test_right_check_mark);
        leftPercentText = helper.getView(R.id.tv_two_vote_progress_left);
        rightPercentText = helper.getView(R.id.tv_two_vote_progress_right);
        leftVoteImage = helper.getView(R.id.iv_two_vote_left);
        rightVoteImage = helper.getView(R.id.iv_two_vote_right);
        List<NewTopicBean.TopListBean.ItemListBean> itemListBeans = item.getItem_list();
        if (itemListBeans == null || itemListBeans.size() != 2) {
            return;
        }
        NewTopicBean.TopListBean.ItemListBean leftItem = itemListBeans.get(0);
        NewTopicBean.TopListBean.ItemListBean rightItem = itemListBeans.get(1);
        // The check marks use INVISIBLE rather than GONE, so they keep their space in the layout
        // while hidden.
        if (leftItem.getChecked() == 1) {
            leftCheckMark.setVisibility(View.VISIBLE);
        } else {
            leftCheckMark.setVisibility(View.INVISIBLE);
        }
        if (rightItem.getChecked() == 1) {
            rightCheckMark.setVisibility(View.VISIBLE);
        } else {
            rightCheckMark.setVisibility(View.INVISIBLE);
        }
        leftItemId = leftItem.getItem_id();
        rightItemId = rightItem.getItem_id();

        int voteStatus = item.getVote_status();

        // Both images share the same gate. A logged-out user is sent to login, and a vote_status
        // of 1 or more or an earlier successful vote in this adapter gets the toast. Otherwise
        // only that side's item id is submitted, with false as the third argument.
        leftVoteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                if (voteStatus >= 1 || hasVoted) {
                    ToastUtil.showToast(mContext, "您已经投过票了！");
                    return;
                }

                List<Integer> voteIds = new ArrayList<>();
                voteIds.add(leftItem.getItem_id());
                presenter.onSelectionChanged(voteIds, item.getVote_id(), false);
            }
        });
        rightVoteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                if (voteStatus >= 1 || hasVoted) {
                    ToastUtil.showToast(mContext, "您已经投过票了！");
                    return;
                }
                List<Integer> voteIds = new ArrayList<>();
                voteIds.add(rightItem.getItem_id());
                presenter.onSelectionChanged(voteIds, item.getVote_id(), false);

            }
        });

        int totalVotes = leftItem.getVotes() + rightItem.getVotes();
        titleLeft.setText(leftItem.getTitle());
        titleRight.setText(rightItem.getTitle());

        /**
         * 计算比例
         */
        int leftPercent;
        int rightPercent;
        // Percentages are truncated integers and the right side takes the remainder, so the two
        // always add up to 100; for example 1 and 2 votes give 33% and 67%, and zero votes give
        // 50% each.
        if (totalVotes == 0) {
            leftPercent = 50;
            rightPercent = 50;
        } else {
            leftPercent = 100 * leftItem.getVotes() / totalVotes;
            rightPercent = 100 - leftPercent;
        }
        leftPercentText.setText(leftPercent + "%");
        rightPercentText.setText(rightPercent + "%");

        /**
         * the width of whole bar = Screen width - 90dp;
         * L_width : R_width == left percent : right percent, but no side narrower than a quarter;
         */
        int totalWidth = (ScreenTools.getWidthInPx(mContext) - ScreenTools.dip2px(mContext, 90.0F));
        int leftWidth;

        int rightWidth;
        if (leftItem.getVotes() == 0 && rightItem.getVotes() == 0) {
            leftWidth = totalWidth / 2;
            rightWidth = totalWidth / 2;
        } else if (leftPercent <= 25) {
            leftWidth = totalWidth / 4;
            rightWidth = leftWidth * 3;
        } else if (rightPercent <= 25) {
            rightWidth = totalWidth / 4;
            leftWidth = rightWidth * 3;
        } else {
            leftWidth = totalWidth * leftItem.getVotes() / totalVotes;
            rightWidth = totalWidth - leftWidth;
        }

        LinearLayout.LayoutParams lLayoutParams = (LinearLayout.LayoutParams) leftBar.getLayoutParams();
        lLayoutParams.width = leftWidth;
        leftBar.setLayoutParams(lLayoutParams);

        LinearLayout.LayoutParams rLayoutParams = (LinearLayout.LayoutParams) rightBar.getLayoutParams();
        rLayoutParams.width = rightWidth;
        rightBar.setLayoutParams(rLayoutParams);

        RelativeLayout.LayoutParams dividerLayoutParams = (RelativeLayout.LayoutParams) dividerImage.getLayoutParams();
        // The divider sits 8 dp past the left bar's width, so it moves with the split between the
        // bars.
        dividerLayoutParams.leftMargin =leftWidth + ScreenTools.dip2px(mContext,8.0F);
        dividerImage.setLayoutParams(dividerLayoutParams);



    }

    @Override
    protected void convert(BaseViewHolder helper, TopicItem item) {
        // Type 0 is the banner, 1 the tags, 2 the multi-option vote, 3 to 5 the content lists and
        // 6 the two-option vote; any other type binds nothing.
        int type = item.getItemType();
        NewTopicBean.TopListBean bean = item.getTopList();
        switch (type) {

            case 0:
                bindBanner(helper, bean);
                break;
            case 3:
            case 4:
            case 5:
                bindTopicList(helper, bean, type);
                break;
            case 1:
                bindTopicTags(helper, bean);
                break;
            case 2:
                bindVote(helper, bean);
                break;
            case 6:
                //二选一投票
                bindTwoOptionVote(helper, bean);
                break;
            default:
                break;

        }
    }

    /**
     * Marks the given ids as checked in the last bound multi-option vote, adds one to its total
     * whatever the number of ids, and hides its submit button. Nothing happens if no such row has
     * been bound.
     */
    public void onVoteSubmitted(List<Integer> voteIds) {
        if (voteAdapter != null) {
            voteAdapter.setCheckedIds(voteIds);
            totalVotes += 1;
            totalVotesText.setText(String.format(mContext.getResources().getString(R.string.forum_pk_sum), String.valueOf(totalVotes)));
            voteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after a two-option vote succeeds. It shows a toast, animates the chosen side when
     * itemId matches a stored id, and blocks further taps through hasVoted. It then updates the
     * stored bean in place: vote_status becomes 1, and one vote goes to the left item or, when the
     * left id does not match, to the right. Percentages and bar widths are redrawn with the same
     * rules as bindTwoOptionVote.
     */
    public void onVoteSuccess(int itemId) {
        ToastUtil.showToast(mContext, "投票成功");
        if (leftItemId == itemId) {
            showCheckAnimation(leftVoteImage,leftCheckMark);
        } else if (itemId == rightItemId) {
            showCheckAnimation(rightVoteImage,rightCheckMark);
        }

        hasVoted = true;
        if (topListBean != null) {
            topListBean.setVote_status(1);

            List<NewTopicBean.TopListBean.ItemListBean> itemListBeans = topListBean.getItem_list();
            if (itemListBeans == null || itemListBeans.size() != 2) {
                return;
            }

            NewTopicBean.TopListBean.ItemListBean leftItem = itemListBeans.get(0);
            NewTopicBean.TopListBean.ItemListBean rightItem = itemListBeans.get(1);

            if (leftItem.getItem_id() == itemId) {
                leftItem.setVotes(leftItem.getVotes() + 1);
            } else {
                rightItem.setVotes(rightItem.getVotes() + 1);
            }

            int totalVotes = leftItem.getVotes() + rightItem.getVotes();
            /**
             * 计算比例
             */
            int leftPercent;
            int rightPercent;
            // The sum includes the vote just added; for example 3 to 7 becomes 4 to 7 after a left
            // vote, giving 400 / 11 = 36% and 64%.
            leftPercent = 100 * leftItem.getVotes() / totalVotes;
            rightPercent = 100 - leftPercent;

            leftPercentText.setText(leftPercent + "%");
            rightPercentText.setText(rightPercent + "%");

            /**
             * the width of whole bar = Screen width - 90dp;
             * L_width : R_width == left percent : right percent, but no side narrower than a quarter;
             */
            int totalWidth = (ScreenTools.getWidthInPx(mContext) - ScreenTools.dip2px(mContext, 90.0F));
            int leftWidth;

            int rightWidth;
            if (leftItem.getVotes() == 0 && rightItem.getVotes() == 0) {
                leftWidth = totalWidth / 2;
                rightWidth = totalWidth / 2;
            } else if (leftPercent <= 25) {
                leftWidth = totalWidth / 4;
                rightWidth = leftWidth * 3;
            } else if (rightPercent <= 25) {
                rightWidth = totalWidth / 4;
                leftWidth = rightWidth * 3;
            } else {
                leftWidth = totalWidth * leftItem.getVotes() / totalVotes;
                rightWidth = totalWidth - leftWidth;
            }

            LinearLayout.LayoutParams lLayoutParams = (LinearLayout.LayoutParams) leftBar.getLayoutParams();
            lLayoutParams.width = leftWidth;
            leftBar.setLayoutParams(lLayoutParams);

            LinearLayout.LayoutParams rLayoutParams = (LinearLayout.LayoutParams) rightBar.getLayoutParams();
            rLayoutParams.width = rightWidth;
            rightBar.setLayoutParams(rLayoutParams);

            RelativeLayout.LayoutParams dividerLayoutParams = (RelativeLayout.LayoutParams) dividerImage.getLayoutParams();
            dividerLayoutParams.leftMargin =leftWidth + ScreenTools.dip2px(mContext,8.0F);
            dividerImage.setLayoutParams(dividerLayoutParams);
        }

    }

}
