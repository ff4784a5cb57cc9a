package cn.net.vellazo.portal.module.post.rich;

import android.text.TextUtils;

/**
 * 把帖子内容的 BBCode（[b]、[h2]、[center]、[quote]、[ul][li]、[url]、[img]、[color] …）转成 Html.fromHtml 能显示的 HTML
 */
public class BBCodeParse {
    private static final String[][] RULES = {
            {"\r\n|\n", "<br>"},
            {"(?i)\\[b\\]", "<b>"}, {"(?i)\\[/b\\]", "</b>"},
            {"(?i)\\[i\\]", "<i>"}, {"(?i)\\[/i\\]", "</i>"},
            {"(?i)\\[u\\]", "<u>"}, {"(?i)\\[/u\\]", "</u>"},
            {"(?i)\\[s\\]", "<strike>"}, {"(?i)\\[/s\\]", "</strike>"},
            {"(?i)\\[h2\\]", "<h2>"}, {"(?i)\\[/h2\\]", "</h2>"},
            {"(?i)\\[h3\\]", "<h3>"}, {"(?i)\\[/h3\\]", "</h3>"},
            {"(?i)\\[center\\]", "<p align=\"center\">"}, {"(?i)\\[/center\\]", "</p>"},
            {"(?i)\\[quote\\]", "<blockquote>"}, {"(?i)\\[/quote\\]", "</blockquote>"},
            {"(?i)\\[ul\\]", "<ul>"}, {"(?i)\\[/ul\\]", "</ul>"},
            {"(?i)\\[li\\]", "<li>"}, {"(?i)\\[/li\\]", "</li>"},
            {"(?i)\\[color=([^\\]]+)\\]", "<font color=\"$1\">"}, {"(?i)\\[/color\\]", "</font>"},
            {"(?i)\\[url=([^\\]]+)\\](.*?)\\[/url\\]", "<a href=\"$1\">$2</a>"},
            {"(?i)\\[url\\](.*?)\\[/url\\]", "<a href=\"$1\">$1</a>"},
            {"(?i)\\[img\\](.*?)\\[/img\\]", "<img src=\"$1\">"},
    };

    public static String bbcode2Html(String bbcode) {
        if (TextUtils.isEmpty(bbcode)) {
            return "";
        }
        String html = bbcode;
        for (String[] rule : RULES) {
            html = html.replaceAll(rule[0], rule[1]);
        }
        return html;
    }
}
