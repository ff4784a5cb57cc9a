/*
 * Fragment that holds a MediaView field, mMediaView, which MediaFragment_ViewBinding fills from
 * the view with id R.id.media.
 */
package cn.net.vellazo.portal.module.post.fragment;

import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.widget.media.MediaView;

/**
 * @描述：媒体Fragment
 */

public class MediaFragment extends GfanBaseFragment {

    MediaView mMediaView;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected BasePresenter initPresenter() {
        throw new AbstractMethodError();
    }

}
