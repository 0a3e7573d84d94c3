/*
 * Adapts a plain map to the AWS Lambda Context interface. The request id and identity come from
 * map keys and the function name from the environment, while the other values are fixed at null or
 * zero.
 */
package net.selvarel.awslambda.runtime;

import com.amazonaws.services.lambda.runtime.ClientContext;
import com.amazonaws.services.lambda.runtime.CognitoIdentity;
import com.amazonaws.services.lambda.runtime.Context;
import com.amazonaws.services.lambda.runtime.LambdaLogger;
import com.amazonaws.services.lambda.runtime.LambdaRuntime;

import java.util.Map;

/**
 * This class is a bridge between a map and the AWS Context object received from the lambda service runtime.
 */
public class MapContext implements Context
{
    private Map<String, ?> context;

    public MapContext(Map<String, ?> context)
    {
        this.context = context;
    }

    public String getAwsRequestId()
    {
        // Reads the key "requestId"; a non-String value there fails the cast.
        return (String) context.get("requestId");
    }

    public String getLogGroupName()
    {
        return null;
    }

    public String getLogStreamName()
    {
        return null;
    }

    public String getFunctionName()
    {
        // Reads the _HANDLER environment variable, which gives null when it is unset.
        return System.getenv("_HANDLER");
    }

    public String getFunctionVersion()
    {
        return null;
    }

    public String getInvokedFunctionArn()
    {
        return null;
    }

    public CognitoIdentity getIdentity()
    {
        // Builds a new wrapper around the "identity" entry on each call.
        return new MapCognitoIdentity((Map) context.get("identity"));
    }

    public ClientContext getClientContext()
    {
        return null;
    }

    public int getRemainingTimeInMillis()
    {
        return 0;
    }

    public int getMemoryLimitInMB()
    {
        return 0;
    }

    public LambdaLogger getLogger()
    {
        return LambdaRuntime.getLogger();
    }
}
