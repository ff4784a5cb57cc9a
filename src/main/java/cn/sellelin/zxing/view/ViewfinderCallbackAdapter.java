package cn.sellelin.zxing.view;

import d.i.b.r;
import d.i.b.s;

/**
 * Forwards every point passed to a() straight to the view's foundPossibleResultPoint, with no
 * filtering or copying.
 */
public final class ViewfinderCallbackAdapter implements s
{
    private final ViewfinderView viewfinderView;

    public ViewfinderCallbackAdapter(ViewfinderView viewfinderView)
    {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void a(r point)
    {
        viewfinderView.foundPossibleResultPoint(point);
    }
}
