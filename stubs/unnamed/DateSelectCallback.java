/*
 * Replacement for the date/time picker library's selection listener (Bigkoo Android-PickerView,
 * not served by any registry): told the picked date and time once the user confirms.
 */
package unnamed;

import java.util.Date;

public interface DateSelectCallback {
	void onDateSelected(Date date);
}
