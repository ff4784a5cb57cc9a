package cn.sellelin.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Forwards every point passed to foundPossibleResultPoint straight to the view's foundPossibleResultPoint, with no
 * filtering or copying.
 */
public final class ViewfinderCallbackAdapter implements ResultPointCallback
{
    private final ViewfinderView viewfinderView;

    public ViewfinderCallbackAdapter(ViewfinderView viewfinderView)
    {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point)
    {
        viewfinderView.foundPossibleResultPoint(point);
    }
}
