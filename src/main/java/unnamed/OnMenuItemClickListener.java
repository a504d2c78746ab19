package unnamed;

public interface OnMenuItemClickListener {
    void onItemAction(int index, SwipeMenu configHolder, int value);
}
