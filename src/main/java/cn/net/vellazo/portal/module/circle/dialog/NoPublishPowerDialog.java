/*
 * Lists the entries of dtList as tags and turns a tap on one into a launch of the publish screen
 * for that single category on the circle tab. Before launching, the tapped entry becomes the only
 * category of the given CircleBean, which is then wrapped in a PostEditBean. The confirm text only
 * closes the dialog, and no presenter is used.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseCenterDialog;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.bean.NewCircleBean;
import cn.net.vellazo.portal.bean.PostEditBean;
import cn.net.vellazo.portal.module.publish.PublishTab;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.flowlayout.FlowLayout;
import cn.net.vellazo.portal.widget.flowlayout.TagAdapter;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class NoPublishPowerDialog extends BaseCenterDialog {

    @BindView(R.id.tv_has_power)
    TextView tvHasPower;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tag_flowlayout)
    TagFlowLayout tagFlowLayout;

    /**
     * dtList must not be null, because initContent calls size() on it directly; its order fixes
     * the positions the click handler reads.
     */
    private List<NewCircleBean.DtListBean> dtList;
    /**
     * This is the caller's CircleBean: a tag tap replaces its category list in place, so the
     * change is visible to whoever passed it.
     */
    private CircleBean circle;

    public NoPublishPowerDialog(@NonNull Context context, List<NewCircleBean.DtListBean> dtList, CircleBean circle) {
        super(context);
        this.dtList = dtList;
        this.circle = circle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_no_publish_power;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_confirm})
    void clickDismiss() {
        dismiss();
    }

    @Override
    protected void initContent() {

        // An empty list hides both the tag area and the tv_has_power text, but the adapter is
        // still set with that empty list.
        if (dtList.size() == 0) {
            tagFlowLayout.setVisibility(View.GONE);
            tvHasPower.setVisibility(View.GONE);
        }
        tagFlowLayout.setAdapter(new TagAdapter<NewCircleBean.DtListBean>(dtList) {
            @Override
            public View getView(FlowLayout parent, int position, NewCircleBean.DtListBean o) {
                TextView tvLabelItem = (TextView) LayoutInflater.from(mContext).inflate(
                        R.layout.item_cam_circle_category_tag, tagFlowLayout,
                        false);
                tvLabelItem.setText(dtList.get(position).getDtname());
                return tvLabelItem;
            }

        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                PostEditBean postEdit = new PostEditBean();

                NewCircleBean.DtListBean dtBean = dtList.get(position);
                // Maps the tapped entry to a category: themeId becomes category_id, dtname becomes
                // the name, and styleId becomes the view mode. For example, an entry with themeId
                // 7 yields a one-item category list with category_id 7, and categoryIds [7].
                CircleBean.CategoryListBean categoryListBean = new CircleBean.CategoryListBean();
                categoryListBean.setCategory_id(dtBean.getThemeId());
                categoryListBean.setCategory_name(dtBean.getDtname());
                categoryListBean.setView_mode(dtBean.getStyleId());
                List<CircleBean.CategoryListBean> categoryListBeans = new ArrayList<>();
                categoryListBeans.add(categoryListBean);
                circle.setCategory_list(categoryListBeans);
                postEdit.setCircle_info(circle);

                ArrayList<Integer> categoryIds = new ArrayList<>();
                categoryIds.add(dtList.get(position).getThemeId());
                // The circle id is passed in string form, together with the single-entry id list,
                // the edit bean and the circle publish tab.
                RouterUtils.getInstance().launchPublishUI(String.valueOf(circle.getCircle_id()), categoryIds, postEdit, null, null, null, null, PublishTab.circle);
                dismiss();
                return false;
            }
        });
    }
}
