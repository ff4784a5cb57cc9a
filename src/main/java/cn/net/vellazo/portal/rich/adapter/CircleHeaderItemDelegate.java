/*
 * Renders the header row of the rich post editor: the chosen circle with its logo and category
 * names, an optional cover image and a title field. Callers fill the state through setCircle,
 * setCoverUrl, setContent and setListener before binding, and read getContent and getCoverUrl back
 * afterwards. The title text is kept in the content field by a watcher on the EditText, so a
 * rebind puts the latest typed title back. Clearing the cover and changing the circle are handed
 * off to the RichEditorCallback and the router.
 */
package cn.net.vellazo.portal.rich.adapter;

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
import cn.net.vellazo.portal.module.post.rich.RichEditorCallback;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class CircleHeaderItemDelegate extends AbsBaseViewItem<RichVo, BaseViewHolder> {
    private CircleBean circle;
    private String circleSource;
    private String coverUrl;
    /**
     * Starts as "" rather than null, so the first bind puts an empty title into the EditText;
     * afterwards it mirrors what the user types.
     */
    private String content = "";
    private RichEditorCallback listener;

    public void setCircle(CircleBean circle, String circleSource) {
        this.circle = circle;
        this.circleSource = circleSource;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setListener(RichEditorCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_rich_title;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, final RichVo richVo, final int position) {
        Log.i("wsc", "onBindViewHolder position = " + position);

        // With no circle, or a circle with an empty name, only the placeholder layout is shown and
        // the circle views keep whatever they held before.
        if (circle == null || TextUtils.isEmpty(circle.getCircle_name())) {
            helper.setVisibility(R.id.rlPlateNull, View.VISIBLE)
                    .setVisibility(R.id.rlPlateData, View.GONE);
        } else {
            helper.setVisibility(R.id.rlPlateNull, View.GONE)
                    .setVisibility(R.id.rlPlateData, View.VISIBLE)
                    .setText(R.id.tvPlateName, circle.getCircle_name());

            ImageView plateIcon = (ImageView) helper.getView(R.id.ivPlateIcon);
            GlideImageLoader2.loadRoundedImageDefault(context, plateIcon, circle.getCircle_logo(), 2);

            List<CircleBean.CategoryListBean> categoryList = circle.getCategory_list();
            // The category text is only written when there is at least one category; an empty or
            // null list leaves the TextView's earlier text in place. Each name is followed by four
            // spaces, so ["A","B"] gives "A    B    ".
            if (categoryList != null && categoryList.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (CircleBean.CategoryListBean bean : categoryList) {
                    sb.append(bean.getCategory_name())
                            .append("    ");
                }

                helper.setText(R.id.tvClassificationName, sb);
            }

        }

        ImageView stackView = (ImageView) helper.getView(R.id.image_stack);
        // The loader is called even when coverUrl is empty; the visibility lines below then hide
        // the image in that case.
        GlideImageLoader2.loadRoundedImageDefault(context, stackView, coverUrl, 3);

        // The two views are opposites: with no cover the close icon shows and the image hides, and
        // with a cover the image shows and the close icon hides.
        helper.setVisibility(R.id.image_stack, TextUtils.isEmpty(coverUrl) ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.iv_close, TextUtils.isEmpty(coverUrl) ? View.VISIBLE : View.GONE);


        // The cast requires the adapter's context to be an Activity. circle may be null here, and
        // that null is passed on to the selector.
        helper.getView(R.id.instance).setOnClickListener(v -> RouterUtils.getInstance().launchSelectCircle((Activity) context, circle, circleSource));
        helper.getView(R.id.iv_close).setOnClickListener(v -> {
            if (listener != null)
                listener.onClear();
        });

        // Tapping the cover image clears it through the same onClear callback as the close icon.
        helper.getView(R.id.image_stack).setOnClickListener(v -> {
            if (listener != null)
                listener.onClear();
        });

        EditText editText = (EditText) helper.getView(R.id.etTitleContent);

        // The watcher from the previous bind is kept in the view's tag. It is detached before
        // setText, so each rebind leaves exactly one watcher on the field.
        TextWatcher richTextWatcher = null;
        if (editText.getTag() != null && editText.getTag() instanceof TextWatcher) {
            richTextWatcher = (TextWatcher) editText.getTag();
        }

        if (richTextWatcher != null) {
            editText.removeTextChangedListener(richTextWatcher);
        }

        editText.setText(content);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit copies the full text into content, which is what getContent returns
                // and what the next bind restores.
                content = s.toString();
            }
        };

        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getContent() {
        return content;
    }
}
