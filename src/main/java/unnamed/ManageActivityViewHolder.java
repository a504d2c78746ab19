/*
 * Caches the background, texts, state icon, photo, NEW badge and category icon of one activity
 * row, with the ManageActivityListAdapter passed to its constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ManageActivityViewHolder
{
    final ManageActivityListAdapter owner;
    // 后面背景
    ImageView background;
    // 标题
    TextView title;
    // 简介
    TextView introduction;
    // 开始时间
    TextView startTime;
    // 状态图标
    ImageView stateIcon;
    ImageView photo;
    // new标签
    ImageView newBadge;
    // 类型图标
    ImageView typeIcon;

    ManageActivityViewHolder(ManageActivityListAdapter owner)
    {
        this.owner = owner;
    }
}
