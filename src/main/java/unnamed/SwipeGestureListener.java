package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baoyz.swipemenulistview.SwipeMenuLayout;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeMenuLayout layout;

    public SwipeGestureListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        SwipeMenuLayout.setFling(layout, false);
        // Returning true marks the down event as consumed.
        return true;
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Passes true only when start x exceeds end x by more than getMinFling(layout) and
        // velocityX is below getMaxVelocityX(layout).
        if (e1.getX() - e2.getX() > SwipeMenuLayout.getMinFling(layout)
                && velocityX < SwipeMenuLayout.getMaxVelocityX(layout)) {
            // For example, moving from x=300 to x=100 gives 200, which sets the flag only if it
            // exceeds getMinFling(layout). A rightward move gives a negative difference, which
            // fails against any non-negative minimum.
            SwipeMenuLayout.setFling(layout, true);
        }
        // SimpleOnGestureListener.onFling returns false, so the fling is reported as not consumed
        // even when the flag was set.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
