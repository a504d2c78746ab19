package unnamed;

/**
 * 返回结果的回调接口
 */
public interface SwipeMenuCreator {
	/**
	 * @param result 返回结果
	 */
	public void onResult(SwipeMenu result);
}
