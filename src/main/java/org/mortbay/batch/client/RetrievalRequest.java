/*
 * Retrieval counterpart of the deploy request, likewise carrying a set of validators.
 */
package org.mortbay.batch.client;

import java.util.Set;

public interface RetrievalRequest extends Request
{
    public Set<Validator> getValidators();
}
