/* Stand-in for html-textview (SufficientlySecure, org.sufficientlysecure.htmltextview; not served by Maven Central): only what the app calls. */
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Gives an empty drawable for each &lt;img&gt; at once, loads the image from its http(s) URL on a
 * background thread, then sizes the drawable to the text view's width and redraws the text.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        container = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable urlDrawable = new UrlDrawable();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    return;
                }
                main.post(() -> {
                    BitmapDrawable drawable = new BitmapDrawable(container.getResources(), bitmap);
                    int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                    if (width <= 0 || width > bitmap.getWidth()) {
                        width = bitmap.getWidth();
                    }
                    int height = bitmap.getHeight() * width / bitmap.getWidth();
                    drawable.setBounds(0, 0, width, height);
                    urlDrawable.setBounds(0, 0, width, height);
                    urlDrawable.drawable = drawable;
                    container.setText(container.getText());
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        return urlDrawable;
    }

    /** Placeholder that draws the loaded image once it is there. */
    static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
