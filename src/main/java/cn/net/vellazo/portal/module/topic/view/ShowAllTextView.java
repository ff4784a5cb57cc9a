package cn.net.vellazo.portal.module.topic.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

/**
 * 超过 maxShowLines 行时截断，末尾加"...详情"，点"详情"回调 OnAllSpanClickListener
 */
public class ShowAllTextView extends AppCompatTextView {
    private int maxShowLines;
    private String text;
    private String suffix;
    private ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener) {
        this.onAllSpanClickListener = onAllSpanClickListener;
    }

    public void setMyText(String text, String suffix) {
        this.text = text == null ? "" : text;
        this.suffix = suffix;
        setText(this.text);
        if (getWidth() > 0) {
            fold(getWidth());
        } else {
            post(() -> fold(getWidth()));
        }
    }

    private void fold(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (maxShowLines <= 0 || available <= 0) {
            return;
        }
        Layout layout = new StaticLayout(text, getPaint(), available, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        if (layout.getLineCount() <= maxShowLines) {
            return;
        }
        String tail = "..." + suffix;
        int end = layout.getLineEnd(maxShowLines - 1);
        float tailWidth = getPaint().measureText(tail);
        int lineStart = layout.getLineStart(maxShowLines - 1);
        while (end > lineStart && getPaint().measureText(text, lineStart, end) + tailWidth > available) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text.substring(0, end).replaceAll("\\n+$", ""));
        builder.append("...");
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ShowAllSpan(getContext(), onAllSpanClickListener), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }
}
