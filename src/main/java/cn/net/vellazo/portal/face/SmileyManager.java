/*
 * Turns smiley texts inside a string into inline images. init builds one shared instance that
 * pairs each text of the smiley_texts array with the drawable at the same index of
 * EmojiPanelHelper.smileyIds and compiles a single pattern matching any of the texts. getInstance
 * returns null until init has run.
 */
package cn.net.vellazo.portal.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import cn.net.vellazo.portal.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyManager {
    private final Context context;
    private final HashMap<String, Integer> smileyMap;
    private final Pattern pattern;

    private static SmileyManager instance;
    private String[] smileyTexts;
    /**
     * Holds the same array as EmojiPanelHelper.smileyIds, assigned on each init.
     */
    public static Integer[] smileyIds;

    private SmileyManager(Context context) {
        this.context = context;
        smileyTexts = this.context.getResources().getStringArray(R.array.smiley_texts);
        smileyIds = EmojiPanelHelper.smileyIds;
        smileyMap = buildSmileyMap();
        pattern = buildPattern();
    }

    private Pattern buildPattern() {
        // Builds (t1|t2|...|tn) with every text quoted so regex characters in it match literally,
        // then swaps the final '|' for ')'. Alternatives are tried left to right, so where one
        // text is a prefix of another the earlier one in the array wins.
        StringBuilder patternString = new StringBuilder(smileyTexts.length * 3);
        patternString.append('(');
        for (String s : smileyTexts) {
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }

    public static void init(Context context) {
        instance = new SmileyManager(context);
    }

    private HashMap<String, Integer> buildSmileyMap() {
        // Index pairing needs equal lengths; a mismatch fails at init instead of showing the wrong
        // images.
        if (smileyIds.length != smileyTexts.length) {
            throw new IllegalStateException("Smiley resource ID/text mismatch");
        }
        HashMap<String, Integer> smileyMap = new HashMap<String, Integer>(smileyTexts.length);
        for (int i = 0; i < smileyTexts.length; i++) {
            // A duplicate text keeps the id of its last occurrence.
            smileyMap.put(smileyTexts[i], smileyIds[i]);
        }
        return smileyMap;
    }

    public static SmileyManager getInstance() {
        return instance;
    }

    public CharSequence replaceSmileys(CharSequence text) {
        // Null or empty input gives an empty string, not null.
        if (TextUtils.isEmpty(text)) return "";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // Every match is a key of the map, because the pattern is built from the same texts.
            int resId = smileyMap.get(matcher.group());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            float density = context.getResources().getDisplayMetrics().density;
            // A 20 dp square; at density 3 that is 60 px.
            int targetSize = (int)(20 * density);
            // A failure while scaling or setting the span leaves that match as plain text and the
            // loop moves on.
            try {
                Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, targetSize, targetSize, true);
                builder.setSpan(new ImageSpan(context, resizeBitmap, ImageSpan.ALIGN_BOTTOM),
                        matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {

            }
        }
        return builder;
    }
}
