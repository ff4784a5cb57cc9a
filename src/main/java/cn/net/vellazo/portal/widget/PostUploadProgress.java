/*
 * A progress card for an upload. It inflates post_upload_progress, loads the stored "portrait"
 * value as a round image, and forwards the retry and close buttons to an OnUploadListener. Callers
 * switch between the progress state and the failure state with setFail and retry, and feed byte
 * counts to setPostProgressBar.
 */
package cn.net.vellazo.portal.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

public class PostUploadProgress extends FrameLayout {


    private ImageView portraitView;
    private ImageView closeButton;
    private ImageView retryButton;
    private ProgressBar progressBar;
    private TextView titleView;
    private TextView failText;
    private RelativeLayout failLayout;

    /**
     * Read at click time, so it may be set after construction; clicks before it is set do nothing.
     */
    private OnUploadListener listener;

    public PostUploadProgress(Context context) {
        this(context, null);
    }

    public PostUploadProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostUploadProgress(Context context,
                              @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.post_upload_progress, this, true);
        portraitView = findViewById(R.id.portrait);
        closeButton = findViewById(R.id.close_button);
        retryButton = findViewById(R.id.retry_button);
        progressBar = findViewById(R.id.progress_bar);
        titleView = findViewById(R.id.title_view);
        failText = findViewById(R.id.fail_text);
        failLayout = findViewById(R.id.fail_view);

        GlideImageLoader2.loadCircleImage(context, Cfsp.getInstance().getString("portrait"), portraitView, false);

        retryButton.setOnClickListener(view -> {
            if (null != listener) {
                listener.retry();
            }
        });

        closeButton.setOnClickListener((view) -> {
            if (null != listener) {
                listener.close();
            }
        });
    }

    /**
     * retry() hides the fail views again and shows the progress bar again.
     */
    public void setFail() {
        failLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        failText.setVisibility(View.VISIBLE);
    }

    /**
     * Only returns the views to the progress state; it does not call the listener.
     */
    public void retry() {
        failLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        failText.setVisibility(View.GONE);
    }

    public void setOnclickListener(OnUploadListener listener) {
        this.listener = listener;
    }


    /**
     * 发布文件的进度条设置
     */
    public void setPostProgressBar(long currBytes, long totalBytes) {
        // ProgressBar takes int values, so both counts are divided by a common scale that keeps
        // the max within Integer.MAX_VALUE. Below 2,147,483,647 bytes the scale is 1. For
        // 5,000,000,000 bytes it is 5,000,000,000 / 2,147,483,647 + 1 = 3, giving a max of
        // 1,666,666,666. A total of 0 gives scale 1 and max 0.
        long scale = totalBytes / Integer.MAX_VALUE + 1;
        progressBar.setMax((int) (totalBytes / scale));
        progressBar.setProgress((int) (currBytes / scale));
    }

    public interface OnUploadListener {
        void retry();

        void close();
    }

    public void setTitle(String title) {
        LogUtil.i("title===>>>>" + title);
        // The previous text is replaced by the given title, which is also written to the log.
        titleView.setText("");
        titleView.setText(title);
    }
}
