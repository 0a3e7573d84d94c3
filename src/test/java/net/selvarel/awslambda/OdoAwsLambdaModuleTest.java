/*
 * Checks the module end to end: GreetHandler on a plain string and on an API Gateway style map,
 * the launcher's logged reply and its refusal of an unknown name, the JSON log formatter,
 * ApiGatewayV2Request's readers, and MapContext. Tests that inspect console output run through
 * capture, which redirects System.out for that one run only.
 */
package net.selvarel.awslambda;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;

import example.GreetHandler;
import net.selvarel.awslambda.logging.AWSLogFormatter;
import net.selvarel.awslambda.runtime.MapContext;
import net.selvarel.awslambda.runtime.OdoModuleLauncher;
import net.selvarel.awslambda.web.ApiGatewayV2Request;
import net.selvarel.container.events.Log;
import net.selvarel.container.util.Json;

import org.junit.jupiter.api.Test;

@SuppressWarnings("unchecked")
class OdoAwsLambdaModuleTest
{
    private static final Json JSON = new Json();

    /**
     * System.out is restored in finally so that a failing run cannot leave later tests writing
     * into the buffer. The autoflush stream pushes each println into the buffer before the buffer
     * is read.
     */
    private static String capture(final Runnable run)
    {
        final PrintStream out = System.out;
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, UTF_8));
        try
        {
            run.run();
        }
        finally
        {
            System.setOut(out);
        }
        return buffer.toString(UTF_8);
    }

    @Test
    void handlerRunsTheConfiguredFunctionOnPlainAndApiGatewayEvents()
    {
        final MapContext context = new MapContext(Map.of("requestId", "r1"));
        assertEquals("Hello, Ada", new GreetHandler().handleRequest("Ada", context));
        // Only this map, which carries "httpMethod", reaches GreetModule's function as a web
        // request, so the reply is built from its "name" query parameter.
        assertEquals("Hello, Grace", new GreetHandler().handleRequest(
                JSON.unmarshal("{\"httpMethod\":\"GET\",\"queryStringParameters\":{\"name\":\"Grace\"}}", Map.class),
                context));
    }

    @Test
    void launcherLogsThePlainResponseAndRefusesAnUnknownName()
    {
        // The padded " greet " is expected to still find the greet function, and the reply is
        // expected to appear JSON-quoted in a DEBUG line of the launcher's logger.
        assertTrue(capture(() -> OdoModuleLauncher.main(new String[] {" greet ", "World"}))
                .contains("DEBUG net.selvarel.awslambda.runtime.OdoModuleLauncher - \"Hello, World\""));
        assertThrows(NoSuchElementException.class, () -> OdoModuleLauncher.main(new String[] {"nobody", "x"}));
    }

    @Test
    void logFormatterWritesJsonLines()
    {
        final Log log = new Log("INFO", "test", "say \"hi\"");
        // Parsing the captured line compares contents rather than text, so key order and the line
        // separator after the JSON don't matter, while the escaped quotes must survive.
        assertEquals(Map.of("level", "INFO", "logger", "test", "message", "say \"hi\""),
                JSON.unmarshal(capture(() -> new AWSLogFormatter(true).accept(log)), Map.class));
    }

    @Test
    void apiGatewayRequestReadsTheEvent()
    {
        final ApiGatewayV2Request request = new ApiGatewayV2Request(JSON, JSON.unmarshal("""
                {"httpMethod":"POST","path":"/users/42/orders/7","body":"eyJhIjoxfQ==","isBase64Encoded":true,
                 "headers":{"Accept":"text/plain"},"queryStringParameters":{"q":"x"},
                 "multiValueQueryStringParameters":{"q":["x","y"]},
                 "requestContext":{"principal":{"username":"ada"}}}""", Map.class));
        // isBase64Encoded is true, so the body is expected back decoded, and getBody(Map.class) is
        // expected to parse that decoded text.
        assertEquals("{\"a\":1}", request.getBody());
        assertEquals(Map.of("a", 1), request.getBody(Map.class));
        assertEquals(Optional.of("text/plain"), request.getHeader("Accept"));
        assertEquals(Optional.of("x"), request.getQueryParam("q"));
        assertEquals(Optional.of(List.of("x", "y")), request.getMultiValueQueryParam("q"));
        assertFalse(request.matches("/users/{id}"));
        assertTrue(request.matches("/users/{id}/orders/{order}"));
        assertTrue(request.matches("/users/{user}/orders/{id}"));
        // The last successful match decides the path variables: id is now the orders segment "7",
        // not the "42" that the earlier pattern bound to it.
        assertEquals(Optional.of("7"), request.getPathVariable("id"));
        assertEquals("ada", request.getUserPrincipal().orElseThrow().getName());
        final ApiGatewayV2Request noQuery = new ApiGatewayV2Request(JSON, Map.of("httpMethod", "GET", "path", "/hi"));
        // An event with no query maps at all is expected to give empty Optionals rather than fail.
        assertEquals(Optional.empty(), noQuery.getQueryParam("q"));
        assertEquals(Optional.empty(), noQuery.getMultiValueQueryParam("q"));
    }

    @Test
    void mapContextReadsRequestIdAndIdentity()
    {
        final MapContext context = new MapContext(
                Map.of("requestId", "r1", "identity", Map.of("identityId", "i1", "identityPoolId", "p1")));
        assertEquals("r1", context.getAwsRequestId());
        assertEquals("i1", context.getIdentity().getIdentityId());
        assertEquals("p1", context.getIdentity().getIdentityPoolId());
        // A context with no "identity" entry still gives an identity object, and its ids are null.
        assertNull(new MapContext(Map.of()).getIdentity().getIdentityId());
    }
}
