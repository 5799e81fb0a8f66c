/*
 * Handles broadcasts whose action equals a decoded string by checking connectivity once, logging
 * the result and passing it to an optional listener.
 */
package com.pelnovo.weather.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;
import unnamed.NetworkStateListener;
import unnamed.StringDecoder;
import unnamed.NetworkUtils4;

/**
 *网络状态监听
 */
public class QjNetworkBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Public decoded action value for registering the receiver; onReceive decodes its own copy for
	 * the compare instead of reading this field.
	 */
	public static final String networkAction = StringDecoder.decode(new byte[]{}, new byte[]{});
	public NetworkStateListener listener;
	
	public void setListener(NetworkStateListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
			// Connectivity is sampled once per broadcast, so the logged value and the delivered
			// value are always the same.
			boolean connected = NetworkUtils4.isNetworkConnected(context);
			Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
					(StringDecoder.decode(new byte[]{}, new byte[]{}) + (connected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) +
							StringDecoder.decode(new byte[]{}, new byte[]{})));
			
			// Set through setListener; while it is null the state is only logged.
			if (listener != null) {
				listener.onNetworkStateChanged(connected);
			}
		}
	}
}
