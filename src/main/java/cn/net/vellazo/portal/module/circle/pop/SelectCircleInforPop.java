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

/**
 * Popup with three selectable items and a message field. Every field is null until
 * SelectCircleInforPop_ViewBinding fills it, and null again after unbind.
 */
public class SelectCircleInforPop extends BasePopWindow {
    @BindView(2131297399)
    CheckBox layoutPopSelectInfoItem1Cb;
    @BindView(2131297400)
    ImageView layoutPopSelectInfoItem1Iv;
    @BindView(2131297401)
    TextView layoutPopSelectInfoItem1Tv;
    @BindView(2131297403)
    CheckBox layoutPopSelectInfoItem2Cb;
    @BindView(2131297404)
    ImageView layoutPopSelectInfoItem2Iv;
    @BindView(2131297405)
    TextView layoutPopSelectInfoItem2Tv;
    /**
     * Item 3 has no CheckBox, unlike items 1 and 2. Only its image and text are bound.
     */
    @BindView(2131297407)
    ImageView layoutPopSelectInfoItem3Iv;
    @BindView(2131297408)
    TextView layoutPopSelectInfoItem3Tv;
    @BindView(2131297069)
    TextView insertCricleTv;
    @BindView(2131297397)
    ImageView layoutPopSelectInfoClose;
    @BindView(2131297411)
    LinearLayout layoutPopSelectInfoTitle;
    @BindView(2131297398)
    RelativeLayout layoutPopSelectInfoItem1;
    @BindView(2131297402)
    RelativeLayout layoutPopSelectInfoItem2;
    @BindView(2131297406)
    RelativeLayout layoutPopSelectInfoItem3;
    @BindView(2131297409)
    EditText layoutPopSelectInfoMsgEt;
    @BindView(2131297410)
    ImageView layoutPopSelectInfoMsgIv;
    @BindView(2131297412)
    TextView layoutPopSelectMsgCancel;
    @BindView(2131297413)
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
     * One handler serves all eight clickable views, told apart by view id. A click from an id with
     * no case does nothing.
     */
    @OnClick({R.id.insert_cricle_tv, R.id.layout_pop_select_info_close, R.id.layout_pop_select_info_item1, R.id.layout_pop_select_info_item2, R.id.layout_pop_select_info_item3, R.id.layout_pop_select_info_msg_iv, R.id.layout_pop_select_msg_cancel, R.id.layout_pop_select_msg_commit})
    public void onViewClicked(View view) {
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
