/*
 * Screen for creating or editing one auto-reply record or, when isUserGuide is set, one user-guide
 * entry tied to another record. initViews injects the routed launch fields, then initEditMode
 * picks the title, button visibility and keyword source from isUserGuide and isAdd and attaches
 * the content watcher. The add dialog, tag removal and submit all then work on the shared keywords
 * list and keywordAdapter. Saves, deletes and child-list loads go through the AutoReplyPresenter,
 * whose results return through the AutoReplyView callbacks. onResume reloads the child user-guide
 * list whenever contentId is non-zero, and a drag on that list sends fresh sort indexes back.
 */
package cn.net.vellazo.portal.nim.autoreply;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.eventbus.RefreshAutoReplyListEventBus;
import cn.net.vellazo.portal.adapter.DeletableTagAdapter;
import cn.net.vellazo.portal.presenter.AutoReplyPresenter;
import cn.net.vellazo.portal.presenter.AutoReplyView;
import cn.net.vellazo.portal.module.dialog.InputDialog;
import cn.net.vellazo.portal.nim.autoreply2.AutoReplyAdapter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.SortItemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/auto_reply_editoradd")
public class EditAutoReplyActivity extends GfanBaseActivity<AutoReplyView, AutoReplyPresenter> implements AutoReplyView {

    /**
     * The routed fields below are filled from intent extras of the same name when initViews calls
     * ARouter inject; until then they hold Java defaults, 0 or false.
     */
    @Autowired
    int circleId;
    @Autowired
    boolean isAdd;
    /**
     * Server id of the record on screen; 0 means nothing is saved yet, which getData and
     * toAddUserGuide test, and onSwitchChanged overwrites it after a first save.
     */
    @Autowired
    int contentId;
    @Autowired
    boolean isFirstLay;
    @Autowired
    boolean isUserGuide;
    /**
     * Sent by submitAutoReply only when isUserGuide is true; otherwise 0 is sent in its place.
     */
    @Autowired
    int parentId;

    /**
     * View fields are assigned by EditAutoReplyActivity_ViewBinding and are null before that
     * binding runs and again after unbind.
     */
    TagFlowLayout tagflowlayout;

    EditText contentET;

    TextView addBtn;

    TextView textHint;

    TextView tvFinish;

    TextView delBtn;


    TextView firstAddBtn;

    TextView firstAddUserGuideTV;

    TextView keywordLabel;

    RelativeLayout relativeLay1;

    View userguidedevide;

    TextView addBtn_UserGuide;

    RecyclerView userRECV;

    /**
     * Read from the autoReplyBean extra and used only in edit mode (isAdd false), where
     * initEditMode dereferences it, so it must be present then.
     */
    private AutoReplyBean autoReply;
    /**
     * In edit mode this is the list returned by autoReply.getKeyword(), in add mode a new empty
     * ArrayList; new entries are inserted at index 0.
     */
    private List<String> keywords;
    /**
     * Character budget for the content hint: with 4990 characters the hint offers 10 more, and at
     * 5000 or more it switches to the limit-reached message.
     */
    private int maxLength = 5000;
    private DeletableTagAdapter keywordAdapter;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before initEditMode, which branches on isUserGuide and isAdd; without it both
        // read false and the screen opens as a new keyword auto-reply.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        autoReply = getIntent().getParcelableExtra("autoReplyBean");

