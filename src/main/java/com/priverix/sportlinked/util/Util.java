/*
 * Static helpers for the rest of the app: looking up drawables and strings by name at runtime,
 * formatting text, opening other apps for email, dialing and PDF viewing, and styling titles and
 * highlighted text. The by-name lookups use getIdentifier and treat an id of 0 as not found.
 * Category lookups try "ic_" plus the lowercased name first, then the bare lowercased name. The
 * launchers catch ActivityNotFoundException and show an alert through AlertUtil instead of
 * failing. The only shared state is the public static version field and the typeface cache that
 * every TypefaceSpan uses.
 */
package com.priverix.sportlinked.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.LruCache;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.team.logic.TeamPerson;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.stream.Collectors;

public class Util {
    
    public static final String TEAM_TASK_DEFAULT_IMAGE_NAME = "ic_clipboardcheck";
    public static final String CLUB_NEWS_DEFAULT_IMAGE_NAME = "ic_news";
    public static final String TASKS_ALERT_DEFAULT_IMAGE_NAME = "tasks_alert";
    public static final String TASKS_GENERIC_DEFAULT_IMAGE_NAME = "tasks_generic";
    /**
     * Process-wide mutable value that starts as null until some caller assigns it.
     */
    public static String version = null;

    /**
     * Same as readShirtNumber, so the person must not be null; the result is null when shirtNumber
     * is null.
     */
    public static Integer getPersonShirtNumber(TeamPerson person) {
        return readShirtNumber(person);
    }

    /**
     * Delegates to isShirtNumberAbove99: 99 gives false, 100 gives true and null gives false.
     */
    public static boolean isHighShirtNumber(Integer number) {
        return isShirtNumberAbove99(number);
    }

    /**
     * Changes only the first character, so "hello world" becomes "Hello world". An input whose
     * first letter is already upper case comes back as the same object, and null or empty gives an
     * empty string rather than null.
     */
    public static String capitalize(String original) {
        if (original == null || original.length() == 0) {
            return "";
        }
        char first = original.charAt(0);
        if (Character.isUpperCase(first)) {
            return original;
        } else {
            return Character.toUpperCase(first) + original.substring(1);
        }
    }

