package net.selvarel.awslambda;

import com.amazonaws.services.lambda.runtime.Context;
import com.amazonaws.services.lambda.runtime.RequestHandler;

import net.selvarel.service.Bootstrap;

/**
 * This is the class that should be extended when running in the AWS Lambda Service.
 */
public abstract class LambdaRequestHandler<T, K> extends BaseHandler implements RequestHandler<T, K>
{
    /**
     * This private field hides the inherited BOOTSTRAP, and handleRequest below uses this one.
     */
    private static final Bootstrap BOOTSTRAP = Bootstrap.getBoostrap();

    @Override
    @SuppressWarnings("unchecked")
    public K handleRequest(final T input, final Context context)
    {
        // The cast to K is unchecked, so a wrong result type fails only where the caller uses it.
        return (K) BOOTSTRAP.handleRequest(input, context);
    }
}
