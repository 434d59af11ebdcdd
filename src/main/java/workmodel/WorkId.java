/*
 * Empty final class passed as the work id to ExecutionListener.
 */
package workmodel;

public final class WorkId {
}
