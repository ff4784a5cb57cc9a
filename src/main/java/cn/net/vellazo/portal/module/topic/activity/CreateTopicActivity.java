/*
 * Screen for creating a topic, or for editing one when the launching intent asks for it. The user
 * fills in name, description, link and short review. Typing a circle name sends presenter searches
 * whose matches fill a list. Related topics (three at most) come back from a search screen. One
 * cover image is picked, previewed, compressed and uploaded, and the upload stores its URL in
 * cover. On submit the fields and the shared state (circleId, relatedIds, cover, relatedTid) are
 * collected into a map and sent through either submitTopic or followCircle.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.TopicBean;
import cn.net.vellazo.portal.bean.TopicSearchCircleBean;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.eventbus.OnTopicEditCompleteEvent;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.module.topic.adapter.TopicSearchCircleAdapter;
import cn.net.vellazo.portal.module.topic.adapter.TopicTagAdapter;
import cn.net.vellazo.portal.module.topic.mvp.TopicCircleView;
import cn.net.vellazo.portal.module.topic.mvp.TopicCirclePresenter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.picker.ImagePicker;
import cn.net.vellazo.portal.widget.matisse.MimeType;
import cn.net.vellazo.portal.widget.picker.ImagePickerConfig;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.matisse.internal.entity.CaptureStrategy;
import com.gyf.barlibrary.ImmersionBar;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/app/create_topic")
public class CreateTopicActivity extends GfanBaseActivity<TopicCircleView, TopicCirclePresenter> implements TopicCircleView {
    /**
     * Package-private so CreateTopicActivity_ViewBinding can assign these views before initViews
     * reads them.
     */
    TextView mTvAddTopic;
    TextView mTvAddRelatedTopic;
    ImageView mIvAddTopicBg;
    RelativeLayout mRlPhotoBg;
    EditText mEtTopicComment;
    EditText mEtTopicIntroduction;
    EditText mEtTopicLink;
    EditText mEtTopicName;
    EditText mEtTopicCircle;
    NavView navView;
    RecyclerView mRvCircle;
    RecyclerView mRvRelatedTopic;
    private TopicSearchCircleAdapter circleAdapter;
    private TopicTagAdapter tagAdapter;
    private TopicTagBean selectedTag;
    /**
     * Sent as related_ids. It stays null until a related topic is accepted; after that it is
     * rebuilt from selectedTags in list order.
     */
    private ArrayList<Integer> relatedIds;
    /**
     * Stays 0 until a circle is picked from the search list or supplied by the intent's circle_id.
     */
    private int circleId;
    private String topicName;
    private String description;
    private String originalLink;
    private String shortReview;
    /**
     * URL returned by the last successful upload. It is null when nothing was uploaded or the
     * upload failed, and it is sent unchanged, so a submit made before the upload finishes carries
     * the old value.
     */
    private String cover;
    /**
     * Only the type 2 intent sets this; otherwise 0 is submitted.
     */
    private int relatedTid;

    /**
     * pickImage opens the picker only when all three permissions are granted; otherwise it
     * requests them together.
     */
    @SuppressLint("CheckResult")
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * The same list instance backs tagAdapter, so changes here reach the adapter after setNewData.
     */
    private List<TopicTagBean> selectedTags = new ArrayList<>();
    List<TopicSearchCircleBean> circles = new ArrayList<>();
    /**
     * True only when a type 1 intent carries a non-empty name. It picks the presenter call in
     * submitTopic and the nav label.
     */
    private boolean editMode = false;
    private int topicId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_topic;
    }

    @Override
    protected TopicCirclePresenter initPresenter() {
        return new TopicCirclePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        navView.getRightTv().setText("发布");
        navView.getRightTv().setTextSize(15);
        navView.getRightTv().setTextColor(getResources().getColor(R.color.color_999999));
        // The nav bar's right text view works as the submit button.
        navView.getRightTv().setOnClickListener(v -> submitTopic());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvCircle.setLayoutManager(layoutManager);
        LinearLayoutManager relatedTopicLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvRelatedTopic.setLayoutManager(relatedTopicLayoutManager);
        // The adapters must exist before handleIntentData runs, because that method writes into
        // tagAdapter.
        circleAdapter = new TopicSearchCircleAdapter(circles);
        tagAdapter = new TopicTagAdapter(selectedTags);
        mRvCircle.setAdapter(circleAdapter);
        mRvRelatedTopic.setAdapter(tagAdapter);
        // setText fires the circle TextWatcher right away, which makes the list visible and starts
        // a search. Hiding the list must therefore come after setText for it to stay hidden.
        circleAdapter.setOnCircleClickListener(bean -> {
            mEtTopicCircle.setText(bean.getCircleName());
            circleId = bean.getId();
            mRvCircle.setVisibility(View.GONE);
        });
        watchCircleInput();
        searchCircles(null);
        handleIntentData();
    }

    /**
     * A null or empty keyword sends no request, so clearing the field leaves the last matches in
     * the list.
     */
    private void searchCircles(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            Map<String, String> map = new HashMap<>();
            map.put("circleName", keyword);
            mPresenter.loadCircles(map);
        }
    }

    /**
     * An empty selection leaves relatedIds as it was. Otherwise it is replaced; for example, tags
     * with ids 5 and 9 give [5, 9].
     */
    private void rebuildRelatedIds() {
        if (selectedTags.isEmpty()) {
            return;
        }
        relatedIds = new ArrayList<>();
        for (TopicTagBean tag : selectedTags) {
            relatedIds.add(tag.getTopic_id());
        }
    }

    /**
     * Both "jpg" and "jpeg" map to MimeType.JPEG, so the set ends up with three entries: JPEG, GIF
     * and PNG.
     */
    private static Set<MimeType> getSupportedImageTypes() {
        String[] imageTypes = new String[]{"jpg", "jpeg", "png", "gif"};
        Set<MimeType> types = new HashSet<>();
        for (String imageType : imageTypes) {
            MimeType mimeType;
            if ("jpg".equals(imageType) || "jpeg".equals(imageType)) {
                mimeType = MimeType.JPEG;
            } else if ("gif".equals(imageType)) {
                mimeType = MimeType.GIF;
            } else if ("png".equals(imageType)) {
                mimeType = MimeType.PNG;
            } else {
                continue;
            }
            types.add(mimeType);
        }
        return types;
    }

    private void handleIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type extra gives 0, which matches neither branch and leaves a blank form.
            int editType = intent.getIntExtra("type", 0);
            if (editType == 1) {//编辑
                String topicName = intent.getStringExtra("name");
                // A type 1 intent without a name still fills the form, but editMode stays false,
                // so submit goes through followCircle.
                if (!TextUtils.isEmpty(topicName)) {
                    editMode = true;
                    navView.getRightTv().setText("修改");
                }
                String topicDesc = intent.getStringExtra("desc");
                String topicUrl = intent.getStringExtra("link");
                String logo = intent.getStringExtra("logo");
                String comment = intent.getStringExtra("short_content");
                // 0 when absent. It is sent as topic_id and carried by the edit-complete event.
                topicId = intent.getIntExtra("topic_id", 0);
                mEtTopicName.setText(topicName);
                mEtTopicIntroduction.setText(topicDesc);
                mEtTopicComment.setText(comment);
                mEtTopicLink.setText(topicUrl);
                // The existing logo is only displayed. cover stays null unless a new image is
                // uploaded.
                if (!TextUtils.isEmpty(logo)) {
                    GlideImageLoader2.loadImageSimple(mContext, mIvAddTopicBg, logo, 2);
                    mRlPhotoBg.setVisibility(View.VISIBLE);
                }
                circleId = intent.getIntExtra("circle_id", 0);
                mTvAddTopic.setVisibility(TextUtils.isEmpty(logo) ? View.VISIBLE : View.GONE);
                // Edit extras hold TopicListBean items, which are converted to TopicTagBean for
                // the tag list. They are added to selectedTags, and relatedIds is built from them.
                List<TopicBean.TopicListBean> topics = intent.getParcelableArrayListExtra("topics");
                List<TopicTagBean> relateTags = new ArrayList<>();
                // A missing or empty list adds nothing, and rebuildRelatedIds then leaves
                // relatedIds null.
                if (topics != null && topics.size() > 0) {
                    for (TopicBean.TopicListBean topic : topics) {
                        TopicTagBean relateTag = new TopicTagBean();
                        relateTag.setTopic_name(topic.getTopic_name());
                        relateTag.setTopic_id(topic.getTopic_id());
                        relateTags.add(relateTag);
                    }
                }
                selectedTags.addAll(relateTags);
                tagAdapter.setNewData(selectedTags);
                rebuildRelatedIds();
            } else if (editType == 2) {
                String topicName = intent.getStringExtra("name");
                String topicDesc = intent.getStringExtra("desc");
                relatedTid = intent.getIntExtra("related_tid", 0);
                circleId = intent.getIntExtra("circle_id", 0);
                String circleName = intent.getStringExtra("circleName");
                String topicUrl = intent.getStringExtra("url");
                ArrayList<TopicTagBean> topics = intent.getParcelableArrayListExtra("topics");
                if (topics != null) {
                    selectedTags.addAll(topics);
                    tagAdapter.setNewData(selectedTags);
                    rebuildRelatedIds();
                }
                mEtTopicName.setText(topicName);
                mEtTopicIntroduction.setText(topicDesc);
                // The circle watcher is already attached, so this setText shows the circle list
                // and searches for circleName.
                mEtTopicCircle.setText(circleName);
                mEtTopicLink.setText(topicUrl);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the form keeps its current image and tags.
        if (resultCode == RESULT_OK) {
            // 2 is the request code pickImage passes to forResult.
            if (requestCode == 2) {
                ArrayList<String> pathList = (ArrayList<String>) ImagePicker.obtainPathResult(data);
                LogUtil.i("path ======>>>>>" + (pathList != null ? pathList.toString() : ""));
                // The first path becomes the preview right away, while the upload that sets cover
                // finishes later through compressImages.
                if (Utils.getListSize(pathList) > 0) {
                    mTvAddTopic.setVisibility(View.GONE);
                    mRlPhotoBg.setVisibility(View.VISIBLE);
                    GlideImageLoader2.loadImageSimple(mContext, mIvAddTopicBg, pathList.get(0), 2);
                    compressImages(pathList);
                } else {
                    mTvAddTopic.setVisibility(View.VISIBLE);
                    mRlPhotoBg.setVisibility(View.GONE);
                }
            } else if (requestCode == Contacts.TOPIC_SEARCH_REQUEST_CODE) {
                // Expects the picked topic as the parcelable "topic" inside a "bundle" extra.
                Bundle bundle = data.getBundleExtra("bundle");
                selectedTag = bundle.getParcelable("topic");
                selectedTags.add(selectedTag);
                if (Utils.checkListNotNull(selectedTags)) {
                    // The tag is added before the check, so size 4 means a fourth tag. For
                    // example, with three tags already selected a new one makes 4, is removed
                    // again and shows the toast. Duplicates are not checked, so picking the same
                    // topic twice uses two of the three slots.
                    if (selectedTags.size() < 4) {
                        relatedIds = new ArrayList<>();
                        tagAdapter.setNewData(selectedTags);
                        for (int i = 0; i < selectedTags.size(); i++) {
                            int topic_id = selectedTags.get(i).getTopic_id();
                            relatedIds.add(topic_id);
                        }
                    } else {
                        // Over the limit: drop the topic that was just added
                        selectedTags.remove(selectedTags.size() - 1);
                        ToastUtil.showToast(mContext, "话题最多添加三个");
                    }
                }
            }
        }
    }

    private void compressImages(ArrayList<String> pathList) {
        if (Utils.getListSize(pathList) > 0) {
            // The presenter writes the compressed files under FileUtil.getComprePath(), and
            // onImagesCompressed receives them.
            mPresenter.compressImages(pathList, FileUtil.getComprePath());
        }
    }

    /**
     * Bound to tv_add_topic, the placeholder shown while no image is set. editBg, bound to
     * edit_bg, opens the same picker.
     */
    void addBg() {
        pickImage();
    }

    void editBg() {
        pickImage();
    }

    /**
     * onActivityResult reads the returned topic under Contacts.TOPIC_SEARCH_REQUEST_CODE.
     */
    void addRelatedTopic() {
        RouterUtils.getInstance().gotoTopicSearch(this);
    }

    private void pickImage() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // The picker allows one JPEG, PNG or GIF image and offers camera capture. Photos are
            // shared through the app's FileProvider authority, and the result returns under
            // request code 2.
            ImagePickerConfig config = ImagePicker.from(mContext)
                    .choose(getSupportedImageTypes());
            config.countable(false);
            config.capture(true);
            config.maxSelectable(1);
            config.showSingleMediaType(true);
            config.captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"));
            config.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.picture_size));
            config.restrictOrientation(-1);
            config.thumbnailScale(0.85f);
            config.capture(true);
            config.theme(R.style.Theme_AppCompat_Light);
            config.imageEngine(new GlideImageLoader());
            config.forResult(2);
        } else {
            // The picker is not opened from this branch; it is reached only on a later call once
            // the permissions are held.
            EasyPermissions.requestPermissions(this, getString(R.string.storage_permission),
                    REQUEST_PERMISSION_CODE, permissions);
        }
    }


    @Override
    public void showCircles(BaseResponse<List<TopicSearchCircleBean>> topicSearchCircleBeans) {
        Log.i("devtag", "List<TopicSearchCircleBean>=====" + topicSearchCircleBeans.getResult());
        // The adapter's items are replaced only when the result passes checkListNotNull; otherwise
        // the previous matches stay.
        if (Utils.checkListNotNull(topicSearchCircleBeans.getResult())) {
            circleAdapter.setNewData(topicSearchCircleBeans.getResult());
            circleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onImagesCompressed(List<File> files) {
        buildMultipartRequest(files);
    }

    private void buildMultipartRequest(List<File> files) {
        MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // A null list builds and uploads nothing, so cover keeps its previous value.
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                // Every file becomes a form part named "file" labelled image/jpeg, whatever its
                // actual format.
                multipartBody.addFormDataPart("file", files.get(i).getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), files.get(i)));
            }
            MultipartBody mb = multipartBody.build();
            List<MultipartBody.Part> parts = mb.parts();
            LogUtil.i(parts.toString());
            Map<String, String> options = new HashMap<>();
            // tid, pid, remark and video_id are sent as the fixed string "0". params carries the
            // URL-encoded request header built by RequestBodyBuilder.
            options.put("tid", "0");
            options.put("token", UserSession.getToken2());
            options.put("params", URLEncoder.encode(RequestBodyBuilder.getInstance().buildHeader().toString()));
            options.put("pid", "0");
            options.put("remark", "0");
            options.put("video_id", "0");
            mPresenter.uploadImages(parts, options);
        }
    }

    @Override
    public void onUploadSuccess(BaseResponse<UploadBean> response) {
        UploadBean uploadBean = response.getResult();
        // A null result leaves cover at its previous value.
        if (uploadBean != null) {
            cover = uploadBean.getUrl();
        }
    }

    @Override
    public void onUploadFailed(BaseResponse response) {
        // Clears the URL and brings back the placeholder, so a later submit sends no cover.
        cover = null;
        mTvAddTopic.setVisibility(View.VISIBLE);
        mRlPhotoBg.setVisibility(View.GONE);
        ToastUtil.showToast(mContext, "图片上传失败");
    }

    private void watchCircleInput() {
        mEtTopicCircle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRvCircle.setVisibility(View.VISIBLE);
                searchCircles(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onLoadError(String msgFailed) {

    }

    /**
     * Name and description are required, while link and review may be empty. related_ids stays
     * null while no related topic is selected. Edit mode adds topic_id and calls submitTopic;
     * otherwise followCircle is called.
     */
    private void submitTopic() {
        // Values are copied into fields; name and description are checked before anything else is
        // read.
        topicName = mEtTopicName.getText().toString();
        description = mEtTopicIntroduction.getText().toString();
        if (TextUtils.isEmpty(topicName)) {
            ToastUtil.showToast(mContext, "话题名称不可为空！");
            return;
        }
        if (TextUtils.isEmpty(description)) {
            ToastUtil.showToast(mContext, "话题简介不可为空！");
            return;
        }
        originalLink = mEtTopicLink.getText().toString();
        shortReview = mEtTopicComment.getText().toString();
        Map<String, Object> options = new HashMap<>();
        options.put("related_ids", relatedIds);
        // circleId is 0 and relatedTid is 0 when they were never set.
        options.put("circle_id", circleId);
        options.put("cover", cover);
        options.put("description", description);
        options.put("original_link", originalLink);
        options.put("short_review", shortReview);
        options.put("topic_name", topicName);
        options.put("related_tid", relatedTid);
        // The edit path adds topic_id to the same map. onActionSuccess reports an edit and
        // onFollowSuccess reports a publish, and both close the screen.
        if (editMode) {
            options.put("topic_id", topicId);
            mPresenter.submitTopic(options);
        } else {
            mPresenter.followCircle(options);
        }

    }

    @Override
    public void onFollowSuccess(BaseResponse response) {
        ToastUtil.showToast(mContext, "发布成功！");
        finish();
    }

    @Override
    public void onFollowFailed(BaseResponse response) {
        // Shows the status reason from the server's response.
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
    }

    @Override
    public void onActionSuccess() {
        ToastUtil.showToast(this, "修改成功");
        // Posted on the default EventBus before finish, so subscribers receive the edited topic's
        // id.
        EventBus.getDefault().post(new OnTopicEditCompleteEvent(topicId));
        finish();
    }

    @Override
    public void onActionFailed(String error) {

    }

    @Override
    public void onCirclesError(BaseResponse<List<TopicSearchCircleBean>> topicSearchCircleBeans) {
        ToastUtil.showToast(this, topicSearchCircleBeans.getStatus().getStatusReason());
    }
}
