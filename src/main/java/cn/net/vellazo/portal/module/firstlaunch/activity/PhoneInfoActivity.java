/*
 * Shows the device's profile: model, image, defeat percentage, up to two rankings, appraisal tags
 * and gifts. From here the user goes either to MainActivity or to hobby selection. initViews
 * starts a hobby fetch and renders phoneBean from the intent, or fetches phoneBean first when the
 * extra is absent. initData hides each section whose data is missing. The next-step button
 * forwards whatever hobby list has arrived by then.
 */
package cn.net.vellazo.portal.module.firstlaunch.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.bean.PhoneBean;
import cn.net.vellazo.portal.module.activity.GuideUtil;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.module.firstlaunch.adapter.GiftsAdapter;
import cn.net.vellazo.portal.module.firstlaunch.mvp.PhoneContacts;
import cn.net.vellazo.portal.module.firstlaunch.mvp.PhonePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 我的手机页
 */
@Route(path = "/app/firstlaunch_phone")
public class PhoneInfoActivity extends GfanBaseActivity<PhoneContacts.IView, PhonePresenter> implements PhoneContacts.IView {


    @BindView(R.id.skipTV)
    TextView skipTV;
    @BindView(R.id.phoneImg)
    ImageView phoneImg;
    @BindView(R.id.phoneModelLabel)
    TextView phoneModelLabel;
    @BindView(R.id.descLabel)
    TextView descLabel;
    @BindView(R.id.leftRankDescTV)
    TextView leftRankDescTV;
    @BindView(R.id.leftRankTV)
    TextView leftRankTV;
    @BindView(R.id.rightRankDescTV)
    TextView rightRankDescTV;
    @BindView(R.id.rightRankTV)
    TextView rightRankTV;
    @BindView(R.id.rightRankLayout)
    LinearLayout rightRankLayout;
    @BindView(R.id.centerLayout)
    LinearLayout centerLayout;
    @BindView(R.id.appRiseFL)
    TagFlowLayout appRiseFL;
    @BindView(R.id.giftsRV)
    RecyclerView giftsRV;
    @BindView(R.id.giftLayout)
    LinearLayout giftLayout;
    @BindView(R.id.gifts_tip_tv)
    TextView gifts_tip_tv;
    @BindView(R.id.nextStepTV)
    TextView nextStepTV;
    /**
     * Comes from the intent or from onOkGetPhoneInfo; initData reads it and runs only when it is
     * non-null.
     */
    private PhoneBean phoneBean;
    /**
     * Null until onOkGetHobbyInfo gets a non-null result; it is passed on to the hobby screen as
     * it stands.
     */
    private List<HobbyBean> hobbyBeanList;

    @Override
    protected PhonePresenter initPresenter() {
        return new PhonePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.firstlaunch_mobilephone_activity;
    }

    @Override
    protected void initViews() {
        super.initViews();

        enableSliding = false;

        // Started on every open, whatever the phone data; the result is only held for the next
        // step, never shown here.
        mPresenter.getHobbyInfo(new HashMap<String, Object>());

        // Stores false under this key when the screen opens.
        GuideUtil.putBoolean(this, "first_open11_phone", false);

        phoneBean = getIntent().getParcelableExtra("phoneBean");
        /**
         * 判断phoneBean是否为空，因为是空代表上一个页面没拿到，看看这里能不能自己拿到
         * 如果不是空，则直接显示
         * */
        if (phoneBean == null) {
            mPresenter.getPhoneInfo(new HashMap<String, Object>());
        } else {
            initData();
        }
    }

