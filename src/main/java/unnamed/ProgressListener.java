package unnamed;

/**
 * 选中图片数变化的回调
 */
public interface ProgressListener
{
	/** 当前选中的张数 */
	void onProgress(int progress);
}
