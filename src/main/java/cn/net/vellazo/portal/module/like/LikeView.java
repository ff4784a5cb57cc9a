/*
 * A like widget with two toggle buttons and a count label, backed by LikePresenter. One of the
 * setParseNum overloads seeds the target id, count, label and button states. Each tap first checks
 * login: a logged-out tap inverts the button back and opens login. Otherwise the tap moves
 * likeCount up or down, shows the new count, clears the other button, reports the new state to the
 * listener and sends a presenter request with the target id. The presenter result callbacks do
 * nothing.
 */
package cn.net.vellazo.portal.module.like;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseFrameLayout;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.module.like.action.LikePresenter;
import cn.net.vellazo.portal.module.like.action.LikeView2;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.HashMap;
import java.util.Map;

public class LikeView extends BaseFrameLayout<LikeView2, LikePresenter> implements LikeView2 {

    LikeButton secondLikeButton;
    LikeButton likeButton;
    TextView countText;
    LinearLayout container;

    public LikeView(@NonNull Context context) {
        super(context);
    }

    public LikeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passed to the presenter with every request. No method shown assigns it.
     */
    private int likeType;
    private boolean vertical;
    /**
     * The count as last shown. Taps change it by one, and setParseNum overwrites it.
     */
    private int likeCount;
    private String targetId;
    /**
     * Text shown instead of the number once the count passes 1001. It is set by two of the
     * setParseNum overloads.
     */
    private String countLabel;

    private void clearSecondLike() {
        if (secondLikeButton.isLiked()) {
            secondLikeButton.setLiked(false);
        }
    }

    private void clearLike() {
        if (likeButton.isLiked()) {
            likeButton.setLiked(false);
        }
    }

    /**
     * Reports the count and both button states as 1 or 0. It does nothing until
     * setLikeListener(OnLikeChangeListener) has been called.
     */
    private void setLikeListener(int count) {
        if (listener != null) {
            listener.onLikeChanged(count, likeButton.isLiked() ? 1 : 0, secondLikeButton.isLiked() ? 1 : 0);
        }
    }

    @Override
    public void showLikeResult(int callBackType, BaseResponse response) {

    }

    @Override
    public void showCancelLikeResult(int callBackType, BaseResponse response) {

    }

    @Override
    public void showLikeError(int likeType, String errorMsg) {

    }

    @Override
    public int getLayout() {
        return R.layout.item_home_recommend_like_view;
    }

    @Override
    protected LikePresenter initPresenter() {
        return new LikePresenter(mContext);
    }

