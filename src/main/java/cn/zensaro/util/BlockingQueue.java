package cn.zensaro.util;

import java.util.Vector;

public final class BlockingQueue {
    private Vector<Object> items = null;
    public int size = 0;

    public BlockingQueue() {
        this.items = new Vector<Object>();
    }

    public final synchronized int enqueue(Object item) {
        this.items.addElement(item);
        ++size;
        try {
            notify();
        } catch (Exception dfe) {
            dfe.printStackTrace();
        }
        return this.items.indexOf(item);
    }

    public final Object dequeue() {
        synchronized (this) {
            while (size <= 0) {
                try {
                    /* block until the queue has at least one item */
                    wait();
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            Object obj = items.firstElement();
            this.items.removeElementAt(0);
            if (size > 0) {
                --size;
            }
            return obj;
        }
    }

    public final boolean hasItems() {
        synchronized (this) {
            return size > 0;
        }
    }

    public final synchronized void clear() {
        this.items.clear();
        size = 0;
    }

}
