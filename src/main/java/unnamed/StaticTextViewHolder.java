/*
 * Groups the text views and icon of one activity_box_teacher row for StaticTextAdapter, which
 * fills them with its fixed labels.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class StaticTextViewHolder
{
    final StaticTextAdapter owner;
    // 标题
    TextView title;
    // 副标题
    TextView subtitle;
    // 介绍
    TextView introduction;
    // 开始时间
    TextView startTime;
    // 状态
    TextView status;
    // 图标
    ImageView icon;

    StaticTextViewHolder(StaticTextAdapter owner)
    {
        this.owner = owner;
    }
}
