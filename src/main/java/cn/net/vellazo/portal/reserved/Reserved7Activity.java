/*
 * Edits or creates one auto-reply entry. An entry passed in the Intent means edit mode with its
 * keywords and content preloaded, and no entry means add mode with an empty keyword list. The add
 * dialog appends keywords to currentStringList, which a tag-layout adapter displays, and the
 * content field reports how many of 2000 characters remain. Saving checks both and then sends a
 * parameter map to the presenter, and deleting asks for confirmation first. The presenter's
 * success callbacks close the screen and its failure callbacks show the message, each after hiding
 * the progress dialog.
 */
package cn.net.vellazo.portal.reserved;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.module.circle.adapter.KeywordsWithDelAdapter;
import cn.net.vellazo.portal.module.circle.mvp.AutoReplyEditContacts;
import cn.net.vellazo.portal.module.circle.mvp.AutoReplyEditPresenter;
import cn.net.vellazo.portal.module.dialog.EditTextDialog;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.dialog.CommomDialog;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/app/auto_reply_editoradd")
public class Reserved7Activity extends GfanBaseActivity<AutoReplyEditContacts.IView, AutoReplyEditPresenter>
        implements AutoReplyEditContacts.IView {

    @BindView(R.id.noKeywordsTv)
    TextView noKeywordsTv;
    @BindView(R.id.tagflowlayout)
    TagFlowLayout tagflowlayout;
    @BindView(R.id.contentET)
    EditText contentET;
    @BindView(R.id.addBtn)
    TextView addBtn;
    @BindView(R.id.textHint)
    TextView textHint;
    @BindView(R.id.selectFinishTV)
    TextView saveBtn;
    @BindView(R.id.delBtn)
    TextView delBtn;
    /**
     * Null in add mode; in edit mode it supplies the contentId used by save and delete.
     */
    private AutoReplyBean autoReplyBean;
    /**
     * The list that toSave checks for emptiness and the add dialog appends to and checks for
     * duplicates.
     */
    private List<String> currentStringList;
    /**
     * Decides whether toSave sends id 0 or the entry's contentId.
     */
    private boolean isAdd;
    private int circleId;
    private int id;
    private KeywordsWithDelAdapter keywordsWithDelAdapter;

    @Override
    protected AutoReplyEditPresenter initPresenter() {
        return new AutoReplyEditPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(this.mContext).statusBarDarkFont(true).init();
        Intent intent = getIntent();
        autoReplyBean = intent.getParcelableExtra("autoReplyBean");
        // Falls back to 0 when the Intent carries no circleId.
        circleId = intent.getIntExtra("circleId", 0);
        if (autoReplyBean == null) {
            isAdd = true;
            setTitle("新建自动回复");
            noKeywordsTv.setText("");
            tagflowlayout.setVisibility(View.GONE);
            noKeywordsTv.setVisibility(View.VISIBLE);
            delBtn.setVisibility(View.GONE);
            // Add mode starts with no adapter; the first keyword added through the dialog creates
            // it.
            currentStringList = new ArrayList<>();
        } else {
            isAdd = false;
            setTitle("编辑自动回复");
            delBtn.setVisibility(View.VISIBLE);
            tagflowlayout.setVisibility(View.VISIBLE);
            noKeywordsTv.setVisibility(View.GONE);
            currentStringList = autoReplyBean.getKeyword();
            keywordsWithDelAdapter = new KeywordsWithDelAdapter(autoReplyBean.getKeyword());
            tagflowlayout.setAdapter(keywordsWithDelAdapter);
            contentET.setText(autoReplyBean.getContent());
            // Puts the cursor after the preloaded text.
            contentET.setSelection(autoReplyBean.getContent().length());
            // Example: preloaded content of 150 characters shows 1850 remaining.
            textHint.setText("还可以输入" + (2000 - autoReplyBean.getContent().length()) + "字");
        }
        contentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: 1999 characters shows 1 remaining, and 2000 or more shows the
                // limit-reached message. The hint only reports the count and does not cut the
                // text.
                if (2000 - s.toString().length() <= 0) {
                    textHint.setText("您输入的字数已经达到最大值");
                } else {
                    textHint.setText("还可以输入" + (2000 - s.toString().length()) + "字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.delBtn)
    public void toDel() {
        // The dialog is dismissed on either answer, but only a confirmation shows progress and
        // sends the delete request. The delete button is visible only in edit mode, where
        // autoReplyBean is set.
        new CommomDialog(this, R.style.dialog, "您将删除此自动回复条目,确定继续吗?\n", (dialog, confirm) -> {
            if (confirm) {
                showDialog();
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("circleId", 0);
                hashMap.put("contentId", autoReplyBean.getContentId());
                mPresenter.delItem(hashMap);
            }
            dialog.dismiss();
        }).setTitle("删除自动回复").show();
    }

    @OnClick(R.id.selectFinishTV)
    public void toSave() {
        // Keywords are checked before content. The trim rejects whitespace-only content, but the
        // untrimmed text is what gets sent.
        if (currentStringList.size() <= 0) {
            ToastUtil.showToast(this, "请添加关键词");
            return;
        }
        if (contentET.getText().toString().trim().length() <= 0) {
            ToastUtil.showToast(this, "请输入自动回复内容");
            return;
        }
        showDialog();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("circleId", circleId);
        hashMap.put("content", contentET.getText().toString());
        // Sends 0 for a new entry and the existing contentId when editing.
        hashMap.put("id", isAdd ? 0 : autoReplyBean.getContentId());
        // The adapter is non-null here: edit mode creates it in initViews, and in add mode the
        // size check above needs at least one dialog-added keyword, which created it.
        hashMap.put("keyword", keywordsWithDelAdapter.getFinalKeywordsStr());
        mPresenter.saveItem(hashMap);
    }

    @OnClick(R.id.addBtn)
    public void toShowAddDialog() {
        new EditTextDialog(this, "", "添加关键词", "请输入关键词", new EditTextDialog.InputCallback() {
            @Override
            public void receive(String input) {
                // Rejects an exact duplicate by equals, so keywords that differ only in case are
                // both kept.
                if (currentStringList.contains(input)) {
                    ToastUtil.showToast(Reserved7Activity.this, "关键词已经存在,请更换名称");
                    return;
                }
                currentStringList.add(input);
                tagflowlayout.setVisibility(View.VISIBLE);
                noKeywordsTv.setVisibility(View.GONE);
                // A size of 1 means this is the first keyword, so the adapter is created and
                // attached. Later keywords pass the same list to the existing adapter through
                // setNewData.
                if (currentStringList.size() == 1) {
                    keywordsWithDelAdapter = new KeywordsWithDelAdapter(currentStringList);
                    tagflowlayout.setAdapter(keywordsWithDelAdapter);
                } else {
                    keywordsWithDelAdapter.setNewData(currentStringList);
                }
            }
        }).show();
    }

    @Override
    public void onOkSaveItem() {
        // The progress dialog shown by toSave is hidden before the screen closes.
        dismissDialog();
        finish();
    }

    @Override
    public void onNotOkSaveItem(String tips) {
        // Hides the progress dialog and stays on the screen so the user can retry.
        dismissDialog();
        ToastUtil.showToast(this, tips);
    }

    @Override
    public void onOkDelItem() {
        // The progress dialog shown on delete confirmation is hidden before the screen closes.
        dismissDialog();
        finish();
    }

    @Override
    public void onNotOkDelItem(String tips) {
        // Hides the progress dialog and keeps the entry open after a failed delete.
        dismissDialog();
        ToastUtil.showToast(this, tips);
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.intelligence_reply_addoredit_activity;
    }
}
