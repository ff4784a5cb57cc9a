/*
 * Lets the user pick one circle and its categories, then returns that choice to the calling
 * activity. initViews injects the routed extras and wires two TagFlowLayouts: circles, limited to
 * one selection, and the categories of the tapped circle. It then calls getData, which asks the
 * presenter for circle lists. The setCache and onRefreshSuccess callbacks fill the circle tags and
 * preselect either the circle passed in circleBean or the first one. The navigation bar's right
 * button returns the current selection built by getSelect, the no-select view returns null, and
 * both finish with RESULT_OK.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.module.post.adapter.SelectCircleClassifyTagAdapter;
import cn.net.vellazo.portal.module.post.adapter.SelectCircleTagAdapter;
import cn.net.vellazo.portal.module.post.mvp.SelectCircleContacts;
import cn.net.vellazo.portal.module.post.mvp.SelectCirclePresenter;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Route(path = "/app/select_circle")
public class SelectCircleActivity extends GfanBaseActivity<SelectCircleContacts.IView, SelectCirclePresenter> implements SelectCircleContacts.IView {
    @BindView(R.id.selectCircleFlowLayout)
    TagFlowLayout mSelectCircleFlowLayout;
    @BindView(R.id.selectCircleClassifyFlowLayout)
    TagFlowLayout mSelectClassifyFl;

    /**
     * Filled from the "circleBean" extra by ARouter injection in initViews; a non-null value with
     * a non-zero circle_id marks the circle and categories to preselect.
     */
    @Autowired
    CircleBean circleBean;
    /**
     * Sent as function_code in every data request, even when it is null.
     */
    @Autowired
    String funCode;
    private SelectCircleTagAdapter mSelectCircleTagAdapter;
    private SelectCircleClassifyTagAdapter mSelectCircleClassifyTagAdapter;

    @Override
    protected SelectCirclePresenter initPresenter() {
        return new SelectCirclePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must come before getData at the end of this method, because getData reads
        // circleBean and funCode.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        fullScreen();
        mSelectCircleTagAdapter = new SelectCircleTagAdapter(null);
        mSelectCircleFlowLayout.setAdapter(mSelectCircleTagAdapter);

        mSelectCircleClassifyTagAdapter = new SelectCircleClassifyTagAdapter(null);
        mSelectClassifyFl.setAdapter(mSelectCircleClassifyTagAdapter);

        // With only one circle selectable, getSelect sees at most one circle position.
        mSelectCircleFlowLayout.setMaxSelectCount(1);

        mSelectCircleFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // This local shadows the field, so the injected value is reached through
                // SelectCircleActivity.this below.
                CircleBean circleBean = mSelectCircleTagAdapter.getDatas().get(position);
                mSelectCircleClassifyTagAdapter.setNewData(circleBean.getCategory_list());
                // Auto-select the first category only when no preset circle was passed; with a
                // preset, setDefaultSelect picks the categories instead.
                if (SelectCircleActivity.this.circleBean == null || SelectCircleActivity.this.circleBean.getCircle_id() == 0) {
                    mSelectClassifyFl.setDefault(0);
                }
                return false;
            }
        });

        setRight();
        showLoading();
        getData();
    }

    /**
     * Returns a null selection and finishes; the same view id is also bound to selectNoCircle,
     * which the binding calls right after this.
     */
    @OnClick(R.id.postSelectNoTv)
    void noSelect() {
        setResult(null);
    }

    @OnClick(R.id.postSelectNoTv)
    void selectNoCircle() {

    }

    private void setRight() {
        // Turns the navigation bar's right text into the confirm button that returns getSelect's
        // result.
        TextView rightTv = mNavView.getRightTv();
        rightTv.setTextColor(mContext.getResources().getColor(R.color.color_00B4B4));
        rightTv.setText(R.string.post_right_select_complete);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SelectCircleActivity.class);
                setResult(getSelect());
            }
        });
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.setCache();
        Map<String, String> map = new HashMap<>();
        // circle_id is sent only for a preset circle (id 7 becomes "7"); function_code is always
        // put, possibly with a null value.
        if (circleBean != null) {
            map.put("circle_id", String.valueOf(circleBean.getCircle_id()));
        }
        map.put("function_code", funCode);
        mPresenter.getSelectData(map);
    }

    @Override
    public void setCache(List<CircleBean> cache) {
        // Cached circles always preselect the first tag without matching circleBean; a later
        // onRefreshSuccess replaces the data and the selection.
        showCompleted();
        mSelectCircleTagAdapter.setNewData(cache);
        mSelectCircleFlowLayout.setDefault(0);

    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<CircleBean>> response) {
        showCompleted();
        // A null result shows the empty state and keeps any cached tags; an empty list is not
        // caught here and still reaches setDefault(0).
        if (response.getResult() == null) {
            showNoData(getString(R.string.empty_no_data));
            return;
        }
        mSelectCircleTagAdapter.setNewData(response.getResult());
        // A preset circle with a non-zero id is matched by id; otherwise the first circle is
        // selected.
        if (circleBean != null && circleBean.getCircle_id() != 0) {
            setDefaultSelect(circleBean);
        } else {
            mSelectCircleFlowLayout.setDefault(0);
        }
    }

    /**
     * Always reports RESULT_OK, even for a null circleBean; the caller must read the extra with
     * the exact key "INTENT_SLECT_DATA".
     */
    private void setResult(CircleBean circleBean) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_SLECT_DATA", circleBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the result from the current selections: the selected circle, or a new empty
     * CircleBean when none is selected, with category_list replaced by only the selected
     * categories. For example, circle position 2 with category positions 0 and 3 selected returns
     * circle 2 carrying those two categories.
     */
    private CircleBean getSelect() {
        Iterator<Integer> iterator = mSelectCircleFlowLayout.getSelectedList().iterator();
        CircleBean selectData = new CircleBean();
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            selectData = mSelectCircleTagAdapter.getDatas().get(next);
            selectData.setCategory_list(null);
        }
        Iterator<Integer> classIterator = mSelectClassifyFl.getSelectedList().iterator();
        List<CircleBean.CategoryListBean> beanList = new ArrayList<>();
        beanList.clear();
        while (classIterator.hasNext()) {
            Integer next = classIterator.next();
            beanList.add(mSelectCircleClassifyTagAdapter.getDatas().get(next));
        }
        selectData.setCategory_list(beanList);
        return selectData;
    }

    /**
     * Preselects the circle whose circle_id equals the given one. When both that circle's category
     * list and the given one are non-empty, it also selects every category whose category_id
     * appears in the given list; given {5} and categories [3, 5, 9], position 1 is selected.
     * Otherwise it selects the first category if the category adapter already holds data. The loop
     * stops at the first matching circle.
     */
    private void setDefaultSelect(CircleBean circleBean) {
        List<CircleBean> datas = mSelectCircleTagAdapter.getDatas();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (circleBean.getCircle_id() == datas.get(i).getCircle_id()) {
                    mSelectCircleFlowLayout.setDefault(i);
                    List<CircleBean.CategoryListBean> category_list = datas.get(i).getCategory_list();
                    List<CircleBean.CategoryListBean> category_list1 = circleBean.getCategory_list();
                    if (Utils.getListSize(category_list) > 0 && Utils.getListSize(category_list1) > 0) {
                        for (int j = 0; j < category_list.size(); j++) {
                            for (int k = 0; k < category_list1.size(); k++) {
                                if (category_list.get(j).getCategory_id() == category_list1.get(k).getCategory_id()) {
                                    mSelectClassifyFl.setDefault(j);
                                }
                            }
                        }
                        break;
                    } else {
                        if (mSelectCircleClassifyTagAdapter.getDatas() != null && mSelectCircleClassifyTagAdapter.getDatas().size() > 0) {
                            mSelectClassifyFl.setDefault(0);
                        }
                        break;
                    }
                }
            }
        }
        // Runs whether or not a circle matched, passing position 0 and the first item to the
        // adapter's setSelected.
        if (Utils.getListSize(mSelectCircleTagAdapter.getDatas()) > 0) {
            mSelectCircleTagAdapter.setSelected(0, mSelectCircleTagAdapter.getItem(0));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_select_circle_activity;
    }
}
