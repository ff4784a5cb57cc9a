/*
 * Popup inflated from R.layout.layout_pop_select_circle_info, made of three item rows, a message
 * EditText with an icon beside it, and cancel and commit buttons. ButterKnife fills its eighteen
 * view fields from the @BindView ids and sends taps on eight of them to the single onViewClicked
 * handler, which tells them apart by view id. SelectCircleInforPop_ViewBinding assigns these
 * fields by name, so a renamed field or a changed click id has to be matched there.
 */
package cn.net.vellazo.portal.module.circle.pop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;

public class SelectCircleInforPop extends BasePopWindow {
    /**
     * Rows 1 and 2 each have a CheckBox, an ImageView and a TextView; row 3 has only an ImageView
     * and a TextView.
     */
    @BindView(R.id.layout_pop_select_info_item1_cb_0477)
    CheckBox layoutPopSelectInfoItem1Cb;
    @BindView(R.id.layout_pop_select_info_item1_iv_0478)
    ImageView layoutPopSelectInfoItem1Iv;
    @BindView(R.id.layout_pop_select_info_item1_tv_0479)
    TextView layoutPopSelectInfoItem1Tv;
    @BindView(R.id.layout_pop_select_info_item2_cb_047b)
    CheckBox layoutPopSelectInfoItem2Cb;
    @BindView(R.id.layout_pop_select_info_item2_iv_047c)
    ImageView layoutPopSelectInfoItem2Iv;
    @BindView(R.id.layout_pop_select_info_item2_tv_047d)
    TextView layoutPopSelectInfoItem2Tv;
    @BindView(R.id.layout_pop_select_info_item3_iv_047f)
    ImageView layoutPopSelectInfoItem3Iv;
    @BindView(R.id.layout_pop_select_info_item3_tv_0480)
    TextView layoutPopSelectInfoItem3Tv;
    @BindView(R.id.insert_cricle_tv_032d)
    TextView insertCricleTv;
    @BindView(R.id.layout_pop_select_info_close_0475)
    ImageView layoutPopSelectInfoClose;
    @BindView(R.id.layout_pop_select_info_title_0483)
    LinearLayout layoutPopSelectInfoTitle;
    @BindView(R.id.layout_pop_select_info_item1_0476)
    RelativeLayout layoutPopSelectInfoItem1;
    @BindView(R.id.layout_pop_select_info_item2_047a)
    RelativeLayout layoutPopSelectInfoItem2;
    @BindView(R.id.layout_pop_select_info_item3_047e)
    RelativeLayout layoutPopSelectInfoItem3;
    /**
     * The message EditText is bound only for its content and takes no clicks; the ImageView beside
     * it is one of the click targets.
     */
    @BindView(R.id.layout_pop_select_info_msg_et_0481)
    EditText layoutPopSelectInfoMsgEt;
    @BindView(R.id.layout_pop_select_info_msg_iv_0482)
    ImageView layoutPopSelectInfoMsgIv;
    @BindView(R.id.layout_pop_select_msg_cancel_0484)
    TextView layoutPopSelectMsgCancel;
    @BindView(R.id.layout_pop_select_msg_commit_0485)
    TextView layoutPopSelectMsgCommit;

    protected SelectCircleInforPop() {
        super(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_pop_select_circle_info;
    }

    @Override
    protected void initView(View view) {

    }


    /**
     * Receives the clicked view from the binding class. The eight ids listed here match the eight
     * listeners SelectCircleInforPop_ViewBinding installs, and each listener passes its own view,
     * so the switch on getId can find which one was tapped.
     */
    @OnClick({R.id.insert_cricle_tv, R.id.layout_pop_select_info_close, R.id.layout_pop_select_info_item1, R.id.layout_pop_select_info_item2, R.id.layout_pop_select_info_item3, R.id.layout_pop_select_info_msg_iv, R.id.layout_pop_select_msg_cancel, R.id.layout_pop_select_msg_commit})
    public void onViewClicked(View view) {
        // An id that is not among the cases skips the whole switch and the method returns without
        // effect.
        switch (view.getId()) {
            case R.id.insert_cricle_tv:
                break;
            case R.id.layout_pop_select_info_close:
                break;
            case R.id.layout_pop_select_info_item1:
                break;
            case R.id.layout_pop_select_info_item2:
                break;
            case R.id.layout_pop_select_info_item3:
                break;
            case R.id.layout_pop_select_info_msg_iv:
                break;
            case R.id.layout_pop_select_msg_cancel:
                break;
            case R.id.layout_pop_select_msg_commit:
                break;
        }
    }
}
