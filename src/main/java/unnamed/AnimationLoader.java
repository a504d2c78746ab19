/*
 * Static pass-through to AnimationUtils that loads an animation resource by id for the given
 * context.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 从anim资源加载动画(<set>根节点得到AnimationSet).
 */
public class AnimationLoader {

	public static Animation loadAnimation(Context context, int id) {
		return AnimationUtils.loadAnimation(context, id);
	}
}
