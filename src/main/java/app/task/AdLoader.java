/*
 * Loads an ad request under a config and returns a ListenableTask for the outcome.
 */
package app.task;

import futures.ListenableTask;

public interface AdLoader {
    ListenableTask load(AdRequestInfo request, AdConfig config);
}
