/*
 * Stand-in for eightbitlab's BlurView library (BlurTarget), which the registries here do not serve:
 * the container whose content a BlurView shows. A plain FrameLayout.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurTarget extends FrameLayout {
    public BlurTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
