/*
 * Fragment that holds a CameraVideoView field, mCameraView, which CameraFragment_ViewBinding fills
 * from the view with id R.id.camera.
 */
package cn.net.vellazo.portal.module.post.fragment;

import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.widget.camera.CameraVideoView;

/**
 * @描述：相机Fragment
 */

public class CameraFragment extends GfanBaseFragment {

    CameraVideoView mCameraView;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected BasePresenter initPresenter() {
        throw new AbstractMethodError();
    }
}
