package org.mortbay.batch.client;

/**
 * Receives the result of an asynchronous Retriever.retrieve call once the request completes.
 */
public interface RetrievalCallback
{
    /**
     * Takes a {@link RetrievalResponse} and notifies the caller that the request
     * has completed
     * 
     * @param response
     */
    public void onComplete( RetrievalResponse response );
}
