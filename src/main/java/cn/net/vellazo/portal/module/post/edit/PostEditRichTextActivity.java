/*
 * Runs a rich post editor as a RecyclerView of RichVo rows. Adapter position 0 holds a type 5 row,
 * backed by CircleHeaderItemDelegate, which keeps the title, circle and cover; text (0), image
 * (1), video (2) and file (4) rows follow it. RichEditListener receives the row callbacks and
 * keeps currentPosition, currentVo and currentEdit on the focused row, which the style checkboxes,
 * emoji keyboard, mentions and new media rows all act on. Pickers and search screens report back
 * through onActivityResult. submitPost saves the rows without the header as a PostEditInfo and,
 * when publishing, passes its createTime to PostUploadSerVice; initData reloads such a record when
 * draftCreateTime is set.
 */
package cn.net.vellazo.portal.module.post.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.base.BasePopWindow;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.SpanModel;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.bean.UploadBean;
import cn.net.vellazo.portal.about.RichTextStyle;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.rich.adapter.CircleHeaderItemDelegate;
import cn.net.vellazo.portal.rich.adapter.FileEditItemDelegate;
import cn.net.vellazo.portal.rich.adapter.ImageEditItemDelegate;
import cn.net.vellazo.portal.rich.adapter.RichEditAdapter;
import cn.net.vellazo.portal.rich.adapter.RichTextItemDelegate;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.manager.PostFormRules;
import cn.net.vellazo.portal.module.post.pop.TwoButtonPopWindow;
import cn.net.vellazo.portal.module.post.rich.FileExtensions;
import cn.net.vellazo.portal.module.post.rich.RichEditorCallback;
import cn.net.vellazo.portal.module.post.rich.RichFontRange;
import cn.net.vellazo.portal.module.post.rich.RichItemTouchCallback;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.module.post.rich.UriPathResolver;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.service.PostUploadSerVice;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.NetUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.portal.widget.emoji.EmojiDataSource;
import cn.net.vellazo.portal.widget.emoji.PostEmoticonsKeyBoard;
import cn.net.vellazo.portal.widget.emoji.adapter.EmoticonGridAdapter;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.matisse.internal.entity.CaptureStrategy;
import cn.net.vellazo.portal.widget.picker.ImagePicker;
import cn.net.vellazo.portal.widget.picker.ImagePickerConfig;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.FuncLayout;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 发帖页
 */
@Route(path = "/app/post_rich_edit")
public class PostEditRichTextActivity extends PostEditBaseActivity {

    /**
     * Assigned from the base class's mNavView in initNavView.
     */
    NavView mNavview;
    /**
     * Filled from the "postEditBean" extra. When present, its circle info seeds circleInfo in
     * initData. submitPost creates one if it is null and stores the current circle into it before
     * serializing it.
     */
    @Autowired
    PostEditBean postEditBean;

    private TextView publishTv;

    RecyclerView mRecyclerView;

    private ItemTouchHelper touchHelper;
    private RichItemTouchCallback touchCallback;
    /**
     * Built in initData over richVos. Rows are inserted, removed and refreshed through it by
     * adapter position, and position 0 is always the header row.
     */
    private com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter<RichVo> richAdapter;

    /**
     * A non-empty draftCreateTime makes initData load that saved record and take its code.
     * draftCode is written into every PostEditInfo that submitPost saves.
     */
    @Autowired(name = "code")
    String draftCode;
    @Autowired(name = "createTime")
    String draftCreateTime;
    /**
     * Read only by the topic button, as a fallback circle id when no circle has been chosen.
     */
    @Autowired(name = "circle_id")
    String circleId;
    /**
     * Cleared and rebuilt from circleInfo's category list on each submit that has a circle. An
     * empty list blocks publishing to a circle.
     */
    @Autowired(name = "category_ids")
    ArrayList<Integer> categoryIds;
    @Autowired
    TopicTagBean topicTagBean;

    /**
     * The chosen circle, taken from postEditBean or from the circle selector result. It decides
     * the category ids and where the page routes after publishing.
     */
    private CircleBean circleInfo;

    private CircleHeaderItemDelegate editModel;

    /***
     * 关联的编辑文本框
     */
    private PostEditText currentEdit;
    /**
     * The RichVo of the focused row. FontStyleListener reads and writes its style list.
     */
    private RichVo currentVo;
    /**
     * Backing list handed to the adapter and to the drag callback. Index 0 is the header, so
     * hasVideo and submitPost treat that index apart from the rest.
     */
    private List<RichVo> richVos;
    private RichEditListener richListener;
    /**
     * Adapter position of the row last reported by onItemUpdated, starting at 1, the first row
     * after the header. Picked media and uploads are inserted at currentPosition + 1, and
     * mentions, styles and emoji target the row here.
     */
    private int currentPosition = 1;
    /**
     * Runs the delayed focus and row-removal steps. onDestroy clears its queue.
     */
    private Handler handler = new Handler();
    LinearLayout mRichFileLL;

    CheckBox mRichTextLargeTV, mRichTextSmallTV, mRichTextCenterTV, mRichTextBoldTV, mRichTextCiteTV, mRichTextListTV;
    LinearLayout mRichTextLL;
    TextView mRichTextFormatTV;
    ImageView mRichTextFormatCloseTV;

    TextView topicTextTV;

    PostEmoticonsKeyBoard postEmoticonsKeyBoard;

    private FontStyleListener fontCheckListener;

    /**
     * Maps file extensions to content types; it is filled by onParamsReady and read when a picked
     * file becomes a row.
     */
    private HashMap<String, String> mimeTypes;
    private List<String> imageExtensions;
    private List<String> attachExtensions;

    /**
     * These three are captured in submitPost for the publish tracking event.
     */
    private String postTitle;
    private String circleName;
    private String topicName;

    @Override
    public void onPostSuccess(BaseResponse<PostEditBean> response, String flag) {

    }

    @Override
    public void onParamsReady(HashMap<String, String> params) {
        mimeTypes = params;
    }

    @Override
    public void onTipMessage(String message) {

    }

    @Override
    public void onPostFail(BaseResponse<PostEditBean> response, String message) {

    }

    @Override
    public void onImagesSelected(List<File> files) {
        // Each file is uploaded as its own request. Every success adds an image row in
        // onUploadSuccess.
        super.onImagesSelected(files);
        uploadFiles(files);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_note_edit;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        super.initViews();
        com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.keyboardEnable(true);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();
        fullScreen();
        // Must run before initData, which reads the injected draftCreateTime, postEditBean and
        // topicTagBean.
        ARouter.getInstance().inject(this);
        initNavView();
        initData();
        // Used only in the file-pick branch of onActivityResult to choose the row type from the
        // extension.
        imageExtensions = Arrays.asList(FileExtensions.IMAGE_EXTENSIONS);
        attachExtensions = Arrays.asList(FileExtensions.SUPPORTED_EXTENSIONS);
        // One shared listener serves all six style checkboxes. onItemUpdated detaches it and
        // reattaches it around its own setChecked calls.
        fontCheckListener = new FontStyleListener();
        mRichTextLargeTV.setOnCheckedChangeListener(fontCheckListener);
        mRichTextSmallTV.setOnCheckedChangeListener(fontCheckListener);
        mRichTextCenterTV.setOnCheckedChangeListener(fontCheckListener);
        mRichTextBoldTV.setOnCheckedChangeListener(fontCheckListener);
        mRichTextCiteTV.setOnCheckedChangeListener(fontCheckListener);
        mRichTextListTV.setOnCheckedChangeListener(fontCheckListener);
    }

