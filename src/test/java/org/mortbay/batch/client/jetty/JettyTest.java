/*
 * Runs both clients against a stub HTTP server backed by a temporary folder, with the test itself
 * acting as request and validator. Each test writes three files on the source side and binds four
 * names, one of them never written. So every run has one good file, one rejected by content, one
 * with no matching validator and one missing. Failure counts, file arrival and the callback path
 * are then checked.
 */
package org.mortbay.batch.client.jetty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mortbay.batch.client.Binding;
import org.mortbay.batch.client.DeployRequest;
import org.mortbay.batch.client.Response;
import org.mortbay.batch.client.RetrievalRequest;
import org.mortbay.batch.client.Validator;

import stubs.FileServer;

public class JettyTest implements DeployRequest, RetrievalRequest, Validator
{
    @Rule
    public TemporaryFolder _folder = new TemporaryFolder();

    /**
     * Binding does not override equals, so the set holds every added instance. JUnit builds a
     * fresh test object per test, so the set starts empty.
     */
    private Set<Binding> _bindings = new HashSet<>();

    private boolean _failFast;

    private File _local;

    private File _server;

    private String _url;

    private BlockingQueue<Response> _callbacks = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception
    {
        _local = _folder.newFolder();
        _server = _folder.newFolder();
        _url = FileServer.start( _server.toPath() );
    }

    /**
     * Files go into the given folder, but the bindings always point at the local folder, so deploy
     * reads from it and retrieve writes into it.
     */
    private void batch( File folder ) throws Exception
    {
        Files.writeString( new File( folder, "good.txt" ).toPath(), "fine\n" );
        Files.writeString( new File( folder, "bad.txt" ).toPath(), "bad\n" );
        Files.writeString( new File( folder, "bad.dat" ).toPath(), "bad\n" );
        for ( String name : List.of( "good.txt", "bad.txt", "bad.dat", "missing.txt" ) )
        {
            _bindings.add( new Binding( new File( _local, name ), _url + name ) );
        }
    }

    private void assertArrived( File from, File to ) throws Exception
    {
        assertArrayEquals( Files.readAllBytes( new File( from, "good.txt" ).toPath() ), Files.readAllBytes( new File( to, "good.txt" ).toPath() ) );
        assertFalse( new File( to, "bad.txt" ).exists() );
    }

    @Test
    public void deploy() throws Exception
    {
        batch( _local );
        // Two of four fail: bad.txt is rejected and missing.txt cannot be read, while good.txt and
        // bad.dat are uploaded.
        assertEquals( 2, new JettyDeployer().deploy( this ).getExceptions().size() );
        assertArrived( _local, _server );
        _failFast = true;
        // Under fail-fast the loop stops at the first failure, so the count is 1 whatever order
        // the HashSet yields.
        assertEquals( 1, new JettyDeployer().deploy( this ).getExceptions().size() );
        new JettyDeployer().deploy( this, _callbacks::add );
        // poll waits up to ten seconds for the callback thread, and a null result fails the test
        // at this line.
        assertEquals( 1, _callbacks.poll( 10, TimeUnit.SECONDS ).getExceptions().size() );
    }

    @Test
    public void retrieve() throws Exception
    {
        batch( _server );
        // Again two fail: missing.txt gets a 404, and bad.txt is fetched but rejected, so it is
        // never written locally.
        assertEquals( 2, new JettyRetriever().retrieve( this ).getExceptions().size() );
        assertArrived( _server, _local );
        new JettyRetriever().retrieve( this, _callbacks::add );
        assertEquals( 2, _callbacks.poll( 10, TimeUnit.SECONDS ).getExceptions().size() );
    }

    @Override
    public Set<Binding> getBindings()
    {
        return _bindings;
    }

    @Override
    public boolean isFailFast()
    {
        return _failFast;
    }

    @Override
    public Set<Validator> getValidators()
    {
        return Set.of( this );
    }

    @Override
    public String getFileExtension()
    {
        return ".txt";
    }

    @Override
    public boolean validate( String fileName, List<String> contents )
    {
        // A file is rejected when any whole line equals "bad", so "fine" passes.
        return !contents.contains( "bad" );
    }
}
