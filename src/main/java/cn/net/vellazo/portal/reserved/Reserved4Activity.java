/*
 * Plays a short animated sequence of the circles picked in a first-launch step, then opens
 * MainActivity. initViews reads the picks from the intent, caches them as two JSON lists, and
 * marks up to six of them as joined. It then splits those six into groups of three, and initData
 * starts a Handler loop that shows one group every 2000 ms in a horizontal list. onPause stops the
 * loop and onResume restarts it from the current group. Back presses are ignored, so the sequence
 * ends only by reaching MainActivity.
 */
package cn.net.vellazo.portal.reserved;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.ConInsCircleBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.eventbus.FinishHobbyEB;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.module.firstlaunch.adapter.AniAdapter;
import cn.net.vellazo.portal.module.firstlaunch.adapter.SelectCirItem;
import cn.net.vellazo.portal.mvp.BaseMvp;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.ScreenTools;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached through ARouter by this path rather than by an explicit Intent to the class.
 */
@Route(path = "/app/firstlaunch_ani")
public class Reserved4Activity extends GfanBaseActivity {

    @BindView(R.id.middleRV)
    RecyclerView middleRV;

    private List<SelectCirItem> selectItems;
    /**
     * Filled by devideIntoGroup before initData runs; holds at most two lists of at most three
     * items each.
     */
    private List<List<SelectCirItem>> selectGroupBeans;
    private LayoutAnimationController animationController;
    private AniAdapter aniAdapter;
    /**
     * hand and aniRunnable stay null when there were no picks, which is why onResume and onPause
     * test them before use.
     */
    private Handler hand;
    private Runnable aniRunnable;

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.firstlaunch_ani_activity;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = false;
        selectItems = getIntent().getParcelableArrayListExtra("selectItems");

        // A missing or empty extra skips all caching and animation and goes straight to
        // MainActivity.
        if (selectItems != null && !selectItems.isEmpty()) {

            List<ConInsCircleBean> conInsCircleBeans = new ArrayList<>();
            for (SelectCirItem selectItem : selectItems) {
                ConInsCircleBean bean = new ConInsCircleBean();
                // The id is stored twice, as text in id and as a number in circleId, since the
                // cached bean uses both fields.
                bean.setId(selectItem.getTagBean().getId() + "");
                bean.setCircleId(selectItem.getTagBean().getId());
                bean.setCircleLogo(selectItem.getTagBean().getCircleLogo());
                bean.setCircleName(selectItem.getTagBean().getCircleName());
                conInsCircleBeans.add(bean);
            }

            // Serialised to JSON and written under SP_FIRSTLAUNCH_CIES, replacing any earlier
            // value.
            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_FIRSTLAUNCH_CIES, JsonUtils.toJson(conInsCircleBeans));

