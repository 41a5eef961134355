// Stand-in for RxLife (not served): an Observable bound to a Lifecycle; its subscription ends at ON_DESTROY.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Lifecycle lifecycle;

    ObservableLife(Observable<T> upstream, Lifecycle lifecycle) {
        this.upstream = upstream;
        this.lifecycle = lifecycle;
    }

    /**
     * This stub has only the onNext and onError form of subscribe, unlike RxLife's ObservableLife,
     * which also offers the other Observable subscribe forms.
     */
    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return Disposables.disposed();
        final Binding binding = new Binding();
        Disposable d = upstream.doFinally(binding::unbind).subscribe(onNext, onError);
        binding.bind(d);
        return d;
    }

    /** Watches the lifecycle while the subscription lives (Lifecycle calls stay on the main thread). */
    private final class Binding implements LifecycleEventObserver {
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile Disposable disposable;

        void bind(Disposable d) {
            disposable = d;
            onMain(() -> {
                if (!d.isDisposed()) lifecycle.addObserver(this);
            });
        }

        void unbind() {
            onMain(() -> lifecycle.removeObserver(this));
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY && disposable != null) disposable.dispose();
        }

        private void onMain(Runnable r) {
            if (Looper.myLooper() == Looper.getMainLooper()) r.run();
            else main.post(r);
        }
    }
}