    @Override
    public void onUploadFail(BaseResponse baseResponse) {
        super.onUploadFail(baseResponse);
        if (baseResponse != null) {
            ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are handled, but the compressing reset at the end runs for every
        // result code.
        if (resultCode == Activity.RESULT_OK) {
            RichVo richVo;
            switch (requestCode) {
                case Contacts.REQUEST_CODE_SELECTER_CIRCLE:
                    if (intent != null) {
                        // The header row is rebound with the new circle and the draft code.
                        // notifyItemChanged(0) redraws it.
                        circleInfo = (CircleBean) intent.getParcelableExtra("INTENT_SLECT_DATA");//圈子
                        editModel.setCircle(circleInfo, draftCode);
                        richAdapter.notifyItemChanged(0);
                    }
                    break;
                case RouterUtils.REQUEST_CODE_ATTENTION_LIST:
                    if (intent != null) {
                        int type = intent.getIntExtra("type", 0);
                        String url = intent.getStringExtra("linkUrl");
                        String text = intent.getStringExtra("nickName");
                        SpanModel spanModel = new SpanModel();
                        spanModel.url = url;
                        spanModel.type = type;
                        spanModel.text = text;
                        // The mention goes into the row at currentPosition. The layout manager
                        // returns null for that position when the row isn't laid out, and the
                        // mention is then dropped, as the about and link results below do.
                        View currentRow = mRecyclerView.getLayoutManager().findViewByPosition(currentPosition);
                        if (currentRow != null) {
                            EditUtils.insertMention(mContext, spanModel, (PostEditText) currentRow.findViewById(R.id.etContent));
                        }
                    }
                    break;

                case Contacts.REQUEST_CODE_PHOTO://图片回调
                    // Image picks arrive here both for the cover (compressing true) and for body
                    // images. The two cases are told apart only by that flag.
                    ArrayList<String> paths = (ArrayList<String>) ImagePicker.obtainPathResult(intent);
                    LogUtil.i("path ======>>>>>" + (paths != null ? paths.toString() : ""));
                    if (Utils.getListSize(paths) > 0) {
                        // Cover path: the picker allowed one image, so only the first path
                        // matters. It is compressed off the UI thread before the header row shows
                        // it.
                        if (compressing) {
                            // compress the picked cover image
                            top.zibin.luban.Luban.Builder compressBuilder = top.zibin.luban.Luban.with(GfanApplication.getContext());
                            compressBuilder.load(paths);
                            // Files under Luban's ignoreBy size of 100 KB are not compressed.
                            compressBuilder.ignoreBy(100);
                            // The filter passes only non-empty paths that don't end in .gif
                            // (case-insensitive). Gifs stay unchanged so they keep their
                            // animation.
                            compressBuilder.filter(new top.zibin.luban.CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // gifs are not compressed
                                    return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                                }
                            });
                            compressBuilder.setCompressListener(new top.zibin.luban.OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    // The compressed file's path becomes the cover, and the header
                                    // row is redrawn.
                                    editModel.setCoverUrl(file.getPath());
                                    richAdapter.notifyItemChanged(0);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    // If compression fails, the original first path is used as the
                                    // cover, so a pick is never lost.
                                    editModel.setCoverUrl(paths.get(0));
                                    richAdapter.notifyItemChanged(0);
                                }

                                @Override
                                public void onStart() {
                                }
                            });
                            compressBuilder.launch();
                        } else {
                            // Inserts from the last path down, each at currentPosition + 1, so the
                            // rows end up in pick order. With currentPosition 1 and paths a, b, c:
                            // c goes to 2, then b goes to 2 and c moves to 3, then a goes to 2,
                            // giving a, b, c at 2, 3, 4.
                            for (int size = paths.size(); size > 0; size--) {
                                RichVo imageVo = new RichVo();
                                imageVo.setContent(paths.get(size - 1));
                                imageVo.setType(1);
                                richAdapter.addData(imageVo, currentPosition + 1);
                                if (size == 1) {
                                    // Position of the last inserted image, which is 4 in the
                                    // example above.
                                    int targetPosition = currentPosition + paths.size();
                                    mRecyclerView.scrollToPosition(targetPosition);
                                    // The scroll does not lay the row out at once. The 300 ms
                                    // delay lets it be bound before findViewByPosition looks for
                                    // its etContent, and a null view is skipped.
                                    handler.postDelayed(() -> {
                                        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(targetPosition);
                                        if (itemView != null) {
                                            EditText editText = (EditText) itemView.findViewById(R.id.etContent);
                                            if (editText != null) {
                                                editText.setFocusable(true);
                                                editText.setFocusableInTouchMode(true);
                                                editText.findFocus();
                                                editText.requestFocus();
                                            }
                                        }
                                    }, 300);
                                }
                            }
                            Log.i("wsc", "currentIndex=  " + (currentPosition + 1 + paths.size()) + ", total = " + richAdapter.getItemCount());
                            // True when the new images end the list. Example: header, one text row
                            // and three images make 5 rows, and 1 + 1 + 3 = 5. Two blank rows are
                            // then appended, so there is a row after the images.
                            if (currentPosition + 1 + paths.size() == richAdapter.getItemCount()) {
                                richAdapter.addData(new RichVo(), richAdapter.getItemCount());
                                richAdapter.addData(new RichVo(), richAdapter.getItemCount());
                                mRecyclerView.scrollToPosition(currentPosition + 1);
                            }
                        }
                    }
                    break;

                case Contacts.REQUEST_CODE_SELECT_FILE://选择文件
                    // The content Uri is resolved to a file path, and its extension picks the row
                    // type.
                    String filePath = UriPathResolver.getPath(intent, GfanApplication.getContext());
                    String ext = FileUtil.getExtensionName(filePath);

                    Log.i("wsc", String.format("filepath = %s", filePath));
                    RichVo itemVo = new RichVo();
                    itemVo.setContent(filePath);
                    // Checks run in this order: image extensions give type 1, "mp4" gives type 2,
                    // other supported attachments give type 4, and anything else is refused with a
                    // toast and no row.
                    if (imageExtensions.contains(ext)) {
                        itemVo.setType(1);
                    } else if (TextUtils.equals("mp4", ext)) {
                        // Only one video row is allowed. A second one is refused with the same
                        // message the video button shows.
                        if (hasVideo()) {
                            ToastUtil.showToast(mContext, "仅支持上传一个视频");
                            return;
                        }
                        itemVo.setType(2);
                    } else if (attachExtensions.contains(ext)) {
                        itemVo.setType(4);
                    } else {
                        ToastUtil.showToast(mContext, R.string.rich_text_unsupport_file_type);
                        return;
                    }
                    String contentType = mimeTypes.get(ext);
                    Log.i("wsc", String.format("ext = %s contentType = %s", ext, contentType));
                    itemVo.setContent_type(TextUtils.isEmpty(contentType) ? "file/*" : contentType);
                    richAdapter.addData(itemVo, currentPosition + 1);
                    mRecyclerView.scrollToPosition(currentPosition + 1);
                    break;

