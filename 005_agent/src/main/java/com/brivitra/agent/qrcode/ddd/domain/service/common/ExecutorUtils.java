/*
 * Runs tasks on a shared fixed pool of 30 threads with a queue of 500, each under a time limit,
 * and optionally reports the outcome to an ExecutorCallBack. Every submit overload reaches the
 * three-argument form, which wraps the task in a Worker. The Worker starts the task on its own new
 * thread from the shared factory, polls until that thread ends or the limit passes, stops it on
 * timeout, and passes a success flag and a remark to the callback.
 */
package com.brivitra.agent.qrcode.ddd.domain.service.common;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class ExecutorUtils {
    private final static Object OBJECT_LOCK = new Object();
    private final static long DEFAULT_TIMEOUT_SECOND = 180L;
    static final int corePoolSize = 30;
    static final int maximumPoolSize = 30;
    static final int workQueueCapacity = 500;
    private static ExecutorService executorService;
    static final MyThreadFactory MY_THREAD_FACTORY = new MyThreadFactory("service-exec-thread");
    static {
        if (executorService == null) {
            synchronized (OBJECT_LOCK) {
                if (executorService == null) {
                    // Core and maximum sizes are equal, so the pool holds 30 threads; once all are
                    // busy and 500 tasks wait, ThreadPoolExecutor's default policy rejects further
                    // submits with RejectedExecutionException.
                    executorService = new ThreadPoolExecutor(corePoolSize,
                            maximumPoolSize,
                            0, TimeUnit.MILLISECONDS,
                            new LinkedBlockingDeque<Runnable>(workQueueCapacity),
                            MY_THREAD_FACTORY);
                }
            }
        }
    }

    /**
     * @param runnable 执行逻辑
     */
    public final static Future submit(final Runnable runnable) {
        return submit(runnable, null, DEFAULT_TIMEOUT_SECOND);
    }

    /**
     * @param runnable 执行逻辑
     * @param executorCallBack 回调
     */
    public final static Future submit(final Runnable runnable, final ExecutorCallBack executorCallBack) {
        return submit(runnable, executorCallBack, DEFAULT_TIMEOUT_SECOND);
    }

    /**
     * @param runnable 执行逻辑
     * @param timeoutSecond 超时设置
     */
    public final static Future submit(final Runnable runnable, long timeoutSecond) {
        return submit(runnable, null, timeoutSecond);
    }
    /**
     *
     * @param runnable 执行逻辑
     * @param executorCallBack 回调
     * @param timeoutSecond 超时设置
     */
    public static final Future submit(final Runnable runnable, final ExecutorCallBack executorCallBack, long timeoutSecond) {
        // The returned Future yields true once the worker has finished waiting, whatever happened
        // to the task.
        return executorService.submit(new Worker(runnable, timeoutSecond, executorCallBack));
    }

    static class MyThreadFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger(0);
        private final String prefixName;

        public MyThreadFactory(String prefixName) {
            this.prefixName = prefixName;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            // The counter is shared by pool threads and the task threads Worker creates, so a name
            // such as service-exec-thread-31 can belong to either kind.
            thread.setName(prefixName + "-" + count.incrementAndGet());
            return thread;
        }
    }
    static class Worker implements Callable {
        private Runnable runnable;
        private long timeout;
        final ExecutorCallBack executorCallBack;

        public Worker(Runnable r, long timeout, ExecutorCallBack executorCallBack) {
            this.runnable = r;
            this.timeout = timeout;
            this.executorCallBack = executorCallBack;
        }

        @Override
        public Object call() {
            boolean success = true;
            String remark = "";
            try {
                final AtomicReference<Throwable> error = new AtomicReference<>();
                // The task runs on a separate thread so the pool thread can watch it and stop it;
                // the pool thread stays occupied for the whole wait.
                Thread t = MY_THREAD_FACTORY.newThread(runnable);
                // Records the exception that ended the task thread; call reads it only after the
                // thread has terminated.
                t.setUncaughtExceptionHandler((th, ex) -> {
                    ex.printStackTrace();
                    error.set(ex);
                });
                t.start();
                if(timeout(t)) {
                    success = false;
                    remark = "超时";
                    // Returning here still runs the finally block, so the callback hears of the
                    // timeout.
                    return true;
                }
                if (error.get() != null) {
                    success = false;
                    remark = String.valueOf(error.get());
                }
                return true;
            } catch (InterruptedException e) {
                e.printStackTrace();
                success = false;
                remark = e.getMessage();
            } finally {
                // The callback gets false and 超时 on timeout, false and the cause on an exception or
                // interruption, otherwise true and an empty remark.
                if(executorCallBack != null) {
                    executorCallBack.process(success, remark);
                }
            }
            return true;
        }

        private boolean timeout(Thread t) throws InterruptedException {
            long startTime = System.nanoTime();
            // Wait until the thread completes
            long rem = TimeUnit.SECONDS.toNanos(timeout);
            do {
                // Checked before sleeping, so a task that has already ended returns without delay.
                if (t.getState().equals(Thread.State.TERMINATED)) {
                    return false;
                }
                if(rem > 0){
                    // Sleeps at most 100 ms per round, or the remaining time plus one millisecond
                    // if less; a 180-second limit takes about 1800 rounds, the last one e.g. 31 ms
                    // when 30 ms remain.
                    Thread.sleep(Math.min(TimeUnit.NANOSECONDS.toMillis(rem) + 1, 100));
                }
                rem = TimeUnit.SECONDS.toNanos(timeout) - (System.nanoTime() - startTime);
            } while (rem > 0);
            if (!t.isInterrupted()) {
                System.out.println("超时:" + t.getName());
                t.stop();
            }
            return true;
        }
    }

    public static void main(String[] args) {
        // Submits a task that prints run, with a callback that prints the success flag joined to
        // the remark, which reads true for a normal finish since the remark is empty.
        submit(new Runnable() {
            @Override
            public void run() {
                System.out.println("run");
            }
        }, (success, remark) -> {
            System.out.println(success + remark);
        });
    }
}
