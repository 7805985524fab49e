/*
 * Uploads each binding's file. Every file is read as lines and checked by the validators for its
 * extension, and only an accepted file is sent with PUT to its URL. Failures are collected per
 * binding instead of aborting, except that a fail-fast request stops at the first one.
 * JettyRetriever also uses the static send and validate helpers and the one shared HTTP client.
 * The callback form runs the same loop on a new thread.
 */
package org.mortbay.batch.client.jetty;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublisher;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.mortbay.batch.client.BatchException;
import org.mortbay.batch.client.Binding;
import org.mortbay.batch.client.DeployCallback;
import org.mortbay.batch.client.DeployRequest;
import org.mortbay.batch.client.DeployResponse;
import org.mortbay.batch.client.Deployer;
import org.mortbay.batch.client.Validator;

/**
 * Validates each file of a request and PUTs it to its binding's URL.
 */
public class JettyDeployer implements Deployer
{
    private static final HttpClient _client = HttpClient.newHttpClient();

    @Override
    public DeployResponse deploy( DeployRequest request )
    {
        JettyDeployResponse response = new JettyDeployResponse();
        for ( Binding binding : request.getBindings() )
        {
            try
            {
                // The file is read first, so a missing file throws here and is recorded before any
                // request is made, and a rejected file never reaches the server.
                validate( request.getValidators(), binding.getFile().getName(), Files.readAllLines( binding.getFile().toPath() ) );
                send( binding, "PUT", BodyPublishers.ofFile( binding.getFile().toPath() ) );
            }
            catch ( Exception e )
            {
                response.add( new BatchException( binding, e ) );
                // Without fail-fast every binding is tried, so the response can hold one exception
                // per binding.
                if ( request.isFailFast() )
                {
                    break;
                }
            }
        }
        return response;
    }

    @Override
    public void deploy( DeployRequest request, DeployCallback callback )
    {
        // Each call starts its own thread, and the callback runs on that thread, not on the
        // caller's.
        new Thread( () -> callback.onComplete( deploy( request ) ) ).start();
    }

    /**
     * Returns the body, failing on a status of 300 or more.
     */
    static byte[] send( Binding binding, String method, BodyPublisher body ) throws IOException, InterruptedException
    {
        HttpRequest request = HttpRequest.newBuilder( URI.create( binding.getUrl() ) ).method( method, body ).build();
        HttpResponse<byte[]> response = _client.send( request, HttpResponse.BodyHandlers.ofByteArray() );
        // Any status of 300 or more, such as 404 or 500, fails and its body is discarded. This
        // includes redirects, which the default client does not follow.
        if ( response.statusCode() >= 300 )
        {
            throw new IOException( "HTTP " + response.statusCode() );
        }
        return response.body();
    }

    /**
     * Fails unless each validator for the file's extension accepts it.
     */
    static void validate( Set<Validator> validators, String fileName, List<String> lines ) throws IOException
    {
        for ( Validator validator : validators )
        {
            // Only validators whose extension ends the file name apply. With a ".txt" validator,
            // "bad.dat" passes unchecked, and an empty set accepts every file.
            if ( fileName.endsWith( validator.getFileExtension() ) && !validator.validate( fileName, lines ) )
            {
                throw new IOException( "rejected by " + validator.getFileExtension() );
            }
        }
    }
}
