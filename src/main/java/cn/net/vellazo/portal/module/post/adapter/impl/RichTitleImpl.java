/*
 * Binds the title row of the rich post editor: the chosen circle with its logo and category names,
 * or a prompt to pick one; the cover image, or an add-cover prompt; and the title EditText. The
 * title, cover path, circle and code live on this view-item object, not on the RichVo passed to
 * onBindViewHolder. Callers set them through the setters and read the typed title back with
 * getTitle. Setter changes reach the screen only on the next bind.
 */
package cn.net.vellazo.portal.module.post.adapter.impl;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.CircleBean;
import cn.net.vellazo.portal.module.post.rich.RichItemCallback;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class RichTitleImpl extends AbsBaseViewItem<RichVo, BaseViewHolder> {
    /**
     * Starts as an empty string, so the first bind writes empty text rather than null into the
     * EditText. The TextWatcher below keeps it in step with what the user types.
     */
    private String title = "";

    /**
     * When this is null or empty, the bind hides the cover image and shows the add-cover prompt
     * instead.
     */
    private String coverImagePath;
    private CircleBean mCircleBean;

    /**
     * Passed unchanged, together with the circle, to the circle picker when the circle area is
     * clicked.
     */
    private String code;

    public void setCircleBean(CircleBean mCircleBean, String code) {
        this.mCircleBean = mCircleBean;
        this.code = code;
    }

    private RichItemCallback itemCallback;

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemCallback(RichItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, RichVo item, int position) {
        Log.i("wsc", "onBindViewHolder position = " + position);

        // A circle counts as chosen only if it is non-null and has a non-empty name; otherwise the
        // picker prompt is shown and the selected panel is hidden.
        if (mCircleBean!=null && !TextUtils.isEmpty(mCircleBean.getCircle_name())){
            helper.setVisibility(R.id.postSelectCirTv, View.GONE)
                    .setVisibility(R.id.postSelectedCirCl, View.VISIBLE)
                    .setText(R.id.postSelectedCirThemeTv, mCircleBean.getCircle_name());
            GlideUtils.loadImage(context, mCircleBean.getCircle_logo(), (ImageView) helper.getView(R.id.postCirIv));

            List<CircleBean.CategoryListBean> category_list = mCircleBean.getCategory_list();
            if (category_list!=null && category_list.size()>0){
                // Each category name is followed by four spaces, so categories A and B give "A
                // B    ", trailing spaces included.
                StringBuilder builder = new StringBuilder();
                for (CircleBean.CategoryListBean bean: category_list) {
                    builder.append(bean.getCategory_name()).append("    ");
                }
                helper.setText(R.id.postSelectedCirClTv, builder);
            }
        }else {
            helper.setVisibility(R.id.postSelectCirTv, View.VISIBLE)
                    .setVisibility(R.id.postSelectedCirCl, View.GONE);
        }

        GlideUtils.loadImage(context, coverImagePath, (ImageView) helper.getView(R.id.mRichCoverIV));

        helper.setVisibility(R.id.mRichCoverIV, TextUtils.isEmpty(coverImagePath) ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.mRichAddCoverTV, TextUtils.isEmpty(coverImagePath) ? View.VISIBLE : View.GONE);

        helper.getView(R.id.postEditCircleCl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, RichTitleImpl.class);
                // The bound context is cast to Activity, so this item must be shown inside an
                // Activity for this click to work.
                RouterUtils.getInstance().launchSelectCircle((Activity) context, mCircleBean, code);
            }
        });

        // 添加封面
        helper.getView(R.id.mRichAddCoverTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, RichTitleImpl.class);
                if (itemCallback != null) {
                    itemCallback.addCoverImage();
                }
            }
        });

        // The cover itself and the add-cover prompt both call addCoverImage; with no callback set,
        // taps on either do nothing.
        helper.getView(R.id.mRichCoverIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, RichTitleImpl.class);
                if (itemCallback != null) {
                    itemCallback.addCoverImage();
                }
            }
        });

        EditText mTitleEt = (EditText) helper.getView(R.id.postEditTitleEt);
        TextWatcher tag = null;
        // Only a TextWatcher found in the tag is detached before setText, so it does not see the
        // text written below.
        if (mTitleEt.getTag() != null && mTitleEt.getTag() instanceof TextWatcher) {
            tag = (TextWatcher) mTitleEt.getTag();
        }
        if (tag != null) {
            mTitleEt.removeTextChangedListener(tag);
        }
        mTitleEt.setText(title);

        // A fresh watcher is attached only after setText, so it copies the user's edits into the
        // title field and not the text written during bind.
        tag = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                title = s.toString();
            }
        };

        mTitleEt.addTextChangedListener(tag);

        // Kept in the tag so the next bind of this recycled EditText can find and remove it;
        // otherwise every bind would leave one more watcher attached.
        mTitleEt.setTag(tag);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_title;
    }
}
