/*
 * Binds CircleOtherPeppleFmPostBean posts into list rows: a headline, first image, quote badge,
 * time, reply count, circle name, and like and trample buttons that share one admire count. The
 * like and trample handlers edit the bean's admired, trampled and admire_count fields in place and
 * report to LikeManager, so rebinding the row shows the changed values. Both handlers need a
 * login; without one they revert the button and open the login screen. Privacy display and content
 * clicks go to optional listeners set through the setters.
 */
package cn.net.vellazo.portal.adapter2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.like.LikeButton;
import com.like.OnLikeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleOtherPostAdapter extends BaseQuickAdapter<CircleOtherPeppleFmPostBean, BaseViewHolder> {

    private ItemActionListener itemChildClickListener;

    /**
     * When set, it gets the content view and the post's is_private value on each bind.
     */
    private OnTextViewBindListener privateStateListener;

    /**
     * Receives tid, layout position and is_private when the content is clicked.
     */
    private OnValueChangedListener tidClickListener;

    public void setTidClickListener(OnValueChangedListener tidClickListener) {
        this.tidClickListener = tidClickListener;
    }

    public void setPrivateStateListener(
            OnTextViewBindListener privateStateListener) {
        this.privateStateListener = privateStateListener;
    }

    /**
     * layoutResId is the row layout passed to BaseQuickAdapter.
     */
    public CircleOtherPostAdapter(int layoutResId) {
        super(layoutResId);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper,
                     CircleOtherPeppleFmPostBean bean) {
        final TextView content = helper.getView(R.id.tv_content);
        ImageView icType = helper.getView(R.id.ic_type);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTitle2 = helper.getView(R.id.tv_title2);
        ImageView imageViewHolder = helper.getView(R.id.iv_holder);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvComment = helper.getView(R.id.tv_comment);
        TextView tvChannel = helper.getView(R.id.tv_channel);
        ImageView ivChannel = helper.getView(R.id.iv_channel);
        ImageView tvQuote = helper.getView(R.id.ic_corner_quote1);
        ImageView icGroup = helper.getView(R.id.ic_group);

        // The first title view stays hidden and the headline goes into tvTitle2.
        tvTitle.setVisibility(View.GONE);
        icType.setVisibility(View.VISIBLE);

        String title = bean.getTitle();
        final String summary = bean.getSummary();
        final int isQuote = bean.getIs_quote();
        // Headline fallback: title, then summary, then, for a quote post with is_quote 1, the
        // link's title or else its source URL in brackets. With none of these the text is cleared.
        if (StringUtils.isBlank(title)) {
            if (StringUtils.isBlank(summary)) {
                if (isQuote == 1) {
                    CircleOtherPeppleFmPostBean.ThreadLinkBean threadLinkBean = bean.getThreadLink();
                    if (null != threadLinkBean) {
                        String link_title = threadLinkBean.getTitle();
                        if (StringUtils.isBlank(link_title)) {
                            tvTitle2.setText("(" + threadLinkBean.getSourceUrl() + ")");
                        } else {
                            tvTitle2.setText(link_title);
                        }
                    } else {
                        tvTitle2.setText("");
                    }
                } else {
                    tvTitle2.setText("");
                }
            } else {
                tvTitle2.setText(summary);
            }
        } else {
            tvTitle2.setText(title);
        }
        final List<CircleOtherPeppleFmPostBean.ImageListBean> imageList = bean.getImage_list();
        final int type = bean.getAtt_type();
        // Only the first image is shown; the group badge marks lists of two or more.
        if (imageList != null && imageList.size() > 0) {
            if (imageList.size() > 1) {
                icGroup.setVisibility(View.VISIBLE);
            } else {
                icGroup.setVisibility(View.GONE);
            }
            String imageUrl = imageList.get(0).getImage_url();
            GlideImageLoader2.loadRoundedImageDefault(mContext, imageViewHolder, imageUrl, 3);
            imageViewHolder.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.setVisibility(View.GONE);
            icGroup.setVisibility(View.GONE);
        }
        // The quote corner shows only for att_type 2 with at least one image, and it then replaces
        // the group badge; type 1 and other types keep it hidden.
        tvQuote.setVisibility(View.GONE);
        if (type == 1) {

        } else {
            if (type == 2) {
                if (imageList != null && imageList.size() > 0) {
                    tvQuote.setVisibility(View.VISIBLE);
                    icGroup.setVisibility(View.GONE);
                } else {
                    tvQuote.setVisibility(View.GONE);
                }
            } else {
                tvQuote.setVisibility(View.GONE);
            }
        }

        // pub_time is shown as given, without formatting.
        String pubTime = bean.getPub_time();
        tvTime.setText(pubTime);
        int reply_count = bean.getReply_count();
        // A reply count of zero or less leaves the comment text empty.
        if (reply_count <= 0) {
            tvComment.setText("");
        } else if (reply_count > 0) {
            tvComment.setText(String.valueOf(reply_count));
        }

        //圈子显示
        String circleName = bean.getCircle_name();
        // A blank circle name hides the channel icon and clears its text.
        if (StringUtils.isBlank(circleName)) {
            ivChannel.setVisibility(View.GONE);
            tvChannel.setText("");
        } else {
            ivChannel.setVisibility(View.VISIBLE);
            tvChannel.setText(circleName);
        }
        final int isPrivate = bean.getIs_private();
        // Each listener is optional and is skipped when null.
        if (null != privateStateListener) {
            privateStateListener.onBind(content, isPrivate);
        }
        if (null != itemChildClickListener) {
            itemChildClickListener.onTextClick(isPrivate, content);
        }


        TextView admireCount = helper.getView(R.id.tv_admire_count);
        LikeButton likeButton = helper.getView(R.id.btn_admire);
        LikeButton trampleButton = helper.getView(R.id.btn_tramp);
        // The admire count view and both buttons are each null-checked before use; a count of zero
        // or less shows empty text.
        if (admireCount != null) {
            // 喜欢数量
            int count = bean.getAdmire_count();
            if (count <= 0) {
                admireCount.setText("");
            } else {
                admireCount.setText(String.valueOf(count));
            }
        }
        if (likeButton != null) {
            // admired 1 marks the post liked; other values show it unliked.
            likeButton.setLiked(bean.getAdmired() == 1);
            likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton button) {
                    // A guest's tap is undone by resetting the button, and the login screen opens
                    // instead; the bean and the count stay unchanged.
                    if (!UserSession.isLogin()) {
                        likeButton.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // The bean is updated in place so the new state survives rebinding.
                    LikeManager.getInstance().like(bean.getTid());
                    bean.setAdmired(1);
                    if (trampleButton != null) {
                        int count = bean.getAdmire_count();
                        // Liking undoes a trample's minus one as well, so the count rises by 2
                        // when trampleButton.isLiked() is true and by 1 otherwise. For example, 5
                        // becomes 7 or 6.
                        if (trampleButton.isLiked()) {
                            count += 2;
                        } else {
                            count += 1;
                        }
                        bean.setAdmire_count(count);
                        // Clears the trample on the bean and on the button, so the row does not
                        // keep both.
                        bean.setTrampled(0);
                        trampleButton.setLiked(false);
                    } else {
                        // Without a trample button, a like adds 1 only.
                        int count = bean.getAdmire_count();
                        count += 1;
                        bean.setAdmire_count(count);
                    }
                    if (admireCount != null) {
                        // Counts at or below zero show as empty text, as at bind time.
                        admireCount.setText(bean.getAdmire_count() <= 0 ? "" : String.valueOf(bean.getAdmire_count()));
                    }
                }

                @Override
                public void unLiked(LikeButton button) {
                    // Same login guard as liking, restoring the liked state.
                    if (!UserSession.isLogin()) {
                        likeButton.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().like(bean.getTid());
                    bean.setAdmired(0);
                    // Un-liking only takes back the like's 1, so 6 becomes 5; a trample is not
                    // touched.
                    int count = bean.getAdmire_count();
                    count -= 1;
                    bean.setAdmire_count(count);
                    if (admireCount != null) {
                        admireCount.setText(bean.getAdmire_count() <= 0 ? "" : String.valueOf(bean.getAdmire_count()));
                    }
                }
            });
        }
        if (trampleButton != null) {
            trampleButton.setLiked(bean.getTrampled() == 1);
            trampleButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton button) {
                    // Same login guard, restoring the untrampled state.
                    if (!UserSession.isLogin()) {
                        trampleButton.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    // Trampling lowers the count by 1, or by 2 when likeButton.isLiked() is true. For
                    // example, 5 becomes 4 or 3. It then clears the like.
                    LikeManager.getInstance().unLike(bean.getTid());
                    bean.setTrampled(1);
                    // Without a like button, the count and the like state stay as they are and
                    // only the trample flag changes.
                    if (likeButton != null) {
                        int count = bean.getAdmire_count();
                        if (likeButton.isLiked()) {
                            count -= 2;
                        } else {
                            count -= 1;
                        }
                        bean.setAdmire_count(count);
                        if (admireCount != null) {
                            admireCount.setText(bean.getAdmire_count() <= 0 ? "" : String.valueOf(bean.getAdmire_count()));
                        }
                        // The like is cleared only after the count change, so the subtraction is
                        // based on the like as it was.
                        likeButton.setLiked(false);
                        bean.setAdmired(0);
                    }
                }

                @Override
                public void unLiked(LikeButton button) {
                    if (!UserSession.isLogin()) {
                        trampleButton.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                    LikeManager.getInstance().unLike(bean.getTid());
                    bean.setTrampled(0);
                    // Withdrawing a trample gives back 1, so 4 becomes 5; a like the trample
                    // removed is not restored.
                    int count = bean.getAdmire_count();
                    count += 1;
                    bean.setAdmire_count(count);
                    if (admireCount != null) {
                        admireCount.setText(bean.getAdmire_count() <= 0 ? "" : String.valueOf(bean.getAdmire_count()));
                    }
                }
            });
        }


        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemChildClickListener != null) {
                    itemChildClickListener.onItemClick(v, helper.getLayoutPosition());
                }
            }
        });

        // Reports the post's tid, its layout position and is_private to tidClickListener when one
        // is set. The position is read at click time, so it reflects any moves since binding.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != tidClickListener) {
                    int tid = bean.getTid();
                    tidClickListener.onValueChanged(tid, helper.getLayoutPosition(),isPrivate);
                }

            }
        });




    }

}
