/*
 * Provides a reply editor with an emoji keyboard and link and mention insertion. initViews injects
 * replyCode and builds the emoji panel. A RichTextWatcher is attached to the reply field, and one
 * emoji page set sends taps to a listener that inserts the emoji text at the cursor, or calls
 * clearLastChar for the delete key. The face button opens the panel. The link and about buttons
 * launch picker screens whose results return through onActivityResult, where
 * EditUtils.insertMention inserts them as spans.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.bean.RichModel;
import cn.net.vellazo.portal.bean.SpanModel;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.module.post.edit.PostEditBaseActivity;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.Edit.mention.view.PostEditText;
import cn.net.vellazo.portal.widget.Edit.watcher.RichTextWatcher;
import cn.net.vellazo.portal.widget.emoji.EmojiDataSource;
import cn.net.vellazo.portal.widget.emoji.PostEmoticonsReplyBoard;
import cn.net.vellazo.portal.widget.emoji.adapter.EmoticonGridAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.FuncLayout;

@Route(path = "/app/post_reply")
public class ReplyActivity extends PostEditBaseActivity {


    PostEmoticonsReplyBoard postEmoticonsReplyBoard;

    PostEditText editPanelReplyEt;
    /**
     * Attached to the reply field in initEmoticons, starting from a new RichModel.
     */
    private RichTextWatcher mentionWatcher;
    //回复帖子的code
    @Autowired
    String replyCode;


    @Override
    protected String getCloseWarning() {
        return null;
    }

    @Override
    public void onTipMessage(String tip) {

    }


    @Override
    protected void initViews() {
        fullScreen();
        ARouter.getInstance().inject(this);
        // Needs the bound views, because it reads editPanelReplyEt and postEmoticonsReplyBoard.
        initEmoticons();
    }


    private void initEmoticons() {
        mentionWatcher = new RichTextWatcher(new RichModel(), editPanelReplyEt);
        editPanelReplyEt.addTextChangedListener(mentionWatcher);

        PageSetAdapter adapter = new PageSetAdapter();
        // Handles every emoji-grid tap. The delete key calls clearLastChar. Otherwise only a text
        // action whose object is an EmoticonEntity with non-empty content inserts anything; null
        // objects and other action types are ignored.
        sj.keyboard.interfaces.EmoticonClickListener emoticonClickListener = (object, actionType, isDel) -> {
            if (isDel) {
                PostEditBaseActivity.clearLastChar(getEditPanelReplyEt());
            } else {
                if (object == null) {
                    return;
                }
                if (actionType == Contacts.EMOTICON_CLICK_TEXT) {
                    String content = null;
                    if (object instanceof sj.keyboard.data.EmoticonEntity) {
                        sj.keyboard.data.EmoticonEntity emoticonEntity = (sj.keyboard.data.EmoticonEntity) object;
                        content = emoticonEntity.getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserts at the selection start. Example: with text "ab" and the cursor at 1,
                    // the emoji lands between a and b. A selected range is not replaced.
                    int index = getEditPanelReplyEt().getSelectionStart();
                    getEditPanelReplyEt().getText().insert(index, content);
                }
            }
        };

        postEmoticonsReplyBoard.setFuncStateListener(new FuncLayout.OnFuncKeyBoardListener() {
            @Override
            public void OnFuncPop(int funcCode) {
            }

            @Override
            public void OnFuncClose() {

            }
        });

        EmoticonPageSetEntity.Builder builder = new EmoticonPageSetEntity.Builder<>();
        builder.setLine(4);
        builder.setRow(7);
        //传数据
        builder.setEmoticonList(EmojiDataSource.getEmoticons());
        //设置表情点击UI
        builder.setIPageViewInstantiateItem((sj.keyboard.interfaces.PageViewInstantiateListener<sj.keyboard.data.EmoticonPageEntity>) (parent, position, pageSet) -> {
            // Each page view is built once and cached on the page set, so later requests for the
            // same page reuse it. If the grid adapter fails, the error is printed and the page has
            // no adapter.
            if (pageSet.getRootView() == null) {
                EmoticonPageView pageView = new EmoticonPageView(parent.getContext());
                pageView.setNumColumns(pageSet.getRow());
                pageSet.setRootView(pageView);
                try {
                    final EmoticonGridAdapter emoticonGridAdapter = new EmoticonGridAdapter(mContext, pageSet, emoticonClickListener);
                    pageView.getEmoticonsGridView().setAdapter(emoticonGridAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return pageSet.getRootView();
        });
        // Places the delete button in the last slot of each page.
        builder.setShowDelBtn(sj.keyboard.data.EmoticonPageEntity.DelBtnStatus.LAST);
        //设置图标
        builder.setIconUri(sj.keyboard.utils.imageloader.ImageBase.Scheme.DRAWABLE.toUri("icon_emoji"));

        adapter.add(builder.build());
        postEmoticonsReplyBoard.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_reply_activity;
    }

    void seitchFace() {
        EditText edit = getEditPanelReplyEt();
        // Opens the function panel with code -1, then gives the reply field focus.
        postEmoticonsReplyBoard.openFuncPanel(-1);
        edit.requestFocus();
    }

    void intentLink() {
        RouterUtils.getInstance().launchPostLink(mContext);
    }

    void intentABout() {
        RouterUtils.getInstance().launchPostAbout(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        // A link result carries a ready SpanModel under INTENT_DATA, which is inserted unchanged.
        if (requestCode == Contacts.REQUEST_CODE_POST_LINK) {
            if (data == null) return;

            SpanModel model = data.getParcelableExtra("INTENT_DATA");
            //insert to edit text
            EditUtils.insertMention(mContext, model, editPanelReplyEt);
        } else if (requestCode == Contacts.REQUEST_CODE_POST_ABOUT) {
            if (data == null) return;
            // An about result carries the span type under INTENT_DATA (0 if absent), with the url
            // in INTENT_DATA_ONE and the text in INTENT_DATA_TWO. These are packed into a new
            // SpanModel, and type 12 inserts nothing.
            int type = data.getIntExtra("INTENT_DATA", 0);
            if (type != 12) {
                String url = data.getStringExtra("INTENT_DATA_ONE");
                String text = data.getStringExtra("INTENT_DATA_TWO");
                SpanModel model = new SpanModel();
                model.url = url;
                model.type = type;
                model.text = text;
                EditUtils.insertMention(mContext, model, editPanelReplyEt);

            }
        }

    }

    @Override
    public void onPostSuccess(BaseResponse<PostEditBean> response, String tip) {

    }

    @Override
    public void onParamsReady(HashMap<String, String> parms) {

    }

    @Override
    public void onPostFail(BaseResponse<PostEditBean> response, String error) {

    }

    private EditText getEditPanelReplyEt() {
        return editPanelReplyEt;
    }
}
