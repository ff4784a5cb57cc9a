/*
 * Turns the app's rich-text editors into the markup string used for posting. getEditData joins
 * RichTextEditor blocks into text with [img] tags. getEdittextData records each MentionSpan's
 * range, type, url and name alongside the editor's plain text. parseContent then sorts those
 * ranges, cuts out the plain text between them and wraps each mention in a [url=...] tag.
 * insertMention places a new MentionSpan at the cursor, where getEdittextData later picks it up.
 */
package cn.net.vellazo.portal.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.widget.EditText;

import cn.net.vellazo.portal.bean.RichModel;
import cn.net.vellazo.portal.bean.SpanModel;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.widget.Edit.RichTextEditor;
import cn.net.vellazo.portal.widget.Edit.span.Mention;
import cn.net.vellazo.portal.widget.Edit.span.MentionSpan;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class EditUtils {

    /**
     * Blocks are separated by newlines. A text block is appended as it is and an image block as
     * [img]path[/img]; e.g. text "hi" then image "/a.png" gives "hi", a newline, then
     * "[img]/a.png[/img]". A block with neither still adds its separator.
     */
    public static String getEditData(RichTextEditor mRichEt_editor) {
        List<RichTextEditor.EditBlock> list = mRichEt_editor.buildEditData();
        //  获取列表 并拼接

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append("\n");
            }
            if (list.get(i).text != null) {
                sb.append(list.get(i).text);
            } else if (list.get(i).imagePath != null) {
                String imgSrc = list.get(i).imagePath;
                if (imgSrc != null) {
                    String imgUbbTag = MessageFormat.format("[img]{0}[/img]", imgSrc);
                    sb.append(imgUbbTag);
                    LogUtil.i("ls", "imgUbbTag====" + imgUbbTag);
                }
            }
        }
        return sb.toString();
    }

    //获取带链接格式的数据  发布用
    public static RichModel getEdittextData(EditText mEt_editor) {
        Editable editable = mEt_editor.getText();
        int len = mEt_editor.length();
        Mention[] spans = editable.getSpans(0, len, Mention.class);
        RichModel richModel = new RichModel();
        SpannableStringBuilder oEditable = (SpannableStringBuilder)
                mEt_editor.getEditableText();
        // With no mentions the span list is never set, which leaves parseContent to decide from
        // Utils.getListSize.
        if (spans.length > 0) {
            richModel.setSpanList(new ArrayList<>());
            richModel.getSpanList().clear();
            for (Mention span : spans) {
                if (span instanceof MentionSpan) {
                    // The span offsets index the same text stored as source below, and that is
                    // what lets parseContent slice out the plain text between mentions.
                    SpanModel model = new SpanModel();
                    MentionSpan ims = (MentionSpan) span;
                    //获取span起始和结束位置
                    model.start = oEditable.getSpanStart(ims);
                    model.end = oEditable.getSpanEnd(ims);
                    model.type = ims.type;
                    model.url = ims.url;
                    model.text = ims.name;
                    richModel.getSpanList().add(model);
                }
            }
        }
        richModel.setSource(mEt_editor.getText().toString());
        return richModel;
    }

    public static void insertMention(Context mContext, SpanModel model, EditText mEt_editor) {
        Editable editable = mEt_editor.getText();
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        // A selection made backwards has its start after its end. Ordering them lets replace
        // overwrite the selected text, or insert at the cursor when both are equal.
        if (end < start) {
            int temp = end;
            end = start;
            start = temp;
        }
        editable.replace(start, end, new MentionSpan(model).buildSpannable(mContext));
    }

    /**
     * Called once per mention; only for the last one does it append the text after that mention's
     * end, if any remains.
     */
    private static void lastSpanModel(RichModel model, List<SpanModel> modelList,
                                      List<SpanModel> mentionModelList, int j, SpanModel mentionModel) {
        //最后一个了
        if (j == modelList.size() - 1 && mentionModel.end != model.source.length()) {
            //获取最后的部分
            SpanModel sourceModel = new SpanModel();
            String last = model.source.substring(mentionModel.end);
            sourceModel.text = last;
            mentionModelList.add(sourceModel);
        }
    }

    public static String parseContent(EditText mEt_editor) {
        String content = parseContent(getEdittextData(mEt_editor));
        LogUtil.i("content====>>>" + content);
        return content;
    }

    public static String parseContent(RichModel model) {
        StringBuilder sb = new StringBuilder();
        List<SpanModel> modelList = model.getSpanList();
        if (Utils.getListSize(modelList) > 0) {
            /**
             * 按起始位置对modelList排序
             */
            for (int i = 0; i < modelList.size() - 1; i++) {
                for (int j = 0; j < modelList.size() - 1 - i; j++) {
                    if (modelList.get(j).start > modelList.get(j + 1).start) {
                        SpanModel tempModel = modelList.get(j);
                        modelList.set(j, modelList.get(j + 1));
                        modelList.set(j + 1, tempModel);
                    }
                }
            }
            //将没有mention的普通文本拎出来出来（主要是两个mention之间），然后存到mentionModelList中
            List<SpanModel> mentionModelList = new ArrayList<>();
            for (int i = 0; i < modelList.size(); i++) {
                SpanModel mentionModel = modelList.get(i);
                if (i == 0) {
                    if (mentionModel.start != 0) {
                        //获取开头的部分
                        SpanModel sourceModel = new SpanModel();
                        String beginning = model.source.substring(0, mentionModel.start);
                        sourceModel.text = beginning;
                        mentionModelList.add(sourceModel);
                    }
                } else {
                    // The last added entry is always the previous mention, because gap text is
                    // added before each mention and trailing text only after the final one.
                    // Adjacent mentions, where start equals the previous end, get no empty gap
                    // entry.
                    SpanModel preMentionModel = mentionModelList.get(mentionModelList.size() - 1);
                    //两个mention之间有文本时才截取
                    if (mentionModel.start > preMentionModel.end) {
                        //获取中间的部分
                        SpanModel sourceModel = new SpanModel();
                        String middle = model.source.substring(preMentionModel.end, mentionModel.start);
                        sourceModel.text = middle;
                        mentionModelList.add(sourceModel);
                    }
                }
                mentionModelList.add(mentionModel);
                lastSpanModel(model, modelList, mentionModelList, i, mentionModel);
            }
            for (SpanModel mentionModel : mentionModelList) {
                // Gap entries are new SpanModels with no type set, so they reach the plain-text
                // branch as long as their default type equals none of the four constants.
                if (mentionModel.type == Contacts.MEATION_USER) {
                    sb.append("[url=");
                    sb.append(mentionModel.url);
                    sb.append("]");
                    sb.append("@");
                } else if (mentionModel.type == Contacts.MEATION_LINK) {
                    sb.append("[url=");
                    sb.append(mentionModel.url);
                    sb.append("]");
                    sb.append("{tag_img:link}");
                } else if (mentionModel.type == Contacts.MEATION_TZ) {
                    sb.append("[url=");
                    sb.append(mentionModel.url);
                    sb.append("]");
                    sb.append("{tag_img:related}");
                } else if (mentionModel.type == Contacts.MEATION_PRODUCT) {
                    sb.append("[url=");
                    sb.append(mentionModel.url);
                    sb.append("]");
                    sb.append("{tag_img:thread}");
                } else {
                    sb.append(mentionModel.text);
                    // Plain text gets no closing [/url], so this skips the shared tail below.
                    continue;
                }

                sb.append(mentionModel.text);
                sb.append("[/url]");
            }
        } else {
            //直接发表普通文本
            sb.append(model.source);
        }
        LogUtil.i("content====>>>" + sb.toString());
        return sb.toString();
    }

}
