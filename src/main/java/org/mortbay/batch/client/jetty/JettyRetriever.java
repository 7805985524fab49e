/*
 * Downloads each binding's URL with GET, checks the body with the validators for the file's
 * extension, and writes it to the local file only if it is accepted. It reuses JettyDeployer's
 * client and helpers and gathers failures the same way, stopping at the first under fail-fast.
 */
package org.mortbay.batch.client.jetty;

import java.net.http.HttpRequest.BodyPublishers;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.mortbay.batch.client.BatchException;
import org.mortbay.batch.client.Binding;
import org.mortbay.batch.client.RetrievalCallback;
import org.mortbay.batch.client.RetrievalRequest;
import org.mortbay.batch.client.RetrievalResponse;
import org.mortbay.batch.client.Retriever;

/**
 * GETs each binding's URL and writes the validated body to its file.
 */
public class JettyRetriever implements Retriever
{
    @Override
    public RetrievalResponse retrieve( RetrievalRequest request )
    {
        JettyRetrievalResponse response = new JettyRetrievalResponse();
        for ( Binding binding : request.getBindings() )
        {
            try
            {
                byte[] body = JettyDeployer.send( binding, "GET", BodyPublishers.noBody() );
                // The body is decoded as UTF-8 and split into lines only for the validators. The
                // raw bytes are what gets written, so a rejected body leaves the local file as it
                // was.
                JettyDeployer.validate( request.getValidators(), binding.getFile().getName(), new String( body, StandardCharsets.UTF_8 ).lines().toList() );
                // Files.write creates or overwrites the file, and its parent folder must already
                // exist.
                Files.write( binding.getFile().toPath(), body );
            }
            catch ( Exception e )
            {
                response.add( new BatchException( binding, e ) );
                if ( request.isFailFast() )
                {
                    break;
                }
            }
        }
        return response;
    }

    @Override
    public void retrieve( RetrievalRequest request, RetrievalCallback callback )
    {
        new Thread( () -> callback.onComplete( retrieve( request ) ) ).start();
    }
}
