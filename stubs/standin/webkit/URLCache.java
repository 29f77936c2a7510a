// Stand-in for WebKit's shared URL cache, which can't run here: responses kept by URL.
package standin.webkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class URLCache {
    private static final URLCache shared = new URLCache();
    private final Map<String, String> responses = new ConcurrentHashMap<>();

    public static URLCache shared() { return shared; }

    public void store(String url, String response) { responses.put(url, response); }

    public int size() { return responses.size(); }

    public void removeAll() { responses.clear(); }
}