            // A second, richer list with member count and abstract is built from the same picks
            // and saved under its own key.
            List<CircleOtherPeopleCircleDataBean> publishBeans = new ArrayList<>();
            for (SelectCirItem selectItem : selectItems) {
                CircleOtherPeopleCircleDataBean bean = new CircleOtherPeopleCircleDataBean();
                bean.setId(selectItem.getTagBean().getId());
                bean.setCircleLogo(selectItem.getTagBean().getCircleLogo());
                bean.setLeaguerSum(selectItem.getTagBean().getLeaguerSum());
                bean.setCircleAbstract(selectItem.getTagBean().getCircleAbstract());
                bean.setCircleName(selectItem.getTagBean().getCircleName());

                publishBeans.add(bean);
            }

            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_FIRSTLAUNCH_MYCIES, JsonUtils.toJson(publishBeans));

            // Grouping must finish before initData, because the runnable created there reads
            // selectGroupBeans on its first run.
            devideIntoGroup(selectItems);
            initData();
        } else {
            Intent intent = new Intent(this,MainActivity.class);
            startActivity(intent);
            Reserved4Activity.this.finish();
        }
    }


    /**
     * Walks at most the first six picks. It puts indexes 0 to 2 and 3 to 5 into separate groups,
     * stores a "true" flag per circle id, and appends each id plus a comma to the cached join
     * list. For example, seven picks with ids 10 to 16 give groups [10,11,12] and [13,14,15]; 16
     * is dropped, and ",10,11,12,13,14,15," minus its final comma is appended to the prior value.
     */
    private void devideIntoGroup(List<SelectCirItem> selectItems) {
        selectGroupBeans = new ArrayList<>();
        List<SelectCirItem> selectGroupBean = null;
        String circleJoinValueArray = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_CIRCLE_JOIN_VALUE_ARRAY);
        for (int i = 0; i < selectItems.size(); i++) {
            SelectCirItem tagBeanSelectItem = selectItems.get(i);

            // Stops once index 6 is reached, so only indexes 0 to 5 are ever used.
            if (i > 5) {
                break;
            }

            // Indexes 0 and 3 open a new group; the else branch adds to the group opened most
            // recently, which index 0 always creates first.
            if (i%3 == 0) {
                selectGroupBean = new ArrayList<>();
                selectGroupBean.add(tagBeanSelectItem);

                ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_CIRCLE_JOIN_VALUE + tagBeanSelectItem.getTagBean().getId(), "true");
                circleJoinValueArray +=  tagBeanSelectItem.getTagBean().getId()+",";
                selectGroupBeans.add(selectGroupBean);
            } else {
                selectGroupBean.add(tagBeanSelectItem);

                ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_CIRCLE_JOIN_VALUE + tagBeanSelectItem.getTagBean().getId(), "true");
                circleJoinValueArray +=  tagBeanSelectItem.getTagBean().getId()+",";
            }
        }
        // The loop leaves a trailing comma; since at least one pick was appended here, this strips
        // it before writing the list back.
        if(circleJoinValueArray.contains(",")){
            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_CIRCLE_JOIN_VALUE_ARRAY, circleJoinValueArray.substring(0, circleJoinValueArray.length() - 1));
        }


    }

    private void initData() {
        // A span count of 1 with horizontal orientation lays the items out in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        middleRV.setLayoutManager(layoutManager);
        middleRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 15 dp gap to the right of every item.
                outRect.right = ScreenTools.dip2px(Reserved4Activity.this, 15);
            }
        });

        aniAdapter = new AniAdapter(this);
        middleRV.setAdapter(aniAdapter);

        hand = new Handler();

        aniRunnable = new Runnable() {
            // The same Runnable instance is reposted, so ind survives between runs and each run
            // advances exactly one group.
            private int ind;

            @Override
            public void run() {
                if (ind < selectGroupBeans.size()) {

                    // A FinishHobbyEB event is posted each time a new group is shown.
                    EventBus.getDefault().post(new FinishHobbyEB());
                    aniAdapter.setNewData(selectGroupBeans.get(ind++));

                    // The layout animation is reloaded and set for every group, so the entrance
                    // animation plays again for each new set of items.
                    animationController = AnimationUtils.loadLayoutAnimation(Reserved4Activity.this, R.anim.anim_firstlaunch_ani_layout);
                    middleRV.setLayoutAnimation(animationController);
                    // With six picks the run at 0 ms shows group 0, at 2000 ms group 1, and at
                    // 4000 ms finds ind equal to 2 and opens MainActivity.
                    hand.postDelayed(this, 2000);
                } else {
                    Intent intent = new Intent(Reserved4Activity.this, MainActivity.class);
                    startActivity(intent);
                    Reserved4Activity.this.finish();
                }
            }
        };
        // The first group is shown on the next message-loop pass rather than after a delay.
        hand.post(aniRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hand != null && aniRunnable != null) {
            // onResume also runs right after the first initViews, when a post is already pending;
            // removing first keeps only one chain of runs alive.
            hand.removeCallbacks(aniRunnable);
            hand.post(aniRunnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (hand != null && aniRunnable != null) {
            // Pausing cancels the pending step without resetting ind, so resuming continues with
            // the group that was due next.
            hand.removeCallbacks(aniRunnable);
        }
    }


    /**
     * Left empty so the back key cannot leave the screen while the sequence plays.
     */
    @Override
    public void onBackPressed() {

    }

}
