package app.core.task

import io.reactivex.Scheduler

/**
 * Base for use-case tasks; keeps the scheduler the task was built with.
 */
open class ExecutorTask(protected val executor: Scheduler)
