/*
 * Fills the four public view fields of an AqiPositionHolder by id from its item view, and clears
 * them again on unbind. ButterKnife.bind in the holder constructor finds this class by the
 * holder's binary name plus _ViewBinding.
 */
package com.pelnovo.weather.business.airquality.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.widget.radius.QjRadiusTextView;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjAqiPositionAdapter$AqiPositionHolder_ViewBinding implements Unbinder {
    public QjAqiPositionAdapter.AqiPositionHolder target;

    @UiThread
    public QjAqiPositionAdapter$AqiPositionHolder_ViewBinding(QjAqiPositionAdapter.AqiPositionHolder target, View source) {
        this.target = target;

        // Each lookup passes the item view, the id, a description string and the expected type.
        // tvGrade is requested as QjRadiusTextView, so bindData can call setAirQualityGrade on it.
        target.tvAddress = ViewFinder.findViewAs(source, R.id.tv_address, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.tvDistance = ViewFinder.findViewAs(source, R.id.tv_distance, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.tvGrade = ViewFinder.findViewAs(source, R.id.tv_grade, StringDecoder.decode(new byte[]{}, new byte[]{}), QjRadiusTextView.class);
        target.tvNumber = ViewFinder.findViewAs(source, R.id.tv_number, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QjAqiPositionAdapter.AqiPositionHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.target = null;

        target.tvAddress = null;
        target.tvDistance = null;
        target.tvGrade = null;
        target.tvNumber = null;
    }
}
