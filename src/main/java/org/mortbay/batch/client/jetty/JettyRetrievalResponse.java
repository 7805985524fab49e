/*
 * Gathers batch exceptions for a retrieval in a synchronized set, and hands that same live set to
 * callers.
 */
package org.mortbay.batch.client.jetty;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.mortbay.batch.client.BatchException;
import org.mortbay.batch.client.RetrievalResponse;

public class JettyRetrievalResponse implements RetrievalResponse
{
    private Set<BatchException> _exceptions = Collections.synchronizedSet(new HashSet<BatchException>());

    /**
     * Protected, so only this package and subclasses can record exceptions.
     */
    protected void add( BatchException exception )
    {
        _exceptions.add( exception );
    }

    /**
     * @return the exceptions
     */
    @Override
    public Set<BatchException> getExceptions()
    {
        // Live set, not a copy: iterate inside synchronized on it.
        return _exceptions;
    }

    @Override
    public String toString()
    {
        return _exceptions.toString();
    }
}
