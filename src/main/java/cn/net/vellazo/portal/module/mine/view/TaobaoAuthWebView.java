/*
 * A WebView subclass in which only the one-argument constructor installs a WebViewClient, whose
 * shouldOverrideUrlLoading defers to the default and returns false, so followed links load inside
 * this view.
 */
package cn.net.vellazo.portal.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class TaobaoAuthWebView extends WebView {

    public TaobaoAuthWebView(Context context) {
        super(context);

        // The override adds no behaviour of its own; setting any client at all keeps navigation in
        // this view instead of handing links to another app.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * The constructors used for layout inflation set no client, so views declared in XML keep the
     * platform's default link handling.
     */
    public TaobaoAuthWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaobaoAuthWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
