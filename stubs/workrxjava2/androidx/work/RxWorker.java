// Stand-in for work-rxjava2's RxWorker: no release of it for work-runtime 2.7 is served, and the
// served 2.11.2 calls TaskExecutor.getSerialTaskExecutor(), which work-runtime 2.7.0 lacks. A worker
// whose work is a Single: it runs on getBackgroundScheduler(), its result or error completes the
// worker's future, and stopping the worker disposes it.
package androidx.work;

import android.content.Context;
import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
    private volatile Disposable running;

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public abstract Single<Result> createWork();

    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> result = SettableFuture.create();
        running = createWork().subscribeOn(getBackgroundScheduler()).subscribe(result::set, result::setException);
        return result;
    }

    @Override
    public void onStopped() {
        Disposable work = running;
        if (work != null) work.dispose();
    }
}
