/*
 * A FrameLayout that inflates a loading area, an error area with a retry button, and a content
 * area, and switches between them. Each show method first hides every direct child of this frame,
 * then makes one area visible. The error methods also make the frame itself visible, reversing
 * hide(). Retry clicks go to whatever RetryListener was set last.
 */
package cn.net.vellazo.portal.widget.netempty;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * 无网络状态显示View
 */
public class NetLoadView extends FrameLayout {

    private RelativeLayout contentLayout;
    private View loadingView;
    private View errorView;
    private RetryListener listener;

    private TextView messageText;
    private TextView emptyText;

    private ImageView errorImage;

    public NetLoadView(Context context) {
        this(context, null);
    }

    public NetLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot true must come before the findViewById calls below, since
        // they search the inflated views.
        LayoutInflater.from(getContext()).inflate(R.layout.net_load_view, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NetLoadView);
        // Index 0 is the first attribute in the NetLoadView styleable. When that attribute is
        // missing or attrs is null, the content background falls back to the default drawable.
        int resourceId = typedArray.getResourceId(0, R.drawable.shape_round_border_with_dark_white);

        contentLayout = findViewById(R.id.net_load_content_view);
        contentLayout.setBackgroundResource(resourceId);

        GifImageView gifImageView = findViewById(R.id.net_load_gif_view);

        loadingView = findViewById(R.id.net_load_layout);

        errorView = findViewById(R.id.net_error_layout);

        messageText = findViewById(R.id.net_error_text);

        emptyText = findViewById(R.id.net_load_tip_text);

        errorImage = findViewById(R.id.net_error_icon_image);


        // The listener is read at click time, so setListener may be called after construction. A
        // click with no listener set does nothing.
        findViewById(R.id.net_error_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.retry();
                }
            }
        });

        typedArray.recycle();
    }

    /**
     * Only direct children of this frame are hidden. Views nested inside them keep their own
     * visibility.
     */
    private void hideAllChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载界面
     */
    public void showLoading() {
        hideAllChildren();
        loadingView.setVisibility(View.VISIBLE);
    }


    /**
     * 显示加载界面
     */
    public void showLoadingWithTip(String tip) {
        hideAllChildren();
        loadingView.setVisibility(View.VISIBLE);
        // A null or empty tip leaves the previously shown tip text in place.
        if (!TextUtils.isEmpty(tip)) {
            if (emptyText != null) {
                emptyText.setText(tip);
            }
        }

    }


    /**
     * 显示错误界面
     *
     * @param msg 错误提示
     */
    public void showErrorWithIcon(String msg, int res) {
        // Unlike showLoading and showContent, this also makes the frame visible. Without that, the
        // error would stay hidden after hide().
        this.setVisibility(View.VISIBLE);
        hideAllChildren();
        // An empty message keeps the earlier message text.
        if (!TextUtils.isEmpty(msg)) {
            messageText.setText(msg);
        }
        errorImage.setImageResource(res);
        errorView.setVisibility(View.VISIBLE);

    }

    /**
     * 显示正常界面
     */
    public void showContent() {
        hideAllChildren();
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误信息
     *
     * @param msg 错误信息
     */
    public void showErrorMessage(String msg) {
        this.setVisibility(View.VISIBLE);
        hideAllChildren();
        if (!TextUtils.isEmpty(msg)) {
            messageText.setText(msg);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏自己
     */
    public void hide() {
        // Only this frame is hidden. The children's visibility is left as it was.
        this.setVisibility(GONE);
    }



    public void setListener(RetryListener listener) {
        this.listener = listener;
    }

    public interface RetryListener {
        void retry();
    }
}
