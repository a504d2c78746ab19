/*
 * A Dialog whose theme is fixed by the resource id passed to its constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class StyledDialog extends Dialog {

	public StyledDialog(Context context, int theme) {
		super(context, theme);
	}

}
