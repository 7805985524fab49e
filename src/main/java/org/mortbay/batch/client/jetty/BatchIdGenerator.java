/*
 * Supplies batch identifiers as strings through a single getter.
 */
package org.mortbay.batch.client.jetty;

public interface BatchIdGenerator
{
    public String getId();
}
