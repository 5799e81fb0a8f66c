/*
 * One row of a news flipper: it inflates qj_layout_middle_news_child_view into itself and shows an
 * item's type label and title. setData copies those values into the two text views and installs a
 * click listener that opens the item's URL as a web page through AppNavigator, titled with the
 * item's title. A null item leaves the view as it was. The Activity constructor also stores a
 * result code, a page name and the activity before inflating.
 */
package com.pelnovo.weather.main.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;

import unnamed.AppNavigator;
import unnamed.ConfigResponse;
import unnamed.StringDecoder;

public class QjNewsFlipperChildView extends ConstraintLayout {


    private Context mContext;
    private TextView mTextSign;
    private TextView mTextContent;
    private int AroutResult;
    private String mPage;
    private Activity mActivity;

    public QjNewsFlipperChildView(Context context) {
        super(context);
        initView(context);
    }

    public QjNewsFlipperChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QjNewsFlipperChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The activity becomes both mActivity and, through initView, mContext.
     */
    public QjNewsFlipperChildView(Activity activity, int aroutResult, String page) {
        super(activity);
        AroutResult = aroutResult;
        this.mPage = page;
        this.mActivity = activity;
        initView(activity);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.qj_layout_middle_news_child_view, this, true);
        mTextSign = findViewById(R.id.text_sign);
        mTextContent = findViewById(R.id.text_news_content);

    }

    /**
     * Opens the item's page with the given title when this view is clicked.
     */
    public void setAdClickListener(String title, String label, String path) {
        // Each call replaces the previous click listener, so a rebound view opens the most
        // recently set item.
        setOnClickListener(v -> {
            Tracker.onClick(v);
            // When path contains the decoded marker, every occurrence is replaced with a second
            // decoded string before navigation; a null or empty path is passed through unchanged.
            String url = !TextUtils.isEmpty(path) && path.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                    path.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) : path;
            AppNavigator.openWebPage(url,title);
        });

    }

    /**
     * A null item returns early, so the view keeps its old texts and click target.
     */
    public void setData(ConfigResponse.Item item) {
        if (item == null) {
            return;
        }
        mTextSign.setText(item.getTypeLabel());
        mTextContent.setText(item.title);
        setAdClickListener(item.title, item.getTypeLabel(), item.url);
    }

}
