// Stand-in for the library interpolator PulsingDrawable names app.widget.refresh.FooterCreator (library not identified, not served): an ease-in-out curve.
package app.widget.refresh;

import android.view.animation.Interpolator;

public class FooterCreator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
