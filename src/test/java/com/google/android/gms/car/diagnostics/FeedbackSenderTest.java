/*
 * FeedbackSender binds to a FeedbackService that is registered for its action in the services
 * package. Launching fails until the connection completes on the next idle, which also fires the
 * ready listener once. A listener set after connecting is called on the following idle, and unbind
 * disables feedback again.
 */
package com.google.android.gms.car.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.stubs.FeedbackService;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** An app sends feedback through the bound feedback service. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSenderTest {
    @Test
    public void launchesFeedbackOnceTheServiceIsReady() {
        FeedbackService service = new FeedbackService(true);
        // The intent names both the action and the package, so the sender's bind resolves to this
        // service.
        Host.bind(new Intent(FeedbackSender.ACTION).setPackage("com.google.android.gms"), service);
        final List<String> ready = new ArrayList<String>();
        FeedbackSender sender = new FeedbackSender(RuntimeEnvironment.getApplication());
        sender.setReadyListener(() -> ready.add("ready"));
        // Nothing has connected before the idle, so the launch is refused and does not reach the
        // service.
        assertFalse(sender.launchFeedback());
        Host.idle();
        assertEquals(1, ready.size());
        assertTrue(sender.isFeedbackEnabled());
        assertTrue(sender.launchFeedback());
        // Only the launch made after connecting counts at the service.
        assertEquals(1, service.launches());

        // a listener set after the connection hears at once
        sender.setReadyListener(() -> ready.add("late"));
        Host.idle();
        assertEquals("[ready, late]", ready.toString());
        sender.unbind();
        assertFalse(sender.isFeedbackEnabled());
    }
}
