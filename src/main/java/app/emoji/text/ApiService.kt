/*
 * Static helpers hand a Runnable to a shared AppExecutors executor or post it through a Handler.
 */
package app.emoji.text

import android.os.Handler

class ApiService {
    companion object {
        fun runInBackground(r: Runnable) {
            AppExecutors.getInstance().backgroundExecutor().execute(r)
        }

        // Handler() binds to the calling thread's looper
        fun postToMainThread(r: Runnable) {
            Handler().post(r)
        }

        /**
         * Unlike postToMainThread, the target thread is set by AppExecutors' executor, not by the
         * caller's looper.
         */
        fun runOnMainThread(r: Runnable) {
            AppExecutors.getInstance().mainThreadExecutor().execute(r)
        }
    }
}
