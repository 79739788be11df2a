/*
 * A final IOException subtype that carries only a message, with no cause.
 */
package app.json.stream;

import java.io.IOException;

public final class JsonIoException extends IOException {
    public JsonIoException(String message) {
        super(message);
    }
}
