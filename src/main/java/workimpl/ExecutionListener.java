/*
 * Callback that receives a work id and whether that work needs to be rescheduled.
 */
package workimpl;

import workmodel.WorkId;

public interface ExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
