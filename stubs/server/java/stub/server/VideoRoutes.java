/*
 * The stand-in backend's video and document hosts: the files host (https://files.example/<client>/<file>,
 * reached through the outside-host setting) serving the vault's document images and uploaded files
 * from the Store.
 */
package stub.server;

import java.util.List;

import stub.server.StubServer.Reply;
import stub.server.StubServer.Request;
import stub.server.StubServer.Route;

final class VideoRoutes {

    private final Store store;

    VideoRoutes(Store store) {
        this.store = store;
    }

    void register(List<Route> routes) {
        routes.add(new Route("GET", "/{client}/{file}", this::file));
    }

    /** A stored file under the client's folder; other paths go on to the next route. */
    private Reply file(Request request) {
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(request.arg(0) + "/" + request.arg(1));
        }
        return bytes == null ? null : Reply.bytes(bytes);
    }
}
