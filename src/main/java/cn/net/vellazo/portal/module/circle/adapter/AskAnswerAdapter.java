/*
 * A RecyclerView adapter on BaseQuickAdapter with a raw item type; both convert and
 * onBindViewHolder are overridden with empty bodies, so binding a row runs no code from this class
 * or from the base class.
 */
package cn.net.vellazo.portal.module.circle.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AskAnswerAdapter extends BaseQuickAdapter {


    /**
     * Takes the row layout resource and the item list and passes both straight to
     * BaseQuickAdapter.
     */
    public AskAnswerAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