        initEditMode();
    }

    /**
     * Enables the finish button only when Utils.checkListNotNull accepts keywords and the trimmed
     * content is non-empty, otherwise greys it; called after each text change, keyword add and
     * keyword removal.
     */
    private void updateFinishButton() {
        if (Utils.checkListNotNull(keywords) && !TextUtils.isEmpty(contentET.getText().toString().trim())) {
            tvFinish.setEnabled(true);
            tvFinish.setTextColor(Color.WHITE);
        } else {
            tvFinish.setEnabled(false);
            tvFinish.setTextColor(getResources().getColor(R.color.login_text_disabled));
        }
    }

    private void initEditMode() {

        // Four layouts: user guide or keyword, each split into edit (isAdd false) and new. In the
        // user-guide branches addBtn stays hidden, so a further title can only be added through
        // firstAddBtn once the list has been emptied.
        if (isUserGuide) {

            keywordLabel.setText("用户引导标题：");

            if (!isAdd) {  //编辑用户引导
                setTitle("编辑用户引导");
                firstAddBtn.setVisibility(View.GONE);
                addBtn.setVisibility(View.GONE);
                delBtn.setVisibility(View.VISIBLE);
                tagflowlayout.setVisibility(View.VISIBLE);
                keywords = autoReply.getKeyword();
                keywordAdapter = new DeletableTagAdapter(autoReply.getKeyword(),
                        position -> {
                            removeKeyword(position);
                        });
                tagflowlayout.setAdapter(keywordAdapter);

                contentET.setText(autoReply.getContent());
                contentET.setSelection(autoReply.getContent().length());
                textHint.setText("还可以输入" + (maxLength - autoReply.getContent().length()) + "字");
            } else {
                // 新建用户引导
                setTitle("新建用户引导");

                firstAddBtn.setText("添加用户引导标题");
                firstAddBtn.setVisibility(View.VISIBLE);
                tagflowlayout.setVisibility(View.GONE);
                keywords = new ArrayList<>();
                delBtn.setVisibility(View.GONE);
                addBtn.setVisibility(View.GONE);
            }
        } else {
            keywordLabel.setText("关键词：");

            if (!isAdd) { //编辑自动回复
                setTitle("编辑自动回复");
                firstAddBtn.setVisibility(View.GONE);
                addBtn.setVisibility(View.VISIBLE);
                delBtn.setVisibility(View.VISIBLE);
                tagflowlayout.setVisibility(View.VISIBLE);
                keywords = autoReply.getKeyword();
                keywordAdapter = new DeletableTagAdapter(autoReply.getKeyword(),
                        position -> {
                            removeKeyword(position);
                        });
                tagflowlayout.setAdapter(keywordAdapter);

                contentET.setText(autoReply.getContent());
                contentET.setSelection(autoReply.getContent().length());
                if ((maxLength - autoReply.getContent().length()) <= 0) {
                    textHint.setText("您输入的字数已经达到最大值");
                } else {
                    textHint.setText("还可以输入" + (maxLength - autoReply.getContent().length()) + "字");
                }

            } else {  // 新建自动回复

                setTitle("新建自动回复");


                firstAddBtn.setVisibility(View.VISIBLE);
                firstAddBtn.setText("添加关键词");
                tagflowlayout.setVisibility(View.GONE);
                delBtn.setVisibility(View.GONE);
                keywords = new ArrayList<>();
                firstAddBtn.setVisibility(View.VISIBLE);
                addBtn.setVisibility(View.GONE);

            }
        }


        // The watcher is attached after the initial setText, so loading an existing record does
        // not fire it; the finish button keeps its layout state until the first edit or keyword
        // change.
        contentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ((maxLength - s.toString().length()) <= 0) {
                    textHint.setText("您输入的字数已经达到最大值");
                } else {
                    textHint.setText("还可以输入" + (maxLength - s.toString().length()) + "字");
                }
                updateFinishButton();


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Opens an InputDialog set up for either a guide title or a keyword; the confirm callback
     * rejects an exact duplicate with a toast and otherwise puts the entry at the front of
     * keywords.
     */
    public void toShowAddDialog() {
        inputDialog = new InputDialog(this, isUserGuide ? 5 : 6, "",
                isUserGuide ? "添加用户引导标题" : "添加关键词",
                isUserGuide ? 200 : 24,
                isUserGuide ? "请输入用户引导标题" : "请输入关键词",
                new InputDialog.InputConfirmListener() {
                    @Override
                    public void onConfirm(String s) {

                        if (keywords.contains(s)) {
                            ToastUtil.showToast(EditAutoReplyActivity.this, "已存在该关键词");
                        } else {

                            firstAddBtn.setVisibility(View.GONE);

                            if (!isUserGuide) {
                                addBtn.setVisibility(View.VISIBLE);
                            }
                            keywords.add(0, s);
                            updateFinishButton();
                            tagflowlayout.setVisibility(View.VISIBLE);
                            // A size of 1 means the list was empty before this add, and in add
                            // mode no adapter exists yet, so one is built over keywords; later
                            // adds only push the same list back into the existing adapter.
                            if (keywords.size() == 1) {
                                if (isUserGuide) {
                                    firstAddBtn.setVisibility(View.GONE);
                                }

                                keywordAdapter = new DeletableTagAdapter(keywords,
                                        position -> {
                                            removeKeyword(position);
                                        });
                                tagflowlayout.setAdapter(keywordAdapter);
                            } else {
                                keywordAdapter.setNewData(keywords);
                            }
                            // The keyboard is hidden and the dialog dismissed only on success;
                            // after a duplicate the dialog stays open for another try.
                            Utils.hideKeyBoard(inputDialog.getEditText());
                            inputDialog.getDialog().dismiss();
                        }
                    }
                });

        inputDialog.show();
        Utils.showKeyboard(this, inputDialog.getEditText());

    }

    private InputDialog inputDialog;

    /**
     * Removes the tag at the tapped position and, once none remain, hides addBtn and shows
     * firstAddBtn with the mode's prompt so the next entry goes through the first-add path.
     */
    private void removeKeyword(int position) {
        keywords.remove(position);
        keywordAdapter.setNewData(keywords);
        if (keywords.isEmpty()) {
            addBtn.setVisibility(View.GONE);
            firstAddBtn.setVisibility(View.VISIBLE);

            firstAddBtn.setText(isUserGuide ? "添加用户引导标题" : "添加关键词");
        }

        updateFinishButton();
    }

    /**
     * Asks for confirmation and, only on confirm, shows progress and sends circleId and contentId
     * to the presenter's saveAutoReply; the confirmation dialog closes either way.
     */
    public void toDelItem() {

        new PositiveNegativeDialog(this,
                R.style.dialog, "您将删除此" + (isUserGuide ? "用户引导" : "自动回复") + ",确定继续吗?\n", (dialog, isConfirm) -> {
                    if (isConfirm) {
                        showDialog();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("circleId", circleId);
                        params.put("contentId", contentId);
                        mPresenter.saveAutoReply(params);
                    }
                    dialog.dismiss();
                }).setTitle((isUserGuide ? "删除用户引导" : "删除自动回复")).show();

    }

    public void toSave() {
        submitAutoReply(true);
    }

    /**
     * Checks in order for at least one keyword, non-blank content and no emoji; each failure shows
     * a toast and returns before the progress dialog appears. isFinish reaches onSwitchChanged and
     * decides whether the screen closes or moves on to adding a user guide.
     */
    private void submitAutoReply(boolean isFinish) {
        if (keywords.size() <= 0) {
            ToastUtil.showToast(this, isUserGuide ? "请添加用户引导标题" : "请添加关键词");
            return;
        }

        if (TextUtils.isEmpty(contentET.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入自动回复内容");
            return;
        }

        if (Utils.isContainsEmoji(contentET.getText().toString())) {
            ToastUtil.showToast(this, "自动回复内容不能包含表情");
            return;
        }

        showDialog();

        HashMap<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        params.put("content", contentET.getText().toString());
        // A new record is sent with id 0 and an edit with contentId. Content is sent untrimmed,
        // though emptiness was checked on the trimmed text.
        params.put("id", isAdd ? 0 : contentId);
        // The presenter's joinNames turns the keyword list into a single value before sending.
        params.put("keyword", mPresenter.joinNames(keywords));
        params.put("parentId", isUserGuide ? parentId : 0);

        if (!isFinish) {  //保存后去添加用户引导时，完成按钮置灰
            tvFinish.setEnabled(false);
            tvFinish.setTextColor(getResources().getColor(R.color.login_text_disabled));
        }

        mPresenter.switchAutoReply(isFinish,params);
    }

    private List<AutoReplyBean> autoReplyList;

    private AutoReplyAdapter autoReplyAdapter;
    private SortItemUtil sortUtil;

    @Override
    public void onSwitchChanged(Integer integer, boolean isFinish) {
        dismissDialog();
        if (isFinish) {
            EventBus.getDefault().post(new RefreshAutoReplyListEventBus());

            finish();
        } else {  //跳转到用户引导保存并且添加层级
            // Adopting the returned id and clearing isAdd makes later saves edit this record
            // instead of creating another, and lets getData load its children on resume. A null id
            // leaves the screen in place with the progress dialog already closed.
            if (integer != null) {
                contentId = integer;
                isAdd = false;
                RouterUtils.getInstance().circleAutoReplyEditOrAdd(circleId, null, 0, contentId, true, true);
            }
        }
    }

    @Override
    public void getData() {
        super.getData();
        // A record without an id has no children to fetch, so nothing is requested.
        if (contentId != 0) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("circleId", circleId);
            params.put("contentId", contentId);
            mPresenter.loadAutoReplies(params);
        }
    }

    @Override
    public void showAutoReplies(BaseResponse<List<AutoReplyBean>> listBaseResponse) {
        // A non-empty result shows the child list with its add button; an empty or rejected one
        // shows the first-add prompt instead.
        autoReplyList = listBaseResponse.getResult();

        if (Utils.checkListNotNull(autoReplyList)) {
            firstAddUserGuideTV.setVisibility(View.GONE);
            addBtn_UserGuide.setVisibility(View.VISIBLE);

            userRECV.setNestedScrollingEnabled(false);
            userRECV.setVisibility(View.VISIBLE);
            userguidedevide.setVisibility(View.VISIBLE);

            userRECV.setLayoutManager(new LinearLayoutManager(EditAutoReplyActivity.this,
                    LinearLayoutManager.VERTICAL, false));
            autoReplyAdapter = new AutoReplyAdapter();
            userRECV.setAdapter(autoReplyAdapter);
            autoReplyAdapter.setNewData(autoReplyList);
            // Tapping a child reopens this editor for that entry, passing the entry, its id, this
            // record's contentId, true for the user-guide flag and false as the last flag, where
            // the add calls pass true.
            autoReplyAdapter.setOnItemClickListener((adapter, view, position) -> {

                RouterUtils.getInstance().circleAutoReplyEditOrAdd(circleId, autoReplyList.get(position),
                        autoReplyList.get(position).getContentId(), contentId, true, false);
            });

            //初始化拖拽排序
            if (sortUtil != null) {
                // Reloads happen on each resume, so the drag helper is built and bound only on the
                // first non-empty load and is later just given the new list.
                sortUtil.updateList(autoReplyList);

            } else {
                sortUtil = new SortItemUtil(EditAutoReplyActivity.this, userRECV, autoReplyList,
                        new SortItemUtil.Listener() {
                            @Override
                            public void onTouchDown(View view) {
                                view.setBackgroundResource(R.drawable.item_drag_bg);

                                view.findViewById(R.id.auto_reply_item_user_list_em).setVisibility(View.GONE);
                            }

                            @Override
                            public void onTouchUp(View view, int positionFrom) {
                                // Fully transparent colour, clearing the drag background set on
                                // touch down.
                                view.setBackgroundColor(0x00000000);

                                view.findViewById(R.id.auto_reply_item_user_list_em).setVisibility(View.VISIBLE);

                                // Rebuilds sort indexes from the list's current order starting at
                                // 0: three entries get sort 0, 1 and 2, each tagged with circleId
                                // and its content id, and the whole array goes to the presenter in
                                // one call.
                                JSONArray params = new JSONArray();
                                int sort = 0;
                                for (AutoReplyBean autoReplyBean : autoReplyList) {
                                    JSONObject autoReplyBeanJson = new JSONObject();
                                    autoReplyBeanJson.put("circleId", circleId);
                                    autoReplyBeanJson.put("id", autoReplyBean.getContentId());
                                    autoReplyBeanJson.put("sort", sort++);
                                    params.add(autoReplyBeanJson);
                                }
                                mPresenter.deleteAutoReplies(params);
                            }
                        });
                sortUtil.bindSort();
            }


        } else {
            firstAddUserGuideTV.setVisibility(View.VISIBLE);
            userRECV.setVisibility(View.GONE);
            userguidedevide.setVisibility(View.GONE);
            addBtn_UserGuide.setVisibility(View.GONE);
        }

    }

    @Override
    public void onListError(String errorText) {
        ToastUtil.showToast(this, errorText);
    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onDeleteError(String errorText) {
        ToastUtil.showToast(this, errorText);
    }

    @Override
    public void onReplySaved() {
        dismissDialog();
        EventBus.getDefault().post(new RefreshAutoReplyListEventBus());

        finish();
    }

    @Override
    public void onSaveError(String errorText) {
        dismissDialog();
        ToastUtil.showToast(this, errorText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_autoreply_activity;
    }

    @Override
    protected AutoReplyPresenter initPresenter() {
        return new AutoReplyPresenter(this);
    }

    @Override
    public void onSwitchError(String errorText) {
        dismissDialog();
        ToastUtil.showToast(this, errorText);
    }

    /**
     * Reloading here refreshes the child list after returning from a child editor.
     */
    @Override
    public void onResume() {
        super.onResume();

        getData();

    }

    /**
     * With no saved id the record is first saved with isFinish false, and onSwitchChanged opens
     * the guide editor once the id comes back; otherwise the guide editor opens at once with this
     * record's contentId.
     */
    public void toAddUserGuide() {
        if (contentId == 0) {
            submitAutoReply(false);
        } else {
            RouterUtils.getInstance().circleAutoReplyEditOrAdd(circleId, null, 0, contentId, true, true);
        }
    }
}
