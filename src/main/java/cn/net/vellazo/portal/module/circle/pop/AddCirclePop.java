/*
 * Full-screen popup that shows a given message and a confirm button; setData fills the text and
 * wires the button to an OnAddCircleClickListener. The views are looked up in initView, so setData
 * works only after initView has run.
 */
package cn.net.vellazo.portal.module.circle.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;

import com.bonree.agent.android.harvest.crash.CrashTrail;

public class AddCirclePop extends BasePopWindow {
    private TextView mPopText;
    private TextView mConfrim;

    public AddCirclePop(Context context) {
        super(context);
    }

    /**
     * Each call replaces the confirm button's click handler; a null listener leaves the button
     * recording clicks but doing nothing else.
     */
    public void setData(String content ,OnAddCircleClickListener listener) {
        mPopText.setText(content);
        mConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, AddCirclePop.class);
                if (listener != null) {
                    listener.onAddCircleClick();
                }

            }
        });
    }

    @Override
    protected void initView(View parentView) {

        // Lets the popup extend past the screen edges, so the full-size dim background can cover
        // the whole screen.
        setClippingEnabled(false);

        mPopText = parentView.findViewById(R.id.pop_add_circle_tv);
        mConfrim = parentView.findViewById(R.id.pop_add_circle_confrim);

    }

    @Override
    protected int getBgColor() {
        return mContext.getResources().getColor(R.color.gfan_color_3f000000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_circle;
    }

    @Override
    protected int getViewHeight() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getViewWidth() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }


}
