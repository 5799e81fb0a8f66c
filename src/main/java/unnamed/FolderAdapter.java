/*
 * Feeds a list of image folders into a list view. Each row shows the first image of the folder as
 * its icon, the folder name, and a text built from the folder's image count. A tap on a row opens
 * QjImageFolderDeatilsActivity with that folder attached to the Intent. Rows are recycled through
 * a ViewHolder stored in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;
import com.caldara.main.modules.feedback.bean.QjImageFolderBean;
import com.caldara.main.modules.feedback.bean.QjImageInfoBean;
import com.caldara.main.modules.image.QjImageFolderDeatilsActivity;

import java.util.List;

/**
 * 文件夹适配器
 */
public class FolderAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so changes made by the caller show up after
     * notifyDataSetChanged.
     */
    public final List<QjImageFolderBean> folders;

    public final Context context;

    public FolderAdapter(Context context, List<QjImageFolderBean> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay the same when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final QjImageFolderBean folderBean = folders.get(position);
        // Only a newly inflated row gets a holder; a recycled convertView already carries one in
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.qj_lv_item_imagefolder, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // Requires each folder to hold at least one image, because the icon always comes from
        // index 0.
        ImageLoader2.load(((QjImageInfoBean) folderBean.getImages().get(0)).path, viewHolder.icon);
        viewHolder.nameView.setText(folderBean.getName());
        // Concatenates a decoded prefix, the image count and a decoded suffix; a folder with 5
        // images shows prefix + "5" + suffix.
        viewHolder.countView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + folderBean.getImages().size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A fresh listener is set on every bind so that a recycled row opens the folder it
        // currently shows, not the one it first displayed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                Intent intent = new Intent(context, QjImageFolderDeatilsActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), folderBean);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public final class ViewHolder {
        public ImageView icon;
        public TextView nameView;
        public TextView countView;
    }
}
