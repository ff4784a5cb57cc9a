/*
 * Popup inflated from R.layout.layout_pop_post_vote_option whose EditText, RecyclerView and commit
 * TextView are filled in by ButterKnife from the @BindView ids. A tap on the commit view reaches
 * onViewClicked through OptionPop_ViewBinding.
 */
package cn.net.vellazo.portal.module.circle.pop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;

public class OptionPop extends BasePopWindow {
    @BindView(R.id.layout_pop_option_et_0473)
    EditText layoutPopOptionEt;
    @BindView(R.id.layout_pop_option_rv_0474)
    RecyclerView layoutPopOptionRv;
    @BindView(R.id.layout_pop_option_commit_0472)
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

    /**
     * Invoked by the debounced listener that OptionPop_ViewBinding sets on the commit view.
     */
    @OnClick(R.id.layout_pop_option_commit_0472)
    public void onViewClicked() {
    }


}
