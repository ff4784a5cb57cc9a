/*
 * Shows a popup list of albums anchored to a title TextView and keeps the title in sync with the
 * chosen album. bind() prepares the title: it tints its right-hand icon, hides it, and makes
 * clicks and drags open the popup. setAdapter() supplies the cursor that both the popup list and
 * showAlbum() read. A user click or selectItem() moves that cursor to the row, builds an Album
 * from it and writes its name into the title. Both bind() and setAdapter() must run before the
 * title is clicked or selectItem() is called, since both paths dereference titleView and adapter.
 */
package cn.net.vellazo.portal.widget.matisse.internal.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.gallery.internal.utils.AnimationSupport;
import cn.net.vellazo.portal.widget.matisse.internal.entity.Album;

/**
 * 专辑选择
 */
public class AlbumSpinner {

    private TextView titleView;
    private ListPopupWindow popup;
    private CursorAdapter adapter;
    private AdapterView.OnItemSelectedListener selectedListener;

    public AlbumSpinner(@NonNull Context context) {
        popup = new ListPopupWindow(context, null, R.attr.listPopupWindowStyle);
        popup.setModal(true);

        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp and scaled by screen density; at density 2.0 the popup is 432 px wide
        // and offset 32 px horizontally.
        popup.setContentWidth((int) (216 * density));
        popup.setHorizontalOffset((int) (16 * density));
        // The negative offset lifts the popup 48 dp, so it overlaps its anchor instead of opening
        // below it.
        popup.setVerticalOffset((int) (-48 * density));

        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title is updated before the outside listener hears of the choice; only
                // onItemSelected is forwarded.
                showAlbum(parent.getContext(), position);
                if (selectedListener != null) {
                    selectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
    }

    /**
     * Dismisses the popup, then reads the row from the adapter's own cursor, so the adapter's
     * cursor is left positioned at this row.
     */
    private void showAlbum(Context context, int position) {
        popup.dismiss();

        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        Album album = Album.valueOf(cursor);
        String displayName = album.getDisplayName(context);
        // After bind() the title is GONE, so the first selection reveals it; with animation
        // support it fades in and returns early because the text is already set.
        if (titleView.getVisibility() != View.VISIBLE) {
            if (AnimationSupport.isSupported()) {
                titleView.setAlpha(0.0f);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(displayName);
                titleView.animate()
                        .alpha(1.0f)
                        .setDuration(context.getResources()
                                .getInteger(android.R.integer.config_longAnimTime))
                        .start();
                return;
            } else {
                titleView.setVisibility(View.VISIBLE);
            }
        }
        titleView.setText(displayName);
    }

    public void selectItem(Context context, int position) {
        // A programmatic choice updates the list selection and the title, but does not notify
        // selectedListener.
        popup.setSelection(position);
        showAlbum(context, position);
    }

    public void setAnchor(View view) {
        popup.setAnchorView(view);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void setAdapter(CursorAdapter adapter) {
        popup.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void bind(TextView view) {
        titleView = view;
        // Index 2 is the right-hand compound drawable, so the bound TextView must have one.
        Drawable d = titleView.getCompoundDrawables()[2];
        TypedArray ta = titleView.getContext()
                .getTheme()
                .obtainStyledAttributes(new int[]{R.attr.album_element_color});
        // If the theme lacks album_element_color the default 0 is used as the tint.
        int color = ta.getColor(0, 0);
        ta.recycle();
        d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        titleView.setVisibility(View.GONE);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = v.getResources()
                        .getDimensionPixelSize(R.dimen.album_item_height);
                // The popup height is capped at six rows; with 48 px rows, 10 albums give 288 px
                // and 3 albums give 144 px.
                popup.setHeight(adapter.getCount() > 6 ? n * 6 : n * adapter.getCount());
                popup.show();
            }
        });
        // Drag-to-open lets the user press the title, drag into the list and release on an album
        // in one gesture.
        titleView.setOnTouchListener(popup.createDragToOpenListener(titleView));
    }

}
