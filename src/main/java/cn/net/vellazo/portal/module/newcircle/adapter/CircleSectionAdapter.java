/*
 * Renders recommendation sections, one row per CircleSectionItem, each holding a title, a "more"
 * link and a horizontal nested RecyclerView. The item type set when the CircleSectionItem is built
 * picks the child row layout, while the module's own moduleType, passed into CircleInfoAdapter,
 * decides how the child tiles load images and navigate. A new LinearLayoutManager and
 * CircleInfoAdapter are created on every bind, so no child state carries over when a row view is
 * recycled.
 */
package cn.net.vellazo.portal.module.newcircle.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.NewCircleModuleBean;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 推荐分圈子分区
 */
public class CircleSectionAdapter extends BaseMultiItemQuickAdapter<CircleSectionItem, BaseViewHolder> {
    public CircleSectionAdapter(List<CircleSectionItem> data) {
        super(data);
        // All four types, 0 to 3, share the same outer layout; the type only changes the child
        // layout and the more-link rule in convert.
        addItemType(0, R.layout.circle_nums_layout);
        addItemType(1, R.layout.circle_nums_layout);
        addItemType(2, R.layout.circle_nums_layout);
        addItemType(3, R.layout.circle_nums_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleSectionItem item) {
        int itemType = item.getItemType();
        final NewCircleModuleBean module = item.getModule();
        TextView nameTv = (TextView) helper.getView(R.id.module_name);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.module_rv);
        TextView moreTv = (TextView) helper.getView(R.id.more_tv);
        // The more link shows only when the module reports isBigNumber and the row is not type 1;
        // for example, a type 1 row with isBigNumber true stays hidden, while a type 2 row with it
        // true is shown.
        moreTv.setVisibility((itemType != 1 && module.isBigNumber()) ? View.VISIBLE : View.GONE);
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full module page with the module's id, type and name.
                RouterUtils.getInstance().gotoNewCircleModulepage(module.getModuleId(), module.getModuleType(), module.getModuleName());
            }
        });
        // The children scroll horizontally inside the vertical outer list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        nameTv.setText(module.getModuleName());

        CircleInfoAdapter circleInfoAdapter;
        // Type 0 uses the thread layout, type 1 the topic layout, and types 2, 3 or any other
        // value the recommended-circle layout.
        if (itemType == 0) {
            circleInfoAdapter = new CircleInfoAdapter(R.layout.thread_type_layout, module.getCircleReturnInforList(), module.getModuleType());
        } else if (itemType == 1) {
            circleInfoAdapter = new CircleInfoAdapter(R.layout.topic_item_layout, module.getCircleReturnInforList(), module.getModuleType());
        } else {//默认用这个
            circleInfoAdapter = new CircleInfoAdapter(R.layout.recommend_circle_item_layout, module.getCircleReturnInforList(), module.getModuleType());
        }
        recyclerView.setAdapter(circleInfoAdapter);

    }

}
