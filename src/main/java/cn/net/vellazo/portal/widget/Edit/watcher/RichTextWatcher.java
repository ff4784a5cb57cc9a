package cn.net.vellazo.portal.widget.Edit.watcher;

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
import cn.net.vellazo.portal.widget.Edit.span.Mention;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A TextWatcher that mirrors an EditText into a RichModel, and into a RichVo when one is given. On
 * each change it fires the mention callback if the whole text is just "@". It then regroups
 * Mention spans by identical range into the model's SpanModel list, reusing existing entries in
 * order, and stores the plain string as source. After the change it calls an optional listener and
 * writes the text and its JSON form into the RichVo.
 */
public class RichTextWatcher implements TextWatcher {


    private RichModel richModel;
    private EditText editText;
    public AfterTextListener afterTextListener;
    public MentionListener mentionListener;
    private RichVo richVo;

    public RichTextWatcher(RichModel richModel, EditText editText) {
        this.richModel = richModel;
        this.editText = editText;

    }

    /**
     * Only this constructor sets richVo; with the other one, afterTextChanged skips the RichVo
     * update.
     */
    public RichTextWatcher(RichModel richModel, RichVo richVo, EditText editText) {
        this.richModel = richModel;
        this.editText = editText;
        this.richVo = richVo;

    }

    public void setAfterTextListener(AfterTextListener afterTextListener) {
        this.afterTextListener = afterTextListener;
    }

    public void setMentionListener(MentionListener mentionListener) {
        this.mentionListener = mentionListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Notifies the mention listener when "@" is typed and keeps the span list of the model in sync with the text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.i("wsc",String.format("onTextChanged = %s ,%d %d %d",s,start,before,count));
        // Fires only when the entire text is a single "@", not when "@" is typed inside longer
        // text.
        if (s.length()==1&&"@".equals(s.toString())&&mentionListener!=null){
            mentionListener.onMention();
        }

        // Other CharSequence types skip span syncing but still update the source below.
        if (s instanceof SpannableStringBuilder) {

            SpannableStringBuilder builder = (SpannableStringBuilder) s;
            Mention[] mentions = builder.getSpans(0, builder.length(), Mention.class);
            Iterator<SpanModel> spanIterator = null;
            if (richModel.getSpanList() != null) {
                spanIterator = richModel.getSpanList().iterator();
            }
            boolean isNeedAdd = false;
            for (int i = 0; i < mentions.length; i++) {
                SpanModel model = null;

                // Existing models are reused in order, each with its span list cleared. Example:
                // two models and three groups means the first two groups reuse models and the
                // third creates a new one.
                if (!isNeedAdd && spanIterator != null && spanIterator.hasNext()) {
                    model = spanIterator.next();
                    if (model.mSpans != null) {
                        model.mSpans.clear();
                    } else {
                        model.mSpans = new ArrayList<>();

                    }
                } else {
                    model = new SpanModel();
                    model.mSpans = new ArrayList<>();
                    isNeedAdd = true;
                }

                model.mSpans.add(mentions[i]);
                model.end = builder.getSpanEnd(mentions[i]);
                // The model's range comes from the first span in its group.
                model.start = builder.getSpanStart(mentions[i]);

                // Gathers following spans with the same range into this model. On a mismatch, i--
                // lets the outer i++ start the next group at that span. Example: A(0,4), B(0,4),
                // C(6,9) gives one model with A and B and another with C.
                for (++i; i < mentions.length; i++) {
                    if (builder.getSpanEnd(mentions[i]) == model.end && builder.getSpanStart(mentions[i]) == model.start) {
                        model.mSpans.add(mentions[i]);
                    } else {
                        i--;
                        break;
                    }

                }
                // Once set, isNeedAdd stays true and the iterator is not read again, so every later
                // group is appended as a new model.
                if (isNeedAdd) {
                    if (richModel.getSpanList() == null) {
                        richModel.setSpanList(new ArrayList<>());
                    }
                    richModel.getSpanList().add(model);
                }


            }

            // Leftover models beyond the groups found are removed. Example: three models and one
            // group removes the last two, and text with no mentions removes all of them.
            if (!isNeedAdd) {
                while (spanIterator != null && spanIterator.hasNext()) {

                    spanIterator.next();
                    spanIterator.remove();


                }
            }


        }


        // Runs for every change, whatever the CharSequence type.
        richModel.setSource(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (afterTextListener != null) {
            afterTextListener.afterTextChanged(s);
        }
        if (richVo != null) {
            richVo.setContent(s.toString());
          // The content JSON is rebuilt from the whole editor on every change.
          richVo.setContentJson(JsonUtils.toJson(EditUtils.getEdittextData(editText)));
        }
    }

    public interface AfterTextListener {
        void afterTextChanged(Editable s);
    }

    public interface MentionListener {
        void onMention();
    }
}
