/*
 * Retrieval result type; it adds nothing beyond the inherited exception set.
 */
package org.mortbay.batch.client;

public interface RetrievalResponse extends Response
{

}
