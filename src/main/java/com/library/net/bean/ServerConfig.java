/*
 * Wraps a list of server strings kept in the field url, which getServers and setServers read and
 * replace.
 */
package com.library.net.bean;

import java.util.List;

public class ServerConfig {
    private List<String> url;

    public List<String> getServers() {
        return url;
    }

    public void setServers(List<String> servers) {
        this.url = servers;
    }
}
