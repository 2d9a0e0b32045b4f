/*
 * Creates supervisor jobs, so a coroutine tree can either start at the root or hang under an
 * existing parent job.
 */
package app.coroutine

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

object CoroutineSupport {
    /**
     * A supervisor job under [parent], a root job when parent is null; a failing child does not
     * cancel its siblings.
     */
    @JvmStatic
    fun init(parent: Job?): CompletableJob = SupervisorJob(parent)
}
