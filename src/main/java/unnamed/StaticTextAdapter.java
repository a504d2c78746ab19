/*
 * Shows five rows of the activity_box_teacher layout, each filled with the same fixed labels and
 * header icon; nothing depends on the row position. The holder is used only to fill a freshly
 * inflated view. A recycled view is returned as it is, since its content never changes.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeria.associationorientation.R;

/**
 * 显示固定文本的listview自定义adapter
 *
 */
public class StaticTextAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Order matters: index 0 is the type, 1 the title, 2 the introduction, 3 the start time and 4
     * the status. The array length also sets the row count.
     */
    private String[] labels = {"体育", "野外求生", "来啊，快活啊，反正有大把时光", "活动时间：2016年5月5日 10：00", "已结束"};

    public StaticTextAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return labels.length;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the single label at this position, although every row displays all of them.
        return labels[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        StaticTextViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_box_teacher, null);
            holder = new StaticTextViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.tv_type);
            holder.subtitle = (TextView) convertView.findViewById(R.id.title);
            holder.introduction = (TextView) convertView.findViewById(R.id.tv_introduction);
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);
            holder.startTime = (TextView) convertView.findViewById(R.id.tv_start_time);
            holder.icon = (ImageView) convertView.findViewById(R.id.tv_photo);
            // 设置值
            holder.title.setText(labels[0]);
            holder.subtitle.setText(labels[1]);
            holder.introduction.setText(labels[2]);
            holder.status.setText(labels[4]);
            holder.startTime.setText(labels[3]);
            holder.icon.setImageResource(R.drawable.header_icon);
        } else
        {
            holder = (StaticTextViewHolder) convertView.getTag();
        }
        return convertView;
    }
}
