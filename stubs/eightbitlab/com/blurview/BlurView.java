/*
 * Stand-in for eightbitlab's BlurView library (BlurView), which the registries here do not serve.
 * Plain: no blur. Laid over its target, it draws a translucent surface in the colour of the frame
 * clear drawable (the window background), so the target's content shows through it, dimmed.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private BlurTarget target;
    private int surface = 0xB0FFFFFF;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView setupWith(BlurTarget target) {
        this.target = target;
        invalidate();
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            surface = (((ColorDrawable) drawable).getColor() & 0xFFFFFF) | 0xB0000000;
        }
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        // The radius is ignored in this stub; the library blurs the target's content with it.
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (target != null) {
            canvas.drawColor(surface);
        }
        super.onDraw(canvas);
    }
}
