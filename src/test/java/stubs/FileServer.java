// Stands in for the Server: serves a folder over HTTP for the tests.
package stubs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

public class FileServer
{
    public static String start( Path root ) throws IOException
    {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create( new InetSocketAddress( "localhost", 0 ), 0 );
        server.createContext( "/", exchange ->
        {
            // The leading slash is dropped so the path resolves inside root, so "/good.txt"
            // becomes root/good.txt.
            Path file = root.resolve( exchange.getRequestURI().getPath().substring( 1 ) );
            // PUT stores whatever body arrives and answers 201 with no body; any other method is
            // treated as a read.
            if ( "PUT".equals( exchange.getRequestMethod() ) )
            {
                Files.write( file, exchange.getRequestBody().readAllBytes() );
                exchange.sendResponseHeaders( 201, -1 );
            }
            else if ( Files.isRegularFile( file ) )
            {
                byte[] bytes = Files.readAllBytes( file );
                exchange.sendResponseHeaders( 200, bytes.length );
                exchange.getResponseBody().write( bytes );
            }
            else
            {
                exchange.sendResponseHeaders( 404, -1 );
            }
            exchange.close();
        } );
        server.start();
        // The trailing slash lets callers append a file name directly.
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }
}
