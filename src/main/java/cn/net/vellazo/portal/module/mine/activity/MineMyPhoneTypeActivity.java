/*
 * Shows a report on the user's phone model. On every resume the activity asks its presenter for
 * data. The presenter is created with this activity as its MineMyPhoneTypeView, and the data
 * arrives in onPhoneTypeLoaded. That callback fills the header, up to two ranking slots, a tag
 * grid, a service strip and the comment area, hiding any section with no data. The product id
 * saved by each load decides whether goEdit can open the edit screen.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.annotation.SuppressLint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.MineMyPhoneTypeBean;
import cn.net.vellazo.portal.adapter2.OnItemTagListener;
import cn.net.vellazo.portal.adapter2.PhoneTypeAdapter;
import cn.net.vellazo.portal.adapter2.TagListAdapter;
import cn.net.vellazo.portal.presenter.mine.MinePhoneTypePresenter;
import cn.net.vellazo.portal.presenter.mine.MineMyPhoneTypeView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

@Route(path = "/app/my_phone_type")
public class MineMyPhoneTypeActivity extends GfanBaseActivity<MineMyPhoneTypeView, MinePhoneTypePresenter> implements MineMyPhoneTypeView {

    @BindView(R.id.mPhoneImg)
    ImageView mPhoneImg;

    @BindView(R.id.mUsePhone)
    TextView mUsePhone;

    @BindView(R.id.mPercent)
    TextView mPercent;

    @BindView(R.id.mTagRecyclerView)
    RecyclerView mTagRecyclerView;

    @BindView(R.id.mServiceRecycler)
    RecyclerView mServiceRecycler;

    @BindView(R.id.serviceI)
    View serviceI;

    @BindView(R.id.serviceName)
    TextView serviceName;
    @BindView(R.id.mPlateImg)
    ImageView mPlateImg;
    @BindView(R.id.mPlateImgTop)
    TextView mPlateImgTop;
    @BindView(R.id.mTotalList)
    TextView mTotalList;
    @BindView(R.id.mRankWhat)
    TextView mRankWhat;
    @BindView(R.id.mPlayImg)
    ImageView mPlayImg;
    @BindView(R.id.mGameTotalList)
    TextView mGameTotalList;
    @BindView(R.id.mRankWhatGame)
    TextView mRankWhatGame;
    @BindView(R.id.mCommitnNot)
    ConstraintLayout mCommitnNot;
    @BindView(R.id.mRatingBar)
    RatingBar mRatingBar;
    @BindView(R.id.mCommitText)
    TextView mCommitText;
    @BindView(R.id.mCommitTime)
    TextView mCommitTime;
    @BindView(R.id.mCommitEdit)
    TextView mCommitEdit;
    @BindView(R.id.mPubLish)
    Button mPubLish;
    /**
     * Set from each loaded result and 0 until one arrives; goEdit treats any value of 0 or less as
     * no product.
     */
    private int productId;
    @BindView(R.id.mExample)
    ConstraintLayout mExample;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_diameter;
    }

    @Override
    protected MinePhoneTypePresenter initPresenter() {
        // The presenter gets this activity as the view it reports back to.
        return new MinePhoneTypePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // statusBarDarkFont only records the setting; init applies it, so init must come last.
        ImmersionBar configurator = ImmersionBar.with(mContext);
        configurator.statusBarDarkFont(true);
        configurator.init();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPhoneTypeLoaded(BaseResponse<MineMyPhoneTypeBean> baseResponse) {
        // The loading state ends even when the result is null, and in that case no view is
        // changed.
        showCompleted();
        MineMyPhoneTypeBean result = baseResponse.getResult();
        if (result != null) {
            setTitle(result.getProduct_name());
            GlideImageLoader2.loadImageSimple(mContext, mPhoneImg, result.getCorver(), 2);
            mUsePhone.setText(result.getProduct_name());
            // The percent sign is appended to the number, so 85 shows as "85%".
            mPercent.setText(result.getDefeat_percent() + "%");
            // Overwritten on every load, so goEdit always uses the latest product.
            productId = result.getProduct_id();
            List<MineMyPhoneTypeBean.RankingListBean> rankingList = result.getRanking_list();
            // Only the first two entries are used. A list of one fills only the first slot, while
            // a null or empty list hides the whole example block.
            if (rankingList != null && rankingList.size() > 0) {
                MineMyPhoneTypeBean.RankingListBean rankingListBean = rankingList.get(0);
                if (rankingListBean != null) {
                    GlideImageLoader2.loadImageSimple(mContext, mPlateImg, rankingListBean.getIcon(), 2);
                    mTotalList.setText(rankingListBean.getName());
                    // The rank is wrapped in the text, so a ranking of 3 shows "第 3 名".
                    mRankWhat.setText("第 " + rankingListBean.getRanking() + " 名");
                }
                // The second slot is filled only when a second entry exists; it goes to the
                // mPlayImg/mGameTotalList/mRankWhatGame views.
                if (rankingList.size() > 1) {
                    MineMyPhoneTypeBean.RankingListBean rankingListBean1 = rankingList.get(1);
                    if (rankingListBean1 != null) {
                        GlideImageLoader2.loadImageSimple(mContext, mPlayImg, rankingListBean1.getIcon(), 2);
                        mGameTotalList.setText(rankingListBean1.getName());
                        mRankWhatGame.setText("第 " + rankingListBean1.getRanking() + " 名");
                    }
                }


            } else {
                mExample.setVisibility(View.GONE);
            }

            List<MineMyPhoneTypeBean.AppriseTagListBean> appriseTagList = result.getApprise_tag_list();
            if (appriseTagList != null && appriseTagList.size() > 0) {
                TagListAdapter tagListAdapter = new TagListAdapter(appriseTagList, this);
                mTagRecyclerView.setAdapter(tagListAdapter);
                // With HORIZONTAL orientation the span count of 3 gives three rows that scroll
                // sideways.
                StaggeredGridLayoutManager staggeredGridLayoutManager =
                        new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL);
                mTagRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            } else {
                mTagRecyclerView.setVisibility(View.GONE);
            }
            List<MineMyPhoneTypeBean.ServiceBean> service = result.getService();
            if (service != null && service.size() > 0) {
                PhoneTypeAdapter phoneTypeAdapter = new PhoneTypeAdapter(service, this);
                mServiceRecycler.setAdapter(phoneTypeAdapter);
                // Service items form one horizontal, non-reversed row.
                mServiceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                phoneTypeAdapter.setListener(new OnItemTagListener() {
                    @Override
                    public void onItemClick(View v, int pos, String url) {
                        // Items with a blank url do nothing when tapped; any other url opens in a
                        // web view titled "服务".
                        if (!StringUtils.isBlank(url)) {
                            RouterUtils.getInstance().launchWebView("服务", url);
                        }
                    }
                });
            } else {
                // The two views that go with the service list are hidden along with it, so no
                // empty heading is left.
                mServiceRecycler.setVisibility(View.GONE);
                serviceI.setVisibility(View.GONE);
                serviceName.setVisibility(View.GONE);
            }

            MineMyPhoneTypeBean.CommentInfoBean commentInfo = result.getComment_info();
            // When the status is 0 or there is no comment, the prompt is shown and the comment
            // views are hidden. Otherwise the comment is filled in and shown in the prompt's place
            // (a reload after the review screen finds the views an earlier load hid).
            if (result.getComment_status() == 0 || commentInfo == null) {
                mCommitnNot.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.GONE);
                mCommitText.setVisibility(View.GONE);
                mCommitTime.setVisibility(View.GONE);
                mCommitEdit.setVisibility(View.GONE);
            } else {
                mCommitnNot.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.VISIBLE);
                mCommitText.setVisibility(View.VISIBLE);
                mCommitTime.setVisibility(View.VISIBLE);
                mCommitEdit.setVisibility(View.VISIBLE);
                // The grade is halved for the star bar, so a grade of 8 shows 4 stars.
                mRatingBar.setRating(commentInfo.getGrade() / 2);
                mCommitText.setText(commentInfo.getContent());
                mCommitTime.setText(commentInfo.getTime());

            }
        }
    }

    /**
     * Both the edit text and the publish button land here. The edit screen opens only when
     * productId is above 0; otherwise a toast is shown.
     */
    @OnClick({R.id.mCommitEdit, R.id.mPubLish})
    void goEdit() {
        if (productId > 0) {
            RouterUtils.getInstance().goPhoneEdit(productId);
        } else {
            ToastUtil.showToast(this, "您的产品还没更新~");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, so changes made on the edit screen
        // appear. The presenter is passed null.
        mPresenter.loadPhoneType(null);
    }
}
