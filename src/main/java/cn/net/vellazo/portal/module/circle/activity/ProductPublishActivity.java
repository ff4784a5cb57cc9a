/*
 * Lets the user rate a product with stars, pick tags and write a comment, then submits it through
 * SimplePresenter. initViews reads the product id and the tag list from the intent and turns the
 * tags into unselected, selectable entries. clickPublish validates the rating and the text, builds
 * the request map and shows a dialog. onSubmitSuccess or showSubmitError dismisses the dialog, and
 * success also closes the page.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.widget.EditText;
import android.widget.RatingBar;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ProductCircleCommentBean;
import cn.net.vellazo.portal.bean.ProductPublishTagBean;
import cn.net.vellazo.portal.adapter.SelectableTagAdapter;
import cn.net.vellazo.portal.presenter.SimplePresenter;
import cn.net.vellazo.portal.presenter.SimpleView;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/product_circle_publish")
public class ProductPublishActivity extends GfanBaseActivity<SimpleView, SimplePresenter> implements SimpleView {

    EditText editText;
    RatingBar ratingBar;
    RecyclerView recyclerView;

    private int productId;
    /**
     * Parcelable tags from the tags intent extra; null when none were passed.
     */
    private ArrayList<ProductCircleCommentBean.GradeInfoDtoBean.TagListBean> tagList;

    private void setupTagList() {
        // With no tags the adapter is never created, and clickPublish then sends an empty tag id
        // list.
        if (tagList == null || tagList.size() <= 0) {
            return;
        }
        List<ProductPublishTagBean> tagBeanList = new ArrayList<>();
        for (ProductCircleCommentBean.GradeInfoDtoBean.TagListBean bean : tagList) {
            ProductPublishTagBean pBean = new ProductPublishTagBean();
            // Every tag starts unselected; selection state lives in the adapter's beans, not in
            // tagList.
            pBean.setSelect(false);
            pBean.setTag_id(bean.getTag_id());
            pBean.setTag_name(bean.getTag_name());
            pBean.setUsers(bean.getUsers());
            tagBeanList.add(pBean);
        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        tagAdapter = new SelectableTagAdapter(R.layout.adapter_tag_grade, tagBeanList);
        recyclerView.setAdapter(tagAdapter);
    }

    @Override
    public void showSubmitError(String error) {
        dismissDialog();
        ToastUtil.showToast(this, error);
    }

    void clickBack() {
        finish();
    }

    private SelectableTagAdapter tagAdapter;

    void clickPublish() {
        List<Integer> tagIdList = new ArrayList<>();
        // Only tags whose select flag is set are sent, by id.
        if (tagAdapter != null) {
            List<ProductPublishTagBean> selectedTagList = tagAdapter.getData();
            tagIdList = new ArrayList<>();
            for (ProductPublishTagBean bean : selectedTagList) {
                if (bean.isSelect()) {
                    tagIdList.add(bean.getTag_id());
                }
            }
        }

        // The float rating is truncated, so 3.5 stars counts as 3 and anything below 1 counts as
        // 0.
        int grade = (int) ratingBar.getRating();
        if (grade == 0) {
            ToastUtil.showToast(this, "请选择星级评价~");
            return;
        }

        String content = editText.getText().toString();
        // Length counts Java chars, so two characters are rejected and three pass.
        if (content.length() < 3) {
            ToastUtil.showToast(this, "最少输入三个字~");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("appraise_tag_ids", tagIdList);
        map.put("content", content);
        // The grade is sent doubled, so 4 stars becomes 8, the same doubling the comment screen
        // applies to starNum.
        map.put("grade", grade * 2);
        map.put("product_id", productId);
        mPresenter.submitSimpleForm(map);
        // The dialog stays until onSubmitSuccess or showSubmitError dismisses it.
        showDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_publish_layout;
    }

    @Override
    protected SimplePresenter initPresenter() {
        return new SimplePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();

        productId = getIntent().getIntExtra("product_id", 0);
        tagList = getIntent().getParcelableArrayListExtra("tags");
        Log.e("lscxd", "" + productId);
        setupTagList();
    }

    @Override
    public void onSubmitSuccess() {
        dismissDialog();
        ToastUtil.showToast(this, "评论成功");
        finish();
    }
}
