/*
 * Screen for composing a post with a title, a content field that can hold mention spans, an
 * optional circle and topic, and at most one kind of attachment: up to nine images, one video or
 * one link. ARouter injects the launch extras, and a non-empty createTime reopens a saved draft in
 * initData. The attachment buttons and the publish button are recomputed from shared state:
 * videoPath, linkBean, the image adapter's item count and the two circle restriction flags.
 * Publishing saves the form as a PostEditInfo through buildDraft, starts PostUploadSerVice with
 * that draft's createTime and then waits for PostEditUploadInfo events on the main thread.
 */
package cn.net.vellazo.portal.module.publish;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.BasePopWindow;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.bean.ImagesBean;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.PublishLinkBean;
import cn.net.vellazo.portal.bean.RichModel;
import cn.net.vellazo.portal.bean.SpanModel;
import cn.net.vellazo.portal.bean.TopicTagBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.dao.PostEditInfo;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.portal.eventbus.PostEditUploadInfo;
import cn.net.vellazo.portal.manager.PostFormRules;
import cn.net.vellazo.portal.module.circle.activity.DownLoadImgActivity;
import cn.net.vellazo.portal.module.post.pop.TwoButtonPopWindow;
import cn.net.vellazo.portal.module.publish.adapter.PublishImageAdapter;
import cn.net.vellazo.portal.module.publish.presenter.LinkPresenter;
import cn.net.vellazo.portal.module.publish.presenter.LinkView;
import cn.net.vellazo.portal.service.PostUploadSerVice;
import cn.net.vellazo.portal.moreaction.ActionItem;
import cn.net.vellazo.portal.moreaction.MoreActionDialog;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.ChineseLengthFilter;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.NetUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.Edit.span.MentionSpan;
import cn.net.vellazo.portal.widget.Edit.watcher.RichTextWatcher;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.glide.RoundedCornersTransform;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.loading.LoadingDialog;
import cn.net.vellazo.portal.widget.matisse.internal.entity.CaptureStrategy;
import cn.net.vellazo.portal.widget.picker.ImagePicker;
import cn.net.vellazo.portal.widget.picker.ImagePickerConfig;
import cn.net.vellazo.portal.widget.matisse.internal.ui.widget.GridSpacingItemDecoration;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/new_publish")
public class PublishActivity extends GfanBaseActivity<LinkView, LinkPresenter> implements LinkView {

    /**
     * Media paths from the launcher. initData uses them only when it reopens a draft: as a video
     * when code is "video" and as images when code is "image".
     */
    @Autowired
    ArrayList<String> pathUris;
    /**
     * When non-empty at start, initViews shows its preview and fetches it. The use-link action of
     * the clipboard popup overwrites it.
     */
    @Autowired
    String linkUrl;
    /**
     * Only its circle info is read on open. buildDraft and the rich-text action create it if it is
     * missing and store the current circle in it before it is serialized or forwarded.
     */
    @Autowired
    PostEditBean postEditBean;
    /**
     * Compared with "video" and "image" in initData to decide how pathUris is applied.
     */
    @Autowired
    String code;
    /**
     * Key of a saved draft. When it is set, the draft is loaded and the keyboard is not opened
     * automatically.
     */
    @Autowired
    String createTime;
    /**
     * Parsed as an int only for topic search when no circle is selected. It is forwarded unchanged
     * to the rich editor.
     */
    @Autowired
    String circleId;
    /**
     * Ids saved with the draft. buildDraft replaces them with the selected circle's category ids,
     * and publish requires the list to be non-empty when a circle with a non-zero id is chosen.
     */
    @Autowired
    ArrayList<Integer> categoryIds;
    /**
     * Both names are filled by buildDraft and used only for its tracking call.
     */
    private String topicName;
    private String circleName;
    /**
     * The topic currently shown. setTopic keeps it in step with the label, but buildDraft saves
     * topicTags instead.
     */
    @Autowired
    TopicTagBean topicTagBean;

    /**
     * Converted to publishSourceType in initViews.
     */
    @Autowired
    String publishSource;

    ImageButton mPublishAtIB;
    ImageButton mPublishMoreIB;
    ImageButton mPublishRelatedIB;
    ImageView mPublishCircleAvatarIV;
    LinearLayout mPublishCircleLL;
    LinearLayout mPublishCircleTipsLL;
    TextView mPublishTopicTV;
    LinearLayout mPublishCircleContentLL;
    /**
     * Topics saved into extraJson. The first entry supplies the saved status id and the tracked
     * topic name. The list is set from the injected topic, from a draft's JSON or from topic
     * search.
     */
    List<TopicTagBean> topicTags;
    /**
     * After a successful upload, the main value makes onMessageEvent post a home tab change before
     * finishing.
     */
    PublishTab publishSourceType;
    /**
     * Created at the end of initViews. It is shown while the upload service runs and closed by
     * upload events.
     */
    LoadingDialog loadingDialog;
    /**
     * Main-thread handler for the delayed link preview and the clipboard check. onDestroy drops
     * its pending callbacks.
     */
    private Handler handler;
    /**
     * Parsed link. It is null while no link is attached, and also during the first second after a
     * preview arrives.
     */
    private PublishLinkBean linkBean;
    private CircleBean circleBean;
    /**
     * Holds the picked image paths plus an "add_image" placeholder, which stays as the last item
     * while there are fewer than nine images. getItemCount therefore includes the placeholder.
     */
    JacenRecyclerViewAdapter<String> imageAdapter;
    /**
     * Draft loaded from createTime. buildDraft reuses its createTime, so saving again keeps the
     * same key.
     */
    PostEditInfo draftEntity;
    /**
     * Shared by showTipDialog and showSaveDraftDialog.
     */
    TwoButtonPopWindow draftDialog;
    LinearLayout mPublishTopicLL;
    ImageButton mPublishTopicCloseIB;
    LinearLayout mPublishTopicLL1;
    TextView mPublishCircleContentTV;

    EditText mPublishTitleET;
    LinearLayout mPublishHideTitleLL;
    TextView mPublishHideTitleTV;
    RelativeLayout mPublishContentRL;
    EditText mPublishContentET;
    RelativeLayout mPublishLinkRL;
    ImageView mPublishLinkAvatarIV;
    TextView mPublishLinkTitleTV;
    TextView mPublishLinkDescTV;
    RelativeLayout mPublishVideoRL;
    ImageView mPublishParseGifIV;

    RecyclerView mPublishImageRecyclerView;
    ImageView mPublishImageIB;
    ImageView mPublishLinkIB;
    ImageView mPublishVideoIB;
    ImageView mPublishVideoIV;
    TextView mPublishVideoDurationTV;
    private RichTextWatcher richTextWatcher;
    /**
     * Set in showCircle from the view modes of the selected circle's categories. Read by
     * updateMediaButtons, by the publish checks and by the attachment tips.
     */
    private boolean circleRestrictsImage;
    private boolean circleRestrictsVideo;
    /**
     * An empty string means no video. Any other value counts as post content and as the only
     * attachment.
     */
    private String videoPath = "";
    /**
     * Copied-link prompt built in initLinkPopup. copyLinkTV carries a fixed prefix that the
     * use-link action strips off.
     */
    private PopupWindow copyLinkPopup;
    private TextView copyLinkTV;
    private View popupCancelView;
    private View popupBackgroundView;
    private View popupUseLinkView;
    private View popupIconView;

