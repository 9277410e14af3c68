/*
 * Fetches a URL with a plain GET and returns the whole response body as one UTF-8 string, turning
 * any thrown exception into an empty string so callers need no error handling of their own.
 */
package com.ralvavex.lsdquiz;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Http {

    /**
     * Plain GET. Returns the body read as UTF-8, or "" on any failure, never null.
     */
    public String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies 4096-byte chunks until read returns -1 at end of stream; the in-memory
                // buffer grows to hold a body of any length.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // Decodes all the bytes at once, so a multi-byte character split across two chunks
                // still comes out whole.
                return body.toString(StandardCharsets.UTF_8.name());
            } finally {
                // Runs after try-with-resources has closed the stream, on success and on failure
                // alike.
                connection.disconnect();
            }
        } catch (Exception e) {
            return "";
        }
    }
}
