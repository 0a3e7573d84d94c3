package net.selvarel.awslambda.runtime;

import java.util.Map;

import com.amazonaws.services.lambda.runtime.CognitoIdentity;

/**
 * The Cognito identity of a map context's "identity" map; a missing map gives null ids.
 */
public class MapCognitoIdentity implements CognitoIdentity
{
    private final Map<String, ?> identity;

    public MapCognitoIdentity(final Map<String, ?> identity)
    {
        this.identity = identity == null ? Map.of() : identity;
    }

    public String getIdentityId()
    {
        return (String) identity.get("identityId");
    }

    public String getIdentityPoolId()
    {
        return (String) identity.get("identityPoolId");
    }
}
