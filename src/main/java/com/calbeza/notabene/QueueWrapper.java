/*
 * Holds a queue in a public field so it can be parceled. The class-taking constructor copies into
 * a new instance of that queue class, leaving queue null and printing the trace on failure.
 */
package com.calbeza.notabene;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class QueueWrapper<T> {

    public Queue<T> queue;

    public QueueWrapper() {
    }

    public QueueWrapper(Class queueClass, Queue<T> queue) {
        try {
            this.queue = (Queue<T>) queueClass.newInstance();
            this.queue.addAll(queue);
        } catch (InstantiationException|IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public QueueWrapper(List<T> list) {
        // ConcurrentLinkedQueue rejects null elements, so a list that contains null makes addAll
        // throw.
        this.queue = new ConcurrentLinkedQueue<>();
        this.queue.addAll(list);
    }

    public Queue<T> getQueue() {
        return this.queue;
    }

}
