package unnamed;

/**
 * Callbacks for a value that changes while moving and for a final selection.
 */
public interface OnSwipeListener {
	/**
	 * 当值被改变的时候
	 * @param newValue
	 */
	public  void onPositionChanged(int newValue);
	
	/**
	 * 当某一项被选中时激活
	 * @param position
	 */
	public  void onPositionSelected(int position);
}
