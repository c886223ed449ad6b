// Stand-in for the B4A runtime's SpinnerWrapper; a spinner raises <event>_ItemClick(position, value).
package anywheresoftware.b4a.objects;

public class SpinnerWrapper extends ViewWrapper<android.widget.Spinner> {
}
