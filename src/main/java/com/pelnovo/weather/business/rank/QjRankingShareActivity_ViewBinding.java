/*
 * Connects the share screen's views to the activity's fields and routes clicks on the four icon
 * views to the activity's click method. The constructor looks up each required view in the source
 * view and stores it on the activity. It keeps the clickable views in its own fields and gives
 * each one a listener. unbind reverses this once: it nulls the activity fields and removes every
 * listener it set.
 */
package com.pelnovo.weather.business.rank;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjRankingShareActivity_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and cleared in unbind; a null value marks this binding as already
	 * released.
	 */
	public QjRankingShareActivity target;

	/**
	 * These views are kept only so that unbind can detach the click listeners set on them.
	 */
	public View qqView;
	public View wxView;
	public View pyyView;
	public View closeView;

	@UiThread
	public QjRankingShareActivity_ViewBinding(final QjRankingShareActivity activity, View source) {
		this.target = activity;

		// ivSharePic gets no listener, so unlike the other four views it is not kept in a field
		// for unbind.
		activity.ivSharePic = ViewFinder.findRequiredViewAsType(source, R.id.iv_share_pic,
				StringDecoder.decode(new byte[]{},
						new byte[]{}), ImageView.class);

		// Each clickable view is found first as a plain View and then cast to ImageView for the
		// activity field; the same View object is stored and given the listener.
		View view = ViewFinder.findRequiredView(source, R.id.iv_qq,
				StringDecoder.decode(new byte[]{},
						new byte[]{}));
		activity.qq = ViewFinder.castView(view, R.id.iv_qq,
				StringDecoder.decode(new byte[]{},
						new byte[]{}), ImageView.class);
		qqView = view;
		// All four listeners call the same activity.click and pass the clicked view through to it.
		view.setOnClickListener(new ClickCallback() {
			@Override
			public void doClick(View v) {
				activity.click(v);
			}
		});

		view = ViewFinder.findRequiredView(source, R.id.iv_wei_xin,
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		activity.wx = ViewFinder.castView(view, R.id.iv_wei_xin,
				StringDecoder.decode(new byte[]{},
						new byte[]{}), ImageView.class);
		wxView = view;
		view.setOnClickListener(new ClickCallback() {
			@Override
			public void doClick(View v) {
				activity.click(v);
			}
		});

		view = ViewFinder.findRequiredView(source, R.id.iv_pyy,
				StringDecoder.decode(new byte[]{},
						new byte[]{}));
		activity.pyy = ViewFinder.castView(view, R.id.iv_pyy,
				StringDecoder.decode(new byte[]{},
						new byte[]{}), ImageView.class);
		pyyView = view;
		view.setOnClickListener(new ClickCallback() {
			@Override
			public void doClick(View v) {
				activity.click(v);
			}
		});

		view = ViewFinder.findRequiredView(source, R.id.iv_close,
				 StringDecoder.decode(new byte[]{},
						new byte[]{}));
		activity.iv_close = ViewFinder.castView(view, R.id.iv_close,
				StringDecoder.decode(new byte[]{},
						new byte[]{}), ImageView.class);
		closeView = view;
		view.setOnClickListener(new ClickCallback() {
			@Override
			public void doClick(View v) {
				activity.click(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		QjRankingShareActivity activity = target;
		// A second call finds target already null and throws, so each binding can be released only
		// once.
		if (activity == null) throw new IllegalStateException(
				StringDecoder.decode(new byte[]{},
						new byte[]{}));
		target = null;

		// After these lines the activity's view fields read null until the activity is bound
		// again.
		activity.ivSharePic = null;
		activity.qq = null;
		activity.wx = null;
		activity.pyy = null;
		activity.iv_close = null;

		qqView.setOnClickListener(null);
		qqView = null;

		wxView.setOnClickListener(null);
		wxView = null;

		pyyView.setOnClickListener(null);
		pyyView = null;

		closeView.setOnClickListener(null);
		closeView = null;
	}
}