    /**
     * True as soon as LinkPatterns.WEB_URL matches anywhere in the text, so a URL inside other
     * words also counts.
     */
    private static boolean isLink(String url) {
        Pattern p = LinkPatterns.WEB_URL;
        Matcher m = p.matcher(url);
        boolean f = false;
        while (m.find()) {
            f = true;
            break;
        }
        return f;
    }


    /**
     * Shows the link area in either its cleared state or its loading state. An empty url hides the
     * video and link cards and re-enables all three attachment buttons. A url shows the link card
     * with a default icon, a blank title and description, and a loading animation until
     * showLinkInfo fills them. linkBean is not changed here, so callers clear it themselves.
     */
    private void updateLinkPreview(String url) {
        if (TextUtils.isEmpty(url)) {
            mPublishVideoRL.setVisibility(View.GONE);
            mPublishLinkRL.setVisibility(View.GONE);
            mPublishImageIB.setEnabled(true);
            mPublishLinkIB.setEnabled(true);
            mPublishVideoIB.setEnabled(true);
            mPublishLinkAvatarIV.setTag(mPublishLinkAvatarIV.getId(), "");
            mPublishParseGifIV.setVisibility(View.GONE);
        } else {
            mPublishVideoRL.setVisibility(View.GONE);
            mPublishLinkRL.setVisibility(View.VISIBLE);
            // Disabling all three buttons keeps the link as the only attachment.
            mPublishImageIB.setEnabled(false);
            mPublishLinkIB.setEnabled(false);
            mPublishVideoIB.setEnabled(false);
            mPublishLinkAvatarIV.setImageResource(R.drawable.ic_link_default);
            mPublishLinkAvatarIV.setTag(mPublishLinkAvatarIV.getId(), "");
            mPublishLinkTitleTV.setText("");

            mPublishParseGifIV.setVisibility(View.VISIBLE);
            GlideImageLoader2.loadResourceImage(this, R.drawable.ic_publish_parse_gif, mPublishParseGifIV);
            mPublishLinkDescTV.setText("");
        }
    }

    /**
     * Single-button notice built on draftDialog. A call made while the dialog is showing closes it
     * instead of changing its text.
     */
    private void showTipDialog(String tip) {
        if (draftDialog == null) {
            draftDialog = new TwoButtonPopWindow(mContext);
        }
        if (!draftDialog.isShowing()) {
            draftDialog.showAtLocation(mParents, Gravity.CENTER, 0, 0);
            draftDialog.setCancelHidden(true);
            draftDialog.setFirstAndSecondText(tip, "");
            draftDialog.setCancelAndConfirmText("", "确定");
            // Both callbacks close the dialog and drop the reference, so the next call builds a
            // fresh window.
            draftDialog.setClickListener(new BasePopWindow.ClickListener() {
                @Override
                public void cancle() {
                    Utils.closeDialog(draftDialog);
                    draftDialog = null;
                }

                @Override
                public void sure() {
                    Utils.closeDialog(draftDialog);
                    draftDialog = null;
                }
            });
        } else {
            Utils.closeDialog(draftDialog);
        }
    }

    /**
     * A null circle shows the pick-a-circle tips and clears both restrictions. It does not refresh
     * the attachment buttons; the circle-close click calls updateMediaButtons itself.
     */
    private void showCircle(CircleBean circle) {
        if (circle == null) {
            mPublishCircleTipsLL.setVisibility(View.VISIBLE);
            mPublishCircleContentLL.setVisibility(View.GONE);
            circleRestrictsImage = false;
            circleRestrictsVideo = false;
        } else {
            mPublishCircleTipsLL.setVisibility(View.GONE);
            mPublishCircleContentLL.setVisibility(View.VISIBLE);
            GlideImageLoader2.loadRoundedImageDefault(mContext, mPublishCircleAvatarIV, circle.getCircle_logo(), 3);

            List<CircleBean.CategoryListBean> categoryList = circle.getCategory_list();
            // Category names are joined with four spaces after each, so categories A and B give "A
            // B    ". The formatted string resource is passed through Html.fromHtml.
            String categoryContent = "";
            if (categoryList != null && categoryList.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (CircleBean.CategoryListBean bean : categoryList) {
                    builder.append(bean.getCategory_name())
                            .append("    ");
                }
                categoryContent = builder.toString();
            }
            mPublishCircleContentTV.setText(Html.fromHtml(getResources().getString(R.string.publish_circle_info, circle.getCircle_name(), categoryContent)));

            // Both flags are reset before the scan so nothing is left over from a previously
            // chosen circle. Any single category can set a flag, so a circle with a TC07 and a
            // TC08 category restricts both. TC06 sets nothing.
            circleRestrictsImage = false;
            circleRestrictsVideo = false;
            if (circle.getCategory_list() != null) {
                for (int i = 0; i < circle.getCategory_list().size(); i++) {
                    String config = circle.getCategory_list().get(i).getView_mode();
                    if (TextUtils.equals("TC06", config)) {
                        //纯文本分类不做限制
                    } else if (TextUtils.equals("TC07", config)) {
                        circleRestrictsImage = true;
                    } else if (TextUtils.equals("TC08", config)
                            || TextUtils.equals("TC09", config)) {
                        circleRestrictsVideo = true;
                    }
                }
            }
            updateMediaButtons();
        }
    }

    /**
     * Adds picked images ahead of the "add_image" placeholder and blocks video and link, since
     * only one attachment kind is allowed. A null or empty list changes nothing.
     */
    private void addImages(ArrayList<String> pathUris) {
        if (pathUris == null || pathUris.size() == 0) {
            return;
        }

        mPublishImageRecyclerView.setVisibility(View.VISIBLE);
        mPublishVideoRL.setVisibility(View.GONE);
        mPublishVideoIB.setEnabled(false);
        mPublishLinkIB.setEnabled(false);
        // The first batch creates the placeholder, and later inserts keep it at the end.
        if (imageAdapter.getItemCount() == 0) {
            imageAdapter.addData("add_image", 0);
        }
        //添加的位置为最后一个
        imageAdapter.addList(pathUris, imageAdapter.getItemCount() - 1);
        //图片数量限制
        if (imageAdapter.getItemCount() > 9) {
            imageAdapter.removeData(imageAdapter.getItemCount() - 1);
            mPublishImageIB.setEnabled(false);
        }
    }

    /**
     * Chooses the saved code from the attachment. Any adapter item gives "image"; otherwise a
     * video gives "video"; otherwise the code is "notes", whether or not a link is attached. Title
     * and content do not affect the result.
     */
    private String getPublishType(String title, String content) {

        String type;
        //有图片
        if (imageAdapter.getItemCount() != 0) {
            type = "image";
        } else if (!TextUtils.isEmpty(videoPath)) {
            //有视频
            type = "video";
        } else if (linkBean != null) {
            //有链接
            type = "notes";
        } else {
            //纯文本（有标题或者没有标题）
            type = "notes";
        }
        return type;
    }

