/*
 * A serializable holder for one market entry: its name, page target and package name, plus an icon
 * drawable and an image bitmap.
 */
package com.caldara.main.modules.bean;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class QjMarketItemBean implements Serializable {

    public String name;

    public String turnPage;

    public String packageName;

    public Drawable iconDrawable;

    public Bitmap imageIcon;

}
