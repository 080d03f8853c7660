package listener;

/**
 * Told by TechJobSheetDialog once the server has closed the job sheet, so the screen that opened
 * it can reload the jobs.
 */
public interface JobCompletionListener {
    void onJobCompleted();
}
