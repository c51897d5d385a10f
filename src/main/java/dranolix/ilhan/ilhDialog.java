package dranolix.ilhan;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a message in an alert dialog with one Ok button.
 */
public class ilhDialog {

	public void showAlert(Activity activity, String message) {
		new AlertDialog.Builder(activity)
				.setMessage(message)
				.setPositiveButton("Ok", null)
				.show();
	}
}
