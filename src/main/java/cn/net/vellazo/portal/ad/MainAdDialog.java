/*
 * A centred popup dialog for one main ad. It downloads the ad's first cover with Glide and only
 * then shows the cover and the close button. Tapping the cover routes to the ad URL and dismisses
 * the dialog, and the close button only dismisses it. The ImageView fields are filled by the
 * ButterKnife binding that BaseAlphaDialog makes in onCreate, so they are usable from initContent
 * until dismiss unbinds them.
 */
package cn.net.vellazo.portal.ad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseAlphaDialog;
import cn.net.vellazo.portal.bean.MainAdBean;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class MainAdDialog extends BaseAlphaDialog {
    @BindView(R.id.iv_ad_cover)
    ImageView mIvAdCover;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    private MainAdBean adBean;

    /**
     * The bean is kept until onCreate calls initContent, and nothing is loaded in the constructor.
     */
    public MainAdDialog(@NonNull Context context, MainAdBean adBean) {
        super(context);
        this.adBean = adBean;
    }

    @OnClick({R.id.iv_close})
    public void clickClose() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_main_ad;
    }

    @Override
    protected void initContent() {
        // With a null bean or no covers nothing is loaded, so neither the cover nor the close
        // button is made visible here.
        if (adBean != null) {
            List<String> covers = adBean.getCovers();
            if (covers != null && covers.size() > 0) {
                String s = covers.get(0);
                // The cover's click listener is attached only inside onResourceReady, so the cover
                // cannot be tapped before its image has arrived.
                SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        // The download can finish after dismiss has unbound the views and set
                        // these fields to null, hence the null checks.
                        if (mIvAdCover != null) {
                            mIvAdCover.setImageDrawable(drawable);
                            mIvAdCover.setVisibility(View.VISIBLE);
                            mIvAdCover.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Routes first and then dismisses, so the page opens even
                                    // though the dialog goes away.
                                    RouterUtils.getInstance().intentPage(adBean.getUrl());
                                    dismiss();
                                }
                            });
                        }
                        if (mIvClose != null) {
                            mIvClose.setVisibility(View.VISIBLE);
                        }
                    }
                };
                // Uses the context from the constructor, and only the first cover is requested
                // even when the list holds more.
                Glide.with(mContext).load(s).into(simpleTarget);
            }
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // A null presenter makes BaseAlphaDialog skip setView and detach, so this dialog never has
        // to implement PageView.
        return null;
    }
}
