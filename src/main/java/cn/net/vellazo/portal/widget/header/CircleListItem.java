/*
 * A white list row that inflates its own layout, reads four string attributes from XML and looks
 * up its child views. Only the left-centre text is applied at construction, and the arrow and
 * left-centre views are forced visible. The right-side text and image appear only once their
 * setters are called. The image is loaded as a circle through GlideUtils, using the context saved
 * during construction.
 */
package cn.net.vellazo.portal.widget.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

public class CircleListItem extends RelativeLayout {
	private Context mContext;

	private TextView leftCenterTV;
	private TextView leftBottomTV;
	private TextView leftTopTV;
	private TextView rightCenterTV;
	private ImageView rightImg;
	private ImageView rightNarrow;

	private String leftCenter;
	private String leftBottom;
	private String leftTop;
	private String rightCenter;

	public CircleListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.WHITE);
		// Inflating with this as the root attaches the layout's children to this row, and it must
		// happen before initView, whose findViewById calls search those children.
		View.inflate(context, R.layout.circle_list_item, this);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		this.mContext = context;
		// Each getString returns null for an attribute absent from the XML; the TypedArray is
		// recycled right after reading because it is a pooled resource.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleListItem, 0, 0);
		leftCenter = a.getString(R.styleable.CircleListItem_leftCenter);
		leftBottom = a.getString(R.styleable.CircleListItem_leftBottom);
		leftTop = a.getString(R.styleable.CircleListItem_leftTop);
		rightCenter = a.getString(R.styleable.CircleListItem_rightCenter);
		a.recycle();

		leftCenterTV = (TextView) findViewById(R.id.leftCenterTV);
		leftBottomTV = (TextView) findViewById(R.id.item_left_bottom);
		leftTopTV = (TextView) findViewById(R.id.item_left_top);
		rightCenterTV = (TextView) findViewById(R.id.rightText);
		rightImg = (ImageView) findViewById(R.id.rightImg);
		rightNarrow = (ImageView) findViewById(R.id.rightNarrow);

		//设置中间文字
		leftCenterTV.setVisibility(VISIBLE);
		rightNarrow.setVisibility(VISIBLE);
		leftCenterTV.setText(leftCenter);
	}

	public ImageView getRightNarrow() {
		return rightNarrow;
	}

	/**
	 * Each call forces the text visible, so the right text stays hidden until the first call.
	 */
	public void setRightText(String text) {
		rightCenterTV.setVisibility(VISIBLE);
		rightCenterTV.setText(text);
	}

	public String getRightText() {
		// Returns the displayed text with surrounding whitespace removed, for example "  12 "
		// becomes "12".
		return rightCenterTV.getText().toString().trim();
	}

	/**
	 * mContext is already set here because initView runs inside the constructor.
	 */
	public void setRightImg(String imgUrl) {
		rightImg.setVisibility(VISIBLE);
		GlideUtils.loadImageCircle(mContext, imgUrl, rightImg);
	}

	public ImageView getRightImg() {
		return rightImg;
	}
}