    // Composes an email based on the to-email address (parameter 'to').
    public static void composeEmail(Activity activity, String to) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK; the
        // pair starts the mail app in a task of its own, clearing any activities already in that
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps, and the
        // recipient is passed in EXTRA_EMAIL as a one-element array instead of in the URI.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without any handler the user gets an alert instead of a crash.
            AlertUtil.showText(activity, R.string.no_app, Style.ALERT);
        }
    }

    /**
     * Any exception while decoding becomes null, so callers only need a null check; the decoder
     * also returns null for a resource it cannot decode.
     */
    @Nullable
    public static Bitmap decodeBitmapResource(Context context, int resId) {
        try {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        } catch (Exception e) {
            return null;
        }
    }

    public static void dialPhoneNumber(Activity activity, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call; the
        // number is appended to "tel:" as given, without encoding.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AlertUtil.showText(activity, R.string.no_app, Style.ALERT);
        }
    }

    public static Integer readShirtNumber(TeamPerson person) {
        // Throws NullPointerException for a null person; a null shirtNumber is passed through.
        return person.shirtNumber;
    }

    public static boolean isShirtNumberAbove99(Integer number) {
        // The null check comes first so the unboxing in the comparison cannot throw; the bound is
        // exclusive.
        return number != null && number > 99;
    }

    /**
     * Unlike capitalize, this always builds a new string, even when the first letter is already
     * upper case.
     */
    public static String firstCharAsCap(String s) {
        if (s == null || s.length() < 1) return "";
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /**
     * Whole values lose their decimals: 3.0 gives "3". Other values above 10 keep one decimal, so
     * 12.46 gives "12.5", while those of 10 or less keep two, so 9.5 gives "9.50" and -3.25 gives
     * "-3.25". String.format uses the default locale, so the separator may be a comma.
     */
    public static String formatStatistic(double value) {
        //This will format a value to an integer or real value.
        if(value == (int) value){
            // A double outside int range fails the test above because the cast saturates. For
            // example, 1e10 does not equal 2147483647, so it is printed with one decimal.
            return String.format("%d", (int) value);
        }else if(value > 10.00){
            //only displays single digit after comma
            return String.format("%.1f", value);
        }else{
            //displays two digits after comma
            return String.format("%.2f", value);
        }
    }

    /* Look up a drawable for the given category: first "ic_[category]", then "[category]".
     * If neither is found, fall back to the drawable named by subcategory.
     */
    public static Bitmap getBitmapResourceByIcName(Context context, String category, String subcategory) {
        Bitmap iconBitmap = null;
        try {
            String packageName = context.getPackageName();
            // The category is lowercased for both tries, but the subcategory below is used as
            // given. So "Football" tries "ic_football" and then "football".
            if(category != null && !category.isEmpty()) {
                // Try the category
                int resourceId = context.getResources().getIdentifier("ic_" + category.toLowerCase(),
                        "drawable", packageName);
                if (resourceId != 0) {
                    iconBitmap = decodeBitmapResource(context, resourceId);
                } else {
                    // Try the category without the "ic_" prefix
                    resourceId = context.getResources().getIdentifier(category.toLowerCase(),
                            "drawable", packageName);
                    if (resourceId != 0) {
                        iconBitmap = decodeBitmapResource(context, resourceId);
                    }
                }
            }
            if (iconBitmap == null && subcategory != null) {
                // Try the subcategory
                int resourceId = context.getResources().getIdentifier(subcategory, "drawable", packageName);
                // An unknown subcategory gives id 0, and decoding that ends in null.
                iconBitmap = decodeBitmapResource(context, resourceId);
            }
        }
        catch (Exception e) { }
        // An exception in any lookup returns whatever was decoded before it, usually null.
        return iconBitmap;
    }

    public static Bitmap getBitmapResourceByName(Context context, String name) {
        String packageName = context.getPackageName();
        // The name is used as given, not lowercased; an unknown name gives id 0 and the decode
        // then yields null.
        int resourceId = context.getResources().getIdentifier(name, "drawable", packageName);
        try {
            return decodeBitmapResource(context, resourceId);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDefaultUnionId() {
        if (Config.isKNVB()) {
            return "KNVB";
        } else {
            return "knbsb".toUpperCase();
        }
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive. When the model already begins with the manufacturer
        // string, only the model is shown, so the maker's name does not appear twice. Otherwise
        // both are joined with a space and only the manufacturer is capitalized.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * replaceAll takes a regex, but "/" has no special meaning in one, so each slash becomes a
     * dash: "a/b/c" gives "a-b-c". A null id throws.
     */
    public static String getFilename(String objectId) {
        // Replace special character "/" in objectID to create write-able object names.
        return objectId.replaceAll("/", "-");
    }

    /**
     * Returns 0, the same value getIdentifier uses for not found, when the category is null, empty
     * or matches neither name. Callers must check for 0 before using the id.
     */
    public static int getResourceIdByName(Context context, String category) {
        // Look up the resource ID of a drawable by name instead of through the R class.
        // Try the category
        if (category != null && !category.isEmpty()) {
            String packageName = context.getPackageName();
            int resourceId = context.getResources().getIdentifier("ic_" + category.toLowerCase(),
                    "drawable", packageName);
            if (resourceId != 0) {
                return resourceId;
            } else {
                // Try the category without the "ic_" prefix
                resourceId = context.getResources().getIdentifier(category.toLowerCase(), "drawable", packageName);
                if (resourceId != 0) {
                    return resourceId;
                }
            }
        }
        return 0;
    }

    public static String getStringResourceByName(Context context, String name) {
        String packageName = context.getPackageName();
        // An unknown name gives id 0, so getString throws Resources.NotFoundException and the name
        // itself is returned; callers always get some text back.
        int resourceId = context.getResources().getIdentifier(name, "string", packageName);
        try {
            return context.getString(resourceId);
        } catch (Exception e) {
            return name;
        }
    }

    /**
     * Collects each distinct shirt number above 99 in ascending order. The filter drops null
     * numbers, but each person must be non-null. For numbers 5, 120, null, 100, 120 the list is
     * [100, 120]. The brackets are stripped to "100, 120", and that text fills
     * too_high_shirt_numbers after "99". Returns null when no number is above 99, including for an
     * empty list.
     */
    @Nullable
    public static String getTooHighShirtNumbers(Context context, @NonNull List<? extends TeamPerson> persons) {
        List<Integer> personsWithShirtNumbersAbove99 = persons.stream()//
                .map(Util::readShirtNumber)//
                .filter(Util::isShirtNumberAbove99)//
                .sorted()//
                .distinct()//
                .collect(Collectors.toList());

        return !personsWithShirtNumbersAbove99.isEmpty() ? context.getString(//
                R.string.too_high_shirt_numbers,//
                "99", personsWithShirtNumbersAbove99.toString().replaceAll("[\\[\\]]", ""))//
                : null;
    }

    /**
     * Highlights a text: uses a bold font in the Wedstrijdzaken and Voetbal.nl apps, otherwise the primary color.
     *
     * @param isEnabled true when the text has to be highlighted. False for default style.
     * @param textView TextView to style
     * @param res resources
     */
    public static void highlight(boolean isEnabled, TextView textView, Resources res) {
        // In these two app variants only the font switches between bold and regular and the color
        // is left alone. In every other variant only the color switches and the font is left
        // alone.
        if (Config.isWedstrijdzakenApp() || Config.isVoetbalnlApp()) {
            int font = isEnabled ? R.font.roboto_bold : R.font.roboto_regular;
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), font));
        } else {
            textView.setTextColor(res.getColor(isEnabled ? R.color.primary : R.color.text_primary));
        }
    }

    /**
     * Highlights a text by color only, never bold.
     *
     * @param isEnabled true when the text has to be highlighted. False for default style.
     * @param textView TextView to style
     * @param res resources
     */
    public static void highlightTextColor(boolean isEnabled, TextView textView, Resources res) {
        // Highlighted text gets text_primary and the rest gets text_secondary. In highlight, by
        // contrast, text_primary is the color of unhighlighted text.
        int color = res.getColor(isEnabled ? R.color.text_primary : R.color.text_secondary);
        textView.setTextColor(color);
    }

    /*
     * Checks whether an "ic_[iconName]" drawable resource exists.
     */
    public static boolean isMainFolderIcon(Context context, String iconName) {
        boolean iconExists = false;

        try {
            if (iconName != null && !iconName.isEmpty()) {
                String packageName = context.getPackageName();
                // Only the "ic_"-prefixed lowercased name counts; unlike getResourceIdByName, the
                // bare name is not tried, and any exception leaves the result false.
                int resourceId = context.getResources().getIdentifier("ic_" + iconName.toLowerCase(), "drawable", packageName);
                if (resourceId != 0) {
                    iconExists = true;
                }
            }
        } catch (Exception e) { }

        return iconExists;
    }

    public static boolean isValidMobile(String phoneNumber){
        // matches() requires the whole string to fit the phone pattern; a null number throws.
        return Patterns.PHONE.matcher(phoneNumber).matches();
    }

    /**
     * Writes the bytes to a per-team file in the app's private files directory, then opens that
     * file in a PDF viewer through a FileProvider URI. An IOException while writing propagates
     * before any viewer is started.
     */
    public static void readAndShowPdf(byte[] pdf, Activity activity, String teamId) throws IOException {
        File dir = new File(activity.getFilesDir(), "pdf");

        // The team id goes through getFilename, so a slash in it cannot add a folder level to the
        // path.
        String filename = "wedstrijdformulier" + getFilename(teamId) + ".pdf";
        File f = new File(dir.getAbsolutePath() + "/" + filename);
        // mkdirs creates the pdf folder on first use. createNewFile returns false when the file
        // already exists, and FileOutputStream truncates it either way, so an earlier form for the
        // same team is overwritten.
        f.getParentFile().mkdirs();
        f.createNewFile();

        OutputStream output = new FileOutputStream(f);

        int read;
        byte[] bytes = new byte[1024];

        InputStream inputStream = new BufferedInputStream(new ByteArrayInputStream(pdf));
        // Copies in 1 KB chunks; read returns -1 at the end of the array, which ends the loop.
        while ((read = inputStream.read(bytes)) > 0) {
            output.write(bytes, 0, read);
        }
        output.flush();
        output.close();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The grant lets the receiving viewer read the content URI without any storage permission
        // of its own.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The authority must match a FileProvider declared in the manifest whose paths cover
        // files/pdf; otherwise getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(activity, "com.priverix.sportlinked.knbsb", f);
        intent.setDataAndType(contentUri, "application/pdf");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing PDF viewer is reported as information rather than as an error, and the
            // written file stays in place.
            AlertUtil.showText(activity, R.string.no_pdf_app, Style.INFO);
        }
    }

    public static void setActionModeTitle(FragmentActivity activity, ActionMode actionMode, int count) {
        // For a count of 3, cab_edit is formatted with "3" and upper-cased, and then the span
        // covers its full length.
        SpannableString s = new SpannableString(activity.getString(R.string.cab_edit, String.valueOf(count)).toUpperCase());
        s.setSpan(new TypefaceSpan(activity, R.font.baron_fw_bold_700), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionMode.setTitle(s);
    }

    /**
     * Any failure, such as a layout without background_image, is swallowed and the background
     * stays unchanged.
     */
    public static void setBackgroundForUnion(Activity activity) {
        try {
            ImageView background = activity.findViewById(R.id.background_image);
            background.setImageResource(getUnionSpecificBackground());
        } catch (Throwable ignored) {
        }
    }

    public static int getLogoForUnion() {
        return R.drawable.union_logo;
    }

    public static int getUnionSpecificBackground() {
        return R.drawable.solid_background;
    }

    public static void setToolbarTitle(Activity activity, Toolbar toolbar, int resId, Object... args) {
        // The args fill the placeholders of resId before upper-casing, and the title gets the same
        // font span as action mode titles.
        SpannableString s = new SpannableString(activity.getString(resId, args).toUpperCase());

        s.setSpan(new TypefaceSpan(activity, R.font.baron_fw_bold_700), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        toolbar.setTitle(s);
    }

    // Span that applies a font resource, caching the loaded typefaces.
    public static class TypefaceSpan extends MetricAffectingSpan {
        /**
         * Shared by all spans and keyed by the boxed font resource id, so each font is loaded once
         * and at most 12 fonts stay cached.
         */
        public static final LruCache typefaceCache = new LruCache(12);

        public Typeface typeface;

        public TypefaceSpan(Context context, int resourceId) {
            // The cache is raw-typed, hence the cast.
            typeface = (Typeface) typefaceCache.get(resourceId);
            if (typeface == null) {
                typeface = ResourcesCompat.getFont(context, resourceId);
                // A font loaded here is reused by every later span with the same id until the LRU
                // evicts it.
                typefaceCache.put(resourceId, typeface);
            }
        }

        /**
         * Draw and measure states get the same typeface, so the width measured for layout matches
         * the drawn text. The subpixel flag is ORed into the existing flags rather than replacing
         * them.
         */
        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setTypeface(typeface);
            textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }

        @Override
        public void updateMeasureState(TextPaint textPaint) {
            textPaint.setTypeface(typeface);
            textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
    }

}
