/*
 * Reads strings.xml as text, takes the value of json_link with a regular expression, and binds an
 * HTTP server to that URI's host and port. The server answers that path with the stub file's
 * bytes, which are read once at start and returned with status 200 on every request.
 */
package com.samsung.emojikeyboard.themes;

import com.sun.net.httpserver.HttpServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves stubs/ad-config.json at the address that R.string.json_link names, for the whole test run
 * (surefire starts it as a listener), so MyApplication's config fetch gets its answer.
 */
public class ConfigServer extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), "UTF-8");
        Matcher link = Pattern.compile("name=\"json_link\">([^<]+)<").matcher(strings);
        // With no json_link entry, find fails and group throws, so the run stops before any test.
        link.find();
        URI uri = URI.create(link.group(1));
        byte[] config = Files.readAllBytes(Paths.get("stubs/ad-config.json"));
        // The link must name its port: a URI without one gives -1, which InetSocketAddress
        // rejects.
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, config.length);
            exchange.getResponseBody().write(config);
            exchange.close();
        });
        server.start();
    }
}
