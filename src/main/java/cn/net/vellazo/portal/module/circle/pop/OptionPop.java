package cn.net.vellazo.portal.module.circle.pop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;

/**
 * Every bound field is null until OptionPop_ViewBinding fills it, and becomes null again after
 * unbind.
 */
public class OptionPop extends BasePopWindow {
    @BindView(2131297395)
    EditText layoutPopOptionEt;
    @BindView(2131297396)
    RecyclerView layoutPopOptionRv;
    @BindView(2131297394)
    TextView layoutPopOptionCommit;

    protected OptionPop() {
        super(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_pop_post_vote_option;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick(2131297394)
    public void onViewClicked() {
    }


}
