/*
 * Retrofit converter that decodes a response body's byte stream into a Bitmap, closing the body
 * once decoding finishes.
 */
package com.fendavia.lifeshare.utils.http

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.ResponseBody
import retrofit2.Converter

class BitmapResponseConverter: Converter<ResponseBody, Bitmap> {

    override fun convert(value: ResponseBody): Bitmap {

        val bitmap = BitmapFactory.decodeStream(value.byteStream())

        value.close()

        return bitmap
    }
}
