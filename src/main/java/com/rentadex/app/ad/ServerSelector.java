/*
 * Picks a reachable server from a JSON list. downloadAndParseJson fetches and parses the list on
 * the IO scheduler and caches it in serverConfig. Each listed url is then probed concurrently
 * through checkServerAvailability. findFirstAvailableServer emits the first url whose probe
 * returns true, which is the first to answer rather than the first in list order.
 * getFirstServerUrl reads the cached list synchronously.
 */
package com.rentadex.app.ad;

import android.util.Log;

import com.google.gson.Gson;
import com.library.net.bean.ServerConfig;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ServerSelector {
    
    public static class NoAvailableServerException extends Exception {
        public NoAvailableServerException() {
            super("No available server found");
        }
    }
    private final String jsonUrl;
    private final Gson gson = new Gson();
    private ServerConfig serverConfig;


    public ServerSelector(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }


    public String getFirstServerUrl(){
        if(null!=serverConfig){
            // Returns the first listed url of the last downloaded config, or "" when nothing has
            // been downloaded yet or the list is empty.
            if(serverConfig.getServers().size()>0){
                return serverConfig.getServers().get(0);
            }
        }
        return "";
    }

    public Single<String> findFirstAvailableServer() {
        return downloadAndParseJson()
                .flatMapObservable(config -> Observable.fromIterable(config.getServers()))
                .flatMap(server -> checkServerAvailability(server)
                        .filter(isAvailable -> isAvailable)
                        .toObservable()
                        .take(1)
                        .map(isAvailable -> server))
                .firstOrError()
                .timeout(15, TimeUnit.SECONDS)
                .onErrorResumeNext(error -> {
                    Log.e("aaaa","aaaa error:"+error.getMessage());
                    // Any failure reaches the caller as NoAvailableServerException, including an
                    // empty list, every probe failing or the 15-second timeout on the whole chain.
                    if (error instanceof NoAvailableServerException) {
                        return Single.error(error);
                    }
                    return Single.error(new NoAvailableServerException());
                });
    }

    private Single<ServerConfig> downloadAndParseJson() {
        return Single.fromCallable(() -> {
            String jsonString = NetworkUtils.downloadJson(jsonUrl);
            Log.e("aaaa","aaaa downloadAndParseJson prase:"+gson.fromJson(jsonString, ServerConfig.class));
            serverConfig = gson.fromJson(jsonString, ServerConfig.class);
            return serverConfig;
        }).subscribeOn(Schedulers.io());
    }

    private Single<Boolean> checkServerAvailability(String serverUrl) {
        Log.e("aaaa","aaaa checkServerAvailability url:"+serverUrl);
        return Single.fromCallable(() -> NetworkUtils.isServerAvailable(serverUrl))
                .subscribeOn(Schedulers.io());
    }

}
