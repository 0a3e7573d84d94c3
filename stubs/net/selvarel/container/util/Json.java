// Stand-in for the framework, written from this module's callers.
package net.selvarel.container.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.SneakyThrows;

public class Json
{
    private final ObjectMapper mapper = new ObjectMapper();

    @SneakyThrows
    public String marshal(final Object value)
    {
        return mapper.writeValueAsString(value);
    }

    @SneakyThrows
    public <T> T unmarshal(final String json, final Class<T> type)
    {
        return mapper.readValue(json, type);
    }
}
