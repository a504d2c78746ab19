/*
 * Callback receiving an int position, the SwipeMenu and an int index.
 */
package unnamed;

public interface OnMenuItemClickListener {
    void onItemAction(int position, SwipeMenu menu, int index);
}
