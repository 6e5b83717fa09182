/*
 * Decodes an HTTP response body stream into an Android Bitmap for Retrofit and closes the body
 * afterwards; HttpApiCaller registers it for Bitmap return types.
 */
package com.priverix.sportlinked.networking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class BinaryResponseBodyConverter implements Converter<ResponseBody, Bitmap> {
    @Override
    public Bitmap convert(ResponseBody responseBody) {
        InputStream is = responseBody.byteStream();
        // BitmapFactory returns null for bytes it cannot decode, and that null is passed on.
        final Bitmap bitmap = BitmapFactory.decodeStream(is);
        responseBody.close();
        return bitmap;
    }
}
