/*
 * Loads remote pictures into image views. setImage asks the SDK's ImageService for a bitmap,
 * either sized or full. It fetches on the io scheduler, then on the main thread hands the bitmap
 * to Glide for display, or logs the failure. imageURL builds the same style of picture address
 * from the environment's API URL for callers that need a URL rather than a bitmap.
 */
package com.fendavia.lifeshare.core.services

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.util.Size
import android.widget.ImageView
import com.fendavia.lifeshare.LifeshareSDK
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URL

class ImageServiceHelper {

    companion object {

        fun showBitmap(context: Context, imageView: ImageView, image: Bitmap) {

            Glide.with(context)
                .load(image)
                .into(imageView)
        }

        fun logImageError(exception: Throwable) {
            Log.i("Main", "Error loading image: $exception")
        }

        private fun imagePath(imageID: String, imageSize: Size?): String {
            // A null size, or a zero or negative width or height, falls back to the unsized path;
            // for example, imageID "abc" with size 200x100 gives "api/1.0/pictures/abc/200x100".
            return if (imageSize != null && imageSize.width > 0 && imageSize.height > 0)
                "api/1.0/pictures/$imageID/${imageSize.width}x${imageSize.height}"
            else
                "api/1.0/pictures/$imageID"
        }

        fun imageURL(imageID: String, imageSize: Size?): java.net.URL {
            // The relative path is resolved against the environment's API URL, the way
            // java.net.URL resolves a spec against a context URL.
            return URL(LifeshareSDK.environment.apiURL(), imagePath(imageID, imageSize))
        }

        fun setImage(context: Context, imageID: String, imageSize: Size?, imageView: ImageView) {

            LifeshareSDK.service(ImageService::class.java)
                .let { imageService ->

                    (imageSize?.let { imageService.image(imageID, it.width, it.height) } ?:
                        imageService.image(imageID))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ image: Bitmap ->

                    showBitmap(context, imageView, image)
                }, { exception: Throwable ->

                    logImageError(exception)
                })
        }
    }
}
