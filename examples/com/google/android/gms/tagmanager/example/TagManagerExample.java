/*
 * Serves a tag manager container from a local server and loads it through TagManager, as an app
 * would, printing the values it resolves. The container's rule ties a "starts with buy" predicate
 * on the event macro to a data-layer-write tag, so each matching event pushed into the data layer
 * sets lastPurchase. The greeting macro's default is a template built around the user macro, so
 * pushing a user changes the greeting. The server is filled and started before the load, and it is
 * stopped only after the holder is released.
 */
package com.google.android.gms.tagmanager.example;

import static com.google.android.gms.tagmanager.ResourceBuilder.list;
import static com.google.android.gms.tagmanager.ResourceBuilder.map;
import static com.google.android.gms.tagmanager.ResourceBuilder.ref;
import static com.google.android.gms.tagmanager.ResourceBuilder.template;
import static com.google.android.gms.tagmanager.ResourceBuilder.value;

import com.google.android.gms.internal.d;
import com.google.android.gms.stubs.ContainerServer;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.ResourceBuilder;
import com.google.android.gms.tagmanager.TagManager;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * An app that loads a tag manager container, reads its values and pushes events. The host's part
 * is the container server on loopback, serving a container whose "greeting" greets the data
 * layer's user and whose tag notes each purchase event ("buy..."). Arguments: the user's name,
 * then the events to push.
 */
@RunWith(RobolectricTestRunner.class)
public class TagManagerExample {
    public static void main(String[] args) {
        // main only hands the class and the arguments to Host.run; run() reads them back through
        // Host.args().
        Host.run(TagManagerExample.class, args);
    }

    @Test
    public void run() throws Exception {
        // the host: the server and the container it serves
        ResourceBuilder resource = new ResourceBuilder("3")
                .macro("greeting", "CUSTOM_VAR", "NAME", value("none"),
                        "DEFAULT_VALUE", template(value("Hello, "), ref("user"), value("!")))
                .macro("user", "CUSTOM_VAR", "NAME", value("user"), "DEFAULT_VALUE", value("guest"))
                .macro("event", "EVENT")
                .macro("device", "DEVICE_NAME");
        // predicate() and tag() return indexes, and the rule below refers to them by these
        // indexes.
        int purchase = resource.predicate("STARTS_WITH", "ARG0", ref("event"), "ARG1", value("buy"));
        // The tag writes a one-entry map into the data layer: the key "lastPurchase" mapped to the
        // current value of the event macro.
        int note = resource.tag("DATA_LAYER_WRITE", "VALUE",
                list(map(new d.a[] {value("lastPurchase")}, new d.a[] {ref("event")})));
        // purchase goes in the first array and note in the third, with the other two left empty;
        // the rule is added to the resource before build() below reads it.
        resource.rule(new int[] {purchase}, new int[0], new int[] {note}, new int[0]);
        ContainerServer server = new ContainerServer();
        // Stored under the same container id that the app loads at its own step, so the load
        // reaches this resource.
        server.put("GTM-EXAMPLE", resource.build());
        server.start();

        // the app
        String[] args = Host.args();
        TagManager tagManager = TagManager.getInstance(RuntimeEnvironment.getApplication());
        // Waits up to ten seconds for the load; a failure shows up in the status printed next.
        ContainerHolder holder = tagManager.loadContainerPreferNonDefault("GTM-EXAMPLE").await(10, TimeUnit.SECONDS);
        System.out.println("load: " + (holder.getStatus().isSuccess() ? "ok" : "failed " + holder.getStatus()));
        Container container = holder.getContainer();
        // A load that gives no container ends the run here.
        if (container == null) {
            return;
        }
        System.out.println("device: " + container.getString("device"));
        // Before any push the user macro falls back to its default "guest", which the greeting's
        // template wraps in "Hello, " and "!".
        System.out.println("greeting: " + container.getString("greeting"));
        DataLayer dataLayer = tagManager.getDataLayer();
        if (args.length > 0) {
            // Pushing the first argument as "user" is what makes the same macro read differently
            // on the second print.
            dataLayer.push("user", args[0]);
            System.out.println("greeting: " + container.getString("greeting"));
        }
        for (int i = 1; i < args.length; i++) {
            Map<String, Object> event = new HashMap<String, Object>();
            // Each later argument becomes one event. For "buyBook" the predicate matches and the
            // tag writes lastPurchase = "buyBook"; for "view" nothing fires and the previous value
            // is printed again.
            event.put(DataLayer.EVENT_KEY, args[i]);
            dataLayer.push(event);
            System.out.println("event " + args[i] + ": lastPurchase = " + dataLayer.get("lastPurchase"));
        }
        // The holder is released before the server stops.
        holder.release();
        server.stop();
    }
}
