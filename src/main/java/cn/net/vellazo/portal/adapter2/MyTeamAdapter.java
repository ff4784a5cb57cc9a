package cn.net.vellazo.portal.adapter2;

import cn.net.vellazo.portal.bean.MyTeamBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的团队成员列表
 */
public class MyTeamAdapter extends BaseQuickAdapter<MyTeamBean, BaseViewHolder> {

    public MyTeamAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void addItems(List<MyTeamBean> items) {
        if (items != null) {
            addData(items);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamBean item) {
    }
}
