// Stand-in for the B4A runtime's ViewWrapper: a view placed by left, top, width and height in a
// B4A layout (an AbsoluteLayout), with the members that B4A views share.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> {
	public static int lastId;
	private T view;

	public void setObject(T view) {
		this.view = view;
	}

	public T getObject() {
		return view;
	}

	private AbsoluteLayout.LayoutParams params() {
		return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
	}

	public void setLeft(int left) {
		params().x = left;
		view.requestLayout();
	}

	public void setTop(int top) {
		params().y = top;
		view.requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public int getHeight() {
		return params().height;
	}

	public void setColor(int color) {
		view.setBackground(new ColorDrawable(color));
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public void BringToFront() {
		view.bringToFront();
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) view.getParent();
		parent.removeView(view);
		parent.addView(view, 0);
	}
}
