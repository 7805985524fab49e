package org.mortbay.batch.client;

/**
 * the interface for a client to deploy files to a Server
 *
 */
public interface Deployer
{
    /**
     * Sends a request to deploy a list of files to the specified Server.
     * 
     * @param request
     * @return response
     */
    public DeployResponse deploy( DeployRequest request );

    /**
     * Sends a request to deploy a list of files to the specified Server.
     * the results will be returned
     * asynchronously to the specified callback.
     * 
     * @param request
     * @param callback
     */
    public void deploy( DeployRequest request, DeployCallback callback );
}