    private void initData() {

        phoneModelLabel.setText(phoneBean.getProduct_name());
        GlideUtils.loadImageRound(this, phoneImg, phoneBean.getCorver());
        String defeatPer = "击败全国" + phoneBean.getDefeat_percent() + "%的手机";
        final SpannableString sp = new SpannableString(defeatPer);
        // Index 4 is the end of the four-character prefix 击败全国, and end is the index of %, so only
        // the number is coloured. For 87 the text is 击败全国87%的手机, and characters 4 to 5 (87) get
        // #00b4b4.
        int start = 4;
        int end = defeatPer.indexOf("%");
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#00b4b4")), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        descLabel.setText(sp);

        List<PhoneBean.RankingListBean> rankingListBeanList = phoneBean.getRanking_list();
        // Entry 0 fills the left slot and entry 1 the right. With one entry the right layout is
        // hidden, and with none the whole centre block is hidden.
        if (rankingListBeanList != null && rankingListBeanList.size() > 0) {
            if (rankingListBeanList.size() >= 1) {
                PhoneBean.RankingListBean rankingListBean = rankingListBeanList.get(0);
                leftRankDescTV.setText(rankingListBean.getName());
                leftRankTV.setText(("第" + rankingListBean.getRanking() + "名"));
            }
            if (rankingListBeanList.size() >= 2) {
                PhoneBean.RankingListBean rankingListBean = rankingListBeanList.get(1);
                rightRankDescTV.setText(rankingListBean.getName());
                rightRankTV.setText(("第" + rankingListBean.getRanking() + "名"));
            } else {
                rightRankLayout.setVisibility(View.GONE);
            }
        } else {
            centerLayout.setVisibility(View.GONE);

        }

        // A raw list; each element is cast to AppriseTagListBean when its tag view is built.
        final List listAppRise = phoneBean.getApprise_tag_list();
        if (listAppRise != null && listAppRise.size() > 0) {
            TagAdapter tagAdapter = new TagAdapter(listAppRise) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {

                    TextView view = (TextView) LayoutInflater.from(PhoneInfoActivity.this.mContext).inflate(R.layout.firstlaunch_phone_apprise, appRiseFL, false);
                    // The label reads name(users人); a tag with 12 users shows as name(12人).
                    view.setText(((PhoneBean.AppriseTagListBean) listAppRise.get(position)).getTag_name() + "(" + ((PhoneBean.AppriseTagListBean) listAppRise.get(position)).getUsers() + "人)");
                    return view;
                }
            };
            appRiseFL.setAdapter(tagAdapter);
        } else {
            appRiseFL.setVisibility(View.GONE);
        }

        if (phoneBean.getGifts() != null && phoneBean.getGifts().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            giftsRV.setLayoutManager(linearLayoutManager);

            // 礼品项从第二个起向左重叠
            giftsRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int itemPosition = parent.getChildPosition(view);
                    if (itemPosition != 0) {
                        // ScreenUtil turns the 10dp into pixels, and the negative left inset
                        // produces the overlap.
                        outRect.left = -ScreenUtil.dip2px(10);
                    }
                }
            });

            GiftsAdapter giftsAdapter = new GiftsAdapter(this, phoneBean.getGifts());
            giftsRV.setAdapter(giftsAdapter);
        } else {
            // With no gifts, both the list block and its tip text are hidden.
            giftLayout.setVisibility(View.GONE);
            gifts_tip_tv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.skipTV)
    public void toMainActivity() {
        // Skipping goes straight to MainActivity and closes this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.nextStepTV)
    public void toNextStep() {
        // Sends the hobby list as held at tap time, which is null if the fetch has not succeeded;
        // HobbyActivity fetches hobbies itself when its hobbyList extra is empty.
        RouterUtils.getInstance().gotoHobby(hobbyBeanList);
        finish();
    }

    @Override
    public void onOkGetPhoneInfo(BaseResponse<PhoneBean> phoneBeanData) {

        // A null result leaves the views as laid out, with no data filled in.
        phoneBean = phoneBeanData.getResult();
        if (phoneBean != null) {
            initData();
        }

    }

    /**
     * The page stays unpopulated; skip and next still work.
     */
    @Override
    public void onNotOkGetPhoneInfo(String phoneBeanData) {
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onOkGetHobbyInfo(BaseResponse<List<HobbyBean>> hobbyBeanList) {

        // A null result keeps any earlier value.
        if (hobbyBeanList.getResult() != null) {

            this.hobbyBeanList = hobbyBeanList.getResult();
        }

    }

    /**
     * A failed fetch leaves hobbyBeanList null, and the next step then passes null.
     */
    @Override
    public void onNotOkGetHobbyInfo(String hobbyBeanList) {
    }


}