    /**
     * Asks for camera and storage permissions, then opens the image picker for up to maxCount
     * items, with camera capture through the app's FileProvider authority. The paths come back in
     * onActivityResult under REQUEST_CODE_PHOTO. A refusal does nothing.
     */
    private void pickImages(int maxCount) {
        addObserver(new RxPermissions(this).
                request(Manifest.permission.CAMERA, Manifest.permission
                        .READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE).
                subscribe(granted -> {
                    if (granted) {
                        ImagePickerConfig imagePickerConfig = ImagePicker.from(PublishActivity.this).
                                choose(PostFormRules.getImageTypes());
                        imagePickerConfig.countable(true);
                        imagePickerConfig.maxSelectable(maxCount);
                        imagePickerConfig.capture(true);
                        imagePickerConfig.captureStrategy(new CaptureStrategy(true,
                                "cn.net.vellazo.portal.fileprovider"));
                        imagePickerConfig.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.kit_grid_size));
                        imagePickerConfig.restrictOrientation(-1);
                        imagePickerConfig.thumbnailScale(0.85f);
                        imagePickerConfig.enablePreview(true);
                        imagePickerConfig.theme(R.style.Matisse_Gf);
                        imagePickerConfig.imageEngine(new GlideImageLoader());
                        imagePickerConfig.forResult(Contacts.REQUEST_CODE_PHOTO);
                    }
                }));
    }

    /**
     * Updates only topicTagBean and the topic label; callers manage topicTags, which is what
     * buildDraft saves. With a topic, the close button shows and the right padding drops from 8 dp
     * to 0.
     */
    private void setTopic(TopicTagBean topic) {
        int paddingRight = ScreenTools.dip2px(mContext, 8);
        if (topic == null) {
            this.topicTagBean = null;
            mPublishTopicTV.setText("# 关联话题");
            mPublishTopicCloseIB.setVisibility(View.GONE);
            mPublishTopicTV.setTextColor(getResources().getColor(R.color.sort_selected));
            mPublishTopicLL1.setBackgroundResource(R.drawable.shape_topic_selected);
        } else {
            this.topicTagBean = topic;
            mPublishTopicTV.setText(String.format("#%s", topic.getTopic_name()));
            mPublishTopicCloseIB.setVisibility(View.VISIBLE);
            mPublishTopicTV.setTextColor(getResources().getColor(R.color.link_blue));
            mPublishTopicLL1.setBackgroundResource(R.drawable.shape_topic_normal);
            paddingRight = 0;
        }
        mPublishTopicTV.setPadding(ScreenTools.dip2px(mContext, 8), 0, paddingRight, 0);
    }

    /**
     * Attaches the first path as the video, disables all attachment buttons and sizes the preview
     * from the file's metadata. A null or empty list changes nothing.
     */
    private void setVideo(ArrayList<String> pathUris) {
        if (pathUris != null && pathUris.size() != 0) {
            videoPath = pathUris.get(0);
            GlideImageLoader2.loadRoundedImageDefault(mContext, mPublishVideoIV, videoPath, 3);
            mPublishImageIB.setEnabled(false);
            mPublishLinkIB.setEnabled(false);
            mPublishVideoIB.setEnabled(false);
            mPublishVideoRL.setVisibility(View.VISIBLE);

            // Fallback size, kept when the metadata cannot be read or parsed.
            int width = 458;
            int height = 458;
            String videoDuration;
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            try {
                metadataRetriever.setDataSource(videoPath);
                String rotationStr = "0";
                // The rotation key is read only above API 16. Its value is logged and does not
                // affect the size.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    rotationStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                }
                // A missing value makes Integer.valueOf throw. That lands in the catch, which
                // keeps 458 by 458 and leaves the duration text unchanged.
                String originalWidthStr = metadataRetriever.extractMetadata(18);
                String originalHeightStr = metadataRetriever.extractMetadata(19);
                int duration = Integer.valueOf(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                int originalWidth = Integer.valueOf(originalWidthStr);
                int originalHeight = Integer.valueOf(originalHeightStr);
                int rotationValue = Integer.valueOf(rotationStr);
                Log.i("tyl", String.format("originalWidth = %s ,originalHeight = %s rotationValue = %s", originalWidth, originalHeight, rotationValue));
                // A wide video larger than the screen is fitted to the screen width minus 15 dp on
                // each side, keeping its aspect ratio. A 1080 px screen at density 3 gives 990 px,
                // so 1920x1080 becomes 990x556. A smaller wide video keeps its native size.
                if (originalWidth > originalHeight) {
                    if (originalWidth > GfanApplication.screenWidth) {
                        width = GfanApplication.screenWidth - ScreenTools.dip2px(PublishActivity.this, 15) * 2;
                        height = width * originalHeight / originalWidth;
                    } else {
                        width = originalWidth;
                        height = originalHeight;
                    }
                } else {
                    //竖屏显示屏宽的2/3高度
                    height = GfanApplication.screenWidth * 2 / 3;
                    width = height * originalWidth / originalHeight;
                }
                // Duration metadata is in milliseconds and is cut to whole seconds before
                // formatting.
                videoDuration = TimeUtil.secToTime(duration / 1000);
                mPublishVideoDurationTV.setText(videoDuration);

            } catch (Exception e) {
                e.printStackTrace();
                width = 458;
                height = 458;
            } finally {
                try {
                    // A release failure is only logged, so the size update below still runs.
                    metadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.i("tyl", String.format("vWidth = %s ,vHeight = %s ", width, height));
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(width, height);// 控件的宽和高
            mPublishVideoIV.setLayoutParams(linearParams);
        }
    }

    /**
     * Enables the publish text when anything counts as content: a trimmed title while the title
     * field is not gone, any untrimmed content, any adapter item, a video or a parsed link.
     * Whitespace-only content enables the button, and the click handler then rejects it with a
     * toast.
     */
    private void updatePublishButton() {
        String title = mPublishTitleET.getText().toString().trim();
        String content = mPublishContentET.getText().toString();
        int imageSize = imageAdapter.getItemCount();
        boolean enable = (((!TextUtils.isEmpty(title) && mPublishTitleET.getVisibility() != View.GONE) || !TextUtils.isEmpty(content)
                || (imageSize != 0) || !TextUtils.isEmpty(videoPath) || (linkBean != null)));
        if (!enable) {
            mNavView.getRightTv().setEnabled(false);
        } else {
            mNavView.getRightTv().setEnabled(true);
        }
    }

    /**
     * Serializes the form into a PostEditInfo, saves it through the post-edit repository and
     * tracks the post. It returns null and saves nothing when an image or video file no longer
     * exists on disk; publish and the rich-text action check for that result.
     */
    private PostEditInfo buildDraft(String title, String content) {
        PostEditInfo editInfo = new PostEditInfo();
        editInfo.title = title;
        editInfo.content = content;
        //判断有无图片
        String imagePaths = null;
        if (imageAdapter.getItemCount() != 0) {
            List<String> paths;
            List<String> realpaths = imageAdapter.getData();
            paths = new ArrayList<>();
            paths.addAll(realpaths);
            // Strips the trailing placeholder. The copy is kept whole only when it has at least
            // nine items and is not eight images plus the placeholder. For example, 3 images plus
            // the placeholder drop to 3, 9 images with no placeholder stay 9, and 8 plus the
            // placeholder drop to 8.
            if (paths.size() >= 9 && (realpaths.size() != 9 || !"add_image".equals(paths.get(paths.size() - 1)))) {

            } else {
                paths.remove(paths.size() - 1);
            }
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                File file = new File(path);
                if (!file.exists()) {
                    return null;
                }
            }
            imagePaths = JsonUtils.toJson(paths);
        }
        editInfo.photoPath = imagePaths;
        if (!TextUtils.isEmpty(videoPath)) {
            editInfo.videoPath = JsonUtils.toJson(new String[]{videoPath});
            File file = new File(videoPath);
            if (!file.exists()) {
                return null;
            }
        }
        //保存引用json串
        String quoteUrl = JsonUtils.toJson(linkBean);
        editInfo.quoteContent = quoteUrl;
        // The selected circle is also saved inside postEditJson.
        if (postEditBean == null) {
            postEditBean = new PostEditBean();
        }
        postEditBean.setCircle_info(circleBean);
        //构建动态类型
        editInfo.code = getPublishType(title, content);
        //构建话题
        if (Utils.getListSize(topicTags) > 0) {
            editInfo.extraJson = JsonUtils.toJson(topicTags);
            editInfo.status = topicTags.get(0).getTopic_id();
            topicName = topicTags.get(0).getTopic_name();
        }
        //构建圈子
        if (circleBean != null) {
            circleName = circleBean.getCircle_name();
            editInfo.circleId = String.valueOf(circleBean.getCircle_id());
            if (categoryIds == null) {
                categoryIds = new ArrayList<>();
            }
            // categoryIds is rebuilt from the selected circle's categories, replacing ids passed
            // in by intent. With no circle, the incoming list is saved as it is, even when null.
            // A circle without a category list adds none.
            categoryIds.clear();
            for (int i = 0; i < Utils.getListSize(circleBean.getCategory_list()); i++) {
                int cid = circleBean.getCategory_list().get(i).getCategory_id();
                categoryIds.add(cid);
            }


        }
        editInfo.categoryIds = JsonUtils.toJson(categoryIds);
        String postEditBeanJson = JsonUtils.toJson(postEditBean);
        editInfo.postEditJson = postEditBeanJson;
        // A reopened draft keeps its createTime, which is the key findByCreateTime reads and the
        // value publish hands to the upload service. A new draft uses the current epoch millis.
        editInfo.createTime = draftEntity != null ? draftEntity.createTime : String.valueOf(System.currentTimeMillis());

        editInfo.contentParseJson = EditUtils.parseContent(mPublishContentET);
        // hideTitle is "0" only when the title field is visible and the title is non-empty. "1"
        // blanks the saved title, so hidden text "abc" is saved as "".
        editInfo.hideTitle = mPublishTitleET.getVisibility() == View.VISIBLE ? "0" : "1";
        if (TextUtils.isEmpty(editInfo.title)) {
            editInfo.hideTitle = "1";
        }
        if (TextUtils.equals("1", editInfo.hideTitle)) {
            editInfo.title = "";
        }
        // The edit text's data with its mention spans. initData reads it back as a RichModel to
        // rebuild the spans.
        editInfo.contentJson = JsonUtils.toJson(EditUtils.getEdittextData(mPublishContentET));
        DaoProvider.getInstance().getPostEditInfoRepository().save(editInfo);
        // Runs for draft saves as well as for publishing.
        EventTracker.trackPostPublish(title, circleName, null, topicName, true);
        return editInfo;
    }

    /**
     * Needs a network connection, then saves the draft and passes only its createTime to the
     * upload service. Any running upload service is stopped first.
     */
    private void publish(String title, String content) {
        if (NetUtils.isNetworkConnected(PublishActivity.this)) {

            PostEditInfo editInfo = buildDraft(title, content);
            if (editInfo == null) {
                ToastUtil.showToast(PublishActivity.this, "文件不存在，请检查后再发");
                return;
            }

            mContext.stopService(new Intent(mContext, PostUploadSerVice.class));
            //创建发帖service
            Intent postPublishService = new Intent(mContext, PostUploadSerVice.class);
            //填充数据
            postPublishService.putExtra("INTENT_DATA", editInfo.createTime);
            //启动service
            if (circleBean == null || circleBean.getCircle_id() == 0 || Utils.getListSize(categoryIds) > 0) {
                startService(postPublishService);
                loadingDialog.show();
            } else {
                ToastUtil.showToast(mContext, R.string.toast_msg_post_jurisdiction);
            }
        } else {
            ToastUtil.showToast(PublishActivity.this, "网络异常，请检查网络");
        }
    }

    /**
     * Offers the clipboard text as a link once per distinct value. The text must match the web URL
     * pattern and differ from the last value cached under "copyUrl", and that cache is updated
     * before the popup opens.
     */
    private void checkClipboardLink() {
        String copyText = getClipboardText();
        if (TextUtils.isEmpty(copyText)) {
            return;
        }
        if (isLink(copyText)) {
            // The prompt text is set even when the popup will not open.
            copyLinkTV.setText(String.format("最近复制的链接：\n%s", copyText));
            String cacheLink = Cfsp.getInstance().getString("copyUrl");
            if (!TextUtils.equals(copyText, cacheLink)) {
                EmoticonsKeyboardUtils.closeSoftKeyboard((Context) PublishActivity.this);
                Cfsp.getInstance().putString("copyUrl", copyText);

                int[] location = new int[2];
                mPublishLinkIB.getLocationInWindow(location);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) popupIconView.getLayoutParams();
                copyLinkPopup.showAtLocation((View) findViewById(R.id.publish_activity_view), Gravity.TOP, 0, 0);
                // Centers the arrow icon over the link button. A button at x 300 that is 60 wide,
                // with a 40-wide arrow, gives a margin of 310, which puts both centers at 330.
                layoutParams.leftMargin = location[0] - (getResources().getDrawable(R.drawable.ic_publish_topic_arrow).getIntrinsicWidth() - mPublishLinkIB.getWidth()) / 2;
                popupIconView.setLayoutParams(layoutParams);

            }
        }
    }

    /**
     * Applies the injected state in order: the topic, then the circle from postEditBean, then the
     * saved draft when createTime is set. The draft's topic replaces the injected one. The draft
     * lookup and its contentJson are used without null checks, so the draft is expected to exist.
     */
    private void initData() {
        //话题id
        if (topicTagBean != null) {
            topicTags = new ArrayList<>();
            topicTags.add(topicTagBean);
            int topicId = topicTagBean.getTopic_id();
        }
        setTopic(topicTagBean);
        //设置编辑内容
        if (postEditBean != null) {
            circleBean = postEditBean.getCircle_info();
            showCircle(circleBean);
        }
        if (!TextUtils.isEmpty(createTime)) {
            draftEntity = DaoProvider.getInstance().getPostEditInfoRepository().findByCreateTime(createTime);
            if (!TextUtils.isEmpty(draftEntity.extraJson)) {
                topicTags = JsonUtils.fromJsonList(draftEntity.extraJson, TopicTagBean.class);
                setTopic(topicTags.get(0));
            }
            mPublishTitleET.setText(draftEntity.title);
            // The content text goes in before the spans below, because they replace ranges of it.
            mPublishContentET.setText(draftEntity.content);
            if (!TextUtils.isEmpty(draftEntity.hideTitle) && "1".equals(draftEntity.hideTitle)) {
                mPublishTitleET.setVisibility(View.GONE);
                mPublishHideTitleTV.setText(R.string.publish_add_title);
            } else {
                mPublishTitleET.setVisibility(View.VISIBLE);
                mPublishHideTitleTV.setText(R.string.publish_hide_title);
            }

            //url
            PublishLinkBean quoteBean = JsonUtils.fromJson(draftEntity.quoteContent, PublishLinkBean.class);
            if (quoteBean != null) {
                updateLinkPreview(quoteBean.getSourceUrl());
                showLinkInfo(quoteBean);
            }

            RichModel model = JsonUtils.fromJson(draftEntity.contentJson, RichModel.class);
            if (Utils.getListSize(model.getSpanList()) > 0) {
                for (SpanModel spanModel : model.getSpanList()) {
                    Editable editable = mPublishContentET.getText();
                    int st = spanModel.start;

                    // st ends up as the larger bound and en as the smaller. Start 5 and end 9 give
                    // en 10, which is swapped to st 10 and en 5. With a text length of 9, st drops
                    // to 9, so characters 5 to 9 are replaced by the mention spannable.
                    int en = (spanModel.end + 1);
                    if (en >= st) {
                        int temp = st;
                        st = en;
                        en = temp;
                    }
                    if (st > editable.length()) {
                        st--;
                    }
                    editable.replace(en, st, new MentionSpan(spanModel).buildSpannable(this));
                }
            }
            // Uses the injected code, not the code saved in the draft.
            if ("video".equals(code)) {
                setVideo(pathUris);
            } else if ("image".equals(code)) {
                addImages(pathUris);
            }
        }
    }

    /**
     * Applies a parsed link after a one-second delay on the main handler. Until then linkBean
     * stays null, so clicking the link card only toasts that parsing is under way. The description
     * is filled only when a source name is present.
     */
    @Override
    public void showLinkInfo(PublishLinkBean quoteBean) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkBean = quoteBean;
                GlideImageLoader2.loadImageWithCorners(PublishActivity.this, linkBean.getImageUrl(), R.drawable.ic_link_default, 5, true, false, RoundedCornersTransform.CornerType.LEFT, mPublishLinkAvatarIV);
                mPublishParseGifIV.setVisibility(View.GONE);
                mPublishLinkTitleTV.setText(linkBean.getTitle());
                if (!TextUtils.isEmpty(linkBean.getFrom())) {
                    mPublishLinkDescTV.setText(String.format("来自: %s", linkBean.getFrom()));
                }
                updatePublishButton();
            }
        }, 1000);
    }

    /**
     * Returns true when both storage permissions are held. Otherwise it requests them with a
     * rationale and returns false.
     */
    private boolean checkStoragePermission() {
        String permissions[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (checkPermissions(permissions)) {
            return true;
        } else {
            requestPermission(permissions, "晴川需要存储权限来保存文件");
        }
        return false;
    }

    /**
     * Re-enables attachment buttons under the circle rules and never disables the image button. A
     * video restriction, alone or with the image one, disables link and video; an image
     * restriction alone disables link. The allowed buttons turn on only when there is no video, no
     * link and fewer than nine adapter items, placeholder included, so 8 images plus the
     * placeholder leave them unchanged.
     */
    private void updateMediaButtons() {
        if (circleRestrictsVideo && circleRestrictsImage) {
            mPublishLinkIB.setEnabled(false);
            mPublishVideoIB.setEnabled(false);
            if (TextUtils.isEmpty(videoPath) && linkBean == null && imageAdapter.getItemCount() < 9) {
                mPublishImageIB.setEnabled(true);
            }
        } else {
            if (circleRestrictsVideo) {
                mPublishLinkIB.setEnabled(false);
                mPublishVideoIB.setEnabled(false);
                if (TextUtils.isEmpty(videoPath) && linkBean == null && imageAdapter.getItemCount() < 9) {
                    mPublishImageIB.setEnabled(true);
                }
            } else if (circleRestrictsImage) {
                mPublishLinkIB.setEnabled(false);
                if (TextUtils.isEmpty(videoPath) && linkBean == null && imageAdapter.getItemCount() < 9) {
                    mPublishImageIB.setEnabled(true);
                    mPublishVideoIB.setEnabled(true);
                }
            } else {
                if (TextUtils.isEmpty(videoPath) && linkBean == null && imageAdapter.getItemCount() < 9) {
                    mPublishImageIB.setEnabled(true);
                    mPublishVideoIB.setEnabled(true);
                    mPublishLinkIB.setEnabled(true);
                }
            }
        }
    }

    /**
     * Setup order matters. Injection comes first because createTime, publishSource and the other
     * extras are read below. The handler and the image adapter are created before initData,
     * because its showCircle, showLinkInfo and addImages use them.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        EventBus.getDefault().register(this);
        setTitle(R.string.publish_title);
        mNavView.getRightTv().setVisibility(View.VISIBLE);
        mNavView.getRightTv().setText("发布");
        handler = new Handler();
        // Only a new post opens the keyboard straight away.
        if (TextUtils.isEmpty(createTime)) {
            EmoticonsKeyboardUtils.openSoftKeyboard(mPublishContentET);
        }
        // Caps the title at 60, as ChineseLengthFilter counts length.
        ChineseLengthFilter.lengthFilter(mPublishTitleET, 60);
        publishSourceType = PublishTab.value(publishSource);
        mNavView.getRightTv().setTextColor(getResources().getColorStateList(R.color.selector_publish_right_text));
        mNavView.setListener(new NavView.NavListener() {
            // Left clicks do nothing here; initLeftBack puts its own listener on the close icon.
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                if (JacenUtils.isFastClick()) {
                    return;
                }

                // Circle rules are checked before emptiness. Any video restriction needs at least
                // one adapter item, and an image restriction alone needs an image or a video. A
                // failing check shows a tip and stops.
                if (circleRestrictsVideo && circleRestrictsImage) {
                    if (imageAdapter.getItemCount() == 0) {
                        showTipDialog("该圈子分类下必须包含图片");
                        return;
                    }
                } else {
                    if (circleRestrictsVideo) {
                        if (imageAdapter.getItemCount() == 0) {
                            showTipDialog("该圈子分类下必须包含图片");
                            return;
                        }
                    } else if (circleRestrictsImage) {
                        if (imageAdapter.getItemCount() == 0 && TextUtils.isEmpty(videoPath)) {
                            showTipDialog("该圈子分类下必须包含图片或视频");
                            return;
                        }
                    }
                }
                String title = mPublishTitleET.getText().toString().trim();
                // Content is trimmed here, unlike in updatePublishButton, so whitespace-only input
                // reaches the toast.
                String content = mPublishContentET.getText().toString().trim();
                if (TextUtils.isEmpty(title) && TextUtils
                        .isEmpty(content) && (imageAdapter.getItemCount() == 0) && TextUtils.isEmpty(videoPath) && linkBean == null) {
                    ToastUtil.showToast(PublishActivity.this, "请输入发布内容");
                    return;
                }
                EmoticonsKeyboardUtils.closeSoftKeyboard((Context) PublishActivity.this);
                publish(title, content);
            }
        });
        //init recyclerView
        imageAdapter = new JacenRecyclerViewAdapter<>(this, null, new PublishImageAdapter());
        mPublishImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mPublishImageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dip2px(8), false));
        mPublishImageRecyclerView.setAdapter(imageAdapter);
        // Item clicks on the image grid. id_019c is the remove control, and any other click opens
        // the item.
        imageAdapter.setClickListener((com.iswsc.jacenrecyclerviewadapter.OnItemClickListener) (view, pos) -> {
            if (JacenUtils.isFastClick()) {
                return;
            }
            int id = view.getId();
            if (id == R.id.id_019c) {
                //移除图片操作
                imageAdapter.removeData(pos);
                mPublishImageIB.setEnabled(true);
                // Removing from a full grid of nine leaves eight with no placeholder, so the
                // placeholder is appended again.
                if (!"add_image".equals(imageAdapter.getData(imageAdapter.getItemCount() - 1))) {
                    imageAdapter.addData("add_image");
                }

                //全部删除干净了
                if (imageAdapter.getItemCount() == 1) {
                    imageAdapter.removeData(0);
                    mPublishVideoIB.setEnabled(!circleRestrictsVideo);
                    mPublishLinkIB.setEnabled(!circleRestrictsVideo && !circleRestrictsImage);
                    updatePublishButton();
                }
            } else {
                String type = imageAdapter.getData(pos);
                if ("add_image".equals(type)) {
                    //选择图片
                    int remainSize = 9 - imageAdapter.getItemCount();
                    pickImages(remainSize + 1);
                } else {
                    // Builds the viewer list without the placeholder, counting only real images so
                    // the index matches the tapped image.
                    ImagesBean imageInfo = new ImagesBean();
                    List<String> orginList = new ArrayList<>();
                    int index = 0;
                    for (int i = 0; i < imageAdapter.getItemCount(); i++) {
                        String image = imageAdapter.getData(i);
                        if (!TextUtils.equals("add_image", image)) {
                            orginList.add(image);
                            if (pos == i) {
                                imageInfo.setIndex(index);
                            }
                            index++;
                        }
                    }
                    imageInfo.setPhotos(orginList);
                    DownLoadImgActivity.startWithDownload(mContext, imageInfo, false);
                }
            }
        });
        // Tracks mention spans in the content field and refreshes the publish button after every
        // change.
        richTextWatcher = new RichTextWatcher(new RichModel(), mPublishContentET);
        richTextWatcher.setAfterTextListener(editable -> updatePublishButton());
        mPublishContentET.addTextChangedListener(richTextWatcher);

        mPublishTitleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePublishButton();
            }
        });
        initData();
        updatePublishButton();
        // A link passed in at launch goes through the same preview and presenter fetch as a link
        // picked later.
        if (!TextUtils.isEmpty(linkUrl)) {
            updateLinkPreview(linkUrl);
            mPresenter.fetchLinkInfo(linkUrl);
        }
        initLinkPopup();
        loadingDialog = new LoadingDialog(this);
        // Cancelling the loading dialog sends the cancel action to the upload service.
        loadingDialog.setOnCancelAction(() -> JacenUtils.intentService(PublishActivity.this, PostUploadSerVice.class, "INTENT_ACTION_PUBLISH_CANCEL", null));
    }


    /**
     * On the close icon, an empty form just finishes and anything else opens the save-draft
     * dialog. Content is trimmed here, unlike in onBackPressed.
     */
    @Override
    protected void initLeftBack() {
        if (mNavView != null) {
            mNavView.getLeftIV().setImageResource(R.drawable.ic_nav_close);
            mNavView.getLeftIV().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断
                    String title = mPublishTitleET.getText().toString().trim();
                    String content = mPublishContentET.getText().toString().trim();
                    if (TextUtils.isEmpty(title) && TextUtils
                            .isEmpty(content) && (imageAdapter.getItemCount() == 0) && TextUtils.isEmpty(videoPath) && linkBean == null) {
                        finish();
                    } else {
                        showSaveDraftDialog();
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected LinkPresenter initPresenter() {
        return new LinkPresenter(this);
    }

    /**
     * Handles only RESULT_OK results, then refreshes the publish button. The oversized-video case
     * returns before that refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A link from the link screen gets the loading preview and a presenter fetch.
                case RouterUtils.REQUEST_CODE_PUBLISH_LINK:
                    if (data != null) {
                        String url = data.getStringExtra("url");
                        updateLinkPreview(url);
                        mPresenter.fetchLinkInfo(url);
                    }
                    break;
                case Contacts.REQUEST_CODE_SELECTER_CIRCLE:
                    if (data != null) {
                        // The chosen circle replaces the old one, and showCircle recomputes the
                        // restrictions.
                        circleBean = data.getParcelableExtra("INTENT_SLECT_DATA");
                        showCircle(circleBean);
                    }
                    break;
                case Contacts.REQUEST_CODE_VIDEO:
                    ArrayList<String> vData = (ArrayList<String>) ImagePicker.obtainPathResult(data);
                    if (vData != null && vData.size() > 0) {
                        File selectFile = new File(vData.get(0));
                        // The limit is 2048 * 100 * 1024 = 209,715,200 bytes. A larger file is
                        // rejected with a toast.
                        if (selectFile.length() > (2048 * 100 * 1024)) {
                            ToastUtil.showToast(this, "视频文件过大，请重新选择");
                            return;
                        }
                        setVideo(vData);
                    }
                    break;
                case Contacts.REQUEST_CODE_PHOTO:
                    List<String> imageList = ImagePicker.obtainPathResult(data);
                    if (Utils.getListSize(imageList) > 0) {
                        addImages((ArrayList<String>) imageList);
                    }
                    break;
                case Contacts.REQUEST_CODE_POST_LINK:
                    if (data != null) {
                        SpanModel tag = data.getParcelableExtra("INTENT_DATA");
                        if (tag != null) {
                            // The mention is inserted into the content field, and a failure is
                            // only logged.
                            try {
                                EditUtils.insertMention(this, tag, mPublishContentET);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case Contacts.REQUEST_CODE_POST_ABOUT:
                    if (data != null) {
                        int type = data.getIntExtra("INTENT_DATA", 0);
                        // Results of type 12 are ignored.
                        if (type != 12) {
                            try {
                                String linkUrl = data.getStringExtra("INTENT_DATA_ONE");
                                String name = data.getStringExtra("INTENT_DATA_TWO");
                                SpanModel tag = new SpanModel();
                                tag.url = linkUrl;
                                tag.type = type;
                                tag.text = name;
                                EditUtils.insertMention(this, tag, mPublishContentET);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case Contacts.TOPIC_SEARCH_REQUEST_CODE:
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("bundle");
                        if (bundle != null) {
                            TopicTagBean tagBean = bundle.getParcelable("topic");
                            // A null or empty list is replaced, then cleared and refilled, so
                            // topic search leaves exactly one topic.
                            if (Utils.getListSize(topicTags) <= 0) {
                                topicTags = new ArrayList<>(1);
                            }
                            topicTags.clear();
                            topicTags.add(tagBean);
                            setTopic(tagBean);
                        }
                    }
                    break;
                case RouterUtils.REQUEST_CODE_ATTENTION_LIST:
                    if (data != null) {
                        // Mention picked from the follow list. Unlike the other insert cases,
                        // exceptions here are not caught.
                        int type = data.getIntExtra("type", 0);
                        String linkUrl = data.getStringExtra("linkUrl");
                        String name = data.getStringExtra("nickName");
                        SpanModel tag = new SpanModel();
                        tag.url = linkUrl;
                        tag.type = type;
                        tag.text = name;
                        EditUtils.insertMention(this, tag, mPublishContentET);
                    }
                    break;
                default:
                    break;
            }
            updatePublishButton();
        }
    }

    /**
     * With an empty form, back leaves at once. Content is not trimmed here, so whitespace-only
     * content still asks about the draft.
     */
    @Override
    public void onBackPressed() {
        String title = mPublishTitleET.getText().toString().trim();
        String content = mPublishContentET.getText().toString();
        if (TextUtils.isEmpty(title) && TextUtils
                .isEmpty(content) && imageAdapter.getItemCount() == 0 && TextUtils.isEmpty(videoPath) && linkBean == null) {
            super.onBackPressed();
        } else {
            showSaveDraftDialog();
        }
    }

    /**
     * Offers to save before leaving, reusing draftDialog; a call made while it is showing closes
     * it. Both choices finish the screen.
     */
    private void showSaveDraftDialog() {
        if (draftDialog == null) {
            draftDialog = new TwoButtonPopWindow(mContext);
        }
        if (!draftDialog.isShowing()) {
            draftDialog.showAtLocation(mParents, Gravity.CENTER, 0, 0);
            draftDialog.setFirstAndSecondText("是否保留内容到草稿箱", "保留后可到草稿箱继续编辑");
            draftDialog.setCancelAndConfirmText("不保留", "保留");
            draftDialog.setClickListener(new BasePopWindow.ClickListener() {
                @Override
                public void cancle() {
                    //不保存，直接退出
                    Utils.closeDialog(draftDialog);
                    finish();
                }

                @Override
                public void sure() {
                    //保存并退出
                    buildDraft(mPublishTitleET.getText().toString().trim(), mPublishContentET.getText().toString());
                    Utils.closeDialog(draftDialog);
                    finish();
                }
            });
        } else {
            Utils.closeDialog(draftDialog);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending link and clipboard runnables so they do not run after destroy. The
        // EventBus subscription made in initViews is removed next.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Upload status arrives on the main thread for any PostEditUploadInfo, with no filtering by
     * draft. "0" closes the loading dialog, posts a home tab change when the screen was opened
     * from main, and finishes. "3" only closes the dialog, "-1" shows the failure state, and other
     * codes are ignored. The code and circleId locals shadow the fields with the same names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo editUploadInfo) {
        String circleId = editUploadInfo.postEditInfo.circleId;
        String code = editUploadInfo.statusCode;
        if (TextUtils.equals("0", code)) {
            loadingDialog.cancel();
            switch (publishSourceType) {
                case main:
                    EventBus.getDefault().post(new OnHomeChangeToCircleTabEvent(0));
                    break;
                default:
                    break;
            }
            finish();
        } else if (TextUtils.equals("3", code)) {
            loadingDialog.cancel();
        } else if (TextUtils.equals("-1", code)) {
            loadingDialog.showFailure(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EmoticonsKeyboardUtils.closeSoftKeyboard((Context) this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        Log.i("tyl", "requestCode = " + requestCode);
        // After any grant, the storage permissions are checked again and requested if still
        // missing.
        checkStoragePermission();
    }

    /**
     * Returns the first clip item's text. It returns null when there is no clipboard service, no
     * clip or no items. A clip item without text throws inside the try and also gives null.
     */
    private String getClipboardText() {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (clipboard == null)
                return null;
            ClipData clip = clipboard.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0)
                return null;
            CharSequence text = clip.getItemAt(0).getText();
            return text.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
    }


    @Override
    public void onResume() {
        super.onResume();

        // Each resume schedules a clipboard link check 200 ms later on the main handler.
        // checkClipboardLink then reads the clipboard again itself.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String clipboardText = getClipboardText();
                if (!TextUtils.isEmpty(clipboardText)) {
                    checkClipboardLink();
                }
            }
        }, 200);

    }

    /**
     * Works like pickImages but for video types. It also asks for audio recording, shows a single
     * media type and allows PostFormRules.getMaxVideoCount items. A refusal shows a toast, and
     * results arrive under REQUEST_CODE_VIDEO.
     */
    private void pickVideo() {
        addObserver(new RxPermissions(PublishActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                //启动跳转
                ImagePickerConfig imagePickerConfig = ImagePicker.from(PublishActivity.this).choose(PostFormRules.getVideoTypes());
                imagePickerConfig.countable(true);
                imagePickerConfig.capture(true);
                imagePickerConfig.showSingleMediaType(true);
                imagePickerConfig.captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"));
                imagePickerConfig.enablePreview(true);
                imagePickerConfig.maxSelectable(PostFormRules.getMaxVideoCount());
                imagePickerConfig.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
                imagePickerConfig.restrictOrientation(-1);
                imagePickerConfig.thumbnailScale(0.85f);
                imagePickerConfig.imageEngine(new GlideImageLoader());
                imagePickerConfig.forResult(Contacts.REQUEST_CODE_VIDEO);
            } else {
                ToastUtil.showToast(mContext, R.string.permission_read_write);
            }
        }));
    }

    /**
     * Builds the full-screen copied-link popup once. Tapping the background or the cancel view
     * dismisses it.
     */
    private void initLinkPopup() {
        View contentView = View.inflate(this, R.layout.include_link_coyp, null);
        popupBackgroundView = contentView.findViewById(R.id.popup_background_view);
        popupCancelView = contentView.findViewById(R.id.popup_cancel_view);
        copyLinkTV = (TextView) contentView.findViewById(R.id.copy_link_tv);
        popupUseLinkView = contentView.findViewById(R.id.popup_use_link_view);
        popupIconView = contentView.findViewById(R.id.icon);
        popupCancelView.setOnClickListener(view -> {
            copyLinkPopup.dismiss();
        });
        popupBackgroundView.setOnClickListener(view -> {
            copyLinkPopup.dismiss();
        });


        popupUseLinkView.setOnClickListener(view1 -> {
            // Strips the prefix added in checkClipboardLink, then takes the same preview and fetch
            // path as a launched link.
            linkUrl = copyLinkTV.getText().toString().replace("最近复制的链接：\n", "");
            updateLinkPreview(linkUrl);
            mPresenter.fetchLinkInfo(linkUrl);
            copyLinkPopup.dismiss();
        });

        copyLinkPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        copyLinkPopup.setBackgroundDrawable(new ColorDrawable());
        copyLinkPopup.setOutsideTouchable(true);
    }

    /**
     * Click handler for the form's buttons. Fast repeat clicks are dropped, and every other click
     * ends by refreshing the publish button.
     */
    public void onViewClicked(View view) {
        if (JacenUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.publish_circle_ll:
                RouterUtils.getInstance().launchSelectCircle(this, circleBean, "");
                break;
            case R.id.publish_hide_title_ll:
                // Toggling visibility changes whether the title counts toward enabling publish.
                if (mPublishTitleET.getVisibility() == View.VISIBLE) {
                    mPublishTitleET.setVisibility(View.GONE);
                    mPublishHideTitleTV.setText(R.string.publish_add_title);
                } else {
                    mPublishTitleET.setVisibility(View.VISIBLE);
                    mPublishHideTitleTV.setText(R.string.publish_hide_title);
                }
                updatePublishButton();
                break;
            case R.id.publish_content_rl:
                //弹出键盘
                EmoticonsKeyboardUtils.openSoftKeyboard(mPublishContentET);
                break;
            case R.id.publish_topic_ll:
                //添加话题
                int selectId = 0;
                if (circleBean != null) {
                    selectId = circleBean.getCircle_id();
                } else {
                    try {
                        selectId = Integer.parseInt(circleId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                RouterUtils.getInstance().gotoTopicSearch(this, selectId);
                break;
            case R.id.publish_at_ib:
                RouterUtils.getInstance().launchAttentionListUI(this, false);
                break;
            case R.id.publish_more_ib:
                //更多
                new MoreActionDialog(this, "更多操作", new MoreActionDialog.OnActionListener() {
                    @Override
                    public void onActionSelected(ActionItem item) {
                        switch (item) {
                            // The rich editor is launched first; then a non-empty form is saved as
                            // a draft and this screen finishes. If the draft has a missing file,
                            // the toast shows and this screen stays open, although the editor has
                            // already been launched.
                            case PUBLISH_RICH_TEXT:
                                //发布富文本
                                if (postEditBean == null) {
                                    postEditBean = new PostEditBean();
                                }
                                postEditBean.setCircle_info(circleBean);
                                RouterUtils.getInstance().launchRichEdit(PublishActivity.this, circleId, categoryIds, postEditBean, "rich_text", topicTagBean);
                                String title = mPublishTitleET.getText().toString().trim();
                                String content = mPublishContentET.getText().toString();
                                //判断
                                if (TextUtils.isEmpty(title) && TextUtils
                                        .isEmpty(content) && imageAdapter.getItemCount() == 0 && TextUtils.isEmpty(videoPath) && linkBean == null) {

                                } else {
                                    //保存并退出
                                    PostEditInfo draft = buildDraft(title, content);
                                    if (draft == null) {
                                        ToastUtil.showToast(PublishActivity.this, "文件不存在，请检查后再发");
                                        return;
                                    }
                                    ToastUtil.showToast(PublishActivity.this, "已保存到草稿箱");
                                }
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                }, ActionItem.PUBLISH_RICH_TEXT).show();
                break;
            case R.id.publish_related_ib:
                RouterUtils.getInstance().launchPostAbout(mContext);
                break;
            case R.id.publish_video_play_iv:
                //视频播放
                RouterUtils.getInstance().launchVideoPlay(mContext, videoPath, false);
                break;
            case R.id.publish_link_rl:
                // During the one-second delay or while parsing, linkBean is null and only a toast
                // shows.
                if (linkBean == null) {
                    ToastUtil.showGfanToast(this, "正在解析，请稍后！");
                    break;
                }
                //进入web页面
                RouterUtils.getInstance().intentPage(linkBean.getSourceUrl());
                break;
            case R.id.publish_circle_close_iv:
                // Clearing the circle clears both restrictions before the buttons are recomputed.
                this.circleBean = null;
                showCircle(circleBean);
                updateMediaButtons();
                break;
            case R.id.publish_video_ll:
                //添加视频
                if (mPublishVideoIB.isEnabled()) {
                    pickVideo();
                } else {
                    // A disabled video button gets a tip explaining why. By default only one
                    // attachment kind is allowed, an existing video rules out a second one, and
                    // with nothing attached the button is off because of the circle rules.
                    String toastStr = "图片、视频和链接只能添加一种";
                    if (!TextUtils.isEmpty(videoPath)) {
                        toastStr = "视频最多添加1条";
                    }
                    if (TextUtils.isEmpty(videoPath) && linkBean == null && imageAdapter.getItemCount() == 0) {
                        if (circleRestrictsVideo) {
                            toastStr = "该圈子分类下只能添加图片";
                        } else {
                            toastStr = "该圈子分类下只能添加图片或视频";
                        }
                    }
                    showTipDialog(toastStr);
                }
                break;
            case R.id.publish_video_close_iv:
                // The video button is re-enabled first, then updateMediaButtons applies the circle
                // rules to all three buttons.
                mPublishVideoRL.setVisibility(View.GONE);
                //释放视频
                videoPath = "";
                mPublishVideoIB.setEnabled(true);
                updateMediaButtons();
                break;
            case R.id.publish_link_close_iv:
                //移除链接
                mPresenter.disposeAll();
                linkBean = null;
                updateLinkPreview(null);
                updateMediaButtons();
                break;
            case R.id.publish_link_ll:
                if (mPublishLinkIB.isEnabled()) {
                    RouterUtils.getInstance().launchPublishLinkUI(this);
                } else {
                    // Uses the same tip choice as the video button, and an existing link rules out
                    // a second one.
                    String toastStr = "图片、视频和链接只能添加一种";
                    //添加链接
                    if (linkBean != null) {
                        toastStr = "链接最多添加1条";
                    }
                    if (TextUtils.isEmpty(videoPath) && linkBean == null && imageAdapter.getItemCount() == 0) {
                        if (circleRestrictsVideo) {
                            toastStr = "该圈子分类下只能添加图片";
                        } else {
                            toastStr = "该圈子分类下只能添加图片或视频";
                        }
                    }
                    showTipDialog(toastStr);
                }
                break;
            case R.id.publish_topic_close_ib:
                // Clears only the label and topicTagBean; topicTags keeps its entries.
                setTopic(null);
                break;
            case R.id.publish_image_ll:
                //添加图片
                if (mPublishImageIB.isEnabled()) {
                    int maxCount = PostFormRules.getMaxImageCount();
                    int remainSize = maxCount;
                    if (imageAdapter.getItemCount() != 0) {
                        // The picker limit excludes the placeholder. With a maximum of 9 and 3
                        // images plus the placeholder, 9 - 4 + 1 = 6 more.
                        remainSize = maxCount - imageAdapter.getItemCount();
                        remainSize += 1;
                    }
                    pickImages(remainSize);
                } else {
                    String toastStr = "图片、视频和链接只能添加一种";
                    if (imageAdapter.getItemCount() != 0) {
                        toastStr = "图片只能添加9张";
                    }
                    showTipDialog(toastStr);
                }
                break;
            default:
                break;
        }
        updatePublishButton();
    }
}
