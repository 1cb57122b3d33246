/*
 * Stand-in: the HTTP service that the http loads post to. A small local receiver that answers
 * every POST with 200 and keeps and prints the body it was sent. Run it for the jobs with
 * mvn -q test-compile exec:java -Djob=HttpReceiver (ports 8081 and 8010, or those given).
 */

import com.sun.net.httpserver.HttpServer

class HttpReceiver {
    final List<String> bodies = Collections.synchronizedList([])
    final HttpServer server

    HttpReceiver(int port) {
        server = HttpServer.create(new InetSocketAddress('localhost', port), 0)
        server.createContext('/') { exchange ->
            String body = exchange.requestBody.getText('UTF-8')
            bodies << body
            println("POST ${exchange.requestURI} on $port: $body")
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    void stop() {
        server.stop(0)
    }

    static void main(String... args) {
        (args ?: ['8081', '8010']).each { new HttpReceiver(it as int) }
    }
}
