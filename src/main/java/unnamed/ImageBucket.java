package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 一个相册文件夹：图片数、文件夹名、图片列表（SelectableOption）
 */
public class ImageBucket implements Serializable {
	/** 图片个数 */
	public int count = 0;
	/** 文件夹名称 */
	public String bucketName;
	/** 图片列表 */
	public List items;
}
