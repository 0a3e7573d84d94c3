/*
 * Pairs a raw Lambda payload with its runtime Context to serve as the invocation context.
 */
package net.selvarel.awslambda;

import com.amazonaws.services.lambda.runtime.Context;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.selvarel.service.InvocationContext;

@Data @AllArgsConstructor
public class AWSLambdaRuntimeContext implements InvocationContext<Context>
{
    private Object rawPayload;

    private Context requestContext;

    /**
     * The request id comes from the AWS request id of the wrapped Context.
     */
    public String getRequestId()
    {
        return getRequestContext().getAwsRequestId();
    }
}
