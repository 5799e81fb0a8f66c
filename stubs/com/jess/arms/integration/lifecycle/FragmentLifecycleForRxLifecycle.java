// Stands in for MVPArms' com.jess.arms.integration.lifecycle.FragmentLifecycleForRxLifecycle: feeds each fragment's
// rx lifecycle subject with its lifecycle events.
package com.jess.arms.integration.lifecycle;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import unnamed.FragmentLifecycleable;
import unnamed.LifecycleEvent;

/**
 * Unlike MVPArms, which also sends attach, view-created, view-destroyed and detach events to the
 * subject, this stub overrides only the create, start, resume, pause, stop and destroy callbacks,
 * so those four events are never emitted.
 */
public class FragmentLifecycleForRxLifecycle extends FragmentManager.FragmentLifecycleCallbacks {

    public FragmentLifecycleForRxLifecycle() {
    }

    private static void emit(Fragment f, LifecycleEvent event) {
        if (f instanceof FragmentLifecycleable) {
            ((FragmentLifecycleable) f).provideLifecycleSubject().onNext(event);
        }
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        emit(f, LifecycleEvent.CREATE);
    }

    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        emit(f, LifecycleEvent.START);
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        emit(f, LifecycleEvent.RESUME);
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        emit(f, LifecycleEvent.PAUSE);
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
        emit(f, LifecycleEvent.STOP);
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        emit(f, LifecycleEvent.DESTROY);
    }
}
