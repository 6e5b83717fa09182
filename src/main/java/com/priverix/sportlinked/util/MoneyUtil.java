/*
 * Formats integer cents as euros with one shared NumberFormat, e.g. 1250 cents becomes 12.5 and is
 * printed with the locale's separators. setClientLocale rebuilds the format and sets EUR again,
 * because a currency instance otherwise uses the locale's own currency.
 */
package com.priverix.sportlinked.util;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class MoneyUtil {
    public static Locale locale = new Locale("nl");
    public static NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);

    static {
        currencyFormat.setCurrency(Currency.getInstance("EUR"));
    }

    public static String createClientMoneyString(int cent) {
        return currencyFormat.format(cent / 100.0);
    }

    public static void setClientLocale(Locale locale) {
        MoneyUtil.locale = locale;
        currencyFormat = NumberFormat.getCurrencyInstance(locale);
        currencyFormat.setCurrency(Currency.getInstance("EUR"));
    }
}
