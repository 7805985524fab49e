/*
 * Base result type that reports its outcome as a set of batch exceptions.
 */
package org.mortbay.batch.client;

import java.util.Set;

public interface Response
{
    public Set<BatchException> getExceptions();
}
