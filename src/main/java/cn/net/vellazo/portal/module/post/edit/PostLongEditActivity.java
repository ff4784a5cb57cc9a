package cn.net.vellazo.portal.module.post.edit;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.about.adapter.TopicTagAdapter;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.common.ARouterConstants;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.manager.PostFormRules;
import cn.net.vellazo.portal.service.PostUploadSerVice;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.NetUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.Edit.RichTextEditor;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.picker.ImagePicker;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 长文章编辑：标题 + 图文混排正文，可选圈子与话题；发布时先存草稿，再交给上传服务
 */
@Route(path = ARouterConstants.GFAN_POST_LONG_EDIT)
public class PostLongEditActivity extends PostEditBaseActivity {
    private static final int REQUEST_IMAGE = 91;
    private static final int REQUEST_CIRCLE = 90;
    private static final int REQUEST_TOPIC = 95;

    EditText postTitleEt;
    TextView postSelectCirTv;
    ConstraintLayout postSelectedCirCl;
    TextView postSelectedCirThemeTv;
    TextView postSelectedCirClTv;
    ImageView postCirIv;
    TextView postLocationTv;
    TextView postEditModelTv;
    RichTextEditor richTextEd;
    TextView mEditHideTitleTv;
    TextView mEditAddTagTv;
    TagFlowLayout mEditFlowLayout;
    NavView mNavview;

