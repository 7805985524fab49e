/*
 * Base request carrying bindings and a fail-fast flag, shared by deploy and retrieval.
 */
package org.mortbay.batch.client;

import java.util.Set;

public interface Request
{
    public Set<Binding> getBindings();

    public boolean isFailFast();
}
