package com.configcat;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * One flag of a Config; its value comes as {"b": true} (or a bare primitive in older configs).
 */
public class Setting {
    @SerializedName("t")
    private int type;

    @SerializedName("v")
    private JsonElement value;

    /**
     * Null when the setting holds no boolean.
     */
    public Boolean getBooleanValue() {
        // Unwraps {"b": ...}; any other shape, including a bare primitive, is tested as it stands.
        JsonElement element = value != null && value.isJsonObject() ? value.getAsJsonObject().get("b") : value;
        // A number, a JSON null or the string "true" all yield null.
        if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isBoolean()) {
            return null;
        }
        return element.getAsBoolean();
    }
}
