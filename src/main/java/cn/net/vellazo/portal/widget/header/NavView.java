/*
 * Implements a title bar: the constructor centres children vertically, paints a white background
 * and inflates the bar layout, and applyAttributes reads the NavView styleable attributes to set
 * up the left container, divider, title and right icon. Taps on the left icon, right icon and
 * right text all go to onClick, which forwards them to one NavListener as left or right callbacks.
 * The showSearch methods inflate a search box into contentContainer and keep its EditText for
 * getSearchEt. Getters hand out the cached child views so callers can change them directly.
 */
package cn.net.vellazo.portal.widget.header;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * 类：NavView
 * 功能：导航栏
 */
public class NavView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private View leftContainer;
    private ImageView leftIcon;
    private TextView titleView;
    private ImageView rightIcon;
    private TextView rightTextView;
    private EditText searchEditText;
    private View aboutDeleteView;

    /**
     * Public; both search methods add their view into it and make it VISIBLE.
     */
    public FrameLayout contentContainer;

    // 标题文字
    private String titleText;
    // 是否显示左侧控件
    private boolean showLeft;
    // 右侧图标
    private int rightIconResId;
    // 是否显示分割线
    private boolean showDivider;

    private View dividerView;

    /**
     * Single callback target; stays null until setListener gets a non-null value, and onClick does
     * nothing while it is null.
     */
    private NavListener listener;

    public NavView(Context context) {
        // Null attributes mean every attribute takes its default: no left container, no divider,
        // no title text and no right icon.
        this(context, null);
    }

    public NavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
        View.inflate(context, R.layout.widget_nav_view, this);

        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        Resources.Theme theme = context.getTheme();
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.NavView, 0, 0);

        titleText = attributes.getString(1);
        showLeft = attributes.getBoolean(0, false);
        showDivider = attributes.getBoolean(3, false);
        rightIconResId = attributes.getResourceId(2, 0);
        attributes.recycle();

        // 左侧容器
        leftContainer = findViewById(R.id.nav_left_container);
        // showLeft defaults to false, so the left container is GONE unless the attribute turns it
        // on.
        leftContainer.setVisibility(showLeft ? VISIBLE : GONE);

        // 左侧图标
        leftIcon = findViewById(R.id.left_icon);
        leftIcon.setOnClickListener(this);

        dividerView = findViewById(R.id.divider_full_width);
        // The divider is only turned on here; hideBottomLine is the way to turn it off.
        if (showDivider) {
            dividerView.setVisibility(VISIBLE);
        }

        // 标题
        titleView = findViewById(R.id.title);
        // Title taps reach onClick, but its id has no case there, so they produce no callback.
        titleView.setOnClickListener(this);

        // 右侧图标
        rightIcon = findViewById(R.id.right_icon);
        rightTextView = findViewById(R.id.nav_right_text_view);
        rightIcon.setOnClickListener(this);
        rightTextView.setOnClickListener(this);

        // 内容容器
        contentContainer = findViewById(R.id.content_container);

        // A resource id of 0 means no attribute was given, so the icon keeps the layout's
        // drawable.
        if (rightIconResId != 0) {
            rightIcon.setImageResource(rightIconResId);
        }

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
    }

    /**
     * 隐藏底部分割线
     */
    public void hideBottomLine() {
        dividerView.setVisibility(GONE);
    }

    /**
     * 隐藏右侧icon
     */
    public void hideRightIcon() {
        if (rightIcon != null) {
            rightIcon.setVisibility(GONE);
        }
    }

    /**
     * 隐藏左侧图标并显示带关闭按钮的搜索框，点击关闭按钮结束当前activity
     * @param activity 当前的activity
     */
    public void showSearchWithCancel(Activity activity) {
        contentContainer.setVisibility(VISIBLE);
        // Only the cancel variant hides the left icon; showSearchWithClear leaves it as it is.
        leftIcon.setVisibility(GONE);
        View searchView = View.inflate(context, R.layout.widget_nav_search_cancle, null);
        // Starts as WRAP_CONTENT but is overridden below to full width, 34dp high, centred
        // vertically with a 10dp right margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtil.dip2px(34);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(0, 0, ScreenUtil.dip2px(10), 0);
        searchView.setLayoutParams(params);

        // Each call adds one more search view; searchEditText and aboutDeleteView are repointed to
        // the newest one.
        contentContainer.addView(searchView);
        searchEditText = searchView.findViewById(R.id.search_edit_text);
        aboutDeleteView = searchView.findViewById(R.id.close_search_icon);
        searchView.findViewById(R.id.close_search_icon).setOnClickListener(v -> {
            // The listener holds the passed activity and finishes it when the close icon is
            // tapped.
            activity.finish();
        });
    }

    /**
     * 显示带清除按钮的搜索框，点击清除按钮清空输入内容
     */
    public void showSearchWithClear() {
        contentContainer.setVisibility(VISIBLE);
        View searchView = View.inflate(context, R.layout.widget_nav_search_clear, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtil.dip2px(34);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(0, 0, ScreenUtil.dip2px(10), 0);
        searchView.setLayoutParams(params);

        contentContainer.addView(searchView);
        searchEditText = searchView.findViewById(R.id.search_edit_text);
        // Looks up the same close_search_icon id, but here it only empties the text;
        // aboutDeleteView is not set, so getAboutDeleteIv keeps whatever the cancel variant
        // stored, or null.
        View cleanIcon = searchView.findViewById(R.id.close_search_icon);

        cleanIcon.setOnClickListener(v -> {
            searchEditText.setText("");
        });
    }

    /**
     * 获取搜索框的关闭按钮
     */
    public View getAboutDeleteIv() {
        return aboutDeleteView;
    }

    /**
     * 获取左侧图标控件
     */
    public ImageView getLeftIV() {
        return leftIcon;
    }

    /**
     * 获取右侧图标控件
     */
    public ImageView getRightIV() {
        return rightIcon;
    }

    /**
     * 获取右侧文字控件
     */
    public TextView getRightTv() {
        return rightTextView;
    }

    /**
     * 获取搜索框
     */
    public EditText getSearchEt() {
        return searchEditText;
    }

    /**
     * 获取标题文字控件
     */
    public TextView getTitleTV() {
        return titleView;
    }


    /**
     * 重写View单击事件监听方法
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Both the right icon and the right text map to onRightClick; any other id falls through
        // to default and is ignored.
        switch (v.getId()) {
            case R.id.left_icon:
                listener.onLeftClick(v);
                break;
            case R.id.right_icon:
            case R.id.nav_right_text_view:
                listener.onRightClick(v);
                break;
            default:
                break;
        }
    }

    /**
     * 设置单击事件接口
     *
     * @param listener 点击事件回调，为null时不替换
     */
    public void setListener(NavListener listener) {
        // A null argument is ignored, so once set the listener can be replaced but not cleared.
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * 导航栏点击事件回调
     */
    public interface NavListener {
        // 左侧点击事件
        void onLeftClick(View v);

        // 右侧点击事件
        void onRightClick(View v);
    }

    public void setTitle(String title) {
        // Sets the text even when it is empty or null, unlike applyAttributes which skips empty
        // text.
        titleView.setText(title);
    }
}
