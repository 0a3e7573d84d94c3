/*
 * Adapts one Lambda invocation to the configured service function. A map event with an
 * "httpMethod" key is wrapped as an ApiGatewayV2Request, and other input passes through unchanged.
 * The function also receives an AWSLambdaRuntimeContext built from the raw input and the Lambda
 * Context.
 */
package net.selvarel.awslambda;

import java.util.Map;
import java.util.function.BiFunction;

import com.amazonaws.services.lambda.runtime.Context;

import lombok.RequiredArgsConstructor;

import net.selvarel.awslambda.web.ApiGatewayV2Request;
import net.selvarel.container.util.Json;
import net.selvarel.service.ProviderRuntime;

/**
 * Runs the service function on a Lambda invocation. An API Gateway event reaches it as an ApiGatewayV2Request.
 */
@RequiredArgsConstructor
public class AWSProviderRuntime implements ProviderRuntime
{
    private final BiFunction<?, ?, ?> handler;

    private final Json json;

    @Override
    @SuppressWarnings("unchecked")
    public Object handleRequest(final Object input, final Object context)
    {
        final Object payload = input instanceof Map && ((Map<?, ?>) input).containsKey("httpMethod")
                ? new ApiGatewayV2Request(json, (Map<String, Object>) input)
                : input;
        // A non-null context that is not a Lambda Context fails this cast with ClassCastException.
        return ((BiFunction<Object, Object, Object>) handler).apply(payload,
                new AWSLambdaRuntimeContext(input, (Context) context));
    }
}
