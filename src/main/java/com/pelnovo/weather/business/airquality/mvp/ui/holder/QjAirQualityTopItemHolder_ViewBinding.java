/*
 * Binds views from a source layout into the fields of a QjAirQualityTopItemHolder and forwards
 * clicks on seven views to the holder's onViewClicked. The constructor does all binding at once.
 * Seven clickable views are kept in this object's own fields so that unbind can later detach their
 * listeners. Calls must run in order: construct once, then unbind once, and a second unbind throws
 * because the holder reference is already cleared.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.widget.QjFontTextView;
import com.pelnovo.weather.widget.chart.QjNewAirQualityProgressView;
import com.pelnovo.weather.widget.radius.QjRadiusTextView;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjAirQualityTopItemHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * binding was already released.
   */
  public QjAirQualityTopItemHolder holder;

  /**
   * Kept only so unbind can remove the click listener; the holder's own mAqiQuestion field is
   * bound separately from this same view.
   */
  public View aqiQuestionView;

  /**
   * The six target views are not assigned to any holder field, so these fields are the only place
   * the binding keeps them for listener removal in unbind.
   */
  public View airTarget0View;

  public View airTarget1View;

  public View airTarget2View;

  public View airTarget3View;

  public View airTarget4View;

  public View airTarget5View;

  /**
   * Must run on the UI thread; every holder field is assigned from the value ViewFinder returns
   * for the given id and class, and the holder's field types must match the class argument passed.
   */
  @UiThread
  public QjAirQualityTopItemHolder_ViewBinding(final QjAirQualityTopItemHolder holder,
      View source) {
    this.holder = holder;

    // The same pattern repeats below: each typed lookup result goes straight into the matching
    // holder field, with no null check here.
    holder.tvAqiNumber = ViewFinder.findTypedView(source, R.id.tv_aqi_number, StringDecoder.decode(new byte[]{}, new byte[]{}), QjFontTextView.class);
    holder.tvKongqiGrade = ViewFinder.findTypedView(source, R.id.tv_kongqi_grade, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    holder.tvFabuTime = ViewFinder.findTypedView(source, R.id.tv_fabu_time, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    holder.mAirQualityProgressView = ViewFinder.findTypedView(source, R.id.view_air_air_quality_progress, StringDecoder.decode(new byte[]{}, new byte[]{}), QjNewAirQualityProgressView.class);
    holder.llAqiDetail = ViewFinder.findTypedView(source, R.id.ll_aqi_detail, StringDecoder.decode(new byte[]{}, new byte[]{}), ConstraintLayout.class);
    View view;
    // aqi_question is first fetched as a plain View so it can carry a listener, then the typed
    // TextView is obtained from that same view via findOptionalTypedView.
    view = ViewFinder.findView(source, R.id.aqi_question, StringDecoder.decode(new byte[]{}, new byte[]{}));
    holder.mAqiQuestion = ViewFinder.findOptionalTypedView(view, R.id.aqi_question, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    aqiQuestionView = view;
    // Every click callback passes the clicked view itself to onViewClicked, so one holder method
    // serves all seven clickable views.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked(p0);
      }
    });
    // These remaining text fields are bound only for display and get no listener.
    holder.mTextNoDataBottom = ViewFinder.findTypedView(source, R.id.text_no_data_bottom, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    holder.mTextNoDataTop = ViewFinder.findTypedView(source, R.id.text_no_data_top, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    holder.airPropose = ViewFinder.findTypedView(source, R.id.air_propose, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    holder.tvValue0 = ViewFinder.findTypedView(source, R.id.tv_value0, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    holder.tvValue1 = ViewFinder.findTypedView(source, R.id.tv_value1, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    holder.tvValue2 = ViewFinder.findTypedView(source, R.id.tv_value2, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    holder.tvValue3 = ViewFinder.findTypedView(source, R.id.tv_value3, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    holder.tvValue4 = ViewFinder.findTypedView(source, R.id.tv_value4, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    holder.tvValue5 = ViewFinder.findTypedView(source, R.id.tv_value5, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    // The six bottom value views are requested as QjRadiusTextView rather than TextView, so the
    // holder fields must be declared with that type.
    holder.viewBottomValue0 = ViewFinder.findTypedView(source, R.id.view_bottom_value0, StringDecoder.decode(new byte[]{}, new byte[]{}), QjRadiusTextView.class);
    holder.viewBottomValue1 = ViewFinder.findTypedView(source, R.id.view_bottom_value1, StringDecoder.decode(new byte[]{}, new byte[]{}), QjRadiusTextView.class);
    holder.viewBottomValue2 = ViewFinder.findTypedView(source, R.id.view_bottom_value2, StringDecoder.decode(new byte[]{}, new byte[]{}), QjRadiusTextView.class);
    holder.viewBottomValue3 = ViewFinder.findTypedView(source, R.id.view_bottom_value3, StringDecoder.decode(new byte[]{}, new byte[]{}), QjRadiusTextView.class);
    holder.viewBottomValue4 = ViewFinder.findTypedView(source, R.id.view_bottom_value4, StringDecoder.decode(new byte[]{}, new byte[]{}), QjRadiusTextView.class);
    holder.viewBottomValue5 = ViewFinder.findTypedView(source, R.id.view_bottom_value5, StringDecoder.decode(new byte[]{}, new byte[]{}), QjRadiusTextView.class);
    // From here each target view only gets a click listener; its reference is stored in this
    // object, not in the holder.
    view = ViewFinder.findView(source, R.id.air_target0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    airTarget0View = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.air_target1, StringDecoder.decode(new byte[]{}, new byte[]{}));
    airTarget1View = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.air_target2, StringDecoder.decode(new byte[]{}, new byte[]{}));
    airTarget2View = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.air_target3, StringDecoder.decode(new byte[]{}, new byte[]{}));
    airTarget3View = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.air_target4, StringDecoder.decode(new byte[]{}, new byte[]{}));
    airTarget4View = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.air_target5, StringDecoder.decode(new byte[]{}, new byte[]{}));
    airTarget5View = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call super so the holder fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    QjAirQualityTopItemHolder holder = this.holder;
    // A second call finds the holder already null and throws IllegalStateException instead of
    // touching fields that are already cleared.
    if (holder == null) {
      throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Cleared right after the check, so any later call to unbind fails at the check above.
    this.holder = null;

    // Nulls every view field the constructor set, so the holder no longer references the layout's
    // views once unbound.
    holder.tvAqiNumber = null;
    holder.tvKongqiGrade = null;
    holder.tvFabuTime = null;
    holder.mAirQualityProgressView = null;
    holder.llAqiDetail = null;
    holder.mAqiQuestion = null;
    holder.mTextNoDataBottom = null;
    holder.mTextNoDataTop = null;
    holder.airPropose = null;
    holder.tvValue0 = null;
    holder.tvValue1 = null;
    holder.tvValue2 = null;
    holder.tvValue3 = null;
    holder.tvValue4 = null;
    holder.tvValue5 = null;
    holder.viewBottomValue0 = null;
    holder.viewBottomValue1 = null;
    holder.viewBottomValue2 = null;
    holder.viewBottomValue3 = null;
    holder.viewBottomValue4 = null;
    holder.viewBottomValue5 = null;

    // Removing each listener drops the anonymous callbacks, which capture the holder, so the views
    // stop referencing it; each field is then nulled.
    aqiQuestionView.setOnClickListener(null);
    aqiQuestionView = null;
    airTarget0View.setOnClickListener(null);
    airTarget0View = null;
    airTarget1View.setOnClickListener(null);
    airTarget1View = null;
    airTarget2View.setOnClickListener(null);
    airTarget2View = null;
    airTarget3View.setOnClickListener(null);
    airTarget3View = null;
    airTarget4View.setOnClickListener(null);
    airTarget4View = null;
    airTarget5View.setOnClickListener(null);
    airTarget5View = null;
  }
}
