/*
 * Presents an API Gateway event, held as a map, as a WebRequest. Accessors read keys such as
 * "body", "headers", "path", "httpMethod" and the query parameter maps on demand. The body is
 * decoded from Base64 when flagged and unmarshalled with the injected Json. matches() stores the
 * variables of a matching path pattern and getPathVariable reads them afterward, so a route match
 * must come first.
 */
package net.selvarel.awslambda.web;

import java.nio.charset.StandardCharsets;
import java.security.Principal;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

import net.selvarel.container.util.Json;
import net.selvarel.service.web.URNPath;
import net.selvarel.service.web.WebRequest;
import net.selvarel.util.Strings;

public @Data
class ApiGatewayV2Request implements WebRequest
{
    @Setter(AccessLevel.PACKAGE)
    private Json json;

    /**
     * Set only by matches(). It holds the variables of the latest pattern that matched.
     */
    private Map<String, String> pathVariables;

    private Map<String, ?> request;

    /**
     * Both arguments are checked for null at construction, so each must be non-null.
     */
    public ApiGatewayV2Request(Json json, Map<String, Object> request)
    {
        this.json = Objects.requireNonNull(json);
        this.request = Objects.requireNonNull(request);
    }

    @Override
    public String getBody()
    {
        String body = (String) request.get("body");
        // Decoding needs both a non-blank body and a true isBase64Encoded flag; a blank body or a
        // missing flag returns the raw string unchanged.
        if (Strings.isNotBlank(body) && isBase64Encoded())
        {
            body = new String(Base64.getDecoder()
                                    .decode(body), StandardCharsets.UTF_8);
        }
        return body;
    }

    @Override
    public <T> T getBody(final Class<T> type)
    {
        T body;
        final String jsonBody = getBody();
        // A null body returns null without calling Json, but a blank non-null body is still passed
        // to unmarshal.
        if (jsonBody != null)
        {
            body = getJson().unmarshal(jsonBody, type);
        }
        else
        {
            body = null;
        }
        return body;
    }

    private boolean isBase64Encoded()
    {
        final Object isBase64Encoded = request.get("isBase64Encoded");
        // A missing flag means the body is not encoded; a present value must be a Boolean or the
        // cast fails.
        if (isBase64Encoded == null)
        {
            return false;
        }
        else
        {
            return (Boolean) isBase64Encoded;
        }
    }

    @Override
    public Optional<List<String>> getMultiValueHeader(final String name)
    {
        return Optional.empty();
    }

    @Override
    public Optional<Principal> getUserPrincipal()
    {
        // Reads the "principal" map under "requestContext", so requestContext must be present.
        return Optional.of(new CognitoPrincipal((Map<String, String>) getRequestContext().get("principal")));
    }

    @SuppressWarnings("unchecked")
    public Map<String, ?> getRequestContext()
    {
        return (Map<String, ?>) request.get("requestContext");
    }

    public Optional<String> getHeader(final String name)
    {
        // The lookup uses exact map keys, so the header name's case must match the event.
        return Optional.ofNullable(getHeaders().get(name));
    }

    public String getPath()
    {
        return (String) request.get("path");
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> getHeaders()
    {
        return (Map<String, String>) request.get("headers");
    }

    public Optional<String> getPathVariable(final String name)
    {
        if (pathVariablesNotSet())
        {
            return Optional.empty();
        }
        else
        {
            return Optional.ofNullable(pathVariables.get(name));
        }
    }

    public String getMethod()
    {
        return (String) request.get("httpMethod");
    }

    public boolean matches(String pattern)
    {
        final Optional<Map<String, String>> pathVariables = URNPath.match(getPath(), pattern);
        if (pathVariables.isPresent())
        {
            // A failed match leaves the variables from an earlier match in place.
            this.pathVariables = pathVariables.get();
            return true;
        }
        return false;
    }

    public boolean pathVariablesNotSet()
    {
        // An empty map counts as unset, the same as null.
        return pathVariables == null || pathVariables.isEmpty();
    }

    public Optional<String> getQueryParam(String name)
    {
        // A missing queryStringParameters map yields an empty Optional rather than failing.
        return Optional.ofNullable(getQueryParameters()).map(params -> params.get(name));
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> getQueryParameters()
    {
        return (Map<String, String>) request.get("queryStringParameters");
    }

    public Optional<List<String>> getMultiValueQueryParam(final String name)
    {
        // The multi-value map works the same way: an absent map or name gives an empty Optional.
        return Optional.ofNullable(getMultiValueQueryParameters()).map(params -> params.get(name));
    }

    private Map<String, List<String>> getMultiValueQueryParameters()
    {
        return (Map<String, List<String>>) request.get("multiValueQueryStringParameters");
    }
}
