/*
 * Minimal observable holder. setValue pushes each new value to all registered observers and bumps
 * a version counter. observe replays the current value to a late observer, but only once a value
 * has been set.
 */
package com.bytedance.awemeopen;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableValue<T> {
    public T value;
    public int version;
    public final ArrayList<Observer<T>> observers = new ArrayList<Observer<T>>();

    /**
     * 设置value的同时，通知观察者变化，并且更新内部版本号
     *
     * @param data 数据
     */
    public final void setValue(T data) {
        // Observers are called before value and version change, so reading value inside onChanged
        // still gives the old one. Adding an observer during this loop throws
        // ConcurrentModificationException.
        Iterator<Observer<T>> iterator = this.observers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onChanged(data);
        }
        this.version = this.version+1;
        this.value = data;
    }

    /**
     * 观察数据变化并且告知
     */
    public final void observe(Observer<T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Version 0 means setValue was never called, so a new observer gets no callback. After one
        // set, even a null value is replayed.
        if(this.version != 0){
            observer.onChanged(this.value);
        }
        this.observers.add(observer);

    }
}
