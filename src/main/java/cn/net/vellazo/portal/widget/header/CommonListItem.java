/*
 * Builds a configurable list row: the constructor paints it white, inflates the row layout into
 * itself, and applyAttributes reads the CommonListItem styleable attributes once, caches the child
 * views and turns on only the parts those attributes ask for. After that, callers change the row
 * through setters and getters that act on the cached child views. Many of them also make their
 * target VISIBLE as a side effect, so fetching the check box, switch or down marker shows it.
 */
package cn.net.vellazo.portal.widget.header;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

/**
 * 类：CommonListItem
 * 功能：列表项
 */
public class CommonListItem extends RelativeLayout {

    /**
     * Root of the inflated row layout, returned as-is by getMainView.
     */
    private RelativeLayout mainView;
    // 主标题
    private TextView titleView;
    // 下标题
    private TextView bottomView;
    // 上标题
    private TextView topView;
    // 右侧文字控件
    private TextView rightTextView;
    // 右侧图片控件
    private ImageView rightImgView;
    // 右侧箭头控件
    private ImageView rightArrowView;
    // 右侧下三角
    private ImageView rightNarrowView;
    // 左侧多选框
    private CheckBox leftCheckBox;
    // 右侧切换控件
    private Switch rightSwitch;

    /**
     * Optional icons at the start and end of the row and a separate arrow icon; each is shown only
     * when its resource id attribute is non-zero.
     */
    private ImageView startIconView;
    private ImageView endIconView;
    private ImageView arrowIconView;

    // 主标题文字
    private String titleText;

    // 下方说明文字
    private String bottomText;

    // 顶部说明文字
    private String topText;

    // 右侧控件显示文字
    private String rightText;

    // 开关项目显示条件
    private boolean showSwitch;
    /**
     * Initial checked state of the switch, applied only when showSwitch is true.
     */
    private boolean switchChecked;

    // 下拉菜单显示条件
    private boolean showNarrow;

    // 箭头图标资源
    private int arrowIconResId;

    // 多选框显示条件
    private boolean showCheckBox;

    /**
     * Drawable ids from the attributes; 0 means none was given and the matching icon is left as
     * the layout has it.
     */
    private int startIconResId;
    private int endIconResId;

    // 分割线显示标志
    private boolean dividerHidden;

    // 分割线
    private View divider;

    /**
     * Kept for setRightImg, which passes it to the image loader; assigned at the start of
     * applyAttributes.
     */
    private Context context;

        public CommonListItem(Context context, AttributeSet attrs) {
            super(context, attrs);
            setBackgroundColor(Color.WHITE);
            // Attaches the row layout to this view, which has to happen before applyAttributes
            // looks up the child ids.
            View.inflate(context, R.layout.widget_common_list_item, this);

            applyAttributes(context, attrs);
        }

