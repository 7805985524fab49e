package org.mortbay.batch.client;

/**
 * the interface for a client to retrieve files from a Server
 *
 */
public interface Retriever
{
    /**
     * Sends a {@link RetrievalRequest} to the Server. The results will be
     * returned synchronously 
     * 
     * @param request
     * @return response containing the list of files
     */
    public Response retrieve( RetrievalRequest request );

    /**
     * Sends a request to retrieve a list of files from the Server. The results will be returned
     * asynchronously to the specified callback.
     * 
     * @param request
     * @param callback
     */
    public void retrieve( RetrievalRequest request, RetrievalCallback callback );
}
