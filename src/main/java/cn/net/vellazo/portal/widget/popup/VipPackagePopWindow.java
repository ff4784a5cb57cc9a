package cn.net.vellazo.portal.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.VipMemberPackageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 会员套餐选择：列出套餐（名称、价格、说明），选一个后点"立即开通"
 */
public class VipPackagePopWindow extends PopupWindow {
    private OnPayClickListener onPayClickListener;
    private int selected;

    public interface OnPayClickListener {
        void onPayClick(String packageId, int jewel);
    }

    public VipPackagePopWindow(Context context, List<VipMemberPackageBean> packages, int position) {
        super(LayoutInflater.from(context).inflate(R.layout.open_vip_popwindow, null));
        selected = position >= 0 && position < packages.size() ? position : 0;
        for (int i = 0; i < packages.size(); i++) {
            packages.get(i).setChecked(i == selected);
        }
        RecyclerView list = getContentView().findViewById(R.id.rv_vip_package);
        list.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<VipMemberPackageBean, BaseViewHolder> adapter = new BaseQuickAdapter<VipMemberPackageBean, BaseViewHolder>(R.layout.open_vip_popwindow_item, packages) {
            @Override
            protected void convert(BaseViewHolder holder, VipMemberPackageBean bean) {
                holder.setText(R.id.rb_vip_package, bean.getName() + "  ¥" + bean.getPayMoney() / 100f)
                        .setChecked(R.id.rb_vip_package, bean.isChecked())
                        .setText(R.id.tv_vip_package_desp, bean.getDesp())
                        .setGone(R.id.tv_vip_package_desp, !TextUtils.isEmpty(bean.getDesp()));
            }
        };
        adapter.setOnItemClickListener((a, view, i) -> {
            packages.get(selected).setChecked(false);
            packages.get(i).setChecked(true);
            selected = i;
            a.notifyDataSetChanged();
        });
        list.setAdapter(adapter);
        getContentView().findViewById(R.id.btn_open_vip).setOnClickListener(v -> {
            if (onPayClickListener != null && !packages.isEmpty()) {
                VipMemberPackageBean bean = packages.get(selected);
                onPayClickListener.onPayClick(String.valueOf(bean.getPackageId()), bean.getPayJewel());
            }
        });
        setWidth((int) (300 * context.getResources().getDisplayMetrics().density));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }
}
