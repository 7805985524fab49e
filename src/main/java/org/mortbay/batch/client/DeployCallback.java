package org.mortbay.batch.client;

/**
 * Receives the result of an asynchronous Deployer.deploy call once the request completes.
 */
public interface DeployCallback
{
    /**
     * Takes a {@link DeployResponse} and notifies the caller that the request
     * has completed
     * 
     * @param response
     */
    public void onComplete( DeployResponse response );
}
