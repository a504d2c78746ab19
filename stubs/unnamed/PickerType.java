/*
 * Replacement for the date/time picker library's picker type (Bigkoo Android-PickerView, not served
 * by any registry). Only the type the app uses is kept: ALL picks a date and then a time of day.
 */
package unnamed;

public enum PickerType {
	ALL
}