    @Override
    public void initView(Context context, AttributeSet attributeSet) {
        // Attribute index 0 selects a vertical layout and defaults to true. The views must be
        // found before setOrientation, which uses container.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.LikeView, 0, 0);
        vertical = attributes.getBoolean(0, true);
        attributes.recycle();

        secondLikeButton = findViewById(R.id.like_button_second);
        likeButton = findViewById(R.id.like_button);
        countText = findViewById(R.id.thread_item_btn_like_text);
        container = findViewById(R.id.container);

        setOrientation(vertical);

        // For this button, a liked callback lowers the count and an unLiked callback raises it,
        // and both send cancelLike. The second button does the opposite and sends like.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    // Inverting the current state undoes the tap, so a logged-out user sees no
                    // change.
                    LikeView.this.likeButton.setLiked(!LikeView.this.likeButton.isLiked());
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                    // likeCount keeps the shown number, so a tap and its undo end where they
                    // began; for example, 10 shows 9 here and 10 again in unLiked.
                    setParse(--likeCount);
                    clearSecondLike();
                    setLikeListener(likeCount);

                    Map<String, String> params = new HashMap<>();
                    params.put("tid", String.valueOf(targetId));
                    mPresenter.cancelLike(likeType, params);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    LikeView.this.likeButton.setLiked(!LikeView.this.likeButton.isLiked());
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                    setParse(++likeCount);
                    clearSecondLike();
                    setLikeListener(likeCount);
                    Map<String, String> params = new HashMap<>();
                    params.put("tid", String.valueOf(targetId));
                    mPresenter.cancelLike(likeType, params);
                }

        });

        // Each change here clears likeButton, so at most one of the two buttons stays set after a
        // tap.
        secondLikeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    LikeView.this.secondLikeButton.setLiked(!LikeView.this.secondLikeButton.isLiked());
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                    setParse(++likeCount);
                    clearLike();
                    setLikeListener(likeCount);
                    Map<String, String> params = new HashMap<>();
                    params.put("tid", String.valueOf(targetId));
                    mPresenter.like(likeType, params);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!UserSession.isLogin()) {
                    LikeView.this.secondLikeButton.setLiked(!LikeView.this.secondLikeButton.isLiked());
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                    setParse(--likeCount);
                    clearLike();
                    setLikeListener(likeCount);
                    Map<String, String> params = new HashMap<>();
                    params.put("tid", String.valueOf(targetId));
                    mPresenter.like(likeType, params);
            }
        });
    }

    public void setLikeEnable(boolean enable) {
        likeButton.setEnabled(enable);
        secondLikeButton.setEnabled(enable);
    }


    public OnLikeChangeListener listener;

    /**
     * isLike and isDisLike report likeButton and secondLikeButton as 1 or 0.
     */
    public interface OnLikeChangeListener {
        public void onLikeChanged(int parseNum, int isLike, int isDisLike);
    }

    public void setLikeListener(OnLikeChangeListener listener) {
        this.listener = listener;
    }

    public void setOrientation(boolean vertical) {
        if (vertical) {
            container.setOrientation(LinearLayout.VERTICAL);
        } else {
            container.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    private void setParse(int count) {
        // The label replaces the number only above 1001 and only when it is not empty. For
        // example, 1002 with a label shows the label, while 1001 shows "1001".
        if (count > 1001 && countText != null && !TextUtils.isEmpty(countLabel)) {
            countText.setText(String.valueOf(countLabel));
        } else {
            countText.setText(String.valueOf(count));
        }
    }

    /**
     * Does not touch countLabel, so a label from an earlier call still applies to later taps. A
     * nonzero flag sets the matching button.
     */
    public void setParseNum(int parseNum, int isPraise, int isAgainst,String targetId) {
        this.targetId = targetId;
        this.likeCount = parseNum;
        if (countText != null) {
            countText.setText(String.valueOf(parseNum));
        }
        likeButton.setLiked(isPraise == 0 ? false : true);
        if (isAgainst == 0) {
            secondLikeButton.setLiked(false);
        } else {
            secondLikeButton.setLiked(true);
        }
    }

    /**
     * likeTypeId is not stored. The first display is always the raw count, and the label applies
     * only after a tap.
     */
    public void setParseNum(int likeTypeId, int count, String parse,int isPraise, int isAgainst,String targetId) {
        this.targetId = targetId;
        this.likeCount = count;
        this.countLabel = parse;
        if (countText != null) {
            countText.setText(String.valueOf(count));
        }
        likeButton.setLiked(isPraise == 0 ? false : true);
        if (isAgainst == 0) {
            secondLikeButton.setLiked(false);
        } else {
            secondLikeButton.setLiked(true);
        }
    }

    /**
     * Unlike the other overloads, applies the 1001 rule at once: 1002 shows parse, even if it is
     * empty.
     */
    public void setParseNum(int count, String parse,int isPraise, int isAgainst,String targetId) {

        this.targetId = targetId;
        this.likeCount =count;
        this.countLabel = parse;

        if (count > 1001) {
            if (countText != null) {
                countText.setText(parse);
            }
        } else {
            if (countText != null) {
                countText.setText(String.valueOf(count));
            }
        }

        likeButton.setLiked(isPraise == 0 ? false : true);
        if (isAgainst == 0) {
            secondLikeButton.setLiked(false);
        } else {
            secondLikeButton.setLiked(true);
        }
    }
}
