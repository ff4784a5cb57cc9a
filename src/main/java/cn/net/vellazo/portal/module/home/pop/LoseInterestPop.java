/*
 * Shows a popup with a vertical RecyclerView of two fixed entries, titled "not interested" and
 * "junk content", and reports which one was tapped. initView fills the adapter from getData and
 * sets the item click. A tap closes the popup first and then passes the row position to the
 * ClickItemListener set through setClickItemListener, if one was set. Position 0 is the "not
 * interested" entry and 1 the "junk content" entry, in the order getData adds them.
 */
package cn.net.vellazo.portal.module.home.pop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BasePopWindow;
import cn.net.vellazo.portal.bean.LostInteresBean;
import cn.net.vellazo.portal.module.home.adapter.LostInteresAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class LoseInterestPop extends BasePopWindow {

    RecyclerView mRecyclerView;
    LostInteresAdapter mAdapter;
    /**
     * Null until setClickItemListener is called; a tap with no listener set only dismisses the
     * popup.
     */
    protected ClickItemListener mClickListener;

    public LoseInterestPop(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_lose_ins_pop;
    }

    @Override
    protected void initView(View v) {
        setOutSideDiss();
        mRecyclerView = v.findViewById(R.id.recyclerView);
        mAdapter = new LostInteresAdapter(R.layout.home_lose_int_item);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        mAdapter.setNewData(getData());

       mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               dismiss();
               if(null != mClickListener){
                   mClickListener.itemClick(position);
               }
           }
       });
    }

    /**
     * Builds a new list on each call, each entry with a title, a short description and a drawable
     * icon; the add order fixes the positions reported to the listener.
     */
    private List<LostInteresBean> getData() {
        List<LostInteresBean> datas = new ArrayList<>();
        LostInteresBean b1 = new LostInteresBean();
        b1.setDesc("减少这类内容的推荐");
        b1.setTitle("不感兴趣");
        b1.setIcon(R.drawable.ic_lost_close);
        datas.add(b1);

        LostInteresBean b2 = new LostInteresBean();
        b2.setDesc("标题党,内容质量差等");
        b2.setTitle("垃圾内容");
        b2.setIcon(R.drawable.ic_lost_warn);
        datas.add(b2);
        return datas;
    }

    public interface  ClickItemListener{
        void itemClick(int position);
    }

    public void setClickItemListener(ClickItemListener mClickListener) {
        this.mClickListener = mClickListener;
    }
}
