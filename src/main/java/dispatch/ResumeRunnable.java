package dispatch;

/** Stand-in for the coroutine library's posted block that resumes a delayed coroutine. */
public interface ResumeRunnable extends Runnable {
}
