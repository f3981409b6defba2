// Stand-in for the ad SDK's analytics service, which can't be had here: it keeps every batch of
// events uploaded to it, in order, for a caller to read. A test may make the next uploads fail.
package com.tapjoy;

import app.core.EventBatch;
import app.core.EventUploader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EventService implements EventUploader {
    public static final List<EventBatch> received = new ArrayList<>();
    public static int failingUploads;

    @Override
    public void upload(EventBatch batch) throws IOException {
        synchronized (received) {
            if (failingUploads > 0) {
                failingUploads--;
                throw new IOException("upload refused");
            }
            received.add(batch);
            received.notifyAll();
        }
    }
}
