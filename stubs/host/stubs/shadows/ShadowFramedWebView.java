/*
 * Stand-in for the host's web view frame: Robolectric's WebView has no engine, and its setFrame, which a phone's
 * engine would pass on to View, does nothing, so a WebView stays 0x0 wherever it is laid out. Here it takes the
 * frame its parent gives it, as on a phone; everything else stays Robolectric's ShadowWebView.
 */
package stubs.shadows;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@Implements(WebView.class)
public class ShadowFramedWebView extends ShadowWebView {
    @RealObject
    private WebView view;

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = view.getLeft() != left || view.getTop() != top
                || view.getRight() != right || view.getBottom() != bottom;
        // Only the bounds are set. Unlike View.setFrame, no onSizeChanged or invalidate follows a
        // change.
        ReflectionHelpers.setField(View.class, view, "mLeft", left);
        ReflectionHelpers.setField(View.class, view, "mTop", top);
        ReflectionHelpers.setField(View.class, view, "mRight", right);
        ReflectionHelpers.setField(View.class, view, "mBottom", bottom);
        return changed;
    }
}
