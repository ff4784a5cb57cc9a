/*
 * Shows a single image from a URL in a rounded ImageView. The URL is read from the "url" argument
 * when setArguments runs, and the context is stored in onAttach. onCreateView inflates the image
 * layout and hands the context, view and URL to the image loader with a radius argument of 2. The
 * URL must therefore be set before the view is created.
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

public class UrlImageFragment extends Fragment {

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
        // Inflated without a parent, so the root ImageView is returned directly as the fragment's
        // view.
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
