/*
 * Lists the device's images grouped by folder. init subscribes to FinishEvent, styles the
 * ListView, seeds the shared ImageSelectionManager selection from the intent and calls getData.
 * getData queries MediaStore on BackgroundExecutor and files each row into list through
 * autoFillData and getFolder. After the last row, the main-thread handler puts a FolderAdapter on
 * the ListView. The cancel button posts FinishEvent so that the other subscribed picker screens
 * close, and this screen also closes.
 */
package com.caldara.main.modules.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;
import com.caldara.main.modules.feedback.bean.QjImageFolderBean;
import com.caldara.main.modules.feedback.bean.QjImageInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import unnamed.BackgroundExecutor;
import unnamed.DensityUtils;
import unnamed.FinishEvent;
import unnamed.FolderAdapter;
import unnamed.ImageSelectionManager;
import unnamed.StringDecoder;

/**
 * 选择图片主界面，展示所有图片文件夹
 */
public class QjChooseImageMainActivity extends QjBaseImageActivity
{
    /**
     * Shadows the base class's public context field. It is set when the object is constructed, so
     * it is already usable before onCreate.
     */
    private final Context context = this;
    private ListView mListView;
    /**
     * Filled on the background thread in getData and read by the adapter on the main thread once
     * message 0 arrives. Each call to getData replaces it with a new list.
     */
    private List<QjImageFolderBean> list;
    /**
     * Compiled again for every path in getFileDirName. Group 1 of the first match is used as the
     * folder name, so the pattern needs at least one capturing group.
     */
    private final static String REGEX = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Toolbar tool_bar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Created with the no-argument constructor, so it is bound to the constructing thread's
     * Looper, which is the main thread for an activity. Only message 0 is acted on.
     */
    private final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 0)
            {
                // 数据加载完毕，初始化adapter
                mListView.setAdapter(new FolderAdapter(context, list));
            }
        };
    };
    public TextView btn_cancel;

    private void getData()
    {
        BackgroundExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                ContentResolver contentResolver = getContentResolver();
                // A null projection, selection and sort order request every column of every image,
                // in the provider's default order.
                Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                // 扫描所有图片
                list = new ArrayList<QjImageFolderBean>();
                // If the query returns no rows, isLast is never reached, so no message is sent and
                // no adapter is set.
                while (cursor.moveToNext())
                {
                    autoFillData(cursor);
                    // The message is sent after the last row has been added, so list is complete
                    // by the time the adapter receives it.
                    if (cursor.isLast())
                    {
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }

    // 把游标移动的数据，封装到对象里面
    private final void autoFillData(Cursor cursor)
    {
        QjImageInfoBean image = new QjImageInfoBean();
        // Columns are looked up by name on every row, and all three values are read as strings.
        String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String path = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String dateadd = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
        image.id = id;
        image.path = path;
        image.setDateadd(dateadd);
        getFolder(image);
    }

    // 获取文件夹名称对象
    private final void getFolder(QjImageInfoBean image)
    {
        String name = getFileDirName(image.path);
        // This is a linear search by folder name. The first image in a folder creates its bean and
        // later images are appended, so folders appear in the order their first image was found.
        // Example: paths in folders A, B, A give [A(2), B(1)].
        for (QjImageFolderBean f : list)
        {
            if (name.equals(f.getName()))
            {
                f.getImages().add(image);
                return;
            }
        }

        QjImageFolderBean fff = new QjImageFolderBean();
        fff.setName(name);
        fff.getImages().add(image);
        list.add(fff);
    }

    /**
     * A path the pattern does not match gets the decoded fallback name, so all unmatched paths
     * share one folder entry.
     */
    private String getFileDirName(String path)
    {
        Pattern pattern = Pattern.compile(REGEX);
        Matcher matcher = pattern.matcher(path);
        boolean isFind = matcher.find();
        if (isFind)
        {
            return matcher.group(1);
        }
        else
        {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }


    /**
     * Runs through EventBus whenever any subscribed screen posts FinishEvent.
     */
    @Subscriber
    public void finishActivity(FinishEvent m)
    {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.qj_activity_choose_main_new;
    }
    /**
     * The empty body skips the base class's status bar coloring.
     */
    @Override
    public void setStatusBar() {
    }

    @Override
    public void init()
    {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        mListView = (ListView) findViewById(R.id.lv);
        // 修改listview的属性
        mListView.setDivider(null);
        // 设置listView的选择器要和背景色一样
        mListView.setSelector(android.R.color.transparent);
        // 去掉在按下listview的时候发生的那个蜂蜜黄
        mListView.setCacheColorHint(0);
        // 为listView添加分割线
        int dip = 1;
        int dpToPx = DensityUtils.dpToPx(context, dip);
        mListView.setDividerHeight(dpToPx);
        btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        // 初始化已选的列表集合
        ArrayList<QjImageInfoBean> selectedimages =  (ArrayList<QjImageInfoBean>) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no extra, the shared selection is cleared. Otherwise the received list itself
        // becomes the shared selection.
        if(selectedimages==null)
        {
            ImageSelectionManager.clear();
        }
        else
        {
            ImageSelectionManager.selectedImages = selectedimages;
        }
        // 获取相册数据
        getData();

        btn_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The click is reported to the analytics tracker before it is handled.
                Tracker.onClick(v);
                // Posted before finish so that every screen subscribed to FinishEvent closes. This
                // activity is subscribed too, so its own finishActivity may also run.
                EventBus.getDefault().post(new FinishEvent());
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
