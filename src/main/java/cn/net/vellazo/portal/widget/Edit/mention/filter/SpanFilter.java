/*
 * Keeps a RichModel in step with an EditText's text by acting as its TextWatcher. On every change
 * it rebuilds the model's span list from the IntegratedSpan objects currently in the text, reusing
 * existing SpanModel entries in order, then stores the plain text as the source. If the filter was
 * built with a RichVo, afterTextChanged also copies the text and a JSON form of the editor data
 * into it. A SpanListener, if set, is told when the whole text becomes a single "@".
 */
package cn.net.vellazo.portal.widget.Edit.mention.filter;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import cn.net.vellazo.portal.bean.RichModel;
import cn.net.vellazo.portal.bean.SpanModel;
import cn.net.vellazo.portal.module.post.rich.RichVo;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.widget.Edit.mention.spanimpl.IntegratedSpan;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 过滤规定格式
 *
 */
public class SpanFilter implements TextWatcher {

    private RichModel richModel;
    private EditText etv;
    private RichVo richVo;
    public  SpanListener mSpanListener;

    public void setSpanListener(SpanListener spanListener) {
        mSpanListener = spanListener;
    }

    /**
     * This constructor leaves richVo null, so afterTextChanged updates nothing and only the
     * RichModel is maintained.
     */
    public SpanFilter(RichModel richModel, EditText etv) {
        super();
        this.richModel = richModel;
        this.etv = etv;
    }

    /**
     * @param richModel
     * @param richVo
     * @param etv
     */
    public SpanFilter(RichModel richModel, RichVo richVo,EditText etv) {
        super();
        this.richModel = richModel;
        this.etv = etv;
        this.richVo = richVo;
    }

    public interface SpanListener{
        void mentionListener();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 根据文本中的Span更新richModel
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.i("wsc", String.format("onTextChanged = %s ,%d %d %d", s, start, before, count));
        // This fires only when the entire content is exactly "@", not when "@" is typed after
        // other text.
        if(s.length() == 1 && "@".equals(s.toString()) && mSpanListener != null){
            mSpanListener.mentionListener();
        }
        if (s instanceof SpannableStringBuilder) {
            SpannableStringBuilder ssb = (SpannableStringBuilder) s;
            // The whole text is scanned on each change, so the model ends up mirroring every
            // IntegratedSpan present and not only those near the edit.
            IntegratedSpan spans[] = ssb.getSpans(0, ssb.length(), IntegratedSpan.class);
            Iterator<SpanModel> iterator = null;
            if (richModel.getSpanList() != null) {
                iterator = richModel.getSpanList().iterator();
            }
            SpanModel model;
            boolean isNew = false;
            for (int i = 0; i < spans.length; i++) {
                // Existing SpanModels are reused in list order and their old span lists are
                // cleared; once the list runs out, isNew stays true and every later group gets a
                // fresh model.
                if (!isNew && iterator != null && iterator.hasNext()) {
                    model = iterator.next();

                    if(model.mSpans != null) {
                        model.mSpans.clear();
                    }else{
                        model.mSpans = new ArrayList<>();
                    }
                }else {
                    //new
                    LogUtil.i("NEW-------------");
                    model = new SpanModel();
                    model.mSpans = new ArrayList<>();
                    isNew = true;
                }
                model.mSpans.add(spans[i]);

                 model.end = ssb.getSpanEnd(spans[i]);
                 model.start = ssb.getSpanStart(spans[i]);
                //合并起止位置相同的Span
                for (; i < spans.length - 1; i++) {
                    if(ssb.getSpanEnd(spans[i + 1]) == model.end && ssb.getSpanStart(spans[i + 1]) == model.start){
                        model.mSpans.add(spans[i + 1]);
                    }else {
                        //退出循环
                        break;
                    }
                }

                // Only new models are appended, and after an append the iterator is never used
                // again, because the removal loop below is skipped when isNew is set.
                if (isNew) {
                    if (richModel.getSpanList() == null) {
                        richModel.setSpanList(new ArrayList<SpanModel>());
                    }
                    richModel.getSpanList().add(model);
                }
            }
            //移除多余的Span
            while (!isNew && iterator != null && iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
        // The source is set even when the text is not a SpannableStringBuilder, in which case the
        // span list is left untouched.
        richModel.setSource(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (richVo != null) {
            richVo.setContent(s.toString());
            richVo.setContentJson(JsonUtils.toJson(EditUtils.getEdittextData(etv)));
        }
    }

    public RichModel getRichModel() {
        LogUtil.i(richModel.toString());
        return richModel;
    }
}
