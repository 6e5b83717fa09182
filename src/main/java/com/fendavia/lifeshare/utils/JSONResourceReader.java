/*
 * Reads a raw resource as UTF-8 text into json when constructed, and parses it on request with the
 * app's Gson configuration. Read failures are logged during construction, while malformed JSON
 * only shows up when constructUsingGson is called.
 */
package com.fendavia.lifeshare.utils;

import android.content.res.Resources;
import android.util.Log;

import com.fendavia.lifeshare.utils.gson.LifeshareGsonFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;

public class JSONResourceReader {
    public final static String logTag = "JSONResourceReader";
    public String json;

    public JSONResourceReader(Resources res, int id) {
        InputStream resourceReader = res.openRawResource(id);
        Writer writer = new StringWriter();

        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(resourceReader, "UTF-8"));
            // readLine strips line breaks and they are not added back, so the text is joined into
            // one line. This does not affect JSON tokens.
            String line = reader.readLine();
            while (line != null) {
                writer.write(line);
                line = reader.readLine();
            }
        } catch (Exception e) {
            // A read error is logged, not thrown, and json then holds whatever was read before it.
            Log.e(logTag, "Unhandled exception while using JSONResourceReader", e);
        } finally {
            try {
                resourceReader.close();
            } catch (Exception e) {
                Log.e(logTag, "Unhandled exception while using JSONResourceReader", e);
            }
        }

        this.json = writer.toString();
    }

    public <T> T constructUsingGson(Class<T> type) {
        // A fresh Gson comes from the factory on every call, and malformed text throws from
        // fromJson here.
        return LifeshareGsonFactory.gson().fromJson(this.json, type);
    }
}
