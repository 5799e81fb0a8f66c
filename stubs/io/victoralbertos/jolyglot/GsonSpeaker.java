// Stands in for Jolyglot's io.victoralbertos.jolyglot.GsonSpeaker: the Gson-backed JSON converter RxCache persists with.
package io.victoralbertos.jolyglot;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonSpeaker {

    private final Gson gson;

    public GsonSpeaker(Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
