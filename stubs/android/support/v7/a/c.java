// Stand-in for the support library's alert dialog; its builder hands on to android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class c {

	public static class a {
		private final AlertDialog.Builder builder;

		public a(Context context) {
			builder = new AlertDialog.Builder(context);
		}

		public void a(CharSequence title) {
			builder.setTitle(title);
		}

		public void b(CharSequence message) {
			builder.setMessage(message);
		}

		public void a(CharSequence text, DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(text, listener);
		}

		public void b(CharSequence text, DialogInterface.OnClickListener listener) {
			builder.setNegativeButton(text, listener);
		}

		/** Builds the dialog and shows it. */
		public AlertDialog b() {
			return builder.show();
		}
	}
}
