/*
 * Service that logs each lifecycle callback and, by returning START_STICKY, asks the system to
 * recreate it after it is killed. Binding returns a new LocalBinder that has no methods, so a
 * bound client gets a connection but no API.
 */
package com.pelnovo.weather.plugs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import unnamed.Logger;
import unnamed.StringDecoder;

public class QjNotificationService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.e("", StringDecoder.decode(new byte[]{}, new byte[]{}) );
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.e("", StringDecoder.decode(new byte[]{}, new byte[]{}) );
        // With START_STICKY, Android recreates the service after killing it and may call this
        // method again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger.e("", StringDecoder.decode(new byte[]{}, new byte[]{}) );
    }


    /**
     * Declares no members, so it serves only as the IBinder handed back by onBind.
     */
    public class LocalBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.e("", StringDecoder.decode(new byte[]{}, new byte[]{}) );
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e("", StringDecoder.decode(new byte[]{}, new byte[]{}) );
    }


}
