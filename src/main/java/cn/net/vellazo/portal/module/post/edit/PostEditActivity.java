/*
 * Screen for writing a post with an optional title, rich content holding mentions and links, a
 * photo grid or video list, a chosen circle and one topic tag. initViews fills the routed extras,
 * asks the presenter for the form's rules when none were passed, then builds the widgets and
 * restores a draft if a createTime key was given. Picker and selector screens report back through
 * onActivityResult, which updates the shared fields circle, topicTags and the two adapters.
 * publishPost snapshots everything into a PostEditInfo and saves it under its createTime key. It
 * then either stops as a draft or starts PostUploadSerVice with that key and leaves the editor.
 */
package cn.net.vellazo.portal.module.post.edit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.RichModel;
import cn.net.vellazo.portal.bean.SpanModel;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.about.adapter.PhotoAdapter;
import cn.net.vellazo.portal.about.adapter.PhotoPreviewAdapter;
import cn.net.vellazo.portal.about.adapter.TopicTagAdapter;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.manager.PostFormRules;
import cn.net.vellazo.portal.module.post.pop.TwoButtonPopWindow;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.service.PostUploadSerVice;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.NetUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.portal.widget.Edit.span.MentionSpan;
import cn.net.vellazo.portal.widget.Edit.watcher.RichTextWatcher;
import cn.net.vellazo.portal.widget.emoji.EmojiDataSource;
import cn.net.vellazo.portal.widget.emoji.PostEmoticonsKeyBoard;
import cn.net.vellazo.portal.widget.emoji.adapter.EmoticonGridAdapter;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.matisse.internal.entity.CaptureStrategy;
import cn.net.vellazo.portal.widget.picker.ImagePicker;
import cn.net.vellazo.portal.widget.picker.ImagePickerConfig;
import cn.net.vellazo.portal.widget.recyclerview.decoration.GridSpacingDecoration;
import cn.net.vellazo.portal.widget.recyclerview.decoration.SimpleSpaceDecoration;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.FuncLayout;

/**
 * The extras named in the annotated fields below are filled by ARouter.inject in initViews, so
 * they must not be read before that call.
 */
@Route(path = "/app/video_edit")
public class PostEditActivity extends PostEditBaseActivity {
    /**
     * Raw list of media path strings from "pathUri". initRecyclerViews puts it in the video list
     * when functionCode is "video" or "notes", and in the photo grid for any other code.
     */
    @Autowired(name = "pathUri")
    ArrayList postEditBeanList;

    /**
     * Form rules and circle info. When it is null at initViews, the presenter is asked for it and
     * onPostSuccess stores the reply. applyPostEditBean reads it only once, during initViews.
     */
    @Autowired
    PostEditBean postEditBean;

    /**
     * Post kind from the "code" extra: it picks the media list in initRecyclerViews, is stored as
     * the draft's code and is sent as function_code.
     */
    @Autowired(name = "code")
    String functionCode;

    /**
     * A non-empty value means an existing draft is being edited. It is the key for
     * findByCreateTime in initData and for deleteByCreateTime after a successful upload.
     */
    @Autowired
    String createTime;

    /**
     * Read only by the initViews request and uploadFiles; publishPost takes the circle id from the
     * selected circle instead.
     */
    @Autowired(name = "circle_id")
    String circleId;

    @Autowired(name = "category_ids")
    ArrayList<Integer> categoryIds;

    /**
     * Topic handed in by the caller: it becomes the first tag when no draft is restored. While it
     * is non-null, a publish finishes the editor instead of opening another screen.
     */
    @Autowired
    TopicTagBean topicTagBean;

    NavView mNavview;
    TextView postSelectCirTv;
    TextView mEditAddTagTv;
    ImageView mEditPanelVideoIv;
    RecyclerView mRecyclerViewVideo;
    TextView mEditHideTitleTv;
    ImageView mEditPanelFaceIv;
    PostEditText postEditContentEt;
    EditText postEditTitleEt;
    ImageView mEditPanelLinkIv;
    TagFlowLayout mEditFlowLayout;
    ImageView postCirIv;
    TextView postSelectedCirThemeTv;
    TextView postSelectedCirClTv;
    ConstraintLayout postSelectedCirCl;
    ImageView mEditPanelPhotoIv;
    ImageView mEditPanelAbhoutIv;
    RecyclerView mRecyclerView;
    PostEmoticonsKeyBoard postEmoticonsKeyBoard;
    private TextView publishTv;


    /**
     * Its data mixes photo paths with a trailing "POST_EDIT_PHOTO" marker that acts as the add
     * tile. The real photo count is therefore the size minus one while the marker is present.
     */
    PhotoAdapter photoAdapter;
    PhotoPreviewAdapter videoAdapter;
    /**
     * Draft record loaded in initData. publishPost reuses its createTime so the saved record keeps
     * the same key.
     */
    PostEditInfo draft;
    /**
     * Holds at most one tag after a topic search, because that result clears the list first. The
     * first tag's topic id is saved as the record's status.
     */
    List<TopicTagBean> topicTags;
    TopicTagAdapter topicTagAdapter;