    private void applyAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        Resources.Theme theme = context.getTheme();
        // Values are read by styleable index; an absent attribute falls back to the given default:
        // null for strings, false for flags, 0 for resource ids.
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.CommonListItem, 0, 0);

        titleText = attributes.getString(3);
        bottomText = attributes.getString(2);
        topText = attributes.getString(6);
        rightText = attributes.getString(7);
        showCheckBox = attributes.getBoolean(9, false);
        showNarrow = attributes.getBoolean(10, false);
        dividerHidden = attributes.getBoolean(0, false);
        showSwitch = attributes.getBoolean(11, false);
        switchChecked = attributes.getBoolean(8, false);
        arrowIconResId = attributes.getResourceId(4, 0);
        startIconResId = attributes.getResourceId(1, 0);
        endIconResId = attributes.getResourceId(5, 0);
        attributes.getString(12);
        attributes.recycle();

        mainView = findViewById(R.id.common_item_main_view);

        // 主标题
        titleView = findViewById(R.id.common_list_item_title_text_view);

        // 底部说明文字
        bottomView = findViewById(R.id.common_list_item_bottom_text_view);

        // 分割线
        divider = findViewById(R.id.common_list_item_divider);

        // 顶部说明文字
        topView = findViewById(R.id.common_list_item_top_text_view);

        // 左多选框
        leftCheckBox = findViewById(R.id.common_list_item_check_box);

        // 右侧文字
        rightTextView = findViewById(R.id.common_list_item_right_text_view);

        // 右图片
        rightImgView = findViewById(R.id.common_list_item_right_image_view);

        // 右侧箭头
        rightArrowView = findViewById(R.id.common_list_item_right_arrow_view);

        // 右侧下拉标志
        rightNarrowView = findViewById(R.id.common_list_item_right_narrow_view);

        // 右侧开关
        rightSwitch = findViewById(R.id.common_list_item_switch);

        startIconView = findViewById(R.id.common_list_item_icon_view);

        endIconView = findViewById(R.id.common_list_item_logo);

        arrowIconView = findViewById(R.id.common_list_item_arrow_icon);

        // 设置主标题文字
        if (!TextUtils.isEmpty(titleText)) {
            // The text views are only ever made VISIBLE here, never hidden, so with no attribute
            // they keep the visibility set in the layout.
            titleView.setVisibility(VISIBLE);
            titleView.setText(titleText);
        }

        // 设置顶部文字
        if (!TextUtils.isEmpty(topText)) {
            topView.setVisibility(VISIBLE);
            topView.setText(topText);
        }

        // 设置底部文字
        if (!TextUtils.isEmpty(bottomText)) {
            bottomView.setVisibility(VISIBLE);
            bottomView.setText(bottomText);
        }

        // 显示左侧多选框
        if (showCheckBox) {
            leftCheckBox.setVisibility(VISIBLE);
        }

        if (startIconResId != 0) {
            startIconView.setVisibility(VISIBLE);
            startIconView.setImageResource(startIconResId);
        }

        if (endIconResId != 0) {
            endIconView.setVisibility(VISIBLE);
            endIconView.setImageResource(endIconResId);
        }

        if (arrowIconResId != 0) {
            arrowIconView.setVisibility(VISIBLE);
            arrowIconView.setImageResource(arrowIconResId);
        }

        // 显示右侧下拉标志
        if (showNarrow) {
            // Unlike the other optional parts, the down marker is set both ways, so it is GONE
            // whenever showNarrow is false.
            rightNarrowView.setVisibility(VISIBLE);
        } else {
            rightNarrowView.setVisibility(GONE);
        }

        // 显示右侧文字
        if (!TextUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setText(rightText);
        }

        // 设置切换开关
        if (showSwitch) {
            rightSwitch.setVisibility(VISIBLE);
            // The stored checked state is applied only when the switch is shown; with showSwitch
            // false, switchChecked is ignored.
            rightSwitch.setChecked(switchChecked);
        }

        // 显示及隐藏分割线
        divider.setVisibility(dividerHidden ? GONE : VISIBLE);
    }

    /**
     * 隐藏分割线
     */
    public void hideDivider() {
        // divider is only null if the layout has no matching id, and the check then turns this
        // into a no-op.
        if (divider != null) {
            divider.setVisibility(GONE);
        }
    }

    /**
     * 设置底部说明文字
     *
     * @param bottomText 底部说明文字
     */
    public void setLeftBottomText(String bottomText) {
        // Shows the view even when no bottom text attribute was given, and also for empty or null
        // text.
        bottomView.setVisibility(VISIBLE);
        bottomView.setText(bottomText);
    }

    /**
     * 设置右侧开关状态
     *
     * @param checked true：打开 false：关闭
     */
    public void setRightSwitchChecked(boolean checked) {
        rightSwitch.setVisibility(VISIBLE);
        rightSwitch.setChecked(checked);
    }
    /**
     * 隐藏向下标志
     */
    public void hideRightNarrow() {
        if (rightNarrowView != null) {
            rightNarrowView.setVisibility(GONE);
            // Also turns off clickability of the whole row, not just of the marker.
            setClickable(false);
        }
    }

    /**
     * 设置右侧文字
     *
     * @param text 右侧显示的文字
     */
    public void setRightText(String text) {
        rightTextView.setVisibility(VISIBLE);
        rightTextView.setText(text);
    }

    /**
     * 隐藏右侧箭头
     */
    public void hideRightArrow() {
        rightArrowView.setVisibility(GONE);
    }

    /**
     * 显示右侧箭头
     */
    public void showRightArrow() {
        rightArrowView.setVisibility(VISIBLE);
    }

    /**
     * 获取下方说明文字
     *
     * @return 下方说明文字
     */
    public String getLeftBottomText() {
        // Reads back the displayed text, trimmed, so whitespace-only text comes back as an empty
        // string.
        return bottomView.getText().toString().trim();
    }

    /**
     * 获取多选框
     *
     * @return 多选框
     */
    public CheckBox getLeftCheckbox() {
        // Getting the check box also shows it, so callers need not change its visibility
        // themselves.
        leftCheckBox.setVisibility(VISIBLE);
        return leftCheckBox;
    }

    /**
     * 获取主视图
     *
     * @return 主视图
     */
    public RelativeLayout getMainView() {
        return mainView;
    }

    /**
     * 获取右侧图片
     *
     * @return 图片
     */
    public ImageView getRightImg() {
        return rightImgView;
    }

    /**
     * 获取右侧向下标志
     *
     * @return 右侧下拉标志ImageView
     */
    public ImageView getRightNarrow() {
        // Like the check box getter, this forces the marker VISIBLE even if showNarrow was false
        // or hideRightNarrow ran.
        rightNarrowView.setVisibility(VISIBLE);
        return rightNarrowView;
    }

    /**
     * 获取右侧打开关闭
     *
     * @return 右侧开关Switch
     */
    public Switch getRightSwitch() {
        rightSwitch.setVisibility(VISIBLE);
        return rightSwitch;
    }

    /**
     * 获取右侧文字内容
     *
     * @return 获取右侧文字内容
     */
    public String getRightText() {
        // Trimmed like getLeftBottomText; returns the text now shown, not the rightText attribute
        // value.
        return rightTextView.getText().toString().trim();
    }

    /**
     * 设置左侧多选框选择状态
     *
     * @param checked true-选中 false-未选中
     */
    public void setCheckBoxCheck(boolean checked) {
        leftCheckBox.setVisibility(VISIBLE);
        leftCheckBox.setChecked(checked);
    }

    /**
     * 设置右侧图标
     *
     * @param imgURL 图标URL
     */
    public void setRightImg(String imgURL) {
        this.rightImgView.setVisibility(VISIBLE);
        // The view is made VISIBLE first; the loading itself is handed to GlideImageLoader2 with
        // the context stored in applyAttributes.
        GlideImageLoader2.loadCircleImage(context, imgURL, this.rightImgView, false);
    }

    /**
     * 设置开关项目是否可用的状态
     *
     * @param clickable true:设置可用 false：设置不可用
     */
    public void setRightSwitchClickable(boolean clickable) {
        rightSwitch.setVisibility(VISIBLE);
        // Half opacity marks a non-clickable switch; setClickable(false) stops taps from toggling
        // it, while setChecked and setSwicthValue can still change its state.
        rightSwitch.setAlpha(clickable ? 1 : 0.5f);
        rightSwitch.setClickable(clickable);
    }

    /**
     * 设置开关的值
     *
     * @param checked 开关的值
     */
    public void setSwicthValue(boolean checked) {
        // Same effect as setRightSwitchChecked: shows the switch and sets its state.
        rightSwitch.setVisibility(VISIBLE);
        rightSwitch.setChecked(checked);
    }

}
