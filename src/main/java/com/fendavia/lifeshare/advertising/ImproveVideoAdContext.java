/*
 * Builds a video ad request URL by filling placeholders in the inherited ad tag with device,
 * display and player values. Base parameters are collected first, identifier parameters then
 * override overlapping keys, and the player size is added last before the tag's query is rebuilt.
 */
package com.fendavia.lifeshare.advertising;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.Display;

import com.fendavia.lifeshare.player.model.VideoAdContext;

import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class ImproveVideoAdContext extends VideoAdContext {

    public static HashMap getIdentifierParams(Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        // Overrides the empty CARRIER from getBaseParams with the network operator name reported
        // by TelephonyManager.
        params.put("CARRIER", ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName());
        params.put("IFA", "");
        params.put("LMT", "0");
        return params;
    }

    public static HashMap getBaseParams(Activity activity) {
        String bundle = activity.getPackageName();
        TimeZone tz = TimeZone.getDefault();
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point deviceDisplaySize = new Point();
        // getSize fills the point with the display's width and height in pixels, which become
        // DEVICEW and DEVICEH.
        display.getSize(deviceDisplaySize);

        HashMap<String, String> params = new HashMap<>();
        params.put("BUNDLE", bundle);

        params.put("DENSITY", "1.0");
        // Offset from UTC in milliseconds at the current moment, including daylight saving, e.g.
        // "3600000" for one hour ahead.
        params.put("TZ", String.valueOf(tz.getOffset(new Date().getTime())));

        params.put("DEVICEW", String.valueOf(deviceDisplaySize.x));
        params.put("DEVICEH", String.valueOf(deviceDisplaySize.y));

        params.put("PAGE_REFERRER", "");
        params.put("USERAGENT", "");

        params.put("VAST_VERSION", "3");
        params.put("VPAID_VERSION", "2");
        params.put("VIDEO_TYPE", "instream");

        params.put("MINDURATION", "0");
        params.put("MAXDURATION", "60");

        params.put("CONNECTION", "");
        params.put("CARRIER", "");
        params.put("LMT", "");
        return params;
    }

    @Override
    public String prepareTag(final Activity activity, int videoWidth, int videoHeight) {

        HashMap<String, String> params = getBaseParams(activity);
        params.putAll(getIdentifierParams(activity));

        params.put("PLAYER_WIDTH", String.valueOf(videoWidth));
        params.put("PLAYER_HEIGHT", String.valueOf(videoHeight));

        Uri tagAdsUrl = Uri.parse(tag);
        Uri.Builder adTagBuilder = tagAdsUrl.buildUpon();
        // The query is cleared and rebuilt from the original parameter names in order; a name
        // repeated in the tag keeps only its first value.
        adTagBuilder.clearQuery();
        for (String parameterKey: tagAdsUrl.getQueryParameterNames()) {
            String parameterValue = tagAdsUrl.getQueryParameter(parameterKey);

            // placeholders like {KEY} are replaced by the matching parameter value
            if (parameterValue.startsWith("{") && parameterValue.endsWith("}")) {
                String key = parameterValue.substring(1, parameterValue.length() - 1);
                String value = params.get(key);
                // A placeholder whose key is not in params drops the parameter. For example,
                // w={PLAYER_WIDTH}&x=1&y={FOO} with a width of 640 becomes w=640&x=1.
                if (value != null) {
                    adTagBuilder.appendQueryParameter(parameterKey, value);
                }
            } else {
                adTagBuilder.appendQueryParameter(parameterKey, parameterValue);
            }
        }

        return adTagBuilder.build().toString();
    }
}