    /**
     * Created on first use in showExitDialog and closed in onDestroy.
     */
    private TwoButtonPopWindow exitPopWindow;

    /**
     * Selected circle, taken from postEditBean's circle info or from the circle selector result.
     * publishPost derives circleId and categoryIds from it.
     */
    private CircleBean circle;

    /**
     * Emoticon insertion and deletion go to the title only while it has focus. In every other case
     * they go to the content field, even if that field is not focused.
     */
    private EditText getFocusedEditText() {
        if (postEditTitleEt.isFocused()) {
            return postEditTitleEt;
        }
        return postEditContentEt;
    }

    private RichTextWatcher richTextWatcher;

    /**
     * Does nothing without postEditBean. The length filters replace any filters already on the
     * fields. A rule flag of 1 shows its button and any other value hides it; a null rule leaves
     * visibilities as they were. Because initViews runs this after initRecyclerViews, these
     * rule-driven visibilities override the photo/video toggling done there.
     */
    private void applyPostEditBean() {
        if (postEditBean == null) return;
        circle = postEditBean.getCircle_info();

        showCircle(circle);

        PostEditBean.FunctionRuleBean rule = postEditBean.getFunction_rule();
        postEditTitleEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PostFormRules.getMaxTitleLength())});
        postEditContentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PostFormRules.getMaxContentLength())});

        if (rule != null) {
            mEditPanelPhotoIv.setVisibility(rule.getAllow_add_images() == 1 ? View.VISIBLE : View.GONE);
            mEditPanelVideoIv.setVisibility(rule.getAllow_add_video() == 1 ? View.VISIBLE : View.GONE);
            mEditPanelFaceIv.setVisibility(rule.getAllow_add_expression() == 1 ? View.VISIBLE : View.GONE);
            mEditPanelLinkIv.setVisibility(rule.getAllow_add_related_link() == 1 ? View.VISIBLE : View.GONE);
            mEditAddTagTv.setVisibility(rule.getAllow_add_tag() == 1 ? View.VISIBLE : View.GONE);
            mEditHideTitleTv.setVisibility(rule.getAllow_hidden_title() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    public static void clearLastChar(EditText et) {
        // Passes a key-down delete event straight to the field's onKeyDown, so text is removed the
        // way the delete key would remove it.
        et.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * The selected-circle block is shown only for a circle with a non-empty name; otherwise the
     * "select circle" prompt comes back. Category names are joined with four trailing spaces each,
     * e.g. "A    B    ". With no categories, the category text keeps whatever it showed before.
     */
    private void showCircle(CircleBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getCircle_name())) {
            postSelectCirTv.setVisibility(View.GONE);
            postSelectedCirCl.setVisibility(View.VISIBLE);

            postSelectedCirThemeTv.setText(bean.getCircle_name());
            GlideImageLoader2.loadRoundedImageDefault(mContext, postCirIv, bean.getCircle_logo(), 3);

            List<CircleBean.CategoryListBean> category_list = bean.getCategory_list();
            if (category_list != null && category_list.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (CircleBean.CategoryListBean t : category_list) {
                    sb.append(t.getCategory_name());
                    sb.append("    ");
                }
                postSelectedCirClTv.setText(sb);
            }
        } else {
            postSelectCirTv.setVisibility(View.VISIBLE);
            postSelectedCirCl.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the rules through PostFormRules first, then keeps them on this screen.
     */
    private void setPostEditBean(PostEditBean bean) {
        PostFormRules.savePostEditBean(bean);
        this.postEditBean = bean;
    }

    /**
     * Asks for camera, audio and storage permissions together. The subscription is registered
     * through addObserver. With RxPermissions the emitted value is true only when all four are
     * granted; otherwise a toast explains that the picker cannot open. Exceptions thrown while
     * configuring the picker are only printed.
     */
    @SuppressLint("CheckResult")
    private void openMediaPicker(boolean isVideo) {
        addObserver(new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            try {
                if (aBoolean) {
                    if (!isVideo) {
                        // Counts real photos by dropping the trailing add tile. This assumes the
                        // marker is last, which photo() checks before calling. Example: maximum 9,
                        // data [a, b, c, d, +] gives 4 photos, so 9 - 4 = 5 more may be picked. An
                        // empty grid allows the full maximum.
                        int maxSelCount = photoAdapter.getData().size() == 0 ? 0 : photoAdapter.getData().size() - 1;
                        maxSelCount = PostFormRules.getMaxImageCount() - maxSelCount;


                        ImagePickerConfig config = ImagePicker.from(this).choose(PostFormRules.getImageTypes());
                        config.countable(true);
                        config.maxSelectable(maxSelCount);
                        config.capture(true);
                        // Captured photos are written through the app's FileProvider authority so
                        // the picker can return their paths.
                        config.captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"));
                        config.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.d_299dp));
                        config.restrictOrientation(-1);
                        config.thumbnailScale(.85f);
                        config.enablePreview(true);
                        config.theme(R.style.ImagePickerTheme);
                        config.imageEngine(new GlideImageLoader());
                        // The picked paths come back in onActivityResult under REQUEST_CODE_PHOTO.
                        config.forResult(Contacts.REQUEST_CODE_PHOTO);

                    } else {
                        ImagePickerConfig config = ImagePicker.from(this).choose(PostFormRules.getVideoTypes());
                        config.countable(true);
                        config.capture(true);
                        config.showSingleMediaType(true);
                        config.captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"));
                        config.enablePreview(true);
                        // The video limit is the plain maximum, not reduced by the videos already
                        // listed; onActivityResult decides whether the pick replaces or extends
                        // the list.
                        config.maxSelectable(PostFormRules.getMaxVideoCount());
                        config.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.d_220dp));
                        config.restrictOrientation(-1);
                        config.thumbnailScale(.85f);
                        config.imageEngine(new GlideImageLoader());
                        config.forResult(Contacts.REQUEST_CODE_VIDEO);
                    }
                } else {
                    ToastUtil.showToast(mContext, R.string.cannot_open_permission);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
    }

    private void initEmoticons() {
        // The watcher tracks rich spans in the content field. Its mention callback is left empty,
        // so typing a mention trigger starts nothing here.
        richTextWatcher = new RichTextWatcher(new RichModel(), postEditContentEt);
        postEditContentEt.addTextChangedListener(richTextWatcher);
        richTextWatcher.setMentionListener(new RichTextWatcher.MentionListener() {
            @Override
            public void onMention() {}
        });
        sj.keyboard.adpater.PageSetAdapter adapter = new sj.keyboard.adpater.PageSetAdapter();
        // Shared by every emoticon grid page. The delete button removes one character from the
        // focused field; a text emoticon inserts its content at that field's cursor. Null items
        // and empty content are ignored.
        sj.keyboard.interfaces.EmoticonClickListener onEmoticonsClickListener = (o, actionType, isDelBtn) -> {
            if (isDelBtn) {
                clearLastChar(getFocusedEditText());
            } else {
                if (o == null) {
                    return;
                }
                // 1 表示插入表情
                if (actionType == Contacts.EMOTICON_CLICK_TEXT) {
                    String content = null;
                    if (o instanceof sj.keyboard.data.EmoticonEntity) {
                        content = ((sj.keyboard.data.EmoticonEntity) o).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserts at the selection start, so with a selected range the emoticon goes
                    // before it rather than replacing it.
                    int index = getFocusedEditText().getSelectionStart();
                    Editable editable = getFocusedEditText().getText();
                    editable.insert(index, content);
                }
            }
        };
        postEmoticonsKeyBoard.setFuncStateListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncClose() {}

            @Override
            public void OnFuncPop(int i) {}
        });

        sj.keyboard.data.EmoticonPageSetEntity.Builder builder = new sj.keyboard.data.EmoticonPageSetEntity.Builder<>();
        // Each emoji page is laid out as 4 lines by 7 per row, and the row value becomes the
        // grid's column count.
        builder.setLine(4);
        builder.setRow(7);
        builder.setEmoticonList(EmojiDataSource.getEmoticons());
        builder.setIPageViewInstantiateItem((sj.keyboard.interfaces.PageViewInstantiateListener<sj.keyboard.data.EmoticonPageEntity>) (parent, position, pageSet) -> {
            // A page's view is built once and cached on the page set, so later instantiations of
            // the same page reuse it and its adapter.
            if (pageSet.getRootView() == null) {
                EmoticonPageView pageView = new EmoticonPageView(parent.getContext());
                pageView.setNumColumns(pageSet.getRow());
                pageSet.setRootView(pageView);
                try {
                    EmoticonGridAdapter gridAdapter = new EmoticonGridAdapter(mContext, pageSet, onEmoticonsClickListener);
                    pageView.getEmoticonsGridView().setAdapter(gridAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return pageSet.getRootView();
        });
        // The delete button sits in the last cell of each page.
        builder.setShowDelBtn(sj.keyboard.data.EmoticonPageEntity.DelBtnStatus.LAST);
        builder.setIconUri(sj.keyboard.utils.imageloader.ImageBase.Scheme.DRAWABLE.toUri("icon_emoji"));
        adapter.add(builder.build());
        postEmoticonsKeyBoard.setAdapter(adapter);
    }

    /**
     * Always saves a snapshot of the form to the local repository first, so a failed check or a
     * network error still leaves a saved record. With isDraft true it only shows the draft toast.
     * Otherwise it needs a network connection and a title when the title is visible. It then
     * restarts PostUploadSerVice with the record's createTime as "INTENT_DATA", opens the next
     * screen and finishes. Any exception shows its message and dismisses the dialog.
     */
    private void publishPost(boolean isDraft) {
        PostEditInfo info = new PostEditInfo();
        info.title = postEditTitleEt.getText().toString();
        // Media columns stay null when the matching list is empty, and the lists are stored as
        // JSON otherwise.
        info.photoPath = photoAdapter.getData().size() <= 0 ? null : JsonUtils.toJson(photoAdapter.getPhotos());
        info.videoPath = videoAdapter.getData().size() <= 0 ? null : JsonUtils.toJson(videoAdapter.getData());
        try {
            // A restored draft keeps its original key; a new post is keyed by the current time in
            // milliseconds.
            info.createTime = draft != null ? draft.createTime : String.valueOf(System.currentTimeMillis());
            if (postEditBean == null) {
                // A missing rules bean is created so the selected circle can still be stored in
                // postEditJson.
                postEditBean = new PostEditBean();
            }
            postEditBean.setCircle_info(circle);
            info.code = functionCode;
            if (Utils.getListSize(topicTags) > 0) {
                info.extraJson = JsonUtils.toJson(topicTags);
                info.status = topicTags.get(0).getTopic_id();
            }
            if (circle != null) {
                info.circleId = String.valueOf(circle.getCircle_id());
                if (categoryIds == null) {
                    categoryIds = new ArrayList<>();
                }
                // The category list is cleared before it is rebuilt from the selected circle.
                categoryIds.clear();
                // Category ids are rebuilt from the selected circle, replacing any passed in
                // through the "category_ids" extra. A circle without a category list adds none.
                for (int i = 0; i < Utils.getListSize(circle.getCategory_list()); i++) {
                    int id = circle.getCategory_list().get(i).getCategory_id();
                    categoryIds.add(id);
                }
            }
            info.categoryIds = JsonUtils.toJson(categoryIds);
            info.postEditJson = JsonUtils.toJson(postEditBean);
            info.content = postEditContentEt.getText().toString();
            info.contentParseJson = EditUtils.parseContent(postEditContentEt);
            // "0" means the title is shown and "1" means it is hidden, the same encoding initData
            // reads back and uploadFiles sends.
            info.hideTitle = postEditTitleEt.getVisibility() == View.VISIBLE ? "0" : "1";
            info.contentJson = JsonUtils.toJson(EditUtils.getEdittextData(postEditContentEt));

            DaoProvider.getInstance().getPostEditInfoRepository().save(info);

            if (!isDraft) {
                if (NetUtils.isNetworkConnected(mContext)) {
                    // A hidden title may be empty, but a visible empty one stops the publish after
                    // the record has already been saved.
                    if (postEditTitleEt.getVisibility() == View.VISIBLE && TextUtils.isEmpty(postEditTitleEt.getText().toString())) {
                        ToastUtil.showToast(mContext, R.string.title_can_not_empty);
                        dismissDialog();
                        return;
                    }
                    // Any running upload is stopped first, so the fresh start below delivers this
                    // record's key to the service.
                    mContext.stopService(new Intent(mContext, PostUploadSerVice.class));
                    Intent intent = new Intent(mContext, PostUploadSerVice.class);
                    intent.putExtra("INTENT_DATA", info.createTime);
                    // A circle with a non-zero id takes the circle route, which requires at least
                    // one category. A missing category stops the publish before the service starts
                    // and leaves the editor open.
                    if (circle != null && circle.getCircle_id() != 0) {
                        if (Utils.getListSize(categoryIds) <= 0) {
                            ToastUtil.showToast(mContext, R.string.allow_add_category);
                            return;
                        }
                        //如果于话题相关，则不进入主页，直接finish
                        if (topicTagBean != null) {
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(createTime)) {
                                // Opens the selected circle's main page whether or not a draft was
                                // being edited.
                                RouterUtils.getInstance().circleMain(circle.getCircle_id());
                            } else {
                                RouterUtils.getInstance().circleMain(circle.getCircle_id());
                            }
                        }
                        startService(intent);
                    } else {
                        //如果于话题相关，则不进入主页，直接finish
                        if (topicTagBean != null) {
                            finish();
                        } else {
                            // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity
                            // instead of stacking a new one. The extras ask for the home tab
                            // without a refresh.
                            Intent j = new Intent(mContext, MainActivity.class);
                            j.putExtra("INTENT_DATA", "home");
                            j.putExtra("INTENT_DATA_TWO", "0");
                            j.putExtra("INTENT_DATA_THREE", "unRefresh");
                            j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            j.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(j);
                        }
                        startService(intent);
                    }
                    // Runs after either route, so the editor closes once the upload has been
                    // started.
                    finish();
                } else {
                    ToastUtil.showToast(mContext, "网络异常，请检查网络");
                }
            } else {
                ToastUtil.showToast(mContext, R.string.draft_success);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e);
            ToastUtil.showToast(mContext, e.getMessage());
            dismissDialog();
        }
    }


    /**
     * 上传图片和视频
     *
     * @param files 图片
     */
    private void uploadFiles(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                builder.addFormDataPart("image_files", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
            }
        }
        List<String> paths = videoAdapter.getData();
        if (Utils.getListSize(paths) > 0) {
            for (String path : paths) {
                File file = new File(path);
                builder.addFormDataPart("video_file", file.getName(),
                        RequestBody.create(MediaType.parse("video/mp4"), file));
            }
        }
        builder.addFormDataPart("token", UserSession.getToken2());
        if (!TextUtils.isEmpty(circleId)) {
            // Uses the circle id from the launching extra, not the circle chosen on this screen.
            builder.addFormDataPart("circle_id", String.valueOf(circleId));
        }
        if (Utils.getListSize(categoryIds) > 0) {
            // Sent as the list's toString, e.g. ids 3 and 7 become "[3, 7]".
            builder.addFormDataPart("category_ids", String.valueOf(categoryIds));
        }
        // String.valueOf turns a null code into the text "null".
        builder.addFormDataPart("function_code", String.valueOf(functionCode));

        builder.addFormDataPart("hidden_title", postEditTitleEt.getVisibility() == View.VISIBLE ? "0" : "1");
        builder.addFormDataPart("title", postEditTitleEt.getText().toString());
        // The content is sent in EditUtils' parsed form, which carries mention and link spans, not
        // the raw text.
        builder.addFormDataPart("content", EditUtils.parseContent(postEditContentEt));
        List<MultipartBody.Part> parts = builder.build().parts();
        LogUtil.i(parts.toString());
        mPresenter.uploadParts(parts);
    }

    @Override
    public void onParamsReady(HashMap<String, String> params) {
    }

    /**
     * The popup is built once and shown only if it is not already visible. Its listener is set
     * again on every call. Cancel leaves without saving; confirm saves a draft through
     * publishPost(true) and then leaves.
     */
    private void showExitDialog() {
        if (exitPopWindow == null) {
            exitPopWindow = new TwoButtonPopWindow(mContext);
        }
        if (!exitPopWindow.isShowing())
            exitPopWindow.showAtLocation(mParents, Gravity.CENTER, 0, 0);
        exitPopWindow.setClickListener(new BasePopWindow.ClickListener() {
            @Override
            public void cancle() {
                Utils.closeDialog(exitPopWindow);
                mContext.finish();
            }

            @Override
            public void sure() {
                publishPost(true);
                Utils.closeDialog(exitPopWindow);
                mContext.finish();
            }
        });

    }


    /**
     * 恢复草稿或带入话题
     */
    private void initData() {
        topicTags = new ArrayList<>();
        topicTagAdapter = new TopicTagAdapter(topicTags);
        mEditFlowLayout.setAdapter(topicTagAdapter);

        if (!TextUtils.isEmpty(createTime)) {
            draft = DaoProvider.getInstance().getPostEditInfoRepository().findByCreateTime(createTime);
            if (!TextUtils.isEmpty(draft.extraJson)) {
                // The list is replaced by the one decoded from the draft, and the adapter is
                // pointed at the new list.
                topicTags = JsonUtils.fromJsonList(draft.extraJson, TopicTagBean.class);
                topicTagAdapter.setNewData(topicTags);
            }
            postEditTitleEt.setText(draft.title);
            // Only a stored "1" hides the title; any other value, including none, shows it.
            if (!TextUtils.isEmpty(draft.hideTitle) && "1".equals(draft.hideTitle)) {
                postEditTitleEt.setVisibility(View.GONE);
                mEditHideTitleTv.setText(R.string.showTitle);
            } else {
                postEditTitleEt.setVisibility(View.VISIBLE);
                mEditHideTitleTv.setText(R.string.hideTitle);
            }
            // The plain text has to be set before the spans below can be placed by their offsets.
            postEditContentEt.setText(draft.content);

            RichModel richModel = JsonUtils.fromJson(draft.contentJson, RichModel.class);

            if (Utils.getListSize(richModel.getSpanList()) > 0) {
                for (SpanModel spanModel : richModel.getSpanList()) {
                    Editable eable = postEditContentEt.getText();
                    // Each stored span is re-applied over the range start to end + 1, and reversed
                    // bounds are swapped. An end past the text is pulled back by one only.
                    // Example: start 5, end 9 gives range 5 to 10; with text length 9 the end
                    // becomes 9.
                    int start = spanModel.start;
                    int end = spanModel.end + 1;
                    if (end < start) {
                        int temp = start;
                        start = end;
                        end = temp;
                    }
                    if (end > eable.length()) {
                        end = end - 1;
                    }
                    // The range is replaced with the text built by MentionSpan, which turns the
                    // plain text back into the mention span.
                    eable.replace(start, end, new MentionSpan(spanModel).buildSpannable(PostEditActivity.this));
                }
            }
        } else {
            if (topicTagBean != null) {
                topicTags.add(topicTagBean);
                topicTagAdapter.setNewData(topicTags);
            }
        }
    }

    /**
     * Turns the nav bar's right text into an 80 by 36 dp publish button, 10 dp from the right edge
     * and vertically centred. Empty content blocks publishing with a toast. The left icon opens
     * the exit dialog instead of closing directly.
     */
    private void initNavView() {
        publishTv = mNavview.getRightTv();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(publishTv.getLayoutParams());
        params.height = ScreenTools.dip2px(mContext, 36);
        params.width = ScreenTools.dip2px(mContext, 80);
        params.rightMargin = ScreenTools.dip2px(mContext, 10);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        publishTv.setLayoutParams(params);
        publishTv.setGravity(Gravity.CENTER);
        publishTv.setBackgroundResource(R.drawable.post_btn_bg_selector);
        publishTv.setTextColor(mContext.getResources().getColor(R.color.white));
        publishTv.setTextSize(14);
        publishTv.setText(R.string.post);
        publishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(postEditContentEt.getText().toString())) {
                    ToastUtil.showToast(mContext, R.string.content_can_not_empty);
                } else {
                    publishPost(false);
                    // Only a publish that closes the editor keeps the button off; one stopped by a
                    // check stays tappable for another try.
                    publishTv.setEnabled(!isFinishing());
                }
            }
        });

        mNavview.getLeftIV().setImageResource(R.drawable.ic_post_exit);
        mNavview.getLeftIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
    }


    /**
     * Sets up a vertical video list, where tapping an item plays it, and a 3-column photo grid,
     * where tapping the "POST_EDIT_PHOTO" tile opens the picker. It loads the routed paths into
     * one of them and then shows only one media button at a time. Non-empty photos hide the video
     * button and non-empty videos hide the photo button.
     */
    private void initRecyclerViews() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerViewVideo.setNestedScrollingEnabled(false);

        videoAdapter = new PhotoPreviewAdapter(R.layout.item_simple_img);
        mRecyclerViewVideo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerViewVideo.setAdapter(videoAdapter);
        mRecyclerViewVideo.addItemDecoration(new SimpleSpaceDecoration(ScreenUtil.dip2px(5)));
        videoAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            RouterUtils.getInstance().launchVideoPlay(mContext, videoAdapter.getData().get(position), false);
        });


        photoAdapter = new PhotoAdapter(R.layout.item_simple_img2);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        mRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            if (photoAdapter.getData().get(position).equals("POST_EDIT_PHOTO")) {
                photo();
            }
        });
        photoAdapter.setPhotoRemoveListener(new PhotoAdapter.PhotoRemoveListener() {
            @Override
            public void onPhotoRemove(int adaPoistion) {
                List<String> dataList = photoAdapter.getData();
                // After a removal, the add tile comes back when fewer than the maximum items
                // remain and the last item is not already the tile. Example: maximum 9, nine
                // photos and no tile; removing one leaves 8, so the tile is added.
                if (dataList.size() < PostFormRules.getMaxImageCount()) {
                    if (!dataList.get(dataList.size() - 1).equals("POST_EDIT_PHOTO")) {
                        photoAdapter.addData("POST_EDIT_PHOTO");
                    }
                }
            }
        });

        mRecyclerView.addItemDecoration(new GridSpacingDecoration(3, ScreenUtil.dip2px(5), false));

        if ("video".equals(functionCode)) {
            if (Utils.getListSize(postEditBeanList) > 0) {
                videoAdapter.setNewData(postEditBeanList);
            }
        } else if (!"notes".equals(functionCode)) {
            int size = Utils.getListSize(postEditBeanList);
            if (size > 0) {
                photoAdapter.setNewData(postEditBeanList);
                // The add tile is appended only to a non-empty list below the maximum. Example:
                // maximum 9 and three paths give [a, b, c, +]. Nine paths get no tile, and an
                // empty list gets none either.
                if (postEditBeanList.size() < PostFormRules.getMaxImageCount() && !postEditBeanList.get(postEditBeanList.size() - 1)
                        .equals("POST_EDIT_PHOTO")) {
                    photoAdapter.addData("POST_EDIT_PHOTO");
                }
            }
        } else {
            if (Utils.getListSize(postEditBeanList) > 0) {
                videoAdapter.setNewData(postEditBeanList);
            }
        }

        // Photos present hide the video button, and an empty grid shows it again.
        if (photoAdapter != null) {
            if (photoAdapter.getData().size() > 0) {
                mEditPanelVideoIv.setVisibility(View.GONE);
            } else {
                mEditPanelVideoIv.setVisibility(View.VISIBLE);
            }

        }
        if (videoAdapter != null) {
            if (videoAdapter.getData().size() > 0) {
                mEditPanelPhotoIv.setVisibility(View.GONE);
            } else {
                mEditPanelPhotoIv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPostSuccess(BaseResponse<PostEditBean> result, String feed) {
        // Keeps the fetched form rules, including storing them through PostFormRules.
        setPostEditBean(result.getResult());
    }

    @Override
    public void onPostFail(BaseResponse<PostEditBean> result, String feed) {
        if (result != null) {
            ToastUtil.showToast(mContext, result.getErrorMsg());
        }
    }

    /**
     * Only RESULT_OK results are handled. Each request code updates one part of the form: photos,
     * videos, a link or related item inserted into the content, the circle, or the topic.
     * Afterwards the photo/video buttons are toggled again so only one media type can be added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Contacts.REQUEST_CODE_PHOTO: //选中的图片
                    ArrayList<String> pathList = (ArrayList<String>) ImagePicker.obtainPathResult(data);
                    LogUtil.i("path ======>>>>>" + (pathList != null ? pathList.toString() : ""));
                    if (pathList != null && pathList.size() > 0) {
                        // Drops the trailing add tile before appending, so new photos follow the
                        // existing ones. The bound of maximum + 1 covers a grid that is full and
                        // still ends in the tile.
                        if (photoAdapter.getData().size() > 0 && photoAdapter.getData().size() < PostFormRules.getMaxImageCount() + 1 && photoAdapter.getData().get(photoAdapter.getData().size() - 1).equals("POST_EDIT_PHOTO")) {
                            photoAdapter.removePhotoAt(photoAdapter.getData().size() - 1, false);
                        }
                        photoAdapter.addData(pathList);

                        // The tile is re-added only while the total is below the maximum. Example:
                        // maximum 9, [a, b, +] plus 3 picks gives [a, b, c, d, e], 5 items, then
                        // the tile is added. A pick that reaches 9 leaves no tile.
                        if (photoAdapter.getData().size() < PostFormRules.getMaxImageCount()) {
                            photoAdapter.addData("POST_EDIT_PHOTO");
                        }
                    }
                    break;
                case Contacts.REQUEST_CODE_VIDEO:  //选中的视频
                    ArrayList<String> pathListVideo = (ArrayList<String>) ImagePicker.obtainPathResult(data);
                    LogUtil.i("pathVideo ======>>>>>" + (pathListVideo != null ? pathListVideo.toString() : ""));
                    if (pathListVideo != null && pathListVideo.size() > 0) {
                        // With a one-video limit a new pick replaces the current video. Otherwise
                        // the whole pick is appended whenever the list currently holds fewer than
                        // the maximum.
                        if (PostFormRules.getMaxVideoCount() == 1) {
                            videoAdapter.setNewData(pathListVideo);
                        } else {
                            if (videoAdapter.getData().size() < PostFormRules.getMaxVideoCount())
                                videoAdapter.addData(pathListVideo);
                        }
                    }
                    break;
                case Contacts.REQUEST_CODE_POST_ABOUT:  //插入链接
                    if (data != null) {
                        int type = data.getIntExtra("INTENT_DATA", 0);
                        // A returned type of 12 inserts nothing; every other type becomes a
                        // mention carrying the url, type and title.
                        if (type != 12) {
                            String url = data.getStringExtra("INTENT_DATA_ONE");
                            String title = data.getStringExtra("INTENT_DATA_TWO");
                            SpanModel model = new SpanModel();
                            model.url = url;
                            model.type = type;
                            model.text = title;
                            EditUtils.insertMention(mContext, model, postEditContentEt);
                        }
                    }
                    break;
                case Contacts.REQUEST_CODE_POST_LINK:  //插入相关内容
                    if (data != null) {
                        SpanModel model = data.getParcelableExtra("INTENT_DATA");
                        if (model != null) {
                            EditUtils.insertMention(mContext, model, postEditContentEt);
                        }
                    }
                    break;
                case Contacts.REQUEST_CODE_SELECTER_CIRCLE:  //选择圈子
                    if (data != null) {
                        // The selection replaces the current circle, which may become null, and
                        // showCircle redraws the header to match.
                        circle = data.getParcelableExtra("INTENT_SLECT_DATA");
                        showCircle(circle);
                    }
                    break;
                case Contacts.TOPIC_SEARCH_REQUEST_CODE:  //选择话题
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("bundle");
                        if (bundle != null) {
                            TopicTagBean bean = bundle.getParcelable("topic");
                            if (bean != null) {

                                // A chosen topic replaces any existing tag, so the list holds
                                // exactly one. The adapter is created here only if initData has
                                // not already built it.
                                if (Utils.getListSize(topicTags) <= 0) {
                                    topicTags = new ArrayList<>();
                                }
                                topicTags.clear();
                                topicTags.add(bean);
                                if (topicTagAdapter == null) {
                                    topicTagAdapter = new TopicTagAdapter(topicTags);
                                    mEditFlowLayout.setAdapter(topicTagAdapter);
                                }
                                topicTagAdapter.setNewData(topicTags);
                            }
                        }
                    }
                    break;
            }

            // Photos present hide the video button, and an empty grid shows it again.
            if (photoAdapter != null) {
                if (photoAdapter.getData().size() > 0) {
                    mEditPanelVideoIv.setVisibility(View.GONE);
                } else {
                    mEditPanelVideoIv.setVisibility(View.VISIBLE);
                }
            }
            if (videoAdapter != null) {
                if (videoAdapter.getData().size() > 0) {
                    mEditPanelPhotoIv.setVisibility(View.GONE);
                } else {
                    mEditPanelPhotoIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_edit;
    }


    /**
     * 话题搜索
     */
    void addTag() {
        RouterUtils.getInstance().gotoTopicSearch(mContext);

    }

    /**
     * 相册
     */
    void photo() {
        // Blocks the picker when the grid does not end in the add tile, meaning it is full. It
        // also blocks when the real photo count, size minus one, is already at the maximum.
        // Example: maximum 9 and ten items with the tile gives 9 >= 9, so it is blocked. An empty
        // grid passes.
        if (photoAdapter.getData().size() > 0) {
            if (!photoAdapter.getData().get(photoAdapter.getData().size() - 1).equals("POST_EDIT_PHOTO")) {
                ToastUtil.showToast(mContext, R.string.unable_to_add_images);
                return;
            } else if (photoAdapter.getData().size() - 1 - PostFormRules.getMaxImageCount() >= 0) {
                ToastUtil.showToast(mContext, R.string.unable_to_add_images);
                return;
            }
        }
        openMediaPicker(false);
    }

    void video() {
        openMediaPicker(true);
    }

    void intentABout() {
        RouterUtils.getInstance().launchPostAbout(mContext);
    }

    void intentLink() {
        RouterUtils.getInstance().launchPostLink(mContext);
    }

    void seitchFace() {
        // The focused field is taken before the panel opens and then given focus back, so
        // emoticons go to the field the user was typing in.
        EditText editText = getFocusedEditText();
        postEmoticonsKeyBoard.openFuncPanel(-1);
        editText.requestFocus();
    }

    void hideTitle() {
        // The label always names the action the next tap will perform.
        if (postEditTitleEt.getVisibility() == View.VISIBLE) {
            mEditHideTitleTv.setText(R.string.showTitle);
            postEditTitleEt.setVisibility(View.GONE);
        } else {
            mEditHideTitleTv.setText(R.string.hideTitle);
            postEditTitleEt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // Without routed rules, the presenter is asked for them and onPostSuccess stores the
        // reply. A null circle id or code is sent as the text "null" because of String.valueOf.
        if (postEditBean == null) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("circle_id", String.valueOf(circleId));
            maps.put("category_ids", categoryIds);
            maps.put("function_code", String.valueOf(functionCode));
            mPresenter.publishPost(maps, functionCode);
        }
        initNavView();
        // The emoticon keyboard is tied to the content field before the emoticon pages are built.
        postEmoticonsKeyBoard.setEdit(postEditContentEt);
        initEmoticons();
        initRecyclerViews();
        applyPostEditBean();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the exit popup so it does not outlive the activity's window.
        Utils.closeDialog(exitPopWindow);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, super is skipped so the key does not close the screen; the exit dialog decides
        // between leaving and saving a draft.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    void selectCircle() {
        // The current circle and post code are passed so the selector can show the present choice.
        RouterUtils.getInstance().launchSelectCircle(mContext, circle, functionCode);
    }

    @Override
    public void onTipMessage(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * After a successful direct upload, the draft record being edited is deleted by its key and
     * the editor closes.
     */
    @Override
    public void onRefreshSuccess(BaseResponse response) {
        super.onRefreshSuccess(response);
        ToastUtil.showToast(mContext, "发布成功");
        if (!TextUtils.isEmpty(createTime)) {
            DaoProvider.getInstance().getPostEditInfoRepository().deleteByCreateTime(createTime);
        }
        finish();
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        // After the error toast, the post is saved and sent again through publishPost(false),
        // which goes through the upload service path.
        super.onRefreshFail(response);
        ToastUtil.showToast(mContext, response.getErrorMsg());
        publishPost(false);
    }

    @Override
    public void onImagesSelected(List<File> files) {
        super.onImagesSelected(files);
        // The selected image files are sent straight away in one multipart upload, together with
        // the current form fields.
        uploadFiles(files);
    }
}
