package b4a.agroid_plus;

import org.robolectric.annotation.Implements;

/** Lets the real ZoomButtonsController run, which osmdroid 4.3's MapView needs (see GUIDE). */
@Implements(android.widget.ZoomButtonsController.class)
public class ShadowZoomButtonsController {
}
