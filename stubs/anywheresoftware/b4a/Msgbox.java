// Stand-in for the B4A runtime's Msgbox: runs a dialog modally. The caller blocks while the main
// looper goes on dispatching messages, until the dialog is answered.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;

	/** Closes the modal dialog that is showing, as an answer of cancel. */
	public static void dismiss(boolean activityPaused) {
		if (visible != null) {
			isDismissing = true;
			visible.dismiss();
		}
	}

	/** A listener that stores the button or item that answers a dialog. */
	public static DialogInterface.OnClickListener answer(final int[] answer) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				answer[0] = which;
			}
		};
	}

	/** Shows the dialog and waits for its answer; a dialog closed unanswered gives onDismiss. */
	public static int showAndWait(AlertDialog dialog, final int[] answer, final int onDismiss) {
		answer[0] = Integer.MIN_VALUE;
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				if (answer[0] == Integer.MIN_VALUE)
					answer[0] = onDismiss;
			}
		});
		visible = dialog;
		dialog.show();
		try {
			while (answer[0] == Integer.MIN_VALUE)
				dispatchNext();
		} finally {
			visible = null;
			if (dialog.isShowing())
				dialog.dismiss();
		}
		return answer[0];
	}

	/** Takes the next message of this thread's queue, waiting until one is due, and dispatches it. */
	public static void dispatchNext() {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message m = (Message) next.invoke(Looper.myQueue());
			m.getTarget().dispatchMessage(m);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
