/*
 * Displays the images of one folder in a grid and lets the user pick them in order through the
 * static ImageSelectionManager. getView binds each cell, and its click handler adds or removes the
 * image and updates the cell's number badge. After every click it calls refreshBottomInfo on the
 * owning activity so that the activity's summary stays in step with the selection. Cell height is
 * fixed once in the constructor from the screen width.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;
import com.caldara.main.modules.feedback.bean.QjImageInfoBean;
import com.caldara.main.modules.image.QjImageFolderDeatilsActivity;

import java.util.List;

/**
 * 图片文件夹详情适配器
 * 描述：将文件夹内的图片展示到网格布局中
 */
public class ImageFolderAdapter extends BaseAdapter {
    public final QjImageFolderDeatilsActivity activity;
    public final List<QjImageInfoBean> imageList;
    public final int itemSize; // 每个item的尺寸

    public ImageFolderAdapter(QjImageFolderDeatilsActivity activity, List<QjImageInfoBean> imageList) {
        this.activity = activity;
        this.imageList = imageList;

        // 计算item尺寸：屏幕宽度减去边距后平均分成4份
        int screenWidth = getScreenWidth(activity);
        int spacing = dpToPx(activity, 7); // 边距总和7dp
        // Example: a 1080 px screen at density 3 gives a 21 px spacing (7 × 3 + 0.5, truncated),
        // so cells are (1080 − 21) / 4 = 264 px tall.
        this.itemSize = (screenWidth - spacing) / 4;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final QjImageInfoBean image = imageList.get(position);
        final ViewHolder holder;

        if (view == null) {
            // Inflated without a parent, so the layout params are set by hand below, fixing each
            // cell's height to itemSize.
            view = LayoutInflater.from(activity).inflate(R.layout.qj_gv_item_imagedetails_new, null);
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemSize));
            holder = new ViewHolder();
            holder.setImageView((ImageView) view.findViewById(R.id.iv));
            holder.setNumsText((TextView) view.findViewById(R.id.tv_nums));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // 加载图片
        ImageLoader2.load(image.path, holder.getImageView());

        // 设置选中状态
        if (ImageSelectionManager.contains(image)) {
            holder.getNumsText().setBackgroundResource(R.mipmap.qj_image_s);
            // The badge shows the image's 1-based position in the selection, for example 3 for the
            // third image picked.
            holder.getNumsText().setText((ImageSelectionManager.indexOf(image) + 1) + "");
        } else {
            holder.getNumsText().setBackgroundResource(R.mipmap.qj_image_n);
            holder.getNumsText().setText("");
        }

        // 点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (ImageSelectionManager.contains(image)) {
                    ImageSelectionManager.remove(image);
                    holder.getNumsText().setBackgroundResource(R.mipmap.qj_image_n);
                    holder.getNumsText().setText("");
                    // After a removal, only this cell's badge is cleared; other cells show their
                    // new numbers when they are bound again.
                    ToastUtil2.show(StringDecoder.decode(new byte[]{}, new byte[]{}) + ImageSelectionManager.selectedImages.size());
                } else {
                    if (!ImageSelectionManager.isFull()) {
                        ImageSelectionManager.selectedImages.add(image);
                        holder.getNumsText().setBackgroundResource(R.mipmap.qj_image_s);
                        // A newly added image goes to the end of the list, so its number equals
                        // the new selection size.
                        holder.getNumsText().setText(ImageSelectionManager.selectedImages.size() + "");
                    } else {
                        // Once the selection is full, the click does not change it and only a
                        // toast with the maximum count is shown.
                        ToastUtils.showCenteredToast(
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + ImageSelectionManager.getMaxCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                    }
                }
                // Runs after every click, including one rejected because the selection is full.
                activity.refreshBottomInfo();
            }
        });

        return view;
    }

    /**
     * 视图持有者
     */
    public final class ViewHolder {
        public ImageView imageView;
        public TextView numsText;

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public TextView getNumsText() {
            return numsText;
        }

        public void setNumsText(TextView numsText) {
            this.numsText = numsText;
        }
    }

    // 屏幕宽度获取（不作为成员变量存储）
    public static final int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    // dp转px工具方法
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        return (int) (dp * density + 0.5f);
    }
}
