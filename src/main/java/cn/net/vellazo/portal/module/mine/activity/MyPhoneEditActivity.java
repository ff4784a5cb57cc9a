/*
 * Lets the user edit a star rating, a text comment and tags for one product, then submit them.
 * initViews reads the product id from the intent and asks PhoneEditPresenter for the existing
 * comment and tag list. showPhoneEditInit fills the rating bar and the text, and wires the tag
 * adapter, whose select and deselect callbacks maintain selectedTagIds. The submit button checks
 * the text, then sends the rating, content, tags and product id through the presenter.
 * showPhoneEditResult closes the screen when the status is "0".
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import anet.channel.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.MyPhoneEditInitBean;
import cn.net.vellazo.portal.adapter2.ScrollListener;
import cn.net.vellazo.portal.adapter2.TagAdapter;
import cn.net.vellazo.portal.presenter.mine.PhoneEditPresenter;
import cn.net.vellazo.portal.presenter.mine.PhoneEditView;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(
        path = "/app/gf_gb_phone_edit"
)
public class MyPhoneEditActivity extends GfanBaseActivity<PhoneEditView, PhoneEditPresenter> implements PhoneEditView {

    @BindView(R.id.rating_bar)
    RatingBar mRatingBar;
    @BindView(R.id.comment_content)
    EditText mEditText;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_comment)
    Button mButton;

    @BindView(R.id.scrol_view)
    RelativeLayout mScrollView;

    private int productId;

    /**
     * Holds the label ids of the currently selected tags in selection order, and is sent unchanged
     * under appraise_tag_ids on submit.
     */
    private List<Integer> selectedTagIds = new ArrayList<>();

    @Override
    public void showPhoneEditInit(BaseResponse<MyPhoneEditInitBean> myPhoneEditInitBeanBaseResponse) {

        MyPhoneEditInitBean myPhoneEditInitBean = myPhoneEditInitBeanBaseResponse.getResult();

        if (myPhoneEditInitBean != null) {

            MyPhoneEditInitBean.CommentDtoBean commentDtoBean = myPhoneEditInitBean.getCommentDto();
            if (commentDtoBean != null) {

                // The server grade is on twice the star scale, so a grade of 8 shows 4 stars;
                // goIssue doubles the rating back.
                mRatingBar.setRating(commentDtoBean.getGrade() / 2);
                mEditText.setText(commentDtoBean.getContent());

            }

            List<MyPhoneEditInitBean.TagListBean> tagListBeans = myPhoneEditInitBean.getTagList();
            if (tagListBeans != null && tagListBeans.size() > 0) {

                TagAdapter tagAdapter = new TagAdapter(MyPhoneEditActivity.this, tagListBeans);
                mRecyclerView.setAdapter(tagAdapter);
                // Three spans laid out horizontally, so the tags flow sideways in three rows.
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL));

                tagAdapter.setListener(new ScrollListener() {
                    @Override
                    public void onTagSelected(int adapterPosition, int labelId) {
                        selectedTagIds.add(labelId);
                    }



                    @Override
                    public void onTagDeselected(int adapterPosition, int labelId) {
                        // Integer.valueOf makes this remove the matching id by value; passing the
                        // int directly would remove by list position instead.
                        selectedTagIds.remove(Integer.valueOf(labelId));
                    }


                });
            }

        }

        // Runs even when the result is null, so the loading state ends in every case.
        showCompleted();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xactivity_my_phone_edit;
    }

    @OnClick({R.id.btn_comment})
    void goIssue() {

        float rating = mRatingBar.getRating();

        String content = mEditText.getText().toString().trim();
        // Text that is empty or only whitespace stops the submission with a toast; the rating and
        // the tags are not checked.
        if (StringUtils.isBlank(content)) {
            ToastUtil.showToast(MyPhoneEditActivity.this, "评论的内容不能为空~");
            return;
        }
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("appraise_tag_ids", selectedTagIds);
        stringStringMap.put("content", content);
        // Converts stars back to the server scale, so 3.5 stars are sent as a grade of 7.0.
        stringStringMap.put("grade", rating * 2);
        stringStringMap.put("product_id", productId);


        (mPresenter).submitPhoneEdit(stringStringMap);
    }

    @Override
    protected PhoneEditPresenter initPresenter() {
        return new PhoneEditPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // The product id comes from the "appraiseTagIds" extra. When that extra is absent the id
        // stays -1, and -1 is still sent to loadPhoneEditInit.
        productId = getIntent().getIntExtra("appraiseTagIds", -1);

        Map<String,String> initParams = new HashMap<>();
        initParams.put("productId",String.valueOf(productId));
        (mPresenter).loadPhoneEditInit(initParams);

        Utils.hideKeyBoard(mScrollView);
        // Places the cursor after any text already in the field.
        mEditText.setSelection(mEditText.getText().length());

    }

    @Override
    public void showPhoneEditResult(BaseResponse baseResponse) {

        // A status code of "0" toasts success and closes the screen; any other code shows the
        // server's error message and keeps the screen open.
        if ("0".equals(baseResponse.getStatusCode())) {
            ToastUtil.showToast(MyPhoneEditActivity.this, "评价发布成功~");
            finish();
        } else {
            ToastUtil.showToast(MyPhoneEditActivity.this, baseResponse.getErrorMsg());
        }

        showCompleted();
    }
}
