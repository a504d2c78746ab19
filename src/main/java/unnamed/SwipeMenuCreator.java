package unnamed;

/**
 * 为列表的一行创建滑动菜单的接口
 */
public interface SwipeMenuCreator {
	/**
	 * @param menu 要填充菜单项的菜单
	 */
	public void create(SwipeMenu menu);
}
