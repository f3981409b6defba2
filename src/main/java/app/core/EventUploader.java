/*
 * Declares the upload of one batch. Throwing signals failure, and the batch stays queued.
 */
package app.core;

/** Sends a batch of events to the analytics service; a throw leaves the batch queued. */
public interface EventUploader {
    void upload(EventBatch batch) throws Exception;
}
