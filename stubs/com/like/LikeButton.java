/* Stand-in for LikeButton (jd-alexander, com.like; not served by Maven Central): only what the app calls. */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** An icon that toggles between liked and not liked when tapped and tells its listener. */
public class LikeButton extends FrameLayout implements View.OnClickListener {
    private final ImageView mIcon;
    private boolean mLiked;
    private OnLikeListener mListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIcon = new ImageView(context);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
        setLiked(false);
    }

    public void setLiked(Boolean status) {
        mLiked = Boolean.TRUE.equals(status);
        mIcon.setImageResource(mLiked ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
    }

    public boolean isLiked() {
        return mLiked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        mListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setClickable(enabled);
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        setLiked(!mLiked);
        if (mListener != null) {
            if (mLiked) {
                mListener.liked(this);
            } else {
                mListener.unLiked(this);
            }
        }
    }
}
