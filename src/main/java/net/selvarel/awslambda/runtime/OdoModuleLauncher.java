/*
 * Runs one request through a handler bean looked up by name in the container and logs its result
 * as JSON. The static block resolves the Json marshaller once at class load, before main runs.
 */
package net.selvarel.awslambda.runtime;

import java.util.UUID;

import net.selvarel.container.injection.Container;
import net.selvarel.container.util.Json;
import net.selvarel.service.Invocation;
import net.selvarel.service.ServiceFunction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OdoModuleLauncher {

    private static final Logger LOG = LoggerFactory.getLogger(OdoModuleLauncher.class);
    private static Container CONTAINER = Container.getContainerInstance();
    private static Json JSON = null;
    static {

        LOG.debug("Starting ODO Launcher Cold-Start");

        // A missing marshaller fails class initialization, so main never runs without one.
        JSON = (Json)CONTAINER.resolve(Json.class)
                .orElseThrow(() -> new IllegalStateException("no instance of " + Json.class));
    }

    // args[0] names the handler bean, args[1] is the raw request payload
    public static void main(String[] args) {

        // Trim drops whitespace around the bean name; an unknown name throws
        // NoSuchElementException.
        ServiceFunction handler = (ServiceFunction) CONTAINER.resolve(args[0].trim()).orElseThrow();
        String data = args[1];

        // Each call gets a new random UUID as its invocation id.
        Object response = handler.apply(data, new Invocation(UUID.randomUUID().toString(), new Object()));
        String responseJson = JSON.marshal(response);

        // The response is only logged, at debug level.
        LOG.debug(responseJson);

    }
}
