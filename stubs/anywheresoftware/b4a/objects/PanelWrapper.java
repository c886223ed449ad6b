// Stand-in for the B4A runtime's PanelWrapper: a panel that places its views by position and size.
package anywheresoftware.b4a.objects;

public class PanelWrapper extends ViewWrapper<android.view.ViewGroup> {
}
