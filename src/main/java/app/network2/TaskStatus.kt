package app.network2

/** The status that an HTTPS task event carries (TaskWithStatus). */
interface TaskStatus

/** A status that ends a task with the server's response. */
interface ResponseWrapperType : TaskStatus

/** A status that ends a task with an error. */
interface ErrorType : TaskStatus
