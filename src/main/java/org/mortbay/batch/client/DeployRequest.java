/*
 * Extends the base request with a set of validators for deploy requests.
 */
package org.mortbay.batch.client;

import java.util.Set;

public interface DeployRequest extends Request
{
    public Set<Validator> getValidators();
}
