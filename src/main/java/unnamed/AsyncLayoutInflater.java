/*
 * Inflates layouts on a shared background pool and hands each result back on the thread that built
 * the inflater. inflate fills a pooled InflateRequest and submits an InflateRunnable. The runnable
 * inflates without attaching to the parent, then posts the request to handler. The handler's
 * callback retries inflation there if the background attempt failed, calls the listener, recycles
 * the request and counts down the caller's latch. The instance must be built on a thread with a
 * Looper, because the Handler binds to it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.util.Pools;
import androidx.core.view.LayoutInflaterCompat;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class AsyncLayoutInflater {
    public static final String TAG = tx1.a(new byte[]{}, new byte[]{});
    /**
     * Pool size is max(2, processors - 2): 8 cores give 6 threads, while 4 or fewer cores give 2;
     * every instance shares this executor.
     */
    public static final ExecutorService INFLATE_EXECUTOR = ExecutorFactory.createExecutor(Math.max(2, Runtime.getRuntime().availableProcessors() - 2), tx1.a(new byte[]{}, new byte[]{}));

    /**
     * Keeps up to 10 spare requests across all instances; acquire and release are synchronized, so
     * background and UI threads can both use it.
     */
    public static final Pools.SynchronizedPool<InflateRequest> requestPool = new Pools.SynchronizedPool<>(10);

    public final LayoutInflater inflater;
    public final Handler handler;
    public InflateRunnable currentTask;
    public Future<?> inflateFuture;

    public interface OnInflateFinishedListener {
        void onInflateFinished(View view, @LayoutRes int resid, ViewGroup parent, int position);
    }

    public AsyncLayoutInflater(@NonNull Context context) {
        inflater = new CompatLayoutInflater(context);
        // The callback field initializer runs before this constructor body, so callback is already
        // set here; the Handler attaches to the current thread's Looper.
        handler = new Handler(callback);
    }

    public static class CompatLayoutInflater extends LayoutInflater {
        public static final String[] classPrefixes = {};

        public CompatLayoutInflater(Context context) {
            super(context);

            // When built from an AppCompatActivity, its delegate is reused as Factory2, so
            // AppCompat widget substitution also applies during background inflation.
            if (context instanceof AppCompatActivity) {
                AppCompatDelegate delegate = ((AppCompatActivity) context).getDelegate();

                if (delegate instanceof LayoutInflater.Factory2) {
                    LayoutInflaterCompat.setFactory2(this, (LayoutInflater.Factory2) delegate);
                }
            }
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new CompatLayoutInflater(newContext);
        }

        @Override
        public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            // Each prefix in classPrefixes is tried in turn and classes that are not found are
            // skipped; if none yields a view, the lookup in super decides.
            for (String prefix : classPrefixes) {
                try {
                    View view = createView(name, prefix, attrs);
                    if (view != null) {
                        return view;
                    }
                } catch (ClassNotFoundException ignored) {
                }
            }
            return super.onCreateView(name, attrs);
        }
    }

    // 主线程回调: 后台未能加载的布局在此补加载, 然后通知监听并回收请求
    public final Handler.Callback callback = new Handler.Callback() {
        public InflateRequest request;

        @Override
        public boolean handleMessage(Message msg) {
            try {
                request = (InflateRequest) msg.obj;
                // A null view means the background inflate failed, so the layout is inflated again
                // here on the handler thread.
                if (request.view == null) {
                    request.view = inflater.inflate(
                            request.layoutResId, request.parent, false);
                }
                request.listener.onInflateFinished(
                        request.view, request.layoutResId, request.parent, request.position);
                // recycle leaves latch set, so the finally block can still count it down after the
                // request returns to the pool, even when inflation or the listener threw.
                recycle(request);
            } catch (Exception e) {
            } finally {
                request.latch.countDown();
            }
            return true;
        }
    };

    @UiThread
    public void inflate(@LayoutRes int resid,
                        @Nullable ViewGroup parent,
                        @NonNull CountDownLatch latch,
                        @NonNull OnInflateFinishedListener callback,
                        int position) {
        if (callback == null) {
            throw new NullPointerException(tx1.a(new byte[]{}, new byte[]{}));
        }

        InflateRequest request = obtainInflateRequest();
        request.host = this;
        request.layoutResId = resid;
        request.parent = parent;
        request.listener = callback;
        request.latch = latch;
        request.position = position;
        // Only the most recent task and future are kept; earlier submissions keep running but are
        // no longer referenced here.
        currentTask = new InflateRunnable(request);
        inflateFuture = INFLATE_EXECUTOR.submit(currentTask);
    }

    public class InflateRunnable implements Runnable {
        public final InflateRequest request;
        public boolean started;

        public InflateRunnable(InflateRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            started = true;
            try {
                // attachToRoot is false: parent only supplies layout params, and the listener
                // decides where the view goes.
                request.view = request.host.inflater.inflate(
                        request.layoutResId, request.parent, false);
            } catch (RuntimeException ex) {
                Log.w(tx1.a(new byte[]{}, new byte[]{}), tx1.a(new byte[]{}, new byte[]{}), ex);
            }

            // Posted even after a failure, so the handler can retry on its own thread and still
            // notify the listener.
            Message.obtain(request.host.handler, 0, request).sendToTarget();
        }
    }

    public static class InflateRequest {
        public AsyncLayoutInflater host;
        public OnInflateFinishedListener listener;
        public int position;
        public int layoutResId;
        public ViewGroup parent;
        public View view;
        public CountDownLatch latch;
    }

    public InflateRequest obtainInflateRequest() {
        InflateRequest request = requestPool.acquire();
        if (request == null) {
            request = new InflateRequest();
        }
        return request;
    }

    public void recycle(InflateRequest request) {
        request.listener = null;
        request.host = null;
        request.parent = null;
        request.layoutResId = 0;
        request.view = null;
        request.position = 0;
        requestPool.release(request);
    }
}
