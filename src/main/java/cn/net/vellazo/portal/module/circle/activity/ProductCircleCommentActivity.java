/*
 * Shows a product's rating summary, star distribution, tags and the user's own review, and lets
 * the user open the publish page. initViews reads the product id from the intent. Every onResume
 * calls getData, which shows a loading state and asks the presenter for comments for that id. The
 * presenter answers through showComment or onCommentError, and showComment passes the result to
 * bindComment, which fills the views set by the companion binding class. The tags kept in tagList
 * are what clickComment forwards to the publish page.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ProductCircleCommentBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.adapter.TagGradeAdapter;
import cn.net.vellazo.portal.presenter.ProductCircleCommentPresenter;
import cn.net.vellazo.portal.presenter.ProductCircleCommentView;
import cn.net.vellazo.portal.module.playphone.view.StarGradeBar;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/product_circle_comment")
public class ProductCircleCommentActivity extends GfanBaseActivity<ProductCircleCommentView, ProductCircleCommentPresenter> implements ProductCircleCommentView {

    /**
     * View fields are filled by ProductCircleCommentActivity_ViewBinding and set back to null by
     * its unbind.
     */
    TextView tvShort;
    TextView tvRate;
    RecyclerView rvTips;
    TextView tvUserName;
    RelativeLayout rlUser;
    ImageView ivUser;
    TextView tvDesc;
    TextView tvTime;
    ImageView ivBottom;
    View viewProgress1;
    View viewProgress2;
    View viewProgress3;
    View viewProgress4;
    View viewProgress5;
    StarGradeBar starGradeBar;
    StarGradeBar starGradeBarUser;
    LinearLayout llGrade;
    LinearLayout llShort;
    RelativeLayout rlBottom;

    /**
     * Product whose comments are loaded and which the publish page receives; 0 when the intent has
     * no product_id extra.
     */
    private int productId;

    /**
     * Server tags without the leading all entry, refreshed whenever showTagList gets a non-empty
     * list and handed to the publish page.
     */
    private ArrayList<ProductCircleCommentBean.GradeInfoDtoBean.TagListBean> tagList = new ArrayList<>();

    // Width is the given percentage of 150dp
    private void setProgressWidth(View view, int percent) {
        // Multiplying before dividing keeps integer precision: if 150dp is 300px, percent 40 gives
        // 40 * 300 / 100 = 120px.
        int width = percent * ScreenTools.dip2px(this, 150) / 100;
        // The cast expects the bar to sit inside a LinearLayout; when there are no params yet, the
        // width is left unchanged.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (param != null) {
            param.width = width;
            view.setLayoutParams(param);
        }
    }

    private void bindComment(ProductCircleCommentBean data) {
        if (data == null) {
            return;
        }
        // An empty short review hides the whole short-review block instead of showing blank text.
        if (TextUtils.isEmpty(data.getShortReview())) {
            llShort.setVisibility(View.GONE);
        } else {
            tvShort.setText(data.getShortReview());
        }
        // The bottom bar avatar comes from the locally stored portrait value, not from the
        // response.
        String portait = Cfsp.getInstance().getString("portrait");
        GlideImageLoader2.loadCircleImage(mContext, portait, ivBottom, false);

        int allowAppraise = data.getAllowAppraise();
        // allowAppraise 0 shows the user card filled from the first appraisal and hides the bottom
        // comment bar; any other value hides the card and leaves the bar as it is.
        rlUser.setVisibility(allowAppraise == 0 ? View.VISIBLE : View.GONE);
        if (allowAppraise == 0) {
            List<ProductCircleCommentBean.AppraiseListBean> commentList = data.getAppraiseList();
            if (commentList != null && commentList.size() > 0) {
                ProductCircleCommentBean.AppraiseListBean bean = commentList.get(0);
                tvUserName.setText(bean.getUser_name());
                GlideImageLoader2.loadCircleImage(mContext, bean.getAvatar(), ivUser, false);
                tvTime.setText(bean.getPubTime());
                tvDesc.setText(bean.getContent());
                // The star count is doubled for the bar, so 4 stars becomes a rating of 8.
                starGradeBarUser.setRating(0, bean.getStarNum() * 2);
            }
            rlBottom.setVisibility(View.GONE);
        }

        ProductCircleCommentBean.GradeInfoDtoBean grade = data.getGradeInfoDto();
        if (grade != null) {
            tvRate.setText(String.valueOf(grade.getGrade()));
            showStarList(grade.getStarList());
            showTagList(grade.getTagList());
            // The cast drops any fraction, so a grade of 8.6 sets the bar to 8 while tvRate shows
            // the full value.
            starGradeBar.setRating(0, (int) grade.getGrade());
        } else {
            // Without grade info the whole grade block is hidden.
            llGrade.setVisibility(View.GONE);
        }
    }

    private void showStarList(List<ProductCircleCommentBean.GradeInfoDtoBean.StarListBean> list) {
        // Only a full five-entry distribution is drawn; any other size leaves every bar unchanged.
        if (list == null || list.size() != 5) {
            return;
        }
        for (ProductCircleCommentBean.GradeInfoDtoBean.StarListBean bean : list) {
            int star = bean.getStar();
            int rate = bean.getRate();
            View view;
            switch (star) {
                case 1:
                    view = viewProgress1;
                    break;
                case 2:
                    view = viewProgress2;
                    break;
                case 3:
                    view = viewProgress3;
                    break;
                case 4:
                    view = viewProgress4;
                    break;
                case 5:
                    view = viewProgress5;
                    break;
                default:
                    // Star values outside 1 to 5 are skipped without touching a bar.
                    continue;
            }
            // rate is used as a percentage of the 150dp bar width.
            setProgressWidth(view, rate);
        }
    }

    private void showTagList(List<ProductCircleCommentBean.GradeInfoDtoBean.TagListBean> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        // The copy is taken before the all entry is prepended, so tagList and the publish page
        // never see that entry.
        tagList.clear();
        tagList.addAll(list);

        // Leading "all" entry shown only in this list
        ProductCircleCommentBean.GradeInfoDtoBean.TagListBean tagBean = new ProductCircleCommentBean.GradeInfoDtoBean.TagListBean();
        tagBean.setTag_name("全部");

        // This inserts into the list passed in, which is the response's own tag list, so only the
        // adapter shows the extra entry.
        list.add(0, tagBean);

        // Tags are laid out in three staggered vertical columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvTips.setLayoutManager(layoutManager);
        TagGradeAdapter adapter = new TagGradeAdapter(R.layout.adapter_tag_grade, list);
        rvTips.setAdapter(adapter);
    }

    @Override
    public void onCommentError() {
        showError();
    }

    void clickBack() {
        finish();
    }

    void clickComment() {
        // Logged-out users are sent to login instead, and nothing is forwarded.
        if (!UserSession.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        RouterUtils.getInstance().gotoProductPublishPage(productId, tagList);
    }

    @Override
    public void getData() {
        super.getData();
        // showComment clears the loading state through showCompleted; onCommentError replaces it
        // through showError.
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        mPresenter.loadComments(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_circle_comment_layout;
    }

    @Override
    protected ProductCircleCommentPresenter initPresenter() {
        return new ProductCircleCommentPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        enableSliding = true;

        productId = getIntent().getIntExtra("product_id", 0);
    }

    @Override
    public void showComment(BaseResponse<ProductCircleCommentBean> response) {
        showCompleted();
        // A null result is ignored by bindComment, which leaves the views as they were.
        bindComment(response.getResult());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the screen whenever the activity comes back to the
        // foreground.
        getData();
    }
}
