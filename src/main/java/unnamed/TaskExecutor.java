package unnamed;

/**
 * The SDK's background threads: one serial thread for stored-state work (execute), a pool for start-up work
 * (submit), the two WorkerHandlers threads for the ad chain (execute(r, newTask)), and post() back to the main thread.
 */
public class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    private static WorkerHandlers workers;

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        TaskRunner.getInstance().execute(runnable);
    }

    public static void execute(Runnable runnable, boolean newTask) {
        synchronized (TaskExecutor.class) {
            if (workers == null) {
                workers = new WorkerHandlers();
                workers.startThreads();
            }
        }
        workers.execute(runnable, newTask);
    }

    public static void submit(Runnable runnable) {
        RunnableExecutor.getInstance().execute(runnable);
    }

    public static void post(Runnable runnable) {
        HandlerUtils.runOnUi(runnable);
    }
}
