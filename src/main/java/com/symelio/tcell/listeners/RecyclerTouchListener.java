/*
 * Turns touches on a RecyclerView into row click and long-click callbacks. A GestureDetector sees
 * every intercepted event. A completed single tap is reported from onInterceptTouchEvent with the
 * row under the finger, while a long press is reported from the detector's own callback. The
 * listener never claims the touch stream, so scrolling and the rows' own touch handling carry on
 * as usual.
 */
package com.symelio.tcell.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public ClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        // The long-press callback uses the clickListener passed to this constructor, so
        // reassigning the public field later changes only how taps are reported.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Returning true makes gestureDetector.onTouchEvent return true on the up event of
                // a single tap, and that result is what triggers onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (child != null && clickListener != null) {
                    clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        // Every event reaches the detector so it sees each gesture end; taps outside any row, or
        // with no listener set, are not reported.
        View child = rv.findChildViewUnder(event.getX(), event.getY());
        boolean tapped = gestureDetector.onTouchEvent(event);

        if(child==null||clickListener==null){
            return false;
        }else {
            if(tapped){
                clickListener.onClick(child,rv.getChildPosition(child));
            }
            // Returning false leaves the gesture with RecyclerView's normal handling, which is why
            // the onTouchEvent below can stay empty.
            return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
