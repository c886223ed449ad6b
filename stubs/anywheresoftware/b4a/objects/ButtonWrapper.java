// Stand-in for the B4A runtime's ButtonWrapper.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
	public void setText(Object text) {
		getObject().setText(String.valueOf(text));
	}
}
