/*
 * Base class for item views backed by a layout: the constructor inflates the subclass's layout
 * into this RelativeLayout and binds its annotated views with ButterKnife.
 */
package com.pelnovo.weather.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

/**
 * 基本的ItemView，需要子view实现getLayoutId()方法即可，其他的初始化布局操作在这里完成了
 *
 */
public abstract class QjBaseItemView extends RelativeLayout{

    public final String simpleName = this.getClass().getSimpleName();
    
    public Context context = null;
    
    public QjBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs inside the superclass constructor, so getLayoutId must not rely on subclass
        // fields, which are not yet set.
        initView(context);
    }
    
    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        ButterKnife.bind(this);
    }
    
    public abstract int getLayoutId();
}
