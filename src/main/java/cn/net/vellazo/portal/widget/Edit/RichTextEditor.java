package cn.net.vellazo.portal.widget.Edit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文混排编辑器：文字段与图片段上下排列
 */
public class RichTextEditor extends ScrollView {
    private final LinearLayout allLayout;
    private EditText lastFocusEdit;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lastFocusEdit = createEditText("");
        allLayout.addView(lastFocusEdit);
    }

    private EditText createEditText(String text) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setText(text);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        });
        return editText;
    }

    /**
     * 在光标处插入图片，光标后的文字移到图片下面
     */
    public void insertImage(String imagePath) {
        String text = lastFocusEdit.getText().toString();
        int cursor = Math.max(0, lastFocusEdit.getSelectionStart());
        lastFocusEdit.setText(text.substring(0, cursor));
        int index = allLayout.indexOfChild(lastFocusEdit);
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setTag(imagePath);
        Glide.with(getContext()).load(imagePath).into(imageView);
        allLayout.addView(imageView, index + 1);
        EditText next = createEditText(text.substring(cursor));
        allLayout.addView(next, index + 2);
        next.requestFocus();
        lastFocusEdit = next;
    }

    public List<EditBlock> buildEditData() {
        List<EditBlock> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditBlock block = new EditBlock();
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                block.text = text;
            } else {
                block.imagePath = (String) child.getTag();
            }
            list.add(block);
        }
        return list;
    }

    public static class EditBlock {
        public String text;
        public String imagePath;
    }
}
