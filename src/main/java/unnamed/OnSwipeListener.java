package unnamed;

/**
 * Callbacks for the start and the end of a swipe on a list row.
 */
public interface OnSwipeListener {
	/**
	 * 开始滑动某一行的时候
	 * @param position
	 */
	public  void onSwipeStart(int position);
	
	/**
	 * 滑动结束时激活
	 * @param position
	 */
	public  void onSwipeEnd(int position);
}
