/*
 * Tracks, through weak references, the video views that have started playing, so one call can
 * release them all. QjQSVideoView adds itself on each play and removes itself on destroy.
 * releaseAll copies the live views and empties the list under the class lock, then releases each
 * copied view.
 */
package com.component.videoplayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the video views that have played, so a page can release them all when it goes.
 */
public class QjConfigManage {

    private static final List<WeakReference<QjQSVideoView>> sVideoViews = new ArrayList<>();

    /**
     * Views are compared by identity, so a view that plays again is listed once.
     */
    static synchronized void add(QjQSVideoView videoView) {
        for (WeakReference<QjQSVideoView> ref : sVideoViews) {
            if (ref.get() == videoView) {
                return;
            }
        }
        sVideoViews.add(new WeakReference<>(videoView));
    }

    /**
     * Also drops references whose view has already been collected.
     */
    static synchronized void remove(QjQSVideoView videoView) {
        Iterator<WeakReference<QjQSVideoView>> it = sVideoViews.iterator();
        while (it.hasNext()) {
            QjQSVideoView view = it.next().get();
            if (view == null || view == videoView) {
                it.remove();
            }
        }
    }

    /**
     * Releases the players of all the video views that have played.
     */
    public static void releaseAll() {
        List<QjQSVideoView> views = new ArrayList<>();
        synchronized (QjConfigManage.class) {
            for (WeakReference<QjQSVideoView> ref : sVideoViews) {
                QjQSVideoView view = ref.get();
                if (view != null) {
                    views.add(view);
                }
            }
            sVideoViews.clear();
        }
        // The views are released after the lock is let go, so no release runs while the list is
        // held.
        for (QjQSVideoView view : views) {
            view.release();
        }
    }
}
