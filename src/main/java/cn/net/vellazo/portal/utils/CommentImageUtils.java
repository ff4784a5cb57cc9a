/*
 * Shows a comment's attached images in a three-column grid. When a parent view is given, taps and
 * long presses on the grid become clicks and long clicks on that parent. The touch listener keeps
 * its own per-gesture state: a delayed post raises the long click after 500 ms, and movement past
 * 10 px, an up or a cancel removes it.
 */
package cn.net.vellazo.portal.utils;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cn.net.vellazo.portal.bean.UploadFileBean;
import cn.net.vellazo.portal.face.UploadImageAdapter;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.List;

public class CommentImageUtils {

    /**
     * Without a parent, the touch listener returns false for every event, so nothing is forwarded.
     */
    public static void setCommentImageList(Context context, RecyclerView recyclerView, List<UploadFileBean> uploadFileBeans, int reserved) {
        setCommentImageList(context,null,recyclerView,uploadFileBeans,reserved);
    }
    public static void setCommentImageList(final Context context, final View parent, RecyclerView recyclerView, List<UploadFileBean> uploadFileBeans, final int reserved){
        // Only visibility depends on the list. The layout manager and adapter are installed
        // whether the list is empty or not.
        if (uploadFileBeans==null || uploadFileBeans.isEmpty()){
            recyclerView.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        // reserved is passed through to UploadImageAdapter unchanged.
        JacenRecyclerViewAdapter<UploadFileBean> adapter = new JacenRecyclerViewAdapter<>(context, uploadFileBeans, new UploadImageAdapter(reserved));
        recyclerView.setAdapter(adapter);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            float x,y;
            boolean longClick;
            boolean moved;
            long clickTime= 0;
            Handler mHandler = new Handler();
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("dev","event.getAction() = " + event.getAction());

                // Returning false leaves every event to the RecyclerView's own handling.
                if (parent == null)
                    return false;
                if (event.getAction() == MotionEvent.ACTION_UP){
                    // Cancels the pending long press. If it already fired, or the finger moved
                    // too far, the up is consumed so no click follows it.
                    mHandler.removeCallbacksAndMessages(null);
                    if (longClick || moved)
                        return true;
                    // A tap released within 500 ms and without moving ends here. The method still
                    // returns false, so the grid also sees the up.
                    parent.performClick();
                }else if (event.getAction() == MotionEvent.ACTION_DOWN){
                    clickTime = System.currentTimeMillis();
                    longClick = false;
                    moved = false;
                    x = event.getX();
                    y = event.getY();
                    // The delayed task sets longClick before calling the parent, so the following
                    // up is consumed.
                    mHandler.postDelayed(() -> {
                        longClick = true;
                       parent.performLongClick();
                    },500);
                }else if (event.getAction() == MotionEvent.ACTION_MOVE){
                    // Once the long click has fired, every further move is consumed.
                    if (longClick)
                        return true;
                    float dx = event.getX() - x;
                    float dy = event.getY() - y;
                    float ok = 10;
                    // Moving more than 10 px on either axis cancels the long press, and a later
                    // up no longer clicks parent.
                    if (Math.abs(dx) > ok || Math.abs(dy) > ok){
                        mHandler.removeCallbacksAndMessages(null);
                        moved = true;
                        return true;
                    }
                }else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                    // A cancelled gesture only drops the pending long press, and no click is sent.
                    mHandler.removeCallbacksAndMessages(null);
                }
                return false;
            }
        });
    }
}
