/*
 * Makes threads named by kind: kind 0 gives "GalleryAsyncTask #n" and any other kind gives
 * "TransactionThread-n". The number n comes from an AtomicInteger, so concurrent calls get
 * distinct numbers.
 */
package com.calberel.gallery;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    // 0 names gallery task threads, anything else names transaction threads
    public final int kind;
    public final AtomicInteger counter;

    public NamedThreadFactory(int i) {
        this.kind = i;
        // Kind 1 starts at 0 and pairs with incrementAndGet, so its first thread is
        // TransactionThread-1. Kind 0 starts at 1 with getAndIncrement, so its first is
        // GalleryAsyncTask #1.
        switch (i) {
            case 1:
                this.counter = new AtomicInteger();
                return;
            default:
                this.counter = new AtomicInteger(1);
                return;
        }
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(runnable, "GalleryAsyncTask #" + this.counter.getAndIncrement());
            default:
                return new Thread(runnable, "TransactionThread-" + this.counter.incrementAndGet());
        }
    }
}
