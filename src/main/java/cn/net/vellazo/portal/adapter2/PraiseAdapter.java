/*
 * Binds forum post rows showing the title, the first image, the author avatar and nickname, the
 * publish time, the reply count, and a like/dislike pair. The two buttons change the bean's
 * admired and trampled flags and its admire_count directly and send the action through
 * LikeManager. Because the bean is updated, rebinding the row shows the new state without
 * reloading. If the user is not logged in, a tap reverts the button's state and opens login
 * instead.
 */
package cn.net.vellazo.portal.adapter2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.PraiseAFragmentBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.like.LikeButton;
import com.like.OnLikeListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PraiseAdapter extends BaseQuickAdapter<PraiseAFragmentBean, BaseViewHolder> {

    public PraiseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n") @Override
    protected void convert(BaseViewHolder helper, final PraiseAFragmentBean bean) {
        TextView tv_top = helper.getView(R.id.iv_jh_title);
        View view_devider = helper.getView(R.id.view_devider);
        TextView tv_official = helper.getView(R.id.tv_official);
        TextView tv_title = helper.getView(R.id.post_title_tv);
        ImageView iv_pic = helper.getView(R.id.post_img_iv);
        ImageView iv_pic_head_default = helper.getView(R.id.iv_pic_head_default);
        TextView tv_nickname = helper.getView(R.id.post_user_tv);
        TextView tv_post_time = helper.getView(R.id.post_time_tv);
        TextView tv_reply_count = helper.getView(R.id.post_reply);
        // The top title, divider and official tag are always hidden in this list.
        tv_top.setVisibility(View.GONE);
        view_devider.setVisibility(View.GONE);
        tv_official.setVisibility(View.GONE);

        final ImageView iv_adjunct_v = helper.getView(R.id.iv_adjunct_v);
        final ImageView iv_is_more_pic = helper.getView(R.id.iv_is_more_pic);
        tv_title.setText(bean.getTitle());

        // 是否显示多图标志
        final List<PraiseAFragmentBean.ImageListBean> imgList = bean.getImage_list();
        // Only the first image is loaded; the multi-image marker appears when there are two or
        // more images.
        if (imgList != null && imgList.size() > 0) {

            if (imgList.size() > 1) {
                iv_is_more_pic.setVisibility(View.VISIBLE);
            } else {
                iv_is_more_pic.setVisibility(View.GONE);
            }
            GlideImageLoader2.loadRoundedImageDefault(mContext, iv_pic, imgList.get(0).getImage_url(),2);
            iv_pic.setVisibility(View.VISIBLE);
        } else {
            iv_pic.setVisibility(View.GONE);
            iv_is_more_pic.setVisibility(View.GONE);
        }

        iv_adjunct_v.setVisibility(View.GONE);
        int adjunct = bean.getAtt_type();

        // Att type 2 with at least one image shows the adjunct marker and hides the multi-image
        // marker; type 1 and any other value leave the adjunct marker hidden, as set just above.
        switch (adjunct) {
            case 1:
                //附加金币帖 不显示附加热点标志
                break;
            case 2:
                //附加热点帖子
                if (imgList != null && imgList.size() > 0) {
                    iv_adjunct_v.setVisibility(View.VISIBLE);
                    iv_is_more_pic.setVisibility(View.GONE);
                }
                break;
            default:
                iv_adjunct_v.setVisibility(View.GONE);
                break;
        }

        GlideImageLoader2.loadCircleImage(mContext, bean.getAvatar(), iv_pic_head_default,false);
        //点击跳转个人页面
        iv_pic_head_default.setOnClickListener(v -> {
            int uid = bean.getUid();
            if (uid > 0) {
                RouterUtils.getInstance().gotoUserCenter(mContext, uid);
            }
        });
        tv_nickname.setText(bean.getNickname());

        tv_post_time.setText(bean.getPub_time());
        final int replyCount = bean.getReply_count();
        // A zero or negative reply count is shown as empty text instead of "0".
        if (replyCount <= 0) {
            tv_reply_count.setText("");
        } else {
            tv_reply_count.setText(String.valueOf(replyCount));
        }

        final TextView tv_count = helper.getView(R.id.zan_count_tv);
        final LikeButton lb_zan_count = helper.getView(R.id.zan_count_lb);
        final LikeButton cai_count_lb = helper.getView(R.id.cai_count_lb);

        // getView returns null when the layout lacks the view, which is why each of these three
        // views is checked before use.
        if (tv_count != null) {
            // Despite the local name, this is the admire count shown beside the like button.
            final int caiCount = bean.getAdmire_count();
            if (caiCount <= 0) {
                tv_count.setText("");
            } else {
                tv_count.setText(String.valueOf(caiCount));
            }
        }

        if (lb_zan_count != null) {
            int liked = bean.getAdmired();
            if (liked == 1) {
                lb_zan_count.setLiked(true);
            } else {
                lb_zan_count.setLiked(false);
            }

            lb_zan_count.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton btn) {
                    // The tap already switched the button to liked, so it is switched back before
                    // login opens.
                    if (!UserSession.isLogin()) {
                        //取消选中
                        lb_zan_count.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                    } else {
                        LikeManager.getInstance().like(bean.getTid());
                        bean.setAdmired(1);
                        if (cai_count_lb != null) {
                            // Liking removes an existing dislike as well, so the count gains 2;
                            // for example 5 while disliked becomes 7, and 5 without a dislike
                            // becomes 6.
                            if (cai_count_lb.isLiked()) {// 已经踩的情况下赞
                                bean.setAdmire_count(bean.getAdmire_count() + 2);
                            } else {
                                bean.setAdmire_count(bean.getAdmire_count() + 1);
                            }
                            bean.setTrampled(0);
                            cai_count_lb.setLiked(false);
                        } else {
                            bean.setAdmire_count(bean.getAdmire_count() + 1);
                        }
                        if (tv_count != null) {
                            // Counts of zero or less are shown as empty text, as in the initial
                            // binding.
                            tv_count.setText(bean.getAdmire_count() <= 0 ? "" : String.valueOf(bean.getAdmire_count()));
                        }
                    }
                }

                @Override
                public void unLiked(LikeButton btn) {
                    if (!UserSession.isLogin()) {
                        lb_zan_count.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                    } else {
                        // Undoing a like also calls LikeManager.like with the post id and lowers
                        // the count by one, for example 6 to 5.
                        LikeManager.getInstance().like(bean.getTid());
                        bean.setAdmired(0);
                        bean.setAdmire_count(bean.getAdmire_count() - 1);
                        if (tv_count != null) {
                            tv_count.setText(bean.getAdmire_count() <= 0 ? "" : String.valueOf(bean.getAdmire_count()));
                        }
                    }
                }

            });
        }

        if (cai_count_lb != null) {
            // The dislike state comes from trampled == 1 and is reset on every bind for reused
            // rows.
            cai_count_lb.setLiked(bean.getTrampled() == 1);
            cai_count_lb.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton btn) {
                    if (!UserSession.isLogin()) {
                        cai_count_lb.setLiked(false);
                        RouterUtils.getInstance().launchLogin();
                    } else {
                        // The dislike is sent through LikeManager.unLike with the post id.
                        LikeManager.getInstance().unLike(bean.getTid());
                        bean.setTrampled(1);
                        if (lb_zan_count != null) {
                            // Disliking a liked post removes the like as well, so the count drops
                            // by 2; for example 7 becomes 5, and without a like 7 becomes 6.
                            if (lb_zan_count.isLiked()) {// 已经赞的情况下踩
                                bean.setAdmire_count(bean.getAdmire_count() - 2);
                            } else {
                                bean.setAdmire_count(bean.getAdmire_count() - 1);
                            }

                            if (tv_count != null) {
                                tv_count.setText(bean.getAdmire_count() <= 0 ? "" : String.valueOf(bean.getAdmire_count()));
                            }
                            lb_zan_count.setLiked(false);
                            // The like flag is cleared on the bean so that a rebind shows the like
                            // button off.
                            bean.setAdmired(0);
                        } else {
                            bean.setAdmire_count(bean.getAdmire_count() - 1);
                            if (tv_count != null) {
                                tv_count.setText(bean.getAdmire_count() <= 0 ? "" : String.valueOf(bean.getAdmire_count()));
                            }
                        }
                    }
                }

                @Override
                public void unLiked(LikeButton btn) {
                    if (!UserSession.isLogin()) {
                        cai_count_lb.setLiked(true);
                        RouterUtils.getInstance().launchLogin();
                    } else {
                        // Undoing a dislike calls unLike again and adds one to the count, for
                        // example 4 to 5.
                        LikeManager.getInstance().unLike(bean.getTid());
                        bean.setTrampled(0);
                        bean.setAdmire_count(bean.getAdmire_count() + 1);
                        if (tv_count != null) {
                            tv_count.setText(bean.getAdmire_count() <= 0 ? "" : String.valueOf(bean.getAdmire_count()));
                        }
                    }
                }
            });
        }

    }
}
