package unnamed;

public interface ResultCallback{

	/**
	 * 处理slideview的回调
	 */
	public void onResult(StatusDialog slideView);
}
