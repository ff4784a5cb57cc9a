package media.image.loader.core;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoadManager {
    /** Shows the image the view already holds scaled to fill it, cropping the overflow. */
    public static void loadCenterCrop(Context context, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
