/*
 * Gives each item in the shop favourites list 6dp of space above it and 10dp on the left and
 * right. The bottom offset is left at whatever the base class set.
 */
package cn.net.vellazo.portal.module.shop.activity.kt;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.utils.ScreenTools;

import org.jetbrains.annotations.Nullable;

public final class CollectItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Package-private, so only classes in this package, such as the favourites activity, create
     * it.
     */
    CollectItemDecoration() {
    }

    @Override
    public void getItemOffsets(@Nullable Rect outRect,
                               @Nullable View view,
                               @Nullable RecyclerView parent,
                               @Nullable RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (outRect != null) {
            // A null view passes a null context to dip2px. Each offset is converted from dp to
            // pixels for the item's own context.
            outRect.top = ScreenTools.dip2px(view != null ? view.getContext() : null, 6.0F);
        }

        if (outRect != null) {
            outRect.left = ScreenTools.dip2px(view != null ? view.getContext() : null, 10.0F);
        }

        if (outRect != null) {
            Context context = view != null ? view.getContext() : null;
            outRect.right = ScreenTools.dip2px(context, 10.0F);
        }

    }
}
