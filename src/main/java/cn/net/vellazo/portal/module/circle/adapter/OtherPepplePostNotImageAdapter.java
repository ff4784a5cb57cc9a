/*
 * Binds text-only posts: title, author name, reply count and praise count, with the stick label
 * hidden. A settings button in each row forwards its clicks to an IMyContextActClickListener set
 * from outside. If none is set, the click is only reported to CrashTrail.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MyContextFragmentBean;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OtherPepplePostNotImageAdapter extends BaseQuickAdapter<MyContextFragmentBean,BaseViewHolder> {
    private IMyContextActClickListener myContextActClickListener;
    public OtherPepplePostNotImageAdapter(int layoutResId) {
        super(layoutResId);
    }
    public void setMyContextActClickListener(IMyContextActClickListener myContextActClickListener) {
        this.myContextActClickListener = myContextActClickListener;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, MyContextFragmentBean date) {
        TextView stickBtn;
        TextView title;
        ImageView headPortrait;
        TextView userName;
        TextView msgNum;
        TextView time;
        TextView praiseNum;
        TextView settingBtn;

        stickBtn = helper.getView(R.id.circle_style_tv_stick);
        title = helper.getView(R.id.circle_style_tv_title);
        headPortrait = helper.getView(R.id.circle_style_iv_user_head_portrait);
        userName = helper.getView(R.id.circle_style_tv_user_name);
        time = helper.getView(R.id.circle_style_tv_time);
        msgNum = helper.getView(R.id.circle_style_commit_num);

        praiseNum = helper.getView(R.id.circle_style_praise_num);
        settingBtn = helper.getView(R.id.circle_my_context_tv_setting_p);
        stickBtn.setVisibility(View.GONE);
        title.setText(date.getTitle());
        userName.setText(date.getNickname());
        msgNum.setText(""+date.getReply_count());
        praiseNum.setText(""+date.getAdmire_count());
        // A fresh listener is set on every bind, replacing the one a recycled row had. It passes
        // the clicked view, not the bean, so the row is known only through that view.
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, OtherPepplePostNotImageAdapter.class);
                // The listener field is read at click time, so a listener set after binding still
                // takes effect.
                if (myContextActClickListener!=null){
                    myContextActClickListener.setOnClickListener(v);
                }
            }
        });


    }
}
