/*
 * Pairs a request task with its status so it can be exposed as TaskInfo.
 */
package app.network2

internal class TaskWithStatus(
    val task: RequestTask,
    val status: TaskStatus
) : TaskInfo {
}