    private String circleId;
    private ArrayList<Integer> categoryIds;
    private PostEditBean postEditBean;
    private String functionCode;
    private CircleBean circle;
    private final List<TopicTagBean> topicTags = new ArrayList<>();
    private TopicTagAdapter topicTagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.post_long_edit;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        circleId = intent.getStringExtra("circle_id");
        categoryIds = (ArrayList<Integer>) intent.getSerializableExtra("category_ids");
        postEditBean = intent.getParcelableExtra("postEditBean");
        functionCode = intent.getStringExtra("code");
        TopicTagBean topicTagBean = intent.getParcelableExtra("topicTagBean");
        if (topicTagBean != null) {
            topicTags.add(topicTagBean);
            showTopics();
        }
        if (postEditBean != null) {
            circle = postEditBean.getCircle_info();
        }
        showCircle();
        TextView publishTv = mNavview.getRightTv();
        publishTv.setText(R.string.post);
        publishTv.setOnClickListener(v -> publish());
        mNavview.getLeftIV().setOnClickListener(v -> finish());
    }

    private void showCircle() {
        if (circle != null && !TextUtils.isEmpty(circle.getCircle_name())) {
            postSelectCirTv.setVisibility(View.GONE);
            postSelectedCirCl.setVisibility(View.VISIBLE);
            postSelectedCirThemeTv.setText(circle.getCircle_name());
            GlideImageLoader2.loadRoundedImageDefault(mContext, postCirIv, circle.getCircle_logo(), 3);
            StringBuilder sb = new StringBuilder();
            if (circle.getCategory_list() != null) {
                for (CircleBean.CategoryListBean category : circle.getCategory_list()) {
                    sb.append(category.getCategory_name()).append("    ");
                }
            }
            postSelectedCirClTv.setText(sb);
        } else {
            postSelectCirTv.setVisibility(View.VISIBLE);
            postSelectedCirCl.setVisibility(View.GONE);
        }
    }

    private void showTopics() {
        if (topicTagAdapter == null) {
            topicTagAdapter = new TopicTagAdapter(topicTags);
            mEditFlowLayout.setAdapter(topicTagAdapter);
        } else {
            topicTagAdapter.setNewData(topicTags);
        }
    }

    void hideTitle() {
        if (postTitleEt.getVisibility() == View.VISIBLE) {
            mEditHideTitleTv.setText(R.string.showTitle);
            postTitleEt.setVisibility(View.GONE);
        } else {
            mEditHideTitleTv.setText(R.string.hideTitle);
            postTitleEt.setVisibility(View.VISIBLE);
        }
    }

    void addTag() {
        RouterUtils.getInstance().gotoTopicSearch(mContext);
    }

    void selectCircle() {
        RouterUtils.getInstance().launchSelectCircle(mContext, circle, functionCode);
    }

    void hindKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    void photo() {
        ImagePicker.from(this).choose(PostFormRules.getImageTypes())
                .maxSelectable(PostFormRules.getMaxImageCount())
                .imageEngine(new GlideImageLoader())
                .forResult(REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_IMAGE:
                for (String path : ImagePicker.obtainPathResult(data)) {
                    richTextEd.insertImage(path);
                }
                break;
            case REQUEST_CIRCLE:
                circle = data.getParcelableExtra("INTENT_SLECT_DATA");
                showCircle();
                break;
            case REQUEST_TOPIC:
                Bundle bundle = data.getBundleExtra("bundle");
                TopicTagBean bean = bundle == null ? null : bundle.getParcelable("topic");
                if (bean != null) {
                    topicTags.clear();
                    topicTags.add(bean);
                    showTopics();
                }
                break;
            default:
                break;
        }
    }

    private void publish() {
        String content = EditUtils.getEditData(richTextEd);
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(mContext, R.string.content_can_not_empty);
            return;
        }
        if (postTitleEt.getVisibility() == View.VISIBLE && TextUtils.isEmpty(postTitleEt.getText().toString())) {
            ToastUtil.showToast(mContext, R.string.title_can_not_empty);
            return;
        }
        if (!NetUtils.isNetworkConnected(mContext)) {
            ToastUtil.showToast(mContext, "网络异常，请检查网络");
            return;
        }
        PostEditInfo info = new PostEditInfo();
        info.title = postTitleEt.getText().toString();
        info.createTime = String.valueOf(System.currentTimeMillis());
        info.code = functionCode;
        info.content = content;
        info.contentParseJson = content;
        info.hideTitle = postTitleEt.getVisibility() == View.VISIBLE ? "0" : "1";
        List<String> images = new ArrayList<>();
        for (RichTextEditor.EditBlock block : richTextEd.buildEditData()) {
            if (block.imagePath != null) {
                images.add(block.imagePath);
            }
        }
        info.photoPath = images.isEmpty() ? null : JsonUtils.toJson(images);
        if (!topicTags.isEmpty()) {
            info.extraJson = JsonUtils.toJson(topicTags);
            info.status = topicTags.get(0).getTopic_id();
        }
        if (circle != null) {
            info.circleId = String.valueOf(circle.getCircle_id());
            categoryIds = new ArrayList<>();
            if (circle.getCategory_list() != null) {
                for (CircleBean.CategoryListBean category : circle.getCategory_list()) {
                    categoryIds.add(category.getCategory_id());
                }
            }
        } else {
            info.circleId = circleId;
        }
        info.categoryIds = JsonUtils.toJson(categoryIds);
        if (postEditBean != null) {
            postEditBean.setCircle_info(circle);
            info.postEditJson = JsonUtils.toJson(postEditBean);
        }
        DaoProvider.getInstance().getPostEditInfoRepository().save(info);
        Intent intent = new Intent(mContext, PostUploadSerVice.class);
        intent.putExtra("INTENT_DATA", info.createTime);
        startService(intent);
        if (circle != null && circle.getCircle_id() != 0) {
            RouterUtils.getInstance().circleMain(circle.getCircle_id());
        }
        finish();
    }

    @Override
    public void onPostSuccess(BaseResponse<PostEditBean> baseResponse, String toJson) {
        postEditBean = baseResponse.getResult();
    }

    @Override
    public void onPostFail(BaseResponse<PostEditBean> baseResponse, String toJson) {
        if (baseResponse != null) {
            ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
        }
    }

    @Override
    public void onParamsReady(HashMap<String, String> hashMap) {
    }

    @Override
    public void onTipMessage(String mTipMessage) {
        ToastUtil.showToast(mContext, mTipMessage);
    }
}
