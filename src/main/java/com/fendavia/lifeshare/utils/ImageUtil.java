/*
 * Fills an ImageView from an ImageDescriptor by working out where the image comes from: either an
 * asynchronous bitmap provider, or a URL whose first path segment picks an icon-font glyph, a
 * drawable resource or a registered alias. Glide draws the bitmaps and drawables, and the crop
 * depends on the descriptor type. The view's parent may hold sibling views with ids ion_image,
 * font_awesome_image and logo. loadImageIntoView hides all of them and makes the target invisible
 * before it decides which one to show. urlAliases is static state that register fills and URL
 * resolution reads.
 */
package com.fendavia.lifeshare.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.core.model.ImageDescriptor;
import com.fendavia.lifeshare.utils.reactive.DisposableManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ImageUtil {
    /**
     * Maps a complete descriptor URL to the URL that replaces it. Because the map is raw, values
     * are cast back to String where they are read.
     */
    public final static Map urlAliases = new HashMap();

    /**
     * Called from the provider observer on the main thread and passes straight to applyBitmap.
     */
    public static void showBitmap(final Bitmap bitmap, final ImageDescriptor descriptor, final ImageView view, final Context context)
    {
        applyBitmap(bitmap, descriptor, view, context);
    }

    public static void showDrawable(final Drawable drawable, final ImageView view, final Context context)
    {
        applyDrawable(drawable, view, context);
    }

    /**
     * The Glide transform depends on descriptor.type: photos are circle-cropped, logos are
     * fit-centred and icons are drawn as loaded. A type that matches no case draws nothing and
     * leaves the view's visibility as it was.
     */
    public static void applyBitmap(final Bitmap bitmap, final ImageDescriptor descriptor, ImageView view, final Context context) {
        switch (descriptor.type) {
            case photo:
                view.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> builder = Glide.with(context)
                        .load(bitmap);
                RequestOptions.centerCropTransform();
                builder
                        .apply(RequestOptions.circleCropTransform())
                        .into (view);
                break;
            case logo:
                // When the parent holds a sibling with id logo, the passed view is hidden and the
                // reassignment sends the bitmap to that sibling instead.
                if (((ViewGroup)view.getParent()).findViewById(R.id.logo) != null) {
                    view.setVisibility(View.GONE);
                    ((ViewGroup)view.getParent()).findViewById(R.id.logo).setVisibility(View.VISIBLE);
                    view = (ImageView) ((ViewGroup)view.getParent()).findViewById(R.id.logo);
                } else {
                    view.setVisibility(View.VISIBLE);
                }

                Glide.with(context)
                        .load(bitmap)
                        .apply(RequestOptions.fitCenterTransform())
                        .into (view);
                break;
            case icon:
                view.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(bitmap)
                        .into (view);
                break;
        }
    }

    /**
     * Fit-centres the drawable and makes the view visible. Every failure path below uses this as
     * its fallback, with whatever drawable the caller passed.
     */
    public static void applyDrawable(final Drawable drawable, final ImageView view, final Context context)
    {
        view.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(drawable)
                .apply(RequestOptions.fitCenterTransform())
                .into (view);
    }
    /**
     * Same as the four-argument form, but with no fallback drawable.
     */
    public static void loadImageIntoView(final Context context, final ImageDescriptor descriptor, final ImageView view) {
        loadImageIntoView(context, descriptor, view, null);
    }

    /**
     * A later load whose descriptor.url is exactly alias is sent to url instead. Registering the
     * same alias again replaces the earlier url.
     */
    public static void register(final String alias, final String url) {
        urlAliases.put(alias, url);
    }

    public static void loadImageIntoView(final Context context, final ImageDescriptor descriptor, final ImageView view, final Drawable drawable) {
        if ((context == null) || (view == null)) {
            return;
        }

        // Every optional sibling is hidden and the target made invisible, so a reused view never
        // keeps an old glyph or logo. The branches below show only the view they use.
        if (((ViewGroup)view.getParent()).findViewById(R.id.ion_image) != null) {
            ((ViewGroup)view.getParent()).findViewById(R.id.ion_image).setVisibility(View.GONE);
        }

        if (((ViewGroup)view.getParent()).findViewById(R.id.font_awesome_image) != null) {
            ((ViewGroup)view.getParent()).findViewById(R.id.font_awesome_image).setVisibility(View.GONE);
        }

        if (((ViewGroup)view.getParent()).findViewById(R.id.logo) != null) {
            ((ViewGroup)view.getParent()).findViewById(R.id.logo).setVisibility(View.GONE);
        }

        view.setVisibility(View.INVISIBLE);

        // With neither a descriptor nor a fallback, the view stays invisible.
        if ((null == descriptor) && (null == drawable)) {
            return;
        }

        if ((null == descriptor) && (null != drawable)) {
            applyDrawable(drawable, view, context);
            return;
        }

        if (null == descriptor.imageProvider) {
            try {
                String strURL = descriptor.url;
                // For example, a path of "/ion/f101" splits into ["", "ion", "f101"], so parts[1]
                // is the selector and parts[2] its argument. A missing path or too few segments
                // throws, and the catch below handles it.
                String[] parts = Uri.parse(strURL).getPath().split("/");

                // The first path segment selects an icon font glyph, a drawable resource or a registered alias
                switch (parts[1]) {
                    case "ion":
                        view.setVisibility(View.GONE);
                        ((ViewGroup)view.getParent()).findViewById(R.id.ion_image).setVisibility(View.VISIBLE);

                        // The argument is a hex code point: "f101" parses to 61697 and is shown as
                        // char U+F101 in the ion_image sibling. The char cast keeps only the low
                        // 16 bits.
                        char code = (char)Integer.parseInt(parts[2], 16);
                        ((TextView)((ViewGroup)view.getParent()).findViewById(R.id.ion_image)).setText(String.valueOf(code));
                        break;

                    case "fontawesome":
                        view.setVisibility(View.GONE);
                        ((ViewGroup)view.getParent()).findViewById(R.id.font_awesome_image).setVisibility(View.VISIBLE);

                        char unicode = (char)Integer.parseInt(parts[2], 16);
                        ((TextView)((ViewGroup)view.getParent()).findViewById(R.id.font_awesome_image)).setText(String.valueOf(unicode));
                        break;

                    case "res":
                        view.setVisibility(View.VISIBLE);

                        // Looks up a drawable by name in the app's own package. getIdentifier
                        // returns 0 when no drawable has that name.
                        int resourceId = context.getResources().getIdentifier(parts[2], "drawable", context.getPackageName());
                        view.setImageResource(resourceId);
                        break;

                    default:
                        // The lookup uses the whole URL, not a segment. descriptor.url is
                        // overwritten in place, so the caller's descriptor keeps the resolved URL,
                        // and the method then runs again from the top with it.
                        if (urlAliases.containsKey(descriptor.url)) {
                            descriptor.url = (String) urlAliases.get(descriptor.url);
                            loadImageIntoView(context, descriptor, view, drawable);
                        } else {
                            applyDrawable(drawable, view, context);
                        }
                        break;
                }
            } catch (Exception e) {
                // Any exception from parsing, such as NumberFormatException from a non-hex glyph
                // code, ends in the fallback drawable.
                applyDrawable(drawable, view, context);
            }
        } else {
            // The bitmap is loaded on the IO scheduler and delivered on the main thread, so Glide
            // and the visibility changes run on the UI thread.
            descriptor.imageProvider.loadBitmap(context)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<Bitmap>() {
                                   @Override
                                   public void onError(Throwable e) {
                                       // Shows the fallback drawable instead. Otherwise the view
                                       // would stay invisible from the reset above.
                                       ImageUtil.showDrawable(drawable, view, context);
                                       e.printStackTrace();
                                   }

                                   public void onBitmapLoaded(Bitmap bitmap) {
                                       ImageUtil.showBitmap(bitmap, descriptor, view, context);
                                   }

                                   @Override
                                   public void onComplete() {

                                   }

                                   @Override
                                   public void onSubscribe(Disposable d) {
                                       // The subscription is registered with DisposableManager
                                       // rather than kept here.
                                       DisposableManager.add(d);
                                   }

                                   @Override
                                   public void onNext(Bitmap bitmap) {
                                       // Every emitted bitmap is drawn, so a source that emits
                                       // more than once redraws the view each time.
                                       onBitmapLoaded(bitmap);
                                   }
                               }
                    );
        }
    }
}
