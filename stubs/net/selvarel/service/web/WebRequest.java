// Stand-in for the framework, written from this module's callers.
package net.selvarel.service.web;

import java.security.Principal;
import java.util.List;
import java.util.Optional;

public interface WebRequest
{
    String getBody();

    <T> T getBody(Class<T> type);

    Optional<List<String>> getMultiValueHeader(String name);

    Optional<Principal> getUserPrincipal();
}
