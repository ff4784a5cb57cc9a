/*
 * Shows a single image from a URL in a rounded ImageView. setArguments captures the "url" entry as
 * soon as arguments are set, and onAttach keeps the context. onCreateView inflates the image
 * layout and passes that context, the view and the URL to the image loader with a radius argument
 * of 2, so arguments must be set before the view is created.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

public class ImageSlideFragment extends Fragment {
    private Context context;
    private String imageUrl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the layout's root ImageView is itself the fragment's view.
        ImageView imageView = (ImageView) layoutInflater.inflate(R.layout.item_image_slide, null);
        GlideImageLoader2.loadRoundedImageDefault(context, imageView, imageUrl, 2);
        return imageView;
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        super.setArguments(bundle);
        imageUrl = bundle.getString("url");
    }
}
