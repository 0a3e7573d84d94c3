package net.selvarel.awslambda.web;

import java.security.Principal;
import java.util.Map;

/**
 * The principal of the request context's "principal" map; a missing map gives no name.
 */
public class CognitoPrincipal implements Principal
{
    private final Map<String, String> principal;

    public CognitoPrincipal(final Map<String, String> principal)
    {
        this.principal = principal == null ? Map.of() : principal;
    }

    @Override
    public String getName()
    {
        return principal.get("username");
    }
}
