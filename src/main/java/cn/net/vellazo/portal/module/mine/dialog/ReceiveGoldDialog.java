/*
 * Popup that shows a gold amount, with one button that opens the income detail screen and one that
 * closes it. Layout and setup hooks come from BaseAlphaDialog, and ReceiveGoldDialog_ViewBinding
 * sets the view field and wires the clicks.
 */
package cn.net.vellazo.portal.module.mine.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseAlphaDialog;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;

public class ReceiveGoldDialog extends BaseAlphaDialog {

    TextView tvGoldNum;
    private Integer goldNum;

    public ReceiveGoldDialog(@NonNull Context context,Integer mGoldNum) {
        super(context);
        goldNum=mGoldNum;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_receice_gold;
    }

    @Override
    protected void initContent() {
        // String concatenation shows a null goldNum as "null".
        tvGoldNum.setText(goldNum+"");
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    public void onViewClicked(View view) {
        // Only the two bound ids act; any other view is ignored.
        switch (view.getId()) {
            case R.id.tv_see_income:
                RouterUtils.getInstance().launchIncomeDetail();
                // 打开收益明细后同样关闭弹窗
            case R.id.tv_got_it:
                dismiss();
                break;
        }
    }

}