                case Contacts.REQUEST_CODE_VIDEO://视频回调
                    ArrayList<String> pathVideo = (ArrayList<String>) ImagePicker.obtainPathResult(intent);
                    LogUtil.i("pathVideo ======>>>>>" + (pathVideo != null ? pathVideo.toString() : ""));
                    // Only the first picked video becomes a row, even if the picker returned more.
                    if (pathVideo != null && pathVideo.size() > 0) {
                        richVo = new RichVo();
                        richVo.setContent(pathVideo.get(0));
                        richVo.setType(2);
                        richAdapter.addData(richVo, currentPosition + 1);
                        mRecyclerView.scrollToPosition(currentPosition + 1);
                    }
                    break;
                case Contacts.REQUEST_CODE_POST_ABOUT://@回调
                    if (intent != null) {
                        int type = intent.getIntExtra("INTENT_DATA", 0);

                        // Type 12 results insert nothing.
                        if (type != 12) {
                            try {
                                String id = intent.getStringExtra("INTENT_DATA_ONE");
                                String name = intent.getStringExtra("INTENT_DATA_TWO");
                                SpanModel spanModel = new SpanModel();
                                spanModel.url = id;
                                spanModel.type = type;
                                spanModel.text = name;

                                // A null row view throws here. The catch below swallows it and no
                                // mention is inserted.
                                PostEditText currentView = (PostEditText) mRecyclerView.getLayoutManager().findViewByPosition(currentPosition).findViewById(R.id.etContent);
                                EditUtils.insertMention(mContext, spanModel, currentView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case Contacts.REQUEST_CODE_POST_LINK://@回调
                    if (intent != null) {
                        // The link screen returns a ready SpanModel, which is inserted like a
                        // mention into the current row.
                        SpanModel spanModel = (SpanModel) intent.getParcelableExtra("INTENT_DATA");
                        if (spanModel != null) {
                            try {
                                EditText currentView = (EditText) mRecyclerView.getLayoutManager().findViewByPosition(currentPosition).findViewById(R.id.etContent);
                                EditUtils.insertMention(mContext, spanModel, currentView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    break;

                case Contacts.TOPIC_SEARCH_REQUEST_CODE:
                    if (intent != null) {
                        Bundle bundle = intent.getBundleExtra("bundle");
                        if (bundle != null) {
                            // The topic comes inside a bundle extra. It replaces the current topic
                            // and shows the topic label.
                            TopicTagBean topicTagBean = (TopicTagBean) bundle.getParcelable("topic");
                            if (topicTagBean != null) {
                                this.topicTagBean = topicTagBean;
                                topicTextTV.setText(topicTagBean.getTopic_name());
                                topicTextTV.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
            }
        }
        // Any result ends a cover pick, so a later body-image pick is not sent to the cover
        // branch.
        compressing = false;
    }

    /**
     * Receives callbacks from all five item delegates and keeps the focus state and row structure
     * in step with edits.
     */
    class RichEditListener implements RichEditorCallback {

        @Override
        public void onClear() {
            // The header's cover control toggles. A cover that is set is removed; otherwise
            // compressing is set and a one-image pick starts, which onActivityResult then routes
            // to the cover.
            if (!TextUtils.isEmpty(editModel.getCoverUrl())) {
                editModel.setCoverUrl((String) null);
                richAdapter.notifyItemChanged(0);
            } else {
                compressing = true;
                requestImagePick(1);
            }
        }

        @Override
        public void onItemUpdated(int position, RichVo vo) {
            // Every focus report moves the insertion point and the style target to this row.
            currentPosition = position;
            currentVo = vo;
            // Only text rows have an etContent for the emoji keyboard. If the row isn't laid out,
            // the exception is caught and currentEdit keeps its old value.
            if (vo.getType() == 0) {
                try {
                    currentEdit = (PostEditText) mRecyclerView.getLayoutManager()
                            .findViewByPosition(currentPosition)
                            .findViewById(R.id.etContent);
                    postEmoticonsKeyBoard.setEdit(currentEdit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Listeners are detached first, so the setChecked calls below only show the row's
            // styles. Otherwise FontStyleListener would fire and rewrite currentVo's style list
            // and text.
            mRichTextLargeTV.setOnCheckedChangeListener(null);
            mRichTextSmallTV.setOnCheckedChangeListener(null);
            mRichTextCenterTV.setOnCheckedChangeListener(null);
            mRichTextBoldTV.setOnCheckedChangeListener(null);
            mRichTextCiteTV.setOnCheckedChangeListener(null);
            mRichTextListTV.setOnCheckedChangeListener(null);
            List<RichFontRange> richFontList = vo.getRichFontList();
            // A box is checked when the row's list holds an entry equal to a new RichFontRange of
            // that style. A null list leaves every box unchecked.
            mRichTextLargeTV.setChecked(richFontList != null && richFontList.contains(new RichFontRange(RichTextStyle.H2)));
            mRichTextSmallTV.setChecked(richFontList != null && richFontList.contains(new RichFontRange(RichTextStyle.H3)));
            mRichTextCenterTV.setChecked(richFontList != null && richFontList.contains(new RichFontRange(RichTextStyle.Center)));
            mRichTextBoldTV.setChecked(richFontList != null && richFontList.contains(new RichFontRange(RichTextStyle.Bold)));
            mRichTextCiteTV.setChecked(richFontList != null && richFontList.contains(new RichFontRange(RichTextStyle.Cite)));
            mRichTextListTV.setChecked(richFontList != null && richFontList.contains(new RichFontRange(RichTextStyle.List)));
            mRichTextLargeTV.setOnCheckedChangeListener(fontCheckListener);
            mRichTextSmallTV.setOnCheckedChangeListener(fontCheckListener);
            mRichTextCenterTV.setOnCheckedChangeListener(fontCheckListener);
            mRichTextBoldTV.setOnCheckedChangeListener(fontCheckListener);
            mRichTextCiteTV.setOnCheckedChangeListener(fontCheckListener);
            mRichTextListTV.setOnCheckedChangeListener(fontCheckListener);
        }

        @Override
        public void onTextInserted(int position, String text) {
            Log.i("wsc", String.format("removeItem position = %d", position));
            // At positions 0 and 1, a non-text row is refreshed and a blank row is inserted at 1,
            // so a text row directly follows the header.
            if (position == 0 || position == 1) {
                if (richAdapter.getData(position).getType() != 0) {
                    richAdapter.notifyItemChanged(position);
                    richAdapter.addData(new RichVo(), 1);
                }

            } else {
                try {
                    // Otherwise focus moves to the previous row, and the row at position is
                    // removed after that.
                    mRecyclerView.scrollToPosition(position - 1);
                    EditText currentView = (EditText) mRecyclerView.getLayoutManager().findViewByPosition(position - 1).findViewById(R.id.etContent);
                    currentView.setFocusable(true);
                    currentView.setFocusableInTouchMode(true);
                    currentView.findFocus();
                    currentView.requestFocus();
                    // The cursor goes before the appended text. For example, previous text "hello"
                    // merged with "abc" has length 8, so the selection is 8 - 3 = 5, right after
                    // "hello".
                    currentView.setSelection(currentView.getText().length() - (text != null ? text.length() : 0));
                    // The removal waits 50 ms, until the focus has moved to the previous row.
                    handler.postDelayed(() -> richAdapter.removeData(position), 50);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onImageInserted(int position, String path) {
            Log.i("wsc", String.format("addNewItemposition = %d", position));
            // Adds a row built from path just below position and moves to it.
            richAdapter.addData(new RichVo(path), position + 1);
            mRecyclerView.scrollToPosition(position + 1);
            // After 50 ms, when the new row should be bound, its editor is focused with the cursor
            // at the start and all style boxes are cleared. A row that isn't found is caught and
            // skipped.
            handler.postDelayed(() -> {
                try {
                    PostEditText currentView = (PostEditText) mRecyclerView.getLayoutManager().findViewByPosition(position + 1).findViewById(R.id.etContent);
                    currentView.setFocusable(true);
                    currentView.setFocusableInTouchMode(true);
                    currentView.requestFocus();
                    currentView.setSelection(0);
                    // The listeners stay attached here, so each box that changes state also runs
                    // FontStyleListener for the current row.
                    mRichTextLargeTV.setChecked(false);
                    mRichTextSmallTV.setChecked(false);
                    mRichTextCenterTV.setChecked(false);
                    mRichTextBoldTV.setChecked(false);
                    mRichTextCiteTV.setChecked(false);
                    mRichTextListTV.setChecked(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 50);
        }

        @Override
        public void onFileInserted(int position, String path) {
            try {
                // When the row above is text and is not the header, the current row's text is
                // appended to it. onTextInserted then focuses it and removes the current row. For
                // example, "hello" above and "abc" here give "helloabc" with the cursor at 5.
                if (position != 1 && richAdapter.getData(position - 1).getIViewItemType() == 0) {
                    richAdapter.getData(position - 1).setContent(richAdapter.getData(position - 1).getContent() + path);
                    richAdapter.notifyItemChanged(position - 1);
                    handler.postDelayed(() ->
                            onTextInserted(position, path), 50
                    );

                } else {
                    // At position 1 only the header is above, so nothing changes.
                    if (position == 1) {
                        return;
                    }
                    // When the row above is not text, that row is removed instead.
                    richAdapter.removeData(position - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Allows publishing only with a title from the header, at least one non-empty text row or any
     * media row, and media whose summed file sizes stay within the limit.
     */
    private boolean isPostValid() {
        if (TextUtils.isEmpty(editModel.getContent())) {
            ToastUtil.showToast(mContext, R.string.toast_msg_post_add_title);
            return false;
        }
        int hasContent = 0;
        long approxTotalBytes = 0;
        for (RichVo richVo : richVos) {
            // The header row is skipped. Its title was checked above.
            if (richVo.getType() == 5) {
                continue;
            } else if (richVo.getType() == 0) {
                if (!TextUtils.isEmpty(richVo.getContent())) {
                    hasContent = 1;
                }
            } else {
                // File.length is 0 for a path that is not a readable local file, so such rows
                // count as content but add no bytes.
                approxTotalBytes += new File(richVo.getContent()).length();
                hasContent = 1;
            }
        }
        if (hasContent != 1) {
            ToastUtil.showToast(mContext, R.string.toast_add_content);
            return false;
        } else if (approxTotalBytes > 100 * 1024 * 1024) { // 限制100M文件
            ToastUtil.showToast(mContext, R.string.rich_text_file_large);
            return false;
        }
        return true;
    }

    /**
     * Asks for camera, microphone and storage permissions, then opens the picker for videos or a
     * single image. The result arrives under REQUEST_CODE_VIDEO or REQUEST_CODE_PHOTO.
     */
    private void pickMedia(boolean isVideo) {
        addObserver(new com.tbruyelle.rxpermissions2.RxPermissions(this).request("android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(aBoolean -> {
            if (aBoolean) {
                ImagePickerConfig pickerConfig;
                int requestCode;
                if (isVideo) {
                    // The video limit comes from PostFormRules.getMaxVideoCount. The result branch
                    // still keeps only the first path.
                    pickerConfig = ImagePicker.from(this).choose(PostFormRules.getVideoTypes());
                    pickerConfig.countable(true);
                    pickerConfig.capture(true);
                    pickerConfig.showSingleMediaType(true);
                    pickerConfig.captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"));
                    pickerConfig.originalEnable(true);
                    pickerConfig.maxSelectable(PostFormRules.getMaxVideoCount());
                    pickerConfig.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
                    pickerConfig.restrictOrientation(-1);
                    pickerConfig.thumbnailScale(0.85f);

                    pickerConfig.imageEngine(new GlideImageLoader());
                    requestCode = Contacts.REQUEST_CODE_VIDEO;
                } else {
                    pickerConfig = ImagePicker.from(this).choose(PostFormRules.getImageTypes());
                    pickerConfig.countable(true);
                    pickerConfig.maxSelectable(1);
                    pickerConfig.capture(true);
                    pickerConfig.captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"));
                    pickerConfig.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.kit_grid_size));
                    pickerConfig.restrictOrientation(-1);
                    pickerConfig.thumbnailScale(0.85f);
                    pickerConfig.originalEnable(true);
                    pickerConfig.theme(R.style.Matisse_Gf);
                    pickerConfig.imageEngine(new GlideImageLoader());
                    requestCode = Contacts.REQUEST_CODE_PHOTO;
                }
                pickerConfig.forResult(requestCode);
            } else {
                // If any permission is refused, a toast is shown and no picker opens.
                ToastUtil.showToast(mContext, R.string.permission_read_write);
            }
        }));
    }

    /**
     * Scans from index 1, past the header row, and returns at the first type 2 row.
     */
    private boolean hasVideo() {
        for (int i = 1; i < richVos.size(); i++) {
            if (richVos.get(i).getType() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the single emoji page set. Picked emoticons edit currentEdit, the text row that
     * onItemUpdated last bound.
     */
    private void initEmojiKeyboard() {
        sj.keyboard.adpater.PageSetAdapter adapter = new sj.keyboard.adpater.PageSetAdapter();
        sj.keyboard.interfaces.EmoticonClickListener listener = (bean, action, isDel) -> {
            // The delete key removes the last character of the current editor.
            if (isDel) {
                PostEditBaseActivity.clearLastChar(currentEdit);
            } else {
                // Only text-click actions on EmoticonEntity beans with non-empty content insert
                // anything.
                if (bean == null) return;
                if (action == Contacts.EMOTICON_CLICK_TEXT) {
                    String content = null;
                    if (bean instanceof sj.keyboard.data.EmoticonEntity) {
                        content = ((sj.keyboard.data.EmoticonEntity) bean).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // The content is inserted at the cursor start, so it replaces nothing even
                    // when text is selected.
                    int index = currentEdit.getSelectionStart();
                    Editable editable = currentEdit.getText();
                    editable.insert(index, content);
                }
            }
        };
        postEmoticonsKeyBoard.setBottomViewVisibility(View.GONE);
        postEmoticonsKeyBoard.setFuncStateListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncClose() {

            }

            @Override
            public void OnFuncPop(int postion) {
            }
        });

        sj.keyboard.data.EmoticonPageSetEntity.Builder apb = new sj.keyboard.data.EmoticonPageSetEntity.Builder<>();
        apb.setLine(4);
        // getRow feeds setNumColumns below, so each page grid has 7 columns.
        apb.setRow(7);
        apb.setEmoticonList(EmojiDataSource.getEmoticons());
        apb.setIPageViewInstantiateItem((sj.keyboard.interfaces.PageViewInstantiateListener<sj.keyboard.data.EmoticonPageEntity>) (parent, pos, bean) -> {
            // Each page view and its adapter are built once and cached on the page entity. Later
            // calls return the cached view.
            if (bean.getRootView() == null) {
                EmoticonPageView pageView = new EmoticonPageView(parent.getContext());
                pageView.setNumColumns(bean.getRow());
                bean.setRootView(pageView);
                try {
                    EmoticonGridAdapter customAdapter = new EmoticonGridAdapter(mContext, bean, listener);
                    pageView.getEmoticonsGridView().setAdapter(customAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return bean.getRootView();
        });
        // The delete button is placed last on each page.
        apb.setShowDelBtn(sj.keyboard.data.EmoticonPageEntity.DelBtnStatus.LAST);
        apb.setIconUri(sj.keyboard.utils.imageloader.ImageBase.Scheme.DRAWABLE.toUri("icon_emoji"));
        adapter.add(apb.build());
        postEmoticonsKeyBoard.setAdapter(adapter);
    }

    /**
     * position is used only as the selection limit: 1 for a cover from onClear,
     * PostFormRules.getMaxImageCount() from the toolbar. Both results arrive as request 91 and are
     * told apart by compressing.
     */
    private void requestImagePick(int position) {
        // Without the microphone permission that the video path needs. Unlike pickMedia, a denial
        // shows nothing.
        addObserver(new com.tbruyelle.rxpermissions2.RxPermissions(this).request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(aBoolean -> {
            if (aBoolean) {
                ImagePickerConfig pickerConfig = ImagePicker.from(PostEditRichTextActivity.this).choose(PostFormRules.getImageTypes());
                pickerConfig.countable(true);
                pickerConfig.maxSelectable(position);
                pickerConfig.capture(true);
                pickerConfig.captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"));
                pickerConfig.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.kit_grid_size));
                pickerConfig.restrictOrientation(-1);
                pickerConfig.thumbnailScale(0.85f);
                pickerConfig.originalEnable(true);
                pickerConfig.theme(R.style.Matisse_Gf);
                pickerConfig.imageEngine(new GlideImageLoader());
                pickerConfig.forResult(Contacts.REQUEST_CODE_PHOTO);
            }
        }));
    }

    /**
     * Saves the editor state as a PostEditInfo. For a draft it only shows the draft toast; for a
     * publish it starts PostUploadSerVice and leaves the page.
     */
    private void submitPost(boolean draft) {
        // Drafts skip validation, so empty or oversized drafts can still be saved.
        if (!draft && !isPostValid()) {
            return;
        }
        // The record is built on the io thread, because of subscribeOn, and saving and routing run
        // on the main thread in onNext.
        Observable.<PostEditInfo>create(emitter -> {
            PostEditInfo postEditInfo = new PostEditInfo();
            postEditInfo.title = editModel.getContent();
            postTitle = editModel.getContent();
            // The cover path is stored in contentJson, which initData reads back as the cover.
            postEditInfo.contentJson = editModel.getCoverUrl();
            // createTime is the record's key. The upload service gets it in the bundle, and
            // initData finds drafts by it.
            postEditInfo.createTime = String.valueOf(System.currentTimeMillis());
            if (postEditBean == null) {
                postEditBean = new PostEditBean();
            }
            postEditBean.setCircle_info(circleInfo);
            postEditInfo.code = draftCode;
            if (circleInfo != null) {
                circleName = circleInfo.getCircle_name();
                postEditInfo.circleId = String.valueOf(circleInfo.getCircle_id());
                if (categoryIds == null) {
                    categoryIds = new ArrayList<>();
                }
                // Category ids are rebuilt from the chosen circle on every submit. Publishing to a
                // circle with none, or without a category list, is stopped in onNext after the
                // record is saved.
                categoryIds.clear();
                for (int i = 0; i < Utils.getListSize(circleInfo.getCategory_list()); i++) {
                    CircleBean.CategoryListBean categoryListBean = circleInfo.getCategory_list().get(i);
                    int category_id = categoryListBean.getCategory_id();
                    categoryIds.add(category_id);
                }
            }
            postEditInfo.categoryIds = JsonUtils.toJson(categoryIds);
            postEditInfo.postEditJson = JsonUtils.toJson(postEditBean);
            // The header row is removed before serializing and put back at 0 afterwards. Stored
            // content therefore holds only body rows, and initData adds a new header on load.
            RichVo title = richVos.get(0);
            richVos.remove(0);
            postEditInfo.contentParseJson = JsonUtils.toJson(richVos);
            richVos.add(0, title);
            postEditInfo.hideTitle = "0";
            if (topicTagBean != null) {
                topicName = topicTagBean.getTopic_name();
                // The record's status field carries the topic id. The full topic is kept as JSON
                // in extraJson, which initData restores.
                postEditInfo.status = topicTagBean.getTopic_id();
                postEditInfo.extraJson = JsonUtils.toJson(topicTagBean);
            }
            emitter.onNext(postEditInfo);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new DisposableObserver<PostEditInfo>() {
            @Override
            public void onNext(PostEditInfo postEditInfo) {
                // The record is saved before any network check, so a publish that fails there
                // still leaves a saved record.
                DaoProvider.getInstance().getPostEditInfoRepository().save(postEditInfo);
                if (!draft) {
                    if (NetUtils.isNetworkConnected(PostEditRichTextActivity.this.mContext)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_DATA", postEditInfo.createTime);

                        // A circle with a non-zero id needs at least one category before the
                        // upload starts. Otherwise the page stays open with a toast.
                        if (circleInfo != null && circleInfo.getCircle_id() != 0) {
                            if (Utils.getListSize(categoryIds) <= 0) {
                                ToastUtil.showToast(mContext, R.string.toast_msg_post_jurisdiction);
                            } else {
                                if (topicTagBean != null) {
                                    PostEditRichTextActivity.this.finish();
                                } else {
                                    // Without a topic, the circle's main page is opened before the
                                    // editor closes.
                                    RouterUtils.getInstance().circleMain(circleInfo.getCircle_id());
                                }
                                // The service finds the saved record through the createTime in the
                                // bundle.
                                JacenUtils.intentService(mContext, PostUploadSerVice.class, "INTENT_ACTION_RICH", bundle);
                                PostEditRichTextActivity.this.finish();
                            }
                        } else {
                            if (topicTagBean != null)
                                PostEditRichTextActivity.this.finish();
                            else {
                                // Without a circle or topic, MainActivity is brought forward with
                                // CLEAR_TOP and SINGLE_TOP and told which tab to show and not to
                                // refresh.
                                Intent inten = new Intent(PostEditRichTextActivity.this.mContext, MainActivity.class);
                                inten.putExtra("INTENT_DATA", "home");
                                inten.putExtra("INTENT_DATA_TWO", "0");
                                inten.putExtra("INTENT_DATA_THREE", "unRefresh");
                                inten.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                inten.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(inten);
                            }
                            JacenUtils.intentService(mContext, PostUploadSerVice.class, "INTENT_ACTION_RICH", bundle);
                            PostEditRichTextActivity.this.finish();
                        }
                    } else {
                        ToastUtil.showToast(PostEditRichTextActivity.this.mContext, "网络异常，请检查网络");
                    }
                } else {
                    ToastUtil.showToast(mContext, R.string.toast_upload_fail_draft);
                }
                // Runs on every onNext path, including the draft and offline paths.
                dismissDialog();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtil.e(e);
                ToastUtil.showToast(PostEditRichTextActivity.this.mContext, e.getMessage());
            }
        });
        // Runs right after subscribing, for drafts and publishes alike.
        EventTracker.trackPostPublish(postTitle, circleName, null, topicName, true);
    }

    /**
     * Sends each file as its own multipart upload on the presenter. Results come back through
     * onUploadSuccess or onUploadFail.
     */
    private void uploadFiles(List<File> list) {
        new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                File f = list.get(i);
                // Every part uses form field "file" and media type image/jpeg, whatever the file
                // really is.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", f.getName(), RequestBody.create(MediaType.parse("image/jpeg"), f));
                LogUtil.i(part.toString());
                Map<String, String> params = new HashMap<>();
                // All extra fields are fixed "0" except the user token and the URL-encoded request
                // header.
                params.put("tid", "0");
                params.put("token", UserSession.getToken2());
                params.put("params", URLEncoder.encode(RequestBodyBuilder.getInstance().buildHeader().toString()));
                params.put("pid", "0");
                params.put("remark", "0");
                params.put("video_id", "0");
                mPresenter.uploadImage(part, params);
            }
        }
    }

    private TwoButtonPopWindow exitPopup;

    /**
     * The popup is created once and reused. Its listener is set again on each call.
     */
    private void showExitDialog() {
        if (exitPopup == null)
            exitPopup = new TwoButtonPopWindow(mContext);

        if (!exitPopup.isShowing())
            exitPopup.showAtLocation(mParents, Gravity.CENTER, 0, 0);

        exitPopup.setFirstAndSecondText(getString(R.string.post_edit_pop_title_draft), getString(R.string.post_edit_pop_content_draft));

        exitPopup.setClickListener(new BasePopWindow.ClickListener() {

            // The cancel action closes without saving.
            @Override
            public void cancle() {
                Utils.closeDialog(exitPopup);
                PostEditRichTextActivity.this.finish();
            }

            @Override
            public void sure() {
                // The confirm action saves a draft and then finishes the page.
                submitPost(true);
                Utils.closeDialog(exitPopup);
                PostEditRichTextActivity.this.finish();
            }
        });
    }

    /**
     * Sets up the recycler, the item delegates sharing one RichEditListener, the optional draft
     * contents, the header and trailing rows, drag-reordering and the emoji keyboard.
     */
    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, added, removed and changed rows show at once.
        mRecyclerView.setItemAnimator(null);
        richVos = new ArrayList<>();
        mPresenter.disposeAll();
        RichTextItemDelegate textModel = new RichTextItemDelegate();
        ImageEditItemDelegate imageModel = new ImageEditItemDelegate();
        RichEditAdapter richEditAdapter = new RichEditAdapter();
        FileEditItemDelegate fileEditItemDelegate = new FileEditItemDelegate();
        editModel = new CircleHeaderItemDelegate();
        richListener = new RichEditListener();
        textModel.setListener(richListener);
        imageModel.setListener(richListener);
        richEditAdapter.setListener(richListener);
        fileEditItemDelegate.setListener(richListener);
        editModel.setListener(richListener);
        // A draft replaces richVos with its stored body rows and restores the cover, title, code
        // and topic.
        if (!TextUtils.isEmpty(draftCreateTime)) {
            PostEditInfo postEditInfo = DaoProvider.getInstance().getPostEditInfoRepository().findByCreateTime(draftCreateTime);
            editModel.setCoverUrl(postEditInfo.contentJson);
            editModel.setContent(postEditInfo.title);
            draftCode = postEditInfo.code;
            richVos = JsonUtils.fromJsonList(postEditInfo.contentParseJson, RichVo.class);
            topicTagBean = JsonUtils.fromJson(postEditInfo.extraJson, TopicTagBean.class);
        }
        if (topicTagBean != null) {
            topicTextTV.setText(topicTagBean.getTopic_name());
            topicTextTV.setVisibility(View.VISIBLE);
        }
        if (postEditBean != null) {
            circleInfo = postEditBean.getCircle_info();
        }
        // The header goes in at 0 for both new posts and drafts, since stored drafts hold no
        // header.
        RichVo richVo = new RichVo();
        richVo.setType(5);
        richVos.add(0, richVo);

        // circleInfo must be set from postEditBean before this call so the header shows the
        // circle.
        editModel.setCircle(circleInfo, draftCode);
        currentVo = new RichVo();
        // A blank row is always appended. A new post therefore starts as header plus one row at
        // position 1, matching currentPosition's start value.
        richVos.add(currentVo);
        // The view types are given in the same order as the delegates: 0 text, 1 image, 2 the
        // RichEditAdapter delegate, 4 file, 5 header.
        richAdapter = new com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter<>(this, richVos, new int[]{0, 1, 2, 4, 5},
                textModel, imageModel, richEditAdapter, fileEditItemDelegate, editModel);
        mRecyclerView.setAdapter(richAdapter);
        touchCallback = new RichItemTouchCallback();
        // The drag callback gets the same list object, so reordering acts on the rows the adapter
        // shows.
        touchCallback.setItems(richVos);
        touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(mRecyclerView);

        if (postEditBean != null) {
            circleInfo = postEditBean.getCircle_info();
        }

        initEmojiKeyboard();
    }

    private void openFilePicker() {
        // Opens the system document chooser for any openable file. The result is handled under
        // REQUEST_CODE_SELECT_FILE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, Contacts.REQUEST_CODE_SELECT_FILE);
    }

    /**
     * 初始化NavView
     */
    private void initNavView() {
        mNavview = mNavView;
        publishTv = mNavview.getRightTv();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(publishTv.getLayoutParams());
        // The publish button is 54 x 24 dp with a 10 dp right margin, centered vertically at the
        // right edge.
        lp.height = ScreenTools.dip2px(mContext, 24);
        lp.width = ScreenTools.dip2px(mContext, 54);
        lp.rightMargin = ScreenTools.dip2px(mContext, 10);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        publishTv.setLayoutParams(lp);
        publishTv.setGravity(Gravity.CENTER);
        publishTv.setBackgroundResource(R.drawable.shape_publish_enabled);
        publishTv.setTextColor(mContext.getResources().getColor(R.color.white));
        publishTv.setTextSize(14);
        publishTv.setText(R.string.post_right_post);
        publishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing goes through validation in submitPost.
                submitPost(false);
            }
        });
        mNavview.getLeftIV().setImageResource(R.drawable.ic_nav_close);
        mNavview.getLeftIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon and the back key both open the save-draft dialog.
                showExitDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.closeDialog(exitPopup);
        // Pending delayed focus and row-removal runnables are dropped so they don't run after
        // destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog and super is skipped, so the page
        // isn't closed directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {
        // A refresh success closes the page with a success toast.
        super.onRefreshSuccess(baseResponse);
        dismissDialog();
        ToastUtil.showToast(mContext, "发布成功");
        finish();
    }

    public void onViewClicked(View view) {
        // Clicks within 500 ms of the previous one are ignored.
        if (JacenUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rich_at_tv: // @ member
                RouterUtils.getInstance().launchAttentionListUI(this, false);
                // Like the other buttons below, resetKeyboard is called only while the soft
                // keyboard is not shown.
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.resetKeyboard();
                }
                break;
            case R.id.rich_topic_tv: { // topic
                // The chosen circle's id is used first, then the circleId extra. A missing or
                // non-numeric extra makes parseInt throw, the error is caught and the id stays 0.
                int topicCircleId = 0;
                if (circleInfo != null) {
                    topicCircleId = circleInfo.getCircle_id();
                } else {
                    try {
                        topicCircleId = Integer.parseInt(circleId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                RouterUtils.getInstance().gotoTopicSearch(mContext, topicCircleId);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.resetKeyboard();
                }
                break;
            }
            case R.id.rich_link_tv: // link
                RouterUtils.getInstance().launchPostLink(PostEditRichTextActivity.this);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.resetKeyboard();
                }
                break;
            case R.id.topic_text_tv: // clear topic
                // Tapping the topic label removes the topic from the post.
                topicTagBean = null;
                topicTextTV.setText("");
                topicTextTV.setVisibility(View.GONE);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.resetKeyboard();
                }
                break;
            case R.id.rich_about_tv: // about
                RouterUtils.getInstance().launchPostAbout(mContext);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.resetKeyboard();
                }
                break;
            case R.id.rich_text_format_close_iv: { // close format bar
                // Closing slides the style bar out and shows the format button again. Opening does
                // the reverse.
                com.iswsc.view.animation.AnimationUtil.translateOutToLeft(this, mRichTextLL, 8);
                com.iswsc.view.animation.AnimationUtil.fadeOut(mRichTextFormatCloseTV, 8);
                com.iswsc.view.animation.AnimationUtil.alpha2Visible(this, mRichTextFormatTV);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.resetKeyboard();
                }
                break;
            }

            case R.id.rich_text_format_tv: { // open format bar
                mRichTextFormatCloseTV.setVisibility(View.VISIBLE);
                com.iswsc.view.animation.AnimationUtil.fadeIn(mRichTextFormatCloseTV);
                com.iswsc.view.animation.AnimationUtil.translateInFromLeft(this, mRichTextLL, 0);
                mRichTextFormatTV.setVisibility(View.INVISIBLE);
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.resetKeyboard();
                }
                break;
            }
            case R.id.rich_file_ll: { // file
                openFilePicker();
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.resetKeyboard();
                }
                break;
            }
            case R.id.rich_video_tv: { // video
                // The video picker opens only when no video row exists yet.
                if (!hasVideo()) {
                    pickMedia(true);
                } else {
                    ToastUtil.showToast(mContext, "仅支持上传一个视频");
                }
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.resetKeyboard();
                }
                break;
            }

            case R.id.rich_image_tv: { // image
                // Body images allow up to PostFormRules.getMaxImageCount selections. compressing
                // stays false, so the result becomes rows.
                requestImagePick(PostFormRules.getMaxImageCount());
                if (!postEmoticonsKeyBoard.isSoftKeyboardPop()) {
                    postEmoticonsKeyBoard.resetKeyboard();
                }
                break;
            }
            case R.id.rich_emoji_tv: { // emoji
                EditText edit = currentEdit;
                Log.i("wsc", "postEmoticonsKeyBoard.isSoftKeyboardPop() = " + postEmoticonsKeyBoard.isSoftKeyboardPop());
                // The emoji button toggles: with the soft keyboard up it calls resetKeyboard,
                // otherwise it opens the function panel.
                if (postEmoticonsKeyBoard.isSoftKeyboardPop())
                    postEmoticonsKeyBoard.resetKeyboard();
                else {
                    postEmoticonsKeyBoard.openFuncPanel(-1);
                }
                // Focus goes back to currentEdit, or, before any text row was reported, to the row
                // at currentPosition if it is laid out.
                if (edit != null) {
                    edit.requestFocus();
                } else {
                    try {
                        mRecyclerView.getLayoutManager().findViewByPosition(currentPosition).findViewById(R.id.etContent).requestFocus();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onUploadSuccess(BaseResponse<UploadBean> baseResponse) {
        super.onUploadSuccess(baseResponse);
        // Each uploaded image's URL becomes an image row after currentPosition. A null result adds
        // nothing.
        UploadBean uploadBean = baseResponse.getResult();
        if (uploadBean != null) {
            RichVo richVo = new RichVo();
            richVo.setContent(uploadBean.getUrl());
            richVo.setType(1);
            richAdapter.addData(richVo, currentPosition + 1);
            mRecyclerView.scrollToPosition(currentPosition + 1);
        }
    }

    /**
     * True only from onClear's cover pick until the next onActivityResult, which routes the photo
     * result to the cover.
     */
    private boolean compressing;

    /**
     * Applies a style box change to the current row's editor and to currentVo's style list. Each
     * box unchecks the boxes it conflicts with.
     */
    class FontStyleListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Changes within 100 ms of the previous one are ignored. Clicking a box starts the
            // window for this guard.
            if (JacenUtils.isFastClick(100)) {
                return;
            }
            Log.i("wsc", "isChecked = " + isChecked + ", buttonView.getId() = " + buttonView.getId());
            PostEditText currentView;
            try {
                // Returns without changing anything when the row at currentPosition has no view.
                currentView = (PostEditText) mRecyclerView.getLayoutManager().findViewByPosition(currentPosition).findViewById(R.id.etContent);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            List<RichFontRange> richFontList = currentVo.getRichFontList();
            // A row's first style creates its list. The list is stored back on currentVo at the
            // end.
            if (richFontList == null) {
                richFontList = new ArrayList<>();
            }
            switch (buttonView.getId()) {
                // Large sets 18 sp, or 15 sp when unchecked. It clears small, bold, cite and list
                // and their drawable, leaves center alone, and swaps H2 into the list.
                case R.id.rich_text_large_tv: // large
                    currentView.setTextSize(isChecked ? 18 : 15);
                    currentView.invalidate();
                    mRichTextSmallTV.setChecked(false);
                    mRichTextBoldTV.setChecked(false);
                    mRichTextCiteTV.setChecked(false);
                    mRichTextListTV.setChecked(false);
                    currentView.setCompoundDrawables(null, null, null, null);
                    richFontList.remove(new RichFontRange(RichTextStyle.H2));
                    richFontList.remove(new RichFontRange(RichTextStyle.H3));
                    richFontList.remove(new RichFontRange(RichTextStyle.Bold));
                    richFontList.remove(new RichFontRange(RichTextStyle.Cite));
                    richFontList.remove(new RichFontRange(RichTextStyle.List));
                    if (isChecked)
                        richFontList.add(new RichFontRange(RichTextStyle.H2));
                    break;
                case R.id.rich_text_small_tv: // small
                    // Small works the same as large but uses 16 sp and the H3 style.
                    currentView.setTextSize(isChecked ? 16 : 15);
                    currentView.invalidate();
                    mRichTextLargeTV.setChecked(false);
                    mRichTextListTV.setChecked(false);
                    mRichTextBoldTV.setChecked(false);
                    mRichTextCiteTV.setChecked(false);
                    currentView.setCompoundDrawables(null, null, null, null);
                    richFontList.remove(new RichFontRange(RichTextStyle.H2));
                    richFontList.remove(new RichFontRange(RichTextStyle.H3));
                    richFontList.remove(new RichFontRange(RichTextStyle.Bold));
                    richFontList.remove(new RichFontRange(RichTextStyle.Cite));
                    richFontList.remove(new RichFontRange(RichTextStyle.List));
                    if (isChecked)
                        richFontList.add(new RichFontRange(RichTextStyle.H3));
                    break;
                case R.id.rich_text_bold_tv: // bold
                    // Bold resets the size to 15 sp and toggles fake bold, clearing large and
                    // small. Center, cite and list stay checked.
                    currentView.setTextSize(15);
                    currentView.getPaint().setFakeBoldText(isChecked);
                    mRichTextLargeTV.setChecked(false);
                    mRichTextSmallTV.setChecked(false);
                    richFontList.remove(new RichFontRange(RichTextStyle.H2));
                    richFontList.remove(new RichFontRange(RichTextStyle.H3));
                    richFontList.remove(new RichFontRange(RichTextStyle.Bold));
                    if (isChecked)
                        richFontList.add(new RichFontRange(RichTextStyle.Bold));
                    break;
                case R.id.rich_text_center_tv: // center
                    // Center only conflicts with cite and list. Unchecking it puts the text back
                    // to left gravity.
                    currentView.setGravity(isChecked ? Gravity.CENTER : Gravity.LEFT);
                    mRichTextCiteTV.setChecked(false);
                    mRichTextListTV.setChecked(false);
                    currentView.setCompoundDrawables(null, null, null, null);
                    richFontList.remove(new RichFontRange(RichTextStyle.Cite));
                    richFontList.remove(new RichFontRange(RichTextStyle.List));
                    if (isChecked)
                        richFontList.add(new RichFontRange(RichTextStyle.Center));
                    break;
                case R.id.rich_text_cite_tv: // cite
                    // Cite forces left gravity and shows a leading cite icon. It unchecks large,
                    // small, center and list, and clears all six styles from the list before
                    // adding its own.
                    currentView.setGravity(Gravity.LEFT);
                    mRichTextLargeTV.setChecked(false);
                    mRichTextSmallTV.setChecked(false);
                    mRichTextCenterTV.setChecked(false);
                    mRichTextListTV.setChecked(false);
                    Drawable citeDrawable = null;
                    if (isChecked) {
                        citeDrawable = getResources().getDrawable(R.drawable.ic_rich_cite);
                        // setCompoundDrawables draws nothing without bounds, so they are set from
                        // the drawable's intrinsic width and minimum height.
                        citeDrawable.setBounds(0, 0, citeDrawable.getIntrinsicWidth(), citeDrawable.getMinimumHeight());
                    }
                    currentView.setCompoundDrawables(citeDrawable, null, null, null);
                    richFontList.remove(new RichFontRange(RichTextStyle.H2));
                    richFontList.remove(new RichFontRange(RichTextStyle.H3));
                    richFontList.remove(new RichFontRange(RichTextStyle.Bold));
                    richFontList.remove(new RichFontRange(RichTextStyle.Center));
                    richFontList.remove(new RichFontRange(RichTextStyle.Cite));
                    richFontList.remove(new RichFontRange(RichTextStyle.List));
                    if (isChecked)
                        richFontList.add(new RichFontRange(RichTextStyle.Cite));
                    break;
                case R.id.rich_text_list_tv: // list
                    // List mirrors cite with the list dot icon and the List style.
                    currentView.setGravity(Gravity.LEFT);
                    mRichTextLargeTV.setChecked(false);
                    mRichTextSmallTV.setChecked(false);
                    mRichTextCenterTV.setChecked(false);
                    mRichTextCiteTV.setChecked(false);
                    Drawable listDrawable = null;
                    if (isChecked) {
                        listDrawable = getResources().getDrawable(R.drawable.ic_rich_list_dot);
                        listDrawable.setBounds(0, 0, listDrawable.getIntrinsicWidth(), listDrawable.getMinimumHeight());
                    }
                    currentView.setCompoundDrawables(listDrawable, null, null, null);
                    richFontList.remove(new RichFontRange(RichTextStyle.H2));
                    richFontList.remove(new RichFontRange(RichTextStyle.H3));
                    richFontList.remove(new RichFontRange(RichTextStyle.Bold));
                    richFontList.remove(new RichFontRange(RichTextStyle.Center));
                    richFontList.remove(new RichFontRange(RichTextStyle.Cite));
                    richFontList.remove(new RichFontRange(RichTextStyle.List));
                    if (isChecked)
                        richFontList.add(new RichFontRange(RichTextStyle.List));
                    break;
            }
            // The updated list, which may be new, is stored so onItemUpdated can restore these
            // boxes when the row is focused again.
            currentVo.setRichFontList(richFontList);
        }
    }
}
