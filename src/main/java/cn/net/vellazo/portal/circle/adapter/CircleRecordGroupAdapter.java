/*
 * Binds the "my circles" header row: a collapsible horizontal strip of circle records, a login
 * prompt for guests, and a more button that forwards to an outside listener. Each bind builds a
 * new JacenRecyclerViewAdapter over the bean's record list, using CircleRecordAdapter cells. It
 * then replaces the strip's item decoration, which it keeps in the view tag. Taps on a cell open
 * that circle's page and report a click statistic. Tapping the more button does nothing unless a
 * listener has been set.
 */
package cn.net.vellazo.portal.circle.adapter;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.MainCircleBean;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.statistics.StatsReporter;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;

import java.util.HashMap;
import java.util.Map;

public class CircleRecordGroupAdapter extends AbsBaseViewItem<MainCircleBean.CircleBean, BaseViewHolder> {
    public interface OnMoreClickListener{
        void onMoreClick();
    }
    /**
     * Read when the click happens, not when the row is bound, so a listener set after binding
     * still takes effect.
     */
    private OnMoreClickListener moreListener;

    public void setMoreListener(OnMoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.circle_my_s_circle_record;// 我的圈子记录
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MainCircleBean.CircleBean bean,int position) {
        RecyclerView titleGrid = (RecyclerView) holder.getView(R.id.Grid);
        // 收缩更多
        ImageButton moreBtn = (ImageButton) holder.getView(R.id.CommentMoreIb);
        // 未登录添加tips
        holder.setVisibility(R.id.CommentMoreTv, bean.isLogin()? View.GONE : View.VISIBLE);
        // The prompt text is parsed as HTML from a string resource, so any markup in that resource
        // is rendered, not shown as text.
        holder.setText(R.id.CommentMoreTv, Html.fromHtml(context.getResources().
                getString(R.string.circle_main_circle_str9)));
        holder.setText(R.id.tv_login_tip, bean.getCircleCountTips());
        holder.getView(R.id.CommentMoreTv).setOnClickListener(v->{
            RouterUtils.getInstance().launchLogin();
        });
        //抽屉点击
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between VISIBLE and GONE; a grid left INVISIBLE counts as hidden and
                // becomes VISIBLE.
                titleGrid.setVisibility(titleGrid.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                // Visibility is read after the toggle, so the icon matches the new state:
                // arrow_down_down when shown, arrow_down_up when hidden.
                moreBtn.setImageResource(titleGrid.getVisibility()==View.VISIBLE?R.drawable.arrow_down_down
                        :R.drawable.arrow_down_up);
            }
        });
        // The outer container is hidden for a null or empty record list, but the adapter below is
        // still built from that same list.
        if (bean.getMainCircleRecordBeanList()!=null && !bean.getMainCircleRecordBeanList().isEmpty()){
            holder.setVisibility(R.id.outsetCl, View.VISIBLE);
        }else {
            holder.setVisibility(R.id.outsetCl, View.GONE);
        }
        // A new adapter is made on every bind, so the decoration and click listener below capture
        // this bind's bean and adapter.
        JacenRecyclerViewAdapter<MainCircleRecordBean> adapter = new JacenRecyclerViewAdapter<>(context, bean.getMainCircleRecordBeanList(),new CircleRecordAdapter());
        titleGrid.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        titleGrid.setAdapter(adapter);
        RecyclerView.ItemDecoration decoration;
        // A recycled holder still has the decoration from its last bind stored in the tag;
        // removing it first stops the offsets from stacking up on each rebind.
        if (titleGrid.getTag()!=null){
            titleGrid.removeItemDecoration((RecyclerView.ItemDecoration) titleGrid.getTag());
        }
        titleGrid.addItemDecoration(decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets 10dp on the left and 11dp at the bottom. The first cell's left
                // becomes 16dp and the last cell's right becomes 16dp. With three items, position
                // 0 gets left 16, and position 2 gets left 10 and right 16. With one item, both
                // rules apply to position 0.
                int leftOffSet=ScreenTools.dip2px(context,10),rightOffSet=0,bottomOffSet=0;
                bottomOffSet=ScreenTools.dip2px(context,11);
                if (parent.getChildAdapterPosition(view)==0){
                    leftOffSet= ScreenTools.dip2px(context,16);
                }
                // The item count comes from the adapter captured from this bind, not from the
                // RecyclerView.
                if (parent.getChildAdapterPosition(view)==adapter.getItemCount()-1){
                    rightOffSet=ScreenTools.dip2px(context,16);
                }
                outRect.left =leftOffSet;
                outRect.right =rightOffSet;
                outRect.bottom =bottomOffSet;
            }
        });
        titleGrid.setTag(decoration);//防止重复添加
        //子项目点击跳转
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // When isFastClick returns true the tap is dropped, so rapid repeated taps neither
                // navigate twice nor report twice.
                if (!JacenUtils.isFastClick()) {
                    // Navigation runs first; the statistic is then built and sent only for a
                    // non-null record.
                    RouterUtils.getInstance().circleMain(bean.getMainCircleRecordBeanList().get(position).getCircleId());
                    Map<String, String> params = new HashMap<>();
                    MainCircleRecordBean recordBean = bean.getMainCircleRecordBeanList().get(position);
                    if (recordBean != null){
                        params.put("circleId",String.valueOf(recordBean.getCircleId()));
                        params.put("circleName",recordBean.getCircleName());
                        params.put("clickSource","进圈模块横向圈子点击");
                        // Sends the circle id as a string, the circle name and a fixed click
                        // source label under the chick_circle_detail event.
                        StatsReporter.reportClick(context, "chick_circle_detail", params);
                    }
                }
            }
        });
        //展示更多
        GlideImageLoader2.loadImage(context, null,R.drawable.ic_more_right
                ,0,false,false, (ImageView) holder.getView(R.id.TvRightRt1),2);
        // The right-hand icon is loaded from a drawable with no URL, and a tap on it goes to
        // moreListener when one is set.
        holder.getView(R.id.TvRightRt1)
                .setOnClickListener(view -> {
                    if (moreListener!=null) {
                        moreListener.onMoreClick();
                    }
                });
    }
}
